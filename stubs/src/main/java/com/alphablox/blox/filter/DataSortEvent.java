/*
 * Stand-in for the OLAP reporting engine's sort event of a data blox: the members sorted
 * on, each ascending or not; a filter may cancel it.
 */
package com.alphablox.blox.filter;

public class DataSortEvent {

    private final int[] memberIndexes;
    private final boolean[] ascending;
    private boolean cancelled;

    public DataSortEvent(int[] memberIndexes, boolean[] ascending) {
        this.memberIndexes = memberIndexes;
        this.ascending = ascending;
    }

    /** Whether the event removes the sort. */
    public boolean isRemoveDataSort() {
        return memberIndexes.length == 0;
    }

    public int getMemberIndex(int i) {
        return memberIndexes[i];
    }

    public boolean getAscending(int i) {
        return ascending[i];
    }

    public void cancelEvent() {
        cancelled = true;
    }
}
