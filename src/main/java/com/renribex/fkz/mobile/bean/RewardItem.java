/*
 * Plain reward row with an int id, status and type, and a string amount, bonus and remark.
 */
package com.renribex.fkz.mobile.bean;

public class RewardItem {
    public int id;
    public String amount;
    public String bonus;
    public int status;
    public int type;
    public String remark;
}
