package com.selrolin.studyeasily.util;

import android.content.Context;

import com.selrolin.studyeasily.model.auth.ConsoleConfig;
import com.selrolin.studyeasily.util.json.GetJsonDataUtil;

import org.json.JSONObject;

/**
 * Loads the face-check settings once from the asset console_config.json; when the file is
 * missing or unreadable, a ConsoleConfig with its field defaults is used.
 */
public class ConsoleJsonConfig {
    private static final String FILE_NAME = "console_config.json";
    private static ConsoleJsonConfig instance;
    private final ConsoleConfig config = new ConsoleConfig();

    private ConsoleJsonConfig(Context context) {
        String json = new GetJsonDataUtil().getJson(context, FILE_NAME);
        if (!json.isEmpty()) {
            try {
                config.parseFromJSONObject(new JSONObject(json));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static synchronized ConsoleJsonConfig getInstance(Context context) {
        if (instance == null) {
            instance = new ConsoleJsonConfig(context.getApplicationContext());
        }
        return instance;
    }

    public ConsoleConfig getConfig() {
        return config;
    }
}
