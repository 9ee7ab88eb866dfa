/*
 * Shows a profile card with the user's interests as chips and a passion line that can be edited.
 * The constructor fixes whether the card is editable and wires the passion field to editor, focus
 * and click listeners. It also switches the host window to pan mode for the keyboard, so the
 * context must be an Activity. setUser must run before savePassion, which compares against the
 * user's stored passion. setPeopleToMeetList fills the chips, or asks the server for options when
 * the list is empty and the card is editable.
 */
package com.fenroza.app.features.account;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.common.api.ResponseCallback;
import app.account.ui.InterestClickListener;
import app.account.ui.InterestEditorActionListener;
import app.account.ui.InterestFocusListener;
import app.account.ui.InterestsLoadCallback;
import app.account.ui.PreferenceSelectionClickListener;
import app.model.Community;
import app.util.AppUtils;

import com.fenroza.app.custom.widgets.HorizontalFlowLayout;
import com.fenroza.app.datamodel.User;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;
import com.google.gson.JsonElement;

import java.text.MessageFormat;
import java.util.List;

import retrofit2.Response;

public class CardProfileInterest extends LinearLayout {

    @BindView(R.id.intersted_info)
    public HorizontalFlowLayout interestsLayout;
    @BindView(R.id.edit_my_interests)
    public TextView editInterest;
    @BindView(R.id.editText_Passion)
    public EditText editTextPassion;
    @BindView(R.id.section_title)
    public TextView tvSectionTitle;
    public User user;
    /**
     * Fixed at construction, this decides whether the edit link shows, whether the passion field
     * accepts input and whether an empty list loads options.
     */
    public final boolean editable;
    public int passionMaxLength = 13;
    /** At most this many option chips are offered when the user has none. */
    public int maxInterests;

    public CardProfileInterest(Context context, final boolean editable) {
        super(context);
        this.editable = editable;
        this.maxInterests = context.getResources().getInteger(R.integer.maximum_interest_count);
        inflate(getContext(), R.layout.card_profile_interest, this);
        ButterKnife.bind(this, this);
        if (editable) {
            editInterest.setVisibility(VISIBLE);
            editInterest.setOnClickListener(new PreferenceSelectionClickListener(this));
            editTextPassion.setEnabled(true);
        } else {
            editInterest.setVisibility(GONE);
            editTextPassion.setEnabled(false);
        }
        editTextPassion.setOnEditorActionListener(new InterestEditorActionListener(this));
        editTextPassion.setOnFocusChangeListener(new InterestFocusListener(this));
        editTextPassion.setOnClickListener(new InterestClickListener(this));
        ((Activity) getContext()).getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    /**
     * A request is sent only when the text differs from the user's passion, and user must already
     * be set or this throws NullPointerException. The local user is updated as soon as the request
     * is queued, without waiting for the server's reply.
     */
    public void savePassion(){
        String passion = editTextPassion.getText().toString();
        if(!passion.equals(user.getPassion())){
            submitPassion();
            user.setPassion(passion);
        }
    }

    /**
     * Focus is cleared first so that editing ends; the event is logged even for empty text, but an
     * empty passion is never sent.
     */
    public final void submitPassion(){
        editTextPassion.clearFocus();
        AppUtils.logEvent("Added passion to profile");
        String passion = editTextPassion.getText().toString();
        if(passion.length()> 0) {
            editTextPassion.setTextColor(getResources().getColor(R.color.white));
            // The success handler is empty, so the server's reply does not change the card.
            ServiceManager.fenrozaServices.updatePassion(passion).enqueue(new ResponseCallback<JsonElement>() {
                @Override
                public void handleSuccess(JsonElement data, Response response) {

                }
            });
        }
    }

    public void setUser(User user) {
        this.user = user;
        // The user's tag is compared to the startup string ignoring case, and a null tag just
        // gives false. Startup users get the industry title and everyone else gets the interests
        // title.
        if(getContext().getString(R.string.startup).equalsIgnoreCase(this.user.userTag)){
            tvSectionTitle.setVisibility(VISIBLE);
            tvSectionTitle.setText(R.string.industry);
        } else {
            tvSectionTitle.setVisibility(VISIBLE);
            tvSectionTitle.setText(R.string.interests_caps);
        }
    }

    public void setPeopleToMeetList(List<Community> peopleToMeetlist) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Old chips are removed before any early return, so a null list leaves the layout empty.
        interestsLayout.removeAllViews();

        if (peopleToMeetlist == null){
            return;
        }

        // An empty list on a read-only card adds no chips. Only editable cards fetch options,
        // which InterestsLoadCallback receives together with the inflater.
        if (peopleToMeetlist.isEmpty() && editable) {
            ServiceManager.fenrozaServices.getPeopleToMeetOptions().enqueue(new InterestsLoadCallback(this, inflater));
            return;
        }

        for (int i = 0; i < peopleToMeetlist.size(); i++) {
            Community communty = peopleToMeetlist.get(i);
            // Inflating with attachToRoot false gives the chip the flow layout's params while it
            // is added explicitly below.
            TextView textView = (TextView) inflater.inflate(R.layout.interest_chip_border, interestsLayout, false);
            if (communty.isFollowing()) {
                // Formatting {0} with the name yields the name itself, so followed communities
                // show their name rendered as HTML while the others show the raw text.
                textView.setText(AppUtils.htmlToSpanned(MessageFormat.format(
                        "{0}", communty.getName())));
            } else {
                textView.setText(communty.getName());
            }
            interestsLayout.addView(textView);
        }
    }
}
