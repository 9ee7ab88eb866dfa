/*
 * Click listener that opens the program detail screen for the card's program, passing the clicked
 * view's context and the program id as a string.
 */
package app.chat.ui;

import android.view.View;

import com.fenroza.app.features.live.streaming.ProgramDetailActivity;
import com.fenroza.app.features.tabscreen.SavedProgramItemCard;

public class ProgramClickListener implements View.OnClickListener {
    public final SavedProgramItemCard card;

    public ProgramClickListener(SavedProgramItemCard card) {
        this.card = card;
    }

    @Override
    public void onClick(View v) {
        ProgramDetailActivity.launchById(v.getContext(), String.valueOf(card.item.getId()));
    }
}
