package com.selrolin.studyeasily.util.config;

/**
 * Keys of the face and identity services. None are shipped: the services refuse empty keys.
 */
public class Config {
    public static String apiKey = "";
    public static String secretKey = "";
    public static String faceAppName = "";
    public static String faceLicenseName = "";
}
