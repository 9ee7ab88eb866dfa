/*
 * Compound view that inflates topic_selection_layout into itself and sets up a vertical
 * RecyclerView of topics. Clicks on the selected-topic row go to TopicToggleClickListener, which
 * receives this layout. The expanded flag starts true, and the registered OnTopicSelectedListener
 * is only stored; nothing in this class calls it.
 */
package com.fenroza.app.features.posts.create;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.features.posts.create.listeners.TopicToggleClickListener;

import com.fenroza.moschool.R;

public class TopicSelectionLayout extends FrameLayout {

    /**
     * Starts true in the constructor and is not changed anywhere in this class.
     */
    public boolean expanded;
    public RecyclerView recyclerView;
    public View topicListContainer;
    public View selectedContainer;
    public OnTopicSelectedListener listener;

    /**
     * This constructor takes an AttributeSet, which is the form used when the view is declared in
     * XML. Inflating with this as root attaches the children directly, so the findViewById calls
     * below search them.
     */
    public TopicSelectionLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.topic_selection_layout, this);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        expanded = true;
        selectedContainer = findViewById(R.id.selected_topic_container);
        topicListContainer = findViewById(R.id.topic_list_container);
        selectedContainer.setOnClickListener(new TopicToggleClickListener(this));
    }

    public void setOnTopicSelectedListener(OnTopicSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * Carries the new expanded state to whoever registered through setOnTopicSelectedListener.
     */
    public interface OnTopicSelectedListener {
        void onSelectionChanged(boolean expanded);
    }
}
