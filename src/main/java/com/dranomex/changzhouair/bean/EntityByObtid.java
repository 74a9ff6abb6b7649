/*
 * Models one station's live weather by reusing IndexNewEntity's nested types through subclasses.
 * Unlike IndexNewEntity, the seven-day forecast and its product time sit inside live, not directly
 * under data.
 */
package com.dranomex.changzhouair.bean;

import java.util.List;

/**
 * GETSHIKUANG_BYID answer: one station's live weather, with the 7-day forecast under data.live.
 * The live, warning, day and report fields are those of IndexNewEntity's.
 */
public class EntityByObtid {

    /**
     * result is an int, so an answer without it reads as 0.
     */
    private int result;
    private DataBean data;

    public int getResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String bgCode;
        private LiveBean live;
        private ReportBean importantReport;
        private ReportBean tqzbReport;

        public String getBgCode() {
            return bgCode;
        }

        public LiveBean getLive() {
            return live;
        }

        public ReportBean getImportantReport() {
            return importantReport;
        }

        public ReportBean getTqzbReport() {
            return tqzbReport;
        }

        /**
         * Inherits every live field, warnings included, and adds the station id and the seven-day
         * fields. Code that reads the forecast must go through getLive(), which stays null when
         * unset.
         */
        public static class LiveBean extends IndexNewEntity.DataBean.LiveBean {

            private String obtid;
            private String sevenDayProuductTime;
            private List<SevenDayForcastBean> sevenDayForcast;

            public String getObtid() {
                return obtid;
            }

            public String getSevenDayProuductTime() {
                return sevenDayProuductTime;
            }

            public List<SevenDayForcastBean> getSevenDayForcast() {
                return sevenDayForcast;
            }

            /**
             * Empty subclass: each day has exactly the fields of IndexNewEntity's
             * SevenDayForcastBeanX.
             */
            public static class SevenDayForcastBean extends IndexNewEntity.DataBean.SevenDayForcastBeanX {
            }
        }

        public static class ReportBean extends IndexNewEntity.DataBean.ReportBean {
        }
    }
}
