/*
 * Routes incoming monitoring events to instances of MonitorAdapterMM_MC obtained through the
 * MonitorAdapterMM_MCHome. filterAndHandle compares the event type, ignoring case, against five
 * known types and calls the matching handle method. Each handle method runs a query method that
 * reads the WBISESSION_ID property from the event and asks the home for instances with that key.
 * One match gets the event, several matches are reported to handleMultipleCorrelationMatches, and
 * no match is ignored. The one exception is the ENTRY type, which creates, seeds and keys a new
 * instance unless the configuration forbids creation. Failures are wrapped in OMRuntimeException,
 * passed to handleRuntimeException and rethrown.
 */
package com.ibm.wbimonitor.mc.v1170240826;

import com.ibm.wbimonitor.observationmgr.exception.OMEJBException;
import com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;
import com.ibm.wbimonitor.observationmgr.runtime.Config;
import com.ibm.wbimonitor.observationmgr.runtime.ConfigFactory;
import com.ibm.wbimonitor.observationmgr.runtime.EventEntryLogic;
import com.ibm.wbimonitor.observationmgr.runtime.EventWrapper;
import com.ibm.wbimonitor.observationmgr.runtime.MonitorContextIDGenerationException;
import com.ibm.wbimonitor.observationmgr.runtime.MonitorContextIdFactoryLocal;
import com.ibm.wbimonitor.observationmgr.runtime.ScalarFunctions;
import com.ibm.wbimonitor.util.EJBLookup;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import javax.ejb.CreateException;
import javax.ejb.FinderException;

/**
 * Entry logic for the MonitorAdapterMM_MC context. It extends EventEntryLogic, which supplies
 * setCurrentEvent, the currentEvent field, handleMultipleCorrelationMatches and
 * handleRuntimeException used below. The number 1170240826 appears in the package, logger names,
 * logged query text and the create call, so any change to it must be made in all those places
 * together.
 */
public class MonitorAdapterMM_MCEventEntryLogic extends EventEntryLogic {
    public static final String COPYRIGHT = "Licensed Material - Property of " + //$NON-NLS-1$
	"IBM 5724-M24 " + //$NON-NLS-1$
	"(c) Copyright IBM Corp. 2005, 2006. All rights reserved.  " + //$NON-NLS-1$
	"US Government Users Restricted Rights - Use, duplication or " + //$NON-NLS-1$
	"disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

    /**
     * The same literal is passed as the source-class argument of every logp call in this class, so
     * renaming the class means updating each of those calls as well.
     */
    private static final String LOGGER_NAME = "com.ibm.wbimonitor.om.MonitorAdapterMM.1170240826.mc.MonitorAdapterMM_MCEventEntryLogic"; //$NON-NLS-1$
    
    /**
     * The logger is created with a message resource bundle, so the SEVERE calls that pass keys
     * such as sev.0011 and sev.0012 with a parameter array get their text from that bundle rather
     * than from this class.
     */
    private static Logger logger =  Logger.getLogger(LOGGER_NAME, "com.ibm.wbimonitor.observationmgr.runtime.runtimeMessages"); //$NON-NLS-1$
    
    // Runtime configuration used while processing events
    private Config CONFIG = ConfigFactory.getConfig(); 

    /**
     * Holds the monitorContextIdFactory instance to be used for Id generation of the MC Context
     * Instances
     */
    private MonitorContextIdFactoryLocal idGenerator = null;
    
    /**
     * Per-instance cache of the home, filled on the first getHome call and reused by every later
     * query and create.
     */
    private MonitorAdapterMM_MCHome fHome;
    
    

    /**
     * The generator is stored without a check and is only used by createIE_InboundEvent_1. A null
     * generator therefore fails only when an ENTRY event actually needs a new instance.
     */
    public MonitorAdapterMM_MCEventEntryLogic(MonitorContextIdFactoryLocal idGenerator) {
  	this.idGenerator = idGenerator;
      }
    /**
     * Static, so the loaded Class object is shared by all instances of this logic class, while the
     * home itself is cached per instance in fHome.
     */
    static Class homeClass = null;

    /**
     * Lazily resolves the home. The home interface class is loaded once and kept in homeClass, and
     * the local lookup under the fixed name is done once per instance. A missing class is turned
     * into NoClassDefFoundError. That is an Error, not an Exception, so the catch block in
     * filterAndHandle does not wrap or report it.
     */
    public MonitorAdapterMM_MCHome getHome() {
  	if (fHome == null) {
  	    Class c = homeClass;
  	    if (c == null) {
  		try {
  		    c = Class.forName( "com.ibm.wbimonitor.mc.v1170240826.MonitorAdapterMM_MCHome" ); //$NON-NLS-1$
  		} catch (ClassNotFoundException e) {
  		    throw new NoClassDefFoundError(e.getMessage());
  		}
  		homeClass = c;
  	    }
  	    // The lookup name and the class object together identify the local home, and the result is
  	    // cast to the home type that the findBy and create methods below rely on.
  	    fHome = (MonitorAdapterMM_MCHome) EJBLookup.directLocalLookup(
  		    "ejb/com/ibm/wbimonitor/mc/MonitorAdapterMM/1170240826/MonitorAdapterMM_MCHome", c); //$NON-NLS-1$
  	}
  	return fHome;
      }

    
    /**
     * Returns the configuration read from ConfigFactory when this object was built.
     * handleIE_InboundEvent_1Entry consults it through isNoMoreCreate before creating a new
     * instance.
     */
    public Config getConfig() {
      return CONFIG;
     }
    
    /**
     * The model id and model name return the same literal, so callers cannot tell them apart by
     * value.
     */
    public String getModelID() {
      return "MonitorAdapterMM"; //$NON-NLS-1$
     }
    
    public String getModelName() {
      return "MonitorAdapterMM"; //$NON-NLS-1$
     }
    
    public String getModelVersion() {
      return "2007-01-31T10:53:46"; //$NON-NLS-1$
     }
    
    /**
     * The context id uses underscores, while getContextName and the log and error messages use the
     * spaced form "MonitorAdapterMM MC".
     */
    public String getContextID() {
      return "MonitorAdapterMM_MC"; //$NON-NLS-1$
     }
    
    public String getContextName() {
      return "MonitorAdapterMM MC"; //$NON-NLS-1$
     }
    
    /**
     * Always null for this logic object; it is not tied to a single context instance.
     */
    public String getInstanceID() {
        return null;
    }
    
    /**
     * Matches the start of LOGGER_NAME, so loggers built from this prefix sit above this class's
     * logger in the logger hierarchy.
     */
    public String getLoggerPrefix() {
        return "com.ibm.wbimonitor.om.MonitorAdapterMM.1170240826"; //$NON-NLS-1$
    }
    

    /**
     * Called only for newly created instances, before triggerMap_0 runs. It makes sure the four
     * last-trigger-evaluation flags start as false rather than unset, so the first trigger
     * evaluation has a defined previous value to compare against.
     */
    private void setMetricDefaults(MonitorAdapterMM_MC monitoringContext) {
  	monitoringContext.setLastT_BeforeFilter_TriggerEvaluation(new XsBoolean(false));
  	monitoringContext.setLastT_AfterFilter_TriggerEvaluation(new XsBoolean(false));
  	monitoringContext.setLastT_JDBCInbound_Entry_TriggerEvaluation(new XsBoolean(false));
  	monitoringContext.setLastT_MonitorAdapterMM_Termination_TriggerEvaluation(new XsBoolean(false));
      }

    /**
     * Single entry point for events. It dispatches on the event type and leaves all correlation
     * and delivery to the handle methods.
     */
    public void filterAndHandle(EventWrapper event)
        throws OMRuntimeException {
      
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.om.MonitorAdapterMM.1170240826.mc.MonitorAdapterMM_MCEventEntryLogic", "filterAndHandle", "Entry"); //$NON-NLS-1$//$NON-NLS-2$
        // Every Exception raised by the handlers, checked or unchecked, is caught below. An
        // OMRuntimeException is rethrown as it is, and any other exception is wrapped with a
        // generic message. handleRuntimeException always runs before the rethrow, so callers see
        // the exception only after it has been reported.
        try {
            
            // Dispatch the event to the handler for its event type
            Collection instances = null;
            // An event with no type matches nothing. It skips dispatch and only produces the exit
            // log.
            if (event.getCurrentEventType() != null) {
  	      // Must come before dispatch, because createIE_InboundEvent_1 reads the creation time
  	      // from the inherited currentEvent rather than from its argument.
  	      setCurrentEvent(event);
		// The types are checked in a fixed order with equalsIgnoreCase. A type that matches none
		// of the five literals is dropped without any log or error.
		if (event.getCurrentEventType().equalsIgnoreCase("WBI.SCA.MethodInvocation.FAILURE#gVKjcgUQlqPP+YxQrqOnEA")) {//IE_InboundEvent_0 //$NON-NLS-1$
  		    // Query for Correct instance
  		    handleIE_InboundEvent_0Entry(event);
  		} else if (event.getCurrentEventType().equalsIgnoreCase("WBI.SCA.MethodInvocation.ENTRY#gVKjcgUQlqPP+YxQrqOnEA")) {//IE_InboundEvent_1 //$NON-NLS-1$
  		    // Query for Correct instance
  		    handleIE_InboundEvent_1Entry(event);
  		} else if (event.getCurrentEventType().equalsIgnoreCase("WBI.SCA.MethodInvocation.EXIT#gVKjcgUQlqPP+YxQrqOnEA")) {//IE_InboundEvent_2 //$NON-NLS-1$
  		    // Query for Correct instance
  		    handleIE_InboundEvent_2Entry(event);
  		} else if (event.getCurrentEventType().equalsIgnoreCase("MonitorAdapter_MediationFilter_Req_ Before")) {//IE_EE_BeforeFilter_Data //$NON-NLS-1$
  		    // Query for Correct instance
  		    handleIE_EE_BeforeFilter_DataEntry(event);
  		} else if (event.getCurrentEventType().equalsIgnoreCase("MonitorAdapter_MediationFilter_Req_After")) {//IE_EE_AfterFilter_Data //$NON-NLS-1$
  		    // Query for Correct instance
  		    handleIE_EE_AfterFilter_DataEntry(event);
  		} 
            }
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.om.MonitorAdapterMM.1170240826.mc.MonitorAdapterMM_MCEventEntryLogic", "filterAndHandle", "Exit"); //$NON-NLS-1$ //$NON-NLS-2$
            // Normal completion. Only the path through the catch block below ends in a thrown
            // exception.
            return;
       } catch (Exception ee) {
           // Wrap all exceptions in OM runtime exception.
  	    OMRuntimeException wrapper = (ee instanceof OMRuntimeException) ? (OMRuntimeException) ee : 
  	        new OMRuntimeException(ee, "An Error Was encountered while processing an Event"); //$NON-NLS-1$
            // Handle the resulting exception
       handleRuntimeException(wrapper);
           // And throw
 	   throw wrapper;
        }
    }
    

    /**
     * Handles the FAILURE event type. It never creates an instance, so a FAILURE event whose
     * session key matches no open instance is discarded.
     */
    private void handleIE_InboundEvent_0Entry(final EventWrapper event) throws Exception {
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.om.MonitorAdapterMM.1170240826.mc.MonitorAdapterMM_MCEventEntryLogic", "handleIE_InboundEvent_0Entry", "Entry"); //$NON-NLS-1$//$NON-NLS-2$
        
        Collection instances = null;
        instances = queryIE_InboundEvent_0(event);
        // Empty branch: zero matches, or a null result from the query, leads to no action.
        if ((instances == null) || (instances.size() == 0)) {
        } else if (instances.size() != 1) {
            // With two or more matches, no instance receives the event. Their primary keys are
            // turned into strings (a null key becomes "null") and reported together with a label
            // naming the event.
            List contextIds = new ArrayList(instances.size());
            Iterator i = instances.iterator();
            while (i.hasNext()) {
        	MonitorAdapterMM_MC monitoringContext = (MonitorAdapterMM_MC)i.next();
        	contextIds.add(""+monitoringContext.getPrimaryKeyValue()); //$NON-NLS-1$
            }
            handleMultipleCorrelationMatches("MediationFilter.JDBCInboundInterface.createDb2adminCustomer FAILURE", contextIds); //$NON-NLS-1$
        } else {
            // Exactly one match: that instance handles the event itself through its own
            // onIE_InboundEvent_0Entry.
            MonitorAdapterMM_MC monitoringContext = (MonitorAdapterMM_MC)instances.iterator().next();
    	    monitoringContext.onIE_InboundEvent_0Entry(event);
        }
    }
    /**
     * Correlation query shared in shape by all five event types. The WBISESSION_ID string from the
     * event is kept as null if absent and converted to the string form the finder takes. According
     * to the logged query text, the finder selects instances that have no termination time, carry
     * version 1170240826, and hold a key equal to that value.
     */
    protected Collection queryIE_InboundEvent_0(EventWrapper currentEvent) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.om.MonitorAdapterMM.1170240826.mc.MonitorAdapterMM_MCEventEntryLogic", "queryIE_InboundEvent_0", "Entry"); //$NON-NLS-1$//$NON-NLS-2$
        Collection collection = null;
        try {
            XsString val1 = XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getStringCbeProperty("WBISESSION_ID",(byte)0x01)); //$NON-NLS-1$
            String val1CmpType = null;
            val1CmpType = ScalarFunctions.getCmpTypeFromXsString(val1);
            if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, "com.ibm.wbimonitor.om.MonitorAdapterMM.1170240826.mc.MonitorAdapterMM_MCEventEntryLogic", "queryIE_InboundEvent_0", "Query: SELECT object(o) FROM com_ibm_wbimonitor_mc_MonitorAdapterMM_MC o WHERE ((o.cmpMci_termination_time is null) AND (o.cmpVersionId = 1170240826)) AND ((?1 = o.cmpM_MonitorAdapterMM_Key))");  //$NON-NLS-1$//$NON-NLS-2$
            if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.om.MonitorAdapterMM.1170240826.mc.MonitorAdapterMM_MCEventEntryLogic", "queryIE_InboundEvent_0", "From: CTX_MONITORADAPTERMM_MC Params: " + ", " + "val1=" + val1CmpType); //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$
            // Only FinderException is caught here. Runtime exceptions from the finder or the
            // lookup pass up to filterAndHandle unchanged.
            collection = getHome().findByIE_InboundEvent_0(val1CmpType);
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.om.MonitorAdapterMM.1170240826.mc.MonitorAdapterMM_MCEventEntryLogic", "queryIE_InboundEvent_0", "Found " + collection.size() + " Instances of MonitorAdapterMM_MC"); //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$
        } catch (FinderException e) {
            if (logger.isLoggable(WsLevel.SEVERE)) logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.om.MonitorAdapterMM.1170240826.mc.MonitorAdapterMM_MCEventEntryLogic", "queryIE_InboundEvent_0", "sev.0012", new Object[] { "MonitorAdapterMM MC", e.toString(), e.getMessage(), com.ibm.wbimonitor.util.StringUtil.getStackTrace(e)});  //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$
            // A failed find is logged at SEVERE with key sev.0012, then rethrown as
            // OMEJBException. filterAndHandle passes that through unwrapped if it is an
            // OMRuntimeException.
            throw new OMEJBException(e, "Error in finding the bean: " + "MonitorAdapterMM MC"); //$NON-NLS-1$//$NON-NLS-2$
        }
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.om.MonitorAdapterMM.1170240826.mc.MonitorAdapterMM_MCEventEntryLogic", "queryIE_InboundEvent_0", "Method Ended"); //$NON-NLS-1$//$NON-NLS-2$
        return collection;
    }

    /**
     * Handles the ENTRY event type, the only type that can start a new instance. With one match
     * the event is delivered; with several the keys are reported; with none a new instance is
     * created, as long as isNoMoreCreate is false.
     */
    private void handleIE_InboundEvent_1Entry(final EventWrapper event) throws Exception {
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.om.MonitorAdapterMM.1170240826.mc.MonitorAdapterMM_MCEventEntryLogic", "handleIE_InboundEvent_1Entry", "Entry"); //$NON-NLS-1$//$NON-NLS-2$
        
        Collection instances = null;
        instances = queryIE_InboundEvent_1(event);
        // The negated test puts the match cases first. The create path below is taken only when
        // the query returned null or an empty collection.
        if (!((instances == null) || (instances.size() == 0))) {
            if (instances.size() != 1) {
                List contextIds = new ArrayList(instances.size());
                Iterator i = instances.iterator();
                while (i.hasNext()) {
                    MonitorAdapterMM_MC monitoringContext = (MonitorAdapterMM_MC)i.next();
                    contextIds.add(""+monitoringContext.getPrimaryKeyValue()); //$NON-NLS-1$
                }
                // Same reporting as for the other types. No instance is created when the key is
                // ambiguous.
                handleMultipleCorrelationMatches("MediationFilter.JDBCInboundInterface.createDb2adminCustomer ENTRY", contextIds); //$NON-NLS-1$
            } else {
                MonitorAdapterMM_MC monitoringContext = (MonitorAdapterMM_MC)instances.iterator().next();
                monitoringContext.onIE_InboundEvent_1Entry(event);
            }
        } else if (!getConfig().isNoMoreCreate()) {
            // Create the instance and then onEvent as appropriate
            MonitorAdapterMM_MC monitoringContext = createIE_InboundEvent_1(event);
            // The order matters on a new instance. First the event is attached, then the metric
            // defaults are set, then triggerMap_0 runs through triggerIE_InboundEvent_1Keys, and
            // only then is the event delivered. As a result, the key fields derived by the map
            // exist before onIE_InboundEvent_1Entry runs.
            if (monitoringContext != null) {
        	monitoringContext.setCurrentEvent(event);
    	        setMetricDefaults(monitoringContext);
    	        triggerIE_InboundEvent_1Keys(monitoringContext, event);
    	        monitoringContext.onIE_InboundEvent_1Entry(event);
            }
        }
    }
    /**
     * Identical to queryIE_InboundEvent_0 except that it calls findByIE_InboundEvent_1.
     */
    protected Collection queryIE_InboundEvent_1(EventWrapper currentEvent) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.om.MonitorAdapterMM.1170240826.mc.MonitorAdapterMM_MCEventEntryLogic", "queryIE_InboundEvent_1", "Entry"); //$NON-NLS-1$//$NON-NLS-2$
        Collection collection = null;
        try {
            XsString val1 = XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getStringCbeProperty("WBISESSION_ID",(byte)0x01)); //$NON-NLS-1$
            String val1CmpType = null;
            val1CmpType = ScalarFunctions.getCmpTypeFromXsString(val1);
            if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, "com.ibm.wbimonitor.om.MonitorAdapterMM.1170240826.mc.MonitorAdapterMM_MCEventEntryLogic", "queryIE_InboundEvent_1", "Query: SELECT object(o) FROM com_ibm_wbimonitor_mc_MonitorAdapterMM_MC o WHERE ((o.cmpMci_termination_time is null) AND (o.cmpVersionId = 1170240826)) AND ((?1 = o.cmpM_MonitorAdapterMM_Key))");  //$NON-NLS-1$//$NON-NLS-2$
            if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.om.MonitorAdapterMM.1170240826.mc.MonitorAdapterMM_MCEventEntryLogic", "queryIE_InboundEvent_1", "From: CTX_MONITORADAPTERMM_MC Params: " + ", " + "val1=" + val1CmpType); //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$
            collection = getHome().findByIE_InboundEvent_1(val1CmpType);
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.om.MonitorAdapterMM.1170240826.mc.MonitorAdapterMM_MCEventEntryLogic", "queryIE_InboundEvent_1", "Found " + collection.size() + " Instances of MonitorAdapterMM_MC"); //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$
        } catch (FinderException e) {
            if (logger.isLoggable(WsLevel.SEVERE)) logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.om.MonitorAdapterMM.1170240826.mc.MonitorAdapterMM_MCEventEntryLogic", "queryIE_InboundEvent_1", "sev.0012", new Object[] { "MonitorAdapterMM MC", e.toString(), e.getMessage(), com.ibm.wbimonitor.util.StringUtil.getStackTrace(e)});  //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$
            throw new OMEJBException(e, "Error in finding the bean: " + "MonitorAdapterMM MC"); //$NON-NLS-1$//$NON-NLS-2$
        }
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.om.MonitorAdapterMM.1170240826.mc.MonitorAdapterMM_MCEventEntryLogic", "queryIE_InboundEvent_1", "Method Ended"); //$NON-NLS-1$//$NON-NLS-2$
        return collection;
    }
    /**
     * Creates an instance from a new id taken from idGenerator, the fixed version 1170240826 and
     * the event's CBE creation time. The time is read from currentEvent, so setCurrentEvent must
     * have been called first, as filterAndHandle does.
     */
    public MonitorAdapterMM_MC createIE_InboundEvent_1(EventWrapper event) throws OMRuntimeException{
        if (logger.isLoggable(WsLevel.FINEST))
    	    logger.logp(WsLevel.FINEST, "com.ibm.wbimonitor.om.MonitorAdapterMM.1170240826.mc.MonitorAdapterMM_MCEventEntryLogic", "createIE_InboundEvent_1", "Creating instance for MonitorAdapterMM_MC.");  //$NON-NLS-1$ //$NON-NLS-2$
        // Creation time is taken from the event set via setCurrentEvent
        long creationTime = currentEvent.getCBECreationTime();
         MonitorAdapterMM_MC thisInstance = null;
        try {
    	    // Each call uses up one id from the generator, even if create then fails.
    	    thisInstance = getHome().create(idGenerator.getNextId(), 1170240826L,creationTime);
        } catch (CreateException e) {
            // Both failure kinds are logged with key sev.0011 and wrapped in OMEJBException. Only
            // the message differs: one for a failed create, one for a failed id generation.
            if (logger.isLoggable(WsLevel.SEVERE)) logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.om.MonitorAdapterMM.1170240826.mc.MonitorAdapterMM_MCEventEntryLogic", "createIE_InboundEvent_1", "sev.0011", new Object[] {"MonitorAdapterMM_MC", e.toString(),
        	    		    e.getMessage(), com.ibm.wbimonitor.util.StringUtil.getStackTrace(e)}); //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$
            throw new OMEJBException(e, "Error in creating MonitorAdapterMM_MC Instance"); //$NON-NLS-1$
        } catch (MonitorContextIDGenerationException e) {
            if (logger.isLoggable(WsLevel.SEVERE)) logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.om.MonitorAdapterMM.1170240826.mc.MonitorAdapterMM_MCEventEntryLogic", "createIE_InboundEvent_1", "sev.0011", new Object[] {"MonitorAdapterMM_MC", e.toString(),
        	    		    e.getMessage(), com.ibm.wbimonitor.util.StringUtil.getStackTrace(e)}); //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$
            throw new OMEJBException(e, "Error in gettingNextId for a MonitorAdapterMM_MC Instance"); //$NON-NLS-1$
        }
        // Returns the created instance. The caller still checks it for null before using it.
        return thisInstance;
    }

    /**
     * Handles the EXIT event type with the same rules as FAILURE: it only updates an existing
     * single match and never creates an instance.
     */
    private void handleIE_InboundEvent_2Entry(final EventWrapper event) throws Exception {
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.om.MonitorAdapterMM.1170240826.mc.MonitorAdapterMM_MCEventEntryLogic", "handleIE_InboundEvent_2Entry", "Entry"); //$NON-NLS-1$//$NON-NLS-2$
        
        Collection instances = null;
        instances = queryIE_InboundEvent_2(event);
        if ((instances == null) || (instances.size() == 0)) {
        } else if (instances.size() != 1) {
            List contextIds = new ArrayList(instances.size());
            Iterator i = instances.iterator();
            while (i.hasNext()) {
        	MonitorAdapterMM_MC monitoringContext = (MonitorAdapterMM_MC)i.next();
        	contextIds.add(""+monitoringContext.getPrimaryKeyValue()); //$NON-NLS-1$
            }
            handleMultipleCorrelationMatches("MediationFilter.JDBCInboundInterface.createDb2adminCustomer EXIT", contextIds); //$NON-NLS-1$
        } else {
            MonitorAdapterMM_MC monitoringContext = (MonitorAdapterMM_MC)instances.iterator().next();
    	    monitoringContext.onIE_InboundEvent_2Entry(event);
        }
    }
    /**
     * Identical to queryIE_InboundEvent_0 except that it calls findByIE_InboundEvent_2.
     */
    protected Collection queryIE_InboundEvent_2(EventWrapper currentEvent) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.om.MonitorAdapterMM.1170240826.mc.MonitorAdapterMM_MCEventEntryLogic", "queryIE_InboundEvent_2", "Entry"); //$NON-NLS-1$//$NON-NLS-2$
        Collection collection = null;
        try {
            XsString val1 = XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getStringCbeProperty("WBISESSION_ID",(byte)0x01)); //$NON-NLS-1$
            String val1CmpType = null;
            val1CmpType = ScalarFunctions.getCmpTypeFromXsString(val1);
            if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, "com.ibm.wbimonitor.om.MonitorAdapterMM.1170240826.mc.MonitorAdapterMM_MCEventEntryLogic", "queryIE_InboundEvent_2", "Query: SELECT object(o) FROM com_ibm_wbimonitor_mc_MonitorAdapterMM_MC o WHERE ((o.cmpMci_termination_time is null) AND (o.cmpVersionId = 1170240826)) AND ((?1 = o.cmpM_MonitorAdapterMM_Key))");  //$NON-NLS-1$//$NON-NLS-2$
            if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.om.MonitorAdapterMM.1170240826.mc.MonitorAdapterMM_MCEventEntryLogic", "queryIE_InboundEvent_2", "From: CTX_MONITORADAPTERMM_MC Params: " + ", " + "val1=" + val1CmpType); //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$
            collection = getHome().findByIE_InboundEvent_2(val1CmpType);
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.om.MonitorAdapterMM.1170240826.mc.MonitorAdapterMM_MCEventEntryLogic", "queryIE_InboundEvent_2", "Found " + collection.size() + " Instances of MonitorAdapterMM_MC"); //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$
        } catch (FinderException e) {
            if (logger.isLoggable(WsLevel.SEVERE)) logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.om.MonitorAdapterMM.1170240826.mc.MonitorAdapterMM_MCEventEntryLogic", "queryIE_InboundEvent_2", "sev.0012", new Object[] { "MonitorAdapterMM MC", e.toString(), e.getMessage(), com.ibm.wbimonitor.util.StringUtil.getStackTrace(e)});  //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$
            throw new OMEJBException(e, "Error in finding the bean: " + "MonitorAdapterMM MC"); //$NON-NLS-1$//$NON-NLS-2$
        }
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.om.MonitorAdapterMM.1170240826.mc.MonitorAdapterMM_MCEventEntryLogic", "queryIE_InboundEvent_2", "Method Ended"); //$NON-NLS-1$//$NON-NLS-2$
        return collection;
    }

    /**
     * Handles the BeforeFilter data event. It is correlated by the same WBISESSION_ID key and
     * never creates an instance, so it only has an effect after an ENTRY event has created the
     * matching instance.
     */
    private void handleIE_EE_BeforeFilter_DataEntry(final EventWrapper event) throws Exception {
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.om.MonitorAdapterMM.1170240826.mc.MonitorAdapterMM_MCEventEntryLogic", "handleIE_EE_BeforeFilter_DataEntry", "Entry"); //$NON-NLS-1$//$NON-NLS-2$
        
        Collection instances = null;
        instances = queryIE_EE_BeforeFilter_Data(event);
        if ((instances == null) || (instances.size() == 0)) {
        } else if (instances.size() != 1) {
            List contextIds = new ArrayList(instances.size());
            Iterator i = instances.iterator();
            while (i.hasNext()) {
        	MonitorAdapterMM_MC monitoringContext = (MonitorAdapterMM_MC)i.next();
        	contextIds.add(""+monitoringContext.getPrimaryKeyValue()); //$NON-NLS-1$
            }
            handleMultipleCorrelationMatches("EE BeforeFilter Data", contextIds); //$NON-NLS-1$
        } else {
            MonitorAdapterMM_MC monitoringContext = (MonitorAdapterMM_MC)instances.iterator().next();
    	    monitoringContext.onIE_EE_BeforeFilter_DataEntry(event);
        }
    }
    /**
     * Same session-key query as the inbound events, using findByIE_EE_BeforeFilter_Data.
     */
    protected Collection queryIE_EE_BeforeFilter_Data(EventWrapper currentEvent) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.om.MonitorAdapterMM.1170240826.mc.MonitorAdapterMM_MCEventEntryLogic", "queryIE_EE_BeforeFilter_Data", "Entry"); //$NON-NLS-1$//$NON-NLS-2$
        Collection collection = null;
        try {
            XsString val1 = XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getStringCbeProperty("WBISESSION_ID",(byte)0x01)); //$NON-NLS-1$
            String val1CmpType = null;
            val1CmpType = ScalarFunctions.getCmpTypeFromXsString(val1);
            if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, "com.ibm.wbimonitor.om.MonitorAdapterMM.1170240826.mc.MonitorAdapterMM_MCEventEntryLogic", "queryIE_EE_BeforeFilter_Data", "Query: SELECT object(o) FROM com_ibm_wbimonitor_mc_MonitorAdapterMM_MC o WHERE ((o.cmpMci_termination_time is null) AND (o.cmpVersionId = 1170240826)) AND ((?1 = o.cmpM_MonitorAdapterMM_Key))");  //$NON-NLS-1$//$NON-NLS-2$
            if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.om.MonitorAdapterMM.1170240826.mc.MonitorAdapterMM_MCEventEntryLogic", "queryIE_EE_BeforeFilter_Data", "From: CTX_MONITORADAPTERMM_MC Params: " + ", " + "val1=" + val1CmpType); //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$
            collection = getHome().findByIE_EE_BeforeFilter_Data(val1CmpType);
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.om.MonitorAdapterMM.1170240826.mc.MonitorAdapterMM_MCEventEntryLogic", "queryIE_EE_BeforeFilter_Data", "Found " + collection.size() + " Instances of MonitorAdapterMM_MC"); //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$
        } catch (FinderException e) {
            if (logger.isLoggable(WsLevel.SEVERE)) logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.om.MonitorAdapterMM.1170240826.mc.MonitorAdapterMM_MCEventEntryLogic", "queryIE_EE_BeforeFilter_Data", "sev.0012", new Object[] { "MonitorAdapterMM MC", e.toString(), e.getMessage(), com.ibm.wbimonitor.util.StringUtil.getStackTrace(e)});  //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$
            throw new OMEJBException(e, "Error in finding the bean: " + "MonitorAdapterMM MC"); //$NON-NLS-1$//$NON-NLS-2$
        }
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.om.MonitorAdapterMM.1170240826.mc.MonitorAdapterMM_MCEventEntryLogic", "queryIE_EE_BeforeFilter_Data", "Method Ended"); //$NON-NLS-1$//$NON-NLS-2$
        return collection;
    }

    /**
     * Handles the AfterFilter data event with the same rules as the BeforeFilter handler: one
     * match gets the event, several are reported, none is ignored.
     */
    private void handleIE_EE_AfterFilter_DataEntry(final EventWrapper event) throws Exception {
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.om.MonitorAdapterMM.1170240826.mc.MonitorAdapterMM_MCEventEntryLogic", "handleIE_EE_AfterFilter_DataEntry", "Entry"); //$NON-NLS-1$//$NON-NLS-2$
        
        Collection instances = null;
        instances = queryIE_EE_AfterFilter_Data(event);
        if ((instances == null) || (instances.size() == 0)) {
        } else if (instances.size() != 1) {
            List contextIds = new ArrayList(instances.size());
            Iterator i = instances.iterator();
            while (i.hasNext()) {
        	MonitorAdapterMM_MC monitoringContext = (MonitorAdapterMM_MC)i.next();
        	contextIds.add(""+monitoringContext.getPrimaryKeyValue()); //$NON-NLS-1$
            }
            handleMultipleCorrelationMatches("EE AfterFilter Data", contextIds); //$NON-NLS-1$
        } else {
            MonitorAdapterMM_MC monitoringContext = (MonitorAdapterMM_MC)instances.iterator().next();
    	    monitoringContext.onIE_EE_AfterFilter_DataEntry(event);
        }
    }
    /**
     * Same session-key query again, using findByIE_EE_AfterFilter_Data.
     */
    protected Collection queryIE_EE_AfterFilter_Data(EventWrapper currentEvent) throws OMRuntimeException {
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.om.MonitorAdapterMM.1170240826.mc.MonitorAdapterMM_MCEventEntryLogic", "queryIE_EE_AfterFilter_Data", "Entry"); //$NON-NLS-1$//$NON-NLS-2$
        Collection collection = null;
        try {
            XsString val1 = XPathFunctionsAndOperators.xsString_PreservingNull(currentEvent.getStringCbeProperty("WBISESSION_ID",(byte)0x01)); //$NON-NLS-1$
            String val1CmpType = null;
            val1CmpType = ScalarFunctions.getCmpTypeFromXsString(val1);
            if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINEST, "com.ibm.wbimonitor.om.MonitorAdapterMM.1170240826.mc.MonitorAdapterMM_MCEventEntryLogic", "queryIE_EE_AfterFilter_Data", "Query: SELECT object(o) FROM com_ibm_wbimonitor_mc_MonitorAdapterMM_MC o WHERE ((o.cmpMci_termination_time is null) AND (o.cmpVersionId = 1170240826)) AND ((?1 = o.cmpM_MonitorAdapterMM_Key))");  //$NON-NLS-1$//$NON-NLS-2$
            if (logger.isLoggable(WsLevel.FINEST)) logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.om.MonitorAdapterMM.1170240826.mc.MonitorAdapterMM_MCEventEntryLogic", "queryIE_EE_AfterFilter_Data", "From: CTX_MONITORADAPTERMM_MC Params: " + ", " + "val1=" + val1CmpType); //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$
            collection = getHome().findByIE_EE_AfterFilter_Data(val1CmpType);
            if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.om.MonitorAdapterMM.1170240826.mc.MonitorAdapterMM_MCEventEntryLogic", "queryIE_EE_AfterFilter_Data", "Found " + collection.size() + " Instances of MonitorAdapterMM_MC"); //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$
        } catch (FinderException e) {
            if (logger.isLoggable(WsLevel.SEVERE)) logger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.om.MonitorAdapterMM.1170240826.mc.MonitorAdapterMM_MCEventEntryLogic", "queryIE_EE_AfterFilter_Data", "sev.0012", new Object[] { "MonitorAdapterMM MC", e.toString(), e.getMessage(), com.ibm.wbimonitor.util.StringUtil.getStackTrace(e)});  //$NON-NLS-1$//$NON-NLS-2$//$NON-NLS-3$
            throw new OMEJBException(e, "Error in finding the bean: " + "MonitorAdapterMM MC"); //$NON-NLS-1$//$NON-NLS-2$
        }
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.om.MonitorAdapterMM.1170240826.mc.MonitorAdapterMM_MCEventEntryLogic", "queryIE_EE_AfterFilter_Data", "Method Ended"); //$NON-NLS-1$//$NON-NLS-2$
        return collection;
    }
    /**
     * Runs the key map on a newly created instance. A fresh situation list is passed to
     * triggerMap_0 on each call.
     */
    private void triggerIE_InboundEvent_1Keys(MonitorAdapterMM_MC monitoringContext, EventWrapper currentEvent) throws OMRuntimeException {
      if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.om.MonitorAdapterMM.1170240826.mc.MonitorAdapterMM_MCEventEntryLogic", "triggerIE_InboundEvent_1Keys(EventWrapper currentEvent)", "Entry"); //$NON-NLS-1$//$NON-NLS-2$
      List situationList = new ArrayList();
          // Sets the event on the instance again, so this method also works if it is ever called
          // without the earlier setCurrentEvent.
          monitoringContext.setCurrentEvent(currentEvent);
  	monitoringContext.triggerMap_0( situationList );
      if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "com.ibm.wbimonitor.om.MonitorAdapterMM.1170240826.mc.MonitorAdapterMM_MCEventEntryLogic", "triggerIE_InboundEvent_1Keys(EventWrapper currentEvent)", "Exit"); //$NON-NLS-1$//$NON-NLS-2$

    }
    /**
     * Matches the table name shown in the query-parameter logs of the query methods.
     */
    public String getSQLName() {
      return "CTX_MONITORADAPTERMM_MC"; //$NON-NLS-1$
  }

}
