/*
 * Returns the tapped GIF to the caller of the selection screen. It reads the URL of the item at
 * the holder's current adapter position, puts it in the result as "GIF_URL" with RESULT_OK and
 * finishes the activity.
 */
package app.zennonia;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

public final class GifClickListener implements View.OnClickListener {

    public final GifAdapter.GifViewHolder holder;
    public final GifAdapter.GifSelectedListener listener;

    @Override
    public final void onClick(View view) {
        GifAdapter.GifViewHolder gifHolder = holder;
        GifAdapter.GifSelectedListener selectedListener = listener;
        gifHolder.getAdapterPosition();
        // The position is read at click time, so it reflects pages inserted after binding.
        String url = gifHolder.adapter.items.get(gifHolder.getAdapterPosition()).getUrl();
        // Requires the listener to be a GifSelectionListener, which is where the activity comes
        // from.
        Activity activity = ((GifSelectionListener) selectedListener).activity;
        // hand the chosen GIF back to the caller
        Intent intent = new Intent();
        intent.putExtra("GIF_URL", url);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    public GifClickListener(GifAdapter.GifViewHolder holder, GifAdapter.GifSelectedListener listener) {
        this.holder = holder;
        this.listener = listener;
    }
}
