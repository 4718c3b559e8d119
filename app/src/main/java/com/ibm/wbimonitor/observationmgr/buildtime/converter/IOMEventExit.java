/*
 * Describes one outbound event: its event type, the filter expressions it carries, the maps that
 * write into it and the situation that owns it. The package-private definition constructor fills
 * the type and filters; the internal-event flag starts false until setInternalEvent is called.
 */
package com.ibm.wbimonitor.observationmgr.buildtime.converter;

import com.ibm.btools.bom.model.artifacts.Type;
import com.ibm.btools.bom.model.observation.Condition;
import com.ibm.btools.bom.model.observation.OutboundEventDefinition;
import com.ibm.btools.expression.bom.model.StructuredOpaqueExpression;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class IOMEventExit extends IOMElement implements IOMOutputSlot {
	public static final String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM Corp. 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$

	private ArrayList fOwnedMaps = new ArrayList();
	
	private ArrayList fFilters = new ArrayList();
	
	private boolean fIsInternalEvent;

	private IOMSituation fSituation;

	private Type fType;

	IOMEventExit(String name, String javaName) {
		super(name, javaName);
	}

	IOMEventExit(OutboundEventDefinition obeDef, String javaName) {
		this(obeDef.getName(), javaName);
		fType = obeDef.getType();
		// Each filter value is cast to StructuredOpaqueExpression and only its inner expression is
		// kept; any other value type throws ClassCastException.
		for (Iterator it = obeDef.getFilter().iterator(); it.hasNext();) {
			Condition condition = (Condition) it.next();
			fFilters.add( ((StructuredOpaqueExpression)condition.getValue()).getExpression() ); 
		}
	}

	public List getOwnedMaps() {
		return fOwnedMaps;
	}

	public void addOwnedMap(IOMMap map) {
		fOwnedMaps.add(map);
	}

	public IOMSituation getOwningSituation() {
		return fSituation;
	}

	public void setOwningSituation(IOMSituation situation) {
		fSituation = situation;
	}

	public ArrayList getFilters() {
		return fFilters;
	}

	/**
	 * Keeps the caller's list itself, not a copy, so later changes to it show through getFilters.
	 */
	public void setFilters(ArrayList filters) {
		fFilters = filters;
	}

	public Type getType() {
		return fType;
	}

	public void setType(Type type) {
		fType = type;
	}

	public boolean isInternalEvent() {
		return fIsInternalEvent;
	}

	public void setInternalEvent(boolean internalEvent) {
		fIsInternalEvent = internalEvent;
	}

}
