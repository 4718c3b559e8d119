/*
 * Filter callback a calculator passes in to decide, for each inbound event, whether it is included
 * in the proposals.
 */
package com.ibm.wbimonitor.xml.editor.ui.contentassist.core;

import com.ibm.wbimonitor.xml.model.mm.InboundEventType;

public interface IInboundEventValidator {

 	public static final String COPYRIGHT =
	    "(C) Copyright Example Vendor 2006, 2007."; //$NON-NLS-1$

	boolean validateInboundEvent(InboundEventType type);
}
