/*
 * Holds a year and a period as strings, both given to the only constructor.
 */
package com.drarorel.reader.core.pay.model;

public class PeriodBean {

    private String Year;
    private String Period;

    public PeriodBean(String year, String period) {
        Year = year;
        Period = period;
    }

    public String getPeriod() {
        return Period;
    }

    public void setPeriod(String period) {
        this.Period = period;
    }

    public String getYear() {
        return Year;
    }

    public void setYear(String year) {
        this.Year = year;
    }

    /**
     * Prints Period before Year, the reverse of constructor order: new PeriodBean("a", "b") prints
     * PeriodBean{Period='b', Year='a'}.
     */
    @Override
    public String toString() {
        return "PeriodBean{" +
                "Period='" + Period + '\'' +
                ", Year='" + Year + '\'' +
                '}';
    }
}
