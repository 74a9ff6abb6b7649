package com.dranomex.changzhouair.bean.citiesdata_two;

/**
 * A city of citiesdata.json, the list the search filters.
 */
public class CitysTwoCitycode {

    private String cityname;
    private String areaid;

    public String getCityname() {
        return cityname;
    }

    public String getAreaid() {
        return areaid;
    }
}
