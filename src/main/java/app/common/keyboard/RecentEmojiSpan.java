/*
 * An image span that draws a drawable resource as a square of the given size and centers it
 * vertically against the surrounding text's line metrics.
 */
package app.common.keyboard;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

import java.lang.ref.WeakReference;

public class RecentEmojiSpan extends ImageSpan {
	public final int resourceId;
	public final int size;
	public final Context context;
	public Drawable drawable;
	public WeakReference<Drawable> cachedDrawable;

	public RecentEmojiSpan(Context context, int resourceId, int size) {
		super(context, resourceId);
		this.context = context;
		this.resourceId = resourceId;
		this.size = size;
	}

	@Override
	public Drawable getDrawable() {
		// Loaded once and kept; if loading throws, the error is printed and a later call tries
		// again while the field is still null.
		if (drawable == null) {
			try {
				drawable = context.getResources().getDrawable(resourceId);
				drawable.setBounds(0, 0, size, size);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return drawable;
	}

	@Override
	public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
		Drawable d = null;

		if (cachedDrawable != null) {
			d = cachedDrawable.get();
		}

		if (d == null) {
			d = getDrawable();
			cachedDrawable = new WeakReference<>(d);
		}

		Rect rect = d.getBounds();

		if (fm != null) {
			int pfm = rect.bottom;
			int pfd = fm.descent - fm.ascent;
			int descent = fm.descent;
			int centerPaddingForFontAsc = 0;
			// Example: a 60 px drawable on text with ascent -40 and descent 10 gives padding 10
			// and descent 5 + 10 = 15, so the line runs from -45 to 15; a drawable shorter than
			// the text gets descent 0 and sits on the baseline.
			if (pfm - pfd >= 0) {
				centerPaddingForFontAsc = (pfm - pfd);
			} else {
				descent = 0;
			}
			int centerPaddingForFont = centerPaddingForFontAsc / 2 + descent;
			fm.descent = centerPaddingForFont;
			fm.bottom = centerPaddingForFont;
			fm.ascent = -pfm + centerPaddingForFont;
			fm.top = -pfm + centerPaddingForFont;
		}
		return rect.right;
	}
}
