package com.selrolin.studyeasily.util.config;

/**
 * App-wide values shared between screens.
 */
public class Constanst {
    /** Rows asked for per page in every paged list. */
    public static int pageSize = 10;
    /** The face-service access token, fetched at run time. */
    public static String accessToken = "";
    /** The brainstorm room the chat screen has open (the websocket service joins it). */
    public static int groupId = -1;
}
