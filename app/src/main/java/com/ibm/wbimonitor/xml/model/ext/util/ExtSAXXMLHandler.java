package com.ibm.wbimonitor.xml.model.ext.util;

import java.util.Map;

import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.xmi.XMLHelper;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.SAXXMLHandler;

/**
 * @generated NOT
 *
 */
public class ExtSAXXMLHandler extends SAXXMLHandler {

    /**
     * @generated NOT
     */
    public static final String COPYRIGHT = "Copyright Example Vendor 2007, 2008.";//$NON-NLS-1$

    public ExtSAXXMLHandler(XMLResource xmiResource, XMLHelper helper,
            Map options) {
        super(xmiResource, helper, options);
    }

    // Resolves proxies against the .mm file that has the same base name as this resource.
    protected void handleProxy(InternalEObject proxy, String uriLiteral) {
	        String lastSegment = resourceURI.lastSegment();
	        String aptName = lastSegment.lastIndexOf(".") < 0 ? lastSegment : lastSegment.substring(0, lastSegment.lastIndexOf("."));     
	        uriLiteral = new StringBuilder(aptName).append(".mm#").append(uriLiteral).toString();
        super.handleProxy(proxy, uriLiteral);
    }

}
