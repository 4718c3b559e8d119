/*
 * Stand-in for the SSE XML model: the DOM of a structured document, parsed from its current text. The
 * document node answers the source-position queries for the whole text; its descendants are plain DOM
 * nodes, since the position-tracking parser of the IDE's XML editor is not rebuilt.
 */
package org.eclipse.wst.xml.core.internal.document;

import java.io.StringReader;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.wst.sse.core.internal.model.FactoryRegistry;
import org.eclipse.wst.sse.core.internal.provisional.text.IStructuredDocument;
import org.eclipse.wst.xml.core.internal.provisional.document.IDOMDocument;
import org.eclipse.wst.xml.core.internal.provisional.document.IDOMModel;
import org.w3c.dom.Document;
import org.xml.sax.InputSource;

public class DOMModelImpl implements IDOMModel {
	private final IStructuredDocument structuredDocument;
	private final FactoryRegistry factoryRegistry = new FactoryRegistry();

	public DOMModelImpl(IStructuredDocument structuredDocument) {
		this.structuredDocument = structuredDocument;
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
		final Document dom = parse();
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
						return method.invoke(dom, args);
					} catch (InvocationTargetException e) {
						throw e.getCause();
					}
				}
				return null;
			}
		};
		return (IDOMDocument) Proxy.newProxyInstance(IDOMDocument.class.getClassLoader(), new Class[] { IDOMDocument.class }, handler);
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
