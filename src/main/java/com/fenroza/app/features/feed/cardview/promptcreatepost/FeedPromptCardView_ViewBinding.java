/*
 * Fills FeedPromptCardView's prompt list field from its inflated layout. The lookup throws
 * IllegalStateException if prompt_list is missing or is not a RecyclerView.
 */
package com.fenroza.app.features.feed.cardview.promptcreatepost;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.fenroza.moschool.R;

import butterknife.internal.Utils;

public final class FeedPromptCardView_ViewBinding implements Unbinder {
  public FeedPromptCardView_ViewBinding(FeedPromptCardView target, View source) {
    target.promptList = Utils.castView(Utils.findRequiredView(source, R.id.prompt_list, "field 'promptList'"), R.id.prompt_list, "field 'promptList'", RecyclerView.class);
  }

  @Override
  public void unbind() {

  }
}
