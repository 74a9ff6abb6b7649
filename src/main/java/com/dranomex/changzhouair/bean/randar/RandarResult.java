/*
 * Holds the code, the message and the frames; the list is null, not empty, when unset, so readers
 * must check it.
 */
package com.dranomex.changzhouair.bean.randar;

import java.util.List;

/**
 * 雷达图接口返回: {result, message, data:[{url, time}]}
 */
public class RandarResult {

    private int result;
    private String message;
    private List<RandarUrl> data;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public List<RandarUrl> getData() {
        return data;
    }
}
