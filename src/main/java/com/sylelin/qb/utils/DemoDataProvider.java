/*
 * Reads and parses the whole asset on every call; nothing is cached. XUI must be initialised
 * first, as MyApp does, because the context comes from XUI.
 */
package com.sylelin.qb.utils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sylelin.qb.adapter.entity.ProvinceInfo;
import com.xuexiang.xui.XUI;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;

public final class DemoDataProvider {

    private DemoDataProvider() {
    }

    /**
     * Provinces with their cities and areas for the city picker, from assets/province.json.
     */
    public static List<ProvinceInfo> getProvinceInfos() {
        try (Reader reader = new InputStreamReader(XUI.getContext().getAssets().open("province.json"), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, new TypeToken<List<ProvinceInfo>>() {
            }.getType());
        } catch (IOException e) {
            // A missing or unreadable asset becomes an unchecked IllegalStateException, so callers
            // need no throws clause.
            throw new IllegalStateException(e);
        }
    }
}
