/*
 * Opens PreferenceSelectionActivity from the interest card and expects its answer under request
 * code 22.
 */
package app.account.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.fenroza.app.features.account.CardProfileInterest;
import com.fenroza.app.features.login.interestselection.PreferenceSelectionActivity;

public final class PreferenceSelectionClickListener implements View.OnClickListener {
    public final CardProfileInterest card;

    public PreferenceSelectionClickListener(CardProfileInterest cardProfileInterest) {
        this.card = cardProfileInterest;
    }

    @Override
    public final void onClick(View view) {
        // The card's context is cast to Activity, so the card must live in an Activity context or
        // the click throws ClassCastException. The result then returns to that activity's
        // onActivityResult.
        Context context = card.getContext();
        Intent intent = new Intent(context, PreferenceSelectionActivity.class);
        // The extra key "926" and the value 895 are passed unchanged for the opened screen to
        // read.
        intent.putExtra("926", 895);
        ((Activity) context).startActivityForResult(intent, 22);
    }
}
