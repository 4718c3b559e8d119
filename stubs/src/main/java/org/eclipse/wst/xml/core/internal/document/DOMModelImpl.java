/*
 * Stand-in for the SSE XML model: the DOM of a structured document. The DOM follows the text (it is
 * parsed again once the text was changed) and the text follows the DOM (each change of a node writes
 * the document's text anew). Its nodes know their place in the text: an element the regions of its
 * start and end tags, an attribute the region of its value, found in the text in the order of the
 * DOM's elements when a node is asked after the text was changed.
 */
package org.eclipse.wst.xml.core.internal.document;

import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.xerces.dom.AttrNSImpl;
import org.apache.xerces.dom.CoreDocumentImpl;
import org.apache.xerces.dom.ElementNSImpl;
import org.apache.xerces.parsers.DOMParser;
import org.apache.xerces.xni.Augmentations;
import org.apache.xerces.xni.NamespaceContext;
import org.apache.xerces.xni.XMLLocator;
import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.DocumentEvent;
import org.eclipse.jface.text.IDocumentListener;
import org.eclipse.wst.sse.core.internal.model.FactoryRegistry;
import org.eclipse.wst.sse.core.internal.provisional.text.IStructuredDocument;
import org.eclipse.wst.sse.core.internal.provisional.text.IStructuredDocumentRegion;
import org.eclipse.wst.sse.core.internal.provisional.text.ITextRegion;
import org.eclipse.wst.sse.core.internal.provisional.text.ITextRegionList;
import org.eclipse.wst.xml.core.internal.provisional.document.IDOMDocument;
import org.eclipse.wst.xml.core.internal.provisional.document.IDOMModel;
import org.eclipse.wst.xml.core.internal.regions.DOMRegionContext;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.events.EventTarget;
import org.w3c.dom.ls.DOMImplementationLS;
import org.w3c.dom.ls.LSSerializer;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

public class DOMModelImpl implements IDOMModel {
	/** An attribute in a start tag: its name and its quoted value. */
	private static final Pattern ATTRIBUTE = Pattern.compile("([^\\s=<>/\"']+)\\s*=\\s*(\"[^\"]*\"|'[^']*')"); //$NON-NLS-1$

	private final IStructuredDocument structuredDocument;
	private final FactoryRegistry factoryRegistry = new FactoryRegistry();

	private Document dom;
	/** The DOM whose nodes know their place in the text as it is now. */
	private Document located;
	private boolean writing;

	public DOMModelImpl(IStructuredDocument structuredDocument) {
		this.structuredDocument = structuredDocument;
		structuredDocument.addDocumentListener(new IDocumentListener() {
			public void documentAboutToBeChanged(DocumentEvent event) {
			}

			public void documentChanged(DocumentEvent event) {
				dom = writing ? dom : null;
				located = null;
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

	/** Reads the text into a DOM of the nodes below; a text that is not well-formed XML gives an empty document. */
	private Document parse() {
		DOMParser parser = new DOMParser() {
			public void startDocument(XMLLocator locator, String encoding, NamespaceContext context, Augmentations augs) {
				super.startDocument(locator, encoding, context, augs);
				fDocument = fDocumentImpl = new SourceDocument(DOMModelImpl.this);
				fDocumentImpl.setStrictErrorChecking(false);
				fCurrentNode = fDocument;
			}
		};
		try {
			parser.setFeature("http://apache.org/xml/features/dom/defer-node-expansion", false); //$NON-NLS-1$
			parser.setFeature("http://apache.org/xml/features/dom/create-entity-ref-nodes", false); //$NON-NLS-1$
			parser.parse(new InputSource(new StringReader(structuredDocument.get())));
			return parser.getDocument();
		} catch (SAXException e) {
			return new SourceDocument(this);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Gives the elements of the DOM the regions of their tags, and their attributes the regions of
	 * their values, from the text: its start tags stand in the order of the DOM's elements.
	 */
	private void locate(SourceDocument document) {
		if (document != dom || located == dom) {
			return;
		}
		located = dom;
		String text = structuredDocument.get();
		NodeList elements = document.getElementsByTagName("*"); //$NON-NLS-1$
		Deque<Element> open = new ArrayDeque<Element>();
		int next = 0;
		for (int at = text.indexOf('<'); at >= 0; at = text.indexOf('<', at)) {
			String close = text.startsWith("<!--", at) ? "-->" : text.startsWith("<?", at) ? "?>" : text.startsWith("<![CDATA[", at) ? "]]>" : null; //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$ //$NON-NLS-5$ //$NON-NLS-6$
			int end = close == null ? at + 1 : text.indexOf(close, at);
			if (close != null) {
				at = end < 0 ? text.length() : end + close.length();
				continue;
			}
			for (char quote = 0; end < text.length() && (quote != 0 || text.charAt(end) != '>'); end++) {
				char c = text.charAt(end);
				quote = quote == 0 ? (c == '"' || c == '\'' ? c : 0) : (c == quote ? 0 : quote);
			}
			end = Math.min(end + 1, text.length());
			if (text.startsWith("</", at)) { //$NON-NLS-1$
				if (open.peek() instanceof SourceElement) {
					((SourceElement) open.peek()).end = new Region(at, end - at, null);
				}
				open.poll();
			} else if (!text.startsWith("<!", at) && next < elements.getLength()) { //$NON-NLS-1$
				Element element = (Element) elements.item(next++);
				Region tag = new Region(at, end - at, null);
				for (Matcher attribute = ATTRIBUTE.matcher(text).region(at, end); attribute.find();) {
					Region value = new Region(attribute.start(2) - at, attribute.end(2) - attribute.start(2), "XML_TAG_ATTRIBUTE_VALUE"); //$NON-NLS-1$
					tag.regions.add(new Region(attribute.start(1) - at, attribute.end(1) - attribute.start(1), DOMRegionContext.XML_TAG_ATTRIBUTE_NAME));
					tag.regions.add(value);
					Attr attr = element.getAttributeNode(attribute.group(1));
					if (attr instanceof SourceAttr) {
						((SourceAttr) attr).value = value;
						((SourceAttr) attr).start = attribute.start(1);
						((SourceAttr) attr).end = attribute.end(2);
					}
				}
				if (element instanceof SourceElement) {
					((SourceElement) element).start = tag;
					((SourceElement) element).end = null;
				}
				if (text.charAt(end - 2) != '/') {
					open.push(element);
				}
			}
			at = end;
		}
	}

	/** A span of the text: a tag, with the regions of its attributes' names and values, or such a region, from the tag's start. */
	private class Region implements IStructuredDocumentRegion, ITextRegion {
		private final int start;
		private final int length;
		private final String type;
		private final List<Region> regions = new ArrayList<Region>();

		Region(int start, int length, String type) {
			this.start = start;
			this.length = length;
			this.type = type;
		}

		public int getStart() {
			return start;
		}

		public int getLength() {
			return length;
		}

		public int getEnd() {
			return start + length;
		}

		public int getEndOffset() {
			return getEnd();
		}

		public int getTextEndOffset() {
			return getEnd();
		}

		public String getType() {
			return type;
		}

		public ITextRegionList getRegions() {
			return new ITextRegionList() {
				public int indexOf(ITextRegion region) {
					return regions.indexOf(region);
				}

				public ITextRegion get(int index) {
					return regions.get(index);
				}
			};
		}

		public String getText(ITextRegion region) {
			try {
				return structuredDocument.get(start + region.getStart(), region.getLength());
			} catch (BadLocationException e) {
				throw new IllegalStateException(e);
			}
		}
	}

	/** The document node: it makes its elements and attributes as the nodes below. */
	private static class SourceDocument extends org.apache.xerces.dom.DocumentImpl implements DocumentImpl {
		private final DOMModelImpl model;

		SourceDocument(DOMModelImpl model) {
			this.model = model;
		}

		public Element createElementNS(String namespaceURI, String qualifiedName) {
			return new SourceElement(this, namespaceURI, qualifiedName);
		}

		public Element createElementNS(String namespaceURI, String qualifiedName, String localName) {
			return new SourceElement(this, namespaceURI, qualifiedName, localName);
		}

		public Attr createAttribute(String name) {
			return new SourceAttr(this, null, name, null);
		}

		public Attr createAttributeNS(String namespaceURI, String qualifiedName) {
			return new SourceAttr(this, namespaceURI, qualifiedName);
		}

		public Attr createAttributeNS(String namespaceURI, String qualifiedName, String localName) {
			return new SourceAttr(this, namespaceURI, qualifiedName, localName);
		}

		public IDOMModel getModel() {
			return model;
		}

		public int getStartOffset() {
			return 0;
		}

		public int getEndOffset() {
			return model.structuredDocument.getLength();
		}

		public IStructuredDocumentRegion getStartStructuredDocumentRegion() {
			return null;
		}

		public IStructuredDocumentRegion getEndStructuredDocumentRegion() {
			return null;
		}

		public IStructuredDocumentRegion getFirstStructuredDocumentRegion() {
			return null;
		}
	}

	/** An element: the regions of its start tag and of its end tag (none for an empty-element tag). */
	private static class SourceElement extends ElementNSImpl implements ElementImpl {
		private Region start;
		private Region end;

		SourceElement(CoreDocumentImpl document, String namespaceURI, String qualifiedName) {
			super(document, namespaceURI, qualifiedName);
		}

		SourceElement(CoreDocumentImpl document, String namespaceURI, String qualifiedName, String localName) {
			super(document, namespaceURI, qualifiedName, localName);
		}

		public IDOMModel getModel() {
			return ((SourceDocument) getOwnerDocument()).model;
		}

		public int getStartOffset() {
			return getStartStructuredDocumentRegion() == null ? -1 : start.getStart();
		}

		public int getEndOffset() {
			return getStartStructuredDocumentRegion() == null ? -1 : (end == null ? start : end).getEnd();
		}

		public IStructuredDocumentRegion getStartStructuredDocumentRegion() {
			((SourceDocument) getOwnerDocument()).model.locate((SourceDocument) getOwnerDocument());
			return start;
		}

		public IStructuredDocumentRegion getEndStructuredDocumentRegion() {
			return getStartStructuredDocumentRegion() == null ? null : end;
		}

		public IStructuredDocumentRegion getFirstStructuredDocumentRegion() {
			return getStartStructuredDocumentRegion();
		}
	}

	/** An attribute: the region of its quoted value in its element's start tag, and its place in the text (name to value). */
	private static class SourceAttr extends AttrNSImpl implements AttrImpl {
		private Region value;
		private int start;
		private int end;

		SourceAttr(CoreDocumentImpl document, String namespaceURI, String qualifiedName) {
			super(document, namespaceURI, qualifiedName);
		}

		SourceAttr(CoreDocumentImpl document, String namespaceURI, String qualifiedName, String localName) {
			super(document, namespaceURI, qualifiedName, localName);
		}

		public IDOMModel getModel() {
			return ((SourceDocument) getOwnerDocument()).model;
		}

		public ITextRegion getValueRegion() {
			((SourceDocument) getOwnerDocument()).model.locate((SourceDocument) getOwnerDocument());
			return value;
		}

		public int getStartOffset() {
			return getValueRegion() == null ? -1 : start;
		}

		public int getEndOffset() {
			return getValueRegion() == null ? -1 : end;
		}

		public IStructuredDocumentRegion getStartStructuredDocumentRegion() {
			return null;
		}

		public IStructuredDocumentRegion getEndStructuredDocumentRegion() {
			return null;
		}

		public IStructuredDocumentRegion getFirstStructuredDocumentRegion() {
			return null;
		}
	}
}
