package com.aldenix.zmjx.business.http.model;

/**
 * The envelope of every server answer: {"status": true|false, "responseCode": int,
 * "message": "...", "hasNext": bool, "minId": int, "entry": ...}. Subclasses add the typed
 * "entry" field; paged answers set "hasNext" and, for cursor paging, "minId" (the cursor to send
 * for the following page). MGsonResponseBodyConverter parses this first and turns
 * status=false into a ServerException(responseCode, message).
 */
public class BaseEntry {
    private boolean status;
    private int responseCode;
    private String message;
    private boolean hasNext;
    private Integer minId;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isHasNext() {
        return hasNext;
    }

    public void setHasNext(boolean hasNext) {
        this.hasNext = hasNext;
    }

    public Integer getMinId() {
        return minId;
    }

    public void setMinId(Integer minId) {
        this.minId = minId;
    }
}
