/*
 * Plain product entry: status is the only int field, while price, paidAmount and readCount are
 * held as strings.
 */
package com.renribex.fkz.mobile.bean;

public class ProductData {
    public String id;
    public String link;
    public int status;
    public String title;
    public String readCount;
    public String price;
    public String paidAmount;
    public String imageUrl;
    public String description;
}
