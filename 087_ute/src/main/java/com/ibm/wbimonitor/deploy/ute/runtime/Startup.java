/*
 * When started, looks for a listed runtime directory that still exists. If one is found, a
 * background system job creates a runtime from it and then creates the monitor server. Otherwise
 * the server is created at once. The job makes up to five tries and creates the server whether or
 * not any try succeeded.
 */
package com.ibm.wbimonitor.deploy.ute.runtime;

import com.ibm.wbimonitor.deploy.ute.ServerUtils;

import java.util.Set;

import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.wst.server.core.internal.IStartup;

public class Startup implements IStartup {
	static public final String COPYRIGHT = "Copyright IBM Corporation 2007, 2011.";
	
	public void startup() {
		final IPath path = pathToTry();
		if (path != null) {
			Job createRuntimeJob = new Job("Create WAS WTE") {
	
				@Override
				public IStatus run(IProgressMonitor monitor) {
					for (int i=0; i<5; i++) {
						try {
							IStatus status = ServerUtils.createWAS7Runtime(path, new NullProgressMonitor());
							// Any severity other than ERROR ends the retries. An error is printed
							// and followed by a five-second pause, even after the fifth try.
							if (!status.matches(IStatus.ERROR)) {
								break;
							}
							System.err.println(status);
						} catch (Exception e) {
							e.printStackTrace();
						}
						try {
							Thread.sleep(5000);
						} catch (InterruptedException e) {
						}
					}
					
					doTheRest();
					return Status.OK_STATUS;
				}
			};
			createRuntimeJob.setSystem(true);
			createRuntimeJob.schedule();
		
		} else {
			// no path to try, so do the rest of the stuff immediately.
			doTheRest();
		}
	}
	
	void doTheRest() {
		ServerUtils.createWBIMonitorServer();
	}


	/**
	 * The directories come from a HashSet, so the one returned depends on iteration order; null
	 * means none is listed or none exists.
	 */
	private static IPath pathToTry() {
		Set<String> runtimes = InstalledUtil.getAllMON75RuntimeDirectories();
		if (runtimes.size() == 0) {
			return null;
		}
		// iterate over possible runtimes - 
		// return the first one whose file really exist.
		for (String runtime : runtimes){
			IPath path = new Path(runtime);
			if (path.toFile().exists()) {
				return path;
			}
		}
		return null; // could not find an existing runtime.
	}
}
