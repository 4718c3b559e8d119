/*
 * Details page for an event group that stacks an info section and an application element section
 * on the shared managed form. createClientArea creates both sections and must run before update,
 * which gives each section the editing domain and the page's input event group and then refreshes
 * them. disposeModelAccessor passes the release on to both sections.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.eventgroup;

import com.ibm.wbimonitor.xml.editor.ui.rcp.MMEEditingDomain;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.MultiSectionsDetailsPage;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.editor.util.HelpUtil;
import com.ibm.wbimonitor.xml.model.ext.EventGroup;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;

/**
 * Event Group details page with two sections:
 * Info and Application Element
 *
 */
public class EventGroupDetailsPage extends MultiSectionsDetailsPage
{
	final public static String COPYRIGHT     = "(C) Copyright IBM Corporation 2006, 2009."; //$NON-NLS-1$

	private EventGroupInfoSection infoSection;
	private EventGroupApplicationElementSection applicationSection;

	public EventGroupDetailsPage(MMEEditingDomain anEditingDomain) {
		super(anEditingDomain);
	}

	public void createClientArea(Composite parent)
	{
		infoSection = new EventGroupInfoSection(mform);
		infoSection.setTitle( Messages.getString("EventGroupInfoSection.title") );
		infoSection.setDescription( Messages.getString("EventGroupInfoSection.desc") );
		infoSection.createControl(parent);

		applicationSection = new EventGroupApplicationElementSection(mform);
		applicationSection.setTitle( Messages.getString("APPLICATION_ELEMENT_TITLE") );
		applicationSection.setDescription( Messages.getString("APPLICATION_ELEMENT_DESC") );
		applicationSection.createControl(parent);

		// Help is attached to the page only when a context id is available.
		String helpContextId = HelpUtil.getContextId();
        if (helpContextId != null) {
            PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, helpContextId);
        }
	}

	public void update() 
	{
		// The input is cast to EventGroup; each section gets its domain and group before its
		// refresh, because refresh reads both.
		EventGroup input = (EventGroup)getInput();
		infoSection.setEditingDomain(getEditingDomain());
		infoSection.setEventGroup( input );
		infoSection.refresh();

		applicationSection.setEditingDomain(getEditingDomain());
		applicationSection.setEventGroup( input );
		applicationSection.refresh();
	}
	/**
	 * Lets both sections drop their model listeners.
	 */
	protected void disposeModelAccessor() {
		infoSection.disposeModelAccessor();
		applicationSection.disposeModelAccessor();
	}
	/**
	 * An EventGroup target is recognised but no field is selected.
	 */
	public void selectGotoObject(EObject bo, String field) {
		if( bo instanceof EventGroup ) {
			
		}
	}

}
