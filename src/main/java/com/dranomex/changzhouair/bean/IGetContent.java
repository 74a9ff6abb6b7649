package com.dranomex.changzhouair.bean;

/**
 * Callback for loading content for a station name, with its obtid passed alongside.
 */
public interface IGetContent {

    public void getcontent(String name, String obtid);
}
