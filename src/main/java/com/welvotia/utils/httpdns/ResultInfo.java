package com.welvotia.utils.httpdns;

/**
 * A server's reply; data is its body.
 */
public class ResultInfo {
    /**
     * Raw body text; it may not parse as JSON.
     */
    public String data;
}
