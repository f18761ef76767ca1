/*
 * Gathers device details as strings: an ID from the Android ID or the build serial, SIM country
 * and network codes cut from the operator string, the locale, and the advertising ID. The
 * advertising ID is fetched on a background executor into a static field, and the first value ever
 * fetched is also persisted through the cache helper. Most lookups return an empty string rather
 * than null when data is missing or a call fails.
 */
package Ixnevik;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.Locale;
import java.util.regex.Pattern;

public class DeviceInfo {

    private static String getSimOperator(Context context) {
        if (context == null) return null;

        TelephonyManager telephonyManager = getTelephonyManager(context);
        if (telephonyManager == null) return null;

        return telephonyManager.getSimOperator();
    }

    /**
     * Prefers the Android ID and falls back to the serial only when that ID is empty or not hex. A
     * serial result is prefixed with "s", so serial "XYZ" gives "sXYZ". Returns "" when neither
     * source is available.
     */
    public static String getDeviceId(Context context) {
        if (context == null) return "";

        String deviceId = getAndroidId(context);

        if (!TextUtils.isEmpty(deviceId)) return deviceId;

        deviceId = getSerial();
        if (!TextUtils.isEmpty(deviceId)) return "s" + deviceId;

        return "";
    }

    public static String getMnc(Context context) {
        if (context == null) return "";

        String simOper = getSimOperator(context);
        // Five characters are required so that at least two remain after the three-digit country
        // code.
        if (simOper == null || simOper.length() < 5) return "";

        // The SIM operator after its three-digit country code. For example, "310260" gives "260".
        return simOper.substring(3);
    }

    private static TelephonyManager getTelephonyManager(Context context) {
        if (context == null) return null;
        try {
            return (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }
    private static String getSerial() {
        try {
            String serial = Build.SERIAL;
            if (TextUtils.isEmpty(serial)) return "";

            return serial;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }
    public static Locale getLocale(Context context) {
        Locale locale = null;
        // From Android N the configuration holds a locale list, and its first entry is used. Older
        // releases expose a single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = context.getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = context.getResources().getConfiguration().locale;
        }
        return locale;
    }

    private static String advertisingId = "";

    /**
     * 獲取緩存的GAID，為空時觸發異步獲取並返回空字符串
     */

    public static String getAdvertisingId(Context context) {
        if (TextUtils.isEmpty(advertisingId)) {
            fetchAdvertisingId(context, null);
            // The first call always returns "" because the fetch is asynchronous. Only a later
            // call sees the ID, once the static field has been set.
            return "";
        }
        return advertisingId;
    }

    private static String getAndroidId(Context context) {
        try {
            String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);

            if (TextUtils.isEmpty(id)) return "";

            // Only 1 to 32 hex characters pass, so "abc123" is accepted and "ab-12" falls through
            // to "".
            if (isHexString(id)) return id;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }

    public static String getLocaleCode(Context context) {
        Locale locale = getLocale(context);
        if (locale == null) return "";

        // Country comes first, so a United States English locale gives "US_en". An empty country
        // gives "_en".
        return locale.getCountry() + "_" + locale.getLanguage();
    }

    /**
     * 獲取 SIM 的 mcc
     */
    public static String getMcc(Context context) {
        if (context == null) return "";

        String simOper = getSimOperator(context);
        if (simOper == null || simOper.length() < 3) return "";

        // The first three characters are the mobile country code, so "310260" gives "310".
        return simOper.substring(0, 3);
    }

    private static boolean isHexString(String str) {
        if (TextUtils.isEmpty(str)) return false;

        if (Pattern.matches("[a-f0-9A-F]{1,32}", str)) return true;

        return false;
    }

    private static final String K_GAID = "file_key_install__gaid";

    public static void saveAdvertisingId(String advertisingId) {
        Velbelio.CacheHelper.put(K_GAID, advertisingId);
    }

    public static String loadSavedAdvertisingId() {
        return Velbelio.CacheHelper.getString(K_GAID, "");
    }

    public static long getTimestampSeconds() {
        // Integer division truncates, so 1999 ms gives 1.
        return System.currentTimeMillis() / 1000;
    }


    public static void fetchAdvertisingId(final Context context, final ResultCallback<String> callback) {
        // AdvertisingIdClient blocks and may not be called on the main thread, so the lookup runs
        // on the shared executor.
        BackgroundExecutor.INSTANCE.getExecutor().submit(new Runnable() {
            @Override
            public void run() {
                try {
                    advertisingId = AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
                    String savedAdvertisingId = loadSavedAdvertisingId();

                    // Only the first ID ever fetched is persisted. Later fetches update the
                    // in-memory field but keep the stored value.
                    if (TextUtils.isEmpty(savedAdvertisingId)) {
                        DeviceInfo.saveAdvertisingId(advertisingId);
                    }
                    if (callback != null) {
                        callback.onResult(advertisingId);
                    }
                } catch (Throwable e) {
                    // Any failure is printed and the callback is not invoked.
                    e.printStackTrace();
                }
            }
        });
    }

}
