package com.ibm.wbimonitor.observationmgr.runtime;

import com.ibm.wbimonitor.util.NewXMLUtil;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.ByteArrayInputStream;
import java.util.StringTokenizer;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 *
 * This class reads values out of a Business Object that is given as an XML
 * byte array, using a simple xpath.
 *
 */
public class BusinessObjectDeserializer {
	public static final String COPYRIGHT =  "Licensed Material - Property of Example Vendor 5724-M24 (c) Copyright Example Vendor 2005. "
			+ "All rights reserved.  "
			+ "US Government Users Restricted Rights - Use, duplication or disclosure "
			+ "restricted by GSA ADP Schedule Contract with Example Vendor.";
	
	/**
	 * getValue starts its search from this element.
	 */
	public static Element root=null;
	/**
	 * 
	 * Parses the byte array containing the Business Object and evaluates the
	 * given xpath against it.
	 * @param boBytes
	 * @param id  
	 * @return Object the value found at the xpath
	 */
	public static synchronized Object getBPCValue(byte[] boBytes, String id) {
		
		Object value = null;
		String aID = id;
		String result = null;

		root = NewXMLUtil.readRootElement(new ByteArrayInputStream(boBytes));
		result = getValue(aID);
		
		return result;
	}
	// removes the "[" and the two characters after it from the property name
	private String returnPropertyName(String propName){
	
	String propWithOutIndex = null;
	String value = null;
	
	propWithOutIndex = propName.substring(0,propName.indexOf("["));
	value = propName.substring(propName.indexOf("[")+3);
	
	
	return new StringBuffer().append(propWithOutIndex).append(value).toString();	
	}
	
	/*
	 * Gets value from xpath
	 *      
	 */
	public static String getValue(String xpath) {

		String xPath = xpath;

		String simpleXPath;
		String result = null;
		Element current = root;

		// Check to see if there are any indexes in the xpath ...
		if (xPath.indexOf("[") != -1){
			// Bracket indexes become dot indexes, e.g. "order[2]/item" becomes "order.2/item".
			simpleXPath = getExpression(xPath);
		}else{
			simpleXPath = xPath;
		}


		StringTokenizer st = new StringTokenizer(simpleXPath, "/");
		// An empty path has no first token, so StringTokenizer throws NoSuchElementException here.
		String token = st.nextToken();
		// This is counted after the first token is taken, so counter equals tokens exactly on the
		// last segment.
		int tokens = st.countTokens();
		int counter = 0;
		String tok = getTokenWithNoIndex(token); 
		// Segments are looked up with the "types:" prefix added, so they match only tags written
		// with that prefix.
		NodeList n = current.getElementsByTagName(tok);
		
		for (int i=0; i<n.getLength(); i++){
			Node tempnn = n.item(i);
		}
		
		// The dot index is zero-based and picks among all matching descendants. It is 0 when the
		// segment has none.
		Node nn = n.item(getElementIndex(token));
		
		
		while (st.hasMoreTokens()) {
			counter++;
			token = st.nextToken();
			tok = getTokenWithNoIndex(token);
			current = (Element) nn;
			nn = current.getElementsByTagName(tok).item(getElementIndex(token));

			// Only the last segment's text is read. A path with one segment never enters the loop
			// and returns null.
			if (counter == tokens) {
				try {
					// A missing element or empty element raises an exception here, which is
					// reported as an IllegalArgumentException.
					result = nn.getFirstChild().getNodeValue();
				} catch (Exception ee) {
					FFDCFilter.processException(
							ee,
							"com.ibm.wbimonitor.observationmgr.runtime.BusinessObjectDeserializer.getValue",
							"154");
					throw new IllegalArgumentException(
							"Incorrect xpath: " + ee.getMessage());
				}
			}

		}

		return result;
	}

	/*
	 * Returns the index after the "." in the token, or 0 if there is none.
	 */
	private static int getElementIndex(String xpath){
		
		int index = -1;
		int indexD = 0;
		
		indexD = xpath.indexOf(".");
		if (indexD != -1){
			// A non-numeric index such as "a.x" throws NumberFormatException.
			Integer i = new Integer(xpath.substring(indexD + 1));
			index = i;
		}else{
			index = 0;
		}
		return index;
	}

	/*
	 * Turns "name[n]/" into "name.n/".
	 */
	private static String getExpression(String xpath) {

		Object value = null;
		String simpleXPath = null;
		simpleXPath = xpath.replace('[', '.').replaceAll("]/", "/").replaceAll("]$", "");
		return simpleXPath;
	}

	/*
	 * Returns the token without its index, prefixed with "types:".
	 */
	private static String getTokenWithNoIndex(String token){
		

		String types = "types:";
		String returnToken = new StringBuffer().append(types).append(token).toString();
		
		int index = -1;
		
		index = token.indexOf(".");
		
		if (index != -1) {
			returnToken = new StringBuffer().append(types).append(token.substring(0, index)).toString();
			return returnToken;
		}

		return returnToken;
	}
}
