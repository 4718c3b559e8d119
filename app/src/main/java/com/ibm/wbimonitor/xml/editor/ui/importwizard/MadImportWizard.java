/*
 * Drives an Eclipse import wizard that reads an Application from a zip archive and then continues
 * with the inherited generation pages. The zip page parses the archive and calls
 * initializeApplication, which fills the inherited madResult and modelAccessor and resizes the
 * shell. The zip page also records the archive name through setZipFileName. On finish, saveSize
 * stores the shell size, extractZipFile unpacks the archive into the monitor project, and the
 * inherited finish runs only if that succeeded. Shell bounds switch between a fixed smaller size
 * for the zip and target pages and a remembered larger size for the other pages, which is kept in
 * dialog settings.
 */
package com.ibm.wbimonitor.xml.editor.ui.importwizard;

import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.gen.wizard.GenerateMMWizard;
import com.ibm.wbimonitor.xml.editor.gen.wizard.MadModelAccessor;
import com.ibm.wbimonitor.xml.editor.gen.wizard.SelectEventSourceWizardPage;
import com.ibm.wbimonitor.xml.editor.gen.wizard.TargetLocationWizardPage;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.mad.Application;
import com.ibm.wbimonitor.xml.mad.util.MadResult;

import java.lang.reflect.InvocationTargetException;
import java.util.List;
import java.util.Vector;

import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.jdt.core.IClasspathEntry;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jface.dialogs.DialogSettings;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredSelection;
import org.eclipse.jface.wizard.WizardDialog;
import org.eclipse.osgi.util.NLS;
import org.eclipse.swt.graphics.Point;
import org.eclipse.swt.graphics.Rectangle;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IImportWizard;
import org.eclipse.ui.IWorkbench;
import org.eclipse.ui.dialogs.IOverwriteQuery;
import org.eclipse.ui.ide.IDE;
import org.eclipse.ui.internal.ide.IDEWorkbenchMessages;
import org.eclipse.ui.internal.wizards.datatransfer.DataTransferMessages;
import org.eclipse.ui.wizards.datatransfer.ImportOperation;

public class MadImportWizard extends GenerateMMWizard 
								implements IImportWizard, IOverwriteQuery {

	public static final String COPYRIGHT =
		"Copyright IBM Corporation 2008,2011."; //$NON-NLS-1$

	private IWorkbench workbench;
	private IStructuredSelection selection;
	
	/**
	 * Stays null until the zip page moves forward; performFinish extracts an archive only when
	 * this is set.
	 */
	private String fZipFileName = null;
	private MadZipFileImportPage fZipFilePage;
	/**
	 * Bounds used on the zip and target location pages; set by saveInitialSize or by the first
	 * resize on one of those pages.
	 */
	private Rectangle fInitialSize;
	/**
	 * Preferred size for the later pages, loaded by initSize and written back by saveSize.
	 */
	private int fElementPageWidth;
	private int fElementPageHeight;
	/**
	 * Settings section that holds WIDTH and HEIGHT; it is separate from the wizard's own
	 * "MADImportWizard" section.
	 */
	private IDialogSettings fSettings;
	private static final String DIALOG_SETTINGS = "MMGenerationWizard.elementSelection"; //$NON-NLS-1$
	private static final String WIDTH = "width"; //$NON-NLS-1$
	private static final String HEIGHT = "height"; //$NON-NLS-1$
	
	public MadImportWizard()
	{
		super();
		IDialogSettings pluginSettings = EditorPlugin.getDefault().getDialogSettings();
		// The zip page reads and stores its recent archive list in this section, so it is created
		// on first use.
		IDialogSettings settings = pluginSettings.getSection("MADImportWizard"); //$NON-NLS-1$
		if (settings==null)
		{
			settings = pluginSettings.addNewSection("MADImportWizard"); //$NON-NLS-1$			
		}
		setDialogSettings(settings);
		// Loads the remembered page size before any page exists, so resize can use it once an
		// application is loaded.
		initSize();
	}
	
	public void setZipFileName(String zipFile)
	{
		fZipFileName = zipFile;
	}
	
	public String getZipFileName()
	{
		return fZipFileName;
	}

	public void addPages() {
		// import source page
		fZipFilePage = new MadZipFileImportPage();
		addPage(fZipFilePage);
		super.addPages();
		
	}
	
	public void createPageControls(Composite pageContainer) {
		// the default behavior is to create all the pages controls
		for (int i = 0; i < getPages().length; i++) {
			getPages()[i].createControl(pageContainer);
		}
		
		if (getContainer() instanceof WizardDialog) {
			WizardDialog container= ((WizardDialog) getContainer());
			// Only a WizardDialog container offers setPageSize; other containers keep their own
			// sizing.
			container.setPageSize(800, 600);
		}
		
	}
		
	protected String[] getFileImportMask() {
		return null;
	}
	/*
	 * @see IWorkbenchWizard#init(IWorkbench, IStructuredSelection)
	 */
	public void init(IWorkbench theWorkbench, IStructuredSelection currentSelection) {
		this.workbench= theWorkbench;
		this.selection= currentSelection;
		List selectedResources= IDE.computeSelectedResources(currentSelection);
		if (!selectedResources.isEmpty()) {
			this.selection= new StructuredSelection(selectedResources);
		}
		setWindowTitle(Messages.getString("GenerateMonitorModelWizard.title")); //$NON-NLS-1$
		setDefaultPageImageDescriptor(EditorPlugin.getDefault().getImageDescriptor("new_mm_wizard")); //$NON-NLS-1$
		setNeedsProgressMonitor(true);
	}
	
	/**
	 * Takes the first result as the current one, so madResults must hold at least one element; the
	 * element page is refreshed only if it already exists.
	 */
	public void initializeApplication(List<MadResult> madResults)
	{
		madResultList = madResults;
		madResult = madResultList.get(0);
		if (madResult!=null)
		{
			modelAccessor = new MadModelAccessor(madResult.getMAD());
		}
		if (elementSelectionWizardPage!=null)
		{
			elementSelectionWizardPage.initializeApplication(madResults);
		}
		resize();
	}

	public boolean performFinish()
	{
		// Runs first, while the current page can still be the event source page whose size is
		// worth keeping.
		saveSize();
		boolean extracted = true;
		// Without a recorded zip name there is nothing to unpack, and the inherited finish runs
		// directly.
		if (getZipFileName()!=null)
		{
			extracted = extractZipFile();
		}
		if (extracted)
		{
			return super.performFinish();
		}
		
		return false;
		
	}	
	
	protected boolean extractZipFile()
	{
		String zipFileName = getZipFileName();
		// An empty name means no archive was chosen, which cancels the finish.
		if (zipFileName.length()==0)
		{
			return false;
		}
		return MadImportUtils.extractZipFile(new String[]{zipFileName}, 
			new Application[] {madResult.getMAD()},
			getMonitorProject(), this, getContainer(), getShell());
	}
	
	protected IPath getContainerFullPath()
	{
		return ResourcesPlugin.getWorkspace().getRoot().getFullPath();
	}
	
	/**
	 * Runs op forked and cancelable; cancellation fails quietly, a thrown error or a non-OK status
	 * opens an error dialog, and only a clean run returns true.
	 */
	protected boolean executeImportOperation(ImportOperation op) {
		op.setOverwriteResources(false); // default
		try {
			getContainer().run(true, true, op);
		} catch (InterruptedException e) {
			return false;
		} catch (InvocationTargetException e) {
			displayErrorDialog(e.getTargetException());
			return false;
		}

		IStatus status= op.getStatus();
		if (!status.isOK()) {
			ErrorDialog.openError(getContainer().getShell(), DataTransferMessages.FileImport_importProblems, null, status);
			return false;
		}
		return true;
	}
	
	/**
	 * Rewrites the raw classpath of each named project, keeping only entries whose path contains
	 * none of the six listed substrings.
	 */
	protected void removeWPSReferences(List<String> sourceProjectNames, IProgressMonitor monitor)
	{
		// Remove WPS / ESB server library entries from the
		// raw classpath of each given project, if present.
		for (String projectName : sourceProjectNames)
		{
			IJavaProject javaProject = JavaCore.create(ResourcesPlugin.getWorkspace().getRoot().getProject(projectName));
			try {
				IClasspathEntry[] cpEntries = javaProject.getRawClasspath();
				List<IClasspathEntry> entryList = new Vector<IClasspathEntry>();
				for (IClasspathEntry cpEntry : cpEntries)
				{
					String pathText = cpEntry.getPath().toString();
					if ((pathText.indexOf("WPS Server v6.")==-1) && //$NON-NLS-1$
						(pathText.indexOf("wbi.v6")==-1) && //$NON-NLS-1$
						(pathText.indexOf("WebSphere ESB Server")==-1) && //$NON-NLS-1$
						(pathText.indexOf("wbi.esb.v6")==-1) && //$NON-NLS-1$			
						(pathText.indexOf("WebSphere Process Server v6.")==-1) && //$NON-NLS-1$
						(pathText.indexOf("wps.v6")==-1)) //$NON-NLS-1$
					{
						entryList.add(cpEntry);
					}
				}
				
				// The classpath is written back even when no entry was dropped.
				javaProject.setRawClasspath(entryList.toArray(new IClasspathEntry[entryList.size()]), monitor);
				
			} catch (JavaModelException e1) {
				// A failure affects only this project; the loop goes on with the next name.
				e1.printStackTrace();
			}				
		}
	}	
	
	/**
	 * Display an error dialog with the specified message.
	 * 
	 * @param message the error message
	 */
	protected void displayErrorDialog(String message) {
		MessageDialog.openError(getContainer().getShell(), 
			IDEWorkbenchMessages.WizardImportPage_errorDialogTitle, 
			message);
	}

	/**
	 * Display an error dialog for the specified throwable.
	 * 
	 * @param throwable the error
	 */
	protected void displayErrorDialog(Throwable throwable) {
		String message= throwable.getMessage();
		if (message == null) {
			// Falls back to a message built from the throwable itself when it has no message of
			// its own.
			message= NLS.bind(IDEWorkbenchMessages.WizardDataTransfer_exceptionMessage, throwable);
		}
		displayErrorDialog(message);
	}
	
	public String queryOverwrite(String pathString) {
        return MadImportUtils.queryOverwrite(pathString, getContainer());
	}
	
	private void initSize() 
	{
		// Defaults to 800 by 600, which also becomes the stored value the first time the section
		// is created.
		IDialogSettings settings = EditorPlugin.getDefault().getDialogSettings();
		fSettings = settings.getSection(DIALOG_SETTINGS);
		if (fSettings == null)
		{
			fSettings = new DialogSettings(DIALOG_SETTINGS);
			settings.addSection(fSettings);
			fSettings.put(WIDTH, 800);
			fSettings.put(HEIGHT, 600);
		}
		
		fElementPageWidth = 800;
		fElementPageHeight = 600;
		try
		{
			// If WIDTH parses but HEIGHT does not, the stored width is kept with the default
			// height.
			fElementPageWidth = fSettings.getInt(WIDTH);
			fElementPageHeight = fSettings.getInt(HEIGHT);
		}
		catch (NumberFormatException e)
		{
			//Do nothing.
		}
	}
	
	public void saveInitialSize() 
	{
		// Captures the current bounds only on the target location page, so resize later restores
		// this user size there.
		if (getContainer().getCurrentPage() instanceof TargetLocationWizardPage)
		{
			fInitialSize = getShell().getBounds();
		}
	}
	
	public void saveSize() 
	{
		
		// Only the event source page's size is stored; sizes from other pages would replace the
		// larger element page size.
		boolean save = getContainer().getCurrentPage() instanceof SelectEventSourceWizardPage;
		if (save)
		{
			Point point= getShell().getSize();
			fSettings.put(WIDTH, point.x);
			fSettings.put(HEIGHT, point.y);
		}	
	}
	
	/**
	 * Uses fInitialSize for the zip and target pages; for the others, grows from fInitialSize to
	 * at least the stored size, centred and kept on the monitor.
	 */
	public void resize() 
	{
		Shell shell= getShell();
		Rectangle newBounds = shell.getBounds();
		Rectangle parentBounds= shell.getMonitor().getClientArea();
		
		int elementPageWidth = fElementPageWidth;
		int elementPageHeight = fElementPageHeight;
		
		if (getContainer().getCurrentPage() instanceof MadZipFileImportPage || 
			getContainer().getCurrentPage() instanceof TargetLocationWizardPage)
		{
			int width= 700;
			int height = 500;
			// First visit: keep the current position and use a 700 by 500 size.
			if (fInitialSize==null)
			{
				int x= newBounds.x;
				int y= newBounds.y;
				fInitialSize = new Rectangle(x, y, width, height);
			}
			shell.setBounds(fInitialSize);
			return;
		}
		
		if (!newBounds.equals(fInitialSize))
		{
			// From here newBounds is a copy of fInitialSize, so the changes below leave
			// fInitialSize as it was.
			newBounds = new Rectangle(fInitialSize.x, fInitialSize.y, fInitialSize.width, fInitialSize.height);
		}
			
		// Example: start 700x500, stored 800x600, client area (0,0,1280,1024), x=600: dx=100 and
		// shellx=50, so x becomes 550 and width 800.
		int dx= Math.max(0, elementPageWidth - newBounds.width);
		int dy= Math.max(0, elementPageHeight - newBounds.height);
		int shellx = dx / 2;
		int shelly = dy / 2;
		newBounds.x = Math.max(parentBounds.x, newBounds.x - shellx);
		newBounds.y= Math.max(parentBounds.y, newBounds.y - shelly);
		newBounds.width = Math.min(newBounds.width + dx, parentBounds.width);
		newBounds.height = Math.min(newBounds.height + dy, parentBounds.height);
		// Continuing: 550+800-1280 gives 70, so x moves to 480 and the right edge sits on the
		// client area edge.
		int rightOverlap = (newBounds.x - parentBounds.x + newBounds.width) - parentBounds.width;
		if (rightOverlap > 0) {
			newBounds.x -= rightOverlap;
		}
		int bottomOverlap = (newBounds.y - parentBounds.y + newBounds.height) - parentBounds.height;
		if (bottomOverlap > 0) {
			newBounds.y -= bottomOverlap;
		}
		
		shell.setBounds(newBounds);
	}	

}
