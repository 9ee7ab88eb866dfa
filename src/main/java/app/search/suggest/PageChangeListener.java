/*
 * Keeps the counter of a SelectedSearchResultView in step with its pager. On each page selection
 * it passes the selected index and the adapter's current page count to updateCounter. Scroll
 * callbacks are ignored.
 */
package app.search.suggest;

import androidx.viewpager.widget.ViewPager;

import com.fenroza.app.features.mcp.SelectedSearchResultView;

public class PageChangeListener implements ViewPager.OnPageChangeListener {
	public final SelectedSearchResultView view;

	public PageChangeListener(SelectedSearchResultView view) {
		this.view = view;
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	@Override
	public void onPageSelected(int index) {
		final int maxCount = this.view.pagerAdapter.getCount();
		this.view.updateCounter(index, maxCount);
	}
}
