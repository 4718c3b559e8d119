package com.ibm.wbimonitor.xml.diagram;

import com.ibm.wbimonitor.xml.validator.utils.XPathExpression$Navigator;
import com.ibm.wbimonitor.xml.validator.utils.XPathExpression$PathNavigationException;
import com.ibm.wbimonitor.xml.validator.utils.XPathExpression$Reference;
import com.ibm.wbimonitor.xml.validator.utils.XPathExpression$Value;
import com.ibm.wbimonitor.xml.validator.utils.XPathExpression$XType;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

/**
 * Walks a tree of nested HashMaps. Keys are path ids, HashMap values are inner nodes, and any
 * other value is a leaf that becomes the current value.
 */
public class MapNavigator implements XPathExpression$Navigator {
	
	
	private HashMap rootMap;
	private HashMap map;
	private Object mapValue;
	private LinkedList parentChildPath = new LinkedList();
	
	public MapNavigator(HashMap map) {
		rootMap = map;
		this.map = map;
	}
	
	/* (non-Javadoc)
	 * @see java.lang.Object#clone()
	 */
	public Object clone() {
		// clone the hashmap and return a MapNavigator constructed with
		// the cloned hashmap
		HashMap mapClone = (HashMap)rootMap.clone();
		// The copy starts at the root of a shallow clone of the root map. The current position and
		// path are not carried over.
		return new MapNavigator(mapClone);
	}

	public XPathExpression$Reference asReference() {
		return this;
	}

	/**
	 * A missing key throws before any state changes. A HashMap value becomes the map searched by
	 * the next call. Any other value leaves the map as it is, so a further child call still looks
	 * in the last HashMap reached.
	 */
	public void child(String id) throws XPathExpression$PathNavigationException {
		if(!map.containsKey(id)){
			throw new XPathExpression$PathNavigationException("XPath.ReferenceNotFound");
		}
		mapValue = map.get(id);
		if(mapValue instanceof HashMap){
			map = (HashMap)mapValue;
		}
		parentChildPath.add(mapValue);
	}

	public void child(int index) throws XPathExpression$PathNavigationException {
		throw new XPathExpression$PathNavigationException("XPath.ArrayElementsNotSupported");
	}

	public void parent() throws XPathExpression$PathNavigationException {
		// Moving up works only where the current map holds a ".." entry; otherwise this throws
		// like any missing key.
		child("..");
	}

	/**
	 * Recursively find the parent collection of the current 'map' collection.
	 * using containedIn as the starting node.
	 * 
	 * @param containedIn the collection to start the search from
	 * @return the parent collection, or null if none was found
	 */
	private HashMap findParent(HashMap containedIn){
		HashMap m = null;
		// Get all of the values in this collection.  If the current collection is one of the values
		// then this node is the parent.  Otherwise, execute the search against each of the
		// values that are also HashMaps.
		Collection values = containedIn.values();
		if(values.contains(map)){
			m = containedIn;
		}
		else{
			Iterator it = values.iterator();
			while(it.hasNext() && m == null){
				Object o = it.next();
				if(o instanceof HashMap){
					m = findParent((HashMap)o);
				}
			}
		}
		return m;
	}
	
	public void root() throws XPathExpression$PathNavigationException {
		map = rootMap;
		mapValue = rootMap;
		parentChildPath.clear();
	}

	public void self() throws XPathExpression$PathNavigationException {
		
	}

	public XPathExpression$Value getValue() {
		XPathExpression$XType xtype = null;
		
		// Map the DiagramDataValue type code to the matching XPath type.
		if(mapValue instanceof DiagramDataValue){
			if(((DiagramDataValue)mapValue).getDataType() == 20){
				xtype = XPathExpression$XType.Boolean;
			}
			else if(((DiagramDataValue)mapValue).getDataType() == 23){
				xtype = XPathExpression$XType.String;
			}
			else if(((DiagramDataValue)mapValue).getDataType() == 22){
				xtype = XPathExpression$XType.Decimal;
			}
			else if(((DiagramDataValue)mapValue).getDataType() == 21){
				xtype = XPathExpression$XType.Integer;
			}
			else if(((DiagramDataValue)mapValue).getDataType() == 26){
				xtype = XPathExpression$XType.Date;
			}
			else if(((DiagramDataValue)mapValue).getDataType() == 27){
				xtype = XPathExpression$XType.Time;
			}
			else if(((DiagramDataValue)mapValue).getDataType() == 25){
				xtype = XPathExpression$XType.DateTime;
			}
			else if(((DiagramDataValue)mapValue).getDataType() == 24){
				xtype = XPathExpression$XType.Duration;
			}
			else{
				// Type codes other than the eight listed give Unresolved, still carrying the data
				// value.
				xtype = XPathExpression$XType.Unresolved;
			}
		}
		else{
			// A HashMap node, including the root after root(), is not a DiagramDataValue and so
			// gives Unresolved with a null value.
			return new XPathExpression$Value(XPathExpression$XType.Unresolved, null);
		}
		
		XPathExpression$Value value = null;
		if(xtype != null){
			value = new XPathExpression$Value(xtype, ((DiagramDataValue)mapValue).getDataValue());
		}
		
		return value;
	}

	public Object getObject() {
		return mapValue;
	}

	public List getPath() {
		// TBD
		ListIterator it = parentChildPath.listIterator(parentChildPath.size());
		while(it.hasPrevious()){
			it.previous();
		}
		return null;
	}

}
