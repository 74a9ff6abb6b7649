/*
 * Holds two lists, poicity of CitysPoicity and citycode of CitysCitycode, each stored and returned
 * as the same reference and null until its setter runs.
 */
package com.dranomex.changzhouair.bean.citiesdata;

import java.util.List;

public class CitysResult {

    private List<CitysPoicity> poicity;
    private List<CitysCitycode> citycode;

    public List<CitysPoicity> getPoicity() {
        return poicity;
    }

    public void setPoicity(List<CitysPoicity> poicity) {
        this.poicity = poicity;
    }

    public List<CitysCitycode> getCitycode() {
        return citycode;
    }

    public void setCitycode(List<CitysCitycode> citycode) {
        this.citycode = citycode;
    }
}
