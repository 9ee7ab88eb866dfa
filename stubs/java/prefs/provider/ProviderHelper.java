// Stand-in for the preferences library the app used (not served), written for this project: holds
// the application context through which the provider is reached.
package prefs.provider;

import android.content.Context;

public class ProviderHelper {
    public final Context context;

    public ProviderHelper(Context context) {
        this.context = context.getApplicationContext();
    }
}
