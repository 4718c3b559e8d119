/*
 * Stand-in for the OLAP reporting engine's filter of a data blox's sort events.
 */
package com.alphablox.blox.filter;

public interface DataSortFilter {

    void dataSort(DataSortEvent event) throws Exception;
}
