package com.ibm.wbimonitor.xml.validator.core.utils;

import javax.xml.namespace.QName;

/**
 * Helpers that smooth over QName type differences between EMF versions.
 */
public class CompatabilityUtils {

	public static final String COPYRIGHT = "Copyright Example Vendor 2012.";

	/**  Utility method for converting a QName object that is either an
	 * org.eclipse.emf.ecore.xml.type.internal.QName or a javax.xml.namespace.QName
	 * into a javax.xml.namespace.QName.  EObject.eGet() can return
	 * either org.eclipse.emf.ecore.xml.type.internal.QName or javax.xml.namespace.QName
	 * depending on the EMF version.
	 * 
	 * @param qnameObject  a QName object of an unknown type
	 * @return The supplied object as a javax.xml.namespace.QName, or null for null.  If a conversion is made
	 * the namespace, localpart and prefix from the source object is preserved. So:
	 * 
	 * SRC.namespace == DEST.namespace
	 * SRC.localpart == DEST.localpart
	 * SRC.prefix    == DEST.prefix
	 */
	public static QName getQNameAsJavaxXmlNamespaceQName(Object qnameObject) {
		final QName result;
		// A javax QName is returned as is, without a copy. A null argument (no QName set) gives null,
		// which the callers read as a missing name.
		if (qnameObject == null)
			result = null;
		else if (qnameObject instanceof javax.xml.namespace.QName)
			result = (QName) qnameObject;
		else if (qnameObject instanceof org.eclipse.emf.ecore.xml.type.internal.QName) {
			final org.eclipse.emf.ecore.xml.type.internal.QName emfEcoreInternalQName = (org.eclipse.emf.ecore.xml.type.internal.QName) qnameObject;
			// Namespace, local part and prefix are copied, so the EMF internal type never reaches
			// callers.
			result = new QName(
					emfEcoreInternalQName.getNamespaceURI(),
					emfEcoreInternalQName.getLocalPart(),
					emfEcoreInternalQName.getPrefix());
		} else
			throw new AssertionError(new StringBuilder("Unknown metric data type class: ").append(qnameObject.getClass().getName()).toString());
		return result;
	}


}
