/*
 * Creates an outbound event inside the selected context. The dialog supplies a name, id and root
 * element. The event gets a RootData event part unless the root element matches one of the two
 * checked values, plus an event point key built from the model id, version and context id. If the
 * dialog asks for action manager configuration, the code resolves an "ActionServicesEvent"
 * definition, importing one from the project into the monitor's event model when it cannot be
 * resolved. When a definition is found, it adds a trigger-driven map that fills the business
 * situation name. All model changes go into one compound command, which is run through the
 * accessor's execute before the new event is selected.
 */
package com.ibm.wbimonitor.xml.editor.ui.actions;

import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.BmMasterPartSection;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.DialogMessages;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.NewOutboundEventDialog;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.UiUtils;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.ModelAccessor;
import com.ibm.wbimonitor.xml.editor.ui.rcp.model.NamedElementModelAccessor;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.editor.util.ActionManagerEventUtil;
import com.ibm.wbimonitor.xml.editor.util.RootElementUtil;
import com.ibm.wbimonitor.xml.model.eventdefinition501.EventDefinitionType;
import com.ibm.wbimonitor.xml.model.mm.AssignmentListSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.AssignmentSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.EventModelType;
import com.ibm.wbimonitor.xml.model.mm.EventPartType;
import com.ibm.wbimonitor.xml.model.mm.EventPointKey;
import com.ibm.wbimonitor.xml.model.mm.ImportType;
import com.ibm.wbimonitor.xml.model.mm.MapType;
import com.ibm.wbimonitor.xml.model.mm.MmFactory;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;
import com.ibm.wbimonitor.xml.model.mm.ReferenceType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;
import com.ibm.wbimonitor.xml.model.mm.ValueSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.util.EventTypeResolver;
import com.ibm.wbimonitor.xml.model.util.URIAdapterUtil;
import com.ibm.wbimonitor.xml.utils.MMUtilities;

import javax.xml.namespace.QName;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.window.Window;
import org.eclipse.wst.common.internal.emf.utilities.NamespaceAdapter;
import org.eclipse.xsd.XSDElementDeclaration;

public class CreateOutboundEventAction extends MasterTreeCreateAction {

	public static final String		COPYRIGHT	= "Copyright Example Vendor 2006, 2014.";

	/**
	 * Constructor
	 * @param masterPart The master part.
	 */
	public CreateOutboundEventAction( BmMasterPartSection masterPart )
	{
		super(masterPart, 
			  Messages.getString("CreateBMMElementMenu.outboundEvent"), //$NON-NLS-1$
			  EditorPlugin.getDefault().getImageDescriptor("outbound_event"));		//$NON-NLS-1$
	}
	
	/* see org.eclipse.jface.action.IAction#run()
	 */
	public void run() 
	{
		// find the selected context
		NamedElementType container = (NamedElementType)getSelectedModel();
		
		// Only a ContextType selection is handled; any other selection leaves the model unchanged.
		if (container instanceof ContextType) 
		{
			// open a dialog to ask for the name/display name/root element
			String defaultName = Messages.getString("CreateBMMElementDialog.defaultOutboundEvent"); //$NON-NLS-1$
			NewOutboundEventDialog namedElementDialog = new NewOutboundEventDialog(
					UiUtils.getActiveShell(), getToolkit(),
					new DialogMessages(
						"CREATE_NEW_OUTBOUNDEVENT_TITLE", //$NON-NLS-1$
						"CREATE_NEW_OUTBOUNDEVENT_HEADING", //$NON-NLS-1$
						"CREATE_NEW_OUTBOUNDEVENT_MSG", //$NON-NLS-1$
						"com.ibm.wbpm.wid.tkit.csh.create_outbound_helpid"), //$NON-NLS-1$
					defaultName, container, getModelAccessor());				
			
			// The dialog is given the editing domain's document root before it opens.
			namedElementDialog.setDocumentRoot(getModelAccessor().getEditingDomain().getDocumentRoot());
			
			// Open the dialog and process the results if ok was pressed
			if (namedElementDialog.open() != Window.CANCEL) 
			{
			    // The schema declaration is kept for the namespace import done at the end; the
			    // QName is what gets stored on the event.
			    XSDElementDeclaration schemaRootElement = namedElementDialog.getRootElement();
				QName rootElementQName = namedElementDialog.getRootElementQName();
								
				// generate the outbound event
				OutboundEventType obevent = MmFactory.eINSTANCE.createOutboundEventType();
				obevent.setDisplayName(namedElementDialog.getName());
				obevent.setId(namedElementDialog.getId());
				obevent.setRootElement(rootElementQName);
				
				//If a CBE is being used, we don't create an eventPart for RootData
				if (!("http://www.ibm.com/AC/commonbaseevent1_0_1".equals(rootElementQName.getNamespaceURI()) 
				   || "cbe:CommonBaseEvent".equals(rootElementQName.getLocalPart()))){ //$NON-NLS-1$
				
					// Reached only when the namespace differs from the one checked and the local
					// part is not the checked string; in those cases the event carries no RootData
					// part.
					EventPartType partType = MmFactory.eINSTANCE.createEventPartType();
					partType.setId("RootData"); //$NON-NLS-1$
					partType.setDisplayName("RootData"); //$NON-NLS-1$
					partType.setType(rootElementQName);
					// The part's path is prefix and local part joined by a colon; prefix "ns1"
					// with local part "Order" gives "ns1:Order".
					partType.setPath(rootElementQName.getPrefix() + ":" + rootElementQName.getLocalPart()); //$NON-NLS-1$
					obevent.getEventPart().add(partType);
				}
				
				// The key identifies the event by model id, model version, the context's id and
				// the new event's id.
				EventPointKey epk = MmFactory.eINSTANCE.createEventPointKey();
				epk.setProcessAppName(MMUtilities.getModelID(container));
				// The integer version is turned into a string by concatenation, so 3 becomes "3".
				epk.setVersion(MMUtilities.getModelVersionInteger(container)+""); //$NON-NLS-1$
				epk.setComponentType("BusinessMonitorContext"); //$NON-NLS-1$
				epk.setComponentName(container.getId());
				epk.setElementType("OutboundEventId"); //$NON-NLS-1$
				epk.setElementName(namedElementDialog.getId());
				// The nature depends on the dialog's action manager choice and is set to one of
				// two fixed values.
				if (namedElementDialog.getConfigureForActionManager())
				{
				    epk.setNature("MonitorBusinessSituation"); //$NON-NLS-1$
				}
				else
				{
				    epk.setNature("MonitorOutboundEvent"); //$NON-NLS-1$
				}
				obevent.setEventPointKey(epk);
				
				EObject temp = container.eContainer();
				
				// Assumes the context has a MonitorType ancestor; that monitor is later used for
				// the namespace declaration, the resource file and the event model.
				while(!(temp instanceof MonitorType)){
					temp = temp.eContainer();
				}
					
				// A namespace declaration is added on the monitor only when the document root's
				// prefix map lacks the root element's prefix, so an existing binding for that
				// prefix is left unchanged.
				if (!getModelAccessor().getEditingDomain().getDocumentRoot().getXMLNSPrefixMap().containsKey(rootElementQName.getPrefix()))
				{
					NamespaceAdapter.addNamespace(rootElementQName.getPrefix(), rootElementQName.getNamespaceURI(), temp);
				}			
				NamedElementModelAccessor accessor = getModelAccessor();
				
				CompoundCommand command = new CompoundCommand();
				
				// In this branch the event is linked to an action manager event definition and
				// driven by the trigger chosen in the dialog.
				if (namedElementDialog.getConfigureForActionManager())
				{					
					TriggerType trigger = namedElementDialog.getTrigger();
					
					// let's try to find the Action Manager event definition for this BMC
					EObject result = EventTypeResolver.resolve(container, "ActionServicesEvent");
					// When resolution fails, the code looks for a definition file in the project
					// of the monitor's resource and imports it. If that resource maps to no
					// workspace file, or the project has no such file, result stays null and no
					// map is added.
					if (result == null)
					{
					    IFile file = URIAdapterUtil.toIFile(temp.eResource().getURI());
					    if (file != null)
					    {
					        // check to see if there's an Action Manager event definition in the project
	                        IFile actionManagerEventDefinitionFile = ActionManagerEventUtil
	                            .getActionManagerEventDefinition(file.getProject());
	                        if (actionManagerEventDefinitionFile != null)
	                        {
	                            EventModelType eventModel = ((MonitorType) temp).getEventModel();
	                            // An event model with the fixed id "EM" is created and set on the
	                            // monitor first, because the import has to be added to an existing
	                            // event model.
	                            if (eventModel == null)
	                            {
	                                eventModel = MmFactory.eINSTANCE.createEventModelType();
	                                eventModel.setId("EM");//$NON-NLS-1$
	                                command.appendAndExecute(accessor.getSetCommand(MmPackage.eINSTANCE.getMonitorType_EventModel(),
	                                    temp, eventModel));
	                            }
	                            
	                            // The import stores the definition file's full workspace path as
	                            // its location.
	                            ImportType eventModelImport = MmFactory.eINSTANCE.createImportType();
	                            eventModelImport
	                                .setLocation(actionManagerEventDefinitionFile.getFullPath().toString());
	                            command.appendAndExecute(accessor.getAddCommand(MmPackage.eINSTANCE.getEventModelType_Import(),
	                                eventModel, eventModelImport));
	                            
	                            // Runs the configuration hook with the new event, accessor and
	                            // command before resolving again.
	                            configureOutboundEvent(obevent, accessor, command);
	                            
	                            // resolve again now that the event definition is imported
	                            result = EventTypeResolver.resolve(container, "ActionServicesEvent");
	                        }
					    }
					}
					
					// This check fails for null as well, so when no definition is found the event
					// is added without a map.
					if (result instanceof EventDefinitionType)
					{
						EventDefinitionType eventDef = (EventDefinitionType)result;

						obevent.setExtensionName(eventDef.getName());
						
						MapType map = MmFactory.eINSTANCE.createMapType();						
						ReferenceType triggerRef = MmFactory.eINSTANCE.createReferenceType();
						// The trigger is referenced by its path relative to the context.
						triggerRef.setRef(container.getPathToObject(trigger));
						map.setTrigger(triggerRef);
						
						AssignmentListSpecificationType assignments = MmFactory.eINSTANCE.createAssignmentListSpecificationType();
						AssignmentSpecificationType assignment = MmFactory.eINSTANCE.createAssignmentSpecificationType();
						// The left value addresses a field under the event's id; for id "Ev1" it
						// is "Ev1/extendedData/BusinessSituationName".
						assignment.setLeftValue(obevent.getId() + '/' + "extendedData" + '/' + "BusinessSituationName");
						// The right value is a single-quoted literal of the display name, or of
						// the id when there is no display name; "Late Order" becomes "'Late
						// Order'".
						assignment.setRightValue("'" + (obevent.getDisplayName() != null ? obevent.getDisplayName() : obevent.getId()) + "'");
						assignments.getAssignment().add(assignment);
						ValueSpecificationType valueSpecification = MmFactory.eINSTANCE.createValueSpecificationType();
						valueSpecification.setAssignments(assignments);						
						map.setOutputValue(valueSpecification);
						
						obevent.getMap().add(map);						
					}
				}
									
				// The event is added to the context only after its parts, key and map are
				// complete, so it enters the model fully built.
				command.appendAndExecute(accessor.getAddCommand(MmPackage.eINSTANCE.getContextType_OutboundEvent(),
						container, obevent));
				
				// The import for the root element's schema namespace is added to the same compound
				// command.
				RootElementUtil.importNamespace(command, accessor, schemaRootElement);
				
				// Unlike the other create actions, which call insert, this one hands the finished
				// command to the accessor's execute.
				accessor.execute(command);
				
				// Records the new event as the action's new value.
				setNewValue(obevent);				
			}		
		}
	}

	/**
	 * Hook for further configuration of a new outbound event; currently does nothing.
	 * 
	 * @param obet   the new outbound event
	 * @param accessor
	 * @param command
	 */
	private void configureOutboundEvent(
			OutboundEventType obet, ModelAccessor accessor, CompoundCommand command) 
	{
	}
}
