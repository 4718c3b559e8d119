/* Stand-in for the process server's deployment environment framework: the manager of one kind of element, which finds and makes them by id. */
package com.ibm.wbiserver.nd.topology;

public interface WBIBaseElementMgr {

    /** A new element made from the element or id given. */
    Object clone(Object base);

    /** The element of that id. */
    Object getBaseObjFrom(String id);
}
