/*
 * Holds the openid, name and profile_image_url values that WeChatLogin copies.
 */
package com.renribex.dmz.mobile.bean;

public class WxPojo {
    public String openid;
    public String name;
    public String profile_image_url;
}
