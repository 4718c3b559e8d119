package com.ibm.wbimonitor.xml.model.mm.impl;

import com.ibm.wbimonitor.xml.model.mm.EventDeliveryOptionMultipleMatchesType;
import com.ibm.wbimonitor.xml.model.mm.EventDeliveryOptionNoMatchesType;
import com.ibm.wbimonitor.xml.model.mm.EventDeliveryOptionOneMatchType;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.util.EventTypeResolver;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Inbound Event Type</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.wbimonitor.xml.model.mm.impl.InboundEventTypeImpl#getCorrelationPredicate <em>Correlation Predicate</em>}</li>
 *   <li>{@link com.ibm.wbimonitor.xml.model.mm.impl.InboundEventTypeImpl#getFilter <em>Filter</em>}</li>
 *   <li>{@link com.ibm.wbimonitor.xml.model.mm.impl.InboundEventTypeImpl#getMultipleCorrelationMatches <em>Multiple Correlation Matches</em>}</li>
 *   <li>{@link com.ibm.wbimonitor.xml.model.mm.impl.InboundEventTypeImpl#getNoCorrelationMatches <em>No Correlation Matches</em>}</li>
 *   <li>{@link com.ibm.wbimonitor.xml.model.mm.impl.InboundEventTypeImpl#getOneCorrelationMatch <em>One Correlation Match</em>}</li>
 *   <li>{@link com.ibm.wbimonitor.xml.model.mm.impl.InboundEventTypeImpl#getType <em>Type</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class InboundEventTypeImpl extends NamedElementTypeImpl implements InboundEventType {
    public EObject getTypeObject() {
		//Use the EventTypeResolver class to get the EObject from the type
		return EventTypeResolver.resolve(this, getType());
	}

	/**
     * The cached value of the '{@link #getCorrelationPredicate() <em>Correlation Predicate</em>}' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getCorrelationPredicate()
     * @generated
     * @ordered
     */
    protected ExpressionSpecificationType correlationPredicate = null;

    /**
     * The cached value of the '{@link #getFilter() <em>Filter</em>}' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getFilter()
     * @generated
     * @ordered
     */
    protected ExpressionSpecificationType filter = null;

    /**
     * The default value of the '{@link #getMultipleCorrelationMatches() <em>Multiple Correlation Matches</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getMultipleCorrelationMatches()
     * @generated
     * @ordered
     */
    protected static final EventDeliveryOptionMultipleMatchesType MULTIPLE_CORRELATION_MATCHES_EDEFAULT = EventDeliveryOptionMultipleMatchesType.IGNORE_LITERAL;

    /**
     * The cached value of the '{@link #getMultipleCorrelationMatches() <em>Multiple Correlation Matches</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getMultipleCorrelationMatches()
     * @generated
     * @ordered
     */
    protected EventDeliveryOptionMultipleMatchesType multipleCorrelationMatches = MULTIPLE_CORRELATION_MATCHES_EDEFAULT;

    /**
     * This is true if the Multiple Correlation Matches attribute has been set.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    protected boolean multipleCorrelationMatchesESet = false;

    /**
     * The default value of the '{@link #getNoCorrelationMatches() <em>No Correlation Matches</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getNoCorrelationMatches()
     * @generated
     * @ordered
     */
    protected static final EventDeliveryOptionNoMatchesType NO_CORRELATION_MATCHES_EDEFAULT = EventDeliveryOptionNoMatchesType.IGNORE_LITERAL;

    /**
     * The cached value of the '{@link #getNoCorrelationMatches() <em>No Correlation Matches</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getNoCorrelationMatches()
     * @generated
     * @ordered
     */
    protected EventDeliveryOptionNoMatchesType noCorrelationMatches = NO_CORRELATION_MATCHES_EDEFAULT;

    /**
     * This is true if the No Correlation Matches attribute has been set.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    protected boolean noCorrelationMatchesESet = false;

    /**
     * The default value of the '{@link #getOneCorrelationMatch() <em>One Correlation Match</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getOneCorrelationMatch()
     * @generated
     * @ordered
     */
    protected static final EventDeliveryOptionOneMatchType ONE_CORRELATION_MATCH_EDEFAULT = EventDeliveryOptionOneMatchType.IGNORE_LITERAL;

    /**
     * The cached value of the '{@link #getOneCorrelationMatch() <em>One Correlation Match</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getOneCorrelationMatch()
     * @generated
     * @ordered
     */
    protected EventDeliveryOptionOneMatchType oneCorrelationMatch = ONE_CORRELATION_MATCH_EDEFAULT;

    /**
     * This is true if the One Correlation Match attribute has been set.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    protected boolean oneCorrelationMatchESet = false;

    /**
     * The default value of the '{@link #getType() <em>Type</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getType()
     * @generated
     * @ordered
     */
    protected static final String TYPE_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getType() <em>Type</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getType()
     * @generated
     * @ordered
     */
    protected String type = TYPE_EDEFAULT;

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected InboundEventTypeImpl() {
        super();
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    protected EClass eStaticClass() {
        return MmPackage.eINSTANCE.getInboundEventType();
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public ExpressionSpecificationType getCorrelationPredicate() {
        return correlationPredicate;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public NotificationChain basicSetCorrelationPredicate(ExpressionSpecificationType newCorrelationPredicate, NotificationChain msgs) {
        ExpressionSpecificationType oldCorrelationPredicate = correlationPredicate;
        correlationPredicate = newCorrelationPredicate;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 3, oldCorrelationPredicate, newCorrelationPredicate);
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setCorrelationPredicate(ExpressionSpecificationType newCorrelationPredicate) {
        if (newCorrelationPredicate != correlationPredicate) {
            NotificationChain msgs = null;
            if (correlationPredicate != null)
                msgs = ((InternalEObject)correlationPredicate).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 3, null, msgs);
            if (newCorrelationPredicate != null)
                msgs = ((InternalEObject)newCorrelationPredicate).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 3, null, msgs);
            msgs = basicSetCorrelationPredicate(newCorrelationPredicate, msgs);
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 3, newCorrelationPredicate, newCorrelationPredicate));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public ExpressionSpecificationType getFilter() {
        return filter;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public NotificationChain basicSetFilter(ExpressionSpecificationType newFilter, NotificationChain msgs) {
        ExpressionSpecificationType oldFilter = filter;
        filter = newFilter;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 4, oldFilter, newFilter);
            if (msgs == null) msgs = notification; else msgs.add(notification);
        }
        return msgs;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setFilter(ExpressionSpecificationType newFilter) {
        if (newFilter != filter) {
            NotificationChain msgs = null;
            if (filter != null)
                msgs = ((InternalEObject)filter).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
            if (newFilter != null)
                msgs = ((InternalEObject)newFilter).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 4, null, msgs);
            msgs = basicSetFilter(newFilter, msgs);
            if (msgs != null) msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 4, newFilter, newFilter));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public EventDeliveryOptionMultipleMatchesType getMultipleCorrelationMatches() {
        return multipleCorrelationMatches;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setMultipleCorrelationMatches(EventDeliveryOptionMultipleMatchesType newMultipleCorrelationMatches) {
        EventDeliveryOptionMultipleMatchesType oldMultipleCorrelationMatches = multipleCorrelationMatches;
        multipleCorrelationMatches = newMultipleCorrelationMatches == null ? MULTIPLE_CORRELATION_MATCHES_EDEFAULT : newMultipleCorrelationMatches;
        boolean oldMultipleCorrelationMatchesESet = multipleCorrelationMatchesESet;
        multipleCorrelationMatchesESet = true;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 5, oldMultipleCorrelationMatches, multipleCorrelationMatches, !oldMultipleCorrelationMatchesESet));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void unsetMultipleCorrelationMatches() {
        EventDeliveryOptionMultipleMatchesType oldMultipleCorrelationMatches = multipleCorrelationMatches;
        boolean oldMultipleCorrelationMatchesESet = multipleCorrelationMatchesESet;
        multipleCorrelationMatches = MULTIPLE_CORRELATION_MATCHES_EDEFAULT;
        multipleCorrelationMatchesESet = false;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.UNSET, 5, oldMultipleCorrelationMatches, MULTIPLE_CORRELATION_MATCHES_EDEFAULT, oldMultipleCorrelationMatchesESet));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean isSetMultipleCorrelationMatches() {
        return multipleCorrelationMatchesESet;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public EventDeliveryOptionNoMatchesType getNoCorrelationMatches() {
        return noCorrelationMatches;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setNoCorrelationMatches(EventDeliveryOptionNoMatchesType newNoCorrelationMatches) {
        EventDeliveryOptionNoMatchesType oldNoCorrelationMatches = noCorrelationMatches;
        noCorrelationMatches = newNoCorrelationMatches == null ? NO_CORRELATION_MATCHES_EDEFAULT : newNoCorrelationMatches;
        boolean oldNoCorrelationMatchesESet = noCorrelationMatchesESet;
        noCorrelationMatchesESet = true;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 6, oldNoCorrelationMatches, noCorrelationMatches, !oldNoCorrelationMatchesESet));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void unsetNoCorrelationMatches() {
        EventDeliveryOptionNoMatchesType oldNoCorrelationMatches = noCorrelationMatches;
        boolean oldNoCorrelationMatchesESet = noCorrelationMatchesESet;
        noCorrelationMatches = NO_CORRELATION_MATCHES_EDEFAULT;
        noCorrelationMatchesESet = false;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.UNSET, 6, oldNoCorrelationMatches, NO_CORRELATION_MATCHES_EDEFAULT, oldNoCorrelationMatchesESet));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean isSetNoCorrelationMatches() {
        return noCorrelationMatchesESet;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public EventDeliveryOptionOneMatchType getOneCorrelationMatch() {
        return oneCorrelationMatch;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setOneCorrelationMatch(EventDeliveryOptionOneMatchType newOneCorrelationMatch) {
        EventDeliveryOptionOneMatchType oldOneCorrelationMatch = oneCorrelationMatch;
        oneCorrelationMatch = newOneCorrelationMatch == null ? ONE_CORRELATION_MATCH_EDEFAULT : newOneCorrelationMatch;
        boolean oldOneCorrelationMatchESet = oneCorrelationMatchESet;
        oneCorrelationMatchESet = true;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 7, oldOneCorrelationMatch, oneCorrelationMatch, !oldOneCorrelationMatchESet));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void unsetOneCorrelationMatch() {
        EventDeliveryOptionOneMatchType oldOneCorrelationMatch = oneCorrelationMatch;
        boolean oldOneCorrelationMatchESet = oneCorrelationMatchESet;
        oneCorrelationMatch = ONE_CORRELATION_MATCH_EDEFAULT;
        oneCorrelationMatchESet = false;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.UNSET, 7, oldOneCorrelationMatch, ONE_CORRELATION_MATCH_EDEFAULT, oldOneCorrelationMatchESet));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean isSetOneCorrelationMatch() {
        return oneCorrelationMatchESet;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public String getType() {
        return type;
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public void setType(String newType) {
        String oldType = type;
        type = newType;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 8, oldType, type));
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
        if (featureID >= 0) {
            switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
                case 3:
                    return basicSetCorrelationPredicate(null, msgs);
                case 4:
                    return basicSetFilter(null, msgs);
                default:
                    return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
            }
        }
        return eBasicSetContainer(null, featureID, msgs);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public Object eGet(EStructuralFeature eFeature, boolean resolve) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case 0:
                return getDescription();
            case 1:
                return getDisplayName();
            case 2:
                return getId();
            case 3:
                return getCorrelationPredicate();
            case 4:
                return getFilter();
            case 5:
                return getMultipleCorrelationMatches();
            case 6:
                return getNoCorrelationMatches();
            case 7:
                return getOneCorrelationMatch();
            case 8:
                return getType();
        }
        return eDynamicGet(eFeature, resolve);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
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
                setCorrelationPredicate((ExpressionSpecificationType)newValue);
                return;
            case 4:
                setFilter((ExpressionSpecificationType)newValue);
                return;
            case 5:
                setMultipleCorrelationMatches((EventDeliveryOptionMultipleMatchesType)newValue);
                return;
            case 6:
                setNoCorrelationMatches((EventDeliveryOptionNoMatchesType)newValue);
                return;
            case 7:
                setOneCorrelationMatch((EventDeliveryOptionOneMatchType)newValue);
                return;
            case 8:
                setType((String)newValue);
                return;
        }
        eDynamicSet(eFeature, newValue);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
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
                setCorrelationPredicate((ExpressionSpecificationType)null);
                return;
            case 4:
                setFilter((ExpressionSpecificationType)null);
                return;
            case 5:
                unsetMultipleCorrelationMatches();
                return;
            case 6:
                unsetNoCorrelationMatches();
                return;
            case 7:
                unsetOneCorrelationMatch();
                return;
            case 8:
                setType(TYPE_EDEFAULT);
                return;
        }
        eDynamicUnset(eFeature);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public boolean eIsSet(EStructuralFeature eFeature) {
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case 0:
                return DESCRIPTION_EDEFAULT == null ? description != null : !DESCRIPTION_EDEFAULT.equals(description);
            case 1:
                return DISPLAY_NAME_EDEFAULT == null ? displayName != null : !DISPLAY_NAME_EDEFAULT.equals(displayName);
            case 2:
                return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
            case 3:
                return correlationPredicate != null;
            case 4:
                return filter != null;
            case 5:
                return isSetMultipleCorrelationMatches();
            case 6:
                return isSetNoCorrelationMatches();
            case 7:
                return isSetOneCorrelationMatch();
            case 8:
                return TYPE_EDEFAULT == null ? type != null : !TYPE_EDEFAULT.equals(type);
        }
        return eDynamicIsSet(eFeature);
    }

    /**
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    public String toString() {
        if (eIsProxy()) return super.toString();

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (multipleCorrelationMatches: ");
        if (multipleCorrelationMatchesESet) result.append(multipleCorrelationMatches); else result.append("<unset>");
        result.append(", noCorrelationMatches: ");
        if (noCorrelationMatchesESet) result.append(noCorrelationMatches); else result.append("<unset>");
        result.append(", oneCorrelationMatch: ");
        if (oneCorrelationMatchESet) result.append(oneCorrelationMatch); else result.append("<unset>");
        result.append(", type: ");
        result.append(type);
        result.append(')');
        return result.toString();
    }

} //InboundEventTypeImpl
