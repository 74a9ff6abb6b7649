/*
 * Holds an air quality answer: result code, message, and data with the level, tips, the AQI value,
 * the update time and the forecast text.
 */
package com.dranomex.changzhouair.bean.aqi;

public class AqiResult {
    private int result;
    private String message;
    private AqiData data;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public AqiData getData() {
        return data;
    }

    public static class AqiData {
        private String level;
        private String tips;
        /**
         * aqi is the only int in data, so an unset value reads as 0, a valid-looking index, while
         * the unset string fields stay null.
         */
        private int aqi;
        private String update;
        private String forcast;

        public String getLevel() {
            return level;
        }

        public String getTips() {
            return tips;
        }

        public int getAqi() {
            return aqi;
        }

        public String getUpdate() {
            return update;
        }

        public String getForcast() {
            return forcast;
        }
    }
}
