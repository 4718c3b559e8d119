/*
 * Layers several Properties objects so a lookup returns the value from the first layer holding the
 * key, with index 0 as the highest precedence; these overrides never read the table inherited from
 * Properties.
 */
package com.ibm.wbimonitor.observationmgr.runtime;

import java.util.Collections;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Properties;
import java.util.Set;

public class Precedence extends Properties {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2004, 2006.";
	
	private List propsList = new LinkedList();
	
	/**
	 * The caller's list is kept by reference, so addHighestPrecedence also changes it; each
	 * element must be a Properties.
	 */
	public Precedence(List props) {
		this.propsList = props;
	}
	
	public String getProperty(String key, String defaultValue) {
		String value = null;
		value = getProperty(key); 

		if (value == null){
			value = defaultValue;
		}
		return value;
	}

	/**
	 * With layers [{x=1}, {x=2, y=3}] this returns "1" for x and "3" for y, and null when no layer
	 * has the key.
	 */
	public String getProperty(String key) {
		String value = null;
		Iterator i = propsList.iterator();
		while (i.hasNext()) {
			Properties props = (Properties)i.next();
			value = props.getProperty(key);
			if (value != null){
				break;
			}
		}
		return value;
	}
	
	
	/**
	 * Keys found in several layers appear once, in no set order.
	 */
	public Enumeration propertyNames() {
		Set keySet = new HashSet();
		Iterator i = propsList.iterator();
		while (i.hasNext()) {
			Properties props = (Properties)i.next();
			keySet.addAll(props.keySet());
		}
		return Collections.enumeration(keySet);
	}

	public void addHighestPrecedence(Properties props) {
		propsList.add(0,props);
	}
	
	
	
}
