/*
 * Bridges string commands from the Lua side to Android: command parses the name into CmdType and
 * dispatches to package lookups, DeviceUtil data, logging or an exit request to AppActivity. The
 * instance method init must run before any lookup, because getMetaDataByName and getVersionCode
 * read the static sContext. init also initializes DeviceUtil and registers an anonymous analytics
 * account keyed by the TalkingDataGA device ID. A payment goes from payForProduct to
 * payForProductResult, which hands the result and the stored paycode to native code on the GL
 * thread.
 */
package org.cocos2dx.lua;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.tendcloud.tenddata.TDGAAccount;
import com.tendcloud.tenddata.TalkingDataGA;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;

public class GameUtil {
    private static final String TAG = "GameUtil";

    // ======通信枚举类型名========
    public static enum CmdType {
        /**
         * command matches these constants by exact, case-sensitive name; names with no case below,
         * such as phonecall, return "".
         */
        version, getMetaData, phonecall, exitgame, getCardType, jumptoStore,luaprint
    }

    private static Context sContext = null;

    public void init(Context activity) {
        sContext = activity;
        DeviceUtil.init(activity);
        String dev_id = TalkingDataGA.getDeviceId(sContext);
        TDGAAccount acc = TDGAAccount.setAccount(dev_id);
        acc.setAccountType(TDGAAccount.AccountType.ANONYMOUS);
    }

    /**
     * paycode carries the product id from payForProduct to the GL-thread callback, which resets it
     * to null.
     */
    private static String paycode = null;
    private static String payMoney = null;

    // 通信入口
    public static String command(String cmd, String data) {
        Log.e(TAG, "command:" + cmd);
        String ret = "";
        CmdType cmdtype;
        try {
            // An unknown or null name makes valueOf throw, so nothing is dispatched: "Version"
            // returns "" while "version" matches.
            cmdtype = CmdType.valueOf(cmd);
        } catch (Exception e1) {
            e1.printStackTrace();
            return ret;
        }

        try {
            switch (cmdtype) {
                case version:
                    ret = getVersionCode();
                    break;
                case getMetaData:
                    // Lua passes the meta-data key as data; a key that is absent yields "unknow".
                    ret = getMetaDataByName(data, "unknow");
                    break;
                case luaprint:
                    Log.e(TAG, "luaprint:  " + data);
                    break;
                case exitgame:
                    AppActivity.handleMessage(AppActivity.MsgType.exitGame);
                    break;
                case getCardType:
                    ret = DeviceUtil.getOperator();
                    break;

                default:
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }


    /**
     * Each call sends exactly one key/value pair under event_id.
     */
    public static void talkingEvent(String event_id, String key, String  value){
        Log.e(TAG, "talkingEvent:" +event_id+"&"+key+"&"+value);
        Map<String, Object>map = new HashMap<String, Object>();
        map.put(key, value);
        TalkingDataGA.onEvent(event_id,map);
    }

    // 计费完成，回调过来的结果
    public static void payForProductResult(final String ret) {
        // An empty id replaces null so the log and the callback have a string when no product is
        // pending.
        if (paycode == null) {
            paycode = "";
        }
        Log.e(TAG, "nativePayForProductResult " + ret + "&gid:" + paycode);
        // The Runnable reads paycode when it runs on the GL thread, not when it is queued, then
        // clears it so the next payment starts empty.
        Cocos2dxGLSurfaceView.getInstance().queueEvent(new Runnable() {
            @Override
            public void run() {
                nativePayForProductResult(String.valueOf(ret), paycode);
                paycode = null;
            }
        });
    }

    // 获取meta-data值
    public static String getMetaDataByName(String name, String defaultValue) {
        String value = defaultValue;
        try {
            String pakName = sContext.getPackageName();
            ApplicationInfo appInfo = sContext.getPackageManager()
                    .getApplicationInfo(pakName, PackageManager.GET_META_DATA);
            if (appInfo.metaData != null) {
                value = appInfo.metaData.getString(name, defaultValue);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return value;
    }

    public static String getUmengChannel() {
        return getMetaDataByName("UMENG_CHANNEL", "");
    }

    public static String getVersionCode() {
        String versionCode = "0";
        try {
            PackageInfo pi = sContext.getPackageManager().getPackageInfo(
                    sContext.getPackageName(), 0);
            // The integer versionCode becomes decimal text, e.g. 12 gives "12"; if the lookup
            // fails, "0" is kept.
            versionCode = String.valueOf(pi.versionCode);
            Log.e(TAG, versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionCode;
    }

    public static String getDeviceIMEI() {
        return getIMEI();
    }

    public static String getIMEI() {
        return DeviceUtil.getIMEI();
    }

    public static String getIMSI() {
        return DeviceUtil.getIMSI();
    }

    // 调用支付
    public static void payForProduct(final String pid) {
        Log.e(TAG, "pid " + pid);
        if (pid == null) {
            return;
        }
        // The id is stored and result "0" is reported at once; nothing happens between the request
        // and the callback.
        paycode = pid;
        payForProductResult("0");
    }

    // java call lua
    public native static void nativePayForProductResult(String ret,
                                                        String paycode);
}
