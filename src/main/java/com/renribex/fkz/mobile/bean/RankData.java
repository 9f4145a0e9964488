/*
 * Plain ranking row with nickname, avatar, income and disciple count, all as strings.
 */
package com.renribex.fkz.mobile.bean;

public class RankData {
    public String nickname;
    public String avatar;
    public String income;
    public String discipleCount;
}
