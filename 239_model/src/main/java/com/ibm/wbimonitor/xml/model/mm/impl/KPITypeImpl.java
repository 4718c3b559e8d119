package com.ibm.wbimonitor.xml.model.mm.impl;

import com.ibm.wbimonitor.xml.model.mm.KPIDefinitionType;
import com.ibm.wbimonitor.xml.model.mm.KPIType;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.RangesType;
import com.ibm.wbimonitor.xml.model.mm.TargetValueType;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * IDs 0 to 2 are the inherited description, displayName and id. This class adds 3 definition, 4
 * target and 5 ranges, which are contained children, and 6 type, which is a plain attribute with
 * no container link.
 */
public class KPITypeImpl extends NamedElementTypeImpl implements KPIType {
	/**
	 * The cached value of the '{@link #getDefinition() <em>Definition</em>}' containment reference.
	 * @see #getDefinition()
	 */
	protected KPIDefinitionType definition = null;

	/**
	 * The cached value of the '{@link #getTarget() <em>Target</em>}' containment reference.
	 * @see #getTarget()
	 */
	protected TargetValueType target = null;

	/**
	 * The cached value of the '{@link #getRanges() <em>Ranges</em>}' containment reference.
	 * @see #getRanges()
	 */
	protected RangesType ranges = null;

	/**
	 * The default value of the '{@link #getType() <em>Type</em>}' attribute.
	 * @see #getType()
	 */
	protected static final Object TYPE_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getType() <em>Type</em>}' attribute.
	 * @see #getType()
	 */
	protected Object type = TYPE_EDEFAULT;

	protected KPITypeImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return MmPackage.eINSTANCE.getKPIType();
	}

	public KPIDefinitionType getDefinition() {
		return definition;
	}

	/**
	 * Updates only the field and queues a SET on msgs. The caller is responsible for the child's
	 * container link and for dispatching the chain.
	 */
	public NotificationChain basicSetDefinition(KPIDefinitionType newDefinition, NotificationChain msgs) {
		KPIDefinitionType oldDefinition = definition;
		definition = newDefinition;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 3, oldDefinition, newDefinition);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setDefinition(KPIDefinitionType newDefinition) {
		// Uses an identity check. Setting the same instance again skips detach and attach but
		// still fires a SET whose old and new values are the same.
		if (newDefinition != definition) {
			NotificationChain msgs = null;
			// Detach the old child before attaching the new one. EOPPOSITE_FEATURE_BASE minus 3
			// tells the child which container feature is being cleared.
			if (definition != null)
				msgs = ((InternalEObject)definition).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 3, null, msgs);
			if (newDefinition != null)
				msgs = ((InternalEObject)newDefinition).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 3, null, msgs);
			// One chain carries the detach, attach and SET notifications, so listeners see them
			// only after the field holds its new value.
			msgs = basicSetDefinition(newDefinition, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 3, newDefinition, newDefinition));
	}

	public TargetValueType getTarget() {
		return target;
	}

	/**
	 * Same pattern as basicSetDefinition, but with feature ID 4.
	 */
	public NotificationChain basicSetTarget(TargetValueType newTarget, NotificationChain msgs) {
		TargetValueType oldTarget = target;
		target = newTarget;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 4, oldTarget, newTarget);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setTarget(TargetValueType newTarget) {
		if (newTarget != target) {
			NotificationChain msgs = null;
			if (target != null)
				msgs = ((InternalEObject)target).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
			if (newTarget != null)
				msgs = ((InternalEObject)newTarget).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
			msgs = basicSetTarget(newTarget, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 4, newTarget, newTarget));
	}

	public RangesType getRanges() {
		return ranges;
	}

	/**
	 * Same pattern as basicSetDefinition, but with feature ID 5.
	 */
	public NotificationChain basicSetRanges(RangesType newRanges, NotificationChain msgs) {
		RangesType oldRanges = ranges;
		ranges = newRanges;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 5, oldRanges, newRanges);
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	public void setRanges(RangesType newRanges) {
		if (newRanges != ranges) {
			NotificationChain msgs = null;
			if (ranges != null)
				msgs = ((InternalEObject)ranges).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			if (newRanges != null)
				msgs = ((InternalEObject)newRanges).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 5, null, msgs);
			msgs = basicSetRanges(newRanges, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 5, newRanges, newRanges));
	}

	public Object getType() {
		return type;
	}

	/**
	 * type is a plain attribute, so there are no inverse calls. A SET is sent whenever
	 * notification is required, even if the value did not change.
	 */
	public void setType(Object newType) {
		Object oldType = type;
		type = newType;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 6, oldType, type));
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
		// Only IDs 3 to 5 are containment features. ID 6 never arrives here because type has no
		// opposite end.
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
				case 3:
					return basicSetDefinition(null, msgs);
				case 4:
					return basicSetTarget(null, msgs);
				case 5:
					return basicSetRanges(null, msgs);
			}
			return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
		}
		else {
			// A negative ID means this object is being removed from its own container.
			return eBasicSetContainer(null, featureID, msgs);
		}
	}

	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				return getDescription();
			case 1:
				return getDisplayName();
			case 2:
				return getId();
			case 3:
				return getDefinition();
			case 4:
				return getTarget();
			case 5:
				return getRanges();
			case 6:
				return getType();
		}
		return eDynamicGet(eFeature, resolve);
	}

	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				setDescription((String)newValue);
				return;
			case 1:
				setDisplayName((String)newValue);
				return;
			case 2:
				setId((String)newValue);
				return;
			case 3:
				setDefinition((KPIDefinitionType)newValue);
				return;
			case 4:
				setTarget((TargetValueType)newValue);
				return;
			case 5:
				setRanges((RangesType)newValue);
				return;
			case 6:
				// The value is stored as given, with no cast, because type is declared as Object.
				setType(newValue);
				return;
		}
		eDynamicSet(eFeature, newValue);
	}

	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				setDescription(DESCRIPTION_EDEFAULT);
				return;
			case 1:
				setDisplayName(DISPLAY_NAME_EDEFAULT);
				return;
			case 2:
				setId(ID_EDEFAULT);
				return;
			case 3:
				setDefinition((KPIDefinitionType)null);
				return;
			case 4:
				setTarget((TargetValueType)null);
				return;
			case 5:
				setRanges((RangesType)null);
				return;
			case 6:
				// TYPE_EDEFAULT is null, so unsetting is the same as setType(null) and still
				// notifies.
				setType(TYPE_EDEFAULT);
				return;
		}
		eDynamicUnset(eFeature);
	}

	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
			case 0:
				return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
			case 1:
				return DISPLAY_NAME_EDEFAULT == null ? displayName != null : !DISPLAY_NAME_EDEFAULT.equals(displayName);
			case 2:
				return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
			case 3:
				return definition != null;
			case 4:
				return target != null;
			case 5:
				return ranges != null;
			case 6:
				// Because the default is null, type counts as set exactly when it is non-null.
				return TYPE_EDEFAULT == null ? type != null : !TYPE_EDEFAULT.equals(type);
		}
		return eDynamicIsSet(eFeature);
	}

	public String toString() {
		// A proxy prints only the base form, without the type attribute.
		if (eIsProxy()) return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (type: ");
		result.append(type);
		result.append(')');
		return result.toString();
	}

} //KPITypeImpl
