package app.admincontrol.fragments.callbacks;

import android.view.View;

import com.fenroza.app.features.admincontrol.fragments.AdminStatusFragment;
import com.fenroza.moschool.R;

import m.b.p.x_2;

/**
 * When the duration row is tapped, shows the duration menu anchored to that row.
 */
public final class StatusDurationClickListener implements View.OnClickListener {
    public final AdminStatusFragment fragment;

    public StatusDurationClickListener(AdminStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        AdminStatusFragment fragment = this.fragment;
        x_2 popup = new x_2(new m.b.o.c_2(fragment.s(), R.style.MenuStyle), fragment.durationLL);
        popup.a(R.menu.admin_option_stats_duration_menu);
        // A new StatusDurationMenuListener handles the chosen item and reloads the stats for it.
        popup.e = new StatusDurationMenuListener(fragment);
        popup.b();
    }
}
