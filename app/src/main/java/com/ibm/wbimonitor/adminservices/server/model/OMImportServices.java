/*
 * Imports a zipped observation model. The archive is unpacked into a model.xmi entry and an
 * optional model_cv.xml cube view entry, and the model bytes are parsed with EMF into a list of
 * root objects. Each top-level ObservationModel in that list goes to OMImporter, and then the same
 * list plus the raw model bytes go to the repository import before the monitor application is
 * updated. When the cube view system property is "1", the registered monitor clients are checked
 * before any parsing, and each later receives the cube view XML through an MBean call. Failures
 * are reported as AdminServicesException, with message ids set here directly or translated by
 * mapMessageId.
 */
package com.ibm.wbimonitor.adminservices.server.model;

import com.ibm.btools.bom.model.models.ObservationModel;
import com.ibm.btools.bom.model.models.impl.ModelsPackageImpl;
import com.ibm.btools.expression.bom.model.impl.ModelPackageImpl;
import com.ibm.btools.model.resourcemanager.versioncontrol.impl.VersioncontrolPackageImpl;
import com.ibm.wbimonitor.adminservices.server.MBeanAdminClient;
import com.ibm.wbimonitor.dataservices.abx.AlphaBloxSetupException;
import com.ibm.wbimonitor.observationmgr.Configuration;
import com.ibm.wbimonitor.observationmgr.buildtime.OMImporter;
import com.ibm.wbimonitor.observationmgr.exception.ImportFailureException;
import com.ibm.wbimonitor.observationmgr.exception.OMException;
import com.ibm.wbimonitor.repository.RepositoryAccess;
import com.ibm.wbimonitor.repository.beans.MonitorClientInfo;
import com.ibm.wbimonitor.repository.importer.RepositoryException;
import com.ibm.wbimonitor.repository.importer.RepositoryManager;
import com.ibm.wbimonitor.util.AdminServicesException;
import com.ibm.websphere.management.exception.ConnectorException;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import javax.management.InstanceNotFoundException;
import javax.management.MBeanException;
import javax.management.MalformedObjectNameException;
import javax.management.ReflectionException;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.xmi.XMLResource;

/**
 * This is the main Import services class of the server side Observation Manager
 * Import services have 2 possible entry points :
 * <ul>
 * <li><code>importXmiFile(java.lang.String)</code></li>
 * <li><code>importModel(byte[])</code></li>
 * </ul>
 * 
 * <ul>
 * <li>importModel(byte[] byteArray)
 * This method does :</li>
 * <ol>
 * <li>First the decompress(byte [] byteArray) is called and the result from decompress is stored in a Map
 * which holds the model and, if present, the cube view definition;</li>
 * <li>Calls the method deSerializeStream(byte [] byteArray) which returns a List</li>
 * <li>Calls the method importStream(List deSerialized)</li>
 * <li>Imports the cube views if cube view import is enabled</li>
 * <li>Calls the repository import and updates the monitor application</li>
 * </ol>
 * 
 * <li>importXmiFile(java.lang.String)
 * is the entry point for a Command Line Import.
 * This method does :
 * <ol>
 * <li>Reads the file and calls importModel(byte[]) with its content</li>
 * </ol>
 * </ul>
 */

public class OMImportServices {

	public static final String COPYRIGHT =
		"Licensed Material - Property of Example Vendor 5724-M24 "
			+ "(c) Copyright Example Vendor 2005. All rights reserved.  "
			+ "US Government Users Restricted Rights - Use, duplication or "
			+ "disclosure restricted by GSA ADP Schedule Contract with Example Vendor.";
	/**
	 * The logger for this class
	 */
	private static Logger cLogger = Logger.getLogger((OMImportServices.modelClass == null ? 
			(modelClass = loadClass("com.ibm.wbimonitor.adminservices.server.model.OMImportServices")) : OMImportServices.modelClass)
			.getName(), "com.ibm.wbimonitor.adminservices.server.i18n.admin");

	/**
	 * Size of each read from the zip stream; each entry is copied in chunks of at most this many
	 * bytes.
	 */
	private static final int BUFFER = 8192; // bytes

	/**
	 * Multiplier for the starting capacity of each entry's output buffer: a 40,000-byte archive
	 * gives every entry a 400,000-byte starting buffer, which still grows if an entry is larger.
	 */
	private static final int COMPRESS_RATIO = 10; 

	/**
	 * Entry-name suffix for the model when the separator is a forward slash; it is also the key
	 * under which decompress stores the model bytes and importModel reads them back.
	 */
	private static final String MODEL = "ObservationManager/model.xmi";

	/**
	 * Same suffix with a backslash separator, so entry names using either separator are accepted.
	 */
	private static final String MODEL2 = "ObservationManager\\model.xmi";

	private static final String MODEL_FILE = "model.xmi";

	/**
	 * Entry-name suffix for the optional cube view definition, also used as its key in the map
	 * returned by decompress.
	 */
	private static final String CUBE_VIEW = "model_cv.xml"; 

	private static final String MODEL_EXT = ".xmi";

	private static final String CUBE_VIEW_EXT = ".xml"; 

	/**
	 * Minimum number of model entries decompress must find; with fewer it throws message id 101.
	 */
	private static final int FILES_COUNT = 1; 

	/**
	 * MBean that cubeViewImport calls on each monitor client; the operation below receives the
	 * cube view XML as its single String argument.
	 */
	private static final String ABX_CONFIG_MBEAN = "ABXConfigMBean"; 

	private static final String ABX_OPERATION_NAME =
		"configureCubeViews";

	/**
	 * System property that enables cube view handling; only the exact value "1" turns on both the
	 * client check in importModel and the cube view step.
	 */
	private static final String CUBE_VIEW_IMPORT = "com.ibm.wbimonitor.admin.cubeViewImport";
	
	// Private constants for exception mapping
	private static final int OM_EXCEPTION = 0;

	/**
	 * These codes select which table mapMessageId uses to translate a source exception's id into
	 * an AdminServicesException message id.
	 */
	private static final int REPOSITORY_EXCEPTION = 1;

	private static final int CUBES_EXCEPTION = 2;
	
	/**
	 * Imports an xmi file
	 * @param xmiFile
	 */
	public void importXmiFile(String xmiFile) throws AdminServicesException {
		if (cLogger.isLoggable(Level.FINER)) {
			cLogger.logp(
				Level.FINER,
				OMImportServices.class.getSimpleName(),
				"importXmiFile(String xmiFile = " + xmiFile + ")",
				"Method Started");
		}
		// check for null input
		if (null == xmiFile) {
			if (cLogger.isLoggable(Level.SEVERE)) {
				cLogger.logp(
					Level.SEVERE,
					OMImportServices.class.getSimpleName(),
					"importXmiFile(String xmiFile = " + xmiFile + ")",
					"sev.0021");
			}
			// A null path fails with message id 104 before any file is opened.
			throw new AdminServicesException(104, new IllegalArgumentException());
		}

		/*
		 * read data from the xmi file
		 */
		try {
			// The whole file is read into memory and passed on unchanged, so it must be the zipped
			// archive that importModel expects, not a bare model.xmi.
			InputStream filein = new FileInputStream(xmiFile);
			byte[] byteArray = new byte[filein.available()];
			filein.read(byteArray);
			filein.close();
			// call importModel with the byte array
			importModel(byteArray);
		}
		catch (IOException ioe) {
			FFDCFilter.processException(
				ioe,
				"com.ibm.wbimonitor.adminservices.server.model.OMImportServices.importXmiFile",
				"128",
				this);
			if (cLogger.isLoggable(Level.SEVERE)) {
				cLogger.logp(
					Level.WARNING,
					OMImportServices.class.getSimpleName(),
					"importXmiFile(String xmiFile = " + xmiFile + ")",
					"Exception Occured",
					ioe);
			}
			// Only I/O failures while reading the file map to 106; failures inside importModel
			// propagate with their own message ids.
			throw new AdminServicesException(106, ioe);
		}

		if (cLogger.isLoggable(Level.FINER)) {
			cLogger.logp(
				Level.FINER,
				OMImportServices.class.getSimpleName(),
				"importXmiFile(String xmiFile = " + xmiFile + ")",
				"Method Ended");
		}
	}

	/**
	 * Main function for model import.
	 * @param byteArray is of type byte []. This is the compressed, serialized 
	 * OM Model.
	 */
	public void importModel(byte [] byteArray)
			throws AdminServicesException {
		if (cLogger.isLoggable(Level.FINER)) {
			cLogger.logp(
				Level.FINER,
				OMImportServices.class.getSimpleName(),
				"importModel(byte[] byteArray = " + byteArray + ")",
				"Method Started");
		}

		// check for null input
		if (null == byteArray) {
			if (cLogger.isLoggable(Level.SEVERE)) {
				cLogger.logp(
					Level.SEVERE,
					OMImportServices.class.getSimpleName(),
					"importModel(byte[] byteArray = " + byteArray + ")",
					"sev.0021");
			}
			// Null input fails with 104, the same id importXmiFile uses for a null path.
			throw new AdminServicesException(104, new IllegalArgumentException());
		}

		// decompression operation in a Map which contains 1 or 2 entries if cubeViewImport is enabled
		Map recsDecompressed = decompress(byteArray);

		// Decompression above runs before the client check, so an archive without a model entry
		// fails with 101 or 102 before the repository is queried.
		List deSerialized = null;
		
		// Kept beyond the client check so that cubeViewImport later calls the same clients that
		// were checked.
		List regMonitorClientList = null;
		
		// Starts here :
		// if cubeViewImport is enabled check if Monitor clients 
		// is running in distributed environment
		// returns if one of the monitors is not alive 
		
	 	String attribute = System.getProperty(CUBE_VIEW_IMPORT);	
	 	// The comparison is exact: "1" enables the check, and any other value or an unset property
	 	// skips both it and the cube view step.
	 	if (attribute!=null && attribute.equals("1")){	
	 		boolean flagValue = false;
	 		MonitorClientInfo clientInfoObject = null; 
		 	try {
	    		RepositoryAccess access = new RepositoryAccess(
	    				ModelUtil.getDataSource(RepositoryManager.REPOSITORY_DS)); 
	            
	            // The client list comes from the monitor repository data source; null is treated
	            // as an error (425), while an empty list is allowed.
	            regMonitorClientList = access.getRegisterdMonitorClients();
	            if (regMonitorClientList==null){		                
	            	throw new AdminServicesException(425);	                
	            }
	            for(int counter =0 ; counter<regMonitorClientList.size(); counter++){
                    clientInfoObject = (MonitorClientInfo) regMonitorClientList.get(counter);
                    if(cLogger.isLoggable(Level.FINER)) {
                    	cLogger.finer("OMImportservices: cubeimport >> clientInfo.getAddress() >>"+clientInfoObject.getAddress()+
        	            "  clientInfo.getPort() >>"+clientInfoObject.getPort());
                    }
	                // The loop stops at the first client that fails the check, leaving
	                // clientInfoObject pointing at that client so its address and port go into
	                // message 111.
	                flagValue = MBeanAdminClient.isValidClient(clientInfoObject.getAddress(),
	            			String.valueOf(clientInfoObject.getPort()));
	            		
	            	if(flagValue == false)
	            		break;
	            }
            }        	
	        catch (SQLException e) {
                FFDCFilter.processException(e,
            		"com.ibm.wbimonitor.adminservices.server.model.OMImportServices.importModel",
            		"216", this);
                throw new AdminServicesException(300, e);        		        		
	        } catch (AdminServicesException e) {
	            // Rethrown unchanged so that the 425 above is not rewrapped as 300 by the generic
	            // catch below.
	            throw e;
	        } catch (Exception e) {
	            FFDCFilter.processException(e,
                		"com.ibm.wbimonitor.adminservices.server.model.OMImportServices.importModel",
                		"219", this);
	            throw new AdminServicesException(300, e);        		        		
            } 
	        // The null test lets an empty client list pass, because flagValue stays false but no
	        // client was examined. Example: with clients A and B where B fails, message 111
	        // carries B's address and port.
	        if (flagValue==false && clientInfoObject != null){	
        		Object[] inserts = {clientInfoObject.getAddress(), String.valueOf(clientInfoObject.getPort())};
            	throw new AdminServicesException(111, inserts);
        	}	        	        
	 	}
		// ends here :				
		
		
		byte [] model = (byte [])recsDecompressed.get(MODEL);

		// decompress guarantees a model entry, so model is non-null here; parse failures become
		// message 103.
		deSerialized = deSerializeStream(model);
		if( cLogger.isLoggable(Level.INFO) ) {
			cLogger.logp(
				Level.FINEST,
				OMImportServices.class.getSimpleName(),
				"importModel(byte[] byteArray = " + byteArray + ")",
				"Stream deserializing done");			
		}

		/*
		 * Import the model, throw an exception if the import fails.
		 */
		importStream(deSerialized);
		// The boolean from importStream is not checked, so a model list with no top-level
		// ObservationModel still goes on to the repository import.
		if( cLogger.isLoggable(Level.INFO) ) {
			cLogger.logp(
				Level.FINEST,
				OMImportServices.class.getSimpleName(),
				"importModel(byte[] byteArray = " + byteArray + ")",
				"Model Generation done");
		}
		/*
		 *  cube view import - begin
		 */
		
		if(attribute!=null && attribute.equals("1") && recsDecompressed.get(CUBE_VIEW) != null){
			// The cube view step needs both the property and a model_cv.xml entry;
			// regMonitorClientList is non-null here because the property branch above either
			// fetched it or threw.
			if(cLogger.isLoggable(Level.FINER)) 
					cLogger.finer("OMImportServices: 2 inside if before SchemaGenerator cubeViewImport .....");
			if(cLogger.isLoggable(Level.FINER)) 
				cLogger.finer(new String((byte[])recsDecompressed.get(CUBE_VIEW)));
			if(cLogger.isLoggable(Level.FINER)) 
				cLogger.finer("OMImportServices: ................................................................");	
			// This runs after the model import and before the repository import, so a cube view
			// failure also stops the repository import and the application update.
			cubeViewImport(regMonitorClientList, (byte[])recsDecompressed.get(CUBE_VIEW));
			if(cLogger.isLoggable(Level.INFO)) {
            	cLogger.logp(Level.INFO, OMImportServices.class.getSimpleName(), 
            			"importModel(byte[] byteArray = " + byteArray + ")", "CubeViewImport done");
            }
		}		
		/*
		 *  cube view import - end
		 */
	
		//		Call the repository import
		try {
			// The repository import receives both the parsed objects and the raw model bytes. A
			// RepositoryException id is translated through the repository table, so id 2 becomes
			// 302 and an unlisted id such as 5 becomes 300.
			RepositoryManager.repositoryImport(deSerialized, ModelUtil.getDataSource(RepositoryManager.REPOSITORY_DS), model);
		} catch (RepositoryException re) {
			FFDCFilter.processException(
					re,
					"com.ibm.wbimonitor.adminservices.server.model.OMImportServices.importModel",
					"202",
					this);
			throw new AdminServicesException(mapMessageId(REPOSITORY_EXCEPTION, re.getId()), re.getMsgParam(), re);
		}
		if(cLogger.isLoggable(Level.INFO)) {
			cLogger.logp(
					Level.INFO,
					OMImportServices.class.getSimpleName(),
					"importModel(byte[] byteArray = " + byteArray + ")",
					"Repository Import done");
		}

		// This is reached only after every earlier step has succeeded, since each failure above
		// throws out of the method.
		new UpdateMonitorApplication().updateMonitorEar();
		if(cLogger.isLoggable(Level.INFO)) {
			cLogger.logp(
					Level.INFO,
					OMImportServices.class.getSimpleName(),
					"importModel(byte[] byteArray = " + byteArray + ")",
					"UpdateMonitorApplication done");
		}

		if (cLogger.isLoggable(Level.FINER)) {
			cLogger.logp(
				Level.FINER,
				OMImportServices.class.getSimpleName(),
				"importModel(byte[] byteArray = " + byteArray + ")",
				"Method Ended");
		}
	}

	/**
	 * This method is responsible for importing a List of EMF Objects
	 * 
	 * @param deSerialized
	 * @return boolean true if at least one top-level observation model was imported
	 */
	private boolean importStream(List deSerialized)
			throws AdminServicesException {
		if (cLogger.isLoggable(Level.FINER)) {
			cLogger.logp(
				Level.FINER,
				OMImportServices.class.getSimpleName(),
				"importStream(List deSerialized = " + deSerialized + ")",
				"Method Started");
		}
		
    	// Set only once at least one model has been imported without error.
    	boolean hasData = false;
	    // Import every observation model that has no owning package.
        for (int counter = 0; counter < deSerialized.size(); counter++) 
        {
            final Object obj = deSerialized.get(counter);
            if (obj instanceof ObservationModel){
                final ObservationModel model = (ObservationModel)obj;
                // Only ObservationModel objects with no owning package are imported; other objects
                // and owned models in the list are skipped.
                if(model.getOwningPackage()== null)
                {
                	try {
                		// A new importer with a fresh Configuration is built for each model, so no
                		// importer state carries over from one model to the next.
                		OMImporter omImporter = new OMImporter(new Configuration());
                		omImporter.importModel(model);
                		hasData = true;
                	} catch (ImportFailureException ife) {
                		FFDCFilter.processException(
                				ife,
                				"com.ibm.wbimonitor.adminservices.server.model.OMImportServices.importStream",
                				"258",
                				this);
                		// The importer's message id goes through the OM table: 0, 1 and 2 become
                		// 200, 201 and 202, and any other id yields 0. The first failing model
                		// ends the loop, so later models are not imported.
                		throw new AdminServicesException(mapMessageId(OM_EXCEPTION, ife.getMessageID()), ife.getMessageParameters(), ife);
                	} catch (OMException omExcep) {
                		FFDCFilter.processException(
                				omExcep,
                				"com.ibm.wbimonitor.adminservices.server.model.OMImportServices.importStream",
                				"262",
                				this);
                		// Any other OMException uses the fixed id 202 without translation.
                		throw new AdminServicesException(202, omExcep);
                	}
                }
            }
        }

		if (cLogger.isLoggable(Level.FINER)) {
			cLogger.logp(
				Level.FINER,
				OMImportServices.class.getSimpleName(),
				"importStream(List deSerialized = " + deSerialized + ")",
                "Method Ended - return value = " + hasData);
		}

		return hasData;
	}

	/**
	 * This method de-Serialized the byte [] stream
	 * @param byteArray
	 * @exception AdminServicesException
	 * @return List
	 */
	private List deSerializeStream(byte [] byteArray)
			throws AdminServicesException {

		List mList = null;
		try {
			if (cLogger.isLoggable(Level.FINER)) {
				cLogger.logp(
					Level.FINER,
					OMImportServices.class.getSimpleName(),
					"deSerializeStream(byte[] byteArray = " + byteArray + ")",
					"Method Started");
			}

			//			Initialize the Packages registry.
			VersioncontrolPackageImpl.init();
			// These init calls register the model packages before loading so that the loader can
			// resolve their namespaces to the matching classes.
			ModelsPackageImpl.init();
			ModelPackageImpl.init();

			mList = new ArrayList();

			//			IMPORTANT: part where you register "xmi" to the new factory
			Resource.Factory.Registry registry = Resource.Factory.Registry.INSTANCE;
			// The factory is put into the global registry instance, so every resource set that
			// uses this registry creates OMResourceImpl for the xmi extension, not only this one.
			Map m = registry.getExtensionToFactoryMap();
			m.put("xmi", new OMResourceFactoryImlp());

			Map options = new HashMap();
			options.put(XMLResource.OPTION_DECLARE_XML, Boolean.TRUE);
			options.put(XMLResource.OPTION_ENCODING, "UTF-8");

			ResourceSet resourceSet = new ResourceSetImpl();
			resourceSet.setResourceFactoryRegistry(registry);

			StreamURIConverter streamURIConverter = new StreamURIConverter();
			InputStream in = new ByteArrayInputStream(byteArray);
			// The converter on the resource set is handed the in-memory model bytes; the URI below
			// matters only for its xmi extension, which selects OMResourceFactoryImlp.
			streamURIConverter.setInputStream(in);
			resourceSet.setURIConverter(streamURIConverter);

			// Load all the models
			Resource resource = null;
			// Resource loading from a stream
			// using a dummy URI so that the factory registration is exercised
			resource =
				resourceSet.getResource(
					URI.createFileURI("dummy.xmi"),
					true);
			resource.load(options);
			// Only the resource's root objects are copied into the list; nested objects stay
			// reachable through them.
			mList.addAll(resource.getContents());

			if (cLogger.isLoggable(Level.FINER)) {
				cLogger.logp(
					Level.FINER,
					OMImportServices.class.getSimpleName(),
					"deSerializeStream(byte[] byteArray = " + byteArray + ")",
					"Method Ended - return value = " + mList);
			}
			return mList;
		} catch (IOException ioe) {
			FFDCFilter.processException(
				ioe,
				"com.ibm.wbimonitor.adminservices.server.model.OMImportServices.deSerializeStream",
				"318",
				this);
			// Pass the exception to the caller of import.
			throw new AdminServicesException(103, ioe);
		} catch (Exception ioe) {
			FFDCFilter.processException(
				ioe,
				"com.ibm.wbimonitor.adminservices.server.model.OMImportServices.deSerializeStream",
				"334",
				this);
			// Any other failure during loading, including runtime exceptions from EMF, also maps
			// to 103.
			throw new AdminServicesException(103, ioe);
		}
	}


	/**
	 * This method invokes the cube view configuration MBean on every
	 * registered monitor client
	 * 
	 * @param regMonitorClientList
	 * @param cubeViewContent
	 */
	private void cubeViewImport(List regMonitorClientList, byte[] cubeViewContent)
			throws AdminServicesException {
		if (cLogger.isLoggable(Level.FINER)) {
			cLogger.logp(
				Level.FINER,
				OMImportServices.class.getSimpleName(),
				"cubeViewImport(byte[] cubeViewData = " + cubeViewContent + ")",
				"Method Started");
		}
		// Holds the first non-zero return code seen; later clients are still called but cannot
		// replace it.
		int retVal = 0;

	
			// call setupMbean with an operation and a list of
			// parameters
			String[] params = { "java.lang.String" }; 
			// The cube view bytes become a String in the platform default charset and are sent as
			// the single argument that matches the signature in params.
			String[] value = {	new String(cubeViewContent) };
			
			// Clients are called in list order. The loop moves past a client only when its call
			// returns or throws an MBeanException without an AlphaBloxSetupException cause.
			for (int counter = 0; counter < regMonitorClientList.size(); counter++){
				
				String host = ((MonitorClientInfo)regMonitorClientList.get(counter)).getAddress(); 
				int port = ((MonitorClientInfo)regMonitorClientList.get(counter)).getPort(); 
	      		
        	try
        	{ MBeanAdminClient mbeanAdminClient = new MBeanAdminClient(host, String.valueOf(port));
            Integer returnVal = (Integer) mbeanAdminClient.invokeMBeanOperation(
                    ABX_CONFIG_MBEAN, ABX_OPERATION_NAME, params,
                    value);

            // Example: return codes 0, 5 and 6 from three clients leave retVal at 5. A null return
            // value that reaches this line fails when unboxed and is reported by the generic catch
            // as 400.
            if (retVal == 0)
            	retVal = returnVal.intValue();
        	} 
			catch (InstanceNotFoundException intanceNotFound) 
			{
				FFDCFilter.processException(
						intanceNotFound,
						"com.ibm.wbimonitor.adminservices.server.model.OMImportServices.cubeViewImport",
						"428",
						this);
			throw new AdminServicesException(109, intanceNotFound);
			} catch (MalformedObjectNameException malFormedObjectException) {
			FFDCFilter.processException(
					malFormedObjectException,
					"com.ibm.wbimonitor.adminservices.server.model.OMImportServices.cubeViewImport",
					"431",
					this);
			throw new AdminServicesException(107, malFormedObjectException);
			} catch (MBeanException mbeanException) {
			FFDCFilter.processException(
					mbeanException,
					"com.ibm.wbimonitor.adminservices.server.model.OMImportServices.cubeViewImport",
					"434",
					this);
			// An AlphaBloxSetupException cause carries an error code that goes through the cubes
			// table, so 6 becomes 415; any other MBeanException is only logged, and the loop moves
			// on to the next client.
			if (mbeanException.getCause() != null && mbeanException.getCause() instanceof AlphaBloxSetupException) {
				int errorCode = ((AlphaBloxSetupException)mbeanException.getCause()).getErrorCode();
				if (cLogger.isLoggable(Level.FINEST)) {
					cLogger.logp(Level.FINEST, OMImportServices.class.getSimpleName(),
							"cubeViewImport", "AlphaBloxSetupException error code = "+errorCode);
				}
				throw new AdminServicesException(mapMessageId(CUBES_EXCEPTION, errorCode));
			} else {
				cLogger.warning("exception: "+mbeanException);
			}
			} catch (ReflectionException rEx) {
			FFDCFilter.processException(
					rEx,
					"com.ibm.wbimonitor.adminservices.server.model.OMImportServices.cubeViewImport",
					"448",
					this);
			throw new AdminServicesException(107, rEx);		
			} catch (ConnectorException connEx) {
			FFDCFilter.processException(
					connEx,
					"com.ibm.wbimonitor.adminservices.server.model.OMImportServices.cubeViewImport",
					"451",
					this);
			throw new AdminServicesException(108, connEx);
			} catch (Exception e) {
			FFDCFilter.processException(
					e,
					"com.ibm.wbimonitor.adminservices.server.model.OMImportServices.cubeViewImport",
					"454",
					this);
			// Same cause check as for MBeanException; without that cause the failure is reported
			// as 400.
			if (e.getCause() != null && e.getCause() instanceof AlphaBloxSetupException) {
				int errorCode = ((AlphaBloxSetupException)e.getCause()).getErrorCode();
				throw new AdminServicesException(mapMessageId(CUBES_EXCEPTION, errorCode));
			}
			throw new AdminServicesException(400, e);
			}
			}

		// a non-zero result from any client is an error code
		if (retVal != 0) {
			// With the example codes above, 5 maps to 410; an unlisted code such as 9 maps to 400.
			throw new AdminServicesException(mapMessageId(CUBES_EXCEPTION, retVal));
		}

		if (cLogger.isLoggable(Level.FINER)) {
			cLogger.logp(
				Level.FINER,
				OMImportServices.class.getSimpleName(),
				"cubeViewImport(byte[] cubeViewData = " + cubeViewContent + ")",
				"Method Ended ");
		}
	}

	/**
	 *  Decompresses a  compressed byte [] stream
	 * @param byteArray  byte []
	 * @exception  throws AdminServicesException if the import failed for a reason , 
	 * 			   throws AdminServicesException if there is no file to import
	 * @return Map
	 */
	private Map decompress(byte [] byteArray) throws AdminServicesException {

		// Counts model entries only; a cube view entry does not count toward FILES_COUNT.
		int filesCounter = 0; 

		if (cLogger.isLoggable(Level.FINER)) {
			cLogger.logp(
				Level.FINER,
				OMImportServices.class.getSimpleName(),
				"decompress(byte[] data = " + byteArray + ")",
				"Method Started");
		}

		ZipInputStream in = null;
		ZipEntry entry = null;
		ByteArrayOutputStream out = null;
		// Its keys are MODEL and CUBE_VIEW; any other entry is read but not kept.
		Map returnMap = new HashMap();

		in = new ZipInputStream(new ByteArrayInputStream(byteArray));

		int count;

		String filePath = ""; 

		try {

			while ((entry = in.getNextEntry()) != null) {

				// A new buffer for each entry keeps the entries' bytes separate; the value stored
				// in the map is a copy taken by toByteArray.
				out =
					new ByteArrayOutputStream(
						byteArray.length * COMPRESS_RATIO);

				byte data[] = new byte[BUFFER];

				// copy the content of the current entry                 
				while ((count =
					in.read(data, 0, data.length))
					!= -1) {

					out.write(data, 0, count);
				}

				// Only file entries are matched and stored; directory entries are never put in the
				// map.
				if (!entry.isDirectory()) {

					// File entry
					filePath = entry.getName().toLowerCase();
					if (cLogger.isLoggable(Level.INFO)) {
						cLogger.logp(
							Level.INFO,
							OMImportServices.class.getSimpleName(),
							"decompress(byte[] data = " + byteArray + ")",
							"file name >> " + filePath);
					}


					// check for the file to end with MODEL
					if (filePath.endsWith(MODEL.toLowerCase())||filePath.endsWith(MODEL2.toLowerCase())) {
						// found model.xmi file
						returnMap.put(MODEL, out.toByteArray());
						// Matching is by suffix and ignores case, so any folder prefix is allowed:
						// Proj/ObservationManager/Model.XMI lowercases to a name ending in
						// observationmanager/model.xmi and is stored under MODEL. A second
						// matching entry replaces the first in the map but still raises the count.
						filesCounter++;
					} else if (filePath.endsWith(CUBE_VIEW.toLowerCase())) {
						returnMap.put(CUBE_VIEW, out.toByteArray());
					}

				}
			}
			if (cLogger.isLoggable(Level.FINER)) {
				cLogger.finer("OMImportServices: decompress >> filesCount >>"+filesCounter);
			}
			// An archive with no model entry, including one with no entries at all, fails with
			// 101.
			if (filesCounter < FILES_COUNT) {
				throw new AdminServicesException(101);
			}

			if (out != null) {
				out.close();
			}
			if (in != null) {
				in.close();
			}
		} catch (IOException ioe) {
			FFDCFilter.processException(
				ioe,
				"com.ibm.wbimonitor.adminservices.server.model.OMImportServices.decompress",
				"416",
				this);
			// I/O errors while reading the archive map to 102.
			throw new AdminServicesException(102, ioe);
		}

		if (cLogger.isLoggable(Level.FINER)) {
			cLogger.logp(
				Level.FINER,
				OMImportServices.class.getSimpleName(),
				"decompress(byte[] data = " + byteArray + ")",
				"Method Ended - return value = " + returnMap);
		}
		return returnMap;
	}
	/**
	 * Translates a source exception's id into an AdminServicesException message id using the table
	 * that exception selects. OM ids 0, 1 and 2 give 200, 201 and 202, and any other OM id leaves
	 * the result at 0. Repository ids 0 and 2 give 301 and 302, and all others give 300. Cube
	 * codes 4 to 7 give 405, 410, 415 and 420, and all others give 400. An unknown table code
	 * gives 202.
	 */
	private int mapMessageId(int exception, int messageId) {
	    int result = 0x00000000;

	    if (exception == OM_EXCEPTION) {
	        switch (messageId) {
	        case 0:
	            result = 200;
	            break;
	        case 1:
	            result = 201;
	            break;
	        case 2:
	            result = 202;
	            break;
	        }
	    }
	    else if (exception == REPOSITORY_EXCEPTION) {
	        switch (messageId) {
	        case 0:
	            result = 301;
	            break;
	        case 2:
	            result = 302;
	            break;
	        default:
	            result = 300;
	        }
	    }
	    else if (exception == CUBES_EXCEPTION) {
	        switch (messageId) {
	        case 4:
	            result = 405;
	            break;
	        case 5:
	            result = 410;
	            break;
	        case 6:
	            result = 415;
	            break;
	        case 7:
	            result = 420;
	            break;
	        default:
	            result = 400;
	        }
	    }
	    else {
	        result = 202;
	    }
	    return result;
	}

	/**
	 * Resolves a class by name and turns ClassNotFoundException into NoClassDefFoundError with the
	 * original cause, so a failure during static initialization surfaces as an Error.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
		}
	}

	/**
	 * Set by the cLogger initializer through loadClass. It has no initializer of its own, so
	 * static initialization, which runs later in textual order, does not reset it to null.
	 */
	static Class modelClass;

}
