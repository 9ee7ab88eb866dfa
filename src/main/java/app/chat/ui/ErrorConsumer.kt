/*
 * Accepts an RxJava error and discards it without logging or rethrowing.
 */
package app.chat.ui

object ErrorConsumer : io.reactivex.rxjava3.functions.Consumer<Throwable> {
    override fun accept(throwable: Throwable) {}

}
