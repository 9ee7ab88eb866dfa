/*
 * Adapts a JSON array of people suggestions to a list: each element is a JSON object whose name,
 * id and picture fields fill a PeopleSuggestionView, reused when the list passes one back.
 */
package app.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.util.AppUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

public class PeopleSuggestionAdapter extends BaseAdapter {
        public Context context;
        public JsonArray items;
        public PeopleSuggestionAdapter(Context context, JsonArray items) {
            this.context = context;
            this.items = items;
        }
        @Override
        public int getCount() {
            return items.size();
        }
        @Override
        public Object getItem(int i) {
            // Each element must be a JSON object; any other element type makes this cast throw
            // ClassCastException.
            return (JsonObject) items.get(i);
        }
        @Override
        public long getItemId(int position) {
            // A null element or one without "id" yields 0; otherwise the id is read as a long, so
            // either 42 or "42" gives 42.
            JsonObject jsonObject = (JsonObject) items.get(position);
            if (jsonObject != null && jsonObject.has("id")) {
                return jsonObject.getAsJsonPrimitive("id").getAsLong();
            }
            return 0;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            JsonObject item = (JsonObject) items.get(position);
            PeopleSuggestionView peopleSuggestionView;
            // A passed-back view is cast straight to PeopleSuggestionView, the only view type this
            // adapter creates.
            if (convertView != null) {
                peopleSuggestionView = (PeopleSuggestionView) convertView;
            } else {
                peopleSuggestionView = new PeopleSuggestionView(context);
            }
            // first_name, last_name, id and profile_picture must all be present; the id is stored
            // as a string so a tap on the row can open that person's profile.
            String firstName = item.getAsJsonPrimitive("first_name").getAsString();
            String lastName = item.getAsJsonPrimitive("last_name").getAsString();
            peopleSuggestionView.userId = item.getAsJsonPrimitive("id").getAsString();
            String picUrl = item.getAsJsonPrimitive("profile_picture").getAsString();
            peopleSuggestionView.nameView.setText(firstName + " " + lastName);
            AppUtils.loadImageSimple(peopleSuggestionView.pictureView, picUrl);
            return peopleSuggestionView;
        }
}
