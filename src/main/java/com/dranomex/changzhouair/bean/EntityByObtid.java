package com.dranomex.changzhouair.bean;

import java.util.List;

/**
 * GETSHIKUANG_BYID answer: one station's live weather, with the 7-day forecast under data.live.
 */
public class EntityByObtid {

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

        public static class LiveBean {

            private String stationName;
            private String temp;
            private String wd;
            private String ws;
            private String humity;
            private String vis;
            private String hourr;
            private String caiYunForcast;
            private String sunrise;
            private String sunset;
            private String last_update;
            private String obtid;
            private String sevenDayProuductTime;
            private List<SevenDayForcastBean> sevenDayForcast;
            private List<WarningsBean> warnings;

            public String getStationName() {
                return stationName;
            }

            public String getTemp() {
                return temp;
            }

            public String getWd() {
                return wd;
            }

            public String getWs() {
                return ws;
            }

            public String getHumity() {
                return humity;
            }

            public String getVis() {
                return vis;
            }

            public String getHourr() {
                return hourr;
            }

            public String getCaiYunForcast() {
                return caiYunForcast;
            }

            public String getSunrise() {
                return sunrise;
            }

            public String getSunset() {
                return sunset;
            }

            public String getLast_update() {
                return last_update;
            }

            public String getObtid() {
                return obtid;
            }

            public String getSevenDayProuductTime() {
                return sevenDayProuductTime;
            }

            public List<SevenDayForcastBean> getSevenDayForcast() {
                return sevenDayForcast;
            }

            public List<WarningsBean> getWarnings() {
                return warnings;
            }

            public static class WarningsBean {

                private String iconname;
                private String iconlevel;
                private String signaltype;
                private String signallevel;
                private String issuetime;
                private String issuecontent;
                private String defenseguide;
                private String stationname;

                public String getIconname() {
                    return iconname;
                }

                public String getIconlevel() {
                    return iconlevel;
                }

                public String getSignaltype() {
                    return signaltype;
                }

                public String getSignallevel() {
                    return signallevel;
                }

                public String getIssuetime() {
                    return issuetime;
                }

                public String getIssuecontent() {
                    return issuecontent;
                }

                public String getDefenseguide() {
                    return defenseguide;
                }

                public String getStationname() {
                    return stationname;
                }
            }

            public static class SevenDayForcastBean {

                private String week;
                private String day;
                private String wheather1;
                private String wheather2;
                private String wheather;
                private String wd;
                private String ws;
                private double maxt;
                private double mint;

                public String getWeek() {
                    return week;
                }

                public String getDay() {
                    return day;
                }

                public String getWheather1() {
                    return wheather1;
                }

                public String getWheather2() {
                    return wheather2;
                }

                public String getWheather() {
                    return wheather;
                }

                public String getWd() {
                    return wd;
                }

                public String getWs() {
                    return ws;
                }

                public double getMaxt() {
                    return maxt;
                }

                public double getMint() {
                    return mint;
                }
            }
        }

        public static class ReportBean {

            private String filename;
            private String fileurl;

            public String getFilename() {
                return filename;
            }

            public String getFileurl() {
                return fileurl;
            }
        }
    }
}
