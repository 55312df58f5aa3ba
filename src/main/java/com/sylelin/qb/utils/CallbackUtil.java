/*
 * Gathers device identifiers, a local IPv4 address, a hardware address and the distribution
 * channel into a CallbackData, then reports it through HomeDataProvider.sendCallback. Each value
 * is read in its own try block, so one failed lookup leaves only that field empty and the rest
 * still load. getMacAddress finds its network interface through getLocalIpAddress. reportInstall
 * and reportActive build the data without an amount, then set their own event type and a zero
 * amount before sending.
 */
package com.sylelin.qb.utils;

import android.content.Context;
import android.util.Log;

import com.github.gzuliyujiang.oaid.DeviceIdentifier;
import com.sylelin.qb.adapter.entity.CallbackData;
import com.sylelin.qb.core.http.callback.TipCallBack;
import com.sylelin.qb.provider.HomeDataProvider;
import com.xuexiang.xhttp2.exception.ApiException;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

public class CallbackUtil {

    /**
     * Each identifier starts as an empty string and stays empty if its lookup throws. Event type
     * and amount are set only when eventAmount is non-null. Otherwise both keep CallbackData's
     * defaults, and the caller must set them.
     */
    public static CallbackData buildCallbackData(Context context,BigDecimal eventAmount){
        String imei = "";
        try {
            imei = DeviceIdentifier.getIMEI(context);
        } catch (Exception e) {
            Log.e("getIMEI", e.getMessage());
        }

        String androidId = "";
        try {
            androidId = DeviceIdentifier.getAndroidID(context);
        } catch (Exception e) {
            Log.e("getAndroidID", e.getMessage());
        }

        String oaid = "";
        try {
            oaid = DeviceIdentifier.getOAID(context);
        } catch (Exception e) {
            Log.e("getOAID", e.getMessage());
        }

        String ip = "";
        try {
            // getLocalIpAddress returns null when no suitable address exists, so this call then
            // throws and ip stays empty.
            ip = getLocalIpAddress().getHostAddress();
        } catch (Exception e) {
            Log.e("getHostAddress", e.getMessage());
        }

        String mac = "";
        try {
            // getMacAddress returns null instead of throwing on failure, so mac can end up null
            // here rather than empty.
            mac = getMacAddress();
        } catch (Exception e) {
            Log.e("getMac", e.getMessage());
        }

        String channel = "";
        try {
            channel = ChannelUtil.getChannel(context);
        } catch (Exception e) {
            Log.e("getChannelName", e.getMessage());
        }

        CallbackData callbackData = new CallbackData();
        callbackData.setImei(imei);
        callbackData.setAndroidId(androidId);
        callbackData.setOaid(oaid);
        callbackData.setIp(ip);
        callbackData.setMac(mac);
        callbackData.setChannel(channel);

        if(eventAmount != null){
            callbackData.setAmount(eventAmount);
            if("toutiao".equals(channel)){
                // For this channel the amount is multiplied by 100 and truncated toward zero. For
                // example, 12.345 becomes 1234.5 and then 1234. Every other channel receives the
                // amount unscaled.
                callbackData.setAmount(eventAmount.multiply(new BigDecimal("100")).setScale(0, RoundingMode.DOWN));
                callbackData.setEventType(2);
            }else if("kuaishou".equals(channel)){
                // This channel is the only one given event type 3. All other channels, including
                // an empty channel string, get event type 2.
                callbackData.setEventType(3);
            }else{
                callbackData.setEventType(2);
            }
        }

        return callbackData;
    }

    /**
     * Walks every interface and returns the first address that is not loopback and whose text
     * contains no colon, which rules out IPv6 forms. inetAddress is reset to null after each
     * rejected address, so a non-null value after the inner loop means a match was found. Returns
     * null when nothing matches or enumeration throws.
     */
    private static InetAddress getLocalIpAddress() {
        try {
            Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();
            InetAddress inetAddress = null;
            while (en.hasMoreElements()) {
                NetworkInterface ni = en.nextElement();
                Enumeration<InetAddress> enumIpAddr = ni.getInetAddresses();
                while (enumIpAddr.hasMoreElements()) {
                    inetAddress = enumIpAddr.nextElement();
                    if(!inetAddress.isLoopbackAddress() && inetAddress.getHostAddress().indexOf(":")==-1){
                        break;
                    }else{
                        inetAddress = null;
                    }
                }
                if (inetAddress != null){
                    break;
                }
            }
            return inetAddress;
        } catch (SocketException e) {
            e.printStackTrace();
        }
        return null;
    }

    private static String getMacAddress(){
        String macAddress = null;
        try {
            // Looks up the interface that owns the chosen local address. If that address, the
            // interface or its hardware address is null, the resulting exception is swallowed and
            // null is returned.
            NetworkInterface network = NetworkInterface.getByInetAddress(getLocalIpAddress());
            byte[] mac = network.getHardwareAddress();
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < mac.length; i++) {
                if(i!=0){
                    sb.append(':');
                }
                // Masking with 0xFF turns a negative byte such as -1 into 255 before hex
                // conversion. Single hex digits are then zero-padded, so each byte always gives
                // two digits. For example, bytes 0x0A and 0xFF become "0A:FF" after upper-casing.
                String s = Integer.toHexString(mac[i] & 0xFF);
                if(s.length()==1){
                    s="0"+s;
                }
                sb.append(s);
            }
            macAddress = sb.toString().toUpperCase();
        } catch (Exception e) {
        }
        return macAddress;
    }

    /**
     * Reports event type 0 with a zero amount. The amount is set here because buildCallbackData
     * leaves it unset for a null amount, and sendCallback calls toString on it. Errors and
     * responses are only logged.
     */
    public static void reportInstall(Context context){
        CallbackData callbackData = CallbackUtil.buildCallbackData(context,null);
        callbackData.setEventType(0);
        callbackData.setAmount(BigDecimal.ZERO);
        try {
            HomeDataProvider.sendCallback(callbackData, new TipCallBack<String>() {
                @Override
                public void onError(ApiException e) {
                    Log.e("网络请求的url:", e.getMessage());
                }

                @Override
                public void onSuccess(String res) throws Throwable {
                    Log.e("payCallback", res);
                }
            });
        } catch (Exception e) {
            Log.e("installCallback", e.getMessage());
        }
    }

    /**
     * Identical to reportInstall except that it sends event type 1.
     */
    public static void reportActive(Context context){
        CallbackData callbackData = CallbackUtil.buildCallbackData(context,null);
        callbackData.setEventType(1);
        callbackData.setAmount(BigDecimal.ZERO);
        try {
            HomeDataProvider.sendCallback(callbackData, new TipCallBack<String>() {
                @Override
                public void onError(ApiException e) {
                    Log.e("网络请求的url:", e.getMessage());
                }

                @Override
                public void onSuccess(String res) throws Throwable {
                    Log.e("payCallback", res);
                }
            });
        } catch (Exception e) {
            Log.e("installCallback", e.getMessage());
        }
    }

}
