/*
 * Gson TypeToken subclass that captures the generic type List of Community, so Gson can read a
 * JSON array into that list type. The popup argument is not stored.
 */
package app.discover.listeners;

import app.model.Community;

import com.google.gson.reflect.TypeToken;

import com.fenroza.app.features.peoplediscovery.PeopleFilterPopup;

import java.util.List;

public class PeopleFilterTypeToken extends TypeToken<List<Community>> {

    @SuppressWarnings("unused")
	public PeopleFilterTypeToken(PeopleFilterPopup p) {
        super();
	}
}
