/*
 * Base class for the Robolectric tests: one ShopServer per JVM, whose base URL is published as the
 * qb.api.baseUrl system property, plus helpers that log in, call the server directly, pay orders
 * and drive the UI. Server answers arrive on network threads, while Robolectric runs the main
 * looper only on demand, so every wait goes through waitFor, which alternates idling the looper
 * with real sleeps. Tests usually call loginAs, build an activity, then tap, pull and read texts.
 */
package com.sylelin.qb;

import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sylelin.qb.adapter.entity.LoginUserInfo;
import com.sylelin.qb.utils.TokenUtils;
import com.sylelin.qb.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.ShopServer;

/** Starts the stand-in backend on a free loopback port and points the app at it; helpers to drive the UI. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestCase {

    /**
     * startServer creates it only while it is null, so one server serves every test class run in
     * this JVM, and its state carries over between tests.
     */
    protected static ShopServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        if (server == null) {
            // Port 0 asks for any free port, and baseUrl() then reports the bound address.
            server = ShopServer.start(0);
            System.setProperty("qb.api.baseUrl", server.baseUrl());
        }
    }

    /** Runs the main looper (and its clock) until the condition holds: answers arrive from the network threads. */
    public static void waitFor(BooleanSupplier condition) {
        // The deadline is 15 s of wall-clock time. Each round moves the looper's clock 50 ms, runs
        // what is due, then sleeps 20 ms of real time so that network threads can post their
        // answers.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                // A condition that never holds fails the test instead of hanging it.
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure.
                throw new AssertionError(e);
            }
        }
    }

    /** Lets pending network answers arrive for a while. */
    public static void settle() {
        long end = System.currentTimeMillis() + 800;
        // A time-only condition: the looper keeps running through the 800 ms, so answers posted
        // meanwhile are handled.
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** Waits past ClickUtil's guard, which lets one tap a second through (wall clock). */
    public static void pauseForClickGuard() {
        // 1100 ms clears a one-second guard with 100 ms to spare, and the looper is pumped during
        // the pause.
        long end = System.currentTimeMillis() + 1100;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    /** A tap as a user makes it, after the click guard's pause. */
    public static void tap(View v) {
        pauseForClickGuard();
        v.performClick();
    }

    /** WeChat is not installed, so nothing answers the pay screen; here WeChat's answer arrives as WeChat sends it. */
    public static void answerAsWechat(ActivityController<WXPayEntryActivity> c, int errCode) {
        // Builds a PayResp with the given errCode, writes it into a Bundle and sends it through
        // MMessageActV2 to WXPayEntryActivity, the channel the SDK itself uses.
        WXPayEntryActivity pay = c.get();
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle b = new Bundle();
        resp.toBundle(b);
        b.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = pay.getPackageName();
        args.targetClassName = WXPayEntryActivity.class.getName();
        args.content = "weixin://sendresp?appid=stand-in";
        args.bundle = b;
        MMessageActV2.send(pay, args);
        // send only starts an activity, which Robolectric records; the recorded intent is handed
        // back to the running activity through newIntent, so its new-intent handling reads the
        // response.
        c.newIntent(shadowOf(pay).getNextStartedActivity());
    }

    /** Logs a phone in at the stand-in and stores the session as the login page does. */
    public static void loginAs(String phone) throws IOException {
        // The code is first requested for the phone and then read back through server.smsCode, so
        // the login needs no SMS; the read must come after the request that issues the code.
        call("GET", "api/sso/getAuthCode?telephone=" + phone);
        JsonObject data = call("POST", "api/sso/login/phone?phone=" + phone + "&code=" + server.smsCode(phone))
                .getAsJsonObject("data");
        LoginUserInfo info = new Gson().fromJson(data, LoginUserInfo.class);
        // call and post below read TokenUtils, so from here on they send this user's token.
        TokenUtils.saveToken(info.getToken());
        TokenUtils.saveUserInfo(info);
    }

    /** A call to the stand-in with the stored token, as the app sends it. */
    public static JsonObject call(String method, String path) throws IOException {
        // The path is joined directly to the base URL, so paths here are written without a leading
        // slash, for example "api/box/1".
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        // Anonymous calls send no Authorization header; when logged in, the raw token is the whole
        // header value, with no scheme prefix.
        if (TokenUtils.isLoggedIn()) {
            c.setRequestProperty("Authorization", TokenUtils.getToken());
        }
        // Only success answers can be read, because getInputStream throws IOException for error
        // status codes; the body must be a JSON object.
        return JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    public static JsonObject post(String path, String json) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        // Unlike call, the header is always set, so post expects a user to be logged in.
        c.setRequestProperty("Authorization", TokenUtils.getToken());
        try (OutputStream out = c.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        return JsonParser.parseString(new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    /** Orders at the stand-in and pays the order (the test's own billing call): its items wait in the cabinet. */
    public static void buy(String what, int quantity) throws Exception {
        // what is one or more JSON fields spliced in ahead of quantity: buy("\"boxId\":1", 2)
        // posts {"boxId":1,"quantity":2,"payType":1}.
        JsonObject answer = post("api/app/pay/orderPay", "{" + what + ",\"quantity\":" + quantity + ",\"payType\":1}");
        // The order id is read from data.order.id of the answer, and the order is marked paid on
        // the server, with no payment made through the app.
        server.markPaid(answer.getAsJsonObject("data").getAsJsonObject("order").get("id").getAsLong());
    }

    /** Pulls the list down by a finger. */
    public static void pull(View tab) {
        // A drag at x=10 from y=10 down to y=400.
        drag(tab, 10, 400);
    }

    /** Pushes the list up by a finger at its end. */
    public static void pullUp(View tab) {
        // The reverse drag, from y=400 up to y=10.
        drag(tab, 400, 10);
    }

    private static void drag(View tab, float fromY, float toY) {
        View layout = tab.findViewById(R.id.refreshLayout);
        // All three events share the down time t, with the move and up events stamped 50 and 100
        // ms later. They go straight to refreshLayout, so no parent takes part in intercepting.
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, fromY, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, toY, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, toY, 0));
    }

    /** The texts of the shown text views under root, in tree order. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        // Hidden subtrees are skipped whole: isShown is false when the view or any ancestor is not
        // VISIBLE.
        if (!v.isShown()) {
            return;
        }
        // Empty texts are left out. A view's text is added before its children's, which gives
        // pre-order tree order.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), out);
            }
        }
    }

    /** The shown view under root whose text is exactly text, or null. */
    public static TextView viewWithText(View root, String text) {
        if (!root.isShown()) {
            return null;
        }
        // Same pre-order walk as collect, stopping at the first match; only the whole text
        // matches, and contentEquals compares it as a CharSequence.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = viewWithText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
