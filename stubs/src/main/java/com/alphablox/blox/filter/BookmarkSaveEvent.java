/* Stand-in for the OLAP reporting engine's event of a blox's state being saved to a bookmark. */
package com.alphablox.blox.filter;

import com.alphablox.blox.Blox;
import com.alphablox.blox.repository.Bookmark;

public class BookmarkSaveEvent {

    private final Blox blox;
    private final Bookmark bookmark;

    public BookmarkSaveEvent(Blox blox, Bookmark bookmark) {
        this.blox = blox;
        this.bookmark = bookmark;
    }

    public Blox getBlox() {
        return blox;
    }

    public Bookmark getBookmark() {
        return bookmark;
    }
}
