package com.ibm.wbimonitor.xml.editor.ui.contentassist.presentation;

import org.eclipse.jface.contentassist.IContentAssistSubjectControl;

/**
 * Content assistant for expressions, installed on the source viewer of the XML page or on the
 * text and combo fields of the form pages.
 */
public class ContentAssistant extends org.eclipse.jface.text.contentassist.ContentAssistant {

	public static final String COPYRIGHT
    = "(C) Copyright IBM Corporation 2006, 2007."; //$NON-NLS-1$

	/** Installs the assistant on a field of a form page. */
	public void install(IContentAssistSubjectControl contentAssistSubjectControl) {
		super.install(contentAssistSubjectControl);
	}
}
