/*
 * Sets up a screen with a back control and a reactivate control, each wired to its own
 * app.account.ui listener that receives this activity. The three @BindView fields are filled by
 * ButterKnife.bind after setContentView; before that call they are null.
 */
package com.fenroza.app.features.account;

import android.os.Bundle;

import app.account.ui.BackPressClickListener;
import app.account.ui.ReactivateAccountClickListener;
import app.common.listeners.BaseLocationActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenroza.app.custom.widgets.theme.ThemeFrameLayout;
import com.fenroza.app.custom.widgets.theme.ThemeImageView;
import com.fenroza.app.custom.widgets.theme.ThemeTextView;
import com.fenroza.moschool.R;

/**
 * Shown to a user whose account deletion is pending: the reactivate button cancels the deletion
 * and restarts the app; back leaves it as it is.
 */
public class ReactivateAccountActivity extends BaseLocationActivity {

    @BindView(R.id.textview_title)
    public ThemeTextView textViewTitle;
    @BindView(R.id.header_back_button)
    public ThemeImageView themeImageViewBackButton;
    @BindView(R.id.framelayout_reactivate_action)
    public ThemeFrameLayout themeFrameLayoutReactivateButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reactivate_account);
        // Must follow setContentView: binding looks up the ids in the content just set, and the
        // listeners below need the bound views.
        ButterKnife.bind(this);
        themeImageViewBackButton.setOnClickListener(new BackPressClickListener(this));
        themeFrameLayoutReactivateButton.setOnClickListener(new ReactivateAccountClickListener(this));
    }
}
