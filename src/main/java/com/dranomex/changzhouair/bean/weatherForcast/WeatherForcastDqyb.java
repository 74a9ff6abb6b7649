/*
 * Holds a single txtcontent string behind a getter; it stays null until filled from outside.
 */
package com.dranomex.changzhouair.bean.weatherForcast;

public class WeatherForcastDqyb {
    private String txtcontent;

    public String getTxtcontent() {
        return txtcontent;
    }
}
