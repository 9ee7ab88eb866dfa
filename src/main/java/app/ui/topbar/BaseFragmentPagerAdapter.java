/*
 * Base for fragment pager adapters that also makes subclasses report whether each page position
 * may be selected.
 */
package app.ui.topbar;

public abstract class BaseFragmentPagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

	public abstract boolean isItemSelectable(int position);

	protected BaseFragmentPagerAdapter(androidx.fragment.app.FragmentManager fragmentManager) {
		super(fragmentManager);
	}

}
