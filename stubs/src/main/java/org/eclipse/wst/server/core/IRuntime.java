/* Stand-in for the IDE server framework's server runtime: an installation of a server product. */
package org.eclipse.wst.server.core;

import org.eclipse.core.runtime.IAdaptable;
import org.eclipse.core.runtime.IPath;

public interface IRuntime extends IAdaptable {

    String getId();

    IRuntimeType getRuntimeType();

    IPath getLocation();

    /** A stub runtime only stands for an installation that is not present. */
    boolean isStub();
    String getName();
}
