/*
 * Builds a wizard page whose only content is an optional "update references" checkbox, shown when
 * the refactoring adapts to IReferenceUpdating and that adapter allows it. The box starts checked,
 * and its state is pushed to the adapter at once and again on every toggle, so the refactoring
 * sees true even if the user never clicks. The page has no other input.
 */
package com.ibm.wbimonitor.xml.editor.ui.explorer.refactoring.ui;

import com.ibm.wbimonitor.xml.editor.ui.explorer.refactoring.IReferenceUpdating;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;

import org.eclipse.ltk.ui.refactoring.UserInputWizardPage;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionAdapter;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;

/**
 * Custom user input page for the move operations.
 */
@SuppressWarnings("restriction")
public class BmeExplorerDragAndDrogInputPage  extends UserInputWizardPage {

    public static final String COPYRIGHT = 
    "(C) Copyright IBM Corporation 2007.";

    public BmeExplorerDragAndDrogInputPage(String name) {	
        super(name);
    }
    
    public void createControl(Composite parent) {
        Composite result = new Composite(parent, SWT.NONE);
        final GridLayout layout = new GridLayout(1, false); 
        layout.marginWidth= 10; 
        layout.marginHeight= 10; 
        result.setLayout(layout);
        setControl(result);
        
        // put a button here for the case where we just want to update the references
        final IReferenceUpdating ref = getRefactoring().getAdapter(IReferenceUpdating.class);
        if (ref != null) {
        	if (ref.canEnableUpdateReferences())  {
        	    final Button button= new Button(result, SWT.CHECK);
        		button.setText(Messages.getString("RefactoringUserInputPage_UpdateReferences")); //$NON-NLS-1$
        		button.setSelection(true);
        		// The initial state is pushed here because the listener fires only on user clicks;
        		// without this the adapter would keep whatever default it had while the box shows
        		// checked.
        		ref.setUpdateReferences(button.getSelection());
        		button.addSelectionListener(new SelectionAdapter() {
        			public void widgetSelected(SelectionEvent e) {
        				boolean selection= button.getSelection();
        				ref.setUpdateReferences(selection);
        			}
        		});
                GridData data = new GridData(GridData.FILL_HORIZONTAL);
                data.horizontalSpan = 2;
                button.setLayoutData(data);
        	}        	
        }
        
    	// Asking the wizard for a progress monitor lets the refactoring report progress while
    	// Finish runs.
    	getRefactoringWizard().setNeedsProgressMonitor(true);
    }
}
