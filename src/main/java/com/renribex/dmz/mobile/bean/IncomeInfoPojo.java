/*
 * Public-field data holder for sign-in and income figures, with money amounts kept as BigDecimal.
 */
package com.renribex.dmz.mobile.bean;

import java.math.BigDecimal;

public class IncomeInfoPojo {
    public BigDecimal siginCondition;
    public int siginDayCount;
    public BigDecimal todayTransmitIncome;
    public BigDecimal startMoney;
    public BigDecimal increasing;
}
