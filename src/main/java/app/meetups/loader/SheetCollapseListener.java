/*
 * Click handler that hides the picker's bottom sheet by moving the sheet's behavior to the hidden
 * state.
 */
package app.meetups.loader;

import android.view.View;

import com.fenroza.app.features.meetups.create.BottomSheetActivityPicker;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Hides the picker's sheet when clicked
 */
public final class SheetCollapseListener implements View.OnClickListener {

   public final BottomSheetActivityPicker picker;

   public SheetCollapseListener(BottomSheetActivityPicker picker) {
      this.picker = picker;
   }

   @Override
   public final void onClick(View view) {
      // The hidden state, rather than collapsed, moves the sheet fully off screen, and it requires
      // the behavior to be hideable.
      picker.behavior.setState(BottomSheetBehavior.STATE_HIDDEN);
   }
}
