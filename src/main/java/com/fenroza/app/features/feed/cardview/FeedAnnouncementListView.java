/*
 * A feed card that lists announcement sections in a RecyclerView, with a sort popup and a
 * role-dependent admin bar above the list. The constructor inflates the layout, binds the fields,
 * and sets up the sort menu and the admin bar from session preferences. loadTiles fetches sections
 * from the cache and the network and hands them to AnnouncementsLoadCallback, and prefetchScreens
 * warms data for the screens some sections open. Every request joins one CompositeDisposable,
 * which is disposed when the view detaches from the window. The inner adapter reads the
 * announcements list and the vertical and isTileLayout flags on each call, so a change shows on
 * the next layout or rebind.
 */
package com.fenroza.app.features.feed.cardview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.common.api.ErrorFallbackA;
import app.feed.listeners.AdminMenuClickListener;
import app.feed.listeners.ActionClickListener;
import app.feed.listeners.AnnouncementAdminClickListener;
import app.feed.listeners.AnnouncementClickListener;
import app.feed.listeners.AnnouncementErrorHandler;
import app.feed.listeners.AnnouncementResponseHandler;
import app.feed.listeners.AnnouncementResponseNoopHandler;
import app.feed.listeners.AnnouncementsLoadCallback;
import app.feed.listeners.ComplaintsPrefetchResponseHandler;
import app.feed.listeners.FeedSortMenuListener;
import app.feed.listeners.FeedTilesErrorHandler;
import app.feed.listeners.PayDuesPrefetchErrorHandler;
import app.feed.listeners.PaymentHistoryPrefetchErrorHandler;
import app.feed.listeners.ResponseDiscardConsumer;
import app.feed.listeners.ResponseIgnoreHandler;
import app.feed.listeners.ResponseLogHandler;
import app.feed.listeners.ThrowableIgnoreConsumer;
import app.feed.listeners.ThrowableIgnoreHandler;
import app.feed.listeners.ThrowableNoopConsumer;
import app.glide.transform.CornerRadiusTransformation;
import app.model.HomeSection;
import app.util.AppUtils;
import app.util.SessionPrefs;
import app.util.ThemeManager;

import com.fenroza.app.custom.widgets.theme.ThemeFrameLayout;
import com.fenroza.app.custom.widgets.theme.ThemeImageView;
import com.fenroza.app.custom.widgets.theme.ThemeTextView;
import com.fenroza.app.network.ServiceManager;
import com.fenroza.moschool.R;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.List;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.PopupMenu;

public class FeedAnnouncementListView extends LinearLayout {

  public static final int defaultFlag = 0;

  @BindView(R.id.ll_announcements_root_view)
  public View rootView;

  @BindView(R.id.feed_sort_type)
  public TextView feedSortType;

  @BindView(R.id.rv_announcements)
  public RecyclerView announcementsRV;

  @BindView(R.id.admin_control_options)
  public LinearLayout adminMenu;

  @BindView(R.id.textView_add_anouncement)
  public ThemeTextView adminMenuText;

  @BindView(R.id.arrow_more_options)
  public ThemeImageView adminMenuArrow;

  @BindView(R.id.themeframelayout_moderation_counter)
  public ThemeFrameLayout tflModerationCountContainer;

  @BindView(R.id.textview_moderation_count)
  public ThemeTextView ttvModerationCount;

  @BindView(R.id.admin_control_container)
  public FrameLayout adminControlContainer;

  /**
   * prefetchScreens and the adapter read this without a null check, so it must be assigned before
   * either runs.
   */
  public List<HomeSection> announcements;

  public AnnouncementListAdapter adapter;

  /**
   * Chooses the row layouts, the six-row cap in getItemCount and the corner side passed to the
   * image transformation.
   */
  public boolean vertical = true;

  public int moderationCount = 0;

  /**
   * Evaluated once per instance, before the constructor body runs. It is true only when the stored
   * preference is exactly "TILES", and false when the preference is absent, because the default is
   * "INTEREST".
   */
  public boolean isTileLayout =
      "TILES".equals(AppUtils.getPref("admin_section_layout", "INTEREST"));

  public FeedAnnouncementListView(final Context context) {
    super(context);
    // Inflates into this view, so the children exist before the next line binds them by id.
    LayoutInflater.from(getContext()).inflate(R.layout.view_feed_announcement_list, this);
    ButterKnife.bind(this, this);
    rootView.setVisibility(INVISIBLE);
    RelativeLayout feedSortMenuLayout = this.findViewById(R.id.feed_sort_menu);
    // The popup is themed through a wrapper using MenuStyle and anchored to the sort header. Taps
    // on the header hand the menu to ActionClickListener, and chosen items go to
    // FeedSortMenuListener with this view.
    ContextThemeWrapper wrapper = new ContextThemeWrapper(getContext(), R.style.MenuStyle);
    PopupMenu menu = new PopupMenu(wrapper, feedSortMenuLayout);
    menu.inflate(R.menu.sort_feed_menus);
    menu.setOnMenuItemClickListener(new FeedSortMenuListener(this));
    feedSortMenuLayout.setOnClickListener(new ActionClickListener(menu));

    // Admins and moderators get the admin menu and a moderation badge; other users get either a
    // poll button or no bar at all.
    if (SessionPrefs.isAdmin() || SessionPrefs.isModerator()) {
      adminMenu.setVisibility(VISIBLE);
      adminMenu.setOnClickListener(new AdminMenuClickListener(this));
      moderationCount = SessionPrefs.prefs.getInt("moderation_total_count", 0);
      // A stored count of zero or less hides the badge; a stored 3 shows it with the text "3".
      if (moderationCount <= 0) tflModerationCountContainer.setVisibility(GONE);
      else {
        tflModerationCountContainer.setVisibility(VISIBLE);
        ttvModerationCount.setText(String.valueOf(moderationCount));
      }

    } else {

      // Without admin rights the same bar becomes a poll button: it is relabelled, loses its arrow
      // and badge, and routes clicks to AnnouncementClickListener.
      if (SessionPrefs.prefs.getBoolean("allow_users_to_create_polls", false)) {

        tflModerationCountContainer.setVisibility(GONE);

        adminMenuText.setText(getContext().getResources().getString(R.string.create_a_poll));

        adminMenuArrow.setVisibility(GONE);

        adminMenu.setVisibility(VISIBLE);

        adminMenu.setOnClickListener(new AnnouncementClickListener(this));
      } else {

        ViewGroup.LayoutParams layoutParams = adminControlContainer.getLayoutParams();
        // Layout param sizes are in pixels, so the container keeps a fixed 14-pixel strip across
        // the full width in place of the hidden menu.
        layoutParams.height = 14;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        adminControlContainer.setLayoutParams(layoutParams);
        adminMenu.setVisibility(GONE);
      }
    }
  }

  // Preloads the data of the screens that the announcement sections open.
  public void prefetchScreens() {
    // Walks every section, so a null list throws NullPointerException. A section whose screen
    // matches none of the four class names below, compared without case, starts no request.
    for (HomeSection section : announcements) {
      {
        // A null or empty screen name skips the section before any comparison.
        if (section.getAndroidScreen() != null) {
          if (!TextUtils.isEmpty(section.getAndroidScreen()))
            if (section
                .getAndroidScreen()
                .equalsIgnoreCase("com.fenroza.app.features.dynamicinfo.DynamicInfoActivity")) {
              // Gson throws IllegalStateException here if the parameters are not a JSON object.
              JsonObject extras = section.getParameters().getAsJsonObject();
              // A non-empty "caching" value prefetches only when it equals "true" in any case; any
              // other value, such as "false", skips the section. A missing or empty value, or one
              // of type JsonNull, falls to the else branch and prefetches anyway.
              if (extras.has("caching") && !(extras.get("caching") instanceof JsonNull) && !TextUtils.isEmpty(extras.get("caching").getAsString())) {
                String caching = extras.get("caching").getAsString();
                if (caching.equalsIgnoreCase("true")) {
                  // Fetches dynamic data for the section's id, with 1 as the first argument. Each
                  // subscription is added to disposables, so detaching the view cancels it.
                  io.reactivex.rxjava3.disposables.Disposable disposable =
                      ServiceManager.cacheServices.getDynamicDataFromNetwork(1, String.valueOf(section.getId()))
                          .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                          .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                          .subscribe(
                              ResponseLogHandler.INSTANCE,
                              ThrowableIgnoreHandler.INSTANCE);

                  disposables.add(disposable);
                }
              } else {
                // Makes the same request as above when caching is absent, JsonNull or empty; only
                // the result and error handlers differ.
                io.reactivex.rxjava3.disposables.Disposable disposable =
                    ServiceManager.cacheServices.getDynamicDataFromNetwork(1, String.valueOf(section.getId()))
                        .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                        .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                        .subscribe(
                            ResponseDiscardConsumer.INSTANCE,
                            ThrowableNoopConsumer.INSTANCE);

                disposables.add(disposable);
              }
            } else if (section
                .getAndroidScreen()
                .equalsIgnoreCase("com.fenroza.app.features.offers.OffersActivity")) {
              // The request does not depend on the section, so two offers sections start two
              // identical requests.
              io.reactivex.rxjava3.disposables.Disposable disposable =
                  ServiceManager.getOffers(true, 1)
                      .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                      .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                      .subscribe(
                          AnnouncementResponseHandler.INSTANCE,
                          AnnouncementErrorHandler.INSTANCE);

              disposables.add(disposable);
            } else if (section
                .getAndroidScreen()
                .equalsIgnoreCase(
                    "com.fenroza.app.features.complaints.activities.MyComplaintsActivity")) {
              // The complaints request also ignores the section and passes the literal 1.
              io.reactivex.rxjava3.disposables.Disposable disposable =
                  ServiceManager.cacheServices.getComplaintDataFromNetwork(1)
                      .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                      .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                      .subscribe(
                          ComplaintsPrefetchResponseHandler.INSTANCE,
                          ThrowableIgnoreConsumer.INSTANCE);

              disposables.add(disposable);
            } else if (section
                .getAndroidScreen()
                .equalsIgnoreCase("com.fenroza.app.features.paydues.PayDuesActivity")) {
              // Pay dues warms two lists, "DUE" and then "HISTORY". Both are subscribed at once,
              // so neither waits for the other.
              io.reactivex.rxjava3.disposables.Disposable disposable =
                  ServiceManager.cacheServices.getPaymentDataFromNetwork("DUE", 1)
                      .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                      .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                      .subscribe(
                          ResponseIgnoreHandler.INSTANCE,
                          PayDuesPrefetchErrorHandler.INSTANCE);

              disposables.add(disposable);
              disposable =
                  ServiceManager.cacheServices.getPaymentDataFromNetwork("HISTORY", 1)
                      .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                      .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                      .subscribe(
                          AnnouncementResponseNoopHandler.INSTANCE,
                          PaymentHistoryPrefetchErrorHandler.INSTANCE);

              disposables.add(disposable);
            }
        }
      }
    }
  }

  /**
   * Field initializers run before the constructor body, so this composite exists before any method
   * adds to it, even though it is declared below prefetchScreens.
   */
  public io.reactivex.rxjava3.disposables.CompositeDisposable disposables = new io.reactivex.rxjava3.disposables.CompositeDisposable();

  /**
   * With isCount true, only the network is asked. Otherwise concat emits the cached tiles first
   * and subscribes to the network only after the cache completes, so AnnouncementsLoadCallback can
   * be called twice, first with cached and then with fresh data.
   */
  public void loadTiles(final boolean isCount) {

    // A cache failure is replaced by whatever ErrorFallbackA returns, so the network stage still
    // runs. Work runs on the io scheduler and results arrive on the main thread.
    io.reactivex.rxjava3.disposables.Disposable disposable =
        (isCount
                ? ((ServiceManager.cacheServices.getFeedTilesFromNetwork()))
                : io.reactivex.rxjava3.core.Observable.concat(
                    ServiceManager.cacheServices.getFeedTilesFromCache()
                        .onErrorResumeNext(ErrorFallbackA.INSTANCE),
                    ServiceManager.cacheServices.getFeedTilesFromNetwork()))
            .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
            .subscribe(
                new AnnouncementsLoadCallback(this),
                FeedTilesErrorHandler.INSTANCE);

    disposables.add(disposable);
  }

  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // Disposing cancels every pending tile load and prefetch once the view leaves the window.
    if (disposables != null) {
      disposables.dispose();
    }
  }

  /**
   * Binds sections to rows. As an inner class it reads the outer list and flags on every call
   * instead of keeping copies.
   */
  public class AnnouncementListAdapter extends RecyclerView.Adapter {

    public final FeedAnnouncementListView listView = FeedAnnouncementListView.this;

    /**
     * The type depends only on the two flags and never on position, so every row in one pass has
     * the same type. Tiles with vertical give 713 and tiles with horizontal give 712; otherwise
     * the type is 711 or 710.
     */
    @Override
    public int getItemViewType(int position) {
      if (isTileLayout) {
        if (vertical) return 713;
        else return 712;
      } else {
        if (vertical) return 711;
        else return 710;
      }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

      AnnouncementViewHolder holder;

      // Types 710 and 711 get the tile holder, all others the icon holder.
      switch (viewType) {
        // The tile layout preference therefore yields icon holders, and the other setting yields
        // tile holders, while vertical picks the layout within each. For example, isTileLayout
        // false with vertical true gives 711 and item_horizontal_announcements.
        case 710:
        case 711:
          View tileHorizontalView =
              vertical
                  ? LayoutInflater.from(getContext())
                      .inflate(R.layout.item_horizontal_announcements, parent, false)
                  : LayoutInflater.from(getContext())
                      .inflate(R.layout.small_item_horizontal_announcemets, parent, false);
          holder = new TileViewHolder(tileHorizontalView);
          break;
        default:
          View iconHorizontalView =
              vertical
                  ? LayoutInflater.from(getContext())
                      .inflate(R.layout.item_vertical_icon_announcements, parent, false)
                  : LayoutInflater.from(getContext())
                      .inflate(R.layout.item_horizontal_icon_announcements, parent, false);
          holder = new IconViewHolder(iconHorizontalView);
      }

      return holder;
    }

    /**
     * The cast holds because onCreateViewHolder creates only AnnouncementViewHolder subclasses.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      ((AnnouncementViewHolder) holder).bind(announcements.get(position));
    }

    @Override
    public int getItemCount() {
      // Vertical mode shows at most six sections: ten sections give 6 rows and four give 4.
      // Horizontal mode shows all of them.
      return vertical ? Math.min(6, announcements.size()) : announcements.size();
    }

    public abstract class AnnouncementViewHolder extends RecyclerView.ViewHolder {

      public final AnnouncementListAdapter adapter = AnnouncementListAdapter.this;

      /**
       * Every row gets its click listener here, with the holder passed in, before the subclass
       * binds its fields.
       */
      public AnnouncementViewHolder(View view) {
        super(view);
        view.setOnClickListener(new AnnouncementAdminClickListener(this));
      }

      public abstract void bind(HomeSection homeSection);

      public abstract void resetCounter();
    }

    public class TileViewHolder extends AnnouncementViewHolder {

      public TileViewHolder(View view) {
        super(view);
        // The bound fields stay null until this line, so the super constructor cannot use them.
        ButterKnife.bind(this, view);
      }

      @BindView(R.id.root_view)
      public View rootView;

      @BindView(R.id.imageView_announcement_category)
      public ImageView imageViewAnnoucementCategory;

      @BindView(R.id.textView_announcement_category_title)
      public TextView textViewAnnoucementCategoryTitle;

      @BindView(R.id.textView_new_announcement_count)
      public TextView textViewNewAnnoucementCount;

      @Override
      public void bind(HomeSection homeSection) {

        final String section = homeSection.getName();

        // A positive new-post count shows the badge and gives the row a themed border; for
        // example, 5 shows "5" in bold on a themed fill. Zero or less resets the row to the plain
        // look.
        if (Integer.valueOf(homeSection.getNewPosts()) > 0) {
          textViewNewAnnoucementCount.setText(String.valueOf(homeSection.getNewPosts()));
          textViewNewAnnoucementCount.setTypeface(
              textViewNewAnnoucementCount.getTypeface(), Typeface.BOLD);
          textViewNewAnnoucementCount.setVisibility(VISIBLE);

          textViewAnnoucementCategoryTitle.setTypeface(
              textViewAnnoucementCategoryTitle.getTypeface(), Typeface.BOLD);

          // The badge background must be a GradientDrawable, or this cast throws
          // ClassCastException.
          final GradientDrawable countBackground =
              (GradientDrawable) textViewNewAnnoucementCount.getBackground();

          countBackground.setColor(ThemeManager.getColorByIndex(10));

          // The background is reset from the resource and then mutated, so the stroke set below
          // changes only this row's drawable and not others loaded from the same resource.
          rootView.setBackgroundResource(R.drawable.bg_eaeaea_border_8dp_corner_radius);

          GradientDrawable gradientDrawable = (GradientDrawable) rootView.getBackground().mutate();

          gradientDrawable.setStroke(
              AppUtils.dpToPxInt(getContext(), 1),
              ThemeManager.getColorByIndex(7));
        } else resetNewCount();

        textViewAnnoucementCategoryTitle.setText(section);

        rootView.setAlpha(1f);

        // Passes Side.TOP when vertical and Side.LEFT otherwise. The image is centre-cropped
        // first, then transformed with an 8dp value and a 1dp value.
        CornerRadiusTransformation.Side orientation =
            vertical ? CornerRadiusTransformation.Side.TOP : CornerRadiusTransformation.Side.LEFT;
        AppUtils.loadImageTransformed(
            imageViewAnnoucementCategory,
            homeSection.getImage(),
            new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
            new CornerRadiusTransformation(
                AppUtils.dpToPxInt(getContext(), 8),
                AppUtils.dpToPxInt(getContext(), 1),
                orientation));
      }

      @Override
      public void resetCounter() {
        resetNewCount();
      }

      /**
       * Sets the plain look: the badge is emptied and hidden, the title stays bold but takes a
       * fixed dark colour, and the row gets a grey 1dp border with 8dp corners. bind calls this
       * whenever the count is not positive.
       */
      public final void resetNewCount() {
        textViewNewAnnoucementCount.setText("");
        textViewNewAnnoucementCount.setVisibility(GONE);
        textViewAnnoucementCategoryTitle.setTypeface(
            textViewAnnoucementCategoryTitle.getTypeface(), Typeface.BOLD);
        textViewAnnoucementCategoryTitle.setTextColor(Color.parseColor("#4a434e"));
        rootView.setBackgroundResource(R.drawable.bg_eaeaea_border_8dp_corner_radius);
        GradientDrawable gradientDrawable = (GradientDrawable) rootView.getBackground();
        gradientDrawable.setStroke(
            AppUtils.dpToPxInt(getContext(), 1), Color.parseColor("#EAEAEA"));
        gradientDrawable.setCornerRadius(AppUtils.dpToPxInt(getContext(), 8));
      }
    }

    public class IconViewHolder extends AnnouncementViewHolder {

      @BindView(R.id.item_tile_image)
      public ImageView tileImage;

      @BindView(R.id.item_tile_text)
      public TextView tileText;

      @BindView(R.id.text_counter)
      public TextView counterText;

      public IconViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
      }

      @Override
      public void bind(HomeSection section) {
        tileText.setText(section.getName());
        // Only a positive count shows the badge; any other value hides it without changing its
        // text.
        if (section.getNewPosts() > 0) {
          counterText.setText(String.valueOf(section.getNewPosts()));
          counterText.setVisibility(VISIBLE);
        } else counterText.setVisibility(GONE);

        // Icon rows load the section's icon rather than its image, with no transformation.
        AppUtils.loadImageSimple(tileImage, section.getIcon());
      }

      @Override
      public void resetCounter() {
        // Hides the badge but leaves its last text in place.
        counterText.setVisibility(GONE);
      }
    }
  }
}
