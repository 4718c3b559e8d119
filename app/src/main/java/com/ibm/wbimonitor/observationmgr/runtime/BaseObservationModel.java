package com.ibm.wbimonitor.observationmgr.runtime;

import com.ibm.wbimonitor.observationmgr.exception.OMRuntimeException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;

public abstract class BaseObservationModel {
	
	public static final  String COPYRIGHT =
	    "Licensed Material - Property of Example Vendor 5724-M24 (c) Copyright Example Vendor 2005. " +
	    "All rights reserved.  " +
	    "US Government Users Restricted Rights - Use, duplication or disclosure " +
	    "restricted by GSA ADP Schedule Contract with Example Vendor.";
	
	/**
	 * Maps a context definition id to a HashSet of contexts, so one id can hold many contexts.
	 */
	private HashMap fContexts = new HashMap();
	protected String fOMName;
	protected long fOMVersion;

	/**
	 * @return the monitoring contexts, keyed by context definition id
	 */
	public Map getMonitoringContexts() {
		// This returns the map itself, not a copy, so callers see and can change the live
		// contents.
		return fContexts;
	}

	/**
	 * Initializes the context's monitored entities and adds the context to the
	 * set kept under the given context definition id.
	 */
	protected void addContext(BaseMonitoringContext context, String contextDefsID ) throws OMRuntimeException {
	    // Entities are initialized before the context is stored. If this throws, the context is
	    // never added.
	    context.initializeMonitoredEntities();
	    HashSet set = (HashSet) fContexts.get(contextDefsID);
	    if (set==null)
	        set = new HashSet();
        // Because the value is a set, a context equal to one already held under this id is kept
        // only once.
        set.add(context);
		fContexts.put(contextDefsID,set);
	}
    public String getOMName() {
        return fOMName;
    }
    public long getOMVersion() {
        return fOMVersion;
    }

}
