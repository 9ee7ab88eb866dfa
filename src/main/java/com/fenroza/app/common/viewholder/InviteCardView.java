/*
 * A card view that inflates an invite layout into itself and keeps references to its background
 * areas and its header, description and action texts. Callers fill the texts and the action click
 * through setters, using either a string or a resource id. Colors come from a scheme.
 * setColorScheme loads four resource colors for the chosen scheme and applies them to the card
 * background, the bottom strip, the action's drawable fill and the action's text color. The
 * constructor hides the extra footer view, makes the header and action text upper-case, and starts
 * on BLUE.
 */
package com.fenroza.app.common.viewholder;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.fenroza.moschool.R;

public class InviteCardView extends FrameLayout {

  /**
   * NONE is the starting value only; setColorScheme ignores it, so a card can never be switched
   * back to NONE.
   */
  public enum ColorScheme {
    BLUE, GRAY, RED, YELLOW, NONE
  }

  /**
   * Starting at NONE keeps the constructor's switch to BLUE from being skipped by the equality
   * check in setColorScheme.
   */
  public ColorScheme colorScheme = ColorScheme.NONE;

  public View cardLayout;
  public View bottomLayout;
  public TextView headerText;
  public TextView descriptionText;
  public TextView actionText;
  public View footerHackView;

  public InviteCardView(Context context) {
    super(context, null);
    // Passing this as the root attaches the layout to the card and returns the card, so the
    // lookups below search its children.
    View v = LayoutInflater.from(context).inflate(R.layout.cardview_invite_card, this);
    cardLayout = v.findViewById(R.id.invite_card_layout);
    bottomLayout = v.findViewById(R.id.bottom_layout);
    headerText = (TextView) v.findViewById(R.id.invite_card_header);
    descriptionText = (TextView) v.findViewById(R.id.invite_card_description);
    actionText = (TextView) v.findViewById(R.id.invite_card_action);
    footerHackView = v.findViewById(R.id.extra_footer_height_hack);

    // All-caps is set once here and applies to any text given later through the setters.
    headerText.setAllCaps(true);
    actionText.setAllCaps(true);

    footerHackView.setVisibility(View.GONE);

    // Must run after the lookups above, because setColorScheme writes to cardLayout, bottomLayout
    // and actionText.
    setColorScheme(ColorScheme.BLUE);
  }

  public void setActionClickListener(OnClickListener listener) {
    actionText.setOnClickListener(listener);
  }

  public void setActionText(String text) {
    actionText.setText(text);
  }

  public void setActionText(int stringId) {
    actionText.setText(stringId);
  }

  public void setColorScheme(ColorScheme newScheme) {
    // Repeats are skipped: for example, calling setColorScheme(BLUE) right after construction
    // changes nothing.
    if (colorScheme == newScheme || newScheme == ColorScheme.NONE)
      return;

    colorScheme = newScheme;

    final Resources resources = getResources();

    // These zero defaults are only a fallback. Each non-NONE scheme reaches a case that overwrites
    // all four values.
    int cardBackgroundColor = 0;
    int bottomLayoutColor = 0;
    int actionTextTextColor = 0;
    int actionTextBackgroundColor = 0;

    switch (colorScheme) {
      case BLUE:
        cardBackgroundColor = resources.getColor(R.color.invite_card_blue);
        bottomLayoutColor = resources.getColor(R.color.invite_card_blue_shade_dark);
        actionTextBackgroundColor = resources.getColor(R.color.invite_card_button_1);
        actionTextTextColor = resources.getColor(R.color.invite_card_text_color);
        break;
      case GRAY:
        cardBackgroundColor = resources.getColor(R.color.invite_card_gray);
        bottomLayoutColor = resources.getColor(R.color.invite_card_gray_shade_dark);
        actionTextBackgroundColor = resources.getColor(R.color.invite_card_button_3);
        actionTextTextColor = resources.getColor(R.color.invite_card_text_color_sec);
        break;
      case RED:
        cardBackgroundColor = resources.getColor(R.color.invite_card_red);
        bottomLayoutColor = resources.getColor(R.color.invite_card_red_shade_dark);
        actionTextBackgroundColor = resources.getColor(R.color.invite_card_button_2);
        actionTextTextColor = resources.getColor(R.color.invite_card_text_color);
        break;
      case YELLOW:
        cardBackgroundColor = resources.getColor(R.color.invite_card_yellow);
        bottomLayoutColor = resources.getColor(R.color.invite_card_yellow_shade_dark);
        actionTextBackgroundColor = resources.getColor(R.color.invite_card_button_4);
        actionTextTextColor = resources.getColor(R.color.invite_card_text_color);
        break;
    }

    cardLayout.setBackgroundColor(cardBackgroundColor);
    bottomLayout.setBackgroundColor(bottomLayoutColor);

    // The cast requires the action's background to be a GradientDrawable. mutate gives this view
    // its own drawable state, so the new fill does not spread to other views built from the same
    // resource.
    GradientDrawable background = (GradientDrawable) actionText.getBackground().mutate();
    background.setColor(actionTextBackgroundColor);

    actionText.setTextColor(actionTextTextColor);
  }

  public void setDescriptionText(String text) {
    descriptionText.setText(text);
  }

  public void setDescriptionText(int stringId) {
    descriptionText.setText(stringId);
  }

  public void setHeaderText(String text) {
    headerText.setText(text);
  }

  public void setHeaderText(int stringId) {
    headerText.setText(stringId);
  }

}
