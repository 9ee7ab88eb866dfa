package app.chat.ui;

public final class UserAccountSwipeThresholdProvider implements q.a.a.b {
    /**
     * Stateless, so one shared instance serves every caller.
     */
    public static final UserAccountSwipeThresholdProvider INSTANCE = new UserAccountSwipeThresholdProvider();

    @Override
    public final int a(q.a.a.d currentState) {
        // Returns 250 whatever the state.
        return 250;
    }
}
