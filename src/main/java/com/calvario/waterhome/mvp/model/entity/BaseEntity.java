/*
 * Gson fills each field from the JSON key of the same name. No setters exist, so a reply is
 * read-only once parsed.
 */
package com.calvario.waterhome.mvp.model.entity;

/**
 * The envelope every app server reply comes in, read by Gson. Its JSON keys:
 * <ul>
 * <li>"code": 0 when the call succeeded, any other number when the server refused it;</li>
 * <li>"message": the text to show, e.g. why the call was refused;</li>
 * <li>"result": the payload, typed by T (a list, one entity or absent);</li>
 * <li>"token" and "userId": the session and the user's id, sent by the login call only.</li>
 * </ul>
 * Example: {"code":1,"message":"密码错误"}.
 */
public class BaseEntity<T> {

    private int code;
    private String message;
    private T result;
    private String token;
    private int userId;

    /**
     * Only code 0 counts as success. A reply with no "code" key leaves the int at its default 0
     * and so also reads as success.
     */
    public boolean isSuccess() {
        return code == 0;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Null when the key is absent, e.g. on a refused call or a request whose reply carries no
     * payload.
     */
    public T getResult() {
        return result;
    }

    public String getToken() {
        return token;
    }

    /**
     * 0 when the key is absent, which is the case for every reply but login's.
     */
    public int getUserId() {
        return userId;
    }
}
