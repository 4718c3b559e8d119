package com.ibm.wbimonitor.xml.editor.comparemerge;

import org.eclipse.jface.text.Document;
import org.eclipse.jface.text.TextViewer;
import org.eclipse.swt.widgets.Composite;

/**
 * Text viewer that shows an error message.
 * 
 */
public class MmErrorMessageViewer extends TextViewer {
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2007."; //$NON-NLS-1$

	public MmErrorMessageViewer() {
	}
	
	public MmErrorMessageViewer(Composite parent, int style) {
		super(parent, style);
	}

	public MmErrorMessageViewer(Composite parent) {
		// Read-only viewer with a fixed style.
		super(parent, 8388608);
		setEditable(false);
	}
	
	/**
	 * Goes through super.setInput because this class's setInput ignores input.
	 */
	public void setErrorMessage(String message) {
		super.setInput(new Document(message));
	}
	
	/**
	 * Ignores any input; the content is set through setErrorMessage.
	 */
	@Override
	public void setInput(Object input) {
	}
	
}
