/*
 * PagerAdapter base that makes subclasses report a width for each page position.
 */
package app.ui.topbar;

public abstract class SimplePagerAdapter extends androidx.viewpager.widget.PagerAdapter {

	public abstract int getItemWidth(int position);
}
