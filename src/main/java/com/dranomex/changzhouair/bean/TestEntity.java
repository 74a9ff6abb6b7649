/*
 * Holds a data list of entries, each with a name and a tag, all strings exposed only through
 * getters.
 */
package com.dranomex.changzhouair.bean;

import java.util.List;

public class TestEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String tag;

        public String getName() {
            return name;
        }

        public String getTag() {
            return tag;
        }
    }
}
