/*
 * Renders a process diagram as SVG, in one of two modes: a process version annotated with each
 * activity's ready and running counts, or a single instance annotated with the activity keys
 * reported for its states. Each public render method loads the raw diagram text from the
 * RuntimeHandler and wraps it in a Diagram. It records the diagram's width and height in fields,
 * annotates it, and then asks it for SVG, passing this object as the URLProvider. getURL builds
 * drill-down links on the one PortletURI given at construction. The width and height getters
 * report the last diagram loaded, so read them after a render call.
 */
package com.ibm.wbimonitor.dashboard.client.process;

import com.ibm.btools.collaboration.server.util.URLProvider;
import com.ibm.wbimonitor.bomdiagram.Diagram;
import com.ibm.wbimonitor.dashboard.client.DashboardException;
import com.ibm.wbimonitor.dashboard.client.util.Formatter;
import com.ibm.wbimonitor.dashboard.client.util.MessageBean;
import com.ibm.wbimonitor.dashboard.services.ActivityStates;
import com.ibm.wbimonitor.dashboard.services.ContextNotValidException;
import com.ibm.wbimonitor.dashboard.services.MetricNotValidException;
import com.ibm.wbimonitor.dashboard.services.RuntimeHandler;
import com.ibm.wbimonitor.dashboard.services.ServicesDatabaseException;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.Set;
import java.util.logging.Logger;

import org.apache.jetspeed.portlet.PortletRequest;
import org.apache.jetspeed.portlet.PortletURI;

/**
 * Acts as the diagram's URLProvider. Every successful getURL call adds a parameter to the same
 * fURI, so links built later see parameters that earlier calls added.
 */
public class DiagramFormatter implements URLProvider{
	
    public final static String COPYRIGHT = "Licensed Material - Property of IBM " + //$NON-NLS-1$
    "5724-M24 " + //$NON-NLS-1$
    "(c) Copyright IBM Corp. 2005. All rights reserved.  " + //$NON-NLS-1$
    "US Government Users Restricted Rights - Use, duplication or disclosure restricted " + //$NON-NLS-1$
    "by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	/**
	 * The logger is keyed on ProcessPortlet's class name rather than this class, with the
	 * process_message bundle, so these entries are filed under that portlet's logger name.
	 */
	private static Logger fLogger=Logger.getLogger(ProcessPortlet.class.getName(),"com.ibm.wbimonitor.dashboard.client.i18n.process_message");

	private static final String FONT_FAMILY = "Arial";
	/**
	 * Passed to generateSVG as the string "12".
	 */
	private static final int FONT_SIZE = 12;

	private RuntimeHandler fRuntimeHandler;
	/**
	 * Stays 0.0 until a render call loads a diagram. It is set as soon as the diagram is parsed,
	 * so it keeps the new value even if annotation or SVG generation then fails.
	 */
	private double fDiagramWidth;
	private double fDiagramHeight;
	private Locale fLocale;
	private PortletURI fURI;
	
	/**
	 * The URI must be non-null, because addAction is called on it right away. The drill-down
	 * action is added once here and is shared by every link getURL returns.
	 */
	public DiagramFormatter(Locale locale, RuntimeHandler runtimeHandler, PortletURI uri){
        fURI = uri; 
        fURI.addAction("drillDownAction");
        fRuntimeHandler = runtimeHandler;
        fLocale = locale;
	} 
	
	/**
	 * Runs three phases: load, annotate, generate. Load and generate failures become a
	 * DashboardException carrying a message key. Context or metric errors during annotation only
	 * set a warning on the request, and rendering still goes on. A database error during
	 * annotation aborts with NO_RUNTIME_DATA.
	 */
	public String getProcessDiagram(PortletRequest request, Formatter formatter, long mcId, long versionId) throws DashboardException{
		if(fLogger.isLoggable(WsLevel.FINER)){
			fLogger.logp(WsLevel.FINER, "DiagramFormatter","getProcessDiagram(long mcId = " + mcId + ", long versionId = " + versionId + ")", "Method Started");
		}
		Diagram diagram=null;
		try {
			// The catches run from specific to general. A deleted context maps to
			// CONTEXT_DELETED_ERROR and a database error to CANNOT_RETRIVE_SVG. Any other
			// exception, including one from parsing in the Diagram constructor, maps to
			// SVG_GENERATION.
			String rawDia = fRuntimeHandler.getProcessDiagram(mcId,versionId);             
			// client diagram
			diagram = new Diagram(rawDia);
			fDiagramWidth = diagram.getDiagramWidth();
			fDiagramHeight = diagram.getDiagramHeight();
		} catch (ContextNotValidException e) {
			if(fLogger.isLoggable(WsLevel.SEVERE)){
				fLogger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.process.DiagramFormatter", 
						"getProcessDiagram(PortletRequest request = " + request + ", Formatter formatter = " + formatter + ", long mcId = " + mcId + ", long versionId = " + versionId + ")",
						"Exception Occured",
						e);
			}
			throw new DashboardException(MessageConstants.CONTEXT_DELETED_ERROR, e);
		} catch (ServicesDatabaseException e) {
			if(fLogger.isLoggable(WsLevel.SEVERE)){
				fLogger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.process.DiagramFormatter", 
						"getProcessDiagram(PortletRequest request = " + request + ", Formatter formatter = " + formatter + ", long mcId = " + mcId + ", long versionId = " + versionId + ")",
						"Exception Occured",
						e);
			}
			throw new DashboardException(MessageConstants.CANNOT_RETRIVE_SVG, e);
		}catch (Exception e) {
			//not expected: exception when create Diagram object
			if(fLogger.isLoggable(WsLevel.SEVERE)){
				fLogger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.process.DiagramFormatter", 
						"getProcessDiagram(PortletRequest request = " + request + ", Formatter formatter = " + formatter + ", long mcId = " + mcId + ", long versionId = " + versionId + ")",
						"Exception Occured",
						e);
			}
			throw new DashboardException(MessageConstants.SVG_GENERATION, e);
		}

		try {
			// annotateCounts runs before annotate is invoked, so when it throws, the diagram is
			// never annotated. After a context or metric warning, the SVG below is produced
			// without counts.
			diagram.annotate(annotateCounts(mcId,versionId));
		} catch (ContextNotValidException e) {
			if(fLogger.isLoggable(WsLevel.SEVERE)){
				fLogger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.process.DiagramFormatter", 
						"getProcessDiagram(PortletRequest request = " + request + ", Formatter formatter = " + formatter + ", long mcId = " + mcId + ", long versionId = " + versionId + ")",
						"Exception Occured",
						e);
			}
			// The bundle is resolved against fLocale. The
			// key equals MessageConstants.CONTEXT_NOT_EXIST_NOANNOTATION.
			ResourceBundle bundle = ResourceBundle.getBundle("com.ibm.wbimonitor.dashboard.client.i18n.process_message", fLocale); //$NON-NLS-1$
			// Stores the localized warning, filled with the context name, under
			// requestMessageBean. The method then falls through to SVG generation instead of
			// failing.
			request.setAttribute("requestMessageBean", new MessageBean(formatter.formatMessage(bundle.getString("view.exception.warning.contextNotExist"), e.getContextName())) );
		
		} catch (MetricNotValidException e) {
			if(fLogger.isLoggable(WsLevel.SEVERE)){
				fLogger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.process.DiagramFormatter", 
						"getProcessDiagram(PortletRequest request = " + request + ", Formatter formatter = " + formatter + ", long mcId = " + mcId + ", long versionId = " + versionId + ")",
						"Exception Occured",
						e);
			}
			ResourceBundle bundle = ResourceBundle.getBundle("com.ibm.wbimonitor.dashboard.client.i18n.process_message", fLocale); //$NON-NLS-1$
			// Same as the context case, but the message is filled with the name of the metric that
			// was not valid.
			request.setAttribute("requestMessageBean", new MessageBean( formatter.formatMessage(bundle.getString("view.exception.warning.metricNotExist"), e.getMetricName()) )); //$NON-NLS-1$
		} catch (ServicesDatabaseException e) {
			// no data
			if(fLogger.isLoggable(WsLevel.SEVERE)){
				fLogger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.process.DiagramFormatter", 
						"getProcessDiagram(PortletRequest request = " + request + ", Formatter formatter = " + formatter + ", long mcId = " + mcId + ", long versionId = " + versionId + ")",
						"Exception Occured",
						e);
			}
			// This throw passes no cause, unlike the others, so the database exception appears
			// only in the log above.
			throw new DashboardException(MessageConstants.NO_RUNTIME_DATA);
		} 
		try {
			// Passing this lets the diagram obtain element links through getURL. The third
			// argument is null, and the font size goes in as text.
			String sReturnSVG = diagram.generateSVG(fLocale,this, null, String.valueOf(DiagramFormatter.FONT_SIZE));
			if(fLogger.isLoggable(WsLevel.FINER)){
				fLogger.logp(WsLevel.FINER, "DiagramFormatter","getProcessDiagram(long mcId = " + mcId + ", long versionId = " + versionId + ")", "Method Ended - return value = " + sReturnSVG);
			}
			return sReturnSVG;
		} catch (Exception e) {
			//not expected: exception when generating the SVG
			if(fLogger.isLoggable(WsLevel.SEVERE)){
				fLogger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.process.DiagramFormatter", 
						"getProcessDiagram(PortletRequest request = " + request + ", Formatter formatter = " + formatter + ", long mcId = " + mcId + ", long versionId = " + versionId + ")",
						"Exception Occured",
						e);
			}
			throw new DashboardException(MessageConstants.SVG_GENERATION, e);
		} 
	}

	/**
	 * Follows the same three phases as getProcessDiagram, with two differences. A database error
	 * while loading maps to NO_RUNTIME_DATA rather than CANNOT_RETRIVE_SVG. Annotation uses the
	 * instance's state keys instead of counts.
	 */
	public String getProcessInstanceDiagram(PortletRequest request, Formatter formatter, long mcId, long mcIId) throws DashboardException{
		if(fLogger.isLoggable(WsLevel.FINER)){
			fLogger.logp(WsLevel.FINER, "DiagramFormatter","getProcessInstanceDiagram(long mcId = " + mcId + ", long mcIId = " + mcIId + ")", "Method Started");
		}
		Diagram diagram=null;
		try {
			// client's diagram
			String rawDia = fRuntimeHandler.getProcessInstanceDiagram(mcId, mcIId);
			diagram = new Diagram(rawDia);
			fDiagramWidth = diagram.getDiagramWidth();
			fDiagramHeight = diagram.getDiagramHeight();
		} catch (ContextNotValidException e) {
			if(fLogger.isLoggable(WsLevel.SEVERE)){
				fLogger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.process.DiagramFormatter", 
						"getProcessInstanceDiagram(PortletRequest request = " + request + ", Formatter formatter = " + formatter + ", long mcId = " + mcId + ", long mcIId = " + mcIId + ")",
						"Exception Occured",
						e);
			}
			throw new DashboardException(MessageConstants.CONTEXT_DELETED_ERROR, e);
		} catch (ServicesDatabaseException e) {
			if(fLogger.isLoggable(WsLevel.SEVERE)){
				fLogger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.process.DiagramFormatter", 
						"getProcessInstanceDiagram(PortletRequest request = " + request + ", Formatter formatter = " + formatter + ", long mcId = " + mcId + ", long mcIId = " + mcIId + ")",
						"Exception Occured",
						e);
			}
			throw new DashboardException(MessageConstants.NO_RUNTIME_DATA, e);
		}catch (Exception e) {
			//not expected: exception when create Diagram object
			if(fLogger.isLoggable(WsLevel.SEVERE)){
				fLogger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.process.DiagramFormatter", 
						"getProcessInstanceDiagram(PortletRequest request = " + request + ", Formatter formatter = " + formatter + ", long mcId = " + mcId + ", long mcIId = " + mcIId + ")",
						"Exception Occured",
						e);
			}
			throw new DashboardException(MessageConstants.SVG_GENERATION, e);
		}

		try {
			// annotateInstances is evaluated first, so if it throws, annotate is skipped and the
			// SVG is rendered unannotated.
			diagram.annotate(annotateInstances(mcId,mcIId));
		} catch (ContextNotValidException e) {
			if(fLogger.isLoggable(WsLevel.SEVERE)){
				fLogger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.process.DiagramFormatter", 
						"getProcessInstanceDiagram(PortletRequest request = " + request + ", Formatter formatter = " + formatter + ", long mcId = " + mcId + ", long mcIId = " + mcIId + ")",
						"Exception Occured",
						e);
			}
			ResourceBundle bundle = ResourceBundle.getBundle("com.ibm.wbimonitor.dashboard.client.i18n.process_message", fLocale); //$NON-NLS-1$
			request.setAttribute("requestMessageBean", new MessageBean(formatter.formatMessage(bundle.getString("view.exception.warning.contextNotExist"), e.getContextName())) );
		
		} catch (MetricNotValidException e) {
			if(fLogger.isLoggable(WsLevel.SEVERE)){
				fLogger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.process.DiagramFormatter", 
						"getProcessInstanceDiagram(PortletRequest request = " + request + ", Formatter formatter = " + formatter + ", long mcId = " + mcId + ", long mcIId = " + mcIId + ")",
						"Exception Occured",
						e);
			}
			ResourceBundle bundle = ResourceBundle.getBundle("com.ibm.wbimonitor.dashboard.client.i18n.process_message", fLocale); //$NON-NLS-1$
			request.setAttribute("requestMessageBean", new MessageBean( formatter.formatMessage(bundle.getString("view.exception.warning.metricNotExist"), e.getMetricName()) ) ); //$NON-NLS-1$
		} catch (ServicesDatabaseException e) {
			if(fLogger.isLoggable(WsLevel.SEVERE)){
				fLogger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.process.DiagramFormatter", 
						"getProcessInstanceDiagram(PortletRequest request = " + request + ", Formatter formatter = " + formatter + ", long mcId = " + mcId + ", long mcIId = " + mcIId + ")",
						"Exception Occured",
						e);
			}

			// As in the version path, the database cause is not chained, so it shows only in the
			// log above.
			throw new DashboardException(MessageConstants.NO_RUNTIME_DATA);
		} 
		try {
			String sReturnSVG = diagram.generateSVG(fLocale,this, null, String.valueOf(DiagramFormatter.FONT_SIZE));
			if(fLogger.isLoggable(WsLevel.FINER)){
				fLogger.logp(WsLevel.FINER, "DiagramFormatter","getProcessInstanceDiagram(long mcId = " + mcId + ", long mcIId = " + mcIId + ")", "Method ended - return value = " + sReturnSVG);
			}
			return sReturnSVG;
		} catch (Exception e) {
			//not expected
			if(fLogger.isLoggable(WsLevel.SEVERE)){
				fLogger.logp(WsLevel.SEVERE, "com.ibm.wbimonitor.dashboard.client.process.DiagramFormatter", 
						"getProcessInstanceDiagram(PortletRequest request = " + request + ", Formatter formatter = " + formatter + ", long mcId = " + mcId + ", long mcIId = " + mcIId + ")",
						"Exception Occured",
						e);
			}
			throw new DashboardException(MessageConstants.SVG_GENERATION, e);
		} 
	}

	/**
	 * Returns only the keys of the state map from getProcessInstStates. The values are dropped,
	 * and the order follows the map's iteration. An empty map yields an empty list. A key that is
	 * not a String raises ClassCastException.
	 */
	private List annotateInstances(long mcId, long mcIId) throws ServicesDatabaseException, ContextNotValidException, MetricNotValidException{
		if(fLogger.isLoggable(WsLevel.FINER)){
			fLogger.logp(WsLevel.FINER, "DiagramFormatter","annotateInstances(long mcId = " + mcId + ", long mcIId = " + mcIId + ")", "Method Started");
		}
		Map map = fRuntimeHandler.getProcessInstStates(mcId, mcIId);
		Iterator mapIterator = map.keySet().iterator();
		List fList =new ArrayList(); 
		while(mapIterator.hasNext()){
			fList.add((String) mapIterator.next());
		}
		if(fLogger.isLoggable(WsLevel.FINER)){
			fLogger.logp(WsLevel.FINER, "DiagramFormatter","annotateInstances(long mcId = " + mcId + ", long mcIId = " + mcIId + ")", "Method ended - return value = " + fList);
		}
		return fList;
	}

	/**
	 * Turns each activity's ActivityStates into the text "ready,running". For example, 3 ready and
	 * 1 running becomes "3,1". A null state value for a key causes a NullPointerException.
	 */
	private Map annotateCounts(long mcId, long versionId) throws ServicesDatabaseException, ContextNotValidException, MetricNotValidException{
		if(fLogger.isLoggable(WsLevel.FINER)){
			fLogger.logp(WsLevel.FINER, "DiagramFormatter","annotateCounts(long mcId = " + mcId + ", long versionId = " + versionId + ")", "Method Started");
		}
		HashMap map = fRuntimeHandler.getProcessStatesCount(mcId, versionId);
		Set keySet = map.keySet();
		HashMap hMap=new HashMap();

		Iterator keySetIterator = keySet.iterator();
		while(keySetIterator.hasNext()){
			String key = (String) keySetIterator.next();
			ActivityStates astates = (ActivityStates)map.get(key);

			hMap.put(key, ""+astates.getReadyCount()+","+astates.getRunningCount());
		} 
		
		if(fLogger.isLoggable(WsLevel.FINER)){
			fLogger.logp(WsLevel.FINER, "DiagramFormatter","annotateCounts(long mcId = " + mcId + ", long versionId = " + versionId + ")", "Method ended - return value = " + hMap);
		}
		return hMap;										   
	}


	/**
	 * Returns a link only when paramMap holds Boolean TRUE under IsResponsive. A missing or false
	 * value gives null, meaning no link. A value of any other type raises ClassCastException.
	 */
	public String getURL(String key, Map paramMap) {
		if(fLogger.isLoggable(WsLevel.FINER)){
			fLogger.logp(WsLevel.FINER, "DiagramFormatter","getURL(String key = " + key + ", Map paramMap = " + paramMap + ")", "Method Started");
		}
		Boolean bResponsive =(Boolean) paramMap.get("IsResponsive");
		if(bResponsive!=null && bResponsive.booleanValue()){
			if(fLogger.isLoggable(WsLevel.FINE)){
				// Only the rootID entry is logged here. The process lookup below uses the id entry
				// instead.
				fLogger.logp(WsLevel.FINE, "DiagramFormatter","getURL(String key = " + key + ", Map paramMap = " + paramMap + ")",  "subprocess uid >>" + paramMap.get("rootID")); 
			}
			long subprocess_id;
			try {
				// The element's id string is resolved to a numeric process id, which the link
				// passes on as subprocess_id.
				subprocess_id = fRuntimeHandler.getProcessId((String)paramMap.get("id"));

				// This goes onto the shared fURI, so the parameter stays on the URI for any later
				// call.
				fURI.addParameter("subprocess_id",String.valueOf(subprocess_id));
			} catch (ServicesDatabaseException e) {
				// On a lookup failure the error is logged and no link is returned for this
				// element.
				if(fLogger.isLoggable(WsLevel.SEVERE)){
					fLogger.logp(WsLevel.SEVERE, "DiagramFormatter","getURL(String key = " + key + ", Map paramMap = " + paramMap + ")", "Exception Occured", e); 
				}
				return null;
			}
			if(fLogger.isLoggable(WsLevel.FINER)){
				fLogger.logp(WsLevel.FINER, "DiagramFormatter","getURL(String key = " + key + ", Map paramMap = " + paramMap + ")", "Method ended - return value = ");
			}
			// The returned link is fURI's string form, carrying drillDownAction and the
			// subprocess_id set above.
			return fURI.toString();
		}
		if(fLogger.isLoggable(WsLevel.FINER)){
			fLogger.logp(WsLevel.FINER, "DiagramFormatter","getURL(String key = " + key + ", Map paramMap = " + paramMap + ")", "Method ended - return value = " + null);
		}

		return null;
	}

	/**
	 * Returns 0.0 before any diagram has loaded, and otherwise the width of the most recently
	 * parsed diagram.
	 */
	public double getDiagramWidth() {
		return fDiagramWidth;
	}
	
	public double getDiagramHeight() {
		return fDiagramHeight;
	}

 
}
