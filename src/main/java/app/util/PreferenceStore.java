package app.util;

import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.Nullable;

/**
 * Both static fields must be assigned before any method runs. putPreference and saveReferralCode
 * share one editor, so each commit also saves any earlier pending puts on it.
 */
public class PreferenceStore {
    public static SharedPreferences preferences;
    public static SharedPreferences.Editor editor;

    @Nullable
    public static String getReferralCode() {
        return preferences.getString("KEY_REFERRAL_CODE", "");
    }

    /**
     * value is a type tag matched exactly, so any other tag returns null. A missing key gives
     * null, false, 0, 0f or 0L.
     */
    @Nullable
    public static Object getPreference(String key, String value) {
        Object preferenceObject = null;
        if ("STRING".equals(value)) {
            preferenceObject = preferences.getString(key, null);
        }

        if ("BOOLEAN".equals(value)) {
            preferenceObject = preferences.getBoolean(key, false);
        }

        if ("INT".equals(value)) {
            preferenceObject = preferences.getInt(key, 0);
        }

        if ("FLOAT".equals(value)) {
            preferenceObject = preferences.getFloat(key, 0);
        }

        if ("LONG".equals(value)) {
            preferenceObject = preferences.getLong(key, 0);
        }

        return preferenceObject;
    }

    public static void saveReferralCode(String referralCode) {
        // A null or empty code is ignored, so any stored code is kept.
        if (!TextUtils.isEmpty(referralCode)) {
            editor.putString("KEY_REFERRAL_CODE", referralCode).commit();
        }
    }
    /**
     * value must match valueType, or the cast throws ClassCastException. A null value with a
     * boolean or numeric tag throws on unboxing.
     */
    public static void putPreference(String key, Object value, String valueType) {
        if ("STRING".equals(valueType)) {
            editor.putString(key, (String) value);
        }
        if ("BOOLEAN".equals(valueType)) {
            editor.putBoolean(key, (Boolean) value);
        }
        if ("INT".equals(valueType)) {
            editor.putInt(key, (Integer) value);
        }
        if ("FLOAT".equals(valueType)) {
            editor.putFloat(key, (Float) value);
        }
        if ("LONG".equals(valueType)) {
            editor.putLong(key, (Long) value);
        }
        editor.commit();
    }

}
