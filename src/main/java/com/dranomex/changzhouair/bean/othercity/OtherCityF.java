package com.dranomex.changzhouair.bean.othercity;

/**
 * The f part of OtherCityData; nothing reads it.
 */
public class OtherCityF {
}
