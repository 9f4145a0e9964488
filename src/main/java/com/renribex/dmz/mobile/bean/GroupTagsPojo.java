/*
 * Data holder of a category name and id, both set in the constructor.
 */
package com.renribex.dmz.mobile.bean;

public class GroupTagsPojo {
    public String categoryName;
    public int id;

    public GroupTagsPojo(String categoryName, int id) {
        this.categoryName = categoryName;
        this.id = id;
    }
}
