/*
 * Data holder with no fields or methods.
 */
package com.renribex.dmz.mobile.bean;

public class ApprenticeInfoPojo {
}
