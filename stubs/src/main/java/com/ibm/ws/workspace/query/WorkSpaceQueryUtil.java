/*
 * Stand-in for the application server's configuration workspace queries: the nodes of a cell and
 * the servers of a cell or node, read from the contexts of the workspace.
 */
package com.ibm.ws.workspace.query;

import com.ibm.ws.sm.workspace.RepositoryContext;
import com.ibm.ws.sm.workspace.RepositoryContextType;
import com.ibm.ws.sm.workspace.WorkSpaceException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class WorkSpaceQueryUtil {

    public Collection getNodeNames(RepositoryContext cell) throws WorkSpaceException {
        Collection names = new ArrayList();
        for (Iterator it = cell.findContext(new RepositoryContextType("nodes")).iterator(); it.hasNext();) {
            names.add(((RepositoryContext) it.next()).getName());
        }
        return names;
    }

    /** The server contexts under the cell's nodes or the node; the stand-in has one server type, so the type asked for is not checked. */
    public Collection getServerContexts(RepositoryContext context, String serverType) throws WorkSpaceException {
        Collection servers = new ArrayList(context.findContext(new RepositoryContextType("servers")));
        for (Iterator it = context.findContext(new RepositoryContextType("nodes")).iterator(); it.hasNext();) {
            servers.addAll(((RepositoryContext) it.next()).findContext(new RepositoryContextType("servers")));
        }
        return servers;
    }

    /** A cell with at most one node runs stand-alone. */
    public boolean isStandAloneCell(RepositoryContext cell) throws WorkSpaceException {
        return getNodeNames(cell).size() <= 1;
    }
}
