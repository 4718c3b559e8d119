package com.ibm.wbimonitor.xml.editor.ui.rcp.model;

import com.ibm.wbimonitor.xml.core.refactoring.util.INamespacePrefixProvider;
import com.ibm.wbimonitor.xml.core.udf.UserDefinedFunctionsUtils;
import com.ibm.wbimonitor.xml.core.util.QNameUtil;
import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.dynamicvalidation.BeMarkerHolder;
import com.ibm.wbimonitor.xml.editor.ui.dynamicvalidation.DynamicValidationHelper;
import com.ibm.wbimonitor.xml.editor.ui.rcp.MMEEditingDomain;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.eventpart.refactoring.SelectEventPartTypeWizardPage;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.outboundevent.OutboundEventAttributesTableSection;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.editor.util.EventPartUtil;
import com.ibm.wbimonitor.xml.editor.util.ModelExtensionUtil;
import com.ibm.wbimonitor.xml.mad.EventDescriptor;
import com.ibm.wbimonitor.xml.model.eventdefinition501.EventDefinitionType;
import com.ibm.wbimonitor.xml.model.ext.MonitorExtension;
import com.ibm.wbimonitor.xml.model.mm.EventModelType;
import com.ibm.wbimonitor.xml.model.mm.EventPartType;
import com.ibm.wbimonitor.xml.model.mm.ImportType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MmFactory;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;
import com.ibm.wbimonitor.xml.model.mm.util.EventTypeResolver;
import com.ibm.wbimonitor.xml.model.util.EventDefinitionParentResolver;
import com.ibm.wbimonitor.xml.model.util.URIAdapterUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.xml.namespace.QName;

import org.eclipse.core.resources.IMarker;
import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.IStructuredContentProvider;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.TableItem;

/**
 * Model accessor for the Event Type sections.  This handles the event parts list 
 * and unique Id, as well as the underlying CBE representation name.  These sections are
 * used for the top-level Inbound Event and Outbound Event objects.
 */
public class EventTypeInfoModelAccessor extends NamedElementModelAccessor implements IStructuredContentProvider, ITableLabelProvider, ICellModifier, INamespacePrefixProvider {
	// Copyright notice
	public static final String COPYRIGHT = "Copyright Example Vendor 2007, 2009."; //$NON-NLS-1$
	
	// The model object
	private NamedElementType model;
	
	// Is this an outbound events?
	private boolean isOutboundEvent;

	// The adapter the sections use
	private Adapter sectionListener;

	// Holding the error marker for each element
	private HashMap errorMarkerMap = new HashMap();

	// The monitor-ext.xml model and Mad Element for the underlying CBE element
	// associated with this monitor editor page.
	private MonitorExtension ext;
	private EventDescriptor madElement;

	// Identify the columns in the event parts table
	private String[] columns = new String[] {
			Messages.getString("ID_COLUMN"), //$NON-NLS-1$
			Messages.getString("NAME_COLUMN"), //$NON-NLS-1$
			Messages.getString("TYPE_COLUMN"), //$NON-NLS-1$ 
			Messages.getString("EventPartsTable_Path") //$NON-NLS-1$
	};

	// Namespace prefix map of the current model
	private HashMap<String,String> currentNamespacePrefixMap;

	// Holding the error marker messages for each element
	private HashMap errorMarkerMessageMap = new HashMap();

	/**
	 * Constructor
	 */
	public EventTypeInfoModelAccessor(MMEEditingDomain editingDomain, NamedElementType model, EventDescriptor madEvent, boolean isOutboundEvent) {
		super(editingDomain, model);
		this.model = model;
		this.isOutboundEvent = isOutboundEvent;
		this.ext = editingDomain.getMonitorExtension();
		this.madElement = madEvent;
	}
	
	/**
	 * When the first section using this model is created, so is the sectionListener, and
	 * this method gets called to hook it up to the underlying model objects.
	 */
	public void addListener(Adapter listener) {
		// Save this for our later use
		this.sectionListener = listener;
		
		// Outbound | Inbound Event
		model.eAdapters().add(listener);
		
		// Outbound | Inbound CBE element
		EObject cbeEventObject = isOutboundEvent ?
				((OutboundEventType)model).getCbeEventObject() :
				((InboundEventType)model).getCbeEventObject();
		
		if (cbeEventObject != null) {
			// Checked before adding so that repeated addListener calls, or several events sharing
			// one CBE resource, never attach this listener to the resource more than once.
			if (!cbeEventObject.eResource().eAdapters().contains(listener)) {
				cbeEventObject.eResource().eAdapters().add(listener);
			}	
		}
		
		// The event parts references
		List eventPartsRef = isOutboundEvent?
				((OutboundEventType)model).getEventPart() :
				((InboundEventType)model).getEventPart();
		
		if (eventPartsRef != null && !eventPartsRef.isEmpty()) {
			Iterator iterator = eventPartsRef.iterator();
			while (iterator.hasNext()) {
				EventPartType reference = (EventPartType)iterator.next();
				// Same duplicate guard for each event part. Event parts added after this call get
				// no listener until addListener runs again.
				if (!reference.eAdapters().contains(listener)) {
					reference.eAdapters().add(listener);
				}
			}
		}
		
		// The monitor-ext.xml extension name
		if (!isOutboundEvent && madElement != null) {
			// Only inbound events with a MAD element listen to monitor-ext.xml. removeExtListener
			// is the matching removal; removeListener leaves this listener attached.
			if (!ext.eAdapters().contains(listener)) {
				ext.eAdapters().add(listener);
			}
		}
	}
	
	/**
	 * When no more views remain using this model, this method gets called to
	 * remove the sections listener from the underlying model objects.
	 */
	public void removeListener(Adapter listener) {
		// Outbound | Inbound Event
		model.eAdapters().remove(listener);
		
		// Outbound | Inbound CBE element
		EObject cbeEventObject = isOutboundEvent ?
				((OutboundEventType)model).getCbeEventObject() :
				((InboundEventType)model).getCbeEventObject();
		
		if (cbeEventObject != null) {
			cbeEventObject.eResource().eAdapters().remove(listener);
		}
		
		// The event parts references
		List eventPartsRef = isOutboundEvent?
				((OutboundEventType)model).getEventPart() :
				((InboundEventType)model).getEventPart();
		
		if (eventPartsRef != null && !eventPartsRef.isEmpty()) {
			Iterator iterator = eventPartsRef.iterator();
			while (iterator.hasNext()) {
				EventPartType reference = (EventPartType)iterator.next();
				if (reference.eAdapters().contains(listener)) {
					reference.eAdapters().remove(listener);
				}
			}
		}
	}
	
	// Remove the monitor-ext.xml listener
	public void removeExtListener(Adapter listener) {
		if (madElement != null) {
			ext.eAdapters().remove(listener);
		}	
	}
	
	/**
	 * Get the CBE event extended name.
	 */
	public String getExtensionName() {
		String extensionName = isOutboundEvent?
				((OutboundEventType)model).getExtensionName():
				((InboundEventType)model).getExtensionName();
				
		return (extensionName == null?"":extensionName); //$NON-NLS-1$
	}

	/**
	 * Set the CBE event extended name.
	 */
	public void setExtensionName(String extensionName) {
		clearEventDefinitionListener();
		
		createAndExecuteSetCommand(
				isOutboundEvent ?
						MmPackage.eINSTANCE.getOutboundEventType_ExtensionName() :  
								MmPackage.eINSTANCE.getInboundEventType_ExtensionName(),   
						model,
						extensionName);
	}
	
	/**
	 * Remove an event part reference from this monitor element. 
	 * 	
	 * @param eventPart
	 */
	public void removeEventPart(EventPartType eventPart) {
		EStructuralFeature eventFeature = isOutboundEvent ?
				MmPackage.eINSTANCE.getOutboundEventType_EventPart() : 
				MmPackage.eINSTANCE.getInboundEventType_EventPart();
					
		createAndExecuteRemoveCommand(eventFeature, model, eventPart);
	}
	
	
	// ==================== IStructuredContentProvider Interface methods ================================
	public void dispose() {
		/* do nothing */
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		/* do nothing */
	}

	public Object[] getElements(Object inputElement) {
		List inputList = null;
		
		if (inputElement instanceof InboundEventType) {
			inputList = ((InboundEventType)inputElement).getEventPart();
		} else if (inputElement instanceof OutboundEventType) {
			inputList = ((OutboundEventType)inputElement).getEventPart();
		}
		
		// An input that is neither an inbound nor an outbound event, or one with no event parts,
		// gives an empty array rather than null.
		return (inputList == null || inputList.isEmpty() ? new Object[0] : inputList.toArray());
	}
	
	// ==================== ITableLabelProvider Interface methods ================================
	public Image getColumnImage(Object element, int columnIndex) {
		// The severity comes from the int[] that initErrorMap stores per event part, indexed by
		// column: 0 id, 1 name, 2 type, 3 path. An element with no entry shows no image.
		int errorSeverity = getColumnErrorMarker(errorMarkerMap, element, columnIndex);
		if (errorSeverity == IMarker.SEVERITY_ERROR) {
			return EditorPlugin.getDefault().getImage("error_marker"); //$NON-NLS-1$
		} else if (errorSeverity == IMarker.SEVERITY_WARNING) {
			return EditorPlugin.getDefault().getImage("warning"); //$NON-NLS-1$
		} else {
			return null;
		}
	}

	public String getColumnText(Object element, int columnIndex) {
		String text = ""; //$NON-NLS-1$
		
		if (element instanceof EventPartType) {
			switch (columnIndex) {
				case 0: {
					text = ((EventPartType)element).getId();
					break;
				}
				case 1: {
					text = ((EventPartType)element).getDisplayName();
					break;
				}
				case 2: {
					QName typeObject = (QName)((EventPartType)element).getType();
					// A missing type shows as an empty cell; otherwise the short form of the QName
					// is shown.
					text = typeObject == null ? "" : QNameUtil.getShortForm(typeObject); //$NON-NLS-1$
					break;
				}
				case 3: {
					text = ((EventPartType)element).getPath();
					break;
				}
			}
		}

		// The viewer always gets a non-null string. Unknown column indexes and non-EventPart
		// elements give "".
		return text==null?"":text; //$NON-NLS-1$
	}
	
	// ==================== ILabelProvider Interface methods ================================
	public void addListener(ILabelProviderListener listener) {
		/* do nothing */
	}

	public boolean isLabelProperty(Object element, String property) {
		return false;
	}

	public void removeListener(ILabelProviderListener listener) {
		/* do nothing */
	}

	/**
	 * Fill the error marker map with status of this file.
	 * 	
	 * NOTE: These markers does not exist in actual files, these markers only created in the proxied 
	 * editing domain. So we do not need to worry about UI deadlock in this method.   
	 */
	public void initErrorMap() {
		// Reset the data
		errorMarkerMap.clear();
		// Both maps are cleared and refilled together, so entries for removed event parts do not
		// survive. getErrorMessage relies on the two maps having the same keys.
		errorMarkerMessageMap.clear();

		// Add to error list, if errors exists on the model for the element.
		List<BeMarkerHolder> markerHolders = null;
		markerHolders = DynamicValidationHelper.instance().getErrorList(getEditingDomain().getDOMDocument(), model);

		if (markerHolders != null) {
			for (Iterator<BeMarkerHolder> markerItr = markerHolders.iterator(); markerItr.hasNext();) {
				BeMarkerHolder marker = markerItr.next();

				// Each marker starts every column at severity 0 with no message, so a marker only
				// raises the column its attribute names.
				int idErrorSeverity = 0;
				int typeErrorSeverity = 0;
				int pathErrorSeverity = 0;

				String idErrorMsg = null;
				String typeErrorMsg = null;
				String pathErrorMsg = null;

				// Get owning monitor element from the marker.
				EObject errorObject = marker.getMarkerObject();

				// See if we should add the marker to our list
				if(errorObject==null) {  
					// Some markers float (such as import markers) and are not 
					// related to a specific element.  
				} else if (errorObject.equals(model)) { 
					// Handled elsewhere					
				} else if (errorObject instanceof EventPartType) {
					String attributeName = (String)marker.getMarkerAttribute("attributeName"); //$NON-NLS-1$
					if (MmPackage.eINSTANCE.getEventPartType_Path().getName().equals(attributeName)) {
						pathErrorSeverity = marker.getSeverity();
						pathErrorMsg = (String)marker.getMarkerAttribute("message"); //$NON-NLS-1$
					} else if (MmPackage.eINSTANCE.getNamedElementType_Id().getName().equals(attributeName)) {
						idErrorSeverity = marker.getSeverity();
						idErrorMsg = (String)marker.getMarkerAttribute("message"); //$NON-NLS-1$
					} else if (MmPackage.eINSTANCE.getEventPartType_Type().getName().equals(attributeName)) {
						typeErrorSeverity = marker.getSeverity();
						typeErrorMsg = (String)marker.getMarkerAttribute("message"); //$NON-NLS-1$
					}	
				} 
				
				// Markers on the event itself and floating markers are left out of both maps.
				// Markers on other objects, even ones that match no column attribute, still get an
				// entry.
				if(errorObject!=null && !errorObject.equals(model)) {
					// Figure out the highest severity for each cell/column and store the result. 
					if (errorMarkerMap.containsKey(errorObject)) {
						// Only save the highest marker for each cell/column
						if (idErrorSeverity < ((int[])errorMarkerMap.get(errorObject))[0]) {
							// Replace cell marker with marker at higher severity
							idErrorSeverity = ((int[])errorMarkerMap.get(errorObject))[0];
							// The merge keeps the higher severity per column, with the message
							// that goes with it. On a tie, the newer marker wins. Example: stored
							// {2,0,1,0}, new type marker at 2 gives {2,0,2,0}; the id severity and
							// message are kept from the stored entry.
							idErrorMsg = ((String[])errorMarkerMessageMap.get(errorObject))[0];
						} 
						if (typeErrorSeverity < ((int[])errorMarkerMap.get(errorObject))[2]) {
							typeErrorSeverity = ((int[])errorMarkerMap.get(errorObject))[2];
							typeErrorMsg = ((String[])errorMarkerMessageMap.get(errorObject))[2];
						} 
						if (pathErrorSeverity < ((int[])errorMarkerMap.get(errorObject))[3]) {
							pathErrorSeverity = ((int[])errorMarkerMap.get(errorObject))[3];
							pathErrorMsg = ((String[])errorMarkerMessageMap.get(errorObject))[3];
						} 
					}
					
					// Place the final results in the marker map
					errorMarkerMap.put(errorObject, new int[] { 
							idErrorSeverity, 0, typeErrorSeverity, pathErrorSeverity });
					errorMarkerMessageMap.put(errorObject, new String[] {
							idErrorMsg, null, typeErrorMsg, pathErrorMsg });
				}
			}
		}
	} 

	/**
	 * Import and set import name. The user may have chosen a specific clause from a
	 * CBE event, but we actually have to go and import the nsd for the entire event.
	 * 
	 * @param cbeEventObject
	 */
	public void importAndSetExtensionName(EventDefinitionType cbeEventObject) {
		// If we currently have an associated CBE Event Definition, there may be
		// objects in memory that are listening it.	Remove them so we don't 
		// get infinite loops now that we have changed this property
		clearEventDefinitionListener();

		// We may have to update two things to get a valid import:
		//  1. Add an emf imports 
		//  2. Set the extension name 
		CompoundCommand importCommand = new CompoundCommand();

		// Get the parental monitor, if it exists
		EObject container = model;
		// Walks up eContainer until a MonitorType is found. If the event has no monitor ancestor,
		// the walk ends with container null at the root.
		while (container instanceof EObject) {
			if (container instanceof MonitorType) {
				break;
			} else {
				container = container.eContainer();
			}
		}
		MonitorType monitor = container == null ? null : (MonitorType)container;
		
		// If there is not an event model element, go create one
		EventModelType eventModel = monitor.getEventModel();
		// A missing event model is created with id "EM". This runs inside the compound command, so
		// it is undone together with the imports and the name change.
		if (eventModel == null) {
			eventModel = MmFactory.eINSTANCE.createEventModelType();
			eventModel.setId("EM"); //$NON-NLS-1$
			// appendAndExecute runs each step at once, so the new event model is already attached
			// when the import steps below look at its import list.
			importCommand.appendAndExecute(getSetCommand(MmPackage.eINSTANCE.getMonitorType_EventModel(), monitor, eventModel));
		}		
					
		// Import the event definition expression
		importEventDefinitionType(importCommand, monitor, eventModel, cbeEventObject);
		
		// See if there are any parent event type objects for this event definition type
		EventDefinitionType parent = EventDefinitionParentResolver.resolveParent(cbeEventObject);
		// Walks the whole parent chain until resolveParent returns null. An ancestor is imported
		// only when no event with its name already resolves in the monitor.
		while ( parent != null ) {
			// See if we have already imported this parent (it may have been specified in some 
			// other event definition).
			NamedElementType namedParent = (NamedElementType) EventTypeResolver.resolve(monitor, parent.getName());
			if (namedParent==null) {
				// This object is not an already imported event (parent or not)
				importEventDefinitionType(importCommand, monitor, eventModel, parent);
			} 
			parent = EventDefinitionParentResolver.resolveParent(parent);
		}
		
		// Set the underlying cbe event name
		importCommand.appendAndExecute(getSetCommand(
				isOutboundEvent ? 
						MmPackage.eINSTANCE.getOutboundEventType_ExtensionName() :
							MmPackage.eINSTANCE.getInboundEventType_ExtensionName(), model, cbeEventObject.getName()));
		
		// Execute the command stack
		insert(importCommand);
	}
	
	/**
	 * If we currently have an associated CBE Event Definition, there may be objects in memory 
	 * that are listening it.  Remove them so we don't get infinite loops now that we have 
	 * changed this property.  
	 */
	private void clearEventDefinitionListener() {
		// Only outbound events have section listeners to clear; for inbound events this does
		// nothing.
		if (isOutboundEvent) {
			EventDefinitionType cbeEventDefinition = ((OutboundEventType)model).getCbeEventObject();
			if (cbeEventDefinition != null) {
				List nsdEventDefinitions = new ArrayList();
				nsdEventDefinitions.add(cbeEventDefinition);
				EventDefinitionType parent = EventDefinitionParentResolver.resolveParent(cbeEventDefinition);
				while (parent != null) {
					nsdEventDefinitions.add(parent);	
					parent = EventDefinitionParentResolver.resolveParent(parent);
				}

				// We may have events on the list that we don't have listeners for
				Iterator eventDefinitions = nsdEventDefinitions.iterator();
				// The chain holds the current definition and all of its ancestors. For each
				// definition, at most the first section whose model is this event is removed.
				OUTER:
				while (eventDefinitions.hasNext()) {
					EventDefinitionType definition = (EventDefinitionType)eventDefinitions.next();
					Iterator adapters = definition.eResource().eAdapters().iterator();
					while (adapters.hasNext()) {
						Object next = adapters.next();
						if (next instanceof OutboundEventAttributesTableSection) {
							OutboundEventAttributesTableSection section = (OutboundEventAttributesTableSection)next;
							if (section.getModel().equals(model)) {
								// Got a listener					
								definition.eResource().eAdapters().remove(next);
								// Jumping to the next definition drops the adapter iterator right
								// after the removal, so that iterator is never advanced over the
								// list it was iterating.
								continue OUTER;
							}	 
						}
					}
				}
			}
		}
	}

	/*
	 * Import the event from its uri.
	 */
	private ImportType importEventDefinitionType(CompoundCommand importCommand, MonitorType monitor, EventModelType eventModel, EObject cbeEventDefinition) {
		URI cbeEventURI = cbeEventDefinition.eResource().getURI();
		URI monitorURI = monitor.eResource().getURI();
		// The CBE resource URI is made relative to the monitor model. When the result still starts
		// with '/', its first segment is dropped before storing. Example: "/P/events/e.evd"
		// becomes "/events/e.evd".
		String location = URIAdapterUtil.decodeURI(cbeEventURI.deresolve(monitorURI));
		if (location.charAt(0) == '/') {
			location = location.substring(location.indexOf('/',1));
		}	
		
		// Have we already imported the event definition type
		boolean shouldImport = true;
		Iterator imports = eventModel.getImport().iterator();
		OUTER:
		while (imports.hasNext()) {
			ImportType importType = (ImportType)imports.next();
			String loc = importType.getLocation();
			if (loc != null) {
				// We don't care about server side (smo) imports
				if (loc.startsWith("smo://")) {	
					continue OUTER;
				}
				
				// Resolve a relative URL against the location of the monitor model
				URI uri = null;
				if (loc != null) {
					// Locations starting with '/' are read as platform resource paths, others as
					// relative paths. Both are resolved against the monitor URI and must equal the
					// CBE resource URI exactly to count as already imported.
					if (loc.charAt(0) == '/') {
						uri = URIAdapterUtil.encodePlatformResourceURI(loc);
					} else {
						uri = URIAdapterUtil.encodeRelativeURI(loc);
					}
					if (uri.resolve(monitorURI).equals(cbeEventURI)) {
						// Got one already imported
						shouldImport = false;
						break OUTER;
					} 
				}
			}
		}
		
		// Add the import type to get this event going	
		ImportType importType = null;
		if (shouldImport) {																					
			// Create the import type with the relative location
			importType = MmFactory.eINSTANCE.createImportType();
			importType.setLocation(location);	
			importCommand.appendAndExecute(getAddCommand(MmPackage.eINSTANCE.getEventModelType_Import(), eventModel, importType));
		}
		
		// Null when a matching import already exists and nothing was added.
		return importType;
	}
	
	/**
	 * Test if a cell is modifiable
	 */
	public boolean canModify(Object element, String property) {
		// Only inbound events backed by a MAD element can have read-only parts. Every other cell
		// is editable.
		if (!isOutboundEvent && madElement != null && element instanceof EventPartType) {
			// The event parts that are derived from the monitor-ext.xml should not be changed
			// in any way. It is immutable.
			if (ModelExtensionUtil.isMadEventPart((EventPartType) element, madElement)) {
				return false;
			}
		}		
		return true;
	}
	
	/**
	 * Get the value to display in the cell
	 */
	public Object getValue(Object element, String property) {
		Object value = null;
		// Properties are matched against the localized column headers, so the viewer's column
		// properties must be these same strings. A property that matches no column returns null.
		if (property.equals(columns[0])) {
			value = ((EventPartType) element).getId();
		} else if (property.equals(columns[1])) {
			value = ((EventPartType) element).getDisplayName();
		} else if (property.equals(columns[2])) {
			value = ((EventPartType) element).getType();
		} else if (property.equals(columns[3])) {			
			// Path is the only column turned into "" when unset; id, name and type may come back
			// null.
			value = ((EventPartType) element).getPath() != null ? ((EventPartType) element).getPath() : ""; //$NON-NLS-1$
		}
		
		return value;
	}

	/**
	 * Modify the value of an object based upon user input.
	 */
	public void modify(Object element, String property, Object value) {
		if (element instanceof TableItem) {
			// The cell editor passes the TableItem, and its data must be the EventPartType shown
			// in that row.
			EventPartType eventPart = (EventPartType)((TableItem)element).getData();
			EAttribute attribute = null;
			if (property.equals(columns[1])) {
				attribute = MmPackage.eINSTANCE.getNamedElementType_DisplayName();				
			} 		
			else if (property.equals(columns[2])) {
				// The type column only changes when the value is an EventPartInfoObject. Any other
				// value leaves the part unchanged, and the generic set below is skipped either
				// way.
				if (value instanceof SelectEventPartTypeWizardPage.EventPartInfoObject) {
					Command command = EventPartUtil.setEventPartType(this, eventPart, (SelectEventPartTypeWizardPage.EventPartInfoObject) value);					
					execute(command);
				}
				
				// Quit while we are ahead
				return;
			} else if (property.equals(columns[3])) {
				attribute = MmPackage.eINSTANCE.getEventPartType_Path();
			}
			
			// Create and execute a set command
			createAndExecuteSetCommand(attribute, eventPart, value);
		}
	}

	/**
	 * Getter.
	 */
	public HashMap<String, String> getNamespacePrefixMap() {
		// Reset the map and get the model
		currentNamespacePrefixMap = UserDefinedFunctionsUtils.getCurrentNamespacePrefixMap(model);

		// return the namespace prefix map
		return currentNamespacePrefixMap;
	}

	/**
	 * Returns the namespace prefix for given namespace.
	 * @see INamespacePrefixProvider#getPrefix(java.lang.String)
	 */
	public String getPrefix(String namespace) {
		// Reads the map cached by the last getNamespacePrefixMap call; it is not refreshed here.
		return currentNamespacePrefixMap.get(namespace);
	}

	/**
	 * Set the MAD event element that this monitor element based upon.
	 * 
	 * @param mad
	 */
	public void setMadElement(EventDescriptor mad) {
		this.madElement = mad;
	}
	
	/** 
	 * Get error message for the element
	 */
	public String[] getErrorMessage(Object element) {
		// Returns the per-column message array {id, name, type, path} built by initErrorMap, or
		// null when the element had no marker.
		if (errorMarkerMessageMap != null && errorMarkerMessageMap.containsKey(element)) {
			return (String[])errorMarkerMessageMap.get(element);
		}
		
		return null;
	}
}
