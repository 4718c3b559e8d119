/*
 * Reads transfer metadata lazily from one parsed event and caches it in instance fields the first
 * time any getter is called. The private check routine compares the event's process template name
 * and validity text against four fixed template pairs. Within a matching pair, a BPC event code
 * equal to the source code marks a transfer-source event and captures its migration destination
 * template and validity, while the target code marks a transfer-target event. Any transfer event
 * also gets its current template and, when the parser lacks them, a hierarchy instance id and a
 * zero-padded sequence index. getTargetMMVersion then resolves a monitor model version through a
 * class-wide persistence manager that is created on first use.
 */
package com.ibm.wbimonitor.mm.runtime.moderator;

import com.ibm.wbimonitor.server.base.EventParsingException;
import com.ibm.wbimonitor.server.base.InstanceTransferMetadata;
import com.ibm.wbimonitor.server.wpstransfer.persistence.spi.WPSMCInstanceTransferPersistenceException;
import com.ibm.wbimonitor.server.wpstransfer.persistence.spi.WPSMCInstanceTransferPersistenceManager;
import com.ibm.wbimonitor.server.wpstransfer.persistence.spi.WPSMCInstanceTransferPersistenceManagerFactory;
import com.ibm.wbimonitor.server.wpstransfer.persistence.spi.WPSTransferTarget;
import com.ibm.wbimonitor.xml.expression.udf.marshall.InternalMarshall;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.server.gen.exp.XsAnyAtomicType;
import com.ibm.wbimonitor.xml.server.gen.exp.XsBoolean;
import com.ibm.wbimonitor.xml.server.gen.exp.XsString;

/**
 *  Class has metadata for transferred events. The metadata is read from the event
 *  the first time it is asked for.
 */
public class WPSInstanceTransferMetadata implements InstanceTransferMetadata {
    /**
     * XPath expressions evaluated through EventParser.getScalarValueOf; each selects a text value
     * under the event header or event point data of the common base event.
     */
    private static final String TRANSFER_EVENTS_EVENT_CODE_XPATH = 
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:BPCEventCode/text()";
    private static final String TRANSFER_EVENTS_HIERARCHY_INSTANCE_ID_XPATH = 
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventHeaderData/wbi:ECSCurrentID/text()";
    private static final String TRANSFER_EVENTS_PROGRESS_COUNTER_XPATH = 
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventProgressCounter/text()";
    private static final String TRANSFER_EVENTS_LOCAL_COUNTER_XPATH = 
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:eventLocalCounter/text()";
    private static final String TRANSFER_EVENTS_PROCESS_TEMPLATE_VALID_FROM_XPATH = 
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateValidFrom/text()";
    private static final String TRANSFER_EVENTS_PROCESS_TEMPLATE_NAME_XPATH = 
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()";
    /**
     * Both select the migration destination carried by a source event; check stores their results
     * in wpsTargetValidFrom and wpsTargetTemplateId, which getTargetMMVersion uses for the
     * source-event lookup.
     */
    private static final String SOURCE_TRANSFER_EVENTS_TARGET_VALID_FROM_XPATH = 
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:migrateToValidFrom/text()";
    private static final String SOURCE_TRANSFER_EVENTS_TARGET_PROCESS_TEMPLATE_NAME_XPATH = 
        "cbe:CommonBaseEvents/cbe:CommonBaseEvent/wbi:event/wbi:eventPointData/bpc:processTemplateName/text()";

    /**
     * Compared as strings with the BPC event code text: 42080 classifies the event as a transfer
     * source and 42079 as a transfer target.
     */
    private static final String TRANSFER_SOURCE_EVENT_CODE = "42080";
    private static final String TRANSFER_TARGET_EVENT_CODE = "42079";
    
    /**
     * One instance is shared by every metadata object and is built on first use by
     * getPersistenceManager; volatile means a thread that reads it as non-null outside the lock
     * also sees the fully constructed manager.
     */
    private static volatile WPSMCInstanceTransferPersistenceManager persistenceManager = null;
    private static final Object INSTANCE_TRANSFER_INIT_LOCK = new Object();

    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2005, 2006."; //$NON-NLS-1$
    
    /**
     * The parsed event that every value is read from; it is fixed at construction and queried
     * again for each lookup.
     */
    private final EventParser event;
    /**
     * Becomes true only when check finishes without an exception, so a failed evaluation is
     * attempted again on the next getter call.
     */
    private boolean checked = false;
    private boolean checkedTarget = false;
    /**
     * Both start false and are only ever set to true by check; nothing resets them.
     */
    private boolean transferSourceEvent = false;
    private boolean transferTargetEvent = false;
    /**
     * Destination template and validity read from a source event; they stay null for target events
     * or when the element is absent.
     */
    private String wpsTargetValidFrom = null;
    private String wpsTargetTemplateId = null;
    /**
     * Template name and validity of the event itself, filled only for source or target events; the
     * target-event lookup in getTargetMMVersion relies on them.
     */
    private String wpsCurrentValidFrom = null;
    private String wpsCurrentTemplateId = null;
    
    /**
     * Both are filled by check only when the parser has no value of its own for that field;
     * otherwise they stay null.
     */
    private String hierarchyInstanceId = null;
    private String eventSequenceIndex = null;
        
    public WPSInstanceTransferMetadata(final EventParser event) {
        this.event = event;
    }

    /**
     * Evaluates all four template blocks in turn instead of stopping at the first match, then
     * derives the shared fields. Each value is fetched again from the parser with the same XPath
     * and model key on every use. Any Throwable raised during evaluation, runtime errors included,
     * is rethrown as EventParsingException.
     */
    private void check() throws EventParsingException {
    	// Early exit, so repeated getter calls after one successful evaluation do no XPath work.
    	if (checked) {
    		return; 
    	}
    	try {
    		// First template pair: both the extracted template name and the validity text must
    		// equal the literals. generalCompEq performs the XPath general comparison, and
    		// fnBoolean with toBoolean turns its result into a Java boolean for the && test.
    		if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(event.getScalarValueOf(TRANSFER_EVENTS_PROCESS_TEMPLATE_NAME_XPATH, "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), new XsString("IncidentProblemManagementProcess"))).toBoolean() && 
    				XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(event.getScalarValueOf(TRANSFER_EVENTS_PROCESS_TEMPLATE_VALID_FROM_XPATH, "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), new XsString("Wed 2009-10-21 07:41:43.000"))).toBoolean())).toBoolean()) {
    			// The source code is tested first and the target code only in the else branch, so
    			// a single block sets at most one of the two flags.
    			if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(event.getScalarValueOf(TRANSFER_EVENTS_EVENT_CODE_XPATH, "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), new XsString(TRANSFER_SOURCE_EVENT_CODE))).toBoolean())).toBoolean()) {
                  transferSourceEvent = true;
                  // An absent element leaves the field unchanged, which is null on a first run,
                  // instead of overwriting it.
                  XsString transferTemp = XPathFunctionsAndOperators.xsString_PreservingNull(event.getScalarValueOf(SOURCE_TRANSFER_EVENTS_TARGET_VALID_FROM_XPATH, "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
                  if (transferTemp != null) {
                    wpsTargetValidFrom = transferTemp.toString();
                  }
                  transferTemp = XPathFunctionsAndOperators.xsString_PreservingNull(event.getScalarValueOf(SOURCE_TRANSFER_EVENTS_TARGET_PROCESS_TEMPLATE_NAME_XPATH, "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
                  if (transferTemp != null) {
                    wpsTargetTemplateId = transferTemp.toString();
                  }
    			} else { 
    				// Only a target event is flagged here; destination fields are not read because
    				// a target event is looked up by its own current template later.
    				if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(event.getScalarValueOf(TRANSFER_EVENTS_EVENT_CODE_XPATH, "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), new XsString(TRANSFER_TARGET_EVENT_CODE))).toBoolean())).toBoolean()) {
                          transferTargetEvent = true;
    		  		}
    	  		}
	  		}
    		// Same source-then-target classification as the first block, applied to the second
    		// template name and validity pair.
    		if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(event.getScalarValueOf(TRANSFER_EVENTS_PROCESS_TEMPLATE_NAME_XPATH, "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), new XsString("FixTroubleProcess"))).toBoolean() && 
    				XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(event.getScalarValueOf(TRANSFER_EVENTS_PROCESS_TEMPLATE_VALID_FROM_XPATH, "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), new XsString("Thu 2009-10-22 16:36:08.000"))).toBoolean())).toBoolean()) {
    			if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(event.getScalarValueOf(TRANSFER_EVENTS_EVENT_CODE_XPATH, "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), new XsString(TRANSFER_SOURCE_EVENT_CODE))).toBoolean())).toBoolean()) {
                  transferSourceEvent = true;
                  XsString transferTemp = XPathFunctionsAndOperators.xsString_PreservingNull(event.getScalarValueOf(SOURCE_TRANSFER_EVENTS_TARGET_VALID_FROM_XPATH, "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
                  if (transferTemp != null) {
                    wpsTargetValidFrom = transferTemp.toString();
                  }
                  transferTemp = XPathFunctionsAndOperators.xsString_PreservingNull(event.getScalarValueOf(SOURCE_TRANSFER_EVENTS_TARGET_PROCESS_TEMPLATE_NAME_XPATH, "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
                  if (transferTemp != null) {
                    wpsTargetTemplateId = transferTemp.toString();
                  }
    			} else { 
    				if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(event.getScalarValueOf(TRANSFER_EVENTS_EVENT_CODE_XPATH, "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), new XsString(TRANSFER_TARGET_EVENT_CODE))).toBoolean())).toBoolean()) {
                          transferTargetEvent = true;
    		  		}
    	  		}
	  		}
    		// Same classification for the third template name and validity pair.
    		if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(event.getScalarValueOf(TRANSFER_EVENTS_PROCESS_TEMPLATE_NAME_XPATH, "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), new XsString("EnrichNetworkTroubleProcess"))).toBoolean() && 
    				XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(event.getScalarValueOf(TRANSFER_EVENTS_PROCESS_TEMPLATE_VALID_FROM_XPATH, "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), new XsString("Thu 2009-10-22 16:03:10.000"))).toBoolean())).toBoolean()) {
    			if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(event.getScalarValueOf(TRANSFER_EVENTS_EVENT_CODE_XPATH, "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), new XsString(TRANSFER_SOURCE_EVENT_CODE))).toBoolean())).toBoolean()) {
                  transferSourceEvent = true;
                  XsString transferTemp = XPathFunctionsAndOperators.xsString_PreservingNull(event.getScalarValueOf(SOURCE_TRANSFER_EVENTS_TARGET_VALID_FROM_XPATH, "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
                  if (transferTemp != null) {
                    wpsTargetValidFrom = transferTemp.toString();
                  }
                  transferTemp = XPathFunctionsAndOperators.xsString_PreservingNull(event.getScalarValueOf(SOURCE_TRANSFER_EVENTS_TARGET_PROCESS_TEMPLATE_NAME_XPATH, "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
                  if (transferTemp != null) {
                    wpsTargetTemplateId = transferTemp.toString();
                  }
    			} else { 
    				if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(event.getScalarValueOf(TRANSFER_EVENTS_EVENT_CODE_XPATH, "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), new XsString(TRANSFER_TARGET_EVENT_CODE))).toBoolean())).toBoolean()) {
                          transferTargetEvent = true;
    		  		}
    	  		}
	  		}
    		// Same classification for the fourth template name and validity pair.
    		if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(event.getScalarValueOf(TRANSFER_EVENTS_PROCESS_TEMPLATE_NAME_XPATH, "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), new XsString("VerifyNetworkTroubleProcess"))).toBoolean() && 
    				XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(event.getScalarValueOf(TRANSFER_EVENTS_PROCESS_TEMPLATE_VALID_FROM_XPATH, "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), new XsString("Thu 2009-10-22 17:09:22.000"))).toBoolean())).toBoolean()) {
    			if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(event.getScalarValueOf(TRANSFER_EVENTS_EVENT_CODE_XPATH, "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), new XsString(TRANSFER_SOURCE_EVENT_CODE))).toBoolean())).toBoolean()) {
                  transferSourceEvent = true;
                  XsString transferTemp = XPathFunctionsAndOperators.xsString_PreservingNull(event.getScalarValueOf(SOURCE_TRANSFER_EVENTS_TARGET_VALID_FROM_XPATH, "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
                  if (transferTemp != null) {
                    wpsTargetValidFrom = transferTemp.toString();
                  }
                  transferTemp = XPathFunctionsAndOperators.xsString_PreservingNull(event.getScalarValueOf(SOURCE_TRANSFER_EVENTS_TARGET_PROCESS_TEMPLATE_NAME_XPATH, "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
                  if (transferTemp != null) {
                    wpsTargetTemplateId = transferTemp.toString();
                  }
    			} else { 
    				if (XPathFunctionsAndOperators.fnBoolean(new XsBoolean(XPathFunctionsAndOperators.fnBoolean(XPathFunctionsAndOperators.generalCompEq(XPathFunctionsAndOperators.xsString_PreservingNull(event.getScalarValueOf(TRANSFER_EVENTS_EVENT_CODE_XPATH, "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), new XsString(TRANSFER_TARGET_EVENT_CODE))).toBoolean())).toBoolean()) {
                          transferTargetEvent = true;
    		  		}
    	  		}
	  		}
	  		// Only transfer events get current-template data, a hierarchy id or a sequence index;
	  		// for any other event these fields stay null.
	  		if (transferSourceEvent || transferTargetEvent) {
	    	  // Declared as Object so the same variable can also hold the fnConcat result further
	    	  // down; only null checks and toString are applied to it.
	    	  Object transferTemp = XPathFunctionsAndOperators.xsString_PreservingNull(event.getScalarValueOf(TRANSFER_EVENTS_PROCESS_TEMPLATE_NAME_XPATH, "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
	    	  if (transferTemp != null) {
	    	    	wpsCurrentTemplateId = transferTemp.toString();
	    	  }
	    	  transferTemp = XPathFunctionsAndOperators.xsString_PreservingNull(event.getScalarValueOf(TRANSFER_EVENTS_PROCESS_TEMPLATE_VALID_FROM_XPATH, "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
	    	  if (transferTemp != null) {
	    	    	wpsCurrentValidFrom = transferTemp.toString();
	    	  }
	    	  // The _noParse accessors report what the parser already holds. When it holds a
	    	  // hierarchy id, this field stays null and getHierarchyInstanceId returns null.
	    	  if (event.getHierarchyInstanceId_noParse() == null) {
	        	  transferTemp = XPathFunctionsAndOperators.xsString_PreservingNull(event.getScalarValueOf(TRANSFER_EVENTS_HIERARCHY_INSTANCE_ID_XPATH, "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class));
	    		  String ret = transferTemp == null? null : transferTemp.toString();
	    		  hierarchyInstanceId = ret;
	    	  }
	    	  // Each counter is prefixed with fn:substring of twenty zeros, starting at the
	    	  // 1-based position equal to the counter's length, which gives 21 minus that length
	    	  // zeros. For example, progress "123" and local "4" give
	    	  // "000000000000000000123:000000000000000000004". Each side is 21 characters wide, so
	    	  // counters of up to 20 digits compare as text in numeric order.
	    	  if (event.getEventSequenceIndex_noParse() == null) {
    			  // zero-padded "progressCounter:localCounter"
    			  transferTemp = XPathFunctionsAndOperators.fnConcat(
    					  XPathFunctionsAndOperators.fnConcat(
    							  XPathFunctionsAndOperators.fnConcat(
    									  XPathFunctionsAndOperators.fnConcat(
    											  XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull(event.getScalarValueOf(TRANSFER_EVENTS_PROGRESS_COUNTER_XPATH, "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class)))),
    											  XPathFunctionsAndOperators.xsString_PreservingNull(event.getScalarValueOf(TRANSFER_EVENTS_PROGRESS_COUNTER_XPATH, "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class))),
    									  new XsString(":")),
    							  XPathFunctionsAndOperators.fnSubstring(new XsString("00000000000000000000"), XPathFunctionsAndOperators.fnStringLength(XPathFunctionsAndOperators.xsStringAtomic((XsAnyAtomicType) InternalMarshall.instance.marshall(XPathFunctionsAndOperators.xsString_PreservingNull(event.getScalarValueOf(TRANSFER_EVENTS_LOCAL_COUNTER_XPATH, "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)), XsAnyAtomicType.class))))),
    					  XPathFunctionsAndOperators.xsString_PreservingNull(event.getScalarValueOf(TRANSFER_EVENTS_LOCAL_COUNTER_XPATH, "IncidentProblemManagementMM 2009-11-09T20:17:10Z", String.class)));
    			  // A null concatenation result is stored as null rather than as text.
    			  String ret = transferTemp == null? null : transferTemp.toString();
					eventSequenceIndex = ret;
	    	  }
	      }
			// Set last inside the try, so any exception above leaves it false and the next call
			// runs check again.
			checked = true;
    	} catch (Throwable t) {
    		// Wrapping every Throwable means callers see only the checked EventParsingException,
    		// with the cause attached.
    		throw new EventParsingException(t);
    	}
    }
    
    /**
     * Runs check if it has not yet succeeded, then returns the cached index. The value is null for
     * non-transfer events or when the parser already had one.
     */
    public String getEventSequenceIndex() throws EventParsingException {
    	if (!checked) {
    		check();
    	}
    	return eventSequenceIndex;
    }
    
    /**
     * Same lazy pattern as getEventSequenceIndex; the result is null unless check computed an id
     * for a transfer event.
     */
    public String getHierarchyInstanceId() throws EventParsingException {
		if (!checked) {
			check();
		}
    	return hierarchyInstanceId;
	}

    /**
     * An event counts as belonging to this model only when check classified it as a transfer
     * source or target; each call triggers check if needed.
     */
    public boolean isForThisModel() throws EventParsingException {
      if (isTransferSourceEvent() || isTransferTargetEvent()) {
    		return true;
    	}
    	return false;
    }
    
    /**
     * Lazily triggers check and reports whether a source-code event matched one of the template
     * pairs.
     */
    public boolean isTransferSourceEvent() throws EventParsingException {
      if (!checked) {
      	check();
      }
    	return transferSourceEvent;
    }

    /**
     * Lazily triggers check and reports whether a target-code event matched one of the template
     * pairs.
     */
    public boolean isTransferTargetEvent() throws EventParsingException {
      if (!checked) {
      	check();
      }
    	return transferTargetEvent;
    }

	/**
	 * Asks the shared persistence manager for the best transfer target and returns its model
	 * version. A target event is looked up by its own current template and validity, a source
	 * event by its migration destination. The source lookup runs second and would replace an
	 * earlier result. The result is null when neither flag is set or no target is found.
	 */
	public Long getTargetMMVersion() throws EventParsingException {
		if (!checked) {
			check();
		}
	  	Long ret = null;
    	try {
        	// Values are read only after check has filled them; when the template or validity
        	// element was absent, the lookup receives null for that argument.
        	if (isTransferTargetEvent()) {
        		WPSTransferTarget target = getPersistenceManager().getBestWPSTransferTargetForBPELProcessTemplate("IncidentProblemManagementMM", wpsCurrentTemplateId, wpsCurrentValidFrom);
        		if (target != null) {
                	ret = target.getMmVersion();
        		}
        	}
        	if (isTransferSourceEvent()) {
        		WPSTransferTarget target = getPersistenceManager().getBestWPSTransferTargetForBPELProcessTemplate("IncidentProblemManagementMM", wpsTargetTemplateId, wpsTargetValidFrom);
        		if (target != null) {
                	ret = target.getMmVersion();
        		}
        	}
    	} catch (WPSMCInstanceTransferPersistenceException e) {
    		// Persistence failures are converted to the same exception type the other getters
    		// throw.
    		throw new EventParsingException(e);
    	}
    	return ret;
	}
	
    /**
     * Double-checked creation: the unsynchronized read avoids locking once the manager exists, and
     * the second read inside the lock keeps two threads from both calling the factory.
     */
    private static WPSMCInstanceTransferPersistenceManager getPersistenceManager() throws WPSMCInstanceTransferPersistenceException {
    	if (persistenceManager == null) {
    		synchronized (INSTANCE_TRANSFER_INIT_LOCK) {
    			// If the factory throws, the field stays null and the exception propagates, so the
    			// next call tries to create the manager again.
    			if (persistenceManager == null) {
    				persistenceManager = WPSMCInstanceTransferPersistenceManagerFactory.create();
    			}
    		}
    	}
    	return persistenceManager;
    }

}
