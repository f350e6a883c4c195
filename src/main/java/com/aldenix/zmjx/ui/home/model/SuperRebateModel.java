/*
 * Plain data holder for the home-page super rebate block: four amounts kept as strings and the
 * super rebate page URL, each read and written through a getter and setter with no validation or
 * conversion.
 */
package com.aldenix.zmjx.ui.home.model;

import com.aldenix.zmjx.network.mock.ValueType;
import com.aldenix.zmjx.network.mock.annotation.MockValue;

/**
 * 首页超级返利
 */
public class SuperRebateModel {
    /**
     * The four amount fields share one string-typed mock sample; because they stay as String, any
     * rounding or number formatting is left to whoever displays them.
     */
    @MockValue(value = "182.0204", valueType = ValueType.string)
    private String balance;
    @MockValue(value = "182.0204", valueType = ValueType.string)
    private String incomeTotal;
    @MockValue(value = "182.0204", valueType = ValueType.string)
    private String todayIncome;
    @MockValue(value = "182.0204", valueType = ValueType.string)
    private String todaySettle;
    /**
     * Unlike the amounts, the URL field carries no mock annotation, so it gets no mock sample.
     */
    private String superRebatePageUrl; // 超级返利Web页面url

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getIncomeTotal() {
        return incomeTotal;
    }

    public void setIncomeTotal(String incomeTotal) {
        this.incomeTotal = incomeTotal;
    }

    public String getTodayIncome() {
        return todayIncome;
    }

    public void setTodayIncome(String todayIncome) {
        this.todayIncome = todayIncome;
    }

    public String getTodaySettle() {
        return todaySettle;
    }

    public void setTodaySettle(String todaySettle) {
        this.todaySettle = todaySettle;
    }

    public String getSuperRebatePageUrl() {
        return superRebatePageUrl;
    }

    public void setSuperRebatePageUrl(String superRebatePageUrl) {
        this.superRebatePageUrl = superRebatePageUrl;
    }
}
