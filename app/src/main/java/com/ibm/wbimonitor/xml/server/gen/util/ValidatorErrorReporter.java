/*
 * Gathers validator messages keyed by the xpath of the offending element, errors and warnings in
 * separate maps, and lets callers fetch the messages for one monitoring context or KPI context by
 * its id. The report calls must run before the getters, because the getters only read what the
 * element-based report has stored. The other two report overloads only trace at FINEST level.
 */
package com.ibm.wbimonitor.xml.server.gen.util;

import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.validator.core.framework.SimpleValidationReporter;
import com.ibm.wbimonitor.xml.validator.core.framework.ValidationReporter;
import com.ibm.wbimonitor.xml.validator.core.framework.ValidationReporterSource;
import com.ibm.wbimonitor.xml.validator.core.utils.MonitorXMLUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;

public class ValidatorErrorReporter extends SimpleValidationReporter {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2009.";

	private static final String className = ValidatorErrorReporter.class.getName();

	private static final Logger logger = Logger.getLogger(className);

    public static final String MONCONTEXT = "/monitoringContext[@id=\"";
    public static final String KPICONTEXT = "/kpiContext[@id=\"";
	
	/**
	 * Keyed by element xpath, so a second message for the same element replaces the first and only
	 * one message per element is kept.
	 */
	private HashMap<String, String> errorLog = new HashMap<String, String>();
	private HashMap<String, String> warningLog = new HashMap<String, String>();
	
	public List<String> getMonitoringContextErrorList(MonitoringContextType context) {
        String mcId = context.getId();
        return getContextList(mcId, MONCONTEXT, errorLog);
	}

    public List<String> getKPIContextErrorList(KPIContextType context) {
        String kpiContextId = context.getId();
        return getContextList(kpiContextId, KPICONTEXT, errorLog);
    }

    public List<String> getMonitoringContextWarningList(MonitoringContextType context) {
        String mcId = context.getId();
        return getContextList(mcId, MONCONTEXT, warningLog);
    }

    public List<String> getKPIContextWarningList(KPIContextType context) {
        String kpiContextId = context.getId();
        return getContextList(kpiContextId, KPICONTEXT, warningLog);
    }

    /**
     * Collects the messages whose element xpath lies directly within the context
     * with the given id (no nested context of the same kind in between).
     */
    private List<String> getContextList(String id, String prefix, HashMap<String,String> log) {
        List<String> results = new ArrayList<String>();
        // The closing quote makes id "mc1" match only mc1 and not "mc10", since the search text
        // becomes /monitoringContext[@id="mc1".
        id = prefix + id + "\"";
        for(String key : log.keySet()) {
            int index = key.indexOf(id);
            if(index > -1) {
                // If the same kind of context is nested inside the matched one, it appears later
                // in the xpath. For the key
                // /monitoringContext[@id="mc1"]/monitoringContext[@id="mc2"]/..., a search for mc1
                // gives index 0 but last points at the mc2 prefix, so the message is skipped.
                int last = key.lastIndexOf(prefix);
                if( index == last )
                    results.add(log.get(key));
            }
        }
        // The order follows HashMap iteration and so is unspecified. An unknown id gives an empty
        // list.
        return results;
	}

    /**
     * Messages arriving here carry no element, so they are only traced and never reach errorLog or
     * warningLog.
     */
    @Override
	public void report(ValidationReporter.Severity severity, String message, ValidationReporterSource source, int lineNumber, int columnNumber) {
        // The check keeps the message string from being built when FINEST tracing is off.
        if(logger.isLoggable( Level.FINEST )) {
            logger.logp( Level.FINEST, className, "report", 
                    new StringBuilder(" Reporting message:")
                                       .append(message)
                                       .toString() );
        }
    }

    @Override
	public void report(ValidationReporter.Severity severity, String message, ValidationReporterSource source, EObject element,
			EAttribute attribute, int attrBegin, int attrEnd) {
        
        String elementXPath = MonitorXMLUtils.generateXPathRef(element);
        if(logger.isLoggable( Level.FINEST )) {
            logger.logp( Level.FINEST, className, "report", 
                    new StringBuilder(" Reporting message:")
                         .append(message)
                         .toString() );
            logger.logp(Level.FINEST, className, "report",
                        new StringBuilder(" Reporting element xpath:")
                             .append(elementXPath)
                             .toString() );
        }
        
        // Any severity other than Error or Warning is traced but not stored.
        if(severity == ValidationReporter.Severity.Error) {
			errorLog.put(elementXPath, message);
		}
		else if(severity == ValidationReporter.Severity.Warning) {
			warningLog.put(elementXPath, message);
		}
	}

    /**
     * Fatal messages are only traced, so none of the context getters returns them.
     */
    @Override
	public void report(String message, ValidationReporterSource source, Throwable cause) {
        if(logger.isLoggable( Level.FINEST )) {
            logger.logp(Level.FINEST, className, "report", 
                    new StringBuilder(" Reporting Fatal Error message:")
                                       .append(message)
                                       .toString() );
        }
    }
	
}
