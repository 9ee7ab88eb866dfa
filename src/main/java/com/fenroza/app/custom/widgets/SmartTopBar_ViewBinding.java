package com.fenroza.app.custom.widgets;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenroza.moschool.R;

import n.b.a;

public class SmartTopBar_ViewBinding implements Unbinder {
  public SmartTopBar_ViewBinding(SmartTopBar target, View source) {
    // The string passed with each id names the target field, and must match it if the field is
    // renamed.
    target.progressBar = a.a(a.b(source, R.id.pb_UploadProgress, "field 'progressBar'"), 
        R.id.pb_UploadProgress, "field 'progressBar'", ProgressBar.class);
    target.uploadCounter = a.a(a.b(source, R.id.tv_counter, "field 'uploadCounter'"), 
        R.id.tv_counter, "field 'uploadCounter'", TextView.class);
    target.uploadImageView = a.a(a.b(source, R.id.iv_uploadingImage, "field 'uploadImageView'"), 
        R.id.iv_uploadingImage, "field 'uploadImageView'", ImageView.class);
    target.uploadProgressBar = a.a(a.b(source, R.id.ll_UploadProgress, "field 'uploadProgressBar'"), 
        R.id.ll_UploadProgress, "field 'uploadProgressBar'", LinearLayout.class);
    target.uploadFailedLayout = a.a(a.b(source, R.id.ll_UploadFailed, "field 'uploadFailedLayout'"), 
        R.id.ll_UploadFailed, "field 'uploadFailedLayout'", LinearLayout.class);
    target.createPostSuccessLayout = a.a(a.b(source, R.id.ll_UploadSucesss, "field 'createPostSuccessLayout'"), 
        R.id.ll_UploadSucesss, "field 'createPostSuccessLayout'", LinearLayout.class);
    target.createPostBar = a.a(a.b(source, R.id.fl_CreatePostBar, "field 'createPostBar'"), 
        R.id.fl_CreatePostBar, "field 'createPostBar'", FrameLayout.class);
  }
}
