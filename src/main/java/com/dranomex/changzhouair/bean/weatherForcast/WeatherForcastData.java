/*
 * Holds three forecast parts, each kept as its own bean type (dqyb, week and xun), exposed through
 * plain getters and setters with no checks, so any part may be null until set.
 */
package com.dranomex.changzhouair.bean.weatherForcast;

public class WeatherForcastData {
    private WeatherForcastDqyb dqyb;
    private WeatherForcastWeek week;
    private WeatherForcastXun xun;

    public WeatherForcastDqyb getDqyb() {
        return dqyb;
    }

    public void setDqyb(WeatherForcastDqyb dqyb) {
        this.dqyb = dqyb;
    }

    public WeatherForcastWeek getWeek() {
        return week;
    }

    public void setWeek(WeatherForcastWeek week) {
        this.week = week;
    }

    public WeatherForcastXun getXun() {
        return xun;
    }

    public void setXun(WeatherForcastXun xun) {
        this.xun = xun;
    }
}
