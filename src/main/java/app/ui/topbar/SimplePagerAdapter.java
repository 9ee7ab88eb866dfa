package app.ui.topbar;

public abstract class SimplePagerAdapter extends m.b0.a.a {

	/**
	 * Subclasses report the width of the page at each position.
	 */
	public abstract int getItemWidth(int position);
}
