/*
 * A single prompt card in the horizontal prompt list. It inflates its layout and binds its views.
 * On click, it opens post creation for the interest in its item and then records an analytics
 * event. The adapter fills the bound views and the item, while this class only reads item when
 * clicked.
 */
package com.fenroza.app.features.feed.cardview.promptcreatepost;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util.AppUtils;
import com.google.gson.JsonObject;

import com.flaviofaria.kenburnsview.KenBurnsView;
import com.fenroza.app.features.posts.create.CreatePostActivity;
import com.fenroza.moschool.R;

import java.util.HashMap;

public final class PromptCard extends FrameLayout implements View.OnClickListener {

    /**
     * Set by the adapter on each bind, and null until the first bind.
     */
    public JsonObject item;

    @BindView(R.id.card)
    public CardView cardView;

    @BindView(R.id.prompt_image_gif)
    public ImageView gifImageView;

    @BindView(R.id.prompt_image)
    public KenBurnsView imageView;

    @BindView(R.id.prompt_title)
    public TextView promptTitle;

    @BindView(R.id.prompt_cta)
    public TextView promptCta;


    public PromptCard(Context context) {
        super(context);
        LayoutInflater.from(getContext()).inflate(R.layout.prompt_user_feed_card, this);
        ButterKnife.bind(this, this);
    }

    @Override
    public void onClick(View v) {
        // Expects item to hold a people_to_meet object with an integer id and a string name. The
        // activity is started before the event is tracked.
        final JsonObject item = this.item.getAsJsonObject("people_to_meet");
        final int id = item.getAsJsonPrimitive("id").getAsInt();
        Intent intent = new Intent(getContext(), CreatePostActivity.class);
        intent.putExtra("ARG_PEOPLE_TO_MEET_ID", id);
        getContext().startActivity(intent);
        String interest = item.getAsJsonPrimitive("name").getAsString();
        HashMap<String, String> props = new HashMap<>();
        props.put("Interest", interest);
        AppUtils.trackEvent("Clicked on Create Post Prompt CTA", props);
    }
}
