package com.ibm.wbimonitor.xml.server.gen.ext.impl;

import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;

/**
 * Root class to implement the individual contributor contracts.
 */
public class AbstractContributor
{

    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006,2007."; //$NON-NLS-1$

    /**
     * The server generator context.
     */
    private IServerGeneratorContext context;

    /**
     * Constructs an abstract contributor with the provided server generator
     * context.
     * 
     * @param context a server generator context
     */
    public AbstractContributor(IServerGeneratorContext context)
    {
        // The context is stored without a null check, so getServerGeneratorContext() returns null
        // until a non-null context is supplied.
        this.context = context;
    }
    
    
    /**
     * Sets the server generator context 
     */
    public final void setServerGeneratorContext(IServerGeneratorContext context)
    {
        // Replaces the context that every template built after this call receives; final, so
        // subclasses cannot override it.
        this.context = context;
    }


    /**
     * Gets the server generator context 
     */    
    public final IServerGeneratorContext getServerGeneratorContext()
    {
        return this.context;
    }
    
}
