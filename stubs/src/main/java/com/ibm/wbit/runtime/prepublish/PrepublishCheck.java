/* Stand-in for the vendor IDE's pre-publish check of a project (the checks come from IDE plug-ins not present here: none run). */
package com.ibm.wbit.runtime.prepublish;

import com.ibm.wtp.server.core.IServerState;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;

public final class PrepublishCheck {

    private PrepublishCheck() {
    }

    public static void execute(IProject project, IServerState server, IProgressMonitor monitor) throws CoreException {
    }
}
