package com.ibm.btools.collaboration.model.process.impl;

import com.ibm.btools.collaboration.model.attributes.attributesmodel.Auth_Types;
import com.ibm.btools.collaboration.model.attributes.attributesmodel.ElementType;
import com.ibm.btools.collaboration.model.attributes.attributesmodel.SectionAttribute;
import com.ibm.btools.collaboration.model.element.elementmodel.ResponsiveElement;
import com.ibm.btools.collaboration.model.element.elementmodel.impl.ElementImpl;
import com.ibm.btools.collaboration.model.process.Label;
import com.ibm.btools.collaboration.model.process.ProcessDiagramNode;
import com.ibm.btools.collaboration.model.process.ProcessLink;
import com.ibm.btools.collaboration.model.process.ProcessPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * A label for the name of a process node or link. It is contained either by the
 * labeled node or by the labeled link and carries position and size values.
 */

public class LabelImpl extends ElementImpl implements Label {
	/**
	 * The default value of the '{@link #getX() <em>X</em>}' attribute.
	 * @see #getX()
	 * @generated NOT
	 * @ordered
	 */
	protected static final double X_EDEFAULT = 0.0;

	/**
	 * The cached value of the '{@link #getX() <em>X</em>}' attribute.
	 * @see #getX()
	 * @generated NOT
	 * @ordered
	 */
	protected double x = X_EDEFAULT;

	/**
	 * The default value of the '{@link #getY() <em>Y</em>}' attribute.
	 * @see #getY()
	 * @generated NOT
	 * @ordered
	 */
	protected static final double Y_EDEFAULT = 0.0;

	/**
	 * The cached value of the '{@link #getY() <em>Y</em>}' attribute.
	 * @see #getY()
	 * @generated NOT
	 * @ordered
	 */
	protected double y = Y_EDEFAULT;

	/**
	 * The default value of the '{@link #getWidth() <em>Width</em>}' attribute.
	 * @see #getWidth()
	 * @generated NOT
	 * @ordered
	 */
	protected static final double WIDTH_EDEFAULT = 0.0;

	/**
	 * The cached value of the '{@link #getWidth() <em>Width</em>}' attribute.
	 * @see #getWidth()
	 * @generated NOT
	 * @ordered
	 */
	protected double width = WIDTH_EDEFAULT;

	/**
	 * The default value of the '{@link #getHeight() <em>Height</em>}' attribute.
	 * @see #getHeight()
	 * @generated NOT
	 * @ordered
	 */
	protected static final double HEIGHT_EDEFAULT = 0.0;

	/**
	 * The cached value of the '{@link #getHeight() <em>Height</em>}' attribute.
	 * @see #getHeight()
	 * @generated NOT
	 * @ordered
	 */
	protected double height = HEIGHT_EDEFAULT;

	/**
	 * @generated NOT
	 */
	protected LabelImpl() {
		super();
	}

	/**
	 * @generated NOT
	 */
	protected EClass eStaticClass() {
		return ProcessPackage.eINSTANCE.getLabel();
	}

	/**
	 * Returns the value of the '<em><b>X</b></em>' attribute.
	 * @return the value of the '<em>X</em>' attribute.
	 * @see #setX(double)
	 * @generated NOT
	 */
	public double getX() {
		return x;
	}

	/**
	 * Sets the value of the '{@link com.ibm.btools.collaboration.model.process.Label#getX <em>X</em>}' attribute.
	 * @param newX the new value of the '<em>X</em>' attribute.
	 * @see #getX()
	 * @generated NOT
	 */
	public void setX(double newX) {
		double oldX = x;
		x = newX;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 11, oldX, x));
	}

	/**
	 * Returns the value of the '<em><b>Y</b></em>' attribute.
	 * @return the value of the '<em>Y</em>' attribute.
	 * @see #setY(double)
	 * @generated NOT
	 */
	public double getY() {
		return y;
	}

	/**
	 * Sets the value of the '{@link com.ibm.btools.collaboration.model.process.Label#getY <em>Y</em>}' attribute.
	 * @param newY the new value of the '<em>Y</em>' attribute.
	 * @see #getY()
	 * @generated NOT
	 */
	public void setY(double newY) {
		double oldY = y;
		y = newY;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 12, oldY, y));
	}

	/**
	 * Returns the value of the '<em><b>Width</b></em>' attribute.
	 * @return the value of the '<em>Width</em>' attribute.
	 * @see #setWidth(double)
	 * @generated NOT
	 */
	public double getWidth() {
		return width;
	}

	/**
	 * Sets the value of the '{@link com.ibm.btools.collaboration.model.process.Label#getWidth <em>Width</em>}' attribute.
	 * @param newWidth the new value of the '<em>Width</em>' attribute.
	 * @see #getWidth()
	 * @generated NOT
	 */
	public void setWidth(double newWidth) {
		double oldWidth = width;
		width = newWidth;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 13, oldWidth, width));
	}

	/**
	 * Returns the value of the '<em><b>Height</b></em>' attribute.
	 * @return the value of the '<em>Height</em>' attribute.
	 * @see #setHeight(double)
	 * @generated NOT
	 */
	public double getHeight() {
		return height;
	}

	/**
	 * Sets the value of the '{@link com.ibm.btools.collaboration.model.process.Label#getHeight <em>Height</em>}' attribute.
	 * @param newHeight the new value of the '<em>Height</em>' attribute.
	 * @see #getHeight()
	 * @generated NOT
	 */
	public void setHeight(double newHeight) {
		double oldHeight = height;
		height = newHeight;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 14, oldHeight, height));
	}

	/**
	 * Returns the value of the '<em><b>Labeled Node</b></em>' container reference.
	 * @return the value of the '<em>Labeled Node</em>' container reference.
	 * @see #setLabeledNode(ProcessDiagramNode)
	 * @generated NOT
	 */
	public ProcessDiagramNode getLabeledNode() {
		if (eContainerFeatureID != 15) return null;
		return (ProcessDiagramNode)eContainer;
	}

	/**
	 * Sets the value of the '{@link com.ibm.btools.collaboration.model.process.Label#getLabeledNode <em>Labeled Node</em>}' container reference.
	 * @param newLabeledNode the new value of the '<em>Labeled Node</em>' container reference.
	 * @see #getLabeledNode()
	 * @generated NOT
	 */
	public void setLabeledNode(ProcessDiagramNode newLabeledNode) {
		if (newLabeledNode != eContainer || (eContainerFeatureID != 15 && newLabeledNode != null)) {
			if (EcoreUtil.isAncestor(this, newLabeledNode))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eContainer != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newLabeledNode != null)
				msgs = ((InternalEObject)newLabeledNode).eInverseAdd(this, 23, ProcessDiagramNode.class, msgs);
			msgs = eBasicSetContainer((InternalEObject)newLabeledNode, 15, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 15, newLabeledNode, newLabeledNode));
	}


	/**
	 * Returns the value of the '<em><b>Labeled Link</b></em>' container reference.
	 * @return the value of the '<em>Labeled Link</em>' container reference.
	 * @see #setLabeledLink(ProcessLink)
	 * @generated NOT
	 */
	public ProcessLink getLabeledLink() {
		if (eContainerFeatureID != 16) return null;
		return (ProcessLink)eContainer;
	}

	/**
	 * Sets the value of the '{@link com.ibm.btools.collaboration.model.process.Label#getLabeledLink <em>Labeled Link</em>}' container reference.
	 * @param newLabeledLink the new value of the '<em>Labeled Link</em>' container reference.
	 * @see #getLabeledLink()
	 * @generated NOT
	 */
	public void setLabeledLink(ProcessLink newLabeledLink) {
		if (newLabeledLink != eContainer || (eContainerFeatureID != 16 && newLabeledLink != null)) {
			if (EcoreUtil.isAncestor(this, newLabeledLink))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			if (eContainer != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newLabeledLink != null)
				msgs = ((InternalEObject)newLabeledLink).eInverseAdd(this, 20, ProcessLink.class, msgs);
			msgs = eBasicSetContainer((InternalEObject)newLabeledLink, 16, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 16, newLabeledLink, newLabeledLink));
	}


	/**
	 * @generated NOT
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
				case 15:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 15, msgs);
				case 16:
					if (eContainer != null)
						msgs = eBasicRemoveFromContainer(msgs);
					return eBasicSetContainer(otherEnd, 16, msgs);
			}
			return eDynamicInverseAdd(otherEnd, featureID, baseClass, msgs);
		}
		else {
			if (eContainer != null)
				msgs = eBasicRemoveFromContainer(msgs);
			return eBasicSetContainer(otherEnd, featureID, msgs);
		}
	}

	/**
	 * @generated NOT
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
				case 15:
					return eBasicSetContainer(null, 15, msgs);
				case 16:
					return eBasicSetContainer(null, 16, msgs);
			}
			return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
		}
		else {
			return eBasicSetContainer(null, featureID, msgs);
		}
	}

	/**
	 * @generated NOT
	 */
	public NotificationChain eBasicRemoveFromContainer(NotificationChain msgs) {
		if (eContainerFeatureID >= 0) {
			switch (eContainerFeatureID) {
				case 6:
					return eContainer.eInverseRemove(this, 7, SectionAttribute.class, msgs);
				case 8:
					return eContainer.eInverseRemove(this, 14, ResponsiveElement.class, msgs);
				case 15:
					return eContainer.eInverseRemove(this, 23, ProcessDiagramNode.class, msgs);
				case 16:
					return eContainer.eInverseRemove(this, 20, ProcessLink.class, msgs);
			}
			return eDynamicBasicRemoveFromContainer(msgs);
		}
		else {
			return eContainer.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - eContainerFeatureID, null, msgs);
		}
	}

	/**
	 * @generated NOT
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
				return new Double(getX());
			case 12:
				return new Double(getY());
			case 13:
				return new Double(getWidth());
			case 14:
				return new Double(getHeight());
			case 15:
				return getLabeledNode();
			case 16:
				return getLabeledLink();
		}
		return eDynamicGet(eFeature, resolve);
	}

	/**
	 * @generated NOT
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
				setX(((Double)newValue).doubleValue());
				return;
			case 12:
				setY(((Double)newValue).doubleValue());
				return;
			case 13:
				setWidth(((Double)newValue).doubleValue());
				return;
			case 14:
				setHeight(((Double)newValue).doubleValue());
				return;
			case 15:
				setLabeledNode((ProcessDiagramNode)newValue);
				return;
			case 16:
				setLabeledLink((ProcessLink)newValue);
				return;
		}
		eDynamicSet(eFeature, newValue);
	}

	/**
	 * @generated NOT
	 */
	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				getAnnotations().clear();
				return;
			case 1:
				setDisplayName(DISPLAY_NAME_EDEFAULT);
				return;
			case 2:
				setIsNameDisplayable(IS_NAME_DISPLAYABLE_EDEFAULT);
				return;
			case 3:
				setType(TYPE_EDEFAULT);
				return;
			case 4:
				setIsNameTranslatable(false);
				return;
			case 5:
				setAuthType(AUTH_TYPE_EDEFAULT);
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
				setId(ID_EDEFAULT);
				return;
			case 10:
				setIsProxy(false);
				return;
			case 11:
				setX(X_EDEFAULT);
				return;
			case 12:
				setY(Y_EDEFAULT);
				return;
			case 13:
				setWidth(WIDTH_EDEFAULT);
				return;
			case 14:
				setHeight(HEIGHT_EDEFAULT);
				return;
			case 15:
				setLabeledNode((ProcessDiagramNode)null);
				return;
			case 16:
				setLabeledLink((ProcessLink)null);
				return;
		}
		eDynamicUnset(eFeature);
	}

	/**
	 * @generated NOT
	 */
	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				return annotations != null && !annotations.isEmpty();
			case 1:
				return DISPLAY_NAME_EDEFAULT == null ? displayName != null : !DISPLAY_NAME_EDEFAULT.equals(displayName);
			case 2:
				return IS_NAME_DISPLAYABLE_EDEFAULT == null ? isNameDisplayable != null : !IS_NAME_DISPLAYABLE_EDEFAULT.equals(isNameDisplayable);
			case 3:
				return type != TYPE_EDEFAULT;
			case 4:
				return isNameTranslatable;
			case 5:
				return authType != AUTH_TYPE_EDEFAULT;
			case 6:
				return getOwningSection() != null;
			case 7:
				return values != null && !values.isEmpty();
			case 8:
				return getResponsiveElement() != null;
			case 9:
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
			case 10:
				return isProxy;
			case 11:
				return x != X_EDEFAULT;
			case 12:
				return y != Y_EDEFAULT;
			case 13:
				return width != WIDTH_EDEFAULT;
			case 14:
				return height != HEIGHT_EDEFAULT;
			case 15:
				return getLabeledNode() != null;
			case 16:
				return getLabeledLink() != null;
		}
		return eDynamicIsSet(eFeature);
	}

	/**
	 * @generated NOT
	 */
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (x: ");
		result.append(x);
		result.append(", y: ");
		result.append(y);
		result.append(", width: ");
		result.append(width);
		result.append(", height: ");
		result.append(height);
		result.append(')');
		return result.toString();
	}
}
