package com.dranomex.changzhouair.bean;

/**
 * Forecast requests: short term takes a city code, ten-day and weekly take a location.
 */
public interface IWeatherForcast {

	public void GetShortTerm(String cityCode);
	public void GetTenday(String location, String l);
	public void GetWeek(String location, String l);
}
