package com.ibm.wbimonitor.xml.server.gen.exp;

/**
 * This interface is meant to be extended to provide a set of options that are
 * unique to a specific expression conversion task.
 */
public interface IExpressionConverterOptions {
	
	/**
	 * This interface declares no methods; each converter's options class adds its own.
	 */
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006."; //$NON-NLS-1$

}
