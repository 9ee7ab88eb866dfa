/*
 * Shows news categories as fragment pages in a ViewPager with tabs, plus a footer banner and a
 * widgets card. onViewInflated streams the category list from cache and then from the network into
 * PeopleListConsumer, and builds NewsPagerAdapter on the hosting activity's fragment manager.
 * FooterBannerEvent posts reach updateBannerStatus, which records feedLoaded, may show the banner
 * through showFooterBanner and may load widget config. The banner animates in at most once until
 * onScrollToTop clears bannerAnimationExecuted. EventBus registration happens in onDestroyView and
 * removal in onRefreshData, so events arrive only between those two calls. detach disposes the Rx
 * subscriptions and clears delayed banner work.
 */
package com.fenroza.app.features.tabscreen

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager
import app.resources.ViewIds
import app.common.api.ErrorFallbackA
import app.common.api.ResponseCallback
import app.model.Community
import app.model2.FooterBannerEvent
import app.chat.ui.BannerAnimatorListener
import app.chat.ui.ErrorConsumer
import app.chat.ui.FooterBannerDismissListener
import app.chat.ui.NewsPageChangeListener
import app.chat.ui.PeopleListConsumer
import app.chat.ui.WidgetConfigCallback
import app.feed.ads.click.NewsFeedFragment
import app.util.AppUtils
import app.util.SessionPrefs
import com.fenroza.app.common.viewholder.FooterBanner
import com.fenroza.app.features.feed.cardview.WidgetsCardView
import com.fenroza.app.network.ServiceManager
import com.fenroza.moschool.R
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import androidx.fragment.app.FragmentPagerAdapter
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Response

class NewsTabScreen(context: Context) : TabScreenView(context) {

    var pagerAdapter: NewsTabScreen.NewsPagerAdapter? = null
    /**
     * Copied from the event's dismissed flag; onPageHidden shows the banner only while this is
     * true.
     */
    var feedLoaded = false
    /**
     * Once true, later showFooterBanner calls on the first page return early until onScrollToTop
     * resets it.
     */
    var bannerAnimationExecuted = false
    var pageIndex: Int = 0
    private var disposables: io.reactivex.rxjava3.disposables.CompositeDisposable? = null
    var peopleToMeetList: List<Community> = emptyList()
    var autoScrollEnabled = true
    /**
     * Carries only the delayed banner animation, so clearing it in detach and showFooterBanner
     * cancels just that.
     */
    private var handler: Handler = Handler()

    /**
     * The default string is returned when the preference key is absent.
     */
    override fun getHeaderTitle(): String =
            SessionPrefs.prefs.getString("interact_tab_header", context.getString(R.string.default_news_tab_header))!!

    override fun onDestroyView() {
        // EventBus throws if this object is registered twice, so two calls here without
        // onRefreshData in between fail.
        EventBus.getDefault().register(this)
    }

    override fun onRefreshData() {
        EventBus.getDefault().unregister(this)
    }

    override fun onScrollToTop() {
        bannerAnimationExecuted = false
    }

    override fun onPageHidden() {
        if (feedLoaded) {
            showFooterBanner(false)
        }
    }

    /**
     * The banner shows only when the preference is on, the pager is on page 0 and it has not
     * already run; in every other case except that last one it is hidden. With animate true the
     * banner appears after 300 ms, otherwise on the next frame.
     */
    fun showFooterBanner(animate: Boolean) {
        if (AppUtils.getPref("show_footer_banner", false)) {
            val viewPager = findViewById<ViewPager>(ViewIds.news_view_pager)
            if (viewPager.currentItem == 0) {
                if (bannerAnimationExecuted) {
                    return
                }
                bannerAnimationExecuted = true

                // The config request is asynchronous, so the texts and icon may fill in after the
                // animation has started.
                getFooterConfig()
                if (animate) {
                    // Dropping every pending message first means repeated calls within 300 ms
                    // start only one animation.
                    handler.removeCallbacksAndMessages(null)
                    handler.postDelayed(Runnable {
                        animateFooterIn(this@NewsTabScreen)
                    }, 300)
                } else {
                    // View.post uses the view's own queue, so clearing the handler in detach does
                    // not cancel this.
                    post {
                        animateFooterIn(this)
                    }
                }

                findViewById<FooterBanner>(ViewIds.layout_footer_banner).setFooterBannerListener(FooterBannerDismissListener(this))
                return
            }
        }

        findViewById<FooterBanner>(ViewIds.layout_footer_banner).visibility = View.GONE
    }

    fun setCallFromDrag(value: Boolean) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateBannerStatus(status: FooterBannerEvent) {
        feedLoaded = status.dismissed
        if (status.visible && feedLoaded) {
            showFooterBanner(true)
        }
        if (status.dismissed) {
            // The widget card, hidden in onViewInflated, stays hidden unless the enable_widgets
            // preference is on.
            if (AppUtils.getPref("enable_widgets", false)) {
                val api = ServiceManager.fenrozaServices
                api.getWidgetConfig()
                        .enqueue(WidgetConfigCallback(this))
            } else {
                findViewById<WidgetsCardView>(ViewIds.widget_card_view).visibility = View.GONE
            }
        }
    }

    /**
     * Each key is optional; a missing key leaves that banner field as it was. Nothing is applied
     * unless ServiceManager.isStatusPass accepts the response.
     */
    private fun getFooterConfig() {
        val api = ServiceManager.fenrozaServices
        api.getFooterBannerConfig().enqueue(object : ResponseCallback<JsonElement>() {
            override fun handleSuccess(successResponse: JsonElement, response: Response<*>) {
                if (ServiceManager.isStatusPass(successResponse, response)) {
                    val banner = findViewById<FooterBanner>(ViewIds.layout_footer_banner)
                    val config = successResponse as JsonObject? ?: return
                    if (config.has("footer_banner_cta_text")) {
                        banner.bannerCTAText.text = config.get("footer_banner_cta_text").asString
                    }
                    if (config.has("footer_banner_title")) {
                        banner.bannerTitle.text = config.get("footer_banner_title").asString
                    }
                    if (config.has("footer_banner_description")) {
                        banner.bannerDescription.text = config.get("footer_banner_description").asString
                    }
                    if (config.has("footer_banner_icon")) {
                        AppUtils.loadImageSimple(banner.bannerImage, config.get("footer_banner_icon").asString)
                    }
                    if (config.has("footer_banner_cta_link")) {
                        banner.actionUrl = config.get("footer_banner_cta_link").asString
                    }
                }
            }
        })
    }

    /**
     * disposables is null until onViewInflated, so detaching earlier skips disposal.
     */
    override fun detach() {
        this.hostActivity = null
        if (disposables != null) {
            disposables!!.dispose()
        }
        if (handler != null) {
            handler.removeCallbacksAndMessages(null)
        }
    }

    override fun onViewInflated(view: View) {

        // Holds the category subscription so detach can dispose it.
        disposables = io.reactivex.rxjava3.disposables.CompositeDisposable()

        findViewById<WidgetsCardView>(ViewIds.widget_card_view).visibility = View.GONE

        // concat subscribes to the network source only after the cache source completes. A cache
        // error is swapped for the ErrorFallbackA source, so PeopleListConsumer can receive cached
        // categories and then fresh ones. The work runs on the io scheduler and results come back
        // on the main thread; network errors go to ErrorConsumer.
        val call = io.reactivex.rxjava3.core.Observable.concat(ServiceManager.cacheServices.getNewsFeedCategoriesFromCache().onErrorResumeNext(ErrorFallbackA.instance()),
                       ServiceManager.cacheServices.getNewsFeedCategoriesFromNetwork())
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(PeopleListConsumer<Any>(this), ErrorConsumer)
        disposables?.add(call)

        // The cast throws unless the view's context is an AppCompatActivity.
        pagerAdapter = NewsPagerAdapter((context as AppCompatActivity).supportFragmentManager)

        findViewById<ViewPager>(ViewIds.news_view_pager).adapter = pagerAdapter
        // Tab titles come from NewsPagerAdapter.getPageTitle.
        findViewById<TabLayout>(ViewIds.tab_layout_news).setupWithViewPager(findViewById<ViewPager>(ViewIds.news_view_pager))

        findViewById<ViewPager>(ViewIds.news_view_pager).addOnPageChangeListener(NewsPageChangeListener(this))
        if (context is TabScreenActivity) {
            (context as TabScreenActivity).showWelcomePopup()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_news_tab_screen
    }

    /**
     * The page count is the size of tabs, so the pager is empty until tabs is replaced.
     */
    class NewsPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
        var tabs: List<Community?> = emptyList()

        override fun getCount(): Int {
            return tabs.size
        }

        /**
         * "Latest" is used only when tabs is empty; a null entry gives a null title.
         */
        override fun getPageTitle(position: Int): CharSequence? {
            var name: String? = "Latest"
            if (!tabs.isEmpty()) {
                name = tabs[position]?.name
            }
            return name
        }

        override fun getItem(position: Int): Fragment {
            // A null entry or id makes categoryId null, and toString then passes the text "null"
            // as the feed type.
            val categoryId = tabs[position]?.id
            val uniqueId = tabs[position]?.uniqueId

            // the argument keys are instance fields of the fragment
            val keys = NewsFeedFragment()
            val args = Bundle()
            args.putString(keys.feedTypeArgKey, categoryId.toString())
            args.putString(keys.feedUniqueIdArgKey, uniqueId)
            val fragment: Fragment = NewsFeedFragment()
            fragment.arguments = args
            return fragment
        }

        override fun getItemPosition(`object`: Any): Int {
            // POSITION_NONE: pages are recreated on every data change
            return -2
        }
    }

    companion object {
        @JvmStatic
        fun animateFooterIn(parent: NewsTabScreen) {
            parent.findViewById<FooterBanner>(ViewIds.layout_footer_banner).setAlpha(0f)
            parent.findViewById<FooterBanner>(ViewIds.layout_footer_banner).setTranslationY(AppUtils.dpToPxInt(parent.context, 60).toFloat())
            parent.findViewById<FooterBanner>(ViewIds.layout_footer_banner)
                    .animate()
                    .alpha(1f)
                    .setDuration(300L)
                    .translationY(0f)
                    .setListener(BannerAnimatorListener(parent))
                    .start()
        }
    }
}
