package com.dranomex.changzhouair.bean;

/**
 * Forecast requests: short term takes its text, ten-day and weekly take a PDF's url and file name.
 */
public interface IWeatherForcast {

	public void GetShortTerm(String text);
	public void GetTenday(String url, String filename);
	public void GetWeek(String url, String filename);
}
