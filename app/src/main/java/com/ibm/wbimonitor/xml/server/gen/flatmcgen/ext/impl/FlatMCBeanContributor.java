/*
 * Produces Java source text for one monitoring context's bean. getMethods renders a template for
 * each metric, counter, stopwatch and trigger of the context. While doing so it registers the
 * persistent columns each one needs through addField. addField extends four parallel declarations
 * (column names, usage, types and index constants) that share a running index. The constructor
 * first seeds ten fixed columns. getFields closes and returns whatever has been registered, so it
 * gives the full column list only after getMethods has run. A second getMethods call would
 * register every per-context column again.
 */
package com.ibm.wbimonitor.xml.server.gen.flatmcgen.ext.impl;

import com.ibm.wbimonitor.xml.model.mm.CounterType;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.StopwatchType;
import com.ibm.wbimonitor.xml.model.mm.TimeIntervalsType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;
import com.ibm.wbimonitor.xml.model.mm.ValueSpecificationType;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorException;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.flatmcgen.jetsrc.FlatMCBeanCounterTemplate;
import com.ibm.wbimonitor.xml.server.gen.flatmcgen.jetsrc.FlatMCBeanMetricTemplate;
import com.ibm.wbimonitor.xml.server.gen.flatmcgen.jetsrc.FlatMCBeanStopwatchTemplate;
import com.ibm.wbimonitor.xml.server.gen.flatmcgen.jetsrc.FlatMCBeanTriggerTemplate;
import com.ibm.wbimonitor.xml.server.gen.flatmcgen.util.FlatServerGeneratorContext;

import java.util.Iterator;
import java.util.logging.Logger;

import org.eclipse.emf.ecore.xml.type.internal.QName;

public class FlatMCBeanContributor
{
	public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2010."; //$NON-NLS-1$

	private static final Logger logger = Logger.getLogger(FlatMCBeanContributor.class.getName());
	
	/** The NL. */
	public static final String NL = System.getProperty("line.separator", "\n"); //$NON-NLS-2$ //$NON-NLS-1$
	
	/** The TAB. */
	public static final String TAB = "\t"; //$NON-NLS-1$

	private MonitoringContextType mc = null;
	private FlatServerGeneratorContext flatGeneratorContext = null;
		
	/**
	 * Each addField call adds exactly one entry to each of these four buffers, so the k-th entry
	 * in every buffer describes the same column.
	 */
	private StringBuffer fieldNames = new StringBuffer();
	private StringBuffer metricUsage = new StringBuffer();
	private StringBuffer metricTypes = new StringBuffer();
	/**
	 * Unlike the other three, this buffer holds standalone constant declarations, so it gets no
	 * array header here and no closing brace in getFields.
	 */
	private StringBuffer fieldIndexes = new StringBuffer();
	/**
	 * Position of the next column to register; after each addField it equals the number of columns
	 * registered so far.
	 */
	private int index = 0;
			
	/**
	 * Creates a contributor for the given monitoring context and registers the standard columns.
	 * @param mct
	 * @param flatFlowGeneratorContext
	 */
	public FlatMCBeanContributor(MonitoringContextType mct, 
			FlatServerGeneratorContext flatFlowGeneratorContext)
	{
		mc = mct;
		flatGeneratorContext = flatFlowGeneratorContext;
		
		// The three array initializers are opened here but left without a closing brace, so
		// addField can keep appending entries until getFields closes them.
		this.fieldNames.append(TAB);
		this.fieldNames.append("private static final String fieldNames[] = {"); //$NON-NLS-1$
		this.metricUsage.append(TAB);
		this.metricUsage.append("private static final int metricUsage[] = {"); //$NON-NLS-1$
		this.metricTypes.append(TAB);
		this.metricTypes.append("private static final int metricTypes[] = {"); //$NON-NLS-1$
		
		// These fixed columns take indexes in call order: MCIID is 0 and ROUTING_PARTITION is 9,
		// so columns from the monitoring context start at index 10.
		addField("MCIID", 
				"KEY", "LONG"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
        addField("PARENT_MCIID", 
        		"NON_UPDATEABLE", "LONG"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		addField("CREATION_TIME", 
				"NON_UPDATEABLE", "TIMESTAMP"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		addField("AB_CREATION_TIME", 
				"HIDDEN", "DATE"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		addField("TERMINATION_TIME", 
				"UPDATEABLE", "TIMESTAMP"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		addField("AB_TERMINATION_TIME", 
				"HIDDEN", "DATE"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		addField("READY_FOR_DELETE", 
				"UPDATEABLE", "SHORT"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		addField("IS_ERRORED", 
				"NON_UPDATEABLE", "SHORT"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		addField("HIID", 
				"NON_UPDATEABLE", "STRING"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		addField("ROUTING_PARTITION", 
				"NON_UPDATEABLE", "LONG"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

	}



	/**
	 * Closes each array initializer with "}; " after its buffer and appends the index constants as
	 * they are. The buffers are not cleared, so repeated calls return the same text unless more
	 * fields were added in between.
	 */
	public String getFields()
	{
		logger.entering(this.getClass().getName(), "getFields"); //$NON-NLS-1$
		StringBuffer result = new StringBuffer();
		
		result.append(NL);
		result.append(this.fieldNames);
		result.append(NL);
		result.append(TAB);
		result.append("}; "); //$NON-NLS-1$
		result.append(NL);
		result.append(this.metricUsage);
		result.append(NL);
		result.append(TAB);
		result.append("}; "); //$NON-NLS-1$
		result.append(NL);
		result.append(this.metricTypes);
		result.append(NL);
		result.append(TAB);
		result.append("}; "); //$NON-NLS-1$
		result.append(NL);
		result.append(this.fieldIndexes);
		result.append(NL);

		logger.exiting(this.getClass().getName(), "getFields"); //$NON-NLS-1$
		return result.toString();
	}



	/**
	 * The order metrics, counters, stopwatches, triggers sets both the order of the generated
	 * methods and the index of every column, because each contribute method calls addField as it
	 * goes; reordering these calls shifts all later indexes.
	 */
	public String getMethods() throws ServerGeneratorException
	{
		logger.entering(this.getClass().getName(), "getMethods"); //$NON-NLS-1$
		StringBuffer result = new StringBuffer();
		result.append(contributeMetrics());
		result.append(contributeCounters());
		result.append(contributeStopwatches());
		result.append(contributeTriggers());
		logger.exiting(this.getClass().getName(), "getMethods"); //$NON-NLS-1$
		return result.toString();
	}


	/**
	 * For each counter, renders one template and registers one updateable LONG column whose name
	 * the name mapper derives with the "metriccol" key.
	 */
	private StringBuffer contributeCounters() throws ServerGeneratorException
	{
		StringBuffer result = new StringBuffer();

		Iterator itr = mc.getCounter().iterator();
		while (itr.hasNext())
		{
			CounterType myCnt = (CounterType)itr.next();
			ServerGeneratorTemplate cmctm = 
				new FlatMCBeanCounterTemplate(flatGeneratorContext);
			cmctm.addTemplateParameter("COUNTER", myCnt); //$NON-NLS-1$
			result.append(cmctm.generate());
			addField(
					flatGeneratorContext.getNameMapper().getPersistentName(myCnt, "metriccol"), //$NON-NLS-1$
					"UPDATEABLE", "LONG"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return result;
	}
	
	/**
	 * For each metric, renders its template, then maps the metric's schema type to a column type
	 * and registers one to three columns depending on that type.
	 */
	private StringBuffer contributeMetrics() throws ServerGeneratorException
	{
		StringBuffer result = new StringBuffer();
		
		Iterator itr = mc.getMetric().iterator();
		while (itr.hasNext())
		{
			MetricType myMetric = (MetricType)itr.next();
			ServerGeneratorTemplate cmmtm = 
				new FlatMCBeanMetricTemplate(flatGeneratorContext);
			cmmtm.addTemplateParameter("METRIC", myMetric); //$NON-NLS-1$
			
			result.append(cmmtm.generate());
			
			String methodName = flatGeneratorContext.getNameMapper().getPersistentName(myMetric, "metriccol"); //$NON-NLS-1$
			// Only the local part of the metric's type QName is compared below, so the namespace
			// plays no part in choosing the column type.
			String type = ((QName) myMetric.getType()).getLocalPart();
			boolean zonedTime = false;
			boolean dateTime = false;
			boolean timeOnly = false;
			
            // An unmatched local part falls through unchanged and is emitted as
            // MonitorContext.<localpart>. Example: "dateTime" becomes TIMESTAMPZONED and sets
            // zonedTime and dateTime, so the metric takes three consecutive indexes: value,
            // timezone offset and a hidden DATE column.
            if ("string".equals(type)) //$NON-NLS-1$
            {
            	type = "STRING"; //$NON-NLS-1$
            } else if ("boolean".equals(type)) //$NON-NLS-1$
            {
            	// Booleans are stored in a LONG column, the same as integers and durations.
            	type = "LONG"; //$NON-NLS-1$
            } else if ("integer".equals(type)) //$NON-NLS-1$
            {
            	type = "LONG"; //$NON-NLS-1$
            } else if ("decimal".equals(type)) //$NON-NLS-1$
            {
            	type = "DOUBLE"; //$NON-NLS-1$
            } else if ("date".equals(type)) //$NON-NLS-1$
            {
            	type = "TIMESTAMPZONED"; //$NON-NLS-1$
            	zonedTime = true;
            	dateTime = true;
            } else if ("dateTime".equals(type)) //$NON-NLS-1$
            {
            	type = "TIMESTAMPZONED"; //$NON-NLS-1$
            	zonedTime = true;
            	dateTime = true;
            } else if ("time".equals(type)) //$NON-NLS-1$
            {
            	type = "TIMESTAMPZONED"; //$NON-NLS-1$
            	zonedTime = true;
            	timeOnly = true;
            } else if ("duration".equals(type)) //$NON-NLS-1$
            {
            	type = "LONG"; //$NON-NLS-1$
            }
            
            logger.finest(" adding metric type " + type + " for "+methodName); //$NON-NLS-1$ //$NON-NLS-2$
			// Metrics marked as requiring a value get REQUIRED usage instead of UPDATEABLE; the
			// column type is the same either way.
			if (myMetric.isValueRequired())
			{
				addField(methodName, "REQUIRED", type); //$NON-NLS-1$
			} else
			{
				addField(methodName, "UPDATEABLE", type); //$NON-NLS-1$
			}
			
            // zoned time values carry an extra timezone offset column
            if (zonedTime)
            {
            	addField(
            			flatGeneratorContext.getNameMapper().getPersistentName(myMetric, "timezone_offset"), //$NON-NLS-1$
            			"UPDATEABLE", "LONG"); //$NON-NLS-1$ //$NON-NLS-2$
            }
            
            // Set for "date" and "dateTime" only, so the hidden DATE column is added there.
            if (dateTime)
            {
            	addField(
            			flatGeneratorContext.getNameMapper().getPersistentName(myMetric, "dimensionsk"), //$NON-NLS-1$
            			"HIDDEN", "DATE"); //$NON-NLS-1$ //$NON-NLS-2$
            }
            
            // Set only for "time". It shares the "dimensionsk" name key with the block above but
            // uses a hidden TIMESTAMP column; no type sets both flags.
            if (timeOnly)
            {
            	addField(
            			flatGeneratorContext.getNameMapper().getPersistentName(myMetric, "dimensionsk"), //$NON-NLS-1$
            			"HIDDEN", "TIMESTAMP"); //$NON-NLS-1$ //$NON-NLS-2$
            }
            
		}
		return result;
	}
	

	/**
	 * Each stopwatch gets a LONG duration column ("stopwatch2") and then a TIMESTAMP last-started
	 * column ("stopwatch1"). An accumulated stopwatch also gets a LONG counter column
	 * ("stopwatch3"), taking three indexes instead of two.
	 */
	private StringBuffer contributeStopwatches() throws ServerGeneratorException
	{
		StringBuffer result = new StringBuffer();

		Iterator itr = mc.getStopwatch().iterator();
		while (itr.hasNext())
		{
			StopwatchType myStopw = (StopwatchType)itr.next();
			ServerGeneratorTemplate cmstm = 
				new FlatMCBeanStopwatchTemplate(flatGeneratorContext);
			cmstm.addTemplateParameter("STOPWATCH", myStopw); //$NON-NLS-1$
			result.append(cmstm.generate());
			
			boolean isAccumulated = myStopw.isIsAccumulated();
			
			String name = flatGeneratorContext.getNameMapper().getPersistentName(myStopw, "stopwatch2"); //$NON-NLS-1$
			addField(name, "UPDATEABLE", "LONG"); //$NON-NLS-2$ //$NON-NLS-1$
			logger.finest(" adding stopwatch duration " + name); //$NON-NLS-1$

			name = flatGeneratorContext.getNameMapper().getPersistentName(myStopw, "stopwatch1"); //$NON-NLS-1$
			addField(name, "UPDATEABLE", "TIMESTAMP"); //$NON-NLS-2$ //$NON-NLS-1$
			logger.finest(" adding stopwatch last started " + name); //$NON-NLS-1$
			
			if (isAccumulated)
			{
				name = flatGeneratorContext.getNameMapper().getPersistentName(myStopw, "stopwatch3"); //$NON-NLS-1$
				addField(name, "UPDATEABLE", "LONG"); //$NON-NLS-2$ //$NON-NLS-1$
				logger.finest(" adding stopwatch counter " + name); //$NON-NLS-1$
			}
		}
		return result;
	}
	
	/**
	 * For each trigger, renders its template, then registers the columns that hold its evaluation
	 * state.
	 */
	private StringBuffer contributeTriggers() throws ServerGeneratorException
	{
		StringBuffer result = new StringBuffer();

		Iterator itr = mc.getTrigger().iterator();
		while (itr.hasNext())
		{
			TriggerType myTrig = (TriggerType)itr.next();
			ServerGeneratorTemplate cttm =
				new FlatMCBeanTriggerTemplate(flatGeneratorContext);
			cttm.addTemplateParameter("TRIGGER", myTrig); //$NON-NLS-1$
			result.append(cttm.generate());
			
			// Only non-repeatable triggers get the LONG "triggerLastEval" column.
			if (!myTrig.isIsRepeatable())
			{
				String name = flatGeneratorContext.getNameMapper().getPersistentName(myTrig, "triggerLastEval"); //$NON-NLS-1$
				addField(name, "UPDATEABLE", "LONG"); //$NON-NLS-2$ //$NON-NLS-1$
				logger.finest(" adding repeatable flag " + name); //$NON-NLS-1$
			}
			// Numbers the trigger's evaluation-time intervals from 1. For example, the second
			// interval passes "2" as the suffix for its "triggerNextEval" column name.
			int i=0;
			Iterator itr2 = myTrig.getEvaluationTime().iterator();
			while (itr2.hasNext())
			{
				TimeIntervalsType currTI = (TimeIntervalsType)itr2.next();
				i++;
				// The trigger is taken from the interval's EMF container rather than from myTrig,
				// and is cast to TriggerType.
				String name = flatGeneratorContext
  					.getNameMapper()
  					.getPersistentNextEvalTime(
  						  (TriggerType)currTI.eContainer(),
  						  "triggerNextEval", //$NON-NLS-1$
  						  Integer.toString(i));
				addField(name, "UPDATEABLE", "TIMESTAMP"); //$NON-NLS-2$ //$NON-NLS-1$
				logger.finest(" adding evaluation time " + name); //$NON-NLS-1$
			}
			
			// One TIMESTAMP column per evaluate-at-date-time expression, named by the
			// possible-replacement name mapper instead of the regular name mapper.
			Iterator ltr2 = myTrig.getEvaluateAtDateTime().iterator();
			while (ltr2.hasNext())
			{
				ExpressionSpecificationType expType = (ExpressionSpecificationType)ltr2.next();
				String func = flatGeneratorContext
  					.getPossibleReplacementNameMapper()
  					.getTriggerEvalAtDateTimeColumnName(expType);
				addField(func, "UPDATEABLE", "TIMESTAMP"); //$NON-NLS-2$ //$NON-NLS-1$
				logger.finest(" adding evaluation time " + func); //$NON-NLS-1$
			}
			
			// Same pattern for each evaluate-at-time-each-day value, also one TIMESTAMP column
			// each.
			Iterator mtr2 = myTrig.getEvaluateAtTimeEachDay().iterator();
			while (mtr2.hasNext())
			{
				ValueSpecificationType expType = (ValueSpecificationType)mtr2.next();
				String func = flatGeneratorContext
  					.getPossibleReplacementNameMapper()
  					.getTriggerEvalAtTimeEachDayColumnName(expType);
				addField(func, "UPDATEABLE", "TIMESTAMP"); //$NON-NLS-2$ //$NON-NLS-1$
				logger.finest(" adding evaluation time " + func); //$NON-NLS-1$
			}

		}

		return result;
	}
	
	/**
	 * Appends one column to the generated field name, usage, type and index declarations.
	 */
	private void addField(String fieldname, String usage, String type)
	{
		// The field name is written both as a string literal and as a Java identifier, so it must
		// be a valid, unique identifier. For example, addField("MCIID", "KEY", "LONG") at index 0
		// yields "MCIID",  //0 and MonitorContext.KEY,  //0 -  MCIID and MonitorContext.LONG,  //0
		// -  MCIID and private static final int MCIID = 0;  //0.
		this.fieldNames.append(NL);
		this.fieldNames.append(TAB).append(TAB);
		// Every entry ends with a comma. Java array initializers accept a trailing comma, so the
		// last entry needs no special handling before getFields closes the array.
		this.fieldNames.append("\"" + fieldname + "\",  //" + index); //$NON-NLS-1$ //$NON-NLS-2$
		this.metricUsage.append(NL);
		this.metricUsage.append(TAB).append(TAB);
		this.metricUsage.append("MonitorContext." + usage + ",  //" + index + " -  " + fieldname); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		this.metricTypes.append(NL);
		this.metricTypes.append(TAB).append(TAB);
		this.metricTypes.append("MonitorContext." + type + ",  //" + index + " -  " + fieldname); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
		this.fieldIndexes.append(NL);
		this.fieldIndexes.append(TAB);
		// Uses one tab instead of two because these are class-level constants, not entries inside
		// an array initializer.
		this.fieldIndexes.append("private static final int " + fieldname + " = " + index + ";  //" + index); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$

		// Incremented only after all four buffers are written, so the four entries share the same
		// index.
		this.index++;
	}


}
