/*
 * Wraps an Android Bundle in a holder whose bundle reference is set once, at construction.
 */
package app.remote.binder;

import android.os.Bundle;

public class BundleHolder {

    /**
     * Final reference, though the bundle's own contents can still be changed.
     */
    public final Bundle bundle;

    public BundleHolder(Bundle bundle) {
        this.bundle = bundle;
    }
}
