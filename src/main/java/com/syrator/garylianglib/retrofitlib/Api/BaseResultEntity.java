package com.syrator.garylianglib.retrofitlib.Api;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonPrimitive;
import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.internal.bind.TypeAdapters;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * A whole JSON reply as the server sent it. The app's replies ({"result": 1, "msg", "data"}) and
 * the Baidu replies ({"error_code", "error_msg", "result": {...}}) both keep every field, so
 * toString() gives the body back as JSON text for the reply's own DTO.
 */
@JsonAdapter(BaseResultEntity.Adapter.class)
public class BaseResultEntity {
    private final JsonElement json;

    public BaseResultEntity(JsonElement json) {
        this.json = json == null ? JsonNull.INSTANCE : json;
    }

    private JsonElement get(String name) {
        if (!json.isJsonObject()) {
            return null;
        }
        JsonElement e = json.getAsJsonObject().get(name);
        return e == null || e.isJsonNull() ? null : e;
    }

    /**
     * The "result" member: an Integer (or Double) for the app's numeric result code, a String for
     * text, otherwise the JSON element itself, whose toString() is its JSON text (Baidu replies).
     */
    public Object getResult() {
        JsonElement e = get("result");
        if (e != null && e.isJsonPrimitive()) {
            JsonPrimitive p = e.getAsJsonPrimitive();
            if (p.isNumber()) {
                double d = p.getAsDouble();
                return d == Math.rint(d) && Math.abs(d) <= Integer.MAX_VALUE ? (Object) p.getAsInt() : (Object) d;
            }
            return p.isBoolean() ? (Object) p.getAsBoolean() : p.getAsString();
        }
        return e;
    }

    public String getError_msg() {
        JsonElement e = get("error_msg");
        return e == null ? null : e.getAsString();
    }

    @Override
    public String toString() {
        return json.toString();
    }

    public static class Adapter extends TypeAdapter<BaseResultEntity> {
        @Override
        public void write(JsonWriter out, BaseResultEntity value) throws IOException {
            TypeAdapters.JSON_ELEMENT.write(out, value == null ? JsonNull.INSTANCE : value.json);
        }

        @Override
        public BaseResultEntity read(JsonReader in) throws IOException {
            return new BaseResultEntity(TypeAdapters.JSON_ELEMENT.read(in));
        }
    }
}
