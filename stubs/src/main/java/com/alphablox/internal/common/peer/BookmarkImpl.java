/* Stand-in for the OLAP engine's bookmark implementation (the repository's bookmarks). */
package com.alphablox.internal.common.peer;

import com.alphablox.blox.repository.Bookmark;

public class BookmarkImpl extends Bookmark {
    public BookmarkImpl(String applicationName, String bloxName, String name, String visibility) {
        super(applicationName, bloxName, name, visibility);
    }
}
