package com.dranomex.changzhouair.bean.othercitys;

/**
 * The city: c1 is its area id, c3 its name.
 */
public class OtherCitysC {

    private String c1;
    private String c3;

    public String getC1() {
        return c1;
    }

    public String getC3() {
        return c3;
    }
}
