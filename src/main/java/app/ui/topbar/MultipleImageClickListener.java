/*
 * Click handler for a MultipleImageView that reports the pager's current page to the view's
 * listener. When the pager adapter holds exactly one page, it hides the delete button and calls
 * onImagesEmpty, then rebinds the indicator to the pager.
 */
package app.ui.topbar;

import android.view.View;

import com.fenroza.app.custom.widgets.MultipleImageView;

public class MultipleImageClickListener implements View.OnClickListener {

    public final MultipleImageView imageView;

    public MultipleImageClickListener(MultipleImageView view) {

        imageView = view;
    }


    @Override
    public void onClick(View v) {

        if (imageView.listener != null)
            imageView.listener.onImageSelected(imageView.viewPager.getCurrentItem());

        if (imageView.pagerAdapter.getCount() == 1) {
            imageView.deleteButton.setVisibility(View.GONE);
            if (imageView.listener != null)
                imageView.listener.onImagesEmpty();
        }

        imageView.indicator.setViewPager(imageView.viewPager);
    }
}
