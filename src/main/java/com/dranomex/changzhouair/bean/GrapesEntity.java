/*
 * Holds the numeric forecast chart list: each DataBean gives an image address and its forecast
 * times as plain strings, with no parsing or ordering done here.
 */
package com.dranomex.changzhouair.bean;

import java.util.List;

/**
 * 数值预报图接口 (EC, GRAPES, GFS) 返回: {data:[{fileurl, forecastTime, startForecastTime, prescription}]}
 */
public class GrapesEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * All four fields are strings, and a missing one stays null, so readers must check before
     * parsing the times.
     */
    public static class DataBean {
        private String fileurl;
        private String forecastTime;
        private String startForecastTime;
        private String prescription;

        public String getFileurl() {
            return fileurl;
        }

        public String getForecastTime() {
            return forecastTime;
        }

        public String getStartForecastTime() {
            return startForecastTime;
        }

        public String getPrescription() {
            return prescription;
        }
    }
}
