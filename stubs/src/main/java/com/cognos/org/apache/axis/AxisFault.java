/* Stand-in for the reporting server SDK's web service fault: a remote failure with its detail elements. */
package com.cognos.org.apache.axis;

import java.rmi.RemoteException;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;

public class AxisFault extends RemoteException {

    private static final long serialVersionUID = 1L;

    public AxisFault(String message) {
        super(message);
    }

    /** One detail element, holding the message as its messageString. */
    public Element[] getFaultDetails() {
        try {
            Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().newDocument();
            Element detail = doc.createElement("exception");
            detail.appendChild(doc.createElement("messageString")).appendChild(doc.createTextNode(getMessage()));
            return new Element[] { detail };
        } catch (ParserConfigurationException e) {
            return new Element[0];
        }
    }
}
