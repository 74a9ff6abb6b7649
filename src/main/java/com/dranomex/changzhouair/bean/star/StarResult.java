/*
 * Holds the code, the message and the StarUrl frames, mirroring RandarResult field for field with
 * its own element type.
 */
package com.dranomex.changzhouair.bean.star;

import java.util.List;

/**
 * 卫星云图接口返回: {result, message, data:[{url, time}]}
 */
public class StarResult {

    private int result;
    private String message;
    private List<StarUrl> data;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public List<StarUrl> getData() {
        return data;
    }
}
