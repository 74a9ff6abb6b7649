/*
 * Models the right menu's station list as two levels: a data list of counties, each with a name
 * and its own data list of stations carrying an id, a name and coordinates.
 */
package com.dranomex.changzhouair.bean.RightMenu;

import java.util.List;

/**
 * BIANJI_QXZ response: the stations of each county for the right menu.
 */
public class EditEntity {

    private List<DataBeanX> data;

    public List<DataBeanX> getData() {
        return data;
    }

    /**
     * One county and its stations.
     */
    public static class DataBeanX {

        /**
         * Both levels name their list data, so getData() returns counties on EditEntity and
         * stations on DataBeanX.
         */
        private String country_name;
        private List<DataBean> data;

        public String getCountry_name() {
            return country_name;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * One station.
         */
        public static class DataBean {

            private String obtid;
            private String station_name;
            /**
             * lon and lat are doubles, so an unset coordinate reads as 0.0.
             */
            private double lon;
            private double lat;

            public String getObtid() {
                return obtid;
            }

            public String getStation_name() {
                return station_name;
            }

            public double getLon() {
                return lon;
            }

            public double getLat() {
                return lat;
            }
        }
    }
}
