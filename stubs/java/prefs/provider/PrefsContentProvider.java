// Stand-in for the preferences library the app used (not served), written for this project: the
// ContentProvider that keeps each module's preferences, one SharedPreferences file per type and
// module. Deleting content://<package>.prefs/<type>/<module> clears that module.
package prefs.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;

import java.util.List;

public class PrefsContentProvider extends ContentProvider {

    public static String authority(Context context) {
        return context.getPackageName() + ".prefs";
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    /** The module's SharedPreferences; the URI must name a type and a module. */
    private SharedPreferences modulePreferences(Uri uri) {
        List<String> segments = uri.getPathSegments();
        if (segments.size() < 2) throw new IllegalArgumentException("no module in " + uri);
        return getContext().getSharedPreferences("prefs_" + segments.get(0) + "_" + segments.get(1), Context.MODE_PRIVATE);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        SharedPreferences preferences = modulePreferences(uri);
        int count = preferences.getAll().size();
        preferences.edit().clear().commit();
        return count;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
