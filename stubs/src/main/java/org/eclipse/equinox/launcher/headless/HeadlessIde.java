/*
 * Stand-in for the IDE that hosts the program's tooling: a headless Eclipse platform, the served
 * Equinox framework with the served core bundles (runtime, jobs, registry, preferences, content
 * types, applications, resources), whose workspace is a folder given on the command line. The
 * program, with the other jars of the class path and the program's plugin.xml, is installed as
 * one bundle made for the run; the program's plug-in classes (META-INF/activators) start with it, each
 * with the preferences of its own id, and stop before the platform, and the IDE application class named on the command line runs in it,
 * as the IDE runs an application. The served plug-ins the program bundle holds (JDT, debug) are also
 * bundles of their own names with their declarations, and the product's library bundles (monitor
 * runtime, expression language runtime) are made from the program's class path.
 */
package org.eclipse.equinox.launcher.headless;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.jar.Attributes;
import java.util.jar.JarFile;

import org.eclipse.core.runtime.adaptor.EclipseStarter;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleActivator;
import org.osgi.framework.BundleContext;

public class HeadlessIde {

	/** The platform bundles the tooling runs on; the framework itself is on the class path. */
	private static final String PLATFORM_BUNDLES = "org\\.eclipse\\.(core\\.(runtime|jobs|contenttype|resources|expressions|filesystem)"
			+ "|equinox\\.(common|registry|preferences|app)|emf\\.(common|ecore|ecore\\.xmi)|xsd)|org\\.osgi\\.service\\.prefs";
	/** The served plug-ins whose classes the program bundle holds and whose declarations (natures, builders, containers) the program needs. */
	private static final String SERVED_PLUGINS = "org\\.eclipse\\.(jdt\\.core|jdt\\.launching|debug\\.core)";
	/** The declarative services runtime, started first: platform services such as the content types are components. */
	private static final String SERVICE_BUNDLES = "org\\.apache\\.felix\\.scr|org\\.osgi\\.service\\.component|org\\.osgi\\.util\\.(promise|function)";
	/** With a display: the served workbench and the bundles it runs on, all but the framework and the server's web container. */
	private static final String WORKBENCH_BUNDLES = "org\\.eclipse\\.(?!osgi$|equinox\\.launcher$|jetty\\.|emf\\.(edit|ecore\\.edit|mapping)$|jdt\\.ui$).*"
			+ "|org\\.osgi\\..*|jakarta\\.(inject|annotation).*|com\\.ibm\\.icu|com\\.sun\\.jna.*|bcpg|bcprov|org\\.tukaani\\.xz";
	/** Jars the workbench's model and style sheets take from bundles of these names, as the IDE ships them: jar name start, bundle. */
	private static final String[][] LIBRARY_JARS = { { "batik-", "org.apache.batik.css" }, { "xml-apis-ext-", "org.w3c.css.sac" }, //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$ //$NON-NLS-4$
			{ "commons-jxpath-", "org.apache.commons.jxpath" } }; //$NON-NLS-1$ //$NON-NLS-2$

	/**
	 * Runs an IDE application headless: HeadlessIde &lt;workspace folder&gt; &lt;application class&gt; [arguments...].
	 * The application gets the arguments as the IDE's "application.args".
	 */
	public static void main(String[] args) throws Exception {
		if (args.length < 2) {
			System.out.println("Usage: HeadlessIde <workspace folder> <application class> [arguments...]"); //$NON-NLS-1$
			return;
		}
		File workspace = new File(args[0]).getAbsoluteFile();
		// Under a display (xvfb-run) the IDE's workbench runs; without one the host stays headless.
		boolean workbench = System.getenv("DISPLAY") != null && !System.getenv("DISPLAY").isEmpty(); //$NON-NLS-1$ //$NON-NLS-2$
		List<String> workbenchBundles = new ArrayList<String>();
		Map<String, List<File>> libraryJars = new java.util.LinkedHashMap<String, List<File>>();
		File host = new File(workspace, ".metadata/.host"); //$NON-NLS-1$
		StringBuilder platform = new StringBuilder();
		StringBuilder programClassPath = new StringBuilder();
		File consoleJar = null;
		List<File> programFiles = new ArrayList<File>();
		Map<String, File> servedPlugins = new HashMap<String, File>();
		for (File file : classPath()) {
			String symbolicName = symbolicName(file);
			consoleJar = !workbench && CONSOLE_PLUGIN.equals(symbolicName) ? file : consoleJar;
			if (!workbench && symbolicName != null && symbolicName.matches(SERVED_PLUGINS)) {
				servedPlugins.put(symbolicName, file);
			}
			String library = workbench ? libraryBundleName(file) : null;
			if (symbolicName != null && (symbolicName.matches(PLATFORM_BUNDLES) || symbolicName.matches(SERVICE_BUNDLES))) {
				platform.append(platform.length() == 0 ? "" : ",").append("reference:").append(file.toURI()) //$NON-NLS-1$ //$NON-NLS-2$
						.append(symbolicName.matches(SERVICE_BUNDLES) ? "@1:start" : "@start"); //$NON-NLS-1$ //$NON-NLS-2$
			} else if (workbench && symbolicName != null && symbolicName.matches(WORKBENCH_BUNDLES)) {
				platform.append(",reference:").append(file.toURI()); //$NON-NLS-1$
				workbenchBundles.add(symbolicName + ";resolution:=optional"); //$NON-NLS-1$
			} else if (library != null) {
				if (!libraryJars.containsKey(library)) {
					workbenchBundles.add(library + ";resolution:=optional"); //$NON-NLS-1$
				}
				libraryJars.computeIfAbsent(library, name -> new ArrayList<File>()).add(file);
			} else if (!"org.eclipse.osgi".equals(symbolicName) && file.exists()) { //$NON-NLS-1$
				programClassPath.append(programClassPath.length() == 0 ? "" : ",").append("external:").append(file.getPath()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				programFiles.add(file);
			}
		}
		List<File> libraries = libraryBundles(host, programFiles);
		libraries.addAll(pluginBundles(host, programFiles));
		for (Map.Entry<String, File> plugin : servedPlugins.entrySet()) {
			libraries.add(declarationBundle(new File(host, plugin.getKey()), plugin.getValue()));
		}
		for (Map.Entry<String, List<File>> library : libraryJars.entrySet()) {
			libraries.add(wrappedLibrary(new File(host, library.getKey()), library.getValue()));
		}
		for (File library : libraries) {
			platform.append(",reference:").append(library.toURI()); //$NON-NLS-1$
		}
		File program = programBundle(new File(host, "program"), programClassPath.toString(), //$NON-NLS-1$
				String.join(",", workbench ? workbenchBundles : servedPlugins.keySet())); //$NON-NLS-1$

		Map<String, String> properties = new HashMap<String, String>();
		// The program's bundle is installed with the platform, as the IDE installs all of its bundles before
		// the workspace opens and reads the marker types, natures and builders they contribute.
		properties.put("osgi.bundles", platform + ",reference:" + program.toURI()); //$NON-NLS-1$ //$NON-NLS-2$
		properties.put("osgi.instance.area", workspace.toURI().toString()); //$NON-NLS-1$
		properties.put("osgi.configuration.area", new File(host, "configuration").toURI().toString()); //$NON-NLS-1$ //$NON-NLS-2$
		properties.put("osgi.install.area", host.toURI().toString()); //$NON-NLS-1$
		installationSettings(new File(host, "configuration/config.ini")); //$NON-NLS-1$
		properties.put("osgi.clean", "true"); //$NON-NLS-1$ //$NON-NLS-2$
		properties.put("eclipse.noRegistryCache", "true"); //$NON-NLS-1$ //$NON-NLS-2$
		properties.put("osgi.noShutdown", "true"); //$NON-NLS-1$ //$NON-NLS-2$
		properties.put("eclipse.ignoreApp", "true"); //$NON-NLS-1$ //$NON-NLS-2$
		properties.put("org.osgi.framework.bootdelegation", "javax.*,org.w3c.*,org.xml.*,sun.*,com.sun.*,jdk.*"); //$NON-NLS-1$ //$NON-NLS-2$
		EclipseStarter.setInitialProperties(properties);
		BundleContext context = EclipseStarter.startup(new String[0], null);
		Object result;
		try {
			Bundle programBundle = null;
			for (Bundle bundle : context.getBundles()) {
				programBundle = "program".equals(bundle.getSymbolicName()) ? bundle : programBundle; //$NON-NLS-1$
			}
			if (consoleJar != null) {
				context.installBundle("reference:" + declarationBundle(new File(host, CONSOLE_PLUGIN), consoleJar).toURI()); //$NON-NLS-1$
			}
			// Bundles that activate lazily are started now, as the IDE has them running.
			for (Bundle bundle : context.getBundles()) {
				if (workbench && (bundle.getState() == Bundle.RESOLVED || bundle.getState() == Bundle.INSTALLED)) {
					try {
						if (bundle.getHeaders().get("Fragment-Host") == null) { //$NON-NLS-1$
							bundle.start(Bundle.START_TRANSIENT | Bundle.START_ACTIVATION_POLICY);
						}
					} catch (org.osgi.framework.BundleException e) {
						System.err.println("Bundle " + bundle.getSymbolicName() + " did not start: " + e.getMessage()); //$NON-NLS-1$ //$NON-NLS-2$
					}
				} else if (bundle.getState() == Bundle.RESOLVED || bundle.getState() == Bundle.INSTALLED) {
					bundle.start(Bundle.START_TRANSIENT);
				}
			}
			// The XSD model's package is initialised as the platform's registration of its generated package does (looked up in
			// the EMF package registry), before the program's classes use the model.
			Class<?> packages = programBundle.loadClass("org.eclipse.emf.ecore.EPackage$Registry"); //$NON-NLS-1$
			packages.getMethod("getEPackage", String.class).invoke(packages.getField("INSTANCE").get(null), "http://www.eclipse.org/xsd/2002/XSD"); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			// The plug-ins start before the workbench restores the editors that use them: with a display, on the
			// workbench's thread once it has its display, before its window opens.
			List<List<BundleActivator>> started = new ArrayList<List<BundleActivator>>();
			final Bundle programBundleStarted = programBundle;
			if (workbench) {
				programBundle.loadClass(HOST_WORKBENCH).getMethod("start", Runnable.class).invoke(null, (Runnable) () -> { //$NON-NLS-1$
					try {
						started.add(startPlugins(programBundleStarted));
					} catch (Exception e) {
						throw new IllegalStateException(e);
					}
				});
			}
			List<BundleActivator> plugins = started.isEmpty() ? startPlugins(programBundle) : started.get(0);
			try {
				result = run(programBundle, args[1], Arrays.copyOfRange(args, 2, args.length));
			} finally {
				// The IDE's order at exit: the workbench closes (its editors and views disposed), the workspace is saved, as the
				// IDE's workbench advisor saves it at shutdown, then the plug-ins stop with the program's bundle, the last started first.
				if (workbench) {
					programBundle.loadClass(HOST_WORKBENCH).getMethod("close").invoke(null); //$NON-NLS-1$
				}
				try {
					Object resources = programBundle.loadClass("org.eclipse.core.resources.ResourcesPlugin").getMethod("getWorkspace").invoke(null); //$NON-NLS-1$ //$NON-NLS-2$
					resources.getClass().getMethod("save", boolean.class, programBundle.loadClass("org.eclipse.core.runtime.IProgressMonitor")) //$NON-NLS-1$ //$NON-NLS-2$
							.invoke(resources, true, null);
				} catch (java.lang.reflect.InvocationTargetException e) {
					System.err.println("The workspace was not saved: " + e.getCause()); //$NON-NLS-1$
				}
				for (int i = plugins.size() - 1; i >= 0; i--) {
					try {
						plugins.get(i).stop(programBundle.getBundleContext());
					} catch (Exception | LinkageError e) {
						System.err.println("Plug-in " + plugins.get(i).getClass().getName() + " did not stop: " + e); //$NON-NLS-1$ //$NON-NLS-2$
					}
				}
			}
		} finally {
			EclipseStarter.shutdown();
		}
		// The process ends with the application's result, as the IDE's launcher exits with it.
		if (result instanceof Integer && ((Integer) result).intValue() != 0) {
			System.exit(((Integer) result).intValue());
		}
	}

	/**
	 * The entries of the class path; a jar that only names others in its manifest, as test
	 * runners start the JVM with, stands for those.
	 */
	private static List<File> classPath() throws IOException {
		List<File> entries = new ArrayList<File>();
		for (String entry : System.getProperty("java.class.path").split(File.pathSeparator)) { //$NON-NLS-1$
			File file = new File(entry).getAbsoluteFile();
			String manifestClassPath = null;
			if (file.isFile() && file.getName().endsWith(".jar")) { //$NON-NLS-1$
				try (JarFile jar = new JarFile(file)) {
					manifestClassPath = jar.getManifest() == null ? null : jar.getManifest().getMainAttributes().getValue(Attributes.Name.CLASS_PATH);
				}
			}
			if (manifestClassPath != null && symbolicName(file) == null) {
				for (String reference : manifestClassPath.trim().split("\\s+")) { //$NON-NLS-1$
					entries.add(new File(file.toURI().resolve(reference)));
				}
			} else {
				entries.add(file);
			}
		}
		return entries;
	}

	/** The symbolic name in a jar's manifest, or null. */
	private static String symbolicName(File file) {
		if (!file.isFile() || !file.getName().endsWith(".jar")) { //$NON-NLS-1$
			return null;
		}
		try (JarFile jar = new JarFile(file)) {
			Attributes attributes = jar.getManifest() == null ? null : jar.getManifest().getMainAttributes();
			String name = attributes == null ? null : attributes.getValue("Bundle-SymbolicName"); //$NON-NLS-1$
			return name == null ? null : name.split(";")[0].trim(); //$NON-NLS-1$
		} catch (IOException e) {
			return null;
		}
	}

	/**
	 * Writes the bundle of the program: its manifest, the program's plugin.xml and the folders beside it
	 * that the plug-ins read by their path in the bundle (the event definitions they copy into projects, the model plug-in's CBE schema).
	 */
	private static File programBundle(File folder, String classPath, String servedPlugins) throws IOException {
		new File(folder, "META-INF").mkdirs(); //$NON-NLS-1$
		try (PrintWriter manifest = new PrintWriter(new File(folder, "META-INF/MANIFEST.MF"), "UTF-8")) { //$NON-NLS-1$ //$NON-NLS-2$
			manifest.print("Manifest-Version: 1.0\nBundle-ManifestVersion: 2\nBundle-SymbolicName: program;singleton:=true\n" //$NON-NLS-1$
					+ "Bundle-Version: 1.0.0\nDynamicImport-Package: *\n"); //$NON-NLS-1$
			manifest.print(wrap("Require-Bundle: org.eclipse.core.runtime,org.eclipse.core.resources,org.eclipse.equinox.app" //$NON-NLS-1$
					+ (servedPlugins.isEmpty() ? "" : "," + servedPlugins))); //$NON-NLS-1$ //$NON-NLS-2$
			if (!servedPlugins.isEmpty()) {
				manifest.print(wrap("Eclipse-RegisterBuddy: " + servedPlugins)); //$NON-NLS-1$
			}
			manifest.print(wrap("Bundle-ClassPath: " + classPath)); //$NON-NLS-1$
		}
		for (String resource : new String[] { "plugin.xml", "plugin.properties" }) { //$NON-NLS-1$ //$NON-NLS-2$
			try (InputStream in = HeadlessIde.class.getClassLoader().getResourceAsStream(resource)) {
				if (in != null) {
					try (OutputStream out = new FileOutputStream(new File(folder, resource))) {
						in.transferTo(out);
					}
				}
			}
		}
		java.net.URL declarations = HeadlessIde.class.getClassLoader().getResource("plugin.xml"); //$NON-NLS-1$
		for (String entries : new String[] { "files", "events", "model" }) { //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			File source = declarations == null || !"file".equals(declarations.getProtocol()) ? null //$NON-NLS-1$
					: new File(new File(java.net.URI.create(declarations.toString())).getParentFile(), entries);
			if (source != null && source.isDirectory()) {
				try (java.util.stream.Stream<java.nio.file.Path> files = java.nio.file.Files.walk(source.toPath())) {
					for (java.nio.file.Path path : (Iterable<java.nio.file.Path>) files.filter(java.nio.file.Files::isRegularFile)::iterator) {
						java.nio.file.Path copy = new File(folder, entries).toPath().resolve(source.toPath().relativize(path));
						java.nio.file.Files.createDirectories(copy.getParent());
						java.nio.file.Files.copy(path, copy, java.nio.file.StandardCopyOption.REPLACE_EXISTING);
					}
				}
			}
		}
		return folder;
	}

	/** A manifest header split into lines of at most 72 bytes, each continuation starting with a space. */
	private static String wrap(String header) {
		StringBuilder wrapped = new StringBuilder();
		for (int i = 0; i < header.length(); i += 70) {
			wrapped.append(i == 0 ? "" : " ").append(header, i, Math.min(header.length(), i + 70)).append('\n'); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return wrapped.toString();
	}

	/** The workbench's host, loaded in the program's bundle. */
	private static final String HOST_WORKBENCH = "org.eclipse.equinox.launcher.headless.HostWorkbench"; //$NON-NLS-1$

	/** The IDE's console plug-in, which the program reaches through its default instance. */
	private static final String CONSOLE_PLUGIN = "org.eclipse.ui.console"; //$NON-NLS-1$

	/**
	 * Writes the product's library bundles, which the IDE installs with the program and the program
	 * finds by name: the expression language runtime (a jar of the program's classes of that
	 * language), and the monitor runtime, whose library_jars (the class path that generated code
	 * compiles against) are the program's class path, each entry linked there (a class folder as a
	 * folder of a .jar name whose files are linked), and whose utility_jars (what a model's application carries) are the
	 * expression language runtime.
	 */
	private static List<File> libraryBundles(File host, List<File> programFiles) throws IOException {
		File runtime = libraryBundle(new File(host, "com.ibm.wbimonitor.runtime")); //$NON-NLS-1$
		File expression = libraryBundle(new File(host, "com.ibm.wbimonitor.xml.expression")); //$NON-NLS-1$
		new File(runtime, "library_jars").mkdirs(); //$NON-NLS-1$
		new File(runtime, "utility_jars").mkdirs(); //$NON-NLS-1$
		String packageFolder = "com/ibm/wbimonitor/xml/expression/"; //$NON-NLS-1$
		File expressionJar = new File(expression, "com.ibm.wbimonitor.xml.expression.runtime.jar"); //$NON-NLS-1$
		try (java.util.zip.ZipOutputStream jar = new java.util.zip.ZipOutputStream(new FileOutputStream(expressionJar))) {
			int index = 0;
			for (File file : programFiles) {
				if (file.getName().startsWith("xml-apis-")) { //$NON-NLS-1$
					continue; // the JDK's own XML API, as the server's class path has it
				}
				String name = String.format("%03d-%s", index++, file.getName()); //$NON-NLS-1$
				File library = new File(runtime, "library_jars/" + (name.endsWith(".jar") ? name : name + ".jar")); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
				if (file.isDirectory()) {
					// the classes, but the XPath function surrogate that each model's support project makes
					try (java.util.stream.Stream<java.nio.file.Path> classes = java.nio.file.Files.walk(file.toPath())) {
						for (java.nio.file.Path path : (Iterable<java.nio.file.Path>) classes.filter(java.nio.file.Files::isRegularFile)::iterator) {
							String entry = file.toPath().relativize(path).toString().replace(File.separatorChar, '/');
							if (!entry.startsWith("com/ibm/wbimonitor/expression/XPathFunctionAssist")) { //$NON-NLS-1$
								new File(library, entry).getParentFile().mkdirs();
								link(new File(library, entry), path.toFile());
							}
						}
					}
				} else {
					link(library, file);
				}
				if (file.isDirectory()) {
					try (java.util.stream.Stream<java.nio.file.Path> classes = java.nio.file.Files.walk(new File(file, packageFolder).toPath())) {
						for (java.nio.file.Path path : (Iterable<java.nio.file.Path>) classes.filter(java.nio.file.Files::isRegularFile)::iterator) {
							jar.putNextEntry(new java.util.zip.ZipEntry(file.toPath().relativize(path).toString().replace(File.separatorChar, '/')));
							java.nio.file.Files.copy(path, jar);
						}
					} catch (java.nio.file.NoSuchFileException e) {
						// no classes of the language in this folder
					}
				} else if (file.getName().endsWith(".jar")) { //$NON-NLS-1$
					try (JarFile classes = new JarFile(file)) {
						for (java.util.jar.JarEntry entry : java.util.Collections.list(classes.entries())) {
							if (entry.getName().startsWith(packageFolder) && !entry.isDirectory()) {
								jar.putNextEntry(new java.util.zip.ZipEntry(entry.getName()));
								classes.getInputStream(entry).transferTo(jar);
							}
						}
					}
				}
			}
		}
		link(new File(runtime, "utility_jars/" + expressionJar.getName()), expressionJar); //$NON-NLS-1$
		return new ArrayList<File>(Arrays.asList(runtime, expression));
	}

	/**
	 * The program's plug-ins, each a bundle of its own id in the IDE, are bundles of those ids here too, whose
	 * files are the program's icons: the id of each of the program's own activators (the package it stands in),
	 * and the namespace of each extension point that the program's plugin.xml declares; and the vendor IDE's
	 * plug-ins that the program asks for by id alone (the quick starts, whose preferences it reads).
	 */
	private static List<File> pluginBundles(File host, List<File> programFiles) throws IOException {
		java.util.Set<String> ids = new java.util.TreeSet<String>();
		ClassLoader loader = HeadlessIde.class.getClassLoader();
		try (InputStream in = loader.getResourceAsStream("META-INF/activators")) { //$NON-NLS-1$
			for (String activator : in == null ? new String[0] : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\\R")) { //$NON-NLS-1$
				String id = pluginId(activator);
				if (id != null) {
					ids.add(id);
				}
			}
		}
		try (InputStream in = loader.getResourceAsStream("plugin.xml")) { //$NON-NLS-1$
			java.util.regex.Matcher point = java.util.regex.Pattern.compile("<extension-point\\s+id=\"([^\"]+)\\.[^\".]+\"") //$NON-NLS-1$
					.matcher(in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8)); //$NON-NLS-1$
			while (point.find()) {
				ids.add(point.group(1));
			}
		}
		ids.add("com.ibm.etools.technology.quickstarts"); //$NON-NLS-1$
		ids.removeAll(Arrays.asList("com.ibm.wbimonitor.runtime", "com.ibm.wbimonitor.xml.expression")); // the library bundles //$NON-NLS-1$ //$NON-NLS-2$
		List<File> bundles = new ArrayList<File>();
		for (String id : ids) {
			bundles.add(libraryBundle(new File(host, id)));
		}
		// the program's bundle, which the plug-ins that ask for their own bundle get, holds the icons too
		List<File> withIcons = new ArrayList<File>(bundles);
		withIcons.add(new File(host, "program")); //$NON-NLS-1$
		for (File bundle : withIcons) {
			bundle.mkdirs();
			for (File folder : programFiles) {
				java.nio.file.Path icons = new File(folder, "icons").toPath(); //$NON-NLS-1$
				if (java.nio.file.Files.isDirectory(icons)) {
					// a folder of links to the icons: a link to the build's folder would be followed by a delete of the workspace
					if (java.nio.file.Files.isSymbolicLink(new File(bundle, "icons").toPath())) { // as an earlier host made it //$NON-NLS-1$
						java.nio.file.Files.delete(new File(bundle, "icons").toPath()); //$NON-NLS-1$
					}
					try (java.util.stream.Stream<java.nio.file.Path> files = java.nio.file.Files.walk(icons)) {
						for (java.nio.file.Path icon : (Iterable<java.nio.file.Path>) files.filter(java.nio.file.Files::isRegularFile)::iterator) {
							File link = new File(bundle, "icons/" + icons.relativize(icon)); //$NON-NLS-1$
							link.getParentFile().mkdirs();
							link(link, icon.toFile());
						}
					}
				}
			}
		}
		return bundles;
	}

	/** The id of one of the program's plug-ins, the package of its activator; null for a served plug-in's or a comment. */
	private static String pluginId(String activator) {
		String type = activator.trim().replaceAll("\\$.*", ""); //$NON-NLS-1$ //$NON-NLS-2$
		java.net.URL url = type.isEmpty() || type.startsWith("#") ? null : HeadlessIde.class.getClassLoader().getResource(type.replace('.', '/') + ".class"); //$NON-NLS-1$ //$NON-NLS-2$
		String jar = url == null || !"jar".equals(url.getProtocol()) ? null : url.getPath().substring(0, url.getPath().indexOf("!/")); //$NON-NLS-1$ //$NON-NLS-2$
		return url != null && (jar == null || symbolicName(new File(java.net.URI.create(jar))) == null) ? type.substring(0, type.lastIndexOf('.')) : null;
	}

	/**
	 * A served plug-in that the program bundle holds is also a bundle of its own name, with its
	 * declarations (plugin.xml), whose classes are the program bundle's: the JDT and debug plug-ins, and
	 * the IDE's console plug-in, whose own bundle needs the workbench, which does not run headless.
	 */
	private static File declarationBundle(File folder, File jar) throws IOException {
		new File(folder, "META-INF").mkdirs(); //$NON-NLS-1$
		try (PrintWriter manifest = new PrintWriter(new File(folder, "META-INF/MANIFEST.MF"), "UTF-8")) { //$NON-NLS-1$ //$NON-NLS-2$
			manifest.print("Manifest-Version: 1.0\nBundle-ManifestVersion: 2\nBundle-SymbolicName: " + folder.getName() //$NON-NLS-1$
					+ ";singleton:=true\nBundle-Version: 1.0.0\nBundle-Localization: plugin\nEclipse-BuddyPolicy: registered\n"); //$NON-NLS-1$
		}
		try (JarFile plugin = new JarFile(jar)) {
			for (String resource : new String[] { "plugin.xml", "plugin.properties" }) { //$NON-NLS-1$ //$NON-NLS-2$
				try (InputStream in = plugin.getInputStream(plugin.getEntry(resource)); OutputStream out = new FileOutputStream(new File(folder, resource))) {
					in.transferTo(out);
				}
			}
		}
		return folder;
	}

	/** The bundle that holds a plain jar the workbench needs, or null. */
	private static String libraryBundleName(File file) {
		for (String[] library : LIBRARY_JARS) {
			if (file.getName().startsWith(library[0]) && file.getName().endsWith(".jar")) { //$NON-NLS-1$
				return library[1];
			}
		}
		return null;
	}

	/**
	 * Writes a bundle of plain jars, as the IDE ships them: their classes, each of their packages exported at
	 * the jars' version (the number in the file name).
	 */
	private static File wrappedLibrary(File folder, List<File> jars) throws IOException {
		String version = jars.get(0).getName().replaceAll("^.*?-([0-9]+(\\.[0-9]+){0,2}).*$", "$1"); //$NON-NLS-1$ //$NON-NLS-2$
		java.util.Set<String> packages = new java.util.TreeSet<String>();
		StringBuilder classPath = new StringBuilder();
		for (File jar : jars) {
			classPath.append(classPath.length() == 0 ? "" : ",").append("external:").append(jar.getPath()); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			try (JarFile classes = new JarFile(jar)) {
				for (java.util.jar.JarEntry entry : java.util.Collections.list(classes.entries())) {
					if (entry.getName().endsWith(".class") && entry.getName().contains("/")) { //$NON-NLS-1$ //$NON-NLS-2$
						packages.add(entry.getName().substring(0, entry.getName().lastIndexOf('/')).replace('/', '.') + ";version=" + version); //$NON-NLS-1$
					}
				}
			}
		}
		new File(folder, "META-INF").mkdirs(); //$NON-NLS-1$
		try (PrintWriter manifest = new PrintWriter(new File(folder, "META-INF/MANIFEST.MF"), "UTF-8")) { //$NON-NLS-1$ //$NON-NLS-2$
			manifest.print("Manifest-Version: 1.0\nBundle-ManifestVersion: 2\nBundle-SymbolicName: " + folder.getName() //$NON-NLS-1$
					+ "\nBundle-Version: " + version + "\nDynamicImport-Package: *\n"); //$NON-NLS-1$ //$NON-NLS-2$
			manifest.print(wrap("Bundle-ClassPath: " + classPath)); //$NON-NLS-1$
			manifest.print(wrap("Export-Package: " + String.join(",", packages))); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return folder;
	}

	private static File libraryBundle(File folder) throws IOException {
		new File(folder, "META-INF").mkdirs(); //$NON-NLS-1$
		try (PrintWriter manifest = new PrintWriter(new File(folder, "META-INF/MANIFEST.MF"), "UTF-8")) { //$NON-NLS-1$ //$NON-NLS-2$
			manifest.print("Manifest-Version: 1.0\nBundle-ManifestVersion: 2\nBundle-SymbolicName: " + folder.getName() + "\nBundle-Version: 1.0.0\n"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return folder;
	}

	private static void link(File link, File target) throws IOException {
		java.nio.file.Files.deleteIfExists(link.toPath());
		java.nio.file.Files.createSymbolicLink(link.toPath(), target.toPath());
	}

	/**
	 * Starts the program's plug-in classes with the program's bundle, as the IDE starts the activator of
	 * each of its bundles; one that fails to start is reported, and the others start. All are made
	 * before any starts, as the IDE activates a bundle before another's code (a preference
	 * initializer) reaches its plug-in. The IDE's console
	 * plug-in is made first, as the IDE holds it; with no workbench running it is not started.
	 */
	private static List<BundleActivator> startPlugins(Bundle program) throws Exception {
		if (org.osgi.framework.FrameworkUtil.getBundle(program.loadClass("org.eclipse.ui.console.ConsolePlugin")) == program) { //$NON-NLS-1$
			program.loadClass("org.eclipse.ui.console.ConsolePlugin").getConstructor().newInstance(); //$NON-NLS-1$
		}
		Map<String, BundleActivator> activators = new java.util.LinkedHashMap<String, BundleActivator>();
		try (InputStream in = HeadlessIde.class.getClassLoader().getResourceAsStream("META-INF/activators")) { //$NON-NLS-1$
			for (String activator : in == null ? new String[0] : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\\R")) { //$NON-NLS-1$
				if (!activator.isBlank() && !activator.startsWith("#")) { //$NON-NLS-1$
					try {
						if (org.osgi.framework.FrameworkUtil.getBundle(program.loadClass(activator.trim())) != program) {
							continue; // a served plug-in that runs as a bundle of its own starts with it
						}
						activators.put(activator, (BundleActivator) program.loadClass(activator.trim()).getConstructor().newInstance());
					} catch (Exception | LinkageError e) {
						System.err.println("Plug-in " + activator + " did not start: " + e); //$NON-NLS-1$ //$NON-NLS-2$
					}
				}
			}
		}
		// Each plug-in keeps its preferences in the node of its id, as the IDE names them after the plug-in's own bundle: its
		// preference store (a UI plug-in's) and its legacy preferences, which the platform would name after the program's
		// bundle, shared by all; then the initializers the program's plugin.xml declares set their plug-ins' defaults.
		Class<?> plugin = program.loadClass("org.eclipse.core.runtime.Plugin"); //$NON-NLS-1$
		Class<?> uiPlugin = program.loadClass("org.eclipse.ui.plugin.AbstractUIPlugin"); //$NON-NLS-1$
		Object instanceScope = program.loadClass("org.eclipse.core.runtime.preferences.InstanceScope").getField("INSTANCE").get(null); //$NON-NLS-1$ //$NON-NLS-2$
		for (Map.Entry<String, BundleActivator> activator : activators.entrySet()) {
			String id = pluginId(activator.getKey());
			if (id != null && uiPlugin.isInstance(activator.getValue())) {
				java.lang.reflect.Field store = uiPlugin.getDeclaredField("preferenceStore"); //$NON-NLS-1$
				store.setAccessible(true);
				store.set(activator.getValue(), program.loadClass("org.eclipse.ui.preferences.ScopedPreferenceStore") //$NON-NLS-1$
						.getConstructor(program.loadClass("org.eclipse.core.runtime.preferences.IScopeContext"), String.class).newInstance(instanceScope, id)); //$NON-NLS-1$
			}
			if (id != null && plugin.isInstance(activator.getValue())) {
				java.lang.reflect.Field preferences = plugin.getDeclaredField("preferences"); //$NON-NLS-1$
				preferences.setAccessible(true);
				preferences.set(activator.getValue(), program.loadClass("org.eclipse.core.internal.preferences.legacy.PreferenceForwarder") //$NON-NLS-1$
						.getConstructor(Object.class, String.class).newInstance(activator.getValue(), id));
			}
		}
		Object defaultScope = program.loadClass("org.eclipse.core.runtime.preferences.DefaultScope").getField("INSTANCE").get(null); //$NON-NLS-1$ //$NON-NLS-2$
		defaultScope.getClass().getMethod("getNode", String.class).invoke(defaultScope, program.getSymbolicName()); //$NON-NLS-1$
		List<BundleActivator> started = new ArrayList<BundleActivator>();
		for (Map.Entry<String, BundleActivator> activator : activators.entrySet()) {
			try {
				activator.getValue().start(program.getBundleContext());
				started.add(activator.getValue());
				// its default preferences, which the IDE has a plug-in's legacy initializer set (a plug-in here is no bundle's activator)
				if (plugin.isInstance(activator.getValue())) {
					plugin.getMethod("internalInitializeDefaultPluginPreferences").invoke(activator.getValue()); //$NON-NLS-1$
				}
			} catch (Exception | Error e) { // such as a plug-in's image made with no display
				System.err.println("Plug-in " + activator.getKey() + " did not start: " + e); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}
		return started;
	}

	/**
	 * Writes the installation's settings (config.ini of its install area): the folder of the installation manager's
	 * record of installed packages (installed.xml), cic.appDataLocation, when it is given as a system property.
	 */
	private static void installationSettings(File configIni) throws IOException {
		String appData = System.getProperty("cic.appDataLocation"); //$NON-NLS-1$
		if (appData != null) {
			configIni.getParentFile().mkdirs();
			java.util.Properties settings = new java.util.Properties();
			settings.setProperty("cic.appDataLocation", new File(appData).getAbsolutePath()); //$NON-NLS-1$
			try (OutputStream out = new FileOutputStream(configIni)) {
				settings.store(out, null);
			}
		}
	}

	/** Runs the application as the IDE does: start with a context whose arguments are the application's. */
	private static Object run(Bundle program, String applicationClass, final String[] applicationArgs) throws Exception {
		Class<?> application = program.loadClass(applicationClass);
		Class<?> contextType = program.loadClass("org.eclipse.equinox.app.IApplicationContext"); //$NON-NLS-1$
		final Map<String, Object> arguments = new HashMap<String, Object>();
		arguments.put("application.args", applicationArgs); //$NON-NLS-1$
		Object applicationContext = Proxy.newProxyInstance(contextType.getClassLoader(), new Class<?>[] { contextType },
				new InvocationHandler() {
					public Object invoke(Object proxy, Method method, Object[] methodArgs) {
						return "getArguments".equals(method.getName()) ? arguments : null; //$NON-NLS-1$
					}
				});
		Object result = application.getMethod("start", contextType).invoke(application.getConstructor().newInstance(), applicationContext); //$NON-NLS-1$
		System.out.println("Application " + applicationClass + " returned " + result); //$NON-NLS-1$ //$NON-NLS-2$
		return result;
	}
}
