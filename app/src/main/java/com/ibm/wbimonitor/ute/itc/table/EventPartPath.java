package com.ibm.wbimonitor.ute.itc.table;

import com.ibm.wbimonitor.xml.ice.compiler.NamespaceContextImpl;
import com.ibm.wbimonitor.xml.ice.compiler.XPathAndNamespaceContext;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import javax.xml.namespace.NamespaceContext;

/**
 * One XPath entry of an event part with its namespace bindings. Ordering compares the toString
 * text, so path and namespaces play no part: entries that differ only there compare equal.
 */
public class EventPartPath implements Comparable<EventPartPath> {
	public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2011.";
    
	private final String name;

	private final String type;

	/**
	 * Starts empty so that a new entry shows a blank value rather than null.
	 */
	private String value = "";

	private final String path;
	
	private Map<String, String> nameList;

	private static final String removeFromStartOfPath =
		"cbe:CommonBaseEvents/cbe:CommonBaseEvent/"; //$NON-NLS-1$
	
	private static final String removeFromEndOfPath =
		"/text()"; //$NON-NLS-1$

	/**
	 * Creates a path entry from an XPath and its namespace context.
	 */
	public EventPartPath(
		String name,
		String type,
		XPathAndNamespaceContext asXpath) {
		this.name = name;
		this.type = type;
		// Remove constant prefix of path expression; it applies to every node and is useless in this view.
		String path = asXpath.getXPath();
		// Example: "cbe:CommonBaseEvents/cbe:CommonBaseEvent/a/b/text()" becomes "a/b". A null
		// path stays null.
		if ( path!=null ) {
			if (path.startsWith(EventPartPath.removeFromStartOfPath) ) {
				path = path.substring(EventPartPath.removeFromStartOfPath.length());
			}

			// Remove unnecessary trailing text() from the leaf node's XPath
			if ( path.endsWith(EventPartPath.removeFromEndOfPath) )
			{
				path = path.substring(0,path.length() - EventPartPath.removeFromEndOfPath.length() );
			}
		}
		this.path = path;
		
		// Pull namespace map from NamespaceContext object
		NamespaceContext nsc = asXpath.getNamespaceContext();
		Map<String, String> namespaces = null;
		// Namespaces are read only from a NamespaceContextImpl; any other context gives an empty
		// map.
		if (nsc instanceof NamespaceContextImpl)
		{
			namespaces = ((NamespaceContextImpl)nsc).getNamespaceDeclarations();
		}
		if (namespaces == null)
		{
			// Collections.emptyMap is immutable, so putting into getNameList() of such an entry
			// throws UnsupportedOperationException.
			nameList = Collections.emptyMap();
		}
		else
		{
			// Copied so later changes to the context's declarations do not reach this entry.
			nameList = new HashMap<String, String>(namespaces);
		}

	}

	public EventPartPath( String name, String type, String value, String path, Map<String, String> nameList ) {
		this.name = name;
		this.type = type;
		this.value = value;
		this.path = path;
		// The map is stored as given, without a copy.
		this.nameList = nameList;
	}
	
	/**
	 * @param that the Object to copy. 
	 */
	public EventPartPath( EventPartPath that )
	{
		this.name = that.name;
		this.type = that.type;
		this.value = that.value;
		this.path = that.path;
		// Always makes a mutable copy; that.getNameList() must not be null.
		this.nameList = new HashMap<String, String>( that.getNameList () );
	}
	
	/**
	 * @return Returns the name.
	 */
	public String getName() {
		return name;
	}

	/**
	 * @return Returns the type.
	 */
	public String getType() {
		return type;
	}

	/**
	 * @return Returns the value.
	 */
	public String getValue() {
		return value;
	}

	/**
	 *  Sets the value field.
	 */
	public void setValue( String value ) {
		this.value = value;
	}

	/**
	 * @return Returns the path.
	 */
	public String getPath() {
		return path;
	}
	
	/**
	 * @return Returns the nameList.
	 */
	public Map<String, String> getNameList() {
		return nameList;
	}

	/**
	 * Sets the nameList field.
	 */
	public void setNameList(Map<String, String> nameList) {
		this.nameList = nameList;
	}
    public String toString(){
        return "Name: " + name +
            " type: " + type + " value: " + value
            ;
    }

    public int compareTo( EventPartPath that )
    {
        return this.toString().compareTo( that.toString() );
    }
}
