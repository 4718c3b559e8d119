/*
 * Serves as content provider, label provider and cell modifier for a tree table that edits how an
 * outbound event's fields are filled. Each map is a root row: a trigger plus a list of
 * left-value/right-value assignments. Under it sit a property group and an extended data group
 * (only when isCBERoot accepts the event's root element) and one schema-driven subtree per event
 * part. init() rebuilds the caches the rest relies on, and getElements calls it before every
 * refresh. getChildren builds grouper nodes and detached placeholder assignments,
 * evaluatePathExpression resolves a left value to its target for labels, validation and sorting,
 * and table edits reach setTrigger and setExpression, which run EMF compound commands on the
 * editing domain.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.model;

import com.ibm.wbimonitor.xml.compare.util.XPathConverter;
import com.ibm.wbimonitor.xml.compare.util.XPathConverter.PathSegment;
import com.ibm.wbimonitor.xml.core.util.QNameUtil;
import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.dynamicvalidation.BeMarkerHolder;
import com.ibm.wbimonitor.xml.editor.ui.dynamicvalidation.DynamicValidationHelper;
import com.ibm.wbimonitor.xml.editor.ui.rcp.MMECommandStack;
import com.ibm.wbimonitor.xml.editor.ui.rcp.MMEEditingDomain;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.common.UiUtils;
import com.ibm.wbimonitor.xml.editor.ui.rcp.bmm.outboundevent.OutboundEventAttributesTableSection;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.editor.util.EventPartUtil;
import com.ibm.wbimonitor.xml.editor.util.SchemaUtil;
import com.ibm.wbimonitor.xml.model.eventdefinition501.EventDefinitionType;
import com.ibm.wbimonitor.xml.model.eventdefinition501.ExtendedDataElementType;
import com.ibm.wbimonitor.xml.model.eventdefinition501.PropertyType;
import com.ibm.wbimonitor.xml.model.mm.AssignmentListSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.AssignmentSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.EventModelType;
import com.ibm.wbimonitor.xml.model.mm.EventPartType;
import com.ibm.wbimonitor.xml.model.mm.MapType;
import com.ibm.wbimonitor.xml.model.mm.MmFactory;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;
import com.ibm.wbimonitor.xml.model.mm.ReferenceType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;
import com.ibm.wbimonitor.xml.model.mm.ValueSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.impl.OutboundEventTypeImpl;
import com.ibm.wbimonitor.xml.model.util.EventDefinitionParentResolver;
import com.ibm.wbimonitor.xml.model.util.PathExpressionUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.namespace.QName;

import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.jface.viewers.ICellModifier;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.TreeViewer;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.graphics.Image;
import org.eclipse.swt.widgets.TreeItem;
import org.eclipse.xsd.XSDAttributeGroupContent;
import org.eclipse.xsd.XSDAttributeGroupDefinition;
import org.eclipse.xsd.XSDAttributeUse;
import org.eclipse.xsd.XSDComplexTypeContent;
import org.eclipse.xsd.XSDComplexTypeDefinition;
import org.eclipse.xsd.XSDConcreteComponent;
import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDModelGroup;
import org.eclipse.xsd.XSDModelGroupDefinition;
import org.eclipse.xsd.XSDNamedComponent;
import org.eclipse.xsd.XSDParticle;
import org.eclipse.xsd.XSDParticleContent;
import org.eclipse.xsd.XSDSimpleTypeDefinition;
import org.eclipse.xsd.XSDTypeDefinition;
import org.w3c.dom.Element;

/**
 * 
 * This is the model accessor which will access the model and do the update for 
 * outbound event attribute view. It has several functions, including set/unset map trigger, add/remove
 * map assignment... 
 *
 */
public class OutboundEventAttributesModelAccessor extends NamedElementModelAccessor implements ITreeContentProvider, ITableLabelProvider, ICellModifier {
   
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006, 2013."; //$NON-NLS-1$
	/**
	 * The outbound event being edited, taken from the constructor input by a cast, so the input
	 * must be an OutboundEventType.
	 */
	private OutboundEventType model;
	/**
	 * Despite the note, keys are leaf extended data element objects and values are their absolute
	 * path expressions; evaluatePathExpression and the extended data branches of getChildren
	 * search it.
	 */
	private HashMap attributesMap = new HashMap();  // extended attributes which don't have sub-nodes by name
	/**
	 * Keys are extended data elements that have children and values are their absolute path
	 * expressions; the same strings are used as the names of the CbeDataTypeGrouper nodes built
	 * for them.
	 */
	private HashMap noValueEDEMap = new HashMap(); // internal nodes of extended attributes by name
	/**
	 * Keys are PropertyType objects and values are their absolute path expressions, filled by
	 * init() and searched first by evaluatePathExpression.
	 */
	private HashMap propertyMap = new HashMap();  // event property map by name

	/**
	 * Set by addListener and also attached by setTrigger, setExpression, addMap and getChildren to
	 * the objects they create or show, so those objects notify the section too.
	 */
	private Adapter sectionListener = null;
	/**
	 * Taken from the section in addListener; findSiblingNode is the only method here that reads
	 * it, to find and expand tree items.
	 */
	private TreeViewer treeViewer;
	/**
	 * Column labels double as the JFace cell-modifier property names, so canModify, getValue,
	 * modify and isLabelProperty compare the property argument against columns[0] (name) and
	 * columns[2] (expression).
	 */
	private String[] columns = {Messages.getString("NAME_COLUMN"), Messages.getString("TYPE_COLUMN"), Messages.getString("TABLECOLUMN_NAME_EXPRESSION")}; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
	private String PROPERTY_PREFIX = "propertyData/";  //$NON-NLS-1$
	private String EXTENDED_DATA_PREFIX = "extendedData/"; //$NON-NLS-1$
	/**
	 * Localized labels of the two top-level groups; getChildren, hasChildren and getColumnImage
	 * tell the groups apart by comparing a grouper's name with these strings.
	 */
	private String PROPERTY_NODE_NAME = Messages.getString("PropertyData"); //$NON-NLS-1$
	private String EXTENDED_DATA_NODE_NAME = Messages.getString("ExtendedData"); //$NON-NLS-1$
	/**
	 * Prefix of relative left values, rebuilt by init() as the event id plus "/"; for an event
	 * with id OE1 it is "OE1/", and placeholder assignments are created with left values beginning
	 * with it.
	 */
	private String outboundEventID = ""; //$NON-NLS-1$
	/**
	 * Properties of the event definition as returned by the resolver in init(); getChildren walks
	 * it to add a placeholder for each property that has no assignment.
	 */
	private List allProperties;
	/**
	 * Starts as the resolver's extended data elements and grows as getExtendedDataElement appends
	 * every nested element, so the top-level ones come first; AssignmentSorter orders rows by
	 * position in this list.
	 */
	private List allExtendedData;

	/**
	 * Holds the error marks that are to be attached to the outbound events or their properties
	 */
	private HashMap errorMarkerMap = new HashMap();

	/**
	 * Captures the error messages against the error marks.
	 */
	private HashMap<Object, String[]> errorMarkerMessageMap = new HashMap<Object, String[]>();
	
	/**
	 * Per event part, the assignments whose left value converts to a non-empty path under that
	 * part; init() fills it and one assignment may be listed under several parts.
	 */
	private HashMap<EventPartType,List<AssignmentSpecificationType>> eventPartAssignmentMap = new HashMap<EventPartType,List<AssignmentSpecificationType>>();
	/**
	 * Per map, the placeholder assignments getXsdAssignment created for schema nodes, so a later
	 * lookup for the same path returns the same object instead of a new one.
	 */
	private HashMap<MapType, List<AssignmentSpecificationType>> xsdAssignmentList = new HashMap<MapType, List<AssignmentSpecificationType>>();
	/**
	 * Copy of the document root's prefix-to-namespace map, refreshed by init(); SchemaUtil uses it
	 * to turn schema names into the prefixed short forms that appear in left values.
	 */
	private Map<String,String> prefixMap = new HashMap<String, String>();
	
	/**
	 * Entries put here through getNamespaces are added to the document root's prefix map by the
	 * next non-empty setExpression, which then clears the map.
	 */
	private Map<String,String> namespaces = new HashMap<String,String>();
	
	/**
	 * Calls init() right away so the caches are ready before the viewer asks for elements.
	 */
	public OutboundEventAttributesModelAccessor(MMEEditingDomain editingDomain, NamedElementType input) {
		super(editingDomain, input);
		model = (OutboundEventType) input;
		init();
	}
	
	/**
	 * Rebuilds the path caches and the event part buckets from the current model; called from the
	 * constructor, getElements and addMap, so the caches follow model changes only when one of
	 * those runs.
	 */
	public void init() {
		outboundEventID = model.getId() + "/"; //$NON-NLS-1$
		propertyMap.clear();
		attributesMap.clear();
		noValueEDEMap.clear();
		eventPartAssignmentMap.clear();
		prefixMap.clear();
		// The document root's prefix map is an EMF map of entries, so each entry is copied into a
		// plain String map for later lookups.
		Iterator iter = getEditingDomain().getDocumentRoot()
							.getXMLNSPrefixMap().iterator();
		while (iter.hasNext()) {
			Map.Entry entry = (Map.Entry)iter.next();
			prefixMap.put((String)entry.getKey(), (String)entry.getValue());
		}
		
		// The instanceof test also rejects null, so an event without a resolvable event definition
		// leaves the property and extended data caches empty.
		EventDefinitionType eventDef = ((OutboundEventTypeImpl)model).getCbeEventObject();
		if (eventDef instanceof EventDefinitionType) {
			allProperties = EventDefinitionParentResolver.getAllProperties(eventDef, false, false);
			
			for (Iterator iterator = allProperties.iterator(); iterator.hasNext();) {
				PropertyType property = (PropertyType) iterator.next();
				// Absolute paths are stored; evaluatePathExpression and getChildren later cut them
				// down to the part after the first slash found from index 1.
				String propertyName = getPathExpression(property, true);                   
				propertyMap.put(property, propertyName);
			}
			
			allExtendedData = EventDefinitionParentResolver.getAllExtendedDataElements(eventDef, false, false);
			// Iterates over a copy because getExtendedDataElement appends nested elements to
			// allExtendedData; walking that list directly would throw
			// ConcurrentModificationException on the next step.
			List edeList = new ArrayList();
			edeList.addAll(allExtendedData);
			for (Iterator iterator = edeList.iterator(); iterator.hasNext();) {
				ExtendedDataElementType ede = (ExtendedDataElementType) iterator.next();
				String edeName = getPathExpression(ede, true);
				// An element with children has no value of its own: it is kept as a group node in
				// noValueEDEMap and its children are handled recursively; only leaves become
				// assignable attributes.
				if (!ede.getExtendedDataElement().isEmpty()) {
					noValueEDEMap.put(ede, edeName);
					getExtendedDataElement(ede);
					continue;
				}

				attributesMap.put(ede, edeName);
			}			
		}
		

		List existingAttributes = new ArrayList();
		List mapList = new ArrayList();
		mapList.addAll(model.getMap());
		List eventPartList = new ArrayList();
		eventPartList.addAll(model.getEventPart());
		// Each non-empty assignment list of every map is examined; when the event has no event
		// parts none of its assignments is bucketed.
		if (!mapList.isEmpty()) {
			for (Iterator iterator = mapList.iterator(); iterator.hasNext();) {
				MapType map = (MapType) iterator.next();
				ValueSpecificationType valueSpecificationType = map.getOutputValue();
				if (valueSpecificationType != null && valueSpecificationType.getAssignments() != null && !valueSpecificationType.getAssignments().getAssignment().isEmpty()) {
					if (eventPartList.isEmpty())
						existingAttributes.addAll(valueSpecificationType.getAssignments().getAssignment());
					else {
						List assignmentList = new ArrayList();
						assignmentList.addAll(valueSpecificationType.getAssignments().getAssignment());
						for (Iterator iterator2 = assignmentList.iterator(); iterator2.hasNext();) {
							AssignmentSpecificationType assignment = (AssignmentSpecificationType) iterator2.next();
							// Relies on propertyMap and attributesMap being filled above;
							// assignments that resolve to nothing are not bucketed, and those that
							// do are bucketed under every event part their path converts against.
							EObject parentObject = evaluatePathExpression(assignment);
							if (parentObject != null) {
								String path = assignment.getLeftValue();
								for (Iterator iterator3 = eventPartList.iterator(); iterator3.hasNext();) {
									EventPartType eventPart = (EventPartType) iterator3.next();
						              // A null or empty segment list means the left value does not
						              // lie under this event part, so it is not added to that
						              // part's bucket.
						              List<PathSegment> segments = XPathConverter.convertToEventPartPath(path, eventPart);
						              if (segments == null || segments.isEmpty()) {
						            	  continue;
						              }										
									if (eventPartAssignmentMap.containsKey(eventPart)) {
										eventPartAssignmentMap.get(eventPart).add(assignment);
									} else {
										List templist = new ArrayList();
										templist.add(assignment);										
										eventPartAssignmentMap.put(eventPart, templist);
									}
									
								}
								
							} else {
								existingAttributes.add(assignment);
							}
						}
						
					}
				}
			}
			
		}
		
		

	}
	
	/**
	 * With absolutePath false the text up to and including the first slash is cut, so "a/b/c"
	 * gives "b/c"; a path with no slash comes back whole because indexOf yields -1 and the
	 * substring starts at 0.
	 */
	private String getPathExpression (EObject object, boolean absolutePath) {
		
		String pathExpression = PathExpressionUtil.getPathExpression(null, object);
		if (absolutePath)
			return pathExpression;
		else 
			return pathExpression.substring(pathExpression.indexOf("/")+1); //$NON-NLS-1$			

	}
	
	
	
	/**
	 * Depth-first walk of one element's children: each child is appended to allExtendedData,
	 * children with children go to noValueEDEMap and recurse, and leaves go to attributesMap.
	 */
	private void getExtendedDataElement(ExtendedDataElementType ede) {

		for (Iterator iterator = ede.getExtendedDataElement().iterator(); iterator.hasNext();) {
			ExtendedDataElementType childEde = (ExtendedDataElementType) iterator.next();
			allExtendedData.add(childEde);
			String edeName = getPathExpression(childEde, true);
			if (!childEde.getExtendedDataElement().isEmpty()) {
				noValueEDEMap.put(childEde, edeName);
				getExtendedDataElement(childEde);
				continue;
			}
			attributesMap.put(childEde, edeName);
		}			
		
	}

	/**
	 * Registers the section adapter on every object whose change should refresh the table; the
	 * listener must be an OutboundEventAttributesTableSection, since its tree viewer is taken from
	 * it by a cast.
	 */
	public void addListener(Adapter listener) {
		sectionListener = listener;
		treeViewer = ((OutboundEventAttributesTableSection) listener).getTreeViewer();
		// Each contains check avoids adding the same adapter twice to an eAdapters list, which
		// would deliver each notification twice.
		if (!model.eAdapters().contains(listener))
			model.eAdapters().add(listener);
		for (Iterator iterator = model.getMap().iterator(); iterator.hasNext();) {
			MapType map = (MapType) iterator.next();
			if (!map.eAdapters().contains(listener))
				map.eAdapters().add(listener);
			
			if (map.getTrigger()!=null) {
				if (!map.getTrigger().eAdapters().contains(listener))
					map.getTrigger().eAdapters().add(listener);
				
				// The referenced trigger is watched as well, so a rename of the trigger itself
				// updates the name column.
				if (map.getTrigger().getRefObject() != null) {
					if (!map.getTrigger().getRefObject().eAdapters().contains(listener)) {
						map.getTrigger().getRefObject().eAdapters().add(listener);
					}
				}
			}
			
			if (map.getOutputValue() != null) {
			
				if (map.getOutputValue().getAssignments() != null) {
					
					AssignmentListSpecificationType assignmentsList = map.getOutputValue().getAssignments();
					if (!assignmentsList.eAdapters().contains(listener)) { 
						assignmentsList.eAdapters().add(listener);
					}
					
					List assignments = assignmentsList.getAssignment();
					
					if (assignments != null && !assignments.isEmpty()) {
						for (Iterator iterator2 = assignments.iterator(); iterator2.hasNext();) {
							AssignmentSpecificationType assignment = (AssignmentSpecificationType) iterator2.next();
							if (!assignment.eAdapters().contains(listener)) { 
								assignment.eAdapters().add(listener);
							}
						}
					}		
				}
			}
		}
		
        for (Iterator iterator = model.getEventPart().iterator(); iterator.hasNext();) {
        	EventPartType eventPart = (EventPartType) iterator.next();
        	if (!eventPart.eAdapters().contains(listener))
        		eventPart.eAdapters().add(listener);
        	// The listener goes on the resource holding the event part's schema type, so reloading
        	// that schema reaches the section.
        	Object targetObject = eventPart.getTypeObject();
			if (targetObject != null && !((EObject)targetObject).eResource().eAdapters().contains(listener)) {
				((EObject) targetObject).eResource().eAdapters().add(listener);
			}

        }
		
		// This walk has no null check, so the outbound event must sit somewhere under a
		// MonitorType or the loop throws when it runs out of containers.
		EObject container = model.eContainer();
		while (!(container instanceof MonitorType)) {
			container = container.eContainer();
		}
		
		if (container instanceof MonitorType) {
			EventModelType eventModel = ((MonitorType)container).getEventModel();
			if (eventModel != null && !eventModel.eAdapters().contains(sectionListener))
				eventModel.eAdapters().add(sectionListener);			
		}
			
		
		// The event definition's resource is watched so changes to properties or extended data
		// reach the table.
		EObject cbeEventObject = (EObject) model.getCbeEventObject();
		if (cbeEventObject != null && !cbeEventObject.eResource().eAdapters().contains(listener)) {
			cbeEventObject.eResource().eAdapters().add(listener);
		}
		
	}

	/**
	 * Mirrors addListener and detaches the adapter from the same objects, looking them up again
	 * from the current model.
	 */
	public void removeListener(Adapter listener) {
		model.eAdapters().remove(listener);
		for (Iterator iterator = model.getMap().iterator(); iterator.hasNext();) {
			MapType map = (MapType) iterator.next();
			if (map.eAdapters().contains(listener))
				map.eAdapters().remove(listener);
			
			if (map.getTrigger()!=null) {
				if (map.getTrigger().eAdapters().contains(listener))
					map.getTrigger().eAdapters().remove(listener);
				
				if (map.getTrigger().getRefObject() != null) {
					if (map.getTrigger().getRefObject().eAdapters().contains(listener)) {
						map.getTrigger().getRefObject().eAdapters().remove(listener);
					}
				}				
			}
			
			if (map.getOutputValue() != null) {
			
				if (map.getOutputValue().getAssignments() != null) {
					
					AssignmentListSpecificationType assignmentsList = map.getOutputValue().getAssignments();
					if (assignmentsList.eAdapters().contains(listener)) {
						assignmentsList.eAdapters().remove(listener);
					}
					
					List assignments = assignmentsList.getAssignment();
					
					if (assignments != null && !assignments.isEmpty()) {
						for (Iterator iterator2 = assignments.iterator(); iterator2.hasNext();) {
							AssignmentSpecificationType assignment = (AssignmentSpecificationType) iterator2.next();
							if (assignment.eAdapters().contains(listener)) {
								assignment.eAdapters().remove(listener);
							}
						}						
					}					
				}
			}
		}
		
		List eventParts = model.getEventPart();
		if (eventParts != null) {
			for (Iterator iterator = eventParts.iterator(); iterator.hasNext();) {
				EventPartType eventPart = (EventPartType) iterator.next();
				if (eventPart.eAdapters().contains(sectionListener))
					eventPart.eAdapters().remove(sectionListener);
				Object targetObject = eventPart.getTypeObject();
				if (targetObject != null && ((EObject) targetObject).eResource().eAdapters().contains(listener)) {
					((EObject) targetObject).eResource().eAdapters().remove(listener);
				}

			}
		}
				
		EObject container = model.eContainer();
		// Unlike addListener, this walk stops at the root, so removal also works for an event no
		// longer under a monitor.
		while (container != null && !(container instanceof MonitorType)) {
			container = container.eContainer();
		}
		if (container instanceof MonitorType) {
			EventModelType eventModel = ((MonitorType)container).getEventModel();
			if (eventModel != null)
				eventModel.eAdapters().remove(listener);
		}
		
		EObject cbeEventObject = (EObject) model.getCbeEventObject();
		if (cbeEventObject != null && cbeEventObject.eResource().eAdapters().contains(listener)) {
			cbeEventObject.eResource().eAdapters().remove(listener);
		}
	}

	/**
	 * Rebuilds every cache before returning the maps, so each refresh of the viewer starts from
	 * the current model.
	 */
	public Object[] getElements(Object inputElement) {
		init();
		return model.getMap().toArray();
	}

	public void dispose() {
		
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
		
	}
	
	/**
	 * Picks a column's icon: type icons in column 1 for assignments only, node-kind icons in
	 * column 0, and an expression icon in column 2 for rows that carry an assignment, with error
	 * overlays where initErrorMap recorded a severity.
	 */
	public Image getColumnImage(Object element, int column) {
		
		// In the type column the icon follows the resolved target's type name: a property counts
		// as "string" and an extended data element uses its declared type name; schema targets and
		// unmatched names get no icon.
		if (column == 1) {
			if (element instanceof AssignmentSpecificationType) {
				String leftValue = ((AssignmentSpecificationType) element).getLeftValue();
				String answer = ""; //$NON-NLS-1$
				EObject targetObject = evaluatePathExpression((AssignmentSpecificationType) element);
				if (targetObject instanceof PropertyType) {
					answer = "string"; //$NON-NLS-1$
				} else if (targetObject instanceof ExtendedDataElementType && ((ExtendedDataElementType) targetObject).getType() != null) {
					answer = ((ExtendedDataElementType) targetObject).getType().getName();
				}
				if ("string".equals(answer)) {
					return EditorPlugin.getDefault().getImage("stringValue"); //$NON-NLS-1$
				} else if ("boolean".equals(answer)) { //$NON-NLS-1$
					return EditorPlugin.getDefault().getImage("booleanValue"); //$NON-NLS-1$
				} else if ("date".equals(answer)) { //$NON-NLS-1$
					return EditorPlugin.getDefault().getImage("datetimeValue"); //$NON-NLS-1$
				} else if ("dateTime".equals(answer)) { //$NON-NLS-1$
					return EditorPlugin.getDefault().getImage("datetimeValue"); //$NON-NLS-1$
				} else if ("time".equals(answer)) { //$NON-NLS-1$
					return EditorPlugin.getDefault().getImage("datetimeValue"); //$NON-NLS-1$
				} else if ("duration".equals(answer)) { //$NON-NLS-1$
					return EditorPlugin.getDefault().getImage("durationValue"); //$NON-NLS-1$
				} else if ("integer".equals(answer)) { //$NON-NLS-1$
					return EditorPlugin.getDefault().getImage("integerValue"); //$NON-NLS-1$
				} else if ("decimal".equals(answer)) { //$NON-NLS-1$
					return EditorPlugin.getDefault().getImage("decimalValue"); //$NON-NLS-1$
				} 			
			}
			return null;
		}
		
		// The inherited getColumnErrorMarker result is passed as the second argument to getImage
		// whenever it is non-zero.
		int errorElement = getColumnErrorMarker(errorMarkerMap, element, column);		

		if (column == 0) {
			if (element instanceof MapType) {
				if (errorElement != 0) {
					return EditorPlugin.getDefault().getImage("trigger", errorElement);			 //$NON-NLS-1$
				}
				return EditorPlugin.getDefault().getImage("trigger");	 //$NON-NLS-1$
			}
			else if (element instanceof CbeDataTypeGrouper) {
				// Compares the displayed label, which for the top-level groups is their localized
				// name, to tell the property group from all other groups.
				if (getColumnText(element, column).equals(PROPERTY_NODE_NAME)) {
					return EditorPlugin.getDefault().getImage("Property data group");			 //$NON-NLS-1$
				} else {
					return EditorPlugin.getDefault().getImage("extended data group");			 //$NON-NLS-1$				
				}
			} else if (element instanceof XsdDataTypeGrouper) {
				// Event part roots get their own icon whatever schema object they point to; other
				// schema nodes use an icon chosen by the kind of schema component.
				if (((XsdDataTypeGrouper)element).getDataObject() instanceof EventPartType) {
					return EditorPlugin.getDefault().getImage("EventPartType object");	 //$NON-NLS-1$
				}
				Object xsdObject = ((XsdDataTypeGrouper)element).getXsdObject();
				if (xsdObject instanceof XSDElementDeclaration) {
					return UiUtils.getElementImage((XSDElementDeclaration) xsdObject);
				} else if (xsdObject instanceof XSDComplexTypeDefinition) {
					return EditorPlugin.getDefault().getImage("XsdComplexType");	 //$NON-NLS-1$
				} else if (xsdObject instanceof XSDSimpleTypeDefinition){
					return EditorPlugin.getDefault().getImage("XsdSimpleType");	 //$NON-NLS-1$
				} else if (xsdObject instanceof XSDAttributeUse) {
					return EditorPlugin.getDefault().getImage("XsdAttributeUse");	 //$NON-NLS-1$
				}
			} else if (element instanceof AssignmentSpecificationType) {
				EObject targetObject = evaluatePathExpression((AssignmentSpecificationType) element);
				// A left value that evaluatePathExpression cannot resolve shows the error marker
				// icon in place of a target icon.
				if (targetObject == null) {
					return EditorPlugin.getDefault().getImage("error_marker"); //$NON-NLS-1$
				}
				String imageName = null;
				if (targetObject instanceof ExtendedDataElementType) {
					imageName = "extended data element"; //$NON-NLS-1$
				}
				else if (targetObject instanceof PropertyType) {
					imageName = "property"; //$NON-NLS-1$
				}
				// Fails both for unresolvable and for duplicate assignments, and then passes the
				// fixed overlay value 2 to getImage.
				if (!validateAssignmentList((AssignmentSpecificationType) element, true)) {
					return EditorPlugin.getDefault().getImage(imageName, 2); 
				}
				else {
					
					return EditorPlugin.getDefault().getImage(imageName); 
				}
			}
		} else if (column == 2) {
			// Schema nodes show the expression icon only when getChildren gave them an assignment,
			// which matches what canModify allows editing.
			if ((element instanceof AssignmentSpecificationType) || 
				(element instanceof XsdDataTypeGrouper && ((XsdDataTypeGrouper)element).getAssignment() != null)) {
				if (errorElement != 0) {
					return EditorPlugin.getDefault().getImage("expression", errorElement);			 //$NON-NLS-1$
				}
				return EditorPlugin.getDefault().getImage("expression"); //$NON-NLS-1$
			}
		}
		
		return null;
	}
	
	
	 /**
	  * Resolves a left value to what it writes. The path must start with a base: outboundEventID
	  * for a relative path, or the event's full path expression plus "/" for an absolute one,
	  * otherwise the result is null. The remainder is matched against properties, then leaf
	  * extended data elements, and last against the event parts' schemas. Example: with base
	  * "OE1/" and left value "OE1/p/q", the remainder "p/q" matches a property whose path
	  * expression "D/p/q" loses "D/".
	  */
	 public EObject evaluatePathExpression(AssignmentSpecificationType assignment) {
		 
		 String path = assignment.getLeftValue();
		 String basePath = outboundEventID;
		 if (PathExpressionUtil.isAbsolutePath(path))
			 basePath = PathExpressionUtil.getPathExpression(null, model) + "/"; //$NON-NLS-1$
		 
		 String relativePath = ""; //$NON-NLS-1$
		 if (path.startsWith(basePath)) {
			 relativePath = path.substring(basePath.length());
		 } else {
			 return null;
		 }
		 
		 Set set = propertyMap.keySet();
		  for (Iterator iterator = set.iterator(); iterator.hasNext();) {
			  EObject eObject = (EObject) iterator.next();
			  String pathExpression = (String) propertyMap.get(eObject);
			  // The search for "/" starts at index 1, so the first segment is dropped even if the
			  // path starts with a slash; "/D/p" and "D/p" both become "p".
			  String pathExpressionRemovedEventDefinitionNode = pathExpression.substring(pathExpression.indexOf("/", 1)+1); //$NON-NLS-1$
			  if (pathExpressionRemovedEventDefinitionNode.equals(relativePath)) {
				  return eObject;
			  }
		  }
		  
		  Set set2 = attributesMap.keySet();
		  for (Iterator iterator = set2.iterator(); iterator.hasNext();) {
			  EObject eObject = (EObject) iterator.next();
			  String pathExpression = (String) attributesMap.get(eObject);
			  String pathExpressionRemovedEventDefinitionNode = pathExpression.substring(pathExpression.indexOf("/", 1)+1); //$NON-NLS-1$
			  if (pathExpressionRemovedEventDefinitionNode.equals(relativePath)) {
				  return eObject;
			  }
		
		  }
		  

		// The whole left value, not the remainder, goes to the schema search, which picks the
		// event part itself.
		Object xsdTypeObject = getXsdTypeObjectFromXPath(path);
		if (xsdTypeObject != null) {

				XSDTypeDefinition typeDefinition = null;
				if (xsdTypeObject instanceof XSDElementDeclaration) {
					typeDefinition = ((XSDElementDeclaration)xsdTypeObject).getTypeDefinition();
				} else if (xsdTypeObject instanceof XSDTypeDefinition) {
					typeDefinition = (XSDTypeDefinition) xsdTypeObject;
				} else if (xsdTypeObject instanceof XSDAttributeUse) {
					typeDefinition = ((XSDAttributeUse) xsdTypeObject).getAttributeDeclaration().getTypeDefinition();
				}
				// Only targets of simple type count as resolved, so complex elements and complex
				// type nodes return null here; inner extended data elements are not matched by any
				// branch.
				if (typeDefinition instanceof XSDSimpleTypeDefinition) {
					return (EObject)xsdTypeObject;
				}
		}

		return null;			 
	 }
	 
	 /**
	  * Returns false when the left value resolves to nothing; with checkDuplicates it also returns
	  * false when another assignment in the same bucket or list writes the same target.
	  * getChildren calls it without the duplicate check to pick the unresolvable rows it shows
	  * directly under a map.
	  */
	 private boolean validateAssignmentList(AssignmentSpecificationType assignment, boolean checkDuplicates) {
		/*
		 * If expression doesn't point to any valid path, return false
		 * Otherwise, continue with validation
		 */
		EObject eventItem = evaluatePathExpression(assignment);	 
		if (eventItem == null) {
			
			return false;
		}		

		/*
		 * We don't need to check for duplicates. Just return true.
		 */
		if (!checkDuplicates) {
			return true;
		}
		
		// For an event part target, duplicates are other assignments in that part's bucket whose
		// converted path text equals this one's.
		if (eventItem instanceof EventPartType) {
			if (eventPartAssignmentMap.containsKey(eventItem)) {
				List<PathSegment> argumentSegments = XPathConverter.convertToEventPartPath(assignment.getLeftValue(), 
																  (EventPartType) eventItem);
				String xpath = getPathFromPathSegmentList(argumentSegments, false);
				List tempAssignmentList = new ArrayList();
				tempAssignmentList.addAll(eventPartAssignmentMap.get(eventItem));
				tempAssignmentList.remove(assignment);
				for (Iterator iterator = tempAssignmentList.iterator(); iterator.hasNext();) {
					AssignmentSpecificationType element = (AssignmentSpecificationType) iterator.next();
					List<PathSegment> elementPathSegments = XPathConverter.convertToEventPartPath(element.getLeftValue(), (EventPartType) eventItem);
					if (elementPathSegments != null) {
						String testXPath = getPathFromPathSegmentList(elementPathSegments, false);
						if (testXPath.equals(xpath)) {
							return false;
						}
					}
					
				}
			}
			return true;
		}
		// A placeholder built by getChildren has no container, so it skips the duplicate search
		// and counts as valid.
		AssignmentListSpecificationType eventParent = (AssignmentListSpecificationType) 
														assignment.eContainer();		
		if (eventParent != null) {
			List assignmentList = new ArrayList();
			assignmentList.addAll(eventParent.getAssignment());
			
			// remove returns true only when the assignment is in its own container's list; the
			// rest of that list is then searched for another assignment with the same target.
			if (assignmentList.remove(assignment)) {
				if (assignmentListContains(assignmentList, assignment)) {
					return false;
				}
			}
		}
		return true;
	 }
	 

	
	/**
	 * Builds each cell's text by node kind; null results end up as "", because JFace labels must
	 * not receive null.
	 */
	public String getColumnText(Object element, int column) {
		
		String text = ""; //$NON-NLS-1$
		
		if (element instanceof MapType) {
			switch (column) {
				case 0:
					// Map rows show only their trigger's name; the other two columns stay empty.
					text = getTiggerName((MapType) element);
					break;
				default:
					break;
			}
		} else if (element instanceof CbeDataTypeGrouper) {
			if (column == 0) {
				text = ((CbeDataTypeGrouper) element).getName();
				// Grouper names for inner extended data elements are absolute path expressions, so
				// the map of inner elements is searched for that path to display the element's own
				// name instead.
				if (((CbeDataTypeGrouper) element).getParentObject() instanceof CbeDataTypeGrouper) {
					for (Iterator iterator = noValueEDEMap.keySet().iterator(); iterator.hasNext();) {
						ExtendedDataElementType ede = (ExtendedDataElementType) iterator.next();
						if (((String)noValueEDEMap.get(ede)).equals(text)) {
							text = ede.getName();
						}
					}						
				}  else if (text !=null && text.indexOf("/")>=0) { //$NON-NLS-1$
					text = text.substring(text.lastIndexOf("/")+1); //$NON-NLS-1$
				}
				
			}
			
		} else if (element instanceof XsdDataTypeGrouper) {
			XsdDataTypeGrouper xsdTypeGrouper = (XsdDataTypeGrouper) element;
			Object xsdObject = xsdTypeGrouper.getXsdObject();
			if (column == 0) {
				text = xsdTypeGrouper.getName();
				// Event part roots keep their display name; other schema nodes show the local part
				// of the QName built from their name.
				if (!(xsdTypeGrouper.getDataObject() instanceof EventPartType)) {
					
					String arr = ""; //$NON-NLS-1$
					// An array instance carries an index suffix such as "[2]"; it is split off
					// before the QName is built and reappended, so "item[2]" keeps its "[2]".
					if ((xsdTypeGrouper.getParentObject() instanceof XsdDataTypeGrouper) && ((XsdDataTypeGrouper)xsdTypeGrouper.getParentObject()).getInstanceList() != null &&
							((XsdDataTypeGrouper)xsdTypeGrouper.getParentObject()).getInstanceList().contains(xsdTypeGrouper)) 
					{
						arr = text.substring(text.lastIndexOf("[")); //$NON-NLS-1$
						text = text.substring(0, text.lastIndexOf("[")); //$NON-NLS-1$
					}
					
					QName qname = QNameUtil.createQName(text);
					text = qname.getLocalPart();
					text += arr;
				}
			} else if (column == 1) {
				// The type column shows the schema type's QName in prefixed short form; a derived
				// type set from a matching event part takes precedence over the node's declared
				// type.
				String namespace = null;
				if (xsdObject instanceof XSDAttributeUse) {
					text = ((XSDAttributeUse)xsdObject).getAttributeDeclaration().getTypeDefinition().getQName();
					namespace = ((XSDAttributeUse)xsdObject).getAttributeDeclaration().getTypeDefinition().getTargetNamespace();
				} else {
					XSDTypeDefinition type = null;
					if (xsdTypeGrouper.getDerivedType() != null) {
						Object derivedType = xsdTypeGrouper.getDerivedType();
						if (derivedType instanceof EventPartType) {
							XSDNamedComponent xsdObj = (XSDNamedComponent) ((EventPartType)derivedType).getTypeObject();
							if (xsdObj instanceof XSDTypeDefinition) 
								type = (XSDTypeDefinition) xsdObj;
							else if (xsdObj == null) {
								xsdObj = null;
							} else {
								type = ((XSDElementDeclaration) xsdObj).getTypeDefinition();
							}
						} else if (derivedType instanceof XSDTypeDefinition) {
							type = (XSDTypeDefinition) derivedType;
						}							
					} else if (xsdObject instanceof XSDElementDeclaration) {
						type = ((XSDElementDeclaration) xsdObject).getTypeDefinition();
					} else if (xsdObject instanceof XSDTypeDefinition) {
						type = (XSDTypeDefinition) xsdObject;
					}
					
					if (type != null) {
						text = type.getQName();
						namespace = type.getTargetNamespace();
					}
					// An anonymous type has no QName, so the name of the element that contains it
					// is shown instead.
					if (text == null) {
						XSDConcreteComponent xsdCompodent = type.getContainer();
						if (xsdCompodent instanceof XSDElementDeclaration) {
							text = ((XSDElementDeclaration) xsdCompodent).getQName();
							namespace = ((XSDElementDeclaration) xsdCompodent).getTargetNamespace();
						}
					}
				}
				if (text != null && !text.equals("")) { //$NON-NLS-1$
					QName qname = QNameUtil.createQName(text);
					QName qname2;
					// Adjusts the prefix to one the document root declares for the namespace
					// before forming the short form; array nodes get "[]" appended.
					qname2 = EventPartUtil.setPrefixOfQName(getEditingDomain().getDocumentRoot(), qname, namespace);
					text = QNameUtil.getShortForm(qname2);
					if (xsdTypeGrouper.isArray)
						text = text + "[]"; //$NON-NLS-1$
				}
			} else if (column == 2) {
				if (xsdTypeGrouper.getAssignment() != null) {
					text = xsdTypeGrouper.getAssignment().getRightValue();
				}
			}
		} else if (element instanceof AssignmentSpecificationType) {
			// Assignment rows use the resolved target: name and type come from the property,
			// extended data element or schema component, and an unresolved assignment shows its
			// raw left value as the name.
			String leftValue = ((AssignmentSpecificationType) element).getLeftValue();
			EObject targetObject = evaluatePathExpression((AssignmentSpecificationType) element);
			switch (column) {
				case 0: // Name column
					if (targetObject == null) {
						text = leftValue;
					} else if (targetObject instanceof ExtendedDataElementType) {
						text = ((ExtendedDataElementType) targetObject).getName();
					} else if (targetObject instanceof PropertyType) {
						text = ((PropertyType) targetObject).getName();
					}
					break;
				case 1: // Type column
					if (targetObject instanceof PropertyType) {
						// Properties have no declared type in the event definition, so they are
						// shown as "string", matching the icon chosen in getColumnImage.
						text = "string"; //$NON-NLS-1$
					} else if (targetObject instanceof ExtendedDataElementType && ((ExtendedDataElementType) targetObject).getType() != null) {
						text = ((ExtendedDataElementType) targetObject).getType().getName();
					} else if (targetObject instanceof XSDAttributeUse) {
						text = ((XSDAttributeUse)targetObject).getAttributeDeclaration().getType().getName();
					} else if (targetObject instanceof XSDElementDeclaration) {
						
						String tName = ((XSDElementDeclaration)targetObject).getType().getName();
						// Repeating elements get "[]" after the type name, using the same
						// occurrence rule as isArray.
						text = isArray((XSDElementDeclaration) targetObject) ? tName + "[]" : tName; //$NON-NLS-1$
					}
					break;
				case 2: // Value column
					text = ((AssignmentSpecificationType) element).getRightValue();
					// Every line break becomes a space so a multi-line expression fits in one
					// table cell; the platform separator is replaced first, then "\r\n" and "\n"
					// for text written elsewhere.
					if (text != null)
						text = text.replaceAll(System.getProperty("line.separator"), " ") //$NON-NLS-1$ //$NON-NLS-2$
								   .replaceAll("\r\n", " ") //$NON-NLS-1$ //$NON-NLS-2$
								   .replaceAll("\n", " "); //$NON-NLS-1$ //$NON-NLS-2$
					break;
				default:
					break;
			}
		}
		if (text == null) {
			text = ""; //$NON-NLS-1$
		}
		return text;
	}
	
	/**
	 * Decides whether an element repeats from the minOccurs and maxOccurs written on its
	 * declaration. Global declarations carry no occurrence attributes, so they are never arrays,
	 * and an absent attribute keeps its value at 0. Example: maxOccurs="unbounded" makes the
	 * particle report -1, giving true, while minOccurs="0" with maxOccurs="1" gives false.
	 */
	public boolean isArray(final XSDElementDeclaration element) {
		
		boolean isArray = false;
		int minOccur = 0;
		int maxOccur = 0;
		boolean hasMinOccurAttr = false;
		boolean hasMaxOccurAttr = false;
		
		if (!element.isGlobal()) {
			Element e = element.getElement();
			hasMinOccurAttr = e.hasAttribute("minOccurs"); //$NON-NLS-1$
			hasMaxOccurAttr = e.hasAttribute("maxOccurs"); //$NON-NLS-1$
			if (hasMinOccurAttr || hasMaxOccurAttr) {
				if (hasMinOccurAttr) {
					// The values come from the XSD particle that holds a local declaration; the
					// cast assumes the container is that particle.
					minOccur = ((XSDParticle)element.getContainer()).getMinOccurs();
				}
				if (hasMaxOccurAttr) {
					maxOccur = ((XSDParticle)element.getContainer()).getMaxOccurs();
				}				
			}
		}
		
		// -1 stands for unbounded occurrences
		if ( minOccur== -1 || minOccur > 1)
			isArray =  true;
		else {
			if (maxOccur == -1 || maxOccur > 1)
				isArray = true;
		}
		return isArray;
		
	}

	/**
	 * Returns the referenced trigger's display name, or its id when it has none; a map with no
	 * trigger or an unresolved reference shows "".
	 */
	private String getTiggerName(MapType map) {
		if (map.getTrigger()!= null && map.getTrigger().getRefObject() != null) {
			
			NamedElementType namedElement = map.getTrigger().getRefObject();
			if (namedElement == null)
				return   map.getTrigger().getRef()!=null?map.getTrigger().getRef():""; //$NON-NLS-1$
			
			if (namedElement.getDisplayName() != null)
				return namedElement.getDisplayName();
				
			return namedElement.getId();
		}
		
		return ""; //$NON-NLS-1$
	}
	
	/**
	 * Label provider listeners are not kept; refreshes arrive through the model adapters set up by
	 * addListener.
	 */
	public void addListener(ILabelProviderListener listener) {
		
	}

	/**
	 * Only changes to the name and expression columns require relabelling the row.
	 */
	public boolean isLabelProperty(Object element, String property) {
		if (property.equals(columns[0]) || property.equals(columns[2])) {
			return true;
		}
		
		return false;
	}

	public void removeListener(ILabelProviderListener listener) {
		
	}

	/**
	 * The trigger cell of a map is editable, and the expression cell of an assignment or of a
	 * schema node that has one. An attached assignment must also pass the duplicate check, so a
	 * second assignment to the same target stays read-only while detached placeholders are always
	 * editable.
	 */
	public boolean canModify(Object element, String property) {		
		if (element instanceof MapType &&
				property.equals(columns[0])) {
			return true;
		} else if (property.equals(columns[2])) {
			AssignmentSpecificationType assignment = null;
			if (element instanceof AssignmentSpecificationType) {
				assignment = (AssignmentSpecificationType) element;
			} else if (element instanceof XsdDataTypeGrouper &&
					((XsdDataTypeGrouper)element).getAssignment() != null) {
				assignment = ((XsdDataTypeGrouper)element).getAssignment();
			}
			if (assignment != null) {
				if (assignment.eContainer() == null) {
					return true;
				}
				if (validateAssignmentList(assignment, true))
					return true;
			}
		}
		return false;
	}

	/**
	 * For the trigger cell the current ReferenceType is handed to the editor, not the trigger it
	 * points to; for the expression cell the right value is returned.
	 */
	public Object getValue(Object element, String property) {
		if (element instanceof MapType &&
				property.equals(columns[0])) {
			return ((MapType)element).getTrigger();
		} else if (property.equals(columns[2])) {
			if (element instanceof AssignmentSpecificationType) {
				return ((AssignmentSpecificationType)element).getRightValue();
			} else if (element instanceof XsdDataTypeGrouper &&
					((XsdDataTypeGrouper) element).getAssignment() != null) {
				return ((XsdDataTypeGrouper)element).getAssignment().getRightValue();
			}
		}
		return ""; //$NON-NLS-1$
	}

	/**
	 * JFace passes the TreeItem, so the row object is read from its data. For the expression
	 * column the item's ancestors are climbed to the owning map row, which must exist, and
	 * setExpression runs only when the text actually changed.
	 */
	public void modify(Object element, String property, Object value) {
		if (element instanceof TreeItem) {
			if (property.equals(columns[0])) {
				setTrigger((MapType) ((TreeItem)element).getData(), value);
			} else if (property.equals(columns[2])) {
				Object temp = ((TreeItem)element).getData();
				AssignmentSpecificationType assignment = null;
				if ( temp instanceof AssignmentSpecificationType) {
					assignment = (AssignmentSpecificationType)temp;
				} else if (temp instanceof XsdDataTypeGrouper) {
					assignment = ((XsdDataTypeGrouper)temp).getAssignment();
				}
				
				// The climb has no null check; an expression row not under a map item would make
				// it throw.
				TreeItem treeItem = ((TreeItem)element).getParentItem();
				while (!(treeItem.getData() instanceof MapType)) {
					treeItem = treeItem.getParentItem();
				}
				if (treeItem.getData() instanceof MapType && value != null && !value.equals(assignment.getRightValue())) {
					setExpression(assignment, (String)value, 
							(MapType)treeItem.getData());
				}
			}
		}
	}

	/**
	 * Points the map at a new trigger or, for any non-trigger value, removes the reference; all
	 * commands go into one compound given to the inherited execute, so the change is a single step
	 * on the stack.
	 */
	public void setTrigger(MapType map, Object trigger) {
		CompoundCommand ccmd = new CompoundCommand();
		if (trigger instanceof TriggerType) {
			ReferenceType refObject = map.getTrigger();
			// A map without a reference gets a new ReferenceType set through a command appended
			// first, so the ref value command that follows targets an object already placed in the
			// map.
			if (refObject == null) {
				refObject = MmFactory.eINSTANCE.createReferenceType();
				if (!refObject.eAdapters().contains(sectionListener))
					refObject.eAdapters().add(sectionListener);
				ccmd.append(getSetCommand(MmPackage.eINSTANCE.getMapType_Trigger(),map, refObject));				
			} else if (refObject.getRef() != null && refObject.getRefObject() != null) {					
					refObject.getRefObject().eAdapters().remove(sectionListener);
			}
			// The reference string is the path from the outbound event that contains the map to
			// the chosen trigger.
			String refString = ((NamedElementType)map.eContainer()).getPathToObject((TriggerType)trigger);
			ccmd.append(getSetCommand(MmPackage.eINSTANCE.getReferenceType_Ref(), refObject, refString));
			if (!((TriggerType) trigger).eAdapters().contains(sectionListener))
				((TriggerType) trigger).eAdapters().add(sectionListener);
		} else {
			ReferenceType refObject = map.getTrigger();
			if (refObject != null) {
				ccmd.append(getRemoveCommand(MmPackage.eINSTANCE.getMapType_Trigger(),map, refObject));
				if (refObject.getRef() != null && refObject.getRefObject() != null) {
					refObject.getRefObject().eAdapters().remove(sectionListener);
				}
			}
		}
		execute(ccmd);
	}
	
	 /**
	  * Writes an expression edit. An empty value on an attached assignment removes it, and the
	  * map's output value too once its list is empty. A non-empty value creates any missing output
	  * value and assignment list, attaches a placeholder assignment, sets the right value and
	  * records pending namespace prefixes. Each step uses appendAndExecute so later steps see the
	  * containers just created; the whole compound then goes to the inherited insert.
	  */
	 private void setExpression (AssignmentSpecificationType assignment, String value, MapType map){

		  CompoundCommand ccmd = new CompoundCommand();
		  
		  // An empty value on a detached placeholder matches neither branch, so only an empty
		  // compound is inserted.
		  if ((value == null || value.equals(""))&& assignment.eContainer() != null) { //$NON-NLS-1$
				assignment.setRightValue(""); //$NON-NLS-1$
				
				AssignmentListSpecificationType assignmentlist = (AssignmentListSpecificationType) assignment.eContainer();
				ValueSpecificationType valueSpecificationType = (ValueSpecificationType) assignmentlist.eContainer();
				ccmd.appendAndExecute(getRemoveCommand(MmPackage.eINSTANCE.getAssignmentListSpecificationType_Assignment(),assignmentlist,assignment));
				// Unsetting the output value when the last assignment goes leaves no empty value
				// specification behind in the map.
				if (assignmentlist.getAssignment().size() == 0){
					ccmd.appendAndExecute(getSetCommand(MmPackage.eINSTANCE.getMapType_OutputValue(),map,null));
					
				}
			} else if (value != null && !value.equals("")) { //$NON-NLS-1$
		  
		  ValueSpecificationType valueSpecificationType = map.getOutputValue();
		  	
		  if ((valueSpecificationType) == null)
		  {	
			  valueSpecificationType = MmFactory.eINSTANCE.createValueSpecificationType();
			  ccmd.appendAndExecute(getSetCommand(MmPackage.eINSTANCE.getMapType_OutputValue(),map,valueSpecificationType));			  
		  }
		  
		  AssignmentListSpecificationType copyList = valueSpecificationType.getAssignments();
		  if (copyList == null)
		  {
		  	 copyList = MmFactory.eINSTANCE.createAssignmentListSpecificationType();
			  
		  	 ccmd.appendAndExecute(getSetCommand(MmPackage.eINSTANCE.getValueSpecificationType_Assignments(),valueSpecificationType,copyList));
		     
		  	 if (!copyList.eAdapters().contains(sectionListener))
		  		copyList.eAdapters().add(sectionListener);			 
		  }

		  // A placeholder made by getChildren becomes part of the model here, on its first
		  // non-empty value.
		  if (assignment.eContainer() == null) {
		  	ccmd.appendAndExecute(getAddCommand(MmPackage.eINSTANCE.getAssignmentListSpecificationType_Assignment(),copyList,assignment));
		 
		  }
		  
			if (!assignment.eAdapters().contains(sectionListener)) {
				assignment.eAdapters().add(sectionListener);
			}

		  ccmd.appendAndExecute(getSetCommand(MmPackage.eINSTANCE.getAssignmentSpecificationType_RightValue(),assignment,value));
		  
		  CompoundCommand addCmd = new CompoundCommand();
		  // An EMF map of string-to-string entries turns each namespace pair into an entry object
		  // that an add command can put into the document root's prefix map feature.
		  EMap PrefixMap = new EcoreEMap(
				  EcorePackage.eINSTANCE.getEStringToStringMapEntry(),
				  EStringToStringMapEntryImpl.class,new BasicEList());
		  
			for (Iterator iter = namespaces.keySet().iterator(); iter.hasNext();) {
				String element =  (String) iter.next();
				PrefixMap.put(element, (String)namespaces.get(element));
			}		  
		  

			for (Iterator iterator = PrefixMap.iterator(); iterator.hasNext();) { 							
				addCmd.append(getAddCommand(
						  MmPackage.eINSTANCE.getDocumentRoot_XMLNSPrefixMap(),
						  EcoreUtil.getRootContainer(model),
						  iterator.next()));

			}				
			ccmd.appendAndExecute(addCmd);					
		 }
		  insert(ccmd);
		  // Clearing after every call means prefixes put through getNamespaces apply to the next
		  // edit only.
		  namespaces.clear();
		  
	 }


	/**
	 * Adds a map triggered by the given trigger. The reference is set before the map is added to
	 * the model, so no separate command is needed for it; the add runs at once and the executed
	 * compound is inserted into the editing domain's command stack.
	 */
	public void addMap(TriggerType trigger) {
		init();
		CompoundCommand ccmd = new CompoundCommand();
		MapType map = MmFactory.eINSTANCE.createMapType();
		ReferenceType refType = MmFactory.eINSTANCE.createReferenceType();
		refType.setRef(model.getPathToObject(trigger));
		map.setTrigger(refType);
		ccmd.appendAndExecute(getAddCommand(MmPackage.eINSTANCE.getOutboundEventType_Map(), model, map));

		// The new map, the trigger and the reference all notify the section, matching what
		// addListener sets up for existing maps.
		map.eAdapters().add(sectionListener);
		if (!trigger.eAdapters().contains(sectionListener))
			trigger.eAdapters().add(sectionListener);
		refType.eAdapters().add(sectionListener);
		
		((MMECommandStack) getEditingDomain().getCommandStack()).insert(ccmd);
	}

	/**
	 * Detaches the section adapter from the map's reference and from the referenced trigger before
	 * the inherited remove command runs.
	 */
	public void removeMap(MapType map) {		
		if (map.getTrigger() != null && map.getTrigger().eAdapters().contains(sectionListener)) {
			map.getTrigger().eAdapters().remove(sectionListener);			
			if (map.getTrigger().getRef() != null && map.getTrigger().getRefObject().eAdapters().contains(sectionListener)) {				  
				map.getTrigger().getRefObject().eAdapters().remove(sectionListener);				 
			}
		}		
		
		createAndExecuteRemoveCommand(MmPackage.eINSTANCE.getOutboundEventType_Map(),model,map);		
	}
    
	/**
	 * Placeholders that were never added to a list have no container and are ignored.
	 */
	public void removeAssignment(AssignmentSpecificationType assignment) {

		AssignmentListSpecificationType parentList = (AssignmentListSpecificationType) assignment.eContainer();
		if (parentList != null)
			createAndExecuteRemoveCommand(MmPackage.eINSTANCE.getAssignmentListSpecificationType_Assignment(),parentList, assignment);
		
	}
	
	/**
	 * Builds a node's children. A map gets the two groups, one node per event part with a resolved
	 * schema object, and its unresolvable assignments so they stay visible. Group nodes get their
	 * existing assignments plus detached placeholders for fields with none. Schema nodes get their
	 * array instances or the attributes and elements of their complex type. Anything else yields
	 * an empty array, and some non-complex cases yield null.
	 */
	public Object[] getChildren(Object parentElement) {
		MapType map = null;
		if (parentElement instanceof MapType) {
			map = (MapType) parentElement;
		} else if (parentElement instanceof CbeDataTypeGrouper) {
			map = ((CbeDataTypeGrouper) parentElement).getMap();
		} else if (parentElement instanceof XsdDataTypeGrouper) {
			map = ((XsdDataTypeGrouper)parentElement).getMap();
		} else {
			return new Object[0];
		}
		
		
		ValueSpecificationType valueSpecificationType = map.getOutputValue();
		AssignmentListSpecificationType assignmentList = null;
		List assignmentListArray = null;
		if (valueSpecificationType != null) {
			assignmentList = valueSpecificationType.getAssignments();
			if (assignmentList != null)
				assignmentListArray = assignmentList.getAssignment();
		}
		
		if (parentElement instanceof MapType) {
			List items = new ArrayList();
			
			// The property and extended data groups exist only when isCBERoot accepts the event's
			// root element name.
			if (isCBERoot((QName) model.getRootElement())) {
				CbeDataTypeGrouper propertyItem = new CbeDataTypeGrouper(
						PROPERTY_NODE_NAME, map);
				propertyItem.setMap(map);
				items.add(propertyItem);		
				CbeDataTypeGrouper extendedDataItem = new CbeDataTypeGrouper(
						EXTENDED_DATA_NODE_NAME, map);
				extendedDataItem.setMap(map);
				items.add(extendedDataItem);
			}
			List eventParts = new ArrayList();
			eventParts.addAll(model.getEventPart());
			if (!eventParts.isEmpty()) {
				for (Iterator iterator = eventParts.iterator(); iterator.hasNext();) {
					EventPartType eventPart = (EventPartType) iterator.next();
					XSDNamedComponent xsdObject = (XSDNamedComponent) eventPart.getTypeObject();
					// Event parts whose schema object cannot be resolved get no node.
					if (xsdObject == null) {
						continue;
					}
					String name = eventPart.getDisplayName() == null? eventPart.getId() : eventPart.getDisplayName();
					XsdDataTypeGrouper xsdDataTypeGrouper = new XsdDataTypeGrouper(name, map, map, eventPart);
					if (xsdObject instanceof XSDElementDeclaration) {
						// An element declaration is replaced by its type only to decide below
						// whether the part is simple and takes a single assignment.
						xsdObject = ((XSDElementDeclaration)xsdObject).getType();
					}
					// An event part of array shape gets one instance per index that other event
					// parts or existing assignments use.
					if (xsdDataTypeGrouper.isArray) {						
						checkAndCreateArrayInstances(xsdDataTypeGrouper);
						checkAndCreateAssignmentInstance(xsdDataTypeGrouper);
					} else if (xsdObject instanceof XSDSimpleTypeDefinition) {	
						xsdDataTypeGrouper.setAssignment(getXsdAssignment(xsdDataTypeGrouper));		
					}
					items.add(xsdDataTypeGrouper);
				}
			}

			if (assignmentListArray != null && !assignmentListArray.isEmpty()) {
				List tempList = new ArrayList();
				for (Iterator iterator = assignmentListArray.iterator(); iterator.hasNext();) {
					AssignmentSpecificationType element = (AssignmentSpecificationType) iterator.next();
					// Only assignments that resolve to nothing are listed directly under the map;
					// resolved ones appear inside their group or schema node.
					if (!validateAssignmentList(element, false))
						tempList.add(element);
					
				}
				items.addAll(tempList);
			}
			return items.toArray();
		} else if (parentElement instanceof CbeDataTypeGrouper) {
			// Property group: existing assignments to properties first, then one placeholder for
			// each property without one; placeholders stay outside the model until setExpression
			// adds them.
			if (((CbeDataTypeGrouper) parentElement).getName().equals(PROPERTY_NODE_NAME)) {
				List items = new ArrayList();
				if (assignmentListArray != null && !assignmentListArray.isEmpty()) {
					for (Iterator iterator = assignmentListArray.iterator(); iterator.hasNext();) {
						AssignmentSpecificationType assignment = (AssignmentSpecificationType) iterator.next();
						EObject propertyObject = evaluatePathExpression(assignment);
						if (propertyObject != null && propertyObject instanceof PropertyType) {
							if (!assignment.eAdapters().contains(sectionListener))
								assignment.eAdapters().add(sectionListener);
							items.add(assignment);
						}
					}
				}
				for (Iterator iterator = allProperties.iterator(); iterator.hasNext();) {
					PropertyType property = (PropertyType) iterator.next();
					String propertyName = (String)propertyMap.get(property);				
					if (!assignmentListContains(items, property)) {						
						AssignmentSpecificationType assignment = MmFactory.eINSTANCE.createAssignmentSpecificationType();						
						// Placeholder left values are relative: a property path "D/x/p" gives
						// "OE1/x/p" when outboundEventID is "OE1/".
						assignment.setLeftValue(outboundEventID + propertyName.substring(propertyName.indexOf("/", 1)+1)); //$NON-NLS-1$						

						items.add(assignment);
					}

				}				
				return items.toArray();
			} else if (((CbeDataTypeGrouper) parentElement).getName().equals(EXTENDED_DATA_NODE_NAME)) {
				List items = new ArrayList();
				for (Iterator iterator = noValueEDEMap.keySet().iterator(); iterator.hasNext();) {
					ExtendedDataElementType ede = (ExtendedDataElementType) iterator.next();
					EObject eventParent = ede.eContainer();
					if (eventParent instanceof EventDefinitionType) {
						CbeDataTypeGrouper item = new CbeDataTypeGrouper((String)noValueEDEMap.get(ede), parentElement, ede);
						item.setMap(map);
						items.add(item);
					}
				
				}				
				if (assignmentListArray != null && !assignmentListArray.isEmpty()) {
					for (Iterator iterator = assignmentListArray.iterator(); iterator.hasNext();) {
						AssignmentSpecificationType assignment = (AssignmentSpecificationType) iterator.next();
						EObject itemObject = evaluatePathExpression(assignment);
						if (itemObject != null && itemObject instanceof ExtendedDataElementType && ((ExtendedDataElementType) itemObject).eContainer() instanceof EventDefinitionType) {
							if (!assignment.eAdapters().contains(sectionListener))
								assignment.eAdapters().add(sectionListener);
							items.add(assignment);
						}
					}
				}
				// Group nodes are added before this loop, so assignmentListContains finds them by
				// path name and skips elements with children, which have no entry in
				// attributesMap.
				for (Iterator iterator = allExtendedData.iterator(); iterator.hasNext();) {
					ExtendedDataElementType ede = (ExtendedDataElementType) iterator.next();
					if (ede.eContainer() instanceof EventDefinitionType) {
						if (!assignmentListContains(items, ede)) {						
							AssignmentSpecificationType assignment = MmFactory.eINSTANCE.createAssignmentSpecificationType();						
							String edeName = (String)attributesMap.get(ede);	
							String relativeEdeName = edeName.substring(edeName.indexOf("/", 1)+1); //$NON-NLS-1$
							assignment.setLeftValue(outboundEventID + relativeEdeName);
							items.add(assignment);
						}
					}

				}				
				Object[] itemsList = items.toArray();
				Arrays.sort(itemsList, new AssignmentSorter());
				
				return itemsList;
			} else if (((CbeDataTypeGrouper) parentElement).getParentObject() instanceof CbeDataTypeGrouper) {
				String edeName = ((CbeDataTypeGrouper) parentElement).getName();
				List items = new ArrayList();

				for (Iterator iterator = noValueEDEMap.keySet().iterator(); iterator.hasNext();) {
					ExtendedDataElementType ede = (ExtendedDataElementType) iterator.next();
					EObject eventParent = ede.eContainer();
					// The parent of an inner element always has children, so its path is present
					// in the inner-element map.
					if (eventParent instanceof ExtendedDataElementType && ((String)noValueEDEMap.get(eventParent)).equals(edeName)) {
						CbeDataTypeGrouper item = new CbeDataTypeGrouper((String)noValueEDEMap.get(ede), parentElement, ede);						
						item.setMap(map);
						items.add(item);
					}
				
				}
				
				if (assignmentListArray != null && !assignmentListArray.isEmpty()) {
					for (Iterator iterator = assignmentListArray.iterator(); iterator.hasNext();) {
						AssignmentSpecificationType assignment = (AssignmentSpecificationType) iterator.next();
						EObject itemObject = evaluatePathExpression(assignment);
						if (itemObject != null && (itemObject instanceof ExtendedDataElementType)) {
							ExtendedDataElementType ede = (ExtendedDataElementType) itemObject;
							EObject eventParent = ede.eContainer();							
							if (eventParent instanceof ExtendedDataElementType && ((String)noValueEDEMap.get(eventParent)).equals(edeName)) {
								if (!assignment.eAdapters().contains(sectionListener))
									assignment.eAdapters().add(sectionListener);
								items.add(assignment);
							}
						}
					}
				}
				for (Iterator iterator = allExtendedData.iterator(); iterator.hasNext();) {
					ExtendedDataElementType ede = (ExtendedDataElementType) iterator.next();
					// Only leaves are considered here; child groups were already added above.
					if (attributesMap.containsKey(ede)) {

						String edeName2 = (String)attributesMap.get(ede);							
						String edeName3 = edeName2.substring(edeName2.indexOf("/", 1)+1); //$NON-NLS-1$

						if (ede.eContainer() instanceof ExtendedDataElementType &&
								((String)noValueEDEMap.get(ede.eContainer())).equals(edeName) &&						
								!assignmentListContains(items, ede)) {						
								AssignmentSpecificationType assignment = MmFactory.eINSTANCE.createAssignmentSpecificationType();			 								
								assignment.setLeftValue(outboundEventID + edeName3);
								items.add(assignment);
						}
					}

				}				
				Object[] itemsList = items.toArray();
				Arrays.sort(itemsList, new AssignmentSorter());
				
				return itemsList;				
			}
		} else if (parentElement instanceof XsdDataTypeGrouper) {
			// An array node with instances shows its instances; the element's contents appear
			// under each instance instead.
			if (((XsdDataTypeGrouper)parentElement).getInstanceList() != null) {
						return ((XsdDataTypeGrouper)parentElement).getInstanceList().toArray();
			}
			Object type = null;
			// A derived type from a matching event part overrides the node's declared schema
			// object when choosing which content to list.
			if (((XsdDataTypeGrouper)parentElement).getDerivedType() != null) {
				Object derivedType = ((XsdDataTypeGrouper)parentElement).getDerivedType();
				if (derivedType instanceof EventPartType) {
					type = ((EventPartType)derivedType).getTypeObject();
				} else if (derivedType instanceof XSDTypeDefinition) {
					type = derivedType;
				}
			}
			if (type == null) {
				type = ((XsdDataTypeGrouper)parentElement).getXsdObject();
			}
			if (type instanceof XSDComplexTypeDefinition ||
					type instanceof XSDElementDeclaration) {
				
				List items = new ArrayList();				
				XSDTypeDefinition typeDef = null;
				if (type instanceof XSDComplexTypeDefinition) {
					typeDef = (XSDTypeDefinition)type;
				} else {
					typeDef = ((XSDElementDeclaration)type).getTypeDefinition();
					
				}
				
				// Attributes come before elements; every attribute is a leaf and gets an
				// assignment through getXsdAssignment.
				if (typeDef instanceof XSDComplexTypeDefinition) {
					XSDComplexTypeDefinition complexTypeDef = (XSDComplexTypeDefinition)typeDef;
					List<XSDAttributeUse> attrs = getAttributes(complexTypeDef);
					for (XSDAttributeUse attr : attrs) {
						QName qname = SchemaUtil.getAttributeName(attr.getAttributeDeclaration(), prefixMap);
						XsdDataTypeGrouper item = new XsdDataTypeGrouper(QNameUtil.getShortForm(qname), map, parentElement, attr);
						item.setAssignment(getXsdAssignment(item));
						items.add(item);
					}
					List<XSDElementDeclaration> elements = getXSDElements(complexTypeDef);
					for (XSDElementDeclaration element : elements) {
						QName qname = SchemaUtil.getElementName(element, prefixMap);
						String leftValue = QNameUtil.getShortForm(qname);
						XSDTypeDefinition elementType = element.getTypeDefinition();
						// An event part whose path points exactly at this child element supplies
						// the child's derived type.
						EventPartType eventPart = getEventPartType((XsdDataTypeGrouper)parentElement,element);
						if (isArray(element)) {
							XsdDataTypeGrouper item = new XsdDataTypeGrouper(leftValue, map, parentElement, element, true);
							if (eventPart != null) {
								item.setDerivedType(eventPart);
							}							
							checkAndCreateArrayInstances(item);
							checkAndCreateAssignmentInstance(item);
							items.add(item);
						} else {
							if (elementType instanceof XSDComplexTypeDefinition) {
								// An element of type anyType takes a value directly unless a
								// matching event part gives it a complex type; then it expands
								// like any complex element.
								if (elementType.getName() != null && elementType.getName().equals("anyType")) {
									XsdDataTypeGrouper item = new XsdDataTypeGrouper(leftValue, map, parentElement, elementType);
									if (eventPart != null) {
										item.setDerivedType(eventPart);
										if (eventPart.getTypeObject() instanceof XSDSimpleTypeDefinition) {
											item.setAssignment(getXsdAssignment(item));
										}
									} else {
										item.setAssignment(getXsdAssignment(item));
									}
									items.add(item);
								} else {
									XsdDataTypeGrouper item = new XsdDataTypeGrouper(leftValue, map, parentElement, elementType);	
									if (eventPart != null) {
										item.setDerivedType(eventPart);
									}	
									items.add(item);
								}								
							} else {
								XsdDataTypeGrouper item = new XsdDataTypeGrouper(leftValue, map, parentElement, element);	
								if (eventPart != null) {
									item.setDerivedType(eventPart);
								}
								item.setAssignment(getXsdAssignment(item));
								items.add(item);
							}
							
						}
					}
					return items.toArray();					
				}
				
			} else {
				return null;
			}
		}
		return null;
	}
	
	private void checkAndCreateAssignmentInstance(XsdDataTypeGrouper xsdDataTypeGrouper) {
		// Creates the array instances needed by the event part assignments that fall
		// under this grouper and attaches the matching assignment to each instance.
		if (eventPartAssignmentMap.isEmpty())
			return;
		
		// The name used to match path segments is the event part id when the node stands for an
		// event part or has one as derived type, otherwise the node's own name.
		String name = xsdDataTypeGrouper.getName();
		if (xsdDataTypeGrouper.dataObject instanceof EventPartType) {
			name = ((EventPartType)xsdDataTypeGrouper.dataObject).getId();
		}
		EventPartType eventPart = null;
		if (xsdDataTypeGrouper.getDerivedType() != null &&
				xsdDataTypeGrouper.getDerivedType() instanceof EventPartType) {
			eventPart = (EventPartType) xsdDataTypeGrouper.getDerivedType();
			name = eventPart.getId();
		} else {
			eventPart = getFirstAvailableEventPart(xsdDataTypeGrouper);
		}
		// The node's own path, converted against the same part, gives its depth: the segment at
		// that depth in an assignment's path is the one that can carry this array's index.
		String xpath3 = getPathToXSDObject(eventPart, xsdDataTypeGrouper);
		List<PathSegment> argumentSegments = XPathConverter.convertToEventPartPath(xpath3, 
										   eventPart);			
		if (eventPartAssignmentMap.containsKey(eventPart)) {
			List assignmentList = eventPartAssignmentMap.get(eventPart);
			if (!assignmentList.isEmpty()) {
				for (Iterator iterator = assignmentList.iterator(); iterator.hasNext();) {
					AssignmentSpecificationType assignment = (AssignmentSpecificationType) iterator.next();	

					String path = assignment.getLeftValue();
					List<PathSegment> listOfAssignment = XPathConverter.convertToEventPartPath(path, 
							eventPart);
					
					if (listOfAssignment == null) {
						continue;
					}
					
					// Only assignments at or below this node whose path text starts with the
					// node's path count; a "@" after the first character means the last segment is
					// an attribute.
					if (argumentSegments.size() <= listOfAssignment.size() && 
							getPathFromPathSegmentList(listOfAssignment, (path.indexOf("@")>0?true:false)).
							startsWith(xpath3)) {
						PathSegment segment = listOfAssignment.get(argumentSegments.size()-1);
						if (segment.isArray && segment.name.equals(name)) {
							int index = segment.arrayIndex;
							
							// Adds just the missing instances: index 3 with one existing instance
							// adds two, giving item[1] to item[3].
							if (xsdDataTypeGrouper.getInstanceList() == null || index > xsdDataTypeGrouper.getInstanceList().size()) {
								int count = index;
								if (xsdDataTypeGrouper.getInstanceList() != null)
									count -= xsdDataTypeGrouper.getInstanceList().size();
								addArrayElements(xsdDataTypeGrouper, count);
							}	
							// When the assignment ends at this depth it writes the instance
							// itself, which is one-based in the path and zero-based in the list.
							if (argumentSegments.size() == listOfAssignment.size()) {
								xsdDataTypeGrouper.getInstanceList().get(index-1).setAssignment(assignment);
								
							}
							
						}
					}
				}
			}
		}
		
	}

	//create the array instances needed by the event parts whose path points into this array grouper.
	private void checkAndCreateArrayInstances(XsdDataTypeGrouper xsdDataTypeGrouper) {

		//// loop through the eventpart list and find the eventparts which has the path
		//// for this
		EventPartType eventPart = getFirstAvailableEventPart(xsdDataTypeGrouper);
		// Uses the node's path under its nearest event part as the prefix that other event part
		// paths must extend with an index.
		String xpath = getPathToXSDObject(eventPart, xsdDataTypeGrouper);
		List<PathSegment> argumentSegments = XPathConverter.convertToEventPartPath(xpath, eventPart);
		List partList = new ArrayList();
		partList.addAll(model.getEventPart());
		
		for (Iterator iter = partList.iterator(); iter.hasNext();) {
			EventPartType ePart = (EventPartType)iter.next();
			// Event parts with no "[" after the first character cannot select an array item and
			// are skipped.
			if (ePart.getPath().indexOf("[")<=0)
				continue;
			
			List<PathSegment> segments = XPathConverter.convertToEventPartPath(ePart.getPath(), eventPart);
			if (segments == null) {
				continue;
			}			
			
			// Matching xpath plus "[" picks only paths that index this very array, not a sibling
			// whose name merely starts the same.
			if (getPathFromPathSegmentList(segments, false).startsWith(xpath+"[")) { //$NON-NLS-1$
				
				// Now i've got to check if there is enough instances.. if not.. create them.
				PathSegment segment = segments.get(argumentSegments.size()-1);
				if (segment.isArray) {
					int index = segment.arrayIndex;
					if (xsdDataTypeGrouper.getInstanceList() == null || xsdDataTypeGrouper.getInstanceList().size() < index) {
						int count = index;
						if (xsdDataTypeGrouper.getInstanceList() != null)
							count -= xsdDataTypeGrouper.getInstanceList().size();
						addArrayElements(xsdDataTypeGrouper, count);					
					}
					// An event part path ending at this index makes the part the instance's
					// derived type, so its schema type drives the instance's label and children.
					if (segments.size() == argumentSegments.size()) {						
						xsdDataTypeGrouper.getInstanceList().get(index-1).setDerivedType(ePart);
						if (xsdDataTypeGrouper.getInstanceList().get(index-1).getAssignment() != null) {
							XSDNamedComponent xsdObj = (XSDNamedComponent) ePart.getTypeObject();
							XSDTypeDefinition type = null;
							if (xsdObj instanceof XSDTypeDefinition) 
								type = (XSDTypeDefinition) xsdObj;
							else if (xsdObj == null) {
								type = null;
							} else {
								type = ((XSDElementDeclaration) xsdObj).getTypeDefinition();
							}
							
							// When that part's type is complex and not anyType the instance
							// expands instead of taking a value, so its assignment is dropped.
							if (type != null && !type.getName().equals("anyType") && !(type instanceof XSDSimpleTypeDefinition)) {
								xsdDataTypeGrouper.getInstanceList().get(index-1).setAssignment(null);
							}
						}
							
					}
					
				}
			} 

		}		
	}

	
	/**
	 * Finds the event part whose path points exactly at a child element. The child's path inside
	 * the nearest event part is appended to that part's own path: with part path "P/a", node path
	 * "OE1/ep1/b" and element c, the candidate is "P/a/b/c". The first event part with that path
	 * is returned, or null.
	 */
	private EventPartType getEventPartType(XsdDataTypeGrouper parent, XSDElementDeclaration element) {
		EventPartType parentEP = getFirstAvailableEventPart(parent);
		String epPath = new StringBuilder(outboundEventID).append(parentEP.getId()).toString();
		String currentPath = getPathToXSDObject(parentEP, parent);
		// The node path always begins with outboundEventID plus the part id, so cutting that
		// prefix leaves the path inside the part.
		String tempPath = currentPath.substring(epPath.length());
		tempPath+="/"+element.getQName();//$NON-NLS-1$
		String ePath = parentEP.getPath()+tempPath;
		
		
		List eventPartList = new ArrayList();
		eventPartList.addAll(model.getEventPart());
		for (Iterator iterator = eventPartList.iterator(); iterator.hasNext();) {
			EventPartType eventPartType = (EventPartType) iterator.next();
			if (eventPartType.getPath() != null && !eventPartType.getPath().equals("") &&  //$NON-NLS-1$
					ePath.equals(eventPartType.getPath())) {
				return eventPartType;
			}
		}
		
		return null;
	}

	/**
	 * Builds the left value for a tree node relative to an event part: outboundEventID, the part
	 * id, then the names of the nodes under the part, with "@" before attribute names and index
	 * suffixes kept. Anything other than a grouper or the part itself gives null, and if no
	 * ancestor belongs to the part only outboundEventID is added.
	 */
	public String getPathToXSDObject(EventPartType eventPart, Object startPoint) {
		
		if (startPoint.equals(eventPart)) {
			return outboundEventID + eventPart.getId();
		}
		
		if (startPoint instanceof XsdDataTypeGrouper) {
			XsdDataTypeGrouper dataTypeGrouper = (XsdDataTypeGrouper)startPoint;
			Object parentEP = dataTypeGrouper.getDataObject();
			if (parentEP != null && parentEP.equals(eventPart)) {
				String path =  outboundEventID + eventPart.getId();
				// A node tied to the part that is itself an array instance keeps its index, so
				// "ep1[2]" gives "OE1/ep1[2]".
				if (dataTypeGrouper.name.endsWith("]")) { //$NON-NLS-1$
					path +=dataTypeGrouper.name.substring(dataTypeGrouper.name.lastIndexOf("["));
				}
				return path;
			}
			parentEP = dataTypeGrouper.getDerivedType();
			if (parentEP != null && parentEP.equals(eventPart)) {
				String path = outboundEventID + eventPart.getId();
				if (dataTypeGrouper.name.endsWith("]")) { //$NON-NLS-1$
					path +=dataTypeGrouper.name.substring(dataTypeGrouper.name.lastIndexOf("["));
				}
				return path;
			}			
		}
		else {
			return null;
		}				
				
		String currentName = ((XsdDataTypeGrouper)startPoint).getName();
		if (((XsdDataTypeGrouper) startPoint).getXsdObject() instanceof XSDAttributeUse) {
			currentName = "@" + currentName;
		}
		
		Object parentObj = ((XsdDataTypeGrouper)startPoint).getParentObject();
	
		String groupName = "";
		
		
		boolean isInstances = false;
		if ((parentObj instanceof XsdDataTypeGrouper)) {
			List instances = ((XsdDataTypeGrouper)parentObj).getInstanceList();
			
			if (instances!= null && instances.contains(startPoint)) {
				isInstances = true;
				// An instance's own name duplicates its array's name, so only the "[n]" suffix is
				// kept and attached to the array name once the walk finds the part.
				groupName = currentName.substring(currentName.indexOf("["));
				currentName = "";
			}
		}
		
		String xpath = "";
		while (parentObj instanceof XsdDataTypeGrouper) {
			
			Object parentEP = ((XsdDataTypeGrouper)parentObj).getDataObject();
			Object tempEP = ((XsdDataTypeGrouper)parentObj).getDerivedType();
			String parentName = ((XsdDataTypeGrouper)parentObj).getName();
			

			Object greatParent = ((XsdDataTypeGrouper)parentObj).getParentObject();
			if (parentEP != null && parentEP.equals(eventPart)) {
				String name = "";
				if (((XsdDataTypeGrouper)parentObj).getParentObject() instanceof MapType) {
					name = outboundEventID+eventPart.getId() + "/"+currentName;
				} else {
					// When the ancestor tied to the part is an array instance, its index follows
					// the part id in the path.
					name = outboundEventID+eventPart.getId()+parentName.substring(parentName.lastIndexOf("["))+"/"+currentName; 
				}
				if (isInstances) {
					// The trailing "/" left by the emptied instance name is replaced by the index:
					// "OE1/ep1/item/" becomes "OE1/ep1/item[2]".
					name=name.substring(0, name.length()-1)+groupName;
				}
				return name;
			}
			if (tempEP != null && tempEP.equals(eventPart)) {
				String name = outboundEventID+eventPart.getId() + "/"+currentName;
								
				if (isInstances) {
					name=name.substring(0, name.length()-1)+groupName;
				}
				return name;
			}	
			// The parent is an instance of an array that belongs to the part, so the path uses the
			// part id with that instance's index.
			if ((greatParent instanceof XsdDataTypeGrouper) && ((XsdDataTypeGrouper)greatParent).getInstanceList()!= null &&
					((XsdDataTypeGrouper)greatParent).getInstanceList().contains(parentObj)) {
				parentEP = ((XsdDataTypeGrouper)greatParent).getDataObject();
				tempEP = ((XsdDataTypeGrouper)greatParent).getDerivedType();
				if ((parentEP != null && parentEP.equals(eventPart)) || (tempEP != null && tempEP.equals(eventPart))){
					String name = outboundEventID+eventPart.getId()+parentName.substring(parentName.lastIndexOf("["))+"/"+currentName;
					return name;
				}
					
			}
			
			
			// Climbing one level prefixes the parent's name; from an instance the walk jumps over
			// its array node, because the instance name already carries the element name, so
			// "item[2]" then "c" gives "item[2]/c".
			currentName = ((XsdDataTypeGrouper)parentObj).getName() + "/" + currentName;
			if ((greatParent instanceof XsdDataTypeGrouper) && ((XsdDataTypeGrouper)greatParent).getInstanceList()!= null &&
					((XsdDataTypeGrouper)greatParent).getInstanceList().contains(parentObj)) {
				parentObj = ((XsdDataTypeGrouper)greatParent).getParentObject();
			} else {
				parentObj = greatParent;
			}
			
			
		}
		
		if (parentObj instanceof MapType) {
			currentName = outboundEventID+currentName;
		}

		
		return currentName;	
	}

	/**
	 * Collects the element declarations of a complex type's content model, then those inherited
	 * from its base type. The recursion stops at base types in the XML Schema namespace, so the
	 * built-in root type adds nothing; simple or empty content adds no elements.
	 */
	private List<XSDElementDeclaration> getXSDElements(XSDComplexTypeDefinition xsdComplexType) {
		List<XSDElementDeclaration> elements = new ArrayList<XSDElementDeclaration>();
		if (xsdComplexType.getContent() != null) {
			XSDComplexTypeContent content = xsdComplexType.getContent();
			if (content instanceof XSDParticle) {
				XSDParticleContent pcontent = ((XSDParticle)content).getContent();
				if (pcontent instanceof XSDModelGroup) {
					elements.addAll(getModelGroupChildren(null, (XSDModelGroup)pcontent));
				} 
			}
		}
		
		XSDTypeDefinition parentType = xsdComplexType.getBaseTypeDefinition();
		if (parentType instanceof XSDComplexTypeDefinition) {
			XSDComplexTypeDefinition complexType = (XSDComplexTypeDefinition) parentType;
			if (complexType.getTargetNamespace() != null &&
					!complexType.getTargetNamespace().equals("http://www.w3.org/2001/XMLSchema")) {
				elements.addAll(getXSDElements((XSDComplexTypeDefinition)parentType));
			}
		}
		return elements;
	}
	
	
	/**
	 * Flattens a model group into element declarations, descending into nested groups and group
	 * references. References are resolved and each declaration is added once; wildcards add
	 * nothing.
	 */
	private List<XSDElementDeclaration> getModelGroupChildren(List<XSDElementDeclaration> elements,XSDModelGroup model) {
		if (elements == null)
 			elements = new ArrayList<XSDElementDeclaration>();
		List components = model.getContents();
		for (Iterator iterator = components.iterator(); iterator.hasNext();) {
			XSDParticle particle = (XSDParticle) iterator.next();
			XSDParticleContent particleContent = particle.getContent();
			if (particleContent instanceof XSDElementDeclaration) {
				XSDElementDeclaration elementDeclaration = ((XSDElementDeclaration)particleContent).getResolvedElementDeclaration();
				if (!elements.contains(elementDeclaration)) {
					elements.add(elementDeclaration);
				}
			} else if (particleContent instanceof XSDModelGroup) {
				elements = getModelGroupChildren(elements,(XSDModelGroup) particleContent);
			} else if (particleContent instanceof XSDModelGroupDefinition){
				XSDModelGroupDefinition groupDef = (XSDModelGroupDefinition) particleContent;
				groupDef = groupDef.getResolvedModelGroupDefinition();
				elements = getModelGroupChildren(elements,groupDef.getModelGroup());
			}
		}
		return elements;
	}

	/**
	 * Returns the attribute uses of a complex type, expanding any attribute group definitions
	 * found among them.
	 */
	private List<XSDAttributeUse> getAttributes(XSDComplexTypeDefinition xsdComplexType) {
		List<XSDAttributeUse> attributes = new ArrayList<XSDAttributeUse>();
		List attributeUses = xsdComplexType.getAttributeUses();
		for (Object aT : attributeUses) {
			if (aT instanceof XSDAttributeUse) {
				XSDAttributeUse attrUse = (XSDAttributeUse) aT;
				attributes.add(attrUse);
			} else if (aT instanceof XSDAttributeGroupDefinition) {
				XSDAttributeGroupDefinition attrGroupDef = (XSDAttributeGroupDefinition) aT;
				attributes.addAll(getAttributeUses(attrGroupDef));				
			}
		}		
		return attributes;
	}
	
	/**
	 * Expands a group definition after resolving a possible reference, recursing into nested
	 * groups; any other content is treated as an attribute use.
	 */
	private List<XSDAttributeUse> getAttributeUses (XSDAttributeGroupDefinition attributeGroupDef) {
		List<XSDAttributeUse> attributes = new ArrayList<XSDAttributeUse>();
		attributeGroupDef = attributeGroupDef.getResolvedAttributeGroupDefinition();
		List list = attributeGroupDef.getContents();
		for (Iterator iterator = list.iterator(); iterator.hasNext();) {
			XSDAttributeGroupContent xsdAttrContent = (XSDAttributeGroupContent) iterator.next();
			if (xsdAttrContent instanceof XSDAttributeGroupDefinition) {
				attributes.addAll(getAttributeUses((XSDAttributeGroupDefinition)xsdAttrContent));
			} else {
				attributes.add((XSDAttributeUse)xsdAttrContent);
			}			
		}
		return attributes;
	}

	
	/**
	 * Reports whether a list already covers a target. For an assignment that resolves to an event
	 * part or schema component, it looks for another listed assignment with the same target and
	 * the same path text relative to the first event part its left value converts against. For a
	 * property or extended data element, a listed assignment resolving to it counts, and so does a
	 * group node named by the element's path expression.
	 */
	private boolean assignmentListContains(List assignmentListArray, EObject object) {
				
		EObject objectObject = null;
		if (object instanceof AssignmentSpecificationType)
			objectObject = evaluatePathExpression((AssignmentSpecificationType) object);
		
		if (objectObject != null && (objectObject instanceof EventPartType || 
				                objectObject instanceof XSDNamedComponent ||
				                objectObject instanceof XSDAttributeUse )) {

			List partList = new ArrayList();
			partList.addAll(model.getEventPart());
			
			List<PathSegment> segments = null;
			EventPartType fragmentObject = null;
			String path = null;
			// The first event part that accepts the left value fixes the frame in which both paths
			// are compared.
			for (Iterator iter = partList.iterator(); iter.hasNext();) {
				EventPartType part = (EventPartType) iter.next();	              
	              segments = XPathConverter.convertToEventPartPath(((AssignmentSpecificationType) object).getLeftValue(),
	                            part);
	              if (segments != null) {
	            	  fragmentObject = part;
	            	  path = getPathFromPathSegmentList(segments, (objectObject instanceof XSDAttributeUse)?true:false);
	            	  break;
	              }
	        }			
			
			for (Iterator iter = assignmentListArray.iterator(); iter.hasNext();) {
				Object object2 = iter.next();
				if (object2 instanceof AssignmentSpecificationType) {
					AssignmentSpecificationType assignment = (AssignmentSpecificationType)object2;
					EObject assignmentObject = evaluatePathExpression(assignment);
					if (assignmentObject != null && assignmentObject.equals(objectObject)) {
						
						List<PathSegment> tempSegments = XPathConverter.convertToEventPartPath(assignment.getLeftValue(),
				                					fragmentObject);
						if (tempSegments != null) {
							String tmpPath = getPathFromPathSegmentList(tempSegments, (assignmentObject instanceof XSDAttributeUse)?true:false);
							if (path.equals(tmpPath)) {
								return true;
							}
						}
					}
				}
			}
			return false;
			
		}												
		// Group nodes match extended data elements by path expression, which is how getChildren
		// avoids placeholders for elements that already show as groups.
		for (Iterator iter = assignmentListArray.iterator(); iter.hasNext();) {
			Object object2 = iter.next();
			if (object2 instanceof AssignmentSpecificationType) {
				AssignmentSpecificationType assignment = (AssignmentSpecificationType)object2;
				EObject assignmentObject = evaluatePathExpression(assignment);
				if (assignmentObject != null && assignmentObject.equals(object)) {
					return true;
				}			
			} else if (object2 instanceof CbeDataTypeGrouper && 
					object instanceof ExtendedDataElementType) {
				String path = ((CbeDataTypeGrouper)object2).getName();
				String edeName = PathExpressionUtil.getPathExpression(null, object);
				if (path.equals(edeName)) {
					return true;
				}
			}
		}
		return false;
	}
		
	/**
	 * Group and schema nodes know their parent object; maps and assignments report none, so the
	 * viewer cannot reveal an assignment by climbing from it.
	 */
	public Object getParent(Object element) {
		if (element instanceof MapType) {
			return null;
		} else if (element instanceof CbeDataTypeGrouper) {
			return ((CbeDataTypeGrouper) element).getParentObject();
		} if (element instanceof XsdDataTypeGrouper) {
			return ((XsdDataTypeGrouper) element).getParentObject();
		} else {
			return null;
		}			
	}

	/**
	 * Maps always expand. A group expands when its relevant cache has entries, and a schema node
	 * when it has instances or a complex type other than anyType; an array node without instances
	 * does not.
	 */
	public boolean hasChildren(Object element) {		
		if (element instanceof MapType) {
			return true;
		} else if (element instanceof CbeDataTypeGrouper) {
			if ((((CbeDataTypeGrouper)element).getName().equals(PROPERTY_NODE_NAME)&& !propertyMap.isEmpty()) ||
					(((CbeDataTypeGrouper)element).getName().equals(EXTENDED_DATA_NODE_NAME) && 
							!attributesMap.isEmpty()) ||
					(((CbeDataTypeGrouper)element).getParentObject() instanceof CbeDataTypeGrouper && !noValueEDEMap.isEmpty())
					) {
				return true;
			}		
		} else if (element instanceof XsdDataTypeGrouper) {
			if (((XsdDataTypeGrouper) element).getInstanceList() != null) {
				return true;
			}
			
			if(((XsdDataTypeGrouper)element).isArray) {
				return false;
			}
			
			Object xsdObj = ((XsdDataTypeGrouper) element).getXsdObject();
			if (((XsdDataTypeGrouper) element).getDerivedType() != null) {
				Object derivedType = ((XsdDataTypeGrouper) element).getDerivedType();
				if (derivedType instanceof EventPartType) {
					xsdObj = ((EventPartType)derivedType).getTypeObject();
				} else if (derivedType instanceof XSDTypeDefinition) {
					xsdObj = derivedType;
				}
			}
			if (xsdObj != null) {
				
				if (xsdObj instanceof XSDComplexTypeDefinition) {
					XSDTypeDefinition temp = (XSDTypeDefinition) xsdObj;
					String name = null;
					// An anonymous complex type has no QName, so the containing element's QName is
					// tested against anyType instead.
					if (temp.getQName() == null) {
						XSDConcreteComponent xsdCompodent = temp.getContainer();
						if (xsdCompodent instanceof XSDElementDeclaration) {
							name = ((XSDElementDeclaration) xsdCompodent).getQName();
						}
					} else {
						name = temp.getName();
					}
					if ("anyType".equals(name)) {
						return false;
					}
					return true;
				} else if (xsdObj instanceof XSDElementDeclaration) {
					XSDTypeDefinition temp = ((XSDElementDeclaration) xsdObj).getTypeDefinition();
					if (temp != null && !(temp instanceof XSDSimpleTypeDefinition)) {
						
						if ("anyType".equals(temp.getName())) {
							return false;
						}
						return true;
					}
				}
			}
			
		} 
		
		return false;
	}
	
	/**
	 * Errors are populated in the form of markers in the input model. For each error marker, 
	 * we need to highlight the appropriate columns in the outbound event attributes table.
	 * 
	 * This method builds the map.
	 */
	public void initErrorMap(){
		
      // Both maps are rebuilt from scratch, so markers that were resolved disappear from the
      // table.
      errorMarkerMessageMap.clear();
      errorMarkerMap.clear();

      List markerList = DynamicValidationHelper.instance().getErrorList(getEditingDomain().getDOMDocument(), model);
      if (markerList != null) {
         
         for(Iterator itr = markerList.iterator(); itr.hasNext();){
            
            int nameErr = 0, errName = 0;
            int valErr = 0, errVal = 0;
            String errMsgName = null,
                          errMsgVal = null;
            
            BeMarkerHolder marker = (BeMarkerHolder)itr.next();
            
            EObject obj = marker.getMarkerObject();
            // Markers on the outbound event itself are not shown in any cell of this table.
            if(obj.equals(model)){
               //markers on the outbound event itself are skipped.
               continue;
            }
            else if(obj instanceof AssignmentSpecificationType){
               //populate extended attribute name or value based on marker attribute.
               String attributeName = (String)marker.getMarkerAttribute("attributeName");
               // The marker's attributeName decides the column: a marker on the right value goes
               // to the value column, any other marker on an assignment to the name column.
               if(MmPackage.eINSTANCE.getAssignmentSpecificationType_RightValue().getName().equals(attributeName)){
                  valErr = marker.getSeverity();
                  errMsgVal = (String)marker.getMarkerAttribute("message");
               }
               else{
                  nameErr = marker.getSeverity();
                  errMsgName = (String)marker.getMarkerAttribute("message");
               }
            }
            else{
               //populate the containing map in name column.
              
               while(!(obj instanceof MapType) && !obj.equals(model)) {
                  obj = obj.eContainer();
               }
               if(obj instanceof MapType){
                  nameErr = marker.getSeverity();
                  errMsgName = (String)marker.getMarkerAttribute("message");
               }
            }
            
            // Per object and column the higher severity wins together with its message: a value
            // severity 1 followed by 2 keeps 2, while 2 followed by 1 keeps the stored 2 and its
            // message.
            if(errorMarkerMap.containsKey(obj)){
               errName = ((int[])errorMarkerMap.get(obj))[0];
               if(nameErr < errName){
                  //use the higher severity
                  nameErr = errName;
                  errMsgName = errorMarkerMessageMap.get(obj)[0];
               }
               errVal = ((int[])errorMarkerMap.get(obj))[2];
               if(valErr < errVal){
                  valErr = errVal;
                  errMsgVal = errorMarkerMessageMap.get(obj)[2];
               }
            }
            
            // Slot 0 is the name column, slot 1 the type column, which never carries a marker, and
            // slot 2 the expression column.
            errorMarkerMap.put(obj, new int[]{nameErr, 0, valErr});
            errorMarkerMessageMap.put(obj, new String[] {errMsgName, null, errMsgVal});
         }
      }
   }
	
	/**
	 * Returns the per-column messages stored by initErrorMap, laid out like the severity array, or
	 * null for an element without markers.
	 */
	public String[] getErrorMessage(Object element) {
		if (errorMarkerMessageMap != null && errorMarkerMessageMap.containsKey(element))
			return errorMarkerMessageMap.get(element);
		return null;
	}	

	/**
	 * Appends count instances after the existing ones, numbered from one: two existing and count 3
	 * give "item[3]", "item[4]" and "item[5]". An instance of an event part root points at the
	 * part, others at the resolved type. Instances of simple type or anyType get an assignment;
	 * the type must resolve to non-null.
	 */
	public void addArrayElements(Object node, int count) {
		
		XsdDataTypeGrouper grouper = (XsdDataTypeGrouper)node;
		Object xsdObject = grouper.getXsdObject();
		XSDTypeDefinition type = null;
		if (grouper.getDerivedType() != null) {
			Object derivedType = grouper.getDerivedType();
			if (derivedType instanceof EventPartType) {
				XSDNamedComponent xsdObj = (XSDNamedComponent) ((EventPartType)derivedType).getTypeObject();
				if (xsdObj instanceof XSDTypeDefinition) 
					type = (XSDTypeDefinition) xsdObj;
				else {
					type = ((XSDElementDeclaration) xsdObj).getTypeDefinition();
				}
			} else if (derivedType instanceof XSDTypeDefinition) {
				type = (XSDTypeDefinition) derivedType;
			}			
		} else if (xsdObject instanceof XSDElementDeclaration) {
			type = ((XSDElementDeclaration) xsdObject).getTypeDefinition();
		} else if (xsdObject instanceof XSDTypeDefinition) {
			type = (XSDTypeDefinition) xsdObject;
		}
		int start = 0;
		if (grouper.getInstanceList() != null)
			start = grouper.getInstanceList().size(); 
		int end = start + count;
		
		String name = grouper.getName();
		for (int i = start; i < end; i++) {
			Object obj = type;
			if (grouper.getDataObject() != null && grouper.getDataObject() instanceof EventPartType) {
				obj = grouper.getDataObject();
			}
			XsdDataTypeGrouper item = new XsdDataTypeGrouper(name + "[" + (i+1) + "]", grouper.getMap(), grouper, obj);
			grouper.addInstances(item);
			if (type instanceof XSDSimpleTypeDefinition || (type.getName() != null && type.getName().equals("anyType"))) {
				item.setAssignment(getXsdAssignment(item));
			}
		}		
	}

	/**
	 * Finds the assignment a schema node edits. Real assignments in its event part's bucket that
	 * belong to the node's map are tried first, matching the left value exactly or by converted
	 * path text with the same segment count. Placeholders cached for the map are tried next.
	 * Otherwise a placeholder whose left value is the node's path is created and cached.
	 */
	private AssignmentSpecificationType getXsdAssignment(XsdDataTypeGrouper item) {
		AssignmentSpecificationType assignment = null;
		boolean isEmpty = (eventPartAssignmentMap.size() == 0)? true : false;
		EventPartType eventPart = getFirstAvailableEventPart(item);
		String xpath = getPathToXSDObject(eventPart, item);
		boolean isAttribute =  (item.getXsdObject() instanceof XSDAttributeUse);
		
		if (!isEmpty) {			
			List<PathSegment> argumentSegments = XPathConverter.convertToEventPartPath(xpath, 
					eventPart);
			
			if (eventPart != null && eventPartAssignmentMap.containsKey(eventPart)) {
				List temp = new ArrayList();
				temp.addAll(eventPartAssignmentMap.get(eventPart));
				for (Iterator iterator = temp.iterator(); iterator.hasNext();) {
					AssignmentSpecificationType assignment2 = (AssignmentSpecificationType) iterator.next();
					// An attached assignment sits in a list, inside a value specification, inside
					// a map, so three container steps reach its map; the bucket holds assignments
					// of every map.
					MapType mapType = (MapType) assignment2.eContainer().eContainer().eContainer();
					if (mapType.equals(item.getMap())) {
						String path = assignment2.getLeftValue();
						if (xpath.equals(path)) {
							return assignment2;
						} else {
							List<PathSegment> assignmentSegments = XPathConverter.convertToEventPartPath(path, 
									eventPart);							
							if (assignmentSegments != null) {
								if (argumentSegments.size() == assignmentSegments.size()) {
									if (xpath.equals(getPathFromPathSegmentList(assignmentSegments, isAttribute))) {
										return assignment2;
									}
								}								
							}							
						}
					}
				}
			} 
		} 
		List assignmentList = xsdAssignmentList.get(item.getMap());		
		if ( assignmentList == null ) {
			assignmentList = new ArrayList();
		}
		
		// Placeholders cached earlier for this map are reused, so repeated tree builds hand the
		// same object to the same path.
		if (!assignmentList.isEmpty()) {
			for (Iterator iterator = assignmentList.iterator(); iterator.hasNext();) {
				AssignmentSpecificationType assignment2 = (AssignmentSpecificationType) iterator
						.next();
				String xpath2 = assignment2.getLeftValue();
				if (xpath2.equals(xpath)) {
					assignment = assignment2;
					return assignment;
				} else {
					// @todo need to check the array type values
					
					List segments = XPathConverter.convertToEventPartPath(xpath2, eventPart);
					
					String path = getPathFromPathSegmentList(segments,isAttribute);
					if (path.equals(xpath)) {
						assignment = assignment2;
						return assignment;
					}
				}
			}			
		}
		assignment = MmFactory.eINSTANCE.createAssignmentSpecificationType();
		assignment.setLeftValue(xpath);

		assignmentList.add(assignment);
		xsdAssignmentList.put(item.getMap(), assignmentList);
		return assignment;
		
	}
	
	private String getPathFromPathSegmentList(List<PathSegment> segments, boolean isAttribute) {
		String result = ""; //$NON-NLS-1$
		if (segments == null || segments.isEmpty()) {
			return result;
		}
		
		for (Iterator iterator = segments.iterator(); iterator.hasNext();) {
			PathSegment segment = (PathSegment) iterator.next();
			if (segment.isArray)
				result += segment.name +"[" + segment.arrayIndex + "]" + "/"; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			else
				result += segment.name + "/"; //$NON-NLS-1$
		}
		
		result = result.substring(0,result.length()-1);
		if (isAttribute) {
			String localName = result.substring(result.lastIndexOf("/")+1); //$NON-NLS-1$
			result = result.substring(0,result.lastIndexOf("/")+1) + "@" + localName; //$NON-NLS-1$ //$NON-NLS-2$
		}
		return result;
	}	
	
	/**
	 * Tree node for the property and extended data groups and for extended data elements with
	 * children. Top-level groups carry a localized name and the map as parent; element groups
	 * carry the element's absolute path expression as name and the element itself for sorting.
	 */
	public class CbeDataTypeGrouper {
		public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006, 2007."; //$NON-NLS-1$
		private String name = null;
		private Object parentObject;
		private MapType map;
		private EObject extendedData;
		public CbeDataTypeGrouper(String name, Object parentObject) {
			this.name = name;
			this.parentObject = parentObject;
		}
		
		public CbeDataTypeGrouper(String name, Object parentObject, EObject ede) {
			this(name, parentObject);
			this.extendedData = ede;
		}
		
		public Object getParentObject() {
			return parentObject;
		}
		
		public String getName() {
			return name;
		}
		public MapType getMap() {
			return map;
		}
		public void setMap(MapType map) {
			this.map = map;
		}	
		public void setName(String name) {
			this.name = name;
		}
		
	}
	
	/**
	 * Orders extended data rows by the position of their targets in allExtendedData; pairs where
	 * either side is not an extended data element compare as equal.
	 */
	class AssignmentSorter implements Comparator{
		public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006, 2007."; //$NON-NLS-1$

		public int compare(Object object1, Object object2) {
			EObject eObject1 = null;
			EObject eObject2 = null;
			if (object1 instanceof AssignmentSpecificationType)
				eObject1 = evaluatePathExpression((AssignmentSpecificationType) object1);
			else if (object1 instanceof CbeDataTypeGrouper) {
				eObject1 = ((CbeDataTypeGrouper)object1).extendedData;
			}
				
			if (object2 instanceof AssignmentSpecificationType)
				eObject2 = evaluatePathExpression((AssignmentSpecificationType) object2);
			else if (object2 instanceof CbeDataTypeGrouper) {
				eObject2 = ((CbeDataTypeGrouper)object2).extendedData;
			}
			if (eObject1 instanceof ExtendedDataElementType && eObject2 instanceof ExtendedDataElementType) {
				
				int index1 = allExtendedData.indexOf(eObject1);
				int index2 = allExtendedData.indexOf(eObject2);
				// indexOf gives -1 for targets not in the list, so those sort first.
				return new Integer(index1).compareTo(new Integer(index2));
			}
			return 0;
		}
	}
	
	/**
	 * Tree node for a schema component. dataObject is set only for nodes built from an event part,
	 * with xsdObject its schema object; derivedType holds an event part or type definition that
	 * overrides the declared type; instanceList holds array instances and assignment is what the
	 * expression column edits.
	 */
	public class XsdDataTypeGrouper {
		public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006, 2007."; //$NON-NLS-1$
		public boolean isArray = false;
		private String name = null;
		private Object parentObject;
		private MapType map;
		private Object dataObject;
		private Object xsdObject;
		private List<XsdDataTypeGrouper> instanceList = null;
		private Object derivedType;		
		private AssignmentSpecificationType assignment = null;
		

		
		/**
		 * Takes the array flag from the caller, as getChildren does for repeating elements it has
		 * already tested.
		 */
		public XsdDataTypeGrouper(String name, MapType map,
				Object parentObject, Object object, boolean isArray) {
			this.map = map;
			this.name = name;
			this.parentObject = parentObject;
			this.isArray = isArray;
			if (object instanceof EventPartType) {
				this.dataObject = object;
				this.xsdObject = ((EventPartType)object).getTypeObject();
			} else {
				this.xsdObject = object;
			}
		}
		/**
		 * Works out the array flag itself. A node for an event part not placed under an array node
		 * takes it from its element declaration, else from the element its path selects. A path
		 * ending in "]" already picks one item, so such a part is not treated as an array.
		 */
		public XsdDataTypeGrouper(String name, MapType map,
				Object parentObject, Object object) {
			this.map = map;
			this.name = name;
			this.parentObject = parentObject;
			if (object instanceof EventPartType) {
				this.dataObject = object;
				this.xsdObject = ((EventPartType)object).getTypeObject();
				if (!(parentObject instanceof XsdDataTypeGrouper) || 
					!((XsdDataTypeGrouper)parentObject).isArray) {
						if (xsdObject instanceof XSDElementDeclaration) {
							this.isArray = isArray((XSDElementDeclaration) xsdObject);
						}
						if (!isArray) {
							String xpath = ((EventPartType)object).getPath();
							Object obj = getXsdTypeObjectFromXPath(xpath);
							if (obj != null && obj instanceof XSDElementDeclaration) {
								this.isArray = isArray((XSDElementDeclaration) obj);
								if (isArray && xpath.endsWith("]")) {
									isArray = false;
								}
							}
						}						
					}
			} else {
				this.xsdObject = object;
				if (xsdObject instanceof XSDElementDeclaration) {
					this.isArray = isArray((XSDElementDeclaration) xsdObject);
				}
			} 			
		}
		
		public Object getParentObject() {
			return parentObject;
		}
		
		public String getName() {
			return name;
		}
		public MapType getMap() {
			return map;
		}
		
		public Object getXsdObject() {
			return xsdObject;
		}
		public Object getDataObject() {
			return dataObject;
		}
		
		public void addInstances(XsdDataTypeGrouper instance) {
			if (instanceList == null) {
				instanceList = new ArrayList<XsdDataTypeGrouper>();
			}
			instanceList.add(instance);
		}
		
		/**
		 * Returns null for an empty list, so callers need only test for null.
		 */
		public List<XsdDataTypeGrouper> getInstanceList() {
			if (instanceList == null || instanceList.isEmpty())
				return null;
			return instanceList;
		}
		
		/**
		 * A null argument clears the current list, which must exist; a non-null list replaces the
		 * contents.
		 */
		public void setInstancesList(List<XsdDataTypeGrouper> list) {
			if (list == null) {
				instanceList.clear();
				return;
			} else if (instanceList == null){
				instanceList = new ArrayList<XsdDataTypeGrouper>();
			} else if (!instanceList.isEmpty()){
				instanceList.clear();
			}
			
			if (!list.isEmpty())
				instanceList.addAll(list);
			
		}
		
		public void setName(String name) {
			this.name = name;
		}
		
		public Object getDerivedType() {
			return derivedType;
		}
		public void setDerivedType(Object derivedType) {
			this.derivedType = derivedType;
		}
		
		public AssignmentSpecificationType getAssignment() {
			return assignment;
		}
		
		public void setAssignment(AssignmentSpecificationType assignment) {
			this.assignment = assignment;
		}
	}

	
	/**
	 * Maps a left value to its schema component. Among event parts the value converts against, a
	 * relative value chooses the part giving the fewest segments and any other the most. The first
	 * segment is dropped and matching starts at index 1 inside a complex type, so the first two
	 * converted segments are never compared; a simple type is returned as is, and no matching part
	 * gives null.
	 */
	private Object getXsdTypeObjectFromXPath (String path) {
		Object object = null;
		Object returnObject = null;
		boolean isRelativePath = path.startsWith(outboundEventID);
		List eventPartList = new ArrayList();
		eventPartList.addAll(model.getEventPart());
		EventPartType matchingPart = null;
		int minimal = -1;
		List<PathSegment> segments = new ArrayList<PathSegment>();
		
		for (Iterator iter = eventPartList.iterator(); iter.hasNext();) {
			EventPartType part = (EventPartType) iter.next();	              
              List<PathSegment> listOfPathSegment = XPathConverter.convertToEventPartPath(path,
                            part);
              if (listOfPathSegment == null || listOfPathSegment.isEmpty()) {
            	  continue;
              }
              if (minimal <0 ||
            		 ((isRelativePath && listOfPathSegment.size() < minimal) ||
            		 (!isRelativePath && listOfPathSegment.size() > minimal)) ) {
            	  matchingPart = part;
            	  minimal = listOfPathSegment.size();
            	  segments.clear();
            	  segments.addAll(listOfPathSegment);
            	  
              }
        }
		
		if (matchingPart != null) {
			segments.remove(0);
			object = (XSDNamedComponent) matchingPart.getTypeObject();
			XSDTypeDefinition type = null;
			if (object instanceof XSDElementDeclaration) {
				type = ((XSDElementDeclaration) object).getTypeDefinition();
			} else
				type = (XSDTypeDefinition) object;
			if (type instanceof XSDComplexTypeDefinition) {
				returnObject = getMatchXsdType((XSDComplexTypeDefinition)type, segments, 1);
				
			} else {
				returnObject = type;
			}
		}
		return returnObject;
	}
	
	/**
	 * Matches segments from index onward: the last segment is tried as an attribute, then as an
	 * element, by prefixed short name; an earlier segment must match an element of complex type to
	 * descend. No match, or an intermediate element of simple type, gives null.
	 */
	private Object getMatchXsdType(XSDComplexTypeDefinition xsdComplexType, List<PathSegment> segments, int index) {
		boolean meetLastPart = false;
		Object result = null;
		if (index > segments.size()-1)
			return result;
		String part = segments.get(index).name;
		if (index == segments.size()-1) {
			meetLastPart = true;
		}
		
		if (meetLastPart) {
			List<XSDAttributeUse> attributes = getAttributes(xsdComplexType);
			for (XSDAttributeUse xsdAttributeUse : attributes) {
				QName qname = SchemaUtil.getAttributeName(xsdAttributeUse.getAttributeDeclaration(), prefixMap);
				if (part.equals(QNameUtil.getShortForm(qname))) {
					return xsdAttributeUse;
				}				
			}
		} 
		List<XSDElementDeclaration> elements = getXSDElements(xsdComplexType);
		for (XSDElementDeclaration xsdElement : elements) {

			QName qname = SchemaUtil.getElementName(xsdElement, prefixMap);
			String leftValue = QNameUtil.getShortForm(qname);
			if (part.equals(leftValue)) {
				if (meetLastPart) {
					return xsdElement;
				}
				XSDTypeDefinition elementType = xsdElement.getTypeDefinition();
				if (elementType instanceof XSDComplexTypeDefinition) {
					result = getMatchXsdType((XSDComplexTypeDefinition)elementType, segments, index + 1);
				}
				return result;
			}
		}		
		return result;
	}

	/**
	 * Finds the tree nodes that other event parts map to the same path as the given node, in the
	 * node's map only or in all maps. Each part's converted segments are walked from index 2 down
	 * the viewer's items, expanding as it goes so the items exist. The given node is removed from
	 * the result, and each map must already have a tree item.
	 */
	public List<XsdDataTypeGrouper> findSiblingNode (XsdDataTypeGrouper xsdDataGroup, boolean inTheSameMap) {
		
		List<XsdDataTypeGrouper> result = new ArrayList<XsdDataTypeGrouper>();
		EventPartType eventPart = getRootEventPart(xsdDataGroup);
		String xpath = getPathToXSDObject(eventPart, xsdDataGroup);
		List eventParts = new ArrayList();
		eventParts.addAll(model.getEventPart());
		if (inTheSameMap) {
			// The node's own event part is left out only for the same-map search.
			eventParts.remove(eventPart);
		}
		HashMap pathSegmentMap = new HashMap();		
		for (Iterator iter = eventParts.iterator(); iter.hasNext();) {
			EventPartType part = (EventPartType) iter.next();
			List<PathSegment> segments = XPathConverter.convertToEventPartPath(xpath,
							part);
			if (segments != null) {
				pathSegmentMap.put(part, segments);
			}
		}
		
		List maps = new ArrayList();
		if (inTheSameMap) {
			maps.add(xsdDataGroup.getMap());
		} else {
			maps.addAll(model.getMap());
		}
		
		Set pathSet = pathSegmentMap.keySet();
		
		for (Iterator iterator = maps.iterator(); iterator.hasNext();) {
			MapType element = (MapType) iterator.next();
			
			List foundItems = new ArrayList();
			int i = 0;
			TreeItem parentItem  = (TreeItem) treeViewer.testFindItem(element);

			if (!treeViewer.getExpandedState(element))
				treeViewer.expandToLevel(element, 1);
			
			TreeItem[] items = parentItem.getItems();

			for (Iterator iterator2 = pathSet.iterator(); iterator2.hasNext();) {
				EventPartType type = (EventPartType) iterator2.next();
				for (TreeItem item : items) {
					if (item.getData() instanceof XsdDataTypeGrouper) {
						if (((XsdDataTypeGrouper)item.getData()).getDataObject() != null &&
								((XsdDataTypeGrouper)item.getData()).getDataObject().equals(type)) {
							List<PathSegment> segments = (List)pathSegmentMap.get(type);
							
							boolean found = false;
							TreeItem tempItem = item;
							// Two segments mean the path ends at the event part, so its root item
							// is the match.
							if (segments.size() == 2) {								
								foundItems.add(item);
								continue;
							}
							/*
							 *  start after the first two segments.
							 */
							for (int j = 2; j < segments.size(); j++) {
								found = false;
								String name = segments.get(j).name;
								String arrayName = null;
								if (segments.get(j).isArray) {
									arrayName = name+"["+segments.get(j).arrayIndex+"]";
								}
								
								treeViewer.expandToLevel(tempItem.getData(),1);
								TreeItem[] childItems = tempItem.getItems(); 
								for (TreeItem childNode : childItems) {
									if (childNode.getData() != null &&
											childNode.getData() instanceof XsdDataTypeGrouper &&
											((XsdDataTypeGrouper)childNode.getData()).getName().equals(name)) {
										found = true;
										tempItem = childNode;
										break;
									}
									
								}
								if (!found) {
									break;
								}
								// An indexed segment needs a second step into the array node, to
								// the instance named with that index.
								if (arrayName != null) {
									found = false; 
									treeViewer.expandToLevel(tempItem.getData(),1);
									TreeItem[] instances = tempItem.getItems();
									for (TreeItem instance : instances) {
										if (((XsdDataTypeGrouper)instance.getData()).getName().equals(arrayName)) {
											found = true;
											tempItem = instance;
											break;
										}										
									}
									if (!found) {
										break;
									}
								}
								
							}
							if (found) {
								foundItems.add(tempItem);	
							}
						}
					}
				}
			}

			for (Iterator iterator2 = foundItems.iterator(); iterator2.hasNext();) {
				TreeItem foundItem = (TreeItem) iterator2.next();
				result.add((XsdDataTypeGrouper)foundItem.getData());				
			}
			
		}
		result.remove(xsdDataGroup);
		return result;
	}
	
	/**
	 * Returns the nearest event part stored as a node's data object, checking the node and then
	 * its ancestors; derived types are not considered, and the result is null if none is found.
	 */
	public EventPartType getRootEventPart(XsdDataTypeGrouper node) {
		EventPartType eventPart = null;
		Object obj = node.getDataObject();
		if (obj != null && obj instanceof EventPartType) {
			eventPart = (EventPartType) obj;
		} else {
			Object parent = node.getParentObject();
			while (parent instanceof XsdDataTypeGrouper) {
				obj = ((XsdDataTypeGrouper)parent).getDataObject();
				if (obj != null && obj instanceof EventPartType) {
					eventPart = (EventPartType) obj;
					break;
				}
				parent = ((XsdDataTypeGrouper)parent).getParentObject();
			}
		}
		return eventPart;
	}
	
	/**
	 * Like getRootEventPart but a derived type also counts at each level, so a node under an event
	 * part nested inside another part's schema is resolved against the inner part.
	 */
	public EventPartType getFirstAvailableEventPart(XsdDataTypeGrouper node) {
		EventPartType eventPart = null;
		Object obj = node.getDataObject();
		if (obj != null && obj instanceof EventPartType) {
			eventPart = (EventPartType) obj;
		} else {
			
			obj = node.getDerivedType();
			if (obj instanceof EventPartType) {
				eventPart = (EventPartType) obj;
			} else {
			
				Object parent = node.getParentObject();
				while (parent instanceof XsdDataTypeGrouper) {
					obj = ((XsdDataTypeGrouper)parent).getDataObject();
					if (obj != null && obj instanceof EventPartType) {
						eventPart = (EventPartType) obj;
						break;
					}
					obj = ((XsdDataTypeGrouper)parent).getDerivedType();
					if (obj instanceof EventPartType) {
						eventPart = (EventPartType) obj;
						break;
					}
					parent = ((XsdDataTypeGrouper)parent).getParentObject();
				}
			}
		}
		return eventPart;
	}
	
	/**
	 * Returns the live map; entries put here are written by the next setExpression that sets a
	 * non-empty value.
	 */
	public Map<String,String> getNamespaces() {
		return namespaces;
	}
	
	/**
	 * True only when both the local part and the namespace equal the fixed pair; a root with any
	 * other name or namespace hides the two groups.
	 */
	private boolean isCBERoot(QName root) {
		if ("CommonBaseEvent".equals(root.getLocalPart()) &&
				"http://www.ibm.com/AC/commonbaseevent1_0_1".equals(root.getNamespaceURI())) {
			return true;
		}
		return false;
	}
	
}
