/* Stand-in for the OLAP engine's serialized form of a bookmark's query. */
package com.alphablox.blox.repository;

import com.alphablox.server.data.MDQuery;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;

public class SerializedMDBQuery {
    private final MDQuery query;
    private final Bookmark bookmark;

    public SerializedMDBQuery(MDQuery query, Bookmark bookmark) {
        this.query = query;
        this.bookmark = bookmark;
    }

    public MDQuery getQuery() {
        return query;
    }

    /** Keeps this query as the bookmark's serialized query. */
    public void save() {
        bookmark.setSerializedQuery(this);
    }

    public byte[] getSerializedQuery() throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        ObjectOutputStream out = new ObjectOutputStream(bytes);
        out.writeObject(query);
        out.close();
        return bytes.toByteArray();
    }
}
