/*
 * Handles clicks on the group-creation screen, choosing the behaviour from an integer action code
 * fixed at construction. Code 0 opens the image picker if storage permissions are already granted,
 * and otherwise requests them with request code 8. Codes 1, 2 and 3 each clear one selection list
 * (profile types, interests or professions), after first handing every selected item back to that
 * list's adapter. The activity is stored as Object and cast to CreateGroupActivity on every use,
 * so a wrong type only fails, with ClassCastException, when a click happens.
 */
package unnamed;

import android.view.View;

import androidx.core.app.ActivityCompat;

import app.account.ui.DesignationAdapter;
import app.account.ui.PrivacyOptionAdapter.SearchItem;
import app.features.groups.PermissionConstants;
import app.util.AppUtils;

import com.fenroza.app.features.groups.CreateGroupActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;

import permissions.dispatcher.PermissionUtils;

public final class CreateGroupClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Only 0 to 3 are handled, and any other value throws when
     * clicked.
     */
    public final int action;
    /**
     * Must be a CreateGroupActivity, because each branch casts it without checking.
     */
    public final Object activity;

    public CreateGroupClickListener(int action, Object activity) {
        this.action = action;
        this.activity = activity;
    }

    public final void onClick(View view) {
        int i = this.action;
        if (i != 0) {
            // Actions 1 to 3 clear one chip list and deselect its items in the matching adapter
            if (i == 1) {
                CreateGroupActivity createGroupActivity = (CreateGroupActivity) this.activity;
                // The adapter is fetched again on every pass. If it is null the item is skipped,
                // but the list is still cleared below.
                for (SearchItem searchItem : createGroupActivity.getSelectedProfileType()) {
                    DesignationAdapter designationAdapter = ((CreateGroupActivity) this.activity).getProfileTypeAdapter();
                    if (designationAdapter != null) {
                        // Each selected item's query goes to the adapter before the list is
                        // emptied, because after clear() there would be nothing left to walk.
                        designationAdapter.setSearchItem(searchItem.getQuery());
                    }
                }
                ((CreateGroupActivity) this.activity).getSelectedProfileType().clear();
                // The same list instance is read back after clearing, so the setter receives an
                // empty list, not a copy of the old selection.
                CreateGroupActivity createGroupActivity2 = (CreateGroupActivity) this.activity;
                ArrayList selectedProfileType2 = createGroupActivity2.getSelectedProfileType();
                // Passes the emptied list back through the property, so its chip delegate hides the
                // chips.
                createGroupActivity2.setSelectedProfileType(selectedProfileType2);
            } else if (i == 2) {
                CreateGroupActivity createGroupActivity3 = (CreateGroupActivity) this.activity;
                for (SearchItem searchItem2 : createGroupActivity3.getSelectedInterest()) {
                    DesignationAdapter designationAdapter2 = ((CreateGroupActivity) this.activity).getInterestAdapter();
                    if (designationAdapter2 != null) {
                        designationAdapter2.setSearchItem(searchItem2.getQuery());
                    }
                }
                ((CreateGroupActivity) this.activity).getSelectedInterest().clear();
                CreateGroupActivity createGroupActivity4 = (CreateGroupActivity) this.activity;
                ArrayList selectedInterest2 = createGroupActivity4.getSelectedInterest();
                createGroupActivity4.setSelectedInterest(selectedInterest2);
            } else if (i == 3) {
                CreateGroupActivity createGroupActivity5 = (CreateGroupActivity) this.activity;
                for (SearchItem searchItem3 : createGroupActivity5.getSelectedProfession()) {
                    DesignationAdapter designationAdapter3 = ((CreateGroupActivity) this.activity).getDesignationAdapter();
                    if (designationAdapter3 != null) {
                        designationAdapter3.setSearchItem(searchItem3.getQuery());
                    }
                }
                ((CreateGroupActivity) this.activity).getSelectedProfession().clear();
                CreateGroupActivity createGroupActivity6 = (CreateGroupActivity) this.activity;
                ArrayList selectedProfession2 = createGroupActivity6.getSelectedProfession();
                createGroupActivity6.setSelectedProfession(selectedProfession2);
            } else {
                // A null throw raises NullPointerException for any action code other than 0 to 3.
                throw null;
            }
        } else {
            AppUtils.logEvent("Clicked on Add Group Image");
            CreateGroupActivity createGroupActivity8 = (CreateGroupActivity) this.activity;
            String[] strArr = PermissionConstants.storagePermissions;
            // PermissionsDispatcher's hasSelfPermissions is true only when every permission in the
            // array is granted. Each call receives its own copy of the array.
            if (PermissionUtils.hasSelfPermissions(createGroupActivity8, (String[]) Arrays.copyOf(strArr, strArr.length))) {
                // The picker opens straight away only in the fully granted case.
                createGroupActivity8.pickImage();
            } else if (PermissionUtils.shouldShowRequestPermissionRationale(createGroupActivity8, (String[]) Arrays.copyOf(strArr, strArr.length))) {
                // The rationale case requests the permissions through a weak reference to the activity
                CreateGroupActivity createGroupActivity9 = (CreateGroupActivity) new WeakReference(createGroupActivity8).get();
                if (createGroupActivity9 != null) {
                    ActivityCompat.requestPermissions(createGroupActivity9, strArr, 8);
                }
            } else {
                // Both request paths use the same array and request code 8, so the permission
                // result looks the same whichever path ran.
                ActivityCompat.requestPermissions(createGroupActivity8, strArr, 8);
            }
        }
    }
}
