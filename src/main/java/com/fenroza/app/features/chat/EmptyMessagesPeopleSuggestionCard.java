/*
 * Empty-state card that inflates a row of overlapping people and a "show all" action. A tap on the
 * row, the action or the card itself opens the people discovery screen with no extras.
 */
package com.fenroza.app.features.chat;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.fenroza.app.custom.widgets.OverlappingQueueLayout;
import com.fenroza.app.features.peoplediscovery.DiscoverPeopleActivity;
import com.fenroza.moschool.R;

public class EmptyMessagesPeopleSuggestionCard extends FrameLayout implements View.OnClickListener {

    public OverlappingQueueLayout peopleListLayout;

    public EmptyMessagesPeopleSuggestionCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.empty_message_people_suggestion_card, this);
        peopleListLayout = findViewById(R.id.people_list);
        peopleListLayout.setOnClickListener(this);
        peopleListLayout.setOverlap(getResources().getDimensionPixelSize(R.dimen.vertical_margin_8dp));

        findViewById(R.id.action_show_all).setOnClickListener(this);

        this.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // launch activity
        String tag = DiscoverPeopleActivity.TAG;
        // Each of the three registered click targets ends here, so the clicked view is not
        // checked.
        getContext().startActivity(new Intent(getContext(), DiscoverPeopleActivity.class));
    }
}
