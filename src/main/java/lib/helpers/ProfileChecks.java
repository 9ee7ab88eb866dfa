package lib.helpers;

import app.util.SessionPrefs;

/**
 * Profile checks that decide whether the workplace step may offer the "not working" option.
 */
public final class ProfileChecks {

    private ProfileChecks() {
    }

    /**
     * In a workplace community every member works there, so there is no work status to choose.
     */
    public static boolean shouldHideWorkStatus() {
        return "WORKPLACE".equalsIgnoreCase(SessionPrefs.getCommunityType());
    }

    /**
     * A verified member who is saved as working keeps that status.
     */
    public static boolean isWorkStatusFixed() {
        return SessionPrefs.prefs.getBoolean("work_status", false) && SessionPrefs.isVerified();
    }
}
