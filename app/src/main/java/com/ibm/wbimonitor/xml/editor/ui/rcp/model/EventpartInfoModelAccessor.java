package com.ibm.wbimonitor.xml.editor.ui.rcp.model;

import com.ibm.wbimonitor.xml.core.util.QNameUtil;
import com.ibm.wbimonitor.xml.editor.ui.rcp.MMEEditingDomain;
import com.ibm.wbimonitor.xml.editor.util.EventPartUtil;
import com.ibm.wbimonitor.xml.mad.EventDescriptor;
import com.ibm.wbimonitor.xml.model.ext.MonitorExtension;
import com.ibm.wbimonitor.xml.model.mm.EventPartType;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;

import javax.xml.namespace.QName;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.xsd.XSDConcreteComponent;
import org.eclipse.xsd.XSDElementDeclaration;
import org.eclipse.xsd.XSDNamedComponent;
import org.eclipse.xsd.XSDTypeDefinition;

/**
 * Model accessor for the Event Part Info sections.  Event part info can be added to a monitor element
 * to identify additional information about the element such as an element type and path.
 */
public class EventpartInfoModelAccessor extends NamedElementModelAccessor {
	// Copyright notice
	public static final String COPYRIGHT = "Copyright Example Vendor 2007, 2008."; //$NON-NLS-1$
	
	// The monitor-ext.xml model and Mad Element for the underlying CBE element
	// associated with this monitor editor page.
	private MonitorExtension ext = null;
	/**
	 * ext and madElement are only set by the three-argument constructor. With the two-argument
	 * constructor both stay null, so no monitor-ext.xml listener is attached or removed.
	 */
	private EventDescriptor madElement = null;
	
	/**
	 * Constructor
	 */
	public EventpartInfoModelAccessor(MMEEditingDomain editingDomain, NamedElementType element) {
		super(editingDomain, element);
	}

	/**
	 * Constructor
	 */
	public EventpartInfoModelAccessor(MMEEditingDomain editingDomain, NamedElementType element, EventDescriptor madEvent) {
		super(editingDomain, element);		
		this.ext = editingDomain.getMonitorExtension();
		this.madElement = madEvent;
	}
	
	/**
	 * When the first section using this model is created, so is the sectionListener, and
	 * this method gets called to hook it up to the underlying model objects.
	 */
	public void addListener(Adapter listener) {
		super.addListener(listener);
		// No monitor-ext.xml model when built without a MAD element
		if (ext != null) {
			ext.eAdapters().add(listener);
		}
	}
	
	/**
	 * When no more views remain using this model, this method gets called to
	 * remove the sections listener from the underlying model objects.
	 */
	public void removeListener(Adapter listener) {
		super.removeListener(listener);
		// Also detaches the monitor-ext.xml listener that addListener attached.
		removeExtListener(listener);
	}
	
	// Remove the monitor-ext.xml listener
	public void removeExtListener(Adapter listener) {
		if (madElement != null) {
			ext.eAdapters().remove(listener);
		}	
	}
	
	/**
	 * Set the extension type of MMM model element
	 * 	
	 * @param qName
	 */
	public void setType(QName qName) {
		createAndExecuteSetCommand(MmPackage.eINSTANCE.getEventPartType_Type(), getElement(), qName);
	}
	
	/**
	 * Get the type of MMM model element. The format will be:
	 * 
	 * [namespace prefix:][type]
	 * 
	 * Examples:
	 * 
	 * gcs:string
	 * string
	 * 
	 * @return String
	 */
	public String getType() {
		String stringType = null;
		
		XSDNamedComponent typeObject = (XSDNamedComponent) ((EventPartType)getElement()).getTypeObject();
		if (typeObject != null) {
			String typeObjectName = typeObject.getQName();
			String typeObjectNamespace = typeObject.getTargetNamespace();
			// An anonymous type definition has no QName of its own, so the name and namespace of
			// its enclosing element declaration are used instead.
			if (typeObject instanceof XSDTypeDefinition && typeObjectName == null) {
				XSDConcreteComponent container = typeObject.getContainer();
				if (container instanceof XSDElementDeclaration) {
					typeObjectName = ((XSDElementDeclaration) container).getQName();	
					typeObjectNamespace = ((XSDElementDeclaration) container).getTargetNamespace();
				}
			}

			QName qName = QNameUtil.createQName(typeObjectName);
			// The prefix is looked up for the namespace in the document root, giving forms like
			// "gcs:string", or "string" when no prefix applies.
			QName newQname = EventPartUtil.setPrefixOfQName(getEditingDomain().getDocumentRoot(), qName, typeObjectNamespace);
			stringType = QNameUtil.getShortForm(newQname);			
		} else if (((EventPartType)getElement()).getType() != null) {
			QName qName = (QName)((EventPartType)getElement()).getType();
			stringType = QNameUtil.getShortForm(qName);
		}
		
		// Never returns null; an untyped part shows "".
		return (stringType == null?"":stringType); //$NON-NLS-1$
	}

	/**
	 * Set the string path of MMM model element.
	 * 	
	 * @param path
	 */
	public void setPath(String path) {
		createAndExecuteSetCommand(MmPackage.eINSTANCE.getEventPartType_Path(), getElement(), path);
	}
	
	/**
	 * Get the string path of MMM model element.
	 * 
	 * @return String
	 */
	public String getPath() {
		String path = ((EventPartType)getElement()).getPath();
		
		return (path == null?"":path); //$NON-NLS-1$
	}
}
