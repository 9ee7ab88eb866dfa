/*
 * Shows the invite screen: on creation it sets the activity layout, binds views with ButterKnife,
 * and puts a new InviteFragment into the fragment container.
 */
package com.fenroza.app.features.rewards;

import android.os.Bundle;

import butterknife.ButterKnife;

import app.common.listeners.BaseLocationActivity;

import com.fenroza.moschool.R;

import androidx.fragment.app.FragmentManager;

public class InviteActivity extends BaseLocationActivity {

    public static final int DEFAULT_INDEX = 0;
    public InviteFragment inviteFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite);
        ButterKnife.bind(this, getWindow().getDecorView());
        inviteFragment = new InviteFragment();
        FragmentManager fragmentManager = (FragmentManager) getSupportFragmentManager();
        androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
        // Replace drops any fragment already in the container, so after recreation a fresh
        // fragment takes the place of the one the manager restored.
        transaction.replace(R.id.fragment_container, inviteFragment);
        transaction.commitAllowingStateLoss();
    }


}
