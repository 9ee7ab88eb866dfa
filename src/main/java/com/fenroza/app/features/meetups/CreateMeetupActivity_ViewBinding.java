/*
 * Binds two CreateMeetupActivity fields from the source view: the location character-limit label
 * as a TextView and the participants range seek bar as a RangeSeekBar. Each lookup uses the
 * required-view helper, which throws when the id is absent, and unbind does nothing.
 */
package com.fenroza.app.features.meetups;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.fenroza.app.custom.rangeseekbar.RangeSeekBar;
import com.fenroza.moschool.R;

import butterknife.internal.Utils;

public class CreateMeetupActivity_ViewBinding implements Unbinder {
    public CreateMeetupActivity_ViewBinding(CreateMeetupActivity target, View source) {
        target.tvMeetupLocationCharLimit = Utils.castView(Utils.findRequiredView(source, R.id.tv_meetup_location_character_limit, "field 'tvMeetupLocationCharLimit'"), R.id.tv_meetup_location_character_limit, "field 'tvMeetupLocationCharLimit'", TextView.class);
        target.seekBarParticipants = Utils.castView(Utils.findRequiredView(source, R.id.participants_range_seekbar, "field 'seekBarParticipants'"), R.id.participants_range_seekbar, "field 'seekBarParticipants'", RangeSeekBar.class);
    }

    @Override
    public void unbind() {
    }
}
