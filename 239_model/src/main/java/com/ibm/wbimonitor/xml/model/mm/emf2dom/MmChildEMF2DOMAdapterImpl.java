package com.ibm.wbimonitor.xml.model.mm.emf2dom;

import com.ibm.sse.model.format.IStructuredFormatContraints;
import com.ibm.sse.model.xml.document.XMLNode;
import com.ibm.sse.model.xml.format.NodeFormatter;
import com.ibm.wtp.emf.xml.EMF2DOMAdapter;
import com.ibm.wtp.emf.xml.Translator;
import com.ibm.wtp.emf.xml.TranslatorResource;
import com.ibm.wtp.internal.emf.xml.EMF2DOMAdapterImpl;
import com.ibm.wtp.internal.emf.xml.EMF2DOMRenderer;
import com.ibm.wtp.internal.emf.xml.NamespaceTranslator;
import com.ibm.wtp.internal.emf.xml.util.DOMUtilities;

import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.ecore.EObject;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.Text;

/*
 * This class overrides methods so that elements with namespaces are correctly handled when
 * getting/setting values.
 */
public class MmChildEMF2DOMAdapterImpl extends EMF2DOMAdapterImpl {
	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006."; //$NON-NLS-1$

	public MmChildEMF2DOMAdapterImpl(TranslatorResource xmlResource, Document document, EMF2DOMRenderer renderer, Translator primaryMap) {
		super(xmlResource, document, renderer, primaryMap);

	}

	public MmChildEMF2DOMAdapterImpl(Notifier mofObject, Node domNode, EMF2DOMRenderer renderer, Translator translator) {
		super(mofObject, domNode, renderer, translator);

	}

	public MmChildEMF2DOMAdapterImpl(Node domNode, EMF2DOMRenderer renderer, Translator translator) {
		super(domNode, renderer, translator);
	}

	/**
	 * Reads the DOM back into the model. The two passes must keep their order: namespace
	 * translators first, then all others.
	 */
	public void primUpdateMOF() {
		// Process translators for other than the root node
		if (!isRoot) {
			// When processing the non-root translators, process the
			// translators of elements with namespaces first so
			// that the localname and namespace will be set
			Translator children[] = getChildTranslators();
			for (int i = 0; i < children.length; i++) {
				Translator childTranslator = children[i];

				if (childTranslator instanceof NamespaceTranslator) {
					updateMOFFeature(childTranslator, getNode(), getEObject());
				}
			}
			// Process the non-namespace translators
			for (int i = 0; i < children.length; i++) {
				Translator childTranslator = children[i];

				if (!(childTranslator instanceof NamespaceTranslator)) {
					updateMOFFeature(childTranslator, getNode(), getEObject());
				}
			}
		} else {
			// Process the root translators
			updateMOFRootFeature();
		}
	}

	/*
	 * Override method so that the newly created element will have a namespace prefix (if applicable).
	 */
	protected EMF2DOMAdapter primCreateAdapter(EObject mofObject, Translator childTranslator) {
		// Create new Element with the appropriate namespace prefix
		Element newNode = createNewNode(mofObject, childTranslator);

		// Child adapters are again of this class, so the namespace handling applies to the whole
		// subtree.
		return new MmChildEMF2DOMAdapterImpl(mofObject, newNode, fRenderer, childTranslator);
	}

	protected EMF2DOMAdapter primCreateAdapter(Node domNode, Translator childTranslator) {
		return new MmChildEMF2DOMAdapterImpl(domNode, fRenderer, childTranslator);
	}

	/**
	 * Element nodes get the MM element formatter, and other structured nodes the plain one. Nodes
	 * that are not XMLNode are left unformatted.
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

	/**
	 * Moves childNode before insertBeforeNode and carries its leading whitespace along. Example:
	 * children "\n  <a/>\n  <b/>" with b moved before a become "\n  <b/>\n  <a/>". A null
	 * childNode leaves the tree unchanged.
	 */
	protected void reorderDOMChild(Node parentDOMNode, Node childNode, Node insertBeforeNode, Translator childTranslator) {
		if (childNode != null) {
			// For DOM nodes, if the node to be moved has leading white
			// space, then remove it first.
			Text leadingWS = DOMUtilities.getPreviousTextSibling(childNode);
			if (leadingWS != null && DOMUtilities.isWhitespace(leadingWS))
				parentDOMNode.removeChild(leadingWS);
			parentDOMNode.removeChild(childNode);
			// For DOM nodes, if the insertBefore node has white space,
			// then preserve that white space by reinserting it in place.
			Text prevNodeWS = DOMUtilities.getPreviousTextSibling(insertBeforeNode);
			if (prevNodeWS != null && DOMUtilities.isWhitespace(prevNodeWS))
				parentDOMNode.insertBefore(childNode, prevNodeWS);
			else
				parentDOMNode.insertBefore(childNode, insertBeforeNode);
			// Put the leading white space back in place.
			if (leadingWS != null && DOMUtilities.isWhitespace(leadingWS))
				parentDOMNode.insertBefore(leadingWS, childNode);
		}
	}

	protected void handleInvalidMultiNodes(String nodeName) {
		// Multiple matching child elements are tolerated; no warning is logged
	}

}
