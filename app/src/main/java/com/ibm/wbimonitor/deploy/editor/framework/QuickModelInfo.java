/*
 * Reads a model XML stream with a streaming parser until it meets the first monitor root element
 * in the expected namespace, then takes that element's timestamp attribute as the version. The
 * constructor consumes and closes the given stream, and it leaves version null when parsing fails
 * or the element or attribute is absent.
 */
package com.ibm.wbimonitor.deploy.editor.framework;

import com.ibm.wbimonitor.xml.model.mm.MmPackage;

import java.io.IOException;
import java.io.InputStream;

import javax.xml.stream.FactoryConfigurationError;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;

public class QuickModelInfo {
    final public static String COPYRIGHT = "Copyright IBM Corporation 2010."; //$NON-NLS-1$

    final public String version; //null if not found

    private final static String namespace = "http://www.ibm.com/xmlns/prod/websphere/monitoring/8.5/mm"; //$NON-NLS-1$
    /**
     * The element and attribute names come from the model package metadata rather than literals.
     */
    private final static String modelElementLocalName = MmPackage.eINSTANCE
        .getDocumentRoot_Monitor().getName();
    private final static String modelVersion = MmPackage.eINSTANCE.getMonitorType_Timestamp()
        .getName();

    public QuickModelInfo(InputStream in) {
        String modelVersion = null;
        XMLStreamReader stream = null;
        try {
            XMLInputFactory factory = XMLInputFactory.newInstance();
            // do not resolve external entities
            factory.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, Boolean.FALSE);
            stream = factory.createXMLStreamReader(in);
            while (stream.hasNext()) {
                // Earlier elements are skipped; a monitor element in another namespace does not
                // match.
                if (stream.next() == XMLStreamReader.START_ELEMENT
                    && modelElementLocalName.equals(stream.getLocalName())
                    && namespace.equals(stream.getNamespaceURI())) {
                    // The empty namespace selects an unprefixed attribute; if it is missing, null
                    // is returned.
                    modelVersion = stream.getAttributeValue("",
                        QuickModelInfo.modelVersion);
                    break;
                }
            }
        }
        catch (XMLStreamException e) {
            // Malformed input yields a null version instead of an exception.
            modelVersion = null;
        }
        catch (FactoryConfigurationError e) {
            modelVersion = null;
        }
        finally {
            if (stream != null) {
                try {
                    stream.close();
                }
                catch (XMLStreamException e) {
                }
            }
            // Closing the reader does not close the underlying stream, so the stream is closed
            // separately; failures on close are ignored.
            if (in != null) {
                try {
                    in.close();
                }
                catch (IOException e) {
                }
            }
        }

        version = modelVersion;
    }
}
