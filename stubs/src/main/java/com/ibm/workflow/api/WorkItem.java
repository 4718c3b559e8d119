/* Stand-in for the workflow engine's work item: an activity of a process instance assigned to a user. */
package com.ibm.workflow.api;

public interface WorkItem {

    /** The user the item is assigned to. */
    String owner() throws FmcException;

    /** Assigns the item to another user. */
    void transfer(String userId) throws FmcException;
}
