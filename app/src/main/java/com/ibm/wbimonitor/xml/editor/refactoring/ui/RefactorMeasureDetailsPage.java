/*
 * Extends the name-and-description refactoring page with a tracking-key field for measures.
 * createComposite2 adds a labelled text box seeded with the element's current tracking key, and
 * every edit reruns page validation. getModifyCommand takes the inherited name and description
 * commands and appends a set of the tracking key only when the text differs from that seed.
 */
package com.ibm.wbimonitor.xml.editor.refactoring.ui;

import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.DialogMessages;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.mm.MeasureType;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.ModifyEvent;
import org.eclipse.swt.events.ModifyListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;

public class RefactorMeasureDetailsPage extends
		RefactorNamedElementDetailsPage {

	public static final String COPYRIGHT = "(C) Copyright Sample Vendor 2006, 2007.";
    private Text trackingKeyText;
	/**
	 * Seed value of the tracking-key box. It stays "" when the element is not a MeasureType or has
	 * no key, so the comparison in getModifyCommand never meets null.
	 */
	private String initialTKey  = "";

	/**
	 * Ctor
	 * 
	 * @param toolkit
	 * @param dialogMessages
	 */
	public RefactorMeasureDetailsPage(BeFormToolkit toolkit,
			DialogMessages dialogMessages) {
		super(toolkit,dialogMessages);
	}
	
	/* (non-Javadoc)
	 * @see com.ibm.wbimonitor.xml.editor.refactoring.ui.RefactorNamedElementDetailsPage#createComposite2(org.eclipse.swt.widgets.Composite)
	 */
	protected void createComposite2(Composite parent) {
		Object container = parent;
		
		toolkit.createLabel((Composite) container, Messages.getString("TrackingKey"));
		trackingKeyText = toolkit.createText((Composite) container, "", SWT.BORDER); //$NON-NLS-1$
		
		final GridData gridData2 = new GridData(GridData.HORIZONTAL_ALIGN_FILL);
		// A small width hint with fill alignment lets the grid size the field from its column
		// rather than from its text.
		gridData2.widthHint = 10;
		trackingKeyText.setLayoutData(gridData2);
		trackingKeyText.addModifyListener (new ModifyListener(){
			public void modifyText(ModifyEvent arg0) {
				validatePage();
			}
		});
		NamedElementType element = getRefactorIdProcessor().getElement();
        if (element instanceof MeasureType){
        	initialTKey = ((MeasureType)element).getTrackingKey() == null? "": //$NON-NLS-1$
        		((MeasureType)element).getTrackingKey();
        }
        
        trackingKeyText.setText(initialTKey);
	}
	
	public Command getModifyCommand() {
		NamedElementType element = getRefactorIdProcessor().getElement();
		String trackingKey = null;
		
		Command superCommand = super.getModifyCommand();
		
		// The parent returns either a CompoundCommand or null, so a new compound is created only
		// when neither name nor description changed.
		CompoundCommand command = (superCommand instanceof CompoundCommand) ? (CompoundCommand) superCommand : new CompoundCommand();
				
		trackingKey = trackingKeyText.getText();				
		if (!initialTKey.equals(trackingKey)) {
			EAttribute trackKeyAttr = MmPackage.eINSTANCE.getMeasureType_TrackingKey(); 
			command.append(getModelAccessor().getSetCommand(trackKeyAttr, element, trackingKey));
		}
		// Example: with the name unchanged and the key edited from "" to "K1", the result is a
		// compound holding one set command; with nothing edited the result is null.
		return command.getCommandList().isEmpty() ?
				null : command;
	}
}
