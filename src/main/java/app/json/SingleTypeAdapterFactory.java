/*
 * A Gson TypeAdapterFactory that returns one adapter for a single exact raw class and null for
 * every other type.
 */
package app.json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;


public class SingleTypeAdapterFactory implements TypeAdapterFactory {

    public final Class rawType;
    public final TypeAdapter delegate;

    public SingleTypeAdapterFactory(Class type, TypeAdapter typeAdapter) {
        rawType = type;
        delegate = typeAdapter;
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        // This local variable shadows the field; this.rawType is the configured class.
        Class<?> rawType = type.getRawType();
        // Exact identity match only; subclasses and other types return null.
        return (rawType == this.rawType)
                ? (TypeAdapter<T>) delegate
                : null;
    }

    @Override
    public String toString() {
        return new StringBuilder("Factory[type=")
                .append(rawType.getName())
                .append(",adapter=")
                .append(delegate)
                .append("]")
                .toString();
    }
}
