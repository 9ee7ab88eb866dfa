/*
 * Section header row for the dynamic card list that inflates card_dynamic_header into itself and
 * exposes its title TextView. DynamicCardAdapter fills that TextView on bind, along with the title
 * string and the source JsonObject.
 */
package app.dynamicinfo.card;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fenroza.moschool.R;
import com.google.gson.JsonObject;

public class SectionHeaderView extends LinearLayout {

    public String title = "";
    public TextView titleView;
    public JsonObject item;

    public SectionHeaderView(Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.card_dynamic_header, this);
        titleView = (TextView) findViewById(R.id.tv_section_header);
    }
}
