/*
 * Receives a DOM Document through the OutputStream type instead of bytes. writeDocument stores it
 * and getDocument returns the last one stored, or null if none was. Byte writes always throw.
 */
package com.ibm.wbimonitor.xml.model.mm.emf2dom;

import java.io.IOException;
import java.io.OutputStream;

import org.w3c.dom.Document;

/**
 * An OutputStream which wraps a DOM Document.
 * 
 */
public class DocumentOutputStream extends OutputStream {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006."; //$NON-NLS-1$

	private Document document = null;

	/**
	 * @see java.io.OutputStream#write(int)
	 */
	public void write(int b) throws IOException {
		throw new UnsupportedOperationException();
	}

	public void writeDocument(Document document) {
		this.document = document;
	}

	public Document getDocument() {
		return document;
	}
}
