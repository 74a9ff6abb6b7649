/*
 * Holds one file's fileurl and filename strings behind getters; both stay null until filled from
 * outside.
 */
package com.dranomex.changzhouair.bean.weatherForcast;

public class WeatherForcastXun {
    private String fileurl;
    private String filename;

    public String getFileurl() {
        return fileurl;
    }

    public String getFilename() {
        return filename;
    }
}
