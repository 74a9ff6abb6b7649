package com.dranomex.changzhouair.bean.citiesdata_two;

/**
 * Element type of CitysTwoResult.poicity; nothing reads it.
 */
public class CitysTwoPoicity {
}
