package com.dranomex.changzhouair.bean.othercitys;

import java.util.List;

/**
 * The forecast: f1 holds one item a day, today first.
 */
public class OtherCitysF {

    private List<OtherCitysF1> f1;

    public List<OtherCitysF1> getF1() {
        return f1;
    }
}
