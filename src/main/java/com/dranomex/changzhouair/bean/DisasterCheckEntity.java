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

    /** A report of the public list, with its id. */
    public static class DataBean extends DisasterTableEntity.DataBean {
        private String id;

        public String getId() {
            return id;
        }
    }
}
