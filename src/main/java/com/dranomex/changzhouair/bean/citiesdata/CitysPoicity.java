/*
 * Has the same two fields as CitysCity, a city name and an area id, but is kept as its own type.
 */
package com.dranomex.changzhouair.bean.citiesdata;

/**
 * A hot city of cityJson_A_Z.json.
 */
public class CitysPoicity {

    private String cityname;
    private String areaid;

    public String getCityname() {
        return cityname;
    }

    public String getAreaid() {
        return areaid;
    }
}
