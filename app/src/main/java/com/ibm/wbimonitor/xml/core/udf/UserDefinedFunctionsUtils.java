package com.ibm.wbimonitor.xml.core.udf;

import com.ibm.wbimonitor.xml.core.CorePlugin;
import com.ibm.wbimonitor.xml.core.Logger;
import com.ibm.wbimonitor.xml.core.ui.resources.Messages;
import com.ibm.wbimonitor.xml.expression.core.SequenceType;
import com.ibm.wbimonitor.xml.model.mm.DocumentRoot;
import com.ibm.wbimonitor.xml.model.mm.ImportType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.util.URIAdapterUtil;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionAssist;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionAssistException;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionGroup;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionSignature;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URI;
import java.net.URL;
import java.util.Collection;
import java.util.Collections;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.zip.ZipException;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.resources.ResourcesPlugin;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IPath;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.util.ExtendedMetaData;
import org.osgi.framework.Bundle;

/**
 * Static helpers that find user-defined XPath functions in the LIB entries of a project's monitor
 * build file, cache them per project by namespace, and record library timestamps so later builds
 * can detect changes.
 */
public class UserDefinedFunctionsUtils {
  public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2012.";

  /**
   * A project-relative path, resolved against each project's root.
   */
  public static final IPath MON_BUILD_IPATH = new Path(".monitor.classpath");

  /**
   * Jar file names that referenceLibraryJars never adds to the dependency set.
   */
  private static List<String> library_exceptions = new LinkedList<String>();

  static {
    library_exceptions.add( "xlxpWBMXPath.jar" );
  }

  /*
   * Retrieve the set of xpath functions (XPathFunctionSignature) associated with a given import,
   * looked up by the import's namespace among the functions available to the project.
   */
  public static Set<XPathFunctionSignature> getFunctions( ImportType importType, IProject project ) {
    Set<XPathFunctionSignature> importAvailableFunctions = null;
    if ( importType != null ) {
      Map<URI, Set<XPathFunctionSignature>> namespaceFunctions = getFunctions( project );
      if ( namespaceFunctions != null ) {
        // Returns null when no function is registered for this namespace. A namespace that is not
        // valid URI syntax makes URI.create throw IllegalArgumentException.
        importAvailableFunctions = namespaceFunctions.get( URI.create( importType.getNamespace() ) );
      }
    }

    return importAvailableFunctions;
  }

  /**
   *  Get the XSL extension functions available through this project, mapped by namespace.  The functions are xpath functions (XPathFunctionSignature)
   */
  public static Map<URI, Set<XPathFunctionSignature>> getFunctions( IProject project ) {
    Map<URI, Set<XPathFunctionSignature>> namespaceFunctions = UserDefinedFunctionsCacheHelper.instance().getNamespaceXPathFunctionsMap( project );
    // An empty map is treated the same as a missing one, so a project with no functions is
    // reflected on again at every call. The map is read back from the cache rather than built
    // locally, so callers always see the cached instance.
    if ( ( namespaceFunctions == null ) || namespaceFunctions.isEmpty() ) {
      // instantiate and populate the cache...
      Set<XPathFunctionSignature> availableFunctions = getAvailableFunctions( project );
      // store these function signatures in the cache of namespace mapped UDFs
      UserDefinedFunctionsCacheHelper.instance().createNamespaceXPathFunctionsMap( project, availableFunctions );
      namespaceFunctions = UserDefinedFunctionsCacheHelper.instance().getNamespaceXPathFunctionsMap( project );
    }

    return namespaceFunctions;
  }

  /**
   *  Get the XSL extension functions available through this project.  The functions are xpath functions (XPathFunctionSignature)
   */
  public static Set<XPathFunctionSignature> getAvailableFunctions( IProject project ) {
    Set<XPathFunctionSignature> functions = null;
    if ( project != null ) {
      //Get classpath setting in the project setting
      IClasspathEntry[] classpathEntries = getUDFClasspath( project );

      // Get the functions for this classpathEntry
      Map<IClasspathEntry, Set<XPathFunctionSignature>> classpathEntryFunctions =
        getAvailableFunctions( project, classpathEntries, true, null );

      functions = new HashSet<XPathFunctionSignature>();
      // The map is never null here because getUDFClasspath always returns an array, possibly
      // empty. Signatures that are equal across entries collapse into one.
      for ( Set<XPathFunctionSignature> entryFunctions : classpathEntryFunctions.values() ) {
        functions.addAll( entryFunctions );
      }
    }
    return functions;
  }

  /**
   *  Utility method.
   *
   *  Get the XSL extension functions available through this project.  The functions are xpath functions (XPathFunctionSignature).
   *  Allow the client to specify a Project, an array of classpath entries to be processed, and whether
   *  reflection should be done over the whole archive (false) or over the entry's known classes (true).
   *
   *  This method is static.
   *
   *  Clients can get valid classpath entries through:
   *
   *   UserDefinedFunctionsUtils.getUDFClasspath(project);
   *
   *  @param project
   *  @param classpathEntries
   *  @param performReflectionAtClassLevel
   *  @param classpathEntryErrors if non-null, receives the exceptions encountered per classpath entry
   *
   *  @return a map of classpath entries to function signatures associated with them, or null if no entries are given.
   *  Only LIB entries whose file exists are included.
   */
  public static Map<IClasspathEntry, Set<XPathFunctionSignature>> getAvailableFunctions(
    IProject project,
    IClasspathEntry[] classpathEntries,
    boolean performReflectionAtClassLevel,
    Map<IClasspathEntry, Set<Exception>> classpathEntryErrors ) {
    Map<IClasspathEntry, Set<XPathFunctionSignature>> classpathEntryFunctions = null;
    if ( classpathEntries != null ) {
      classpathEntryFunctions = new HashMap<IClasspathEntry, Set<XPathFunctionSignature>>();
      for ( IClasspathEntry entry : classpathEntries ) {
        // Non-LIB entries, and LIB entries whose file cannot be found, never get a key in the
        // result.
        if ( entry.getType() == IClasspathEntry.EntryType.LIB ) {
          IPath libPath = getPath( project, entry );
          if ( libPath.toFile().exists() ) {
            // First thing to do is to get the dependencies so that the classes can be reflected on properly.
            Set<URL> dependentLibraries = toURLs( project, entry );
            // The runtime bundle's jars are added to the dependency set before any class is
            // reflected on, so classes that refer to them can be loaded. This mutates the set
            // returned by toURLs, which is a mutable HashSet here because only LIB entries reach
            // this point.
            referenceLibraryJars( dependentLibraries );

            // The per-entry set exists only when the caller asked for errors. With a null map,
            // exceptions are only logged.
            Set<Exception> entryExceptions = ( classpathEntryErrors != null ) ? new HashSet<Exception>() : null;

            // Get the internal class names for this classpath entry...
            if ( performReflectionAtClassLevel ) {
              Set<XPathFunctionSignature> entryFunctions = new HashSet<XPathFunctionSignature>();
              // The entry is put in the map before its classes are reflected on, so an entry whose
              // every class fails still appears, with an empty set.
              classpathEntryFunctions.put( entry, entryFunctions );
              for ( String classname : entry.getClassSet() ) {
                try {
                  Set<XPathFunctionSignature> classFunctions =
                    getFunctionsForClass( libPath.toFile().toURL(), dependentLibraries, classname );
                  if ( classFunctions != null ) {
                    entryFunctions.addAll( classFunctions );
                  }
                }
                catch ( MalformedURLException e ) {
                  if ( entryExceptions != null ) {
                    entryExceptions.add( e );
                  }
                  Logger.log( 4, e.getLocalizedMessage(), e );
                }
                catch ( XPathFunctionAssistException e ) {
                  if ( entryExceptions != null ) {
                    entryExceptions.add( e );
                  }
                  Logger.log( 4, e.getLocalizedMessage(), e );
                }
              }
            }
            else { // perform reflection at archive level...
              try {
                // At archive level, an IOException leaves the entry out of the map entirely,
                // unlike the class-level branch.
                classpathEntryFunctions.put( entry,
                  getFunctionsFromArchiveFile( libPath.toFile(), dependentLibraries, entryExceptions ) );
              }
              catch ( IOException e ) {
                if ( entryExceptions != null ) {
                  entryExceptions.add( e );
                }
                Logger.log( 4, e.getLocalizedMessage(), e );
              }
            }

            // Only entries with at least one exception are reported, so a missing key means the
            // entry had no recorded errors.
            if ( ( classpathEntryErrors != null ) && ( entryExceptions != null ) && !entryExceptions.isEmpty() ) {
              classpathEntryErrors.put( entry, entryExceptions );
            }
          }
        }
      }
    }
    return classpathEntryFunctions;
  }

  /**
   * Process a jar file using a reflection API to form a set of XSL xpath extension
   * functions (function signatures).
   * Exceptions raised for individual classes are swallowed and logged.
   */
  public static Set<XPathFunctionSignature> getFunctionsFromArchiveFile( File jarFile, Set<URL> dependentLibraries )
    throws IOException {
    return getFunctionsFromArchiveFile( jarFile, dependentLibraries, null );
  }

  /**
   * Process a jar file using a reflection API to form a set of XSL xpath extension
   * functions (function signatures).
   * @param jarFile - The name of the jar file on the filesystem. A missing file results in a FileNotFoundException.
   * @param errors  - If non-null, exceptions that are encountered will be stored in this set.
   * @return a list of functions contained in the jar
   * @throws IOException
   */
  public static Set<XPathFunctionSignature> getFunctionsFromArchiveFile(
    File jarFile, Set<URL> dependentLibraries,
    Set<Exception> errors ) throws IOException {
    Set<XPathFunctionSignature> functions = new HashSet<XPathFunctionSignature>();

    if ( ( jarFile == null ) || !jarFile.exists() ) {
      throw new FileNotFoundException( Messages.getString( "ERR_FNF", new String[] { jarFile.getAbsolutePath() } ) );
    }
    JarFile jar = null;
    try {
      jar = new JarFile( jarFile );
      for ( Enumeration<JarEntry> jarEntries = jar.entries(); jarEntries.hasMoreElements(); ) {
        Set<XPathFunctionSignature> classFunctions = null;
        JarEntry jarEntry = jarEntries.nextElement();
        String entryName = jarEntry.getName();
        if ( hasClassfileExtension( entryName ) ) {
          try {
            classFunctions = getFunctionsForClass( jarFile.toURL(), dependentLibraries, convertZipPathToClassname( entryName ) );
          }
          catch ( XPathFunctionAssistException e ) {
            // swallow it but log it.
            if ( errors != null ) {
              errors.add( e );
            }
            Logger.log( 4, e.getLocalizedMessage(), e );
            // A class that cannot be reflected on is skipped, and the rest of the archive is still
            // processed.
            continue;
          }
          if ( classFunctions != null ) {
            functions.addAll( classFunctions );
          }
        }
      }
    }
    finally {
      if ( jar != null ) {
        // The jar is closed even when reflection throws. An IOException from close propagates to
        // the caller.
        jar.close();
      }
    }
    return functions;
  }

  /*
   * Get the functions for a single class, as defined in a single local archive (jar).
   */
  public static Set<XPathFunctionSignature> getFunctionsForClass( URL jarURL, Set<URL> dependentLibraries, String classname ) throws XPathFunctionAssistException {
    XPathFunctionGroup classAsFunctionGroup =
      new XPathFunctionGroup( jarURL, classname, dependentLibraries );

    return XPathFunctionAssist.getSignatures( classAsFunctionGroup, null );
  }

  /**
   *  Convert to human readable format.
   */
  public static String toString( XPathFunctionSignature function ) {
    return toString( function, null );
  }

  /**
   *  Convert to human readable format.
   *  Where a host EObject is provided, it will be used to determine prefixes to apply to
   *  namespaces in the human readable string.
   */
  public static String toString(
                                 XPathFunctionSignature function,
                                 EObject host) {
    Map<URI, Collection<String>> nsPrefixMap = ( host == null ) ? null
    // Note that the XPathFunctionAssist must previously have been initialized with the list
    //   of extension functions.  If this was not done, the prefix map may be empty!  This
    //   will not affect the valid functioning of this method, but it will affect the readability
    //   of the message.
    : XPathFunctionAssist.getPrefixesForNamespace( host );

    StringBuffer message = new StringBuffer();
    message.append( function.getXsReturnType().toString( nsPrefixMap ) );
    message.append( " " );
    message.append( function.getLocalName() );
    message.append( "(" );
    boolean first = true;

    // The list is cast through a raw List so its element type can be asserted. An element that is
    // not a SequenceType fails with a ClassCastException inside the loop.
    @SuppressWarnings( "unchecked" )
    List<SequenceType> argTypes = (List<SequenceType>) (List) function.getXsArgumentTypes();
    for ( SequenceType argType : argTypes ) {
      if ( !first ) {
        message.append( ", " );
      }
      message.append( argType.toString( nsPrefixMap ) );
      first = false;
    }
    // The result reads as "R name(A, B... )", where R, A and B are the type strings rendered with
    // the host's prefixes.
    if ( function.isVarArgs() ) {
      message.append( "... " );
    }
    message.append( ")" );
    return message.toString();
  }

  /**
   * Get the classpath entries that are used for UDFs, if specified.
   * @param IProject project the project for which user defined function classpath information is to be gathered.
   * @return An array of classpath entries to be used. If none are specified, or the project is not accessible,
   *            this will return an array with zero elements.
   */
  public static IClasspathEntry[] getUDFClasspath( IProject project ) {
    // A closed or missing project yields an empty array rather than null, so callers can iterate
    // the result without checking.
    return project != null && project.isAccessible()
                                                    ? getMonitorBuildResource( project ).getClasspath()
                                                      .toArray( new IClasspathEntry[0] )
                                                    : new IClasspathEntry[0];

  }

  /*
   *  Load the monitor build resource of the project; a missing build file yields an empty resource.
   */
  public static MonitorBuildResource getMonitorBuildResource( IProject project ) {
    MonitorBuildResource buildInfoResource = null;
    if ( project != null ) {
      IFile buildInfoFile = project.getFile( MON_BUILD_IPATH );

      buildInfoResource = new MonitorBuildResource();

      // The path is recorded even when the file does not exist yet, so saveMonitorBuildResource
      // can locate it later through getMonitorBuildFile.
      buildInfoResource.setMonitorBuildFilePath( buildInfoFile.getLocation().toString() );

      if ( buildInfoFile.exists() ) {
        InputStream inStream = null;
        try {
          inStream = buildInfoFile.getContents();
          // A load failure is only logged, and the resource is still returned. Callers cannot tell
          // a broken file from an empty one.
          buildInfoResource.load( inStream );
        }
        catch ( Exception e ) {
          Logger.log( 4,
                      "Failed to load contents from monitor build file: " + buildInfoFile.getLocation(), e );
        }
        finally {
          if ( inStream != null ) {
            try {
              inStream.close();
            }
            catch ( IOException e ) {
              Logger.log( e.getLocalizedMessage() );
            }
          }
        }
      }

    }
    return buildInfoResource;
  }

  public static void saveMonitorBuildResource( MonitorBuildResource mbr, Object sharedObject ) {
    IFile buildInfoFile = getMonitorBuildFile( mbr );
    if ( buildInfoFile == null ) {
      return;
    }
    // The write happens only if the workspace approves the edit, which covers read-only or
    // checked-in files. sharedObject is handed through as the validateEdit context.
    if ( ResourcesPlugin.getWorkspace().validateEdit( new IFile[] { buildInfoFile }, sharedObject ).getSeverity() ==
         Status.OK ) {
      boolean saveSuccessful = false;
      FileOutputStream fout = null;
      try {
        // The file is written through java.io rather than the workspace API, so the workspace must
        // be refreshed afterwards to see the new contents.
        File f = buildInfoFile.getLocation().toFile();
        fout = new FileOutputStream( f );
        mbr.save( fout );
        saveSuccessful = true;
      }
      catch ( IOException e ) {
        Logger.log( e.getLocalizedMessage() );
      }
      finally {
        if ( fout != null ) {
          try {
            fout.close();
          }
          catch ( IOException e ) {
            Logger.log( e.getLocalizedMessage() );
          }
        }
      }
      if ( saveSuccessful ) {
        try {
          // The refresh runs only after a complete write. DEPTH_ZERO limits it to the file itself.
          buildInfoFile.refreshLocal( IResource.DEPTH_ZERO, null );
        }
        catch ( CoreException e ) {
          Logger.log( e.getLocalizedMessage() );
        }
      }
    }
  }

  public static IFile getMonitorBuildFile( MonitorBuildResource mbr ) {
    // The build file is located through its file system path.
    IPath mbfPath = new Path( mbr.getMonitorBuildFilePath() );
    IFile buildInfoFile = null;
    IFile[] files = ResourcesPlugin.getWorkspace().getRoot().findFilesForLocation( mbfPath );
    if ( ( files != null ) && ( files.length > 0 ) ) {
      // Several workspace files can map to one location, for example through linked resources, and
      // the first is used. A location outside the workspace yields null, and the save is skipped.
      buildInfoFile = files[0];
    }
    return buildInfoFile;
  }

  /**
   * This file is kept in the plugin's per-project working location, not inside the project's
   * contents.
   */
  public static final String UDF_TSTAMP_FILENAME = "udf.tstamp";

  public static Properties loadTimeStamps( File tstampFile ) {
    // A missing or unreadable file yields empty properties, so every entry then counts as new.
    Properties timeStamps = new Properties();
    if ( tstampFile != null && tstampFile.exists() ) {
      InputStream inStream = null;
      try {
        inStream = new FileInputStream( tstampFile );
        timeStamps.load( inStream );
      }
      catch ( IOException e ) {
        Logger.log( 4,
                    "Exception while loading contents of UDF timestamp file " + tstampFile.getName() + " : "
                      + e.getLocalizedMessage(), e );
      }
      finally {
        if ( inStream != null ) {
          try {
            inStream.close();
          }
          catch ( IOException e ) {
            Logger.log( e.getLocalizedMessage() );
          }
        }

      }
    }
    return timeStamps;
  }

  public static void saveTimeStamps( File tstampFile, Properties tstamps ) {
    if ( ( tstampFile != null ) && ( tstamps != null ) ) {
      FileOutputStream outStream = null;
      try {
        outStream = new FileOutputStream( tstampFile );
        // The whole file is replaced by these properties. Keys not present in tstamps are dropped.
        tstamps.store( outStream, null );
      }
      catch ( IOException e ) {
        Logger.log( 4,
                    "Exception while saving UDF timestamp file " + tstampFile.getPath() + " : " + e.getLocalizedMessage(),
                    e );
      }
      finally {
        try {
          if ( outStream != null ) {
            outStream.close();
          }
        }
        catch ( IOException e ) {
          Logger.log( e.getLocalizedMessage() );
        }
      }
    }
  }

  /**
   *  Get the last modification time for this classpath entry.  This is used to monitor for changes (deltas).
   * @param classpathEntry
   * @return last modified time, as a string.
   */
  public static String getLastModifiedForEntry( IProject project, IClasspathEntry classpathEntry ) {
    IPath entryPath = getPath( project, classpathEntry );
    // A missing library yields "". A recorded "" then matches a still-missing file, so that file
    // does not count as a change.
    String modTime = "";
    File entryFile = entryPath.toFile();
    if ( ( entryFile != null ) && entryFile.exists() ) {
      // Stored as decimal milliseconds, so the comparison is an exact string match, not a
      // newer-or-older test.
      modTime = Long.toString( entryFile.lastModified() );
    }
    return modTime;
  }

  public static File getUdfTimeStampFile( IProject project ) {
    // The working location is per project and per plugin. The result of mkdirs is not checked.
    IPath workingLoc = project.getWorkingLocation( CorePlugin.getDefault().getBundle().getSymbolicName() );
    File workFolder = workingLoc.toFile();
    if ( !workFolder.exists() ) {
      workFolder.mkdirs();
    }
    File result = new File( workFolder, UDF_TSTAMP_FILENAME );
    return result;
  }

  public static void deleteUdfTimeStampFile( IProject project ) {
    IPath workingLoc = project.getWorkingLocation( CorePlugin.getDefault().getBundle().getSymbolicName() );
    // If the folder doesn't exist, don't create one on the fly.
    File workFolder = workingLoc.toFile();
    // Deleting must not create the folder as a side effect.
    if ( workFolder.exists() ) {
      File udfTimeStamps =
        new File( workFolder, UDF_TSTAMP_FILENAME );
      if ( udfTimeStamps.exists() ) {
        udfTimeStamps.delete();
      }
    }
  }

  public static void processMonitorBuildResource( IProject referringProject, MonitorBuildResource buildInfoResource, Object lock ) {
    // Reflect on every library of the build resource, rebuild the cache and record the timestamps.
    Set<IClasspathEntry> classpathToProcess = buildInfoResource.getClasspath();

    if ( classpathToProcess != null ) {
      // Archive-level reflection (false) scans every class file rather than the entry's known
      // class set, and the errors are discarded (null).
      Map<IClasspathEntry, Set<XPathFunctionSignature>> functions = getAvailableFunctions(
        referringProject,
        classpathToProcess.toArray( new IClasspathEntry[0] ),
        false, null ); // use per library file variant of this method.

      // The cache is cleared and recreated empty, so functions from libraries that were removed
      // from the classpath disappear. It is then filled entry by entry.
      UserDefinedFunctionsCacheHelper.instance().clear( referringProject );

      Map<URI, Set<XPathFunctionSignature>> namespaceSignatures =
        UserDefinedFunctionsCacheHelper.instance().createNamespaceXPathFunctionsMap( referringProject, null );

      // A fresh Properties object means libraries no longer on the classpath drop out of the
      // timestamp file. Libraries missing on disk or failing to open are not in functions, get no
      // timestamp, and therefore show up as a delta next time.
      Properties tstamps = new Properties();
      for ( IClasspathEntry cpe : functions.keySet()
      ) {
        // The class set is rewritten to the classes that actually yielded functions, and
        // class-level reflection later reads only those classes.
        addClassnames( cpe, functions.get( cpe ) );

        UserDefinedFunctionsCacheHelper.populateNamespaceXPathFunctionsMap( namespaceSignatures, functions.get( cpe ) );

        // for this library file, add the timestamp.
        tstamps.setProperty( cpe.getPath(), getLastModifiedForEntry( referringProject, cpe ) );
      }

      // Save the timestamps.
      UserDefinedFunctionsUtils.saveTimeStamps( UserDefinedFunctionsUtils.getUdfTimeStampFile( referringProject ),
                                                tstamps );

      // Saving comes after addClassnames so the updated class sets are persisted. lock is passed
      // on as the validateEdit context.
      saveMonitorBuildResource( buildInfoResource, lock );
    }
  }

  /**
   * Reports added or changed entries only. Entries that were removed from the classpath cannot
   * appear, because iteration runs over the current classpath; hasDelta covers removals.
   */
  public static Set<IClasspathEntry> getDelta( IProject project, MonitorBuildResource buildInfoResource ) {
    Set<IClasspathEntry> delta = new HashSet<IClasspathEntry>();
    if ( ( project != null ) && ( buildInfoResource != null ) ) {
      Properties tstamps = UserDefinedFunctionsUtils.loadTimeStamps( UserDefinedFunctionsUtils.getUdfTimeStampFile( project ) );

      // For each classpath entry of the build resource, if the most recent timestamp is different than the
      //   recorded timestamp, include it in the delta.  Includes libs that are not yet known (by treating null
      //   value as registered value that should be replaced).
      for ( IClasspathEntry cpe : buildInfoResource.getClasspath()
      ) {
        // Keyed by the entry's raw path string, the same key that processMonitorBuildResource
        // writes.
        String ts = tstamps.getProperty( cpe.getPath() );
        if ( ts == null ) {
          delta.add( cpe );
        }
        else {
          if ( !ts.equals( getLastModifiedForEntry( project, cpe ) ) ) {
            delta.add( cpe );
          }
        }
      }
    }
    return delta;
  }

  /**
   * Compares the recorded timestamp properties with the current timestamps for the entries in this build resource.
   * Any addition, deletion or change is reported as a "delta".
   * @param referringProject
   * @param buildInfoResource
   * @return
   */
  public static boolean hasDelta( IProject referringProject, MonitorBuildResource buildInfoResource ) {
    boolean hasDelta = false;
    // Now compare it to the timestamps.
    Properties recordedTimeStamps = UserDefinedFunctionsUtils.loadTimeStamps( UserDefinedFunctionsUtils.getUdfTimeStampFile( referringProject ) );

    // The loop stops at the first added or changed entry, since only a yes or no answer is needed.
    for ( IClasspathEntry cpe : buildInfoResource.getClasspath()
    ) {
      String recordedTimeStampForClasspathEntry = recordedTimeStamps.getProperty( cpe.getPath() );
      if ( recordedTimeStampForClasspathEntry == null ) {
        // This item was not recorded -- thus it has been added to the classpath build information.
        //   This a delta.
        hasDelta = true;
        break;
      }

      // Does the current (actual) modification timestamp match the recorded value of the same?
      String lastModifiedForEntry = UserDefinedFunctionsUtils.getLastModifiedForEntry( referringProject, cpe );
      if ( !recordedTimeStampForClasspathEntry.equals( lastModifiedForEntry ) ) {
        // A difference in time stamp represents a delta.
        hasDelta = true;
        break;
      }

      // Remove the recorded entry, to clear the way for the detection of deleted items, below.
      recordedTimeStamps.remove( cpe.getPath() );
    }
    // If no delta has yet been identified, make a check against the leftover
    //   timestamps.  Deleted items, by process of elimination, are represented
    //   here.
    if ( !( hasDelta || recordedTimeStamps.isEmpty() ) ) {
      // Leftover timestamps indicate that some items were removed from the classpath.
      hasDelta = true;
    }
    return hasDelta;
  }

  /**
   * Timestamps are not recorded here. An IOException from reading the archive propagates, and
   * non-LIB entries are ignored.
   */
  public static void updateClasspathEntryLib( IProject project, IClasspathEntry cpe, boolean reflectAtClassLevel, Set<Exception> exceptionsOut ) throws IOException {
    if ( cpe.getType() == IClasspathEntry.EntryType.LIB ) {
      IPath libPath = getPath( project, cpe );
      if ( ( libPath != null ) && libPath.toFile().exists() ) {
        Set<URL> dependentLibraries = toURLs( project, cpe );
        // This method does NOT take responsibility for the recording of the timestamp(s).
        // Log and bury (but return) the exceptions here.
        Set<XPathFunctionSignature> functions =
          getFunctionsFromArchiveFile( libPath.toFile(), dependentLibraries, exceptionsOut );
        if ( functions != null ) {
          addClassnames( cpe, functions );
          // Class names are updated whatever the flag is. The cache is touched only when
          // reflectAtClassLevel is true.
          if ( reflectAtClassLevel ) {
            // Add this classpath entry's functions to the cache.
            if ( UserDefinedFunctionsCacheHelper.instance().contains( project ) ) {
              // If a cache exists for the project, populate it with the functions of this entry.
              UserDefinedFunctionsCacheHelper.populateNamespaceXPathFunctionsMap(
                UserDefinedFunctionsCacheHelper.instance().getNamespaceXPathFunctionsMap( project ),
                functions );
            }
            else {
              // Otherwise create the cache for this project from these functions.
              UserDefinedFunctionsCacheHelper.instance().createNamespaceXPathFunctionsMap( project, functions );
            }
          }
        }
      }
      else {
        // A library missing on disk has its class set emptied so that stale class names are not
        // reflected on later.
        cpe.getClassSet().clear();
      }
    }
  }

  public static void updateClasspathEntryLib( IProject project, IClasspathEntry cpe, boolean reflectAtClassLevel ) throws IOException {
    UserDefinedFunctionsUtils.updateClasspathEntryLib( project, cpe, reflectAtClassLevel, null );
  }

  private static void addClassnames( IClasspathEntry cpe, Set<XPathFunctionSignature> functions ) {
    Set<String> classnames = new HashSet<String>();
    for ( XPathFunctionSignature function : functions ) {
      classnames.add( function.getImplementingMethod().getDeclaringClass().getCanonicalName() );
    }
    // The class set is replaced, not merged. Classes that no longer yield functions are dropped.
    cpe.getClassSet().clear();
    cpe.getClassSet().addAll( classnames );
  }

  /**
   * A null array gives null, not an empty set. Non-LIB entries and files that do not exist are
   * skipped, and duplicate URLs collapse.
   */
  public static Set<URL> toURLs( IProject project, IClasspathEntry[] classpathEntries ) {
    if ( classpathEntries == null ) {
      return null;
    }
    Set<URL> toLibraries = new HashSet<URL>();
    for ( IClasspathEntry classpathEntry : classpathEntries ) {
      // Only LIB instances are allowed through.
      if ( classpathEntry.getType() == IClasspathEntry.EntryType.LIB ) {
        IPath entryPath = getPath( project, classpathEntry );
        if ( entryPath.toFile().exists() ) {
          File f = entryPath.toFile();
          try {
            toLibraries.add( f.toURL() );
          }
          catch ( MalformedURLException e ) {
            Logger.log( 4, "Failed to convert archive path to a URL", e );
          }
        }
      }
    }
    return toLibraries;
  }

  /**
   *  Get the entries on which the one specified as a parameter depends.
   * @param project the project for which we are searching.
   * @param classpathEntry the entry which will be reflected on.
   * @return the dependent libraries as URLs.
   */
  private static Set<URL> toURLs( IProject project, IClasspathEntry classpathEntry ) {

    // Non-LIB entries get an immutable empty set. The callers shown pass only LIB entries, so they
    // receive a HashSet that referenceLibraryJars can add to.
    if ( ( classpathEntry == null ) || ( classpathEntry.getType() != IClasspathEntry.EntryType.LIB ) ) {
      return Collections.emptySet();
    }
    Set<URL> toLibraries = new HashSet<URL>();
    for ( String dependentLibName : classpathEntry.getDependsSet() ) {
      // Dependency names are resolved the same way as entry paths: file system first, then the
      // workspace.
      IPath dependentLibPath = getPath( project, dependentLibName );
      if ( dependentLibPath.toFile().exists() ) {
        File f = dependentLibPath.toFile();
        try {
          toLibraries.add( f.toURL() );
        }
        catch ( MalformedURLException e ) {
          Logger.log( 4, "Failed to convert archive path to a URL", e );
        }
      }
    }

    return toLibraries;
  }

  /**
   *  Return an IPath for the resource specified by the entry path.  If the resource exists
   *  relative to the file system, leave it alone.  If it does not, then interrogate the
   *  workspace for the file.  If that comes up null, just return the "new" path.
   * @param project
   * @param classpathEntry
   * @return
   */
  public static IPath getPath( IProject project, IClasspathEntry classpathEntry ) {
    if ( classpathEntry == null ) {
      return null;
    }
    return getPath( project, classpathEntry.getPath() );
  }

  /**
   * Resolution order: an existing file-system path is returned unchanged. Otherwise an absolute
   * path is looked up as a workspace full path, for example "/P/lib/x.jar" becomes the local
   * location of that workspace file. A relative path is looked up in the project. If nothing is
   * found, the input path comes back unchanged.
   */
  private static IPath getPath( IProject project, String srcPath ) {
    IPath entryPath = new Path( srcPath );
    if ( !entryPath.toFile().exists() ) {
      IResource resource = null;
      if ( entryPath.isAbsolute() ) {
        resource = ResourcesPlugin.getWorkspace().getRoot().findMember( entryPath );
      }
      else if ( project != null ) {
        resource = project.findMember( entryPath );
      }
      if ( resource != null ) {
        entryPath = resource.getLocation();
      }
    }
    return entryPath;
  }

  /**
   * Find the archive that contains the given class.
   * The only entries that are searched are LIBs.
   * @param classId the fully qualified name of the class that is sought.
   * @param validClasspathEntries the classpath entries being searched
   * @return the URL of the first archive containing the class, or null.
   */
  public static URL findPath( String classId, IClasspathEntry[] validClasspathEntries ) {
    // The first entry found is returned.
    if ( validClasspathEntries == null ) {
      return null;
    }
    IPath packagedClassId = convertClassnameToPath( classId );

    // Entries are searched in array order, and the first LIB archive containing the class wins.
    for ( IClasspathEntry entry : validClasspathEntries ) {
      if ( entry.getType() == IClasspathEntry.EntryType.LIB ) {
        IPath entryPath = new Path( entry.getPath() );
        File entryFile = entryPath.toFile();
        if ( !entryFile.exists() ) {
          IResource member = ResourcesPlugin.getWorkspace().getRoot().findMember( entryPath );
          if ( member != null ) {
            entryFile = member.getLocation().toFile();
          }
        }
        if ( entryFile.exists() ) {
          JarFile archive = null;
          try {
            archive = new JarFile( entryFile );
            // look for the class in the archive...
            JarEntry elementPackedClassId = archive.getJarEntry( packagedClassId.toString() );
            if ( elementPackedClassId != null ) {
              return entryFile.toURL();
            }
          }
          catch ( ZipException e ) {
            Logger.log(
                        4,
                        "An error occurred locating class in archive file [" + entryFile.getAbsolutePath() + ", "
                                                    + packagedClassId + "]", e );
          }
          catch ( IOException e ) {
            Logger.log(
                        4,
                        "An error occurred locating class in archive file [" + entryFile.getAbsolutePath() + ", "
                                                    + packagedClassId + "]", e );
          }
          finally {
            if ( archive != null ) {
              try {
                archive.close();
              }
              catch ( IOException e ) {
                Logger.log(
                            4,
                            "Error closing file " + entryFile.getAbsolutePath() + ":" + e.getLocalizedMessage() );
              }
            }
          }
        }
      }
    }
    return null;
  }

  /**
   *  Get the project associated with this document root, if any.
   *  The document root's resource (eResource) uri is used to find the project.
   * @param documentRoot
   * @return the project, or null if it cannot be determined.
   */
  public static IProject getProject( DocumentRoot documentRoot ) {
    IProject project = null;

    IFile file = null;
    // Yields null when the root has no resource or its URI does not map to a workspace file.
    if ( ( documentRoot != null ) && ( documentRoot.eResource() != null ) ) {
      file = URIAdapterUtil.toIFile( documentRoot.eResource().getURI() );
    }
    if ( file != null ) {
      // get the project associated with this resource.
      project = file.getProject();
    }
    return project;
  }

  /**
   *
   * Get the namedElementType's current set of namespaces/prefixes, collected from the element
   * and all of its containers.
   *
   * @param NamedElementType the namedElementType for which namespace prefix environment is required
   * @return map of namespace URI to prefix
   */
  @SuppressWarnings( "unchecked" )
  public static HashMap<String, String> getCurrentNamespacePrefixMap( NamedElementType namedElementType ) {
    HashMap<String, String> prefixNsMap = new HashMap<String, String>();
    // Walks from the element up to the root. Later puts overwrite earlier ones, so the outermost
    // binding wins. Example: the element binds U to "a" and the root binds U to "b", so the result
    // maps U to "b".
    for ( EObject elem = namedElementType; elem != null && elem.eClass() != null; elem = elem.eContainer() ) {
      EReference namespacePrefixMapFeature =
        ExtendedMetaData.INSTANCE.getXMLNSPrefixMapFeature( elem.eClass() );

      if ( namespacePrefixMapFeature != null ) {
        EMap<String, String> data =
          (EMap<String, String>) elem.eGet( namespacePrefixMapFeature );

        if ( data != null ) {
          for ( Iterator<?> iter = data.iterator(); iter.hasNext(); ) {
            Map.Entry<String, String> entry = (Map.Entry<String, String>) iter.next();
            // The EMap maps prefix to namespace. Here the entry is reversed so the result maps
            // namespace to prefix.
            prefixNsMap.put( entry.getValue(), entry.getKey() );
          }
        }
      }
    }

    return prefixNsMap;
  }

  /**
   *  Convert the fqcn to File format, and then append .class (as an extension), to make it a file name.
   *  This method returns a relative path.
   *
   * @param fullyQualifiedClassName the fully qualified class name
   * @return the relative path (IPath instance) to the  "uncompressed" file location for this class
   */
  private static IPath convertClassnameToPath( String fullyQualifiedClassName ) {
    // Example: "a.b.C" becomes "a/b/C.class" where the platform separator is '/'.
    String temp = fullyQualifiedClassName.replace( '.', File.separatorChar );
    temp += ".class";
    return new Path( temp );
  }

  /**
   *  Take the name of the entry in the zip file, and convert it so it can be used by the reflection
   *  methods (to get the xsl extensions).
   *  Zip entry names have file separators as directory separators.
   *  Names must have the .class extension stripped off (if it's there)
   *
   * @param zipPathedFileName the path and file name of a zip file, relative to the zip file
   * @return the fully qualified class name
   */
  private static String convertZipPathToClassname( String zipPathedFileName ) {
    // Example: "a/b/C.class" becomes "a.b.C".
    String temp = zipPathedFileName.replace( '/', '.' );
    temp = temp.replace( '\\', '.' );
    // Only a trailing ".class" is removed. Names without it pass through unchanged.
    if ( temp.endsWith( ".class" ) ) {
      // Lop off the ".class".
      temp = temp.substring( 0, temp.length() - ".class".length() );
    }
    return temp;
  }

  /**
   *  Takes any string that represents a file, and checks the file's extension (if there is one).
   *  It returns true if the extension is "class".
   *
   * @param zipPathedFileName any filename
   * @return true IFF the passed in param is a classFile.  This method does no validation of path items.
   */
  private static boolean hasClassfileExtension( String zipPathedFileName ) {
    // For every .class file found in a zip file, attempt to
    //  extract a function list.
    return ( "class".equalsIgnoreCase( new Path( zipPathedFileName ).getFileExtension() ) );
  }

  /**
   * Adds each jar in the top level of the runtime bundle's library_jars folder to
   * dependentLibraries, which must therefore be mutable. Nothing is added if the bundle is absent.
   */
  public static void referenceLibraryJars( Collection<URL> dependentLibraries ) {
    // get the list of jars from the library_jars folder of the runtime bundle
    Bundle bundle = Platform.getBundle( "com.ibm.wbimonitor.runtime" );
    if ( bundle != null ) {
      @SuppressWarnings( "unchecked" ) Enumeration<URL> jars = bundle.findEntries( "library_jars" , "*.jar", false );
      if ( jars != null ) {
        while ( jars.hasMoreElements() ) {
          URL jarUrl = jars.nextElement();
          String pathStr = jarUrl.getFile();
          IPath path = new Path( pathStr );
          // Exclusions match on the jar's file name only, whatever folder it is in.
          if ( library_exceptions.contains( path.lastSegment() ) ) {
            // These will be ignored.
            continue;
          }
          // Duplicates are decided by URL equality.
          if ( !dependentLibraries.contains( jarUrl ) ) {
            dependentLibraries.add( jarUrl );
          }

        }
      }
    }

  }
}
