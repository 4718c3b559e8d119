package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.metric;

import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.SelectElementDialog;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;

import java.util.List;

import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.swt.widgets.Tree;

/**
 * A dialog for  selecting a trigger context 
 * or none 
 */

public class SelectTriggerDialog extends SelectElementDialog {
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006, 2011.";

	private Button noTriggerButton;
	private Button triggerButton;
	/**
	 * Mirrors the radio buttons; getSelectedElement and selectionChanged read it, so it must
	 * change only through handleRadioButtonSelected.
	 */
	private boolean isNoTrigger = false;

	public SelectTriggerDialog(Shell shell, BeFormToolkit toolkit, ContextType modelRoot,
			int style) {
		super(shell, toolkit, modelRoot, style);
	}

	public SelectTriggerDialog(Shell shell, BeFormToolkit toolkit, ContextType modelRoot,
			int style, boolean isUseElements) {
		super(shell, toolkit, modelRoot, style, isUseElements);

	}

	public SelectTriggerDialog(Shell shell, BeFormToolkit toolkit, ContextType modelRoot,
			int[] preSelectedElements, boolean isUseElements) {
		super(shell, toolkit, modelRoot, preSelectedElements, isUseElements);
	}

	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.SelectElementDialog#createAdditionWidget(com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit, org.eclipse.swt.widgets.Composite)
	 */
	protected void createAdditionWidget(BeFormToolkit toolkit, Composite parent){
		
		noTriggerButton = toolkit.createButton(parent, Messages.getString("NO_TRIGGER_BUTTON"), SWT.RADIO);
		GridData layoutData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		noTriggerButton.setLayoutData(layoutData);
		noTriggerButton.addSelectionListener(new SelectionListener(){

			public void widgetDefaultSelected(SelectionEvent e) {
			}

			public void widgetSelected(SelectionEvent e) {
				// SWT sends a selection event to the radio being deselected as well, so act only
				// when this button is the one now selected.
				if (noTriggerButton.getSelection())
					handleRadioButtonSelected(true);
				
			}
			
		});
		triggerButton = toolkit.createButton(parent, Messages.getString("TRIGGER_TYPE_BUTTON"), SWT.RADIO);			
		GridData gridData = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		triggerButton.setLayoutData(gridData);		

		triggerButton.addSelectionListener(new SelectionListener(){

			public void widgetDefaultSelected(SelectionEvent e) {
			}

			public void widgetSelected(SelectionEvent e) {
				// Only the newly selected radio acts; the deselected one also gets a selection
				// event.
				if (triggerButton.getSelection())
					handleRadioButtonSelectedTrigger(false);
				
			}
			
		});
		
		//By default select trigger type radio button if a trigger type is pre selected.
		//otherwise select no trigger radio button.
		if(getPreSelectedItems() != null){
			// With a pre-selection the trigger radio is chosen, but the tree selection is left
			// alone; createAdditionWidgetUnderTree selects the first item.
			handleRadioButtonSelected(false);
		}
		else
			handleRadioButtonSelected(true);
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.SelectElementDialog#createAdditionWidgetUnderTree(com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit, org.eclipse.swt.widgets.Composite)
	 */
	protected void createAdditionWidgetUnderTree(BeFormToolkit toolkit, Composite parent) {
		super.createAdditionWidgetUnderTree(toolkit, parent);
		if(getPreSelectedItems() != null && getTreeViewer() != null){			
			Object object = getTreeViewer().getInput();			
			if(object instanceof List){								
				List contextList = (List)object;
				if(!contextList.isEmpty()){
					// The first input element replaces whatever was pre-selected, and the first
					// tree item is then selected to match.
					setPreSelectedItems(contextList.get(0));
					if(getTreeViewer().getControl() instanceof Tree){
						Tree tree = (Tree)getTreeViewer().getControl();	
						if(tree != null && tree.getItems().length > 0){
							tree.setSelection(tree.getItem(0));
							// This goes through the overridden selectionChanged, which leaves
							// no-trigger mode if it was set.
							this.selectionChanged();										
						}
					}
					// Chosen even when the tree has no items, so the trigger radio stays on
					// whenever a pre-selection was given.
					this.handleRadioButtonSelected(false);
				}				
			}	
		}
	}
	
	/**
	 * Listener for when radio button is clicked.  If the no trigger option is chosen then
	 * clear the tree selection.
	 * 
	 * @param isNoTrigger
	 */
	private void handleRadioButtonSelected(boolean isNoTrigger){
		// Both radio buttons must exist before this runs; createAdditionWidget calls it only after
		// creating them.
		if(isNoTrigger){
			if(getTreeViewer() != null){
				getTreeViewer().setSelection(null);
				// This runs before the flag below is set. If the flag were set first,
				// selectionChanged would see no-trigger mode and switch the radios back to
				// trigger.
				this.selectionChanged();
			}			
		}
		
		this.isNoTrigger = isNoTrigger;
		noTriggerButton.setSelection(isNoTrigger);
		triggerButton.setSelection(!isNoTrigger);	
		
		Button newBtn = this.getButton(0);
		//Enable the button with id 0 only when the no trigger option is chosen
		if(newBtn != null){
			newBtn.setEnabled(isNoTrigger);
		}	
		
	}
	
	/**
	 * Listener for when trigger button is clicked.  If the tree has entries, the first
	 * element is pre-selected when nothing is pre-selected yet, and the first tree item
	 * is selected so that the user does not have to consume a click event.
	 * It the Trigger entity list is empty, no changes are made. 
	 * 
	 * @param isNoTrigger
	 */
	private void handleRadioButtonSelectedTrigger(boolean isNoTrigger){
		// Update the radios and the flag first, so the selectionChanged calls below see trigger
		// mode and only forward to the superclass.
		this.handleRadioButtonSelected(isNoTrigger);
		//When the trigger option is chosen, select the first element
		if(!isNoTrigger ){
			if(getTreeViewer() != null){
				Object object = getTreeViewer().getInput();
				if(object instanceof List){
					List triggerList = (List)object;
					if(!triggerList.isEmpty()){
						//if nothing is pre-selected, pre-select the first one
						if(getPreSelectedItems()==null){
							setPreSelectedItems(triggerList.get(0));
						}
						if(getTreeViewer().getControl() instanceof Tree){ 
							Tree tree = (Tree)getTreeViewer().getControl();	
							if(tree != null && tree.getItems().length > 0){
								tree.setSelection(tree.getItem(0));
								this.selectionChanged();										
							}
						}	
					}					
				}
			}
		}
	}
	
	/**
	 * The "null" trigger will result in a plain marker object
	 */
	public Object getSelectedElement(){
		if(this.isNoTrigger){
			// A new Object on every call, so callers must tell the no-trigger case by its plain
			// type, not by identity. It is never null in this mode.
			return new Object();
		}
		return super.getSelectedElement();
	}	
	
	
	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.SelectElementDialog#selectionChanged()
	 */
	protected void selectionChanged(){
		// Any tree selection, including one made in code, switches the dialog back to the trigger
		// option.
		if(this.isNoTrigger){
			handleRadioButtonSelected(false);
		}
		super.selectionChanged();
	}
	
	protected boolean enableNewButton(Object checkElement){		
		// Only TriggerType elements enable the button; anything else, including null, does not.
		if(checkElement instanceof TriggerType){
			return true;
		}
		return false;
	}
}
