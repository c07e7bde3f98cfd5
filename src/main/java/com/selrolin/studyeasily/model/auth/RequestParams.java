/*
 * Defines how a request exposes its parameters: as file parts by name, as one JSON string, and as
 * string key-value pairs.
 */
package com.selrolin.studyeasily.model.auth;

import java.io.File;
import java.util.Map;

/**
 * 请求参数集合
 */
public interface RequestParams {
    Map<String, File> getFileParams();

    String getJsonParams();

    Map<String, String> getStringParams();
}
