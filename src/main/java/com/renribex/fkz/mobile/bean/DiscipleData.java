/*
 * Plain record of one disciple entry. Every field, including earnings and counts, is kept as a
 * string, so any arithmetic needs parsing first.
 */
package com.renribex.fkz.mobile.bean;

public class DiscipleData {
    public String id;
    public String earnings;
    public String totalEarnings;
    public String todayEarnings;
    public String monthEarnings;
    public String nickname;
    public String time;
    public String discipleCount;
    public String idleDays;
    public String avatar;
}
