/*
 * Stand-in for the WST translator framework's EMF2DOMAdapterImpl: ties a model object (or the
 * resource, for the root) to its DOM node, reads the object's features from the node through the
 * child translators, and writes each change of the object back into its node through the same
 * translators, so that model and DOM stay in step. The root's notifications go to its handler.
 */
package org.eclipse.wst.common.internal.emf.resource;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.Notifier;
import org.eclipse.emf.common.notify.impl.AdapterImpl;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.wst.common.internal.emf.utilities.DOMUtilities;
import org.eclipse.wst.common.internal.emf.utilities.Namespace;
import org.w3c.dom.Attr;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;

public class EMF2DOMAdapterImpl extends AdapterImpl implements EMF2DOMAdapter {
	protected Node fNode;
	protected EMF2DOMRenderer fRenderer;
	protected Translator fTranslator;
	protected boolean isRoot;
	private boolean notificationEnabled = true;

	public EMF2DOMAdapterImpl(TranslatorResource resource, Document document, EMF2DOMRenderer renderer, Translator translator) {
		this((Notifier) resource, document, renderer, translator);
		isRoot = true;
	}

	public EMF2DOMAdapterImpl(Notifier target, Node node, EMF2DOMRenderer renderer, Translator translator) {
		this(node, renderer, translator);
		target.eAdapters().add(this);
	}

	public EMF2DOMAdapterImpl(Node node, EMF2DOMRenderer renderer, Translator translator) {
		fNode = node;
		fRenderer = renderer;
		fTranslator = translator;
		if (node != null) {
			renderer.registerDOMAdapter(node, this);
		}
	}

	@Override
	public boolean isAdapterForType(Object type) {
		return type == ADAPTER_CLASS;
	}

	public Node getNode() {
		return fNode;
	}

	public EObject getEObject() {
		return target instanceof EObject ? (EObject) target : null;
	}

	protected Translator[] getChildTranslators() {
		return fTranslator.getChildren(target, 0);
	}

	@Override
	public void notifyChanged(Notification notification) {
		if (!notificationEnabled) {
			return;
		}
		if (isRoot) {
			notifyChangedForRoot(notification);
		} else if (notification.getNotifier() == target && fNode instanceof Element) {
			if (notification.getNewValue() instanceof Namespace || notification.getOldValue() instanceof Namespace) {
				updateDOMNamespace(notification);
			}
			for (Translator translator : getChildTranslators()) {
				if (translator.getFeature() != null && translator.getFeature() == notification.getFeature()) {
					updateDOMFeature(translator, fNode, getEObject());
				}
			}
		}
	}

	/** Writes every feature of the object into its node. */
	public void updateDOM() {
		for (Translator translator : getChildTranslators()) {
			if (translator.getFeature() != null) {
				updateDOMFeature(translator, fNode, getEObject());
			}
		}
	}

	/** Writes the feature's current value into the node: an attribute, a text element or the elements of the contained objects. */
	protected void updateDOMFeature(Translator translator, Node node, EObject object) {
		Element element = (Element) node;
		EStructuralFeature feature = translator.getFeature();
		if (translator.isDOMAttribute()) {
			if (object.eIsSet(feature)) {
				element.setAttribute(translator.getDOMNames()[0], convertValueToString(translator, object));
			} else {
				element.removeAttribute(translator.getDOMNames()[0]);
			}
		} else if (feature instanceof EReference && ((EReference) feature).isContainment()) {
			updateDOMChildren(translator, element, object);
		} else {
			List<Node> existing = getChildElements(element, translator);
			if (!object.eIsSet(feature)) {
				for (Node child : existing) {
					removeDOMChild(element, child, false);
				}
			} else if (existing.isEmpty()) {
				Element child = createNewNode(object, translator);
				child.setTextContent(translator.convertValueToString(object.eGet(feature), object));
				insertDOMChild(element, child, findInitialInsertBeforeNode(element, translator));
			} else {
				existing.get(0).setTextContent(translator.convertValueToString(object.eGet(feature), object));
			}
		}
	}

	/** A list of values is written as its values' texts, separated by spaces. */
	private String convertValueToString(Translator translator, EObject object) {
		Object value = object.eGet(translator.getFeature());
		if (!translator.getFeature().isMany()) {
			return translator.convertValueToString(value, object);
		}
		StringBuilder text = new StringBuilder();
		for (Object item : (List<?>) value) {
			text.append(text.length() == 0 ? "" : " ").append(translator.convertValueToString(item, object)); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return text.toString();
	}

	/**
	 * Makes the feature's elements those of the contained objects, in their order: the element of a
	 * new object, or of one moved here from another document (its adapter there is dropped), is made
	 * and filled first, then put after the element of the object before it; the elements of objects
	 * no longer held are removed.
	 */
	protected void updateDOMChildren(Translator translator, Element element, EObject object) {
		Object value = object.eGet(translator.getFeature());
		List<?> values = translator.isMultiValued() ? (List<?>) value
				: value == null ? Collections.emptyList() : Collections.singletonList(value);
		List<Node> nodes = new ArrayList<Node>();
		for (Object child : values) {
			EMF2DOMAdapter adapter = (EMF2DOMAdapter) EcoreUtil.getExistingAdapter((EObject) child, ADAPTER_CLASS);
			if (adapter != null && adapter.getNode() != null && adapter.getNode().getOwnerDocument() != element.getOwnerDocument()) {
				((EObject) child).eAdapters().remove(adapter);
				adapter = null;
			}
			if (adapter == null || adapter.getNode() == null) {
				adapter = primCreateAdapter((EObject) child, translator);
				((EMF2DOMAdapterImpl) adapter).updateDOM();
			}
			nodes.add(adapter.getNode());
		}
		for (Node child : getChildElements(element, translator)) {
			if (!nodes.contains(child)) {
				removeDOMChild(element, child, true);
			}
		}
		for (int i = 0; i < nodes.size(); i++) {
			Node child = nodes.get(i);
			Node previous = i == 0 ? null : nodes.get(i - 1);
			Node before = previous == null ? findInitialInsertBeforeNode(element, translator) : nextElement(previous);
			if (child.getParentNode() != element) {
				insertDOMChild(element, child, before);
			} else if (child != before && previous != null && previousElement(child) != previous) {
				reorderDOMChild(element, child, before, translator);
			}
		}
	}

	private static Node nextElement(Node node) {
		Node next = node.getNextSibling();
		while (next != null && next.getNodeType() != Node.ELEMENT_NODE) {
			next = next.getNextSibling();
		}
		return next;
	}

	private static Node previousElement(Node node) {
		Node previous = node.getPreviousSibling();
		while (previous != null && previous.getNodeType() != Node.ELEMENT_NODE) {
			previous = previous.getPreviousSibling();
		}
		return previous;
	}

	/**
	 * Puts the child before the node (at the end when null) on a line of its own, indented as its
	 * siblings are, or one step deeper than its parent when it has none.
	 */
	protected void insertDOMChild(Element parent, Node child, Node before) {
		Document document = parent.getOwnerDocument();
		Node firstElement = parent.getFirstChild();
		while (firstElement != null && firstElement.getNodeType() != Node.ELEMENT_NODE) {
			firstElement = firstElement.getNextSibling();
		}
		Text siblingIndent = DOMUtilities.getPreviousTextSibling(firstElement);
		Text parentIndent = DOMUtilities.getPreviousTextSibling(parent);
		String closing = parentIndent != null && DOMUtilities.isWhitespace(parentIndent) ? parentIndent.getData() : "\n"; //$NON-NLS-1$
		String indent = siblingIndent != null && DOMUtilities.isWhitespace(siblingIndent) ? siblingIndent.getData() : closing + "  "; //$NON-NLS-1$
		if (before != null) {
			parent.insertBefore(child, before);
			parent.insertBefore(document.createTextNode(indent), before);
			return;
		}
		Node last = parent.getLastChild();
		if (last instanceof Text && DOMUtilities.isWhitespace((Text) last)) {
			parent.insertBefore(document.createTextNode(indent), last);
			parent.insertBefore(child, last);
		} else {
			parent.appendChild(document.createTextNode(indent));
			parent.appendChild(child);
			parent.appendChild(document.createTextNode(closing));
		}
	}

	/** Moves the child before the node. */
	protected void reorderDOMChild(Node parent, Node childNode, Node insertedBeforeNode, Translator translator) {
		parent.insertBefore(childNode, insertedBeforeNode);
	}

	/** The first child that this translator or one after it maps, or null. */
	protected Node findInitialInsertBeforeNode(Node parent, Translator translator) {
		Translator[] translators = getChildTranslators();
		int position = java.util.Arrays.asList(translators).indexOf(translator);
		for (Node child = parent.getFirstChild(); child != null; child = child.getNextSibling()) {
			for (int i = Math.max(position, 0); child.getNodeType() == Node.ELEMENT_NODE && i < translators.length; i++) {
				if (!translators[i].isDOMAttribute() && translators[i].isMapFor(child.getNodeName())) {
					return child;
				}
			}
		}
		return null;
	}

	/** Declares or drops a namespace prefix on the node, as the namespace adapter of the object tells. */
	protected void updateDOMNamespace(Notification notification) {
		if (notification.getOldValue() instanceof Namespace) {
			((Element) fNode).removeAttribute("xmlns:" + ((Namespace) notification.getOldValue()).getPrefix()); //$NON-NLS-1$
		}
		if (notification.getNewValue() instanceof Namespace) {
			Namespace namespace = (Namespace) notification.getNewValue();
			((Element) fNode).setAttributeNS("http://www.w3.org/2000/xmlns/", "xmlns:" + namespace.getPrefix(), namespace.getNsURI()); //$NON-NLS-1$ //$NON-NLS-2$
		}
	}

	protected void notifyChangedForRoot(Notification notification) {
	}

	public boolean isNotificationEnabled() {
		return notificationEnabled;
	}

	public void setNotificationEnabled(boolean enabled) {
		notificationEnabled = enabled;
	}

	/** Reads the model object from the node, creating the object first when there is none. */
	public void updateMOF() {
		if (target == null) {
			fTranslator.createEMFObject(fNode.getNodeName(), null).eAdapters().add(this);
		}
		primUpdateMOF();
	}

	protected void primUpdateMOF() {
		if (isRoot) {
			updateMOFRootFeature();
		} else {
			for (Translator translator : getChildTranslators()) {
				updateMOFFeature(translator, fNode, getEObject());
			}
		}
	}

	protected void updateMOFRootFeature() {
		primUpdateMOFMultiFeature(fTranslator, fNode, ((Resource) target).getContents(), getChildElements(fNode, fTranslator));
	}

	/** No document type is kept. */
	protected void updateMOFDocumentType() {
	}

	protected void updateMOFFeature(Translator translator, Node node, EObject object) {
		if (translator.isDOMAttribute()) {
			Attr attr = ((Element) node).getAttributeNode(translator.getDOMNames()[0]);
			if (attr != null) {
				translator.setMOFValue(object, translator.convertStringToValue(attr.getValue(), object), -1);
			}
		} else if (translator.getFeature() instanceof EReference) {
			List<?> values = translator.isMultiValued() ? (List<?>) object.eGet(translator.getFeature())
					: Collections.singletonList(object.eGet(translator.getFeature()));
			primUpdateMOFMultiFeature(translator, node, values, getChildElements(node, translator));
		} else {
			for (Node child : getChildElements(node, translator)) {
				translator.setMOFValue(object, translator.convertStringToValue(child.getTextContent(), object), -1);
			}
		}
	}

	/** Adds to the owner the object of each DOM child that the model list does not hold yet. */
	protected void primUpdateMOFMultiFeature(Translator translator, Node node, List mofChildren, List domChildren) {
		for (int i = 0; i < domChildren.size(); i++) {
			Node child = (Node) domChildren.get(i);
			EMF2DOMAdapter adapter = fRenderer.getExistingDOMAdapter(child);
			if (adapter == null) {
				adapter = primCreateAdapter(child, translator);
				((EMF2DOMAdapterImpl) adapter).updateMOF();
			}
			if (!mofChildren.contains(adapter.getEObject())) {
				translator.setMOFValue(target, adapter.getEObject(), i);
			}
		}
	}

	private List<Node> getChildElements(Node node, Translator translator) {
		List<Node> result = new ArrayList<Node>();
		NodeList children = node.getChildNodes();
		for (int i = 0; i < children.getLength(); i++) {
			Node child = children.item(i);
			if (child.getNodeType() == Node.ELEMENT_NODE && translator.isMapFor(child.getNodeName())) {
				result.add(child);
			}
		}
		return result;
	}

	/** The translators here name no intermediate elements, so the path ends at the parent. */
	protected Node findDOMPath(Node parent, Translator translator, boolean forceCreate) {
		return parent;
	}

	protected void addDOMAdapter(Node childNode) {
		if (fRenderer.getExistingDOMAdapter(childNode) == null) {
			primCreateAdapter(childNode, fTranslator);
		}
	}

	protected EMF2DOMAdapter primCreateAdapter(Node node, Translator translator) {
		return new EMF2DOMAdapterImpl(node, fRenderer, translator);
	}

	protected EMF2DOMAdapter primCreateAdapter(EObject object, Translator translator) {
		return new EMF2DOMAdapterImpl(object, createNewNode(object, translator), fRenderer, translator);
	}

	protected Element createNewNode(EObject object, Translator translator) {
		Document document = fNode instanceof Document ? (Document) fNode : fNode.getOwnerDocument();
		return document.createElementNS(translator.getNameSpace(), translator.getDOMName(object));
	}

	/** Removes the child with the indentation before it. */
	protected void removeDOMChild(Node parent, Node child, boolean removeAdapter) {
		Text indent = DOMUtilities.getPreviousTextSibling(child);
		if (indent != null && DOMUtilities.isWhitespace(indent)) {
			parent.removeChild(indent);
		}
		parent.removeChild(child);
		if (removeAdapter) {
			fRenderer.domAdapterRegistry.remove(child);
		}
	}

	/** The serializer writes every element without content as an empty tag. */
	protected void setEmptyTag(Element element) {
	}

	protected void handleInvalidMultiNodes(String nodeName) {
	}
}
