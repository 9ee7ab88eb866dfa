package com.fenroza.app.features.login;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenroza.moschool.R;

import n.b.a;

/**
 * Binds four views by id. setContentView uses activity_force_update, so each id must exist there
 * with the listed class.
 */
public class ForceUpdateActivity_ViewBinding implements Unbinder {
    public ForceUpdateActivity_ViewBinding(ForceUpdateActivity target, View source) {
        target.updateNow = a.a(a.b(source, R.id.update_now_btn, "field 'updateNow'"), R.id.update_now_btn, "field 'updateNow'", Button.class);
        target.title = a.a(a.b(source, R.id.update_title, "field 'title'"), R.id.update_title, "field 'title'", TextView.class);
        target.message = a.a(a.b(source, R.id.update_msg, "field 'message'"), R.id.update_msg, "field 'message'", TextView.class);
        target.appIcon = a.a(a.b(source, R.id.app_icon, "field 'appIcon'"), R.id.app_icon, "field 'appIcon'", ImageView.class);
    }
}
