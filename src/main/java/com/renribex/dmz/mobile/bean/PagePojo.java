/*
 * Page wrapper whose only field is a list of VideoPojo items.
 */
package com.renribex.dmz.mobile.bean;

import java.util.List;

public class PagePojo {
    public List<VideoPojo> dataList;
}
