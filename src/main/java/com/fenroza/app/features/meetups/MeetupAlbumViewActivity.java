/*
 * Shows the photo album of one meetup as two stacked views inside fragment_container and returns
 * the photo list to the caller when it closes. The photos come either from the album and
 * total_photos extras or from a paged album request, which can look for the photo named by
 * KEY_IMAGE_ID. The photos list, page, currentPosition and totalPhotos fields are shared between
 * onCreate, the album request callback, the popup menu for the current photo and finishWithResult.
 * finishWithResult hands the accumulated list back under the album key. The toggle control
 * switches which of the two views is in front.
 */
package com.fenroza.app.features.meetups;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;

import app.album.AlbumGridView;
import app.album.AlbumSlideView;
import app.common.api.ResponseCallback;
import app.common.listeners.BaseLocationActivity;
import app.meetups.callbacks.MeetupAlbumLoadCallback;
import app.meetups.callbacks.MeetupAlbumNoopCallback;
import app.meetups.callbacks.MeetupAlbumPageAdapter;
import app.meetups.callbacks.MeetupAlbumPhotoMenuDismissListener;
import app.meetups.callbacks.MeetupAlbumPhotoMenuListener;
import app.meetups.callbacks.MeetupAlbumSelectionCallback;
import app.util.SessionPrefs;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.datamodel.EventAlbumPhoto;
import com.fenroza.app.datamodel.User;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Response;

public class MeetupAlbumViewActivity extends BaseLocationActivity implements View.OnClickListener {
  public JsonObject meetupJson;
  public String meetupId;
  public String imageId;
  public static final int INITIAL_INDEX = 0;
  public int totalPhotos;
  public int currentPosition;
  public ImageView toggleButton;
  public TextView photoCountText;
  /**
   * Last album page fetched. It is set to 1 when the list came in through extras, so a further
   * load would ask for page 2.
   */
  public int page = 0;
  public ArrayList<EventAlbumPhoto> photos = new ArrayList<>();
  public View placeholderView;
  public FrameLayout fragmentContainer;
  public AlbumGridView photoPagerView;
  public AlbumSlideView thumbnailGridView;
  public User currentUser;

  @Override public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The layout is set before the extras check, so an intent without extras still inflates it
    // before finishing.
    setContentView(R.layout.activity_album_view);

    Bundle extras = getIntent().getExtras();
    if (extras == null) {
      finish();
      return;
    }
    getWindow().setBackgroundDrawable(null);

    photoCountText = findViewById(R.id.photo_count);
    meetupId = extras.getString("KEY_MEETUP_ID");
    findViewById(R.id.progress_bar).setVisibility(View.VISIBLE);
    // The meetup itself is requested in every mode, apart from the album photos, and its response
    // is handled by MeetupAlbumLoadCallback.
    ServiceManager.fenrozaServices.getSingleMeetup(meetupId).enqueue(new MeetupAlbumLoadCallback(this));
    // With KEY_IMAGE_ID the first page is fetched, and the position moves to that image once it
    // turns up in a response.
    if (extras.containsKey("KEY_IMAGE_ID")) {
      imageId = extras.getString("KEY_IMAGE_ID");
      currentPosition = INITIAL_INDEX;
      loadAlbumPage();
    } else if (extras.containsKey("album")){
      photos = extras.getParcelableArrayList("album");
      page = 1;
      totalPhotos = extras.getInt("total_photos");
      currentPosition = extras.getInt("position", INITIAL_INDEX);
      // No photo request is made in this branch, and the count text is filled from total_photos at
      // once.
      photoCountText.setText(totalPhotos + " photos");
    } else  {
      currentPosition = INITIAL_INDEX;
      loadAlbumPage();
    }
    // The album request above is only enqueued. Its success handler uses thumbnailGridView and
    // photoPagerView, which are created here.
    fragmentContainer = findViewById(R.id.fragment_container);
    photoPagerView = new MeetupAlbumSelectionCallback(this, this, photos);
    thumbnailGridView = new MeetupAlbumPageAdapter(this, this, photos, currentPosition);
    fragmentContainer.addView(photoPagerView);
    // thumbnailGridView is added last, so it starts in front of photoPagerView.
    fragmentContainer.addView(thumbnailGridView);
  }
  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.toggle:
        toggleGridView();
        break;
      case R.id.footer_back_button:
        finishWithResult();
        break;
      case R.id.bottom_dots:
        // The photo menu is not offered while the toggle is selected.
        if (toggleButton.isSelected()) {
          break;
        }
        // The menu acts on the photo at currentPosition in the shared list.
        EventAlbumPhoto photo = photos.get(currentPosition);
        ContextThemeWrapper wrapper = new ContextThemeWrapper(this, R.style.MenuStyle);
        PopupMenu menu = new PopupMenu(wrapper, v);
        menu.inflate(R.menu.menu_album);

        Menu menuItems = menu.getMenu();
        ImageView dots = findViewById(R.id.bottom_dots);
        // The dots turn pink while the menu is open, and the dismiss listener receives the same
        // ImageView.
        dots.setImageResource(R.drawable.dots_pink);

        MenuItem deletePhoto = menuItems.findItem(R.id.remove);
        menuItems.findItem(R.id.report);
        deletePhoto.setVisible(false);
        // Remove is shown only when the current session user matches currentUser's id or the
        // uploader of the photo.
        if (SessionPrefs.isCurrentUserId(currentUser.id) ||
            SessionPrefs.isCurrentUserId(photo.uploadedBy.id)) {
          deletePhoto.setVisible(true);
        }
        menu.setOnMenuItemClickListener(new MeetupAlbumPhotoMenuListener(this, photo));
        menu.setOnDismissListener(new MeetupAlbumPhotoMenuDismissListener(this, dots));
        menu.show();
        break;
    }
  }

  /**
   * Back also goes through finishWithResult, so the caller gets the list back, including photos
   * loaded on this screen.
   */
  @Override public void onBackPressed() {
    finishWithResult();
  }

  public final void finishWithResult() {
    Intent result = new Intent();
    // Uses the same album key that onCreate reads, so the result can be passed back in unchanged.
    result.putParcelableArrayListExtra("album", photos);
    setResult(Activity.RESULT_OK, result);
    finish();
  }

  public final void loadAlbumPage() {
    // The page number advances before the request and steps back if the request fails.
    page++;
    ServiceManager.fenrozaServices.getMeetupAlbum(meetupId, page).enqueue(new ResponseCallback() {
      @Override public void handleSuccess(Object data, Response response) {
        JsonElement result= ((JsonElement) data);
        if (ServiceManager.isStatusPass(result, response)) {
          JsonArray images = result.getAsJsonObject().get("images").getAsJsonArray();
          // A matching image id overrides the position with its index within the accumulated
          // photos list, counting photos already loaded from earlier pages.
          int position = currentPosition;
          if (images.size() > 0) {
            for (int i = 0; i < images.size(); i++) {
              JsonObject json = (JsonObject) images.get(i);
              EventAlbumPhoto photo = new EventAlbumPhoto(json);
              // Example: with 20 photos already held, a match at i = 3 gets position 23, because
              // three photos of this page were added before it.
              if (imageId != null && photo.id.equals(imageId)) {
                position = photos == null ? i : photos.size();
              }
              if (photos == null) {
                photos = new ArrayList<>();
              }
              photos.add(photo);
            }

            thumbnailGridView.setPhotos(photos, position);
            photoPagerView.setAlbum(photos);
          }
          // The total and the count text are updated even when the page has no images.
          totalPhotos = result.getAsJsonObject().getAsJsonPrimitive("total").getAsInt();
          photoCountText.setText(totalPhotos + " photos");
        }
        // The progress bar is hidden whether or not the status check passed.
        findViewById(R.id.progress_bar).setVisibility(View.GONE);
      }
      @Override public void onFailure(Call call, Throwable t) {
        page--;
        findViewById(R.id.progress_bar).setVisibility(View.GONE);
      }
    });
  }

  public final void reportPhoto(String photoId) {
    // The toast appears when the report is sent, not when the server answers.
    FenrozaApp.showToast(getApplicationContext(),"Reported Photo");
    ServiceManager.fenrozaServices.reportMeetupPhoto(photoId).enqueue(new MeetupAlbumNoopCallback(this));
  }


  public final void toggleGridView() {
    boolean selected = !toggleButton.isSelected();
    toggleButton.setImageResource(selected ? R.drawable.grid_icon_pink : R.drawable.grid_icon_white);
    toggleButton.setSelected(selected);
    // When selected, photoPagerView comes to the front; otherwise thumbnailGridView does.
    fragmentContainer.bringChildToFront(selected ? photoPagerView : thumbnailGridView);
  }
}
