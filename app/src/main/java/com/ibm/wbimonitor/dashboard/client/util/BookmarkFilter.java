/*
 * Snapshots the query a presentation view currently shows into each saved bookmark. On save, the
 * view's data component generates its query, which is written with a textual-query flag into the
 * bookmark's "data" properties; loading leaves the bookmark unchanged.
 */
package com.ibm.wbimonitor.dashboard.client.util;

import com.alphablox.blox.DataBlox;
import com.alphablox.blox.PresentBlox;
import com.alphablox.blox.filter.BookmarkLoadEvent;
import com.alphablox.blox.filter.BookmarkLoadFilter;
import com.alphablox.blox.filter.BookmarkSaveEvent;
import com.alphablox.blox.filter.BookmarkSaveFilter;
import com.alphablox.blox.repository.BookmarkProperties;
import com.ibm.websphere.logging.WsLevel;

import java.util.logging.Logger;

public class BookmarkFilter
        implements BookmarkLoadFilter, BookmarkSaveFilter
{

    private static Logger logger = Logger.getLogger(BookmarkFilter.class.getName());
    public static final String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM Corp. 2005, 2006. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

    public void bookmarkSave(BookmarkSaveEvent bookmarksaveevent)
            throws Exception
    {
        // The isLoggable guard means no trace call is made unless FINER tracing is on.
        if(logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, getClass().getName(), "bookmarkSave", "Method Started");
        Boolean textualQueryEnabled = new Boolean(true);
        // Assumes the saving blox is a PresentBlox; any other blox type fails this cast with
        // ClassCastException.
        PresentBlox presentationBloxInstance = (PresentBlox)bookmarksaveevent.getBlox();
        DataBlox db = presentationBloxInstance.getDataBlox();
        BookmarkProperties bkp = bookmarksaveevent.getBookmark().getBookmarkPropertiesByType("data");
        // The query is generated at save time, so the bookmark holds the current query text.
        String bookmarkQuery = db.generateQuery();
        bkp.setProperty("query", bookmarkQuery);
        // The flag is always true.
        bkp.setProperty("textualQueryEnabled", textualQueryEnabled.booleanValue());
        if(logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER, getClass().getName(), "bookmarkSave", "Method Ended");
    }

    /**
     * Deliberately empty, so loaded bookmarks get no extra processing here.
     */
    public void bookmarkLoad(BookmarkLoadEvent bookmarkLoadEvent)
            throws Exception
    {
    }
}
