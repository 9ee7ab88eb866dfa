/*
 * Horizontal tab row that draws its own decorations: vertical dividers between the child tabs, a
 * colored indicator under the selected tab, and a bottom border. Colors come from customColorizer
 * when it is set, otherwise from DefaultTabColorizer. selectedPosition and positionOffset are set
 * from outside and place the indicator while the pager scrolls.
 */
package app.ui.topbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;

import com.fenroza.app.custom.widgets.SlidingTabLayout;

public class SlidingTabStrip extends LinearLayout {

	public static class DefaultTabColorizer implements SlidingTabLayout.TabColorizer {

		public int[] indicatorColors;
		public int[] dividerColors;

		@Override
		public final int getIndicatorColor(int position) {

			// Colors cycle by position modulo the array length, so with three colors, position 4
			// gets index 1.
			return indicatorColors[position % indicatorColors.length];
		}

		@Override
		public final int getDividerColor(int position) {

			return dividerColors[position % dividerColors.length];
		}
	}

	private static final int DEFAULT_BOTTOM_BORDER_THICKNESS_DIPS = 0;

	public final Paint selectedIndicatorPaint;

	public final Paint dividerPaint;
	public final float dividerHeight;

	public final Paint bottomBorderPaint;
	public final int bottomBorderThickness;

    public final int dividerColor;

	public final DefaultTabColorizer defaultColorizer;

	public final int selectedIndicatorThickness;

    public int selectedPosition;
	public float positionOffset;

	public SlidingTabLayout.TabColorizer customColorizer;

    public SlidingTabStrip(Context context) {

		super(context, null);
		// LinearLayout skips onDraw by default; this call turns drawing on so the decorations
		// appear.
		setWillNotDraw(false);

		final float density = getResources().getDisplayMetrics().density;

		TypedValue outValue = new TypedValue();
		context.getTheme().resolveAttribute(android.R.attr.colorForeground, outValue, true);
		int themeForeground = outValue.data;

		// The divider and border colors are the theme foreground at low alpha, 38 and 32 out of
		// 255.
		dividerColor = Color.argb(38, Color.red(themeForeground), Color.green(themeForeground), Color.blue(themeForeground));

		defaultColorizer = new DefaultTabColorizer();
		defaultColorizer.indicatorColors = new int[]{0xFF33B5E5};
		defaultColorizer.dividerColors = new int[]{Color.argb(32, Color.red(themeForeground), Color.green(themeForeground), Color.blue(themeForeground))};

		bottomBorderThickness = (int) (DEFAULT_BOTTOM_BORDER_THICKNESS_DIPS * density);
		bottomBorderPaint = new Paint();
    	bottomBorderPaint.setColor(dividerColor);

		selectedIndicatorThickness = (int) (4 * density);
		selectedIndicatorPaint = new Paint();

		dividerHeight = 1;
		dividerPaint = new Paint();

		dividerPaint.setStrokeWidth((int) (1 * density));
	}

	public void onDraw(Canvas canvas) {

		final int height = getHeight();
		final int tabCount = getChildCount();
		// dividerHeight is a fraction of the strip's height, clamped to 0..1. At 1 on a 48 px
		// strip, the divider is 48 px tall and starts at 0.
		final int dividerHeightPx = (int) (Math.min(Math.max(0f, dividerHeight), 1f) * height);
		final SlidingTabLayout.TabColorizer tabColorizer = customColorizer != null ? customColorizer : defaultColorizer;

		int separatorTop = (height - dividerHeightPx) / 2;

		// A divider goes at the right edge of every tab except the last.
		for (int i = 0; i < tabCount - 1; i++) {
			View tab = getChildAt(i);

			dividerPaint.setColor(tabColorizer.getDividerColor(i));
			canvas.drawLine(tab.getRight(), separatorTop, tab.getRight(), separatorTop + dividerHeightPx, dividerPaint);
		}

		if (tabCount > 0) {
            View selectedTitle  = getChildAt(selectedPosition);
			int left = selectedTitle.getLeft();
			int right = selectedTitle.getRight();
			int color = tabColorizer.getIndicatorColor(selectedPosition);

			// while scrolling, move the indicator and blend its color towards the next tab
			if (positionOffset > 0f && selectedPosition < getChildCount() - 1) {
				int nextColor = tabColorizer.getIndicatorColor(selectedPosition + 1);

				if (color != nextColor)
					color = blendColors(nextColor, color, positionOffset);

				View nextTitle = getChildAt(selectedPosition + 1);

				// This is a linear blend between the two tabs: with an offset of 0.25, a left of 0
				// and a next left of 100, the indicator's left edge is 25.
				left = (int) (positionOffset * nextTitle.getLeft() + (1.0f - positionOffset) * left);
				right = (int) (positionOffset * nextTitle.getRight() + (1.0f - positionOffset) * right);
			}

			selectedIndicatorPaint.setColor(color);
            // The indicator is inset 10 px from each side of its tab.
            left+=10;
            right-=10;

			canvas.drawRect(left, height - selectedIndicatorThickness, right, height, selectedIndicatorPaint);
		}

		// With a thickness of 0 dips, this rectangle has zero height.
		canvas.drawRect(0, height - bottomBorderThickness, getWidth(), height, bottomBorderPaint);
	}

	/**
	 * This mixes each channel with ratio weighting color1, and drops alpha, so the result is
	 * opaque. A ratio of 0.5 with red 200 and red 100 gives 150.
	 */
	private static int blendColors(int color1, int color2, float ratio) {

		final float inverseRatio = 1f - ratio;

		return Color.rgb((int) ((Color.red(color1) * ratio) + (Color.red(color2) * inverseRatio)), (int) ((Color.green(color1) * ratio) + (Color.green(color2) * inverseRatio)), (int) ((Color.blue(color1) * ratio) + (Color.blue(color2) * inverseRatio)));
	}
}
