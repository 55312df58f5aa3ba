// Stand-in for XPage's GsonUtils (com.github.xuexiangjys.XPage:xpage-annotation, not served): only the members this app calls.
package com.xuexiang.xpage.utils;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public final class GsonUtils {
    private static final Gson GSON = new Gson();

    private GsonUtils() {
    }

    public static <T> T fromJson(String json, Type typeOfT) {
        return GSON.fromJson(json, typeOfT);
    }
}
