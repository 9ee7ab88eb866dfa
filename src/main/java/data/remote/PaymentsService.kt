package data.remote

import app.common.api.ErrorFallbackA
import app.navigation.AppRestarter
import com.fenroza.app.network.ServiceManager
import com.google.gson.JsonElement
import io.reactivex.rxjava3.core.Observable
import retrofit2.Response

/**
 * One page of payments of the given type ("DUE" or "HISTORY"): unless forced, page 1 comes first
 * from the cache (if any) and then from the network; otherwise from the network alone.
 */
object PaymentsService {
    fun loadDues(forceRefresh: Boolean, type: String, page: Int): Observable<Response<JsonElement>> {
        val network = ServiceManager.cacheServices.getPaymentDataFromNetwork(type, page)
        if (!AppRestarter.shouldUseCache(!forceRefresh, page)) {
            return network
        }
        return Observable.concat(ServiceManager.cacheServices.getPaymentDataFromCache(type, page)
                .onErrorResumeNext(ErrorFallbackA.instance<Response<JsonElement>>()), network)
    }
}
