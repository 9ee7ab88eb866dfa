/*
 * RecyclerView adapter for offer cards, built on HeaderFooterAdapter, which handles header and
 * footer rows while this class supplies the inner items. Each inner row is an
 * OffersListImageCardView created in code and bound to the Offer at the same index in items. The
 * response handlers replace or append to items directly and then call notifyDataSetChanged.
 */
package app.offers;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.topbar.HeaderFooterAdapter;
import app.model.Offer;

import com.fenroza.app.features.offers.OffersListImageCardView;

import java.util.ArrayList;

public class OffersAdapter extends HeaderFooterAdapter {
    public Context context;
    /**
     * This is the backing list that response handlers swap or extend. getInnerItemCount calls
     * size() on it, so it has to be non-null whenever the list is laid out.
     */
    public ArrayList<Offer> items;
    public LayoutInflater mInflater;

    /**
     * A plain holder; binding happens on the card view itself in onBindItem.
     */
    public class OfferViewHolder extends RecyclerView.ViewHolder {
        public OfferViewHolder(View view) {
            super(view);
        }
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    /**
     * There is a single view type, so every inner row uses the same card holder.
     */
    @Override
    public int getItemViewTypeForPosition(int position) {
        return 0;
    }

    /**
     * position is used directly as an index into items.
     */
    @Override
    public void onBindItem(RecyclerView.ViewHolder viewHolder, int position) {
        ((OffersListImageCardView) viewHolder.itemView).bind(this.items.get(position));
    }

    public OffersAdapter(ArrayList<Offer> arrayList, Context context) {
        this.context = context;
        this.items = arrayList;
    }

    @Override
    public int getInnerItemCount() {
        return this.items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int viewType) {
        // The inflater is cached and rebuilt only when the parent's context differs from the one
        // it was made with.
        if (this.mInflater == null || this.mInflater.getContext() != viewGroup.getContext()) {
            this.mInflater = LayoutInflater.from(viewGroup.getContext());
        }
        // Each card is built with the adapter's stored context, the flag true and a source tag
        // string, then given full width and content height.
        View offersListImageCardView = new OffersListImageCardView(this.context, true, "OffersListActivity");
        offersListImageCardView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new OfferViewHolder(offersListImageCardView);
    }
}
