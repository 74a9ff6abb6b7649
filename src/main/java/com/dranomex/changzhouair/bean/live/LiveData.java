package com.dranomex.changzhouair.bean.live;

/**
 * One life-index row: its name, level and suggestion.
 */
public class LiveData {

    private String indexName;
    private String level;
    private String suggest;

    public String getIndexName() {
        return indexName;
    }

    public String getLevel() {
        return level;
    }

    public String getSuggest() {
        return suggest;
    }
}
