/*
 * Plain income-record holder: amount and status are ints and time is a long, while count and
 * income are strings.
 */
package com.renribex.fkz.mobile.bean;

public class IncomeRecord {
    public String id;
    public String name;
    public int amount;
    public long time;
    public String content;
    public int status;
    public String avatar;
    public String nickname;
    public String userId;
    public String count;
    public String income;
}
