/*
 * Abstract list header for people discovery. It inflates its own layout into itself and sends taps
 * on either of its two clickable text views to one onHeaderClick, which subclasses implement.
 * setSearchDetailsText shows an HTML string, converted to styled text, in the search-details view.
 */
package app.discover.listeners;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.util.AppUtils;

import com.fenroza.moschool.R;

public abstract class PeopleDiscoveryHeader extends LinearLayout {

    public PeopleDiscoveryHeader(Context context) {
        super(context);
        // Inflating with this header as root attaches the layout's views to it, which the
        // findViewById calls below rely on.
        LayoutInflater.from(context).inflate(R.layout.view_people_discovery_list_header, this);
        findViewById(R.id.textview_people_discovery_header_change).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onHeaderClick();
            }
        });
        findViewById(R.id.textview_people_discovery_search_header).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                onHeaderClick();
            }
        });
    }

    public void setSearchDetailsText(String searchDetails) {
        TextView searchDetailsHeader = (TextView) findViewById(R.id.textview_people_discovery_search_header);
        searchDetailsHeader.setText(AppUtils.htmlToSpanned(searchDetails));
    }

    /**
     * Called on a tap on either text view; each subclass decides what that tap does.
     */
    public abstract void onHeaderClick();
}
