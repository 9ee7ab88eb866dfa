package app.search;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import app.util.AppUtils;

import c.q.d.n_2;
import c.q.d.s_2;

/**
 * Lists people suggestions. Each row is a PeopleSuggestionView bound to one entry of items.
 */
public class PeopleSuggestionAdapter extends BaseAdapter {
        public Context context;
        public n_2 items;
        public PeopleSuggestionAdapter(Context context, n_2 items) {
            this.context = context;
            this.items = items;
        }
        @Override
        public int getCount() {
            return items.size();
        }
        @Override
        public Object getItem(int i) {
            return (s_2) items.a.get(i);
        }
        @Override
        public long getItemId(int position) {
            // Rows without an "id" get 0, so several rows can share that id.
            s_2 jsonObject = (s_2) items.a.get(position);
            if (jsonObject != null && jsonObject.A("id")) {
                return jsonObject.z("id").l();
            }
            return 0;
        }
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            s_2 item = (s_2) items.a.get(position);
            PeopleSuggestionView peopleSuggestionView;
            // Recycled rows are reused as they are, so every field set below must be set again for
            // each position.
            if (convertView != null) {
                peopleSuggestionView = (PeopleSuggestionView) convertView;
            } else {
                peopleSuggestionView = new PeopleSuggestionView(context);
            }
            String firstName = item.z("first_name").i();
            String lastName = item.z("last_name").i();
            // userId is stored on the view so its click handler opens the matching profile.
            peopleSuggestionView.userId = item.z("id").i();
            String picUrl = item.z("profile_picture").i();
            peopleSuggestionView.nameView.setText(firstName + " " + lastName);
            AppUtils.loadImageSimple(peopleSuggestionView.pictureView, picUrl);
            return peopleSuggestionView;
        }
}
