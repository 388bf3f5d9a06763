// Stands in for Firebase Realtime Database's DataSnapshot: the JSON value of one node as read, with its children.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class DataSnapshot {

    private static final Gson GSON = new Gson();

    private final DatabaseReference ref;
    /** null when the node holds nothing. */
    private final JsonElement value;

    DataSnapshot(DatabaseReference ref, JsonElement value) {
        this.ref = ref;
        this.value = value == null || value.isJsonNull() ? null : value;
    }

    public DatabaseReference getRef() {
        return ref;
    }

    /** The snapshot of a child node; {@code path} may name a deeper node as "a/b". */
    public DataSnapshot child(String path) {
        JsonElement at = value;
        for (String key : DatabaseReference.segments(path)) {
            at = at != null && at.isJsonObject() ? at.getAsJsonObject().get(key) : null;
        }
        return new DataSnapshot(ref.child(path), at);
    }

    /** The value mapped onto {@code valueType} with Gson; null when the node holds nothing. */
    public <T> T getValue(Class<T> valueType) {
        return value == null ? null : GSON.fromJson(value, valueType);
    }

    /**
     * The value as plain Java objects: String, Boolean, Long (whole numbers), Double, Map of children
     * or List; null when the node holds nothing.
     */
    public Object getValue() {
        return toPlain(value);
    }

    private static Object toPlain(JsonElement element) {
        if (element == null || element.isJsonNull()) return null;
        if (element.isJsonObject()) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> entry : ((JsonObject) element).entrySet()) {
                map.put(entry.getKey(), toPlain(entry.getValue()));
            }
            return map;
        }
        if (element.isJsonArray()) {
            List<Object> list = new ArrayList<>();
            for (JsonElement item : (JsonArray) element) {
                list.add(toPlain(item));
            }
            return list;
        }
        JsonPrimitive primitive = (JsonPrimitive) element;
        if (primitive.isBoolean()) return primitive.getAsBoolean();
        if (primitive.isString()) return primitive.getAsString();
        String number = primitive.getAsString();
        if (number.matches("-?\\d+")) {
            try {
                return Long.parseLong(number);
            } catch (NumberFormatException tooLong) {
                // falls through to a double
            }
        }
        return primitive.getAsDouble();
    }
}
