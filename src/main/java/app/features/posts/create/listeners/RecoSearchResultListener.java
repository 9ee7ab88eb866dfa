/*
 * Removes a tapped media item from the recommendation post and redraws the remaining items. The
 * number of remaining slots and whether a video is left then decide which media controls show.
 */
package app.features.posts.create.listeners;

import android.view.View;

import app.media.model.MediaItem;

import com.fenroza.app.features.mcp.SelectedSearchResultView.ItemActionListener;
import com.fenroza.app.features.posts.create.CreatePostRecoActivity;
import com.fenroza.moschool.R;

import java.util.List;

public class RecoSearchResultListener implements ItemActionListener
{
    public final CreatePostRecoActivity activity;

    public RecoSearchResultListener(CreatePostRecoActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onRemoveClicked(int position)
    {
        activity.mediaSelection.removeMedia(position);
        List<MediaItem> selectedMediaList = activity.mediaSelection.getAllMedia();
        activity.selectedResultView.setMediaItems(selectedMediaList, this,true);
        // The video button is hidden while any video is selected and shown again once none
        // remains, unless no slots are left.
        if (activity.mediaSelection.getRemainingSlots() == 0)
        {
            activity.mediaButtonsContainer.setVisibility(View.GONE);
        }

        else if (activity.mediaSelection.hasVideos())
            activity.findViewById(R.id.video_upload_button).setVisibility(View.GONE);

        else
        {
            activity.mediaButtonsContainer.setVisibility(View.VISIBLE);
            activity.findViewById(R.id.video_upload_button).setVisibility(View.VISIBLE);
        }

        if (activity.mediaSelection.getRemainingSlots() == 0)
        {
            activity.mediaButtonsContainer.setVisibility(View.GONE);
        }

        else if (selectedMediaList.size() == 0)
        {
            activity.selectedResultView.setVisibility(View.GONE);
        }

        // This last chain decides the buttons container in the end: visible when no media is left,
        // hidden when no slots remain, visible otherwise; for example, with two items left and one
        // slot free it is shown.
        if (selectedMediaList.size() == 0)
        {
            activity.mediaButtonsContainer.setVisibility(View.VISIBLE);
        }

        else if (activity.mediaSelection.getRemainingSlots() == 0)
        {
            activity.mediaButtonsContainer.setVisibility(View.GONE);
        }

        else if (activity.mediaSelection.getRemainingSlots() == 0)
        {
            activity.mediaButtonsContainer.setVisibility(View.GONE);
        }
        else
        {
            activity.mediaButtonsContainer.setVisibility(View.VISIBLE);
        }
    }
}
