package app.chat.ui

object ErrorConsumer : r.e.a.d.b<Throwable> {
    /**
     * Every error is ignored; nothing is logged or shown.
     */
    override fun a(throwable: Throwable) {}

}
