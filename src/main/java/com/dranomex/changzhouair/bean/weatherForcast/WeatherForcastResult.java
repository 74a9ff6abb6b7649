/*
 * Holds a reply's int result code, its message text and a WeatherForcastData payload behind
 * getters; unset values read as 0 or null.
 */
package com.dranomex.changzhouair.bean.weatherForcast;

public class WeatherForcastResult {
    private int result;
    private String message;
    private WeatherForcastData data;

    public int getResult() {
        return result;
    }

    public String getMessage() {
        return message;
    }

    public WeatherForcastData getData() {
        return data;
    }
}
