/*
 * Wraps the 24 solar terms two levels deep: result and des at the top, then data holding its own
 * des and the list.
 */
package com.dranomex.changzhouair.bean;

import com.dranomex.changzhouair.bean.times24.Times24ListData;

import java.util.List;

/**
 * 24节气. The inner list holds one Times24ListData, one getter per term.
 */
public class JieQiEntity {
    private int result;
    private String des;
    private DataBeanX data;

    public int getResult() {
        return result;
    }

    public String getDes() {
        return des;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private String des;
        private List<DataBean> data;

        public String getDes() {
            return des;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * Empty subclass: every field and getter comes from Times24ListData.
         */
        public static class DataBean extends Times24ListData {
        }
    }
}
