/*
 * Hosts the chat request list. It adds ChatRequestListFragment to the container once and points
 * the fragment's callBack at a listener that carries this activity. requestCount and
 * requestCountView are exposed so request cards can lower them. Arriving from a notification
 * clears a stored push flag, and every resume clears the active message notification.
 */
package com.fenroza.app.features.chat;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.chat.listeners.ChatRequestListFragment;
import app.common.listeners.BaseLocationActivity;
import app.util.SessionPrefs;

import com.fenroza.app.service.MyFirebaseMessagingService;
import com.fenroza.moschool.R;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class ChatRequestListActivty extends BaseLocationActivity {

    /**
     * Lowered by request cards after accept or decline, never below zero; requestCountView shows
     * its value.
     */
    public int requestCount;
    public TextView requestCountView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chat_request_list);
        requestCountView = findViewById(R.id.request_count);

        if (launchedFromNotification) {
            SessionPrefs.editor.putBoolean("KEY_HAS_ACTIVE_MESSAGE_PUSH_NOTIF", false);
            SessionPrefs.editor.commit();
        }


        // After recreation the fragment manager already holds the fragment, so it is reused and
        // not added twice.
        ChatRequestListFragment chatRequestListFragment = (ChatRequestListFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        boolean addFragment = chatRequestListFragment == null;
        if (addFragment) {
            chatRequestListFragment = new ChatRequestListFragment();
        }
        // The listener is set on both new and reused fragments, so it always refers to this
        // activity instance rather than an earlier one.
        ChatRequestListListener listener = new ChatRequestListListener();
        listener.activity = this;
        chatRequestListFragment.callBack = listener;
        FragmentManager fragmentManager = (FragmentManager) getSupportFragmentManager();
        if (addFragment) {
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.container, chatRequestListFragment);
            fragmentTransaction.commit();
        }

        View viewById = findViewById(R.id.header_back_button);
        viewById.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        MyFirebaseMessagingService.clearActiveMessageNotif(this);
    }

    // Lets the request cards reach this screen's pending request counter.
    public class ChatRequestListListener implements ChatRequestListFragment.ChatRequestFragmentListener {
        /**
         * Back-reference the cards read to reach requestCount and requestCountView.
         */
        public ChatRequestListActivty activity;
    }
}
