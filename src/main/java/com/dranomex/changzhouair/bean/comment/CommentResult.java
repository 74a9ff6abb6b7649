package com.dranomex.changzhouair.bean.comment;

/**
 * Answer to a feedback post (Contants.COMMENT).
 */
public class CommentResult {

    private int result;
    private String message;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }
}
