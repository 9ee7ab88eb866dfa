/*
 * Permission array for contact access, holding only READ_CONTACTS.
 */
package app.onboarding.listeners;

public final class ContactPermissions {
    public static final String[] CONTACT_PERMISSIONS = {"android.permission.READ_CONTACTS"};
}
