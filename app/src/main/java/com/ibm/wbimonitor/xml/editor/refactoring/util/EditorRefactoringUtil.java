/*
 * Helpers for refactoring in the editor. saveEditors lists the active page's dirty editors in a
 * confirmation dialog and, once the user confirms, saves them all with workspace auto-building
 * turned off. openRefactorWizard builds a rename refactoring for a named element and shows its
 * wizard while holding a workspace-wide scheduling rule. getDefaultDialogMessages builds a default
 * set of dialog message keys. The methods share no state.
 */
package com.ibm.wbimonitor.xml.editor.refactoring.util;

import com.ibm.wbimonitor.xml.core.ui.refactoring.RefactorIdProcessor;
import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.refactoring.ui.RefactorNamedElementIdPage;
import com.ibm.wbimonitor.xml.editor.refactoring.ui.RefactorNamedElementWizard;
import com.ibm.wbimonitor.xml.editor.refactoring.ui.RefactorNamedElementWizardDialog;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.DialogMessages;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.ModelAccessor;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;

import java.util.Arrays;
import java.util.List;

import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceDescription;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.jobs.ISchedulingRule;
import org.eclipse.jface.viewers.ILabelProvider;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.jface.window.Window;
import org.eclipse.ltk.core.refactoring.participants.RenameRefactoring;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.IEditorPart;
import org.eclipse.ui.PlatformUI;
import org.eclipse.ui.dialogs.ListDialog;

public class EditorRefactoringUtil {

	public static final String COPYRIGHT = "Copyright Example Vendor 2006, 2010.";


	/**
	 * Returns true when nothing needed saving or every save succeeded, and false when the user
	 * cancels, a save fails or the workspace description cannot be changed.
	 */
	public static boolean saveEditors(Shell shell) {
			
			IEditorPart[] dirtyEditors = PlatformUI.getWorkbench().getActiveWorkbenchWindow()
			.getActivePage().getDirtyEditors();
			
			// With no dirty editors the confirmation dialog is skipped entirely.
			if (dirtyEditors.length == 0)
				return true;
			
			// Cancelling the list dialog aborts before any editor is saved or any workspace
			// setting is touched.
			if (!saveAllDirtyEditors(shell))
				return false;
			
		try {
			// Prevent builds from running when we save
			final IWorkspaceDescription description;
			final IWorkspace workspace;
			boolean isAutoBuilding;

			workspace = ResourcesPlugin.getWorkspace();
			description = workspace.getDescription();
			// The current flag is kept so the finally block can put back exactly what the user
			// had, rather than forcing it on.
			isAutoBuilding = description.isAutoBuilding();
			description.setAutoBuilding(false);

			// The edited description has no effect until it is passed back through setDescription,
			// which can throw CoreException.
			workspace.setDescription(description);

			boolean saved;
			try {
				// Passing false saves without a second prompt, since the user has already
				// confirmed in the list dialog.
				saved = PlatformUI.getWorkbench().getActiveWorkbenchWindow()
						.getWorkbench().saveAllEditors(false);
			} finally {
				// Restore the auto building condition
				description.setAutoBuilding(isAutoBuilding);
				// Runs even if saving throws, so a failed save never leaves auto-building switched
				// off.
				workspace.setDescription(description);
			}
			if (!saved)
				return false;

		} catch (CoreException ce) {
			// A failure to read or set the workspace description is logged and reported as an
			// unsuccessful save.
			EditorPlugin.getDefault().getLog().log(ce.getStatus());
			return false;
		}

		return true;
	}

	private static boolean saveAllDirtyEditors(Shell shell) {

		// The subclass only adds the dialog font to the default dialog area.
		final ListDialog dialog = new ListDialog(shell) {

			/*
			 * (non-Javadoc)
			 * 
			 * @see org.eclipse.jface.dialogs.Dialog#createDialogArea(org.eclipse.swt.widgets.Composite)
			 */
			protected Control createDialogArea(Composite parent) {
				Composite composite = (Composite) super
						.createDialogArea(parent);
				applyDialogFont(composite);
				return composite;
			}
		};
		dialog.setTitle(Messages.getString("REFACTOR_DIRTY_EDITOR_DIALOG_TITLE")); //$NON-NLS-1$
		// The Cancel button lets saveEditors tell a refusal apart from a confirmation.
		dialog.setAddCancelButton(true);
		dialog.setLabelProvider(createDialogLabelProvider());
		dialog.setMessage(Messages.getString("REFACTOR_DIRTY_EDITOR_DIALOG_MESSAGE")); //$NON-NLS-1$
		
		dialog.setContentProvider(new IStructuredContentProvider() {
			public Object[] getElements(Object inputElement) {
				// The input set below is a List of IEditorPart, so each list row is one dirty
				// editor.
				if (inputElement instanceof List) {
					return ((List) inputElement).toArray();
				}
				return new Object[0];
			}

			public void dispose() {
			}

			public void inputChanged(Viewer viewer, Object oldInput,
					Object newInput) {
			}

		});

		// The dirty editors are read again here rather than passed in from saveEditors.
		dialog.setInput(Arrays.asList(PlatformUI.getWorkbench()
				.getActiveWorkbenchWindow().getActivePage().getDirtyEditors()));

		int result = dialog.open();

		if (result == Window.OK)
			return true;

		return false;
	}

	/**
	 * Assumes every element is an IEditorPart; any other element type would cause a
	 * ClassCastException.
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
	 * Blocks other workspace-modifying jobs for as long as the wizard dialog is open, because the
	 * rule is held until open returns.
	 */
	public static void openRefactorWizard(Shell shell,
			final NamedElementType namedElement, 
			final ModelAccessor modelAccessor, RefactorNamedElementIdPage mainPage) {
		
		RefactorIdProcessor processor = new RefactorIdProcessor(namedElement, true);
		RenameRefactoring refactoring = new RenameRefactoring(processor);
			

		RefactorNamedElementWizard wizard =
			new RefactorNamedElementWizard(refactoring, modelAccessor, mainPage);
			RefactorNamedElementWizardDialog rewd =
			new RefactorNamedElementWizardDialog(wizard);
		
			// A modify rule on the workspace root conflicts with every resource rule, so it covers
			// the whole workspace.
			ISchedulingRule rule = ResourcesPlugin.getWorkspace().getRuleFactory().modifyRule(
				ResourcesPlugin.getWorkspace().getRoot());
			
			try 
			{
			// beginRule binds the rule to the calling thread; the matching endRule below must run
			// on the same thread.
			org.eclipse.core.runtime.jobs.Job.getJobManager().beginRule(rule, new NullProgressMonitor());
			rewd.create();
			// create() must come first so the pages and their controls exist; the wizard is
			// expected to have at least three pages, and the third page's control gets the preview
			// help context.
			PlatformUI.getWorkbench().getHelpSystem().setHelp(wizard.getPages()[2].getControl(),
				"com.ibm.wbpm.wid.tkit.csh.refactor_preview_helpid"); //$NON-NLS-1$
	
			rewd.resize();
	
			rewd.open();
							
			} finally 
			{
					// Releases the rule even if creating or opening the dialog throws, so later
					// workspace jobs are not blocked.
					org.eclipse.core.runtime.jobs.Job.getJobManager().endRule(rule);
			}
	}


	
	/**
	 * Each call returns a new object, so a caller can change its errors or help id without
	 * affecting other callers.
	 */
	public static DialogMessages getDefaultDialogMessages() {
		DialogMessages dialogMessages =
			new DialogMessages("DEFAULT_TITLE","DEFAULT_HEADER","DEFAULT_DESC", //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
					"com.ibm.wbpm.wid.tkit.csh.refactor_helpid");		 //$NON-NLS-1$
		dialogMessages.setErr1("DEFAULT_ERR1"); //$NON-NLS-1$
		dialogMessages.setErr2("DEFAULT_ERR2"); //$NON-NLS-1$
		return dialogMessages;	
	}
	
}
