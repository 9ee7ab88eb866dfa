/*
 * Fills PromptCard's five view fields from the card's inflated layout by resource id. It runs when
 * the card's constructor calls ButterKnife.bind(this, this).
 */
package com.fenroza.app.features.feed.cardview.promptcreatepost;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;

import com.flaviofaria.kenburnsview.KenBurnsView;
import com.fenroza.moschool.R;

import butterknife.internal.Utils;

public final class PromptCard_ViewBinding implements Unbinder {
  /**
   * Each lookup throws IllegalStateException if the id is missing or the view's class differs.
   * prompt_image must be a KenBurnsView, because the adapter pauses, resumes and sets transitions
   * on it.
   */
  public PromptCard_ViewBinding(PromptCard target, View source) {
    target.cardView = Utils.castView(Utils.findRequiredView(source, R.id.card, "field 'cardView'"), R.id.card, "field 'cardView'", CardView.class);
    target.gifImageView = Utils.castView(Utils.findRequiredView(source, R.id.prompt_image_gif, "field 'gifImageView'"), R.id.prompt_image_gif, "field 'gifImageView'", ImageView.class);
    target.imageView = Utils.castView(Utils.findRequiredView(source, R.id.prompt_image, "field 'imageView'"), R.id.prompt_image, "field 'imageView'", KenBurnsView.class);
    target.promptTitle = Utils.castView(Utils.findRequiredView(source, R.id.prompt_title, "field 'promptTitle'"), R.id.prompt_title, "field 'promptTitle'", TextView.class);
    target.promptCta = Utils.castView(Utils.findRequiredView(source, R.id.prompt_cta, "field 'promptCta'"), R.id.prompt_cta, "field 'promptCta'", TextView.class);
  }

  @Override
  public void unbind() {

  }
}
