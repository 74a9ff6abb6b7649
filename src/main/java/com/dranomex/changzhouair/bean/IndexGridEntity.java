package com.dranomex.changzhouair.bean;

import java.util.List;

/**
 * The life indices under data.life of an AWS_BY_LAT_LON answer.
 */
public class IndexGridEntity {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<IndexLifeBean.DataBean> life;

        public List<IndexLifeBean.DataBean> getLife() {
            return life;
        }
    }
}
