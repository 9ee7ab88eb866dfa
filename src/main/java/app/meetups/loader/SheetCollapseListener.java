package app.meetups.loader;

import android.view.View;

import com.fenroza.app.features.meetups.create.BottomSheetActivityPicker;

/**
 * Moves the picker's sheet to state 5 (hidden) when clicked
 */
public final class SheetCollapseListener implements View.OnClickListener {

   public final BottomSheetActivityPicker picker;

   public SheetCollapseListener(BottomSheetActivityPicker picker) {
      this.picker = picker;
   }

   @Override
   public final void onClick(View view) {
      // The same hidden state is requested on every click, so repeated clicks simply ask for it
      // again.
      picker.behavior.setState(5);
   }
}
