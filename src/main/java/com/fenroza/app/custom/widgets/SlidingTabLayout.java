package com.fenroza.app.custom.widgets;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import app.ui.topbar.SimplePagerAdapter;
import app.ui.topbar.BaseFragmentPagerAdapter;
import app.ui.topbar.SlidingTabStrip;

import com.fenroza.app.features.improvenetwork.ImproveNetworkActivity;
import com.fenroza.moschool.R;

/**
 * Horizontally scrolling tab strip kept in step with a ViewPager: it follows paging, marks the
 * selected tab and handles tab clicks.
 */
public class SlidingTabLayout extends HorizontalScrollView {

    /**
     * Allows complete control over the colors drawn in the tab layout. Set with
     * {@link #setCustomTabColorizer(com.fenroza.app.custom.widgets.SlidingTabLayout.TabColorizer)}.
     */
    public interface TabColorizer {

        /**
         * @return return the color of the indicator for {@code position}.
         */
        int getIndicatorColor(int position);

        /**
         * @return return the color of the divider for {@code position}.
         */
        int getDividerColor(int position);

    }

    public interface OnTabClickListener {}

    public class InternalPageListener implements ViewPager.OnPageChangeListener {
        /**
         * Last scroll state, so onPageSelected knows whether onPageScrolled is already moving the
         * strip.
         */
        public int mScrollState;

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            final int tabCount = mTabStrip.getChildCount();
            if ((tabCount == 0) || (position < 0) || (position >= tabCount)) {
                // Ignore positions outside the tab strip
                return;
            }

            // The indicator sits at position, positionOffset of the way toward the next tab.
            mTabStrip.selectedPosition = position;
            mTabStrip.positionOffset = positionOffset;
            mTabStrip.invalidate();

            View selectedTitle = mTabStrip.getChildAt(position);
            // Example: a tab 200 px wide with offset 0.25 scrolls 50 px past its left edge.
            int extraOffset = (selectedTitle != null) ? (int) (positionOffset * selectedTitle.getWidth()) : 0;
            scrollToChild(position, extraOffset);

            if (pageListener != null) {
                pageListener.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            mScrollState = state;

            if (pageListener != null) {
                pageListener.onPageScrollStateChanged(state);
            }
        }

        @Override
        public void onPageSelected(int pageNum) {
            // While dragging or settling, onPageScrolled already moves the strip. Only an idle
            // jump updates it here.
            if (mScrollState == ViewPager.SCROLL_STATE_IDLE) {
                mTabStrip.selectedPosition = pageNum;
                mTabStrip.positionOffset = 0;
                mTabStrip.invalidate();
                scrollToChild(pageNum, 0);
            }

            // Selection state is updated in every scroll state.
            for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                mTabStrip.getChildAt(i).setSelected(pageNum == i);

                if (usingImageAsTitle) {
                    // Unselected image tabs are dimmed to 80% alpha.
                    mTabStrip.getChildAt(i).setAlpha((pageNum == i) ? 1.0f : 0.8f);
                }
            }

            if (pageListener != null) {
                pageListener.onPageSelected(pageNum);
            }
        }

    }

    public class TabClickListener implements OnClickListener {
        @Override
        public void onClick(View v) {
            // One listener serves all tabs and finds the clicked tab's index by identity. A
            // non-null tabClickListener must be an ImproveNetworkTabClickListener, or the casts
            // below throw.
            for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                if (v == mTabStrip.getChildAt(i)) {
                    if (viewPager.getCurrentItem() != i) {
                        if (tabClickListener != null) {
                            // Switching tabs needs no callback, only the listener's type is checked
                            ImproveNetworkActivity.ImproveNetworkTabClickListener listener =
                                    (ImproveNetworkActivity.ImproveNetworkTabClickListener) tabClickListener;
                        }
                        // Only moves the pager. onPageSelected then updates the strip.
                        viewPager.setCurrentItem(i);
                    } else {
                        if (tabClickListener != null) {
                            // Clicking the current tab again notifies its fragment
                            ImproveNetworkActivity.getTabFragment(
                                    ((ImproveNetworkActivity.ImproveNetworkTabClickListener) tabClickListener).activity, i)
                                    .onTabReselected();
                        }
                    }
                    return;
                }
            }
        }
    }

    /**
     * Converted to px in the constructor. That much of the previous tab stays visible left of the
     * selected one.
     */
    private static final int TITLE_OFFSET_DIPS = 24;
    public final SlidingTabStrip mTabStrip;
    /**
     * tabLayoutResId, tabTitleId, tabTitleColor, usingImageAsTitle, distributeEvenly and tabTitles
     * are read only in setViewPager. Changing them later leaves existing tabs as they were built.
     */
    public int tabLayoutResId;
    public int tabTitleId;
    public int tabTitleColor;
    public int titleOffset;
    public boolean usingImageAsTitle;
    public boolean distributeEvenly;
    public ViewPager.OnPageChangeListener pageListener;
    public OnTabClickListener tabClickListener;

    public SparseArray<String> tabTitles;

    public ViewPager viewPager;

    private InternalPageListener internalPageListener;

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        tabTitleColor = getResources().getColor(R.color.tabs_text);
        usingImageAsTitle = false;
        tabTitles = new SparseArray<>();

        // Disable the Scroll Bar
        setHorizontalScrollBarEnabled(false);
        // Make sure that the Tab Strips fills this View
        setFillViewport(true);

        // Example: density 2 gives 48 px.
        titleOffset = (int) (TITLE_OFFSET_DIPS * getResources().getDisplayMetrics().density);
        mTabStrip = new SlidingTabStrip(context);
        addView(mTabStrip, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    }

    public final void scrollToChild(int position, int offset) {
        final int tabCount = mTabStrip.getChildCount();
        if ((tabCount == 0) || (position < 0) || (position >= tabCount)) {
            // Ignore positions outside the tab strip
            return;
        }

        View selectedChild = mTabStrip.getChildAt(position);
        if (selectedChild != null) {
            // Example: a tab at x 400 with offset 0 and titleOffset 48 scrolls to 352.
            int targetScrollX = selectedChild.getLeft() + offset;

            if ((position > 0) || (offset > 0)) {
                // If we're not at the first child and are mid-scroll, make sure we obey the offset
                targetScrollX -= titleOffset;
            }

            // HorizontalScrollView clamps x to its scroll range.
            scrollTo(targetScrollX, 0);
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (viewPager != null) {
            // Scroll to the current page's tab
            scrollToChild(viewPager.getCurrentItem(), 0);
        }
    }

    /**
     * Set the custom {@link TabColorizer} to be used.
     * <p/>
     * If you only require simple control of color, rather than a complete
     * {@link TabColorizer} implementation, use
     * {@link #setSelectedIndicatorColors(int...)} or
     * {@link #setDividerColors(int...)}.
     */
    public void setCustomTabColorizer(TabColorizer tabColorizer) {
        mTabStrip.customColorizer = tabColorizer;
        mTabStrip.invalidate();
    }

    /**
     * Sets the flag to define whether to space tabs evenly across the fill views width.
     * @param evenly whther to distribute evenly.
     */
    public void setDistributeEvenly(boolean evenly) {
        distributeEvenly = evenly;
    }

    /**
     * Sets the colors to be used for the dividers drawn between the Tabs,
     * replacing any custom {@link TabColorizer}.
     */
    public void setDividerColors(int... colors) {
        mTabStrip.customColorizer = null;
        mTabStrip.defaultColorizer.dividerColors = colors;
        mTabStrip.invalidate();
    }

    /**
     * Set the {@link ViewPager.OnPageChangeListener} that receives the page change
     * events this layout forwards from its {@link ViewPager}.
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        pageListener = listener;
    }

    public void setOnTabClickListener(OnTabClickListener tabListener) {
        tabClickListener = tabListener;
    }

    /**
     * Sets the colors which should be used to indicate the selected tab,
     * replacing any custom {@link TabColorizer}.
     */
    public void setSelectedIndicatorColors(int... colors) {
        mTabStrip.customColorizer = null;
        mTabStrip.defaultColorizer.indicatorColors = colors;
        mTabStrip.invalidate();
    }

    /**
     * Set the text color of the page tab title.
     * @param color the text color to be set.
     */
    public void setTabTitleTextColor(int color) {
        tabTitleColor = color;
    }

    /**
     * Sets the flag of titles using images or text
     * @param using image as title or text
     */
    public void setUsingImageAsTitle(boolean using) {
        usingImageAsTitle = using;
    }

    /**
     * Set the {@link ViewPager} whose adapter supplies the tabs to display and
     * their titles.
     */
    public void setViewPager(ViewPager viewPager) {
        // Clears old tabs first, so calling this again does not duplicate them.
        mTabStrip.removeAllViews();

        if (this.viewPager != null && internalPageListener != null) {
            this.viewPager.removeOnPageChangeListener(internalPageListener);
        }

        this.viewPager = viewPager;
        if (viewPager != null) {
            internalPageListener = new InternalPageListener();
            viewPager.addOnPageChangeListener(internalPageListener);
            // The pager must already have its adapter set.
            PagerAdapter adapter = viewPager.getAdapter();
            TabClickListener tabClickListener = new TabClickListener();

            for (int i = 0; i < adapter.getCount(); i++) {
                View tabView = null;
                View tabTitleView = null;

                if (tabLayoutResId != 0) {
                    // If there is a custom tab view layout id set, try and inflate it
                    tabView = LayoutInflater.from(getContext()).inflate(tabLayoutResId, mTabStrip, false);
                    // If tabTitleId names no view in that layout, the title falls back to the tab
                    // view itself, provided it is a TextView.
                    tabTitleView = tabView.findViewById(tabTitleId);
                }

                if (tabView == null) {
                    // Fall back to a plain bold text tab
                    TextView textView = new TextView(getContext());
                    textView.setGravity(Gravity.CENTER);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
                    textView.setTypeface(Typeface.DEFAULT_BOLD);
                    textView.setLayoutParams(new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

                    TypedValue outValue = new TypedValue();
                    getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
                    textView.setBackgroundResource(outValue.resourceId);

                    // 16 dp of padding. Example: density 3 gives 48 px.
                    int padding = (int) (16 * getResources().getDisplayMetrics().density);
                    textView.setPadding(padding, padding, padding, padding);

                    tabView = textView;
                }

                if (tabTitleView == null && TextView.class.isInstance(tabView)) {
                    tabTitleView = tabView;
                }

                if (distributeEvenly) {
                    // Zero width with weight 1 splits the strip's width equally. This needs
                    // LinearLayout params on the tab.
                    LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                    lp.width = 0;
                    lp.weight = 1;
                }

                if (usingImageAsTitle) {
                    // Image mode needs a SimplePagerAdapter and an ImageView title. getItemWidth
                    // supplies the drawable resource id.
                    final int imageId = ((SimplePagerAdapter) adapter).getItemWidth(i);
                    ((ImageView) tabTitleView).setImageResource(imageId);
                } else {
                    TextView titleText = (TextView) tabTitleView;
                    titleText.setText(adapter.getPageTitle(i));
                    titleText.setTextColor(tabTitleColor);
                }

                if (adapter instanceof BaseFragmentPagerAdapter) {
                    View indicatorItem = tabView.findViewById(R.id.indicator_dot);
                    if (indicatorItem != null) {
                        // INVISIBLE keeps the dot's space, so tab sizes match whether or not the
                        // dot shows.
                        indicatorItem.setVisibility(
                            ((BaseFragmentPagerAdapter) adapter).isItemSelectable(i) ? View.VISIBLE : View.INVISIBLE
                        );

                    }
                }

                tabView.setOnClickListener(tabClickListener);

                // Optional accessibility description per position. Positions without an entry get
                // none.
                String desc = tabTitles.get(i, null);
                if (desc != null) {
                    tabView.setContentDescription(desc);
                }

                mTabStrip.addView(tabView);

                if (i == viewPager.getCurrentItem()) {
                    // Mark the current page's tab as selected
                    tabView.setSelected(true);
                }
            }
        }
    }
}
