/*
 * Click listener that tells single taps from double taps by counting clicks within a 200 ms delay,
 * then calls back into the target. The target must be a MeetupChatItemCardView, or the casts
 * throw.
 */
package app.features.meetups.click;

import android.os.Handler;
import android.view.View;

import com.fenroza.app.features.meetups.chat.MeetupChatItemCardView;

public class DoubleTapListener implements View.OnClickListener {
    public final Handler handler = new Handler();
    public long delayMs;
    public int clickCount;
    public boolean clicking = false;
    public final ClickTarget target;

    public DoubleTapListener(ClickTarget target) {
        this.delayMs = 200L;
        this.target = target;
        this.delayMs = 200L;
    }

    @Override
    public void onClick(final View view) {

        if (!this.clicking) {
            this.clicking = true;
            // Because clicking is reset right after posting, each click posts its own delayed
            // check. With two quick taps, the first check sees 2, likes the item and resets the
            // count; the second check then sees 0 and does nothing.
            clickCount++;
            this.handler.postDelayed(new Runnable() {
                @Override
                public final void run() {
                    // if there is more than 1 click, its a double tap
                    if (clickCount >= 2) {
                        ((MeetupChatItemCardView) target).likeItem(((MeetupChatItemCardView) target).item);
                    }

                    // if there is one click, call the single click callback
                    if (clickCount == 1) {
                        ((MeetupChatItemCardView) target).toggleSelection(((MeetupChatItemCardView) target).currentItem, view, ((MeetupChatItemCardView) target).position, "click");
                    }

                    // reset
                    clickCount = 0;
                }
            }, this.delayMs);
            this.clicking = false;
        }
    }
}
