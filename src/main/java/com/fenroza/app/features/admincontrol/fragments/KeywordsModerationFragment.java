/*
 * Shows the moderation keyword list as chips in a flow layout, with an edit text for entering new
 * ones. onCreateView inflates the layout and binds both views, then onViewCreated attaches input
 * and focus listeners to the edit text and starts an asynchronous request for the current
 * keywords, handing the fragment to each listener and to the request callback. addKeyword turns
 * one JSON object into a KeywordView chip and gives it a remove listener that also holds the
 * fragment.
 */
package com.fenroza.app.features.admincontrol.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.admincontrol.fragments.callbacks.KeywordFocusListener;
import app.admincontrol.fragments.callbacks.KeywordInputListener;
import app.admincontrol.fragments.callbacks.KeywordRemoveListener;
import app.admincontrol.fragments.callbacks.KeywordsLoadCallback;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.fenroza.app.custom.widgets.ClearFocusEditText;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;
import com.nex3z.flowlayout.FlowLayout;

public class KeywordsModerationFragment extends Fragment {
    @BindView(R.id.et_keywords)
    public ClearFocusEditText etKeywords;
    @BindView(R.id.flowlayout_keywords)
    public FlowLayout flowLayoutKeywords;

    /**
     * The element must be a JSON object with a "keyword" member, or the cast or the constructor
     * throws. requireActivity throws if the fragment is detached. Adding at index 0 puts the
     * newest chip before all existing ones.
     */
    public final void addKeyword(JsonElement keyword) {
        KeywordView keywordView = new KeywordView(requireActivity(), keyword.getAsJsonObject());
        keywordView.setOnClickListener(new KeywordRemoveListener(this));
        flowLayoutKeywords.addView(keywordView, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_keywords_moderation, container, false);
        // Fills etKeywords and flowLayoutKeywords; onViewCreated depends on this having run first.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        etKeywords.setOnEditorActionListener(new KeywordInputListener(this));
        etKeywords.setOnFocusChangeListener(new KeywordFocusListener(this));
        // Runs each time the view is created, so recreating the view requests the list again.
        ServiceManager.fenrozaServices.getModerationKeywords().enqueue(new KeywordsLoadCallback(this));
    }

    /**
     * Non-static inner class, so each chip keeps a reference to the fragment; it stores the source
     * JSON object in keyword next to the shown text.
     */
    public class KeywordView extends LinearLayout {
        public TextView keywordText;
        public JsonObject keyword;

        public KeywordView(Context context, JsonObject item) {
            super(context);

            LayoutInflater inflater = LayoutInflater.from(context);
            // With this as the root, the layout is attached to this LinearLayout and the returned
            // view is this itself.
            View view = inflater.inflate(R.layout.keyword_layout, this);
            keywordText = view.findViewById(R.id.tv_keyword);
            keyword = item;
            // A missing "keyword" member makes get return null and throws a NullPointerException.
            keywordText.setText(item.get("keyword").getAsString());
        }
    }

}
