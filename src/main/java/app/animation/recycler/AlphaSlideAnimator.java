/*
 * Fades and slides list items: resetState dims an item to 0.3 alpha and shifts it down by its
 * height times scrollPosition, and animateIn animates both back to rest.
 */
package app.animation.recycler;

import android.view.View;
import android.view.ViewPropertyAnimator;

/**
 * 渐隐 滑动动画
 */
public class AlphaSlideAnimator implements ListItemAnimator {
    @Override
    public void animateIn(View item, int itemPos, int scrollPosition, ViewPropertyAnimator animator) {
        animator.translationY(0).alpha(1f);
    }

    @Override
    public void resetState(View item, int itemPos, int scrollPosition) {
        item.setAlpha(0.3f);
        // A 120px item with scrollPosition 1 starts 120px below its slot.
        item.setTranslationY(item.getHeight() * scrollPosition);
    }
}
