/*
 * A constraint layout that inflates the live-chat entry-question layout into itself and binds its
 * loader, image, description, enter button and close icon with ButterKnife. Callers show or hide
 * it with setVisible. When answering the question is optional, they call
 * setEntryQuestionNotMandatory to reveal the close icon with their own listener.
 */
package com.fenroza.app.features.meetups.chat;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenroza.app.custom.widgets.FenrozaLoaderView;
import com.fenroza.app.custom.widgets.theme.ThemeFrameLayout;
import com.fenroza.moschool.R;

public class EntryQuestionView extends ConstraintLayout {

    @BindView(R.id.fenroza_loader)
    public FenrozaLoaderView fenrozaLoaderView;

    @BindView(R.id.entry_question_image)
    public ImageView entryQuestionImage;

    @BindView(R.id.tv_group_description)
    public TextView tvCommunityDescription;

    @BindView(R.id.enter_cta)
    public ThemeFrameLayout enterCta;

    @BindView(R.id.ic_close)
    public ImageView closeIcon;

    public EntryQuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as the root attaches the children to this view, so the binding looks
        // them up inside it.
        View view = inflate(getContext(), R.layout.live_chat_entry_question_view, this);
        ButterKnife.bind(this, view);
    }

    public void setVisible(boolean flag) {
        // Hiding uses GONE, so the view also gives up its layout space.
        setVisibility(flag ? VISIBLE : GONE);
    }

    /**
     * In this class, the close icon is shown and given a listener only here.
     */
    public void setEntryQuestionNotMandatory(OnClickListener onClickListener) {
        closeIcon.setVisibility(VISIBLE);
        closeIcon.setOnClickListener(onClickListener);
    }
}
