/*
 * Lets the user manage up to four profile pictures shown in fixed tiles. onCreate disables the
 * tiles and requests the user's pictures through EditProfilePicCallback, and refreshPicViews maps
 * profilePics, in order, onto the tiles. Adding a picture goes from the chooser to
 * onActivityResult with code 71, then to the cropper locked to a 1:1 ratio, then back with code
 * 73, where the image is encoded to base64 and uploaded while a loader shows on the tile it will
 * fill. removePhoto updates the local list before calling the server, and clearProfilePictures
 * resets the cached picture to the default entry.
 */
package com.fenroza.app.features.account;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import app.common.listeners.BaseLocationActivity;
import app.account.ui.EditProfilePicCallback;
import app.account.ui.ProfilePicResetCallback;
import app.account.ui.ProfilePicUploadCallback;
import app.util.AppUtils;
import app.util.SessionPrefs;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.common.activity.ImageCropperActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

import androidx.core.content.res.ResourcesCompat;

public class EditProfilePicActivity extends BaseLocationActivity implements View.OnClickListener {
    public static final int NO_RESULT = 0;
    /**
     * The pictures as JSON objects, read here for "id", "is_default" and "profile_picture". Index
     * 0 fills profilePic1, index 1 fills profilePic2, and so on. The array starts empty.
     */
    public JsonArray profilePics;
    /**
     * When non-null, an upload shows its loader on profilePic1 instead of on the next free tile.
     */
    public String selectedPictureId;
    public AddProfilePicView profilePic1;
    public AddProfilePicView profilePic2;
    public AddProfilePicView profilePic3;
    public AddProfilePicView profilePic4;

    public EditProfilePicActivity() {
        super();
        this.profilePics = new JsonArray();
        this.selectedPictureId = null;
    }

    /**
     * Drops matching entries from the local list, redraws the tiles and shows the toast at once,
     * and only then asks the server to remove the picture. The UI does not wait for the reply,
     * which goes to ProfilePicResetCallback.
     */
    public static void removePhoto(final EditProfilePicActivity activity, final String id) {
        int i;
        for (i = 0; i < activity.profilePics.size(); ++i) {
            if (((JsonObject) activity.profilePics.get(i)).getAsJsonPrimitive("id").getAsString().equals(id)) {
                activity.profilePics.remove(i);
            }
        }
        activity.refreshPicViews();
        FenrozaApp.showToast(activity.getApplicationContext(), "Photo removed!");
        ServiceManager.fenrozaServices.removeProfilePic(id).enqueue(new ProfilePicResetCallback(activity));
    }

    /**
     * Both cached picture prefs are emptied and committed before any default entry is cached
     * again. Every entry must carry an "is_default" member, because Gson returns null for a
     * missing member and getAsBoolean would then throw.
     */
    public static void clearProfilePictures(final EditProfilePicActivity activity) {
        SessionPrefs.editor.putString("profile_picture", "");
        SessionPrefs.editor.putString("KEY_PROFILE_PICTURE_LOCAL_PATH", "");
        SessionPrefs.editor.commit();
        for (int i = 0; i < activity.profilePics.size(); ++i) {
            JsonObject profilePic = (JsonObject) activity.profilePics.get(i);
            if (profilePic.getAsJsonPrimitive("is_default").getAsBoolean()) {
                SessionPrefs.cacheProfilePicture(profilePic.getAsJsonPrimitive("profile_picture").getAsString());
            }
        }
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker or cropper is ignored.
        if (resultCode == RESULT_OK) {
            // Code 71 carries a picked image. Its URI goes to the cropper with a fixed 1:1 aspect
            // ratio, and the crop comes back below as code 73.
            if (requestCode == 71) {
                final Intent intent = new Intent(EditProfilePicActivity.this, ImageCropperActivity.class);
                intent.setData(AppUtils.getImageUri(EditProfilePicActivity.this, data));
                intent.putExtra("ar_fixed", true);
                intent.putExtra("ar_x", 1);
                intent.putExtra("ar_y", 1);
                EditProfilePicActivity.this.startActivityForResult(intent, 73);
            } else if (requestCode == 73) {
                // Code 73 is the cropped image. A null result from resizing and encoding stops
                // here with the error toast and no upload.
                final String encodedImage = AppUtils.resizeImageToBase64(this, AppUtils.getImageUri(this, data));
                if (encodedImage == null) {
                    Toast.makeText(getApplicationContext(), R.string.photo_upload_error_msg, Toast.LENGTH_SHORT).show();
                } else {
                    try {
                        // The loader goes on the tile the upload will fill: profilePic1 when a
                        // picture is selected, otherwise the first empty tile. For example, two
                        // pictures means profilePic3. With zero or four pictures and none
                        // selected, no loader shows, but the upload still runs.
                        if (EditProfilePicActivity.this.selectedPictureId != null) {
                            EditProfilePicActivity.this.profilePic1.showLoader();
                        } else if (EditProfilePicActivity.this.profilePics.size() == 1) {
                            EditProfilePicActivity.this.profilePic2.showLoader();
                        } else if (EditProfilePicActivity.this.profilePics.size() == 2) {
                            EditProfilePicActivity.this.profilePic3.showLoader();
                        } else if (EditProfilePicActivity.this.profilePics.size() == 3) {
                            EditProfilePicActivity.this.profilePic4.showLoader();
                        }
                        ServiceManager.fenrozaServices.uploadProfilePic(encodedImage).enqueue(new ProfilePicUploadCallback(EditProfilePicActivity.this));
                    } catch (OutOfMemoryError error) {
                        FirebaseCrashlytics.getInstance().recordException(error);
                        error.printStackTrace();
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back and both buttons return RESULT_OK with an empty intent whether or not anything
        // changed. The zero animation ids close the screen without a transition.
        setResult(RESULT_OK, new Intent());
        super.onBackPressed();
        finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public void onClick(final View view) {
        // profilePic1 gets no click listener in onCreate, so only the three lower tiles open the
        // image chooser. The chooser's result arrives in onActivityResult.
        switch (view.getId()) {
            case R.id.dismis_action:
            case R.id.action_done: {
                setResult(RESULT_OK, new Intent());
                finish();
                overridePendingTransition(0, 0);
                break;
            }
            case R.id.profile_pic4:
            case R.id.profile_pic3:
            case R.id.profile_pic2: {
                AppUtils.openImageCaptureChooser(this);
                break;
            }
            default: {
            }
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_edit_profile_pic);
        final int backdrop_background = ResourcesCompat.getColor(this.getResources(), R.color.backdrop_background, null);
        final ColorDrawable colorDrawable = new ColorDrawable(backdrop_background);
        this.getWindow().setBackgroundDrawable(colorDrawable);
        // The status bar stays visible over the backdrop.
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        this.findViewById(R.id.action_done).setOnClickListener(this);
        this.findViewById(R.id.dismis_action).setOnClickListener(this);
        this.profilePic1 = (AddProfilePicView) this.findViewById(R.id.profile_pic1);
        this.profilePic2 = (AddProfilePicView) this.findViewById(R.id.profile_pic2);
        this.profilePic3 = (AddProfilePicView) this.findViewById(R.id.profile_pic3);
        this.profilePic4 = (AddProfilePicView) this.findViewById(R.id.profile_pic4);
        this.profilePic2.setOnClickListener(this);
        this.profilePic3.setOnClickListener(this);
        this.profilePic4.setOnClickListener(this);
        final AddProfilePicView.ProfilePicListener profilePicListener = new EditProfilePicListener(this);
        this.profilePic1.setListener(profilePicListener);
        this.profilePic2.setListener(profilePicListener);
        this.profilePic3.setListener(profilePicListener);
        this.profilePic4.setListener(profilePicListener);
        // All tiles start disabled, before any pictures are known.
        this.profilePic1.setEnabled(false);
        this.profilePic2.setEnabled(false);
        this.profilePic3.setEnabled(false);
        this.profilePic4.setEnabled(false);
        // Asks for this user's pictures in "EDIT_ORDER" and hands this screen to
        // EditProfilePicCallback.
        ServiceManager.fenrozaServices.getProfilePictures(SessionPrefs.getUserId(), "EDIT_ORDER").enqueue(new EditProfilePicCallback(this));
    }

    /**
     * Binds profilePics in order onto the tiles and resets every tile past the end of the list.
     * With three pictures, tiles 1 to 3 are bound and profilePic4 is reset. profilePic1 is never
     * reset, so an empty list leaves it showing its last binding.
     */
    public final void refreshPicViews() {
        if (this.profilePics == null) {
            return;
        }
        if (this.profilePics.size() > 0) {
            // A lone picture cannot be removed. With two or more, the first tile offers removal.
            if (this.profilePics.size() == 1) {
                this.profilePic1.setRemovable(false);
            } else {
                this.profilePic1.setRemovable(true);
            }
            this.profilePic1.bindProfilePic((JsonObject) this.profilePics.get(0));
        }
        if (this.profilePics.size() > 1) {
            this.profilePic2.bindProfilePic((JsonObject) this.profilePics.get(1));
        } else {
            this.profilePic2.reset();
        }
        if (this.profilePics.size() > 2) {
            this.profilePic3.bindProfilePic((JsonObject) this.profilePics.get(2));
        } else {
            this.profilePic3.reset();
        }
        if (this.profilePics.size() > 3) {
            this.profilePic4.bindProfilePic((JsonObject) this.profilePics.get(3));
        } else {
            this.profilePic4.reset();
        }
    }

    /**
     * The tiles' listener: it hands each tile this screen, whose pictures and picker it acts on.
     */
    public static class EditProfilePicListener implements AddProfilePicView.ProfilePicListener {
        public final EditProfilePicActivity activity;

        public EditProfilePicListener(EditProfilePicActivity activity) {
            this.activity = activity;
        }
    }
}
