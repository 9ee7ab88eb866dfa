package app.common.keyboard;

import android.content.Context;
import android.widget.ArrayAdapter;

import com.fenroza.app.custom.emoji.Emojicon;

/**
 * The first page of the emoji keyboard: the recently picked emojis. Its adapter shows the shared
 * RecentEmojis list, so notifying it after a push shows the new order.
 */
public class RecentEmojiGridView extends EmojiGridView {
    public ArrayAdapter<Emojicon> adapter;

    public RecentEmojiGridView(final Context context, Emojicon[] data, EmojiClickListener listener, EmojiPopup owner) {
        super(context, data, listener, owner);
        EmojiAdapter recentAdapter = new EmojiAdapter(rootView.getContext(), RecentEmojis.getInstance(context));
        recentAdapter.listener = new OnEmojiSelectedListener() {
            @Override
            public void onEmojiSelected(Emojicon emojicon) {
                OnEmojiSelectedListener outerListener = RecentEmojiGridView.this.owner.emojiListener;
                if (outerListener != null) {
                    outerListener.onEmojiSelected(emojicon);
                }
                if (clickCallback != null) {
                    clickCallback.onEmojiClicked(rootView.getContext(), emojicon);
                }
            }
        };
        adapter = recentAdapter;
        gridView.setAdapter(recentAdapter);
    }
}
