/* Stand-in for the IDE server framework's editable copy of a server runtime. */
package org.eclipse.wst.server.core;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;

public interface IRuntimeWorkingCopy extends IRuntime {

    void setName(String name);

    void setLocation(IPath location);

    IStatus validate(IProgressMonitor monitor);

    IRuntime save(boolean force, IProgressMonitor monitor) throws CoreException;
    void setReadOnly(boolean readOnly);
    void setStub(boolean stub);
}
