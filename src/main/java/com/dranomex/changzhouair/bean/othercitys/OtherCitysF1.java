package com.dranomex.changzhouair.bean.othercitys;

/**
 * One day: fa and fb are the day and night weather codes, ftem the temperature text, ft the day's label.
 */
public class OtherCitysF1 {

    private String fa;
    private String fb;
    private String ftem;
    private String ft;

    public String getFa() {
        return fa;
    }

    public String getFb() {
        return fb;
    }

    public String getFtem() {
        return ftem;
    }

    public String getFt() {
        return ft;
    }
}
