/*
 * Binds each of PhotoPreviewFragment's view fields to its view in the inflated fragment layout
 * through ButterKnife's Utils. findRequiredView fails with an error naming the field when an id is
 * absent from the layout, and castView fails when the view has another type. The fragment calls
 * ButterKnife.bind in onCreateView, so the fields are set before onViewCreated uses them.
 */
package com.fenroza.app.features.userprofile;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.chrisbanes.photoview.PhotoView;
import com.fenroza.app.custom.widgets.CircularImageView;
import com.fenroza.app.custom.widgets.FenrozaLoaderView;
import com.fenroza.app.custom.widgets.progressbar.storiesprogressview.StoriesProgressView;
import com.fenroza.moschool.R;

public class PhotoPreviewFragment_ViewBinding implements Unbinder {
    public PhotoPreviewFragment_ViewBinding(PhotoPreviewFragment target, View source) {

        target.previewPhoto = Utils.castView(Utils.findRequiredView(source, R.id.user_image, "field 'previewPhoto'"), R.id.user_image, "field 'previewPhoto'", PhotoView.class);
        target.fenrozaLoaderView = Utils.castView(Utils.findRequiredView(source, R.id.update_status_loader, "field 'fenrozaLoaderView'"), R.id.update_status_loader, "field 'fenrozaLoaderView'", FenrozaLoaderView.class);
        target.likeIcon = Utils.castView(Utils.findRequiredView(source, R.id.like_icon, "field 'likeIcon'"), R.id.like_icon, "field 'likeIcon'", ImageView.class);
        // The like_text view is looked up and cast like the others, so the layout must contain it
        // as a TextView. The result is kept only in a local variable and not stored on the
        // fragment.
        TextView likeText = Utils.castView(Utils.findRequiredView(source, R.id.like_text, "field 'likeText'"), R.id.like_text, "field 'likeText'", TextView.class);
        target.likeCount = Utils.castView(Utils.findRequiredView(source, R.id.num_likes, "field 'likeCount'"), R.id.num_likes, "field 'likeCount'", TextView.class);
        target.instagramShare = Utils.castView(Utils.findRequiredView(source, R.id.instagram_share, "field 'instagramShare'"), R.id.instagram_share, "field 'instagramShare'", ImageView.class);
        target.whatsappShare = Utils.castView(Utils.findRequiredView(source, R.id.whatsapp_share, "field 'whatsappShare'"), R.id.whatsapp_share, "field 'whatsappShare'", ImageView.class);
        target.downloadIcon = Utils.castView(Utils.findRequiredView(source, R.id.download_icon, "field 'downloadIcon'"), R.id.download_icon, "field 'downloadIcon'", ImageView.class);
        target.shareIcon = Utils.castView(Utils.findRequiredView(source, R.id.share_icon, "field 'shareIcon'"), R.id.share_icon, "field 'shareIcon'", ImageView.class);
        target.deletePost = Utils.castView(Utils.findRequiredView(source, R.id.delete_post, "field 'deletePost'"), R.id.delete_post, "field 'deletePost'", ImageView.class);
        target.backButton = Utils.castView(Utils.findRequiredView(source, R.id.back_button, "field 'backButton'"), R.id.back_button, "field 'backButton'", ImageView.class);
        // The fragment reads progressBars through this reference in onDestroyView, pauseStories
        // and resumeStories, so it must resolve to the StoriesProgressView.
        target.storiesProgressView = Utils.castView(Utils.findRequiredView(source, R.id.stories_progress_view, "field 'storiesProgressView'"), R.id.stories_progress_view, "field 'storiesProgressView'", StoriesProgressView.class);
        target.imageCaption = Utils.castView(Utils.findRequiredView(source, R.id.image_caption, "field 'imageCaption'"), R.id.image_caption, "field 'imageCaption'", TextView.class);
        target.opImage = Utils.castView(Utils.findRequiredView(source, R.id.story_user_dp, "field 'opImage'"), R.id.story_user_dp, "field 'opImage'", CircularImageView.class);
        target.opName = Utils.castView(Utils.findRequiredView(source, R.id.story_user_name, "field 'opName'"), R.id.story_user_name, "field 'opName'", TextView.class);
        target.opInfo = Utils.castView(Utils.findRequiredView(source, R.id.meetup_name, "field 'opInfo'"), R.id.meetup_name, "field 'opInfo'", TextView.class);
        target.groupUserDetails = Utils.castView(Utils.findRequiredView(source, R.id.user_details, "field 'groupUserDetails'"), R.id.user_details, "field 'groupUserDetails'", Group.class);
    }

    /**
     * Clears nothing, so the fragment's view fields still point to the old views after unbinding.
     */
    @Override
    public void unbind() {
    }

}
