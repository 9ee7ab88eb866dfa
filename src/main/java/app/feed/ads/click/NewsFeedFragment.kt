/*
 * Shows a paged news feed in a Toro video list. Pages come from ServiceManager's cache services as
 * JSON and are drawn by the nested FeedAdapter. loadFeed asks for the next page on a background
 * thread. On the main thread it either replaces the list with page 1 or appends a later page, then
 * shows or hides the loader footer based on the page length. pageIndex and lastLoadedPage together
 * let only one page request run at a time; swipe refresh, the loading page's retry, a FlagState
 * event and a recreated view all reset both to zero before reloading. Views are looked up once and
 * cached by id until the view is destroyed.
 */
package app.feed.ads.click

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import butterknife.ButterKnife
import com.fenroza.app.UserPhotoGalleryListView
import app.common.api.ErrorFallbackA
import app.common.listeners.BaseLocationActivity as BaseActivity
import app.ui.scroll.RecyclerPageScrollListener
import com.fenroza.app.custom.widgets.animationutil.LoadingPage
import app.model2.FooterBannerEvent
import com.fenroza.app.features.feed.cardview.BiggerNewsCard
import com.fenroza.app.features.feed.cardview.FeedPostCardNew
import com.fenroza.app.features.feed.cardview.SmallerNewsCard
import com.fenroza.app.features.feed.cardview.promptcreatepost.SubmitNewsPromptCard
import com.fenroza.app.features.tabscreen.newstabs.FeedAdsCardView
import app.model.AdInfo
import com.fenroza.app.network.ServiceManager
import app.chat.ui.FlagState
import app.language.AppLanguageManager
import app.ui.topbar.HeaderFooterAdapter
import app.util.AppUtils
import app.util.SessionPrefs
import com.fenroza.moschool.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import app.navigation.AppRestarter
import im.ene.toro.PlayerDispatcher
import im.ene.toro.PlayerSelector
import im.ene.toro.ToroPlayer
import im.ene.toro.media.PlaybackInfo
import im.ene.toro.widget.Container
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Response

/**
 * Reads its feed type from the arguments in onCreate and starts the first page request there,
 * before any view exists; the adapter and list are set up later in onViewCreated.
 */
class NewsFeedFragment : Fragment() {
    /**
     * Set to an empty string when the arguments carry no value for feedTypeArgKey, and passed
     * unchanged to every page request.
     */
    private var feedType: String? = null
    val feedTypeArgKey = "ARG_FEED_TYPE"
    val feedUniqueIdArgKey = "ARG_FEED_TYPE_UNIQUE_ID"

    /**
     * Number of the page last requested; loadFeed increments it before each request, so the first
     * request asks for page 1.
     */
    private var pageIndex = 0
    /**
     * Page number read from the body of the last successful response.
     */
    private var lastLoadedPage = 0

    /**
     * Null until the first onViewCreated, where a non-null value marks the view as recreated.
     */
    private var adapter: FeedAdapter? = null
    /**
     * Created once by setFooterVisible and kept across view recreation.
     */
    private var footerView: View? = null
    /**
     * Starts false, so scrolling loads nothing until page 1 arrives or a refresh, retry or event
     * sets it.
     */
    private var hasMorePages = false
    /**
     * Holds views of the current root only, which is why onDestroyView clears it.
     */
    private var viewCache: HashMap<Int, View?>? = null
    /**
     * Applied to the list whenever autoplay is on, both in onViewCreated and after a playback
     * result.
     */
    val playerSelector = PlayerSelector.DEFAULT

    // Looks a view up in the root view once and keeps it by id
    fun getCachedView(id: Int): View? {
        if (viewCache == null) viewCache = HashMap()
        var bufferedView = viewCache!![id]
        if (bufferedView == null) {
            // Before onCreateView or after onDestroyView there is no root, so the lookup returns
            // null and nothing is cached.
            val rootView = view ?: return null
            bufferedView = rootView.findViewById<View>(id)
            // A missing id is stored as null, which the check above treats as uncached, so it is
            // searched again on the next call.
            viewCache!![id] = bufferedView
        }
        return bufferedView
    }

    // ======================================================================================= //
    //  Data Loading
    // ======================================================================================= //

    private fun loadFeed(showLoading: Boolean) {
        // Only one page request runs at a time. pageIndex moves one ahead of lastLoadedPage when a
        // request starts, and they match again when a response sets lastLoadedPage or a failed
        // request moves pageIndex back. For
        // example, with pageIndex 2 and lastLoadedPage 1, every call returns here.
        if (pageIndex != lastLoadedPage) return
        pageIndex++
        if (pageIndex == 1) setFooterVisible(false)

        val page = pageIndex
        val lang = AppLanguageManager.getAppLanguage()

        // when allowed, the cached feed is requested together with the network one
        val deferredOperation = if (AppRestarter.shouldUseCache(
                showLoading,
                page
            )
        ) {
            // Concat subscribes to the network request only after the cache observable completes,
            // so a cached page reaches the handler first and the network page then replaces or
            // extends it. A cache error is replaced by ErrorFallbackA's fallback instead of ending
            // the stream before the network request.
            val cacheService = ServiceManager.cacheServices.getNewsFeedFromCache(page, feedType, lang)
            io.reactivex.rxjava3.core.Observable.concat(
                cacheService.onErrorResumeNext(ErrorFallbackA.instance()),
                ServiceManager.cacheServices.getNewsFeedFromNetwork(page, feedType, lang)
            )
        } else ServiceManager.cacheServices.getNewsFeedFromNetwork(page, feedType, lang)

        // Requests run on the IO scheduler and both handlers run on the main thread, which the
        // view and adapter changes below need.
        deferredOperation.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()).observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread()).subscribe(
            { param ->
                val response = param as Response<*>
                if (!response.isSuccessful || response.body() == null) {
                    // A failed server reply reopens the guard and shows the error as a failed
                    // request does. The cache's reply when nothing is stored has no network
                    // response; the network page that follows it settles the guard.
                    if (response.raw().networkResponse == null) return@subscribe
                    onPageFailed()
                    return@subscribe
                }
                // Returns before lastLoadedPage is updated, so the guard stays closed until a
                // reset sets both counters to zero.
                if (!this@NewsFeedFragment.isAdded) return@subscribe

                val resObj = (response.body() as JsonElement?)?.asJsonObject!!
                val currentPage = resObj.getAsJsonPrimitive("page").asInt
                // This reopens the guard above, because the page number comes from the response
                // and not the request. A failed reply above moves pageIndex back instead.
                lastLoadedPage = resObj.getAsJsonPrimitive("page").asInt

                // A body without a feed array returns here after lastLoadedPage is already
                // updated, so later pages can still be requested while nothing on screen changes.
                val postsArray = resObj.getAsJsonArray("feed")
                if (postsArray == null) return@subscribe

                // The empty card is shown only for an empty first page. A page with posts hides it;
                // an empty later page leaves it as it is.
                if (currentPage == 1 && postsArray.size() == 0) {
                    val emptyCard = getCachedView(R.id.empty_card) as LinearLayout?
                    emptyCard?.visibility = View.VISIBLE
                } else if (postsArray.size() > 0) {
                    val emptyCard = getCachedView(R.id.empty_card) as LinearLayout?
                    emptyCard?.visibility = View.GONE
                }

                if (currentPage == 1) {
                    hasMorePages = true
                    adapter?.apply {
                        // Page 1 replaces the whole array, so a cached page 1 followed by the
                        // network page 1 ends with the network items. The null-safe call changes
                        // nothing when the reply arrives before onViewCreated has created the
                        // adapter.
                        items = postsArray
                        notifyDataSetChanged()
                    }
                    (getCachedView(R.id.loading_page) as LoadingPage?)?.hide()
                    // Posts only for a reply with a network response and no cache response, so a
                    // page 1 served from cache posts nothing. The first event value comes from the
                    // "show_footer_banner" preference, false when unset.
                    if (response.raw().cacheResponse == null && response.raw().networkResponse != null) {
                        EventBus.getDefault()
                            .post(FooterBannerEvent(AppUtils.getPref("show_footer_banner", false) as Boolean, true))
                    }
                } else {
                    adapter?.apply {
                        items.addAll(postsArray)
                        notifyDataSetChanged()
                    }
                }

                val itemsPerPage = resObj.getAsJsonPrimitive("items_per_page").asInt
                val swipeRefresh = getCachedView(R.id.swipe_refresh_layout) as SwipeRefreshLayout?
                swipeRefresh?.isRefreshing = false
                // The footer spinner shows only for a full page: with items_per_page 20, a page of
                // 20 posts shows it and a page of 7 hides it.
                setFooterVisible(postsArray.size() >= itemsPerPage)
            },
            { data ->
                val errorThrowable = data as Throwable
                // A thrown error is handled like a failed reply, reopening the guard and stopping
                // the refresh.
                onPageFailed()
            }
        )
    }

    /** Reopens the page guard after a failed request and, while attached, stops the refresh. */
    private fun onPageFailed() {
        // The next loadFeed call then asks for the same page again: failing on page 3 with
        // lastLoadedPage 2 sets pageIndex to 2, and the retry requests page 3.
        pageIndex = lastLoadedPage
        if (!isAdded) return
        val swipeRefresh = getCachedView(R.id.swipe_refresh_layout) as SwipeRefreshLayout?
        swipeRefresh?.isRefreshing = false
        // The full-screen error appears only while the list has no items; a failed later page
        // keeps the loaded posts on screen.
        if (getCachedView(R.id.loading_page) != null && adapter!!.getInnerItemCount() <= 0)
            (getCachedView(R.id.loading_page) as LoadingPage).showError()
    }

    private fun setFooterVisible(isVisible: Boolean) {
        // adapter?. leaves the new footer unattached when no adapter exists yet; onViewCreated
        // adds it then.
        if (footerView == null) {
            footerView = AppUtils.createLoaderFooter(context)
            adapter?.addFooterView(footerView)
        }
        if (isVisible) footerView?.visibility = View.VISIBLE else footerView?.visibility = View.GONE
    }

    // ======================================================================================= //
    //  Lifecycle
    // ======================================================================================= //

    override fun onStart() {
        super.onStart()
        // Lets refreshFragmentData receive FlagState events only while the fragment is started;
        // onStop undoes it.
        EventBus.getDefault().register(this)
    }

    override fun onStop() {
        super.onStop()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cached views belong to the destroyed root; clearing them makes the next view look its
        // views up afresh.
        viewCache?.clear()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(R.layout.news_feed, container, false)
        // ButterKnife binds annotated fields of this fragment to views in the inflated root.
        ButterKnife.bind(this, rootView)
        return rootView
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        // Without arguments neither feedType nor the first load happens here; loading then waits
        // for a refresh, retry, event or recreated view.
        if (args != null) {
            feedType = args.getString(feedTypeArgKey, "")
            // showLoading false is passed on to AppRestarter.shouldUseCache, which decides whether
            // the cached feed is requested before the network one.
            loadFeed(false)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshFragmentData(saveEvent: FlagState) {
        // Only a true value reloads; false is ignored.
        if (saveEvent.value) {
            // Resetting both counters reopens the guard in loadFeed even while a request is
            // pending, so the call below asks for page 1.
            pageIndex = 0
            lastLoadedPage = 0
            hasMorePages = true
            val swipeRefresh = getCachedView(R.id.swipe_refresh_layout) as SwipeRefreshLayout
            swipeRefresh.isRefreshing = true
            loadFeed(true)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // adapter is assigned only here, so it is non-null only when an earlier view existed; the
        // new adapter below starts empty and is refilled at the end.
        val isRecreated = adapter != null
        // The host context must be a BaseActivity.
        adapter = FeedAdapter(context as BaseActivity, JsonArray()).apply {
            cardListener = object : FeedPostCardNew.FeedCardListener {
                override fun onPostDeleted(postPosition: Int) {
                    // Removes the post at the position the card reports from the JSON array and
                    // redraws the list.
                    adapter!!.items.remove(postPosition)
                    adapter!!.notifyDataSetChanged()
                }

                override fun onCommentTypingStarted(postView: View, position: Int) {}
                override fun onCommentTypingStopped(postView: View, position: Int) {}

            }
        }

        // Must be set before the scroll listener is built, since that listener reads this layout
        // manager back from the list.
        val listLayoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        (getCachedView(R.id.rv_feed) as Container).layoutManager = listLayoutManager

        // With autoplay on, the default selector picks players and DelayDispatcher delays each
        // start; otherwise no player is selected.
        if(SessionPrefs.isAutoplayEnabled()) {
            (getCachedView(R.id.rv_feed) as Container).setPlayerSelector(PlayerSelector.DEFAULT)
            (getCachedView(R.id.rv_feed) as Container).setPlayerDispatcher(DelayDispatcher)
        } else {
            (getCachedView(R.id.rv_feed) as Container).setPlayerSelector(PlayerSelector.NONE)
        }
        (getCachedView(R.id.rv_feed) as Container).adapter = adapter
        (getCachedView(R.id.rv_feed) as Container).setPlayerSelector(
            if (SessionPrefs.isAutoplayEnabled()) playerSelector else PlayerSelector.NONE
        )

        (getCachedView(R.id.rv_feed) as Container).addOnScrollListener(
            object : RecyclerPageScrollListener(
                (getCachedView(
                    R.id.rv_feed
                ) as Container).layoutManager as LinearLayoutManager
            ) {
                // page and totalItemsCount are ignored; loadFeed works out the next page from
                // pageIndex, and its guard drops calls while a page is pending.
                override fun loadMore(page: Int, totalItemsCount: Int) {
                    if (hasMorePages) {
                        loadFeed(true)
                    }
                }
            })

        (getCachedView(R.id.swipe_refresh_layout) as SwipeRefreshLayout).setOnRefreshListener {
            // Same reset as retry and the FlagState handler: both counters go to zero and more
            // pages are allowed before page 1 is requested again.
            pageIndex = 0
            lastLoadedPage = 0
            hasMorePages = true
            loadFeed(true)
        }

        (getCachedView(R.id.loading_page) as LoadingPage).visibility = View.VISIBLE
        (getCachedView(R.id.loading_page) as LoadingPage).setShowMessageFlag(false)
        (getCachedView(R.id.loading_page) as LoadingPage).setLoadingListener(object : LoadingPage.LoadingListener {
            override fun onRetry() {
                pageIndex = 0
                lastLoadedPage = 0
                hasMorePages = true
                loadFeed(true)
            }
        })
        (getCachedView(R.id.no_comments_graphic) as ImageView)
            .apply { AppUtils.loadResourceImage(this, R.drawable.no_comments_graphic) }

        // Attaches a footer created earlier, by the first loadFeed from onCreate or by a previous
        // view, to this new adapter; setFooterVisible attaches only the footer it first creates.
        adapter!!.addFooterView(footerView)

        // A recreated view has a fresh empty adapter, so page 1 is loaded again into it.
        if (isRecreated) {
            pageIndex = 0
            lastLoadedPage = 0
            hasMorePages = true
            loadFeed(false)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Handles only an OK result for request code 100 that carries data.
        if (resultCode == Activity.RESULT_OK && requestCode == 100 && data != null) {
            val playbackInfo: PlaybackInfo =
                data.getParcelableExtra<PlaybackInfo>("toro:demo:player:result:playback")!!
            // -1 stands for a result without an order, which is skipped below.
            val order = data.getIntExtra("toro:demo:player:result:order", -1)
            if (order >= 0) {
                // The selector is swapped for the duration of savePlaybackInfo and then set back
                // to playerSelector, or to NONE while autoplay is off.
                if (getCachedView(R.id.rv_feed) != null) {
                    (getCachedView(R.id.rv_feed) as Container).setPlayerSelector(PlayerSelector.NONE)
                    (getCachedView(R.id.rv_feed) as Container).savePlaybackInfo(order, playbackInfo)
                    (getCachedView(R.id.rv_feed) as Container).setPlayerSelector(
                        if (SessionPrefs.isAutoplayEnabled()) playerSelector else PlayerSelector.NONE
                    )
                }
            }
        }
    }

    // ======================================================================================= //
    //  Inner Classes
    // ======================================================================================= //

    class FeedAdapter(private val context: Context, var items: JsonArray) : HeaderFooterAdapter() {

        private val smallNewsViewType = 11
        /**
         * View types returned along with 0 for NEWS posts and 1 for BIG_NEWS posts; any other item
         * gets Integer.MAX_VALUE.
         */
        private val adViewType = 2
        private val promptViewType = 10
        private val photoGalleryViewType = 12
        /**
         * One gallery view and one prompt view per adapter; onCreateItemViewHolder returns these
         * same instances for their view types instead of creating new ones.
         */
        private val photoGalleryView: UserPhotoGalleryListView = UserPhotoGalleryListView(context)
        private val promptView: SubmitNewsPromptCard = SubmitNewsPromptCard(context)
        /**
         * Handed to each news card when it is created, so it has to be set before the first holder
         * is made; onViewCreated sets it right after construction.
         */
        var cardListener: FeedPostCardNew.FeedCardListener? = null

        class FeedViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

        /**
         * Sets up the shared gallery and prompt views once: loads the album, removes outer
         * margins, shows dividers and fixes the prompt at full width and 114 dp high.
         */
        init {
            photoGalleryView.loadUserAlbum(false)
            (photoGalleryView.rootView.layoutParams as LinearLayout.LayoutParams).setMargins(0, 0, 0, 0)
            photoGalleryView.topDivider.visibility = View.VISIBLE
            photoGalleryView.bottomDivider.visibility = View.VISIBLE
            val promptlayoutParams = promptView.rootLayout.layoutParams as ViewGroup.MarginLayoutParams
            promptlayoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT
            promptlayoutParams.height = AppUtils.dpToPx(promptView.resources, 114)
            promptlayoutParams.setMargins(0, 0, 0, 0)
            promptView.bottomDivider.visibility = View.VISIBLE
        }

        /**
         * Counts feed items only; onPageFailed uses it to tell whether the list is empty.
         */
        override fun getInnerItemCount(): Int = items.size()

        /**
         * Checks run in order: a post with layout_type BIG_NEWS gives 1, NEWS gives 0, then the
         * item's type field picks the gallery, ad or prompt type, and anything else gives
         * Integer.MAX_VALUE. For example, {"type":"FEED_ADVERTISEMENT"} has no post and returns 2.
         */
        override fun getItemViewTypeForPosition(position: Int): Int {
            val item = try {
                items[position] as JsonObject
            } catch (e: Exception) {
                FirebaseCrashlytics.getInstance().recordException(e)
                null
            }
            if (item != null && item.has("post")) {
                val layoutType = item.getAsJsonObject("post").getAsJsonPrimitive("layout_type").asString
                if (!TextUtils.isEmpty(layoutType) && layoutType == "BIG_NEWS") return 1
            }

            if (item!!.has("post")) {
                val layoutType = item.getAsJsonObject("post").getAsJsonPrimitive("layout_type").asString
                if (!TextUtils.isEmpty(layoutType) && layoutType == "NEWS") return 0
            }

            val jsonElement = items[position].asJsonObject
            val showcaseType = jsonElement.get("type").asString
            if (showcaseType == "PHOTO_GALLERY") return photoGalleryViewType
            if (showcaseType == "FEED_ADVERTISEMENT") return adViewType
            return if (showcaseType == "CITIZEN_NEWS_PROMPT") promptViewType else Integer.MAX_VALUE
        }

        override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // Unknown view types, including Integer.MAX_VALUE, get the inflated view_all_empty
            // layout.
            val itemView = when (viewType) {
                0 -> SmallerNewsCard(context).apply { setFeedCardListener(cardListener) }
                1 -> BiggerNewsCard(context).apply { setFeedCardListener(cardListener) }
                photoGalleryViewType -> photoGalleryView
                promptViewType -> promptView
                adViewType -> FeedAdsCardView(context)
                else -> (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                    .inflate(R.layout.view_all_empty, null)
            }
            // Every item view gets full width and content height, replacing any layout params it
            // had.
            itemView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            return FeedViewHolder(itemView)
        }

        /**
         * Only news cards and ads are bound per position; the gallery and prompt views keep what
         * init set up, and the empty layout gets nothing.
         */
        override fun onBindItem(holder: RecyclerView.ViewHolder?, position: Int) {
            // Cast before the type check, so every item reaching here must be a JSON object.
            val item = items[position] as JsonObject
            when (getItemViewTypeForPosition(position)) {
                0 -> (holder?.itemView as SmallerNewsCard).bind(item, position, false)
                1 -> (holder?.itemView as BiggerNewsCard).bindPost(item, position)
                smallNewsViewType -> (holder?.itemView as SmallerNewsCard).bind(item, position, false)
                adViewType -> {
                    val adCard = holder?.itemView as FeedAdsCardView
                    // An ad item without an "ad" object leaves the card as it was created or last
                    // bound.
                    if (item.has("ad")) {
                        adCard.adContents = adCard.gson.fromJson(item.getAsJsonObject("ad"), AdInfo::class.java)
                        // adSource is set only when hasAdAdLink is true, and the image is loaded
                        // only when adImage is not empty.
                        if (adCard.adContents.hasAdAdLink()) adCard.adSource = adCard.adContents.adLink
                        if (!TextUtils.isEmpty(adCard.adContents.adImage)) AppUtils.loadImageSimple(
                            adCard.adImageView, adCard.adContents.adImage
                        )
                    }
                }
            }
        }

    }

    // Fixed delay before a player starts
    object DelayDispatcher : PlayerDispatcher {
        /**
         * Returns 300 for whichever player is passed in.
         */
        override fun getDelayToPlay(player: ToroPlayer): Int = 300
    }
}
