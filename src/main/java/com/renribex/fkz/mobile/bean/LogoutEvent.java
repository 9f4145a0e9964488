/*
 * Public fields only, with no behaviour. id and token are strings, while step and flag are integer
 * codes.
 */
package com.renribex.fkz.mobile.bean;

/**
 * The signed-in user as the backend sends it, also the answer of logout and identity checks.
 */
public class LogoutEvent {
    public String id;
    public String token;
    public String avatarUrl;
    public int step;
    public int flag;
    public String respMessage;
}
