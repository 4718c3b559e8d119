/*
 * Extends the shared general-info section for inbound or outbound events, using an
 * InboundEventInfoModelAccessor created on the first refresh with a model and kept until
 * disposeModelAccessor. For inbound events it adds a terminate-context check box that refresh
 * syncs from the model and that writes its state back when selected, although the box is hidden
 * once created.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.inboundevent;

import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.InfoSection;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.BeFormToolkit;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.SmartTextField;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.InboundEventInfoModelAccessor;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.NamedElementModelAccessor;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;

import org.eclipse.jface.fieldassist.DecoratedField;
import org.eclipse.swt.SWT;
import org.eclipse.swt.events.SelectionEvent;
import org.eclipse.swt.events.SelectionListener;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.widgets.Button;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Text;
import org.eclipse.ui.forms.IManagedForm;

public class InboundEventInfoSection extends InfoSection {
	public static final String COPYRIGHT = "Copyright IBM Corporation 2006, 2012."; //$NON-NLS-1$
	
	/**
	 * Flag indicates that this is an outbound event or inbound event
	 */
	private boolean isOutbound = false;
	
	/**
	 * Model accessor for the general info
	 */
	private InboundEventInfoModelAccessor infoModelAccessor = null;
	
	private DecoratedField eventPartitionPathDecField;

    private SmartTextField eventPartitionPathTextField;
    
    private Text eventPartitionPathText;
    
    private Button isTerminateContextButton;

	public InboundEventInfoSection(IManagedForm form, boolean isOutbound) {
		super(form);
		this.isOutbound = isOutbound;
	}
	
	@Override
	public void refresh() {
		super.refresh();
		if(this.getModel() != null) {
			// The accessor is created once, without an event descriptor, and reused on later
			// refreshes until disposeModelAccessor clears it.
			if(infoModelAccessor == null) {
				infoModelAccessor = new InboundEventInfoModelAccessor(
						getEditingDomain(), getModel(), null, isOutbound);	
				infoModelAccessor.addListener(this);
			}
			
			// The check box exists only for inbound events, hence the guard.
			if(!isOutbound)
				isTerminateContextButton.setSelection(infoModelAccessor.isTerminateContext());
			
			refreshGeneralInfo();
			
			refreshErrorStatus();
		}
			
	}

	@Override
	public void disposeModelAccessor() {
		if (infoModelAccessor != null) {
			infoModelAccessor.removeListener(this);
			infoModelAccessor = null;
		}
	}
	
	
	/**
	 * Return infoModelAccessor
	 */
	@Override
	public  NamedElementModelAccessor getModelAccessor() {
		// Null before the first refresh with a model and after disposeModelAccessor.
		return infoModelAccessor;
	}
	
	/***
	 * create the client area

	 * @param parent  The parent composite
	 * @param toolkit The toolkit
	 * @return The composite
	 */
	@Override
	protected Composite createClientArea(Composite parent, BeFormToolkit toolkit) {
		super.createClientArea(parent, toolkit, false);
		
		//Add isTerminateContext for inbound event
		if (!isOutbound) {
			// The check box is bound to the TerminateContext feature and spans two grid columns.
			isTerminateContextButton = toolkit.createButton(parent, Messages.getString("TERMINATE_CONTEXT"), SWT.CHECK, MmPackage.eINSTANCE.getInboundEventType_TerminateContext());
			
			GridData data = new GridData();
			data.horizontalSpan = 2;
			isTerminateContextButton.setLayoutData(data);
			//Set the listener for button
			isTerminateContextButton.addSelectionListener(new SelectionListener() {

				public void widgetDefaultSelected(SelectionEvent e) {}

				@Override
				public void widgetSelected(SelectionEvent e) {
					// Writes through the accessor, which exists only after refresh has run with a
					// model.
					infoModelAccessor.setTerminateContext(isTerminateContextButton.getSelection());
				}
				
			});
			
			// Created hidden, though refresh still updates its selection.
			isTerminateContextButton.setVisible(false);
		}

		return parent;

	}

}
