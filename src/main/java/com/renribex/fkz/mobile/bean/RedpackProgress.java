/*
 * Plain holder for red-packet progress. Each of the two packets has an int progress and an int
 * status, overall progress sits in progress against maxProgress, and money values are strings.
 */
package com.renribex.fkz.mobile.bean;

public class RedpackProgress {
    public int firstRedpackProgress;
    public int secondRedpackProgress;
    public int firstRedpackStatus;
    public int secondRedpackStatus;
    public String diffMoney;
    public String totalMoney;
    public String currentMoney;
    public String progressText;
    public String tips1;
    public String tips2;
    public int maxProgress;
    public int progress;
    public int step;
    public int status;
    public String amount;
    public String money;
}
