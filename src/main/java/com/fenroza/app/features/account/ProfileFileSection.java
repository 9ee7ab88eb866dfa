/*
 * Builds a vertical section in code: the shared section header is inflated into this layout,
 * titled Media with its edit control hidden, and a horizontal RecyclerView holding
 * ProfileFilesAdapter is appended below it. setUserObject swaps the adapter's user and redraws
 * every tile; with a null user the adapter reports no items, so the row stays empty.
 */
package com.fenroza.app.features.account;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenroza.app.datamodel.User;
import com.fenroza.moschool.R;

/**
 * The profile's media section: a titled row of ProfileFilesAdapter tiles for the given user.
 */
public class ProfileFileSection extends LinearLayout {

    public final ProfileFilesAdapter adapter;

    public ProfileFileSection(Context context, User user) {
        super(context);
        setOrientation(VERTICAL);
        // Inflating with this as root attaches the header directly, which is why findViewById
        // below reaches its views.
        LayoutInflater.from(context).inflate(R.layout.view_section_header, this);
        ((TextView) findViewById(R.id.section_title)).setText("Media");
        findViewById(R.id.edit_my_interests).setVisibility(GONE);
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        adapter = new ProfileFilesAdapter(context, user);
        recyclerView.setAdapter(adapter);
        addView(recyclerView);
    }

    public void setUserObject(User user) {
        adapter.user = user;
        refreshAdapter();
    }

    public void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }
}
