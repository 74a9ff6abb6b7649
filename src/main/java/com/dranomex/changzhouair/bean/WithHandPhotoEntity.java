/*
 * Holds a result code and the list of approved photos, each with its picture address, creation
 * date, description and location text.
 */
package com.dranomex.changzhouair.bean;

import java.util.List;

/**
 * 随手拍列表 (GET_OHOTO_WITH_HANDS, status=1): the approved photos.
 */
public class WithHandPhotoEntity {

    private int result;
    private List<DataBean> data;

    public int getResult() {
        return result;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * WithHandsCheckEntity.DataBean repeats these four fields plus an id, as a separate class
     * rather than a subclass.
     */
    public static class DataBean {
        private String fileurl;
        private String createDate;
        private String des;
        private String locate;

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
