/*
 * Works out the single BPEL process name and version that a monitoring context's inbound event
 * filters point to. The constructor walks the inbound events of the given context and all nested
 * contexts through InboundEventIterator, and parses each filter expression that is present. It
 * pools the potential BPEL names and versions that each filter reports, and keeps them only when
 * each pool holds exactly one value.
 */
package com.ibm.wbimonitor.xml.server.gen.util;

import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionAssist;
import com.ibm.wbimonitor.xml.validator.utils.FilterExpression;
import com.ibm.wbimonitor.xml.validator.utils.MonitoringModel;
import com.ibm.wbimonitor.xml.validator.utils.Reference;

import java.util.HashSet;
import java.util.Iterator;
import java.util.NoSuchElementException;
import java.util.Set;

public class BPELInfo
{
    public static final String COPYRIGHT = "Copyright Sample Vendor 2009.";

    /**
     * Yields a context's own inbound events first, then each child context's events and its
     * descendants' events in order, so the tree is visited depth first; it is its own Iterable so
     * it can drive a for-each loop once.
     */
    private static class InboundEventIterator implements Iterator<InboundEventType>, Iterable<InboundEventType>
    {
        public static final String COPYRIGHT = "Copyright Sample Vendor 2008, 2009.";

        final Iterator<MonitoringContextType> childIter;
        Iterator<InboundEventType> currentIter;
        InboundEventType next;
        boolean hasNext;
        public InboundEventIterator(MonitoringContextType monitoringContext)
        {
            childIter = monitoringContext.getMonitoringContext().iterator();
            currentIter = monitoringContext.getInboundEvent().iterator();
            hasNext = true;
            // Prefetches the first element; hasNext must start true because moveNext only clears
            // it, when nothing is left.
            next = moveNext();
        }
        public boolean hasNext() {return hasNext;}
        public InboundEventType next()
        {
            if (!hasNext) throw new NoSuchElementException();
            InboundEventType current = next;
            next = moveNext();
            return current;
        }
        /**
         * Drains the current source first, then opens a nested iterator per remaining child
         * context, skipping children whose subtree has no events; with no children left it clears
         * hasNext and returns null.
         */
        protected InboundEventType moveNext()
        {
            if (currentIter.hasNext()) {
                return currentIter.next();
            }
            do {
                if (!childIter.hasNext()) {
                    hasNext = false;
                    return null;
                }
                currentIter = new InboundEventIterator(childIter.next());
            } while (!currentIter.hasNext());
            return currentIter.next();
        }
        public void remove() {throw new UnsupportedOperationException();}
        public Iterator<InboundEventType> iterator() {return this;}
    }

    public boolean foundBPEL()
    {
        if (BPELName!=null && BPELVersion!=null)return true;
        return false;
    }

	// Get methods for BPEL version and name
	public String getBPELVersion()  {return BPELVersion;}
	public String getBPELName()     {return BPELName;}
	protected final String BPELVersion;
	protected final String BPELName;
    public BPELInfo(MonitoringContextType top, MonitoringModel monitoringModel)
        {
        Set<String> versions = new HashSet<String>();
        Set<String> names = new HashSet<String>();
        for (InboundEventType inboundEvent : new InboundEventIterator(top)) 
        {
    		ExpressionSpecificationType filter = inboundEvent.getFilter();
    		String filterExpressionString = filter!=null?filter.getExpression():null;
    		if (filterExpressionString==null) continue;
    		FilterExpression<Reference> filterExpression;
    		// Resolves the filter against the context that owns this event rather than top, using
    		// the filter's own prefix mappings.
    		filterExpression = new FilterExpression<Reference>(filterExpressionString, monitoringModel.xpathExpressionFactory.context, new Reference(monitoringModel, ModelUtil.getOwningContext(inboundEvent)), monitoringModel.xpathExpressionFactory.functionManager, 
    		        XPathFunctionAssist.getNamespaceForPrefix(filter),
    		        XPathFunctionAssist.getPrefixesForNamespace(filter));
			versions.addAll(filterExpression.getPotentialBPELVersions());
			names.addAll(filterExpression.getPotentialBPELNames());
        }
        // Filters reporting names {A} and {A} with version {1} leave one of each and are kept;
        // names {A} and {B}, or no filters at all, leave both fields null.
        if (versions.size()==1&&names.size()==1) {
            BPELName =  names.iterator().next();
            BPELVersion = versions.iterator().next();
        } else {
            BPELName = null;
            BPELVersion = null;
        }
    }
}
