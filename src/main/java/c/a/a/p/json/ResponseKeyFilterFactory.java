package c.a.a.p.json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

/**
 * The TypeAdapterFactory that ApiClientFactory and GoogleServiceManager add to their Gson. It
 * claims no type, so every type is read by Gson's own adapters.
 */
public class ResponseKeyFilterFactory implements TypeAdapterFactory {

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        return null;
    }
}
