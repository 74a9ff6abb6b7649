/*
 * Wraps one OtherCitysC as c and one OtherCitysF as f behind unchecked setters, so each getter
 * returns null until its setter runs.
 */
package com.dranomex.changzhouair.bean.othercitys;

public class OtherCitysDatalist {

    // field names match the JSON keys
    private OtherCitysC c;
    private OtherCitysF f;

    public OtherCitysC getC() {
        return c;
    }

    public void setC(OtherCitysC c) {
        this.c = c;
    }

    public OtherCitysF getF() {
        return f;
    }

    public void setF(OtherCitysF f) {
        this.f = f;
    }
}
