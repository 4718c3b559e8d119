/*
 * Gives Java names to monitor model elements by passing each request to a wrapped JavaNameSpace,
 * and builds extra CMP field names on top of those results. Each derived-name method takes the
 * base name from the matching delegate method, uppercases its first letter with NameUtils.capped,
 * and wraps it in fixed text. The trigger evaluation-time names also carry the interval's 1-based
 * position in its trigger's evaluation time list, so each interval of one trigger gets its own
 * pair of names. The wrapped namespace is the only state, and every method reads it.
 */
package com.ibm.wbimonitor.xml.server.gen.dynamicgen.util;

import com.ibm.wbimonitor.xml.model.mm.CounterType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MapType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import com.ibm.wbimonitor.xml.model.mm.TimeIntervalsType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;
import com.ibm.wbimonitor.xml.server.gen.util.JavaNameSpace;

import org.eclipse.emf.ecore.EObject;

/**
 * This class is a thin wrapper around the JavaNameSpace class that also
 * derives the CMP-specific java names.
 *
 */
public class JavaNamespaceHelper {

	public static final String COPYRIGHT =
		"(C) Copyright IBM Corporation 2006."; //$NON-NLS-1$
	
	/**
	 * Set once by the constructor with no null check; if null is passed, every method throws
	 * NullPointerException on its first call.
	 */
	private JavaNameSpace javaNameSpace;

	public JavaNamespaceHelper(JavaNameSpace javaNameSpace) {
		this.javaNameSpace = javaNameSpace;
	}

	/**
	 * @param counter
	 * @return
	 * @see com.ibm.wbimonitor.xml.server.gen.util.JavaNameSpace#getCounterJavaName(com.ibm.wbimonitor.xml.model.mm.CounterType)
	 */
	public String getCounterJavaName(CounterType counter) {
		return javaNameSpace.getCounterJavaName(counter);
	}

	/**
	 * @param inboundEvent
	 * @return
	 * @see com.ibm.wbimonitor.xml.server.gen.util.JavaNameSpace#getInboundEventJavaName(com.ibm.wbimonitor.xml.model.mm.InboundEventType)
	 */
	public String getInboundEventJavaName(InboundEventType inboundEvent) {
		return javaNameSpace.getInboundEventJavaName(inboundEvent);
	}

	/**
	 * @param key
	 * @param prefix
	 * @param counter
	 * @return
	 * @see com.ibm.wbimonitor.xml.server.gen.util.JavaNameSpace#getJavaIdentifier(org.eclipse.emf.ecore.EObject, java.lang.String, long)
	 */
	public String getJavaIdentifier(EObject key, String prefix, long counter) {
		// Key, prefix and counter are handed through unchanged, so any numbering scheme comes
		// entirely from the wrapped namespace.
		return javaNameSpace.getJavaIdentifier(key, prefix, counter);
	}

	/**
	 * @param map
	 * @return
	 * @see com.ibm.wbimonitor.xml.server.gen.util.JavaNameSpace#getMapJavaName(com.ibm.wbimonitor.xml.model.mm.MapType)
	 */
	public String getMapJavaName(MapType map) {
		return javaNameSpace.getMapJavaName(map);
	}

	/**
	 * @param metric
	 * @return
	 * @see com.ibm.wbimonitor.xml.server.gen.util.JavaNameSpace#getMetricJavaName(com.ibm.wbimonitor.xml.model.mm.MetricType)
	 */
	public String getMetricJavaName(MetricType metric) {
		return javaNameSpace.getMetricJavaName(metric);
	}

	/**
	 * @param monitoringContext
	 * @return
	 * @see com.ibm.wbimonitor.xml.server.gen.util.JavaNameSpace#getMonitoringContextJavaName(com.ibm.wbimonitor.xml.model.mm.MonitoringContextType)
	 */
	public String getMonitoringContextJavaName(
			MonitoringContextType monitoringContext) {
		return javaNameSpace.getMonitoringContextJavaName(monitoringContext);
	}

	/**
	 * @param monitor
	 * @return
	 * @see com.ibm.wbimonitor.xml.server.gen.util.JavaNameSpace#getMonitorJavaName(com.ibm.wbimonitor.xml.model.mm.MonitorType)
	 */
	public String getMonitorJavaName(MonitorType monitor) {
		return javaNameSpace.getMonitorJavaName(monitor);
	}

	/**
	 * @param outboundEvent
	 * @return
	 * @see com.ibm.wbimonitor.xml.server.gen.util.JavaNameSpace#getOutboundEventJavaName(com.ibm.wbimonitor.xml.model.mm.OutboundEventType)
	 */
	public String getOutboundEventJavaName(OutboundEventType outboundEvent) {
		return javaNameSpace.getOutboundEventJavaName(outboundEvent);
	}

	/**
	 * @param stopwatch
	 * @return
	 * @see com.ibm.wbimonitor.xml.server.gen.util.JavaNameSpace#getStopwatchJavaName(com.ibm.wbimonitor.xml.model.mm.StopwatchType)
	 */
	public String getStopwatchJavaName(StopwatchType stopwatch) {
		return javaNameSpace.getStopwatchJavaName(stopwatch);
	}

	/**
	 * @param trigger
	 * @return
	 * @see com.ibm.wbimonitor.xml.server.gen.util.JavaNameSpace#getTriggerJavaName(com.ibm.wbimonitor.xml.model.mm.TriggerType)
	 */
	public String getTriggerJavaName(TriggerType trigger) {
		return javaNameSpace.getTriggerJavaName(trigger);
	}

	
	/**
	 * For a trigger whose base name is "myTrigger", this yields "lastCmpMyTriggerEvaluation"; an
	 * empty base name makes capped throw StringIndexOutOfBoundsException at charAt(0).
	 */
	public String getTriggerLastEvaluationJavaName(TriggerType trigger) {
		return "lastCmp" + NameUtils.capped(getTriggerJavaName(trigger)) + "Evaluation";
	}
	
	/**
	 * The interval's direct container must be a TriggerType, or the cast throws
	 * ClassCastException. The number is indexOf plus one, so the second interval of trigger "t1"
	 * gives "nextEvalTime2_CmpT1"; an interval not found in the list gets 0.
	 */
	public String getTriggerNextEvaluationTimeJavaName(TimeIntervalsType evaluationTime) {
		TriggerType trigger = (TriggerType)evaluationTime.eContainer();
		StringBuffer buffer = new StringBuffer("nextEvalTime");
		buffer.append(trigger.getEvaluationTime().indexOf(evaluationTime) + 1);
		buffer.append('_').append("Cmp").append(NameUtils.capped(getTriggerJavaName(trigger)));
		String result = buffer.toString();
		return result;
	}

	/**
	 * Uses the same container cast and position number as the method above, so the two names for
	 * one interval differ only in "CmpTimestamp" against "Cmp": the second interval of "t1" gives
	 * "nextEvalTime2_CmpTimestampT1".
	 */
	public String getTriggerNextEvaluationTimeAsTimestampJavaName(TimeIntervalsType evaluationTime) {
		TriggerType trigger = (TriggerType)evaluationTime.eContainer();
		StringBuffer buffer = new StringBuffer("nextEvalTime");
		buffer.append(trigger.getEvaluationTime().indexOf(evaluationTime) + 1);
		buffer.append('_').append("CmpTimestamp").append(NameUtils.capped(getTriggerJavaName(trigger)));
		String result = buffer.toString();
		return result;
	}
		
	
	/**
	 * For a stopwatch whose base name is "sw", this gives "snapshotCmpSw".
	 */
	public String getStopwatchSnapshotJavaName(StopwatchType stopwatch) {
		return "snapshotCmp" + NameUtils.capped(getStopwatchJavaName(stopwatch));
	}

	/**
	 * Same base as the snapshot name with "Timestamp" inserted, so "sw" gives
	 * "snapshotCmpTimestampSw" and the pair stays distinct.
	 */
	public String getStopwatchSnapshotAsTimestampJavaName(StopwatchType stopwatch) {
		return "snapshotCmpTimestamp" + NameUtils.capped(getStopwatchJavaName(stopwatch));
	}
	
	/**
	 * For base name "sw" the result is "accumulatedCmpSw".
	 */
	public String getStopwatchAccumulatedJavaName(StopwatchType stopwatch) {
		return "accumulatedCmp" + NameUtils.capped(getStopwatchJavaName(stopwatch));
	}

	/**
	 * For base name "sw" the result is "counterCmpSw"; like the other stopwatch names, it fails in
	 * capped if the base name is empty.
	 */
	public String getStopwatchCounterJavaName(StopwatchType stopwatch) {
		return "counterCmp" + NameUtils.capped(getStopwatchJavaName(stopwatch));
	}
}
