/*
 * Connects a TVProgramCard to the views inside its inflated layout. The constructor looks up each
 * view by resource id under the given source view, casts it to the expected widget type and stores
 * it in the matching target field. Lookups go through ButterKnife's Utils, so a missing id or a
 * view of the wrong class throws IllegalStateException naming the field in its message.
 */
package com.fenroza.app.features.feed.cardview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenroza.app.custom.widgets.RoundedCornerImageView;
import com.fenroza.app.custom.widgets.theme.ThemeTextView;
import com.fenroza.moschool.R;

import butterknife.internal.Utils;

public class TVProgramCard_ViewBinding implements Unbinder {
  /**
   * All lookups and casts run once, when the binding is built, so every stored target field is
   * non-null afterwards. The source view must already contain the card's layout.
   */
  public TVProgramCard_ViewBinding(TVProgramCard target, View source) {
    target.tvProgramTitle = Utils.castView(Utils.findRequiredView(source, R.id.tv_program_title, "field 'tvProgramTitle'"), R.id.tv_program_title, "field 'tvProgramTitle'", TextView.class);
    target.tvAlbumTagText = Utils.castView(Utils.findRequiredView(source, R.id.tv_album_tag_text, "field 'tvAlbumTagText'"), R.id.tv_album_tag_text, "field 'tvAlbumTagText'", TextView.class);
    TextView tvStartEndDurationText = Utils.castView(Utils.findRequiredView(source, R.id.tv_start_end_duration_text, "field 'tvStartEndDurationText'"), R.id.tv_start_end_duration_text, "field 'tvStartEndDurationText'", TextView.class);
    target.ivNewsThreeDotMenu = Utils.castView(Utils.findRequiredView(source, R.id.iv_tv_program_card_three_dot_menu, "field 'ivNewsThreeDotMenu'"), R.id.iv_tv_program_card_three_dot_menu, "field 'ivNewsThreeDotMenu'", ImageView.class);
    target.rivProgramAlbumArt = Utils.castView(Utils.findRequiredView(source, R.id.riv_program_album_art, "field 'rivProgramAlbumArt'"), R.id.riv_program_album_art, "field 'rivProgramAlbumArt'", RoundedCornerImageView.class);
    // newsLabel is cast to the custom ThemeTextView, so the news_label entry in the layout must be
    // that class or a subclass of it.
    target.newsLabel = Utils.castView(Utils.findRequiredView(source, R.id.news_label, "field 'newsLabel'"), R.id.news_label, "field 'newsLabel'", ThemeTextView.class);
    target.tvTimeStamp = Utils.castView(Utils.findRequiredView(source, R.id.program_timestamp, "field 'tvTimeStamp'"), R.id.program_timestamp, "field 'tvTimeStamp'", TextView.class);
    TextView tvProgramSchedule = Utils.castView(Utils.findRequiredView(source, R.id.tv_program_schedule, "field 'tvProgramSchedule'"), R.id.tv_program_schedule, "field 'tvProgramSchedule'", TextView.class);
  }

  @Override
  public void unbind() {

  }
}
