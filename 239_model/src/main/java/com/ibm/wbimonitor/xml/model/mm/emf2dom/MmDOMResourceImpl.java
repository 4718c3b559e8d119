/*
 * Ties an EMF translator resource for MM models to its DOM. It supplies the root translator and no
 * doctype or public/system ids. It maps DOM nodes back to EObjects through the renderer's existing
 * adapters, and maps EObjects, optionally narrowed to one feature, forward to an element,
 * attribute or child element. Those nodes are then turned into character offsets in the structured
 * source text. EObject-based lookups give null until an EMF2DOM adapter is attached to the object,
 * and text regions exist only for structured-model nodes.
 */
package com.ibm.wbimonitor.xml.model.mm.emf2dom;

import com.ibm.sse.model.text.IStructuredDocumentRegion;
import com.ibm.sse.model.text.ITextRegion;
import com.ibm.sse.model.xml.document.XMLAttr;
import com.ibm.sse.model.xml.document.XMLElement;
import com.ibm.sse.model.xml.document.XMLNode;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.emf2dom.translator.MmRootTranslator;
import com.ibm.wtp.emf.xml.EMF2DOMAdapter;
import com.ibm.wtp.emf.xml.Renderer;
import com.ibm.wtp.emf.xml.Translator;
import com.ibm.wtp.emf.xml.TranslatorResourceImpl;
import com.ibm.wtp.internal.emf.xml.EMF2DOMRenderer;

import org.apache.xerces.util.DOMUtil;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

/**
 * This class provides a {@link TranslatorResourceImpl} implementation specialized for the MM model. In addition to the
 * standard implementation it maps EObjects to DOM Nodes and vice versa and provides their text regions.
 * 
 */
public class MmDOMResourceImpl extends TranslatorResourceImpl implements EMF2DOMElementProvider, TextRegionProvider {

	public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006."; //$NON-NLS-1$

	public MmDOMResourceImpl(URI aURI, Renderer aRenderer) {
		super(aURI, aRenderer);
	}

	public MmDOMResourceImpl(Renderer aRenderer) {
		super(aRenderer);
	}

	/**
	 * @see com.ibm.wtp.emf.xml.TranslatorResourceImpl#getDefaultPublicId()
	 */
	protected String getDefaultPublicId() {

		return null;
	}

	/**
	 * @see com.ibm.wtp.emf.xml.TranslatorResourceImpl#getDefaultSystemId()
	 */
	protected String getDefaultSystemId() {

		return null;
	}

	/**
	 * @see com.ibm.wtp.emf.xml.TranslatorResourceImpl#getDefaultVersionID()
	 */
	protected int getDefaultVersionID() {
		return 0;
	}

	/**
	 * @see com.ibm.wtp.emf.xml.TranslatorResourceImpl#getDoctype()
	 */
	public String getDoctype() {
		return null;
	}

	/**
	 * @see com.ibm.wtp.emf.xml.TranslatorResourceImpl#getRootTranslator()
	 */
	public Translator getRootTranslator() {
		// A new root translator instance is created on every call.
		return new MmRootTranslator();
	}

	/**
	 * @see com.ibm.wbimonitor.xml.model.mm.emf2dom.EMF2DOMElementProvider#getEObject(org.w3c.dom.Node)
	 */
	public EObject getEObject(Node node) {
		EObject result = null;

		// Returns null unless the renderer is an EMF2DOMRenderer. Any node is first walked up to
		// its nearest element, so text and attribute nodes resolve to the object of the element
		// holding them.
		if (getRenderer() instanceof EMF2DOMRenderer) {
			Element element = getElement(node);
			// The description may have a adapter, so check for this and if so
			// get the parent element
			if (element != null) {
				// A description element is treated as part of its owner. For example, a text node
				// inside description walks up to that element, which is then swapped for its
				// parent, so the describable object is returned.
				if (element.getTagName().equals(MmPackage.eINSTANCE.getDescribableElementType_Description().getName())) {
					element = (Element) element.getParentNode();
				}
			}
			if (element != null) {
				// Only an adapter already registered for the element is looked up and none is
				// created here, so an unmapped element gives null.
				EMF2DOMAdapter adapter = ((EMF2DOMRenderer) getRenderer()).getExistingDOMAdapter(element);
				if (adapter != null) {
					result = adapter.getEObject();
				}
			}
		}

		return result;
	}

	/**
	 * @see com.ibm.wbimonitor.xml.model.mm.emf2dom.EMF2DOMElementProvider#getNode(org.eclipse.emf.ecore.EObject,org.eclipse.emf.ecore.EStructuralFeature)
	 */
	public Node getNode(EObject eObject, EStructuralFeature feature) {
		// Starts from the node of the object's existing EMF2DOM adapter. With a feature, an
		// attribute named after the feature is preferred, then the first child element of that
		// name; otherwise the object's own element is kept. For example, feature "id" on an
		// element carrying id="x" yields that Attr; without the attribute but with a child id
		// element, it yields that child.
		Node result = null;

		if (eObject != null) {
			EMF2DOMAdapter adapter = (EMF2DOMAdapter) EcoreUtil.getExistingAdapter(eObject, EMF2DOMAdapter.ADAPTER_CLASS);
			if (adapter != null) {
				result = adapter.getNode();
				if (feature != null) {
					if (result instanceof Element) {
						Element element = (Element) result;

						Attr attribute = element.getAttributeNode(feature.getName());
						if (attribute != null) {
							result = attribute;
						} else {
							// Get the child element whose name matches the feature name
							Element childElement = DOMUtil.getFirstChildElement(element, feature.getName());
							if (childElement != null) {
								result = childElement;
							}
						}
					}
				}
			}
		}

		return result;
	}

	/**
	 * @see com.ibm.wbimonitor.xml.model.mm.emf2dom.EMF2DOMElementProvider#getNode(org.eclipse.emf.ecore.EObject)
	 */
	public Node getNode(EObject eObject) {
		return getNode(eObject, null);
	}

	/**
	 * Gives null when the walk reaches a node with no parent; a Document node, for instance,
	 * recurses to its null parent.
	 */
	private Element getElement(Node node) {
		if (node == null) {
			return null;
		}

		// If the specified node is an Element, it will be returned.
		// If the specified node is an Attribute, the Element owning the attribute will be returned.
		// In all other cases, the parent node will be recursively checked.
		if (node.getNodeType() == Node.ELEMENT_NODE) {
			return (Element) node;
		} else if (node.getNodeType() == Node.ATTRIBUTE_NODE) {
			return getElement(((Attr) node).getOwnerElement());
		} else if (node != null) {
			return getElement(node.getParentNode());
		} else {
			return null;
		}
	}

	/**
	 * @see com.ibm.wbimonitor.xml.model.mm.emf2dom.TextRegionProvider#getTextRegion(org.eclipse.emf.ecore.EObject,org.eclipse.emf.ecore.EStructuralFeature)
	 */
	public TextRegion getTextRegion(EObject eObject, EStructuralFeature feature) {
		// Null when the object has no mapped node; otherwise the region depends on the node's
		// type.
		Node node = getNode(eObject, feature);

		if (node != null) {
			TextRegion result = getTextRegion(node);

			return result;
		}

		return null;
	}

	/**
	 * @see com.ibm.wbimonitor.xml.model.mm.emf2dom.TextRegionProvider#getTextRegion(org.eclipse.emf.ecore.EObject)
	 */
	public TextRegion getTextRegion(EObject eObject) {
		return getTextRegion(eObject, null);
	}

	/**
	 * Plain DOM nodes carry no source positions. Node types other than element and attribute also
	 * yield null.
	 */
	public TextRegion getTextRegion(Node node) {
		if (node instanceof XMLNode) {
			if (node instanceof Element) {
				return getElementTextRegion((Element) node);
			} else if (node instanceof Attr) {
				return getAttributeValueTextRegion((Attr) node);
			}
		}

		return null;
	}

	private TextRegion getElementTextRegion(Element element) {
		if (element instanceof XMLElement) {
			XMLNode xmlNode = (XMLNode) element;

			IStructuredDocumentRegion startRegion = xmlNode.getStartStructuredDocumentRegion();
			IStructuredDocumentRegion endRegion = xmlNode.getEndStructuredDocumentRegion();

			// An element without a start tag region has no position.
			if (startRegion != null) {
				int start = startRegion.getStart();
				int length;

				// The span runs from the start of the start tag to the end of the end tag. For
				// example, a start tag at 10 and an end tag ending at 42 give a length of 32. An
				// element with no end region covers only its start tag.
				if (endRegion != null) {
					length = endRegion.getEnd() - start;
				} else {
					length = startRegion.getLength();
				}
				TextRegion result = new TextRegion(start, length);

				return result;
			}
		}

		return null;
	}

	private TextRegion getAttributeValueTextRegion(Attr attr) {
		if (attr instanceof XMLAttr) {
			XMLAttr xmlNode = (XMLAttr) attr;
			Element element = getElement(attr);

			TextRegion elementTextRegion = getElementTextRegion(element);

			if (elementTextRegion != null) {

				int elementStart = elementTextRegion.getStart();
				ITextRegion valueRegion = xmlNode.getValueRegion();

				if (valueRegion != null) {
					// The value region's offset is relative to the start of the element's start
					// tag. For example, a tag at 100 with a value offset of 8 gives an absolute
					// start of 108.
					int start = elementStart + valueRegion.getStart();
					int length = valueRegion.getLength();

					TextRegion result = new TextRegion(start, length);

					return result;
				}
			}
		}

		return null;
	}
}
