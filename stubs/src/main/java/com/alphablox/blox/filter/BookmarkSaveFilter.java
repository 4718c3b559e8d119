/* Stand-in for the OLAP reporting engine's hook called when a bookmark is saved. */
package com.alphablox.blox.filter;

public interface BookmarkSaveFilter {

    void bookmarkSave(BookmarkSaveEvent event) throws Exception;
}
