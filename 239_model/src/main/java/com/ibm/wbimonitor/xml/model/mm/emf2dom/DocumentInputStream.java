/*
 * Hands a DOM Document through the InputStream type instead of bytes. Callers use readDocument,
 * which returns the wrapped Document. If only a stream was given, the first call parses it with a
 * non-validating, namespace-aware builder and caches the result.
 */
package com.ibm.wbimonitor.xml.model.mm.emf2dom;

import com.ibm.wbimonitor.xml.model.ModelPlugin;
import com.ibm.wbimonitor.xml.model.util.Logger;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.w3c.dom.Document;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

/**
 * An InputStream which wraps a DOM Document.
 * 
 */
public class DocumentInputStream extends InputStream {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006."; //$NON-NLS-1$

	private Document document = null;
	private InputStream stream = null;

	public DocumentInputStream(Document document) {
		super();
		this.document = document;
	}

	public DocumentInputStream(InputStream stream) {
		super();
		this.stream = stream;
	}

	/**
	 * Always throws; consumers must call readDocument, since this stream never yields bytes.
	 */
	public int read() throws IOException {
		throw new UnsupportedOperationException();
	}

	/**
	 * Once a parse succeeds, later calls return the cached document without touching the stream.
	 * Configuration and parse failures are only logged, so they end in the "Missing document"
	 * IOException below, as does having neither a document nor a stream.
	 */
	public Document readDocument() throws IOException {
		if (document == null && stream != null) {
			try {

				DocumentBuilder builder = getDocumentBuilder();
				document = builder.parse(stream);
			} catch (ParserConfigurationException e) {
				ModelPlugin.getDefault().getLog().log(new Status(IStatus.ERROR, ModelPlugin.getDefault().getBundle().getSymbolicName(), 1,
						e.getLocalizedMessage(), e));
			} catch (SAXException e) {
				// Malformed input lands here, including fatal errors rethrown by the handler in
				// getDocumentBuilder, and is logged at INFO rather than ERROR.
				ModelPlugin.getDefault().getLog().log(new Status(IStatus.INFO, ModelPlugin.getDefault().getBundle().getSymbolicName(), 1,
						e.getLocalizedMessage(), e));
			}
		}
		if (document == null) {
			throw new IOException("Missing document");
		} else {
			return document;
		}
	}

	/**
	 * Builds a fresh builder on each call, with entity references left unexpanded. The error
	 * handler logs recoverable errors and lets parsing continue. Fatal errors are logged and
	 * rethrown to readDocument. Warnings are dropped.
	 */
	private DocumentBuilder getDocumentBuilder() throws ParserConfigurationException {
		DocumentBuilderFactory dbf = DocumentBuilderFactory.newInstance();
		dbf.setValidating(false);
		dbf.setNamespaceAware(true);
		dbf.setExpandEntityReferences(false);
		// Do not resolve external entities
		dbf.setFeature("http://xml.org/sax/features/external-general-entities", false); //$NON-NLS-1$
		dbf.setFeature("http://xml.org/sax/features/external-parameter-entities", false); //$NON-NLS-1$

		DocumentBuilder builder = dbf.newDocumentBuilder();
		builder.setErrorHandler(new ErrorHandler() {
			public void error(SAXParseException exception) throws SAXException {
				Logger.log(IStatus.ERROR, "An error occurred processing the MM document", exception);
			}

			public void fatalError(SAXParseException exception) throws SAXException {
				Logger.log(IStatus.ERROR, "An error occurred processing the MM document", exception);
				throw exception;
			}

			public void warning(SAXParseException exception) throws SAXException {
			}
		});
		return builder;
	}
}
