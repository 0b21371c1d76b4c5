/*
 * Tests three Gson TypeAdapterFactory classes: one serves a single exact type, one serves a type
 * and its subtypes and checks the type of each value it reads, and one serves a primitive together
 * with its box.
 */
package app.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import org.junit.Test;

import java.io.IOException;

public class AdapterFactoriesTest {

    /** Writes any number as its text and reads text back as an Integer. */
    static final TypeAdapter<Object> AS_TEXT = new TypeAdapter<Object>() {
        // Writes "n" followed by the value, so 5L becomes "n5".
        @Override public void write(JsonWriter out, Object value) throws IOException { out.value("n" + value); }
        // Drops the leading character and parses the rest as an Integer, so "n7" reads back as 7
        // whatever type was asked for.
        @Override public Object read(JsonReader in) throws IOException { return Integer.valueOf(in.nextString().substring(1)); }
    };

    @Test
    public void factoriesServeTheirTypesAndCheckTheHierarchyOnRead() {
        Gson gson = new GsonBuilder()
                .registerTypeAdapterFactory(new SingleTypeAdapterFactory(Long.class, AS_TEXT))
                .registerTypeAdapterFactory(new TypeHierarchyAdapterFactory(Number.class, AS_TEXT))
                .create();
        assertEquals("\"n5\"", gson.toJson(5L));
        // 2.5d is a Double, a subtype of Number, so the hierarchy factory writes it as "n2.5".
        assertEquals("\"n2.5\"", gson.toJson(2.5d));
        // Asking for Number accepts the Integer the adapter returns.
        assertEquals(Integer.valueOf(7), gson.fromJson("\"n7\"", Number.class));
        try {
            // Asking for Double gets the same Integer back, which the hierarchy factory rejects
            // with a JsonSyntaxException naming the requested type.
            gson.fromJson("\"n7\"", Double.class);
            throw new AssertionError("expected the type check to fail");
        } catch (JsonSyntaxException expected) {
            assertEquals(true, expected.getMessage().contains("java.lang.Double"));
        }

        PairAdapterFactory pair = new PairAdapterFactory(int.class, Integer.class, AS_TEXT);
        // The pair factory hands back the adapter itself for the primitive int type.
        assertEquals(AS_TEXT, pair.create(gson, TypeToken.get(int.class)));
        // A single-type factory answers null for any other type, so Gson moves on to the next
        // factory.
        assertNull(new SingleTypeAdapterFactory(Long.class, AS_TEXT).create(gson, TypeToken.get(Integer.class)));
    }
}
