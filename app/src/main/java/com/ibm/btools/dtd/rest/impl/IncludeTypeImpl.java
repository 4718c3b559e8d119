package com.ibm.btools.dtd.rest.impl;

import com.ibm.btools.dtd.rest.IncludeType;
import com.ibm.btools.dtd.rest.RestPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.EObjectImpl;

/**
 * An implementation of the model object '<em><b>Include Type</b></em>'.
 * <p>
 * The following features are implemented:
 * <ul>
 * <li>{@link com.ibm.btools.dtd.rest.impl.IncludeTypeImpl#getUri <em>Uri</em>}</li>
 * </ul>
 * </p>
 */
public class IncludeTypeImpl extends EObjectImpl implements IncludeType {
    public static final String COPYRIGHT ="Copyright Example Vendor 2008"; 

	/**
	 * The default value of the '{@link #getUri() <em>Uri</em>}' attribute.
	 * @see #getUri()
	 */
	protected static final String URI_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getUri() <em>Uri</em>}' attribute.
	 * @see #getUri()
	 */
	protected String uri = URI_EDEFAULT;

	protected IncludeTypeImpl() {
		super();
	}

	protected EClass eStaticClass() {
		return RestPackage.Literals.INCLUDE_TYPE;
	}

	public String getUri() {
		return uri;
	}

	public void setUri(String newUri) {
		// Notifies with feature ID 0, the same ID that eGet and eSet use. Old and new values are
		// not compared, so setting the same value still notifies when listeners are attached.
		String oldUri = uri;
		uri = newUri;
		if (eNotificationRequired())
			eNotify(
				new ENotificationImpl(
					this,
					Notification.SET,
					0,
					oldUri,
					uri));
	}

	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 0 :
				return getUri();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 0 :
				setUri((String) newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	public void eUnset(int featureID) {
		switch (featureID) {
			case 0 :
				// Unsetting stores the null default through setUri, so listeners receive a SET
				// notification, not UNSET.
				setUri(URI_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 0 :
				// Because the default is null, this reduces to uri != null.
				return URI_EDEFAULT == null
					? uri != null
					: !URI_EDEFAULT.equals(uri);
		}
		return super.eIsSet(featureID);
	}

	public String toString() {
		if (eIsProxy())
			return super.toString();

		StringBuffer result = new StringBuffer(super.toString());
		result.append(" (uri: ");
		result.append(uri);
		result.append(')');
		return result.toString();
	}

} //IncludeTypeImpl
