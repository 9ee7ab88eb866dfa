package com.fenroza.app.features.admincontrol.cardview;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.admincontrol.moderation.ui.i;
import app.admincontrol.moderation.ui.j;
import app.admincontrol.moderation.ui.k;
import c.q.d.r_2;
import c.q.d.s_2;

import com.fenroza.moschool.R;

/**
 * This shows the moderation buttons and reason for one item. Click handlers are set once in the
 * constructor and receive this view, which carries the ids stored by bind.
 */
public class ModerationControlCardView extends LinearLayout {
    public ModerationActionListener actionListener;
    @BindView
    public ImageView btnBlackListUser;
    @BindView
    public LinearLayout btnDeletePost;
    @BindView
    public LinearLayout btnIgnorePost;
    public String commentId;
    /**
     * The constructor argument always overwrites this default.
     */
    public String contentType = "TYPE_POST";
    public String messageId;
    public String pollId;
    public String postId;
    @BindView
    public TextView tvModerationReason;
    public String userId;
    /**
     * It starts empty so that it is non-null before any bind supplies a name.
     */
    public String userName = "";

    public interface ModerationActionListener {
        void onModerationAction();
    }

    public ModerationControlCardView(Context context, String contentType) {
        super(context);
        this.contentType = contentType;
        LayoutInflater.from(getContext()).inflate(R.layout.cardview_moderation_control, this);
        ButterKnife.bind(this, this);
        this.btnIgnorePost.setOnClickListener(new j(this));
        this.btnDeletePost.setOnClickListener(new k(this));
        this.btnBlackListUser.setOnClickListener(new i(this));
    }

    /**
     * Only the id field matching contentType is set, and the others keep their earlier values. An
     * unknown type changes nothing. The reason text is trimmed.
     */
    public void bind(s_2 data) {
        String str = this.contentType;
        switch (str) {
            case "TYPE_POST":
                if (data.A("moderation_reason") && !(data.p("moderation_reason") instanceof r_2)) {
                    this.tvModerationReason.setText(data.p("moderation_reason").i().trim());
                }
                if (data.A("id")) {
                    this.postId = data.p("id").i();
                }
                if (!((Object) data.y("created_by") instanceof r_2)) {
                    this.userId = data.y("created_by").p("id").i();
                    this.userName = data.y("created_by").p("first_name").i();
                }
                break;
            case "TYPE_POLL":
                if (data.A("moderation_reason")) {
                    this.tvModerationReason.setText(data.p("moderation_reason").i().trim());
                }
                if (data.A("id")) {
                    this.pollId = data.p("id").i();
                }
                if (!((Object) data.y("creator") instanceof r_2)) {
                    this.userId = data.y("creator").p("id").i();
                    this.userName = data.y("creator").p("first_name").i();
                }
                break;
            case "TYPE_COMMENT":
                if (data.A("moderation_reason")) {
                    this.tvModerationReason.setText(data.p("moderation_reason").i().trim());
                }
                if (data.A("id")) {
                    this.commentId = data.p("id").i();
                }
                if (!((Object) data.y("created_by") instanceof r_2)) {
                    this.userId = data.y("created_by").p("id").i();
                    this.userName = data.y("created_by").p("first_name").i();
                }
                break;
            // Messages use "_id" and flat from_user_* keys instead of a nested creator object.
            case "TYPE_MESSAGE":
                if (data.A("moderation_reason")) {
                    this.tvModerationReason.setText(data.p("moderation_reason").i().trim());
                }
                if (data.A("_id")) {
                    this.messageId = data.p("_id").i();
                }
                if (data.A("from_user_id")) {
                    this.userId = data.p("from_user_id").i();
                }
                if (data.A("from_user_first_name")) {
                    this.userName = data.p("from_user_first_name").i();
                }
                break;
            default:
                break;
        }
    }

    /**
     * This replaces any earlier listener, and a null argument is stored as given.
     */
    public void setModerationActionListener(ModerationActionListener callback) {
        this.actionListener = callback;
    }
}
