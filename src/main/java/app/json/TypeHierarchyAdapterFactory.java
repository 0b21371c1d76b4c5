/*
 * A Gson TypeAdapterFactory that applies one adapter to a base class and to every subclass of it.
 * For each requested type it wraps the delegate so that each value read is checked against that
 * requested type. Writing goes straight to the delegate without a check.
 */
package app.json;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;


public class TypeHierarchyAdapterFactory implements TypeAdapterFactory {
    public final Class baseType;
    public final TypeAdapter delegate;

    public TypeHierarchyAdapterFactory(Class baseType, TypeAdapter typeAdapter) {
        this.baseType = baseType;
        delegate = typeAdapter;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        final Class<?> rawType = type.getRawType();

        // For example, with baseType Number, a request for Integer matches, while a request for
        // Object or String returns null.
        if (!baseType.isAssignableFrom(rawType)) {
            return null;
        }

        //noinspection rawtypes
        return new TypeAdapter() {

            @Override
            public Object read(JsonReader in) throws IOException {
                Object result = delegate.read(in);
                // With baseType Number and a request for Integer, a delegate that reads a Double
                // throws "Expected a java.lang.Integer but was java.lang.Double". A null result
                // passes unchecked.
                if (result != null && !rawType.isInstance(result)) {
                    throw new JsonSyntaxException(new StringBuilder("Expected a ")
                            .append(rawType.getName())
                            .append(" but was ")
                            .append(result.getClass().getName())
                            .toString());
                }
                return result;
            }

            @SuppressWarnings("unchecked")
            @Override
            public void write(JsonWriter out, Object value) throws IOException {
                // Writing delegates directly, with no type check.
                delegate.write(out, value);
            }
        };
    }

    @Override
    public String toString() {
        return new StringBuilder("Factory[typeHierarchy=")
                .append(baseType.getName())
                .append(",adapter=")
                .append(delegate)
                .append("]")
                .toString();
    }
}
