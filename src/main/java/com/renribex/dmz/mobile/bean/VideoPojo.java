/*
 * Data holder for one video; VideoAdapter shows its title.
 */
package com.renribex.dmz.mobile.bean;

public class VideoPojo {
    public String title;
}
