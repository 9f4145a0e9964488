/*
 * Plain data holder pairing a numeric id with a category name.
 */
package com.renribex.dmz.mobile.bean;

public class CategorysPojo {
    public int id;
    public String categoryName;
}
