/*
 * Stand-in for the reporting server SDK's metadata service: it runs a modelling action log. Of its
 * actions the stand-in carries out Publish (parameter 3: the parent folder, 4: the package name):
 * the package is stored under the folder, with its model at <package>/model holding the action log.
 */
package com.cognos.developer.schemas.bibus._3;

import com.cognos.org.apache.axis.AxisFault;
import com.cognos.org.apache.axis.client.Stub;

import java.io.ByteArrayInputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Checks the session, parses the log, then handles each Publish action in order, failing with an
 * AxisFault on a malformed log or a missing folder or name; packages published before a failing
 * action stay stored, and each model holds the whole log, not only its own action.
 */
public class MetadataServiceStub extends Stub {

    public MetadataServiceStub(URL endpoint) {
        super(endpoint);
    }

    public void updateMetadata(String actionLog) throws AxisFault {
        ContentManagerServiceStub.checkSession(getHeader());
        NodeList actions;
        try {
            actions = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new ByteArrayInputStream(actionLog.getBytes(StandardCharsets.UTF_8))).getElementsByTagName("action");
        } catch (Exception e) {
            throw new AxisFault("The action log is not well-formed: " + e.getMessage());
        }
        for (int i = 0; i < actions.getLength(); i++) {
            Element action = (Element) actions.item(i);
            if (!"Publish".equals(action.getAttribute("type"))) {
                continue;
            }
            String folder = null;
            String name = null;
            NodeList params = action.getElementsByTagName("param");
            for (int p = 0; p < params.getLength(); p++) {
                Element param = (Element) params.item(p);
                String value = param.getElementsByTagName("value").item(0).getTextContent();
                if ("3".equals(param.getAttribute("seq"))) {
                    folder = value;
                } else if ("4".equals(param.getAttribute("seq"))) {
                    name = value;
                }
            }
            if (folder == null || name == null || ContentManagerServiceStub.get(folder) == null) {
                throw new AxisFault("Publish needs an existing folder and a package name: " + folder + ", " + name);
            }
            _package pkg = new _package();
            TokenProp defaultName = new TokenProp();
            defaultName.setValue(name);
            pkg.setDefaultName(defaultName);
            String path = ContentManagerServiceStub.child(folder, pkg, name);
            ContentManagerServiceStub.put(path, pkg);
            Model model = new Model();
            StringProp specification = new StringProp();
            specification.setValue(actionLog);
            model.setSpecification(specification);
            ContentManagerServiceStub.put(path + "/model", model);
        }
    }
}
