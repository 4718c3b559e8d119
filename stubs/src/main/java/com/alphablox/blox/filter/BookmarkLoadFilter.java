/* Stand-in for the OLAP reporting engine's hook called when a bookmark is loaded. */
package com.alphablox.blox.filter;

public interface BookmarkLoadFilter {

    void bookmarkLoad(BookmarkLoadEvent event) throws Exception;
}
