/* Stand-in for the process editor's BPEL resource support (a vendor IDE plug-in, not served). */
package com.ibm.wbit.bpel.resource;

import com.ibm.wbit.bpel.impl.BPELObjectImpl;
import com.ibm.wbit.bpelpp.impl.IdImpl;
import com.ibm.wbit.bpelpp.impl.JavaScriptActivityImpl;
import com.ibm.wbit.bpelpp.impl.TaskImpl;
import com.ibm.wbit.bpelpp.impl.ValidFromImpl;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.Objects;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.impl.ResourceFactoryImpl;
import org.eclipse.emf.ecore.resource.impl.ResourceImpl;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.xml.sax.SAXException;

/**
 * Makes the resources of .bpel files. A resource loads a process file (BPEL 1.1 or 2.0, whichever namespace its
 * {@code process} element is in) into the model: the elements in the process's namespace that the model has a kind for,
 * with their names; elements of another namespace are the editor's extensions ({@code id}, {@code validFrom},
 * {@code task}, {@code javaSnippet}) of the element holding them. Other elements are left out with what they hold.
 */
public class BPELResourceFactoryImpl extends ResourceFactoryImpl {

    public Resource createResource(URI uri) {
        return new ResourceImpl(uri) {
            protected void doLoad(InputStream in, Map<?, ?> options) throws IOException {
                Element root;
                try {
                    DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
                    factory.setNamespaceAware(true);
                    root = factory.newDocumentBuilder().parse(in).getDocumentElement();
                } catch (ParserConfigurationException | SAXException e) {
                    throw new IOException(e);
                }
                if (!"process".equals(root.getLocalName())) {
                    throw new IOException("not a process: <" + root.getTagName() + ">");
                }
                getContents().add(read(root, BPELObjectImpl.create("process")));
            }
        };
    }

    private static BPELObjectImpl read(Element element, BPELObjectImpl object) {
        for (String attribute : new String[] { "name", "targetNamespace" }) {
            if (element.hasAttribute(attribute)) {
                object.set(attribute, element.getAttribute(attribute));
            }
        }
        for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element) {
                Element child = (Element) node;
                if (Objects.equals(child.getNamespaceURI(), element.getNamespaceURI())) {
                    BPELObjectImpl kind = BPELObjectImpl.create(child.getLocalName());
                    if (kind != null) {
                        object.getContents().add(read(child, kind));
                    }
                } else {
                    EObject extension = extension(child);
                    if (extension != null) {
                        object.getEExtensibilityElements().add(extension);
                    }
                }
            }
        }
        return object;
    }

    /** @return the extension an element of another namespace stands for; its value is its attribute of its own name, else its text */
    private static EObject extension(Element element) {
        String name = element.getLocalName();
        String value = element.hasAttribute(name) ? element.getAttribute(name) : element.getTextContent().trim();
        switch (name) {
        case "id": return new IdImpl(value);
        case "validFrom": return new ValidFromImpl(value);
        case "task": return new TaskImpl();
        case "javaSnippet": return new JavaScriptActivityImpl();
        default: return null;
        }
    }
}
