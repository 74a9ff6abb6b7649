package com.dranomex.changzhouair.bean.othercitys;

/**
 * Answer of OTHER_CITY: result 200 carries the cities in data.
 */
public class OtherCitysResult {

    private int result;
    private String message;
    private OtherCitysData data;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public OtherCitysData getData() {
        return data;
    }
}
