/*
 * Assigns six views of AskLocationAccessActivity by looking each one up by id in the given root
 * view and casting it to the declared field type. findRequiredView throws when an id is absent,
 * and the description string names the field in that error. unbind does nothing, so the activity's
 * fields keep their view references.
 */
package com.fenroza.app.features.location;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;

import com.fenroza.app.custom.widgets.FenrozaLoaderView;
import com.fenroza.moschool.R;

import butterknife.internal.Utils;

public final class AskLocationAccessActivity_ViewBinding implements Unbinder {
    /**
     * Each lookup passes the id twice, once to find the view and once to castView so a type
     * mismatch reports which id failed.
     */
    public AskLocationAccessActivity_ViewBinding(AskLocationAccessActivity askLocationAccessActivity, View view) {
        askLocationAccessActivity.tvCtaActionMessage = Utils.castView(Utils.findRequiredView(view, R.id.tv_cta_message, "field 'tvCtaActionMessage'"), R.id.tv_cta_message, "field 'tvCtaActionMessage'", TextView.class);
        askLocationAccessActivity.lytCtaContainer = Utils.castView(Utils.findRequiredView(view, R.id.tv_continue_bg, "field 'lytCtaContainer'"), R.id.tv_continue_bg, "field 'lytCtaContainer'", LinearLayoutCompat.class);
        askLocationAccessActivity.tvMessage = Utils.castView(Utils.findRequiredView(view, R.id.tv_gps_message, "field 'tvMessage'"), R.id.tv_gps_message, "field 'tvMessage'", TextView.class);
        askLocationAccessActivity.tvTitle = Utils.castView(Utils.findRequiredView(view, R.id.tv_gps_title, "field 'tvTitle'"), R.id.tv_gps_title, "field 'tvTitle'", TextView.class);
        askLocationAccessActivity.fenrozaLoader = Utils.castView(Utils.findRequiredView(view, R.id.fenroza_loader, "field 'fenrozaLoader'"), R.id.fenroza_loader, "field 'fenrozaLoader'", FenrozaLoaderView.class);
        askLocationAccessActivity.gpsIcon = Utils.castView(Utils.findRequiredView(view, R.id.location_icon, "field 'gpsIcon'"), R.id.location_icon, "field 'gpsIcon'", ImageView.class);
    }

    @Override
    public void unbind() {
    }
}
