/*
 * Immutable carrier of a picked calendar date, sent from the date dialog to whoever subscribes to
 * it.
 */
package com.calvario.waterhome.mvp.event;

/**
 * Posted by SelectDateDialog when a date is confirmed. The month is 1-based (May is 5).
 */
public class DateEvent {
    private int year;
    /**
     * Unlike java.util.Calendar's 0-based months, so subtract one before setting a Calendar month.
     */
    private int month;
    private int day;

    public DateEvent(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }
}
