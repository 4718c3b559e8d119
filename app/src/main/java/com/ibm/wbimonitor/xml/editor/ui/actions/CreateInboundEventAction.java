/*
 * Adds a new inbound event to a context picked in the master tree. run finds the parent context
 * from the selection: either a named element directly, or an event group's parent context. It
 * opens a NewEventDialog and builds the event from the name, id and root element the dialog
 * returns. It then adds a fixed event point filter, an optional root-data event part and, for
 * monitoring contexts, ignore settings for all three correlation outcomes. The containment adds
 * and the namespace import go into one compound command, executed once through the model accessor,
 * and the event is then passed to setNewValue.
 */
package com.ibm.wbimonitor.xml.editor.ui.actions;

import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.BmMasterPartSection;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.DialogMessages;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.NewEventDialog;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.UiUtils;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.NamedElementModelAccessor;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.editor.util.RootElementUtil;
import com.ibm.wbimonitor.xml.model.ext.EventGroup;
import com.ibm.wbimonitor.xml.model.ext.ExtPackage;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.EventDeliveryOptionMultipleMatchesType;
import com.ibm.wbimonitor.xml.model.mm.EventDeliveryOptionNoMatchesType;
import com.ibm.wbimonitor.xml.model.mm.EventDeliveryOptionOneMatchType;
import com.ibm.wbimonitor.xml.model.mm.EventPartType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MmFactory;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;

import javax.xml.namespace.QName;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.window.Window;
import org.eclipse.wst.common.internal.emf.utilities.NamespaceAdapter;
import org.eclipse.xsd.XSDElementDeclaration;

public class CreateInboundEventAction extends MasterTreeCreateAction
{

    public final static String COPYRIGHT =
        "Copyright Example Vendor 2006, 2014."; 

    ////////////////////////////////////////////////////////////////////////
    //    Constructors
    ////////////////////////////////////////////////////////////////////////

    public CreateInboundEventAction(BmMasterPartSection masterSection)
    {
        // The menu label comes from the message bundle and the icon from the plugin's image
        // registry.
        super(masterSection, Messages.getString("CreateBMMElementMenu.inboundEvent"),  //$NON-NLS-1$
                EditorPlugin.getDefault().getImageDescriptor("in_bound_event")); //$NON-NLS-1$
    }

    ////////////////////////////////////////////////////////////////////////
    //    Methods
    ////////////////////////////////////////////////////////////////////////
    
    
    // Inherit javadoc from superclass
    @Override
    public void run()
    {
        // Both stay null when the selection is neither a named element nor an event group, and run
        // then does nothing.
        NamedElementType parent = null;
        EventGroup parentGroup = null;
        
        if (getSelectedModel() instanceof NamedElementType)
        {
            parent = (NamedElementType) getSelectedModel();
        }
        else if (getSelectedModel() instanceof EventGroup)
        {
            parentGroup = (EventGroup) getSelectedModel();
            // For a group selection, the event is placed in the group's parent context, and the
            // group is kept so the event can also be listed in it.
            parent = parentGroup.getParentContext();
        }

        // A null parent, or one that is not a ContextType, skips the dialog entirely.
        if (parent instanceof ContextType)
        {
            String  defaultName = Messages.getString("CreateBMMElementDialog.defaultInboundEvent"); //$NON-NLS-1$

            NewEventDialog dlg = new NewEventDialog(
                    UiUtils.getActiveShell(), 
                    getToolkit(),
                    new DialogMessages(
                            "CREATE_NEW_INBOUNDEVENT_TITLE", //$NON-NLS-1$
                            "CREATE_NEW_INBOUNDEVENT_HEADING", //$NON-NLS-1$
                            "CREATE_NEW_INBOUNDEVENT_MSG", //$NON-NLS-1$
                            "com.ibm.wbpm.wid.tkit.csh.create_inbound_helpid"),  //$NON-NLS-1$    
                    defaultName,
                    parent);
            
            // The dialog gets the editing domain's document root before it is opened.
            dlg.setDocumentRoot(
                    getModelAccessor().getEditingDomain().getDocumentRoot());
            
            // Any return code other than CANCEL counts as confirmation.
            if (dlg.open() != Window.CANCEL)
            {
                // The schema declaration is used only at the end, to import its namespace.
                XSDElementDeclaration xsdElemDecl = dlg.getRootElement();
                QName rootElementQName = dlg.getRootElementQName();
                
                InboundEventType newEvent = MmFactory.eINSTANCE.createInboundEventType();
                newEvent.setDisplayName(dlg.getName());
                newEvent.setId(dlg.getId());
                newEvent.setRootElement(rootElementQName);
                // event point key "XML XML * XML XML XML XML": application, version, component type,
                // component, element type, element and nature
                com.ibm.wbimonitor.xml.model.mm.EventPointFilter eventPointFilter = MmFactory.eINSTANCE.createEventPointFilter();
                eventPointFilter.setProcessAppName("XML"); //$NON-NLS-1$
                eventPointFilter.setVersion("XML"); //$NON-NLS-1$
                eventPointFilter.setComponentType("*"); //$NON-NLS-1$
                eventPointFilter.setComponentName("XML"); //$NON-NLS-1$
                eventPointFilter.setElementType("XML"); //$NON-NLS-1$
                eventPointFilter.setElementName("XML"); //$NON-NLS-1$
                eventPointFilter.setNature("XML"); //$NON-NLS-1$
                // Exactly one filter is added, with the fields set above.
                newEvent.getEventPointFilter().add(eventPointFilter);
                
                // If the root element is not Common Base Event then add the root element as an event part of type root element, id "RootData" and path "prefix:root-localname"
                if (!"http://www.ibm.com/AC/commonbaseevent1_0_1".equals(rootElementQName.getNamespaceURI()) && !"cbe:CommonBaseEvent".equals(rootElementQName.getLocalPart())) { //$NON-NLS-1$ //$NON-NLS-2$
                	// The root-data part is built only when the root element's namespace differs
                	// from the Common Base Event URI and its local part also differs from
                	// "cbe:CommonBaseEvent"; both tests must pass.
                	EventPartType eventPartType = MmFactory.eINSTANCE.createEventPartType();
                	eventPartType.setId("RootData");
                	eventPartType.setDisplayName("RootData");
                	eventPartType.setType(rootElementQName);
                	// The path joins prefix and local name; for example, prefix "po" and local
                	// part "order" give "po:order".
                	eventPartType.setPath(rootElementQName.getPrefix() + ":" + rootElementQName.getLocalPart()); //$NON-NLS-1$
                	newEvent.getEventPart().add(eventPartType);
                }
                
                // Climbs the containment chain from the parent's container to the first
                // MonitorType, which receives the namespace declaration; this needs a monitor
                // above the context.
                EObject obj = parent.eContainer();
                while (!(obj instanceof MonitorType)) {
                	obj = obj.eContainer();
                }
                
                // The prefix is declared only when the document root's xmlns map lacks it, so a
                // prefix already present is left bound as it is.
                if (!getModelAccessor()
                        .getEditingDomain()
                        .getDocumentRoot()
                        .getXMLNSPrefixMap()
                        .containsKey(rootElementQName.getPrefix())) {
                	
                	// This declaration is made directly on the monitor and not through the
                	// compound command below.
                	NamespaceAdapter.addNamespace(rootElementQName.getPrefix(), rootElementQName.getNamespaceURI(), obj);
                }

                // Only monitoring contexts get these delivery options; other context types keep
                // the factory defaults.
                if (parent instanceof MonitoringContextType)
                {
                    newEvent.setOneCorrelationMatch(EventDeliveryOptionOneMatchType.IGNORE_LITERAL);
                    newEvent.setMultipleCorrelationMatches(EventDeliveryOptionMultipleMatchesType.IGNORE_LITERAL);
                    newEvent.setNoCorrelationMatches(EventDeliveryOptionNoMatchesType.IGNORE_LITERAL);
                }
                
                NamedElementModelAccessor accessor = getModelAccessor();
                CompoundCommand cc = new CompoundCommand();
                // For a group selection the event is listed in the group first and then also added
                // to the context's inbound events.
                if (null != parentGroup)
                {
                    cc.append(accessor.getAddCommand(ExtPackage.eINSTANCE.getEventGroup_InboundEvents(), 
                            parentGroup, newEvent));
                }
                // The context containment add happens in every case.
                cc.append(accessor.getAddCommand(MmPackage.eINSTANCE.getContextType_InboundEvent(), 
                        parent, newEvent));
                
        		// Add the namespace of the root element to the namespace import list.
        	    RootElementUtil.importNamespace(cc, accessor, xsdElemDecl);
        
                // The adds and the namespace import all run through a single execute call.
                accessor.execute(cc);                  

                // The new event is reported only after the command has run.
                setNewValue(newEvent);
            }
        }
    }

}
