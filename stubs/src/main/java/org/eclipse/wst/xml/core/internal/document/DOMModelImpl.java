/*
 * Stand-in for the SSE XML model: the DOM of a structured document. The DOM follows the text (it is
 * parsed again once the text was changed) and the text follows the DOM (each change of a node writes
 * the document's text anew). The document node answers the source-position queries for the whole
 * text; its descendants are plain DOM nodes, since the position-tracking parser of the IDE's XML
 * editor is not rebuilt.
 */
package org.eclipse.wst.xml.core.internal.document;

import java.io.StringReader;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.DocumentEvent;
import org.eclipse.jface.text.IDocumentListener;
import org.eclipse.wst.sse.core.internal.model.FactoryRegistry;
import org.eclipse.wst.sse.core.internal.provisional.text.IStructuredDocument;
import org.eclipse.wst.xml.core.internal.provisional.document.IDOMDocument;
import org.eclipse.wst.xml.core.internal.provisional.document.IDOMModel;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.events.EventTarget;
import org.w3c.dom.ls.DOMImplementationLS;
import org.w3c.dom.ls.LSSerializer;
import org.xml.sax.InputSource;

public class DOMModelImpl implements IDOMModel {
	private final IStructuredDocument structuredDocument;
	private final FactoryRegistry factoryRegistry = new FactoryRegistry();

	private Document dom;
	private boolean writing;

	public DOMModelImpl(IStructuredDocument structuredDocument) {
		this.structuredDocument = structuredDocument;
		structuredDocument.addDocumentListener(new IDocumentListener() {
			public void documentAboutToBeChanged(DocumentEvent event) {
			}

			public void documentChanged(DocumentEvent event) {
				dom = writing ? dom : null;
			}
		});
	}

	public IStructuredDocument getStructuredDocument() {
		return structuredDocument;
	}

	public FactoryRegistry getFactoryRegistry() {
		return factoryRegistry;
	}

	public void releaseFromRead() {
	}

	/** The DOM of the current text, or an empty document when the text is not well-formed XML. */
	public IDOMDocument getDocument() {
		InvocationHandler handler = new InvocationHandler() {
			public Object invoke(Object proxy, java.lang.reflect.Method method, Object[] args) throws Throwable {
				String name = method.getName();
				if (name.equals("getModel")) {
					return DOMModelImpl.this;
				} else if (name.equals("getStructuredDocument")) {
					return structuredDocument;
				} else if (name.equals("getStartOffset")) {
					return 0;
				} else if (name.equals("getEndOffset")) {
					return structuredDocument.getLength();
				} else if (method.getDeclaringClass() == Object.class && name.equals("equals")) {
					return proxy == args[0];
				} else if (method.getDeclaringClass() == Object.class && name.equals("hashCode")) {
					return System.identityHashCode(proxy);
				} else if (method.getDeclaringClass().isAssignableFrom(Document.class) || method.getDeclaringClass() == Object.class) {
					try {
						return method.invoke(dom(), args);
					} catch (InvocationTargetException e) {
						throw e.getCause();
					}
				}
				return null;
			}
		};
		return (IDOMDocument) Proxy.newProxyInstance(IDOMDocument.class.getClassLoader(), new Class[] { IDOMDocument.class }, handler);
	}

	/** The DOM of the text as it is now; each change made to its nodes is written to the text. */
	private Document dom() {
		if (dom == null) {
			final Document parsed = parse();
			((EventTarget) parsed).addEventListener("DOMSubtreeModified", event -> write(parsed), false); //$NON-NLS-1$
			dom = parsed;
		}
		return dom;
	}

	/**
	 * Writes the DOM into the text, keeping the text's XML declaration: the part between the first
	 * and the last character that differ is replaced.
	 */
	private void write(Document source) {
		if (source != dom) {
			return;
		}
		String text = structuredDocument.get();
		String delimiter = structuredDocument.getLineDelimiter();
		StringBuilder result = new StringBuilder(text.startsWith("<?xml") ? text.substring(0, text.indexOf("?>") + 2) : ""); //$NON-NLS-1$ //$NON-NLS-2$
		LSSerializer serializer = ((DOMImplementationLS) source.getImplementation()).createLSSerializer();
		serializer.getDomConfig().setParameter("xml-declaration", Boolean.FALSE); //$NON-NLS-1$
		for (Node node = source.getFirstChild(); node != null; node = node.getNextSibling()) {
			result.append(result.length() == 0 ? "" : delimiter).append(serializer.writeToString(node)); //$NON-NLS-1$
		}
		String written = result.append(text.endsWith(delimiter) ? delimiter : "").toString(); //$NON-NLS-1$
		int start = 0;
		while (start < text.length() && start < written.length() && text.charAt(start) == written.charAt(start)) {
			start++;
		}
		int end = 0;
		while (end < text.length() - start && end < written.length() - start
				&& text.charAt(text.length() - 1 - end) == written.charAt(written.length() - 1 - end)) {
			end++;
		}
		writing = true;
		try {
			structuredDocument.replace(start, text.length() - end - start, written.substring(start, written.length() - end));
		} catch (BadLocationException e) {
			throw new IllegalStateException(e);
		} finally {
			writing = false;
		}
	}

	private Document parse() {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			try {
				return factory.newDocumentBuilder().parse(new InputSource(new StringReader(structuredDocument.get())));
			} catch (org.xml.sax.SAXException e) {
				return factory.newDocumentBuilder().newDocument();
			}
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
