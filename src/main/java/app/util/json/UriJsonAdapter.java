/*
 * Serializes an android Uri for Gson as a JSON string holding its toString form; any other source
 * object makes the cast throw ClassCastException.
 */
package app.util.json;

import android.net.Uri;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;

import java.lang.reflect.Type;

public class UriJsonAdapter implements JsonSerializer {
  @Override public JsonElement serialize(Object src, Type typeOfSrc, JsonSerializationContext context) {
    Uri uri = (Uri) src;
    return new JsonPrimitive(uri.toString());
  }
}
