/*
 * A Kotlin one-argument callback that takes the entered text and asks CreateGroupActivity to load
 * place suggestions. The action code chooses both the place-type string and the
 * AutoCompleteTextView that receives the results: 0 city area, 1 college, 2 workplace, 3 hometown.
 * Any other code throws.
 */
package unnamed;

import android.widget.AutoCompleteTextView;

import app.resources.ViewIds;

import com.fenroza.app.features.groups.CreateGroupActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PlaceSuggestionCallback extends Lambda<Unit> implements Function1<String, Unit> {
    public final int action;
    public final Object activity;

    public PlaceSuggestionCallback(int action, Object activity) {
        // The 1 passes Kotlin's Lambda an arity matching Function1's single argument.
        super(1);
        this.action = action;
        this.activity = activity;
    }

    // Loads the places for the entered text into the field matching the action
    public final Unit invoke(String text) {
        // Each handled branch returns this Unit.INSTANCE.
        Unit unit = Unit.INSTANCE;
        int i = this.action;
        // The type strings are passed to loadCityAreas unchanged, so they have to match what that
        // method expects.
        if (i == 0) {
            ((CreateGroupActivity) this.activity).loadCityAreas("TYPE_AREA_CITY", text, (AutoCompleteTextView) ((CreateGroupActivity) this.activity).findViewById(ViewIds.actv_CityPlace));
            return unit;
        } else if (i == 1) {
            ((CreateGroupActivity) this.activity).loadCityAreas("TYPE_COLLEGE", text, (AutoCompleteTextView) ((CreateGroupActivity) this.activity).findViewById(ViewIds.actv_CollegePlace));
            return unit;
        } else if (i == 2) {
            ((CreateGroupActivity) this.activity).loadCityAreas("TYPE_WORKPLACE", text, (AutoCompleteTextView) ((CreateGroupActivity) this.activity).findViewById(ViewIds.actv_WorkplacePlace));
            return unit;
        } else if (i == 3) {
            ((CreateGroupActivity) this.activity).loadCityAreas("TYPE_HOMETOWN", text, (AutoCompleteTextView) ((CreateGroupActivity) this.activity).findViewById(ViewIds.actv_HometownPlace));
            return unit;
        } else {
            // Codes outside 0 to 3 throw NullPointerException.
            throw null;
        }
    }
}
