/*
 * A horizontal bar that inflates its own layout and offers setters for a viewing caption, an
 * online user count and the cap on the overlapping user queue. A click listener set on the bar is
 * also handed to an OnlineUserViews delegate.
 */
package com.fenroza.app.features.posts.details;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.features.postdetails.OnlineUserViews;

import com.fenroza.app.custom.widgets.OverlappingQueueLayout;
import com.fenroza.app.datamodel.User;
import com.fenroza.moschool.R;

import java.util.HashMap;

public class OnlineUsersTopBar extends LinearLayout {
    public View rootView;
    public TextView currentlyViewingText;
    public OverlappingQueueLayout queueLayout;
    public TextView onlineUserCount;
    public ImageView onlineImage;
    public OnlineUserViews clickDelegate;
    public HashMap<String, User> onlineUsers = new HashMap<String, User>();

    public OnlineUsersTopBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }


    /**
     * Inflating with this as the root attaches the layout's children to the bar, so the lookups
     * below search them; the queue starts capped at 5 items.
     */
    public void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.notifications_ribbon_layout, this);
        rootView = findViewById(R.id.root_view);
        onlineUserCount = (TextView) findViewById(R.id.online_user_count);
        currentlyViewingText = (TextView) findViewById(R.id.currently_viewing_text);
        queueLayout = (OverlappingQueueLayout) findViewById(R.id.online_users_queue);
        onlineImage = (ImageView) findViewById(R.id.online_image);
        onlineUserCount.setTypeface(onlineUserCount.getTypeface(), Typeface.BOLD);
        queueLayout.setMaxItemCount(5);
        clickDelegate = new OnlineUserViews();
    }

    public void setCurrentlyViewingText(String text) {
        if (currentlyViewingText != null)
            currentlyViewingText.setText(text);
    }

    public void setMaxItemCount(int count) {
        if (queueLayout != null)
            queueLayout.setMaxItemCount(count);
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        super.setOnClickListener(listener);
        // The View superclass constructor can call this override before clickDelegate is assigned,
        // and the null check skips the hand-off in that case.
        if (clickDelegate != null) {
            clickDelegate.clickListener = listener;
        }
    }

    /**
     * The count appears as decimal text in the bold typeface set by initView, so 12 users show as
     * "12".
     */
    public void setOnlineUserCount(long count) {
        if (onlineUserCount != null) onlineUserCount.setText(String.valueOf(count));
    }
}
