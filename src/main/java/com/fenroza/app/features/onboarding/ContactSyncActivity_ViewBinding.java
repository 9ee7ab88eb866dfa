package com.fenroza.app.features.onboarding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;

import com.fenroza.moschool.R;

import n.b.a;

public class ContactSyncActivity_ViewBinding implements Unbinder {
  public ContactSyncActivity_ViewBinding(ContactSyncActivity target, View source) {
    target.btnContinue = a.a(a.b(source, R.id.tv_continue_bg, "field 'btnContinue'"), R.id.tv_continue_bg, "field 'btnContinue'", LinearLayoutCompat.class);
    target.tvSkip = a.a(a.b(source, R.id.tv_skip, "field 'tvSkip'"), R.id.tv_skip, "field 'tvSkip'", TextView.class);
    target.headerTv = a.a(a.b(source, R.id.tv_title_header, "field 'headerTv'"), R.id.tv_title_header, "field 'headerTv'", TextView.class);
    target.contactIcon = a.a(a.b(source, R.id.img_vw_contact_icon, "field 'contactIcon'"), R.id.img_vw_contact_icon, "field 'contactIcon'", ImageView.class);
  }
}
