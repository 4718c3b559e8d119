package com.ibm.wbimonitor.xml.editor.refactoring.ui;

import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.DialogMessages;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.RangeTypeType;
import com.ibm.wbimonitor.xml.model.mm.RangesType;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.swt.SWT;
import org.eclipse.swt.custom.CCombo;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;

/**
 * A page for displaying/editing the details of a range
 *
 */
public class RefactorRangesDetailsPage extends RefactorNamedElementDetailsPage {
  /**
   * Copyright notice.
   */
  public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006.";
  
  /**
   * The combo reference
   */  
  private CCombo typeCombo;
  
  /**
   * The list of possible threshold types
   */
  private String[] thresholdTypes = new String [] {
        Messages.getString("LIMIT"),    //$NON-NLS-1$
        Messages.getString("MARGIN") }; //$NON-NLS-1$  
  
  /**
   * The initial selection for the value type combo
   */
  private int initialType = -1;
  
  /**
   * Public constructor. 
   * @param toolkit    the bemm form toolkit
   * @param dMessages  the dialog messages
   */
  public RefactorRangesDetailsPage(BeFormToolkit toolkit, DialogMessages dMessages) {
    super(toolkit, dMessages);
  }
  
  /*
   * Overrides the superclass 
   * @see com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.AbstractDetailsPage#createComposite2(org.eclipse.swt.widgets.Composite)
   */
  protected void createComposite2(Composite client) {        
    /*
     * The type title label and combo box.
     */
    toolkit.createLabel(client, Messages.getString("KPI_DETAILS_DIALOG_TYPE"));  //$NON-NLS-1$
    
    typeCombo = toolkit.createCombo(client, SWT.BORDER);  		
    GridData gd = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
    gd.widthHint = 10;
    typeCombo.setLayoutData(gd);  		
    // The item order is relied on by getModifyCommand. Index 0 (LIMIT) maps to ACTUAL_VALUE and
    // index 1 (MARGIN) maps to PERCENTAGE.
    typeCombo.setItems(thresholdTypes);

	// add the listener which will validate the page whenever an event occurs
	typeCombo.addModifyListener(new ModifyListener() {
		public void modifyText(ModifyEvent e) {
			validatePage();
		}
	});

	NamedElementType element = getRefactorIdProcessor().getElement();
	if (element instanceof RangesType) {
		// The enum value is used directly as the combo index. An unset feature still returns a
		// default here, so eIsSet decides whether a type really exists.
		initialType = ((RangesType)element).getRangeType().getValue();
		if (!((RangesType)element).eIsSet(MmPackage.eINSTANCE.getRangesType_RangeType()))
			initialType = -1;
		// With -1 no item is selected, so any later choice counts as a change.
		typeCombo.select(initialType);
	}
  }
  
  /*
   * Overrides the superclass 
   * @see com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.AbstractEntityDetailsPage#getModifyCommand()
   */
  public Command getModifyCommand() {
	  NamedElementType element = getRefactorIdProcessor().getElement();
	  Command aCmd = null;
	  Command c =  super.getModifyCommand();
	  // The type change is added to the base command so that all edits for the range travel as one
	  // command.
	  CompoundCommand result = (c instanceof CompoundCommand) ? (CompoundCommand)c : new CompoundCommand();
	  // Get the new type integer
	  int newType = typeCombo.getSelectionIndex();
	  
	  // Any selection index other than 0 or 1, such as -1 for no selection, leaves rtt null and
	  // sets the type to null.
	  if (initialType != newType) {
		  RangeTypeType rtt = null;
		  if (newType == 0)
			  rtt = RangeTypeType.ACTUAL_VALUE_LITERAL;
		  else if (newType == 1)
			  rtt = RangeTypeType.PERCENTAGE_LITERAL;
				  
		  aCmd = getModelAccessor().getSetCommand(MmPackage.eINSTANCE.getRangesType_RangeType(),
				  element, rtt);
		  result.append(aCmd);
	  }
	  // Null signals that nothing changed, so the wizard appends nothing.
	  return result.getCommandList().isEmpty() ? null : result;
  }
}
