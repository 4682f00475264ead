/*
 * Gson helpers around one shared instance: writing JSON, reading a JSON array into a typed list,
 * and comparing two objects by their JSON.
 */
package utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class JsonUtils {
    private static final Gson GSON = new Gson();

    public static String toJson(Object o) {
        return GSON.toJson(o);
    }

    /**
     * A JSON array as a list of the given class.
     */
    public static <T> List<T> fromJson(String json, Class<T> clazz) {
        // getParameterized builds List<clazz> at runtime, so the elements come back as clazz
        // instances rather than Gson's default maps.
        return GSON.fromJson(json, TypeToken.getParameterized(List.class, clazz).getType());
    }

    public static boolean isEqual(Object a, Object b) {
        // Two objects count as equal when they serialize to the same string, so field order and
        // Gson's omission of null fields decide the result; two nulls both give "null" and are
        // equal.
        return toJson(a).equals(toJson(b));
    }
}
