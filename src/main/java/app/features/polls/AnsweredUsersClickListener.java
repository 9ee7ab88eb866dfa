/*
 * Opens the list of users who answered a poll. A click reads the poll's "unique_url" from the
 * card's question JSON and starts ListUserAnsweredPollActivity from the card's context, passing it
 * as the "pollUrl" extra.
 */
package app.features.polls;

import android.content.Intent;
import android.view.View;

import com.fenroza.app.features.polls.ListUserAnsweredPollActivity;
import com.fenroza.app.features.polls.PollsCardView;

public class AnsweredUsersClickListener implements View.OnClickListener{
    public final PollsCardView pollView;


        public AnsweredUsersClickListener(PollsCardView view) {
            this.pollView = view;
        }

        @Override
        public void onClick(View view) {
            String pollUrl = pollView.question.getAsJsonPrimitive("unique_url").getAsString();
            Intent intent = new Intent(pollView.context, ListUserAnsweredPollActivity.class);
            intent.putExtra("pollUrl", pollUrl);
            pollView.context.startActivity(intent);
        }
}
