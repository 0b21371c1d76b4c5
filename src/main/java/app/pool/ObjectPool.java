/*
 * Holds a config, a TransformState, and a pool of PoolEntry objects whose capacity matches the
 * config's item count.
 */
package app.pool;

import androidx.core.util.Pools.SimplePool;

import core.Content;

import util.pool.TransformState;

import kotlin.jvm.internal.Intrinsics;

import model.Config;

public class ObjectPool {
	public final Config config;
	public final SimplePool<PoolEntry> cache;
	public final TransformState pool;

	public ObjectPool(Config config) {
		this.config = config;
		pool = new TransformState();
		// SimplePool rejects a size of zero or less, so an empty item list still gets a one-slot
		// pool.
		int cacheSize = Math.max(1, config.items.size());
		cache = new SimplePool<>(cacheSize);
	}
	
	/**
	 * PoolEntry is an inner class, so it can only be created through an ObjectPool instance.
	 */
	public final class PoolEntry {
		public String key = null;
		public String label = null;
		public Content content = null;
		
		public PoolEntry(String key, String label, Content content, int mask) {
			this.key = key;
			this.label = label;
			this.content = content;
		}
		/**
		 * Throws NullPointerException when content has not been set.
		 */
		public final Content requireContent() {
			Content content = this.content;
			if (content == null) {
				Intrinsics.throwNpe();
				throw null;
			}
			return content;
		}
	}
}
