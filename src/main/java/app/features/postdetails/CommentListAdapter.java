/*
 * Backs the comment list of a post detail screen with two Gson arrays: the regular comments and a
 * second list of extra comments shown after them. Inner positions run across both, so with three
 * regular and two extra comments, positions 0 to 2 are regular and 3 and 4 are extra. Adapter
 * positions, used in the notify calls, add the header count from HeaderFooterAdapter. Each row is
 * a CommentView that reports user actions to the CommentActionListener passed in, and the mutators
 * edit or replace the arrays and then send the matching RecyclerView change notices.
 */
package app.features.postdetails;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenroza.app.datamodel.User;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import app.comment.ui.CommentView;
import app.ui.topbar.HeaderFooterAdapter;

public class CommentListAdapter extends HeaderFooterAdapter {
    /**
     * Applied to each CommentView when it is created and again on each bind outside reply mode.
     */
    public String postType;

    public CommentActionListener listener;

    public JsonArray comments;

    // Shown after the regular comments
    public JsonArray extraComments;

    public String postId;

    public String postUserId;

    public Context context;

    /**
     * When true, rows are bound with bindReply, and the post type and topic setup is skipped.
     */
    public boolean isReplyMode;

    public boolean isPostOwner;

    /**
     * Callbacks from comment rows back to the hosting screen; the adapter itself calls only
     * setFooterVisible and passes the listener to every CommentView it creates.
     */
    public interface CommentActionListener {
        void deleteComment(String commentId, int position, String action);

        void mentionUser(User user);

        void setFooterVisible(boolean visible);

        void setLiked(String commentId, boolean liked);

        void startEditing(String postId, String commentId, String text, JsonArray mentions, int position);
    }

    public CommentListAdapter(Context context, JsonArray comments, String postId, String postUserId, boolean isPostOwner, CommentActionListener commentActionListener) {
        this.postId = postId;
        this.postUserId = postUserId;
        this.context = context;
        this.comments = comments;
        this.listener = commentActionListener;
        this.isPostOwner = isPostOwner;
        // Starts empty, so size checks and getComment work before any extra comments exist.
        this.extraComments = new JsonArray();
    }

    @Override // app.ui.topbar.HeaderFooterAdapter
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int viewType) {
        // Every view type gets the same CommentView, wired with the listener and the post ids; it
        // fills the row width and wraps its height.
        CommentView commentView = new CommentView(this.context, this.listener, this.postId, this.postUserId, false, this.isPostOwner);
        commentView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        commentView.setPostType(this.postType);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the view.
        return new RecyclerView.ViewHolder(commentView) {
        };
    }

    @Override // app.ui.topbar.HeaderFooterAdapter
    public void onBindItem(RecyclerView.ViewHolder viewHolder, int position) {
        // Each bind toggles the listener's footer: rows 0 to 4 hide it and row 5 or later shows
        // it, so the most recently bound row decides.
        if (position < 5) {
            this.listener.setFooterVisible(false);
        } else {
            this.listener.setFooterVisible(true);
        }
        CommentView commentView = (CommentView) viewHolder.itemView;
        if (this.isReplyMode) {
            commentView.bindReply(getComment(position), position);
            return;
        }
        commentView.setPostType(this.postType);
        // Clears the topic on every bind so that a reused view does not carry one over from a row
        // it showed before.
        commentView.setPostTopicObj(null);
        commentView.bindComment(getComment(position), position);
    }

    @Override // app.ui.topbar.HeaderFooterAdapter
    public int getInnerItemCount() {
        // Counts both arrays; headers and footers are added on top of this by HeaderFooterAdapter.
        return this.extraComments.size() + this.comments.size();
    }

    @Override
    public long getItemId(int position) {
        // Uses the comment's "id", read as a long, as the stable item id, so each comment object
        // needs a numeric "id".
        return getComment(position).get("id").getAsLong();
    }

    public void prependComments(JsonArray newComments) {
        // Builds a new array with the new comments first and the old ones after: old [a, b] plus
        // new [x] gives [x, a, b].
        ArrayList<JsonElement> oldComments = new ArrayList<>();
        for (int i = 0; i < this.comments.size(); i++) {
            oldComments.add(this.comments.get(i));
        }
        this.comments = new JsonArray();
        this.comments.addAll(newComments);
        for (JsonElement comment : oldComments) {
            this.comments.add(comment);
        }
        // Every row shifts, so the whole list is refreshed rather than an inserted range being
        // notified.
        notifyDataSetChanged();
    }

    public void addComment(JsonElement comment) {
        // Marks the row that was last before the append as changed so that it rebinds. The new
        // comment goes to the end of the regular list, which sits before any extra comments: with
        // one header, three comments and no extras, row 3 is changed and row 4 is inserted.
        if (getInnerItemCount() > 0) {
            notifyItemChanged((getHeaderCount() + getInnerItemCount()) - 1);
        }
        this.comments.add(comment);
        notifyItemInserted((getHeaderCount() + this.comments.size()) - 1);
    }

    public void clearComments() {
        // Fresh arrays replace the non-empty ones; a full refresh is sent even when both were
        // already empty.
        if (this.comments.size() > 0) {
            this.comments = new JsonArray();
        }
        if (this.extraComments.size() > 0) {
            this.extraComments = new JsonArray();
        }
        notifyDataSetChanged();
    }

    public void removeExtraComments() {
        int size = this.extraComments.size();
        if (size > 0) {
            notifyItemRangeRemoved(getItemCount() - size - 1, size);
            this.extraComments = new JsonArray();
        }
    }

    /**
     * Searches only the regular comments, comparing each "id" as a string, and returns an adapter
     * position: with one header, the comment at index 2 gives 3. Ids in the extra list and unknown
     * ids give -1.
     */
    public int getCommentPosition(String commentId) {
        for (int i = 0; i < this.comments.size(); i++) {
            if (this.comments.get(i).getAsJsonObject().get("id").getAsString().equals(commentId)) {
                return getHeaderCount() + i;
            }
        }
        return -1;
    }

    /**
     * The index of the comment among the regular comments, headers not counted, or -1.
     */
    public int indexOfComment(String commentId) {
        int position = getCommentPosition(commentId);
        // With one header, an adapter position of 3 maps back to index 2.
        return position < 0 ? -1 : position - getHeaderCount();
    }

    /**
     * Takes an inner position, not an adapter position. Positions past both lists, and elements
     * that are not JSON objects, give null: with three regular and two extra comments, position 4
     * reads extra index 1 and position 5 gives null.
     */
    public JsonObject getComment(int position) {
        JsonElement element;
        if (position < this.comments.size()) {
            element = this.comments.get(position);
        } else if (position < getInnerItemCount()) {
            element = this.extraComments.get(position - this.comments.size());
        } else {
            element = null;
        }
        if (element == null || !(element instanceof JsonObject)) {
            return null;
        }
        return element.getAsJsonObject();
    }

    public boolean removeComment(int position) {
        JsonArray jsonArray = this.comments;
        if (jsonArray != null && jsonArray.size() > position) {
            // The removal is announced before the array changes; the row that is now last is then
            // rebound, as in addComment.
            notifyItemRemoved(getHeaderCount() + position);
            this.comments.remove(position);
            if (getInnerItemCount() > 0) {
                notifyItemChanged((getHeaderCount() + getInnerItemCount()) - 1);
            }
            return true;
        } else if (this.extraComments == null || getInnerItemCount() < position) {
            return false;
        } else {
            // Positions at or past the regular count address the extra list: with three regular
            // comments, position 3 removes extra index 0.
            notifyItemRemoved(getHeaderCount() + position);
            this.extraComments.remove(position - this.comments.size());
            if (getInnerItemCount() > 0) {
                notifyItemChanged((getHeaderCount() + getInnerItemCount()) - 1);
            }
            return true;
        }
    }

    /**
     * Replaces the comment by rebuilding the list rather than setting it in place: with [a, b, c]
     * and position 1 the result is [a, new, c]. Only that one row is notified.
     */
    public void updateComment(JsonElement comment, int position) {
        JsonArray jsonArray = this.comments;
        if (jsonArray != null && jsonArray.size() > position) {
            ArrayList<JsonElement> oldComments = new ArrayList<>();
            for (int i = 0; i < this.comments.size(); i++) {
                oldComments.add(this.comments.get(i));
            }
            this.comments = new JsonArray();
            for (int i = 0; i < oldComments.size(); i++) {
                if (position == i) {
                    this.comments.add(comment);
                } else {
                    this.comments.add(oldComments.get(i));
                }
            }
            notifyItemChanged(getHeaderCount() + position);
        } else if (this.extraComments != null && getInnerItemCount() >= position) {
            ArrayList<JsonElement> oldComments = new ArrayList<>();
            for (int i = 0; i < this.extraComments.size(); i++) {
                oldComments.add(this.extraComments.get(i));
            }
            this.extraComments = new JsonArray();
            // Converts the inner position to an index in the extra list: with three regular
            // comments, position 4 gives extra index 1.
            int extraIndex = position - this.comments.size();
            for (int i = 0; i < oldComments.size(); i++) {
                if (extraIndex == i) {
                    this.extraComments.add(comment);
                } else {
                    this.extraComments.add(oldComments.get(i));
                }
            }
            notifyItemChanged(getHeaderCount() + position);
        }
    }
}
