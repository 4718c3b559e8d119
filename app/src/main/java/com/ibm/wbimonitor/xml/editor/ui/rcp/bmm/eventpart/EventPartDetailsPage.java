/*
 * Shows the details of a selected event part through one EventPartInfoSection. On each update, the
 * page reads the part's container and, when it is an inbound event, looks up its application link
 * and event descriptor so the section knows whether the part is managed. The page then passes the
 * editing domain, the part and that status to the section before refreshing it.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.eventpart;

import com.ibm.wbimonitor.xml.editor.ui.rcp.MMEEditingDomain;
import com.ibm.wbimonitor.xml.editor.ui.rcp.framework.MultiSectionsDetailsPage;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.editor.util.HelpUtil;
import com.ibm.wbimonitor.xml.editor.util.ModelExtensionUtil;
import com.ibm.wbimonitor.xml.mad.EventDescriptor;
import com.ibm.wbimonitor.xml.model.ext.ApplicationLink;
import com.ibm.wbimonitor.xml.model.mm.EventPartType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.ui.PlatformUI;

public class EventPartDetailsPage extends MultiSectionsDetailsPage
{
    // @formatter:off
    public static final String COPYRIGHT =
        "(C) Copyright IBM Corporation 2006, 2009."; //$NON-NLS-1$
    // @formatter:on

    private EventPartInfoSection infoSection;

    /**
     * @param editingDomain
     */
    public EventPartDetailsPage(MMEEditingDomain editingDomain)
    {
        super(editingDomain);
    }

    @Override
    public void createClientArea(Composite parent)
    {
        // General Info section
        infoSection = new EventPartInfoSection(mform);
        infoSection.setTitle(Messages.getString("EventPartInfoSection.title")); //$NON-NLS-1$
        infoSection.setDescription(Messages.getString("EventPartInfoSection.desc")); //$NON-NLS-1$
        infoSection.createControl(parent);

        // The help context is attached only when HelpUtil supplies an id.
        String helpContextId = HelpUtil.getContextId();
        if (helpContextId != null)
            PlatformUI.getWorkbench().getHelpSystem().setHelp(parent, helpContextId);
    }

    @Override
    protected void update()
    {
        EventPartType part = (EventPartType)getInput();
        
        // The part's container is expected to be a named element, which may or may not be an
        // inbound event.
        NamedElementType eventOrStateHolder = (NamedElementType)part.eContainer();
        
        ApplicationLink link = null;
        EventDescriptor descriptor = null;
        // Only inbound events are checked for an application link; for any other container, link
        // and descriptor both stay null.
        if(eventOrStateHolder instanceof InboundEventType){
            link = ModelExtensionUtil.getApplicationLink(getEditingDomain().getMonitorExtension(),eventOrStateHolder);
            // The event descriptor is looked up only when an application link exists.
            if(link != null){
                descriptor = ModelExtensionUtil.getEventFromInboundEvent(getEditingDomain().getMonitorExtension(),(InboundEventType)eventOrStateHolder,getEditingDomain());
            }else{
                descriptor = null;
            }
        }
        
        // The domain and model are handed over before setIsManaged and refresh so that the refresh
        // works on the current part.
        infoSection.setEditingDomain(getEditingDomain());
        infoSection.setModel(part);
        infoSection.setIsManaged(link,descriptor);
        infoSection.refresh();
    }

    @Override
    protected void disposeModelAccessor()
    {
        infoSection.disposeModelAccessor();
    }

    @Override
    public void selectGotoObject(EObject object, String attribute)
    {
        // Only event part targets are forwarded; any other object is ignored.
        if (object instanceof EventPartType)
        {
            infoSection.selectGotoObject(object, attribute);
        }
    }

}
