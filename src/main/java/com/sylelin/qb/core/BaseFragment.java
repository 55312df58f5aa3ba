/*
 * Every page inflates its view through createBinding, and binding holds the result for the rest of
 * the page's life. Arguments for other pages go through toBundle or openPageWithData. The
 * receiving page reads them with the matching Bundle getter or with fromJson, and one shared Gson
 * keeps the encoding the same across the app.
 */
package com.sylelin.qb.core;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.google.gson.Gson;
import com.sylelin.qb.R;
import com.sylelin.qb.utils.WeixinUtil;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.xuexiang.xpage.base.XPageFragment;
import com.xuexiang.xui.widget.actionbar.TitleBar;

/**
 * Base of the app's pages: the view comes from the binding made by {@link #createBinding}.
 */
public abstract class BaseFragment<Binding extends ViewBinding> extends XPageFragment {
    private static final Gson GSON = new Gson();

    protected Binding binding;

    /**
     * Must not return null, because inflateView calls getRoot on the result right away.
     */
    @NonNull
    protected abstract Binding createBinding(@NonNull LayoutInflater inflater, ViewGroup container);

    @Override
    protected View inflateView(LayoutInflater inflater, ViewGroup container) {
        binding = createBinding(inflater, container);
        return binding.getRoot();
    }

    /**
     * The page's title bar, made here by a page that wants one; null = no title bar.
     */
    protected TitleBar getTitleBar() {
        return null;
    }

    @Override
    protected void initViews() {
    }

    @Override
    protected void initListeners() {
    }

    /**
     * Opens a page with one argument: Long, String, Integer and Boolean keep their type, anything else goes as JSON.
     */
    public Fragment openPage(Class<? extends XPageFragment> clazz, String key, Object value) {
        return openPage(clazz, toBundle(key, value));
    }

    /**
     * Opens a page with one argument stored as a JSON string.
     */
    public Fragment openPageWithData(Class<? extends XPageFragment> clazz, String key, Object value) {
        Bundle bundle = new Bundle();
        // Always stored as JSON, even for a String: "abc" is stored as "\"abc\"", so the receiver
        // must decode it with fromJson rather than read it raw.
        bundle.putString(key, toJson(value));
        return openPage(clazz, bundle);
    }

    /**
     * The stored type decides which getter reads it back: a Long 5L needs getLong, and an int 5
     * needs getInt. A null value falls into the JSON branch and is stored as the text null.
     */
    static Bundle toBundle(String key, Object value) {
        Bundle bundle = new Bundle();
        if (value instanceof Long) {
            bundle.putLong(key, (Long) value);
        } else if (value instanceof String) {
            bundle.putString(key, (String) value);
        } else if (value instanceof Integer) {
            bundle.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            bundle.putBoolean(key, (Boolean) value);
        } else {
            bundle.putString(key, toJson(value));
        }
        return bundle;
    }

    /**
     * Opens WeChat's customer-service chat; its corp id and chat URL are settings.
     */
    protected void startServiceChat() {
        WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
        req.corpId = getString(R.string.wechat_service_corp_id);
        req.url = getString(R.string.wechat_service_chat_url);
        // Creates a new WeChat API object on each call, with the same app id that WeixinUtil uses.
        WXAPIFactory.createWXAPI(getContext(), WeixinUtil.APP_ID).sendReq(req);
    }

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    /**
     * A null json gives null, and the JSON keys must match the field names of classOfT.
     */
    public static <T> T fromJson(String json, Class<T> classOfT) {
        return GSON.fromJson(json, classOfT);
    }
}
