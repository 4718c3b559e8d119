/*
 * Stand-in for the WST translator framework's EMF2DOMRenderer. Loading parses the file into a DOM
 * and reads the model from it with EMF's XML support; saving writes the model into a new DOM and
 * serializes that DOM. Each loaded object is tied to its element by an adapter, which writes the
 * object's changes into the element; adapters registered for DOM nodes are kept for lookups.
 */
package org.eclipse.wst.common.internal.emf.resource;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.eclipse.emf.common.notify.Adapter;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.ExtendedMetaData;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

public class EMF2DOMRenderer implements Renderer {
	protected TranslatorResource resource;
	protected Document document;
	protected boolean needsToCreateDOM = true;
	protected Map<Node, EMF2DOMAdapter> domAdapterRegistry = new HashMap<Node, EMF2DOMAdapter>();
	private boolean validating;

	public void setResource(TranslatorResource resource) {
		this.resource = resource;
	}

	public TranslatorResource getResource() {
		return resource;
	}

	public void setValidating(boolean validating) {
		this.validating = validating;
	}

	public boolean isValidating() {
		return validating;
	}

	public void doLoad(InputStream inputStream, Map options) throws IOException {
		loadDocument(inputStream, options);
		((TranslatorResourceImpl) resource).loadFromDOM(document, options);
		EMF2DOMAdapterImpl root = (EMF2DOMAdapterImpl) createRootDOMAdapter();
		for (EObject object : resource.getContents()) {
			bind(root, object, document, resource.getRootTranslator());
		}
	}

	/**
	 * Ties each loaded object to its element, as the translators do when they read the model from
	 * the DOM: a contained object to the next element of its parent's that is named after its
	 * feature, in document order, with the child translator of that name.
	 */
	private void bind(EMF2DOMAdapterImpl root, EObject object, Node node, Translator translator) {
		if (node instanceof Element && EcoreUtil.getExistingAdapter(object, EMF2DOMAdapter.ADAPTER_CLASS) == null) {
			object.eAdapters().add((Adapter) root.primCreateAdapter(node, translator));
		}
		List<Element> elements = new ArrayList<Element>();
		for (Node child = node.getFirstChild(); child != null; child = child.getNextSibling()) {
			if (child instanceof Element) {
				elements.add((Element) child);
			}
		}
		for (EObject child : object.eContents()) {
			String name = ExtendedMetaData.INSTANCE.getName(child.eContainingFeature());
			for (Iterator<Element> i = elements.iterator(); i.hasNext();) {
				Element element = i.next();
				if (name.equals(element.getLocalName())) {
					i.remove();
					Translator childTranslator = translator;
					for (Translator candidate : translator.getChildren(object, 0)) {
						childTranslator = candidate.isMapFor(name) && !candidate.isDOMAttribute() ? candidate : childTranslator;
					}
					bind(root, child, element, childTranslator);
					break;
				}
			}
		}
	}

	protected void loadDocument(InputStream inputStream, Map options) throws IOException {
		try {
			DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
			factory.setNamespaceAware(true);
			factory.setValidating(validating);
			document = factory.newDocumentBuilder().parse(inputStream);
			needsToCreateDOM = false;
		} catch (ParserConfigurationException | SAXException e) {
			throw new IOException(e);
		}
	}

	public void doSave(OutputStream outputStream, Map options) throws IOException {
		createDOMTreeIfNecessary();
		serializeDocument(outputStream);
	}

	/**
	 * Builds the DOM of the model that the resource writes, with EMF's XML support: a resource made
	 * in memory has no DOM, and the translators skip the features they do not map.
	 */
	protected void createDOMTreeIfNecessary() {
		document = ((TranslatorResourceImpl) resource).saveToDOM(resource.getDefaultSaveOptions());
		needsToCreateDOM = false;
	}

	public void serializeDocument(OutputStream outputStream) throws IOException {
		try {
			Transformer transformer = TransformerFactory.newInstance().newTransformer();
			transformer.setOutputProperty(OutputKeys.ENCODING, "UTF-8"); //$NON-NLS-1$
			transformer.setOutputProperty(OutputKeys.INDENT, "yes"); //$NON-NLS-1$
			transformer.transform(new DOMSource(document), new StreamResult(outputStream));
		} catch (TransformerException e) {
			throw new IOException(e);
		}
	}

	protected EMF2DOMAdapter createRootDOMAdapter() {
		return new EMF2DOMAdapterImpl(resource, document, this, resource.getRootTranslator());
	}

	public void registerDOMAdapter(Node node, EMF2DOMAdapter adapter) {
		domAdapterRegistry.put(node, adapter);
	}

	public EMF2DOMAdapter getExistingDOMAdapter(Node node) {
		return domAdapterRegistry.get(node);
	}

	public void preUnload() {
		document = null;
		needsToCreateDOM = true;
	}
}
