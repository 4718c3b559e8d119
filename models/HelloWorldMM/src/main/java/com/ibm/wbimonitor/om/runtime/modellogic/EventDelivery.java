/*
 * Equips the HelloWorldMM event-delivery EJB with XPath machinery for reading Common Base Event
 * XML. Static blocks fill one prefix-to-URI map per field, wrap each map and expression in an
 * XPathAndNamespaceContext, and compile them into two shared XPathCompiler instances: one for
 * eleven event fields and one for two time-check fields. Java runs these initializers in textual
 * order, so each map is filled before its context is built and each context exists before
 * compilation. Protected getters expose the compilers, a per-thread MonitoringModel and a lazily
 * created, class-wide FragmentEntryPersistenceManager. handleConfig publishes the Config to
 * ConfigHolder once and refreshes logging and exception settings on every call.
 */
package com.ibm.wbimonitor.om.runtime.modellogic;

import com.ibm.wbimonitor.observationmgr.runtime.Config;
import com.ibm.wbimonitor.observationmgr.runtime.MonitoringModel;
import com.ibm.wbimonitor.observationmgr.runtime.modellogic.EventDeliveryBase;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.util.FragmentEntryPersistenceManager;
import com.ibm.wbimonitor.observationmgr.runtime.moderator.util.FragmentEntryPersistenceManagerFactory;
import com.ibm.wbimonitor.om.runtime.ConfigHolder;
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

/**
 * Event delivery for the HelloWorldMM monitoring model.
 */
public class EventDelivery extends EventDeliveryBase {

    public static final String COPYRIGHT = "(C) Copyright Example Corporation 2005, 2006.";

    /**
     * Names the class-level LOGGER, which in this file is written only when a static XPath
     * compilation fails. It differs from the logger name that handleConfig assigns to the instance
     * logger.
     */
    private static final String LOGGER_NAME = "com.ibm.wbimonitor.om.HelloWorldMM.20080121000000.runtime.moderator.EventDeserializerSerialMT";
    private static final Logger LOGGER = Logger.getLogger(LOGGER_NAME,
            "com.ibm.wbimonitor.observationmgr.runtime.runtimeMessages");
	
	public static final long serialVersionUID = 610L;

    /**
     * EJB create method
     */
    @Override
    public void ejbCreate() throws CreateException {
        // Only delegates to the base class; nothing of this class is set up here, since its shared
        // state lives in static fields and initializers.
        super.ejbCreate();
    }
    
	/**
	 * Static, so it is shared by every instance in the class loader. Once it is true, handleConfig
	 * no longer overwrites the Config held by ConfigHolder.
	 */
	private static boolean isConfigSet = false;
	/**
	 * Shared by all instances. getFragmentEntryPersistenceManager creates it on first demand under
	 * the class lock and reuses it afterwards.
	 */
	private static FragmentEntryPersistenceManager fragmentEntryPersistenceManager = null;
	
	/**
	 * The first call in the class loader stores the Config in ConfigHolder. Later calls, even with
	 * a different Config, leave ConfigHolder unchanged, yet still reset this instance's logger and
	 * hard-exception flag from the Config passed in.
	 */
	protected void handleConfig(Config config) {
		if(!isConfigSet) {
			ConfigHolder.setConfig(config);
			isConfigSet = true;
		}
		// loggerName, logger and treatHardExceptionsAsSoft are not declared in this class, so they
		// come from a superclass. This logger name differs from the LOGGER_NAME used by the static
		// blocks.
		loggerName = "com.ibm.wbimonitor.om.HelloWorldMM.20080121000000.runtime.delivery.EventDelivery";
		logger = Logger.getLogger(loggerName, "com.ibm.wbimonitor.observationmgr.runtime.runtimeMessages");
        // Read fresh from each Config passed in, unlike the ConfigHolder entry, which keeps the
        // first one.
        treatHardExceptionsAsSoft = config.treatHardExceptionsAsSoft();
	}

	/**
	 * Holds one MonitoringModel per thread, so threads never share an instance. A model stays
	 * attached to its thread for the thread's life, since nothing here removes it.
	 */
	private static final ThreadLocal<MonitoringModel> tlMM = new ThreadLocal<MonitoringModel>();
	
	/**
	 * Get the MonitoringModel instance of the current thread, creating it on first use.
	 * @return the monitoring model of the current thread
	 */
	protected MonitoringModel getMonitoringModel() {
		MonitoringModel result = tlMM.get();
		if (result == null) {
			// The fully qualified com.ibm.wbimonitor.MonitoringModel is a different class from the
			// imported observationmgr type and must be a subtype of it for this assignment to
			// compile. Only the first call on a thread reaches this line; later calls return the
			// cached model.
			result = new com.ibm.wbimonitor.MonitoringModel();
			tlMM.set(result);
		}
		return result;
	}
	
    // Namespace declarations for each XPath
    
    public final static Map<String, URI>  namespaceDeclarationsGlobalInstanceId = new HashMap<String, URI>();
    static {
        // Fill the namespaces
        try {
            // Each XPath below gets its own prefix map listing exactly the prefixes its expression
            // uses, here only cbe. The empty catch is there because the URI constructor declares
            // the checked URISyntaxException. If that were thrown, the prefix would simply be
            // missing from the map, with nothing logged.
            namespaceDeclarationsGlobalInstanceId.put(              "cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));
        } catch (Exception e) {  } // Exception does not happen at this point (improper URI)
    }
	public final static Map<String, URI>  namespaceDeclarationsExtensionName = new HashMap<String, URI>();
    static {
        // Fill the namespaces
        try {
			namespaceDeclarationsExtensionName.put(              "cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));	
       } catch (Exception e) {  } // Exception does not happen at this point (improper URI)
    }
    public final static Map<String, URI>  namespaceDeclarationsCreationTime = new HashMap<String, URI>();
    static {
        // Fill the namespaces
        try {
			namespaceDeclarationsCreationTime.put(              "cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));	
       } catch (Exception e) {  } // Exception does not happen at this point (improper URI)
    }
    public final static Map<String, URI>  namespaceDeclarationsEcsCurrentId = new HashMap<String, URI>();
    static {
        // Fill the namespaces
        try {
            // Each prefix is put in its own try, so a failure on one leaves the others in place.
            namespaceDeclarationsEcsCurrentId.put(              "wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } 
        catch (Exception e) {  } // Exception does not happen at this point (improper URI)
        try {
        	namespaceDeclarationsEcsCurrentId.put(              "cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));   	
        } 
        catch (Exception e) {  } // Exception does not happen at this point (improper URI)
    }
    public final static Map<String, URI>  namespaceDeclarationsProcessInstanceExecutionState = new HashMap<String, URI>();
    static {
        // Fill the namespaces
        try {
            // Three prefixes are needed because this expression reads a bpc element nested under
            // cbe and wbi elements.
            namespaceDeclarationsProcessInstanceExecutionState.put(              "wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } 
        catch (Exception e) {  } // Exception does not happen at this point (improper URI)
     try {
        	namespaceDeclarationsProcessInstanceExecutionState.put(              "cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));      	
        } 
        catch (Exception e) {  } // Exception does not happen at this point (improper URI)
        try {
        	namespaceDeclarationsProcessInstanceExecutionState.put(              "bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));      	
        } 
        catch (Exception e) {  } // Exception does not happen at this point (improper URI)
        
    }
    public final static Map<String, URI>  namespaceDeclarationsEventNature = new HashMap<String, URI>();
    static {
        // Fill the namespaces
        try {
            namespaceDeclarationsEventNature.put(              "wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } 
        catch (Exception e) {  } // Exception does not happen at this point (improper URI)
        try {
			namespaceDeclarationsEventNature.put(              "cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));	
       } catch (Exception e) {  } // Exception does not happen at this point (improper URI)
        try {
			namespaceDeclarationsEventNature.put(              "bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));	
       } catch (Exception e) {  } // Exception does not happen at this point (improper URI)
    }

    public final static Map<String, URI>  namespaceDeclarationsBpcEventCode = new HashMap<String, URI>();
    static {
        // Fill the namespaces
        try {
            namespaceDeclarationsBpcEventCode.put(              "wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } 
        catch (Exception e) {  } // Exception does not happen at this point (improper URI)
        try {
			namespaceDeclarationsBpcEventCode.put(              "cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));	
       } catch (Exception e) {  } // Exception does not happen at this point (improper URI)
        try {
			namespaceDeclarationsBpcEventCode.put(              "bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
       } catch (Exception e) {  } // Exception does not happen at this point (improper URI)
    }

    public final static Map<String, URI>  namespaceDeclarationsProcessTemplateName = new HashMap<String, URI>();
    static {
        // Fill the namespaces
        try {
            namespaceDeclarationsProcessTemplateName.put(              "wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } 
        catch (Exception e) {  } // Exception does not happen at this point (improper URI)
        try {
			namespaceDeclarationsProcessTemplateName.put(              "cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));	
       } catch (Exception e) {  } // Exception does not happen at this point (improper URI)
           try {
			namespaceDeclarationsProcessTemplateName.put(              "bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
      } catch (Exception e) {  } // Exception does not happen at this point (improper URI)
       }

    
    public final static Map<String, URI>  namespaceDeclarationsProcessTemplateValidFrom = new HashMap<String, URI>();
    static {
        // Fill the namespaces
        try {
            namespaceDeclarationsProcessTemplateValidFrom.put(              "wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } 
        catch (Exception e) {  } // Exception does not happen at this point (improper URI)
        try {
			namespaceDeclarationsProcessTemplateValidFrom.put(              "cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));	
       } catch (Exception e) {  } // Exception does not happen at this point (improper URI)
       try {
			namespaceDeclarationsProcessTemplateValidFrom.put(              "bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
      } catch (Exception e) {  } // Exception does not happen at this point (improper URI)
    }
    public final static Map<String, URI>  namespaceDeclarationsBpelId = new HashMap<String, URI>();
    static {
        // Fill the namespaces
        try {
            namespaceDeclarationsBpelId.put(              "wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } 
        catch (Exception e) {  } // Exception does not happen at this point (improper URI)
        try {
			namespaceDeclarationsBpelId.put(              "cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));	
       } catch (Exception e) {  } // Exception does not happen at this point (improper URI)
       try {
			namespaceDeclarationsBpelId.put(              "bpc", new URI("http://www.ibm.com/xmlns/prod/websphere/scdl/business-process/6.0.0"));
      } catch (Exception e) {  } // Exception does not happen at this point (improper URI)
    }
    public final static Map<String, URI>  namespaceDeclarationsInputMsg = new HashMap<String, URI>();
   static {
        // Fill the namespaces
        try {
            namespaceDeclarationsInputMsg.put(              "wbi", new URI("http://www.ibm.com/xmlns/prod/websphere/monitoring/6.1"));
        } 
        catch (Exception e) {  } // Exception does not happen at this point (improper URI)
        try {
			namespaceDeclarationsInputMsg.put(              "cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));	
       } catch (Exception e) {  } // Exception does not happen at this point (improper URI)
    }

/**
 * Each context pairs an XPath expression with the namespace map it needs and a model label string.
 * The [1] predicate limits this field and the next two to the first CommonBaseEvent in the
 * document. The paths from EcsCurrentId onward have no predicate and can match inside any
 * CommonBaseEvent.
 */
public final static XPathAndNamespaceContext  xpathAndNamespaceContextGlobalInstanceId =        
	new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@globalInstanceId",
			new NamespaceContextImpl(namespaceDeclarationsGlobalInstanceId),
			"HelloWorldMM 2008-01-21T00:00:00Z");
	public final static XPathAndNamespaceContext  xpathAndNamespaceContextExtensionName =        
	new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@extensionName",
			new NamespaceContextImpl(namespaceDeclarationsExtensionName),
			"HelloWorldMM 2008-01-21T00:00:00Z");
	public final static XPathAndNamespaceContext  xpathAndNamespaceContextCreationTime =        
		new XPathAndNamespaceContext(
				"cbe:CommonBaseEvents/cbe:CommonBaseEvent[1]/@creationTime",
				new NamespaceContextImpl(namespaceDeclarationsCreationTime),
				"HelloWorldMM 2008-01-21T00:00:00Z");
	/**
	 * text() selects the element's character content rather than the element itself, here the
	 * ECSCurrentID inside the event header data.
	 */
	public final static XPathAndNamespaceContext  xpathAndNamespaceContextEcsCurrentId =        
		new XPathAndNamespaceContext(
				"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()",
				new NamespaceContextImpl(namespaceDeclarationsEcsCurrentId),
				"HelloWorldMM 2008-01-21T00:00:00Z");
	public final static XPathAndNamespaceContext  xpathAndNamespaceContextProcessInstanceExecutionState =        
		new XPathAndNamespaceContext(
				"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processInstanceExecutionState/text()",
				new NamespaceContextImpl(namespaceDeclarationsProcessInstanceExecutionState),
				"HelloWorldMM 2008-01-21T00:00:00Z");
	public final static XPathAndNamespaceContext  xpathAndNamespaceContextEventNature =        
		new XPathAndNamespaceContext(
				"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/wbi:eventNature/text()",
				new NamespaceContextImpl(namespaceDeclarationsEventNature),
				"HelloWorldMM 2008-01-21T00:00:00Z");
	public final static XPathAndNamespaceContext  xpathAndNamespaceContextBpcEventCode =        
		new XPathAndNamespaceContext(
			"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()", 
			new NamespaceContextImpl(namespaceDeclarationsBpcEventCode),
			"HelloWorldMM 2008-01-21T00:00:00Z");
    public final static XPathAndNamespaceContext  xpathAndNamespaceContextProcessTemplateName =        
		new XPathAndNamespaceContext(
				"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()",
				new NamespaceContextImpl(namespaceDeclarationsProcessTemplateName),
				"HelloWorldMM 2008-01-21T00:00:00Z");
    public final static XPathAndNamespaceContext  xpathAndNamespaceContextProcessTemplateValidFrom =        
		new XPathAndNamespaceContext(
				"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()",
				new NamespaceContextImpl(namespaceDeclarationsProcessTemplateValidFrom),
				"HelloWorldMM 2008-01-21T00:00:00Z");
    public final static XPathAndNamespaceContext  xpathAndNamespaceContextBpelId =        
		new XPathAndNamespaceContext(
				"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:bpelId/text()",
				new NamespaceContextImpl(namespaceDeclarationsBpelId),
				"HelloWorldMM 2008-01-21T00:00:00Z");
    
	public final static XPathAndNamespaceContext  xpathAndNamespaceContextInputMsg =        
		new XPathAndNamespaceContext(
				"cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:applicationData/wbi:content[@wbi:name='InputMsg']/wbi:value/text()", 
				new NamespaceContextImpl(namespaceDeclarationsInputMsg),
				"HelloWorldMM 2008-01-21T00:00:00Z");
    
    /**
     * Stays null if the static block below fails to compile the expressions, so getXPathCompiler
     * can return null.
     */
    private static XPathCompiler xpathCompiler;
	protected XPathCompiler getXPathCompiler() {
		return xpathCompiler;
	}

    static {
    	// Gathers all eleven contexts declared above; a new field XPath must be added to this list
    	// to be compiled.
    	List<XPathAndNamespaceContext> xpathsCompiled = new ArrayList<XPathAndNamespaceContext>();
        xpathsCompiled.add( xpathAndNamespaceContextGlobalInstanceId);
        xpathsCompiled.add( xpathAndNamespaceContextExtensionName);
        xpathsCompiled.add( xpathAndNamespaceContextCreationTime);
        xpathsCompiled.add( xpathAndNamespaceContextEcsCurrentId);
        xpathsCompiled.add( xpathAndNamespaceContextProcessInstanceExecutionState);
        xpathsCompiled.add( xpathAndNamespaceContextEventNature);
        xpathsCompiled.add( xpathAndNamespaceContextBpcEventCode);
        xpathsCompiled.add( xpathAndNamespaceContextProcessTemplateName);
        xpathsCompiled.add( xpathAndNamespaceContextProcessTemplateValidFrom);
        xpathsCompiled.add( xpathAndNamespaceContextBpelId);
        
        xpathsCompiled.add( xpathAndNamespaceContextInputMsg);
        
    	// A compile error is caught and only logged, so class loading still succeeds with
    	// xpathCompiler left null.
    	try {
    		xpathCompiler = new XPathCompiler(xpathsCompiled);
    	}
    	catch (Exception e) {
    		// Joins the expressions into one message: each entry gets a trailing semicolon and
    		// space, and substring drops the final two characters. With two entries p1 and p2, the
    		// text is "p1; p2; " (8 characters), cut to the first 6, giving "p1; p2". The list is
    		// never empty here, so length minus 2 is not negative.
    		String allPaths = "";
        	for (XPathAndNamespaceContext xpathAndNC : xpathsCompiled) {
        		allPaths += xpathAndNC.toString() + "; ";
        	}
        	allPaths =allPaths.substring(0, allPaths.length()-2);
	    	if (LOGGER.isLoggable(Level.SEVERE)) {
	    		LOGGER.logp(Level.SEVERE,
	            		LOGGER_NAME,
	            		"static initializer",
						"Error compiling XPaths " + allPaths + ": " + e.getLocalizedMessage());
	    	}

    	}
    }
    
	/**
	 * Prefix map shared by both time-check expressions, which use only cbe elements and
	 * attributes.
	 */
	public final static Map<String, URI>  namespaceDeclarationsTimeCheckEvent =
		new HashMap<String, URI>();
	 static {
	        // Fill the namespaces
	        try {
				namespaceDeclarationsTimeCheckEvent.put(              "cbe", new URI("http://www.ibm.com/AC/commonbaseevent1_0_1"));	
	       } catch (Exception e) {  } // Exception does not happen at this point (improper URI)
	    }



	/**
	 * A second compiler, kept apart from xpathCompiler, holding just the two time-check
	 * expressions; it is null if their compilation fails.
	 */
	private static XPathCompiler xpathCompilerForTimeBased;
	protected XPathCompiler getXPathCompilerForTimeBased() {
		return xpathCompilerForTimeBased;
	}

	static {
		List<XPathAndNamespaceContext> xpathsCompiled = new ArrayList<XPathAndNamespaceContext>();
        // Unlike the extensionName and creationTime paths above, these omit the [1] predicate, so
        // they can match the attribute on every CommonBaseEvent in the document.
        xpathsCompiled.add( new XPathAndNamespaceContext(
        		"cbe:CommonBaseEvents/cbe:CommonBaseEvent/@extensionName", 
        		new NamespaceContextImpl(namespaceDeclarationsTimeCheckEvent),
        		"HelloWorldMM 2008-01-21T00:00:00Z"));
        xpathsCompiled.add( new XPathAndNamespaceContext(
        		"cbe:CommonBaseEvents/cbe:CommonBaseEvent/@creationTime", 
        		new NamespaceContextImpl(namespaceDeclarationsTimeCheckEvent),
        		"HelloWorldMM 2008-01-21T00:00:00Z"));
        // Failure handling mirrors the first compiler: the error is logged at SEVERE, the field is
        // left null, and class loading continues.
        try {
        	xpathCompilerForTimeBased = new XPathCompiler(xpathsCompiled);
    	}
    	catch (Exception e) {
    		String allPaths = "";
        	for (XPathAndNamespaceContext xpathAndNC : xpathsCompiled) {
        		allPaths += xpathAndNC.toString() + "; ";
        	}
        	allPaths =allPaths.substring(0, allPaths.length()-2);
        	
	    	if (LOGGER.isLoggable(Level.SEVERE)) {
	    		LOGGER.logp(Level.SEVERE,
	            		LOGGER_NAME,
	            		"static initializer",
						"Error compiling XPaths " + allPaths + ": " + e.getLocalizedMessage());
	    	}
	    }
	}

	/**
	 * Returns the fragmentEntryPersistenceManager.
	 * @return the fragmentEntryPersistenceManager
	 * @throws NamingException 
	 */
	protected FragmentEntryPersistenceManager getFragmentEntryPersistenceManager() throws NamingException {
      	// Locks on the class object because the field is static and shared by all instances; an
      	// instance lock would let two beans create managers at once. The Config is read from
      	// ConfigHolder, which handleConfig fills on its first call. If create throws
      	// NamingException, the field stays null and the next call tries again.
      	synchronized (EventDelivery.class) {
      	if (fragmentEntryPersistenceManager == null) {
      		fragmentEntryPersistenceManager =
      			 FragmentEntryPersistenceManagerFactory.create(ConfigHolder.getConfig(), "HELLOWORLDMM");
            
        }
        // The reference is read and returned inside the lock, so callers see the value assigned by
        // whichever call created it.
        return fragmentEntryPersistenceManager;
      	}
	} 
 


}
