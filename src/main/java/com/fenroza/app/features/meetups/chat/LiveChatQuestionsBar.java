/*
 * A horizontal or vertical linear layout that inflates the live-chat question bar into itself and
 * shows bold text passed in through setQuestions.
 */
package com.fenroza.app.features.meetups.chat;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenroza.moschool.R;

public class LiveChatQuestionsBar extends LinearLayout {

    public View rootView;
    public TextView questionsText;

    public LiveChatQuestionsBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With this as the root, inflate attaches the bar's children and returns this view itself.
        rootView = LayoutInflater.from(context).inflate(R.layout.live_chat_quetion_bar, this);
        questionsText = (TextView) findViewById(R.id.questions_text);
        // Keeps the current typeface family and only adds bold.
        questionsText.setTypeface(questionsText.getTypeface(), Typeface.BOLD);
    }

    public void setQuestions(String questions) {
        if (questionsText != null) {
            questionsText.setText(questions);
        }
    }
}
