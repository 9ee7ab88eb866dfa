// Stand-in for the preferences library the app used (not served), written for this project: the
// storage of one preferences module in PrefsContentProvider.
package prefs.provider;

import android.content.Context;

public class ProviderStorage {
    /** Whose preferences a module holds; a path segment of its content URI. */
    public enum Type {
        USER, DEVICE
    }

    public final ProviderHelper helper;
    public final ProviderUri uri;
    public final String moduleName;
    public final Type type = Type.USER;

    public ProviderStorage(Context context, String moduleName) {
        this.helper = new ProviderHelper(context);
        this.uri = new ProviderUri(context);
        this.moduleName = moduleName;
    }
}
