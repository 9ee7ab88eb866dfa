package app.features.skills;

import android.text.Editable;
import android.text.TextUtils;

import app.common.share.SimpleTextWatcher;

import com.fenroza.app.features.userprofile.BlackListUserActivity;

/**
 * Keeps the typed free-text reason as the blacklist reason; submit looks active only while it
 * holds more than spaces.
 */
public class DescriptionTextWatcher extends SimpleTextWatcher {

    public final BlackListUserActivity activity;

    public DescriptionTextWatcher(BlackListUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        activity.reason = editable.toString();
        activity.submitButton.setActivated(!TextUtils.isEmpty(activity.reason.trim()));
    }
}
