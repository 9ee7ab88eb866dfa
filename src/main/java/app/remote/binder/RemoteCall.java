/*
 * Abstract call whose subclasses fetch a BundleHolder and may throw RemoteException.
 */
package app.remote.binder;

import android.os.RemoteException;

public abstract class RemoteCall {

    public abstract BundleHolder fetchData() throws RemoteException;
}
