/*
 * Binds the views of a complaint card onto nineteen ComplaintCardView fields, and looks up one
 * more view that is never stored. Each lookup finds the view by id under the given root and casts
 * it to the field's type. unbind clears the same nineteen fields and may run only once. Several
 * ids differ from the field names they fill, so a changed id in the layout has to be changed here
 * as well.
 */
package com.fenroza.app.features.complaints.cardview;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenroza.app.custom.emoji.KeyBoardSwitchButton;
import com.fenroza.moschool.R;

public class ComplaintCardView_ViewBinding implements Unbinder {
    /**
     * Holds the card until unbind; after that it is null, and unbind uses this to reject a second
     * call.
     */
    private ComplaintCardView target;

    public ComplaintCardView_ViewBinding(ComplaintCardView complaintCardView, View view) {
        // The card can use these fields only after this constructor returns; a lookup that throws
        // midway leaves the earlier fields set and the later ones untouched.
        this.target = complaintCardView;
        // Fails at bind time if the layout lacks send_comment or it is not an ImageView, rather
        // than failing later on first use.
        complaintCardView.imgSendIcon = Utils.castView(Utils.findRequiredView(view, R.id.send_comment, "field 'imgSendIcon'"), R.id.send_comment, "field 'imgSendIcon'", ImageView.class);
        complaintCardView.writeCommentUserIV = Utils.castView(Utils.findRequiredView(view, R.id.imageview_write_comment_userpic, "field 'writeCommentUserIV'"), R.id.imageview_write_comment_userpic, "field 'writeCommentUserIV'", ImageView.class);
        complaintCardView.txtCommentAssistence = Utils.castView(Utils.findRequiredView(view, R.id.feed_post_write_comment, "field 'txtCommentAssistence'"), R.id.feed_post_write_comment, "field 'txtCommentAssistence'", TextView.class);
        complaintCardView.numberOfComments = Utils.castView(Utils.findRequiredView(view, R.id.textview_feed_post_comment_count, "field 'numberOfComments'"), R.id.textview_feed_post_comment_count, "field 'numberOfComments'", TextView.class);
        // The cast target is KeyBoardSwitchButton, so the view with this id must be that type or a
        // subclass of it.
        complaintCardView.emojiSwitch = Utils.castView(Utils.findRequiredView(view, R.id.keyboard_switch_action, "field 'emojiSwitch'"), R.id.keyboard_switch_action, "field 'emojiSwitch'", KeyBoardSwitchButton.class);
        complaintCardView.llEnablePricing = Utils.castView(Utils.findRequiredView(view, R.id.ll_enable_pricing, "field 'llEnablePricing'"), R.id.ll_enable_pricing, "field 'llEnablePricing'", LinearLayout.class);
        complaintCardView.textViewForPrice = Utils.castView(Utils.findRequiredView(view, R.id.textView_price, "field 'textViewForPrice'"), R.id.textView_price, "field 'textViewForPrice'", TextView.class);
        complaintCardView.postTopic = Utils.castView(Utils.findRequiredView(view, R.id.textview_feed_post_topic, "field 'postTopic'"), R.id.textview_feed_post_topic, "field 'postTopic'", TextView.class);
        // Looked up only so that a missing view fails the binding
        ImageView dropDownIcon = Utils.castView(Utils.findRequiredView(view, R.id.drop_down_icon, "field 'dropDownIcon'"), R.id.drop_down_icon, "field 'dropDownIcon'", ImageView.class);
        // The fields from here on are cleared in unbind in the same order as they are assigned
        // here.
        complaintCardView.emergencyTag = Utils.castView(Utils.findRequiredView(view, R.id.ll_emergency_tag, "field 'emergencyTag'"), R.id.ll_emergency_tag, "field 'emergencyTag'", LinearLayout.class);
        complaintCardView.textViewComplaintStatus = Utils.castView(Utils.findRequiredView(view, R.id.textview_complaint_status, "field 'textViewComplaintStatus'"), R.id.textview_complaint_status, "field 'textViewComplaintStatus'", TextView.class);
        complaintCardView.linearLayoutComplaintHeader = Utils.castView(Utils.findRequiredView(view, R.id.ll_complaint_header, "field 'linearLayoutComplaintHeader'"), R.id.ll_complaint_header, "field 'linearLayoutComplaintHeader'", LinearLayout.class);
        complaintCardView.textViewTicketNumber = Utils.castView(Utils.findRequiredView(view, R.id.textview_ticket_number, "field 'textViewTicketNumber'"), R.id.textview_ticket_number, "field 'textViewTicketNumber'", TextView.class);
        complaintCardView.linearLayoutRootLayout = Utils.castView(Utils.findRequiredView(view, R.id.linearlayout_feed_post_layout, "field 'linearLayoutRootLayout'"), R.id.linearlayout_feed_post_layout, "field 'linearLayoutRootLayout'", LinearLayout.class);
        complaintCardView.commentEditTextContainer = Utils.castView(Utils.findRequiredView(view, R.id.comment_edit_text_container, "field 'commentEditTextContainer'"), R.id.comment_edit_text_container, "field 'commentEditTextContainer'", LinearLayout.class);
        complaintCardView.commentContainer = Utils.castView(Utils.findRequiredView(view, R.id.comments_container, "field 'commentContainer'"), R.id.comments_container, "field 'commentContainer'", FrameLayout.class);
        complaintCardView.postContent = Utils.castView(Utils.findRequiredView(view, R.id.post_content, "field 'postContent'"), R.id.post_content, "field 'postContent'", LinearLayout.class);
        complaintCardView.textViewComplaintUpdateTime = Utils.castView(Utils.findRequiredView(view, R.id.textview_update_time, "field 'textViewComplaintUpdateTime'"), R.id.textview_update_time, "field 'textViewComplaintUpdateTime'", TextView.class);
        complaintCardView.dashedLineView = Utils.castView(Utils.findRequiredView(view, R.id.dashed_line_view, "field 'dashedLineView'"), R.id.dashed_line_view, "field 'dashedLineView'", LinearLayout.class);
        // The only RecyclerView bound on the card, so a change to the images_slider view type must
        // also be made in this cast.
        complaintCardView.imagesRecyclerView = Utils.castView(Utils.findRequiredView(view, R.id.images_slider, "field 'imagesRecyclerView'"), R.id.images_slider, "field 'imagesRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        // Taken into a local so the binding's own reference is cleared before the card's fields
        // are nulled.
        ComplaintCardView target = this.target;
        // The message states that this binding has already been cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // The view found for drop_down_icon is never stored on the card, so there is no field to
        // clear for it.
        target.imgSendIcon = null;
        target.writeCommentUserIV = null;
        target.txtCommentAssistence = null;
        target.numberOfComments = null;
        target.emojiSwitch = null;
        target.llEnablePricing = null;
        target.textViewForPrice = null;
        target.postTopic = null;
        target.emergencyTag = null;
        target.textViewComplaintStatus = null;
        target.linearLayoutComplaintHeader = null;
        target.textViewTicketNumber = null;
        target.linearLayoutRootLayout = null;
        target.commentEditTextContainer = null;
        target.commentContainer = null;
        target.postContent = null;
        target.textViewComplaintUpdateTime = null;
        target.dashedLineView = null;
        target.imagesRecyclerView = null;
    }
}
