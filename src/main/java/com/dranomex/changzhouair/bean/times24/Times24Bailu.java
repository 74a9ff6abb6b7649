/*
 * Holds one record's times, code, title and des strings behind getters only; nothing here assigns
 * them, so unset ones read as null.
 */
package com.dranomex.changzhouair.bean.times24;

public class Times24Bailu {
    private String times;
    private String code;
    private String title;
    private String des;

    public String getTimes() {
        return times;
    }

    public String getCode() {
        return code;
    }

    public String getTitle() {
        return title;
    }

    public String getDes() {
        return des;
    }
}
