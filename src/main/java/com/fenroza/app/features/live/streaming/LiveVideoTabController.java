/*
 * Tab header view holding a title and a forward arrow, with the arrow dimmed on the last item.
 */
package com.fenroza.app.features.live.streaming;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.fenroza.app.features.tabscreen.LiveVideoTabScreen;
import com.fenroza.moschool.R;

public class LiveVideoTabController extends LinearLayout {
    @BindView(R.id.tv_title) public TextView tvTitle;
    @BindView(R.id.iv_forward) public ImageView ivBackForward;

    public void setLiveVideoTabScreen(LiveVideoTabScreen tabScreen) {
    }

    /**
     * The arrow is drawn at half opacity on the last item and at full opacity otherwise.
     */
    public void setLastItem(boolean isLastItem) {
        ivBackForward.setAlpha(isLastItem ? 0.5f : 1f);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    protected LiveVideoTabController() {
        super(null);
    }
}
