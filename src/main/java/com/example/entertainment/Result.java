package com.example.entertainment;

import com.google.gson.Gson;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * One API reply: {"code": 1, "msg": "…", "data": {…}}. Code 1 is success; anything else is a
 * failure whose msg is shown.
 */
public class Result<T> {

    public int code;
    public String msg;
    public T data;
    public Throwable throwable;

    public Result(String msg, Throwable throwable) {
        this.msg = msg;
        this.throwable = throwable;
    }

    public boolean isSuccessful() {
        return code == 1;
    }

    /**
     * Reads data into the type argument of Result&lt;T&gt;; data stays null when it is absent or not
     * an object.
     */
    public static class Deserializer implements JsonDeserializer<Result<?>> {

        private final Gson gson;

        public Deserializer(Gson gson) {
            this.gson = gson;
        }

        @Override
        public Result<?> deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            JsonObject object = json.getAsJsonObject();
            JsonElement msg = object.get("msg");
            Result<Object> result = new Result<>(msg == null || msg.isJsonNull() ? null : msg.getAsString(), null);
            JsonElement code = object.get("code");
            result.code = code == null || code.isJsonNull() ? 0 : code.getAsInt();
            JsonElement data = object.get("data");
            if (data != null && data.isJsonObject() && typeOfT instanceof ParameterizedType) {
                result.data = gson.fromJson(data, ((ParameterizedType) typeOfT).getActualTypeArguments()[0]);
            }
            return result;
        }
    }
}
