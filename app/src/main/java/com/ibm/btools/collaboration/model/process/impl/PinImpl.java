/*
 * Implements a pin node of a process diagram as an EMF object whose features are addressed by
 * integer ids, from 0 for annotations up to 24 for the owning pin container. Reflective access
 * goes through eGet, eSet, eUnset and eIsSet, which switch on the derived id and hand any id they
 * do not list to the dynamic handlers. Containment and two-way links stay consistent through
 * eInverseAdd, eInverseRemove and eBasicRemoveFromContainer. When one end changes, the other end
 * is updated through these methods and the notifications are gathered in a NotificationChain that
 * is dispatched once. The pin has at most one container at a time: an owning section, a responsive
 * element, a parent diagram or a pin container.
 */
package com.ibm.btools.collaboration.model.process.impl;

import com.ibm.btools.collaboration.model.attributes.attributesmodel.Auth_Types;
import com.ibm.btools.collaboration.model.attributes.attributesmodel.ElementType;
import com.ibm.btools.collaboration.model.attributes.attributesmodel.SectionAttribute;
import com.ibm.btools.collaboration.model.attributes.attributesmodel.impl.AttributeImpl;
import com.ibm.btools.collaboration.model.element.elementmodel.ResponsiveElement;
import com.ibm.btools.collaboration.model.element.elementmodel.impl.ElementImpl;
import com.ibm.btools.collaboration.model.process.Pin;
import com.ibm.btools.collaboration.model.process.PinContainer;
import com.ibm.btools.collaboration.model.process.ProcessDiagram;
import com.ibm.btools.collaboration.model.process.ProcessPackage;
import com.ibm.btools.collaboration.model.process.Style;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * Fields used below, such as x, toolTip and nodeLabels, come from ProcessDiagramNodeImpl or its
 * superclasses. This class adds only feature 24, the pin container, which is held as the EMF
 * container rather than in a field of its own.
 */
public class PinImpl extends ProcessDiagramNodeImpl
		implements Pin {

	protected PinImpl() {
		super();
	}

	/**
	 * Tells EMF which metaclass describes this object, so reflective feature lookups resolve
	 * against the pin's features.
	 */
	protected EClass eStaticClass() {
		return ProcessPackage.eINSTANCE.getPin();
	}

	/**
	 * Reports the container only while the pin is contained through feature 24. If a diagram (21)
	 * or a section (6) holds it, the result is null even though eContainer is set.
	 */
	public PinContainer getPinContainer() {
		// 24 is the pin container feature
		if (eContainerFeatureID != 24) return null;
		return (PinContainer)eContainer;
	}

	/**
	 * A real change happens when the new value is a different object, or when it is the same
	 * non-null object but the pin is currently held through another feature. Otherwise nothing
	 * moves, for example when the current container is set again or null is set on an uncontained
	 * pin. In that case only a notification with equal old and new values is sent, and only if
	 * listeners need it.
	 */
	public void setPinContainer(PinContainer newPinContainer) {
		if (newPinContainer != eContainer || (eContainerFeatureID != 24 && newPinContainer != null)) {
			// Rejects a container that already lies inside this pin, since holding it would form a
			// containment cycle.
			if (EcoreUtil.isAncestor(this, newPinContainer))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			// Leaves the previous container first, through whatever feature held the pin, so the
			// pin never shows up in two containers' contents.
			if (eContainer != null)
				msgs = eBasicRemoveFromContainer(msgs);
			// Asks the new container to add this pin on its side, as feature 26 of PinContainer,
			// and collects that notification in the same chain.
			if (newPinContainer != null)
				msgs = ((InternalEObject)newPinContainer).eInverseAdd(this, 26, com.ibm.btools.collaboration.model.process.PinContainer.class, msgs);
			// Records the new container with feature 24 last, then fires all gathered
			// notifications together so listeners see a consistent state. With null, the pin ends
			// up uncontained.
			msgs = eBasicSetContainer((InternalEObject)newPinContainer, 24, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, 1, 24, newPinContainer, newPinContainer));
	}

	/**
	 * Called by the opposite end after it has added this pin, so each case updates only this side,
	 * using basic operations that do not call back. Container features 6, 8, 21 and 24 first leave
	 * the current container, then store the new one with its id. List features append without
	 * notifying the other end again.
	 */
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				case 6:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 6, msgs);
				case 7:
					return ((InternalEList)getValues()).basicAdd(otherEnd, msgs);
				case 8:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 8, msgs);
				// Only one tool tip is kept. The previous one is released through -15, that is -1
				// - 14, the negative form used for a containment without an opposite, before the
				// new one is stored.
				case 14:
					if (toolTip != null)
						msgs = ((InternalEObject)toolTip).eInverseRemove(this, -15, null, msgs);
					return basicSetToolTip((SectionAttribute)otherEnd, msgs);
				case 19:
					return ((InternalEList)getOutputLinks()).basicAdd(otherEnd, msgs);
				case 20:
					return ((InternalEList)getInputLinks()).basicAdd(otherEnd, msgs);
				case 21:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 21, msgs);
				case 23:
					return ((InternalEList)getNodeLabels()).basicAdd(otherEnd, msgs);
				case 24:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 24, msgs);
			}
			return eDynamicInverseAdd(otherEnd, featureID, baseClass, msgs);
		}
		else {
			// A negative id means the other end holds this pin through a feature of its own that
			// has no opposite here. The id is stored as given after the pin leaves any current
			// container.
			if (eContainer != null)
				msgs = eBasicRemoveFromContainer(msgs);
			return eBasicSetContainer(otherEnd, featureID, msgs);
		}
	}

	/**
	 * Mirrors eInverseAdd for when the other end lets go. Container cases clear the container,
	 * list cases remove only on this side, and the tool tip is set to null. Features 0 and 13 are
	 * listed here for removal only.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				case 0:
					return ((InternalEList)getAnnotations()).basicRemove(otherEnd, msgs);
				case 6:
					return eBasicSetContainer(null, 6, msgs);
				case 7:
					return ((InternalEList)getValues()).basicRemove(otherEnd, msgs);
				case 8:
					return eBasicSetContainer(null, 8, msgs);
				case 13:
					return ((InternalEList)getAttachments()).basicRemove(otherEnd, msgs);
				case 14:
					return basicSetToolTip(null, msgs);
				case 19:
					return ((InternalEList)getOutputLinks()).basicRemove(otherEnd, msgs);
				case 20:
					return ((InternalEList)getInputLinks()).basicRemove(otherEnd, msgs);
				case 21:
					return eBasicSetContainer(null, 21, msgs);
				case 23:
					return ((InternalEList)getNodeLabels()).basicRemove(otherEnd, msgs);
				case 24:
					return eBasicSetContainer(null, 24, msgs);
			}
			return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
		}
		else {
			// Negative ids clear the container, matching the negative branch of eInverseAdd.
			return eBasicSetContainer(null, featureID, msgs);
		}
	}

	/**
	 * Tells the current container to drop this pin by translating the pin-side feature into the
	 * container-side id and class. Via 24 this is PinContainer feature 26, via 21 ProcessDiagram
	 * 36, via 6 SectionAttribute 7, and via 8 ResponsiveElement 14. Only the container is updated;
	 * callers then reset eContainer themselves.
	 */
	public NotificationChain eBasicRemoveFromContainer(NotificationChain msgs) {
		if (eContainerFeatureID >= 0) {
			switch (eContainerFeatureID) {
				case 8:
					return eContainer.eInverseRemove(this, 14, com.ibm.btools.collaboration.model.element.elementmodel.ResponsiveElement.class, msgs);
				case 6:
					return eContainer.eInverseRemove(this, 7, com.ibm.btools.collaboration.model.attributes.attributesmodel.SectionAttribute.class, msgs);
				case 21:
					return eContainer.eInverseRemove(this, 36, com.ibm.btools.collaboration.model.process.ProcessDiagram.class, msgs);
				case 24:
					return eContainer.eInverseRemove(this, 26, com.ibm.btools.collaboration.model.process.PinContainer.class, msgs);
				default:
					return eDynamicBasicRemoveFromContainer(msgs);
			}
		}
		// Reached for negative ids. A pin stored with -15 asks its container to remove it from
		// feature 14, since -1 - (-15) is 14.
		return eContainer.eInverseRemove(this, -1 - eContainerFeatureID, null, msgs);
	}

	/**
	 * Returns the live value for the feature's id. List features return the list itself, so
	 * callers can modify it, and double features are boxed.
	 */
	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				return getAnnotations();
			case 1:
				return getDisplayName();
			case 2:
				return getIsNameDisplayable();
			case 3:
				return getType();
			case 4:
				return isIsNameTranslatable() ? Boolean.TRUE : Boolean.FALSE;
			case 5:
				return getAuthType();
			case 6:
				return getOwningSection();
			case 7:
				return getValues();
			case 8:
				return getResponsiveElement();
			case 9:
				return getId();
			case 10:
				return isIsProxy() ? Boolean.TRUE : Boolean.FALSE;
			case 11:
				return isIsRoot() ? Boolean.TRUE : Boolean.FALSE;
			case 12:
				return getUserComments();
			case 13:
				return getAttachments();
			case 14:
				return getToolTip();
			case 15:
				return new Double(getX());
			case 16:
				return new Double(getY());
			case 17:
				return new Double(getWidth());
			case 18:
				return new Double(getHeight());
			case 19:
				return getOutputLinks();
			case 20:
				return getInputLinks();
			case 21:
				return getNodeParentDiagram();
			case 22:
				// The resolve flag picks between getStyle and basicGetStyle. Style is the only
				// feature here where the flag changes the call.
				if (resolve) return getStyle();
				return basicGetStyle();
			case 23:
				return getNodeLabels();
			case 24:
				return getPinContainer();
		}
		return eDynamicGet(eFeature, resolve);
	}

	/**
	 * Many-valued features are replaced as a whole by clearing them and adding every element of
	 * the given collection. Single features cast newValue and go through their setters, so inverse
	 * links and notifications follow. A null newValue for a boolean or double feature fails when
	 * it is unboxed.
	 */
	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				getAnnotations().clear();
				getAnnotations().addAll((Collection)newValue);
				return;
			case 1:
				setDisplayName((String)newValue);
				return;
			case 2:
				setIsNameDisplayable((Boolean)newValue);
				return;
			case 3:
				setType((ElementType)newValue);
				return;
			case 4:
				setIsNameTranslatable(((Boolean)newValue).booleanValue());
				return;
			case 5:
				setAuthType((Auth_Types)newValue);
				return;
			case 6:
				setOwningSection((SectionAttribute)newValue);
				return;
			case 7:
				getValues().clear();
				getValues().addAll((Collection)newValue);
				return;
			case 8:
				setResponsiveElement((ResponsiveElement)newValue);
				return;
			case 9:
				setId((String)newValue);
				return;
			case 10:
				setIsProxy(((Boolean)newValue).booleanValue());
				return;
			case 11:
				setIsRoot(((Boolean)newValue).booleanValue());
				return;
			case 12:
				getUserComments().clear();
				getUserComments().addAll((Collection)newValue);
				return;
			case 13:
				getAttachments().clear();
				getAttachments().addAll((Collection)newValue);
				return;
			case 14:
				setToolTip((SectionAttribute)newValue);
				return;
			case 15:
				setX(((Double)newValue).doubleValue());
				return;
			case 16:
				setY(((Double)newValue).doubleValue());
				return;
			case 17:
				setWidth(((Double)newValue).doubleValue());
				return;
			case 18:
				setHeight(((Double)newValue).doubleValue());
				return;
			case 19:
				getOutputLinks().clear();
				getOutputLinks().addAll((Collection)newValue);
				return;
			case 20:
				getInputLinks().clear();
				getInputLinks().addAll((Collection)newValue);
				return;
			case 21:
				setNodeParentDiagram((ProcessDiagram)newValue);
				return;
			case 22:
				setStyle((Style)newValue);
				return;
			case 23:
				getNodeLabels().clear();
				getNodeLabels().addAll((Collection)newValue);
				return;
			case 24:
				setPinContainer((PinContainer)newValue);
				return;
		}
		eDynamicSet(eFeature, newValue);
	}

	/**
	 * Restores each feature to the value eIsSet treats as unset. Lists are emptied, containers and
	 * references become null, booleans false, and coordinates and sizes 0.0. Attribute and element
	 * defaults come from AttributeImpl and ElementImpl.
	 */
	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				getAnnotations().clear();
				return;
			case 1:
				setDisplayName(AttributeImpl.DISPLAY_NAME_EDEFAULT);
				return;
			case 2:
				setIsNameDisplayable(AttributeImpl.IS_NAME_DISPLAYABLE_EDEFAULT);
				return;
			case 3:
				setType(AttributeImpl.TYPE_EDEFAULT);
				return;
			case 4:
				setIsNameTranslatable(false);
				return;
			case 5:
				setAuthType(AttributeImpl.AUTH_TYPE_EDEFAULT);
				return;
			case 6:
				setOwningSection((SectionAttribute)null);
				return;
			case 7:
				getValues().clear();
				return;
			case 8:
				setResponsiveElement((ResponsiveElement)null);
				return;
			case 9:
				setId(ElementImpl.ID_EDEFAULT);
				return;
			case 10:
				setIsProxy(false);
				return;
			case 11:
				setIsRoot(false);
				return;
			case 12:
				getUserComments().clear();
				return;
			case 13:
				getAttachments().clear();
				return;
			case 14:
				setToolTip((SectionAttribute)null);
				return;
			case 15:
				setX(0.0);
				return;
			case 16:
				setY(0.0);
				return;
			case 17:
				setWidth(0.0);
				return;
			case 18:
				setHeight(0.0);
				return;
			case 19:
				getOutputLinks().clear();
				return;
			case 20:
				getInputLinks().clear();
				return;
			case 21:
				setNodeParentDiagram((ProcessDiagram)null);
				return;
			case 22:
				setStyle((Style)null);
				return;
			case 23:
				getNodeLabels().clear();
				return;
			case 24:
				setPinContainer((PinContainer)null);
				return;
		}
		eDynamicUnset(eFeature);
	}

	/**
	 * True when a feature differs from its unset state. Strings and the Boolean use a null-safe
	 * comparison with their default, enums compare by identity, and lists count only when created
	 * and non-empty. Container features use the getters because their value lives in eContainer,
	 * so a pin held by a diagram reports feature 24 as unset.
	 */
	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				return annotations != null && !annotations.isEmpty();
			case 1:
				return AttributeImpl.DISPLAY_NAME_EDEFAULT == null ? displayName != null : !AttributeImpl.DISPLAY_NAME_EDEFAULT.equals(displayName);
			case 2:
				return AttributeImpl.IS_NAME_DISPLAYABLE_EDEFAULT == null ? isNameDisplayable != null : !AttributeImpl.IS_NAME_DISPLAYABLE_EDEFAULT.equals(isNameDisplayable);
			case 3:
				return type != AttributeImpl.TYPE_EDEFAULT;
			case 4:
				return isNameTranslatable;
			case 5:
				return authType != AttributeImpl.AUTH_TYPE_EDEFAULT;
			case 6:
				return getOwningSection() != null;
			case 7:
				return values != null && !values.isEmpty();
			case 8:
				return getResponsiveElement() != null;
			case 9:
				return ElementImpl.ID_EDEFAULT == null ? id != null : !ElementImpl.ID_EDEFAULT.equals(id);
			case 10:
				return isProxy;
			case 11:
				return isRoot;
			case 12:
				return userComments != null && !userComments.isEmpty();
			case 13:
				return attachments != null && !attachments.isEmpty();
			case 14:
				return toolTip != null;
			case 15:
				// A value of 0.0 counts as unset, so a coordinate or size set explicitly to 0.0
				// cannot be told apart from one never set.
				return x != 0.0;
			case 16:
				return y != 0.0;
			case 17:
				return width != 0.0;
			case 18:
				return height != 0.0;
			case 19:
				return outputLinks != null && !outputLinks.isEmpty();
			case 20:
				return inputLinks != null && !inputLinks.isEmpty();
			case 21:
				return getNodeParentDiagram() != null;
			case 22:
				return style != null;
			case 23:
				return nodeLabels != null && !nodeLabels.isEmpty();
			case 24:
				return getPinContainer() != null;
		}
		return eDynamicIsSet(eFeature);
	}

} //PinImpl
