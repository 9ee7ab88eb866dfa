// Stand-in for the preferences library the app used (not served), written for this project: builds
// content://<package>.prefs/<type>/<module> URIs of PrefsContentProvider.
package prefs.provider;

import android.content.Context;
import android.net.Uri;

import java.util.Locale;

public class ProviderUri {
    public final String authority;

    public ProviderUri(Context context) {
        this.authority = PrefsContentProvider.authority(context);
    }

    public Builder builder() {
        return new Builder(authority);
    }

    public static class Builder {
        public final String authority;
        public String module;
        public ProviderStorage.Type type = ProviderStorage.Type.USER;

        public Builder(String authority) {
            this.authority = authority;
        }

        public Uri build() {
            Uri.Builder builder = new Uri.Builder().scheme("content").authority(authority)
                    .appendPath(type.name().toLowerCase(Locale.ROOT));
            if (module != null) builder.appendPath(module);
            return builder.build();
        }
    }
}
