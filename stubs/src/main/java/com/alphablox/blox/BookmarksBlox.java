/* Stand-in for the OLAP engine's bookmarks component: creates and finds bookmarks of a page's blox. */
package com.alphablox.blox;

import com.alphablox.blox.repository.Bookmark;
import com.alphablox.internal.common.peer.BookmarkImpl;

public class BookmarksBlox extends Blox {
    public Bookmark createBookmark(PresentBlox blox, String name, String visibility) {
        return new BookmarkImpl(blox.getApplicationName(), blox.getBloxName(), name, visibility);
    }

    public Bookmark getBookmark(String name, String applicationName, String userName, String bloxName, String visibility) {
        return Bookmark.find(applicationName, bloxName, name, visibility);
    }
}
