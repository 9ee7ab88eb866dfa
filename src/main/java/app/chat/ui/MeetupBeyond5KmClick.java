package app.chat.ui;

import android.view.View;

import app.util.AppUtils;
import com.fenroza.app.features.tabscreen.MeetupTabScreen;

import java.util.Objects;

public final class MeetupBeyond5KmClick implements View.OnClickListener {
    public final MeetupTabScreen screen;

    public MeetupBeyond5KmClick(MeetupTabScreen meetupTabScreen) {
        this.screen = meetupTabScreen;
    }

    @Override
    public final void onClick(View view) {
        Objects.requireNonNull(screen);
        AppUtils.logEvent("Clicked on Meetup Found Beyond 5KMs");
        // Hides the button, moves the held-back far items into the feed, then resets paging state so the next load
        // comes from the network with no separator.
        screen.emptyFeedBeyond5KmsButton.setVisibility(View.GONE);
        screen.feedAdapter.removeBeyondRangeItems();
        screen.setLoadingVisible(true);
        screen.updateEmptyState();
        screen.separatorItem = null;
        screen.allItemsLoaded = false;
        screen.fromNetwork = true;
    }
}
