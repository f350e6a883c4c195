/*
 * Plain holder of income figures, each kept as a string with no parsing, validation or arithmetic
 * between fields; every getter returns null until its setter runs.
 */
package com.aldenix.zmjx.mine.model;

public class MyProfitModel {

    /**
     * Current balance; like every field here it is text, so callers must parse it before any
     * numeric comparison.
     */
    private String incomeBalance;
    /**
     * Today's and yesterday's income form a pair, mirrored by the two super-rebate fields below.
     */
    private String todayIncome;
    private String yesterdayIncome;
    /**
     * Totals for the current and the previous month; no field is computed from another.
     */
    private String sameMonthIncome;
    private String lastMonthIncome;
    /**
     * Super-rebate income is stored apart from the day income fields, and nothing here adds the
     * two together.
     */
    private String todaySuperRebateIncome;
    private String yesterdaySuperRebateIncome;

    public String getIncomeBalance() {
        return incomeBalance;
    }

    public void setIncomeBalance(String incomeBalance) {
        this.incomeBalance = incomeBalance;
    }

    public String getTodayIncome() {
        return todayIncome;
    }

    public void setTodayIncome(String todayIncome) {
        this.todayIncome = todayIncome;
    }

    public String getYesterdayIncome() {
        return yesterdayIncome;
    }

    public void setYesterdayIncome(String yesterdayIncome) {
        this.yesterdayIncome = yesterdayIncome;
    }

    public String getSameMonthIncome() {
        return sameMonthIncome;
    }

    public void setSameMonthIncome(String sameMonthIncome) {
        this.sameMonthIncome = sameMonthIncome;
    }

    public String getLastMonthIncome() {
        return lastMonthIncome;
    }

    public void setLastMonthIncome(String lastMonthIncome) {
        this.lastMonthIncome = lastMonthIncome;
    }

    public String getTodaySuperRebateIncome() {
        return todaySuperRebateIncome;
    }

    public void setTodaySuperRebateIncome(String todaySuperRebateIncome) {
        this.todaySuperRebateIncome = todaySuperRebateIncome;
    }

    public String getYesterdaySuperRebateIncome() {
        return yesterdaySuperRebateIncome;
    }

    public void setYesterdaySuperRebateIncome(String yesterdaySuperRebateIncome) {
        this.yesterdaySuperRebateIncome = yesterdaySuperRebateIncome;
    }
}
