/*
 * Holds one message of the list as parsed by Gson. All fields are read-only except status, so a
 * message can be marked read in place.
 */
package com.calvario.waterhome.mvp.model.entity;

/**
 * One message of the user's message list. Type 1 links to a web page (url, title); type 2 is
 * about a device (deviceNo). Status 0 is unread, 1 read; time is the sending time as text, e.g.
 * "2024-05-07 14:30".
 */
public class MessageEntity {

    /**
     * The id readMsg sends back to mark this message read.
     */
    private int id;
    private int type;
    private String title;
    private String content;
    private String url;
    /**
     * Only set for type 2 messages; null otherwise.
     */
    private String deviceNo;
    private int status;
    private String time;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getUrl() {
        return url;
    }

    public String getDeviceNo() {
        return deviceNo;
    }

    public int getStatus() {
        return status;
    }

    /**
     * The only setter, so the list can show a message as read, status 1, without reloading it.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public String getTime() {
        return time;
    }
}
