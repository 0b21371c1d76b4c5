/*
 * A Gson TypeAdapterFactory that returns one fixed adapter for exactly two raw classes and null
 * for any other; only its toString lists the two types in reverse order.
 */
package app.json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;


public class ReversedPairAdapterFactory implements TypeAdapterFactory {
    public final Class firstType;
    public final Class secondType;
    public final TypeAdapter delegate;

    public ReversedPairAdapterFactory(Class firstType, Class secondType, TypeAdapter typeAdapter) {
        this.firstType = firstType;
        this.secondType = secondType;
        delegate = typeAdapter;
    }

    @Override
    public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
        Class<?> rawType = type.getRawType();
        // Exact identity match on either class; the order of the two types has no effect on
        // matching.
        return (rawType == firstType || rawType == secondType)
                ? (TypeAdapter<T>) delegate
                : null;
    }

    @Override
    public String toString() {
        // The second type is written first: with firstType String and secondType Integer this
        // gives "Factory[type=java.lang.Integer+java.lang.String,adapter=...]".
        return new StringBuilder("Factory[type=")
                .append(secondType.getName())
                .append("+")
                .append(firstType.getName())
                .append(",adapter=")
                .append(delegate)
                .append("]")
                .toString();
    }
}
