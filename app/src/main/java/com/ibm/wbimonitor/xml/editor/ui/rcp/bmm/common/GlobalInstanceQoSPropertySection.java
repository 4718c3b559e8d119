/*
 * Child section for the global instance ID path of inbound events, monitoring contexts and KPIs,
 * with the attribute and description chosen by element type. Reads and writes go through an
 * EventGlobalInstanceIdModelAccessor built in createModelAccessor. Unlike the event sequence
 * section, it passes a has-check-box flag to its base and supplies its own override label. With
 * the two-argument constructor, only inbound events get the check box.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common;

import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.TitleFormSection;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.EventGlobalInstanceIdModelAccessor;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.NamedElementModelAccessor;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.mad.EventDescriptor;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * This is a section for editing the GlobalInstanceIDPath for inbound events,
 * monitoring contexts and KPIs.
 *
 */
public class GlobalInstanceQoSPropertySection extends QualityOfServicePropertySection
{
	public static final String COPYRIGHT = "Copyright IBM Corporation 2008, 2010."; //$NON-NLS-1$
	/**
	 * Null until createModelAccessor runs; the text getters then return null.
	 */
	private EventGlobalInstanceIdModelAccessor fEventGlobalInstanceIdModelAccessor;

	public GlobalInstanceQoSPropertySection(TitleFormSection fBaseFormSection, int elementType) {
		// only inbound events (element type 5) get the check box by default
		super(fBaseFormSection, elementType, elementType == 5);
	}
	
	/**
	 * Lets callers set the check box explicitly; the NO_OVERRIDE key passes false here even for
	 * inbound events.
	 */
	public GlobalInstanceQoSPropertySection(TitleFormSection fBaseFormSection, int elementType, boolean hasCheckBox) {
		super(fBaseFormSection, elementType, hasCheckBox);
	}

	@Override
	protected NamedElementModelAccessor createModelAccessor(EventDescriptor fEvent)
	{
		fEventGlobalInstanceIdModelAccessor = new EventGlobalInstanceIdModelAccessor(getEditingDomain(), getModel(), fEvent);
		return fEventGlobalInstanceIdModelAccessor;
	}

	@Override
	protected String getDescription() {
		String description = "";
		switch (getElementType()) {
			case 5: // inbound event
				description =Messages.getString("EVENT_GLOBAL_INSTANCE_ID_DESC_IE");
				break;
			case 13: // monitoring context
				description =Messages.getString("EVENT_GLOBAL_INSTANCE_ID_DESC_MC");
				break;
			case 16: // KPI
				description =Messages.getString("EVENT_GLOBAL_INSTANCE_ID_DESC_KPI");
				break;
			default:
				// Unlisted element types fall back to the inbound-event description.
				description =Messages.getString("EVENT_GLOBAL_INSTANCE_ID_DESC_IE");
		}
		return description ;
	}
	
	@Override
	protected EStructuralFeature getFeature(int elementType) {
		EAttribute feature = null;
		// Element types other than the three listed return null.
		switch (elementType) {
			case 5: // inbound event
				feature = MmPackage.eINSTANCE.getInboundEventType_GlobalInstanceIDPath();
				break;
			case 13: // monitoring context
			case 16: // KPI
				// Monitoring contexts and KPIs share the ContextType attribute.
				feature = MmPackage.eINSTANCE.getContextType_GlobalInstanceIDPath();
				break;
		}
		return feature;
	}

	@Override
	protected String getManagedTitle() {
		return Messages.getString("EVENT_GLOBAL_INSTANCE_ID_TITLE_managed");
	}

	@Override
	protected String getModelText() {
		String retValue = null;
		if(fEventGlobalInstanceIdModelAccessor != null) {
			retValue = fEventGlobalInstanceIdModelAccessor.getGlobalInstanceIDPath();
		}
		return retValue;
	}

	@Override
	protected String getTitle() {
		return Messages.getString("EVENT_GLOBAL_INSTANCE_ID_TITLE");
	}

	@Override
	protected void setModelText(String v) {
		// Requires the accessor, so createModelAccessor must have run first.
		fEventGlobalInstanceIdModelAccessor.setGlobalInstanceIDPath(v);
	}
	
	@Override
	protected String getInheritedModelText() {
		String retValue = null;
		if(fEventGlobalInstanceIdModelAccessor != null) {
			// Returns the accessor's inherited path, or null before the accessor exists.
			retValue = fEventGlobalInstanceIdModelAccessor.getInheritedGlobalInstanceIDPath();
		}
		return retValue;
	}
	
	@Override
	protected String getOverrideCBText(){
		// This is the label of the check box that the hasCheckBox flag turns on.
		return Messages.getString("EVENT_QOS_OVERRIDE_OPTION3");
	}
}
