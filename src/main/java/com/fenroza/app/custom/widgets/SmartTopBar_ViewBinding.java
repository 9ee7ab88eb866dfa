/*
 * ButterKnife binding for SmartTopBar. It looks up the seven upload-related views by id under the
 * source view and casts each to its field's type, failing with ButterKnife's required-view error
 * if one is missing or of another class. unbind nulls those same fields and drops the target
 * reference, so a second call throws IllegalStateException. The notification and users views are
 * not bound here; initView finds them with findViewById.
 */
package com.fenroza.app.custom.widgets;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenroza.moschool.R;

import butterknife.internal.Utils;

public class SmartTopBar_ViewBinding implements Unbinder {
    private SmartTopBar target;

  /**
   * SmartTopBar calls ButterKnife.bind(this, this), so source is the bar itself and ids are
   * searched in its own hierarchy.
   */
  public SmartTopBar_ViewBinding(SmartTopBar target, View source) {
        this.target = target;
    target.progressBar = Utils.castView(Utils.findRequiredView(source, R.id.pb_UploadProgress, "field 'progressBar'"), 
        R.id.pb_UploadProgress, "field 'progressBar'", ProgressBar.class);
    target.uploadCounter = Utils.castView(Utils.findRequiredView(source, R.id.tv_counter, "field 'uploadCounter'"), 
        R.id.tv_counter, "field 'uploadCounter'", TextView.class);
    target.uploadImageView = Utils.castView(Utils.findRequiredView(source, R.id.iv_uploadingImage, "field 'uploadImageView'"), 
        R.id.iv_uploadingImage, "field 'uploadImageView'", ImageView.class);
    target.uploadProgressBar = Utils.castView(Utils.findRequiredView(source, R.id.ll_UploadProgress, "field 'uploadProgressBar'"), 
        R.id.ll_UploadProgress, "field 'uploadProgressBar'", LinearLayout.class);
    target.uploadFailedLayout = Utils.castView(Utils.findRequiredView(source, R.id.ll_UploadFailed, "field 'uploadFailedLayout'"), 
        R.id.ll_UploadFailed, "field 'uploadFailedLayout'", LinearLayout.class);
    target.createPostSuccessLayout = Utils.castView(Utils.findRequiredView(source, R.id.ll_UploadSucesss, "field 'createPostSuccessLayout'"), 
        R.id.ll_UploadSucesss, "field 'createPostSuccessLayout'", LinearLayout.class);
    target.createPostBar = Utils.castView(Utils.findRequiredView(source, R.id.fl_CreatePostBar, "field 'createPostBar'"), 
        R.id.fl_CreatePostBar, "field 'createPostBar'", FrameLayout.class);
  }

    @Override
    public void unbind() {
        SmartTopBar target = this.target;
        // The target is cleared below, so this is how a repeated unbind is detected.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.progressBar = null;
        target.uploadCounter = null;
        target.uploadImageView = null;
        target.uploadProgressBar = null;
        target.uploadFailedLayout = null;
        target.createPostSuccessLayout = null;
        target.createPostBar = null;
    }
}
