/*
 * Delivers one stored Message to a bound service through a Messenger built on its binder, then
 * unbinds at once.
 */
package app.support;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.os.RemoteException;

import com.fenroza.app.application.FenrozaApp;

public class AppServiceConnection implements ServiceConnection {
	public final Message message;
	public final FenrozaApp app;

	@Override
	public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
		try {
			new Messenger(iBinder).send(message);
		} catch (RemoteException rE) {
			rE.printStackTrace();
		} finally {
			// Sits in finally so the binding is released whether send worked or threw; a
			// RemoteException is only printed.
			app.unbindService(this);
		}
	}

	@Override
	public void onServiceDisconnected(ComponentName componentName) {

	}

	public AppServiceConnection(FenrozaApp app,Message message) {
		this.app = app;
		this.message = message;
	}
}
