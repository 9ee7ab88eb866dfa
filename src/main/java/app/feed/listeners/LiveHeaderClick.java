/*
 * Opens the program detail screen, marked as a live program, for the program shown on a live
 * header card. The program's string id goes in as the PROGRAM_ID extra.
 */
package app.feed.listeners;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import app.ui.util.UiHelpers;

import com.fenroza.app.features.feed.cardview.LiveHeaderCard;
import com.fenroza.app.features.live.streaming.ProgramDetailActivity;

public class LiveHeaderClick implements View.OnClickListener {
	public final LiveHeaderCard card;

	public LiveHeaderClick(LiveHeaderCard card) {
		this.card = card;
	}

	@Override
	public void onClick(View v) {
		// A tap does nothing while the card has no program bound.
		if (card.program != null) {
			Context context = v.getContext();
			String stringId = card.program.getStringId();
			Intent intent = UiHelpers.createExtraIntent(context, ProgramDetailActivity.class, "PROGRAM_ID", stringId);
			intent.putExtra("IS_LIVE_PROGRAM", true);
			context.startActivity(intent);
		}
	}
}
