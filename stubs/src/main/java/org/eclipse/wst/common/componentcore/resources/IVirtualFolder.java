/* Stand-in for a folder of an IDE virtual component. */
package org.eclipse.wst.common.componentcore.resources;

import org.eclipse.core.resources.IContainer;

public interface IVirtualFolder {
    IVirtualFile getFile(String path);

    /** The workspace folder (or project) the virtual folder stands on. */
    IContainer getUnderlyingFolder();
}
