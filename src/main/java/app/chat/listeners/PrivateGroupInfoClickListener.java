/*
 * Explains a private group on click: a GotItDialog gets the header "Private Group" and a message,
 * parsed as HTML, that names the group's creator in bold.
 */
package app.chat.listeners;

import android.text.Html;
import android.view.View;

import app.popup.GotItDialog;
import app.ui.util.UiHelpers;

public class PrivateGroupInfoClickListener implements View.OnClickListener {
    public final ChatSummaryView holder;
    public final String creatorName;

    public PrivateGroupInfoClickListener(ChatSummaryView summaryItemView, String creatorName) {
        holder = summaryItemView;
        this.creatorName = creatorName;
    }

    @Override
    public void onClick(View view) {
        GotItDialog gotItDialog = new GotItDialog(holder.getContext());
        StringBuilder builder = UiHelpers.setTextAndAppend(gotItDialog.headerView, "Private Group", "This is a private group created by <b>");
        String message = UiHelpers.appendTwoStrings(builder, creatorName, "</b>. Only invited members are part of private groups");
        // Html.fromHtml turns the <b> tags placed around creatorName into bold text instead of
        // showing them literally.
        gotItDialog.textView.setText(Html.fromHtml(message));
        gotItDialog.show();
    }
}
