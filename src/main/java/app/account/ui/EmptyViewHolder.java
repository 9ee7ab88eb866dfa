package app.account.ui;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder with no item view that only subclasses can construct.
 */
public class EmptyViewHolder extends RecyclerView.ViewHolder {
    protected EmptyViewHolder() {
        super(null);
    }
}
