/*
 * Handles a Retrofit response whose body is a BaseResponse. When both HTTP and the body report
 * success, it stores the data as the tab screen's people list, hides the loading page and
 * refreshes the pager adapter. Other responses change nothing, and any exception during the update
 * is recorded to Crashlytics.
 */
package app.chat.ui

import app.model.BaseResponse
import app.model.Community
import app.resources.ViewIds
import com.fenroza.app.custom.widgets.animationutil.LoadingPage
import com.fenroza.app.features.tabscreen.NewsTabScreen
import com.google.firebase.crashlytics.FirebaseCrashlytics
import retrofit2.Response

class PeopleListConsumer<T>(private val tabScreen: NewsTabScreen) : io.reactivex.rxjava3.functions.Consumer<Response<*>> {
    override fun accept(response: Response<*>) {
        if (response.isSuccessful && response.body() != null
                && (response.body()!! as BaseResponse<*>).isSuccess) {
            try {
                if ((response.body()!! as BaseResponse<*>).isSuccess) {
                    tabScreen.peopleToMeetList = (response.body()!! as BaseResponse<*>).getData() as MutableList<Community>
                    tabScreen.findViewById<LoadingPage>(ViewIds.loading_page).hide()
                    // The adapter must already be set; if it is null, the !! throws and the catch
                    // below records the exception.
                    val pagerAdapter = tabScreen.pagerAdapter!!
                    pagerAdapter.tabs = tabScreen.peopleToMeetList
                    pagerAdapter.notifyDataSetChanged()
                }
            } catch (exception: Exception) {
                FirebaseCrashlytics.getInstance().recordException(exception)
            }
        }
    }
}
