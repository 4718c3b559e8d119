/*
 * Stand-in for the OLAP engine's bookmark: a blox's saved state as properties by blox type, kept in
 * the engine's bookmark repository (in memory) under application, blox, name and visibility.
 */
package com.alphablox.blox.repository;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Bookmark {
    private static final Map<String, Bookmark> REPOSITORY = new HashMap<String, Bookmark>();

    private final String key;
    private final List<BookmarkProperties> properties = new ArrayList<BookmarkProperties>();
    private SerializedMDBQuery serializedQuery;

    protected Bookmark(String applicationName, String bloxName, String name, String visibility) {
        key = applicationName + "/" + bloxName + "/" + name + "/" + visibility;
    }

    public static Bookmark find(String applicationName, String bloxName, String name, String visibility) {
        synchronized (REPOSITORY) {
            return REPOSITORY.get(applicationName + "/" + bloxName + "/" + name + "/" + visibility);
        }
    }

    public BookmarkProperties[] getBookmarkProperties() {
        return properties.toArray(new BookmarkProperties[0]);
    }

    public BookmarkProperties getBookmarkPropertiesByType(String type) {
        for (BookmarkProperties p : properties) {
            if (p.getType().equals(type)) {
                return p;
            }
        }
        return null;
    }

    public BookmarkProperties createBookmarkProperties(String type) {
        BookmarkProperties p = new BookmarkProperties(type);
        properties.add(p);
        return p;
    }

    public SerializedMDBQuery getSerializedQuery() {
        return serializedQuery;
    }

    void setSerializedQuery(SerializedMDBQuery serializedQuery) {
        this.serializedQuery = serializedQuery;
    }

    /** A copy of this bookmark (its properties and query), in the same application, under the descriptor's blox, name and visibility. */
    public Bookmark copyAs(BookmarkDescriptor descriptor) {
        Bookmark copy = new Bookmark(key.substring(0, key.indexOf('/')), descriptor.getBloxName(),
                descriptor.getName(), descriptor.getVisibility());
        for (BookmarkProperties p : properties) {
            copy.createBookmarkProperties(p.getType()).getProperties().putAll(p.getProperties());
        }
        copy.serializedQuery = serializedQuery;
        return copy;
    }

    public void save() {
        synchronized (REPOSITORY) {
            REPOSITORY.put(key, this);
        }
    }

    public void delete() {
        synchronized (REPOSITORY) {
            REPOSITORY.remove(key);
        }
    }
}
