package com.renribex.dmz.mobile.bean;

public class VideoPojo {
    public int id;
    public String title;
}
