/*
 * Holds a result code and a list of life indices, each a name with des and desAlias text.
 */
package com.dranomex.changzhouair.bean;

import java.util.List;

/**
 * LIVE_COUNT answer: the life indices.
 */
public class IndexLifeBean {

    private int result;
    private List<DataBean> data;

    public int getResult() {
        return result;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * IndexGridEntity reuses this type for the life list of an AWS_BY_LAT_LON answer.
     */
    public static class DataBean {

        private String name;
        private String des;
        private String desAlias;

        public String getName() {
            return name;
        }

        public String getDes() {
            return des;
        }

        public String getDesAlias() {
            return desAlias;
        }
    }
}
