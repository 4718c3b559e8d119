package com.ibm.wbimonitor.xml.gen.extensionpoints;

/**
 * Generate pattern descriptors for templates applicable to the given model.
 */
public interface IPatternProvider {

	/**
	 * Each descriptor returned by getPatterns carries its own isApplicable test for an event
	 * source.
	 */
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007."; //$NON-NLS-1$
	
	// Return an array of pattern descriptors for templates applicable to a
	// model for the given component.
	public abstract IPatternDescriptor[] getPatterns(String component);

}
