/*
 * Runnable that sets a view's minimum height to the activity_vertical_margin dimension, converted
 * to whole pixels by getDimensionPixelSize using the activity's resources at run time.
 */
package app.chat.listeners;

import android.view.View;

import com.fenroza.app.features.chat.ChatActivity;
import com.fenroza.moschool.R;

public class SetMinimumHeight implements Runnable {
    public final ChatActivity activity;
    public final View view;

    public SetMinimumHeight(ChatActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void run() {
        view.setMinimumHeight(activity.getResources().getDimensionPixelSize(R.dimen.activity_vertical_margin));
    }
}
