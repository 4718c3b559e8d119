package com.ibm.wbimonitor.xml.editor.ui.contentassist.presentation;

import org.eclipse.swt.widgets.Combo;

/**
 * Lets the content assistant work on a combo field of a form page.
 */
public class ComboContentAssistSubjectAdapter extends org.eclipse.jface.contentassist.ComboContentAssistSubjectAdapter {

	public static final String COPYRIGHT
    = "(C) Copyright IBM Corporation 2006, 2007."; //$NON-NLS-1$

	public ComboContentAssistSubjectAdapter(Combo combo) {
		super(combo);
	}
}
