/*
 * Implements the EMF model object for an annotation node in a diagram, adding one many-valued
 * feature of its own (ID 21, a list of AnnoLink references) to everything inherited from
 * DiagramNodeImpl. The reflective methods eGet, eSet, eUnset and eIsSet map feature IDs 0 to 21
 * onto the inherited accessors and fields, and pass any other ID to the dynamic fallbacks.
 * eInverseAdd, eInverseRemove and eBasicRemoveFromContainer keep both ends of bidirectional
 * references and the single container in step, so each change arrives as one NotificationChain.
 */
package com.ibm.btools.collaboration.model.orgtree.impl;

import com.ibm.btools.collaboration.model.attributes.attributesmodel.Auth_Types;
import com.ibm.btools.collaboration.model.attributes.attributesmodel.ElementType;
import com.ibm.btools.collaboration.model.attributes.attributesmodel.SectionAttribute;
import com.ibm.btools.collaboration.model.attributes.attributesmodel.impl.AttributeImpl;
import com.ibm.btools.collaboration.model.diagmodel.impl.DiagramNodeImpl;
import com.ibm.btools.collaboration.model.element.elementmodel.ResponsiveElement;
import com.ibm.btools.collaboration.model.element.elementmodel.impl.ElementImpl;
import com.ibm.btools.collaboration.model.orgtree.AnnoLink;
import com.ibm.btools.collaboration.model.orgtree.Annotation;
import com.ibm.btools.collaboration.model.orgtree.OrgtreePackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class AnnotationImpl
		extends DiagramNodeImpl
		implements Annotation

{
	/**
	 * Stays null until getAnnotationLink first runs, so eIsSet can read it directly and report an
	 * untouched list as unset without creating it.
	 */
	protected EList annotationLink = null;

	protected AnnotationImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return OrgtreePackage.eINSTANCE.getAnnotation();
	}

	public EList getAnnotationLink() {
		if(annotationLink == null) {
			// Feature ID 21 ties this list's notifications to the same slot that eGet, eSet,
			// eUnset and eIsSet handle under case 21, and the list holds AnnoLink elements as
			// references that are resolved on access.
			annotationLink = new EObjectResolvingEList(AnnoLink.class, this, 21);
		}
		return annotationLink;
	}

	/**
	 * Called when another object links to this one through a bidirectional reference; the feature
	 * ID is first normalised against baseClass, then the matching local slot is updated without
	 * sending the inverse call back.
	 */
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		if(featureID >= 0) {
			switch(eDerivedStructuralFeatureID(featureID, baseClass)) {
				case 6:
					// An object can have only one container, so it is detached from the current
					// one before being attached to the new one under feature 6 (and feature 8
					// below).
					if(eContainer != null) msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 6, msgs);
				case 7:
					return ((InternalEList)getValues()).basicAdd(otherEnd, msgs);
				case 8:
					if(eContainer != null) msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 8, msgs);
				case 14:
					// Feature 14 holds one tooltip, so the old tooltip is released first; -15
					// equals -1 - 14, the negative form used when the other end has no opposite
					// feature.
					if(toolTip != null) msgs = ((InternalEObject)toolTip).eInverseRemove(this, 0 - 15, null, msgs);
					return basicSetToolTip((SectionAttribute)otherEnd, msgs);
				case 19:
					return ((InternalEList)getOutputLinks()).basicAdd(otherEnd, msgs);
				case 20:
					return ((InternalEList)getInputLinks()).basicAdd(otherEnd, msgs);
				default:
					return eDynamicInverseAdd(otherEnd, featureID, baseClass, msgs);
			}
		} else {
			// A negative ID marks a container that has no opposite feature, and it is stored as
			// given so eBasicRemoveFromContainer can decode it later.
			if(eContainer != null) msgs = eBasicRemoveFromContainer(msgs);
			return eBasicSetContainer(otherEnd, featureID, msgs);
		}
	}

	/**
	 * Mirrors eInverseAdd by clearing the local end only; it also handles features 0 and 13, which
	 * have no case in eInverseAdd.
	 */
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		if(featureID >= 0) {
			switch(eDerivedStructuralFeatureID(featureID, baseClass)) {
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
				default:
					return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
			}
		} else {
			return eBasicSetContainer(null, featureID, msgs);
		}
	}

	/**
	 * Tells the current container to drop this object from whichever of its features holds it,
	 * using the ID stored when the container was set.
	 */
	public NotificationChain eBasicRemoveFromContainer(NotificationChain msgs) {
		if(eContainerFeatureID >= 0) {
			switch(eContainerFeatureID) {
				case 6:
					// Feature 6 means the container is a SectionAttribute holding this object in
					// its feature 7; feature 8 means a ResponsiveElement holding it in its feature
					// 14.
					return eContainer.eInverseRemove(this, 7, SectionAttribute.class, msgs);
				case 8:
					return eContainer.eInverseRemove(this, 14, ResponsiveElement.class, msgs);
				default:
					return eDynamicBasicRemoveFromContainer(msgs);
			}
		} else {
			// Turns the stored negative ID back into the container's feature, for example -3
			// becomes -1 - (-3) = 2.
			return eContainer.eInverseRemove(this, -1 - eContainerFeatureID, null, msgs);
		}
	}

	/**
	 * Primitive features are boxed on return, so callers always get an Object: booleans as
	 * Boolean.TRUE or FALSE, coordinates and sizes as Double.
	 */
	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		switch(eDerivedStructuralFeatureID(eFeature)) {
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
				return getAnnotationLink();
			default:
				return eDynamicGet(eFeature, resolve);
		}
	}

	/**
	 * For many-valued features the whole list is replaced by clear followed by addAll, so newValue
	 * must be a Collection; a value of the wrong type fails with a ClassCastException at the cast.
	 */
	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch(eDerivedStructuralFeatureID(eFeature)) {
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
				setIsNameTranslatable((Boolean)newValue);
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
				setIsProxy((Boolean)newValue);
				return;
			case 11:
				setIsRoot((Boolean)newValue);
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
				setX((Double)newValue);
				return;
			case 16:
				setY((Double)newValue);
				return;
			case 17:
				setWidth((Double)newValue);
				return;
			case 18:
				setHeight((Double)newValue);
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
				getAnnotationLink().clear();
				getAnnotationLink().addAll((Collection)newValue);
				return;
			default:
				eDynamicSet(eFeature, newValue);
				return;
		}
	}

	/**
	 * Puts each feature back to its default: the EDEFAULT constants from AttributeImpl and
	 * ElementImpl, false for the boolean flags, 0.0 for geometry, null for single references and
	 * an empty list for lists.
	 */
	public void eUnset(EStructuralFeature eFeature) {
		switch(eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				getAnnotations().clear();
				return;
			case 1:
				// The defaults are read from the classes that declare these features, so a change
				// there also changes what eUnset and eIsSet treat as default here.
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
				setOwningSection(null);
				return;
			case 7:
				getValues().clear();
				return;
			case 8:
				setResponsiveElement(null);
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
				setToolTip(null);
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
				getAnnotationLink().clear();
				return;
			default:
				eDynamicUnset(eFeature);
				return;
		}
	}

	/**
	 * A feature counts as set only when it differs from the value eUnset would restore, so eUnset
	 * followed by eIsSet returns false for every case listed here.
	 */
	public boolean eIsSet(EStructuralFeature eFeature) {
		switch(eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				// List fields are read directly rather than through their getters, so a list that
				// was never created reports unset and is not built just to be checked.
				return annotations != null && !annotations.isEmpty() ? true : false;
			case 1:
				// The null check on the default picks the comparison; with a null default, any
				// non-null displayName counts as set, even an empty string.
				return AttributeImpl.DISPLAY_NAME_EDEFAULT == null ? displayName != null : !AttributeImpl.DISPLAY_NAME_EDEFAULT.equals(displayName);
			case 2:
				return AttributeImpl.IS_NAME_DISPLAYABLE_EDEFAULT == null ? isNameDisplayable != null : !AttributeImpl.IS_NAME_DISPLAYABLE_EDEFAULT.equals(isNameDisplayable);
			case 3:
				return type != AttributeImpl.TYPE_EDEFAULT ? true : false;
			case 4:
				return isNameTranslatable ? true : false;
			case 5:
				return authType != AttributeImpl.AUTH_TYPE_EDEFAULT ? true : false;
			case 6:
				// Container features are tested through their getters, because the value is the
				// current container and is not kept in a field of its own.
				return getOwningSection() != null ? true : false;
			case 7:
				return values != null && !values.isEmpty() ? true : false;
			case 8:
				return getResponsiveElement() != null ? true : false;
			case 9:
				return ElementImpl.ID_EDEFAULT == null ? id != null : !ElementImpl.ID_EDEFAULT.equals(id);
			case 10:
				return isProxy ? true : false;
			case 11:
				return isRoot ? true : false;
			case 12:
				return userComments != null && !userComments.isEmpty() ? true : false;
			case 13:
				return attachments != null && !attachments.isEmpty() ? true : false;
			case 14:
				return toolTip != null ? true : false;
			case 15:
				// Since 0.0 is the default, a node placed exactly at x = 0.0 reports unset, as if
				// it had never been positioned; the same holds for y, width and height.
				return x != 0.0       ? true : false;
			case 16:
				return y != 0.0       ? true : false;
			case 17:
				return width != 0.0       ? true : false;
			case 18:
				return height != 0.0       ? true : false;
			case 19:
				return outputLinks != null && !outputLinks.isEmpty() ? true : false;
			case 20:
				return inputLinks != null && !inputLinks.isEmpty() ? true : false;
			case 21:
				// Shares the lazy-list rule above; an AnnoLink list that was created and then
				// emptied also reports unset.
				return annotationLink != null && !annotationLink.isEmpty() ? true : false;
			default:
				return eDynamicIsSet(eFeature);
		}
	}

}
