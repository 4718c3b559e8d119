package com.ibm.wbimonitor.was.descriptors.util;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * A set of objects that can be identified by a key. This class extends {@link LinkedHashSet} to include all "normal"
 * Set behavior. It adds the following functionality:
 * 
 * <ol>
 * <li>Supports generation and tracking of an "id -> object reference" {@link Map} so that users can convert between id
 * & object references.</li>
 * </ol>
 */
public class IdSet<K, V> extends LinkedHashSet<V> {
	public static final String COPYRIGHT = "Copyright Example Corp 2009.";

	private static final long serialVersionUID = -2876824950342601539L;
	protected final KeyGenerator<? extends K, ? super V> keyGenerator;
	/**
	 * Transient, so a deserialized set starts with no key map; the next asMap() call rebuilds it
	 * from the elements the set holds at that time.
	 */
	protected transient IdSetMap asMap = null;

	/**
	 * Creates a basic id set using the specified key generator. This id set will not actively manage an internal key
	 * map.
	 * 
	 * @param keyGenerator
	 */
	public IdSet(KeyGenerator<? extends K, ? super V> keyGenerator) {
		super();
		this.keyGenerator = keyGenerator;
	}

	/**
	 * Creates a basic id set using the specified key generator. This id set will not actively manage an internal key
	 * map.
	 * 
	 * @param c
	 * @param keyGenerator
	 */
	public IdSet(Collection<? extends V> c, KeyGenerator<? extends K, ? super V> keyGenerator) {
		super(c);
		this.keyGenerator = keyGenerator;
	}

	/**
	 * Creates a basic id set using the specified key generator. This id set will not actively manage an internal key
	 * map.
	 * 
	 * @param initialCapacity
	 * @param keyGenerator
	 */
	public IdSet(int initialCapacity, KeyGenerator<? extends K, ? super V> keyGenerator) {
		super(initialCapacity);
		this.keyGenerator = keyGenerator;
	}

	/**
	 * Creates a basic id set using the specified key generator. This id set will not actively manage an internal key
	 * map.
	 * 
	 * @param initialCapacity
	 * @param loadFactor
	 * @param keyGenerator
	 */
	public IdSet(int initialCapacity, float loadFactor, KeyGenerator<? extends K, ? super V> keyGenerator) {
		super(initialCapacity, loadFactor);
		this.keyGenerator = keyGenerator;
	}

	/**
	 * Creates and initializes a basic id set using the specified key generator. This id set will not actively manage an
	 * internal key map.
	 * 
	 * @param keyGenerator
	 * @param objects
	 */
	public IdSet(KeyGenerator<? extends K, ? super V> keyGenerator, V... objects) {
		// While the constructor runs, asMap is still null, so these adds only fill the set.
		this.keyGenerator = keyGenerator;
		for (V o : objects) {
			this.add(o);
		}
	}

	@Override
	public boolean add(V propDesc) {
		// if tracking by id
		if (this.asMap != null) {
			// add using the id as a key
			this.asMap.add(propDesc);
		}

		return super.add(propDesc);
	}

	@Override
	public boolean addAll(
			Collection<? extends V> propDescs) {
		// if tracking by id
		if (this.asMap != null) {
			// add to the map first
			for (V propDesc : propDescs) {
				this.asMap.add(propDesc);
			}
		}

		return super.addAll(propDescs);
	}

	@Override
	public void clear() {
		if (this.asMap != null) {
			// clear the map first
			this.asMap.clear();
		}

		super.clear();
	}

	@Override
	public Iterator<V> iterator() {
		final Iterator<V> delegate = super.iterator();

		return new Iterator<V>() {
			private V current = null;

			public boolean hasNext() {
				return delegate.hasNext();
			}

			public V next() {
				// Remembers the returned element so remove() can find its key.
				return this.current = delegate.next();
			}

			public void remove() {
				// Allows one remove per next(). A null element cannot be removed this way, because
				// a null current reads as "next not called".
				if (this.current == null) {
					throw new IllegalStateException();
				}

				// update id map if tracking
				if (asMap != null) {
					asMap.untrack(this.current);
				}

				delegate.remove();
				this.current = null;
			}
		};
	}

	@SuppressWarnings("unchecked")
	@Override
	public boolean remove(Object o) {
		boolean b = super.remove(o);

		// The map is touched only after a real removal, so the key generator sees only objects
		// that matched an element.
		if (this.asMap != null && b) {
			this.asMap.untrack((V) o);
		}

		return b;
	}

	@Override
	public boolean removeAll(Collection<?> c) {
		boolean changed = false;

		for (Object o : c) {
			// Each element goes through this.remove, so the key map stays in step.
			changed |= this.remove(o);
		}

		return changed;
	}

	@Override
	public boolean retainAll(Collection<?> c) {
		boolean changed = false;

		// Uses this class's iterator so that each removal also reaches the key-map handling.
		for (Iterator<V> i = this.iterator(); i.hasNext();) {
			if (!c.contains(i.next())) {
				i.remove();
				changed = true;
			}
		}

		return changed;
	}

	/**
	 * Enables tracking of objects and their ids by an underlying {@link Map}. Users will be able to do id to object
	 * lookups using the {@link Map#get(Object)} method.
	 * 
	 * @return map view of the objects in this id set using their ids as keys
	 */
	public Map<K, V> asMap() {
		// The map is created lazily and reused. Until then, the key generator is never called.
		if (this.asMap == null) {
			this.asMap = new IdSetMap();
		}

		return this.asMap;
	}

	// ////////////////
	// Inner classes
	// ////////////////

	/**
	 * Provides access to an object's id.
	 * 
	 * @param <K> type of the id
	 */
	public static interface HasKey<K> {
		public static final String COPYRIGHT = "Copyright Example Corp 2009.";

		/**
		 * Gets the id for this instance.
		 * 
		 * @return the id
		 */
		public K getKey();
	}

	/**
	 * An {@link IdSet}'s key generator.
	 * 
	 * @param <K> the id/key type
	 */
	public static interface KeyGenerator<K, V> {
		public static final String COPYRIGHT = "Copyright Example Corp 2009.";

		/**
		 * Gets the key for the specified object.
		 * 
		 * @param o the object
		 * @return the key for the object
		 */
		public K getKey(V o);
	}

	/**
	 * This {@link Map} implementation provides an id -> object view of the {@link IdSet}. Users will be able to
	 * perform id to object lookups using the {@link Map#get(Object)} method.
	 */
	private class IdSetMap extends HashMap<K, V> {
		public static final String COPYRIGHT = "Copyright Example Corp 2009.";

		private static final long serialVersionUID = -1501916583705272350L;

		/**
		 * Indexes the elements already in the set, because tracking only starts when asMap() is
		 * first called; later changes are mirrored by the overrides in IdSet.
		 */
		public IdSetMap() {
			super();

			// index the elements already in the set by their keys
			for (V o : IdSet.this) {
				this.add(o);
			}
		}

		private V add(V o) {
			// Goes to HashMap.put directly because this class's put always throws. If two elements
			// produce the same key, the later one replaces the earlier in the map, but both stay
			// in the set.
			return super.put(keyGenerator.getKey(o), o);
		}

		private void untrack(V o) {
			// Drops the key only if it maps to this element, and leaves the set untouched.
			K key = keyGenerator.getKey(o);
			V v = super.get(key);
			if (Objects.equals(v, o)) {
				super.remove(key);
			}
		}

		@Override
		public Set<Entry<K, V>> entrySet() {
			final Set<Entry<K, V>> entries = super.entrySet();

			return new Set<Entry<K, V>>() {
				// The key view is read/remove only, because a key alone cannot supply its object.
				public boolean add(Entry<K, V> key) {
					throw new UnsupportedOperationException();
				}

				public boolean addAll(
						Collection<? extends Entry<K, V>> keys) {
					throw new UnsupportedOperationException();
				}

				public void clear() {
					IdSetMap.this.clear();
				}

				public boolean contains(Object o) {
					return entries.contains(o);
				}

				public boolean containsAll(Collection<?> c) {
					return entries.containsAll(c);
				}

				public boolean isEmpty() {
					return entries.isEmpty();
				}

				public Iterator<Entry<K, V>> iterator() {
					final Iterator<Entry<K, V>> delegate = entries.iterator();

					return new Iterator<Entry<K, V>>() {
						private Entry<K, V> current = null;

						public boolean hasNext() {
							return delegate.hasNext();
						}

						public Entry<K, V> next() {
							return this.current = delegate.next();
						}

						public void remove() {
							if (this.current == null) {
								throw new IllegalStateException();
							}

							// remove value from delegate set
							IdSet.super.remove(this.current.getValue());
							delegate.remove();
							this.current = null;
						}
					};
				}

				public boolean remove(Object o) {
					boolean b = entries.remove(o);

					if (b) {
						IdSet.super.remove(((Entry<?, ?>) o).getValue());
					}

					return b;
				}

				public boolean removeAll(Collection<?> c) {
					boolean changed = false;

					for (Object o : c) {
						changed |= this.remove(o);
					}

					return changed;
				}

				public boolean retainAll(Collection<?> c) {
					boolean changed = false;

					for (Iterator<Entry<K, V>> i = this.iterator(); i.hasNext();) {
						if (!c.contains(i.next())) {
							i.remove();
							changed = true;
						}
					}

					return changed;
				}

				public int size() {
					return entries.size();
				}

				public Object[] toArray() {
					return entries.toArray();
				}

				public <T> T[] toArray(T[] a) {
					return entries.toArray(a);
				}
			};
		}

		@Override
		public Set<K> keySet() {
			final Set<K> keys = super.keySet();

			return new Set<K>() {
				public boolean add(K key) {
					throw new UnsupportedOperationException();
				}

				public boolean addAll(
						Collection<? extends K> keys) {
					throw new UnsupportedOperationException();
				}

				public void clear() {
					IdSetMap.this.clear();
				}

				public boolean contains(Object o) {
					return keys.contains(o);
				}

				public boolean containsAll(Collection<?> c) {
					return keys.containsAll(c);
				}

				public boolean isEmpty() {
					return keys.isEmpty();
				}

				public Iterator<K> iterator() {
					final Iterator<K> delegate = keys.iterator();

					return new Iterator<K>() {
						private K current = null;

						public boolean hasNext() {
							return delegate.hasNext();
						}

						public K next() {
							return this.current = delegate.next();
						}

						public void remove() {
							if (this.current == null) {
								throw new IllegalStateException();
							}

							// remove value from delegate set
							IdSet.super.remove(IdSetMap.this.get(this.current));
							delegate.remove();
							this.current = null;
						}
					};
				}

				public boolean remove(Object o) {
					// The value must be read before the key is removed, because get returns null
					// once the key is gone.
					Object v = IdSetMap.this.get(o);

					boolean b = keys.remove(o);

					if (b) {
						IdSet.super.remove(v);
					}

					return b;
				}

				public boolean removeAll(Collection<?> c) {
					boolean changed = false;

					for (Object o : c) {
						changed |= this.remove(o);
					}

					return changed;
				}

				public boolean retainAll(Collection<?> c) {
					boolean changed = false;

					for (Iterator<K> i = this.iterator(); i.hasNext();) {
						if (!c.contains(i.next())) {
							i.remove();
							changed = true;
						}
					}

					return changed;
				}

				public int size() {
					return keys.size();
				}

				public Object[] toArray() {
					return keys.toArray();
				}

				public <T> T[] toArray(T[] a) {
					return keys.toArray(a);
				}
			};
		}

		@Override
		public V put(K key, V value) {
			// Keys come only from the key generator. Entries are added by adding elements to the
			// set, never through the map.
			throw new UnsupportedOperationException();
		}

		@Override
		public void putAll(Map<? extends K, ? extends V> t) {
			throw new UnsupportedOperationException();
		}

		@Override
		public void clear() {
			super.clear();
			IdSet.super.clear();
		}

		@SuppressWarnings("unchecked")
		@Override
		public V remove(Object key) {
			Object o = super.remove(key);
			// A null result means the key was absent or mapped to null; in that case the set is
			// left unchanged.
			if (o != null) {
				// IdSet.super.remove goes straight to LinkedHashSet. It skips IdSet.remove, which
				// would call back into this map.
				IdSet.super.remove(o);
			}

			return (V) o;
		}

		@Override
		public IdSet<K, V> values() {
			// Returns the set itself, so changes made through values() and through the set are the
			// same changes.
			return IdSet.this;
		}
	}
}
