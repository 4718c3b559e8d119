/*
 * Renders references to metrics and keys as Java expression strings for generated code, built from
 * the Java names of configured replacement objects. Callers first set the parametric flag, the
 * metric replacement map, the relation and, for non-parametric output, the event entry through the
 * setters. The metric and key lookups then both delegate to getOutputPathRef, which combines that
 * shared state with the context's metric list. Parametric output passes the context's key names as
 * call arguments, while non-parametric output prefixes the event entry name and calls with no
 * arguments.
 */
package com.ibm.wbimonitor.observationmgr.buildtime.basegenerator;

import com.ibm.btools.bom.model.observation.KeyDefinition;
import com.ibm.btools.bom.model.observation.MetricDefinition;
import com.ibm.btools.bom.model.observation.OutputSlotDefinition;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMContext;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMEventEntry;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMMap;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMMetric;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMRelation;
import com.ibm.websphere.logging.WsLevel;

import java.util.HashMap;
import java.util.Iterator;
import java.util.logging.Logger;

public class MemoryMappingSpecificGen extends JavaSpecificGen
{
	/**
	 * Logger bound to a resource bundle; every method guards its entry and exit traces with
	 * isLoggable(FINER), so the message strings are only built when that level is enabled.
	 */
	static private Logger logger = Logger.getLogger(MemoryMappingSpecificGen.class.getName(), "com.ibm.wbimonitor.log.i18n.observationmanager");
	
	public static final String COPYRIGHT = "Licensed Material - Property of Example Corp. 5724-M24 (c) Copyright Example Corp. 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Example Corp.";
	
	/**
	 * Selects the expression shape in getOutputPathRef: true gives key names or
	 * relation_map(keys...), false gives entry_relation_map().
	 */
	private boolean fIsParamteric;
	/**
	 * Keyed by element name; each value is cast to IOMMap, whose Java name becomes the final
	 * segment of the generated method name.
	 */
	private HashMap fMetricReplacements;
	/**
	 * Its Java name is used in both modes, so it must be set before any non-key reference is
	 * rendered.
	 */
	private IOMRelation fRelationReplacement;
	/**
	 * Read only in non-parametric mode, where its Java name leads the generated method name.
	 */
	private IOMEventEntry fEventEntryReplacements;

	public MemoryMappingSpecificGen(IOMContext context, OMGenerator generator, String generatedClassName)
	{
		super(context, generator, generatedClassName);
	}

	public String getModelPathMetricRef(MetricDefinition element, IOMContext context)
	{
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, "MemoryMappingSpecificGen", "getModelPathMetricRef(MetricDefinition element = " + element + ", IOMContext context = " + context.getJavaName() + ")", "Method started");		
		}

		// The cast relies on the metric definition also being an OutputSlotDefinition, the type
		// getOutputPathRef accepts.
		String returnString = getOutputPathRef((OutputSlotDefinition)element, context);
		
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, "MemoryMappingSpecificGen", "getModelPathMetricRef(MetricDefinition element = " + element + ", IOMContext context = " + context.getJavaName() + ")", "Method ended - return value = " + returnString);		
		}

		return returnString;
	}

	public String getModelPathKeyRef(KeyDefinition element, IOMContext context)
	{
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, "MemoryMappingSpecificGen", "getModelPathMetricRef(KeyDefinition element = " + element + ", IOMContext context = " + context.getJavaName() + ")", "Method started");		
		}

		// Keys take the same path as metrics; only parametric mode writes them differently, as
		// their bare Java name.
		String returnString = getOutputPathRef(element, context);
		
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, "MemoryMappingSpecificGen", "getModelPathKeyRef(MetricDefinition element = " + element + ", IOMContext context = " + context.getJavaName() + ")", "Method ended - return value = " + returnString);		
		}

		return returnString;
	}
	
	private String getOutputPathRef(OutputSlotDefinition element, IOMContext context)
	{

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, "MemoryMappingSpecificGen", "getOutputPathRef(MetricDefinition element = " + element + ", IOMContext context = " + context.getJavaName() + ")", "Method started");		
		}
		StringBuffer returnString = new StringBuffer();

		// Wraps the JavaName of the respective replacement map in a method call.
		// If it is a key, then we just write out the key!

		IOMMetric omMetric = context.getMetric(element.getName());
		// Requires the context to know a metric with this element's name; in parametric mode this
		// Java name is used only when the element is a key.
		String javaName = omMetric.getJavaName();

		if(fIsParamteric)
		{
			if(element instanceof KeyDefinition)
			{
				// A key in parametric mode is written as its own Java name with no call, so it
				// needs no entry in the replacement map.
				returnString.append(javaName);
			}			
			else
			{
				// The element's name must have an IOMMap entry in fMetricReplacements; that map's
				// Java name replaces the one read from the context.
				javaName = ((IOMMap)fMetricReplacements.get(element.getName())).getJavaName();
				returnString.append(fRelationReplacement.getJavaName() + "_" + javaName + "(");

				boolean lastMetric = false;
				// Walks all of the context's metrics in iteration order but appends only keys, so
				// the argument list holds every key of the context whatever the referenced metric
				// is.
				for (Iterator iterator = context.getMetrics().iterator(); iterator.hasNext(); /* nothing */)
				{
					IOMMetric metric = (IOMMetric)iterator.next();
					// Marks the final metric so no comma follows it; this only helps when that
					// final metric is a key, since non-keys append nothing.
					if (iterator.hasNext() == false)
					{
						lastMetric = true;
					}
				      
				    if(metric.isKey())
					{
				    	returnString.append(metric.getJavaName());
						
						if(!lastMetric)
						{
							returnString.append(",");
						}
					}
				}
				// Removes the comma left when the last metric is not a key. Example: metrics [k1
				// (key), m1 (not a key)] with relation R and map M give "R_M(k1," and then
				// "R_M(k1)". With no keys the last character is "(", nothing is trimmed, and the
				// result is "R_M()".
				if (returnString.charAt(returnString.length() - 1) == ',')
				{
					returnString.setLength(returnString.length() - 1);
				}
				returnString.append(")");
			}
		}
		else
		{
			// Non-parametric mode ignores whether the element is a key, so every element name,
			// keys included, needs an entry in the replacement map.
			javaName = ((IOMMap)fMetricReplacements.get(element.getName())).getJavaName();
			// Example: entry E, relation R and map M give "E_R_M()"; all three names are joined
			// with underscores in that fixed order.
			returnString.append(fEventEntryReplacements.getJavaName() + "_" + fRelationReplacement.getJavaName() + "_" + javaName + "()");
		}

		String value = returnString.toString();
		
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, "MemoryMappingSpecificGen", "getOutputPathRef(MetricDefinition element = " + element + ", IOMContext context = " + context.getJavaName() + ")", "Method ended - return value = " + value);		
		}

		return value;
	}

	/**
	 * @return Returns the isParamteric.
	 */
	public boolean isIsParamteric() 
	{
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, "MemoryMappingSpecificGen", "isIsParamteric()", "Method started");		
		}
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, "MemoryMappingSpecificGen", "isIsParamteric()", "Method ended - return value = " + fIsParamteric);		
		}

		return fIsParamteric;
	}
	/**
	 * @param isParamteric The isParamteric to set.
	 */
	public void setIsParamteric(boolean isParamteric) 
	{
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, "MemoryMappingSpecificGen", "setIsParamteric(boolean b = " + isParamteric + ")", "Method started");		
		}

		// Takes effect on the next call to getOutputPathRef; strings already returned are not
		// changed.
		this.fIsParamteric = isParamteric;

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, "MemoryMappingSpecificGen", "setIsParamteric(boolean b = " + fIsParamteric + ")", "Method ended");		
		}
	}


	public IOMEventEntry getEventEntryReplacements() 
	{
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, "MemoryMappingSpecificGen", "getEventEntryReplacements()", "Method started");		
		}

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, "MemoryMappingSpecificGen", "getEventEntryReplacements()", "Method ended - return value = " + fEventEntryReplacements);		
		}

		// Returns the stored reference itself, which is null until setEventEntryReplacements is
		// called.
		return fEventEntryReplacements;
	}
	/**
	 * @return Returns the metricReplacements.
	 */
	public HashMap getMetricReplacements() 
	{

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, "MemoryMappingSpecificGen", "getMetricReplacements()", "Method started");		
		}

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, "MemoryMappingSpecificGen", "getMetricReplacements()", "Method ended - return value = " + fMetricReplacements);		
		}

		// Returns the map instance that was passed in, so changes made through it affect later
		// references.
		return fMetricReplacements;
	}
	/**
	 * @return Returns the relationReplacement.
	 */
	public IOMRelation getRelationReplacement() 
	{

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, "MemoryMappingSpecificGen", "getRelationReplacement()", "Method started");		
		}

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, "MemoryMappingSpecificGen", "getRelationReplacement()", "Method ended - return value = " + fRelationReplacement);		
		}
		return fRelationReplacement;
	}
	
	/**
	 * @param entryReplacement The eventEntryReplacements to set.
	 */
	public void setEventEntryReplacements(IOMEventEntry entryReplacement)
	{
		if (logger.isLoggable(WsLevel.FINER))
		{
			// The entry's Java name is read only for the trace message, and only when FINER is
			// enabled.
			logger.logp(WsLevel.FINER, "MemoryMappingSpecificGen", "setEventEntryReplacements(IOMEventEntry entry = " + entryReplacement.getJavaName() + ")", "Method started");		
		}
		this.fEventEntryReplacements = entryReplacement;

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, "MemoryMappingSpecificGen", "setEventEntryReplacements(IOMEventEntry entry = " + fEventEntryReplacements.getJavaName() + ")", "Method ended");		
		}
	}
	/**
	 * @param metricReplacements The metricReplacements to set.
	 */
	public void setMetricReplacements(HashMap metricReplacements) 
	{
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, "MemoryMappingSpecificGen", "setMetricReplacements(HashMap map = " + metricReplacements + ")", "Method started");		
		}
		// The map is stored, not copied; getOutputPathRef looks up element names in it on every
		// call.
		this.fMetricReplacements = metricReplacements;

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, "MemoryMappingSpecificGen", "setMetricReplacements(HashMap map = " + fMetricReplacements + ")", "Method ended");		
		}
	}
	/**
	 * @param relationReplacement The relationReplacement to set.
	 */
	public void setRelationReplacement(IOMRelation relationReplacement) 
	{
		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, "MemoryMappingSpecificGen", "setRelationReplacement(IOMRelation relation = " + relationReplacement.getJavaName() + ")", "Method started");		
		}

		// The relation's Java name is read fresh on each later reference, not stored here as a
		// string.
		this.fRelationReplacement = relationReplacement;

		if (logger.isLoggable(WsLevel.FINER))
		{
			logger.logp(WsLevel.FINER, "MemoryMappingSpecificGen", "setRelationReplacement(IOMRelation relation = " + fRelationReplacement.getJavaName() + ")", "Method ended");		
		}
	}
}
