/*
 * Stand-in for the installer framework's class path helper: adds a jar or folder to the application
 * class loader. Since Java 9 that loader takes new entries only when the JVM opens it
 * (--add-opens java.base/jdk.internal.loader=ALL-UNNAMED); where the JVM keeps it closed, the class
 * path stays as it is, and a class is then found only when the class path already holds it.
 */
package com.ibm.ws.install.ni.framework.utils;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.InaccessibleObjectException;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;

public class ClassPathModifier {

    public static void addURLToClassPath(URL url) throws IOException {
        ClassLoader loader = ClassLoader.getSystemClassLoader();
        try {
            if (loader instanceof URLClassLoader) {
                Method addURL = URLClassLoader.class.getDeclaredMethod("addURL", URL.class);
                addURL.setAccessible(true);
                addURL.invoke(loader, url);
            } else {
                Method append = loader.getClass().getDeclaredMethod("appendToClassPathForInstrumentation", String.class);
                append.setAccessible(true);
                append.invoke(loader, new File(url.toURI()).getPath());
            }
        } catch (InaccessibleObjectException closedByTheJvm) {
            // the class path stays as it is
        } catch (Exception e) {
            throw new IOException("Cannot add " + url + " to the class path: " + e, e);
        }
    }
}
