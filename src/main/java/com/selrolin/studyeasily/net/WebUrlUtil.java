package com.selrolin.studyeasily.net;

public class WebUrlUtil {

    public static String apiBaseUrl =       "https://www.studyapp.example/api/";
    /**
     * Holds the same value as apiBaseUrl. SubjectPostApi's one-argument-less constructor uses this
     * field. These statics are not final, so they can be reassigned at runtime.
     */
    public static String apiFallbackUrl =   "https://www.studyapp.example/api/";
    public static String siteRootUrl =      "https://www.studyapp.example/";
    /** Base of the Baidu AI API (OAuth token, face person/verify). */
    public static String baiduApiUrl =      "https://aip.baidubce.com/";
}
