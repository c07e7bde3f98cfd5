package com.syrator.garylianglib.util.data;

public class HtmlUtil {

    /** Wraps an HTML fragment in a page whose images and text fit the screen width. */
    public static String getHtmlData(String body) {
        String head = "<head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>img{max-width:100% !important;height:auto !important;}"
                + "body{margin:8px;word-wrap:break-word;font-size:15px;color:#333333;}</style></head>";
        return "<html>" + head + "<body>" + (body == null ? "" : body) + "</body></html>";
    }
}
