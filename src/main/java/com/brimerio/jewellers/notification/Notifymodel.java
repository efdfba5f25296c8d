/*
 * Holds one notification as plain mutable fields with getters and setters. Nick and room can be
 * set here but have no getters.
 */
package com.brimerio.jewellers.notification;

/**
 * One stored notification row, as DatabaseHelper reads it and SearchNotification shows it.
 */
public class Notifymodel {
    /**
     * The fields are package-private, so code in this package can set them without the setters.
     * DatabaseHelperTest inserts rows with readflag 0, and updatenotification sets it to 1.
     */
    int id, readflag;
    /**
     * Any of these strings may be null. DatabaseHelperTest inserts notifications with null in
     * several text columns.
     */
    String title, signaturename, datetime, message, nick, room;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getReadflag() {
        return readflag;
    }

    public void setReadflag(int readflag) {
        this.readflag = readflag;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSignaturename() {
        return signaturename;
    }

    public void setSignaturename(String signaturename) {
        this.signaturename = signaturename;
    }

    public String getDatetime() {
        return datetime;
    }

    public void setDatetime(String datetime) {
        this.datetime = datetime;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Nick and room are write-only in this class. Nothing shown here reads them back.
     */
    public void setNick(String nick) {
        this.nick = nick;
    }

    public void setRoom(String room) {
        this.room = room;
    }
}
