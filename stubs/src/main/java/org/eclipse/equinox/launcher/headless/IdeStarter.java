/*
 * Stand-in for the framework entry of an IDE installation (EclipseStarter.run, which the served
 * Equinox launcher calls): IdeInstallation writes this class into the installation's framework
 * under that name. It runs the installation's application (eclipse.application, an application id
 * of the program's plugin.xml) in the headless IDE host on the workspace the launcher names
 * (-data), with the arguments that are not the launcher's and without the launcher's framework
 * settings (osgi.*), and sets the exit code the launcher reads (eclipse.exitcode). It is loaded apart from the class path, so it reaches the host by name.
 */
package org.eclipse.equinox.launcher.headless;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class IdeStarter {

    /** The launcher's arguments that take a value, which the application does not get. */
    private static final List<String> LAUNCHER_OPTIONS = Arrays.asList("-data", "-os", "-ws", "-arch", "-nl", "-install",
            "-configuration", "-launcher", "-name", "-showsplash", "-exitdata", "-vm", "-startup", "-library");

    public static Object run(String[] args, Runnable splashHandler) throws Exception {
        String workspace = null;
        List<String> applicationArgs = new ArrayList<String>();
        for (int i = 0; i < args.length; i++) {
            if (LAUNCHER_OPTIONS.contains(args[i]) && i + 1 < args.length) {
                workspace = "-data".equals(args[i]) ? args[i + 1] : workspace;
                i++;
            } else if (!args[i].equals("-noExit") && !args[i].equals("-clean") && !args[i].equals("-consoleLog")) {
                applicationArgs.add(args[i]);
            }
        }
        ClassLoader classPath = ClassLoader.getSystemClassLoader();
        applicationArgs.add(0, applicationClass(classPath, System.getProperty("eclipse.application")));
        applicationArgs.add(0, workspace);
        // the host starts its own framework, with the settings it makes, not the launcher's framework settings
        for (String property : System.getProperties().stringPropertyNames()) {
            if (property.startsWith("osgi.")) {
                System.clearProperty(property);
            }
        }
        Thread.currentThread().setContextClassLoader(classPath);
        classPath.loadClass("org.eclipse.equinox.launcher.headless.HeadlessIde").getMethod("main", String[].class)
                .invoke(null, (Object) applicationArgs.toArray(new String[0]));
        // an application that ended with another result has ended the process with it
        System.setProperty("eclipse.exitcode", "0");
        return Integer.valueOf(0);
    }

    /** The class of the application whose id (the program bundle's name and the extension's) the program's plugin.xml declares. */
    private static String applicationClass(ClassLoader classPath, String id) throws Exception {
        try (InputStream in = classPath.getResourceAsStream("plugin.xml")) {
            NodeList extensions = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getElementsByTagName("extension");
            for (int i = 0; i < extensions.getLength(); i++) {
                Element extension = (Element) extensions.item(i);
                if ("org.eclipse.core.runtime.applications".equals(extension.getAttribute("point")) && id != null
                        && id.equals("program." + extension.getAttribute("id"))) {
                    return ((Element) extension.getElementsByTagName("run").item(0)).getAttribute("class");
                }
            }
        }
        throw new IllegalArgumentException("No application " + id + " in the program's plugin.xml");
    }
}
