package app.common.keyboard;

import android.content.Context;
import android.text.TextUtils;

import com.fenroza.app.custom.emoji.Emojicon;

import java.util.ArrayList;

/**
 * The emojis picked last, newest first, at most 40. Loaded once from the "recent_emojis"
 * preference that EmojiPopup writes on dismiss ('~' between emojis).
 */
public class RecentEmojis extends ArrayList<Emojicon> {
    public static final int MAX = 40;
    public static RecentEmojis instance;
    public final Context context;

    public RecentEmojis(Context context) {
        this.context = context;
        String saved = context.getSharedPreferences("emojicon", Context.MODE_PRIVATE).getString("recent_emojis", "");
        if (!TextUtils.isEmpty(saved)) {
            for (String emoji : saved.split("~")) {
                if (!emoji.isEmpty() && size() < MAX) {
                    add(new Emojicon(emoji));
                }
            }
        }
    }

    public static synchronized RecentEmojis getInstance(Context context) {
        if (instance == null) {
            instance = new RecentEmojis(context.getApplicationContext());
        }
        return instance;
    }

    /** Puts the emoji first, removing its older place and the oldest emoji past the maximum. */
    public void push(Emojicon emoji) {
        remove(emoji);
        add(0, emoji);
        while (size() > MAX) {
            remove(size() - 1);
        }
    }
}
