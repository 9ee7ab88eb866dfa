package app.account.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder with no content of its own that only subclasses can construct, passing its item view.
 */
public class EmptyViewHolder extends RecyclerView.ViewHolder {
    protected EmptyViewHolder(View itemView) {
        super(itemView);
    }
}
