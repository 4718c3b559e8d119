/*
 * Specialises the local interface contributor: it gives the interface a model-version package
 * suffix in the same way as DynamicEJBBeanContributor, appends three import lines, and appends
 * interface methods generated from the current monitoring context. That context is read from the
 * generator context property CURRENT_MONITORINGCONTEXT, which must already be set when
 * contributeMethods runs.
 */
package com.ibm.wbimonitor.xml.server.gen.dynamicgen.ext.impl;

import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorPlugin;
import com.ibm.wbimonitor.xml.server.gen.dynamicgen.DynamicGenLogger;
import com.ibm.wbimonitor.xml.server.gen.dynamicgen.jetsrc.DynamicInterfaceMethodsTemplate;
import com.ibm.wbimonitor.xml.server.gen.ext.impl.EJBLocalInterfaceContributor;

import java.util.logging.Level;
import java.util.logging.Logger;

public class DynamicEJBInterfaceContributor extends EJBLocalInterfaceContributor
{
	 public static final String COPYRIGHT = 
		 "(C) Copyright Example Vendor 2006.";	
	  
     private static final Logger logger = Logger.getLogger (DynamicEJBInterfaceContributor.class.getName()); 
     static { logger.addHandler(ServerGeneratorPlugin.getLogFileHandler()); }
     
  @Override
	public String contributePackage()
	{ return super.contributePackage()  + ".v" + getServerGeneratorContext().getPropertyValue ("CONTEXT_MODEL_VERSION"); }  
     
  @Override  
	public String contributeImports()
	{
	  if (logger.isLoggable(Level.FINER))
		  logger.logp(Level.FINER, this.getClass().getName(),"contributeImports()","Entry.");

	  // The leading newline keeps the first added import off the last line of the base imports
	  // text.
	  String ourContrib = "\nimport java.sql.*;\n" +
	                      "import java.math.BigDecimal;\n" +	
	                      "import javax.ejb.FinderException;\n";
	   
	   return super.contributeImports() + ourContrib;
	}	  
	
  @Override
	public String contributeMethods()
	{	  
	  if (logger.isLoggable(Level.FINER))
		  logger.logp(Level.FINER, this.getClass().getName(),"contributeMethods()","Entry.");
	  
	  // The stored property must be a MonitoringContextType or null; any other value makes this
	  // cast throw ClassCastException.
	  MonitoringContextType mc = (MonitoringContextType)
	    this.getServerGeneratorContext().getPropertyValue("CURRENT_MONITORINGCONTEXT");
	  
		if (logger.isLoggable(Level.FINER))
		  logger.logp(Level.FINER, this.getClass().getName(),"contributeMethods()","Current MC=" + DynamicGenLogger.stringify(mc));	  
	  
	  DynamicInterfaceMethodsTemplate template = new DynamicInterfaceMethodsTemplate (getServerGeneratorContext ());
	  template.addTemplateParameter("MONITORING_CONTEXT",mc);
	  String ourContrib = template.generate();		
	  
	  // Base interface methods are followed by the template's methods.
	  String ret = super.contributeMethods() + ourContrib;
	  
	    if (logger.isLoggable(Level.FINER))
		  logger.logp(Level.FINER, this.getClass().getName(),"contributeMethods()","Exit.");	  
	    	  
	    return ret;
	}  
}
