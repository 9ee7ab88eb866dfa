/*
 * Builds a card that shows badges as chips in a flow layout and hides the whole badge section when
 * there are none. The constructor inflates the card layout into itself and binds the two fields.
 * setUpBadges then rebuilds the chips from scratch on each call.
 */
package com.fenroza.app.features.account;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.model.Badges;
import app.util.AppUtils;

import com.fenroza.app.custom.widgets.HorizontalFlowLayout;
import com.fenroza.moschool.R;

import java.util.List;

import androidx.core.graphics.drawable.DrawableCompat;

public class TagsAndBadgesCard extends LinearLayout {
    @BindView(R.id.badge_chip_layout)
    public HorizontalFlowLayout badgeFlowLayout;
    @BindView(R.id.badge_ll)
    public LinearLayout badgeLl;


    public TagsAndBadgesCard(Context context) {
        super(context);
        inflate(getContext(), R.layout.card_tags_and_badges, this);
        ButterKnife.bind(this, this);
    }

    public void setUpBadges(List<Badges> badgesList) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Old chips are removed first, so calling this again replaces the set rather than
        // appending to it.
        badgeFlowLayout.removeAllViews();
        if (badgesList == null || badgesList.size() <= 0) {
            badgeLl.setVisibility(GONE);
        } else {
            for (int i = 0; i < badgesList.size(); i++) {
                badgeLl.setVisibility(VISIBLE);
                Badges badge = badgesList.get(i);
                LinearLayout newTextView = (LinearLayout) inflater.inflate(R.layout.badge_chips, badgeFlowLayout, false);
                TextView badgeTextView = (TextView) newTextView.findViewById(R.id.badge_text);
                ImageView badgeIcon = (ImageView) newTextView.findViewById(R.id.badge_icon);
                badgeTextView.setText(badge.getDisplayName());
                // The type must be non-null. A type of TAG in any letter case hides the icon, and
                // any other type shows it.
                if(badge.getType().equalsIgnoreCase("TAG")){
                    badgeIcon.setVisibility(GONE);
                } else {
                    badgeIcon.setVisibility(VISIBLE);
                }
                AppUtils.loadImageSimple(badgeIcon, badge.getImage());
                // mutate() gives this chip its own background state, so tinting one chip leaves
                // the others untouched. The colour string must be one Color.parseColor accepts,
                // such as #RRGGBB.
                DrawableCompat.wrap(newTextView.getBackground().mutate()).setTint(Color.parseColor(badge.getColor()));
                badgeFlowLayout.addView(newTextView);
            }
        }
    }

}
