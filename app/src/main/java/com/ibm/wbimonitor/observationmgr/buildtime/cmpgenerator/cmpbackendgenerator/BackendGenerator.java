/*
 * Resolves the database backend metadata used for CMP generation. The constructor checks the
 * server version under the configured home and locates the sqlmodel and ejbdeploy plugin folders.
 * It then reads a backend ID and a vendor path name from VendorMappings.txt, reads Java-to-SQL
 * type names from TypeMappings.txt, and creates the backend folder under the EJB module source
 * root. The vendor domain and type-map XMI files are loaded on first use through the callback's
 * resource set and are cached in fields after that. Each load first goes through convertURI, so
 * the resource is known by a short relative name that maps to the absolute file.
 */
package com.ibm.wbimonitor.observationmgr.buildtime.cmpgenerator.cmpbackendgenerator;

import com.ibm.etools.rdbschema.RDBMemberType;
import com.ibm.etools.rdbschema.SQLCharacterStringType;
import com.ibm.etools.rdbschema.SQLVendor;
import com.ibm.etools.sqlmodel.SQLModelPlugin;
import com.ibm.wbimonitor.observationmgr.Configuration;
import com.ibm.wbimonitor.observationmgr.exception.OMBuildtimeException;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.websphere.product.WASDirectory;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Iterator;
import java.util.Properties;
import java.util.logging.Logger;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.xmi.XMIResource;
import org.eclipse.emf.mapping.Mapping;
import org.eclipse.emf.mapping.MappingRoot;
import org.eclipse.emf.mapping.impl.MappingFactoryImpl;

public class BackendGenerator {
    
	private final static Logger logger = Logger.getLogger(BackendGenerator.class.getName(),
			 "com.ibm.wbimonitor.log.i18n.observationmanager");
    
    public static final String COPYRIGHT =
        "Licensed Material - Property of Example Corp 5724-M24 (c) Copyright Example Corp 2005. " +
        "All rights reserved.  US Government Users Restricted Rights - " +
        "Use, duplication or disclosure restricted by GSA ADP Schedule " +
        "Contract with Example Corp.";
                 
    /**
     * Relative to the server home; it is appended to fWasHome, which already ends with a slash.
     */
    private static final String ITP_LOC = "deploytool/itp/plugins/";
    private static final String VENDORS_PATH_PREFIX = "com.ibm.etools.sqlmodel_";
    private static final String TYPEMAPS_PATH_PREFIX = "com.ibm.etools.ejbdeploy.core_";
    private static final String VENDORS_PATH_SUFFIX = "/runtime/vendors/";
    private static final String TYPEMAPS_PATH_SUFFIX = "/typemaps/";    
    
    /**
     * Compared by prefix in isWAS601, so any version string starting with these characters counts
     * as this release.
     */
    private static final String WAS_6_0_1_VERSION = "6.0.1";
    
    /**
     * Keys in VendorMappings.txt are built as prefix plus vendor name, and as prefix plus
     * VENDOR_PATH_ plus vendor name; for vendor "X" on 6.0.2 these are "WAS_6_0_2_X" and
     * "WAS_6_0_2_VENDOR_PATH_X".
     */
    private static final String WAS_6_0_1_PREFIX = "WAS_6_0_1_";
    private static final String WAS_6_0_2_PREFIX = "WAS_6_0_2_";
    private static final String WAS_DB_VENDOR_PATH_PREFIX = "VENDOR_PATH_";
    
    private String fWasHome;
    /**
     * Set to an empty string when VendorMappings.txt has no entry for the vendor;
     * createMappingFolder then creates META-INF/backends itself.
     */
    private String fbackendID = null;
    /**
     * Cached after the first successful lookup; while it is null, each getVendor call looks again.
     */
    private SQLVendor fvendor = null;
    private String fEjbModuleRoot;
    /**
     * Both resources are loaded once by their getters and reused for every later lookup.
     */
    private XMIResource fvendorDomainResource = null;
    private XMIResource fvendorTypeMapsResource = null;
    private String fSchemaName;
    /**
     * Java type name to SQL type name; the SQL names are matched against XMI IDs in the type-map
     * file.
     */
    private Properties fTypeMappings = new Properties();
    /**
     * Rebuilt for each error so that a stack trace can be rendered into a string log parameter.
     */
    private StringWriter fStacktraceStringWriter = null;
    private PrintWriter fStacktracePrintWriter = null;
    /**
     * Vendor name component taken from VendorMappings.txt, used both as a directory name and
     * inside the XMI file names.
     */
    private String fDBVendorPath;
    /**
     * Plugin folder names with their suffixes, filled in by initializeWASPaths before anything
     * reads them.
     */
    private String fVendorPath;
    private String fTypeMapsPath;
    /**
     * Supplies the shared resource set into which all XMI files are loaded and URI mappings are
     * registered.
     */
    private MappingManager fCallBack;
    
    /**
     * The steps run in a fixed order: version and plugin paths, then both property files, then
     * fWasHome and fEjbModuleRoot. createMappingFolder needs fEjbModuleRoot and fbackendID, so it
     * must come after them. Any failure throws OMBuildtimeException and no instance is produced.
     */
    public BackendGenerator(Configuration config, String projectName, MappingManager callBack)
            throws OMBuildtimeException {
        
        fCallBack = callBack;
        
        fSchemaName = config.getDBSchema();
        
        // Setup from configuration xml and vendor mapping txt file to get vendor info
        Properties vendorMap = new Properties();
        // Defaults to the 6.0.2 prefix and is replaced only when the reported version starts with
        // 6.0.1.
        String vendorMapPrefix = WAS_6_0_2_PREFIX;
        
        try {
            // isWAS601 throws FileNotFoundException when no version can be read.
            // initializeWASPaths gets the raw home and adds File.separator itself.
            boolean was601 = isWAS601(config.getWasHome());
            initializeWASPaths(config.getWasHome());
            
            if (was601) {
                vendorMapPrefix = WAS_6_0_1_PREFIX;
            } // else WAS version must be 6.0.2
            
        } catch (FileNotFoundException fnfe) {
            FFDCFilter.processException(
                    fnfe,
                    "com.ibm.wbimonitor.observationmgr.buildtime.cmpgenerator.cmpbackendgenerator.BackendGenerator.BackendGenerator",
                    "176", this);
            
            // The stack trace is written into a string so it can travel as a log parameter next to
            // the exception text.
            fStacktraceStringWriter = new StringWriter();
            fStacktracePrintWriter = new PrintWriter(fStacktraceStringWriter, true);
            fnfe.printStackTrace(fStacktracePrintWriter);
            if (logger.isLoggable(WsLevel.SEVERE)) logger.logp(WsLevel.SEVERE, "BackendGenerator", "BackendGenerator", "Bsev.0003",
                    new Object[] {
                    fnfe.toString(), fnfe.getMessage(),
                      fStacktraceStringWriter.toString() });
            // Wrapping and rethrowing aborts construction, so no partly initialised generator
            // escapes.
            throw new OMBuildtimeException(fnfe, "Cannot identify which WebSphere Process Server is running.");
        }
        
        try {
            // Resolved relative to this class's package on the classpath.
            InputStream vendorIn = BackendGenerator.class.getResourceAsStream("VendorMappings.txt");
            try {
                vendorMap.load(vendorIn);
            } finally {
                // Closing in finally releases the stream even when load fails.
                vendorIn.close();
            }
            // A missing key yields an empty string rather than null, so the later path and folder
            // concatenations still work.
            fbackendID = vendorMap.getProperty(vendorMapPrefix  + config.getDBVendor(), "");
            fDBVendorPath = vendorMap.getProperty(vendorMapPrefix + WAS_DB_VENDOR_PATH_PREFIX 
                    + config.getDBVendor(), "");
        } catch (IOException ioe) {
            FFDCFilter.processException(
                    ioe,
                    "com.ibm.wbimonitor.observationmgr.buildtime.cmpgenerator.cmpbackendgenerator.BackendGenerator.BackendGenerator",
                    "76", this);
            
            fStacktraceStringWriter = new StringWriter();
            fStacktracePrintWriter = new PrintWriter(fStacktraceStringWriter, true);
            ioe.printStackTrace(fStacktracePrintWriter);
            if (logger.isLoggable(WsLevel.SEVERE)) logger.logp(WsLevel.SEVERE, "BackendGenerator", "BackendGenerator", "Bsev.0003",
                    new Object[] {
                    ioe.toString(), ioe.getMessage(),
                      fStacktraceStringWriter.toString() });
            throw new OMBuildtimeException(ioe, "Error in loading VendorMappings ");
        }
        
        // Setup type mapping info
        try {
            InputStream typeIn = BackendGenerator.class.getResourceAsStream("TypeMappings.txt");
            try {
                fTypeMappings.load(typeIn);
            } finally {
                typeIn.close();
            }
        } catch (IOException ioe) {
            FFDCFilter.processException(
                    ioe,
                    "com.ibm.wbimonitor.observationmgr.buildtime.cmpgenerator.cmpbackendgenerator.BackendGenerator.BackendGenerator",
                    "83", this);
            
            fStacktraceStringWriter = new StringWriter();
            fStacktracePrintWriter = new PrintWriter(fStacktraceStringWriter, true);
            ioe.printStackTrace(fStacktracePrintWriter);
            if (logger.isLoggable(WsLevel.SEVERE)) logger.logp(WsLevel.SEVERE, "BackendGenerator", "BackendGenerator", "Bsev.0003",
                    new Object[] {
                    ioe.toString(), ioe.getMessage(),
                      fStacktraceStringWriter.toString() });
            throw new OMBuildtimeException(ioe, "Error in loading TypeMappings ");
        }
        
        // The trailing slash lets getVendorPath and getTypeMapsPath append ITP_LOC directly.
        fWasHome = config.getWasHome() + "/";
       
        // For example, generation dir "/gen" and project "P" give "/gen/P/src/".
        fEjbModuleRoot = config.getGenerationDir().getPath() + "/" + projectName + "/src/";
        
        // register the SQL packages
        SQLModelPlugin.getRDBSchemaPackage().getSQLVendorType();
         
        // Set up backends folder for mappings
        createMappingFolder();
        
        // Make sure Mapping plugin is loaded
        MappingFactoryImpl.eINSTANCE.getMappingPackage();
    }

    /**
     * Translates the Java type name through TypeMappings and scans the nested mappings of the
     * type-map root for one whose XMI ID equals the SQL name. It returns that mapping's first
     * output, renamed to the SQL name, or null when nothing matches. The returned object belongs
     * to the loaded resource, so setName and setLength change the shared model that later calls
     * see.
     */
    public RDBMemberType getRDBMemberType(String type) {
        
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "BackendGenerator", "getRDBMemberType(String type = " + type + ")", "Method Started");
        
        RDBMemberType rdbMemberType = null;
        
        // Get type map
        XMIResource vendorTypeMapsResource = getVendorTypeMapsResource();

        String sqlType = mapJavaType(type);
        
        // Search all of the mappings for the one we want
        Iterator it = (getTypeMappingRoot()).getNested().iterator();
        while (it.hasNext()) {
            Mapping mapping = (Mapping) it.next();

            String id = vendorTypeMapsResource.getID(mapping);

            // An unmapped Java type gives an empty sqlType, which matches only a mapping whose ID
            // is also empty.
            if (id.equals(sqlType)) {
                rdbMemberType = (RDBMemberType) mapping
                        .getOutputs().get(0);
                // Strings use the character type at index 4 with a length of 128
                if (mapJavaType("java.lang.String").equals(sqlType)) {                  
                    SQLCharacterStringType newRDBmemberType = 
                    (SQLCharacterStringType) getVendorTypeMapsResource().getContents().get(4);
                    newRDBmemberType.setLength("128"); //$NON-NLS-1$                  
                    rdbMemberType = newRDBmemberType;
                }
                // The name set here is the key that getTypeMapping later compares against mapping
                // IDs.
                rdbMemberType.setName(sqlType);
                if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "BackendGenerator", "getRDBMemberType(String)", "Method Ended");
                return rdbMemberType;
            }
        }
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "BackendGenerator", "getRDBMemberType(String type)", "Method Ended");
        return rdbMemberType;
    }

    /**
     * Registers the pair in the resource set's URI converter map, so a load by the relative URI
     * reads the absolute file. The relative URI is returned, and callers load by it. A repeated
     * relative path replaces the earlier absolute target.
     */
    public URI convertURI(String absolutePath, String relativePath) {

        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "BackendGenerator", "convertURI(String absolutePath = " + absolutePath + ", String relativePath" + relativePath + ")", "Method Started");
        
        URI absoluteURI = URI.createFileURI(absolutePath);
        URI relativeURI = URI.createFileURI(relativePath);
        fCallBack.getResourceSet().getURIConverter().getURIMap().put(
            relativeURI,
            absoluteURI);
        
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "BackendGenerator", "convertURI(String absolutePath, String relativePath)", "Method Ended");
        
        return relativeURI;
    }
    
    /**
     * Only the first content object of the vendor domain file is checked; if it is not an
     * SQLVendor, null is returned and the lookup repeats on the next call.
     */
    public SQLVendor getVendor() {

        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "BackendGenerator", "getVendor()", "Method Started");
        
        if (fvendor == null) {

            // Take the SQLVendor from the first entry of the vendor domain resource
            Iterator itr = getVendorDomainResource().getContents().iterator();
            if (itr.hasNext()) {
                Object resource = itr.next();
                if (resource instanceof SQLVendor) {
                    fvendor = (SQLVendor) resource;
                }
            }
        }
        
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "BackendGenerator", "getVendor()", "Method Ended");
        
        return fvendor;
    }
    /**
     * Unlike getRDBMemberType, the IDs are compared against the argument itself rather than its
     * TypeMappings translation.
     */
    public Mapping getTypeMapping(String type) {
        
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "BackendGenerator", "getTypeMapping(String type = " + type + ")", "Method Started");
        
        Mapping mapping = null;
                
        // Get type map
        XMIResource vendorTypeMapsResource = getVendorTypeMapsResource();

        String sqlType = mapJavaType(type);
        
        // Search all of the mappings for the one we want
        Iterator it = (getTypeMappingRoot()).getNested().iterator();
        while (it.hasNext()) {
            mapping = (Mapping) it.next();

            String id = vendorTypeMapsResource.getID(mapping);

            // type is a column type's name, which getRDBMemberType set to the mapping ID (e.g.
            // "Long-BIGINT"). If nothing matches, the last mapping iterated is returned, or null
            // when the root has no nested mappings.
            if (id.equals(type)) {
                if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "BackendGenerator", "getTypeMapping(String type)", "Method Ended");
             
                return mapping;
            }
        }
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "BackendGenerator", "getTypeMapping(String type)", "Method Ended");
        
        return mapping;
    }
    
    /**
     * Casts the first content object of the type-map file, loading the file if needed; a different
     * first object raises ClassCastException.
     */
    public MappingRoot getTypeMappingRoot() {
        return (MappingRoot) getVendorTypeMapsResource().getContents().get(0);
    }

    public String getEJbModuleRoot() {
        return fEjbModuleRoot;
    }
    
    public String getSchemaName() {
        return fSchemaName;
    }
   
    public String getBackendID() {
        return fbackendID;
    }

    /**
     * For example, home "/w/" and fTypeMapsPath "com.ibm.etools.ejbdeploy.core_x/typemaps/" give
     * "/w/deploytool/itp/plugins/com.ibm.etools.ejbdeploy.core_x/typemaps/".
     */
    private String getTypeMapsPath() {
        return new String(getWasHome() + ITP_LOC + fTypeMapsPath);
    }

    private String getWasHome() {
        return fWasHome;
    }

    private void createMappingFolder() {
        
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "BackendGenerator", "createMappingFolder()", "Method Started");
        
        // The boolean from mkdirs is ignored, so an existing folder is left as it is and a failure
        // to create one is not reported here.
        File folder = new File(getEJbModuleRoot(), "META-INF/backends/" + getBackendID());
        folder.mkdirs();
        
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "BackendGenerator", "createMappingFolder()", "Method Ended");
    }

    private XMIResource getVendorDomainResource() {

        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "BackendGenerator", "getVendorDomainResource()", "Method Started");
        
        if (fvendorDomainResource == null) {
            // For vendor path "V", the file "<vendors dir>V/V_Domain.xmi" is registered and loaded
            // under the relative name "V_Domain.xmi".
            URI domainURI = convertURI(getVendorPath() + fDBVendorPath + "_Domain.xmi", 
            		fDBVendorPath + "_Domain.xmi");
            // With loadOnDemand true, EMF loads the file immediately and throws a runtime
            // exception if it cannot be read.
            fvendorDomainResource = (XMIResource) fCallBack.getResourceSet().getResource(
                    domainURI, true);
            
        }
        
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "BackendGenerator", "getVendorDomainResource()", "Method Ended");
        
        return fvendorDomainResource;
    }

    private XMIResource getVendorTypeMapsResource() {
        
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "BackendGenerator", "getVendorTypeMapsResource()", "Method Started");
        
        if (fvendorTypeMapsResource == null) {
            // For vendor path "V", the file is "JavatoVTypeMaps.xmi" inside the ejbdeploy typemaps
            // folder.
            URI typeMapURI = convertURI(getTypeMapsPath() + "Javato" + fDBVendorPath
                    + "TypeMaps.xmi", "Javato" + fDBVendorPath + "TypeMaps.xmi");
            fvendorTypeMapsResource = (XMIResource) fCallBack.getResourceSet()
                    .getResource(typeMapURI, true);
        }
                
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "BackendGenerator", "getVendorTypeMapsResource()", "Method Ended");
        
        return fvendorTypeMapsResource;
    }

    private String getVendorPath() {
        // The vendor's own directory, named by fDBVendorPath, sits inside the sqlmodel plugin's
        // runtime/vendors folder.
        return new String(getWasHome() + ITP_LOC + fVendorPath + fDBVendorPath + "/");
    }

    /**
     * Map a java type to a complex sql type
     * 
     * @param typeName
     * @return the mapped sql type, or an empty string if none is defined
     */
    private String mapJavaType(String typeName) {
        
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "BackendGenerator", "mapJavaType(String typeName = " + typeName + ")", "Method Started");
        
        // The default keeps the result non-null, so callers can call equals on it without a null
        // check.
        String sqlType = fTypeMappings.getProperty(typeName, "");
        
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "BackendGenerator", "mapJavaType(String typeName)", "Method Ended");
        
        return sqlType;
    }
    
    /**
     * A null version from WASDirectory is treated as a missing installation and reported as
     * FileNotFoundException carrying the home path.
     */
    private static boolean isWAS601(String wasHome) throws FileNotFoundException {
        
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "BackendGenerator", "isWAS601(String wasHome = " + wasHome + ")", "Method Started");
        
        WASDirectory wasDir = new WASDirectory(wasHome);
        String wasVer = wasDir.getVersion("ND");
        
        if (null == wasVer) {
            throw new FileNotFoundException(wasHome);
        } 
        
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "BackendGenerator", "isWAS601(String wasHome = " + wasHome + ")", " wasVer = " + wasVer);
        
        boolean isWAS601 = wasVer.startsWith(WAS_6_0_1_VERSION);
        
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "BackendGenerator", "isWAS601(String wasHome = " + wasHome + ")", "Method ENDED - return value = " + isWAS601);
        
        return isWAS601;
    }
    
    /**
     * Create a value with this form: 
     * for WAS 601: "WAS_6_0_1_" + <dbvendor string> 
     * and for WAS 602: "WAS_6_0_2_" + <dbvendor string> 
     * where the db vendor string is taken from the Configuration.
     * @param config
     * @return backendIdName
     * @throws OMBuildtimeException
     */
    public static String getBackendIdName(Configuration config) throws OMBuildtimeException {
        
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "BackendGenerator", "getBackendIdName(Configuration config = " + config + ")", "Method Started");
        
        String backendIdName = null;
        try {
            boolean was601 = isWAS601(config.getWasHome());
            String vendorMapPrefix = WAS_6_0_2_PREFIX;
            if (was601) {
                vendorMapPrefix = WAS_6_0_1_PREFIX;
            } // else WAS version must be 6.0.2
 
            backendIdName =  vendorMapPrefix + config.getDBVendor();
        } catch (FileNotFoundException fnfe) {
            // Logs the exception object itself instead of a rendered stack trace string.
            if (logger.isLoggable(WsLevel.SEVERE)) logger.logp(WsLevel.SEVERE, "BackendGenerator", "getBackendId", "Bsev.0003", fnfe);
            throw new OMBuildtimeException(fnfe, "Cannot identify which WebSphere Process Server is running.");
        }
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "BackendGenerator", "getBackendIdName(Configuration config = " + config + ")", "Method Ended - return value = " + backendIdName);
        
        return backendIdName;
    }

    /**
     * Lists the entries of the plugins folder whose names start with either plugin prefix, then
     * assigns the vendors and typemaps folders from the first two matches.
     */
    private void initializeWASPaths(String wasHome) {
        
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "BackendGenerator", "initializeWASPaths(String wasHome = " + wasHome + ")", "Method Started");
        
        File plugins = new File(wasHome + File.separator + ITP_LOC);
        FilenameFilter filter = new FilenameFilter() {
            public boolean accept(File dir, String name) {
                
                if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "BackendGenerator", "accept(File dir = " + dir + ", String name = " + name + ")", "Method Started");
                
                if (name.startsWith(VENDORS_PATH_PREFIX) ||
                    name.startsWith(TYPEMAPS_PATH_PREFIX)) {
                    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "BackendGenerator", "accept(File dir = " + dir + ", String name = " + name + ")", "Method Ended - return value = true");
               
                    return true;
                } else {
                    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "BackendGenerator", "accept(File dir = " + dir + ", String name = " + name + ")", "Method Ended - return value = false");
                    return false;
                }
            }
        };
       
        String[] paths = plugins.list(filter);
        // Order should be alphabetical, com.ibm.etools.ejbdeploy.core_xxx
        // com.ibm.etools.sqlmodel_xxx. If not, handle it
        if (paths[0].startsWith(VENDORS_PATH_PREFIX)) {
            fVendorPath = paths[0] + VENDORS_PATH_SUFFIX;
            fTypeMapsPath = paths[1] + TYPEMAPS_PATH_SUFFIX;
        } else {
            fVendorPath = paths[1] + VENDORS_PATH_SUFFIX;
            fTypeMapsPath = paths[0] + TYPEMAPS_PATH_SUFFIX;
        }
        
        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "BackendGenerator", "initializeWASPaths(String wasHome = " + wasHome + ")", "Method Ended" +
        		" -  fVendorPath = " + fVendorPath 
        			+ " fTypeMapsPath = " + fTypeMapsPath);
      
        return;
    }
}
