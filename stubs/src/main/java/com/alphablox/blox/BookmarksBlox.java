/* Stand-in for the OLAP engine's bookmarks component: creates and finds bookmarks of a page's blox. */
package com.alphablox.blox;

import com.alphablox.blox.repository.Bookmark;
import com.alphablox.blox.repository.BookmarkDescriptor;
import com.alphablox.internal.common.peer.BookmarkImpl;

public class BookmarksBlox extends Blox {
    public Bookmark createBookmark(PresentBlox blox, String name, String visibility) {
        return new BookmarkImpl(blox.getApplicationName(), blox.getBloxName(), name, visibility);
    }

    public Bookmark getBookmark(String name, String applicationName, String userName, String bloxName, String visibility) {
        return Bookmark.find(applicationName, bloxName, name, visibility);
    }

    /** The bookmark of that name and visibility saved for the presentation blox. */
    public Bookmark getBookmark(PresentBlox blox, String name, String visibility) {
        return Bookmark.find(blox.getApplicationName(), blox.getBloxName(), name, visibility);
    }

    public boolean bookmarkExists(PresentBlox blox, String name, String visibility) {
        return getBookmark(blox, name, visibility) != null;
    }

    public boolean bookmarkExists(String name, String applicationName, String userName, String bloxName, String visibility) {
        return getBookmark(name, applicationName, userName, bloxName, visibility) != null;
    }

    /** Saves a copy of the bookmark under the descriptor's blox, name and visibility. */
    public void modifyBookmark(Bookmark bookmark, BookmarkDescriptor descriptor) {
        bookmark.copyAs(descriptor).save();
    }
}
