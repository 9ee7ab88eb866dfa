/*
 * A LinearLayoutManager that reports every child focus request as handled, through both overloads.
 * As a result, RecyclerView does not scroll to bring a newly focused child, such as an input
 * field, into view.
 */
package com.fenroza.app.custom.widgets;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class NoFocusLinearLayoutManager extends LinearLayoutManager {

    public NoFocusLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public boolean onRequestChildFocus(RecyclerView parent, View focused, View child) {
        return true; //Do nothing
    }

    @Override
    public boolean onRequestChildFocus(RecyclerView parent, RecyclerView.State state, View focused, View child) {
        return true; //Do nothing
    }
}
