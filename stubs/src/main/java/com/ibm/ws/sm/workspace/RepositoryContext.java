/* Stand-in for one scope (cell, node, server) of the application server's configuration repository. */
package com.ibm.ws.sm.workspace;

import java.io.InputStream;
import java.util.Collection;
import java.util.List;

import org.eclipse.emf.ecore.resource.ResourceSet;

public interface RepositoryContext {

    /** Context URI, e.g. "cells/c1/nodes/n1/servers/s1". */
    String getURI();

    /** The set that loads and saves this context's configuration documents. */
    ResourceSet getResourceSet();

    boolean isAvailable(String fileName);

    boolean isExtracted(String fileName);

    /** Copies the document from the repository into the workspace. */
    void extract(String fileName, boolean overwrite) throws WorkSpaceException;

    RepositoryContextType getType();

    /** The child context of the given kind and name, e.g. (cells, "c1") under the root. */
    RepositoryContext getChild(RepositoryContextType type, String name) throws WorkSpaceException;

    /** Opens a configuration document of this context. */
    InputStream getInputStream(String fileName) throws WorkSpaceException;

    /** The last segment of the context URI, e.g. "s1". */
    String getName();

    /** The context above this one, or null at the root. */
    RepositoryContext getParent();

    /** The same as getParent. */
    RepositoryContext getParentContext();

    /** The context at the given URI below this one, e.g. "nodes/n1". */
    RepositoryContext findContext(String relativeUri) throws WorkSpaceException;

    /** The child contexts of the given kind. */
    Collection findContext(RepositoryContextType type) throws WorkSpaceException;

    /** The documents of this context changed in the workspace and not yet saved (WorkSpaceFile). */
    List getModifiedList(boolean recursive) throws WorkSpaceException;
}
