package app.observable;

import java.util.Observable;

/**
 * The app-wide observable that screens register with while they are shown.
 */
public final class AppObservable extends Observable {

    private static final AppObservable INSTANCE = new AppObservable();

    public static AppObservable getInstance() {
        return INSTANCE;
    }
}
