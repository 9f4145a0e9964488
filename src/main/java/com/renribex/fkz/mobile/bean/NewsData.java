/*
 * Plain holder for one news entry with its poster's avatar and nickname; all fields, price
 * included, are strings.
 */
package com.renribex.fkz.mobile.bean;

public class NewsData {
    public String avatar;
    public String nickname;
    public String title;
    public String time;
    public String newsIcon;
    public String newsTitle;
    public String newsPrice;
    public String newsId;
}
