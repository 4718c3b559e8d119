/*
 * Per-event predicate that the calculators pass to the proposal builders to decide which inbound
 * events qualify.
 */
package com.ibm.wbimonitor.xml.editor.ui.expressioncontentassist;

import com.ibm.wbimonitor.xml.model.mm.InboundEventType;

public interface IInboundEventValidator {
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006."; //$NON-NLS-1$
	public boolean validateInboundEvent(InboundEventType inboundEvent);
}
