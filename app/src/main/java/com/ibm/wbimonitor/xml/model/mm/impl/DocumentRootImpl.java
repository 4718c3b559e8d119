package com.ibm.wbimonitor.xml.model.mm.impl;

import com.ibm.wbimonitor.xml.model.mm.DocumentRoot;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;

import java.util.Collection;
import java.util.Iterator;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.util.BasicFeatureMap;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Document Root</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * <ul>
 *   <li>{@link com.ibm.wbimonitor.xml.model.mm.impl.DocumentRootImpl#getMixed <em>Mixed</em>}</li>
 *   <li>{@link com.ibm.wbimonitor.xml.model.mm.impl.DocumentRootImpl#getXMLNSPrefixMap <em>XMLNS Prefix Map</em>}</li>
 *   <li>{@link com.ibm.wbimonitor.xml.model.mm.impl.DocumentRootImpl#getXSISchemaLocation <em>XSI Schema Location</em>}</li>
 *   <li>{@link com.ibm.wbimonitor.xml.model.mm.impl.DocumentRootImpl#getMonitor <em>Monitor</em>}</li>
 * </ul>
 * </p>
 *
 * @generated
 */
public class DocumentRootImpl extends EObjectImpl implements DocumentRoot {
	/**
	 * The cached value of the '{@link #getMixed() <em>Mixed</em>}' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getMixed()
	 * @generated
	 * @ordered
	 */
	protected FeatureMap mixed = null;

	/**
	 * The cached value of the '{@link #getXMLNSPrefixMap() <em>XMLNS Prefix Map</em>}' map.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getXMLNSPrefixMap()
	 * @generated
	 * @ordered
	 */
	protected EMap xMLNSPrefixMap = null;

	/**
	 * The cached value of the '{@link #getXSISchemaLocation() <em>XSI Schema Location</em>}' map.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see #getXSISchemaLocation()
	 * @generated
	 * @ordered
	 */
	protected EMap xSISchemaLocation = null;

	// lazily loaded class of the string-to-string map entries
	static Class stringToStringMapEntryImplClass;

	protected DocumentRootImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return MmPackage.eINSTANCE.getDocumentRoot();
	}

	public FeatureMap getMixed() {
		if (this.mixed == null) {
			this.mixed = new BasicFeatureMap(this, 0);
		}

		return this.mixed;
	}

	public EMap getXMLNSPrefixMap() {
		if (this.xMLNSPrefixMap == null) {
			EClass eStringToStringMapEntry = EcorePackage.eINSTANCE
					.getEStringToStringMapEntry();
			Class entryClass = stringToStringMapEntryImplClass;
			if (entryClass == null) {
				try {
					entryClass = Class
							.forName("org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				stringToStringMapEntryImplClass = entryClass;
			}
			this.xMLNSPrefixMap = new EcoreEMap(eStringToStringMapEntry,
					entryClass, this, 1);
		}

		return this.xMLNSPrefixMap;
	}

	public EMap getXSISchemaLocation() {
		if (this.xSISchemaLocation == null) {
			EClass eStringToStringMapEntry = EcorePackage.eINSTANCE
					.getEStringToStringMapEntry();
			Class entryClass = stringToStringMapEntryImplClass;
			if (entryClass == null) {
				try {
					entryClass = Class
							.forName("org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl");
				} catch (ClassNotFoundException e) {
					throw new NoClassDefFoundError(e.getMessage());
				}
				stringToStringMapEntryImplClass = entryClass;
			}
			this.xSISchemaLocation = new EcoreEMap(eStringToStringMapEntry,
					entryClass, this, 2);
		}

		return this.xSISchemaLocation;
	}

	public MonitorType getMonitor() {
		return (MonitorType) getMixed().get(
				MmPackage.eINSTANCE.getDocumentRoot_Monitor(), true);
	}

	public NotificationChain basicSetMonitor(MonitorType newMonitor,
			NotificationChain msgs) {
		return ((FeatureMap.Internal) getMixed()).basicAdd(MmPackage.eINSTANCE
				.getDocumentRoot_Monitor(), newMonitor, msgs);
	}

	public void setMonitor(MonitorType newMonitor) {
		((FeatureMap.Internal) getMixed()).set(MmPackage.eINSTANCE
				.getDocumentRoot_Monitor(), newMonitor);
	}

	public NotificationChain eInverseRemove(InternalEObject otherEnd,
			int featureID, Class baseClass, NotificationChain msgs) {
		if (featureID >= 0) {
			switch (eDerivedStructuralFeatureID(featureID, baseClass)) {
			case 0:
				return ((InternalEList) getMixed()).basicRemove(otherEnd, msgs);
			case 1:
				return ((InternalEList) getXMLNSPrefixMap()).basicRemove(
						otherEnd, msgs);
			case 2:
				return ((InternalEList) getXSISchemaLocation()).basicRemove(
						otherEnd, msgs);
			case 3:
				return basicSetMonitor(null, msgs);
			default:
				return eDynamicInverseRemove(otherEnd, featureID, baseClass,
						msgs);
			}
		}
		return eBasicSetContainer(null, featureID, msgs);
	}

	public Object eGet(EStructuralFeature eFeature, boolean resolve) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
		case 0:
			return getMixed();
		case 1:
			return getXMLNSPrefixMap();
		case 2:
			return getXSISchemaLocation();
		case 3:
			return getMonitor();
		default:
			return eDynamicGet(eFeature, resolve);
		}
	}

	public void eSet(EStructuralFeature eFeature, Object newValue) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
		case 0: {
			getMixed().clear();
			getMixed().addAll((Collection) newValue);
			return;
		}
		case 1: {
			getXMLNSPrefixMap().clear();
			getXMLNSPrefixMap().addAll((Collection) newValue);
			return;
		}
		case 2: {
			getXSISchemaLocation().clear();
			getXSISchemaLocation().addAll((Collection) newValue);
			return;
		}
		case 3:
			setMonitor((MonitorType) newValue);
			return;
		default:
			eDynamicSet(eFeature, newValue);
			return;
		}
	}

	public void eUnset(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
		case 0:
			getMixed().clear();
			return;
		case 1:
			getXMLNSPrefixMap().clear();
			return;
		case 2:
			getXSISchemaLocation().clear();
			return;
		case 3:
			setMonitor((MonitorType) null);
			return;
		default:
			eDynamicUnset(eFeature);
			return;
		}
	}

	public boolean eIsSet(EStructuralFeature eFeature) {
		switch (eDerivedStructuralFeatureID(eFeature)) {
		case 0:
			return mixed != null && !mixed.isEmpty();
		case 1:
			return xMLNSPrefixMap != null && !xMLNSPrefixMap.isEmpty();
		case 2:
			return xSISchemaLocation != null && !xSISchemaLocation.isEmpty();
		case 3:
			return getMonitor() != null;
		default:
			return eDynamicIsSet(eFeature);
		}
	}

	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (mixed: ");
		result.append(mixed);
		result.append(')');
		return result.toString();
	}

	/**
	 * <copy-doc/>
	 *
	 * <P>We override this method to check for the 'id' feature.</P> <P>If the 
	 * current EClass has a valid 'id' feature its value is returned.</P>
	 * @param eStructuralFeature the structural feature.
	 * @param eObject the object.
	 *
	 * @return the eURIFragment Segment.
	 */
    public String eURIFragmentSegment(EStructuralFeature eStructuralFeature, EObject eObject)
    {
       // if there is an id feature,
       if( eObject.eClass().getEStructuralFeature("id") != null) //$NON-NLS-1$
       {
          // return its value.
          return (String) eObject.eGet(eObject.eClass().getEStructuralFeature("id")); //$NON-NLS-1$
       }
       // otherwise call super impl.
       else
       {
          return super.eURIFragmentSegment(eStructuralFeature,  eObject);
       }
    }
    
    /**
     * <copy-doc/>
     *
     * <P>We override this method to check all children to see if one has the 'id' feature
     * equal to uriFragmentSegment.</P>
     *
     * @param uriFragmentSegment value to be searched.
     * @return the EObject who has the 'id' equal to uriFragmentSegment or null.
     */
    public EObject eObjectForURIFragmentSegment(String uriFragmentSegment)
    {
       EObject returnValue = null;
       // iterate through all children.
       for(Iterator iterator = eContents().iterator(); iterator.hasNext();)
       {
          Object child = iterator.next();
          // if this child is an EObject and has an id equal to the target,
          if(child instanceof EObject && uriFragmentSegment.equals(getId((EObject) child)))
          {
             returnValue = (EObject) child;
             break;
          }
       }
       return returnValue;
    }

 	/**
 	 * Reads the id from an EObject
 	 * <P>If the
 	 * current EClass has a valid 'id' feature its value is returned.</P>
 	 * @param eObject the EObject.
 	 *
 	 * @return the String Value of the id or null if not defined.
 	 */
     private String getId(EObject eObject)
     {
        // if the feature exists,
        if( eObject.eClass().getEStructuralFeature("id") != null) //$NON-NLS-1$
        {
           // read and return the value.
           String id = (String) eObject.eGet(eObject.eClass().getEStructuralFeature("id"));
           return id;
        }
        return null;
     }

} //DocumentRootImpl
