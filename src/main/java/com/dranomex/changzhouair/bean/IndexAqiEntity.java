/*
 * Holds an integer result, a message, an aqi value kept as text and a nested AqiDesBean with
 * further descriptive fields. Every accessor reads or stores its field directly with no conversion
 * or validation, so any unset object field reads as null and the ints read as 0.
 */
package com.dranomex.changzhouair.bean;

public class IndexAqiEntity {

    private int result;
    private String message;
    /**
     * Stored as a String here, while AqiDesBean keeps its own aqi as an int; this class neither
     * converts between the two nor keeps them in step.
     */
    private String aqi;
    private AqiDesBean aqiDes;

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

    public String getAqi() {
        return aqi;
    }

    public void setAqi(String aqi) {
        this.aqi = aqi;
    }

    public AqiDesBean getAqiDes() {
        return aqiDes;
    }

    public void setAqiDes(AqiDesBean aqiDes) {
        this.aqiDes = aqiDes;
    }

    /**
     * Static nested class, so it can be created on its own without an outer IndexAqiEntity
     * instance.
     */
    public static class AqiDesBean {

        private int aqi;
        private String level;
        private String PriPollutant;
        private String airGrade;
        private String update;
        private String tips;
        private String forcast;

        public int getAqi() {
            return aqi;
        }

        public void setAqi(int aqi) {
            this.aqi = aqi;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getPriPollutant() {
            return PriPollutant;
        }

        public void setPriPollutant(String priPollutant) {
            // No this. prefix is needed because the parameter priPollutant differs in case from
            // the field PriPollutant, so the plain assignment reaches the field.
            PriPollutant = priPollutant;
        }

        public String getAirGrade() {
            return airGrade;
        }

        public void setAirGrade(String airGrade) {
            this.airGrade = airGrade;
        }

        public String getUpdate() {
            return update;
        }

        public void setUpdate(String update) {
            this.update = update;
        }

        public String getTips() {
            return tips;
        }

        public void setTips(String tips) {
            this.tips = tips;
        }

        public String getForcast() {
            return forcast;
        }

        public void setForcast(String forcast) {
            this.forcast = forcast;
        }
    }
}
