package com.ibm.wbimonitor.xml.model.mm;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.util.FeatureMap;

public interface ContextType extends NamedElementType {
	/**
	 * The group keeps triggers and events in document order; the typed lists read from it.
	 */
	FeatureMap getGroup();

	EList getTrigger();

	EList getInboundEvent();

	EList getOutboundEvent();
}
