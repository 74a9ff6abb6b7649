/*
 * Keeps a poicity list of CitysTwoPoicity and a citycode list of CitysTwoCitycode; setters store
 * the given list reference without copying, and getters return null until set.
 */
package com.dranomex.changzhouair.bean.citiesdata_two;

import java.util.List;

public class CitysTwoResult {

    private List<CitysTwoPoicity> poicity;
    private List<CitysTwoCitycode> citycode;

    public List<CitysTwoPoicity> getPoicity() {
        return poicity;
    }

    public void setPoicity(List<CitysTwoPoicity> poicity) {
        this.poicity = poicity;
    }

    public List<CitysTwoCitycode> getCitycode() {
        return citycode;
    }

    public void setCitycode(List<CitysTwoCitycode> citycode) {
        this.citycode = citycode;
    }
}
