/*
 * Plain holder with two public string fields, shareUrl and url, and no logic.
 */
package com.renribex.fkz.mobile.bean;

public class ApprenticeInfo {
    public String shareUrl;
    public String url;
}
