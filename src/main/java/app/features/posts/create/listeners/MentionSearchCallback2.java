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
public class MentionSearchCallback2 extends SearchCallback {

    public final CreateAdminPostActivity activity;
    public final String expectedText;
    public final AutoCompleteTextView view;

    public MentionSearchCallback2(CreateAdminPostActivity activity,
                                  String searchText,
                                  String expectedText,
                                  AutoCompleteTextView view) {
        super(searchText);
        this.activity = activity;
        this.expectedText = expectedText;
        this.view = view;
    }

    @Override
    public void onSuccess(Object response, Response rawResponse) {
        c.q.d.q_2 apiResponse = (c.q.d.q_2) response;
        // Ignore results for text the user has since changed
        if (expectedText.equals(view.getText().toString())) {
            AutoCompleteTextView textView = view;
            if (apiResponse != null && textView != null) {
                c.q.d.n_2 results = apiResponse.g().q("result");
                // An empty result leaves the current suggestions untouched and does not open the
                // dropdown.
                if (results.size() != 0) {
                    ArrayList<PrivacyOptionAdapter.Option> options = new ArrayList<>(results.size());
                    for (c.q.d.q_2 item : results) {
                        c.q.d.s_2 object = item.g();
                        // Each result item must carry "name" and "id" fields.
                        String name = object.z("name").i();
                        String id = object.z("id").i();
                        options.add(new PrivacyOptionAdapter.Option(name, id));
                    }
                    ((PrivacyOptionAdapter) textView.getAdapter()).setItems(options);
                    textView.showDropDown();
                }
            }
        }
    }
}
