/*
 * Builds its whole layout in code: a fixed square image on the left, a text column that takes the
 * remaining width, and a close button at the end. showPreview fills the views from a
 * PostDraft.LinkPreviewData and hides the image and description when they are empty. A click on
 * the close button goes to onClick, which calls the remove listener and then the preview listener,
 * each only if it is set.
 */
package com.fenroza.app.custom.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import app.model.PostDraft;

/**
 * A strip showing the preview of a link typed in a message: its image, title, description and
 * source, with a close button that tells the preview listener the preview was removed.
 */
public class LinkPreview extends LinearLayout implements View.OnClickListener {

    public interface OnRemoveListener {
        void onRemove();
    }

    public interface PreviewListener {
        void onPreviewClosed();
    }

    public final ImageView imageView;
    public final TextView titleView;
    public final TextView descriptionView;
    public final TextView sourceView;
    public final TextView closeView;
    public OnRemoveListener removeListener;
    public PreviewListener previewListener;

    public LinkPreview(Context context) {
        this(context, null);
    }

    public LinkPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The 56dp image size is converted to pixels, e.g. density 2 gives 112px; the padding
        // below is a seventh of that, 16px (8dp).
        int size = (int) (56 * getResources().getDisplayMetrics().density);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(size, size));

        LinearLayout texts = new LinearLayout(context);
        texts.setOrientation(VERTICAL);
        int padding = size / 7;
        texts.setPadding(padding, 0, padding, 0);
        titleView = new TextView(context);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setMaxLines(1);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        descriptionView = new TextView(context);
        descriptionView.setMaxLines(2);
        descriptionView.setEllipsize(TextUtils.TruncateAt.END);
        sourceView = new TextView(context);
        sourceView.setMaxLines(1);
        texts.addView(titleView);
        texts.addView(descriptionView);
        texts.addView(sourceView);
        // Width 0 with weight 1 makes the text column take only the space left after the image and
        // close button, so a long title is ellipsized instead of pushing the close button off the
        // row.
        addView(texts, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));

        closeView = new TextView(context);
        closeView.setText("\u2715");
        closeView.setPadding(padding, padding, padding, padding);
        closeView.setContentDescription("Remove preview");
        closeView.setOnClickListener(this);
        addView(closeView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * The two overloads store into separate fields, so both listeners can be set at once and
     * setting one never clears the other; passing null clears only that field.
     */
    public void setPreviewListner(OnRemoveListener listener) {
        this.removeListener = listener;
    }

    public void setPreviewListner(PreviewListener listener) {
        this.previewListener = listener;
    }

    public void showPreview(PostDraft.LinkPreviewData preview) {
        titleView.setText(preview.getTitle());
        descriptionView.setText(preview.getDescription());
        // The description line is hidden for null or empty text, so the column does not keep a
        // blank line under the title.
        descriptionView.setVisibility(TextUtils.isEmpty(preview.getDescription()) ? GONE : VISIBLE);
        sourceView.setText(preview.getSource());
        String imageUrl = preview.getImage_url();
        // With no image URL the image view is hidden instead of loaded, and the weighted text
        // column widens to fill its space.
        if (TextUtils.isEmpty(imageUrl)) {
            imageView.setVisibility(GONE);
        } else {
            imageView.setVisibility(VISIBLE);
            Glide.with(imageView).load(imageUrl).into(imageView);
        }
    }

    /**
     * Does the same as showPreview.
     */
    public void bindPreview(PostDraft.LinkPreviewData preview) {
        showPreview(preview);
    }

    @Override
    public void onClick(View v) {
        // Both listeners can fire for one click, the remove listener first.
        if (removeListener != null) {
            removeListener.onRemove();
        }
        if (previewListener != null) {
            previewListener.onPreviewClosed();
        }
    }
}
