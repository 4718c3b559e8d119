package com.ibm.wbimonitor.xml.editor.ui.rcp.model;

import com.ibm.wbimonitor.xml.core.util.QNameUtil;
import com.ibm.wbimonitor.xml.core.util.XSDEventTypeResolver;
import com.ibm.wbimonitor.xml.editor.EditorPlugin;
import com.ibm.wbimonitor.xml.editor.ui.dynamicvalidation.BeMarkerHolder;
import com.ibm.wbimonitor.xml.editor.ui.dynamicvalidation.DynamicValidationHelper;
import com.ibm.wbimonitor.xml.editor.ui.rcp.MMEEditingDomain;
import com.ibm.wbimonitor.xml.model.eventdefinition501.EventDefinitionType;
import com.ibm.wbimonitor.xml.model.mm.EventModelType;
import com.ibm.wbimonitor.xml.model.mm.ImportType;
import com.ibm.wbimonitor.xml.model.mm.MmFactory;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.util.EventTypeResolver;
import com.ibm.wbimonitor.xml.model.util.URIAdapterUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import javax.xml.namespace.QName;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IMarker;
import org.eclipse.emf.common.command.CompoundCommand;
import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jface.viewers.ILabelProviderListener;
import org.eclipse.jface.viewers.ITableLabelProvider;
import org.eclipse.jface.viewers.ITreeContentProvider;
import org.eclipse.jface.viewers.Viewer;
import org.eclipse.swt.graphics.Image;
import org.eclipse.xsd.XSDComplexTypeDefinition;
import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDNamedComponent;
import org.eclipse.xsd.XSDSimpleTypeDefinition;
import org.eclipse.xsd.XSDTypeDefinition;

/**
 * This is an ElementModelAccessor for the EventModelType model object which is contained in the
 * MonitorType object.
 *
 * It also implements the ITableLabelProvider and the ITreeContentProvider interfaces
 * used by the SWT tree that shows the imports and their contents.
 *
 */
@SuppressWarnings("unchecked")
public class EventModelAccessor extends NamedElementModelAccessor implements ITreeContentProvider, ITableLabelProvider {

	public static final String COPYRIGHT =
		"Copyright IBM Corporation 2006, 2009."; //$NON-NLS-1$

	/**
	 * The monitor whose event model is edited. Its event model may be null until
	 * importEventDefinition creates one.
	 */
	private MonitorType monitor;
	private Adapter sectionListener;

	// Event models that removeImport dropped from the monitor while the listener may be on them.
	private List<EventModelType> detachedEventModels = new ArrayList<EventModelType>();

	/**
	 * The document root's XMLNS prefix map, captured once at construction. Labels use it to show
	 * document-declared prefixes.
	 */
	private EMap prefixMap;

	// Stores the marker information for the objects in the section's tree. The key is the
	// marked object and the value is an array of int holding the highest severity.
    private HashMap errorMarkerMap =new HashMap();
   
    // Stores the marker message that belongs to the severity in errorMarkerMap.
    private HashMap<Object,String[]> errorMarkerMessageMap=new HashMap<Object,String[]>();

	/**
	 * The prefix map is taken from the domain's document root at construction, so later label
	 * lookups read that map.
	 */
	public EventModelAccessor(MMEEditingDomain domain, MonitorType monitor) {
		super(domain,monitor);
		this.monitor = monitor;
		this.prefixMap = domain.getDocumentRoot().getXMLNSPrefixMap();
	}
	/**
	 * Both steps use appendAndExecute, so the emptiness check sees the list after the removal.
	 * Removing the last import also drops the event model from the monitor.
	 */
	public void removeImport(ImportType importElement) {
		CompoundCommand compoundCommand = new CompoundCommand();
		compoundCommand.appendAndExecute(
				getRemoveCommand(
						MmPackage.eINSTANCE.getEventModelType_Import(),
						monitor.getEventModel(),
						importElement));

		// If the event model has no remaining import elements, then
		// that element should be removed from the monitor.
		if (monitor.getEventModel().getImport().isEmpty()) {
			detachedEventModels.add(monitor.getEventModel());
			compoundCommand.appendAndExecute(
					getSetCommand(
							MmPackage.eINSTANCE.getMonitorType_EventModel(),
							monitor, null));
		}

		insert(compoundCommand);
	}
	/**
	 * The listener is kept even while the event model is null, so importEventDefinition can attach
	 * it once it creates the model. The contains check keeps the adapter from being registered
	 * twice.
	 */
	@Override
	public void addListener(Adapter listener) {
		sectionListener = listener;
		if (monitor.getEventModel()!=null && !monitor.getEventModel().eAdapters().contains(listener))
			monitor.getEventModel().eAdapters().add(listener);
	}
	@Override
	public void removeListener(Adapter listener) {
		// Guard against a missing event model.
		if (monitor.getEventModel()!=null)
			monitor.getEventModel().eAdapters().remove(listener);
		for (EventModelType model : detachedEventModels)
			model.eAdapters().remove(listener);
	}
    public Object[] getChildren(Object parentElement) {
    	if (parentElement instanceof ImportType) {
    		ImportType element = (ImportType)parentElement;
    		String location = element.getLocation();
    		List children = new ArrayList(); 
    		List l = null;
            if (location!=null) {
            	if (location.startsWith("smo://")) { //$NON-NLS-1$
            		// Invoke the location loader
            		l = XSDEventTypeResolver.smoSchemaLoader(element);
            	} else if (element.getLocation().endsWith("cbe")) { //$NON-NLS-1$
            		// Invoke the CBE Loader
            		l = EventTypeResolver.eventLoader(element, null);
            	} else if (element.getLocation().endsWith("xsd")||element.getLocation().endsWith("wsdl")) { //$NON-NLS-1$ //$NON-NLS-2$
            		// Invoke the XSD Loader
            		l = XSDEventTypeResolver.xsdTypeLoader(element);
            	}
            } else if (element.getNamespace()!=null) {
            	l = XSDEventTypeResolver.xsdTypeLoader(element);
            }
            if (l!=null) children.addAll(l);
            // children is never null, so an import always yields an array. It is empty when no
            // loader matched or the loader returned null.
            if (children!=null) return children.toArray();
    	}
    	return null;
    }

    public Object getParent(Object element) {
    	// Assumes every tree element is an EObject.
    	return ((EObject)element).eContainer();
    }

    public boolean hasChildren(Object element) {
    	// Only imports expand; their loaded contents are leaves.
    	return (element instanceof ImportType);
    }

	@Override
	public Object[] getElements(Object inputElement) {
		// Gives an empty array when there is no event model or it has no imports.
		if (monitor.getEventModel()!=null) {
			if (!monitor.getEventModel().getImport().isEmpty())
				return monitor.getEventModel().getImport().toArray();
		}
		return new Object[0];
	}

	/**
	 * Detaches the adapter stored by addListener.
	 */
	public void dispose() {
		removeListener(sectionListener);		
	}

	public void inputChanged(Viewer viewer, Object oldInput, Object newInput) {
	}

	// For the SWT tree label provider, the image of an import is in the first
	// column whereas the images of its contents are in the second column.

	@Override
	public Image getColumnImage(Object element, int columnIndex) {
		if (element instanceof ImportType && columnIndex == 0) {
			// A nonzero value selects the marker-decorated variant of the image chosen below. The
			// value comes from the map that initErrorMap fills.
			int error = this.getColumnErrorMarker(errorMarkerMap, element, columnIndex);
			ImportType importElement = (ImportType) element;
			String location = importElement.getLocation();
			String namespace = importElement.getNamespace();
			// An import outside a resource set, or with neither location nor namespace, cannot be
			// resolved by the loaders. It is shown with the error image.
			if (importElement.eResource() == null || importElement.eResource().getResourceSet()==null || (location==null && namespace==null)) {
				// Images will never be returned by the loader...
				return EditorPlugin.getDefault().getImage("error_marker"); //$NON-NLS-1$
			} else {
				String uiString = "fileObj";    //$NON-NLS-1$
				if (location != null) {
					if (location.startsWith("smo://")) { //$NON-NLS-1$
						// Cannot get an image for smo yet.
					} else if (importElement.getLocation().endsWith("cbe")) {  //$NON-NLS-1$
						uiString = "event_container"; //$NON-NLS-1$
					} else if (importElement.getLocation().endsWith("xsd")) {  //$NON-NLS-1$
						uiString = "XsdSchemaFile"; //$NON-NLS-1$
					} else if (importElement.getLocation().endsWith("wsdl")) {  //$NON-NLS-1$
						uiString = "XsdSchemaFile"; //$NON-NLS-1$
					} 
				} else if (namespace != null) uiString = "xml_catalog"; //$NON-NLS-1$
				if (error != 0) 
					return EditorPlugin.getDefault().getImage(uiString, error);
				else
					return EditorPlugin.getDefault().getImage(uiString);
			}
		} else if (element instanceof EventDefinitionType && columnIndex == 1) {
			return EditorPlugin.getDefault().getImage("event_definition"); //$NON-NLS-1$
		} else if (element instanceof XSDComplexTypeDefinition && columnIndex == 1) {
			return EditorPlugin.getDefault().getImage("XsdComplexType"); //$NON-NLS-1$
		} else if (element instanceof XSDSimpleTypeDefinition && columnIndex == 1) {
			return EditorPlugin.getDefault().getImage("XsdSimpleType"); //$NON-NLS-1$
		} else if (element instanceof XSDElementDeclaration && columnIndex == 1) {
			return EditorPlugin.getDefault().getImage("XsdElement"); //$NON-NLS-1$
		} else return null;
	}

	/**
	 * Column 0 labels imports; column 1 labels their contents. Any other combination gives "".
	 */
	public String getColumnText(Object element, int columnIndex) {
		if (element instanceof ImportType) {
			if (columnIndex == 0) {
				String result = ((ImportType)element).getLocation();
				// If the location is null, then the XSD or WSDL component that 
				// we are interested in is the contents of the namespace.
				if (result==null) result = ((ImportType)element).getNamespace();
				return result==null?"":result; //$NON-NLS-1$
			}
			
		} else if (element instanceof EventDefinitionType) {
			if (columnIndex==1) return ((EventDefinitionType)element).getName();
		} else if (columnIndex == 1 && element instanceof XSDTypeDefinition) {
			String qname = ((XSDTypeDefinition)element).getQName();
			String namespaceURI = ((XSDTypeDefinition)element).getTargetNamespace();
			// A prefix declared in the document for the target namespace replaces the one parsed
			// from the QName. For example, xmlns:ns1 mapped to that namespace and local part Order
			// give "ns1:Order". With no prefix, the text is just "Order".
			QName theQName = QNameUtil.createQName(qname);	
			String prefix=getPrefixOfQName(namespaceURI);
			// Use the prefix declared in the document for the target namespace, if any.
			if (prefix!=null) theQName = new QName(null,theQName.getLocalPart(),prefix);
			String text = theQName.getLocalPart();
			// Hack for non blank prefixes.
			if (theQName.getPrefix()!=null&&!theQName.getPrefix().equals(""))
			   text = theQName.getPrefix() + ":" + theQName.getLocalPart(); //$NON-NLS-1$
			return text;
		} else if (columnIndex == 1 && element instanceof XSDElementDeclaration) {	
			
			String qname = ((XSDElementDeclaration)element).getQName();
			String namespaceURI = ((XSDElementDeclaration)element).getTargetNamespace();
			
			String prefix=getPrefixOfQName(namespaceURI);
			QName theQName = QNameUtil.createQName(qname);	
			if (prefix!=null) theQName = new QName(null,theQName.getLocalPart(),prefix);
			// Hack for non blank prefixes.
			String text = theQName.getLocalPart();
			if (theQName.getPrefix()!=null&&!theQName.getPrefix().equals(""))
			   text = theQName.getPrefix() + ":" + theQName.getLocalPart(); //$NON-NLS-1$
			XSDTypeDefinition typeDefn = ((XSDElementDeclaration) element).getTypeDefinition();
			if (typeDefn!=null && typeDefn.getQName()!=null) {						
				String tqname = typeDefn.getQName();
				String tns = typeDefn.getTargetNamespace();
				String tnsprefix = getPrefixOfQName(tns);
				QName tTheQName = QNameUtil.createQName(tqname);
				if (tnsprefix!=null) tTheQName = new QName(null,tTheQName.getLocalPart(),tnsprefix);
				// Hack for non blank prefixes.
				String ttext = tTheQName.getLocalPart();
				if (tTheQName.getPrefix()!=null&&!tTheQName.getPrefix().equals(""))
					ttext = tTheQName.getPrefix() + ":" + tTheQName.getLocalPart(); //$NON-NLS-1$
				// Element labels add their named type in brackets, for example "ns1:order
				// [ns1:OrderType]".
				text = text + " [" + ttext + "]"; //$NON-NLS-1$ //$NON-NLS-2$
					
			}
			return text;
		} 
		return ""; //$NON-NLS-1$
	}

	// Returns the prefix that is mapped to the given namespace, or null if there is none.
	private String getPrefixOfQName(String namespaceURI) {
		if (namespaceURI==null) return null;
		for (Iterator i = prefixMap.keySet().iterator();i.hasNext();) {
			Object key = i.next();
			if (prefixMap.get(key).equals(namespaceURI)) return (String)key;
		}
		return null;
	}

	public void addListener(ILabelProviderListener listener) {
	}

	public boolean isLabelProperty(Object element, String property) {
		return false;
	}

	public void removeListener(ILabelProviderListener listener) {
	}
	/**
	 * Accepts an EventDefinitionType, an XSDNamedComponent or an IFile. Only XSD components supply
	 * a namespace.
	 */
	public void importEventDefinition(Object element) {
		CompoundCommand compoundCommand = new CompoundCommand();

		if (monitor.getEventModel()==null) {
			EventModelType eventModel = MmFactory.eINSTANCE.createEventModelType();
			eventModel.setId("EM"); //$NON-NLS-1$
			compoundCommand.appendAndExecute(
					getSetCommand(
							MmPackage.eINSTANCE.getMonitorType_EventModel(),
							monitor, eventModel));
			// The set command has already run, so getEventModel returns the new model. The stored
			// section listener is attached here because addListener could not attach it while the
			// model was null.
			monitor.getEventModel().eAdapters().add(sectionListener);
		}
		
		ImportType importValue = MmFactory.eINSTANCE.createImportType();
		URI uri = null;
		String namespace = null;
		
		if (element instanceof EventDefinitionType) {
			uri = ((EventDefinitionType)element).eResource().getURI();
		} else if (element instanceof XSDNamedComponent) {
			uri = ((XSDNamedComponent)element).eResource().getURI();
			namespace = ((XSDNamedComponent)element).getTargetNamespace();
		} else if (element instanceof IFile) {
			uri = URIAdapterUtil.encodePlatformResourceURI(((IFile) element).getFullPath().toString());
		}

		// Makes the location relative to the monitor file. If the result is still absolute, the
		// first segment (the project) is dropped and the leading slash kept, so
		// "/Proj/events/order.xsd" becomes "/events/order.xsd".
		String relURI = URIAdapterUtil.decodeURI(uri.deresolve(monitor.eResource().getURI()));		
		// If this is a platform resource, then it probably has the form
		// /<projectName>/<pathname>
		// If that is the case, we strip off the projectName.
		if (relURI.charAt(0)=='/') {
			int offset = relURI.indexOf('/',1);
			relURI = relURI.substring(offset);
		}
		importValue.setLocation(relURI);

		// CBE imports never carry a namespace.
		if (!uri.fileExtension().equals("cbe")) //$NON-NLS-1$
			importValue.setNamespace(namespace);

		compoundCommand.appendAndExecute(
				getAddCommand(
						MmPackage.eINSTANCE.getEventModelType_Import(),
						monitor.getEventModel(),
				importValue));
		insert(compoundCommand);
	}
	/**
	 * Rebuilds both marker maps from the current validation errors of the event model, keeping the
	 * highest severity per marked object. For example, severities 1 then 2 store 2; 2 then 1 keep
	 * 2 with its message. With equal severities, the later message replaces the earlier one.
	 */
	public void initErrorMap(){
    	errorMarkerMap.clear();
        errorMarkerMessageMap.clear();
        EventModelType eventModel=monitor.getEventModel();
        if(eventModel!=null)
        	eventModel.getImport().isEmpty();
		List markers=DynamicValidationHelper.instance().getErrorList(getEditingDomain().getDOMDocument(), monitor.getEventModel());		
		
		if(markers!=null){
			int severity=0;
			EObject markedObject=null;
			String message=null;
			
			for(Object obj:markers){
				BeMarkerHolder marker=(BeMarkerHolder) obj;
				markedObject=marker.getMarkerObject();			
				severity=marker.getSeverity();
				message =(String) marker.getMarkerAttribute(IMarker.MESSAGE);
						
				// Keep the highest severity and its message for each marked object.
				if(errorMarkerMap.containsKey(markedObject)){
					if(severity < ((int[])errorMarkerMap.get(markedObject))[0]){
						severity=((int[])errorMarkerMap.get(markedObject))[0];
						message=errorMarkerMessageMap.get(markedObject)[0];
					}
				}
				// Only slot 0 of each array is filled; slot 1 is always 0 or null.
				errorMarkerMap.put(markedObject,new int[]{severity, 0});
				errorMarkerMessageMap.put(markedObject,new String[]{message, null});											
				
			}
		}

    }
    
    /**
     * Returns the live map, which initErrorMap clears and refills.
     */
    public HashMap getErrorMarkerMap(){
    	return this.errorMarkerMap;
    }
    
    /**
     * Gives null for an object with no marker.
     */
    public String[] getErrorMessage(Object obj){
    	if(errorMarkerMessageMap!=null&&errorMarkerMessageMap.containsKey(obj))
    		return errorMarkerMessageMap.get(obj);   	
    	else
            return null;
    }
    

}
