package com.dranomex.changzhouair.bean.othercity;

/**
 * The c part of OtherCityData; nothing reads it.
 */
public class OtherCityC {
}
