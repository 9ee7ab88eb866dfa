/*
 * Shows one profile picture as a square tile, driven by a JSON record passed to bindProfilePic.
 * Binding stores the record's id, source flags and URL, then loads the image behind a spinner.
 * When the load finishes, whether it succeeds or fails, the tile shows a source badge, a default
 * checkbox and a remove or refresh control that depends on the source. Tap handlers cast the
 * listener to EditProfilePicActivity.EditProfilePicListener and act on its activity: removing a
 * photo, replacing a mandatory one, making this picture the default, or requesting a fresh
 * Facebook picture. reset returns the tile to its empty add-new state.
 */
package com.fenroza.app.features.account;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.account.ui.FacebookPicCallback;
import app.account.ui.ProfilePicSaveCallback;
import app.util.AppUtils;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.custom.widgets.FenrozaLoaderView;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;
import com.google.gson.JsonObject;

public class AddProfilePicView extends FrameLayout{

    public boolean isFacebookPic;
    public boolean isInstaPic;
    public boolean isGooglePic;
    public boolean isDefault;
    public String profileId;
    public String profilePictureUrl;
    public ImageView checkbox;
    public FenrozaLoaderView loaderView;
    public ImageView removeButton;
    public ImageView refreshFbButton;
    public ImageView pictureView;
    public ProfilePicListener listener;
    /**
     * When false, the remove button and the picture tap never drop or unset this picture; they
     * show a toast, and the remove button also opens the image picker for a replacement.
     */
    public boolean removable = true;
    public View contentView;

    /**
     * All three controls start hidden and appear only after a bound image finishes loading.
     */
    public AddProfilePicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        contentView = LayoutInflater.from(context).inflate(R.layout.profile_pic_view, this);
        loaderView =findViewById(R.id.fenroza_loader_phonenumber_submit);
        pictureView = findViewById(R.id.picture);
        checkbox = findViewById(R.id.checkbox);
        checkbox.setVisibility(GONE);
        removeButton = findViewById(R.id.imageview_remove_picture);
        removeButton.setVisibility(GONE);
        refreshFbButton = findViewById(R.id.imageview_refresh_fb_picture);
        refreshFbButton.setVisibility(GONE);
    }

    /**
     * Every listed key must be present: JsonObject.get returns null for a missing key, and
     * getAsString or getAsBoolean on that null throws NullPointerException. The click handlers are
     * registered again on each call and replace earlier ones.
     */
    public void bindProfilePic(JsonObject profilePic) {
        profileId = profilePic.get("id").getAsString();
        isFacebookPic = profilePic.get("is_facebook_dp").getAsBoolean();
        isInstaPic = profilePic.get("is_insta_dp").getAsBoolean();
        isGooglePic = profilePic.get("is_google_dp").getAsBoolean();
        isDefault = profilePic.get("is_default").getAsBoolean();
        profilePictureUrl = profilePic.get("profile_picture_large").getAsString();
        // The loader is hidden once the load finishes, whether it succeeds or fails.
        loaderView.setVisibility(VISIBLE);
        findViewById(R.id.action_add_new).setVisibility(GONE);
        pictureView.setVisibility(VISIBLE);
        AppUtils.loadImageWithListener(pictureView, profilePictureUrl, new RequestListener<Bitmap>() {

            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
                // Failure reuses the success path with a null bitmap, so the loader is hidden and
                // the controls shown even if no image arrived; returning false leaves Glide's own
                // failure handling in place.
                onResourceReady(null, model, target, null, isFirstResource);
                return false;
            }

            @Override
            public boolean onResourceReady(Bitmap resource, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
                loaderView.setVisibility(GONE);
                // The badge is hidden first and shown only for a known source; a Facebook picture
                // keeps the layout's own badge drawable.
                ImageView fbIcon = findViewById(R.id.fb_icon);
                fbIcon.setVisibility(GONE);
                if (isInstaPic) {
                    fbIcon.setVisibility(VISIBLE);
                    fbIcon.setImageResource(R.drawable.settings_page_logoutbar_icon_insta);
                } else if (isGooglePic){
                    fbIcon.setVisibility(VISIBLE);
                    fbIcon.setImageResource(R.drawable.settings_page_logoutbar_icon_google);
                } else if (isFacebookPic) {
                    fbIcon.setVisibility(VISIBLE);
                }
                checkbox.setImageResource(isDefault ? R.drawable.checkbox_selected : R.drawable.checkbox_unselected);
                checkbox.setVisibility(VISIBLE);
                // Facebook pictures get a refresh control instead of remove, Instagram and Google
                // pictures get neither, and any other picture can be removed.
                if(isFacebookPic){
                    removeButton.setVisibility(GONE);
                    refreshFbButton.setVisibility(VISIBLE);
                }else if(isInstaPic){
                    removeButton.setVisibility(GONE);
                    refreshFbButton.setVisibility(GONE);
                }else if(isGooglePic){
                    removeButton.setVisibility(GONE);
                    refreshFbButton.setVisibility(GONE);
                } else {
                    removeButton.setVisibility(VISIBLE);
                    refreshFbButton.setVisibility(GONE);
                }

                return false;
            }

        });
        removeButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
              if(removable){
                  // Even if the remove button were visible, a Facebook picture is never removed
                  // here.
                  if (listener == null || profileId == null || isFacebookPic) {
                      return;
                  }
                  // The cast throws ClassCastException for any other ProfilePicListener
                  // implementation; the tile then switches to its add-new state without waiting
                  // for the removal result.
                  EditProfilePicActivity.removePhoto(((EditProfilePicActivity.EditProfilePicListener)listener).activity, profileId);
                  removeButton.setVisibility(GONE);
                  checkbox.setVisibility(GONE);
                  pictureView.setVisibility(GONE);
                  findViewById(R.id.action_add_new).setVisibility(VISIBLE);
              }else {
                  if (listener == null || profileId == null ) {
                      return;
                  }
                  // The picture can't be removed, so it gets replaced by a newly picked one
                  EditProfilePicActivity activity = ((EditProfilePicActivity.EditProfilePicListener)listener).activity;
                  FenrozaApp.showToast(activity, "At least one profile picture needed");
                  activity.selectedPictureId = profileId;
                  AppUtils.openImagePicker(activity);
              }
            }
        });
        pictureView.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener == null || profileId == null) {
                    return;
                }
                // Tapping a non-default removable picture makes it the default: every entry in the
                // activity's list gets is_default true only when its id matches, so for ids a, b,
                // c with b tapped only b ends up true. The views are redrawn and the server call
                // is queued without waiting for it.
                if(!isDefault && removable) {
                    EditProfilePicActivity activity = ((EditProfilePicActivity.EditProfilePicListener)listener).activity;
                    for(int i =0; i < activity.profilePics.size(); i ++){
                        JsonObject pic = (JsonObject) activity.profilePics.get(i);
                        if(pic.get("id").getAsString().equals(profileId)) {
                            pic.addProperty("is_default", true);
                        } else {
                            pic.addProperty("is_default", false);
                        }
                    }
                    activity.refreshPicViews();
                    FenrozaApp.showToast(activity.getApplicationContext(), "Profile picture updated!");

                    ServiceManager.fenrozaServices.setDefaultProfilePic(profileId).enqueue(new ProfilePicSaveCallback(activity));
                } else if(!removable) {
                    FenrozaApp.showToast(getContext(), "Profile picture is mandatory.");
                    return;
                }
                isDefault = true;
                checkbox.setImageResource(isDefault ? R.drawable.checkbox_selected : R.drawable.checkbox_unselected);
            }
        });
        refreshFbButton.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only Facebook pictures act on this tap; for any other picture it does nothing.
                if (listener == null) {
                    return;
                }
                if(isFacebookPic){
                    EditProfilePicActivity activity = ((EditProfilePicActivity.EditProfilePicListener) listener).activity;
                    activity.refreshPicViews();
                    ServiceManager.fenrozaServices.updateFBProfilePic().enqueue(new FacebookPicCallback(activity));
                    // Clearing the image and showing the loader mark the tile as busy, and the
                    // refresh button stays hidden until the tile is bound again.
                    pictureView.setImageResource(R.color.transparent);
                    refreshFbButton.setVisibility(GONE);
                    showLoader();
                }
            }
        });
        // The tile stays disabled after binding and becomes enabled only through reset.
        setEnabled(false);
    }

    public void setListener(ProfilePicListener listener) {
        this.listener = listener;
    }

    public void showLoader(){
        findViewById(R.id.action_add_new).setVisibility(GONE);
        loaderView.setVisibility(VISIBLE);
    }

    /**
     * Only the id and the Facebook and default flags are cleared; isInstaPic, isGooglePic, the URL
     * and the refresh button keep their values until the next bind.
     */
    public void reset() {
        profileId = null;
        isFacebookPic = false;
        isDefault = false;
        pictureView.setImageResource(R.color.transparent);
        checkbox.setVisibility(GONE);
        removeButton.setVisibility(GONE);
        findViewById(R.id.action_add_new).setVisibility(VISIBLE);
        setEnabled(true);
    }

    // Square view: the width spec is used for both dimensions
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Passing the width spec as the height spec makes the children measure against a square.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        int desiredWidth = MeasureSpec.getSize(widthMeasureSpec);
        // The layout params must be MarginLayoutParams, or this cast throws ClassCastException.
        int margins = ((MarginLayoutParams) getLayoutParams()).leftMargin + ((MarginLayoutParams) getLayoutParams()).rightMargin;
        // Under AT_MOST, padding and horizontal margins are added to the offered width; for
        // example, a 300px limit with 8px padding and 4px margin on each side gives a 324px
        // square.
        if (mode == MeasureSpec.AT_MOST) {
            desiredWidth += getPaddingLeft() + margins + getPaddingRight();
        }
        setMeasuredDimension(desiredWidth, desiredWidth);
    }

    public void setRemovable(boolean removable) {
        this.removable = removable;
    }

    /**
     * A marker with no methods; the handlers above use it only after casting it to
     * EditProfilePicActivity.EditProfilePicListener.
     */
    public interface ProfilePicListener {
    }
}
