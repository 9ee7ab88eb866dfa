// Stand-in for the preferences library the app used (not served), written for this project: one
// named module of preferences kept by the app's own ContentProvider (prefs.provider).
package prefs.core;

import android.content.Context;

import prefs.provider.ProviderStorage;

public class ModulePreferences {
    public final ProviderStorage storage;

    public ModulePreferences(Context context, String moduleName) {
        this.storage = new ProviderStorage(context, moduleName);
    }

    @Override
    public String toString() {
        return "ModulePreferences(" + storage.moduleName + ")";
    }
}
