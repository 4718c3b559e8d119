/*
 * Hooks monitor resource tasks into WebSphere application install and uninstall through the app
 * management provider interfaces. Only the two server install and uninstall methods do any work,
 * and only when monitor is enabled on this profile. Each reads the scheduler's "contenttype"
 * property to decide whether the operation is an application update. It records that flag under
 * the application name with LifecycleUtilities, and on a plain install or uninstall it puts the
 * matching monitor resource task first in the extension list.
 */
package com.ibm.wbimonitor.observationmgr.bootstrap;

import com.ibm.wbimonitor.lifecycle.spi.LifecycleUtilities;
import com.ibm.wbimonitor.util.ProfileUtil;
import com.ibm.websphere.management.application.AppManagementExtensions;
import com.ibm.websphere.management.application.InstallScheduler;
import com.ibm.websphere.management.application.Scheduler;
import com.ibm.websphere.management.application.UpdateScheduler;
import com.ibm.websphere.management.application.client.AppDeploymentException;
import com.ibm.websphere.management.application.client.AppDeploymentInfo;
import com.ibm.websphere.management.exception.AdminException;

import java.util.Hashtable;
import java.util.Vector;

public class MonitorResourceTaskProvider implements AppManagementExtensions.AppDeploymentTaskProvider,
        AppManagementExtensions.AppUpdateTaskProvider, AppManagementExtensions.AppSyncTaskProvider
{
	public static final String COPYRIGHT =
		"(C) Copyright Acme Ltd 2006.";

    public void provideClientDeploymentTasks(Vector tasks, AppDeploymentInfo appInfo, Hashtable options)
            throws AppDeploymentException
    {
    }

    public void provideClientDeploymentTasksForEdit(Vector tasks, AppDeploymentInfo appInfo, Hashtable options)
            throws AppDeploymentException
    {
    }

    public void provideServerUninstallExtensions(Vector extensionsInfo, Scheduler scheduler)
        throws AppDeploymentException {
    	
        // Returning here leaves the extension list untouched, so profiles without monitor get no
        // monitor tasks and no lifecycle flag.
        if (!ProfileUtil.isMonitorEnabled()) {
            return;
        }

        // Calling equals on the literal gives false when the property is absent, so a missing or
        // different value counts as a plain uninstall. For example, contenttype "app" sets
        // isUpdate to true: the flag is recorded as an update and no task is added.
        boolean isUpdate = "app".equals(scheduler.getProperties().get("contenttype"));
        String appName = scheduler.getAppName();
        try {
        	// Any exception from recording the flag is swallowed, so the task below is still
        	// added.
        	LifecycleUtilities.setApplicationUpdate(appName, isUpdate);
        }
        catch (Exception ex) {
        	// ignored
        }
        
        if (!isUpdate) {
            // Index 0 places the uninstall task ahead of any extensions already in the vector.
            extensionsInfo.add(0, MonitorResourceUninstallTask.class.getName());
        }

    }

    public void provideServerInstallExtensions(Vector extensionsInfo, InstallScheduler scheduler)
            throws AppDeploymentException {
    	
        if (!ProfileUtil.isMonitorEnabled()) {
            return;
        }

        boolean isUpdate = "app".equals(scheduler.getProperties().get("contenttype"));
        String appName = scheduler.getAppName();
        try {
        	LifecycleUtilities.setApplicationUpdate(appName, isUpdate);
        }
        catch (Exception ex) {
        	// ignored
        }
        
        if (!isUpdate) {
            // Same as uninstall: the install task is only added on a non-update, and it goes at
            // the front of the list.
            extensionsInfo.add(0, MonitorResourceInstallTask.class.getName());
        }
    }

    /**
     * The rest of the provider methods add nothing, so edits, failures, update tasks and sync
     * tasks get no monitor work.
     */
    public void provideServerExtensionsForEdit(Vector extensionsInfo, Scheduler scheduler)
            throws AppDeploymentException
    {
    }

    public void provideExtensionsForInstallFailure(Vector extensionsInfo, InstallScheduler scheduler)
            throws AppDeploymentException {
    }

    public void provideExtensionsForUninstallFailure(Vector extensionsInfo, InstallScheduler scheduler)
            throws AppDeploymentException {
    }

    public void getAppDeploymentTaskInfoToTaskMapping(Vector taskInfo, Hashtable taskNameToTask)
            throws AppDeploymentException
    {
    }

    public void providePreUpdateTasks(Vector tasks, UpdateScheduler scheduler) throws AdminException
    {
    }

    public void provideUpdateTasks(Vector tasks, UpdateScheduler scheduler) throws AdminException
    {
    }

    public void provideAppAddedSyncTasks(Vector vector) throws AdminException
    {
    }

    public void provideAppRemovedSyncTasks(Vector vector) throws AdminException
    {
    }

    public void provideAppModifiedSyncTasks(Vector vector) throws AdminException
    {
    }
}
