package app.viewpager.listener;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * Fades and shrinks the photo pages as they slide away: the page in front is whole, one a full
 * width away is transparent and at 85%.
 */
public class PreviewPageTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        float offset = Math.min(1f, Math.abs(position));
        float scale = 1f - 0.15f * offset;
        page.setAlpha(1f - offset);
        page.setScaleX(scale);
        page.setScaleY(scale);
    }
}
