/*
 * Wraps Android's TelephonyManager and Build fields in static getters that return a fixed default
 * instead of throwing. init must run first and stores the context and telephony service; until
 * that succeeds, each telephony getter returns its default ("0", -1 or an empty string).
 * getOperator builds on getSIMStatus and reads the subscriber ID only when the SIM reports ready.
 */
package org.cocos2dx.lua;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

public class DeviceUtil {

	private static Context context = null;
	private static TelephonyManager tm = null;

	private static final String TAG = DeviceUtil.class.getName();

	public static void init(Context act) {
		// Only a call made while tm is still null does anything; if getSystemService throws, tm
		// stays null and a later call tries again.
		if (tm == null) {
			context = act;
			try {
				tm = (TelephonyManager) context
						.getSystemService(Context.TELEPHONY_SERVICE);
			} catch (Exception e) {
				Log.e(TAG, e.getMessage());
			}
		}
	}

	// / <summary>
	// / 获取本机电话运营商信息
	// / <summary>
	public static String getOperator() {
		String ret = "0";
		if (tm == null) {
			return ret;
		}
		try {
			// Without a service getSIMStatus gives -1, which never equals SIM_STATE_READY, so an
			// absent, locked or unready SIM leaves the result at "0".
			if (getSIMStatus() == TelephonyManager.SIM_STATE_READY) {
				String iNumeric = tm.getSubscriberId();
				if (iNumeric != null) {
					// The first matching prefix group decides the code: an ID beginning "46001"
					// yields "2", and an ID matching no listed prefix keeps "0".
					if (iNumeric.startsWith("46000")
							|| iNumeric.startsWith("46002")
							|| iNumeric.startsWith("46007")
							|| iNumeric.startsWith("46008")
							|| iNumeric.startsWith("46010")) {
						ret = "1";
					} else if (iNumeric.startsWith("46001")
							|| iNumeric.startsWith("46006")
							|| iNumeric.startsWith("46009")) {
						ret = "2";
					} else if (iNumeric.startsWith("46003")
							|| iNumeric.startsWith("46005")
							|| iNumeric.startsWith("46011")) {
						ret = "3";
					}
				}
			}
		} catch (Exception e) {
			Log.e(TAG, "getOperator Exception: " + e.getMessage());
		}

		return ret;
	}

	// / <summary>
	// / 获取SIM卡状态
	// / <summary>
	public static int getSIMStatus() {
		int ret = -1;
		if (tm == null) {
			return ret;
		}
		try {
			// Any exception is swallowed here and in the getters below, so callers get the default
			// rather than an error.
			ret = tm.getSimState();
		} catch (Exception e) {
		}
		return ret;
	}

	// / <summary>
	// / 获取手机IMEI
	// / <summary>
	public static String getIMEI() {
		String ret = "";
		if (tm == null) {
			return ret;
		}
		try {
			ret = tm.getDeviceId();
		} catch (Exception e) {
		}
		return ret;
	}

	// / <summary>
	// / 获取SIM卡号IMSI
	// / <summary>
	public static String getIMSI() {
		String ret = "";
		if (tm == null) {
			return ret;
		}
		try {
			ret = tm.getSubscriberId();
		} catch (Exception e) {
		}
		return ret;
	}

	// / <summary>
	// / 获取SIM卡序列号
	// / <summary>
	public static String getSIMNumber() {
		String ret = "";
		if (tm == null) {
			return ret;
		}
		try {
			ret = tm.getSimSerialNumber();
		} catch (Exception e) {
		}
		return ret;
	}

	// / <summary>
	// / 获取手机机型
	// / <summary>
	public static String getDeviceModel() {
		String ret = "";
		try {
			ret = Build.MODEL;
		} catch (Exception e) {
		}
		return ret;
	}

	// / <summary>
	// / 获取手机操作系统版本
	// / <summary>
	public static String getDeviceOSVersion() {
		String ret = "";
		try {
			ret = Build.VERSION.RELEASE;
		} catch (Exception e) {
		}
		return ret;
	}

}
