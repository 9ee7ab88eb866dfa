/*
 * Shows pending dues as cards stacked in a LinearLayout and a paged payment history in a
 * RecyclerView, both fetched through PaymentsService.loadDues with type "DUE" or "HISTORY".
 * onCreate wires the views and listeners, then starts both loads; results are handled on the main
 * thread and every subscription goes into one CompositeDisposable that onDestroy disposes. History
 * paging depends on currentPage being bumped when a request starts and lastPage taking the page
 * the server returns; a new request starts only when the two match. Swipe-to-refresh clears the
 * due cards, resets paging and reloads both, and a failure shows the LoadingPage error whose retry
 * reloads both.
 */
package com.fenroza.app.features.paydues

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.listeners.BaseLocationActivity
import app.ui.scroll.RecyclerPageScrollListener
import app.util.AppUtils
import app.util.PreferenceStore
import app.util.SessionPrefs
import com.fenroza.app.custom.widgets.animationutil.LoadingPage
import com.fenroza.app.network.ServiceManager
import com.fenroza.moschool.R
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import data.remote.PaymentsService
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import java.text.MessageFormat
import java.text.SimpleDateFormat

@SuppressLint("CheckResult")
class PayDuesActivity : BaseLocationActivity() {

    /**
     * Filled from the "title" intent extra, falling back to an empty string when there are no
     * extras or the key is absent.
     */
    private var title = ""
    private var disposables: CompositeDisposable? = null
    /**
     * Page number of the newest history request, incremented before the request is built; starting
     * from START_PAGE 0, the first request asks for page 1.
     */
    private var currentPage = 0
    /**
     * Last page the server confirmed; on failure currentPage is set back to it so the same page is
     * asked for again.
     */
    private var lastPage = 0
    /**
     * Set true only when page 1 returns items and set false only by refresh; both scroll listeners
     * check it before loading more.
     */
    private var hasNextPage = false
    private lateinit var paymentHistoryAdapter: PaymentHistoryAdapter
    /**
     * Created on the first successful history response that carries a payments array, added once
     * as the adapter footer, then shown or hidden per page.
     */
    private var loaderFooterView: View? = null

    /**
     * Handed to the adapter as its first data; page 1 later replaces the adapter's array with the
     * server's one, and later pages append to that array.
     */
    private var paymentItems = JsonArray()
    /**
     * These getters call findViewById on every read instead of caching the view.
     */
    private val header_back_button: ImageView get() = findViewById(R.id.header_back_button)
    private val header_text: TextView get() = findViewById(R.id.header_text)
    private val srl_layout: SwipeRefreshLayout get() = findViewById(R.id.srl_layout)
    private val scroll_container: NestedScrollView get() = findViewById(R.id.scroll_container)
    private val ll_container: LinearLayout get() = findViewById(R.id.ll_container)
    private val ll_payment_history: LinearLayout get() = findViewById(R.id.ll_payment_history)
    private val tv_HistoryTitle: TextView get() = findViewById(R.id.tv_HistoryTitle)
    private val tv_HistoryDesc: TextView get() = findViewById(R.id.tv_HistoryDesc)
    private val rv_PaymentHistory: RecyclerView get() = findViewById(R.id.rv_PaymentHistory)
    private val payment_loader: LoadingPage get() = findViewById(R.id.payment_loader)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pay_dues)
        header_back_button.setOnClickListener { onBackPressed() }
        intent.extras?.let {
            title = it.getString("title", "")
        }
        header_text.text = title
        disposables = CompositeDisposable()

        paymentHistoryAdapter = PaymentHistoryAdapter(paymentItems)
        rv_PaymentHistory.adapter = paymentHistoryAdapter

        // Both history texts come from session prefs, with string resources as defaults when the
        // keys are unset.
        val historyDesc = SessionPrefs.prefs.getString("payment_history_description", getString(R.string.payments_made_description))
        tv_HistoryTitle.text = SessionPrefs.prefs.getString("payment_history_title", getString(R.string.transaction_summary))

        tv_HistoryDesc.text = historyDesc

        // Retry forces a refresh of both lists, because the error state may have come from either
        // load.
        payment_loader.setLoadingListener(object : LoadingPage.LoadingListener {
            override fun onRetry() {
                loadDues(true)
                loadPaymentHistory(true)
            }
        })
        // The counters are reset before loadPaymentHistory so its in-flight guard passes and the
        // request asks for page 1. The spinner is cleared at once rather than when the responses
        // arrive.
        srl_layout.setOnRefreshListener {
            ll_container.removeAllViews()
            loadDues(true)
            currentPage = START_PAGE
            lastPage = START_PAGE
            hasNextPage = false
            rv_PaymentHistory.scrollToPosition(0)
            loadPaymentHistory(true)
            srl_layout.isRefreshing = false
        }

        val layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rv_PaymentHistory.layoutManager = layoutManager

        // The page argument is ignored, because the activity's own counters pick the next page.
        rv_PaymentHistory.addOnScrollListener(object : RecyclerPageScrollListener(layoutManager) {
            override fun loadMore(currentPage: Int, totalItemsCount: Int) {
                if (hasNextPage) {
                    loadPaymentHistory(true)
                }
            }
        })

        // Any scroll of the outer container asks for more history while hasNextPage is set; the
        // guard in loadPaymentHistory drops calls while a page is still pending.
        scroll_container.setOnScrollChangeListener(object : NestedScrollView.OnScrollChangeListener {
            override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
                if (hasNextPage) {
                    loadPaymentHistory(true)
                }
            }
        })
        // The first loads pass false for force refresh, while refresh, retry and paging all pass
        // true.
        loadDues(false)
        loadPaymentHistory(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables?.dispose()
    }

    fun setLoaderFooterView(view: View?) {
        loaderFooterView = view
    }


    private fun loadDues(isForceREfresh: Boolean) {
        // Dues are always requested as page 1, so the whole list is rebuilt on each load.
        val disposable: Disposable = PaymentsService.loadDues(isForceREfresh, "DUE", 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->
                    if (response?.raw()?.networkResponse != null && !ServiceManager.isResponseStatusPass(response)) {
                        // A response that came from the network but failed the status check counts
                        // as having no dues. A failing response without a network response reaches
                        // the else branch and shows the error.
                        payment_loader.hide()
                        PayDuesActivity.showNoDueCard(this)
                        return@subscribe
                    }
                    if (ServiceManager.isResponseStatusPass(response)) {
                        payment_loader.hide()
                        val apiResponse: JsonElement? = response?.body() as JsonElement?
                        val dues: JsonObject? = apiResponse?.asJsonObject
                        val payments = dues?.get("payments")
                        val data = payments?.asJsonArray
                        // Old cards are removed first so reloading never stacks duplicates; new
                        // cards then append in array order.
                        ll_container.removeAllViews()
                        data?.asSequence()?.map {
                            it.asJsonObject
                        }?.forEach {
                            val card = DuePendingCard(ll_container as ViewGroup)
                            card.dueData = it

                            val title = it.getAsJsonPrimitive("title").asString
                            val description = it.getAsJsonPrimitive("description").asString
                            val invoiceNo = it.getAsJsonPrimitive("invoice_no").asString
                            val totalAmount = it.getAsJsonPrimitive("amount").asString
                            val dueAmount = it.getAsJsonPrimitive("amount").asString
                            val currencySymbol = it.getAsJsonPrimitive("amount_symbol").asString
                            var dueDate = it.getAsJsonPrimitive("date").asString

                            val header1 = it.getAsJsonPrimitive("label1").asString
                            val header2 = it.getAsJsonPrimitive("label2").asString
                            val header3 = it.getAsJsonPrimitive("document_label").asString

                            // Converts the server timestamp from "yyyy-MM-dd HH:mm:ss" to an
                            // abbreviated month, two-digit day and year, using the device's
                            // default locale. An empty date is left as it is.
                            val oldFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                            val newFormat = SimpleDateFormat("MMM dd, yyyy")
                            dueDate = if (!TextUtils.isEmpty(dueDate)) {
                                val newDate = oldFormat.parse(dueDate)
                                newFormat.format(newDate)
                            } else {
                                dueDate
                            }
                            card.titleTv.text = title
                            card.invoiceNumTv.text = invoiceNo
                            // Joins symbol and amount with a space, so "$" and "150" show as "$
                            // 150".
                            card.totalAmountTv.text = MessageFormat.format("{0} {1}", currencySymbol, totalAmount)
                            card.dueAmountTV.text = MessageFormat.format("{0} {1}", currencySymbol, dueAmount)
                            card.dueDateTv.text = dueDate
                            card.docLabelTv.text = header3
                            // An empty description hides its view, so the card leaves no gap.
                            if (TextUtils.isEmpty(description)) {
                                card.descriptionTv.visibility = View.GONE
                            } else {
                                card.descriptionTv.text = description
                                card.descriptionTv.visibility = View.VISIBLE
                            }
                        }
                        // An empty payments array clears the container and shows the no-due card
                        // in its place.
                        if (data!!.size() <= 0) {
                            ll_container.removeAllViews()
                            showNoDueCard(this)
                        }
                    } else {
                        payment_loader.showError()
                    }

                }, { throwable ->
                    payment_loader.showError()
                }
                )
        disposables?.add(disposable)
    }

    private fun loadPaymentHistory(isForceRefresh: Boolean) {
        // Skip while the previously requested page has not arrived yet
        if (currentPage != lastPage) {
            return
        }
        // The guard above makes currentPage equal lastPage here, so this asks for the next page;
        // with page 2 confirmed, currentPage goes to 3 and page 3 is requested.
        val disposable: Disposable = PaymentsService.loadDues(isForceRefresh, "HISTORY", ++currentPage)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ response ->

                    if (ServiceManager.isResponseStatusPass(response)) {

                        payment_loader.hide()
                        val apiResponse: JsonElement? = response?.body() as JsonElement?
                        val dues: JsonObject? = apiResponse?.asJsonObject
                        val payments = dues?.get("payments")
                        val data = payments?.asJsonArray
                        val page = dues!!.getAsJsonPrimitive("page").asInt
                        val pageSize = dues.getAsJsonPrimitive("items_per_page").asInt
                        // Once lastPage matches currentPage again, the in-flight guard lets the
                        // next page request through.
                        lastPage = page

                        if (data != null) {
                            if (data.size() > 0) {
                                ll_payment_history.visibility = View.VISIBLE

                                // Page 1 replaces the adapter data, which covers refresh, and
                                // enables further paging; later pages are appended.
                                if (page == 1) {
                                    hasNextPage = true
                                    paymentHistoryAdapter.data = data
                                    paymentHistoryAdapter.notifyDataSetChanged()
                                } else {
                                    paymentHistoryAdapter.data.addAll(data)
                                    paymentHistoryAdapter.notifyDataSetChanged()
                                }

                            }
                            // A page shorter than items_per_page is taken as the last one; with a
                            // page size of 20, 12 items hide the footer and 20 items show it.
                            val hasMoreToLoad = data.size() >= pageSize
                            if (loaderFooterView == null) {
                                val loaderFooter = AppUtils.createLoaderFooter(this)
                                setLoaderFooterView(loaderFooter)
                                paymentHistoryAdapter.addFooterView(loaderFooter)
                            }
                            if (hasMoreToLoad) {
                                loaderFooterView?.visibility = View.VISIBLE
                            } else {
                                loaderFooterView?.visibility = View.GONE
                            }
                        }
                        // The history section is hidden only when the first page is empty, so an
                        // empty later page keeps the rows already shown.
                        if (page == 1 && data != null && data.size() == 0) {
                            ll_payment_history.visibility = View.GONE
                        } else {
                            ll_payment_history.visibility = View.VISIBLE
                        }
                    } else {
                        // Rolls the counter back so the guard reopens and the next call requests
                        // this same page.
                        currentPage = lastPage
                        payment_loader.showError()
                    }
                }, { throwable ->
                    currentPage = lastPage
                    payment_loader.showError()
                }
                )
        disposables?.add(disposable)
    }


    companion object {
        private const val START_PAGE = 0

        /**
         * Inflating with ll_container as root attaches the no-due layout straight to it. The image
         * tint depends on a case-insensitive comparison of the stored referral code with a fixed
         * string.
         */
        private fun showNoDueCard(payDuesActivity: PayDuesActivity) {
            val card = LayoutInflater.from(payDuesActivity.ll_container.context).inflate(R.layout.card_no_due_payment, payDuesActivity.ll_container)
            card.tag = "NoDueCard"
            val ivImage = card.findViewById<ImageView>(R.id.iv_thumbs_up_image)
            ivImage?.let {
                if(PreferenceStore.getReferralCode().equals("COVE",true)){
                    ivImage.background.setTint(Color.parseColor("#4CBDC9"))
                } else {
                    ivImage.background.setTint(Color.parseColor("#31C261"))
                }
            }
        }
    }
}
