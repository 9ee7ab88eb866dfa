/*
 * Starts the same create flow as the stories screen's button, with code 123 and an empty post id,
 * using the header view's context to launch the screen.
 */
package app.account.ui;

import android.view.View;

import com.fenroza.app.features.account.CitizenJournalismListHeader;
import com.fenroza.app.features.posts.create.CreateCitizenNewsActivity;

/**
 * Opens the screen for creating a citizen journalism post.
 */
public final class CreateNewsHeaderClickListener implements View.OnClickListener {

    public final CitizenJournalismListHeader header;

    public CreateNewsHeaderClickListener(CitizenJournalismListHeader header) {
        this.header = header;
    }

    @Override
    public final void onClick(View v) {
        CreateCitizenNewsActivity.startActivity2(header.getContext(), 123, "");
    }

}
