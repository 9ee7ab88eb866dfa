/*
 * Footer row for the request list, inflated from view_footer_load_more into this LinearLayout,
 * with setters for its icons and label.
 */
package app.chat.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenroza.moschool.R;

public class LoadMoreFooterView extends LinearLayout{
    public LoadMoreFooterView(Context context) {
        super(context);
        LayoutInflater.from(context).inflate(R.layout.view_footer_load_more, this);
    }

    /**
     * The same drawable goes on both the left and right icons.
     */
    public void setLoadMoreIcon(int resId) {
        ((ImageView) findViewById(R.id.imageview_load_more_icon_left)).setImageResource(resId);
        ((ImageView) findViewById(R.id.imageview_load_more_icon_right)).setImageResource(resId);
    }

    public void setLoadMoreText(String text) {
        ((TextView) findViewById(R.id.textview_load_more)).setText(text);
    }
}
