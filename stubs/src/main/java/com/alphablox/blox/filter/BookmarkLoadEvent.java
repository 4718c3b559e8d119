/* Stand-in for the OLAP reporting engine's event of a bookmark being loaded into a blox. */
package com.alphablox.blox.filter;

public class BookmarkLoadEvent {
}
