/*
 * Handles a city or area search reply for the admin post form. The callback keeps the text that
 * was in the field when the search was sent. On success it drops the reply unless the field still
 * shows that text. Otherwise it turns each result's name and id into a SearchItem, gives the list
 * to the field's PrivacyOptionAdapter and opens the dropdown.
 */
package app.features.posts.create.listeners;

import android.widget.AutoCompleteTextView;

import app.account.ui.PrivacyOptionAdapter;
import app.onboarding.listeners.SearchCallback;

import com.fenroza.app.features.posts.create.CreateAdminPostActivity;

import java.util.ArrayList;

import retrofit2.Response;

/**
 * Fills an AutoCompleteTextView's option dropdown from search results.
 */
public class CityAreaSearchCallback extends SearchCallback {

    public final CreateAdminPostActivity activity;
    /**
     * The field text when the request was sent. Only a reply for the current text fills the list,
     * so a reply for "Ber" is dropped once "Berl" has been typed.
     */
    public final String expectedText;
    public final AutoCompleteTextView view;

    public CityAreaSearchCallback(CreateAdminPostActivity activity,
                                  String searchText,
                                  String expectedText,
                                  AutoCompleteTextView view) {
        // searchText is passed on to SearchCallback, while expectedText is kept here for the
        // stale-reply check.
        super(searchText);
        this.activity = activity;
        this.expectedText = expectedText;
        this.view = view;
    }

    @Override
    public void onSuccess(com.google.gson.JsonElement response, Response<?> rawResponse) {
        com.google.gson.JsonElement apiResponse = (com.google.gson.JsonElement) response;
        // Ignore results for text the user has since changed
        if (expectedText.equals(view.getText().toString())) {
            AutoCompleteTextView textView = view;
            if (apiResponse != null && textView != null) {
                com.google.gson.JsonArray results = apiResponse.getAsJsonObject().getAsJsonArray("result");
                // An empty result leaves the current suggestions untouched and does not open the
                // dropdown.
                if (results.size() != 0) {
                    // Sized to the result count and filled in reply order, so two results give two
                    // options.
                    ArrayList<PrivacyOptionAdapter.SearchItem> options = new ArrayList<>(results.size());
                    for (com.google.gson.JsonElement item : results) {
                        com.google.gson.JsonObject object = item.getAsJsonObject();
                        // Each result item must carry "name" and "id" fields.
                        String name = object.getAsJsonPrimitive("name").getAsString();
                        String id = object.getAsJsonPrimitive("id").getAsString();
                        options.add(new PrivacyOptionAdapter.SearchItem(name, id));
                    }
                    ((PrivacyOptionAdapter) textView.getAdapter()).setItems(options);
                    // Opened only after setItems, so the popup lists this reply's options.
                    textView.showDropDown();
                }
            }
        }
    }
}
