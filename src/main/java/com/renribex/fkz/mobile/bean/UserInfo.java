/*
 * Plain holder of a user's counts and incomes, such as apprentice, team, direct and indirect
 * counts, all kept as strings.
 */
package com.renribex.fkz.mobile.bean;

public class UserInfo {
    public String id;
    public String apprenticeCount;
    public String todayIncome;
    public String totalIncome;
    public String monthIncome;
    public String teamCount;
    public String directCount;
    public String indirectCount;
    public String teamIncome;
    public String shareCount;
}
