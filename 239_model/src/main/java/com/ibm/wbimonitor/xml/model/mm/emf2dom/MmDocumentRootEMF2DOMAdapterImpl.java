package com.ibm.wbimonitor.xml.model.mm.emf2dom;

import com.ibm.sse.model.format.IStructuredFormatContraints;
import com.ibm.sse.model.xml.document.XMLNode;
import com.ibm.sse.model.xml.format.NodeFormatter;
import com.ibm.wbimonitor.xml.model.mm.DocumentRoot;
import com.ibm.wtp.emf.utilities.NamespaceAdapter;
import com.ibm.wtp.emf.xml.EMF2DOMAdapter;
import com.ibm.wtp.emf.xml.Translator;
import com.ibm.wtp.emf.xml.TranslatorResource;
import com.ibm.wtp.internal.emf.utilities.Namespace;
import com.ibm.wtp.internal.emf.xml.EMF2DOMAdapterImpl;
import com.ibm.wtp.internal.emf.xml.EMF2DOMRenderer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The MmDocumentRootEMF2DOMAdapterImpl is a document adapter for MM documents.
 */
public class MmDocumentRootEMF2DOMAdapterImpl extends EMF2DOMAdapterImpl {
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006."; //$NON-NLS-1$

	public MmDocumentRootEMF2DOMAdapterImpl(TranslatorResource xmlResource, Document document, EMF2DOMRenderer renderer, Translator primaryTranslator) {
		super(xmlResource, document, renderer, primaryTranslator);
	}

	public MmDocumentRootEMF2DOMAdapterImpl(Notifier mofObject, Node domNode, EMF2DOMRenderer renderer, Translator translator) {
		super(mofObject, domNode, renderer, translator);

		// If this adapter is attached to a DocumentRoot (mofObject is a DocumentRoot), mark this as a
		// root adapter.
		if (mofObject instanceof DocumentRoot) {
			// getResourceContents throws unless this flag is set. Only this constructor sets it
			// here.
			isRoot = true;
		}
	}

	public MmDocumentRootEMF2DOMAdapterImpl(Node domNode, EMF2DOMRenderer renderer, Translator translator) {
		super(domNode, renderer, translator);
	}

	/**
	 * Never returns null: when the translator's DOM path is absent the list is empty.
	 */
	protected List getDOMChildren(Node parentNode, Translator translator) {
		Node matchingParentDOMNode = findDOMPath(parentNode, translator, true);

		if (matchingParentDOMNode != null) {

			return getNodeChildren(matchingParentDOMNode, translator);
		}

		return new ArrayList();
	}

	/**
	 * An element child matches when its local name is one of the translator's DOM names. If the
	 * translator has a namespace, the child's namespace URI must equal it; with none, any
	 * namespace is accepted. Document order is kept.
	 */
	protected List getNodeChildren(Node parentDOMNode, Translator translator) {
		String names[] = translator.getDOMNames();
		String namespace = translator.getNameSpace();

		NodeList children = parentDOMNode.getChildNodes();
		ArrayList result = new ArrayList();

		for (int i = 0; i < children.getLength(); i++) {
			Node child = children.item(i);
			if (child.getNodeType() == Node.ELEMENT_NODE) {
				boolean matches = false;
				String childNS = child.getNamespaceURI();
				if (namespace == null) {
					for (int j = 0; j < names.length; j++) {
						if (names[j].equals(child.getLocalName())) {
							matches = true;
							break;
						}
					}
				} else {
					if (namespace != null && namespace.equals(childNS)) {
						for (int j = 0; j < names.length; j++) {
							if (names[j].equals(child.getLocalName())) {
								matches = true;
								break;
							}
						}
					}
				}
				if (matches) {
					result.add(child);
				}
			}
		}

		return result;
	}

	/**
	 * Gets a result list of all the children of the node that match the specified namespace and nodeName and are
	 * element nodes.
	 * 
	 * @param parentDOMNode -
	 *            parent node whose children needs to be searched.
	 * @param nodeName -
	 *            the localname of the child node(s) that you are looking for.
	 * @param namespace -
	 *            namespace of the child node(s) that you are looking for.
	 * @return result list of all the children of the parent with the specified namespace and nodeName.
	 */
	public static List getNodeChildren(Node parentDOMNode, String nodeName, String namespace) {

		// A null namespace matches children in any namespace, or none.
		NodeList children = parentDOMNode.getChildNodes();
		ArrayList result = new ArrayList();

		for (int i = 0; i < children.getLength(); i++) {
			Node child = children.item(i);
			if (child.getNodeType() == Node.ELEMENT_NODE && child.getLocalName().equals(nodeName)) {
				if (namespace == null || namespace.equals(child.getNamespaceURI())) {
					result.add(child);
				}
			}
		}
		return result;
	}

	/*
	 * For element translators, returns the first child of the DOM path node that matches one of the
	 * translator's DOM names and its namespace.
	 */
	protected Node findDOMNode(Node node, Translator translator, boolean createAdapter) {
		final Node matchingNode = findDOMPath(node, translator, createAdapter);
		// Text values and attributes are located by the path alone. For elements, names are tried
		// in declared order and the first name with any match wins. Duplicates for that name are
		// reported, but the first is used.
		if (translator.isDOMTextValue() || translator.isDOMAttribute() || matchingNode == null) {
			return matchingNode;
		} else {
			String names[] = translator.getDOMNames();
			Node child = null;
			search: for (int i = 0; i < names.length; i++) {
				String nodeName = names[i];
				List matchingNodes = getNodeChildren(matchingNode, nodeName, translator.getNameSpace());
				if (matchingNodes == null || matchingNodes.isEmpty()) {
					continue search;
				} else {
					if (matchingNodes.size() > 1) {
						handleInvalidMultiNodes(nodeName);
					}
				}
				child = (Node) matchingNodes.get(0);
				if (child != null) {
					break;
				}
			}

			if (child != null && createAdapter) {
				if (translator != null && translator.isManagedByParent()) {
					// The adapter is added to the path node, not to the child that is returned.
					addDOMAdapter(matchingNode);
				}
			}

			return child;
		}
	}

	/*
	 * For Children, remove any nodes in the children list only
	 */
	protected void removeDOMChildren(Node parentNode, Translator childTrans) {
		// Only children whose local name is one of the translator's names, and whose namespace
		// matches, are removed. A null translator namespace accepts any namespace, and other
		// children stay.
		String names[] = childTrans.getDOMNames();
		// Create a hashset of valid names
		HashSet nameSet = new HashSet(names.length);
		for (int i = 0; i < names.length; i++)
			nameSet.add(names[i]);

		// Now iterate through child nodes in parent and remove them
		NodeList children = parentNode.getChildNodes();
		// Matches are collected first because the NodeList is live, and removing while iterating
		// would skip siblings.
		List removeList = new ArrayList();
		for (int x = 0; x < children.getLength(); x++) {
			Node child = children.item(x);
			if (nameSet.contains(child.getLocalName())
					&& (childTrans.getNameSpace() == null || childTrans.getNameSpace().equals(child.getNamespaceURI()))) {
				removeList.add(child);
			}
		}

		// Now remove the nodes
		for (int x = 0; x < removeList.size(); x++) {
			Node child = (Node) removeList.get(x);
			removeDOMChild(parentNode, child, true);
		}
	}

	/**
	 * Update all MOF features from the DOM node
	 */
	protected void updateMOFRootFeature() {
		// Listeners are not notified while the model is synced. The earlier setting is restored
		// even if the update throws.
		boolean isNotificationEnabled = this.isNotificationEnabled();
		try {
			// store original notification and disable notification before synch'ing the model
			this.setNotificationEnabled(false);

			updateMOFDocumentType();

			primUpdateMOFMultiFeature(fTranslator, fNode, getResourceContents(), getDOMChildren(fNode, fTranslator));
		} finally {
			// reset the notification
			this.setNotificationEnabled(isNotificationEnabled);
		}
	}

	/**
	 * Gives a separate list of the root object's contents, so the multi-feature update does not
	 * iterate over the live containment list.
	 */
	protected EList getResourceContents() {
		if (!isRoot) {
			throw new IllegalStateException();
		}

		EList result = new BasicEList();
		result.addAll(((EObject) target).eContents());

		return result;
	}

	protected TranslatorResource getResource() {
		Notifier mofObject = getTarget();
		if (mofObject instanceof EObject) {
			return (TranslatorResource) ((EObject) mofObject).eResource();
		}

		// When the target is not an EObject, it is taken to be the resource itself.
		return (TranslatorResource) getTarget();
	}

	// Override method so that the newly created element will have a namespace prefix (
	// if applicable )
	protected EMF2DOMAdapter primCreateAdapter(EObject mofObject, Translator childTranslator) {
		// Create new Element with the appropriate namespace prefix
		Element newNode = createNewNode(mofObject, childTranslator);
		return new MmChildEMF2DOMAdapterImpl(mofObject, newNode, fRenderer, childTranslator);
	}

	protected EMF2DOMAdapter primCreateAdapter(Node domNode, Translator childTranslator) {
		return new MmChildEMF2DOMAdapterImpl(domNode, fRenderer, childTranslator);
	}

	/*
	 * Create a new Element with the appropriate namespace prefix. The prefix is taken from the
	 * namespaces registered on the object.
	 */
	protected Element createNewNode(EObject mofObject, Translator childTranslator) {
		Node node = getNode();
		// Works whether this adapter sits on the Document or on an element inside it.
		Document doc = (node instanceof Document) ? (Document) node : node.getOwnerDocument();

		String localName = childTranslator.getDOMName(mofObject);
		String namespaceURI = childTranslator.getNameSpace();
		if (namespaceURI != null) {
			// The prefix comes from namespaces registered on mofObject, so "mm" and "metric" give
			// "mm:metric". With no match the name stays unprefixed. The element is created by
			// qualified name only, without a namespace URI.
			String prefix = getNamespacePrefix(namespaceURI, mofObject);
			if (prefix != null) {
				localName = new StringBuffer(prefix).append(":").append(localName).toString(); //$NON-NLS-1$
			}
		}

		Element newNode = doc.createElement(localName);
		if (childTranslator.isEmptyTag()) {
			setEmptyTag(newNode);
		}
		return newNode;
	}

	/**
	 * The first registered namespace whose URI matches supplies the prefix.
	 */
	private String getNamespacePrefix(String namespaceUri, EObject eObject) {
		List namespaces = NamespaceAdapter.getNamespaces(eObject);
		for (Iterator it = namespaces.iterator(); it.hasNext();) {
			Namespace namespace = (Namespace) it.next();
			if (namespaceUri.equals(namespace.getNsURI())) {
				return namespace.getPrefix();
			}
		}

		return null;
	}

	/**
	 * Element nodes get the MM element formatter, and other structured nodes the plain one.
	 */
	protected void indent(Node newChildNode, Translator childTranslator) {
		if (newChildNode instanceof XMLNode) {
			NodeFormatter formatter = new NodeFormatter();
			if (newChildNode.getNodeType() == Node.ELEMENT_NODE) {
				formatter = new MmElementNodeFormatter();
			}

			IStructuredFormatContraints constraints = formatter.getFormatContraints();
			constraints.setFormatWithSiblingIndent(true);
			formatter.format(newChildNode);
		}
	}
}
