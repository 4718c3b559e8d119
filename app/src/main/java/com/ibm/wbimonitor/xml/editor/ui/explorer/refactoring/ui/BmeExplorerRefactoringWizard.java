package com.ibm.wbimonitor.xml.editor.ui.explorer.refactoring.ui;

import com.ibm.wbimonitor.xml.editor.ui.explorer.refactoring.BmeExplorerDNDRefactoringProcessor;
import com.ibm.wbimonitor.xml.editor.ui.explorer.refactoring.BmeExplorerMoveRefactoringProcessor;
import com.ibm.wbimonitor.xml.editor.ui.explorer.refactoring.BmeExplorerRefactoring;
import com.ibm.wbimonitor.xml.editor.ui.explorer.refactoring.BmeExplorerRefactoringProcessor;
import com.ibm.wbimonitor.xml.editor.ui.explorer.refactoring.BmeExplorerRenameRefactoringProcessor;
import com.ibm.wbimonitor.xml.editor.ui.rcp.BusinessMeasuresEditor;
import com.ibm.wbimonitor.xml.editor.ui.rcp.MMEEditingDomain;

import java.util.HashMap;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IResource;
import org.eclipse.ltk.ui.refactoring.RefactoringWizard;
import org.eclipse.ui.IEditorReference;

/**
 * Wizard that adds one input page chosen by the processor's type and, after a successful finish,
 * resynchronizes the models of editors the processor reports as open.
 */
public class BmeExplorerRefactoringWizard 
extends RefactoringWizard {

    public static final String COPYRIGHT =
		"(C) Copyright IBM Corporation 2007, 2009."; //$NON-NLS-1$

	// Title to use on the wizard dialog and in the page titles.
	private String title = ""; //$NON-NLS-1$

	/**
	 * @param refactoring the Refactoring object
	 *   this wizard is to use to perform the
	 *   refactoring
	 */
	public BmeExplorerRefactoringWizard(BmeExplorerRefactoring refactoring) {
		super(refactoring, RefactoringWizard.WIZARD_BASED_USER_INTERFACE);
	}

	/**
	 * Add appropriate pages to the wizard
	 */
	protected void addUserInputPages() {
		// Set the page title and title of the wizard dialog.
		title = ((BmeExplorerRefactoring)getRefactoring()).getName();
		setDefaultPageTitle(title);
		BmeExplorerRefactoringProcessor processor =
		    this.getProcessor();
		// The move page is seeded with the first source resource only, so the processor must
		// supply at least one. Processors of other types get no input page.
		if (processor instanceof BmeExplorerMoveRefactoringProcessor) {
		    IResource res = 
		        ((BmeExplorerMoveRefactoringProcessor)getProcessor())
		            .getSourceResources()[0];
		    addPage(new BmeExplorerMoveInputPage(res));
		} else if (processor instanceof BmeExplorerDNDRefactoringProcessor) {
		    addPage(new BmeExplorerDragAndDrogInputPage(title));
		} else if (processor instanceof BmeExplorerRenameRefactoringProcessor) {
		    // Only the first refactoring resource is offered for renaming; the list must not be
		    // empty.
		    IResource initialRes =
		        ((BmeExplorerRenameRefactoringProcessor) processor)
		            .getRefactoringResources().get(0);
		    addPage(new BmeExplorerRenameInputPage(title, initialRes));
		}
	}
	
	private BmeExplorerRefactoringProcessor getProcessor() {
	    return (BmeExplorerRefactoringProcessor)
		    ((BmeExplorerRefactoring)getRefactoring()).getProcessor();
	}
	
	@Override
	public boolean performFinish() {
	    boolean result = super.performFinish();
	    // On failure or cancel, open editors are left untouched.
	    if (result == false) {
	        // no need to do anything extra
	        return result;
	    }
	    // We need to refresh the display of any open editors.
	    // The editors won't know anything about the changes we just
	    // made unless we explicitly refresh them.
	    BmeExplorerRefactoringProcessor processor = getProcessor();
	    HashMap<IFile, IEditorReference> openFiles =
	        processor.getOpenedFiles();
	    Set<IFile> s = openFiles.keySet();
	    // Every value in the map is cast to a BusinessMeasuresEditor, and its domain to an
	    // MMEEditingDomain, so the processor must only record editors of that kind.
	    for (IFile f : s) {
            IEditorReference editorRef = openFiles.get(f);
            BusinessMeasuresEditor mmEditor =
                ((BusinessMeasuresEditor)editorRef.getEditor(false));
            MMEEditingDomain editDomain =
                (MMEEditingDomain)mmEditor.getEditingDomain();
            editDomain.synchronizeModel();
        }
	    return result;
	}
}
