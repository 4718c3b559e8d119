/*
 * Generates the container-managed entity bean sources and the deployment files for an observation
 * model by overriding the OMGenerator hooks. For each context, generateMonitoringContext writes
 * four classes in turn: the bean, the home interface, the remote interface and the primary key.
 * Each class gets its own writer from getClassWriter, named by one of the getContext*Name helpers,
 * and that writer is handed to a dedicated generator. For each model, generateDeploymentStuff
 * writes three descriptor files under src/META-INF and, in meet-in-the-middle mode, also
 * constructs a MappingManager. The naming helpers are also read by the helper generators;
 * CMPPrimaryKeyGen, for one, casts its generator back to this class to get the key class name.
 */
package com.ibm.wbimonitor.observationmgr.buildtime.cmpgenerator;

import com.ibm.wbimonitor.observationmgr.Configuration;
import com.ibm.wbimonitor.observationmgr.buildtime.basegenerator.BuildFileGen;
import com.ibm.wbimonitor.observationmgr.buildtime.basegenerator.OMGenerator;
import com.ibm.wbimonitor.observationmgr.buildtime.basegenerator.PrintWriter;
import com.ibm.wbimonitor.observationmgr.buildtime.cmpgenerator.cmpbackendgenerator.MappingManager;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMContext;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMObservationModel;
import com.ibm.wbimonitor.observationmgr.exception.OMBuildtimeException;
import com.ibm.websphere.logging.WsLevel;

import java.util.logging.Logger;

public class CMPObservationModelGen extends OMGenerator
{
    public static final String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM Corp. 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
    private static Logger logger = Logger.getLogger(CMPObservationModelGen.class.getName(), "com.ibm.wbimonitor.log.i18n.observationmanager");
    private String fClassName = getClass().getName();

    public CMPObservationModelGen(Configuration config)
    {
        // The configuration is kept by the base class, and generateDeploymentStuff reads it back
        // through getConfig() to decide whether meet-in-the-middle mode applies.
        super(config);
    }

    /* (non-Javadoc)
     * @see com.ibm.wbimonitor.observationmgr.buildtime.basegenerator.OMGenerator#generateMonitoringContext(com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMContext)
     */
    protected void generateMonitoringContext(IOMContext context) throws OMBuildtimeException
    {
    	if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "CMPObservationModelGen",
                "generateMonitoringContext(IOMContext context = " + context.getJavaName() + ")", "Method Started");

        // Each step opens and closes its own writer. If one generator throws OMBuildtimeException,
        // the files after it for this context are not written, because the exception propagates
        // out of this method.
        generateBean(context);
        generateHomeInterface(context);
        generateInterface(context);
        generatePrimaryKey(context);

        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "CMPObservationModelGen",
                "generateMonitoringContext(IOMContext context = " + context.getJavaName() + ")", "Method Ended");
    }

    private void generateBean(IOMContext context) throws OMBuildtimeException
    {
    	if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "CMPObservationModelGen",
                "generateBean(IOMContext context = " + context.getJavaName() + ")", "Method Started");
        
        // The writer starts as null so that the finally block can tell whether getClassWriter
        // returned before something failed.
        PrintWriter fOut = null;
        
        try
        {
        	// For a context whose Java name is Order, this opens the writer for OrderBean.
        	fOut = getClassWriter(getContextClassName(context));
            CMPBeanGen cmpBeanGen = new CMPBeanGen(this, fOut);
            cmpBeanGen.generate(context);
        }
        finally
        {
            // The writer is closed even when generation throws, and the null check covers the case
            // where getClassWriter itself failed.
            if (fOut != null)
            {
                fOut.close();
            }

            // Method Ended is logged inside finally, so it also appears when generation fails.
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "CMPObservationModelGen", 
            		"generateBean(IOMContext context = " + context.getJavaName() + ")", "Method Ended");
        }       
    }

    private void generateHomeInterface(IOMContext context) throws OMBuildtimeException
    {
    	if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "CMPObservationModelGen",
                "generateHomeInterface(IOMContext context = " + context.getJavaName() + ")", "Method Started");
        
        PrintWriter fOut = null;
        
        try
        {
        	// For a context named Order, the home interface is written as OrderHome.
        	fOut = getClassWriter(getContextHomeName(context));
            CMPHomeInterfaceGen cmpHomeInterfaceGen = new CMPHomeInterfaceGen(this, fOut);
            cmpHomeInterfaceGen.generate(context);
        }
        finally
        {
            if (fOut != null)
            {
                fOut.close();
            }

            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "CMPObservationModelGen", 
            		"generateHomeInterface(IOMContext context = " + context.getJavaName() + ")", "Method Ended");
        }       
    }

    private void generateInterface(IOMContext context) throws OMBuildtimeException
    {
    	if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "CMPObservationModelGen",
                "generateInterface(IOMContext context = " + context.getJavaName() + ")", "Method Started");
        
        PrintWriter fOut = null;
        
        try
        {
        	// The remote interface takes the bare Java name, for example Order, without any
        	// suffix.
        	fOut = getClassWriter(getContextInterfaceName(context));
            CMPInterfaceGen cmpInterfaceGen = new CMPInterfaceGen(this, fOut);
            cmpInterfaceGen.generate(context);
        }
        finally
        {
            if (fOut != null)
            {
                fOut.close();
            }

            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "CMPObservationModelGen", 
            		"generateInterface(IOMContext context = " + context.getJavaName() + ")", "Method Ended");
        }       
    }

    private void generatePrimaryKey(IOMContext context) throws OMBuildtimeException
    {
    	if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "CMPObservationModelGen",
                "generatePrimaryKey(IOMContext context = " + context.getJavaName() + ")", "Method Started");
        
        PrintWriter fOut = null;
        
        try
        {
        	// This is OrderKey for a context named Order. CMPPrimaryKeyGen fetches the same name
        	// through getContextKeyName for its class declaration, so the file name and the class
        	// name always agree.
        	fOut = getClassWriter(getContextKeyName(context));
            CMPPrimaryKeyGen cmpPrimaryKeyGen = new CMPPrimaryKeyGen(this, fOut);
            cmpPrimaryKeyGen.generate(context);
        }
        finally
        {
            if (fOut != null)
            {
                fOut.close();
            }

            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "CMPObservationModelGen", 
            		"generatePrimaryKey(IOMContext context = " + context.getJavaName() + ")", "Method Ended");
        }       
    }

    
    
    
    
    
    /* (non-Javadoc)
     * @see com.ibm.wbimonitor.observationmgr.buildtime.basegenerator.OMGenerator#generateDeploymentStuff(com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMObservationModel)
     */
    protected void generateDeploymentStuff(IOMObservationModel model) throws OMBuildtimeException
    {
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "CMPObservationModelGen",
            "generateDeploymentStuff(IOMObservationModel model = " + model.getJavaName() + ")", "Method Started");
        
        // The three descriptor files are written in this fixed order, and a failure in one leaves
        // the later ones unwritten.
        generateDeploymentDescriptor(model);
        generateBindingsFile(model);
        generateExtensionsFile(model);
        
        // In meet-in-the-middle mode the backend mapping files are generated once per model here.
        if (getConfig().isMeetInTheMiddle())
        {
            if (logger.isLoggable(WsLevel.FINE)) logger.logp(
                    WsLevel.FINE, "CMPObservationModelGen", "generateDeploymentStuff(IOMObservationModel model = " +
                    model.getJavaName() + ")", "Generating Backend files");

            // The new instance is not stored anywhere; only the constructor call, given the model
            // and the configuration, takes effect here.
            new MappingManager(model, getConfig());
        }
        
        
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "CMPObservationModelGen",
            "generateDeploymentStuff(IOMObservationModel model = " + model.getJavaName() + ")", "Method Ended");
    }
    
    
    
    
    /**
     * @param model The model whose context is used for the generation
     */
    private void generateDeploymentDescriptor(IOMObservationModel model) throws OMBuildtimeException
    {
    	if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "CMPObservationModelGen",
                "generateDeploymentDescriptor(IOMObservationModel model = " +
                model.getJavaName() + ")", "Method Started");
        
        PrintWriter fOut = null;
        
        try
        {
        	// There is one descriptor per model, so it goes to a fixed relative path instead of a
        	// name derived from a context.
        	fOut = getWriter("src/META-INF/ejb-jar.xml");
            CMPDeploymentDescriptorGen cmpDeploymentDescriptorGen = new CMPDeploymentDescriptorGen(this, fOut);
            cmpDeploymentDescriptorGen.generate(model);
        }
        finally
        {
            if (fOut != null)
            {
                fOut.close();
            }

            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "CMPObservationModelGen", 
            		"generateDeploymentDescriptor(IOMObservationModel model = " + model.getJavaName() + ")", "Method Ended");
        }
    }

    /**
     * @param model The model whose context is used for the generation
     */
    private void generateBindingsFile(IOMObservationModel model) throws OMBuildtimeException
    {
    	if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "CMPObservationModelGen",
                "generateBindingsFile(IOMObservationModel model = " +
                model.getJavaName() + ")", "Method Started");
        
        PrintWriter fOut = null;
        
        try
        {
        	// The bindings file follows the same open, generate, close pattern at its own fixed
        	// META-INF path.
        	fOut = getWriter("src/META-INF/ibm-ejb-jar-bnd.xmi");
            CMPBindingsFileGen cmpBindingsFileGen = new CMPBindingsFileGen(this, fOut);
            cmpBindingsFileGen.generate(model);
        }
        finally
        {
            if (fOut != null)
            {
                fOut.close();
            }

            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "CMPObservationModelGen", 
            		"generateBindingsFile(IOMObservationModel model = " + model.getJavaName() + ")", "Method Ended");
        }
    }

    /**
     * @param model The model whose context is used for the generation
     */
    private void generateExtensionsFile(IOMObservationModel model) throws OMBuildtimeException
    {
    	if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "CMPObservationModelGen",
                "generateExtensionsFile(IOMObservationModel model = " +
                model.getJavaName() + ")", "Method Started");
        
        PrintWriter fOut = null;
        
        try
        {
        	// The extensions file is the last of the three per-model descriptors.
        	fOut = getWriter("src/META-INF/ibm-ejb-jar-ext.xmi");
            CMPExtensionsGen cmpExtensionsGen = new CMPExtensionsGen(this, fOut);
            cmpExtensionsGen.generate(model);
        }
        finally
        {
            if (fOut != null)
            {
                fOut.close();
            }

            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "CMPObservationModelGen", 
            		"generateExtensionsFile(IOMObservationModel model = " + model.getJavaName() + ")", "Method Ended");
        }
    }

    protected BuildFileGen createBuildFileGen(PrintWriter file)
    {
        // This factory hook supplies the CMP-specific build-file generator, bound to this
        // generator and writing to the writer it is given.
        return new CMPBuildFileGen(this, file);
    }



    
    
    
    
    /**
     * Returns the class name to generate for the specified context.
     */
    protected String getContextClassName(IOMContext context)
    {
        return context.getJavaName() + "Bean"; //$NON-NLS-1$
    }
    
    /**
     * Returns the interface name to generate for the specified context.
     */
    protected String getContextInterfaceName(IOMContext context)
    {
        return context.getJavaName();
    }
    
    /**
     * Returns the home name to generate for the specified context.
     */
    protected String getContextHomeName(IOMContext context)
    {
        return context.getJavaName() + "Home"; //$NON-NLS-1$
    }
 
    /**
     * Returns the primary key name to generate for the specified context.
     */
    public String getContextKeyName(IOMContext context)
    {
        return context.getJavaName() + "Key"; //$NON-NLS-1$
    }
  
    /**
     * Returns the JNDI name to generate for the specified context.
     */
    protected String getContextJNDIName(IOMContext context)
    {
        // The dots in the owning model's full name become path separators, and the bean class name
        // is appended. For example, model a.b.Shop with context Order gives
        // ejb/a/b/Shop/OrderBean.
        return "ejb/" + context.getOwningModel().getFullName().replace('.','/') + "/" + getContextClassName(context); //$NON-NLS-1$
    }

    public String getPrimaryKeyGetter()
    {
        // Generated code uses the shared CMPHelper constant as the getter name for the primary
        // key.
        return CMPHelper.CMP_PRIMARY_KEY_GETTER_NAME_AS_STRING;
    }
    
    public String getAbstractSchemaName(IOMContext context)
    {
        // The dots in the fully qualified name become underscores, followed by an underscore and
        // the bean class name. If that name were a.b.Order, the result would be
        // a_b_Order_OrderBean.
        return getFullyQualifiedName(context).replace('.','_') + "_" +  //$NON-NLS-1$
               getContextClassName(context); 
    }
}
