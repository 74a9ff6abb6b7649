package com.dranomex.changzhouair.bean.citiesdata;

import java.util.List;

/**
 * One letter of cityJson_A_Z.json and its cities.
 */
public class CitysCitycode {

    private String letter;
    private List<CitysCity> city;

    public String getLetter() {
        return letter;
    }

    public List<CitysCity> getCity() {
        return city;
    }
}
