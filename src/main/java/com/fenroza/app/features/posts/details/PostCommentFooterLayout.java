/*
 * A footer view that inflates a layout holding an animated frame and an end-of-comments message,
 * and stops the frame's animation when it is removed from the window.
 */
package com.fenroza.app.features.posts.details;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.fenroza.moschool.R;

public class PostCommentFooterLayout extends FrameLayout {
    public ImageView animatedFrame;
    public TextView endMessage;

    public PostCommentFooterLayout(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.cardview_post_footer, this);
        endMessage = (TextView) findViewById(R.id.result_end_message);
        animatedFrame = (ImageView) findViewById(R.id.animated_frame);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The frame's background must be an AnimationDrawable, or the cast fails; stopping it here
        // keeps the animation from running after detach.
        AnimationDrawable drawable = (AnimationDrawable) animatedFrame.getBackground();
        drawable.stop();
    }

    /**
     * Takes literal text, while the overload below takes a string resource id.
     */
    public void setNoMoreCommentsMessage(String message) {
        endMessage.setText(message);
    }

    public void setNoMoreCommentsMessage(int resId) {
        endMessage.setText(resId);
    }
}
