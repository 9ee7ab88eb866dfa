/*
 * A stateless RxJava Consumer shared through INSTANCE. It casts the item it receives to Throwable
 * and reads FeedAnnouncementListView.defaultFlag into a local, and does nothing more.
 */
package app.feed.listeners;

import com.fenroza.app.features.feed.cardview.FeedAnnouncementListView;

public final class PaymentHistoryPrefetchErrorHandler implements io.reactivex.rxjava3.functions.Consumer {
	public static final PaymentHistoryPrefetchErrorHandler INSTANCE = new PaymentHistoryPrefetchErrorHandler();

	@Override
	public final void accept(Object th) {
		Throwable throwable = (Throwable) th;
		int count = FeedAnnouncementListView.defaultFlag;
	}
}
