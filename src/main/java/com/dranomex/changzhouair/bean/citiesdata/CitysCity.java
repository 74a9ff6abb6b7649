package com.dranomex.changzhouair.bean.citiesdata;

/**
 * A city under one letter of cityJson_A_Z.json.
 */
public class CitysCity {

    private String cityname;
    private String areaid;

    public String getCityname() {
        return cityname;
    }

    public String getAreaid() {
        return areaid;
    }
}
