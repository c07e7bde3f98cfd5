/*
 * Carries a socket event as a type string plus an optional message; the one-argument constructor
 * leaves message null. Both getters return an empty string for null, so callers can compare values
 * without null checks.
 */
package com.selrolin.studyeasily.event;

public class SocketEvent {
    public String type;
    public String message;

    public SocketEvent(String type) {
        this.type = type;
    }

    public SocketEvent(String type, String message) {
        this.type = type;
        this.message = message;
    }

    public String getMessage() {
        return message == null ? "" : message;
    }

    public String getType() {
        return type == null ? "" : type;
    }

}
