/* Stand-in for the application server's application configuration utilities. */
package com.ibm.ws.management.application;

import com.ibm.ws.sm.workspace.RepositoryContext;
import com.ibm.ws.sm.workspace.WorkSpace;

import java.util.Hashtable;

public class AppUtils {

    /** The context of the installed application "cells/<cell>/applications/<name>.ear" in the workspace's first cell. */
    public static RepositoryContext findAppContextFromConfig(String appName, WorkSpace workSpace, Hashtable properties) throws Exception {
        RepositoryContext root = workSpace.getRootContext();
        java.util.Iterator cells = root.findContext(new com.ibm.ws.sm.workspace.RepositoryContextType("cells")).iterator();
        if (!cells.hasNext()) {
            return null;
        }
        return ((RepositoryContext) cells.next()).findContext("applications/" + appName + ".ear");
    }
}
