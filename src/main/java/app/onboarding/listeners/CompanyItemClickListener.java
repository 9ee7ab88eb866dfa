/*
 * Handles a tap on a workplace suggestion: it stores the chosen JSON object on the activity, fills
 * the company field with its name, hides the suggestions and keyboard, then recomputes the
 * next-action state.
 */
package app.onboarding.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.fenroza.app.features.onboarding.CollectWorkplaceActivity;

import app.util.AppUtils;
import com.google.gson.JsonObject;

public final class CompanyItemClickListener implements AdapterView.OnItemClickListener {
    public final CollectWorkplaceActivity activity;

    public CompanyItemClickListener(CollectWorkplaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.isSuppressingEvents = false;
        // position indexes workspaceAdapter.items directly; the element must be an object with a
        // string "name".
        activity.selectedWorkplace = (JsonObject) activity.workspaceAdapter.items.get(position);
        String tenantName = activity.selectedWorkplace.getAsJsonPrimitive("name").getAsString();
        activity.isSuppressingEvents = false;
        // The name goes through htmlToSpanned, so HTML markup in it is shown as formatted text.
        activity.companyName.setText(AppUtils.htmlToSpanned(tenantName));
        activity.setWorkspaceSuggestionsVisible(false);
        // Set before updateNextActionState so the recomputed state sees a picked company.
        activity.hasPrefilledCompany = true;
        activity.hideKeyboard();
        activity.companyName.clearFocus();
        activity.updateNextActionState();
    }
}
