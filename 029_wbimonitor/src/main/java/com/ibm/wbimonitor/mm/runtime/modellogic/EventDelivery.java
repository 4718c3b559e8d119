/*
 * Supplies the diagnostic model's parts that EventDeliveryBase asks for: logger, per-thread
 * monitoring model, two compiled XPath sets, and a shared fragment-entry persistence manager. The
 * static initializer fills the namespace maps. It pairs each map with an XPath expression, then
 * compiles five expressions into xpathCompiler and two into xpathCompilerForTimeBased. A compile
 * failure is logged at SEVERE and leaves that compiler null, and the getters return whatever was
 * stored. The persistence manager is created once for the class, under a lock on the class object.
 */
package com.ibm.wbimonitor.mm.runtime.modellogic;

import com.ibm.wbimonitor.server.common.Config;
import com.ibm.wbimonitor.server.common.interfaces.FragmentEntryPersistenceManager;
import com.ibm.wbimonitor.server.modellogic.EventDeliveryBase;
import com.ibm.wbimonitor.server.modellogic.MonitoringModel;
import com.ibm.wbimonitor.server.moderator.persistence.FragmentEntryPersistenceManagerFactory;
import com.ibm.wbimonitor.xsp.NamespaceContextImpl;
import com.ibm.wbimonitor.xsp.XPathAndNamespaceContext;
import com.ibm.wbimonitor.xsp.XPathCompiler;

import java.net.URI;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.naming.NamingException;

public class EventDelivery extends EventDeliveryBase {
	
  public static final String COPYRIGHT =
    "(C) Copyright IBM Corporation 2005, 2006.";
  
  private static final String LOGGER_NAME = 
    "com.ibm.wbimonitor.mm.DiagnosticModel.20090702120000.runtime.modellogic.EventDeliveryBase";

  private static final Logger LOGGER = 
    Logger.getLogger(LOGGER_NAME,
                     "com.ibm.wbimonitor.server.common.runtimeMessages");  
  
  public static final long serialVersionUID = 610L;
  
  @Override
  public void ejbCreate() throws CreateException {
    super.ejbCreate();
  }
    
  /**
   * This field is static, so every instance shares the one manager created by
   * getFragmentEntryPersistenceManager.
   */
  private static FragmentEntryPersistenceManager fragmentEntryPersistenceManager
    = null;
					
  protected Logger getLogger() {
    return LOGGER;
  }

  protected String getLoggerName() {
    return LOGGER_NAME;
  }
					
  /**
   * Each thread gets its own model, created on its first call and reused by later calls on that
   * thread.
   */
  private static final ThreadLocal<MonitoringModel> tlMM = new ThreadLocal<MonitoringModel>();
  
  /**
   * Returns the monitoring model of the current thread, creating it on first use.
   */
  protected MonitoringModel getMonitoringModel() {
     MonitoringModel result = tlMM.get();
     
     if (result == null) {
       // The fully qualified name is needed because the imported MonitoringModel is a different
       // type from the one instantiated here.
       result = new com.ibm.wbimonitor.MonitoringModel();
       tlMM.set(result);
     }
    
     return result;
   }				

  //----------------------------- Begin XSP Declarations ---------------
  private static XPathCompiler xpathCompiler;	
	
	/**
	 * Each map binds XPath prefixes to namespace URIs for one expression; the first map is created
	 * here and the others are assigned once in the static block.
	 */
	public final static Map<String, URI> namespaceDeclarations1 =
		new HashMap<String, URI>();
	public final static Map<String, URI> namespaceDeclarations2;
	public final static Map<String, URI> namespaceDeclarations3;
	public final static Map<String, URI> namespaceDeclarations4;
	public final static Map<String, URI> namespaceDeclarations5;
	public final static XPathAndNamespaceContext xpathAndNamespaceContext1;
	public final static XPathAndNamespaceContext xpathAndNamespaceContext2;
	public final static XPathAndNamespaceContext xpathAndNamespaceContext3;
	public final static XPathAndNamespaceContext xpathAndNamespaceContext4;
	public final static XPathAndNamespaceContext xpathAndNamespaceContext5;

    private static XPathCompiler xpathCompilerForTimeBased;

	public final static Map<String, URI> namespaceDeclarationsTimeCheckEvent;
	
	static {
	  // If new URI throws, the catch block swallows it and the prefix is left unmapped; the same
	  // pattern repeats for every put below.
	  try {
		namespaceDeclarations1.put("cbe",
          new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
	  } catch(Exception e) {
	  }
	
	  namespaceDeclarations2 =
		new HashMap<String, URI>();
	  try {
		namespaceDeclarations2.put("cbe",
          new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
	  } catch(Exception e) {
	  }
	
	  namespaceDeclarations3 =
		new HashMap<String, URI>();
	  try {
		namespaceDeclarations3.put("cbe",
          new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
	  } catch(Exception e) {
	  }
	
	  namespaceDeclarations4 =
		new HashMap<String, URI>();
	  try {
		namespaceDeclarations4.put("cbe",
          new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
	  } catch(Exception e) {
	  }
	  // The fourth map also binds dme, because the fourth expression uses the dme: prefix.
	  try {
		namespaceDeclarations4.put("dme",
          new URI("http:///DiagnosticModel/DiagnosticModelEvent"));
	  } catch(Exception e) {
	  }
	
	  namespaceDeclarations5 =
		new HashMap<String, URI>();
	  // The fifth map binds the empty prefix to an empty URI in addition to cbe.
	  try {
		namespaceDeclarations5.put("",
          new URI(""));
	  } catch(Exception e) {
	  }
	  try {
		namespaceDeclarations5.put("cbe",
          new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
	  } catch(Exception e) {
	  }
	
	  // Each context combines an expression, a namespace context over its map, and the model
	  // label; paths one to three select only the first CommonBaseEvent through [1], and path five
	  // has no index.
	  xpathAndNamespaceContext1 = new XPathAndNamespaceContext(
	    "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
	    new NamespaceContextImpl(namespaceDeclarations1),
	    "DiagnosticModel 2009-07-02T12:00:00Z"
	  );
	  xpathAndNamespaceContext2 = new XPathAndNamespaceContext(
	    "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName",
	    new NamespaceContextImpl(namespaceDeclarations2),
	    "DiagnosticModel 2009-07-02T12:00:00Z"
	  );
	  xpathAndNamespaceContext3 = new XPathAndNamespaceContext(
	    "cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
	    new NamespaceContextImpl(namespaceDeclarations3),
	    "DiagnosticModel 2009-07-02T12:00:00Z"
	  );
	  xpathAndNamespaceContext4 = new XPathAndNamespaceContext(
	    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/dme:event/@dme:hierarchyInstanceID",
	    new NamespaceContextImpl(namespaceDeclarations4),
	    "DiagnosticModel 2009-07-02T12:00:00Z"
	  );
	  xpathAndNamespaceContext5 = new XPathAndNamespaceContext(
	    "cbe:CommonBaseEvents/cbe:CommonBaseEvent/@globalInstanceId",
	    new NamespaceContextImpl(namespaceDeclarations5),
	    "DiagnosticModel 2009-07-02T12:00:00Z"
	  );
	
	// The list holds all five contexts in order, ready to be compiled together.
	List<XPathAndNamespaceContext> xpathsCompiled = new ArrayList<XPathAndNamespaceContext>();
	xpathsCompiled.add(xpathAndNamespaceContext1);
	xpathsCompiled.add(xpathAndNamespaceContext2);
	xpathsCompiled.add(xpathAndNamespaceContext3);
	xpathsCompiled.add(xpathAndNamespaceContext4);
	xpathsCompiled.add(xpathAndNamespaceContext5);
	

	  // If compilation throws, xpathCompiler stays null and only a log record remains.
	  try {
	    xpathCompiler = new XPathCompiler(xpathsCompiled);
	  }
	  catch(Exception e) {
	    // Joins the paths as "p1; p2; " and then cuts off the last two characters, giving "p1;
	    // p2"; the list here always has entries, so the string is at least two characters long.
	    String allPaths = "";
	    for(XPathAndNamespaceContext xpathAndNC : xpathsCompiled) {
	      allPaths += xpathAndNC.toString() + "; ";
	    }
	    allPaths = allPaths.substring(0, allPaths.length()-2); // skip last separator
	    if(LOGGER.isLoggable(Level.SEVERE)) {
	      LOGGER.logp(Level.SEVERE, LOGGER_NAME, "static initializer",
	    	  "Error compiling XPaths " + allPaths + ": " +
	          e.getLocalizedMessage());
	    }
	  }
	
	// This map serves only the time-based expressions and binds just the cbe prefix.
	namespaceDeclarationsTimeCheckEvent =
			new HashMap<String, URI>();
	try {
		namespaceDeclarationsTimeCheckEvent.put("cbe",
			new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
	} catch(Exception e) {
	}
	
	// The two time-based paths read extensionName and creationTime without a [1] index.
	List<XPathAndNamespaceContext> xpathsCompiledForTimeBased = new ArrayList<XPathAndNamespaceContext>();
	

	xpathsCompiledForTimeBased.add(new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/@extensionName",
			new NamespaceContextImpl(namespaceDeclarationsTimeCheckEvent),
			"DiagnosticModel 2009-07-02T12:00:00Z"
	));
	
	xpathsCompiledForTimeBased.add(new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/@creationTime",
			new NamespaceContextImpl(namespaceDeclarationsTimeCheckEvent),
			"DiagnosticModel 2009-07-02T12:00:00Z"
	));

	
	// Failure is handled as for the first set: the error is logged and xpathCompilerForTimeBased
	// stays null.
	try {
	    xpathCompilerForTimeBased = new XPathCompiler(xpathsCompiledForTimeBased);
	  }
	  catch(Exception e) {
	    String allPathsForTimeBased = "";
	    for(XPathAndNamespaceContext xpathAndNC : xpathsCompiledForTimeBased) {
	    	allPathsForTimeBased += xpathAndNC.toString() + "; ";
	    }
	    allPathsForTimeBased = allPathsForTimeBased.substring(0, allPathsForTimeBased.length()-2); // skip last separator
	    if(LOGGER.isLoggable(Level.SEVERE)) {
	      LOGGER.logp(Level.SEVERE, LOGGER_NAME, "static initializer",
	    	  "Error compiling XPaths " + allPathsForTimeBased + ": " +
	          e.getLocalizedMessage());
	    }
	  }
	
  }

  /**
   * Returns null if the static compilation failed.
   */
  protected XPathCompiler getXPathCompiler() {
	return xpathCompiler;
  }
	
  protected XPathCompiler getXPathCompilerForTimeBased() {
	return xpathCompilerForTimeBased;
  }

  //----------------------------- End XSP Declarations -----------------
  
  protected FragmentEntryPersistenceManager getFragmentEntryPersistenceManager(Config config) throws NamingException {
  	// Locking on the class object makes concurrent first calls create only one manager; the config
  	// from the first call is the one used, and later config arguments are ignored.
  	synchronized (EventDelivery.class) {
  	  if (fragmentEntryPersistenceManager == null) {
  	    fragmentEntryPersistenceManager = FragmentEntryPersistenceManagerFactory.create(null, config, "DIAGNOSTICMODEL");
  	  }
  	  return fragmentEntryPersistenceManager;
  	}
  }	
  
}
