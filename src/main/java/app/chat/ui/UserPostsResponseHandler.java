/*
 * Consumes a page of the user's own posts for the account tab. It always stops the refresh
 * spinner. On a successful page it replaces or extends the adapter's items, then picks a footer: a
 * create-post end card when the page came back short, or a loading footer while more pages may
 * follow. Last, it shows the section header only when the page had posts and reveals the list in
 * place of the loading page.
 */
package app.chat.ui;

import android.view.View;
import android.widget.TextView;

import app.model.PagedResponse;
import app.account.ui.ProfileActivityAdapter;
import app.feed.listeners.EndOfFeedCreatePostCard;
import app.util.AppUtils;
import com.fenroza.app.features.tabscreen.UserAccountTabScreen;
import com.fenroza.moschool.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Response;

public class UserPostsResponseHandler implements io.reactivex.rxjava3.functions.Consumer {
    public final UserAccountTabScreen screen;

    public UserPostsResponseHandler(UserAccountTabScreen screen) {
        this.screen = screen;
    }

    @Override
    public void accept(Object res) throws Throwable {
        Response response = (Response) res;
        // Stopped before the success check, so failed responses also end the refresh but change
        // nothing else.
        screen.swipeRefreshLayout.setRefreshing(false);
        if (response.isSuccessful() && response.body() != null && ((PagedResponse) response.body()).isSuccess()) {
            List data = (List) ((PagedResponse) response.body()).getData();
            // currentPage follows the server's page number rather than a local count.
            screen.currentPage = ((PagedResponse) response.body()).getPage();
            // Page 1 replaces the list, and null data becomes an empty list; later pages append, and
            // null data appends nothing.
            if (((PagedResponse) response.body()).getPage() == 1) {
                ProfileActivityAdapter profileActivityAdapter = screen.adapter;
                Objects.requireNonNull(profileActivityAdapter);
                profileActivityAdapter.items = data == null ? new ArrayList<>() : data;
                profileActivityAdapter.notifyDataSetChanged();
            } else if (data != null) {
                screen.adapter.addItems(data);
            }
            // Short-page example: with 20 items per page, 7 items or none means the end was
            // reached. The end card is built only once, because loadRequest stays set afterwards.
            if ((data == null || data.isEmpty() || data.size() < ((PagedResponse) response.body()).getItemsPerPage()) && this.screen.loadRequest == null) {
                String emptyState = this.screen.getContext().getString(R.string.empty_post_message);
                this.screen.loadRequest = new EndOfFeedCreatePostCard(this.screen.getContext());
                this.screen.loadRequest.setEntryPointTag("MyProfileCreatePost");
                this.screen.loadRequest.setCreatePostVisible(true);
                ((TextView) this.screen.loadRequest.findViewById(R.id.tv_message)).setText(AppUtils.htmlToSpanned(emptyState));
                this.screen.loadRequest.setCTA(this.screen.getContext().getString(R.string.post_now));
                // The loading footer is removed even when the pref below keeps the end card out,
                // so the list can end with no footer.
                this.screen.adapter.removeFooterView(this.screen.placeholderView);
                if (AppUtils.getPref("allow_user_create_post", Boolean.TRUE).booleanValue()) {
                    this.screen.adapter.addFooterView(this.screen.loadRequest);
                }
            } else {
                UserAccountTabScreen userAccountTabScreen = this.screen;
                // A full page adds a loading footer only if neither footer exists yet, so repeated
                // full pages don't stack loaders.
                if (userAccountTabScreen.placeholderView == null && userAccountTabScreen.loadRequest == null) {
                    userAccountTabScreen.placeholderView = AppUtils.createLoaderFooter(userAccountTabScreen.getContext());
                    this.screen.adapter.addFooterView(this.screen.placeholderView);
                }
            }
            // Uses this page's data only, so an empty later page hides the header.
            this.screen.sectionHeader.setVisibility(data != null && data.size() > 0 ? View.VISIBLE : View.GONE);
            this.screen.loadingPage.hide();
            this.screen.myProfileRecycler.setVisibility(View.VISIBLE);
        }
    }
}
