/*
 * Backs a college search list with a Gson JsonArray of college objects, each read for its id,
 * name, city and status. getView reuses rows through a ViewHolder kept in the view's tag and shows
 * each row as "name, city". Only the inner container reacts to taps: a tap saves the chosen
 * college to SessionPrefs and finishes the hosting Activity. The search callback appends later
 * pages to the same results array and then calls notifyDataSetChanged.
 */
package app.feature.college;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.ui.util.UiHelpers;
import app.util.SessionPrefs;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.fenroza.moschool.R;

public class CollegeAdapter extends BaseAdapter {
    public Context context;
    public JsonArray results;

    public CollegeAdapter(Context context, JsonArray results) {
        this.context = context;
        this.results = results;
    }

    @Override
    public int getCount() {
        return results.size();
    }

    @Override
    public Object getItem(int position) {
        return results.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The element's "id" is read as a long; an element with no "id" member makes
        // getAsJsonPrimitive return null, so this call throws.
        return ((JsonObject) results.get(position)).getAsJsonPrimitive("id").getAsLong();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CollegeAdapter.ViewHolder holder;
        if (convertView == null) {
            LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = mInflater.inflate(R.layout.cardview_search_college, null);
            holder = new CollegeAdapter.ViewHolder();
            holder.container = convertView.findViewById(R.id.search_college_layout);
            holder.title = (TextView) convertView.findViewById(R.id.search_college_text);
            convertView.setTag(holder);
        } else {
            holder = (CollegeAdapter.ViewHolder) convertView.getTag();
        }

        final JsonObject node = (JsonObject) results.get(position);
        // All four members must be present as primitives. They are captured as finals so the click
        // listener below saves this row's values, even after the row view is reused.
        final String id = node.getAsJsonPrimitive("id").getAsString();
        final String name = node.getAsJsonPrimitive("name").getAsString();
        final String city = node.getAsJsonPrimitive("city").getAsString();
        final String status = node.getAsJsonPrimitive("status").getAsString();

        // set college name + location with comma
        String collegeWithLocation = name;
        // For example, name "Elm College" and city "Springfield" give "Elm College, Springfield";
        // an empty city leaves just the name.
        if(city.length() > 0) {
            collegeWithLocation = UiHelpers.concatThree(name,", ",city);
        }

        holder.title.setText(collegeWithLocation);
        holder.container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cast below assumes the adapter was built with an Activity context; finishing
                // that Activity hands control back to the screen that opened the search.
                SessionPrefs.editor.putString("college_id", id);
                SessionPrefs.editor.putString("college_name", name);
                SessionPrefs.editor.putString("college_status", status);
                SessionPrefs.editor.commit();
                ((Activity) context).finish();
            }
        });

        // Disabling the row and clearing its own click listener stop the list item from taking the
        // tap, so only the container's listener runs.
        convertView.setEnabled(false);
        convertView.setOnClickListener(null);
        convertView.setTag(holder);

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    public class ViewHolder {
        public View container;
        public TextView title;
    }
}
