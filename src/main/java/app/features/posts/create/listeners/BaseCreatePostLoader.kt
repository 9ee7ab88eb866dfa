/*
 * Loads the community lists used on the create-post screen. There are four variants, and each one
 * is backed by its own StaticCache field. Each loader returns at once unless the user is
 * onboarded, and passes a cached list straight to the callback. Otherwise it enqueues a request
 * whose success handler fills the cache before calling back. Failures re-enter the same loader
 * with attempt + 1, so a first call with attempt 0 makes at most three requests (attempts 0, 1 and
 * 2) and stops silently at 3. The two top-list variants append an entry with id -1 that stands for
 * a see-all choice.
 */
package app.features.posts.create.listeners

import app.common.api.ResponseCallback
import app.data.StaticCache
import app.model.BaseResponse
import app.model.Community
import app.ui.invite.BaseFragment
import app.util.SessionPrefs
import com.fenroza.app.network.ServiceManager
import com.fenroza.moschool.R
import com.google.firebase.crashlytics.FirebaseCrashlytics
import retrofit2.Call
import retrofit2.Response

abstract class BaseCreatePostLoader : BaseFragment() {

    /**
     * Fetches the full interest list; the callback is nullable, so a call can just warm the cache
     * without consuming the result.
     */
    fun loadAllInterests(attempt: Int, callback: ((List<Community>) -> Unit)?) {
        if (!SessionPrefs.isOnboarded()) return
        // Reaching 3 ends the retry chain without invoking the callback, so callers get no signal
        // that loading gave up.
        if (attempt == 3) return

        if (StaticCache.CREATE_POST_PREFERENCE_LIST_ALL == null) {
            ServiceManager.fenrozaServices.usersFilteredByUserInfo
                .enqueue(object : ResponseCallback<BaseResponse<List<Community>>>() {
                    override fun handleSuccess(result: BaseResponse<List<Community>>, response: Response<*>) {
                        // A response without success status counts as a failed attempt and retries
                        // just like a network failure.
                        if (!result.isSuccess) return loadAllInterests(attempt + 1, callback)
                        if (result.data == null) {
                            FirebaseCrashlytics.getInstance().recordException(IllegalStateException("User = ${SessionPrefs.getUserId()} Community = ${SessionPrefs.getCommunityId()} has no interest"))
                        }
                        StaticCache.CREATE_POST_PREFERENCE_LIST_ALL = result.data
                        StaticCache.CREATE_POST_PREFERENCE_LIST_ALL?.let { callback?.invoke(it) }
                    }

                    override fun onFailure(call: Call<BaseResponse<List<Community>>>, t: Throwable) {
                        loadAllInterests(attempt + 1, callback)
                    }
                })
        } else callback?.invoke(StaticCache.CREATE_POST_PREFERENCE_LIST_ALL!!)
    }

    fun loadAllTags(attempt: Int, callback: ((List<Community>) -> Unit)?) {
        if (!SessionPrefs.isOnboarded()) return
        if (attempt == 3) return

        if (StaticCache.CREATE_POST_TAGS_LIST_ALL == null) {
            ServiceManager.fenrozaServices.allTags
                .enqueue(object : ResponseCallback<BaseResponse<List<Community>>>() {
                    override fun handleSuccess(result: BaseResponse<List<Community>>, response: Response<*>) {
                        // A response without success status here neither retries nor calls back;
                        // only transport failures reach the retry in onFailure.
                        if (result.isSuccess) {
                            StaticCache.CREATE_POST_TAGS_LIST_ALL = result.data
                            callback?.invoke(StaticCache.CREATE_POST_TAGS_LIST_ALL)
                        }
                    }

                    override fun onFailure(call: Call<BaseResponse<List<Community>>>, t: Throwable) {
                        // Runs the base ResponseCallback failure handling before retrying; the
                        // interest loaders skip this step.
                        super.onFailure(call, t)
                        loadAllTags(attempt + 1, callback)
                    }
                })

        } else callback?.invoke(StaticCache.CREATE_POST_TAGS_LIST_ALL!!)
    }

    fun loadTopInterests(attempt: Int, callback: ((List<Community>) -> Unit)?) {
        if (!SessionPrefs.isOnboarded()) return
        if (attempt == 3) return
        // Same flow as loadAllInterests but with the top-interests filter key, and with its own
        // cache field, so the full and top lists never overwrite each other.
        if (StaticCache.CREATE_POST_PREFERENCE_LIST_TOP == null) {
            ServiceManager.fenrozaServices.getUsersFilteredByUserInfo("CREATE_POST_TOP_INTERESTS")
                .enqueue(object : ResponseCallback<BaseResponse<List<Community>>>() {
                    override fun handleSuccess(result: BaseResponse<List<Community>>, response: Response<*>) {
                        if (!result.isSuccess) return loadTopInterests(attempt + 1, callback)
                        // Unlike the full-list loader, null data is neither cached nor retried,
                        // and the callback is not invoked.
                        if (result.data == null) {
                            FirebaseCrashlytics.getInstance().recordException(IllegalStateException("User = ${SessionPrefs.getUserId()} has no interest ${"Please get a life"}"))
                            return
                        }
                        // Copied into a mutable list so the see-all entry can be appended without
                        // touching result.data.
                        val items = result.data!!.toMutableList()
                        items += Community().apply {
                            name = "See All"
                            id = -1
                        }
                        // The cached list already holds the see-all entry, so cache hits return it
                        // too without appending a second one.
                        StaticCache.CREATE_POST_PREFERENCE_LIST_TOP = items

                        callback?.invoke(items)
                    }

                    override fun onFailure(call: Call<BaseResponse<List<Community>>>, t: Throwable) {
                        loadTopInterests(attempt + 1, callback)
                    }
                })

        } else callback?.invoke(StaticCache.CREATE_POST_PREFERENCE_LIST_TOP!!)
    }

    fun loadTopTags(attempt: Int, callback: ((List<Community>) -> Unit)?) {
        if (!SessionPrefs.isOnboarded()) return
        if (attempt == 3) return

        if (StaticCache.CREATE_POST_TAGS_LIST_TOP == null) {
            ServiceManager.fenrozaServices.getUserTags("CREATE_POST_TOP_TAGS").enqueue(
                object : ResponseCallback<BaseResponse<List<Community>>>() {

                    override fun handleSuccess(result: BaseResponse<List<Community>>, response: Response<*>) {
                        // Null data or a failed status is dropped with no retry and no callback.
                        if (result.isSuccess && result.data != null) {
                            StaticCache.CREATE_POST_TAGS_LIST_TOP = result.data
                            // Appends to the cached list itself; the label comes from a string
                            // resource, so it is null if the fragment has no context when the
                            // reply arrives.
                            StaticCache.CREATE_POST_TAGS_LIST_TOP!!.add(Community().apply {
                                name = context?.getString(R.string.see_all)
                                id = -1
                            })
                            callback?.invoke(StaticCache.CREATE_POST_TAGS_LIST_TOP!!)
                        }
                    }

                    override fun onFailure(call: Call<BaseResponse<List<Community>>>, t: Throwable) {
                        super.onFailure(call, t)
                        loadTopTags(attempt + 1, callback)
                    }
                }
            )

        } else callback?.invoke(StaticCache.CREATE_POST_TAGS_LIST_TOP!!)
    }
}
