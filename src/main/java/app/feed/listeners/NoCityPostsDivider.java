/*
 * Inflates a divider that marks the end of city posts. When a city name is stored under
 * KEY_CITY_NAME, it formats the caption with that name and colors the name inside it. When no name
 * is stored, the text view is hidden.
 */
package app.feed.listeners;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenroza.moschool.R;

import app.util.SessionPrefs;

public class NoCityPostsDivider extends LinearLayout {
    public NoCityPostsDivider(Context context) {
        super(context);
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        View cardView = layoutInflater.inflate(R.layout.cardview_worldwide_divider, this);

        TextView sectionDividerTv = (TextView) cardView.findViewById(R.id.textview_cardview_worldwide_divider_nocity_post);

        String cityName = SessionPrefs.preferences.getString("KEY_CITY_NAME", "");

        if (cityName.length() > 0) {
            String caption = getContext().getString(R.string.place_feed_no_more_city_posts, cityName);
            Spannable spanRange = new SpannableString(caption);
            // Only the first occurrence is colored. The check indexOfBold > 0 skips the span both
            // when the name is absent (-1) and when it starts the caption (0). For example, "No
            // more posts from Paris" with city "Paris" colors offsets 19 to 24.
            int indexOfBold = caption.indexOf(cityName);
            if (indexOfBold > 0) {
                spanRange.setSpan(new ForegroundColorSpan(Color.parseColor("#4a434e")),
                        indexOfBold, indexOfBold + cityName.length(),
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }

            sectionDividerTv.setVisibility(VISIBLE);
            sectionDividerTv.setText(spanRange);
        } else {
            sectionDividerTv.setVisibility(GONE);
        }
    }
}
