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
 * Writes the subset of the theme used at start-up and marks the minimal theme as stored, so
 * loadTheme skips later requests. It then clears the color caches. A non-passing status writes
 * nothing and leaves the flag unchanged.
 */
public final class MinimalThemeCallback extends ResponseCallback {
    public final ThemeManager.ThemeListener listener;

    public MinimalThemeCallback(ThemeManager.ThemeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(Object data, Response response) {
        JsonElement apiResponse = (JsonElement) data;
        if (!ServiceManager.isStatusPass(apiResponse, response)) return;

        JsonObject json = apiResponse.getAsJsonObject();
        JsonObject theme = json.getAsJsonObject("theme");
        SharedPreferences.Editor editor = ThemeManager.preferences.edit();

        editor.putString("KEY_MAIN_THEME", ThemeManager.getThemeString(theme, "main_theme", ThemeManager.mainThemeColor));
        UiHelpers.putTwoResolvedStrings(
                theme, "main_icon_color", ThemeManager.mainIconColor,
                editor, "KEY_MAIN_ICON_COLOR",
                theme, "app_icon", "",
                "KEY_APP_ICON");

        UiHelpers.putTwoResolvedStrings(
                theme, "image", "",
                editor, "KEY_MAIN_IMAGE",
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
                theme, "splash_image_1", "",
                "KEY_SPLASH_IMAGE_1");

        UiHelpers.putTwoResolvedStrings(
                theme, "invite_icon", "",
                editor, "KEY_INVITE_ICON",
                theme, "splash_image_1", "",
                "KEY_SPLASH_IMAGE_1");

        UiHelpers.putTwoResolvedStrings(
                theme, "splash_image_2", "",
                editor, "KEY_SPLASH_IMAGE_2",
                theme, "splash_image_3", "",
                "KEY_SPLASH_IMAGE_3");

        // registered_brand_name is stored under its own name, without a KEY_ prefix.
        UiHelpers.putTwoResolvedStrings(
                theme, "splash_image_4", "",
                editor, "KEY_SPLASH_IMAGE_4",
                theme, "registered_brand_name", "",
                "registered_brand_name");

        editor.putString("KEY_STATUS_ICON_THEME", ThemeManager.getThemeString(theme, "status_icon_theme", ThemeManager.statusIconTheme));
        editor.putString("status_bar_bgr", ThemeManager.getThemeString(theme, "status_bar_bgr", ThemeManager.statusBarBgrColor));
        // The flag goes through its own synchronous commit, independent of this editor's later
        // apply.
        ThemeManager.setMinimalThemeUpdated(true);
        editor.apply();

        ThemeManager.clearCache();

        EventBus.getDefault().post(new ThemeChangedEvent("THEME"));
        // listener may be null here, unlike on loadTheme's flag path.
        if (listener != null) listener.onThemeApplied();
    }
}
