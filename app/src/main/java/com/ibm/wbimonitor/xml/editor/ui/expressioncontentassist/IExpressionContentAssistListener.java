/*
 * Adds verifyKey to IEventConsumer so the content assistant can pass key events to listeners such
 * as the proposal popup.
 */
package com.ibm.wbimonitor.xml.editor.ui.expressioncontentassist;

import org.eclipse.jface.text.IEventConsumer;
import org.eclipse.swt.events.VerifyEvent;

public interface IExpressionContentAssistListener extends IEventConsumer
{
	public static final String COPYRIGHT = "(C) Copyright Acme Widgets 2006.";
		
	boolean verifyKey(VerifyEvent e);
	
	
}
