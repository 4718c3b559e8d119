/*
 * Wizard dialog that creates a new version of a monitor model. Leaving the timestamp page may copy
 * the .mm file to another project, together with its .mmex, matching .mad files, same-project
 * schema and graphic dependencies, UDF libraries and build path file. It then rewrites the model
 * timestamp and the default dashboard name, saves the model, and stores the model group and old
 * MADs in the wizard. Leaving the map module page applies module-name changes to each selected
 * application, refreshes the group, and compares every MAD with provider MADs to build the change
 * handlers that pick the next page. State passes through this dialog's fields and the wizard's
 * lists, so the transitions must run in order: timestamp, then map module, then comparison.
 */
package com.ibm.wbimonitor.xml.editor.ui.newwizard;

import com.ibm.wbimonitor.xml.compare.mad.MadComparator;
import com.ibm.wbimonitor.xml.core.CorePlugin;
import com.ibm.wbimonitor.xml.core.ModelGroup;
import com.ibm.wbimonitor.xml.core.ModelManager;
import com.ibm.wbimonitor.xml.core.search.MADIndexSearchUtil;
import com.ibm.wbimonitor.xml.core.udf.IClasspathEntry;
import com.ibm.wbimonitor.xml.core.udf.UserDefinedFunctionsUtils;
import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.gen.util.ExtensionPointUtils;
import com.ibm.wbimonitor.xml.editor.sync.MMVersionUtil;
import com.ibm.wbimonitor.xml.editor.sync.ui.SyncTreeViewerProvider;
import com.ibm.wbimonitor.xml.editor.ui.explorer.presentaion.MMECopyFilesAndFoldersOperation;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.UiUtils;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.editor.util.Logger;
import com.ibm.wbimonitor.xml.editor.util.TimeZoneUtil;
import com.ibm.wbimonitor.xml.gen.notification.ChangeHandlerFactory;
import com.ibm.wbimonitor.xml.mad.Application;
import com.ibm.wbimonitor.xml.mad.util.IMADProvider;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.XPathFunctionsType;
import com.ibm.wbimonitor.xml.model.mm.util.MmResourceFactoryImpl;
import com.ibm.wbimonitor.xml.model.util.URIAdapterUtil;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Vector;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.jface.dialogs.DialogSettings;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.operation.IRunnableWithProgress;
import org.eclipse.jface.wizard.IWizardPage;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.swt.SWT;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Shell;

/**
 * Navigation is taken over by this class: nextPressed never calls the superclass, so a page
 * changes only when one of the transition methods below calls showPage, and pressing Next on any
 * other page type does nothing.
 */
public class NewMonitorModelVersionDialog extends WizardDialog {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2010, 2013."; //$NON-NLS-1$

	/**
	 * The wizard whose pages this dialog shows; it also holds the model group, old and target MADs
	 * and change handler lists that the transition methods fill.
	 */
	private NewMonitorModelVersionWizard fWizard;

	/**
	 * Used to cache initial size of the dialog (without emptiness). To force the size of the dialog to what it's size was
	 * at wizard start up time.
	 */
	private Rectangle fInitialSize;

	/**
	 * Target size for pages after the first, read from the dialog settings in initSize; 800 by 600
	 * when no usable stored value exists.
	 */
	private int fElementPageWidth;
	private int fElementPageHeight;
	private IDialogSettings fSettings;

	private static final String DIALOG_SETTINGS = "NewMMVersionWizard.elementSelection"; //$NON-NLS-1$
	private static final String WIDTH = "width"; //$NON-NLS-1$
	private static final String HEIGHT = "height"; //$NON-NLS-1$

	/**
	 * Cleared by showComparisonPage when no change handlers exist and Next moves on to the
	 * following page; read back through getPerformChange.
	 */
	protected boolean fPerformChange = false;
	
	/**
	 * Model file that receives the new version: the old file when the project is unchanged, the
	 * file in the selected project otherwise; it stays null until the timestamp step runs, which
	 * finishPressed checks.
	 */
	protected IFile fMmNewFile = null;
	
	/**
	 * Set by copyMMResources when a matching .mad file is copied, and cleared on a timestamp-only
	 * update with no old MADs; while true, the timestamp step polls until the group's applications
	 * appear.
	 */
	protected boolean fHasMADFile = false;

	/**
	 * True when the selected project equals the old one, so the model is updated in place;
	 * backPressed clears it when returning to the timestamp page.
	 */
	protected boolean fIsUpdateTSOnly = false;

	/**
	 * List of the old MADs
	 */
	protected List<Application> fOldMADs = new Vector<Application>(0);

	/**
	 * The wizard is given this dialog as its container so its pages can reach it, and the page
	 * size is read from the settings before any page is shown.
	 */
	public NewMonitorModelVersionDialog(NewMonitorModelVersionWizard newWizard) {
		super(UiUtils.getActiveShell(), newWizard);
		// RESIZE is added to the default shell style so the user can resize the dialog.
		setShellStyle(getShellStyle() | SWT.RESIZE);
		newWizard.setDialogSettings(EditorPlugin.getDefault().getDialogSettings());
		fWizard = newWizard;
		fWizard.setContainer(this);
		initSize();
	}

	/**
	 * Initializes the size of the dialog from the dialog settings
	 */
	private void initSize() {
		IDialogSettings settings = EditorPlugin.getDefault().getDialogSettings();
		fSettings = settings.getSection(DIALOG_SETTINGS);
		// On first use the section does not exist yet, so it is created with 800 by 600 defaults,
		// which lets the getInt calls below find values.
		if (fSettings == null) {
			fSettings = new DialogSettings(DIALOG_SETTINGS);
			settings.addSection(fSettings);

			// use some decent defaults
			fSettings.put(WIDTH, 800);
			fSettings.put(HEIGHT, 600);
		}

		fElementPageWidth = 800;
		fElementPageHeight = 600;

		// getInt throws NumberFormatException for a value that is not a number; the fallback
		// already assigned then stays, field by field, so a readable width is kept even if the
		// height fails.
		try {
			fElementPageWidth = fSettings.getInt(WIDTH);
			fElementPageHeight = fSettings.getInt(HEIGHT);
		} catch (NumberFormatException e) {
			// can happen the first time
		}
	}

	/**
	 * Hook for saving the size of the dialog; does nothing at present.
	 */
	private void saveSize() {

	}

	@Override
	public void showPage(IWizardPage page) {
		super.showPage(page);
		// The page control and its parent are made visible before resizing so the layout matches
		// the page being shown.
		if (page.getControl() != null) {
			page.getControl().setVisible(true);
			if (page.getControl().getParent() != null)
				page.getControl().getParent().setVisible(true);
		}
		resize();
	}

	/**
	 * Sets the size of the dialog.
	 */
	public void resize() {
		// On the first page the shell gets a fixed 810 by 600 size centred on the monitor and
		// cached in fInitialSize; for example, on a 1920 by 1080 client area at the origin it
		// lands at x=555, y=240 and returns to those bounds on every later visit.
		Shell shell = getShell();
		Rectangle bounds = shell.getBounds();
		Rectangle screen = shell.getMonitor().getClientArea();
		int width = fElementPageWidth;
		int height = fElementPageHeight;
		// expand to fit content
		if (isFirstPage()) {
			// use initial size for first page
			width = 810;
			height = 600;
			if (fInitialSize == null) {
				int x = screen.x + (screen.width - width) / 2;
				int y = screen.y + (screen.height - height) / 2;
				fInitialSize = new Rectangle(x, y, width, height);
			}
			getShell().setBounds(fInitialSize);
			return;
		}
		// Later pages only grow, never shrink: each hint is the shortfall against the target size,
		// and half of it moves the origin left or up so the growth stays centred; a shell 800 wide
		// with a target of 1000 gets a hint of 200 and moves 100 left.
		int expandHorizontalHint = Math.max(0, width - bounds.width);
		int expandVerticalHint = Math.max(0, height - bounds.height);
		int expandHorizontal = expandHorizontalHint / 2;
		int expandVertical = expandVerticalHint / 2;
		// make sure we don't fall off the screen
		bounds.x = Math.max(screen.x, bounds.x - expandHorizontal);
		bounds.y = Math.max(screen.y, bounds.y - expandVertical);
		bounds.width = Math.min(bounds.width + expandHorizontalHint, screen.width);
		bounds.height = Math.min(bounds.height + expandVerticalHint, screen.height);
		// keep dialog on one monitor
		int rightEdge = (bounds.x - screen.x) + bounds.width;
		if (rightEdge > screen.width)
			bounds.x -= (rightEdge - screen.width);
		int bottom = (bounds.y - screen.y) + bounds.height;
		if (bottom > screen.height)
			bounds.y -= (bottom - screen.height);
		shell.setBounds(bounds);
	}

	/**
	 * Compares the current page with the wizard's first page, so the wizard must have at least one
	 * page.
	 */
	private boolean isFirstPage() {
		IWizardPage[] pages = fWizard.getPages();
		return getCurrentPage().equals(pages[0]);
	}

	/**
	 * Saves initial dialog size for restoring it in next pages
	 */
	private void saveInitialSize() {
		// Bounds are captured only while the first page is current, so resize later restores the
		// size that page was shown with.
		if (isFirstPage()) {
			fInitialSize = getShell().getBounds();
		}
	}
	@Override
	protected void backPressed() {
		// Returning to the timestamp page resets the wizard's state and the update-only flag so
		// that pressing Next again runs the timestamp step from a clean start.
		if (getCurrentPage().getPreviousPage() instanceof NewMonitorModelTimestampPage) {
			fWizard.resetWizardState();
			fIsUpdateTSOnly = false;
		}
		super.backPressed();
	}
	@Override
	protected void nextPressed() {
		IWizardPage currentPage = getCurrentPage();
		// Each page type has its own transition; these methods decide on their own whether and
		// where to move.
		if (currentPage instanceof NewMonitorModelTimestampPage) {
			goFromTSPageToMapModulePage((NewMonitorModelTimestampPage)currentPage);
		} else if (currentPage instanceof MapModuleLibraryPage) {
			goFromModulePageToComparisonPage((MapModuleLibraryPage)currentPage);
		}
		
	}
	
	/**
	 * Validates the project choice first; on failure the dialog stays on the timestamp page
	 * without running anything.
	 */
	protected void goFromTSPageToMapModulePage(final NewMonitorModelTimestampPage current) {

		// Verify that the projects were selected correctly and we can proceed
		if (!current.validateProject()) {
			return;
		}

		try {
			// The runnable is executed in the UI thread and cannot be cancelled, so the page and
			// workspace calls inside it run in order before the method continues.
			run(false, false, new IRunnableWithProgress() {

				public void run(IProgressMonitor monitor) {
					monitor.beginTask(Messages.getString("NewMMVersionTSPage.progress"), 100);
					int progress = 0;
					monitor.worked(2);
					progress += 2;
					
					NewMonitorModelTimestampPage current = (NewMonitorModelTimestampPage) getCurrentPage();
					IProject oldProject = current.getOldMMProject();
			    	IProject selectedProject = current.getSelectedMMProject();
			    	IFile oldResource = current.getOldMMFile();
					fMmNewFile = oldResource;
					String oldTimestamp = current.getMMFilename();
					String timestamp = current.getNewTimestamp();

					// When the project changes, the model is copied only if the target project has
					// no file of that name yet; an existing file there is used as is and is not
					// overwritten.
					if (!oldProject.equals(selectedProject)) {
						IResource[] mmResources = new IResource[]{oldResource};
						fMmNewFile = selectedProject.getFile(oldTimestamp);
						boolean copyCompleted = false;

						if (fMmNewFile == null || !fMmNewFile.exists()) { // NO .mm file exists if project is changed
							copyCompleted = copyMMResources(mmResources, selectedProject, monitor);
							if (copyCompleted) {
								fMmNewFile = selectedProject.getFile(oldTimestamp);
								if (fMmNewFile == null) {
									return;
								}
							}
					    	progress += 40;
						}

					} else {
						// Same project: the new version is written into the existing file, and an
						// empty list of old MADs means there is nothing to wait for in the polling
						// loop.
						fIsUpdateTSOnly = true;
						// get old MADs info
						fOldMADs = fWizard.getOldMADs();

						// when update Timestamp only
						if (fOldMADs.isEmpty()) {
							fHasMADFile = false;
						}
					}
					monitor.worked(10);
					progress += 10;

					ModelGroup grp = null;
					if (fMmNewFile != null) {
						grp = ModelManager.getInstance().getModelGroupByMMFile(fMmNewFile, false);
						
						// change the id and timestamp
						MonitorType monitorType = grp.getMonitorType();
						String orgTimestamp = monitorType.getTimestamp();
						// The original timestamp is handed to the wizard before it is overwritten,
						// since the dashboard check below and the wizard both need it.
						fWizard.setOldTimestamp(orgTimestamp);
						monitorType.setTimestamp(timestamp);
						
						if(monitorType.getDashboardOption() != null) {
							if (monitorType.getDashboardOption().isEnabled()) {
								if (monitorType.getDashboardOption().getName() != null) {
									// The dashboard is renamed only while its name still equals
									// the default "<id> <old timestamp without delimiters>",
									// compared case-insensitively; a custom name is left
									// unchanged.
									String dashboardName = monitorType.getId() + " " + TimeZoneUtil.trimTimeStampDelimitors(orgTimestamp);
									if(dashboardName.equalsIgnoreCase(monitorType.getDashboardOption().getName())) {
										fWizard.setOldDashboardName(monitorType.getDashboardOption().getName());
										monitorType.getDashboardOption().setName(monitorType.getId() + " " + TimeZoneUtil.trimTimeStampDelimitors(timestamp));
									}
								}
							}
						}
						
						fOldMADs = grp.getApplicationsFresh();
						int num = 0;
						// Copied MAD files may not be indexed yet, so the group is polled every
						// 500 ms; the loop gives up on the 16th empty result, about 8 seconds. An
						// interrupt is logged and polling continues.
						while (fHasMADFile && fOldMADs.isEmpty()) {
							try {
								Thread.sleep(500);
								fOldMADs = grp.getApplications();
								if (fOldMADs.isEmpty()) {
									num++;
									monitor.worked(5);
									progress += 5;
									// Try 15 times before we decide to proceed
									if (num > 15) { 
										break;
									}
								}
							} catch (InterruptedException e) {
								Logger.log(4, "An error while waiting for the index.'", e);
							}
						}
						
						// Save the content changes to file
				    	try {
				    		// Saving with null options writes the new timestamp and dashboard name
				    		// to the model file.
				    		monitorType.eResource().save(null);
				    	} catch (IOException exc) {
				   			Logger.log(4, "An error occurred while saving the new monitor model version", exc);
			       		}

						// The wizard keeps the group and MADs so the map module and comparison
						// steps can read them.
						fWizard.setModelGroup(grp);
						fWizard.setOldMADs(fOldMADs);
					}
					monitor.worked(30);
					if (progress < 100) {
						monitor.worked(100 - progress);
					}
					monitor.done();
				}
			});
		} catch (InvocationTargetException ite) {
   			Logger.log(4, "An error occurred while creating a new monitor model version", ite);
		} catch (InterruptedException ie) {
			// ignore if canceled
		}

		// Advance to the map module page when old MADs exist
		if (current != null) {
			IWizardPage mapModulePage = fWizard.getMapModulePage();
			if (!fOldMADs.isEmpty()) {
				showPage(mapModulePage);
			}
		}

	}

	
	/**
	 * Applies the module mapping, then compares MADs and moves on to whichever page the comparison
	 * selects.
	 */
	protected void goFromModulePageToComparisonPage(MapModuleLibraryPage currentPage) {
	
		executeModulePageRefactorApps(currentPage);
		showComparisonPage(currentPage, fWizard.getModelGroup(), true);
		
	}
	

	/**
	 * Same steps as leaving the map module page with Next, but the comparison does not change the
	 * page, for use when the wizard finishes from that page.
	 */
	public void performFinishMapModulePage(MapModuleLibraryPage currentPage) {

		executeModulePageRefactorApps(currentPage);
		showComparisonPage(currentPage, fWizard.getModelGroup(), false);
		
	}
	
	protected void executeModulePageRefactorApps(final MapModuleLibraryPage current) {

		try {
			run(false, false, new IRunnableWithProgress() {

				public void run(IProgressMonitor monitor) {
					monitor.beginTask(Messages.getString("MapModuleLibraryPage.progress"), 100);
					int progress = 0;
					monitor.worked(2);
					progress += 2;

					ModelGroup grp = fWizard.getModelGroup();
					IFile sourceMM = grp.getMMFile();
					Map<String, String> selectedApps = current.getAppsMap();
					
					Iterator<String> iter = selectedApps.keySet().iterator();
					int i = 1;
					while (iter.hasNext()) {
						String appId = iter.next();
						String moduleLibName = selectedApps.get(appId);
						
						Application targetMAD = grp.getApplication("http://" + appId);
						if (targetMAD == null) 
						{
							// if not in this Model, ask the MAD providers
							for (IMADProvider provider : ExtensionPointUtils.getMADProviders()) {
								Application mad = provider.getMAD("http://" + appId, new SubProgressMonitor(new NullProgressMonitor(), 10));
						    	if (mad != null) {
						    		targetMAD = mad;
						    		break;
						    	}
						    }
						}
					
						// Progress is reported for the first eight applications only; for i=1 the
						// three steps add 13, 16 and 20 units.
						if (i < 9) {
							monitor.worked(10 + 3 * i);
							progress += 10 + 3 * i;
						}

						if( targetMAD != null ) {
							List notifications = MMVersionUtil.createModuleNameVersionNotifications(
									targetMAD.eResource(), 
									ResourcesPlugin.getWorkspace().getRoot().getProject(appId), 
									moduleLibName);
							if (i < 9) {
								monitor.worked(10 + 3 * i * 2);
								progress += 10 + 3 * i * 2;
							}
	
							MMVersionUtil.executeChangesFor(notifications, grp.getMMFile(), new NullProgressMonitor());
						}
						if (i < 9) {
							monitor.worked(10 + 10 * i);
							progress += 10 + 10 * i;
						}
						i++;
					}
					// Must refresh ModelGroup
					ModelGroup refreshedGrp = ModelManager.getInstance().getModelGroupByMMFile(sourceMM, false);
					refreshedGrp.getApplicationsFresh();
					fWizard.setModelGroup(refreshedGrp);
					monitor.worked(10);
					if (progress < 100) {
						monitor.worked(100 - progress);
					}
					monitor.done();
				}
			});
			
		} catch (InvocationTargetException ite) {
   			Logger.log(4, "An error occurred while creating a new monitor model version", ite);
		} catch (InterruptedException ie) {
			// ignore if canceled
		}
		
	}
	/**
	 * Compares the model's MADs with the ones from the MAD providers, collects the change handlers
	 * and, if <code>advance</code> is set, shows the matching next page.
	 */
	protected void showComparisonPage(IWizardPage currentPage, ModelGroup grp, boolean advance) {
		// Each provider that returns a MAD for the namespace of one of the group's MADs adds it to
		// the target MADs; the two MADs' containers are compared, and the resulting handlers go
		// into both handler lists. The lists are appended to, not cleared, and every matching
		// provider contributes.
		List<Application> oldMADs = grp.getApplications();
		Iterator<Application> iter = oldMADs.iterator();
		while (iter.hasNext()) {
			Application app = iter.next();
			for (IMADProvider provider : ExtensionPointUtils.getMADProviders()) {
				Application targetMAD = provider.getMAD(app.getTargetNamespace(), new SubProgressMonitor(new NullProgressMonitor(), 10));
		    	if (targetMAD != null) {
		    		fWizard.getTargetMADs().add(targetMAD);
					MadComparator comparator = new MadComparator(app.eContainer(), targetMAD.eContainer());
					List changeList = new ArrayList();
					changeList.addAll(comparator.compare());
					List handlers = ChangeHandlerFactory.INSTANCE.createChangeHandlers(changeList, grp);
					fWizard.getChangeHandlers().addAll(handlers);
					// newChangeHandlers is used to dispose model groups
					fWizard.getNewChangeHandlers().addAll(handlers);
		    	}
			}
		}

		// With no handlers, Next moves to the current page's next page unless it is already shown.
		// Otherwise the sync tree provider decides: if no top-level element has children, the
		// no-visible-change page is shown; if any does, the MAD comparison page is shown.
		if (advance) {
			if (fWizard.getChangeHandlers().isEmpty()) {
				IWizardPage comparisonPage = currentPage.getNextPage();
				if (comparisonPage == getCurrentPage())
					return;
				showPage(comparisonPage);
				setPerformChange(false);
			} else {
				boolean visibleChangeExists = false;
				SyncTreeViewerProvider ct = new SyncTreeViewerProvider();
				Object[] isvisibleChanges = ct.getElements(fWizard.getChangeHandlers());
				for (int i = 0; i < isvisibleChanges.length; i++) {
					if (ct.hasChildren(isvisibleChanges[i])) {
						visibleChangeExists = true;
						break;
					}
				}
				if (!visibleChangeExists) {
					showPage(fWizard.getNoVisibleChangePage());
				} else {
					showPage(fWizard.getMadComparisonPage());
				}
			}
		}
	}

	@Override
	protected void finishPressed() {
    	// If the timestamp step never ran, it runs here so that finishing from the timestamp page
    	// still writes the new version before the wizard finishes.
    	if (fMmNewFile == null) {
        	IWizardPage currentPage = getCurrentPage();
        	if (currentPage instanceof NewMonitorModelTimestampPage) {
        		goFromTSPageToMapModulePage((NewMonitorModelTimestampPage)currentPage);
        	}
		}
        saveSize();
        super.finishPressed();
	}

	/**
	 * @param performChange the performChange to set
	 */
	public void setPerformChange(boolean performChange) {
		fPerformChange = performChange;
	}

	/**
	 * @return the performChange
	 */
	public boolean getPerformChange() {
		return fPerformChange;
	}
	
	// This method copies .mm, .mmex, .mad, and all other .xsd files associated with .mm
	protected boolean copyMMResources(IResource[] resources, IContainer destContainer, IProgressMonitor monitor) {
		if (resources == null || resources.length <= 0) {
			monitor.worked(40);
			return false;
		}
		final HashMap<IResource, List<IResource>> map = new HashMap<IResource, List<IResource>>();
		for (int j = 0; j < resources.length; j++) {
			if (resources[j].getType() != IResource.FILE || !resources[j].getFileExtension().equals("mm")) 
				continue;

			List<IResource> all = new ArrayList<IResource>();
			// mm holds the .mmex path; with its extension removed it gives the model's base path
			// that the .mad name check below compares against.
			IPath mm = resources[j].getFullPath().removeFileExtension().addFileExtension("mmex");
			IResource mmex = ResourcesPlugin.getWorkspace().getRoot().findMember(mm.toString());
			if (mmex != null && mmex.exists()) {
				all.add(mmex);
			}

			try {
				IResource[] allMembers = resources[j].getParent().members();

				for (IResource string : allMembers) {
					if (string instanceof IFile) {
						IPath file = string.getFullPath();
						if ("mad".equals(file.getFileExtension())) {
							IPath mad = file.removeFileExtension();
							// A MAD belongs to the model when its name is "<model base>[...].mad"
							// and ']' is the last character; for example /P/Foo.mm matches
							// /P/Foo[App1].mad. The .mad files sit in the model's own folder.
							int index = mad.toString().lastIndexOf("[");
							// Only the model's own folder is scanned, and the text before the last
							// '[' must equal the base path exactly.
							if (index >= 0 
									&& mad.toString().substring(0, index).equals(
											mm.removeFileExtension().toString()) 
									&& mad.toString().indexOf(']',index)
									== mad.toString().length() -1) {
								all.add(string);
								fHasMADFile = true;
							}
						}
					}
				}
			} catch (CoreException e1) {
				e1.printStackTrace();
			}
			monitor.worked(10);

			List<IFile> mmResources = new ArrayList<IFile>();
			mmResources.add((IFile)resources[j]);
			IProgressMonitor fakeMonitor = new NullProgressMonitor();
			
			// Dependencies found through the index are kept only when they have a local location,
			// sit in the model's own project, and are .cbe, .xsd, .wsdl or .svg files.
			Collection<IFile> dependencies = (Collection<IFile>) MADIndexSearchUtil.searchForFileDependencies(mmResources, fakeMonitor);
			Iterator<IFile> iter = dependencies.iterator();
			while (iter.hasNext()) {
				String extension;
				IFile xml = iter.next();
				if (xml.getLocation() != null) {
					extension = xml.getLocation().getFileExtension();
					if (xml.getProject().equals(resources[j].getProject())) {
						if ("cbe".equalsIgnoreCase(extension) 
								|| "xsd".equalsIgnoreCase(extension) 
								|| "wsdl".equalsIgnoreCase(extension)
								|| "svg".equalsIgnoreCase(extension)) {
							all.add(xml);
						}
					}
				}
			}
			// copy the UDF library files and the build path file
			copyUDFFiles((IFile)resources[j], all);
			// Only models with at least one companion get a map entry, keyed by the .mm resource.
			if (!all.isEmpty())
				map.put(resources[j], all);
		}
		monitor.worked(10);
		IContainer destinationContainer = destContainer;
		// perform the copy
		MMECopyFilesAndFoldersOperation operation = new MMECopyFilesAndFoldersOperation(UiUtils.getActiveShell());
		operation.setExtendedSourceFiles(map);
		operation.copyResources(resources, destinationContainer);
		monitor.worked(20);
		return true;
	}
	
	 //This method adds the UDF library files and the build path file of the project to the list.
	protected void copyUDFFiles(IFile mmFile, List<IResource> resourceList) {
		
		// Nothing is added unless the model declares XPath function imports. Otherwise each LIB
		// entry of the project's UDF classpath that exists in the workspace is added, followed by
		// the project's build path file if it exists.
		ModelGroup grp = ModelManager.getInstance().getModelGroupByMMFile(mmFile);
		MonitorType monitor = grp.getMonitorType();
		XPathFunctionsType imports = monitor.getXpathFunctions();
		if (imports == null || imports.getImport().isEmpty()) {
			return;
		}
		IClasspathEntry[] classpaths = UserDefinedFunctionsUtils.getUDFClasspath(mmFile.getProject());
		for (IClasspathEntry classpath : classpaths) {
			if (classpath.getType() == IClasspathEntry.EntryType.LIB) {
				IPath fullClsPth = new Path(classpath.getPath());
				IResource resource = ResourcesPlugin.getWorkspace().getRoot().findMember(fullClsPth.toString());
				if (resource != null && resource.exists()) {
					resourceList.add(resource);
				}
			}
		}
		IFile file = mmFile.getProject().getFile(UserDefinedFunctionsUtils.MON_BUILD_IPATH);
    	if (file != null && file.exists()) {
    		resourceList.add(file);
    	}
	}

	/**
	 * Load mm model resource
	 * @param - mmFile
	 * @return mm model resource
	 */
   	@SuppressWarnings("restriction")
	public Resource getMMResource(IFile mmFile) {
           // Creates the resource from the model's resource factory for the file's platform URI
           // and adds it to a fresh resource set before loading. On an IOException the error is
           // logged and the resource is still returned.
           Resource resource = null;
           URI uri = URIAdapterUtil.encodePlatformResourceURI(mmFile.getFullPath().toString());
           MmResourceFactoryImpl rsImpl = new MmResourceFactoryImpl();
           resource = rsImpl.createResource(uri);
           ResourceSet rs = new ResourceSetImpl();
           rs.getResources().add(resource);
           try {
           	resource.load(null);
           } catch (IOException e) {
        	   CorePlugin.getDefault().getLog().log(new Status(Status.ERROR, CorePlugin.getDefault().getBundle().getSymbolicName(), 0, "Error loading MM resource", e));
           }
           return resource;
   	}

}
