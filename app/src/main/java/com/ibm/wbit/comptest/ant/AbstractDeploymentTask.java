package com.ibm.wbit.comptest.ant;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;

import org.apache.tools.ant.BuildException;
import org.apache.tools.ant.Task;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.core.runtime.jobs.MultiRule;
import org.eclipse.jst.j2ee.project.JavaEEProjectUtilities;
import org.eclipse.wst.server.core.IModule;
import org.eclipse.wst.server.core.IServer;
import org.eclipse.wst.server.core.ServerUtil;

public abstract class AbstractDeploymentTask extends Task {
    
    public static final String copyright =
        "Licensed Material - Property of IBM " +
        " 5724-I66 (C) Copyright IBM Corporation 2008, 2013 - All Rights Reserved." +
        " Note to U.S. Government Users Restricted Rights - Use, duplication or disclosure " +
        "restricted by GSA ADP Schedule Contract with IBM Corp.".intern();
    
    protected static final String EAR_SUFFIX = "App";
    
    /**
     * Mutable holder that lets the listener inside the anonymous job hand the publish status back
     * to publish(); a captured local variable would have to be final and could not be assigned.
     */
    class DeployStatus {
        IStatus status;
    }
    
    /**
     * Matches only modules added directly to the server, compared with equals.
     */
    protected boolean isDeployed(IServer server, IModule module) {
        for (IModule mod : server.getModules())
            if (module.equals(mod)) 
                return true;
        return false;
    }

    
    /**
     * Returns the module to deploy: the module of the <projectName>App project if it exists,
     * otherwise the module of projectName itself when it is an EAR project.
     * @param projectName the project to deploy
     * @return the deployable module
     */
    protected IModule getDeployableModule(String projectName) {
        // getProject always returns a handle, even for a project that does not exist, so existence
        // is tested next. For example, "Orders" is first looked up as "OrdersApp".
        IProject appProject=ResourcesPlugin.getWorkspace().getRoot().getProject(projectName + EAR_SUFFIX);
        
        if (appProject.exists())
            return ServerUtil.getModule(appProject);
        
        //check and see if projectName is a ear project, then use it
        if (isEAR(projectName)) {
            return ServerUtil.getModule(ResourcesPlugin.getWorkspace().getRoot().getProject(projectName));
        }
        
        // Reached when neither the App project nor an EAR named projectName exists; the message
        // names the App project.
        throw new BuildException(appProject.getName()+" does not exist");
    }
    
    /**
     * Returns an array of modules to deploy.
     * @param projectNames the projects to deploy
     * @return the deployable modules, in the order of projectNames
     */
    protected IModule[]  getDeployableModules(String[] projectNames) {
        // A single missing project aborts the whole call with the BuildException from
        // getDeployableModule.
        IModule[] modules = new IModule[projectNames.length];
        
        for (int i=0; i< projectNames.length;i++) 
            modules[i] = getDeployableModule(projectNames[i]);
        
        return modules;
    }
    
    /**
     * Return true if the given projectname is a module
     * @param projectName
     * @return
     */
    protected boolean isModule(String projectName) {
        IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(projectName);
        try {
            // hasNature throws for a missing or closed project, which is reported here as "not a
            // module".
            if (project!=null && project.hasNature("com.ibm.wbit.project.generalmodulenature"))
                    return true;
        } catch (CoreException e) {
            //catching exception means it doesn't exist
        }
        
        return false;
    }
    
    /**
     * Return true if the given projectname is a test
     * @param projectName
     * @return
     */
    protected boolean isTest(String projectName) {
        IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(projectName);
        try {
            // As in isModule, a missing or closed project counts as "not a test".
            if (project!=null && project.hasNature("com.ibm.wbit.comptest.ct.core.ctprojectnature"))
                    return true;
        } catch (CoreException e) {
            //catching exception means it doesn't exist
        }
        
        return false;
    }
    
    /**
     * Return true if the given projectname is an EAR project
     * @param projectName
     * @return
     */
    protected boolean isEAR(String projectName) {
        IProject project = ResourcesPlugin.getWorkspace().getRoot().getProject(projectName);
        if (project!=null && JavaEEProjectUtilities.isEARProject(project))
            return true;

        return false;
    }
    
    /**
     * An empty or null array returns OK without scheduling a job. Each module is wrapped in its
     * own one-element path, because server.publish takes a list of module paths.
     */
    protected IStatus publish(final IServer server, IModule[] modules) {
        if (modules==null||modules.length <= 0)
            return Status.OK_STATUS;
    
        final ArrayList<IModule[]> unpublishedModuleList = new ArrayList<IModule[]>(modules.length);
        for (final IModule module : modules) {
            unpublishedModuleList.add(new IModule[] { module });
        }
    
        final DeployStatus ds = new DeployStatus();
        final CountDownLatch publishDone = new CountDownLatch(1);
        
        Job job = new Job("Ant Server Deployment Job") {
            @Override
            protected IStatus run(IProgressMonitor monitor) {
                // If the server is not started, nothing is published and the job returns OK, so
                // the caller sees success.
                if (server.getServerState() == IServer.STATE_STARTED) {
                    server.publish(IServer.PUBLISH_INCREMENTAL, unpublishedModuleList, null, new IServer.IOperationListener() {
                        public void done(IStatus status) {
                            ds.status = status;
                            publishDone.countDown();
                        }
                    });
                } else {
                    publishDone.countDown();
                }
                return Status.OK_STATUS;
            }
        };
        
        // The rule covers both the workspace root and the server, so other jobs that lock either
        // one are kept out while publishing.
        job.setRule(MultiRule.combine(ResourcesPlugin.getWorkspace().getRoot(), server));
    
        job.schedule();
        try {
            // Blocks the Ant thread until run() returns.
            job.join();
            // The publish runs in its own job once this job has released its rule, so the
            // listener is awaited here rather than inside run().
            if (job.getResult() != null && job.getResult().isOK())
                publishDone.await();
        } catch (InterruptedException e) {
            return new Status(IStatus.ERROR, "com.ibm.wbit.comptest.ant", e.getMessage(), e);
        }
    
        // Prefers the status passed to the listener. If done() was not called because nothing
        // was published, the job's own result is returned instead.
        return (ds.status != null? ds.status : job.getResult());
    }

}
