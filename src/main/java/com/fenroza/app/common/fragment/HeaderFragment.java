/*
 * Runs the app header: a title, a logo that can become a back arrow, and an optional submit button
 * with a loading state. onCreateView inflates the layout and binds the annotated fields through
 * ButterKnife, then onViewCreated puts the submit button into its disabled look. So every bound
 * field exists before the public setters are used. The host makes the submit button visible by
 * supplying a click listener, then switches it between enabled, disabled and loading. Clicks on
 * the hamburger view go back or open the side pane, depending on backArrowShown.
 */
package com.fenroza.app.common.fragment;

import android.app.Activity;
import android.app.Fragment;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.common.listeners.SidePaneActivity;
import app.util.AppUtils;
import app.util.ThemeManager;

import com.fenroza.app.application.FenrozaApp;
import com.fenroza.app.custom.widgets.theme.ThemeLinearLayout;
import com.fenroza.app.custom.widgets.theme.ThemeTextView;
import com.fenroza.moschool.R;

public class HeaderFragment extends Fragment implements View.OnClickListener {

    public View rootView;
    @BindView(R.id.header_submit_button) public ThemeLinearLayout postButton;
    @BindView(R.id.header_submit_text) public TextView createPostText;
    @BindView(R.id.header_submit_image) public ImageView createPostImage;
    @BindView(R.id.headerTextView) public ThemeTextView headerTitle;
    @BindView(R.id.done_progress_bar) public ProgressBar createPostProgress;
    @BindView(R.id.fenroza_logo) public ImageView backButton;
    /**
     * Set only by showBackArrow; once true, the hamburger click acts as back instead of opening
     * the side pane.
     */
    public boolean backArrowShown = false;


    /**
     * Hides any progress spinner first, then tints the background with the main icon color at 0.1
     * alpha and the label and icon at 0.6, and stops the button from taking clicks.
     */
    public void setPostButtonDisabled() {
        setPostLoading(false);
        Drawable background = postButton.getBackground();
        background.setColorFilter(AppUtils.withAlpha(ThemeManager.getMainIconColor(), 0.1f), PorterDuff.Mode.SRC_IN);
        postButton.setBackground(background);
        postButton.setEnabled(false);
        createPostText.setTextColor(AppUtils.withAlpha(ThemeManager.getMainIconColor(), 0.6f));
        createPostImage.setColorFilter(AppUtils.withAlpha(ThemeManager.getMainIconColor(), 0.6f));

    }

    /**
     * Same steps as the disabled state, but with the primary call-to-action colors at full
     * strength and clicks accepted.
     */
    public void setPostButtonEnabled() {
        setPostLoading(false);
        Drawable background = postButton.getBackground();
        background.setColorFilter(ThemeManager.getPriCtaBgrColor(), PorterDuff.Mode.SRC_IN);
        postButton.setBackground(background);
        postButton.setEnabled(true);
        createPostText.setTextColor(ThemeManager.getPriCtaLabelColor());
        createPostImage.setColorFilter(ThemeManager.getPriCtaLabelColor());
    }


    public void showBackArrow() {
        backArrowShown = true;
        // Looks up the same fenroza_logo view bound to backButton and swaps its image for the
        // logo-with-back drawable, tinted to the main icon color.
        ImageView logoView = (ImageView) rootView.findViewById(R.id.fenroza_logo);
        logoView.setImageResource(R.drawable.fenroza_header_logo_with_back);
        logoView.getDrawable().setTint(ThemeManager.getMainIconColor());

    }
    /**
     * true hides the label and icon and shows the progress bar, and false reverses that.
     */
    public void setPostLoading(boolean enabled) {
        createPostText.setVisibility(enabled ? View.GONE : View.VISIBLE);
        createPostImage.setVisibility(enabled ? View.GONE : View.VISIBLE);
        createPostProgress.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public void setPostClickListener(View.OnClickListener listener) {
        AppUtils.tintProgressBar(getActivity(), createPostProgress);
        // The only place in this class that makes the submit button visible.
        postButton.setVisibility(View.VISIBLE);
        postButton.setOnClickListener(listener);
    }
    @Override
    public void onClick(View v)
    {
        Activity activity = getActivity();
        switch(v.getId())
        {
            case R.id.hamburger_main:

                // Returns before any analytics event, so back navigation sends neither header
                // event.
                if(backArrowShown) {
                    activity.onBackPressed();
                    return;
                }
                if (activity instanceof SidePaneActivity) {
                    SidePaneActivity sidePaneActivity = (SidePaneActivity) activity;
                    FenrozaApp.sendAnalyticsEvent("SIDEPANE", "OPEN");
                    sidePaneActivity.drawerLayout.openDrawer(sidePaneActivity.sidePane);
                    sidePaneActivity.updateMenuState();
                }
                // Sent whether or not the activity is a SidePaneActivity.
                FenrozaApp.sendAnalyticsEvent("HEADER", "FENROZA_ICON");
                break;

        }
    }
    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With attachToRoot false, inflate returns the layout's own root and leaves adding it to
        // container to the framework. So rootView and the bindings below search that layout.
        rootView = inflater.inflate(R.layout.fragment_header, container, false);
        ButterKnife.bind(this, rootView);
        rootView.findViewById(R.id.hamburger_main).setOnClickListener(this);

        return rootView;
    }

    @Override public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so the bound views exist when the disabled look is applied.
        setPostButtonDisabled();
    }

}
