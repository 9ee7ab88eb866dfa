/*
 * Builds a context whose resources use a requested language, reading the current locale the way
 * each Android version exposes it.
 */
package app.support;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;

import java.util.Locale;

public class LocaleContextWrapper extends ContextWrapper {

	public static ContextWrapper wrapWithLocale(Context context, String language) {
		Resources resources = context.getResources();
		Configuration configuration = resources.getConfiguration();
		Locale locale = null;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
			locale = configuration.getLocales().get(0);
		} else {
			locale = configuration.locale;
		}
		// An empty language, or one matching the current locale's, leaves the configuration as it
		// is; for example, a current en with fr requested switches to fr.
		if (!language.equals("") && !locale.getLanguage().equals(language)) {
			Locale newLocale = new Locale(language);
			// This also changes the process-wide default Locale, not only this context.
			Locale.setDefault(newLocale);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
				configuration.setLocale(newLocale);
			} else {
				configuration.locale = newLocale;
			}
		}
		return new LocaleContextWrapper(context.createConfigurationContext(configuration));
	}

	public LocaleContextWrapper(Context context) {
		super(context);
	}

}
