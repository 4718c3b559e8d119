/*
 * Shows and edits one outbound event of a monitor model as a details page built from five stacked
 * sections. createClientArea builds the sections and binds help, update pushes the current input
 * and editing domain into each section and refreshes them, and selectGotoObject sends a model
 * object and feature name to the section that displays it. The section fields are shared by these
 * methods and are only set in createClientArea, so it must run before update, disposeModelAccessor
 * or selectGotoObject, or those calls hit null fields.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.outboundevent;

import com.ibm.wbimonitor.xml.editor.ui.rcp.MMEEditingDomain;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.inboundevent.EventTypeInfoSection;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.inboundevent.InboundEventFilteringSection;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.inboundevent.InboundEventInfoSection;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.MultiSectionsDetailsPage;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.editor.util.HelpUtil;
import com.ibm.wbimonitor.xml.model.mm.AssignmentListSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.AssignmentSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.EventPartType;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.MapType;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;
import com.ibm.wbimonitor.xml.model.mm.ReferenceType;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;

public class OutboundEventDetailsPage extends MultiSectionsDetailsPage{

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006, 2009.";

	private InboundEventInfoSection infoSection;
	private EventTypeInfoSection eventTypeInfoSection;
	private OutboundEventAttributesTableSection attrSection;
	private InboundEventFilteringSection outboundEventFilteringSection;
	private EventPointKeySection eventPointKeySection;

	public OutboundEventDetailsPage(MMEEditingDomain editingDomain) {
		super(editingDomain);
	}

	@Override
	public void createClientArea(Composite parent)
	{
		// Sections appear in the parent in creation order: info, event point key, event type,
		// attributes, then filtering. The inbound event section classes are reused with a true
		// flag and given outbound titles and descriptions from the message bundle.
		infoSection = new InboundEventInfoSection(mform, true);
		infoSection.setTitle(Messages.getString("OutboundEventInfoSection.title"));
		infoSection.setDescription(Messages.getString("OutboundEventInfoSection.desc"));
		infoSection.createControl(parent);

		eventPointKeySection = new EventPointKeySection(mform);
		eventPointKeySection.setTitle(Messages.getString("OutboundEventEventPointKeySection.title"));
		eventPointKeySection.setDescription(Messages.getString("OutboundEventEventPointKeySection.desc"));
		eventPointKeySection.createControl(parent);

		eventTypeInfoSection = new EventTypeInfoSection(mform, true);
		eventTypeInfoSection.setTitle(Messages.getString("EventTypeInfoSection.title"));
		eventTypeInfoSection.setDescription(Messages.getString("EventTypeInfoSection.outboundDesc"));
		eventTypeInfoSection.createControl(parent);

		attrSection = new OutboundEventAttributesTableSection(mform);
		attrSection.setTitle(Messages.getString("OutboundEventMapSection.title"));
		attrSection.setDescription(Messages.getString("OutboundEventMapSection.desc"));
		attrSection.createControl(parent);

		outboundEventFilteringSection = new InboundEventFilteringSection(mform, true);
		outboundEventFilteringSection.setTitle(Messages.getString("OutboundEventFilterSection.title"));
		outboundEventFilteringSection.setDescription(Messages.getString("OutboundEventFilterSection.desc"));
		outboundEventFilteringSection.createControl(parent);

		// Help is bound to the parent only when a context id is returned, so a null id leaves the
		// page without a help binding.
		String helpId = HelpUtil.getContextId();
        if (helpId != null)
        PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, helpId);
	}

	@Override
	protected void update()
	{
		// The input is cast without a check, so this page must only be given OutboundEventType
		// inputs, since any other type throws ClassCastException here.
		OutboundEventType inboundEventType = (OutboundEventType)getInput();
		// Each section gets the same model and the current editing domain before refresh, so every
		// section redraws from the current input rather than the previous one.
		infoSection.setModel(inboundEventType);
		infoSection.setEditingDomain(getEditingDomain());
		infoSection.refresh();

		eventPointKeySection.setEditingDomain(getEditingDomain());
		eventPointKeySection.setModel(inboundEventType);
		eventPointKeySection.refresh();

		eventTypeInfoSection.setEditingDomain(getEditingDomain());
		eventTypeInfoSection.setModel(inboundEventType);
		eventTypeInfoSection.refresh();

		outboundEventFilteringSection.setModel(inboundEventType);
		outboundEventFilteringSection.setEditingDomain(getEditingDomain());
		outboundEventFilteringSection.refresh();

		attrSection.setModel(inboundEventType);
		attrSection.setEditingDomain(getEditingDomain());
		attrSection.refresh();
	}

	@Override
	protected void disposeModelAccessor() {
		infoSection.disposeModelAccessor();
		eventTypeInfoSection.disposeModelAccessor();
		outboundEventFilteringSection.disposeModelAccessor();
	}

	@Override
	public void selectGotoObject(EObject object, String feature)
	{
		if(object instanceof OutboundEventType)
		{
			// A feature whose name matches the extension name attribute goes to the event type
			// section. Any other feature name, including null (equals then returns false), goes to
			// the info section.
			if(MmPackage.eINSTANCE.getInboundEventType_ExtensionName().getName().equals(feature))
			{
				// The extension name field is in the event type info section.
				eventTypeInfoSection.selectGotoObject(object, feature);
			}
			else
			{
				// The other features defined in OutboundEventType are part of
				//  the this objects info section.
				infoSection.selectGotoObject(object,feature);
			}
		}
		else if(object instanceof ExpressionSpecificationType)
		{
			// If it is the filter expression then the object will be in the container.
			if(object.eContainer() instanceof OutboundEventType)
			{
				// Only expressions directly contained in an outbound event count as the filter
				// expression. Other expressions match no branch, so nothing is selected.
				outboundEventFilteringSection.selectGotoObject(object, feature);
			}
		}
		else if(object instanceof MapType || object instanceof ReferenceType
				|| object instanceof AssignmentListSpecificationType
				|| object instanceof AssignmentSpecificationType)
		{
			// Maps, references, assignment lists and single assignments are all shown in the
			// attributes table, so they share this section.
			attrSection.selectGotoObject(object,feature);
		}
		else if(object instanceof AssignmentSpecificationType)
		{
			attrSection.selectGotoObject(object,feature);
		}
		else if(object instanceof EventPartType)
		{
			// Event parts are shown in the event type section, next to the extension name. Objects
			// of any type not listed here are ignored and leave the selection unchanged.
			eventTypeInfoSection.selectGotoObject(object, feature);
		}
	}
}
