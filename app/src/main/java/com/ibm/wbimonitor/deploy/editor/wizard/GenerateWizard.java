/*
 * Runs the project-generation wizard for one monitoring model file. Its single page starts from
 * the choices last saved for that file, keyed by the file's workspace path in the plugin
 * preference store, and the wizard saves them again on finish or cancel. Finish schedules a
 * background workspace job. Holding a static lock, the job optionally stops or removes the EAR
 * project on a running server, generates the EJB and EAR projects, then restarts or re-adds the
 * project. The server's auto-publish setting is restored afterwards, and failures appear as
 * dialogs or progress-view actions.
 */
package com.ibm.wbimonitor.deploy.editor.wizard;

import com.ibm.wbimonitor.deploy.base.DeployUtil;
import com.ibm.wbimonitor.deploy.base.EarProjectGenerator;
import com.ibm.wbimonitor.deploy.editor.EditorPlugin;
import com.ibm.wbimonitor.deploy.editor.MessageKeys;
import com.ibm.wbimonitor.deploy.editor.framework.ExportErrorDialog;
import com.ibm.wbimonitor.deploy.editor.wizard.page.GeneratePage;

import java.text.MessageFormat;
import java.util.Collections;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.resources.WorkspaceJob;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.core.runtime.jobs.IJobManager;
import org.eclipse.core.runtime.jobs.ILock;
import org.eclipse.core.runtime.jobs.Job;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.resource.ImageDescriptor;
import org.eclipse.jface.wizard.Wizard;
import org.eclipse.swt.widgets.Display;
import org.eclipse.ui.plugin.AbstractUIPlugin;
import org.eclipse.ui.progress.IProgressConstants;
import org.eclipse.wst.server.core.IServer;

public class GenerateWizard extends Wizard {
	public static final String COPYRIGHT = "Copyright Example Vendor 2007, 2010."; //$NON-NLS-1$
	/**
	 * Static, so at most one generation job, across all wizard instances, does its work at a time.
	 */
	private static final ILock generateLock = Job.getJobManager().newLock();
	
	protected static final String GENERATOR_WIZARD_BANNER = "images/monitor generate wizard banner.png"; //$NON-NLS-1$

	/**
	 * Null when the image cannot be found; the constructor checks before using it.
	 */
	protected static final ImageDescriptor banner = AbstractUIPlugin.imageDescriptorFromPlugin(EditorPlugin.getDefault().getBundle().getSymbolicName(),
			GENERATOR_WIZARD_BANNER);

	protected static final String GENERATOR_PROGRESS_ICON = "images/monitor progress icon.png"; //$NON-NLS-1$

	protected static final ImageDescriptor icon = AbstractUIPlugin.imageDescriptorFromPlugin(EditorPlugin.getDefault().getBundle().getSymbolicName(),
			GENERATOR_PROGRESS_ICON);

	
	private GeneratePage generatePage;

	/**
	 * Also the job family: GenerateJob.belongsTo matches on it, and alreadyBuildingModel looks up
	 * jobs by it.
	 */
	private final IFile selectedMonitoringModel;
	
	/**
	 * Set once the job is scheduled, so a second finish from the same wizard schedules nothing
	 * more.
	 */
	private boolean isFinishing = false;
	
	public GenerateWizard(IFile selectedMonitoringModel) {
		this.selectedMonitoringModel = selectedMonitoringModel;
		this.setWindowTitle(MessageKeys.LABEL_WIZARD_GENERATE_PROJECTS);
		if (banner != null){
			setDefaultPageImageDescriptor(banner);
		}
		setNeedsProgressMonitor(false);
	}

	/**
	 * Progress is reported by the background job, not the wizard dialog, so the dialog has no
	 * progress bar.
	 */
	public boolean needsProgressMonitor(){
		return false;
	}
	
	public boolean isHelpAvailable(){
		return false;
	}
	
	private static final String NamePrepend = "PreferedNameFor"; //$NON-NLS-1$
	
	private static final String EARName = "EARName"; //$NON-NLS-1$
	
	private static final String EJBName = "EJBName"; //$NON-NLS-1$
	
	private static final String OverwritePrepend = "PreferedOverwriteFor"; //$NON-NLS-1$
	
	private static final String OverwriteProjects = "Overwrite"; //$NON-NLS-1$

	private static final String CleanBuild = "CleanBuild"; //$NON-NLS-1$

	/**
	 * For model path "/P/m.mon" this gives "PreferedNameFor/P/m.mon/EARName", so each model file
	 * keeps its own saved choices.
	 */
	private static final String earPreference(String fullPath){
		return new StringBuilder(NamePrepend).append(fullPath).append('/').append(EARName).toString();
	}
	
	private static final String ejbPreference(String fullPath){
		return new StringBuilder(NamePrepend).append(fullPath).append('/').append(EJBName).toString();
	}
	
	private static final String overwritePreference(String fullPath){
		return new StringBuilder(OverwritePrepend).append(fullPath).append('/').append(OverwriteProjects).toString();
	}
	
	/**
	 * Shares the overwrite prefix, giving "PreferedOverwriteFor/P/m.mon/CleanBuild"; only the
	 * suffix separates it from the overwrite key.
	 */
	private static final String cleanBuildPreference(String fullPath){
		return new StringBuilder(OverwritePrepend).append(fullPath).append('/').append(CleanBuild).toString();
	}

	public void addPages() {
		String path = selectedMonitoringModel.getFullPath().toString();
		
		IPreferenceStore cache = EditorPlugin.getDefault().getPreferenceStore();
		
		// contains is checked first so a model with no saved choice passes null names and false
		// flags, letting the page apply its own defaults.
		generatePage = new GeneratePage(
				MessageKeys.LABEL_WIZARD_GENERATE_PAGE, 
				selectedMonitoringModel, 
				(cache.contains(earPreference(path)))? cache.getString(earPreference(path)) : null,
				(cache.contains(ejbPreference(path)))? cache.getString(ejbPreference(path)) : null,
				(cache.contains(overwritePreference(path)))? cache.getBoolean(overwritePreference(path)) : false,
			    (cache.contains(cleanBuildPreference(path)))? cache.getBoolean(cleanBuildPreference(path)) : false);
		
		addPage(generatePage);
	}
	
	private void saveState(){
		// A disposed page has no values to read, so nothing is saved.
		if (generatePage.isDisposed()){
			return;
		}
		String path = selectedMonitoringModel.getFullPath().toString();
		
		IPreferenceStore cache = EditorPlugin.getDefault().getPreferenceStore();

		cache.setValue(earPreference(path),generatePage.getEARProjectName());
		cache.setValue(ejbPreference(path),generatePage.getEJBProjectName());
		cache.setValue(overwritePreference(path),generatePage.userPreferenceForOverwrite());
		cache.setValue(cleanBuildPreference(path),generatePage.userPreferenceForCleanBuild());

		// Writes the store to disk now instead of waiting for plugin shutdown.
		EditorPlugin.getDefault().savePluginPreferences();
	}
	

	public boolean alreadyBuildingModel(){
		
		// Finds waiting, sleeping or running GenerateJobs for this same model file, whichever
		// wizard scheduled them.
		Job[] jpbs = Job.getJobManager().find(selectedMonitoringModel);
		if (jpbs.length != 0){
			return true;
		}
		
		return false;
	}

	public boolean performFinish() {
		if (!generatePage.determinePageComplete()){		
			return false;
		}
		
		// The class-wide monitor makes the check for a running job and the scheduling one step, so
		// two wizards for the same model cannot both schedule.
		synchronized(GenerateWizard.class){
			if (alreadyBuildingModel()){
				return false;
			}
			
			if (isFinishing){
				// Returning true lets the wizard close without scheduling a second job.
				return true;
			}
			
			isFinishing = true;
			GenerateJob job = new GenerateJob(generatePage);
			
			// The workspace-root rule keeps other workspace changes from running alongside
			// generation; the user flag shows the job in a progress dialog.
			job.setRule(ResourcesPlugin.getWorkspace().getRoot());
			job.setPriority(Job.LONG);
			job.setUser(true);

			if (icon != null){
				job.setProperty(IProgressConstants.ICON_PROPERTY, icon);
			}
			
			job.schedule();
		}
		saveState();
		return true;
	}	

	public boolean performCancel() {
		// Choices are remembered even when the user cancels.
		saveState();
		return true;
	}
	
	private class GenerateJob extends WorkspaceJob{
		public static final String COPYRIGHT = "Copyright Example Vendor 2008, 2010."; //$NON-NLS-1$
	
		protected final String earProjectName;
		protected final String ejbProjectName;
		protected final boolean autoRepublish;
		protected final boolean overwrite;
		protected final boolean cleanBuild;
		
		/**
		 * Page values are copied here, on the calling thread, so the background job never reads
		 * the page's widgets.
		 */
		public GenerateJob(GeneratePage firstPage){
			super(MessageFormat.format(MessageKeys.PROGRESS_WIZARD_GENERATE_PROJECTS,selectedMonitoringModel.getName() ));
			earProjectName = firstPage.getEARProjectName();
			ejbProjectName = firstPage.getEJBProjectName();
			autoRepublish = firstPage.isAutoRepublishEnabled();
			overwrite = firstPage.isOverwriteEnabled();
			cleanBuild = firstPage.forceCleanBuild();
		}
	
		public boolean belongsTo(Object family) {
			return family.equals(selectedMonitoringModel);
		}
		
		
		@Override
		public IStatus runInWorkspace(IProgressMonitor monitor) {
			boolean lockAcquired = false;
			try{
				// Waits for the lock in 100 ms steps so a cancel request is noticed while another
				// generation holds it; an interrupt just retries.
				while (true){
					try {
						lockAcquired = generateLock.acquire(100);
					} catch (InterruptedException e) {
						// ignore
					}
					
					// Cancellation is checked before the acquired lock is used; the outer finally
					// still releases it if it was acquired.
					if (monitor.isCanceled()){
						return Status.CANCEL_STATUS;
					}
					
					if (lockAcquired){
						break;
					}
				}
				
				
				IServer server = DeployUtil.getMonitorServer(earProjectName);
				
				// A missing server counts as unknown state, so no stop, remove or restart happens.
				int serverState = (server != null)? server.getServerState() : IServer.STATE_UNKNOWN;
				boolean serverRunning = (serverState == IServer.STATE_STARTED || serverState == IServer.STATE_STARTING); 
	
				// Saved so the finally block can put back any auto-publish value changed below.
				int autoPublishSetting = DeployUtil.getServerAutoPublishSetting(server);

				IJobManager jobManager = Job.getJobManager();
				try {
					// Begins the job's own rule (the workspace root set in performFinish)
					// explicitly; the finally ends that same rule.
					jobManager.beginRule(jobManager.currentJob().getRule(), new NullProgressMonitor());
					
					int totalWork = 100;
					int serverWork;
					
					monitor.beginTask(MessageKeys.LABEL_WIZARD_GENERATE_PROJECTS, totalWork);
					if (monitor.isCanceled()){
						return Status.CANCEL_STATUS;
					}
					boolean removed = false;
					boolean stopped = false;
					if (serverRunning && autoRepublish){
						try{
							// The server step takes 10 of the 100 units, leaving 90 for generation
							// plus any re-add or restart.
							serverWork = 10;
							totalWork-=serverWork;
							if (cleanBuild){
								// A clean build removes the project, to be re-added after
								// generation; otherwise the project is stopped and started again
								// afterwards.
								removed = DeployUtil.removeProjectFromServer(server, earProjectName, autoRepublish,new SubProgressMonitor(monitor, serverWork));
							} else {
								stopped = DeployUtil.stopProjectOnServer(server,earProjectName, new SubProgressMonitor(monitor, serverWork));
								DeployUtil.setServerAutoPublishSetting(server, 1);
							}
							DeployUtil.cleanUpServer(server);
						} catch (OperationCanceledException e){
							monitor.setCanceled(true);
							return Status.CANCEL_STATUS;
						} catch (RuntimeException e){
							// A server-step failure is reported, but generation still continues.
							reportError(MessageKeys.ERROR_GENERATION_FAILED,MessageKeys.ERROR_GENERATION_FAILED,(e.getCause() != null)? e.getCause() : e);
						}
					}
	
					if (monitor.isCanceled()){
						return Status.CANCEL_STATUS;
					}
					
					// Sizes the re-add or restart share. After a stop: 10 to stop, 80 to generate,
					// 10 to restart; without a server step, generation gets all 100.
					serverWork = ((removed || stopped) ?10:0);
					// A clean build takes precedence over overwrite: delete projects, else delete
					// files, else leave existing content.
					EarProjectGenerator.Overwrite overwriteSetting = (cleanBuild)? EarProjectGenerator.Overwrite.deleteProjects: 
						(overwrite)? EarProjectGenerator.Overwrite.deleteFiles : EarProjectGenerator.Overwrite.none;
					EarProjectGenerator carGen = new EarProjectGenerator(selectedMonitoringModel, overwriteSetting, ejbProjectName, earProjectName, Collections.emptyMap());
					IStatus earProjectStatus;
					try{
						earProjectStatus = carGen.run(new SubProgressMonitor(monitor, totalWork - serverWork));
					} catch (OperationCanceledException e){
						monitor.setCanceled(true);
						return Status.CANCEL_STATUS;
					} catch (RuntimeException e){
						reportError(MessageKeys.ERROR_GENERATION_FAILED,MessageKeys.ERROR_GENERATION_FAILED,(e.getCause() != null)? e.getCause() : e);
						// The job ends with CANCEL_STATUS after reporting, so the platform does
						// not show a second error for it.
						return Status.CANCEL_STATUS;
					}
					// matches is true when the status severity includes ERROR; warnings let the
					// job go on.
					if (earProjectStatus.matches(IStatus.ERROR)){
						reportStatus(MessageKeys.ERROR_GENERATION_FAILED,MessageKeys.ERROR_GENERATION_FAILED,earProjectStatus);
						return Status.CANCEL_STATUS;
					}
					
					if (monitor.isCanceled()){
						return Status.CANCEL_STATUS;
					}
					
					if (removed){
						try{
							// Broadcasts pending resource changes without starting a build before
							// the project goes back on the server.
							ResourcesPlugin.getWorkspace().checkpoint(false);

							DeployUtil.addProjectToServer(server,earProjectName,new SubProgressMonitor(monitor, serverWork));
						} catch (OperationCanceledException e){
							monitor.setCanceled(true);
							return Status.CANCEL_STATUS;
						} catch (RuntimeException e){
							reportError(MessageKeys.ERROR_ADD_PROJECT_FAILED,MessageKeys.ERROR_ADD_PROJECT_FAILED_MESSAGE, (e.getCause() != null)? e.getCause() : e);
							return Status.CANCEL_STATUS;
						}
					} else if (stopped){
						ResourcesPlugin.getWorkspace().checkpoint(false);

						// The saved auto-publish value is put back before the project restarts.
						DeployUtil.setServerAutoPublishSetting(server, autoPublishSetting);
						DeployUtil.startProjectOnServer(server,earProjectName,new SubProgressMonitor(monitor, serverWork));
					}
					
					if (monitor.isCanceled()){
						return Status.CANCEL_STATUS;
					}
				} catch (OperationCanceledException e){
					monitor.setCanceled(true);
					return Status.CANCEL_STATUS;
				} finally {
					monitor.done();
					
					// Covers every exit, including a cancel or failure after the setting was
					// changed, and writes only when the value differs.
					if (DeployUtil.getServerAutoPublishSetting(server) != autoPublishSetting){
						DeployUtil.setServerAutoPublishSetting(server, autoPublishSetting);
					}
					
					jobManager.endRule(jobManager.currentJob().getRule());
				}
			} finally {
				if (lockAcquired){
					generateLock.release();
				}
			}
			
			return Status.OK_STATUS;
		}
	
		/**
		 * Cancellation is not reported as an error. In a progress dialog the error shows at once;
		 * otherwise the job stays in the progress view with an action that opens it.
		 */
		private void reportError(final String pattern, final String message, final Throwable issue){
			if (issue instanceof OperationCanceledException){
				return;
			}
			
			if (isModal()){
				showError(pattern, message,  issue);
			} else {
				setProperty(IProgressConstants.KEEP_PROPERTY, Boolean.TRUE);
				setProperty(IProgressConstants.ACTION_PROPERTY, getErrorDialogAction( pattern, message,  issue));
			}
		}
		
		protected void showError(final String pattern, final String message, final Throwable issue){
			// syncExec runs the dialog on the UI thread and blocks the job thread until it closes.
			Display.getDefault().syncExec(new Runnable(){
				public void run(){
					getErrorDialogAction(pattern, message,  issue).run();
				}
			});
		}
	
		protected Action getErrorDialogAction(final String pattern, final String message, final Throwable issue) {
			return new Action(MessageKeys.ERROR_GENERATION_FAILED){
				public void run(){
					// The active shell is looked up when the action runs, not when it is created.
					ExportErrorDialog.showExceptionDialog(Display.getDefault().getActiveShell(), pattern, message,  issue);
				}
			};
		} 
		
		private void reportStatus(final String pattern, final String message, final IStatus status){
			if (isModal()){
				showStatus(pattern, message,  status);
			} else {
				setProperty(IProgressConstants.KEEP_PROPERTY, Boolean.TRUE);
				setProperty(IProgressConstants.ACTION_PROPERTY, getStatusDialogAction( pattern, message,  status));
			}
		}
		
		protected void showStatus(final String pattern, final String message, final IStatus status){
			Display.getDefault().syncExec(new Runnable(){
				public void run(){
					getStatusDialogAction(pattern, message, status).run();
				}
			});
		}
		
		protected Action getStatusDialogAction(final String pattern, final String message, final IStatus status) {
			return new Action(MessageKeys.ERROR_GENERATION_FAILED){
				public void run(){
					ExportErrorDialog.showStatusDialog(Display.getDefault().getActiveShell(), pattern, message, status);
				}
			};
		} 

		private boolean isModal(){
			// With no property set, the job is treated as running in the background.
			Boolean modal = (Boolean)getProperty(IProgressConstants.PROPERTY_IN_DIALOG);
			if (modal == null){
				return false;
			}
			return modal.booleanValue();
		}
	}
}
