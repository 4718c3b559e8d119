package com.ibm.wbimonitor.admin.command.util;

import com.ibm.websphere.management.AdminService;
import com.ibm.websphere.management.AdminServiceFactory;
import com.ibm.websphere.management.application.AppNotification;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import java.util.logging.Logger;

import javax.management.MalformedObjectNameException;
import javax.management.Notification;
import javax.management.NotificationListener;
import javax.management.ObjectName;
import javax.management.QueryExp;

/**
 *  Receives notifications from the Application MBean which fire when an
 *  installation task is underway.
 */
public class AppInstallNotificationListener implements NotificationListener {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2009.";

	private static final String CLASS_NAME = AppInstallNotificationListener.class.getName();
	private static Logger logger = Logger.getLogger(CLASS_NAME, "com.ibm.wbimonitor.admin.command.nls.Messages");

	/**
	 * A mutex that is used for status updates in handleNotification()
	 */
	Lock appInstallTaskStatusLock = new ReentrantLock();

	/**
	 * A condition associated with an appInstallTaskStatusLock instance. When we receive notification
	 * from WAS admin service that the application installation task is complete the 
	 * appInstallTaskComplete.signal() will be called and waitForNotification() will 
	 * stop waiting 
	 */
	Condition appInstallTaskComplete = appInstallTaskStatusLock.newCondition();
	
	/**
	 * A variable associated with an appInstallTaskComplete instance
	 */
	private boolean isAppInstallTaskComplete = false;

	/*
	 * Outcome of the installation task and of the notification handling
	 */
	private boolean complete = false;
	private boolean failed = false;
	private boolean error = false;
	private Throwable  cause = null;

	private static AdminService adminService = null;

	@Override
	public void handleNotification(Notification notification, Object handback) {
		logger.entering(CLASS_NAME, "handleNotification", notification);

		// User data must be an AppNotification; any other type throws ClassCastException before
		// the lock is taken.
		AppNotification not = (AppNotification)notification.getUserData();
		
		if (not.taskName.equals("InstallApplication")) {
			String taskStatus = not.taskStatus;
			appInstallTaskStatusLock.lock();
			try{
				if (taskStatus.equals("Completed")) {
					logger.fine("Application installation succeeded");
					// unregister the listener with the admin service
					getAdminService().removeNotificationListener(getAppManagementMBean(), this);
					// The flag is set and the waiter signalled only after the listener is removed.
					// If removal throws, the catch below still releases the waiter with error set.
					isAppInstallTaskComplete = true;
					complete = true;
					appInstallTaskComplete.signal();
				}
				else if (taskStatus.equals("Failed")) {
					logger.severe(not.message);
					// unregister the listener with the admin service
					getAdminService().removeNotificationListener(getAppManagementMBean(), this);
					isAppInstallTaskComplete = true;
					failed = true;
					appInstallTaskComplete.signal();
				}	
				else {
					// Any status other than Completed or Failed leaves the waiter blocked.
					logger.fine("Application installation is still in progress."); 
				}
			} catch(Throwable t){	
				logger.severe(t.getLocalizedMessage());
				error = true;
				cause = t;
				// release the waiting thread so that it can inspect the error
				isAppInstallTaskComplete = true;
				appInstallTaskComplete.signal();
			}
			finally{
				appInstallTaskStatusLock.unlock();
			}
		}
		logger.exiting(CLASS_NAME, "handleNotification");
	}

	public void waitForNotification() {
		appInstallTaskStatusLock.lock();
		try{
			// Loop on the flag rather than on the wakeup. A timeout or spurious wakeup just waits
			// another two minutes, and a signal sent before this thread waited is not lost,
			// because the flag is read under the same lock.
			while (!isAppInstallTaskComplete) {
				appInstallTaskComplete.await(2*60, TimeUnit.SECONDS );
			}
		}catch (InterruptedException ex) {
			// An interrupt ends the wait early and is recorded as an error.
			Thread.currentThread().interrupt();
			error = true;
			cause = ex;
			return;
		}
		finally{
			appInstallTaskStatusLock.unlock();
		}
	}

	private static AdminService getAdminService(){
		if (adminService == null)
		{
			adminService = AdminServiceFactory.getAdminService();
		}
		return adminService;
	}

	private static ObjectName getAppManagementMBean() throws MalformedObjectNameException, NullPointerException {
		// Look up the AppManagement MBean of the current process
		String queryString = "WebSphere:type=AppManagement,process=" + getAdminService().getProcessName() + ",*";
		logger.fine("queryString = " + queryString);
		ObjectName nameQuery = new ObjectName(queryString);
		// Takes the first matching name. If none match, next() throws NoSuchElementException,
		// which handleNotification records as an error. adminService is non-null here because
		// getAdminService() ran while building the query.
		return (ObjectName) adminService.queryNames(nameQuery, (QueryExp) null).iterator().next();
	}

	public Throwable getCause() {
		return cause;
	}

	public boolean isComplete() {
		return complete;
	}
	
	public boolean isError() {
		return error;
	}
	
	public boolean isFailed() {
		return failed;
	}

}
