/*
 * Implements the EMF model object for a link inside a process diagram, built on a base link type
 * and adding three features: a container reference to the owning diagram (feature 18), a style
 * reference that may be a proxy (19), and a containment list of labels (20). The reflective
 * methods eGet, eSet, eUnset and eIsSet switch on the derived feature ID from 0 to 20, reaching
 * inherited features through superclass accessors and fields, and pass any other ID to the dynamic
 * fallbacks. eInverseAdd, eInverseRemove and eBasicRemoveFromContainer keep both ends of
 * bidirectional references in step. Each change collects its notifications in one chain and
 * dispatches them at the end.
 */
package com.ibm.btools.collaboration.model.process.impl;

import com.ibm.btools.collaboration.model.attributes.attributesmodel.Auth_Types;
import com.ibm.btools.collaboration.model.attributes.attributesmodel.ElementType;
import com.ibm.btools.collaboration.model.attributes.attributesmodel.SectionAttribute;
import com.ibm.btools.collaboration.model.attributes.attributesmodel.impl.AttributeImpl;
import com.ibm.btools.collaboration.model.diagmodel.DiagramNode;
import com.ibm.btools.collaboration.model.diagmodel.impl.LinkImpl;
import com.ibm.btools.collaboration.model.element.elementmodel.ResponsiveElement;
import com.ibm.btools.collaboration.model.element.elementmodel.impl.ElementImpl;
import com.ibm.btools.collaboration.model.process.Label;
import com.ibm.btools.collaboration.model.process.ProcessDiagram;
import com.ibm.btools.collaboration.model.process.ProcessLink;
import com.ibm.btools.collaboration.model.process.ProcessPackage;
import com.ibm.btools.collaboration.model.process.Style;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

public class ProcessLinkImpl extends LinkImpl
	implements ProcessLink {

    /**
     * May hold an unresolved proxy until getStyle resolves it, while basicGetStyle returns it as
     * stored; setStyle does no container or inverse bookkeeping for it.
     */
    protected Style style = null;

    /**
     * Created lazily by getLinkLabels; null means the list was never requested, which eIsSet
     * treats the same as an empty list.
     */
    protected EList linkLabels = null;

    /**
     * Protected, so only subclasses or code in the same package can construct instances directly.
     */
    protected ProcessLinkImpl() {
    }

    /**
     * The reflective switches below rely on this metaclass to turn a feature into the IDs 0 to 20
     * they test.
     */
    protected EClass eStaticClass() {
        return ProcessPackage.eINSTANCE.getProcessLink();
    }

    public ProcessDiagram getLinkParentDiagram() {
        // The link can also be contained through features 6 or 8, as eBasicRemoveFromContainer
        // shows, so the container is returned as a diagram only when it holds this link through
        // feature 18.
        if (eContainerFeatureID != 18)
            return null;
        return (ProcessDiagram) eContainer;
    }

    public void setLinkParentDiagram(ProcessDiagram newLinkParentDiagram) {
        // Full reparenting runs when the new diagram is a different object, or the same object
        // holding this link through another feature; otherwise, including null while already
        // uncontained, only a SET notification with equal old and new values is sent.
        if (newLinkParentDiagram != eContainer
            || (eContainerFeatureID != 18 && newLinkParentDiagram != null)) {
            // EcoreUtil.isAncestor walks up from the new diagram, so a diagram that already sits
            // somewhere inside this link is rejected instead of forming a containment cycle.
            if (EcoreUtil.isAncestor(this, newLinkParentDiagram))
                throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
            NotificationChain msgs = null;
            // Detaching first makes the old container drop this link from whichever feature held
            // it, since an object can have only one container; those notifications join msgs.
            if (eContainer != null)
                msgs = eBasicRemoveFromContainer(msgs);
            // The diagram's eInverseAdd only adds this link to its feature 34 list, so this setter
            // is not called back and no loop occurs.
            if (newLinkParentDiagram != null)
                msgs =
                    ((InternalEObject) newLinkParentDiagram)
                        .eInverseAdd(
                            this,
                            34,
                            ProcessDiagram.class,
                            msgs);
            // The local container and feature 18 are recorded last, after both the old and the new
            // container sides are updated in the same chain.
            msgs = eBasicSetContainer((InternalEObject) newLinkParentDiagram,
                    18, msgs);
            // Dispatching once at the end means listeners see the finished state rather than the
            // half-moved link.
            if (msgs != null)
                msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(
                    this,
                    Notification.SET,
                    18,
                    newLinkParentDiagram,
                    newLinkParentDiagram));
    }

    public Style getStyle() {
        // Resolution is lazy: the proxy is replaced in the field on first access, and RESOLVE is
        // sent only when a different object came back, so a proxy that cannot be resolved stays in
        // place silently.
        if (style != null && style.eIsProxy()) {
            Style oldStyle = style;
            style = (Style) eResolveProxy((InternalEObject) style);
            if (style != oldStyle && eNotificationRequired())
                eNotify(new ENotificationImpl(
                        this,
                        Notification.RESOLVE,
                        19,
                        oldStyle,
                        style));
        }
        return style;
    }

    public Style basicGetStyle() {
        return style;
    }

    public void setStyle(Style newStyle) {
        // The old value is captured before assignment so the SET notification carries both values;
        // it fires even when the new style equals the old one.
        Style oldStyle = style;
        style = newStyle;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(
                    this,
                    Notification.SET,
                    19,
                    oldStyle,
                    style));
    }

    public EList getLinkLabels() {
        if (linkLabels == null) {
            // Containment with inverse: adding a Label makes this link its container under feature
            // 20 and updates the label's feature 16 back to this link, and removing a label clears
            // both.
            linkLabels =
                new EObjectContainmentWithInverseEList(
                    Label.class,
                    this,
                    20,
                    16);
        }
        return linkLabels;
    }

    /**
     * Called by the other end of a bidirectional reference; every case uses basic setters or
     * basicAdd, which change only this side and send nothing back, so the two ends never recurse
     * into each other.
     */
    public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
        if (featureID >= 0) {
            switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
                case 6:
                    // Cases 6, 8 and 18 are container features: any current container is detached
                    // first so the link ends up with exactly one container.
                    if (eContainer != null)
                        msgs = eBasicRemoveFromContainer(msgs);
                    return eBasicSetContainer(
                        otherEnd,
                        6,
                        msgs);
                case 7:
                    return ((InternalEList) getValues()).basicAdd(otherEnd, msgs);
                case 8:
                    if (eContainer != null)
                        msgs = eBasicRemoveFromContainer(msgs);
                    return eBasicSetContainer(
                        otherEnd,
                        8,
                        msgs);
                case 14:
                    // The tooltip reference is tied back to this link, so the previous tooltip is
                    // released through the EOPPOSITE_FEATURE_BASE - 14 encoding before the new one
                    // is stored.
                    if (toolTip != null)
                        msgs =
                            ((InternalEObject) toolTip).eInverseRemove(
                                this,
                                EOPPOSITE_FEATURE_BASE - 14,
                                null,
                                msgs);
                    return basicSetToolTip((SectionAttribute) otherEnd, msgs);
                case 16:
                    // A link has one source, so before accepting a new node this link is removed
                    // from the old source's feature 19 list.
                    if (this.source != null) {
                        msgs =
                            ((InternalEObject) source)
                                .eInverseRemove(
                                    this,
                                    19,
                                    DiagramNode.class,
                                    msgs);
                    }
                    return basicSetSource((DiagramNode) otherEnd, msgs);
                case 17:
                    // Same rule for the target: the old target node's feature 20 list drops this
                    // link before the new target is stored.
                    if (target != null) {
                        msgs =
                            ((InternalEObject) target)
                                .eInverseRemove(
                                    this,
                                    20,
                                    DiagramNode.class,
                                    msgs);
                    }
                    return basicSetTarget((DiagramNode) otherEnd, msgs);
                case 18:
                    if (eContainer != null)
                        msgs = eBasicRemoveFromContainer(msgs);
                    return eBasicSetContainer(
                        otherEnd,
                        18,
                        msgs);
                case 20:
                    // basicAdd appends the label without re-triggering the inverse update that the
                    // label side has already made.
                    return ((InternalEList) getLinkLabels()).basicAdd(otherEnd, msgs);
                default :
                    return eDynamicInverseAdd(otherEnd, featureID, baseClass, msgs);
            }
        }
        else {
            // A negative ID means the new container holds this link through a reference with no
            // opposite; the encoded ID is stored as given so eBasicRemoveFromContainer can decode
            // it later.
            if (eContainer != null)
                msgs = eBasicRemoveFromContainer(msgs);
            return eBasicSetContainer(otherEnd, featureID, msgs);
        }
    }

    /**
     * Mirror of eInverseAdd: the other end has already removed this link, so each case only clears
     * this side, with basicRemove for lists and null for single references and container features.
     */
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, Class baseClass, NotificationChain msgs) {
        if (featureID >= 0) {
            switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
                case 0:
                    return ((InternalEList) getAnnotations()).basicRemove(otherEnd, msgs);
                case 6:
                    return eBasicSetContainer(null, 6, msgs);
                case 7:
                    return ((InternalEList) getValues()).basicRemove(otherEnd, msgs);
                case 8:
                    return eBasicSetContainer(null, 8, msgs);
                case 13:
                    return ((InternalEList) getAttachments()).basicRemove(otherEnd, msgs);
                case 14:
                    return basicSetToolTip(null, msgs);
                case 15:
                    return ((InternalEList) getPoints()).basicRemove(otherEnd, msgs);
                case 16:
                    return basicSetSource(null, msgs);
                case 17:
                    return basicSetTarget(null, msgs);
                case 18:
                    return eBasicSetContainer(null, 18, msgs);
                case 20:
                    return ((InternalEList) getLinkLabels()).basicRemove(otherEnd, msgs);
                default :
                    return eDynamicInverseRemove(otherEnd, featureID, baseClass, msgs);
            }
        }
        else {
            // A negative container ID is cleared the same way, leaving the link with no container.
            return eBasicSetContainer(null, featureID, msgs);
        }
    }

    /**
     * Asks the current container to drop this link from the feature that pointed back: container
     * feature 6 maps to the section's feature 7, 8 to the responsive element's 14, and 18 to the
     * diagram's 34.
     */
    public NotificationChain eBasicRemoveFromContainer(NotificationChain msgs) {
        if (eContainerFeatureID >= 0) {
            switch (eContainerFeatureID) {
                case 6:
                    return eContainer.eInverseRemove(
                        this,
                        7,
                        SectionAttribute.class,
                        msgs);
                case 8:
                    return eContainer.eInverseRemove(
                        this,
                        14,
                        ResponsiveElement.class,
                        msgs);
                case 18:
                    return eContainer.eInverseRemove(
                        this,
                        34,
                        ProcessDiagram.class,
                        msgs);
                default :
                    return eDynamicBasicRemoveFromContainer(msgs);
            }
        }
        // Reached only for negative container IDs, which are converted back to the container's own
        // feature; for example an ID of EOPPOSITE_FEATURE_BASE - 5 sends feature 5 to the
        // container.
        return eContainer.eInverseRemove(this, EOPPOSITE_FEATURE_BASE - eContainerFeatureID, null, msgs);
    }

    public Object eGet(EStructuralFeature eFeature, boolean resolve) {
        // The resolve flag matters only for 16, 17 and 19, the references that may hold proxies;
        // when false the stored value is returned without resolving it.
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case 0 :
                return getAnnotations();
            case 1 :
                return getDisplayName();
            case 2 :
                return getIsNameDisplayable();
            case 3 :
                return getType();
            case 4 :
                // Primitive boolean features 4, 10 and 11 are boxed because eGet returns Object.
                return isIsNameTranslatable() ? Boolean.TRUE : Boolean.FALSE;
            case 5 :
                return getAuthType();
            case 6 :
                return getOwningSection();
            case 7 :
                return getValues();
            case 8 :
                return getResponsiveElement();
            case 9 :
                return getId();
            case 10 :
                return isIsProxy() ? Boolean.TRUE : Boolean.FALSE;
            case 11 :
                return isIsRoot() ? Boolean.TRUE : Boolean.FALSE;
            case 12 :
                return getUserComments();
            case 13 :
                return getAttachments();
            case 14 :
                return getToolTip();
            case 15 :
                return getPoints();
            case 16 :
                if (resolve)
                    return getSource();
                return basicGetSource();
            case 17 :
                if (resolve)
                    return getTarget();
                return basicGetTarget();
            case 18 :
                return getLinkParentDiagram();
            case 19 :
                if (resolve)
                    return getStyle();
                return basicGetStyle();
            case 20 :
                return getLinkLabels();
        }
        return eDynamicGet(eFeature, resolve);
    }

    public void eSet(EStructuralFeature eFeature, Object newValue) {
        // Each value is cast to the feature's type, so a mismatched value throws
        // ClassCastException; single references go through their setters so inverse and container
        // bookkeeping still runs.
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case 0 :
                // Many-valued features are replaced wholesale by clear then addAll; for
                // containment lists such as the labels, clearing detaches every old element before
                // the new ones are adopted.
                getAnnotations().clear();
                getAnnotations().addAll((Collection) newValue);
                return;
            case 1 :
                setDisplayName((String) newValue);
                return;
            case 2 :
                setIsNameDisplayable((Boolean) newValue);
                return;
            case 3 :
                setType((ElementType) newValue);
                return;
            case 4 :
                setIsNameTranslatable((Boolean) newValue);
                return;
            case 5 :
                setAuthType((Auth_Types) newValue);
                return;
            case 6 :
                setOwningSection((SectionAttribute) newValue);
                return;
            case 7 :
                getValues().clear();
                getValues().addAll((Collection) newValue);
                return;
            case 8 :
                setResponsiveElement((ResponsiveElement) newValue);
                return;
            case 9 :
                setId((String) newValue);
                return;
            case 10 :
                setIsProxy((Boolean) newValue);
                return;
            case 11 :
                setIsRoot((Boolean) newValue);
                return;
            case 12 :
                getUserComments().clear();
                getUserComments().addAll((Collection) newValue);
                return;
            case 13 :
                getAttachments().clear();
                getAttachments().addAll((Collection) newValue);
                return;
            case 14 :
                setToolTip((SectionAttribute) newValue);
                return;
            case 15 :
                getPoints().clear();
                getPoints().addAll((Collection) newValue);
                return;
            case 16 :
                setSource((DiagramNode) newValue);
                return;
            case 17 :
                setTarget((DiagramNode) newValue);
                return;
            case 18 :
                // Reparenting through the setter keeps the old and new diagrams' feature 34 lists
                // consistent.
                setLinkParentDiagram((ProcessDiagram) newValue);
                return;
            case 19 :
                setStyle((Style) newValue);
                return;
            case 20 :
                getLinkLabels().clear();
                getLinkLabels().addAll((Collection) newValue);
                return;
        }
        eDynamicSet(eFeature, newValue);
    }

    public void eUnset(EStructuralFeature eFeature) {
        // Restores each feature to its default: inherited attributes take the AttributeImpl or
        // ElementImpl constants, booleans 4, 10 and 11 become false, references become null and
        // lists are emptied.
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case 0 :
                getAnnotations().clear();
                return;
            case 1 :
                setDisplayName(AttributeImpl.DISPLAY_NAME_EDEFAULT);
                return;
            case 2 :
                setIsNameDisplayable(AttributeImpl.IS_NAME_DISPLAYABLE_EDEFAULT);
                return;
            case 3 :
                setType(AttributeImpl.TYPE_EDEFAULT);
                return;
            case 4 :
                setIsNameTranslatable(false);
                return;
            case 5 :
                setAuthType(AttributeImpl.AUTH_TYPE_EDEFAULT);
                return;
            case 6 :
                setOwningSection((SectionAttribute) null);
                return;
            case 7 :
                getValues().clear();
                return;
            case 8 :
                setResponsiveElement((ResponsiveElement) null);
                return;
            case 9 :
                setId(ElementImpl.ID_EDEFAULT);
                return;
            case 10 :
                setIsProxy(false);
                return;
            case 11 :
                setIsRoot(false);
                return;
            case 12 :
                getUserComments().clear();
                return;
            case 13 :
                getAttachments().clear();
                return;
            case 14 :
                setToolTip((SectionAttribute) null);
                return;
            case 15 :
                getPoints().clear();
                return;
            case 16 :
                setSource((DiagramNode) null);
                return;
            case 17 :
                setTarget((DiagramNode) null);
                return;
            case 18 :
                // Passing null through the setter removes this link from its current container, if
                // any, before clearing it.
                setLinkParentDiagram((ProcessDiagram) null);
                return;
            case 19 :
                setStyle((Style) null);
                return;
            case 20 :
                getLinkLabels().clear();
                return;
        }
        eDynamicUnset(eFeature);
    }

    public boolean eIsSet(EStructuralFeature eFeature) {
        // A feature counts as set only when it differs from its default; attribute comparisons
        // handle a null default or a null value without throwing.
        switch (eDerivedStructuralFeatureID(eFeature)) {
            case 0 :
                // A list that was never created and a created but empty list both count as unset,
                // so lazy creation never changes the result.
                return annotations != null && !annotations.isEmpty();
            case 1 :
                return AttributeImpl.DISPLAY_NAME_EDEFAULT == null ? displayName != null : !AttributeImpl.DISPLAY_NAME_EDEFAULT.equals(displayName);
            case 2 :
                return AttributeImpl.IS_NAME_DISPLAYABLE_EDEFAULT == null ? isNameDisplayable != null : !AttributeImpl.IS_NAME_DISPLAYABLE_EDEFAULT
                    .equals(isNameDisplayable);
            case 3 :
                return type != AttributeImpl.TYPE_EDEFAULT;
            case 4 :
                // Primitive booleans are set only when true, matching the false that eUnset
                // restores.
                return isNameTranslatable;
            case 5 :
                return authType != AttributeImpl.AUTH_TYPE_EDEFAULT;
            case 6 :
                return getOwningSection() != null;
            case 7 :
                return values != null && !values.isEmpty();
            case 8 :
                return getResponsiveElement() != null;
            case 9 :
                return ElementImpl.ID_EDEFAULT == null ? id != null : !ElementImpl.ID_EDEFAULT.equals(id);
            case 10 :
                return isProxy;
            case 11 :
                return isRoot;
            case 12 :
                return userComments != null && !userComments.isEmpty();
            case 13 :
                return attachments != null && !attachments.isEmpty();
            case 14 :
                return toolTip != null;
            case 15 :
                return points != null && !points.isEmpty();
            case 16 :
                return source != null;
            case 17 :
                return target != null;
            case 18 :
                // Going through the getter means a container held under feature 6 or 8 is reported
                // as unset for this feature.
                return getLinkParentDiagram() != null;
            case 19 :
                // The field is read directly, so an unresolved style proxy counts as set without
                // triggering resolution.
                return style != null;
            case 20 :
                return linkLabels != null && !linkLabels.isEmpty();
        }
        // IDs outside 0 to 20 belong to dynamic features and are answered by the dynamic fallback.
        return eDynamicIsSet(eFeature);
    }

}
