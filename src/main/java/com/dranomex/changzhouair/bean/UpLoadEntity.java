package com.dranomex.changzhouair.bean;

/**
 * Answer to a disaster report upload (picture/zqzbUpload): result 200 and its message on success.
 */
public class UpLoadEntity {

    private int result;
    private String message;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }
}
