/*
 * Adapts a list of TV programs for a RecyclerView through HeaderFooterAdapter, with two view
 * types: programs whose card type is LIVE_NOW get type 0 and a LiveHeaderCard, and every other
 * program gets type 1 and a TVProgramCard. Positions here exclude any header, so each index maps
 * straight into cards.
 */
package app.chat.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.feed.listeners.ProgramFilter;

import app.model.TvProgram;
import app.ui.topbar.HeaderFooterAdapter;

import com.fenroza.app.features.feed.cardview.LiveHeaderCard;
import com.fenroza.app.features.feed.cardview.TVProgramCard;

import java.util.ArrayList;

public class LiveCardAdapter extends HeaderFooterAdapter {

    public Context context;
    /**
     * Starts empty, and the item count and binding read it directly, so changes to it need a
     * matching RecyclerView notify call before they show.
     */
    public ArrayList<TvProgram> cards;

    public LiveCardAdapter(Context context) {
        this.context = context;
        cards = new ArrayList<>();
    }

    @Override
    public void onBindItem(RecyclerView.ViewHolder holder, int positionWithoutHeader) {
        // The cast relies on getItemViewTypeForPosition testing the same card type, so a LIVE_NOW
        // program is always bound to a LiveHeaderCard created for type 0.
        if ((cards.get(positionWithoutHeader).getCardType() == ProgramFilter.LIVE_NOW)) {
            LiveHeaderCard headerCard = (LiveHeaderCard) holder.itemView;
            headerCard.bindProgram(cards.get(positionWithoutHeader));
        } else {
            TVProgramCard card = (TVProgramCard) holder.itemView;
            card.bind(cards.get(positionWithoutHeader), positionWithoutHeader);
        }
    }

    @Override
    public int getItemViewTypeForPosition(int positionWithoutHeader) {
        if (cards.get(positionWithoutHeader).getCardType() == ProgramFilter.LIVE_NOW) {
            return 0;
        }
        return 1;
    }

    @Override
    public int getInnerItemCount() {
        return cards.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        View card;
        switch (viewType) {
            case 0:
                card = new LiveHeaderCard(context);
                break;
            default:
                card = new TVProgramCard(context);
                break;
        }
        // Cards fill the parent's width and size their height to their content.
        card.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new CardHolder(card);
    }

    public class CardHolder extends RecyclerView.ViewHolder {

        public View cardView;

        public CardHolder(View itemView) {
            super(itemView);
            this.cardView = itemView;
        }
    }
}
