/*
 * Opens a themed popup menu of stats durations anchored to the fragment's duration layout.
 * StatusDurationMenuListener handles the choices.
 */
package app.admincontrol.fragments.callbacks;

import android.view.View;

import com.fenroza.app.features.admincontrol.fragments.AdminStatusFragment;
import com.fenroza.moschool.R;

import androidx.appcompat.widget.PopupMenu;

public final class StatusDurationClickListener implements View.OnClickListener {
    public final AdminStatusFragment fragment;

    public StatusDurationClickListener(AdminStatusFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // The activity is wrapped with R.style.MenuStyle so the popup takes that style.
        // durationLL, not the clicked view, is the anchor.
        PopupMenu popup = new PopupMenu(new androidx.appcompat.view.ContextThemeWrapper(fragment.requireActivity(), R.style.MenuStyle), fragment.durationLL);
        popup.inflate(R.menu.admin_option_stats_duration_menu);
        popup.setOnMenuItemClickListener(new StatusDurationMenuListener(fragment));
        popup.show();
    }
}
