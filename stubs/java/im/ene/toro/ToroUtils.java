// Stand-in for toro's ToroUtils, written for this project.
package im.ene.toro;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;

public final class ToroUtils {
    private ToroUtils() {
    }

    /** The fraction (0..1) of the player's view that shows inside the parent. */
    public static float visibleAreaOffset(ToroPlayer player, ViewParent parent) {
        View view = player.getPlayerView();
        if (view == null || view.getWidth() == 0 || view.getHeight() == 0) return 0f;
        Rect visible = new Rect();
        if (!view.getGlobalVisibleRect(visible)) return 0f;
        if (parent instanceof View) {
            Rect parentRect = new Rect();
            if (!((View) parent).getGlobalVisibleRect(parentRect) || !visible.intersect(parentRect)) return 0f;
        }
        return visible.width() * visible.height() / (float) (view.getWidth() * view.getHeight());
    }
}
