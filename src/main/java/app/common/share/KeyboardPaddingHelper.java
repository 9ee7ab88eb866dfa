package app.common.share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

/**
 * Pads the bottom of a view by the space the soft keyboard covers, so its content stays visible.
 */
public class KeyboardPaddingHelper {
    public View contentView;
    public View decorView;
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            //r will be populated with the coordinates of your view that area still visible.
            Rect r = new Rect();
            decorView.getWindowVisibleDisplayFrame(r);
            DisplayMetrics displayMetrics = new DisplayMetrics();
            WindowManager wm = (WindowManager) decorView.getContext().getSystemService(Context.WINDOW_SERVICE);
            wm.getDefaultDisplay().getMetrics(displayMetrics);
            //get screen height and calculate the difference with the useable area from the r
            int height = displayMetrics.heightPixels;
            // For example, on a 2000px screen with 1300px visible, diff is 700 and becomes the
            // bottom padding.
            int diff = height - (r.bottom - r.top);

            //if it could be a keyboard add the padding to the view
            if (diff > 100 && diff < height / 2) {
                // only update the padding if it differs
                if (contentView.getPaddingBottom() != diff) {
                    // This replaces all four paddings, so any existing left, top or right padding
                    // is lost.
                    contentView.setPadding(0, 0, 0, diff);
                }
            } else {
                // check if the padding is 0 (if yes no need to change it).
                if (contentView.getPaddingBottom() != 0) {
                    contentView.setPadding(0, 0, 0, 0);
                }
            }
        }
    };

    /**
     * The listener stays registered on the decor view for as long as that view tree lives.
     */
    public KeyboardPaddingHelper(Activity activity, View contentView) {
        Window window = activity.getWindow();
        decorView = window.getDecorView();
        this.contentView = contentView;
        //register a OnGlobalLayoutListener
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }
}
