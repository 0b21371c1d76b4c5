/*
 * Tests ObjectPool's entries and its cache. An entry returns the content it was built with. The
 * cache is empty until an entry is released and then hands back that same entry. An entry built
 * with null content throws on requireContent.
 */
package app.pool;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import org.junit.Test;

import java.util.Arrays;

import core.Content;
import model.Config;

public class ObjectPoolTest {

    @Test
    public void entriesKeepWhatTheyAreMadeWithAndThePoolRecyclesThem() {
        ObjectPool pool = new ObjectPool(new Config(Arrays.asList("a", "b")));
        Content content = new Content();
        // PoolEntry is an inner class, so it is created through a pool instance.
        ObjectPool.PoolEntry entry = pool.new PoolEntry("key", "label", content, 0);
        assertSame(content, entry.requireContent());
        // acquire on an empty cache returns null rather than making a new entry.
        assertNull(pool.cache.acquire());
        pool.cache.release(entry);
        assertSame(entry, pool.cache.acquire());
        try {
            pool.new PoolEntry("key", "label", null, 0).requireContent();
            throw new AssertionError("expected a missing content to throw");
        } catch (NullPointerException expected) {
        }
    }
}
