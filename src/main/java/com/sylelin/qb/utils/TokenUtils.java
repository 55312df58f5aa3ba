/*
 * Keeps every value in one SharedPreferences file opened by init; any method called before init
 * throws NullPointerException on sp. Objects are stored as Gson JSON strings and decoded again on
 * each read. Writes use apply, so they show in memory at once and reach the disk later.
 */
package com.sylelin.qb.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.sylelin.qb.adapter.entity.AddressInfo;
import com.sylelin.qb.adapter.entity.LoginUserInfo;

/**
 * Login token, user and small app settings, kept in SharedPreferences. MyApp calls init at start.
 */
public final class TokenUtils {

    private static final String KEY_TOKEN = "token";
    private static final String KEY_USER_INFO = "user_info";
    private static final String KEY_DEFAULT_ADDRESS = "default_address";

    private static final Gson GSON = new Gson();
    private static SharedPreferences sp;

    private TokenUtils() {
    }

    public static void init(Context context) {
        sp = context.getApplicationContext().getSharedPreferences("qb_token", Context.MODE_PRIVATE);
    }

    public static void saveToken(String token) {
        sp.edit().putString(KEY_TOKEN, token).apply();
    }

    public static String getToken() {
        // Gives an empty string when no token is stored, which isLoggedIn treats as logged out.
        return sp.getString(KEY_TOKEN, "");
    }

    public static boolean isTokenValid(String token) {
        // Only checks that there is text: a null or empty token is invalid, and any other string
        // counts as logged in without asking the server.
        return !TextUtils.isEmpty(token);
    }

    public static boolean isLoggedIn() {
        return isTokenValid(getToken());
    }

    public static void saveUserInfo(LoginUserInfo userInfo) {
        saveObject(KEY_USER_INFO, userInfo);
    }

    public static LoginUserInfo getUserInfo() {
        // When nothing is stored, the null string decodes to null.
        return GSON.fromJson(sp.getString(KEY_USER_INFO, null), LoginUserInfo.class);
    }

    /**
     * Log out: forgets the token, the user and the chosen default address.
     */
    public static void clear() {
        // Only these three keys are removed; the integration multiple, refresh page, protocol
        // acceptance and reward flag survive logout.
        sp.edit().remove(KEY_TOKEN).remove(KEY_USER_INFO).remove(KEY_DEFAULT_ADDRESS).apply();
    }

    public static void saveObject(String key, Object object) {
        // Overwrites whatever is stored under the key; a null object is stored as the text null,
        // which reads back as null.
        sp.edit().putString(key, GSON.toJson(object)).apply();
    }

    /**
     * The address saved under "default_address" by the address list, or null.
     */
    public static AddressInfo getAddress() {
        return GSON.fromJson(sp.getString(KEY_DEFAULT_ADDRESS, null), AddressInfo.class);
    }

    /**
     * Points per yuan, as the mall home last reported it; 1 until the mall home has been loaded.
     */
    public static void setIntegrationMultiple(Integer multiple) {
        // multiple is unboxed to int, so a null value throws NullPointerException.
        sp.edit().putInt("integration_multiple", multiple).apply();
    }

    public static Integer getIntegrationMultiple() {
        return sp.getInt("integration_multiple", 1);
    }

    public static void setRefreshPage(String page) {
        sp.edit().putString("refresh_page", page).apply();
    }

    public static String getRefreshPage() {
        return sp.getString("refresh_page", "");
    }

    public static void setProtocolAccepted(boolean accepted) {
        sp.edit().putBoolean("protocol_accepted", accepted).apply();
    }

    public static boolean isProtocolAccepted() {
        return sp.getBoolean("protocol_accepted", false);
    }

    public static void setRewardClaimed(boolean claimed) {
        sp.edit().putBoolean("reward_claimed", claimed).apply();
    }
}
