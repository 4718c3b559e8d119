/*
 * Stand-in for the application server's older profile registry API. It reads
 * <install>/properties/profileRegistry.xml:
 * <profiles><profile name="p1" path="/x/p1"><augmentor templatePath="/x/profileTemplates/t"/></profile></profiles>
 */
package com.ibm.ws.profile;

import com.ibm.ws.profile.registry.Profile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class WSProfile {

    /** The registry file of the installation, or null when there is none. */
    public static File getRegistryFile(String installPath) {
        File registry = new File(installPath, "properties/profileRegistry.xml");
        return registry.isFile() ? registry : null;
    }

    /** The registered profiles in registry order. */
    public static List getProfileList(File registry) throws WSProfileException {
        List profiles = new ArrayList();
        try {
            NodeList nodes = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(registry)
                    .getElementsByTagName("profile");
            for (int i = 0; i < nodes.getLength(); i++) {
                Element e = (Element) nodes.item(i);
                List augmentors = new ArrayList();
                NodeList augs = e.getElementsByTagName("augmentor");
                for (int j = 0; j < augs.getLength(); j++)
                    augmentors.add(((Element) augs.item(j)).getAttribute("templatePath"));
                profiles.add(new Profile(e.getAttribute("name"), new File(e.getAttribute("path")), augmentors));
            }
        } catch (Exception e) {
            throw new WSProfileException("Cannot read " + registry + ": " + e);
        }
        return profiles;
    }
}
