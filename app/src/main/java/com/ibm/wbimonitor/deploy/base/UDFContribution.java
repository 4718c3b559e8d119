/*
 * Packages the jars behind the user-defined XPath functions that a monitor model uses, and adds
 * them to an EAR project. generateContribution copies the jar for each referenced function group
 * from its URL into a temp file. createSupportJar then generates XPathFunctionAssist source from a
 * template, compiles it in a throw-away Eclipse Java project and puts the class into one more temp
 * jar. Every jar is copied into the EAR content folder, registered as a utility jar and listed by
 * file name in udf.lst. A single map from URL to temp file carries the jars between these steps,
 * and its files are deleted at the end.
 */
package com.ibm.wbimonitor.deploy.base;

import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.server.gen.exp.IXPathFunctionAssist;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionAssist;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionAssistTemplate;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionGroup;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarOutputStream;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IProjectDescription;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.IWorkspace;
import org.eclipse.core.resources.IWorkspaceRoot;
import org.eclipse.core.resources.IWorkspaceRunnable;
import org.eclipse.core.resources.IncrementalProjectBuilder;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Status;
import org.eclipse.core.runtime.SubProgressMonitor;
import org.eclipse.jdt.core.IClassFile;
import org.eclipse.jdt.core.IClasspathEntry;
import org.eclipse.jdt.core.ICompilationUnit;
import org.eclipse.jdt.core.IJavaElement;
import org.eclipse.jdt.core.IJavaProject;
import org.eclipse.jdt.core.JavaCore;
import org.eclipse.jdt.core.JavaModelException;
import org.eclipse.jdt.launching.IVMInstall;
import org.eclipse.jdt.launching.IVMInstall2;
import org.eclipse.jdt.launching.IVMInstallType;
import org.eclipse.jdt.launching.JavaRuntime;

/**
 * Holds no instance state, so each call to generateContribution works only with its own locals,
 * temp files and temp project.
 */
public class UDFContribution implements IGenerationContribution {

	public static final String COPYRIGHT = "Copyright Example Corporation 2007,2008."; //$NON-NLS-1$

	protected static final String XPathFunctionAssistClassName = "com.ibm.wbimonitor.expression.XPathFunctionAssist";

	private static final String baseUrl = "http://vendor.example/GUID94A39C1F-D9E9-4881-ADA6-2EFF531F9E10/";

	/**
	 * Serves only as the map key for the generated support jar. It is never opened, so the jar is
	 * not downloaded the way function group jars are.
	 */
	private static final URL XPATHFUNCTIONASSIST_URL;

	static {
		// The temporary variable lets the final static field be assigned exactly once, whether or
		// not the URL constructor throws; on failure the field is left null.
		URL XPATHFUNCTIONASSIST_URL_TMP = null;
		try {
			XPATHFUNCTIONASSIST_URL_TMP = new URL(baseUrl
					+ IXPathFunctionAssist.class.getName());
		} catch (MalformedURLException e) {
			assert (false);
		}
		XPATHFUNCTIONASSIST_URL = XPATHFUNCTIONASSIST_URL_TMP;
	}

	public static final String ID = "com.ibm.wbimonitor.xml.server.gen.exp"; //$NON-NLS-1$

	/**
	 * Relative to the EAR content source folder, this file holds one jar file name per line.
	 */
	public static final String UDF_FILE = "META-INF/udf/udf.lst"; //$NON-NLS-1$

	/**
	 * Prefix of the temp directory; the directory's generated name also becomes the workspace
	 * project name.
	 */
	private static final String xpathFunctionAssistTempName = ".xpathfunctionassist";

	/**
	 * Source and output folders, relative to the temporary project root.
	 */
	private static final IPath sourcePath = new Path("src");
	private static final IPath outputPath = new Path("bin");

	// lastDot is the index of the dot between the package and class names.
	private static final int lastDot = UDFContribution.XPathFunctionAssistClassName
			.lastIndexOf('.');
	/**
	 * Traced from the constant: lastDot splits it into package "com.ibm.wbimonitor.expression" and
	 * class "XPathFunctionAssist". That gives jar entry path
	 * "com/ibm/wbimonitor/expression/XPathFunctionAssist.class" and source path
	 * ".../XPathFunctionAssist.java".
	 */
	private static final String xpathFunctionAssistClassName = XPathFunctionAssistClassName
			.substring(lastDot + 1);
	private static final String xpathFunctionAssistPackageName = XPathFunctionAssistClassName
			.substring(0, lastDot);
	private static final String xpathFunctionAssistClassFileName = xpathFunctionAssistClassName
			+ ".class";
	private static final String xpathFunctionAssistJavaFileName = xpathFunctionAssistClassName
			+ ".java";
	private static final IPath xpathFunctionAssistClassPath = new Path(
			xpathFunctionAssistPackageName.replace('.', '/') + '/'
					+ xpathFunctionAssistClassFileName);
	private static final IPath xpathFunctionAssistJavaPath = new Path(
			xpathFunctionAssistPackageName.replace('.', '/') + '/'
					+ xpathFunctionAssistJavaFileName);

	/**
	 * Group 4 is the whole "_nn" suffix, underscore included, so the update number is read from
	 * group 5. For example, "1.6.0_20" gives groups 1, 6, 0 and "20".
	 */
	private static final Pattern version = Pattern
			.compile("(\\d+)\\.(\\d+)\\.(\\d+)(_(\\d+))?");
	private static final int version_major = 1;
	private static final int version_feature = 2;
	private static final int version_maintenance = 3;
	private static final int version_update = 5;

	/**
	 * Progress is split 10 for fetching group jars, 50 for the support jar, 10 for copying, 20 for
	 * registration and 10 for udf.lst. A checked failure becomes an ERROR status.
	 * OperationCanceledException is not caught and reaches the caller after the finally block
	 * runs.
	 */
	public IStatus generateContribution(
			MonitoringModelInformation monitoringModelInformation,
			final ProjectInformation projectInformation,
			DatabaseInformation databaseInformation, IProgressMonitor monitor) {
		// Keying by URL means a jar shared by several groups, or required by several, is fetched
		// and copied only once.
		Map<URL, File> jarFileForURL = new HashMap<URL, File>();
		try {
			monitor.beginTask(Messages.UDFContribution_MainProgress, 100);

			Map<XPathFunctionGroup, Set<URI>> groupToNamespaces = XPathFunctionAssist
					.getNamespacesForXPathFunctionGroup(monitoringModelInformation
							.getMonitorType());
			// Only the groups are used here; their namespace sets are ignored.
			for (XPathFunctionGroup group : groupToNamespaces.keySet()) {
				URL thisURL = group.classpath;
				addJarIfNecessary(thisURL, jarFileForURL);
				for (URL requiredURL : group.requiredClasspaths) {
					addJarIfNecessary(requiredURL, jarFileForURL);
				}
				if (monitor.isCanceled()) {
					throw new OperationCanceledException();
				}
			}
			monitor.worked(10);

			// Compile the generated XPathFunctionAssist class, and put it in a jar.
			File xpathFunctionAssistJarFile = createTempFile();

			createSupportJar(xpathFunctionAssistJarFile, monitoringModelInformation.getMonitorType(), jarFileForURL, new SubProgressMonitor(monitor, 50));

			// Added only after createSupportJar, so the template is filled from the function group
			// jars alone. Copying, registration and udf.lst below still include the generated jar.
			jarFileForURL.put(XPATHFUNCTIONASSIST_URL,
					xpathFunctionAssistJarFile);

			if (monitor.isCanceled()) {
				throw new OperationCanceledException();
			}

			// If any copy fails, its status is returned at once: nothing is registered, udf.lst is
			// not written, and jars already copied stay in the EAR project.
			IStatus status = copyJarsToEar(jarFileForURL.values(), projectInformation.getEarProject(), new SubProgressMonitor(monitor, 10));

			if (!status.isOK()) {
				return status;
			}

			// Registration is by bare file name, the same name copyJarsToEar gives the copy and
			// writeOutConfiguration lists. The names must therefore stay distinct; createTempFile
			// provides that.
			for (File file : jarFileForURL.values()) {
				projectInformation.addUtilityJar(file.getName());
			}
			monitor.worked(20);

			if (monitor.isCanceled()) {
				throw new OperationCanceledException();
			}

			IFile udfFile = projectInformation.getEarProject().getFile(
					new Path(EarProjectGenerator.EAR_CONTENT_SOURCE_FOLDER
							+ '/' + UDFContribution.UDF_FILE));
			writeOutConfiguration(udfFile, jarFileForURL.values(),
					new SubProgressMonitor(monitor, 10));

			if (monitor.isCanceled()) {
				throw new OperationCanceledException();
			}

		} catch (final CoreException e) {
			// All three checked exceptions become the same ERROR status, carrying the exception's
			// message and the exception itself.
			return new Status(IStatus.ERROR, UDFContribution.ID, 0, e
					.getLocalizedMessage(), e);
		} catch (final XPathFunctionAssist.ParseException e) {
			return new Status(IStatus.ERROR, UDFContribution.ID, 0, e
					.getLocalizedMessage(), e);
		} catch (final IOException e) {
			return new Status(IStatus.ERROR, UDFContribution.ID, 0, e
					.getLocalizedMessage(), e);
		} finally {
			monitor.done();
			// The temp jars are deleted on success, failure and cancel alike. Only their copies
			// inside the EAR project survive.
			delete(jarFileForURL.values());
		}
		return Status.OK_STATUS;
	}

	/**
	 * <p>
	 * Create a jar file using the given monitor model. The monitor model is
	 * used to infer what UDF classes are being referenced.
	 * </p>
	 * <p>
	 * The jar file will contain one file: the compiled XPathFunctionAssist
	 * class generated from the monitor model.
	 * </p>
	 *
	 * @param xpathFunctionAssistJarFile
	 *            where the created jar file will be stored
	 * @param monitor
	 *            the model used to infer the user defined classes to import
	 * @param jarFileNameForURL
	 *            Maps from a URL to a file. Used to fill in the
	 *            XPathFunctionAssistTemplate.
	 * @param progressMonitor
	 *            reports the progress
	 * @throws CoreException
	 * @throws JavaModelException
	 * @throws IOException
	 * @throws RuntimeException
	 * @throws FileNotFoundException
	 */
	private void createSupportJar(File xpathFunctionAssistJarFile,
			MonitorType monitor, Map<URL, File> jarFileNameForURL,
			IProgressMonitor progressMonitor)
			throws CoreException, JavaModelException, IOException,
			RuntimeException, FileNotFoundException {

		// Progress budget is 20 for project setup, 10 for the source file, 20 for the build, 15
		// for locating the class, 15 for writing the jar and 20 for deleting the project, a total
		// of 100.
		try {
			progressMonitor.beginTask(Messages.UDFContribution_SupportJarProgress, 100);
			IWorkspace workspace = ResourcesPlugin.getWorkspace();
			IWorkspaceRoot root = workspace.getRoot();
	
			// Generate a project on the file system
			File directory = createTempDirectory();
			String xpathFunctionAssistProjectName = directory.getName();
	
			final IProjectDescription description = workspace
					.newProjectDescription(xpathFunctionAssistProjectName);
			// The canonical path of the temp directory becomes the project location, so the
			// project's files live outside the workspace root.
			description.setLocation(new Path(directory.getCanonicalPath()));
	
			final IProject xpathFunctionAssistProject = root
					.getProject(xpathFunctionAssistProjectName);
	
			final IFile xpathFunctionAssistSourceFile = xpathFunctionAssistProject
					.getFile(sourcePath.append(xpathFunctionAssistJavaPath));
	
			// Runs as one workspace operation. It creates and opens the project, adds the Java
			// nature, pins source, compliance and target to 1.5, and builds the classpath in the
			// order JRE, runtime container, src, with bin as output.
			IWorkspaceRunnable createProject = new IWorkspaceRunnable() {
				public void run(IProgressMonitor p) throws CoreException {
					try {
						p.beginTask(Messages.UDFContribution_SupportJarProjectProgress, 70);
						xpathFunctionAssistProject
								.create(description, 4096, new SubProgressMonitor(p, 30));
	
						xpathFunctionAssistProject.open(
								new SubProgressMonitor(p,10));

						addNature(xpathFunctionAssistProject, JavaCore.NATURE_ID,
								new SubProgressMonitor(p, 10));
	
						IJavaProject xpathFunctionAssistJavaProject = JavaCore
								.create(xpathFunctionAssistProject);
	
						xpathFunctionAssistJavaProject.setOption(
								JavaCore.COMPILER_COMPLIANCE, "1.5"); //$NON-NLS-1$
						xpathFunctionAssistJavaProject
								.setOption(
										JavaCore.COMPILER_CODEGEN_TARGET_PLATFORM,
										"1.5"); //$NON-NLS-1$
						xpathFunctionAssistJavaProject
								.setOption(JavaCore.COMPILER_SOURCE, "1.5"); //$NON-NLS-1$
	
						IPath xpathFunctionAssistJavaProjectPath = xpathFunctionAssistJavaProject
								.getPath().makeAbsolute();
	
						// Clearing first means the following addClasspaths leaves exactly the
						// three chosen entries, whatever the new Java nature put on the classpath.
						clearClasspath(xpathFunctionAssistJavaProject, new SubProgressMonitor(p, 10));
	
						ResourceUtils.prepareFolder(xpathFunctionAssistSourceFile);
	
						IClasspathEntry source = JavaCore
								.newSourceEntry(xpathFunctionAssistJavaProjectPath
										.append(sourcePath));
						IClasspathEntry java = null;
	
						IVMInstall defaultInstall = JavaRuntime
								.getDefaultVMInstall();
						// Prefers the default VM if it is at least 1.5. Otherwise it takes the
						// first qualifying VM across all install types; the labelled break leaves
						// both loops at once.
						if (!vmInstallIsValid(defaultInstall)) {
							invalid: {
								for (IVMInstallType installType : JavaRuntime
										.getVMInstallTypes()) {
									for (IVMInstall install : installType
											.getVMInstalls()) {
										if (vmInstallIsValid(install)) {
											java = JavaCore
													.newContainerEntry(JavaRuntime
															.newJREContainerPath(install));
											break invalid;
										}
									}
								}
							}
						} else {
							java = JavaCore.newContainerEntry(JavaRuntime
									.newJREContainerPath(defaultInstall));
						}
	
						// If no installed VM qualifies, the generic default JRE container is used,
						// even though it failed the version check.
						if (java == null) {
							java = JavaRuntime.getDefaultJREContainerEntry();
						}
	
						addClasspaths(xpathFunctionAssistJavaProject, new IClasspathEntry[] {
								java, RuntimeContainer.getRuntimeContainer(),
								source }, new SubProgressMonitor(p, 10));
	
						xpathFunctionAssistJavaProject
								.setOutputLocation(xpathFunctionAssistJavaProjectPath
										.append(outputPath),
										new SubProgressMonitor(p, 10));
					}finally {
						p.done();
					}
				}
			};
	
			workspace.run(createProject, new SubProgressMonitor(progressMonitor, 20));
			// Once the project exists, this try ensures its finally block deletes it, whether
			// generation, build or jar writing succeeds, fails or is cancelled.
			try {
	
			if (progressMonitor.isCanceled()) {
				throw new OperationCanceledException();
			}
	
			// Generate the XPathFunctionAssist source code.
			XPathFunctionAssistTemplate xpathFunctionAssistSurrogateTemplate = new XPathFunctionAssistTemplate();
	
			final String xpathFunctionAssistCode;
			try {
				// Wrapped this way, a template parse failure leaves generateContribution as an
				// unchecked exception rather than as an ERROR status.
				xpathFunctionAssistCode = xpathFunctionAssistSurrogateTemplate.generate(monitor, jarFileNameForURL);
			} catch (XPathFunctionAssist.ParseException e) {
				//Throwing a RuntimeException -- this can't be recovered from.
				throw new RuntimeException(e);
			}
			// Writes the code through a PrintWriter, using the platform default encoding, and
			// flushes without closing the stream.
			Pipe.Producer xpathFunctionAssistProducer = new Pipe.Producer() {
	
				public void produce(OutputStream outputstream) {
					PrintWriter pw = new PrintWriter(outputstream);
					pw.print(xpathFunctionAssistCode);
					pw.flush();
				}
			};
	
			// A leftover source file is removed first, so createIFile always starts from an absent
			// resource.
			if (xpathFunctionAssistSourceFile.exists()) {
				xpathFunctionAssistSourceFile.delete(true, new NullProgressMonitor());
			}
			ResourceUtils.createIFile(xpathFunctionAssistSourceFile,
					xpathFunctionAssistProducer, new SubProgressMonitor(progressMonitor, 10));
	
	
			// Synchronizes the workspace with the project directory before the build reads the
			// source.
			xpathFunctionAssistProject.refreshLocal(IResource.DEPTH_INFINITE, null);
	
			if (progressMonitor.isCanceled()) {
				throw new OperationCanceledException();
			}
	
	
			// A full build compiles the generated source into bin; it runs inside a workspace
			// operation like the project setup.
			IWorkspaceRunnable build = new IWorkspaceRunnable() {
				public void run(IProgressMonitor p1) throws CoreException {
					xpathFunctionAssistProject.build(
							IncrementalProjectBuilder.FULL_BUILD, p1);
				}
			};
	
			workspace.run(build, new SubProgressMonitor(progressMonitor, 20));
	
			// The second refresh makes the compiler output visible as workspace resources before
			// it is looked up.
			xpathFunctionAssistProject.refreshLocal(IResource.DEPTH_INFINITE, null);
	
			if (progressMonitor.isCanceled()) {
				throw new OperationCanceledException();
			}
	
			// Find the .class file that was just created
			IJavaProject xpathFunctionAssistJavaProject = JavaCore
					.create(xpathFunctionAssistProject);
	
			// The .java path is resolved against the source root. A compilation unit means the
			// source was found, so the class file is derived from the output location. A class
			// file element supplies its own resource, and anything else aborts.
			IJavaElement xpathFunctionAssistElement = xpathFunctionAssistJavaProject
					.findElement(xpathFunctionAssistJavaPath);
	
			final IFile xpathFunctionAssistClassFile;
			if (xpathFunctionAssistElement instanceof ICompilationUnit) {
				// For example, this resolves to
				// "/<project>/bin/com/ibm/wbimonitor/expression/XPathFunctionAssist.class" inside
				// the temp project.
				xpathFunctionAssistClassFile = root
						.getFile(xpathFunctionAssistJavaProject
								.getOutputLocation().append(
										xpathFunctionAssistClassPath));
			} else if (xpathFunctionAssistElement instanceof IClassFile) {
				IClassFile xpathFunctionAssistClassElement = (IClassFile) xpathFunctionAssistElement;
				xpathFunctionAssistClassFile = (IFile) xpathFunctionAssistClassElement
						.getCorrespondingResource();
			} else {
				throw new RuntimeException();
			}
	
			progressMonitor.worked(15);
	
			if (progressMonitor.isCanceled()) {
				throw new OperationCanceledException();
			}
	
			// Put it in the given jar file
			JarOutputStream xpathFunctionAssistJarOutputStream = new JarOutputStream(
					new FileOutputStream(xpathFunctionAssistJarFile));
	
			InputStream xpathFunctionAssistClassInputStream;
			try {
				xpathFunctionAssistClassInputStream = xpathFunctionAssistClassFile
						.getContents();
			} catch (CoreException e) {
				// The jar stream is closed before rethrowing, so its file handle is not left open
				// when the class contents can't be read.
				xpathFunctionAssistJarOutputStream.close();
				throw e;
			}
			byte[] buffer = new byte[1024];
	
			try {
				// IPath.toString uses forward slashes, the separator that jar entry names require.
				JarEntry xpathFunctionAssistJarEntry = new JarEntry(
						xpathFunctionAssistClassPath.toString());
				xpathFunctionAssistJarOutputStream
						.putNextEntry(xpathFunctionAssistJarEntry);
				int bytesRead = 0;
				while ((bytesRead = xpathFunctionAssistClassInputStream
						.read(buffer)) != -1) {
					xpathFunctionAssistJarOutputStream.write(buffer, 0,
							bytesRead);
				}
			} finally {
				xpathFunctionAssistJarOutputStream.closeEntry();
				xpathFunctionAssistClassInputStream.close();
				xpathFunctionAssistJarOutputStream.flush();
				xpathFunctionAssistJarOutputStream.close();
			}
	
			progressMonitor.worked(15);
	
			if (progressMonitor.isCanceled()) {
				throw new OperationCanceledException();
			}
	
			} finally {
			// Delete the temp project
			IWorkspaceRunnable deleteProject = new IWorkspaceRunnable() {
				public void run(IProgressMonitor p2) throws CoreException {
					xpathFunctionAssistProject.delete(true, true, p2);
				}
			};
	
			// Deleting with content removes the temp directory as well. A failure is ignored
			// because the project is only temporary.
			try {
				// After a cancel, a NullProgressMonitor is used, so the parent's cancel flag does
				// not stop the cleanup.
				workspace.run(deleteProject, progressMonitor.isCanceled() ? new NullProgressMonitor() : new SubProgressMonitor(progressMonitor, 20));
			} catch (CoreException e) {
				// Ignored -- the project is only temporary.
			}
			}
	
			// A cancel noticed during or after cleanup is reported only after the temp project has
			// been removed.
			if (progressMonitor.isCanceled()) {
				throw new OperationCanceledException();
			}
		} finally {
			progressMonitor.done();
		}
	}

	/**
	 * Skips URLs already fetched and the classpaths of the two built-in groups, which need no jar.
	 * Any other URL is copied into a fresh temp file.
	 */
	private void addJarIfNecessary(URL requiredURL, Map<URL, File> jarFileForURL)
			throws IOException {
		if (!jarFileForURL.containsKey(requiredURL)
				&& !IXPathFunctionAssist.XPATH_FUNCTIONS_AND_OPERATORS_GROUP.classpath
						.equals(requiredURL)
				&& !IXPathFunctionAssist.BUILT_IN_FUNCTIONS_GROUP.classpath
						.equals(requiredURL)) {
			jarFileForURL.put(requiredURL, getJar(requiredURL, createTempFile()));
		}
	}

	private File createTempFile() throws IOException {
		// Each call yields a new unique ".jar" name starting with "userfunction"; that name is
		// also what the EAR and udf.lst see. deleteOnExit backs up the explicit delete at the end
		// of generateContribution.
		File tempFile = File.createTempFile("userfunction", ".jar");
		tempFile.deleteOnExit();
		return tempFile;
	}

	private File createTempDirectory() throws IOException {
		// The temp file only reserves a unique name; it is replaced by a directory of that name.
		// deleteOnExit can remove the directory only if it is empty at exit.
		File tempFile = File.createTempFile(xpathFunctionAssistTempName, "");
		tempFile.delete();
		tempFile.mkdir();
		tempFile.deleteOnExit();
		return tempFile;
	}

	private static void writeOutConfiguration(
			IFile file,
			final Collection<File> udfJarFilesToStoreInDatabase,
			IProgressMonitor progressMonitor) throws IOException,
			CoreException {

		// println ends each name with the platform line separator. An empty collection gives an
		// empty file.
		Pipe.Producer producer = new Pipe.Producer() {
			public void produce(OutputStream outputStream) {
				PrintWriter pw = new PrintWriter(outputStream);
				for (File udfJarFile : udfJarFilesToStoreInDatabase) {
					pw.println(udfJarFile.getName());
				}
				pw.flush();
			}
		};

		ResourceUtils.createIFile(file, producer, progressMonitor);
	}

	/**
	 *
	 * @param thisURL
	 *            The URL that points to a JAR.
	 * @param tempFile
	 *            the JAR pointed to by the thisURL will be copied to this file.
	 * @return a file that contains a copy of the jar pointed to by the
	 *         <code>thisURL</code> parameter.
	 * @throws IOException
	 *             if the file containing the jar can't be generated
	 */
	private static File getJar(URL thisURL, File tempFile) throws IOException {
		// The output file is opened first, so it is closed even if opening the URL stream throws.
		FileOutputStream fos = new FileOutputStream(tempFile);
		try {
			InputStream is = thisURL.openStream();
			try {
				byte[] buffer = new byte[8096];
				int bytesRead;
				while ((bytesRead = is.read(buffer)) != -1) {
					fos.write(buffer, 0, bytesRead);
				}
			} finally {
				is.close();
			}
		} finally {
			fos.close();
		}
		return tempFile;
	}

	/**
	 * Each file is created under the EAR content source folder with its own name, at 100 progress
	 * units per file. The first failure returns an ERROR status, and the remaining files are not
	 * copied.
	 */
	private static IStatus copyJarsToEar(Collection<File> src, IProject earProject, IProgressMonitor progressMonitor) {
		try {
			progressMonitor.beginTask(Messages.UDFContribution_CopyJars, 100*src.size());
			for (File file : src) {
				//TODO: get useable folder name
				IFile utilityJarFile = earProject.getFile(EarProjectGenerator.EAR_CONTENT_SOURCE_FOLDER + '/' + file.getName());
	
				ResourceUtils.prepareFolder(utilityJarFile);
	
				utilityJarFile.create(
					new FileInputStream(file),
					true,
					new SubProgressMonitor(progressMonitor, 100)
				);
	
			}
		} catch (CoreException e) {
			return new Status(IStatus.ERROR, UDFContribution.ID, 0, e
					.getLocalizedMessage(), e);
		} catch (FileNotFoundException e) {
			return new Status(IStatus.ERROR, UDFContribution.ID, 0, e
					.getLocalizedMessage(), e);
		} finally{
			progressMonitor.done();
		}
		return Status.OK_STATUS;
	}

	private static void delete(Collection<File> files) {
		for (File file : files) {
			// The boolean result is ignored; a file that can't be deleted is left to deleteOnExit.
			file.delete();
		}
	}

	/**
	 * Appends the nature after the existing ones without checking for duplicates, then writes the
	 * description back to the project.
	 */
	public static void addNature(IProject project, String nature,
			IProgressMonitor monitor) throws CoreException {
		IProjectDescription description = project.getDescription();
		String[] natures = description.getNatureIds();
		String[] newNatures = new String[natures.length + 1];
		System.arraycopy(natures, 0, newNatures, 0, natures.length);
		newNatures[natures.length] = nature;
		description.setNatureIds(newNatures);
		project.setDescription(description, monitor);
	}

	public static void clearClasspath(IJavaProject javaProject,
			IProgressMonitor monitor) throws JavaModelException {
		// Leaves the project with an empty raw classpath.
		javaProject.setRawClasspath(new IClasspathEntry[0], monitor);
	}

	/**
	 * New entries go after the existing ones in the given order; duplicates are not filtered.
	 */
	public static void addClasspaths(IJavaProject javaProject,
			IClasspathEntry[] newEntries, IProgressMonitor monitor)
			throws JavaModelException {
		IClasspathEntry[] entries = javaProject.getRawClasspath();
		IClasspathEntry[] intermediate = new IClasspathEntry[entries.length
				+ newEntries.length];
		System.arraycopy(entries, 0, intermediate, 0, entries.length);
		System.arraycopy(newEntries, 0, intermediate, entries.length,
				newEntries.length);
		javaProject.setRawClasspath(intermediate, monitor);
	}

	/**
	 * A version is available only through IVMInstall2; any other install, or a null version, is
	 * rejected. For example, "1.6.0_20" against "1.5.0" gives feature 5 < 6, so -1, so valid.
	 * "1.5.0" itself gives 0, also valid.
	 */
	private boolean vmInstallIsValid(IVMInstall install) {
		if (!(install instanceof IVMInstall2))
			return false;
		IVMInstall2 install2 = (IVMInstall2) install;
		String install2JavaVersion = install2.getJavaVersion();
		if (install2JavaVersion == null)
			return false;
		if (compareJavaVersions("1.5.0", install2JavaVersion) <= 0) {
			// Install is at least version 1.5.0.
			return true;
		} else {
			// Install is less than version 1.5.0.
			return false;
		}
	}

	/**
	 * Returns -1, 0 or 1, as a comparator of the first argument against the second, whatever the
	 * names suggest. lookingAt matches only a prefix, so "1.5.0-ea" parses as 1.5.0. When only one
	 * string parses, it counts as the larger; when neither parses they are equal. A missing update
	 * counts as 0, so "1.5.0" equals "1.5.0_0".
	 */
	private int compareJavaVersions(String smaller, String bigger) {
		Matcher smallerMatcher = version.matcher(smaller);
		Matcher biggerMatcher = version.matcher(bigger);

		boolean smallerMatches = smallerMatcher.lookingAt();
		boolean biggerMatches = biggerMatcher.lookingAt();

		if (!smallerMatches || !biggerMatches) {
			if (smallerMatches)
				return 1;
			if (biggerMatches)
				return -1;
			return 0;
		}

		int smallerVersion_major = Integer.parseInt(smallerMatcher
				.group(version_major));
		int biggerVersion_major = Integer.parseInt(biggerMatcher
				.group(version_major));
		if (smallerVersion_major < biggerVersion_major)
			return -1;
		if (smallerVersion_major > biggerVersion_major)
			return 1;

		int smallerVersion_feature = Integer.parseInt(smallerMatcher
				.group(version_feature));
		int biggerVersion_feature = Integer.parseInt(biggerMatcher
				.group(version_feature));
		if (smallerVersion_feature < biggerVersion_feature)
			return -1;
		if (smallerVersion_feature > biggerVersion_feature)
			return 1;

		int smallerVersion_maintenance = Integer.parseInt(smallerMatcher
				.group(version_maintenance));
		int biggerVersion_maintenance = Integer.parseInt(biggerMatcher
				.group(version_maintenance));
		if (smallerVersion_maintenance < biggerVersion_maintenance)
			return -1;
		if (smallerVersion_maintenance > biggerVersion_maintenance)
			return 1;

		String smallerVersion_update = smallerMatcher.group(version_update);
		String biggerVersion_update = biggerMatcher.group(version_update);
		int smallerVersion_updateNumber = smallerVersion_update == null ? 0
				: Integer.parseInt(smallerVersion_update);
		int biggerVersion_updateNumber = biggerVersion_update == null ? 0
				: Integer.parseInt(biggerVersion_update);

		if (smallerVersion_updateNumber < biggerVersion_updateNumber)
			return -1;
		if (smallerVersion_updateNumber > biggerVersion_updateNumber)
			return 1;

		return 0;
	}

}
