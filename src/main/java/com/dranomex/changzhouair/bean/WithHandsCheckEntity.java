/*
 * Holds only a data list, with no result code, unlike WithHandPhotoEntity.
 */
package com.dranomex.changzhouair.bean;

import java.util.List;

/**
 * 随手拍审核列表 (GET_OHOTO_WITH_HANDS, status=0): the pending photos, each with the id WITH_HANDS_CHECK takes.
 */
public class WithHandsCheckEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * id is the only field the approved list lacks. The other four mirror
         * WithHandPhotoEntity.DataBean but are declared again, so a change to one class must be
         * repeated in the other.
         */
        private String id;
        private String fileurl;
        private String createDate;
        private String des;
        private String locate;

        public String getId() {
            return id;
        }

        public String getFileurl() {
            return fileurl;
        }

        public String getCreateDate() {
            return createDate;
        }

        public String getDes() {
            return des;
        }

        public String getLocate() {
            return locate;
        }
    }
}
