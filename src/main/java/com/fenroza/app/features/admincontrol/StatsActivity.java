/*
 * Admin screen shell: it sets the header text and the back button, then places an
 * AdminStatusFragment in the container frame on first creation only.
 */
package com.fenroza.app.features.admincontrol;

import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import app.common.listeners.BaseLocationActivity;
import app.admincontrol.StatsBackClickListener;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenroza.app.features.admincontrol.fragments.AdminStatusFragment;
import com.fenroza.moschool.R;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public final class StatsActivity extends BaseLocationActivity {

    public static final int INITIAL_VALUE = 0;

    @BindView(R.id.header_back_button)
    public ImageView backButton;
    @BindView(R.id.header_text)
    public TextView headerText;
    @BindView(R.id.fragment_container)
    public FrameLayout fragmentContainer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admin_controll);
        ButterKnife.bind(this, getWindow().getDecorView());

        // Back clicks go to a listener object that receives this activity.
        backButton.setOnClickListener(new StatsBackClickListener(this));
        headerText.setText("Admin Controls");

        // savedInstanceState is non-null after recreation, and the fragment manager then restores
        // the existing fragment, so adding another here would stack a second copy.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = (FragmentManager) getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            // A new AdminStatusFragment is created only on first creation; a recreated activity
            // keeps the restored one. The target id is read from the bound FrameLayout.
            fragmentTransaction.add(fragmentContainer.getId(), new AdminStatusFragment());
            fragmentTransaction.commit();
        }
    }
}
