package app.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.StateListDrawable;
import android.text.TextUtils;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.appcompat.widget.AppCompatCheckBox;

import app.language.AppLanguageManager;

import app.ui.util.UiHelpers;

import com.google.gson.JsonObject;

import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

/**
 * Holds theme colors as hex strings in preferences and as parsed ints in lazily filled static
 * caches. Each cache is read once and kept until clearCache. preferences must be assigned before
 * any color getter runs.
 */
public class ThemeManager {

    /**
     * loadTheme and the theme callbacks call only onThemeApplied.
     */
    public interface ThemeListener {
        void onThemeApplied();
        void onThemeFailed();
    }

    public static SharedPreferences preferences;

    /**
     * These defaults serve twice: as the fallback when a key is unset, and as the value the theme
     * callbacks write when the server omits a field.
     */
    public static String mainThemeColor = "#00e5ff";
    public static String mainIconColor = "#4a4a4a";
    public static String priCtaBgrColor = "#212d33";
    public static String priCtaLabelColor = "#ffffff";
    public static String secCtaBgrColor = "#ff4081";
    public static String secCtaLabelColor = "#ffffff";
    public static String linkTextColor = "#00b7d8";
    public static String secThemeColor = "#fff700";
    public static String secThemeLabelColor = "#4a4a4a";
    public static String counterBgrColor = "#fff700";
    public static String counterTextColor = "#4a4a4a";
    public static String highlight1Color = "#ffffff";
    public static String highlight2Color = "#ff8a9c";
    public static String dualToneIconColor = "#4a4a4a";
    public static String statusIconTheme = "Dark";
    public static String statusBarBgrColor = "#00e5ff";

    public static Integer mainThemeColorCache;
    public static Integer mainIconColorCache;
    public static Integer priCtaBgrColorCache;
    public static Integer priCtaLabelColorCache;
    public static Integer secCtaBgrColorCache;
    public static Integer secCtaLabelColorCache;
    public static Integer linkTextColorCache;
    public static Integer secThemeColorCache;
    public static Integer secThemeLabelColorCache;
    public static Integer counterBgrColorCache;
    public static Integer counterTextColorCache;
    public static Integer highlight1ColorCache;
    public static Integer highlight2ColorCache;
    public static Integer dualToneIconColorCache;
    public static String cachedInviteUrl;
    public static String inviteIcon;

    /**
     * Builds a two-state button drawable. Checked uses the secondary CTA background with the check
     * tinted in the secondary CTA label color. StateListDrawable picks the first matching state,
     * and the negated attribute matches only the unchecked state.
     */
    public static void styleCheckBox(AppCompatCheckBox checkBox) {
        Context context = checkBox.getContext();
        // The casts require a layer-list resource whose checkbox_background layer is a shape.
        // Anything else throws ClassCastException.
        LayerDrawable checkboxSelectedState = (LayerDrawable) context.getResources().getDrawable(R.drawable.checkbox_selected_state, null);
        GradientDrawable gradientDrawable = (GradientDrawable) checkboxSelectedState.findDrawableByLayerId(R.id.checkbox_background);
        gradientDrawable.setColor(ThemeManager.getSecCtaBgrColor());
        checkboxSelectedState.findDrawableByLayerId(R.id.checkbox_check).setTint(ThemeManager.getSecCtaLabelColor());
        Drawable checkboxUnselectedState = context.getResources().getDrawable(R.drawable.checkbox_unselected_state, null);
        StateListDrawable checkboxState = new StateListDrawable();
        checkboxState.addState(new int[]{android.R.attr.state_checked}, checkboxSelectedState);
        checkboxState.addState(new int[]{-android.R.attr.state_checked}, checkboxUnselectedState);
        checkBox.setButtonDrawable( checkboxState );
    }

    /**
     * Callers pass the static default as currentValue, so a missing field never falls back to the
     * stored preference.
     */
    public static String getThemeString(JsonObject theme, String key, String currentValue) {
        return theme.has(key) ? theme.getAsJsonPrimitive(key).getAsString() : currentValue;
    }

    /**
     * This is null-safe, unlike getColor, which needs preferences assigned.
     */
    public static String getPreference(String key, String defValue) {
        if (preferences == null)
            return defValue;
        return preferences.getString(key, defValue);
    }

    // Empty values fall back to white; a missing '#' prefix is added before parsing
    public static int getColor(String key, String defValue) {
        String value = preferences.getString(key, defValue);
        if (TextUtils.isEmpty(value))
            value = "#ffffff";
        else if (value.charAt(0) != '#')
            value = "#" + value;
        // A stored "00e5ff" becomes "#00e5ff" and parses. A stored "red" becomes "#red", and
        // Color.parseColor throws IllegalArgumentException for it.
        return Color.parseColor(value);
    }

    /**
     * Integer.toHexString includes alpha and drops leading zeros. Opaque 0xFF00E5FF gives
     * "#ff00e5ff", while transparent 0x0000FF00 gives "#ff00".
     */
    public static String colorToHex(Context context, @ColorRes int colorId) {
        @ColorInt int color = androidx.core.content.ContextCompat.getColor(context, colorId);
        String hexColor = Integer.toHexString(color);
        return UiHelpers.createBuilder("#").append(hexColor).toString();
    }

    /* MAIN THEME */
    public static Integer getMainThemeColor() {
        // Read once from preferences. Later calls return the cached int until clearCache resets
        // it, and the getters below follow the same rule.
        if (mainThemeColorCache == null) {
            mainThemeColorCache = getColor("KEY_MAIN_THEME", mainThemeColor);
        }
        return mainThemeColorCache;
    }

    public static Integer getMainIconColor() {
        if (mainIconColorCache == null) {
            mainIconColorCache = getColor("KEY_MAIN_ICON_COLOR", mainIconColor);
        }
        return mainIconColorCache;
    }

    /* PRI THEME */
    public static Integer getPriCtaBgrColor() {
        if (priCtaBgrColorCache == null) {
            priCtaBgrColorCache = getColor("KEY_PRI_CTA_BGR", priCtaBgrColor);
        }
        return priCtaBgrColorCache;
    }

    public static Integer getPriCtaLabelColor() {
        if (priCtaLabelColorCache == null) {
            priCtaLabelColorCache = getColor("KEY_PRI_CTA_LABEL", priCtaLabelColor);
        }
        return priCtaLabelColorCache;
    }

    /* SEC THEME */
    public static Integer getSecCtaBgrColor() {
        if (secCtaBgrColorCache == null) {
            secCtaBgrColorCache = getColor("KEY_SEC_CTA_BGR", secCtaBgrColor);
        }
        return secCtaBgrColorCache;
    }

    public static Integer getSecCtaLabelColor() {
        if (secCtaLabelColorCache == null) {
            secCtaLabelColorCache = getColor("KEY_SEC_CTA_LABEL", secCtaLabelColor);
        }
        return secCtaLabelColorCache;
    }

    public static Integer getLinkTextColor() {
        if (linkTextColorCache == null) {
            linkTextColorCache = getColor("KEY_LINK_TEXT", linkTextColor);
        }
        return linkTextColorCache;
    }

    public static Integer getSecThemeColor() {
        if (secThemeColorCache == null) {
            secThemeColorCache = getColor("KEY_SEC_THEME", secThemeColor);
        }
        return secThemeColorCache;
    }

    public static Integer getSecThemeLabelColor() {
        if (secThemeLabelColorCache == null) {
            secThemeLabelColorCache = getColor("KEY_SEC_THEME_LABEL", secThemeLabelColor);
        }
        return secThemeLabelColorCache;
    }

    public static Integer getHighlight1Color() {
        if (highlight1ColorCache == null) {
            highlight1ColorCache = getColor("KEY_HIGHLIGHT_1", highlight1Color);
        }
        return highlight1ColorCache;
    }

    /**
     * Only a non-empty icon is cached, so while the stored value is empty every call rereads
     * preferences.
     */
    public static String getInviteIcon() {
        if (TextUtils.isEmpty(inviteIcon)) {
            inviteIcon = preferences.getString("KEY_INVITE_ICON", "");
        }

        return inviteIcon;
    }

    // Maps a color type index (1-14) to its themed color; non-positive or unknown indexes yield Integer.MIN_VALUE
    public static int getColorByIndex(int index) {
        int colorType = Integer.MIN_VALUE;
        if (index <= 0) {
            return colorType;
        }
        // Indexes 10, 11, 13 and 14 have no getter, so their caches are filled inline here with
        // the same read-once rule.
        switch (index) {
            case 1:
                colorType = getMainThemeColor();
                break;
            case 2:
                colorType = getMainIconColor();
                break;
            case 3:
                colorType = ThemeManager.getPriCtaBgrColor();
                break;
            case 4:
                colorType = ThemeManager.getPriCtaLabelColor();
                break;
            case 5:
                colorType = ThemeManager.getSecCtaBgrColor();
                break;
            case 6:
                colorType = ThemeManager.getSecCtaLabelColor();
                break;
            case 7:
                colorType = ThemeManager.getLinkTextColor();
                break;
            case 8:
                colorType = ThemeManager.getSecThemeColor();
                break;
            case 9:
                colorType = ThemeManager.getSecThemeLabelColor();
                break;
            case 10:
                if (counterBgrColorCache == null) {
                    counterBgrColorCache = getColor("KEY_COUNTER_BGR", ThemeManager.counterBgrColor);
                }
                colorType = counterBgrColorCache;
                break;
            case 11:
                if (counterTextColorCache == null) {
                    counterTextColorCache = getColor("KEY_COUNTER_TEXT", ThemeManager.counterTextColor);
                }
                colorType = counterTextColorCache;
                break;
            case 12:
                colorType = getHighlight1Color();
                break;
            case 13:
                if (highlight2ColorCache == null) {
                    highlight2ColorCache = getColor("KEY_HIGHLIGHT_2", ThemeManager.highlight2Color);
                }
                colorType = highlight2ColorCache;
                break;
            case 14:
                if (dualToneIconColorCache == null) {
                    dualToneIconColorCache = getColor("KEY_DUAL_TONE_ICON_COLOR", ThemeManager.dualToneIconColor);
                }
                colorType = dualToneIconColorCache;
                break;

            default:
                break;
        }
        return colorType;
    }

    /**
     * This must run after new values are in preferences. Otherwise the getters refill the caches
     * from the old ones.
     */
    public static void clearCache() {
        mainThemeColorCache = null;
        mainIconColorCache = null;
        priCtaBgrColorCache = null;
        priCtaLabelColorCache = null;
        secCtaBgrColorCache = null;
        secCtaLabelColorCache = null;
        linkTextColorCache = null;
        secThemeColorCache = null;
        secThemeLabelColorCache = null;
        cachedInviteUrl = null;
        inviteIcon = null;
        counterTextColorCache = null;
        counterBgrColorCache = null;
        highlight1ColorCache = null;
        highlight2ColorCache = null;
        dualToneIconColorCache = null;
    }

    /**
     * Sends the request asynchronously and returns at once. The referral code is "" when none was
     * saved.
     */
    public static void loadMinimalTheme(final ThemeListener listener) {
        String code = PreferenceStore.getReferralCode();
        String languageCode = AppLanguageManager.getAppLanguage();

        ServiceManager.fenrozaServices.getMinimalTheme(code, languageCode)
                .enqueue(new MinimalThemeCallback(listener));
    }

    /**
     * Sends the request asynchronously. The listener is reached only through FullThemeCallback on
     * a passing status.
     */
    public static void loadFullTheme(final ThemeListener listener) {
        String code = PreferenceStore.getReferralCode();
        String languageCode = AppLanguageManager.getAppLanguage();

        ServiceManager.fenrozaServices.getTheme(code, languageCode)
                .enqueue(new FullThemeCallback(listener));
    }

    /**
     * Once a minimal theme has been stored, no request is made and listener is called
     * synchronously, so listener must be non-null on that path.
     */
    public static void loadTheme(final ThemeListener listener) {
        boolean isMinimalThemeUpdated = preferences.getBoolean("IS_MINIMAL_THEME_UPDATED", false);
        if (isMinimalThemeUpdated) {
            listener.onThemeApplied();
        } else {
            loadMinimalTheme(listener);
        }
    }

    @SuppressLint("ApplySharedPref")
    public static void setMinimalThemeUpdated(boolean isMinimalThemeUpdated) {
        preferences.edit().putBoolean("IS_MINIMAL_THEME_UPDATED", isMinimalThemeUpdated).commit();
    }
}
