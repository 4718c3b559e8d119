/*
 * OM engine bean that reaches the MonitoringModel class by reflection in two forms. One is a
 * cached no-argument instance, used for metadata such as the GUID and the logger prefix. The other
 * is a fresh instance for each getMonitoringModel call, built around a unique id generator. That
 * generator is a session bean found through JNDI and created with the metadata model's GUID, so
 * building a full model first needs the metadata model. Reflection, naming and creation failures
 * become OMRuntimeException, except in getLoggerName, which falls back to the class name.
 */
package com.ibm.wbimonitor.observationmgr.runtime.delivery;

import com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;
import com.ibm.wbimonitor.observationmgr.runtime.ConfigFactory;
import com.ibm.wbimonitor.observationmgr.runtime.MonitorContextIdFactoryLocal;
import com.ibm.wbimonitor.observationmgr.runtime.MonitorContextIdFactoryLocalHome;
import com.ibm.wbimonitor.observationmgr.runtime.MonitoringModel;

import java.lang.reflect.InvocationTargetException;

import javax.ejb.CreateException;
import javax.naming.InitialContext;
import javax.naming.NamingException;

/**
 * this is the class which implements the OM engine bean.
 */
public class OMEngineBean extends OMEngineBeanBase
{
    /**
     * Copyright notice.
     */
    public static final String COPYRIGHT =
        "(C) Copyright Example Vendor 2005, 2006." ;

    // ----------------------------------------------------------------------
    // Instance variables
    // ----------------------------------------------------------------------

    /**
     * Cached MonitoringModel object for accessing metadata
     */
    protected MonitoringModel omForMetaData = null;

    // ----------------------------------------------------------------------
    // Helpers to get at unique id generation bean
    // ----------------------------------------------------------------------

    /**
     * Get the unique id generator for this Monitoring Model.
     * Uses a new InitialContext to lookup the ejb reference.
     * @throws OMRuntimeException 
     */
    protected MonitorContextIdFactoryLocal getIdGenerator() 
        throws NamingException, CreateException, OMRuntimeException
    {
        InitialContext ictx = new InitialContext();
        // The reference is resolved in the component's java:comp/env namespace, so it must be
        // declared for this bean.
        MonitorContextIdFactoryLocalHome idMgrHome =
            (MonitorContextIdFactoryLocalHome) ictx.lookup(
                    "java:comp/env/ejb/UniqueIdFactory");
        // Reading the GUID may load the metadata model first. A failure there surfaces as
        // OMRuntimeException, not as a naming or create error.
        return idMgrHome.create(getMonitoringModelForMetaData().getGuid());
    }
    
    /**
     * Returns a new Monitoring Model constructed with the unique id generator.
     * @throws OMRuntimeException 
     */
    protected MonitoringModel getMonitoringModel() 
        throws OMRuntimeException
    {
        MonitoringModel mm = null;
        try
        {
            // The class must declare a constructor that takes a MonitorContextIdFactoryLocal. The
            // id generator is fetched as an argument inside this try block, so its naming and
            // create errors are caught below.
            mm = ((MonitoringModel)(Class.forName("com.ibm.wbimonitor.MonitoringModel")
					.getConstructor(MonitorContextIdFactoryLocal.class)
					.newInstance(getIdGenerator())));
        }
        catch (SecurityException e)
        {
            // Every failure is wrapped in OMRuntimeException, so callers deal with a single
            // exception type.
            throw new OMRuntimeException(e);
        }
        catch (IllegalArgumentException e)
        {
            throw new OMRuntimeException(e);
        }
        catch (NoSuchMethodException e)
        {
            throw new OMRuntimeException(e);
        }
        catch (ClassNotFoundException e)
        {
            throw new OMRuntimeException(e);
        }
        catch (InstantiationException e)
        {
            throw new OMRuntimeException(e);
        }
        catch (IllegalAccessException e)
        {
            throw new OMRuntimeException(e);
        }
        catch (InvocationTargetException e)
        {
            throw new OMRuntimeException(e);
        }
        catch (CreateException e)
        {
            throw new OMRuntimeException(e);
        }
        catch (NamingException e)
        {
            throw new OMRuntimeException(e);
        }
        return mm;
    }
    
    /**
     * Return the cached MonitoringModel to be used for metadata lookups.
     * @throws OMRuntimeException 
     */
    protected MonitoringModel getMonitoringModelForMetaData()
    	throws OMRuntimeException
    {
        // The cache belongs to this bean instance. A failed load leaves the field null, so the
        // next call tries again.
        if(omForMetaData == null)
        {
            try
            {
                omForMetaData = ((MonitoringModel)(Class.forName(
                        "com.ibm.wbimonitor.MonitoringModel").newInstance()));
            }
            catch (InstantiationException e)
            {
                throw new OMRuntimeException(e);
            }
            catch (IllegalAccessException e)
            {
                throw new OMRuntimeException(e);
            }
            catch (ClassNotFoundException e)
            {
                throw new OMRuntimeException(e);
            }
        }
        return omForMetaData;
    }

    /**
     * Bean initializer. Sets up the config before delegating to the superclass.
     */
    public void ejbCreate() throws CreateException
    {
        // Initialize the config
        CONFIG = ConfigFactory.getConfig();
        // CONFIG is set before the superclass initializer runs.
        super.ejbCreate();
    }
    
    protected String getLoggerName()
    {
        String prefix = "";
        MonitoringModel mm = null;
        try {
        	// A load failure is swallowed, so building the logger name never throws and the class
        	// name is used instead.
        	mm = getMonitoringModelForMetaData();
        } catch (OMRuntimeException e) {
        	mm = null;
        }
        if(mm==null)
            return this.getClass().getName();
        else
            return mm.getLoggerPrefix()+".runtime.delivery.OMEngineBean";
    }
}
