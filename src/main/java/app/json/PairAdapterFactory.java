/*
 * A Gson TypeAdapterFactory that returns one fixed adapter for exactly two raw classes and null
 * for any other, so Gson moves on to its next factory.
 */
package app.json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;


public class PairAdapterFactory implements TypeAdapterFactory {
    public final Class firstType;
    public final Class secondType;
    public final TypeAdapter delegate;

    public PairAdapterFactory(Class firstType, Class secondType, TypeAdapter typeAdapter) {
        this.firstType = firstType;
        this.secondType = secondType;
        delegate = typeAdapter;
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<?> rawType = type.getRawType();
        // Classes are compared by identity, so subclasses of either type do not match, and generic
        // arguments are ignored: List<String> and List<Integer> both match List.class. The
        // unchecked cast means the delegate must handle both types.
        return (rawType == firstType || rawType == secondType)
                ? (TypeAdapter<T>) delegate
                : null;
    }

    @Override
    public String toString() {
        // With String and Integer this gives
        // "Factory[type=java.lang.String+java.lang.Integer,adapter=...]".
        return new StringBuilder("Factory[type=")
                .append(firstType.getName())
                .append("+")
                .append(secondType.getName())
                .append(",adapter=")
                .append(delegate)
                .append("]")
                .toString();
    }
}
