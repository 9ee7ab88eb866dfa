/*
 * Expandable recycler adapter for post topics. Parent rows (TopicParentItem) and child rows
 * (TopicSubItem) both inflate topic_list_item. Tapping a child collapses all parents and passes
 * that child's topic to the optional listener. Parent holders turn their drop-down arrow when they
 * expand or collapse, and only child holders are bound, each keeping its topic for the click.
 */
package app.features.posts.create.listeners;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bignerdranch.expandablerecyclerview.Adapter.ExpandableRecyclerAdapter;
import com.bignerdranch.expandablerecyclerview.Model.ParentListItem;
import com.bignerdranch.expandablerecyclerview.ViewHolder.ChildViewHolder;
import com.bignerdranch.expandablerecyclerview.ViewHolder.ParentViewHolder;
import com.fenroza.moschool.R;

import com.fenroza.app.custom.widgets.TopicTileImageView;
import com.fenroza.app.features.posts.create.TopicSubSelectionLayout;

import java.util.List;

public class TopicAdapter extends ExpandableRecyclerAdapter<TopicAdapter.TopicParentViewHolder, TopicAdapter.TopicChildViewHolder> {
    /**
     * Optional; when it is null, a child click only collapses the parents.
     */
    public OnTopicClickListener listener;
    /**
     * The same list is given to the base adapter, so both refer to one list object.
     */
    public List<TopicParentItem> topics;

    public TopicAdapter(List<TopicParentItem> topics) {
        super(topics);
        this.topics = topics;
    }

    @Override
    public TopicParentViewHolder onCreateParentViewHolder(ViewGroup parent) {
        // Parents and children share one layout; only the view holder type differs.
        return new TopicParentViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.topic_list_item, parent, false));
    }

    @Override
    public TopicChildViewHolder onCreateChildViewHolder(ViewGroup parent) {
        return new TopicChildViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.topic_list_item, parent, false));
    }

    // A TopicParentItem carries no data to show.
    @Override
    public void onBindParentViewHolder(TopicParentViewHolder holder, int position, ParentListItem item) {
    }

    @Override
    public void onBindChildViewHolder(TopicChildViewHolder holder, int position, Object child) {
        // Children must be TopicSubItem, or this cast throws. The topic is read again at click
        // time, so a recycled holder reports whichever topic was bound to it last.
        holder.topic = (TopicSubItem) child;
    }

    public class TopicChildViewHolder extends ChildViewHolder implements View.OnClickListener {
        public TopicSubItem topic;

        public TopicChildViewHolder(View view) {
            super(view);
            TextView title = (TextView) view.findViewById(R.id.title);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // All parents are collapsed before the listener is told about the selection.
            TopicAdapter.this.collapseAllParents();
            OnTopicClickListener listener = TopicAdapter.this.listener;
            if (listener != null) {
                listener.onTopicSelected(topic);
            }
        }
    }

    public class TopicParentViewHolder extends ParentViewHolder {
        public View imageBackground;
        public View dropDownArrow;

        public TopicParentViewHolder(View view) {
            super(view);
            imageBackground = view.findViewById(com.fenroza.moschool.R.id.image_background);
            TopicTileImageView image = (TopicTileImageView) view.findViewById(com.fenroza.moschool.R.id.image);
            TextView title = (TextView) view.findViewById(R.id.title);
            // The layout must contain the drop_down view, because onExpansionToggled uses
            // dropDownArrow without a null check.
            dropDownArrow = view.findViewById(com.fenroza.moschool.R.id.drop_down);
        }

        // Rotates the drop-down arrow around its center
        @Override
        public void onExpansionToggled(boolean expanded) {
            View arrow = this.dropDownArrow;
            // The pivot uses integer division, so a measured width of 25 px gives a pivot of 12.
            arrow.setPivotX(arrow.getMeasuredWidth() / 2);
            arrow.setPivotY(arrow.getMeasuredHeight() / 2);
            // The arrow turns to 0° when expanded and to 180° when collapsed, over 200 ms.
            this.dropDownArrow.animate().setDuration(200L).rotation(expanded ? 0.0F : 180.0F).start();
        }

        @Override
        public void onClick(View view) {
            // Passes the click to the library's ParentViewHolder handling, which toggles
            // expansion.
            super.onClick(view);
        }
    }

    /**
     * Callback that receives the topic of a tapped child row.
     */
    public interface OnTopicClickListener {
        void onTopicSelected(TopicSubItem topic);
    }
}
