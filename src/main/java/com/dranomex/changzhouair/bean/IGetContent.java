package com.dranomex.changzhouair.bean;

/**
 * Callback for loading content for a location, with a unit string passed alongside.
 */
public interface IGetContent {

    public void getcontent(String location, String unit);
}
