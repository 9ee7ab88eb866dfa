package app.language

/**
 * A value holder whose value can be recomputed from [initBlock].
 */
class LazyValue<T>(
    val initBlock: () -> T,
) {
    /**
     * The value is computed at construction, not on first access; assign initBlock() to refresh
     * it.
     */
    var value = initBlock()
}
