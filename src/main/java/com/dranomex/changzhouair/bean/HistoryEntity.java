/*
 * Holds the result code and one record of this day in history, a time and a content string.
 */
package com.dranomex.changzhouair.bean;

/**
 * INDEX_HISTORY answer: this day in history (upper-case keys).
 */
public class HistoryEntity {

    private int result;
    private DataBean data;

    public int getResult() {
        return result;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The fields keep the upper-case key spelling, hence getters such as getTODAY_TIME.
         */
        private String TODAY_TIME;
        private String TODAY_CONTENT;

        public String getTODAY_TIME() {
            return TODAY_TIME;
        }

        public String getTODAY_CONTENT() {
            return TODAY_CONTENT;
        }
    }
}
