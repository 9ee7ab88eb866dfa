/*
 * Click handler that collapses the activity picker bottom sheet by calling its collapse method,
 * whichever view was tapped.
 */
package app.meetups.callbacks;

import android.view.View;

import com.fenroza.app.features.meetups.create.BottomSheetActivityPicker;

public final class BottomSheetActivityPickerClickListener implements View.OnClickListener {

    public final BottomSheetActivityPicker sheet;

    public BottomSheetActivityPickerClickListener(BottomSheetActivityPicker sheet) {
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View view) {
        sheet.collapse();
    }
}
