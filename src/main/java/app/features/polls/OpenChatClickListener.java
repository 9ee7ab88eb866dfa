/*
 * Done-button handler set by UserTopicMatchCallback. It opens ChatActivity with the viewed user's
 * id as "argUserID", then finishes UserTopicPollsActivity so back navigation skips that screen.
 */
package app.features.polls;

import android.content.Intent;
import android.view.View;

import com.fenroza.app.features.chat.ChatActivity;

public class OpenChatClickListener implements View.OnClickListener{

    public final UserTopicMatchCallback callback;

    public OpenChatClickListener(UserTopicMatchCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onClick(View view) {
        final Intent intent = new Intent(callback.activity.getBaseContext(), ChatActivity.class);
        intent.putExtra("argUserID", callback.activity.userId);
        callback.activity.startActivity(intent);
        callback.activity.finish();
    }
}
