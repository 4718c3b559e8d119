/*
 * On startup, searches from the install location upward for a sibling WTE runtime directory. If
 * one is found, a background job registers it as a WAS 7 runtime and then creates the monitor
 * server. Otherwise the server is created directly, so doTheRest runs on both branches.
 */
package com.ibm.wbimonitor.deploy.ute.runtime;

import com.ibm.wbimonitor.deploy.ute.ServerUtils;

import java.io.File;
import java.net.URL;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.osgi.service.datalocation.Location;
import org.eclipse.wst.server.core.internal.IStartup;

/**
 * This check the install location and if install tester's copy of WTE is available
 * in an NON-running location, it is instantiated
*/
public class Startup implements IStartup {
    public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2009.";
    
    public void startup() {
        // Runtime creation runs in a background system job
        final IPath path = pathToTry();
        if (path != null) {
            final Job createRuntimeJob = new Job("Create WAS WTE") {
                public IStatus run(IProgressMonitor monitor) {
                    // Retry the runtime creation up to five times while it reports an error
                    for (int i = 0; i < 5; i++) {
                        try {
                            IStatus status = ServerUtils.createWAS7Runtime(path, new NullProgressMonitor());
                            if (status.matches(IStatus.ERROR)) {
                                System.err.println(status);
                            } else {
                                break;
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        try {
                            Thread.sleep(5000);
                        } catch (InterruptedException e) {
                            // -- do nothing
                        }
                    }
                    // This runs even after five failed attempts, and the job reports OK either
                    // way.
                    doTheRest();
                    return Status.OK_STATUS;
                }
            };
	        // A system job is kept out of the usual progress UI.
	        createRuntimeJob.setSystem(true);
	        createRuntimeJob.schedule();
        } else {
            doTheRest();
        }
    }
    
    void doTheRest() {
        ServerUtils.createWBIMonitorServer();
    }

    private static IPath pathToTry() {
        final Location location = Platform.getInstallLocation();
        final URL url = location.getURL();
        final String proto = url.getProtocol();
        // Only a file URL maps to a local directory; any other protocol skips runtime creation.
        if ( !"file".equals(proto) )
            return null;
        
        final File startSearchAt = new File(url.getPath());
        // If the install URL names a file rather than a directory, the search starts at its
        // parent.
        final File startLocation = (startSearchAt.isDirectory()) ? startSearchAt : startSearchAt.getParentFile();
        for (File probe = startLocation; probe != null; probe = probe.getParentFile()) {
            // The suffix is appended to the directory name itself, not added as a child. For
            // example, /opt/ide probes /opt/ide_WTE/runtimes/bi_v7, then /opt_WTE/runtimes/bi_v7,
            // and so on; the nearest match wins.
            File maybe = new File(probe + "_WTE" + File.separator + "runtimes" + File.separator + "bi_v7");
            if (maybe.exists()) {
                return new Path(maybe.getAbsolutePath());
            }
        }
        
        return null;
    }
}
