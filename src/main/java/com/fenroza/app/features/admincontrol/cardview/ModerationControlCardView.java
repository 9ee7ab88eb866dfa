/*
 * Holds the ignore, delete and block-user buttons and the moderation reason text for one flagged
 * item. It also keeps the item's IDs and author name in public fields. bind uses contentType to
 * choose which ID to fill: postId, pollId, commentId or messageId, each read from that type's JSON
 * shape. userId and userName come from created_by, creator or the from_user_* fields. Each
 * button's click listener is built with this view in the constructor, and an optional
 * ModerationActionListener is kept in actionListener.
 */
package com.fenroza.app.features.admincontrol.cardview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.admincontrol.moderation.ui.BlockUserClickListener;
import app.admincontrol.moderation.ui.IgnoreClickListener;
import app.admincontrol.moderation.ui.DeleteClickListener;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import com.fenroza.moschool.R;

public class ModerationControlCardView extends LinearLayout {
    public ModerationActionListener actionListener;
    @BindView(R.id.btn_blacklist_user)
    public ImageView btnBlackListUser;
    @BindView(R.id.btn_delete)
    public LinearLayout btnDeletePost;
    @BindView(R.id.btn_ignore)
    public LinearLayout btnIgnorePost;
    public String commentId;
    /**
     * The constructor argument replaces this default. A null argument would make bind's string
     * switch throw.
     */
    public String contentType = "TYPE_POST";
    public String messageId;
    public String pollId;
    public String postId;
    @BindView(R.id.moderation_reason)
    public TextView tvModerationReason;
    public String userId;
    /**
     * Starts empty, so it is not null before bind finds an author name.
     */
    public String userName = "";

    /**
     * A single no-argument callback, registered through setModerationActionListener.
     */
    public interface ModerationActionListener {
        void onModerationAction();
    }

    public ModerationControlCardView(Context context, String contentType) {
        super(context);
        this.contentType = contentType;
        LayoutInflater.from(getContext()).inflate(R.layout.cardview_moderation_control, this);
        ButterKnife.bind(this, this);
        // Each listener is created once with a reference to this view, before any bind call.
        this.btnIgnorePost.setOnClickListener(new IgnoreClickListener(this));
        this.btnDeletePost.setOnClickListener(new DeleteClickListener(this));
        this.btnBlackListUser.setOnClickListener(new BlockUserClickListener(this));
    }

    /**
     * Fields are only overwritten, never cleared, so a key missing from data leaves the earlier
     * value, or null, in place. An unknown contentType changes nothing.
     */
    public void bind(JsonObject data) {
        switch (this.contentType) {
            case "TYPE_POST":
                // A missing or JSON-null moderation_reason leaves the reason text as it was;
                // otherwise the reason is shown trimmed.
                if (data.has("moderation_reason") && !(data.get("moderation_reason") instanceof JsonNull)) {
                    this.tvModerationReason.setText(data.get("moderation_reason").getAsString().trim());
                }
                if (data.has("id")) {
                    this.postId = data.get("id").getAsString();
                }
                // The instanceof check also covers a missing key, because get returns null and
                // null instanceof is false.
                if (data.get("created_by") instanceof JsonObject) {
                    this.userId = data.getAsJsonObject("created_by").get("id").getAsString();
                    this.userName = data.getAsJsonObject("created_by").get("first_name").getAsString();
                }
                break;
            case "TYPE_POLL":
                if (data.has("moderation_reason") && !(data.get("moderation_reason") instanceof JsonNull)) {
                    this.tvModerationReason.setText(data.get("moderation_reason").getAsString().trim());
                }
                if (data.has("id")) {
                    this.pollId = data.get("id").getAsString();
                }
                // Polls store their author under creator instead of created_by.
                if (data.get("creator") instanceof JsonObject) {
                    this.userId = data.getAsJsonObject("creator").get("id").getAsString();
                    this.userName = data.getAsJsonObject("creator").get("first_name").getAsString();
                }
                break;
            case "TYPE_COMMENT":
                if (data.has("moderation_reason") && !(data.get("moderation_reason") instanceof JsonNull)) {
                    this.tvModerationReason.setText(data.get("moderation_reason").getAsString().trim());
                }
                if (data.has("id")) {
                    this.commentId = data.get("id").getAsString();
                }
                if (data.get("created_by") instanceof JsonObject) {
                    this.userId = data.getAsJsonObject("created_by").get("id").getAsString();
                    this.userName = data.getAsJsonObject("created_by").get("first_name").getAsString();
                }
                break;
            case "TYPE_MESSAGE":
                if (data.has("moderation_reason") && !(data.get("moderation_reason") instanceof JsonNull)) {
                    this.tvModerationReason.setText(data.get("moderation_reason").getAsString().trim());
                }
                // Messages use _id and flat from_user_* fields instead of a nested author object.
                if (data.has("_id")) {
                    this.messageId = data.get("_id").getAsString();
                }
                if (data.has("from_user_id")) {
                    this.userId = data.get("from_user_id").getAsString();
                }
                if (data.has("from_user_first_name")) {
                    this.userName = data.get("from_user_first_name").getAsString();
                }
                break;
            default:
                break;
        }
    }

    public void setModerationActionListener(ModerationActionListener callback) {
        this.actionListener = callback;
    }
}
