/*
 * Base fragment for composing an admin post with a title, a mention-aware description and one
 * optional uploaded image. onViewCreated binds the views and wires the click, text and touch
 * listeners. openImagePicker checks storage permissions before opening the picker.
 * onActivityResult passes the string from AppUtils.resizeImageToBase64 and a media type to
 * uploadImage, which sends them with the file and stores the returned image_url in
 * uploadedImageUrl. Subclasses implement onImageUploaded, which runs only after a successful
 * upload, by which point uploadedImageUrl already holds the new URL.
 */
package com.fenroza.app.features.posts.create;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.features.posts.create.listeners.AdminUploadImageClickListener;
import app.features.posts.create.listeners.AdminTextWatcher;
import app.features.posts.create.listeners.ClearUploadedPicListener;
import app.features.posts.create.listeners.MentionEditTouchListener;
import app.features.posts.create.listeners.StoragePermissions;
import app.features.posts.create.listeners.SubmitClickListener;
import app.common.api.ResponseCallback;
import app.ui.invite.BaseFragment;
import app.util.AppUtils;

import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.features.PickerMediaType;
import com.google.gson.JsonElement;

import com.esafirm.imagepicker.model.Image;
import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.custom.mention.MentionEditText;
import com.fenroza.app.custom.widgets.FenrozaLoaderView;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import java.io.File;
import java.util.Collections;

import androidx.fragment.app.FragmentActivity;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Response;

import permissions.dispatcher.PermissionUtils;

public abstract class CreateAdminPostFragment extends BaseFragment {

    public static final int PICK_IMAGE_REQUEST = 0;
    @BindView(R.id.edittext_post_title)
    public
    EditText editTextTitle;
    @BindView(R.id.activity_create_post_title_character_limit)
    public
    TextView editTextTitleCharCount;
    @BindView(R.id.mentionedittext_create_post)
    public
    MentionEditText editTextDescription;
    @BindView(R.id.activity_create_post_character_limit)
    public
    TextView editTextDescriptionCharCount;
    @BindView(R.id.image_upload_button)
    public
    ImageView imageViewUploadButton;
    @BindView(R.id.imageview_upload_image)
    public
    ImageView imageViewUploadImage;
    @BindView(R.id.glynkloaderview_imageupload)
    public
    FenrozaLoaderView fenrozaLoaderViewImageUpload;
    @BindView(R.id.imageview_remove)
    public
    ImageView removeUploadedPic;
    /**
     * Null until an upload succeeds; each later successful upload overwrites it.
     */
    public String uploadedImageUrl;

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        // Must run first, because the listener wiring below reads the bound fields.
        ButterKnife.bind(this, view);
        // Each of these three views is wired only when non-null, while the title and description
        // fields below are used without a check.
        if (removeUploadedPic != null) {
            removeUploadedPic.setOnClickListener(new ClearUploadedPicListener(this));
        }
        if (imageViewUploadImage != null) {
            imageViewUploadImage.setOnClickListener(new AdminUploadImageClickListener(this));
        }
        if (imageViewUploadButton != null) {
            imageViewUploadButton.setOnClickListener(new SubmitClickListener(this));
        }
        // A single watcher instance serves both fields, so it reacts to edits in either one.
        final AdminTextWatcher textWatcher = new AdminTextWatcher(this);
        editTextTitle.addTextChangedListener(textWatcher);
        editTextDescription.addTextChangedListener(textWatcher);
        editTextDescription.setOnTouchListener(MentionEditTouchListener.instance);
    }

    public void openImagePicker() {
        final FragmentActivity activity = this.getActivity();
        String[] storagePermissions = StoragePermissions.storagePermissions;
        // There are three paths. With permission, the picker opens for images and GIFs. If a
        // rationale should be shown, the request goes through StoragePermissionCallback. Otherwise
        // the permissions are requested directly with request code 4.
        if (PermissionUtils.hasSelfPermissions(activity, storagePermissions)) {
            AppUtils.openImagePickerFromFragment(this, 1, this.getString(R.string.pick_image_title), Collections.emptyList(), PickerMediaType.IMAGE, PickerMediaType.GIF);
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(this, storagePermissions)) {
            StoragePermissions.StoragePermissionCallback instance = new StoragePermissions.StoragePermissionCallback(this);
            this.handlePermissionRequest(instance);
        } else {
            this.requestPermissions(storagePermissions, 4);
        }
    }

    /**
     * Works only with a StoragePermissionCallback; any other PermissionRequest makes the cast
     * throw.
     */
    public void handlePermissionRequest(permissions.dispatcher.PermissionRequest request) {
        ((StoragePermissions.StoragePermissionCallback) request).proceed();
    }

    /**
     * s is the encoded image and s2 the media type. A null s shows an error toast and returns
     * without sending a request. The loader stays visible from here until the request finishes.
     */
    public final void uploadImage(final String s, final Uri uri, String s2) {
        this.fenrozaLoaderViewImageUpload.setVisibility(View.VISIBLE);
        if (s == null) {
            Toast.makeText(this.getContext(), R.string.photo_upload_error_msg, Toast.LENGTH_SHORT).show();
            this.fenrozaLoaderViewImageUpload.setVisibility(View.GONE);
            return;
        }
        final File file = new File(uri.getPath());
        // The file is sent as a multipart part named "gif", next to three text parts: the fixed
        // value "POST", s and s2.
        final RequestBody create = RequestBody.create(MediaType.parse("video/*"), file);
        final MultipartBody.Part formData = MultipartBody.Part.createFormData("gif", file.getName(), create);
        final RequestBody textBody = ServiceManager.createTextBody("POST");
        final RequestBody textBody2 = ServiceManager.createTextBody(s);
        final RequestBody textBody3 = ServiceManager.createTextBody(s2);
        ServiceManager.fenrozaServices.uploadImageString(textBody, textBody2, textBody3, formData).enqueue(new ResponseCallback() {
            @Override
            public void handleSuccess(final Object o, final Response response) {
                final JsonElement apiResponse = (JsonElement)o;
                // On a failing status nothing is stored or shown, but the loader is still hidden
                // below.
                if (ServiceManager.isStatusPass(apiResponse, response)) {
                    uploadedImageUrl = apiResponse.getAsJsonObject().getAsJsonPrimitive("image_url").getAsString();
                    AppUtils.loadImageSimple(imageViewUploadImage, uploadedImageUrl);
                    // The remove control is shown only when the layout provides it.
                    if (removeUploadedPic!=null) removeUploadedPic.setVisibility(View.VISIBLE);
                    FenrozaApp.showToast(CreateAdminPostFragment.this.getContext(), "Image Uploaded Successfully");
                    CreateAdminPostFragment.this.onImageUploaded();
                }
                CreateAdminPostFragment.this.fenrozaLoaderViewImageUpload.setVisibility(View.GONE);
            }

            @Override
            public void onFailure(final Call call, final Throwable t) {
                // A network failure leaves uploadedImageUrl and the preview unchanged.
                FenrozaApp.showToast(CreateAdminPostFragment.this.getContext(), "Image Upload Failed");
                CreateAdminPostFragment.this.fenrozaLoaderViewImageUpload.setVisibility(View.GONE);
            }
        });
    }

    public abstract void onImageUploaded();


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (ImagePicker.shouldHandle(requestCode, resultCode, data)) {
            // Replaces the VM policy with one built from an empty builder, which enables no VM
            // checks.
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
            Image imagePicked = ImagePicker.getFirstImageOrNull(data);
            // Only the first picked image is used; a cancelled or empty pick does nothing.
            if (imagePicked != null) {
                Uri uri = Uri.fromFile(new File(imagePicked.getPath()));
                String mediaType = "image";
                int imageSize = AppUtils.getPreferredImageSize(uri);
                // The media type becomes "gif" only when getPreferredImageSize returns exactly
                // 400; any other value keeps "image".
                if (imageSize == 400) {
                    mediaType = "gif";
                }
                uploadImage(AppUtils.resizeImageToBase64(requireActivity(), uri), uri, mediaType);
            }
        }
    }
}
