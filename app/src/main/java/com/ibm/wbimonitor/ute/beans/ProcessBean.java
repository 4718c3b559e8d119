package com.ibm.wbimonitor.ute.beans;

import com.ibm.wbimonitor.ute.Util;
import com.ibm.wbimonitor.ute.services.ActiveInstances;
import com.ibm.wbimonitor.ute.services.KPIContext;
import com.ibm.wbimonitor.ute.services.Metric;
import com.ibm.wbimonitor.ute.services.MonitoringContext;
import com.ibm.wbimonitor.ute.services.Value;
import com.ibm.wbimonitor.ute.services.exception.DataAccessException;
import com.ibm.wbimonitor.ute.services.exception.MetricNotValidException;
import com.ibm.wbimonitor.xml.diagram.Diagram;
import com.ibm.wbimonitor.xml.diagram.DiagramFormatter;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Backing Bean for the process diagram.
 *
 */
public class ProcessBean  implements Serializable {
    public static final String COPYRIGHT =
        "(C) Copyright Example Software 2005, 2006.";
    private static Logger logger = Logger.getLogger(ProcessBean.class.getName());
	private static String clazz = "ProcessBean";
	
	private String sVGDiagram;
	private String divWidth = "100%";
	private String divHeight = "500px" ;
	private String divBorder = "2";	
	private String diagramWidth;
	private String diagramHeight;
	private boolean configured = false;
	private String monitorContext;
	/**
	 * The exact declaration text that setProcess(MonitoringContext, String) and getSVGDiagram look
	 * for; any other spelling is not matched.
	 */
	String xmlLine = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
	
	/**
	 * This is the method for setting of the page with the Select Process 
	 * table.
	 */
	public void setProcess(SelectProcessTableBean bean) throws DataAccessException{
		// A DataAccessException is rethrown unchanged; any other exception, including one from a
		// null bean, is wrapped once in a DataAccessException.
		try {
			KPIContext kc;
			kc = bean.getKPIContext();
			setProcess(kc);
		} catch (DataAccessException dae) {
			throw dae;
		} catch (Exception e) {
			throw new DataAccessException(e); 
		}
	}

	/**
	 * Sets the diagram from the process diagram of the KPI context.
	 * 
	 * @param kc
	 * @throws DataAccessException
	 */
	public void setProcess(KPIContext kc) throws DataAccessException
	{
		String method = "setProcess";
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, clazz, method, "Method Started");
		}			
		// Any failure here, including a null kc or a null diagram, is printed and rethrown as a
		// DataAccessException.
		try {
			// Use the DiagramFormatter to extract the SVG from the process diagram.
			String fullDiagram = kc.getProcessDiagram();
			DiagramFormatter df = new DiagramFormatter();
			Diagram dia = df.getDiagram(fullDiagram, null, null);
			// Paint the dia in the JSP
			this.sVGDiagram = dia.getSvg();
			this.setDiagramWidth(dia.getWidth());
			this.setDiagramHeight(dia.getHeight());		
		} 
		catch (Exception e) {
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, clazz, method, "exception"+e.toString());
			}
			e.printStackTrace();
			throw new DataAccessException(e);
		}
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, clazz, method, "Method ended");
		}			
	}	

	public void setProcess(MonitoringContext mc, String aiId) throws DataAccessException{
		String method = "setProcess";
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, clazz, method, "Method Started");
		}			
		try {
			// The name is stored before the diagram is checked, so it is kept even when the method
			// throws.
			this.monitorContext = mc.getName();
			String diagram = mc.getProcess().getDiagram(); 
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, clazz, method,"the diagram is \"" + diagram +"\"");
			}
			// This exception reaches the DataAccessException handler below and is rethrown
			// unchanged, not wrapped.
			if (diagram == null) 
			{
				throw new DataAccessException("Diagram not available");
			}
			// Get all the Revelant metrics from this diagram and 
			// add that Metric to the HashSet
			HashSet metrics = new HashSet();
			// Remove the XML declaration from the diagram.
			int xmldiagPos = diagram.indexOf(xmlLine);
			if (xmldiagPos != -1) { 
				// One character after the declaration is also dropped when it is whitespace, such
				// as a line break. The declaration is 38 characters, so when it starts at 0 the
				// text from index 38 or 39 on is kept.
				int declEnd = xmldiagPos+xmlLine.length();
				if (declEnd < diagram.length() && Character.isWhitespace(diagram.charAt(declEnd))) {
					declEnd++;
				}
				diagram = diagram.substring(0, xmldiagPos )+diagram.substring(declEnd);
				if (logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, clazz, method,"fixed diagram is \"" + diagram +"\"");
				}
			}
			DiagramFormatter df = new DiagramFormatter(); 
			// A failure while collecting metric ids is only printed; the diagram is still drawn
			// with whatever metrics were gathered.
			try {
			Collection metrix = df.getRelevantMetricIds(diagram); 
			Iterator metrixit = metrix.iterator();
			while (metrixit.hasNext()) {
				String metriclabel = (String) metrixit.next(); 
				if (logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, clazz, method, "Revalent metric name is \"" + metriclabel +"\"");
				}
				try {
					// Ids that are not valid metrics are skipped, so metrics may end up empty even
					// when the diagram lists ids.
					metrics.add(mc.getMetric(metriclabel));
				} catch (MetricNotValidException me){
					// Ignore ids that are not valid metrics.
				}					
			} }
			catch (Exception e) { 
				e.printStackTrace();
			}
			// If there was at least one matching metric for this diagram
			// find a match.
			if (metrics.size()>0) {
				if (logger.isLoggable(Level.FINER)) {
					logger.logp(Level.FINER, clazz, method, "We found " + metrics.size() + " of the revalent metrics");
				}
				// Maps each metric's relevant name to its value as a String.
				HashMap metricvalues = new HashMap();
				// Get an active instance with one of the instanceIds for this Process
				ActiveInstances ai = mc.getActiveInstance(metrics,aiId);
				
				for (Iterator iter = metrics.iterator(); iter.hasNext(); ) {
					Metric destMetric = (Metric) iter.next();
					Value value = ai.getValue(destMetric.getDisplayName());
					// Add the hash key and a String value of that key.
					String strvalue = Util.getValueAsString(value);
					metricvalues.put(destMetric.getRelaventName(), strvalue);
					if (logger.isLoggable(Level.FINER)) {
						logger.logp(Level.FINER, clazz, method,"Revalent metric " + destMetric.getRelaventName() +" has a value of "+strvalue);
					}
					
				}
				
				//
				// Generate the diagram
				//
				Diagram dia = df.getDiagram(diagram, null, null);
				// Paint the dia in the JSP
				this.sVGDiagram = dia.getSvg();
				this.setDiagramWidth(dia.getWidth());
				this.setDiagramHeight(dia.getHeight());
			}
			else {
				
				// generate the diagram without values 
				Diagram dia = df.getDiagram(diagram, null, null);
				this.sVGDiagram = dia.getSvg();
				this.setDiagramWidth(dia.getWidth());
				this.setDiagramHeight(dia.getHeight());
			}
			
		} 
		catch (DataAccessException dae) {
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, clazz, method, "exception"+dae.toString());
			}
			dae.printStackTrace();
			throw dae;
		} 

		catch (Exception e) {
			if (logger.isLoggable(Level.FINER)) {
				logger.logp(Level.FINER, clazz, method, "exception"+e.toString());
			}
			e.printStackTrace();
			throw new DataAccessException(e);
		}
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, clazz, method, "Method ended");
		}			
	}
	
	public String getDivHeight() {
		return divHeight;
	}

	public void setDivHeight(String divHeight) {
		this.divHeight = divHeight;
	}

	public String getDivWidth() {
		return divWidth;
	}

	public void setDivWidth(String divWidth) {
		this.divWidth = divWidth;
	}	

	public String getDiagramHeight() {
		return diagramHeight;
	}

	public void setDiagramHeight(String diagramHeight) {
		String method = "setDiagramHeight";
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, clazz, method, "Diagram height " + diagramHeight);
		}
		this.diagramHeight = diagramHeight;
	}

	public String getDiagramWidth() {
		return diagramWidth;
	}

	public void setDiagramWidth(String diagramWidth) {
		String method = "setDiagramWidth";
		if (logger.isLoggable(Level.FINER)) {
			logger.logp(Level.FINER, clazz, method, "Diagram width " + diagramWidth);
		}
		this.diagramWidth = diagramWidth;
	}	

	public String getDivBorder() {
		return divBorder;
	}

	public void setDivBorder(String divBorder) {
		this.divBorder = divBorder;
	}	

	/**
	 * Only a declaration at the very start that matches xmlLine exactly is removed, and only from
	 * the returned copy; the stored diagram is unchanged. Null is returned as null.
	 */
	public String getSVGDiagram()
	{
		String ret = this.sVGDiagram;
		// Remove a leading XML declaration.
		if (ret != null) {
			if (ret.startsWith(xmlLine)) {
				ret = ret.substring(xmlLine.length());
			}
		}
		return ret;
	}

	public void  setSVGDiagram(String diagram)
	{
		this.sVGDiagram = diagram;
	}

	public boolean isConfigured() {
		return configured;
	}

	public void setConfigured(boolean configured) {
		this.configured = configured;
	}
	
	public String getMonitorContext() {
		return monitorContext;
	}
	
	public void setMonitorContext(String string) {
		monitorContext = string;
	}		
}
