/*
 * Header card that inflates a row of overlapping people plus a "show all" action. A tap on the
 * row, on the action or anywhere on the header opens the chat request list screen. The screen
 * receives requestsCount as the "keyRequestCount" extra, so callers should set the count before
 * the user can tap.
 */
package com.fenroza.app.features.chat;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.fenroza.app.custom.widgets.OverlappingQueueLayout;
import com.fenroza.moschool.R;

public class ChatRequestListHeader extends FrameLayout implements View.OnClickListener {

    /**
     * Public and starting at 0, so the value launched is whatever a caller last assigned.
     */
    public int requestsCount = 0;

    public OverlappingQueueLayout peopleListLayout;

    public ChatRequestListHeader(Context context) {
        super(context);
        initViews(context);
    }

    public ChatRequestListHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public final void initViews(Context context) {
        LayoutInflater.from(context).inflate(R.layout.caht_request_list_header, this);
        peopleListLayout = findViewById(R.id.people_list);

        peopleListLayout.setOnClickListener(this);
        // Sets the people row's overlap to the 8dp margin resource, converted to pixels.
        peopleListLayout.setOverlap(getResources().getDimensionPixelSize(R.dimen.vertical_margin_8dp));

        findViewById(R.id.action_show_all).setOnClickListener(this);

        // All three listeners are this one view, so a tap anywhere leads to the same launch.
        this.setOnClickListener(this);
    }

    public int getRequestsCount() {
        return requestsCount;
    }

    @Override
    public void onClick(View v) {
        // launch activity
        getContext().startActivity(new Intent(getContext(), ChatRequestListActivty.class).putExtra("keyRequestCount", requestsCount));
    }
}
