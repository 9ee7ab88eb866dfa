/*
 * Backs an emoji grid: each cell inflates a view showing one Emojicon, and tapping a cell hands
 * that emoji to the adapter's listener.
 */
package app.common.keyboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;

import com.fenroza.app.custom.emoji.Emojicon;
import com.fenroza.app.custom.emoji.EmojiconTextView;
import com.fenroza.moschool.R;

import java.util.List;

public class EmojiAdapter extends ArrayAdapter<Emojicon> {
	public EmojiGridView.OnEmojiSelectedListener listener;
	/**
	 * A cell keeps the position it currently shows, so its click looks the emoji up at click time.
	 */
	public class EmojiItemView extends FrameLayout implements View.OnClickListener {
		public EmojiconTextView emojiText;
		public int position = 0;

		public EmojiItemView(Context context) {
			super(context);
			LayoutInflater inflater = LayoutInflater.from(context);
			View inflatedView = inflater.inflate(R.layout.emoji_item, this);
			this.emojiText = (EmojiconTextView) inflatedView.findViewById(R.id.emoji_icon);
			this.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			// listener must be set before any click; EmojiGridView sets it right after creating
			// the adapter.
			listener.onEmojiSelected(getItem(position));
		}
	}

	public EmojiAdapter(Context context, Emojicon[] data) {
		super(context, R.layout.emoji_item, data);
	}

	public EmojiAdapter(Context context, List<Emojicon> data) {
		super(context, R.layout.emoji_item, data);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		EmojiItemView itemView;
		// Recycled cells are reused as they are and only get a new position and text, which is why
		// position is a mutable field.
		if (convertView != null) {
			itemView = (EmojiItemView) convertView;
		} else {
			itemView = new EmojiItemView(this.getContext());
		}
		itemView.position = position;
		itemView.emojiText.setText(this.getItem(position).emoji);
		return itemView;
	}
}
