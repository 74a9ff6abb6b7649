/*
 * Wraps the datalist of cities that OtherCitysResult carries under data.
 */
package com.dranomex.changzhouair.bean.othercitys;

import java.util.List;

public class OtherCitysData {

    private List<OtherCitysDatalist> datalist;

    public List<OtherCitysDatalist> getDatalist() {
        return datalist;
    }
}
