/*
 * Builds a panel of people checked in at a city or business place. The constructor inflates the
 * layout, sets the empty-state text by type, wires two click targets and at once requests the
 * first page of checked-in people for placeId. When the response passes the status check, the
 * total is shown here and, if a listener is set, also in a count view of the holder's activity,
 * and up to five user cards are added. Because the request starts inside the constructor, a
 * listener set through setOnNewCheckInListener only takes effect for that response if it is set
 * before the response arrives.
 */
package app.conversation.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.common.api.ResponseCallback;
import app.conversation.PlaceActivityHolder;
import app.util.AppUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.fenroza.app.features.checkin.BusinessPlaceActivity;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import retrofit2.Response;

public class CheckInPeopleView extends LinearLayout implements View.OnClickListener {

    /**
     * Declares no methods; the code only uses a listener after casting it to PlaceActivityHolder
     * to reach its activity.
     */
    public interface CheckInListener {
    }

    public String placeId;
    public String type;
    public TextView countText;
    public LinearLayout peopleList;
    public TextView inviteText;
    /**
     * Total from the last passing response; null until one arrives.
     */
    public Long totalUsers;
    public View peopleContainer;
    public View noPeopleView;

    public CheckInListener listener;

    public CheckInPeopleView(Context context, String placeId, String type) {
        super(context);

        this.placeId = placeId;
        this.type = type;

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.view_checkin_people_layout, this);

        peopleContainer = view.findViewById(R.id.linearlayout_checkin_people_layout);
        noPeopleView = view.findViewById(R.id.linearlayout_city_checkin_no_people);
        countText = (TextView) view.findViewById(R.id.textview_checkin_people_count);
        peopleList = (LinearLayout) view.findViewById(R.id.linearlayout_checkin_people_list);
        inviteText = (TextView) view.findViewById(R.id.textview_city_checkin_no_people_invite);
        TextView textview_checkin_people_text = (TextView) view.findViewById(R.id.textview_checkin_people_text);
        TextView noPeopleTitle = (TextView) view.findViewById(R.id.textview_city_checkin_no_people_title);

        // Only CITY and BUSINESS_PLACE change the empty-state title and invite text; any other
        // type keeps the layout's own text.
        if ("CITY".equals(this.type)) {
            noPeopleTitle.setText(R.string.view_checkin_people_no_one);
            inviteText.setText(AppUtils.htmlToSpanned(getContext().getString(R.string.view_checkin_people_invite)));
        } else if ("BUSINESS_PLACE".equals(this.type)) {
            noPeopleTitle.setText(R.string.view_checkin_people_no_one_businees_place);
            inviteText.setText(AppUtils.htmlToSpanned(getContext().getString(R.string.view_checkin_people_invite_business_place)));
        }

        noPeopleView.setOnClickListener(this);

        View viewAll = view.findViewById(R.id.linearlayout_checkin_people_count_action);
        viewAll.setOnClickListener(this);

        getCheckInPeopleList();
    }

    private void getCheckInPeopleList() {

        // An empty placeId hides the people container, but the request below is still sent with
        // it.
        if (this.placeId.isEmpty()) {
            peopleContainer.setVisibility(View.GONE);
        } else {
            peopleContainer.setVisibility(View.VISIBLE);
        }

        // Always asks for page 1.
        ServiceManager.fenrozaServices.getCheckedInPeople(this.placeId, 1)
                .enqueue(new ResponseCallback() {
                    @Override
                    public void handleSuccess(Object obj, Response response) {

                        JsonElement apiResponse = (JsonElement) obj;
                        JsonObject result = apiResponse.getAsJsonObject();

                        JsonArray users;
                        Integer page;

                        // A response that fails the status check leaves the count, list and empty
                        // view as they were.
                        if (ServiceManager.isStatusPass(apiResponse, response)) {
                            page = result.getAsJsonPrimitive("page").getAsInt();
                            users = result.getAsJsonArray("users");
                            totalUsers = result.getAsJsonPrimitive("total_users").getAsLong();

                            countText.setText(totalUsers.toString());

                            if (listener != null) {
                                ((TextView) ((PlaceActivityHolder) listener).activity.findViewById(R.id.textview_placecheckin_people_count))
                                .setText(totalUsers.toString());
                            }

                            if (users.size() <= 1) {
                                noPeopleView.setVisibility(View.VISIBLE);
                                peopleList.setVisibility(View.GONE);
                            } else {
                                noPeopleView.setVisibility(View.GONE);
                                peopleList.setVisibility(View.VISIBLE);
                                // Cleared before filling, so the list holds only the cards from
                                // this response.
                                peopleList.removeAllViews();
                                for (int i = 0; i < users.size(); i++) {
                                    // At most the first five users get a card, although the loop
                                    // runs over the whole array.
                                    if (i < 5) {
                                        CheckInUserView userView = new CheckInUserView(getContext());

                                        JsonObject user = (JsonObject) users.get(i);
                                        Float match = user.getAsJsonPrimitive("percentage_match").getAsFloat();
                                        // percentage_match is a fraction; multiplying by 100 and
                                        // casting to int truncates, so 0.876 gives 87.6 and then
                                        // "87%".
                                        String matchPercentage = Integer.toString((int) (match * 100)) + "%";

                                        userView.matchText.setText(matchPercentage);
                                        String picture = user.getAsJsonPrimitive("profile_picture").getAsString();
                                        AppUtils.loadImageSimple(userView.avatar, picture);
                                        userView.avatar.setBorderWidth(2);
                                        userView.avatar.setBorderColor(R.color.color_gray_ccc);
                                        peopleList.addView(userView);
                                    }
                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // The count row opens the people list only when a listener is set; a tap on the
        // empty-state view shares an invite.
        switch (v.getId()) {
            case R.id.linearlayout_checkin_people_count_action:
                if (listener != null) {
                    BusinessPlaceActivity.openPeopleList(((PlaceActivityHolder) listener).activity);
                }

                return;

            case R.id.linearlayout_city_checkin_no_people:
                ServiceManager.shareFenrozaInvite(getContext());
                return;

        }
    }

    public void setOnNewCheckInListener(CheckInListener listener) {
        this.listener = listener;
    }
}
