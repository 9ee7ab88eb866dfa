/*
 * HTML tag sink that turns profile elements in profile-info markup into clickable spans. An
 * opening profile tag records filter-type, filter-id and the current output length. The matching
 * closing tag wraps the text written in between in an InfoClickableSpan built from those values
 * and the user. For the INFO_WORKPLACE key with a non-empty filter id, it also sets a verification
 * icon. Start state lives in fields, so profile tags must not nest.
 */
package app.discover.listeners;

import android.text.Editable;
import android.text.Spanned;
import android.widget.ImageView;
import android.widget.TextView;

import app.util.SessionPrefs;
import app.util.html.HtmlTagHandler.ElementSink;

import com.google.gson.JsonObject;

import com.fenroza.app.datamodel.User;
import com.fenroza.app.features.peoplediscovery.ProfileInfoView;
import com.fenroza.moschool.R;

import org.xml.sax.Attributes;

public class ProfileInfoSpanWatcher implements ElementSink {

	public final ProfileInfoView profileView;
	public final User user;
	public final TextView textView;
	public final String filterKey;
	public final ImageView imageView;
	/**
	 * Offsets into the output Editable; the span covers the text between them.
	 */
	public int startOffset = 0;
	public int endOffset = 0;
	public String filterType;
	public String filterId;

	public ProfileInfoSpanWatcher(ProfileInfoView profileView, User user, TextView textView, String key, ImageView imageView) {
		this.profileView = profileView;
		this.user = user;
		this.textView = textView;
		this.filterKey = key;
		this.imageView = imageView;
	}

	@Override
	public boolean onTag(boolean start, String tag, Editable out, Attributes attrs) {
		// Only profile tags are handled here; any other tag returns false.
		if (tag.equals("profile")) {
			if (start) {
				filterType = attrs.getValue("filter-type");
				filterId = attrs.getValue("filter-id");
				// The output length at the opening tag is where the tag's inner text will begin.
				startOffset = out.length();
			} else {
				endOffset = out.length();
				// The span text is what was written between the tags. If the output was 'Lives in
				// ' (9 characters) at the opening tag and 'Lives in Oslo' (13) at the closing tag,
				// the text is 'Oslo' over offsets 9 to 13.
				ProfileInfoView.FilterArgs filterArgs = new ProfileInfoView.FilterArgs(filterType, out.subSequence(startOffset, endOffset).toString(), filterId, user.id);
				ProfileInfoView.InfoClickableSpan span = new ProfileInfoView.InfoClickableSpan(filterArgs, textView, filterId, filterType, profileView.context);
				// EXCLUSIVE_EXCLUSIVE keeps text later appended at either edge out of the span.
				out.setSpan(span, startOffset, endOffset, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				// For other keys, or an empty filter id, imageView is not touched and keeps its
				// previous state.
				if (filterKey.equals("INFO_WORKPLACE")
						&& !filterId.equals("")) {
					// Show the verification icon for a workplace entry
					if (filterKey.equals("INFO_WORKPLACE")) {
						JsonObject workplace = user.workplace;
						if (workplace != null) {
							// The icon shows only when work_status is true and the
							// email_verification_required flag is set. Verified users get one icon
							// and unverified users the other. A null workplace leaves the icon
							// unchanged.
							if (workplace.getAsJsonPrimitive("work_status").getAsBoolean() && SessionPrefs.getBooleanFlag("email_verification_required")) {
								if (user.isVerified()) {
									imageView.setImageResource(R.drawable.fb_account_connect_dialog_verified_icon);
								} else {
									imageView.setImageResource(R.drawable.fb_verify_send_friend_request_dialog_icon);
								}
								imageView.setVisibility(android.view.View.VISIBLE);
							} else {
								imageView.setVisibility(android.view.View.GONE);
							}
						}
					}
				}
			}
			// Both opening and closing profile tags report as handled.
			return true;
		}
		return false;
	}
}
