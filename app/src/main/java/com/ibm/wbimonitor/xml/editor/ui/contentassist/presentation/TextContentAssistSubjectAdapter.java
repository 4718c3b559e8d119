package com.ibm.wbimonitor.xml.editor.ui.contentassist.presentation;

import org.eclipse.swt.widgets.Text;

/**
 * Lets the content assistant work on a text field of a form page.
 */
public class TextContentAssistSubjectAdapter extends org.eclipse.jface.contentassist.TextContentAssistSubjectAdapter {

	public static final String COPYRIGHT
    = "(C) Copyright IBM Corporation 2006, 2007."; //$NON-NLS-1$

	public TextContentAssistSubjectAdapter(Text text) {
		super(text);
	}
}
