package app.chat.ui;

public final class UserAccountCacheTimeoutProvider implements q.a.a.b {
    /**
     * Stateless, so one shared instance serves every caller.
     */
    public static final UserAccountCacheTimeoutProvider INSTANCE = new UserAccountCacheTimeoutProvider();

    @Override
    public final int a(q.a.a.d currentState) {
        // Returns 300 whatever the state.
        return 300;
    }
}
