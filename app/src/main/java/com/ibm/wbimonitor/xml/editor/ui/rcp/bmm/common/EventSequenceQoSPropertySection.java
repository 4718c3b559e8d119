/*
 * Child section for the event sequence ID path of inbound events, monitoring contexts and KPIs.
 * The element type chooses which model attribute and which description apply. Values are read and
 * written through an EventSequenceModelAccessor built in createModelAccessor. The section also
 * supplies the inherited path and the title texts.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common;

import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.TitleFormSection;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.EventSequenceModelAccessor;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.NamedElementModelAccessor;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.mad.EventDescriptor;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * This is a section for editing the EventSequenceIDPath for inbound events,
 * monitoring contexts and KPIs.
 *
 */
public class EventSequenceQoSPropertySection extends QualityOfServicePropertySection
{
	public static final String COPYRIGHT = "Copyright IBM Corporation 2008."; //$NON-NLS-1$
	/**
	 * Null until createModelAccessor runs; the getters then return null.
	 */
	private EventSequenceModelAccessor fEventSequenceModelAccessor;

	public EventSequenceQoSPropertySection(TitleFormSection fBaseFormSection, int elementType) {
		super(fBaseFormSection, elementType);
	}

	@Override
	protected NamedElementModelAccessor createModelAccessor(EventDescriptor fEvent)
	{
		fEventSequenceModelAccessor = new EventSequenceModelAccessor(getEditingDomain(), getModel(), fEvent);
		return fEventSequenceModelAccessor;
	}

	@Override
	protected String getDescription() {
	    String description = "";
		switch (getElementType()) {
			case 5: // inbound event
				description = Messages.getString("EVENT_SEQUENCE_DESC_IE");
				break;
			case 13: // monitoring context
				description = Messages.getString("EVENT_SEQUENCE_DESC_MC");
				break;
			case 16: // KPI
				description = Messages.getString("EVENT_SEQUENCE_DESC_KPI");
				break;
			// Any unlisted element type falls back to the inbound-event description.
			default:
				description = Messages.getString("EVENT_SEQUENCE_DESC_IE");
		}
		return description;
	}

	@Override
	protected EStructuralFeature getFeature(int elementType) {
		EAttribute feature = null;
		// Any element type other than the three listed returns null.
		switch (elementType) {
			case 5: // inbound event
				feature = MmPackage.eINSTANCE.getInboundEventType_EventSequenceIDPath();
				break;
			case 13: // monitoring context
			// Contexts and KPIs share the ContextType attribute.
			case 16: // KPI
				feature = MmPackage.eINSTANCE.getContextType_EventSequenceIDPath();
				break;
		}
		return feature;
	}

	@Override
	protected String getManagedTitle() {
		return Messages.getString("EVENT_SEQUENCE_TITLE_managed");
	}

	@Override
	protected String getModelText() {
		String retValue = null;
		if(fEventSequenceModelAccessor != null) {
			retValue = fEventSequenceModelAccessor.getEventSequenceIDPath();
		}
		return retValue;
	}

	@Override
	protected String getTitle() {
		return Messages.getString("EVENT_SEQUENCE_TITLE");
	}

	@Override
	protected void setModelText(String v) {
		// Requires the accessor, so createModelAccessor must have run first.
		fEventSequenceModelAccessor.setEventSequenceIDPath(v);
	}

	@Override
	protected String getInheritedModelText() {
		String retValue = null;
		if(fEventSequenceModelAccessor != null) {
			retValue = fEventSequenceModelAccessor.getInheritedEventSequenceIDPath();
		}
		return retValue;
	}
}
