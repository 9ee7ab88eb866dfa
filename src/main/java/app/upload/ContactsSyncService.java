package app.upload;

import android.content.Intent;
import android.database.Cursor;
import android.provider.ContactsContract;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import com.fenroza.app.network.ServiceManager;

/**
 * Background job that reads the phone's contacts (name and number of each phone entry) and sends
 * them to the server as a JSON array, so that people the user knows can be suggested.
 */
public class ContactsSyncService extends JobIntentService {

    @Override
    public void onHandleWork(@NonNull Intent intent) {
        JsonArray contacts = new JsonArray();
        String[] projection = {ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                ContactsContract.CommonDataKinds.Phone.NUMBER};
        try (Cursor cursor = getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                projection, null, null, null)) {
            if (cursor == null) {
                return;
            }
            while (cursor.moveToNext()) {
                JsonObject contact = new JsonObject();
                contact.addProperty("name", cursor.getString(0));
                contact.addProperty("number", cursor.getString(1));
                contacts.add(contact);
            }
        } catch (SecurityException e) {
            // Contacts permission was withdrawn: nothing to send.
            return;
        }
        if (contacts.size() == 0) {
            return;
        }
        try {
            ServiceManager.fenrozaServices.updateContacts(contacts.toString()).execute();
        } catch (Exception e) {
            // Sent again on the next sync.
        }
    }
}
