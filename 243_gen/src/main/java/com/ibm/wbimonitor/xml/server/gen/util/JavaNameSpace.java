package com.ibm.wbimonitor.xml.server.gen.util;

import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.CounterType;
import com.ibm.wbimonitor.xml.model.mm.EndValueNamedElementType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.KPIType;
import com.ibm.wbimonitor.xml.model.mm.MapType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;
import com.ibm.wbimonitor.xml.model.mm.RangeType;
import com.ibm.wbimonitor.xml.model.mm.StartValueNamedElementType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import com.ibm.wbimonitor.xml.model.mm.TargetValueType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;

import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.jdt.core.JavaConventions;

/**
 * This class is responsible for allocating unique
 * java variable identifiers for elements of the model.
 */
public class JavaNameSpace {

	public static final String COPYRIGHT = "(C) Copyright Example Vendor 2006.";

	// Counters for the various business mode objects.
	private long monitorCounter;
	private long metricCounter;
	private long counterCounter;
	private long inboundEventCounter;
	private long outboundEventCounter;
	private long triggerCounter;
	private long mapCounter;
	private long stopwatchCounter;
	private static JavaNameSpace instance;

	// Counters for monitoring contexts, KPI contexts, KPI and KPI range.
	private int monitoringContextCounter;
	private int kpiContextCounter;
	private long kpiCounter;
	private long rangeCounter;
	private long rangeStartCounter;
	private long rangeEndCounter;
	private long targetCounter;

	/**
	 * Scope flags.
	 */
	private static final int SCOPE_GLOBAL = 0;
	private static final int SCOPE_BEAN = 1;

	/**
	 * This hashmap is for mapping objects to java names where the name has to be global.
	 */
	private HashMap globalNameMap = new HashMap();
 
	/**
	 * The field counter advances by exactly one per call. Retries inside getJavaIdentifier advance
	 * only its local copy.
	 */
	public String getMonitorJavaName(MonitorType monitor) {
		return getJavaIdentifier(monitor, "Monitor", monitorCounter++); //$NON-NLS-1$
	}

	public String getMonitoringContextJavaName(MonitoringContextType monitoringContext) {
		return getJavaIdentifier(monitoringContext, "MonitoringContext", monitoringContextCounter++); //$NON-NLS-1$
	}

	public String getKPIContextJavaName(KPIContextType kpiContext) {
		return getJavaIdentifier(kpiContext, "KPIContext", kpiContextCounter++); //$NON-NLS-1$
	}

	public String getContextJavaName(ContextType context) {
		if (context instanceof MonitoringContextType) {
			return getMonitoringContextJavaName((MonitoringContextType) context);
		}
		// Every context that is not a MonitoringContextType is cast to KPIContextType; any other
		// ContextType throws ClassCastException.
		return getKPIContextJavaName((KPIContextType) context);
	}

	public String getKPIJavaName(KPIType kpi) {
		return getJavaIdentifier(kpi, "KPI", kpiCounter++); //$NON-NLS-1$
	}

	public String getKPIRangeJavaName(RangeType range) {
		return getJavaIdentifier(range, "KPIRange", rangeCounter++); //$NON-NLS-1$
	}

	public String getKPIRangeStartValueJavaName(StartValueNamedElementType startValue) {
		return getJavaIdentifier(startValue, "KPIRangeStartValue", rangeStartCounter++); //$NON-NLS-1$
	}

	public String getKPIRangeEndValueJavaName(EndValueNamedElementType endValue) {
		return getJavaIdentifier(endValue, "KPIRangeEndValue", rangeEndCounter++); //$NON-NLS-1$
	}

	public String getKPITargetValueJavaName(TargetValueType target) {
		return getJavaIdentifier(target, "KPITargetValue", targetCounter++); //$NON-NLS-1$
	}

	public String getMapJavaName(MapType map) {
		return getJavaIdentifier(map, "Map", mapCounter++); //$NON-NLS-1$
		}

	public String getMetricJavaName(MetricType metric) {
		return getJavaIdentifier(metric, "Metric", metricCounter++); //$NON-NLS-1$
	}

	public String getCounterJavaName(CounterType counter) {
		return getJavaIdentifier(counter, "Counter", counterCounter++); //$NON-NLS-1$
	}
	
	
	public String getInboundEventJavaName(InboundEventType inboundEvent) {
		return getJavaIdentifier(inboundEvent, "InboundEvent", inboundEventCounter++); //$NON-NLS-1$
	}
	public String getOutboundEventJavaName(OutboundEventType outboundEvent) {
		return getJavaIdentifier(outboundEvent, "OutboundEvent", outboundEventCounter++); //$NON-NLS-1$
	}
	public String getTriggerJavaName(TriggerType trigger) {
		return getJavaIdentifier(trigger, "Trigger", triggerCounter++); //$NON-NLS-1$
	}
	public String getStopwatchJavaName(StopwatchType stopwatch) {
		return getJavaIdentifier(stopwatch, "Stopwatch", stopwatchCounter++); //$NON-NLS-1$
	}
	
	/**
	 * @param   key   The object we are trying to get a java name for.
	 * See if we already have a java ID, return it if we do.  If not we will have to generate one.
	 *	We shall do this from the  display name if we can, or if not, by 
	 * incrementing the base counter. A type prefix is prepended to the first generated ID.
	 * The java ID value is only registered once we know we have a unique ID.  It
	 * is possible for us to generate numerous IDs without actually using any of the values.
	 */
	public String getJavaIdentifier (EObject key, String prefix, long counter ) {
		// Names are cached per element. A repeat call returns the first name, whatever prefix or
		// counter is passed.
		String			existingIdentifier = (String) globalNameMap.get(key);

		if (existingIdentifier != null) {
			return existingIdentifier;
		}
		
		String javaName = null;
		boolean prefixAdded = false;
		// The first candidate comes from the display name: first letter upper-cased, then trimmed,
		// spaces turned into underscores. For example, a metric named "order total" becomes
		// "M_Order_total". A leading space stops the upper-casing, because the first character is
		// then not lowercase.
		do { // Repeat until the generated java name is unique.
			// Retries use prefix and counter only. For example, if the metric name "M_Metric_3"
			// collides, the next candidate is "Metric_4" without the "M_" marker.
			if (javaName != null) {
				javaName = prefix +"_" + counter++; //$NON-NLS-1$
			} else if ((null == javaName) && (key instanceof NamedElementType)) {
				String displayName = ((NamedElementType)key).getDisplayName();
				if (displayName == null || displayName.length() == 0) {
					javaName = prefix +"_" + counter++; //$NON-NLS-1$
				} else {
					if (Character.isLowerCase(displayName.charAt(0))) {
						displayName = Character.toUpperCase(displayName.charAt(0)) +
							displayName.substring(1);
					}
					javaName = displayName.trim().replace(' ', '_');
					IStatus status = JavaConventions.validateIdentifier(javaName);
					if (status.getSeverity() == IStatus.ERROR) {
						javaName = prefix + "_" + counter++;
					}
				}
			} else {
				javaName = prefix + "_" + counter++; //$NON-NLS-1$
			}
			// The type marker is prepended only to the first candidate.
			if (!prefixAdded) {
				javaName = prependTypeSuffix(key, javaName);
				prefixAdded = true;
			}
		} while (!isUnique(javaName, key));
		// Registered only once unique, so rejected candidates leave nothing behind.
		this.globalNameMap.put(key, javaName);
		return javaName;
	}
	
	/**
	 * Adds a short marker for the element type; the first matching type wins. Monitors, contexts,
	 * maps and target values get none.
	 */
	private String prependTypeSuffix(EObject key, String javaName) {
		
		String prefix = "";
		if (key instanceof MetricType)
			prefix = "M_";
		else if (key instanceof CounterType)
			prefix = "C_";
		else if (key instanceof InboundEventType)
			prefix = "IE_";
		else if (key instanceof OutboundEventType)
			prefix = "OE_";
		else if (key instanceof TriggerType)
			prefix = "T_";
		else if (key instanceof StopwatchType)
			prefix = "SW_";
		else if (key instanceof KPIType)
			prefix = "K_";
		else if (key instanceof RangeType)
			prefix = "KR_";
		else if (key instanceof StartValueNamedElementType)
			prefix = "KS_";
		else if (key instanceof EndValueNamedElementType)
			prefix = "ES_";
		
		return prefix + javaName;
	}
	
	/**
	 * Each candidate scans every registered name, so the cost grows with the size of the map.
	 */
	private boolean isUnique(String proposedJavaName, EObject key) {
		// A name collides only with an existing name that is equal ignoring case
		// and belongs to the same owning context.
		Iterator i = globalNameMap.keySet().iterator();
		while (i.hasNext()) {
			EObject existingKey = (EObject)i.next();
			String existingKeyValue = (String)globalNameMap.get(existingKey);
		    if (existingKeyValue.equalsIgnoreCase(proposedJavaName)) {
		    	ContextType existingKeyOwner = ModelUtil.getOwningContext(existingKey);
		    	ContextType keyOwner = ModelUtil.getOwningContext(key);
		    	if (existingKeyOwner.equals(keyOwner)) {
		    		return false;
		    	}
		    }
		}
	    return true;
	}
	
}
