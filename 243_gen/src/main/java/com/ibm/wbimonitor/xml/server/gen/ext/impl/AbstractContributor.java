package com.ibm.wbimonitor.xml.server.gen.ext.impl;

import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ext.intf.IContributor;

/**
 * This class provides the abstract implementation for
 * IContributors.  Primary to provide default method for wiring
 * the context into contributors.  New contributors should extend
 * this class.
 */
public class AbstractContributor implements IContributor {
	public static final String COPYRIGHT = "(C) Copyright Example Corporation 2006.";
	
	/**
	 * Stays null until setServerGeneratorContext is called, so every getter and template used by
	 * subclasses needs the context wired first.
	 */
	private IServerGeneratorContext context;
		
	/**
	 * Final, so subclasses cannot change how the context is stored.
	 */
	public final void setServerGeneratorContext(IServerGeneratorContext context){
		this.context = context;
	}

	public final IServerGeneratorContext getServerGeneratorContext(){
		return this.context;
	}
}
