package com.ibm.wbimonitor.xml.core.gen.util;

import com.ibm.wbimonitor.xml.gen.controllers.ControllerHelper;
import com.ibm.wbimonitor.xml.model.mm.DocumentRoot;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MmFactory;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.ValueSpecificationType;

import java.util.Iterator;
import java.util.List;

import javax.xml.namespace.QName;

import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;

/**
 * Adds a string key metric, defaulting to a single space, to each top-level monitoring context. It
 * then ties every inbound event in that context tree to the metric through a correlation
 * predicate. Running it again adds no second metric or predicate.
 */
public class DummyMetricUtils {
	public static final String COPYRIGHT = "Copyright Example Vendor 2010, 2013."; 

	/**
	 * Generate a dummy key metric for each top-level MonitoringContext
	 * element (if not already present) and add the correlation predicates.
	 * 
	 * @param monitor the monitor definition
	 */
	public static void generateDummyMetric(MonitorType monitor) {
		int level = 0; // track the recursion depth
		List monitoringContexts = monitor.getMonitorDetailsModel().getMonitoringContext();
		// The monitor's container must be a DocumentRoot, or the cast in getNamespacePrefix fails.
		String xsPrefix = getNamespacePrefix(monitor, "http://www.w3.org/2001/XMLSchema");
		for (Iterator i = monitoringContexts.iterator(); i.hasNext();) {
			MonitoringContextType mc1 = (MonitoringContextType)i.next();
			// A metric whose id ends in ".DummyKey" is reused, so repeated runs keep a single key
			// per context.
			MetricType dummyMetric = getDummyKeyMetric(mc1);
			if (dummyMetric == null) {
				dummyMetric = MmFactory.eINSTANCE.createMetricType();

				// id and display name are derived from the MC id
				String displayName = mc1.getId() + ".DummyKey";
				String id = ControllerHelper.getValidMonitorId(displayName, null, mc1, dummyMetric)[0];
				dummyMetric.setId(id);
				dummyMetric.setDisplayName(ControllerHelper.getValidMonitorDisplayName(displayName, null));
				dummyMetric.setType(new QName("http://www.w3.org/2001/XMLSchema", "string", xsPrefix != null ? xsPrefix : ""));
				dummyMetric.setIsPartOfKey(true);
				ValueSpecificationType vst = MmFactory.eINSTANCE.createValueSpecificationType();
				ExpressionSpecificationType est = MmFactory.eINSTANCE.createExpressionSpecificationType();
				// This single-space default equals the ' ' that the generated predicate compares
				// against.
				est.setExpression("' '");
				vst.setSingleValue(est);
				dummyMetric.setDefaultValue(vst);
				mc1.getMetric().add(dummyMetric);

			}
			// Nested contexts refer back to this top-level metric rather than getting one of their
			// own.
			generateCorrelatePredicates(mc1,dummyMetric,level);
		}
	}

	/**
	 * Generate the correlation predicate in the inbound events of the
	 * specified MonitoringContext and recurse down through child contexts.
	 * 
	 * @param mc the MonitoringContext to consider
	 * @param dummyMetric the dummy key metric the predicate refers to
	 * @param level the recursion depth
	 */
	public static void generateCorrelatePredicates(MonitoringContextType mc, MetricType dummyMetric, int level) {
		// build the prefix to escape up through the parent contexts
		String prefix = "";
		// Each level adds one "../". At level 2 the metric is referenced as "../../<metric id>".
		if (level > 0) {
			for (int i = 0; i < level; i++) {
				prefix = "../" + prefix;
			}
		}
		
		for (Iterator i = mc.getInboundEvent().iterator(); i.hasNext(); ) {
			InboundEventType event = (InboundEventType)i.next();
			// child contexts use the parent correlation predicate
			ExpressionSpecificationType esp = ( level > 0 ? event.getParentCorrelationPredicate() : event.getCorrelationPredicate() );
			if (esp == null) {
				esp = MmFactory.eINSTANCE.createExpressionSpecificationType();
				// Starting empty lets the first predicate be set without a leading " and ".
				esp.setExpression("");
				if (level > 0) {
					event.setParentCorrelationPredicate(esp);	
				} else {
					event.setCorrelationPredicate(esp);
				}
			}
			String expr = esp.getExpression();
			// fn:substring(s,1,0) always yields the empty string, so the left side is always ' '
			// and matches the metric's default. The event header is referenced but never changes
			// the result.
			String xpath = "fn:concat(fn:substring(" + event.getId()
					+ "/EventHeaderData/wbi:WBIEventVersion,1,0),' ') = "
					+ prefix + dummyMetric.getId();
			// The exact text is appended only when absent. For example, "a = b" becomes "a = b and
			// fn:concat(...)", and a second run leaves it unchanged.
			int idx = expr.indexOf(xpath);
			if (idx < 0) {
				if (expr.length() > 0) {
					expr+=" and ";
				}
				esp.setExpression(expr+xpath);
			}
		}
		for (Iterator im = mc.getMonitoringContext().iterator(); im.hasNext();) {
			MonitoringContextType mc1 = (MonitoringContextType)im.next();
			generateCorrelatePredicates(mc1,dummyMetric,level+1);		
		}
	}


	public static String getCorrelatePredicate(InboundEventType event, MonitorType monitor) {
		String ret = "";
		int level = 0; // track the recursion depth
		List monitoringContexts = monitor.getMonitorDetailsModel().getMonitoringContext();
		// The first top-level context whose tree contains the event supplies the returned value.
		for (Iterator i = monitoringContexts.iterator(); i.hasNext();) {
			MonitoringContextType mc1 = (MonitoringContextType)i.next();
			MetricType dummyMetric = getDummyKeyMetric(mc1);
			ret = getCorrelatePredicate(event, mc1, dummyMetric, level);
			if (!"".equals(ret)) {
				return ret;
			}
		}
		return ret;
	}

	/**
	 * Returns the predicate with a leading " and ", ready to append to an existing expression.
	 * Returns "" when the event is in neither this context nor its descendants. The current level
	 * is searched before the children, depth first.
	 */
	public static String getCorrelatePredicate(InboundEventType event, MonitoringContextType mc, MetricType dummyMetric, int level) {
		// build the prefix to escape up through the parent contexts
		String prefix = "";
		if (level > 0) {
			for (int i = 0; i < level; i++) {
				prefix = "../" + prefix;
			}
		}

		// Only the current level will be matched by using the specified event!
		for (Iterator i = mc.getInboundEvent().iterator(); i.hasNext(); ) {
			InboundEventType e = (InboundEventType)i.next();
			if (e.equals(event)) {
				String xpath = "fn:concat(fn:substring(" + e.getId()
				+ "/EventHeaderData/wbi:WBIEventVersion,1,0),' ') = "
				+ prefix + dummyMetric.getId();

				return " and " + xpath;
			}
		}
		
		for (Iterator im = mc.getMonitoringContext().iterator(); im.hasNext();) {
			MonitoringContextType mc1 = (MonitoringContextType)im.next();
			String ret = getCorrelatePredicate(event,mc1,dummyMetric,level+1);
			if (!"".equals(ret)) {
				return ret;
			}
		}
		return "";
	}


	/**
	 * Get the xml namespace prefix for the given namespace in the specified monitor.
	 * 
	 * @param monitor the monitor element
	 * @param namespace the namespace
	 * @return the prefix for the given namespace - null if not found
	 */
	public static String getNamespacePrefix(MonitorType monitor, String namespace) {
		// Returns the first declared prefix bound to the namespace, or null.
		for (Iterator i = ((DocumentRoot)monitor.eContainer()).getXMLNSPrefixMap().iterator(); i.hasNext();) {
			EStringToStringMapEntryImpl entry = (EStringToStringMapEntryImpl)i.next();
			if (namespace.equals(entry.getValue())) {
				return entry.getKey();
			}
		}
		return null;	
	}


	/**
	 * Get the Dummy Key metric for a given monitoring context.
	 * @param mc The context to get the dummy key for
	 * @return the dummy key. null if not found. 
	 */
	private static MetricType getDummyKeyMetric(MonitoringContextType mc)
	{
		// Returns the first metric whose id ends with ".DummyKey".
		List metrics = mc.getMetric();
		for (Iterator iter = metrics.iterator(); iter.hasNext();) {
			Object element = iter.next();
			if (element instanceof MetricType)
			{
				MetricType mt = (MetricType) element;
				String id = mt.getId();
				if (id.endsWith(".DummyKey"))
				{
					return mt;
				}
			}
		}
		return null;
	}

}
