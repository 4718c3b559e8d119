/* Stand-in for the application server's product directory: one product a INSTALL/properties/version/ID.product file. */
package com.ibm.websphere.product;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class WASDirectory {

    private final File versionDir;

    public WASDirectory(String installPath) {
        versionDir = new File(installPath, "properties/version");
    }

    public WASProductInfo[] getWASProductInfoInstances() {
        List<WASProductInfo> products = new ArrayList<WASProductInfo>();
        File[] files = versionDir.listFiles((dir, name) -> name.endsWith(".product"));
        if (files != null)
            for (File f : files) {
                try {
                    String text = new String(Files.readAllBytes(f.toPath()));
                    products.add(new WASProductInfo(f.getName().replace(".product", ""),
                            element(text, "version"), element(text, "build-level")));
                } catch (Exception e) {
                    // an unreadable product file is left out
                }
            }
        return products.toArray(new WASProductInfo[0]);
    }

    private static String element(String text, String name) {
        Matcher m = Pattern.compile("<" + name + ">([^<]*)</" + name + ">").matcher(text);
        return m.find() ? m.group(1).trim() : null;
    }
	/** The version of the installed product with the given id (e.g. "ND"), or null when it is not installed. */
    public String getVersion(String productId) {
        for (WASProductInfo product : getWASProductInfoInstances()) {
            if (product.getId().equals(productId)) {
                return product.getVersion();
            }
        }
        return null;
    }
}
