package com.ibm.wbimonitor.xml.editor.refactoring.util;

import com.ibm.wbimonitor.xml.core.search.MonitorFileSearchScope;
import com.ibm.wbimonitor.xml.core.search.MonitorSearchScope;
import com.ibm.wbimonitor.xml.core.xpath.util.MonitorXPathUtil;
import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.refactoring.RefactorIdProcessor;
import com.ibm.wbimonitor.xml.editor.refactoring.ui.RefactorNamedElementIdPage;
import com.ibm.wbimonitor.xml.editor.refactoring.ui.RefactorNamedElementWizard;
import com.ibm.wbimonitor.xml.editor.search.ui.MonitorObjectMatch;
import com.ibm.wbimonitor.xml.editor.search.ui.MonitorObjectSearchResult;
import com.ibm.wbimonitor.xml.editor.search.ui.MonitorSearchEObjectReferencesQuery;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.DialogMessages;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.ModelAccessor;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.util.URIAdapterUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceDescription;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.dialogs.Dialog;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.ltk.core.refactoring.participants.RenameRefactoring;
import org.eclipse.ltk.internal.ui.refactoring.RefactoringWizardDialog;
import org.eclipse.search.ui.ISearchResult;
import org.eclipse.search.ui.text.Match;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.IWorkbenchPage;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.ListDialog;
import org.eclipse.ui.internal.dialogs.ListContentProvider;

/**
 * General utilities for refactoring actions supported by the Monitor Models editor.
 *  
 */
public class RefactoringUtil {

	/******************************************************************************
	 * 
	 * constants and class variables
	 * 
	 ******************************************************************************/

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006."; //$NON-NLS-1$


	/**
	 * Saves open editors.  Prompts the user before saving.
	 */
	public static boolean saveEditors(Shell shell) {
		// Needs an active workbench window and page, which the workbench only reports on the UI
		// thread.
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		IEditorPart[] dirtyEditors = page.getDirtyEditors();
		
		// With no dirty editors there is nothing to save, so no prompt is shown and the call
		// succeeds.
		if (dirtyEditors.length == 0)
			return true;
		
		// first prompt before saving
		else if ( !saveAllDirtyEditors(shell))
			return false;
		
		// Automatic building is turned off while the editors are saved, so the saves do not start
		// builds. The finally block restores the previous setting even if saving throws.
		try {
			IWorkspace workspace = ResourcesPlugin.getWorkspace();
			IWorkspaceDescription description = workspace.getDescription();
			boolean autoBuild = description.isAutoBuilding();
			description.setAutoBuilding(false);
			workspace.setDescription(description);
			try {
				// Passing false saves without a second prompt, since the user already confirmed in
				// the list dialog.
				PlatformUI.getWorkbench().getActiveWorkbenchWindow().getWorkbench().saveAllEditors(false);
			}
			finally {
				description.setAutoBuilding(autoBuild);
				workspace.setDescription(description);
			}				
		}
		catch (CoreException e) {
			// A failure updating the workspace description is logged and reported as false, so the
			// caller does not go on with unsaved editors.
			EditorPlugin.getDefault().getLog().log(e.getStatus());
			return false;
		}

		return true;
	}

	/**
	 * Prompts the user to save dirty editors.
	 * @param shell
	 * @return true if the user confirmed the dialog
	 */
	private static boolean saveAllDirtyEditors(Shell shell) {
		IWorkbenchPage page = PlatformUI.getWorkbench().getActiveWorkbenchWindow().getActivePage();
		
		// Create custom dialog which applies the dialog font
		ListDialog dialog = new ListDialog(shell) {
			// Overridden only to apply the dialog font to the list area.
			protected Control createDialogArea(Composite parent) {
				Composite result = (Composite) super.createDialogArea(parent);
				Dialog.applyDialogFont(result);
				return result;
			}
		};
		dialog.setTitle("Save All Modified Resources"); //$NON-NLS-1$
		dialog.setAddCancelButton(true);
		dialog.setLabelProvider(createDialogLabelProvider());
		dialog.setMessage("All modified resources must be saved before this operation."); //$NON-NLS-1$
		dialog.setContentProvider(new ListContentProvider());
		// Set input to show list of all dirty editors.  Need to obtain dirty editors
		// again here.
		dialog.setInput(Arrays.asList(page.getDirtyEditors()));
		// 0 is the OK button. Cancel or closing the dialog returns false.
		if (dialog.open() == 0)
			return true;
		else
			return false;
	}
	
	
	/**
	 * Elements are always IEditorPart, because the dialog input is the list of dirty editors.
	 */
	private static ILabelProvider createDialogLabelProvider() {
		return new LabelProvider() {
			public Image getImage(Object element) {
				return ((IEditorPart) element).getTitleImage();
			}

			public String getText(Object element) {
				return ((IEditorPart) element).getTitle();
			}
		};
	}

	/**
	 * Gets the EObjects which reference a specified EObject.
	 * 
	 * @param object
	 * @return
	 */
	public static List/* <EObject> */getEObjectReferences(EObject object, IProgressMonitor monitor) {
		// The result is empty when the object is not in a resource that maps to a workspace file.
		List result = new ArrayList();

		IFile file = getIFile(object);
		
		if (file != null) {
			// Constrain references to IFile which contains object
			MonitorSearchScope searchScope = new MonitorFileSearchScope(file);
			
			MonitorSearchEObjectReferencesQuery searchQuery = new MonitorSearchEObjectReferencesQuery(searchScope, file, object);
			searchQuery.setIncludeIntermediateReferences(true);
			searchQuery.run(monitor);
			
			ISearchResult searchResult = searchQuery.getSearchResult();

			if (searchResult instanceof MonitorObjectSearchResult) {
				// Get referenced objects from search result
				Object[] elements = ((MonitorObjectSearchResult) searchResult).getElements();
				
				// An element hit by several matches is added once per match, so the list may
				// contain duplicates.
				for (int i = 0; i < elements.length; i++) {
					Match[] matches = ((MonitorObjectSearchResult) searchResult).getMatches(elements[i]);

					for (int j = 0; j < matches.length; j++) {
						Match match = matches[j];
						if (match instanceof MonitorObjectMatch) {
							// Each element URI is evaluated as an XPath against the root container
							// of object. Matches without a URI, or that do not resolve to an
							// EObject, are dropped.
							String elementUri = ((MonitorObjectMatch) match).getElementURI();
							if (elementUri != null) {
								// Find object for search result
								Object element = MonitorXPathUtil.evaluate(
										elementUri, EcoreUtil.getRootContainer(object));
								if (element instanceof EObject) {
									result.add(element);
								}
							}
						}
					}
				}
			}
		}
		
		return result;
	}
	
	/**
	 * Helper method to translate an EObject into the corresponding IFile.
	 * 
	 * @param object
	 * @return
	 */
	private static IFile getIFile(EObject object) {
		// Returns null when object is null, has no resource, or its resource URI does not map to a
		// file.
		IFile file = null;
		
		if (object != null) {
			Resource resource = object.eResource();
			
			if (resource != null) {
				URI uri = resource.getURI();
				file = URIAdapterUtil.toIFile(uri);
			}		
		}
		
		return file;
	}

	/**
	 * Opens the refactor named element wizard.
	 * 
	 * @param element
	 * @param modelAccessor
	 */
	public static void openRefactorWizard(Shell shell, NamedElementType element, ModelAccessor modelAccessor, RefactorNamedElementIdPage page) {
		
		// Obtain element to refactor and create an IRefactorProcessor with  that element
		RefactorIdProcessor processor = new RefactorIdProcessor(element, true);
		
		// Create a RenameRefactoring for the processor
		RenameRefactoring refactoring = new RenameRefactoring(processor);
		
		// Open Rename refactoring wizard
		RefactorNamedElementWizard wizard = new RefactorNamedElementWizard(refactoring, modelAccessor, page);
		RefactoringWizardDialog dialog = new RefactoringWizardDialog(shell, wizard);
		// Width and height are in pixels.
		dialog.setMinimumPageSize(800,500);
        
        System.out.println(System.currentTimeMillis());
		dialog.open();
	}
	
	public static DialogMessages getDefaultDialogMessages() {
        DialogMessages dm = new DialogMessages("DEFAULT_TITLE", "DEFAULT_HEADER", "DEFAULT_DESC"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        dm.setErr1("DEFAULT_ERR1"); //$NON-NLS-1$
        dm.setErr2("DEFAULT_ERR2"); //$NON-NLS-1$
        return dm;
	}
}
