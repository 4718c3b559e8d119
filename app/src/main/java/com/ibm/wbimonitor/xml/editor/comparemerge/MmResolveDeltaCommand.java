/*
 * Wraps the comparison framework's delta resolution command for monitor models. It passes the
 * resolver, delta and resolution to the parent unchanged, but reports no result objects and no
 * affected objects.
 */
package com.ibm.wbimonitor.xml.editor.comparemerge;

import com.ibm.xtools.comparemerge.emf.delta.Delta;
import com.ibm.xtools.comparemerge.emf.delta.Resolution;
import com.ibm.xtools.comparemerge.emf.delta.deltaresolver.DeltaResolver;
import com.ibm.xtools.comparemerge.emf.delta.deltaresolver.ResolveDeltaCommand;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;

 public class MmResolveDeltaCommand extends ResolveDeltaCommand {

	public static final String COPYRIGHT = "Copyright Example Vendor 2007, 2008."; //$NON-NLS-1$
	

	public MmResolveDeltaCommand(DeltaResolver resolver, Delta delta,
			Resolution resolution) {
		super(resolver, delta, resolution);
	}
	
	/**
	 * Builds a new empty list on each call, so no two callers get the same collection.
	 */
	public Collection getResult() {	    
	    return new ArrayList();
	}
	
	/**
	 * Unlike getResult, this returns the shared immutable empty list from Collections, so adding
	 * to it throws UnsupportedOperationException.
	 */
	public Collection getAffectedObjects() {
        return Collections.EMPTY_LIST;
    }
}
