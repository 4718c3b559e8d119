/*
 * Stand-in for the application server's helper that opens an enterprise application archive: the
 * archive is read as a zip file, its modules from its META-INF/application.xml.
 */
package com.ibm.websphere.management.application;

import com.ibm.etools.commonarchive.EARFile;
import com.ibm.etools.commonarchive.ModuleRef;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.xml.parsers.DocumentBuilderFactory;

import org.eclipse.jst.j2ee.commonarchivecore.internal.File;
import org.eclipse.jst.j2ee.commonarchivecore.internal.exception.OpenFailureException;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class EarUtils {

    public static EARFile getEarFile(String earPath, boolean expanded, boolean readOnly) throws OpenFailureException {
        try {
            ZipFile zip = new ZipFile(earPath);
            List<ModuleRef> modules = new ArrayList<ModuleRef>();
            ZipEntry descriptor = zip.getEntry("META-INF/application.xml");
            if (descriptor != null) {
                try (InputStream in = zip.getInputStream(descriptor)) {
                    NodeList list = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getElementsByTagName("module");
                    for (int i = 0; i < list.getLength(); i++) {
                        Element module = (Element) list.item(i);
                        NodeList web = module.getElementsByTagName("web-uri");
                        NodeList ejb = module.getElementsByTagName("ejb");
                        String uri = web.getLength() > 0 ? web.item(0).getTextContent().trim()
                                : module.getElementsByTagName("*").item(0).getTextContent().trim();
                        modules.add(moduleRef(uri, web.getLength() > 0, ejb.getLength() > 0));
                    }
                }
            }
            return new EARFile() {
                public File getFile(String uri) throws FileNotFoundException {
                    ZipEntry entry = zip.getEntry(uri);
                    if (entry == null) {
                        throw new FileNotFoundException(uri);
                    }
                    return () -> zip.getInputStream(entry);
                }

                public List getModuleRefs() {
                    return modules;
                }

                public void close() {
                    try {
                        zip.close();
                    } catch (IOException e) {
                        // nothing is left to release
                    }
                }
            };
        } catch (Exception e) {
            throw new OpenFailureException("Cannot open " + earPath, e);
        }
    }

    private static ModuleRef moduleRef(String uri, boolean web, boolean ejb) {
        return new ModuleRef() {
            public String getUri() {
                return uri;
            }

            public boolean isWeb() {
                return web;
            }

            public boolean isEJB() {
                return ejb;
            }
        };
    }
}
