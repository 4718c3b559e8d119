package com.ibm.wbimonitor.dataservices.cubeviewsgenerator;

/**
 * Interface fields are implicitly public, static and final, so the first six constants behave the
 * same as the public ones.
 */
public interface CVMetadataConstants {
	static final String COPYRIGHT =
	    "(C) Copyright IBM Corporation 2005.";
	
	/**
	 * Distinct codes 1 through 5, one per exception site; a new site needs a value not yet used.
	 */
	static final int EXCEPTION_001_IN_WRITEMETADATADOCUMENT = 1;
	static final int EXCEPTION_002_IN_WRITEMETADATADOCUMENT = 2;
	static final int EXCEPTION_003_IN_WRITEMETADATADOCUMENT = 3;
	static final int EXCEPTION_004_IN_WRITEMETADATADOCUMENT = 4;
	static final int EXCEPTION_005_IN_WRITEMETADATADOCUMENT = 5;

	/**
	 * Numbered 1 to 5 to be written in that order; each line begins with a space.
	 */
	public static final String COPYRIGHT_LINE1 =
        " Licensed Material - Property of IBM";
	public static final String COPYRIGHT_LINE2 = " 5724-M24";
	public static final String COPYRIGHT_LINE3 =
        " (c) Copyright IBM Corp. 2005. All rights reserved.";
	public static final String COPYRIGHT_LINE4 =
        " US Government Users Restricted Rights - Use, duplication or";
	public static final String COPYRIGHT_LINE5 =
        " disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

}
