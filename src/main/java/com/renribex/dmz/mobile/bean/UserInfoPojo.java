/*
 * Public-field record of one user's account data, such as token, phone, address, sex and masterid.
 */
package com.renribex.dmz.mobile.bean;

public class UserInfoPojo {
    public int id;
    public String token;
    public String openid;
    public String phone;
    public String address;
    public int sex;
    public String avatarUrl;
    public int masterid;
}
