/*
 * Pairs an OtherCityC in field c with an OtherCityF in field f; the accessors read and store them
 * directly, so either may be null.
 */
package com.dranomex.changzhouair.bean.othercity;

public class OtherCityData {

    // field names match the JSON keys
    private OtherCityC c;
    private OtherCityF f;

    public OtherCityC getC() {
        return c;
    }

    public void setC(OtherCityC c) {
        this.c = c;
    }

    public OtherCityF getF() {
        return f;
    }

    public void setF(OtherCityF f) {
        this.f = f;
    }
}
