/*
 * Shows an emoji keyboard in a popup window at the bottom of the anchor's window, sized to match
 * the soft keyboard. The constructor builds one grid page per category in a ViewPager with icon
 * tabs and a repeating backspace key; attachTo then binds an edit text and a switch button, so
 * picks are written into the text and backspace deletes from it. watchKeyboard measures the
 * keyboard on each layout and resizes, shows or dismisses the popup; dismiss saves the recent
 * emojis.
 */
package app.common.keyboard;

import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.viewpager.widget.ViewPager;

import app.conversation.PlaceFooterVisibilityListener;
import app.ui.scroll.ScrollCallbacks;
import app.ui.topbar.SimplePagerAdapter;
import app.util.PreferenceStore;
import app.util.SessionPrefs;

import com.fenroza.app.custom.emoji.Emojicon;
import com.fenroza.app.custom.emoji.KeyBoardSwitchButton;
import com.fenroza.app.custom.widgets.SlidingTabLayout;
import com.fenroza.moschool.R;

import java.util.ArrayList;
import java.util.List;

public class EmojiPopup extends PopupWindow implements ViewPager.OnPageChangeListener, EmojiClickListener {
	public Context context;
	public ViewPager pager;
	public SlidingTabLayout tabLayout;
	public androidx.viewpager.widget.PagerAdapter pagerAdapter;
	public int lastKeyboardHeight = -1;
	public EmojiGridView.OnEmojiSelectedListener emojiListener;
	public PageStateListener pageListener;
	public KeyboardStateListener keyboardStateListener;
	public int keyboardHeight = 0;
	/**
	 * When true, the next layout that finds the keyboard up shows the popup and clears this flag.
	 */
	public boolean pendingShow = false;
	public View anchorView;
	/**
	 * True while the last layout found the keyboard up, so the visible report is sent only on the
	 * change.
	 */
	public boolean keyboardVisible = false;
	/**
	 * When set, it must be a PlaceFooterVisibilityListener; watchKeyboard casts it to report
	 * keyboard visibility.
	 */
	public ScrollCallbacks keyboardListenerHolder;

	public EmojiPopup(final Context context, final View anchorView) {
		super(context);
		this.context = context;
		this.anchorView = anchorView;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		View emojiKeyboardView = inflater.inflate(R.layout.emoji_window, null, false);
		pager = emojiKeyboardView.findViewById(R.id.emoji_pager);
		pager.setOnPageChangeListener(this);

		List<EmojiGridView> pageViewsList = new ArrayList<>();
		// The recent page always comes first; the brand page, when present, follows it and shifts
		// every category page up by one.
		pageViewsList.add(new RecentEmojiGridView(context, null, null, this));
		if (SessionPrefs.isBrandedApp()) {
			pageViewsList.add(new EmojiGridView(context, EmojiCategories.brand, this, this));
		}
		pageViewsList.add(new EmojiGridView(context, EmojiCategories.people, this, this));
		pageViewsList.add(new EmojiGridView(context, EmojiCategories.nature, this, this));
		pageViewsList.add(new EmojiGridView(context, EmojiCategories.food, this, this));
		pageViewsList.add(new EmojiGridView(context, EmojiCategories.travel, this, this));
		pageViewsList.add(new EmojiGridView(context, EmojiCategories.activity, this, this));
		pageViewsList.add(new EmojiGridView(context, EmojiCategories.symbols, this, this));

		pagerAdapter = new EmojiPagerAdapter(pageViewsList);
		pager.setAdapter(pagerAdapter);
		// Branded builds open on page 1, the brand page; others open on page 1, people, only when
		// there are no recent emojis, else on the recent page.
		if (SessionPrefs.isBrandedApp()) {
			pager.setCurrentItem(1);
		} else {
			if (RecentEmojis.getInstance(context).size() == 0) {
				pager.setCurrentItem(1);
			}
		}
		View      backspace = emojiKeyboardView.findViewById(R.id.emoji_backspace);
		// Backspace deletes once on press, again after 1000 ms, then every 50 ms while held.
		backspace.setOnTouchListener(new RepeatTouchListener(1000, 50,
				new BackspaceClickListener(this)
		));
		tabLayout = emojiKeyboardView.findViewById(R.id.tabs);
		tabLayout.setCustomTabColorizer(new TabColorizerImpl(this));
		tabLayout.setDistributeEvenly(true);
		tabLayout.setUsingImageAsTitle(true);
		tabLayout.tabLayoutResId = R.layout.emoji_tab_item;
		tabLayout.tabTitleId = R.id.emoji_tab_title;

		tabLayout.setViewPager(pager);

		setContentView(emojiKeyboardView);
		setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

		// Initial height from a dimension resource; watchKeyboard replaces it with the measured
		// keyboard height.
		int keyboardHeight = (int) context.getResources().getDimension(R.dimen.keyboard_height);

		setWidth(WindowManager.LayoutParams.MATCH_PARENT);
		setHeight(keyboardHeight);

		setBackgroundDrawable(null);
	}


	/**
	 * Stores the clicked emoji as recently used and refreshes the recent page.
	 *
	 * @param emojis the clicked emoji
	 */
	@Override
	public void onEmojiClicked(Context context, Emojicon emojis) {
		RecentEmojiGridView pageView = null;
		EmojiPagerAdapter adapter = (EmojiPagerAdapter) pager.getAdapter();

		// The constructor always adds the recent page first, so this search stops at index 0.
		for (EmojiGridView pageView1 : adapter.pageViews) {
			if (pageView1 instanceof RecentEmojiGridView) {
				pageView = (RecentEmojiGridView) pageView1;
				break;
			}
		}

		// Pushes the emoji into the shared recent list, then asks the recent grid to redraw with
		// it.
		RecentEmojis.getInstance(context).push(emojis);
		ArrayAdapter recentAdapter = pageView.adapter;
		if (recentAdapter != null) {
			recentAdapter.notifyDataSetChanged();
		}
	}


	public void attachTo(final EditText editText,
            final KeyBoardSwitchButton smileBack) {

        // Without both views nothing is wired: picks and backspace do nothing, and watchKeyboard
        // skips its listener steps.
        if (editText == null || smileBack == null) {
            return;
        }

		this.emojiListener = new EmojiGridView.OnEmojiSelectedListener() {
            @Override
            public void onEmojiSelected(Emojicon emoji) {
                if (editText == null || emoji == null) {
                    return;
                }

                // A negative start means no cursor, so the emoji is appended; otherwise it
                // replaces the selection, with min and max ordering a backwards one: start 7, end
                // 3 replaces characters 3 to 7.
                int start = editText.getSelectionStart();
                int end = editText.getSelectionEnd();
                if (start < 0) {
                    editText.append(emoji.emoji);
                } else {
                    editText.getText().replace(Math.min(start, end),
                            Math.max(start, end), emoji.emoji, 0,
                            emoji.emoji.length());
                }
            }
        };

        // BackspaceClickListener reads the edit text through this.
        this.pageListener = new EditTextPageListener(editText);

        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                smileBack.resetToSoftKeyboard();
            }
        });

		// watchKeyboard casts this back to reach the popup and the switch button.
		this.keyboardStateListener = new SwitchButtonKeyboardListener(this, smileBack);

		smileBack.setKeyBoardChangedListener(new KeyboardChangeHandler(this, editText));
    }

    @Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	@Override
	public void onPageSelected(int position) {
		if (lastKeyboardHeight == position) {
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	/**
	 * Tracks the soft keyboard height from the anchor's visible frame and
	 * shows or dismisses the popup accordingly.
	 */
	public void watchKeyboard() {
		// The listener is never removed in this class, so each call to watchKeyboard adds another
		// that acts on every layout.
		anchorView.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
					public int lastHeightPixels = (Integer) PreferenceStore.getPreference("KEY_KEYBOARD_HEIGHT_PIXELS", "INT");
					public Boolean translucentStatusBar = null;
					@Override
					public void onGlobalLayout() {
						Rect r = new Rect();
						anchorView.getWindowVisibleDisplayFrame(r);
						DisplayMetrics dm = new DisplayMetrics();
						WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
						windowManager.getDefaultDisplay().getMetrics(dm);

                        int dispHeight = dm.heightPixels;

                        // we ought to consider StatusBar Height only when we have
                        // translucent status bars
                        if (translucentStatusBar == null) {
                            // Decided on the first layout only: if the visible frame then reaches
                            // the display bottom, the flag is false and the status bar height is
                            // subtracted from every later difference.
                            translucentStatusBar = r.bottom != dispHeight;
                        }

                        // Example, flag false, 72 px status bar, 1920 px display: frame 72 to 1920
                        // gives 1920 - 1848 - 72 = 0, no keyboard; frame 72 to 1100 gives 1920 -
                        // 1028 - 72 = 820, the keyboard height.
                        int heightDifference = dispHeight - (r.bottom - r.top);
                        if (!translucentStatusBar) {
                            int resourceId = context.getResources()
                                    .getIdentifier("status_bar_height", "dimen", "android");
                            if (resourceId > 0) {
                                heightDifference -= context.getResources()
                                        .getDimensionPixelSize(resourceId);
                            }
                        }

                        // Differences of 100 px or less count as the keyboard being hidden.
                        if (heightDifference > 100) {
                            keyboardHeight = heightDifference;
                            EmojiPopup.this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
                            EmojiPopup.this.setHeight(heightDifference);
                            if (!keyboardVisible) {
                                KeyboardStateListener listener = keyboardStateListener;
                                if (listener != null) {
                                    ScrollCallbacks holder = ((SwitchButtonKeyboardListener) listener).popup.keyboardListenerHolder;
	                                if (holder != null){
		                                ((PlaceFooterVisibilityListener) holder).onKeyboardVisibilityChanged(true);
	                                }
                                }
                            }
                            keyboardVisible = true;
                            // A show requested before the keyboard was measured happens here, at
                            // the height just set.
                            if (pendingShow) {
                                showAtBottom();
                                pendingShow = false;
                            }
							// The height is saved only when it differs from the last saved one.
							if (keyboardHeight != lastHeightPixels) {
								lastHeightPixels = keyboardHeight;
								PreferenceStore.putPreference("KEY_KEYBOARD_HEIGHT_PIXELS", keyboardHeight, "INT");

							}
                        } else {
                            // This runs on every layout with the keyboard down, not just when it
                            // goes down, so dismiss, button reset and the holder call repeat each
                            // time.
                            keyboardVisible = false;
                            KeyboardStateListener listener = keyboardStateListener;
                            if (listener != null) {
                                SwitchButtonKeyboardListener switchListener = (SwitchButtonKeyboardListener) listener;
                                if (switchListener.popup.isShowing()) {
                                    switchListener.popup.dismiss();
                                }
                                switchListener.button.resetToSoftKeyboard();
                                ScrollCallbacks holder = switchListener.popup.keyboardListenerHolder;
	                            if (holder != null){
		                            ((PlaceFooterVisibilityListener) holder).onKeyboardVisibilityChanged(false);
	                            }
                            }

                        }
                    }
                });
    }


	public void showAtBottom() {
		this.showAtLocation(anchorView, Gravity.BOTTOM, 0, 0);
	}

	@Override
	public void dismiss() {
		super.dismiss();
		// After closing, saves the recent emojis joined by '~' with no trailing separator, so a,
		// b, c become a~b~c; commit writes synchronously.
		RecentEmojis instance = RecentEmojis.getInstance(this.context);
		StringBuilder str = new StringBuilder();
		int len = instance.size();
		for (int i = 0; i < len; i++) {
			str.append(instance.get(i).emoji);
			if (i < len - 1) {
				str.append('~');
			}
		}

		instance.context.getSharedPreferences("emojicon",
				Context.MODE_PRIVATE)
				.edit().putString("recent_emojis", str.toString()).commit();
	}


	/**
	 * Target of the backspace key.
	 */
	public interface PageStateListener {

	}

	/**
	 * Handles the soft keyboard being opened or dismissed.
	 */
	public interface KeyboardStateListener {

	}

	/**
	 * What the keyboard switch button toggles: this popup, opened over the soft keyboard of the
	 * edit text.
	 */
	public static class KeyboardChangeHandler implements KeyBoardSwitchButton.KeyBoardChangedListener {
		public final EmojiPopup popup;
		public final EditText editText;

		public KeyboardChangeHandler(EmojiPopup popup, EditText editText) {
			this.popup = popup;
			this.editText = editText;
		}
	}

	/**
	 * BackspaceClickListener casts pageListener to this class to get the edit text.
	 */
	public static class EditTextPageListener implements PageStateListener {
		public final EditText editText;

		public EditTextPageListener(EditText editText) {
			this.editText = editText;
		}
	}

	public static class SwitchButtonKeyboardListener implements KeyboardStateListener {
		public final EmojiPopup popup;
		public final KeyBoardSwitchButton button;

		public SwitchButtonKeyboardListener(EmojiPopup popup, KeyBoardSwitchButton button) {
			this.popup = popup;
			this.button = button;
		}
	}

	/**
	 * Serves the grid views built in the popup's constructor; pages are never recreated, only
	 * their root views added and removed.
	 */
	public static class EmojiPagerAdapter extends SimplePagerAdapter {
		public List<EmojiGridView> pageViews;

		public EmojiPagerAdapter(List<EmojiGridView> pageViews) {
			this.pageViews = pageViews;
		}

		/**
		 * Returns the drawable id of the tab icon for a page position.
		 */
		@Override
		public
        int getItemWidth(int position) {
			// Without the brand page, positions from 1 up shift by one to skip the brand icon:
			// position 1 maps to case 2, people, and 6 to case 7, symbols.
			if (!SessionPrefs.isBrandedApp()) {
				if (position >= 1) {
					position++;
				}
			}
			switch(position) {
                case 0: return R.drawable.selector_emoji_recent;
				case 1: return R.drawable.selector_emoji_nestaway;
                case 2: return R.drawable.selector_emoji_people;
                case 3: return R.drawable.selector_emoji_nature;
                case 4: return R.drawable.selector_emoji_food;
                case 5: return R.drawable.selector_emoji_travel;
                case 6: return R.drawable.selector_emoji_activity;
                case 7: return R.drawable.selector_emoji_symbols;
                default: return R.drawable.selector_emoji_people;
            }
		}


		@Override
		public int getCount() {
			return pageViews.size();
		}


		@Override
		public boolean isViewFromObject(View view, Object object) {
			// instantiateItem returns the page view itself as its key, so identity is the match.
			return object == view;
		}

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View     view     = pageViews.get(position).rootView;
            container.addView(view, 0);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

	}

	/**
	 * Clicks once on press and, while held, again after initialDelay and then every repeatInterval
	 * ms; with 1000 and 50, clicks come at 0, 1000, 1050 and so on, 22 by the two-second mark.
	 */
	public static class RepeatTouchListener implements View.OnTouchListener {
		public final View.OnClickListener clickListener;
		public Handler handler = new Handler();
		public int initialDelay;
		public final int repeatInterval;
		public View touchedView;
		public Runnable repeatRunnable = new Runnable() {
			@Override
			public void run() {
				if (touchedView == null) {
					return;
				}
				// The view is the token for queued runs, so clearing by it before rescheduling
				// keeps one repeat pending at a time.
				handler.removeCallbacksAndMessages(touchedView);
				handler.postAtTime(this, touchedView, SystemClock.uptimeMillis() + repeatInterval);
				clickListener.onClick(touchedView);
			}
		};

		public RepeatTouchListener(int initialDelay,
		                           int repeatInterval, View.OnClickListener clickListener) {
			if (initialDelay < 0 || repeatInterval < 0) {
				throw new IllegalArgumentException("negative interval");
			}

			this.initialDelay = initialDelay;
			this.repeatInterval = repeatInterval;
			this.clickListener = clickListener;
		}

		@Override
		public boolean onTouch(View view, MotionEvent motionEvent) {
			switch (motionEvent.getAction()) {
				case MotionEvent.ACTION_DOWN:
					touchedView = view;
					// Drops a repeat left from an earlier press before queuing the first one for
					// this press.
					handler.removeCallbacks(repeatRunnable);
					handler.postAtTime(repeatRunnable, touchedView, SystemClock.uptimeMillis() + initialDelay);
					clickListener.onClick(view);
					// Returning true for the down event keeps the later up or cancel events coming
					// here.
					return true;
				case MotionEvent.ACTION_UP:
				case MotionEvent.ACTION_CANCEL:
				case MotionEvent.ACTION_OUTSIDE:
					// Clearing touchedView also makes a run that still fires return early.
					handler.removeCallbacksAndMessages(touchedView);
					touchedView = null;
					return true;
			}
			return false;
		}
	}

}
