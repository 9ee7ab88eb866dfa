/*
 * A card for one auto-suggest entry, showing a text and an icon that ButterKnife binds after the
 * card inflates its layout into itself.
 */
package com.fenroza.app.features.posts.create;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.features.posts.create.listeners.AutoSuggestClickListener;

import com.fenroza.moschool.R;

public class AutoSuggestItemCard extends LinearLayout {

    @BindView(R.id.textview_autosuggest_text)
    public TextView autoSuggestTV;
    @BindView(R.id.imageview_autosuggest_icon)
    public ImageView autoSuggestIconIV;
    public AutoSuggestListener autosuggestListener;
    public int position;

    public interface AutoSuggestListener {
    }

    public AutoSuggestItemCard(Context context)

    {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.autosuggest_cardview, this);
        // Binding has to follow inflation, because the bound views exist only after the layout has
        // been inflated into this card; after that, the whole card is made clickable.
        ButterKnife.bind(this, this);
        this.setOnClickListener(new AutoSuggestClickListener(this));
    }
}
