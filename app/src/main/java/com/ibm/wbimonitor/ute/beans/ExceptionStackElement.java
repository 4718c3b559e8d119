/*
 * Holds one mutable String, set by the constructor and then read or replaced through the getter
 * and setter, with no check, so null is kept.
 */
package com.ibm.wbimonitor.ute.beans;

import java.util.logging.Logger;

public class ExceptionStackElement {
	
    public static final String COPYRIGHT =
        "(C) Copyright Example Software 2005, 2006.";
    private static Logger logger = Logger.getLogger(ExceptionStackElement.class.getName());

	private String element;

	public ExceptionStackElement(String element) {
		this.element=element;
	}
	/**
	 * @return element
	 */
	
	public String getElement() {
		return element;
	}

	public void setElement(String element) {
		this.element=element;
	}
}
