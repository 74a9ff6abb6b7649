package com.dranomex.changzhouair.bean;

import java.util.List;

/**
 * 灾情直报审核列表 (DISASTER_TABLE, status=0): the pending reports, each with the id DISASTER_CHECK takes.
 */
public class DisasterCheckEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String disasterType;
        private String des;
        private String localte;
        private String createDate;
        private String tel;
        private String name;
        private List<ApiZqzbPicsBean> apiZqzbPics;

        public String getId() {
            return id;
        }

        public String getDisasterType() {
            return disasterType;
        }

        public String getDes() {
            return des;
        }

        public String getLocalte() {
            return localte;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getTel() {
            return tel;
        }

        public String getName() {
            return name;
        }

        public List<ApiZqzbPicsBean> getApiZqzbPics() {
            return apiZqzbPics;
        }

        public static class ApiZqzbPicsBean {
            private String fileurl;

            public String getFileurl() {
                return fileurl;
            }
        }
    }
}
