package com.dranomex.changzhouair.bean;

/**
 * VERSION response: the newest version, its download address and what it mends.
 */
public class JianCeEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String version;
        private String downurl;
        private String bugs;

        public String getVersion() {
            return version;
        }

        public String getDownurl() {
            return downurl;
        }

        public String getBugs() {
            return bugs;
        }
    }
}
