/*
 * Produces EJB deployment descriptor snippets and deployment-time project resources for a
 * monitoring context. Each snippet getter builds a code template on the shared server generator
 * context, sets the monitoring context as its MONITORING_CONTEXT parameter, and returns the
 * generated text. createDeploymentResources first runs the base class's resource generation. It
 * then writes performance settings, one EJB-to-RDB mapping folder for each of two DB2 backend IDs,
 * the current backend ID and a security policy file into the target project. A checked failure in
 * that sequence is logged and rethrown unchecked.
 */
package com.ibm.wbimonitor.xml.server.gen.dynamicgen.ext.impl;

import com.ibm.wbimonitor.xml.model.mm.MonitorDetailsModelType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorPlugin;
import com.ibm.wbimonitor.xml.server.gen.dynamicgen.ApplicationSpecificSecurityPolicyFileGenerator;
import com.ibm.wbimonitor.xml.server.gen.dynamicgen.DynamicGenLogger;
import com.ibm.wbimonitor.xml.server.gen.dynamicgen.EJBPerformanceSettingsGenerator;
import com.ibm.wbimonitor.xml.server.gen.dynamicgen.MonitorContextUniqueIdEJBToRDBMappingGenerator;
import com.ibm.wbimonitor.xml.server.gen.dynamicgen.MonitoringContextEJBToRDBMappingGenerator;
import com.ibm.wbimonitor.xml.server.gen.dynamicgen.SetCurrentBackendIDGenerator;
import com.ibm.wbimonitor.xml.server.gen.dynamicgen.jetsrc.AssemblyDescriptorSnippetTemplate;
import com.ibm.wbimonitor.xml.server.gen.dynamicgen.jetsrc.DeploymentBindingsTemplate;
import com.ibm.wbimonitor.xml.server.gen.dynamicgen.jetsrc.EJBRelationSnippetTemplate;
import com.ibm.wbimonitor.xml.server.gen.dynamicgen.jetsrc.EntityBeanSnippetTemplate;
import com.ibm.wbimonitor.xml.server.gen.ext.impl.BaseDeploymentContributor;
import com.ibm.wbimonitor.xml.server.gen.util.ModelUtil;

import java.util.logging.Level;
import java.util.logging.Logger;

public class DynamicDeploymentContributor extends BaseDeploymentContributor 
{
	public static final String COPYRIGHT = 
		"(C) Copyright Example Vendor 2006.";	
	
	/**
	 * Fully qualified class name, used as the source class for the entering/exiting trace calls in
	 * generateBackendFolder.
	 */
	private static final String CLASS_NAME = DynamicDeploymentContributor.class.getName();
	/**
	 * Static logger shared by every instance; the static block attaches the plugin's log file
	 * handler once, when the class loads.
	 */
	private static final Logger logger = Logger.getLogger (CLASS_NAME);
	static { logger.addHandler(ServerGeneratorPlugin.getLogFileHandler()); }	
	
	  @Override
	public String getEnterpriseBean (MonitoringContextType mc)
	  {
		 if (logger.isLoggable(Level.FINER))
			 logger.logp(Level.FINER, this.getClass().getName(),"getEnterpriseBean(MonitoringContextType mc)","Entry.  mc.id=" + DynamicGenLogger.stringify(mc));
		 
		 // The contributor itself is passed to the template along with the context, as for the
		 // assembly descriptor and relationship templates; the bindings template below takes only
		 // the context.
		 EntityBeanSnippetTemplate ejbContent = new EntityBeanSnippetTemplate (getServerGeneratorContext(), this);
		 ejbContent.addTemplateParameter("MONITORING_CONTEXT",mc);
		 String ret =  ejbContent.generate();
		 
		 if (logger.isLoggable(Level.FINER))
			 logger.logp(Level.FINER, this.getClass().getName(),"getEnterpriseBean(MonitoringContextType mc)","Exit.");
		 
		 return ret;
	  }
	
	  @Override
	public String getAssemblyDescriptor (MonitoringContextType mc)
	  {
		 if (logger.isLoggable(Level.FINER))
			 logger.logp(Level.FINER, this.getClass().getName(),"getAssemblyDescriptor(MonitoringContextType mc)","Entry.  mc.id=" + DynamicGenLogger.stringify(mc));
		 
		 AssemblyDescriptorSnippetTemplate ejbContent = new AssemblyDescriptorSnippetTemplate (getServerGeneratorContext(), this);
		 ejbContent.addTemplateParameter("MONITORING_CONTEXT",mc);
		 String ret =  ejbContent.generate();
		 
		 if (logger.isLoggable(Level.FINER))
			 logger.logp(Level.FINER, this.getClass().getName(),"getAssemblyDescriptor(MonitoringContextType mc)","Exit.");
		 
		 return ret;
	  }
	  
	  @Override
	  public String getEnterpriseBeanBindings (MonitoringContextType mc)
	  {
		  if (logger.isLoggable(Level.FINER))
			 logger.logp(Level.FINER, this.getClass().getName(),"getEnterpriseBeanBindings(MonitoringContextType mc)","Entry.  mc.id=" + DynamicGenLogger.stringify(mc));
		 
		 DeploymentBindingsTemplate ejbContent = new DeploymentBindingsTemplate (getServerGeneratorContext());
		 ejbContent.addTemplateParameter("MONITORING_CONTEXT",mc);
		 String ret =  ejbContent.generate();
		 
		 if (logger.isLoggable(Level.FINER))
			 logger.logp(Level.FINER, this.getClass().getName(),"getEnterpriseBeanBindings(MonitoringContextType mc)","Exit.");
		 
		 return ret;
	  }
	  
	  /**
	   * Always returns null, so this contributor supplies no bootstrap bean implementation class
	   * name.
	   */
	  public String getBootStrapBeanImplClassname ()
	  {  return null; }
	  
	  @Override
	public void createDeploymentResources ()
	  {
		// Setting the shared static logger to ALL makes every later isLoggable check on it pass,
		// in all methods and instances, from the first call here on; attached handlers may still
		// filter what is written.
		logger.setLevel(Level.ALL);
	  	
	    if (logger.isLoggable(Level.FINER))
	     logger.logp(Level.FINER, this.getClass().getName(),"createDeploymentResources()","Entry.");
	    
	    if (logger.isLoggable(Level.FINEST))
	      logger.logp(Level.FINEST, this.getClass().getName(),"createDeploymentResources()","Calling super.");	    
	    	
		// Base class resources are generated before any of the additional artifacts below.
		super.createDeploymentResources ();	
		
	    if (logger.isLoggable(Level.FINEST))
	      logger.logp(Level.FINEST, this.getClass().getName(),"createDeploymentResources()","Super completed.");		
		
		try
		 {
		    if (logger.isLoggable(Level.FINEST))
		      logger.logp(Level.FINEST, this.getClass().getName(),"createDeploymentResources()","Generating performance related artifacts.");	
		
		   EJBPerformanceSettingsGenerator performanceSettingsGenerator = new EJBPerformanceSettingsGenerator ();
		   performanceSettingsGenerator.generateEJBPerformanceSettings (this.getServerGeneratorContext().getTargetProject());
		   
		   // Generate EJB-related backend folders, one for each DB2 backend ID.
		   generateBackendFolder("DB2UDBNT_V82");
		   // Each backend ID gets its own folder with both mappings; V82 is then chosen as the
		   // current backend, so it must be among the folders generated here.
		   generateBackendFolder("DB2UDBNT_V8");
		   
		   // Generate the current backend ID setting.
		   SetCurrentBackendIDGenerator.setCurrentBackendID(this.getServerGeneratorContext().getTargetProject(),"DB2UDBNT_V82");

		    if (logger.isLoggable(Level.FINEST))
		      logger.logp(Level.FINEST, this.getClass().getName(),"createDeploymentResources()","Generating security policy folder.");	
		    
		    ApplicationSpecificSecurityPolicyFileGenerator policyFileGenerator = new ApplicationSpecificSecurityPolicyFileGenerator  ();
		    policyFileGenerator.generatePolicyFile(this.getServerGeneratorContext().getTargetProject());
		    
		 }
		 catch (Exception e)
		 {
			if (logger.isLoggable(Level.SEVERE))
				 logger.logp(Level.SEVERE, this.getClass().getName(),"createDeploymentResources()","ERROR! Caused by: ",e);
	
			 // A RuntimeException is rethrown unchanged, keeping its type; a checked exception is
			 // wrapped so this method needs no throws clause. For example, an IOException from a
			 // generator reaches the caller as a RuntimeException whose cause is that IOException.
			 RuntimeException thrower = 
				 (e instanceof RuntimeException)	
					 ? (RuntimeException)e
					 : new RuntimeException (e);
			 
			 throw thrower; 	
		 }
		    
	    // Reached only when every step above succeeded, because the catch block always throws.
	    if (logger.isLoggable(Level.FINER))
	     logger.logp(Level.FINER, this.getClass().getName(),"createDeploymentResources()","Exit.");	    
	  }	
	  
	  @Override
	public String getEnterpriseBeanRelationships (MonitoringContextType mc)
	  {
		  if (logger.isLoggable(Level.FINER))
			 logger.logp(Level.FINER, this.getClass().getName(),"getEnterpriseBeanRelationships(MonitoringContextType mc)","Entry.  mc.id=" + DynamicGenLogger.stringify(mc));
		 
		 EJBRelationSnippetTemplate ejbRelationshipContent = new EJBRelationSnippetTemplate (getServerGeneratorContext(), this);
		 ejbRelationshipContent.addTemplateParameter("MONITORING_CONTEXT",mc);
		 String ret =  ejbRelationshipContent.generate();
		 // Exactly empty template output is turned into null, so a context whose template yields
		 // "" returns null instead of an empty string; whitespace-only output is returned as is.
		 if (ret.equals("")) {ret = null;}
		 
		 if (logger.isLoggable(Level.FINER))
			 logger.logp(Level.FINER, this.getClass().getName(),"getEnterpriseBeanRelationships(MonitoringContextType mc)","Exit.");
		 
		 return ret;		 		  
	  }	  	  
	  
	  /**
	   * Writes two EJB-to-RDB mappings for one backend ID: one for the monitoring context unique
	   * ID and one for the monitoring context, both under the same schema.
	   */
	  private void generateBackendFolder (String sqlVendorTypeName)
	  {
		  if (logger.isLoggable(Level.FINER))
			  logger.entering(CLASS_NAME,"generateBackendFolder",sqlVendorTypeName)  ;
		  
		  // The monitoring model is read from the context resource on every call, so
		  // createDeploymentResources loads it once per backend folder.
		  MonitorDetailsModelType monitoringModel = ModelUtil.getMonitoringModel(getServerGeneratorContext().getResource());		  
		  
		  // Get the database schema to use, then set a default
		  // if none was found.
		  String schemaName = (String)getServerGeneratorContext().getPropertyValue ("CONTEXT_DATABASE_SCHEMA");
		  // A null, empty or whitespace-only schema falls back to "WBI"; "  " trims to length 0
		  // and becomes WBI, while a non-blank value such as " X " is used untrimmed.
		  if (schemaName == null || schemaName.trim().length() == 0)
			  schemaName = "WBI";
		  
		    if (logger.isLoggable(Level.FINEST))
		      logger.logp(Level.FINEST, this.getClass().getName(),"generateBackendFolder","Using database schema: {0}",schemaName);		  
		  
		    if (logger.isLoggable(Level.FINEST))
		      logger.logp(Level.FINEST, this.getClass().getName(),"generateBackendFolder","Generating monitoring context ID generation EJB to RDB ({0})mapping.",sqlVendorTypeName);  
			// The unique ID mapping needs only the target project and schema, unlike the context
			// mapping below, which also takes the model and the Java namespace.
			MonitorContextUniqueIdEJBToRDBMappingGenerator contextIdMappingGenerator = 
				new MonitorContextUniqueIdEJBToRDBMappingGenerator (sqlVendorTypeName);
			contextIdMappingGenerator.generateEJBToRDBMapping(getServerGeneratorContext().getTargetProject(),schemaName);			
		  
		    if (logger.isLoggable(Level.FINEST))
		      logger.logp(Level.FINEST, this.getClass().getName(),"generateBackendFolder","Generating monitoring context EJB to RDB ({0}) mapping.",sqlVendorTypeName);		  			
			MonitoringContextEJBToRDBMappingGenerator monitoringContextMappingGenerator = 
				new MonitoringContextEJBToRDBMappingGenerator (sqlVendorTypeName);
			monitoringContextMappingGenerator.generateEJBToRDBMapping(monitoringModel,getServerGeneratorContext().getTargetProject(),schemaName,getServerGeneratorContext().getJavaNameSpace());		  
		  
		  if (logger.isLoggable(Level.FINER))
			  logger.exiting(CLASS_NAME,"generateBackendFolder");		  
	  }
}
