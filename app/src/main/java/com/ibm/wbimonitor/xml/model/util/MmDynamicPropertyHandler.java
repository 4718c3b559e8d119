package com.ibm.wbimonitor.xml.model.util;

import com.ibm.wbimonitor.xml.model.eventdefinition501.EventDefinitionType;
import com.ibm.wbimonitor.xml.model.eventdefinition501.ExtendedDataElementType;
import com.ibm.wbimonitor.xml.model.eventdefinition501.PropertyType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.commons.jxpath.DynamicPropertyHandler;
import org.eclipse.emf.ecore.EObject;

/**
 * This is a bean property handler for the monitoring
 * model. This bean is used to handler the event definition
 * as a dynamic context with the special properties on it.
 * This does not handle the context within the event definition,
 * but the model itself.
 * 
 *
 */
public class MmDynamicPropertyHandler implements DynamicPropertyHandler {

	public static final String COPYRIGHT = "(C) Copyright Example Vendor 2006.";

	/**
	 * @see org.apache.commons.jxpath.DynamicPropertyHandler#getPropertyNames(java.lang.Object)
	 */
	public String[] getPropertyNames(Object object) {
		// JXPath may pass any object. Only beans are navigated, and all other objects expose no
		// properties.
		if (object instanceof MmDynamicContextBean) {
			return this.getPropertyNames((MmDynamicContextBean) object);
		} else {
			return new String[0];
		}
	}

	/**
	 * @see org.apache.commons.jxpath.DynamicPropertyHandler#getProperty(java.lang.Object, java.lang.String)
	 */
	public Object getProperty(Object object, String propertyName) {
		// Objects that are not beans yield null, so the path step matches nothing.
		if (object instanceof MmDynamicContextBean) {
			return this.getProperty((MmDynamicContextBean) object, propertyName);
		} else {
			return null;
		}
	}

	/**
	 * @see org.apache.commons.jxpath.DynamicPropertyHandler#setProperty(java.lang.Object, java.lang.String, java.lang.Object)
	 */
	public void setProperty(Object object, String propertyName, Object value) {
		// Properties are read-only; nothing to set.
	}
	
	/**
	 * @see org.apache.commons.jxpath.DynamicPropertyHandler#getProperty(java.lang.Object, java.lang.String)
	 */
	public MmDynamicContextBean getProperty(MmDynamicContextBean object, String propertyName) {
		// If the context object is an InboundEventType
		// or an OutboundEventType, get the event definition
		// as the new context.
		Object contextObject = object.getContextObject();
		// An event is replaced by its definition only when its type resolves to an
		// EventDefinitionType. Otherwise the event stays the context and its EMF children are
		// searched instead.
		if (contextObject instanceof InboundEventType) {
			EObject type = ((InboundEventType) contextObject).getEventTypeObject();
			if (type instanceof EventDefinitionType)
				contextObject = type;
		}
		else if (contextObject instanceof OutboundEventType) {
			EObject type = ((OutboundEventType) contextObject).getTypeObject();
			if (type instanceof EventDefinitionType)
				contextObject = type;
		}
		
		// Get the list of object using the getAllProperties and
		// getAllExtendedDataElements methods which get their own
		// data.
		
		if (contextObject instanceof EventDefinitionType) {
			// On an event definition, the first step must be "propertyData" or "extendedData", and
			// the next step picks a member of that group. Any other static step leaves the list
			// empty, so null is returned.
			List children = new ArrayList();
			if (!object.isStaticStep()) 
			{
				children.add("propertyData");
				children.add("extendedData");
			} 
			else if (object.getStaticStep().equals("propertyData")) {
				 children.addAll(EventDefinitionParentResolver.getAllProperties((EventDefinitionType) contextObject));
			} 
			else if (object.getStaticStep().equals("extendedData")) {
				 children.addAll(EventDefinitionParentResolver.getAllExtendedDataElements((EventDefinitionType) contextObject));
			}
			
			// For each child, compare it to the desired property name.
			// The child names are converted to NCNames before comparing.
			Iterator it = children.iterator();
			while (it.hasNext()) {
				Object child = it.next();
				if(child instanceof String)
				{
					String name = (String)child;
					// Names are compared in NCName form because path steps must be XML names. The
					// propertyName must already be in that form to match.
					name = NCNameConverter.stringToNcname(name);
					if (propertyName.equals(name)) {
						// The new bean keeps the same definition but remembers the group, so the
						// next step lists its members.
						MmDynamicContextBean bean = new MmDynamicContextBean(contextObject);
						bean.setStaticStep(propertyName);
						return bean;
					}
				}
				else if (child instanceof PropertyType) {
					String name = ((PropertyType) child).getName();
					name = NCNameConverter.stringToNcname(name);
					if (propertyName.equals(name))
						return new MmDynamicContextBean(child);
				} else if (child instanceof ExtendedDataElementType) {
					String name = ((ExtendedDataElementType) child).getName();
					name = NCNameConverter.stringToNcname(name);
					if (propertyName.equals(name))
						return new MmDynamicContextBean(child);
				}
			}
			
			// In the event that the element cannot be find, return null.
			return null;
		} 

		else if (contextObject instanceof EObject) {
			// Named elements match on their id without conversion. Event definitions and extended
			// data elements match on their NCName-converted names.
			List contentList = ((EObject) contextObject).eContents();
			
			// For each child object, trying to get the name to
			// match the properyName specified in
			// the getProperty.
			Iterator it = contentList.iterator();
			while (it.hasNext()) {
				Object child = it.next();
				
				if (child instanceof NamedElementType) {
					String name = ((NamedElementType) child).getId();
					// The first match wins, so a later child with the same name is never reached.
					if (propertyName.equals(name))
						return new MmDynamicContextBean(child);
				} else if (child instanceof EventDefinitionType) {
					String name = ((EventDefinitionType) child).getName();
					name = NCNameConverter.stringToNcname(name);
					if (propertyName.equals(name))
						return new MmDynamicContextBean(child);
				} else if (child instanceof ExtendedDataElementType) {
					String name = ((ExtendedDataElementType) child).getName();
					name = NCNameConverter.stringToNcname(name);
					if (propertyName.equals(name))
						return new MmDynamicContextBean(child);
				}
			}
			
			// Return null if not found
			return null;

		} else {

			return null;
		}
	}

	/**
	 * @see org.apache.commons.jxpath.DynamicPropertyHandler#getPropertyNames(java.lang.Object)
	 */
	public String[] getPropertyNames(MmDynamicContextBean object) {
		// If the context object is an InboundEventType
		// or an OutboundEventType, get the event definition
		// as the new context.
		Object contextObject = object.getContextObject();
		// The same event-to-definition substitution as in getProperty, so the listed names match
		// the context being navigated.
		if (contextObject instanceof InboundEventType) {
			EObject type = ((InboundEventType) contextObject).getEventTypeObject();
			if (type instanceof EventDefinitionType)
				contextObject = type;
		}
		else if (contextObject instanceof OutboundEventType) {
			EObject type = ((OutboundEventType) contextObject).getTypeObject();
			if (type instanceof EventDefinitionType)
				contextObject = type;
		}
		
		Set result = new HashSet();
		String name = null;
		// A set is used so that each name is returned only once.
		if (contextObject instanceof EventDefinitionType) {
			List children = new ArrayList();

			if (!object.isStaticStep()) {
				children.add("propertyData");
				children.add("extendedData");
			} else {
				if (object.getStaticStep().equals("propertyData")) {
					 children.addAll(EventDefinitionParentResolver.getAllProperties((EventDefinitionType) contextObject));
				} 
				else if (object.getStaticStep().equals("extendedData")) {
					 children.addAll(EventDefinitionParentResolver.getAllExtendedDataElements((EventDefinitionType) contextObject));
				}
			}
	
			Iterator it = children.iterator();
			while (it.hasNext()) {
				Object child = it.next();
				if(child instanceof String)
				{
					result.add(child);
				}
				else if (child instanceof PropertyType) {
					name = ((PropertyType) child).getName();
					// Null names are left out, so the array holds only strings.
					if (name != null)
						result.add(NCNameConverter.stringToNcname(name));
				} else if (child instanceof ExtendedDataElementType) {
					name = ((ExtendedDataElementType) child).getName();
					if (name != null)
						result.add(NCNameConverter.stringToNcname(name));
				}
			}
	
		} else if (contextObject instanceof EObject) {
			List contentList = ((EObject) contextObject).eContents();
	
			Iterator it = contentList.iterator();
			while (it.hasNext()) {
				Object child = it.next();
				if (child instanceof NamedElementType) {
					name = ((NamedElementType) child).getId();
					if (name != null)
						result.add(name);
				} else if (child instanceof EventDefinitionType) {
					name = ((EventDefinitionType) child).getName();
					if (name != null)
						result.add(NCNameConverter.stringToNcname(name));
				} else if (child instanceof ExtendedDataElementType) {
					name = ((ExtendedDataElementType) child).getName();
					if (name != null)
						result.add(NCNameConverter.stringToNcname(name));
				}
			}
		}
		// Names come from a HashSet, so their order is not fixed.
		String[] array = (String[]) result.toArray(new String[result
				.size()]);
		return array;
	}

}
