package app.util;

import android.content.SharedPreferences;

import app.common.api.ResponseCallback;
import app.model2.ThemeChangedEvent;

import app.ui.util.UiHelpers;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.fenroza.app.network.ServiceManager;

import retrofit2.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * Writes the full server theme into ThemeManager.preferences and then clears the color caches so
 * the getters reread it. A non-passing status returns with nothing written and the listener
 * untouched.
 */
public final class FullThemeCallback extends ResponseCallback {
    public final ThemeManager.ThemeListener listener;

    public FullThemeCallback(ThemeManager.ThemeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object data, Response response) {
        JsonElement apiResponse = (JsonElement) data;
        if (!ServiceManager.isStatusPass(apiResponse, response)) return;

        JsonObject json = apiResponse.getAsJsonObject();
        JsonObject theme = json.getAsJsonObject("theme");
        SharedPreferences.Editor editor = ThemeManager.preferences.edit();

        // A field absent from theme writes the ThemeManager static default, not the previously
        // stored value. A partial theme therefore resets the missing colors to their defaults.
        editor.putString("KEY_MAIN_THEME", ThemeManager.getThemeString(theme, "main_theme", ThemeManager.mainThemeColor));
        editor.putString("KEY_MAIN_ICON_COLOR", ThemeManager.getThemeString(theme, "main_icon_color", ThemeManager.mainIconColor));
        editor.putString("KEY_PRI_CTA_BGR", ThemeManager.getThemeString(theme, "pri_cta_bgr", ThemeManager.priCtaBgrColor));
        editor.putString("KEY_PRI_CTA_LABEL", ThemeManager.getThemeString(theme, "pri_cta_label", ThemeManager.priCtaLabelColor));
        editor.putString("KEY_SEC_CTA_BGR", ThemeManager.getThemeString(theme, "sec_cta_bgr", ThemeManager.secCtaBgrColor));
        editor.putString("KEY_SEC_CTA_LABEL", ThemeManager.getThemeString(theme, "sec_cta_label", ThemeManager.secCtaLabelColor));
        editor.putString("KEY_LINK_TEXT", ThemeManager.getThemeString(theme, "link_text", ThemeManager.linkTextColor));
        editor.putString("KEY_SEC_THEME", ThemeManager.getThemeString(theme, "sec_theme", ThemeManager.secThemeColor));
        editor.putString("KEY_SEC_THEME_LABEL", ThemeManager.getThemeString(theme, "sec_theme_label", ThemeManager.secThemeLabelColor));
        editor.putString("KEY_COUNTER_BGR", ThemeManager.getThemeString(theme, "counter_bgr", ThemeManager.counterBgrColor));
        editor.putString("KEY_COUNTER_TEXT", ThemeManager.getThemeString(theme, "counter_text", ThemeManager.counterTextColor));
        editor.putString("KEY_HIGHLIGHT_1", ThemeManager.getThemeString(theme, "highlight_1", ThemeManager.highlight1Color));
        editor.putString("KEY_HIGHLIGHT_2", ThemeManager.getThemeString(theme, "highlight_2", ThemeManager.highlight2Color));
        editor.putString("KEY_DUAL_TONE_ICON_COLOR", ThemeManager.getThemeString(theme, "dual_tone_icon_color", ThemeManager.dualToneIconColor));

        // Each call pairs two theme fields with their fallback values and preference keys.
        UiHelpers.putTwoResolvedStrings(
                theme, "status_icon_theme", ThemeManager.statusIconTheme,
                editor, "KEY_STATUS_ICON_THEME",
                theme, "name", "default",
                "KEY_NAME");

        UiHelpers.putTwoResolvedStrings(
                theme, "splash_app_name", "Milo",
                editor, "KEY_SPLASH_APP_NAME",
                theme, "splash_text_1", "Know your community",
                "KEY_SPLASH_TEXT_1");

        UiHelpers.putTwoResolvedStrings(
                theme, "splash_text_2", "Got free time?",
                editor, "KEY_SPLASH_TEXT_2",
                theme, "splash_text_3", "Shake your phone...",
                "KEY_SPLASH_TEXT_3");

        UiHelpers.putTwoResolvedStrings(
                theme, "splash_text_4", "Meet up!",
                editor, "KEY_SPLASH_TEXT_4",
                theme, "invite_icon", "",
                "KEY_INVITE_ICON");

        UiHelpers.putTwoResolvedStrings(
                theme, "splash_image_1", "",
                editor, "KEY_SPLASH_IMAGE_1",
                theme, "splash_image_2", "",
                "KEY_SPLASH_IMAGE_2");

        UiHelpers.putTwoResolvedStrings(
                theme, "splash_image_3", "",
                editor, "KEY_SPLASH_IMAGE_3",
                theme, "splash_image_4", "",
                "KEY_SPLASH_IMAGE_4");

        UiHelpers.putTwoResolvedStrings(
                theme, "app_icon", "",
                editor, "KEY_APP_ICON",
                theme, "image", "",
                "KEY_MAIN_IMAGE");

        // This value is stored under the raw name status_bar_bgr, without the KEY_ prefix, so
        // readers must use that exact string.
        editor.putString("status_bar_bgr", ThemeManager.getThemeString(theme, "status_bar_bgr", ThemeManager.statusBarBgrColor));
        // apply updates the in-memory preferences at once and writes to disk later. Getters that
        // read after clearCache therefore see the new values.
        editor.apply();

        ThemeManager.clearCache();

        EventBus.getDefault().post(new ThemeChangedEvent("THEME"));
        // listener may be null here.
        if (listener != null) listener.onThemeApplied();
    }
}
