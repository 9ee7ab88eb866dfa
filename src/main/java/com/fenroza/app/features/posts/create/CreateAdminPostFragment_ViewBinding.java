/*
 * Copies eight views out of a fragment's view tree into its fields and clears them again on
 * unbind. The constructor looks each view up by id with findViewById and passes it through
 * Utils.castView, together with the id and a field description, which casts it to the field's
 * declared type. The target is kept so that unbind can later null the same eight fields. unbind
 * must come after the constructor, and it does its clearing at most once.
 */
package com.fenroza.app.features.posts.create;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenroza.app.custom.mention.MentionEditText;
import com.fenroza.app.custom.widgets.FenrozaLoaderView;
import com.fenroza.moschool.R;

import butterknife.internal.Utils;

public class CreateAdminPostFragment_ViewBinding implements Unbinder {
    /**
     * The bound fragment; unbind sets it to null, which is how a repeated unbind is detected.
     */
    private CreateAdminPostFragment target;

    public CreateAdminPostFragment_ViewBinding(CreateAdminPostFragment target, View source) {
        this.target = target;
        // The id, not the field name, decides which view lands in each field; the description
        // string only labels the field in the error when the cast fails.
        target.editTextTitle = Utils.castView(source.findViewById(R.id.edittext_post_title), R.id.edittext_post_title, "field 'editTextTitle'", EditText.class);
        target.editTextDescription = Utils.castView(source.findViewById(R.id.mentionedittext_create_post), R.id.mentionedittext_create_post, "field 'editTextDescription'", MentionEditText.class);
        target.removeUploadedPic = Utils.castView(source.findViewById(R.id.imageview_remove), R.id.imageview_remove, "field 'removeUploadedPic'", ImageView.class);
        target.imageViewUploadImage = Utils.castView(source.findViewById(R.id.imageview_upload_image), R.id.imageview_upload_image, "field 'imageViewUploadImage'", ImageView.class);
        target.imageViewUploadButton = Utils.castView(source.findViewById(R.id.image_upload_button), R.id.image_upload_button, "field 'imageViewUploadButton'", ImageView.class);
        target.editTextTitleCharCount = Utils.castView(source.findViewById(R.id.activity_create_post_title_character_limit), R.id.activity_create_post_title_character_limit, "field 'editTextTitleCharCount'", TextView.class);
        target.editTextDescriptionCharCount = Utils.castView(source.findViewById(R.id.activity_create_post_character_limit), R.id.activity_create_post_character_limit, "field 'editTextDescriptionCharCount'", TextView.class);
        target.fenrozaLoaderViewImageUpload = Utils.castView(source.findViewById(R.id.glynkloaderview_imageupload), R.id.glynkloaderview_imageupload, "field 'fenrozaLoaderViewImageUpload'", FenrozaLoaderView.class);
    }

    /**
     * Clears the bound view fields so the target no longer holds its views after unbind.
     */
    @Override
    public void unbind() {
        CreateAdminPostFragment target = this.target;
        // A second call finds the target already cleared and returns without touching any field.
        if (target == null) {
            return;
        }
        this.target = null;

        target.editTextTitle = null;
        target.editTextDescription = null;
        target.removeUploadedPic = null;
        target.imageViewUploadImage = null;
        target.imageViewUploadButton = null;
        target.editTextTitleCharCount = null;
        target.editTextDescriptionCharCount = null;
        target.fenrozaLoaderViewImageUpload = null;
    }
}
