/*
 * Stand-in for the application server's product information: the products and components installed
 * under the server's install root (system property was.install.root), each an
 * INSTALL/properties/version/ID.product or NAME.component file. With no install root, nothing is installed.
 */
package com.ibm.websphere.product;

import com.ibm.websphere.product.xml.component.component;
import com.ibm.websphere.product.xml.product.product;

import java.io.File;
import java.nio.file.Files;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WASProduct {

    public product getProductById(String id) {
        String text = read(id + ".product");
        return text == null ? null
                : new product(attribute(text, "product", "name"), element(text, "version"), attribute(text, "build-info", "level"),
                        attribute(text, "build-info", "date"));
    }

    public component getComponentByName(String name) {
        String text = read(name + ".component");
        return text == null ? null
                : new component(name, attribute(text, "component", "spec-version"), attribute(text, "component", "build-version"),
                        attribute(text, "component", "build-date"));
    }

    private static String read(String fileName) {
        String root = System.getProperty("was.install.root");
        File file = new File(root + "/properties/version", fileName);
        try {
            return root != null && file.isFile() ? new String(Files.readAllBytes(file.toPath())) : null;
        } catch (Exception e) {
            return null;
        }
    }

    static String element(String text, String name) {
        Matcher m = Pattern.compile("<" + name + ">([^<]*)</" + name + ">").matcher(text);
        return m.find() ? m.group(1).trim() : null;
    }

    static String attribute(String text, String element, String name) {
        Matcher m = Pattern.compile("<" + element + "\\b[^>]*\\b" + name + "=\"([^\"]*)\"").matcher(text);
        return m.find() ? m.group(1) : null;
    }

    /** Whether the product of the id ("BASE", "ND" ...) is installed. */
    public boolean productPresent(String id) {
        return read(id + ".product") != null;
    }
}
