package com.dranomex.changzhouair.bean;

import java.util.List;

/**
 * 灾情类型 (picture/disasterType): the type names the upload's spinner offers.
 */
public class DisasterSortEntity {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String typename;

        public String getTypename() {
            return typename;
        }
    }
}
