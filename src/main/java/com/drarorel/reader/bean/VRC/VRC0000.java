/*
 * Plain holder of eight fields with getters and setters, with no base class and no Parcelable
 * support. The price and all three time fields are strings, and no parsing or formatting is done
 * here.
 */
package com.drarorel.reader.bean.VRC;

public class VRC0000 {

    private String price;
    /**
     * Boxed Integer, so it stays null until set. Unboxing a null getShutdown() result into an int
     * throws NullPointerException.
     */
    private Integer shutdown;
    /**
     * stopTime, expireTime and startTime are three separate strings with no ordering check between
     * them.
     */
    private String stopTime;
    private String subtitle;
    private String ticketName;
    private String expireTime;
    private String startTime;
    private String title;

    public String getExpireTime() {
        return expireTime;
    }

    public String getPrice() {
        return price;
    }

    public Integer getShutdown() {
        return shutdown;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getStopTime() {
        return stopTime;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getTicketName() {
        return ticketName;
    }

    public String getTitle() {
        return title;
    }

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setShutdown(Integer shutdown) {
        this.shutdown = shutdown;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStopTime(String stopTime) {
        this.stopTime = stopTime;
    }

    public void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
    }

    public void setTicketName(String ticketName) {
        this.ticketName = ticketName;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
