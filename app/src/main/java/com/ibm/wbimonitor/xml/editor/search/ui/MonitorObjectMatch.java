package com.ibm.wbimonitor.xml.editor.search.ui;

import org.eclipse.core.resources.IFile;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.search.ui.text.Match;

/**
 * An IMatch specific to monitor model object search results.
 *  
 */
public class MonitorObjectMatch extends Match {

	/******************************************************************************
	 * 
	 * constants and class variables
	 * 
	 ******************************************************************************/

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006."; //$NON-NLS-1$

	/******************************************************************************
	 * 
	 * member variables
	 * 
	 ******************************************************************************/
	
	// URI which uniquely describes the model object.
	private String elementURI = null;
	// Attribute name associated with the search result.
	private String attributeName = null;
	// General purpose IFile reference.
	private IFile file = null;
	
	/**
	 * Constructor.
	 * 
	 * @param file The IFile associated with the search result.
	 * @param element A model object representing the search result.
	 * @param elementURI URI which uniquely describes the model object.
	 * @param attributeName The attribute name describing the search result.
	 * @param lineNumber Line number describing the position of the search result in
	 *            the file.
	 */
	public MonitorObjectMatch(IFile file, EObject element, String elementURI, String attributeName, int lineNumber) {
		// Unit 1 is Match.UNIT_LINE, so the match starts at lineNumber and spans exactly one line.
		super(element, 1, lineNumber, 1);
		// elementURI and attributeName may be null. Import matches are added that way.
		this.elementURI = elementURI;
		this.attributeName = attributeName;
		this.file = file;
	}

	/**
	 * Gets the attribute name associated with the search result.
	 * 
	 * @return
	 */
	public String getAttributeName() {
		return attributeName;
	}

	/**
	 * Gets the URI which uniquely describes the model object represented by the
	 * search result.
	 * 
	 * @return
	 */
	public String getElementURI() {
		return elementURI;
	}

	/**
	 * Gets the IFile associated with the model object represented by the search
	 * result.
	 * 
	 * @return
	 */
	public IFile getFile() {
		return file;
	}
}
