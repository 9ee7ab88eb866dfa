// Stand-in for the logging switch of the preferences library the app used (not served), written
// for this project: debug logging of preference access is off.
package prefs.core;

public final class PrefsLog {
    public static boolean debug = false;

    private PrefsLog() {
    }
}
