/*
 * Runs a text search over posts and shows the results in pull-to-refresh pages beneath a header
 * that slides up as the list scrolls. A query comes from the search box's search action or from an
 * intent extra. runSearch normalizes it and has every page reset and fetch its first page, and
 * reaching the end of a list fetches further pages one at a time. The pages are inner classes that
 * share the activity's header views, query and pager. So onCreate must assign those views before
 * building the pages, and must build the pages before the pager adapter reads them.
 */
package com.fenroza.app.features.search;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import app.common.listeners.SidePaneActivity;
import app.ui.scroll.ScrollDirectionListener;
import app.features.postdetails.CommentListAdapter;
import app.search.SearchActivityClickListener;
import app.search.SearchMenuDismissListener;
import app.search.SearchMenuItemListener;
import app.search.SearchResultsAdapter;
import app.search.SearchResultsCallback;
import app.ui.scroll2.ScrollState;
import app.ui.scroll2.ScrollViewCallbacks;
import app.util.AppUtils;

import com.google.gson.JsonArray;

import com.fenroza.app.custom.observablescrollview.ObservableListView;
import com.fenroza.app.datamodel.User;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

public class SearchActivity extends SidePaneActivity {
	public static final int defaultPosition = 0;

	public EditText searchEditBox;
	public View stickyHeader;
	public View headerLayout;

	public TextView headerTextView;

	/**
	 * Built once in onCreate and handed out by the pager adapter, which never recreates them.
	 */
	public SearchResultPage pages[];
	public ViewPager viewPager;

	public ListView autosuggestListView;
	public LinearLayout autosuggestLayout;
	public View autosuggestFooterView;
	public View autosuggestHeaderView;

	public int lastSearchIndex = -1;
	/**
	 * Query shared by every page's request; runSearch trims it and strips one leading '#'.
	 */
	public String searchQuery = "";

	public final CommentListAdapter.CommentActionListener searchCallback = new CommentListAdapter.CommentActionListener() {

		@Override
		public void deleteComment(String commentId, int position, String content) {

		}

		@Override
		public void startEditing(String commentId, String content, String replyTo, JsonArray mentions, int position) {

		}

		@Override
		public void mentionUser(User user) {

		}

		@Override
		public void setLiked(String commentId, boolean isLiked) {

		}

		@Override
		public void setFooterVisible(boolean isVisible) {

		}
	};

	public class PostsSearchPage extends SearchResultPage {

		public PostsSearchPage (Context context, int tabIndex) {
			super(context, tabIndex);
		}

		@Override
		public void reset() {
			// The loader footer is only attached for later pages, so it is removed before starting
			// over.
			if (listView.getFooterViewsCount() > 0) {
				listView.removeFooterView(footerView);
			}
			pageNumber = 0;
			isLoading = false;
			pageCount = 0;
			// Skipped while no adapter has been set on the list, since there are no items to clear
			// yet.
			if( listView.getAdapter() != null ) {
				SearchResultsAdapter adapter = getResultsAdapter();
				adapter.items = new JsonArray();
				adapter.notifyDataSetChanged();
			}
		}

		/**
		 * addHeaderView makes ListView wrap its adapter in a HeaderViewListAdapter, so this
		 * unwraps it to reach the SearchResultsAdapter. It returns null before any adapter is set.
		 */
		public SearchResultsAdapter getResultsAdapter() {
			ListAdapter adapter = listView.getAdapter();
			if (adapter != null) {
				if (adapter instanceof HeaderViewListAdapter) {
					return (SearchResultsAdapter)((HeaderViewListAdapter)adapter).getWrappedAdapter();
				} else {
					return (SearchResultsAdapter)adapter;
				}
			}
			return null;
		}
	}
	public abstract class SearchResultPage
			extends FrameLayout
			implements ScrollViewCallbacks
	{
		public final SearchActivity searchActivity = SearchActivity.this;
		public ObservableListView listView;
		public View noResultsView;
		public SwipeRefreshLayout swipeRefreshLayout;
		public View fakeHeader;
		public View progressBar;
		public boolean isLoading = false;
		public View footerView;
		public int pageCount = 0;

		/**
		 * Scroll position at which the current drag began moving the header; subtracting it makes
		 * the header follow the drag rather than the absolute scroll.
		 */
		public int scrollOffset = 0;

		/**
		 * Last page requested; 0 means nothing has been requested since the last reset.
		 */
		public int pageNumber = 0;
		public boolean isActive = false;
		public final int tabIndex;

		/**
		 * The first request of a query shows the full-page progress bar, and later ones show a
		 * loader footer at the end of the list. pageNumber is incremented before the call, so the
		 * first request after reset asks for page 1 and the next for page 2. While isLoading is
		 * set, the scroll listener sends no further request; reset clears it.
		 */
		public void loadNextPage() {
			SearchActivity activity = getActivity();
			activity.autosuggestLayout.setVisibility(View.GONE);
			if (pageNumber == 0){
				setLoading(true);
			}
			else if (listView.getFooterViewsCount() == 0) {
				listView.addFooterView(footerView);
			}
			isLoading = true;
			++pageNumber;

			// The response is handled by SearchResultsCallback, which is given this page.
			ServiceManager.fenrozaServices.searchContent(activity.searchQuery, "POST", pageNumber).enqueue(new SearchResultsCallback(this));
		}

		public final void setLoading(boolean isLoading) {
			progressBar.setVisibility(isLoading ? View.VISIBLE : View.GONE);
		}


		public SearchResultPage(Context context, int tabIndex) {
			super(context);
			this.tabIndex = tabIndex;
			// Inflates into this FrameLayout, so container is this page itself.
			View container = LayoutInflater.from(context).inflate(R.layout.view_search_result_page, this);
			progressBar = container.findViewById(R.id.progress_bar);
			noResultsView = container.findViewById(R.id.no_results);
			footerView = AppUtils.createLoaderFooter(context);
			listView = (ObservableListView) container.findViewById(R.id.search_results_list_view);
			fakeHeader = LayoutInflater.from(getContext()).inflate(R.layout.view_fake_header, null);

			final int shadowHeight = context.getResources().getDimensionPixelSize(R.dimen.effective_shadow_height);

			// headerLayout must be assigned before any page is built. The height is read in a
			// posted runnable because it is only known after layout; by the time it runs the
			// constructor has finished, so swipeRefreshLayout is set. The fake header reserves the
			// space the overlaid header covers, less its shadow.
			headerLayout.post(new Runnable() {
				@Override
				public void run() {
					final int height = headerLayout.getHeight();
					fakeHeader.setMinimumHeight(height - shadowHeight);
					swipeRefreshLayout.setProgressViewOffset(false, height - 50, height + 100);
				}
			});
			// Header row that keeps the first result below the header drawn over the list.
			listView.addHeaderView(fakeHeader);

			listView.setOnScrollListener(new ScrollDirectionListener() {
				@Override
				public void loadMore(int page, int totalItemCount) {
					// Ignores end-of-list signals while a request is in flight.
					if (!isLoading) {
						loadNextPage();
					}
				}

				@Override
				public void onScrollUp() {
				}

				@Override
				public void onScrollDown() {
				}

				@Override
				public void onScrollStopped() {
				}
			});
			listView.setScrollViewCallbacks(this);

			swipeRefreshLayout = (SwipeRefreshLayout) container.findViewById(R.id.swipe_refresh_layout);
			swipeRefreshLayout.setColorSchemeResources(R.color.swipe_refresh_color_2);
			// Pull-to-refresh dims the list, clears it and requests page 1 again; finishRefresh
			// fades it back.
			swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
				@Override
				public void onRefresh() {
					// Fade the list out while it reloads
					ObjectAnimator animator = ObjectAnimator.ofFloat(listView, "alpha", 1.0f, 0.35f);
					animator.setDuration(250);
					animator.start();
					reset();
					loadNextPage();
				}
			});
		}

		/**
		 * Works on the page passed in, not necessarily this one. It fades the list back only if a
		 * pull-to-refresh was in progress, matching the fade-out started in onRefresh.
		 */
		public void finishRefresh(SearchResultPage page) {
			if (page.listView.getFooterViewsCount() > 0) {
				page.listView.removeFooterView(page.footerView);
			}
			if (page.swipeRefreshLayout.isRefreshing()) {
				page.swipeRefreshLayout.setRefreshing(false);

				// Start animating list view as well
				ObjectAnimator animator = ObjectAnimator.ofFloat(page.listView, "alpha", 0.35f, 1.0f);
				animator.setDuration(250);
				animator.start();
			}
			page.setLoading(false);
		}

		@Override
		public void onScrollChanged2(int scrollY, boolean firstScroll, boolean dragging) {
			// Distance the header can slide up while its sticky part stays visible.
			final int maxHeaderTranslation = headerLayout.getHeight() - stickyHeader.getHeight();
			if (dragging) {
				// On the first event of a drag, records where the drag started, unless the header
				// is already fully hidden.
				if (firstScroll && -maxHeaderTranslation < headerLayout.getTranslationY()) {
					scrollOffset = scrollY;
				}
				// Keep the header between fully hidden and fully shown
				final float newTranslationY = AppUtils.clamp(-(scrollY - scrollOffset), -maxHeaderTranslation, 0.0f);
				// Cancels any running snap animation so it does not fight the finger.
				headerLayout.animate().cancel();
				headerLayout.setTranslationY(newTranslationY);
			}
		}

		@Override
		public void onScrollStateChanged(ScrollState scrollState) {
			scrollOffset = 0;
			if (scrollState == ScrollState.DOWN) {
				showHeader();
			} else if (scrollState == ScrollState.UP) {
				// Once the list has scrolled at least the header's slide range, the header
				// finishes hiding. Nearer the top it is shown instead, so it is not left half
				// hidden over the start of the list.
				int toolbarHeight = listView.getCurrentScrollY();
				if (headerLayout.getHeight() - stickyHeader.getHeight() <= toolbarHeight) {
					final float endTranslationY = -(headerLayout.getHeight() - stickyHeader.getHeight());
					if (headerLayout.getTranslationY() != endTranslationY) {
						headerLayout.animate().cancel();
						headerLayout.animate().translationY(endTranslationY).setDuration(200).start();
					}
				} else {
					showHeader();
				}
			}
		}

		@Override
		public void onScrollStopped() {
		}

		/**
		 * Instead of reordering siblings, this selects this page's tab in the pager with a smooth
		 * scroll.
		 */
		@Override
		public void bringToFront() {
			SearchActivity activity = getActivity();
			activity.viewPager.setCurrentItem(tabIndex, true);
		}

		public final void showHeader() {
			// Skips the animation when the header is already fully shown.
			if (headerLayout.getTranslationY() != 0) {
				headerLayout.animate().cancel();
				headerLayout.animate().translationY(0).setDuration(200).start();
			}
		}

		public abstract void reset();
		private SearchActivity getActivity() {
			return SearchActivity.this;
		}
	}

	@Override
	public String getCurrentMenu() {
		return "SEARCH";
	}

	// --------------------------------------
	// Navigation between main content screens
	// --------------------------------------
	@Override
	public void navigateTo(String menuId) {
		// Selecting the current screen does nothing; any other menu id goes to the shared
		// navigation.
		if (false == "SEARCH".equals(menuId)) {
			super.navigateTo(menuId);
		}
	}

	/**
	 * Example: the input "  #news " becomes "news". An empty trimmed query stops here with the
	 * suggestions hidden and the previous results kept. Each page is reset before loading, so its
	 * page number starts again at 1.
	 */
	public final void runSearch() {
		hideKeyboard();
		autosuggestLayout.setVisibility(View.GONE);

		searchQuery = searchEditBox.getText().toString().trim();
		if (searchQuery.isEmpty()) {
			return;
		}

		if ( searchQuery.charAt(0) == '#' ) {
			searchQuery = searchQuery.substring(1);
		}

		for ( int i = 0; i < pages.length; i++) {
			pages[i].reset();
			pages[i].loadNextPage();
		}

	}


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_search);
		headerLayout = findViewById(R.id.header_layout);

		stickyHeader =  findViewById(R.id.sticky_header);


		float pixelDensity = getResources().getDisplayMetrics().density;

		searchEditBox = (EditText)findViewById(R.id.search_edit_box);
		autosuggestListView = (ListView)findViewById(R.id.autosuggest_listview);
		// Header and footer are inflated only once and kept in fields, but they are added to the
		// list each time this runs.
		if (autosuggestFooterView == null) {
			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			autosuggestFooterView = inflater.inflate(R.layout.view_autosuggest_footer, null);
		}
		autosuggestListView.addFooterView(autosuggestFooterView);

		if (autosuggestHeaderView == null) {
			LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			autosuggestHeaderView = inflater.inflate(R.layout.view_autosuggest_header, null);

			autosuggestHeaderView.setOnClickListener(new SearchActivityClickListener(this));
		}
		autosuggestListView.addHeaderView(autosuggestHeaderView);

		autosuggestLayout = (LinearLayout)findViewById(R.id.autosuggest_layout);
		autosuggestLayout.setVisibility(View.GONE);

		// A query passed in the intent replaces the default; a search is run further down only if
		// it is longer than two characters.
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			if (bundle.containsKey("KEY_SERACH_STRING")) {
				searchQuery = bundle.getString("KEY_SERACH_STRING", searchQuery);
			}
		}
		headerTextView = (TextView) findViewById(R.id.headerTextView);
		headerTextView.setText(R.string.title_activity_search);




		initViews(currentMenu);

		final View menu = findViewById(R.id.header_menu);
		menu.setVisibility(View.GONE);
		menu.setOnClickListener( new View.OnClickListener() {
			@Override
			public void onClick(final View view) {
				Context context = new ContextThemeWrapper(SearchActivity.this, R.style.MenuStyle);

				PopupMenu popup = new PopupMenu(context, view);
				popup.inflate(R.menu.menu_tab_screens);

				ImageView menuImage = (ImageView)findViewById(R.id.header_menu_icon);
				menuImage.setImageResource(R.drawable.header_menu_selected);

				popup.setOnMenuItemClickListener(new SearchMenuItemListener(SearchActivity.this));
				popup.setOnDismissListener(new SearchMenuDismissListener(SearchActivity.this, menuImage));
				popup.show();
			}
		});

		// Only the posts page exists, so the pager gets one tab. This must come before the pager
		// adapter and runSearch, which both read pages.
		pages = new SearchResultPage[1];
		pages[0] = new PostsSearchPage(this, 0);
		pages[0].isActive = true;

		viewPager = (ViewPager) findViewById(R.id.tab_pager);
		SearchPagerAdapter adapter = new SearchPagerAdapter();
		viewPager.setAdapter(adapter);

		searchEditBox.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {

					Editable searchText = searchEditBox.getText();

					// Queries of two characters or fewer are ignored, and the action is left to
					// the default handling.
					if (searchText == null || searchText.length() <= 2) {
						return false;
					}

					lastSearchIndex = -1;
					runSearch();
					hideKeyboard();



					return true;
				}
				return false;
			}
		});

		searchEditBox.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});


		findViewById(R.id.edit_close).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				hideKeyboard();
				searchEditBox.setText("");
				searchEditBox.clearFocus();

			}
		});

		// Shows an intent-supplied query in the box and runs it at once.
		if (searchQuery != null && searchQuery.length() > 2) {
			searchEditBox.setText(searchQuery);
			searchEditBox.clearFocus();

			lastSearchIndex = -1;
			runSearch();
		}

		refreshHeader();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Opens the keyboard when there is no query of at least two characters.
		if (searchQuery == null || searchQuery != null && ( searchQuery.isEmpty() || searchQuery.length() < 2 ) ) {
			getWindow().setSoftInputMode(
					WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
		}
	}

	public class SearchPagerAdapter extends androidx.viewpager.widget.PagerAdapter {
		@Override
		public CharSequence getPageTitle(int position) {
			// Titles exist for three positions, but getCount limits the pager to pages.length.
			switch( position ) {
				case 0:
					return getResources().getString(R.string.tab_title_posts);
				case 1:
					return getResources().getString(R.string.tab_title_people);
				case 2:
					return getResources().getString(R.string.tab_title_event);
				default:
					return null;
			}


		}

		@Override
		public int getCount() {
			return pages.length;
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Pages are prebuilt, so the view itself is the key object, and isViewFromObject
			// compares by identity.
			View page = pages[position];
			container.addView(page);
			return page;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			// The page stays in pages and is re-added, with its state, when instantiated again.
			container.removeView((View)object);
		}

		@Override
		public boolean isViewFromObject(View arg0, Object arg1) {
			return arg0 == arg1;
		}
	}
}
