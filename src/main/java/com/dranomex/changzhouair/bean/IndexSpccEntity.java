/*
 * Holds an integer result, a message and a DataBean whose only content is a list of
 * SpccForcastBeanX entries. Each entry carries times, model, coordinates, weather text and code,
 * numeric pcp, tmp, windd and winds values, and String winddCN and windsCN. Every accessor reads
 * or stores a field directly; getWeatherCodeString is the one method that derives a value, turning
 * the int code into text of at least two digits.
 */
package com.dranomex.changzhouair.bean;

import java.util.List;

public class IndexSpccEntity {

    private int result;
    private String message;
    private DataBean data;

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * The getter hands back this same list reference rather than a copy, so a caller's changes
         * to it show through here; it stays null until setSpccForecast runs.
         */
        private List<SpccForcastBeanX> spccForecast;

        public List<SpccForcastBeanX> getSpccForecast() {
            return spccForecast;
        }

        public void setSpccForecast(List<SpccForcastBeanX> spccForecast) {
            this.spccForecast = spccForecast;
        }

        public static class SpccForcastBeanX {

            /**
             * Times, coordinates and model are kept as Strings and are not parsed or checked
             * anywhere in this class.
             */
            private String startTime;
            private String forecast_time;
            private String time_of_validity;
            private String forecast_model;
            private String longitude;
            private String latitude;
            private String weather;
            /**
             * Held as an int, which carries no leading zeros; getWeatherCodeString supplies the
             * padded text form instead.
             */
            private int weatherCode;
            /**
             * pcp, tmp, windd and winds are doubles that default to 0.0 until set; windd and winds
             * also have String companions winddCN and windsCN, which are set separately and never
             * derived from the numbers here.
             */
            private double pcp;
            private double tmp;
            private double windd;
            private String winddCN;
            private double winds;
            private String windsCN;

            public String getStartTime() {
                return startTime;
            }

            public void setStartTime(String startTime) {
                this.startTime = startTime;
            }

            public String getForecast_time() {
                return forecast_time;
            }

            public void setForecast_time(String forecast_time) {
                this.forecast_time = forecast_time;
            }

            public String getTime_of_validity() {
                return time_of_validity;
            }

            public void setTime_of_validity(String time_of_validity) {
                this.time_of_validity = time_of_validity;
            }

            public String getForecast_model() {
                return forecast_model;
            }

            public void setForecast_model(String forecast_model) {
                this.forecast_model = forecast_model;
            }

            public String getLongitude() {
                return longitude;
            }

            public void setLongitude(String longitude) {
                this.longitude = longitude;
            }

            public String getLatitude() {
                return latitude;
            }

            public void setLatitude(String latitude) {
                this.latitude = latitude;
            }

            public String getWeather() {
                return weather;
            }

            public void setWeather(String weather) {
                this.weather = weather;
            }

            public int getWeatherCode() {
                return weatherCode;
            }

            //返回string类型，小于10的，前面补0
            public String getWeatherCodeString() {
                String sCode = String.valueOf(weatherCode);
                // Only values below 10 get the prefix: 7 becomes "07", and 0, the default when the
                // code was never set, becomes "00", while 12 and 123 stay "12" and "123".
                if(weatherCode < 10){
                    sCode = "0" + sCode;
                }
                return sCode;
            }

            public void setWeatherCode(int weatherCode) {
                this.weatherCode = weatherCode;
            }

            public double getPcp() {
                return pcp;
            }

            public void setPcp(double pcp) {
                this.pcp = pcp;
            }

            public double getTmp() {
                return tmp;
            }

            public void setTmp(double tmp) {
                this.tmp = tmp;
            }

            public double getWindd() {
                return windd;
            }

            public void setWindd(double windd) {
                this.windd = windd;
            }

            public String getWinddCN() {
                return winddCN;
            }

            public void setWinddCN(String winddCN) {
                this.winddCN = winddCN;
            }

            public double getWinds() {
                return winds;
            }

            public void setWinds(double winds) {
                this.winds = winds;
            }

            public String getWindsCN() {
                return windsCN;
            }

            public void setWindsCN(String windsCN) {
                this.windsCN = windsCN;
            }
        }
    }
}
