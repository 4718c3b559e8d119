/*
 * Handles drops onto an explorer tree viewer. Resources dragged inside the workbench pass through
 * three user confirmations (folders holding other file types, read-only files, name collisions)
 * that each shrink one shared list, and then go to a move/copy refactoring wizard. Files dropped
 * from the operating system are copied asynchronously instead. getSelectedResources rebuilds
 * draggedFolderSourceMap on each call, and containMultipleFileTypes reads it. validateDrop records
 * lastValidOperation, and validateTarget reads it. queryOverwrite turns dialog buttons into the
 * strings YES, ALL, NO, NOALL and CANCEL, which every confirmation step compares against.
 */
package com.ibm.wbimonitor.xml.editor.ui.explorer.presentaion;

import com.ibm.wbimonitor.xml.editor.ui.explorer.BeExplorerElement;
import com.ibm.wbimonitor.xml.editor.ui.explorer.refactoring.BmeExplorerDNDRefactoringProcessor;
import com.ibm.wbimonitor.xml.editor.ui.explorer.refactoring.BmeExplorerRefactoring;
import com.ibm.wbimonitor.xml.editor.ui.explorer.refactoring.RefactoringUtils;
import com.ibm.wbimonitor.xml.editor.ui.explorer.refactoring.ui.BmeExplorerRefactoringWizard;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.editor.util.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.resources.IContainer;
import org.eclipse.core.resources.IFolder;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.MultiStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.ErrorDialog;
import org.eclipse.jface.dialogs.IDialogConstants;
import org.eclipse.jface.dialogs.MessageDialog;
import org.eclipse.jface.viewers.ISelection;
import org.eclipse.jface.viewers.IStructuredSelection;
import org.eclipse.jface.viewers.StructuredViewer;
import org.eclipse.ltk.ui.refactoring.RefactoringWizardOpenOperation;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DropTargetEvent;
import org.eclipse.swt.dnd.FileTransfer;
import org.eclipse.swt.dnd.TransferData;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.actions.CopyFilesAndFoldersOperation;
import org.eclipse.ui.actions.MoveFilesAndFoldersOperation;
import org.eclipse.ui.dialogs.IOverwriteQuery;
import org.eclipse.ui.part.PluginDropAdapter;
import org.eclipse.ui.part.ResourceTransfer;
import org.eclipse.ui.views.navigator.LocalSelectionTransfer;

/**
 * Implements IOverwriteQuery so that queryOverwrite is the single five-button prompt used by every
 * confirmation step below.
 */
public class BeDropAdapter extends PluginDropAdapter implements IOverwriteQuery {
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007."; //$NON-NLS-1$
	/**
	 * Last operation other than DROP_NONE seen by validateDrop. It keeps the copy-or-move choice
	 * when DND reports no operation. validateTarget uses it to pick the copy or move validator.
	 */
	private int lastValidOperation = 0;
	/**
	 * Maps each folder dragged as a BeExplorerElement to the files with the extensions that folder
	 * type is expected to hold. It is replaced on each getSelectedResources call, so it always
	 * reflects the latest selection read.
	 */
	private HashMap<IResource, List<IResource>> draggedFolderSourceMap = new HashMap<IResource, List<IResource>>();

	public BeDropAdapter(StructuredViewer viewer) {
		super(viewer);
	}

	public void dragEnter(DropTargetEvent event) {
		// A default drop of files from the file system becomes a copy.
		if (FileTransfer.getInstance().isSupportedType(event.currentDataType)) {
			if (event.detail == DND.DROP_DEFAULT)
				event.detail = DND.DROP_COPY;
		}
		// Called after the detail is adjusted so that the superclass sees the copy operation
		// rather than the default.
		super.dragEnter(event);
	}

	private IStatus error(String message) {
		return error(message, null);
	}

	private IStatus error(String message, Throwable exception) {
		return new Status(IStatus.ERROR, PlatformUI.PLUGIN_ID, 0, message, exception); 
	}

	/*
	 * Returns the container to be used as real target location for the drop.
	 */
	private IContainer getActualTarget(Object target) {
		// A BeExplorerElement is unwrapped to its wrapped object, or to its parent when it wraps
		// nothing. The cast below assumes the result is an IResource.
		if (target instanceof BeExplorerElement) {
			if (((BeExplorerElement) target).getObject() != null)
				target = ((BeExplorerElement) target).getObject();
			else
				target = ((BeExplorerElement) target).getParent();
		}
		IResource resource = (IResource) target;
		// if feedback indicates we want to drop in the parent rather than on the element itself, return parent
		if (this.getFeedbackEnabled() && 
				(this.getCurrentLocation() == LOCATION_BEFORE || this.getCurrentLocation() == LOCATION_AFTER)) {
			return resource.getParent();
		}
		// can't drop on file .. parent container is real target (same as above)
		if (resource.getType() == IResource.FILE)
			return resource.getParent();

		// A folder or project is used as is; the cast assumes every non-file resource is a
		// container.
		return (IContainer) resource;
	}

	private Display getDisplay() {
		return getViewer().getControl().getDisplay();
	}

	/**
	 * Returns null when the local selection is not structured, and otherwise an array that may be
	 * empty. Folders reached through BeExplorerElement also get an entry in
	 * draggedFolderSourceMap.
	 */
	private IResource[] getSelectedResources() {
		IResource[] result = null;
		// Reset here because validateTarget and performDrop both call this method, and stale
		// entries from an earlier drag would skew containMultipleFileTypes.
		draggedFolderSourceMap = new HashMap<IResource, List<IResource>>(5);
		int resourceType = IResource.FILE | IResource.FOLDER;
		List<IResource> resourceList = new ArrayList<IResource>();
		ISelection selection = LocalSelectionTransfer.getInstance().getSelection();
		if (selection instanceof IStructuredSelection) {
			@SuppressWarnings("rawtypes")
			Iterator elements = ((IStructuredSelection) selection).toList()
					.iterator();
			while (elements.hasNext()) {
				Object o = elements.next();
				if (o instanceof IResource) {
					IResource currentResource = (IResource)o;
					// Keeps only files and folders. For example FILE (1) & 3 == 1 passes, while
					// PROJECT (4) & 3 == 0 differs from 4 and is dropped.
					if ( (currentResource.getType() & resourceType) == currentResource.getType() ) {
						resourceList.add( currentResource );
					}
				} else if (o instanceof BeExplorerElement && ((BeExplorerElement) o).getObject() != null) {
					// The wrapped object is cast to IResource and treated as the dragged folder.
					IResource folder = (IResource) ((BeExplorerElement) o).getObject();
					// avoid adding the same folder twice
					if (!resourceList.contains(folder))
						resourceList.add( folder );
					// collect the files of the extensions this kind of folder is meant to hold
					List<IResource> allowedResources = new ArrayList<IResource>();
					String contensExtn = null;
					// The element type chooses which extensions count as expected content; any
					// other type leaves contensExtn null.
					switch (((BeExplorerElement) o).getType()) {
					case 11:
						//xsd, wsdl
						RefactoringUtils.getAllFilesInContainerOfType("xsd", folder, allowedResources); //$NON-NLS-1$
						RefactoringUtils.getAllFilesInContainerOfType("wsdl", folder, allowedResources); //$NON-NLS-1$
						//cbe
						contensExtn = "cbe"; //$NON-NLS-1$
						break;
					case 12:
						//mm
						contensExtn = "mm"; //$NON-NLS-1$
						break;
					case 13:
						//svg
						contensExtn = "svg"; //$NON-NLS-1$
						break;
					default:
						break;
					}
					// For types outside the switch, contensExtn is null here, the same argument
					// containMultipleFileTypes passes to collect every file.
					RefactoringUtils.getAllFilesInContainerOfType(contensExtn, folder, allowedResources);

					// When the same folder appears more than once in the selection, the list
					// collected for it earlier is appended to the new one.
					if (draggedFolderSourceMap.containsKey(folder)) {
						allowedResources.addAll(draggedFolderSourceMap.get(folder));
					}
					// Put altogether to be check
					draggedFolderSourceMap.put(folder, allowedResources);

				}
			}
			result = new IResource[resourceList.size()];
			result = resourceList.toArray(result);
		}
		return result;
	}

	private Shell getShell() {
		return this.getViewer().getControl().getShell();
	}

	private IStatus info(String message) {
		return new Status(IStatus.INFO, PlatformUI.PLUGIN_ID, 0, message, null);
	}

	private void mergeStatus(MultiStatus groupStatus, IStatus status) {
		if (!status.isOK())
			groupStatus.merge(status);
	}

	private IStatus ok() {
		return new Status(IStatus.OK, PlatformUI.PLUGIN_ID, 0,
				Messages.getString("DropAdapter.ok"), null); //$NON-NLS-1$
	}

	private void openError(IStatus status) {
		if (status == null)
			return;

		String title = Messages.getString("DropAdapter.title"); //$NON-NLS-1$
		int displayMask = IStatus.WARNING | IStatus.ERROR;

		if (!status.isMultiStatus()) {
			ErrorDialog.openError(getShell(), title, null, status, displayMask);
			return;
		}

		IStatus[] children = status.getChildren();

		if (children.length == 1) {
			ErrorDialog.openError(getShell(), status.getMessage(), null,
					children[0], displayMask);
			return;
		}

		ErrorDialog.openError(getShell(), title, null, status, displayMask);
	}

	/**
	 * Returns false without doing anything when there is no target or no data.
	 */
	public boolean performDrop(Object data) {
		MultiStatus status = new MultiStatus(PlatformUI.PLUGIN_ID,
				IStatus.INFO, Messages.getString("DropAdapter.problemsMoving"), //$NON-NLS-1$
				null);
		if (this.getCurrentTarget() == null || data == null) {
			return false;
		}
		boolean returnValue = true;
		TransferData currentTransfer = this.getCurrentTransfer();
		IResource[] resources = null;

		// Local-selection drops re-read the selection rather than using data. File-system drops
		// set no resources, so the confirmation and refactoring steps below are skipped. Unknown
		// transfers go to PluginDropAdapter.
		if (LocalSelectionTransfer.getInstance().isSupportedType(
				currentTransfer)) {
			resources = getSelectedResources();
		} else if (ResourceTransfer.getInstance().isSupportedType(
				currentTransfer)) {
			resources = (IResource[]) data;
		} else if (FileTransfer.getInstance().isSupportedType(currentTransfer)) {
			mergeStatus(status, performFileDrop(data));
		} else {
			return super.performDrop(data);
		}

		// Perform Readonly check for move action
		if (resources != null) {
			// Confirmation chain: multi-type folders, then read-only files, then name collisions,
			// each editing acceptedResources in place. A null result means the user cancelled, and
			// the method then returns true with no dialog.
			ArrayList<IResource> acceptedResources = confirmMultiTypeResources(resources);
			if (acceptedResources != null && !acceptedResources.isEmpty() ) {
				mergeStatus(status, confirmReadOnlyResources(acceptedResources));
				if (returnValue) {
					mergeStatus(status,
							confirmOverWriteResources(acceptedResources));
					// Becomes false only when a merged status is not OK, for example the
					// same-parent error from removeUnwantedResource. That blocks the refactoring
					// and opens the error dialog.
					returnValue = status.isOK();
				}
				// Perform Refactoring
				if (returnValue && (acceptedResources != null)
						&& !acceptedResources.isEmpty()) {
					// Rebuilt from the list because the confirmation steps may have removed or
					// restored entries.
					resources = new IResource[acceptedResources.size()];
					resources = acceptedResources.toArray(resources);
					performRefactoring(getShell(), resources);
				}
			}
		}
		// check for any errors
		if (!returnValue)
			openError(status);

		// A Cancel answer inside a confirmation empties the list but returns ok(), so the drop
		// still reports true.
		return returnValue;
	}

	/**
	 * Iterates over a copy so that entries can be removed from acceptedResources inside the loop.
	 * Yes keeps the entry. Yes to All restores the original list, including entries dropped by
	 * earlier No answers, and stops asking. No drops the entry.
	 */
	private IStatus confirmOverWriteResources(ArrayList<IResource> acceptedResources) {
		ArrayList<IResource> originalSet = new ArrayList<IResource>();
		originalSet.addAll(acceptedResources);
		IContainer parent = this.getActualTarget(this.getCurrentTarget());

		boolean overwriteAll = false;

		final String YES = "YES";   //$NON-NLS-1$
		final String ALL = "ALL";   //$NON-NLS-1$
		final String NO = "NO";     //$NON-NLS-1$
		final String NOALL = "NOALL"; //$NON-NLS-1$
		final String CANCEL = "CANCEL"; //$NON-NLS-1$
		String action = CANCEL;

		for (IResource res : originalSet) {
			// Destination path is the target's full path plus the resource name; a target /P/f and
			// a resource a.xsd give "/P/f/a.xsd".
			String path = parent.getFullPath().append(res.getName()).toString();

			IResource resource = ResourcesPlugin.getWorkspace().getRoot()
					.findMember(path);
			if (resource != null) {
				// Set by a No to All answer, this flag makes every later collision drop silently
				// without a prompt.
				if (overwriteAll == true) {
					acceptedResources.remove(res);
					continue;
				} else {

					String message = Messages.getString("DropAdapter.overwriteQuery", new String[] { path }); //$NON-NLS-1$

					// Display
					action = this.queryOverwrite(message);
					if (action.equals(YES)) {
					} else if (action.equals(ALL)) {
						acceptedResources.clear();
						acceptedResources.addAll(originalSet);
						return ok();
					} else if (action.equals(NO)) {
						acceptedResources.remove(res);
						continue;
					} else if (action.equals(NOALL)) {
						overwriteAll = true;
						acceptedResources.remove(res);
						continue;
					} else { // assume CANCEL
						// Cancel empties the list, so performDrop finds nothing to refactor.
						acceptedResources.clear();
						return ok();
					}
				}
			}
		}
		return ok();
	}
	
	/**
	 * When the user declines moving a read-only file that lies inside a selected folder, this
	 * tries to replace that folder with its parent's direct members minus the file. Example: /P/A
	 * is selected, read-only /P/A/x.xsd is declined, so A's members are added, A is removed, and
	 * x.xsd is removed.
	 */
	private IStatus removeUnwantedResource(List<IResource> acceptedResources, IResource unwanted){
	    IContainer parent;
		if (!acceptedResources.contains(unwanted)) {
			parent = unwanted.getParent();
			List<IResource> resources = new ArrayList<IResource>();
			RefactoringUtils.getAllFilesInContainerOfType(null, parent, resources);
			IContainer resourceParent = parent;
			// Walks up from the file's folder until it reaches a selected container or leaves the
			// folders, for example a project.
			while ( !acceptedResources.contains(resourceParent) 
					&& (resourceParent instanceof IFolder)) {
				resourceParent = resourceParent.getParent();
			}
			List<IResource> resourcesCurrent = new ArrayList<IResource>();
			RefactoringUtils.getAllFilesInContainerOfType(null, resourceParent, resourcesCurrent);
			// Refused when that selected ancestor holds strictly more files than the file's own
			// folder, because replacing it with that folder's members would lose the other files.
			if (resources.size() < resourcesCurrent.size() ) 
				return error(Messages.getString("DropAdapter.resourcesMustHaveSameParent")); //$NON-NLS-1$
			try {
		    	acceptedResources.addAll(Arrays.asList(parent.members())); 
				acceptedResources.remove(resourceParent);
			} catch (CoreException e) {
				// On failure the ancestor stays in the list because the removal below addAll is
				// never reached.
				Logger.log(e.getLocalizedMessage());
				// failed to get members list
			}
		}
		if(acceptedResources.contains(unwanted))
			acceptedResources.remove(unwanted);
		
		return ok();
	}

	/**
	 * Prompts once per read-only file while anything remains accepted. Yes to All restores the
	 * original list, No removes the file through removeUnwantedResource, and Cancel empties the
	 * list. Any error status from a removal stops the loop and is returned.
	 */
	private IStatus confirmReadOnlyResources(ArrayList<IResource> acceptedResources) {
		IStatus status;
		ArrayList<IResource> originalSet = new ArrayList<IResource>();
		originalSet.addAll(acceptedResources);
		List<IResource> readOnlyFiles = collectReadOnlyFiles(acceptedResources);
		boolean fullMove = false;
		final String YES = "YES";   //$NON-NLS-1$
		final String ALL = "ALL";   //$NON-NLS-1$
		final String NO = "NO";     //$NON-NLS-1$
		final String NOALL = "NOALL"; //$NON-NLS-1$
		final String CANCEL = "CANCEL"; //$NON-NLS-1$
		String action = CANCEL;

		// Ask For Each Read-Only File if it is OK to move and set its flag accordingly
		Iterator<IResource> readOnlyIterator = readOnlyFiles.iterator();
		while (readOnlyIterator.hasNext() && !acceptedResources.isEmpty()) { 
			IResource object = readOnlyIterator.next();
			String message = Messages.getString("DragAdapter.checkMoveMessage" ,new String[]{object.getName()});	//$NON-NLS-1$
			// Display
			action = this.queryOverwrite(message);
			if (action.equals(YES)) {
				continue;
			} else if (action.equals(ALL) ) {
				// reset the lists & continue
				acceptedResources.clear();
				acceptedResources.addAll(originalSet);
				return ok();
			} else if (action.equals(NO)) {
				// check for parents too
				status = removeUnwantedResource(acceptedResources, object);
				if(!status.isOK())
					return status;
				else
					continue;
			} else if (action.equals(NOALL)) {
				status = removeUnwantedResource(acceptedResources, object);
				if(!status.isOK())
					return status;
				fullMove = true;
				break;
			} else { // assume CANCEL
				acceptedResources.clear();
				return ok();
			}
		}
		
		//in case of NoAll, the rest of read-only files in next loop
		if(fullMove){
			// Reuses the same iterator, so the silent removals resume right after the file
			// answered with No to All.
			Iterator<IResource> remainingIterator = readOnlyIterator;
			while (remainingIterator.hasNext() && !acceptedResources.isEmpty()){
				status = removeUnwantedResource(acceptedResources, remainingIterator.next());
				if(!status.isOK())
					return status;
			}
		}
		return ok();
	}

	/**
	 * Collects the given resources and their children using recursion, and returns a list of resources that are read-only.
	 * 
	 * @param acceptedResources
	 *            a list of resources to retrieve their read-only files
	 */
	private List<IResource> collectReadOnlyFiles(List<IResource> acceptedResources) {
		// A folder is listed itself when read-only, and its members are searched recursively. A
		// CoreException from members() is logged and that subtree is skipped.
		List<IResource> readOnlyFiles = new ArrayList<IResource>();
		for(IResource resource:acceptedResources){
			if (resource.getResourceAttributes().isReadOnly() ) {
				readOnlyFiles.add(resource);
			}
			if (resource instanceof IFolder) {
				try {
					readOnlyFiles.addAll(collectReadOnlyFiles(Arrays.asList(((IFolder) resource).members())));
				} catch (CoreException e) {
					Logger.log(e.getLocalizedMessage());
				}
			}
		}
		return readOnlyFiles;
	}

	/**
	 * Files are accepted without a question. A folder is queried only when
	 * containMultipleFileTypes reports files beyond its expected types. Yes to All returns every
	 * input resource, including folders already answered No. Cancel returns null.
	 */
	private ArrayList<IResource> confirmMultiTypeResources(IResource[] resources) {
		ArrayList<IResource> folderResources = new ArrayList<IResource>();
		ArrayList<IResource> acceptedResources = new ArrayList<IResource>();

		final String YES = "YES";   //$NON-NLS-1$
		final String ALL = "ALL";   //$NON-NLS-1$
		final String NO = "NO";     //$NON-NLS-1$
		final String NOALL = "NOALL"; //$NON-NLS-1$

		boolean moveAll = false;
		// Separate files from folders
		for (int i = 0; i < resources.length; i++) {
			// After No to All, folders approved so far are discarded, and every later folder that
			// holds other file types is rejected without a query.
			if (resources[i] instanceof IFolder) {
				if (containMultipleFileTypes((IFolder) resources[i])){
					if (moveAll)
						continue;
					String CANCEL = "CANCEL"; //$NON-NLS-1$
					String name = resources[i].getName();
					String action = CANCEL;

					String message = Messages.getString("DrogAdapter.ContainOtherFiles",	//$NON-NLS-1$
							new String[] { name });

					action = this.queryOverwrite(message);
					if (action.equals(YES)) {
						folderResources.add(resources[i]);
					} else if (action.equals(ALL)) {
						acceptedResources = new ArrayList<IResource>();
						acceptedResources.addAll(Arrays.asList(resources));
						return acceptedResources;
					} else if (action.equals(NO)) {
						// don't care .. just don't do move
					} else if (action.equals(NOALL)) {
						moveAll = true;
						folderResources.clear();
					} else { // assume CANCEL
						return null;
					}
				} else
					folderResources.add(resources[i]);
			} else {
				acceptedResources.add(resources[i]);
			}
		}
		// The result lists the plain files first, then the approved folders.
		acceptedResources.addAll(folderResources);

		return acceptedResources;
	}

	/**
	 * Builds the processor from the accepted resources, the resolved drop container and the
	 * current DND operation, then opens the wizard modally. performDrop ignores the returned code,
	 * which stays -1 when the operation is interrupted.
	 */
	private int performRefactoring(Shell shell, IResource[] resources) {
		int result = -1;
		IContainer parent = this.getActualTarget(this.getCurrentTarget());
		BmeExplorerDNDRefactoringProcessor processor = new BmeExplorerDNDRefactoringProcessor(
				resources, parent, this.getCurrentOperation());
		BmeExplorerRefactoring ref = new BmeExplorerRefactoring(processor);
		BmeExplorerRefactoringWizard wizard = new BmeExplorerRefactoringWizard(ref);

		RefactoringWizardOpenOperation op = new RefactoringWizardOpenOperation(
				wizard);

		try {
			result = op.run(shell,
					Messages.getString("RefactoringWizard_Title_Move")); //$NON-NLS-1$
		} catch (InterruptedException e) {
			// operation was cancelled
			Logger.log(e.getLocalizedMessage());
		}

		return result;
	}

	/*
	 * Hook method for performing a drop from a file transfer. This method is
	 * called from <code> performDrop </code>.
	 */
	private IStatus performFileDrop(final Object data) {

		// The second argument is a status code, not a severity, so the group starts OK until a
		// non-OK status is merged.
		final MultiStatus problems = new MultiStatus(PlatformUI.PLUGIN_ID,
				IStatus.OK, Messages.getString("DropAdapter.problemImporting"), //$NON-NLS-1$
				null);

		// Check if it is ok to do the drop
		mergeStatus(problems, validateTarget(this.getCurrentTarget(),
				this.getCurrentTransfer()));
		Object target = this.getCurrentTarget();
		// After this unwrapping, getActualTarget receives a plain resource and applies only its
		// file and feedback rules.
		if (target instanceof BeExplorerElement) {
			if (((BeExplorerElement) target).getObject() != null)
				target = ((BeExplorerElement) target).getObject();
			else
				target = ((BeExplorerElement) target).getParent();
		}
		final IContainer selectedContainer = this.getActualTarget(target);

		// FileTransfer data is an array of file-system paths.
		final String[] names = (String[]) data;
		
		Display display = Display.getCurrent();
		// The copy is queued to run after the drop event finishes. The shell is activated first,
		// before the operation opens its own dialogs.
		display.asyncExec(new Runnable() {
			public void run() {
				getShell().forceActive();
				CopyFilesAndFoldersOperation operation = new CopyFilesAndFoldersOperation(
						getShell());
				operation.copyFiles(names, selectedContainer);
			}
		});

		return problems;
	}

	/*
	 * Checks whether the source folder contains untargeted resources.
	 * @param folder
	 * @return true if source folder contains untargeted files
	 */
	private boolean containMultipleFileTypes(IFolder folder) {
		List<IResource> containedFilesList = new ArrayList<IResource>();
		// Example: a folder element of type 11 whose expected list holds three .xsd files, while
		// the folder holds those plus one .txt, gives 3 < 4, so the method returns true.
		RefactoringUtils.getAllFilesInContainerOfType(null, folder, containedFilesList);
		// A folder with no entry in draggedFolderSourceMap is treated as holding no untargeted
		// files. Returns true when the folder holds more files than the collected
		// allowed list.
		if( draggedFolderSourceMap.get(folder) != null
				&& draggedFolderSourceMap.get(folder).size() < containedFilesList.size() )
			return true;
		return false;
	}

	public String queryOverwrite(final String msg) {

		// A one-element array lets the anonymous Runnable hand its answer back to this method.
		final String[] returnCode = new String[] { "CANCEL" }; //$NON-NLS-1$
		final String CANCEL = "CANCEL"; //$NON-NLS-1$
		final String[] options = { IDialogConstants.YES_LABEL, IDialogConstants.YES_TO_ALL_LABEL, IDialogConstants.NO_LABEL, IDialogConstants.NO_TO_ALL_LABEL, IDialogConstants.CANCEL_LABEL };

		// syncExec runs the dialog on the UI thread and blocks until it closes, so callers get the
		// answer synchronously.
		getDisplay().syncExec(new Runnable() {
			public void run() {
				// Button indexes 0 to 4 match the order of the options array, and Yes is the
				// default button.
				MessageDialog dialog = new MessageDialog(getShell(), Messages.getString("DropAdapter.question"), null, msg, MessageDialog.QUESTION, options, 0); //$NON-NLS-1$

				dialog.open();
				int code = dialog.getReturnCode();
				
				final String[] elements = { "YES", "ALL", "NO", "NOALL", CANCEL }; //$NON-NLS-1$
				// A negative return code, as when the dialog closes without a button, maps to
				// CANCEL; indexes 0 to 4 map to the strings in elements.
				returnCode[0] = code < 0 ? CANCEL : elements[code];
			}
		});

		return returnCode[0];
	}

	public boolean validateDrop(Object target, int operation,
			TransferData transferType) {
		// DROP_NONE is not recorded, so the last real choice survives while the pointer passes
		// over invalid spots.
		if(operation != DND.DROP_NONE)
			lastValidOperation = operation;
		// Drops from the file system are accepted only as copies.
		if ((FileTransfer.getInstance().isSupportedType(transferType))
				&& lastValidOperation != DND.DROP_COPY)
			return false; // file system will not support move

		// The superclass gets the first chance, so plug-in transfers it accepts skip the checks
		// below.
		if (super.validateDrop(target, operation, transferType))
			return true;

		return validateTarget(target, transferType).isOK();
	}

	/**
	 * Returns OK when the drop may happen, and otherwise an INFO or ERROR status whose message
	 * explains why. validateDrop treats any non-OK status as a rejected drop.
	 */
	private IStatus validateTarget(Object target, TransferData transferType) {

		final IResource resource; 
		if (target instanceof IResource) {
			resource = (IResource)target;
		} else
			if ((target instanceof BeExplorerElement)){
			if (((BeExplorerElement) target).getObject() != null)
				target = (IResource) ((BeExplorerElement) target).getObject();
			else
				target = ((BeExplorerElement) target).getParent();
			resource = (IResource)target;
		}
		else{
			// INFO is not OK, so this rejects the drop while carrying a message.
			return info(Messages.getString("DropAdapter.targetMustBeResource")); //$NON-NLS-1$
		}
		
		//Check if read Only File
		if( resource.getResourceAttributes().isReadOnly() ){
			final Boolean[] returnCode = new Boolean[1];
			final String resourceName = resource.getFullPath().toString();
			PlatformUI.getWorkbench().getDisplay().syncExec(new Runnable() {
				public void run() {
					boolean isOK = MessageDialog.openQuestion(getShell(), Messages.getString("EXPLORER_MOVE_ACTION"), Messages.getString("Move.checkTargetReadOnlyMessage", new String[]{resourceName}));  //$NON-NLS-1$//$NON-NLS-2$
					returnCode[0] = new Boolean(isOK);
				}
			});
			// The Boolean is unboxed; syncExec has already run the dialog, so it is set.
			if( !returnCode[0]) 
				return error(Messages.getString("DropAdapter.cancelled")); //$NON-NLS-1$
		}
		
		if (!resource.isAccessible()) {
			return error(Messages.getString("DropAdapter.canNotDropIntoClosedProject")); //$NON-NLS-1$
		}

		IContainer container = getActualTarget(target);

		// Dropping at the workspace root is rejected, for example when the feedback places a
		// project drop before or after another project.
		if (container.getType() == IResource.ROOT) {
			return error(Messages.getString("DropAdapter.resourcesCanNotBeSiblings")); //$NON-NLS-1$
		}

		String message = null;
		if (LocalSelectionTransfer.getInstance().isSupportedType(transferType)) {
			IResource[] sources = getSelectedResources();
			if (sources == null) {
				message = Messages.getString("DropAdapter.dropOperationErrorOther"); //$NON-NLS-1$
			} else {
				CopyFilesAndFoldersOperation copyOperation;
				// Validated as a copy or a move depending on the last operation recorded by
				// validateDrop.
				if (lastValidOperation == DND.DROP_COPY) {
					// Validate as a copy
					copyOperation = new CopyFilesAndFoldersOperation(getShell());
				} else {
					copyOperation = new MoveFilesAndFoldersOperation(getShell());
				}
				message = copyOperation.validateDestination(container, sources);
			}
		} else if (FileTransfer.getInstance().isSupportedType(transferType)) {
			// nativeToJava may give null while the drag is still in progress, and null is treated
			// as no files.
			String[] sourceNames = (String[]) FileTransfer.getInstance()
					.nativeToJava(transferType);

			if (sourceNames == null)
				sourceNames = new String[0];
			
			message = new CopyFilesAndFoldersOperation(getShell())
					.validateImportDestination(container, sourceNames);
		}
		// The validators return null when the destination is acceptable, and otherwise an error
		// message.
		if (message != null) {
			return error(message);
		}
		return ok();
	}
}
