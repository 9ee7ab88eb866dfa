/*
 * Animates list rows as they scroll into view during a touch scroll or the fling that follows it.
 * The list calls onScrollStateChanged to set the touch and fling flags, and onScroll to pass the
 * visible range to handleScroll. handleScroll compares that range with the one stored on the
 * previous call and sends each newly exposed row to animateItem. animateItem filters rows by the
 * flags and the set of animated positions, then animateView builds a ViewPropertyAnimator and lets
 * animationStyle reset and configure it.
 */
package com.fenroza.app.custom.widgets.animationutil;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;

import app.animation.recycler.AlphaSlideAnimator;
import app.animation.recycler.ListItemAnimator;

import java.util.HashSet;

/**
 * Animates items in a list when they are scrolled into view.
 */
public class ListAnimationHelper implements OnScrollListener {

	public int animationDuration = 300;

	public boolean onlyDuringFling;
	public boolean animateOnce;
	public boolean animateChildren;
	public ListItemAnimator animationStyle = null;

	public boolean isTouchScrolling = false;
	public int previousFirstItem = -1;
	public int previousLastItem = -1;
	public boolean flinging;
	public int scrollCount;
	public long lastScrollTime;
	public int lastSpeedFirstItem;
	public double scrollSpeed;

	/**
	 * Positions already animated or marked on the first layout; with animateOnce set, these are
	 * skipped.
	 */
	public final HashSet<Integer> animatedPositions = new HashSet<>();

	public ListAnimationHelper() {
		//default preferences

		animationStyle = new AlphaSlideAnimator();
		scrollCount = 0;
	}

	public final void animateItem(View view, int position, int scrollDirection) {
		// This flag is true from a touch scroll until the list goes idle; a fling does not clear
		// it, so rows exposed by the fling still animate.
		if (!this.isTouchScrolling) {
			return;
		}
		if (this.animateOnce && this.animatedPositions.contains(position)) {
			return;
		} else if (this.onlyDuringFling && !this.flinging) {
			return;
		} else if (this.scrollCount > 0 && this.scrollCount < this.scrollSpeed) {
			return;
		}

		// With animateChildren, each direct child gets its own animator instead of the row, so the
		// row must then be a ViewGroup.
		if (animateChildren) {
			ViewGroup vg = (ViewGroup) view;
			for (int i = 0; i < vg.getChildCount(); i++) {
				View childView = vg.getChildAt(i);
				animateView(childView, position, scrollDirection);
			}
		} else {
			animateView(view, position, scrollDirection);
		}
		// The position is recorded even when the view passed in was null.
		animatedPositions.add(position);

	}

	public final void animateView(View view, int position, int scrollDirection) {

		if (view != null) {
			int direction = (scrollDirection > 0) ? 1 : -1;

			ViewPropertyAnimator animator = view.animate()
					.setDuration(this.animationDuration)
					.setInterpolator(new DecelerateInterpolator());

			// The style first puts the view into its start state, then adds its end values to an
			// animator that already has the duration and decelerating interpolator.
			this.animationStyle.resetState(view, position, direction);
			this.animationStyle.animateIn(view, position, direction, animator);

			animator.start();
		}

	}

	public final void handleScroll(final ViewGroup view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

		// Both stay -1 until a call stores a range; a call with visibleItemCount 0 at first item 0
		// stores last item -1 and keeps scrolled false.
		boolean scrolled = (this.previousFirstItem != -1 && this.previousLastItem != -1);
		int currentLastItem = firstVisibleItem + visibleItemCount - 1;

		if (this.isTouchScrolling && scrolled) {

			if (this.scrollCount > 0 && this.lastSpeedFirstItem != firstVisibleItem) {
				long currentTime = System.currentTimeMillis();
				long timeToScrollOneElement = currentTime - this.lastScrollTime;

				if (timeToScrollOneElement < 1) {
					double newSpeed = (1d / timeToScrollOneElement) * 1000d;


					if (newSpeed < (this.scrollSpeed * 0.9f)) {
						this.scrollSpeed = this.scrollSpeed * 0.9f;

					} else if (newSpeed > (this.scrollSpeed * 1.1f)) {
						this.scrollSpeed = this.scrollSpeed * 1.1f;

					} else {

						this.scrollSpeed = newSpeed;
					}
				} else {

					// Items per second from the time since the first item last changed: 50 ms
					// gives 1000/50 = 20.
					this.scrollSpeed = ((1d / timeToScrollOneElement) * 1000d);
				}

				this.lastSpeedFirstItem = firstVisibleItem;
				this.lastScrollTime = currentTime;

			}

			// Scrolling up exposes rows at the top, counted as the drop in first item: previous
			// 10, now 8 gives children 0 and 1 at positions 8 and 9, with direction -1.
			for (int i = 0; i < this.previousFirstItem - firstVisibleItem; i++) {
				View child = view.getChildAt(i);
				int position = firstVisibleItem + i;
				animateItem(child, position, -1);
			}

			// Scrolling down exposes rows at the bottom, walked from the last child backward:
			// first 6, last 17, previous last 15 gives child 11 at position 17, then child 10 at
			// position 16.
			for (int i = 0; i < currentLastItem - this.previousLastItem; i++) {
				int n = currentLastItem - firstVisibleItem - i;
				View child = view.getChildAt(n);
				int position = currentLastItem - i;
				animateItem(child, position, 1);
			}
		} else if (!scrolled) {
			//initial setup, mark all visible items as seen so they wont be animated on scrolling
			for (int i = firstVisibleItem; i < firstVisibleItem + visibleItemCount; i++) {
				this.animatedPositions.add(i);
			}
		}

		this.previousFirstItem = firstVisibleItem;
		this.previousLastItem = currentLastItem;
	}

	@Override
	public final void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		handleScroll(absListView, firstVisibleItem, visibleItemCount, totalItemCount);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {


		switch (scrollState) {
			case OnScrollListener.SCROLL_STATE_IDLE:
				this.isTouchScrolling = false;
				this.flinging = false;
				break;
			case OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:

				this.isTouchScrolling = true;
				this.flinging = false;
				break;
			case OnScrollListener.SCROLL_STATE_FLING:
				this.flinging = true;
				break;
		}
	}


}
