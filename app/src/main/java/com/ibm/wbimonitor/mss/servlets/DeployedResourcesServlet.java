/*
 * Serves a REST deployment API under /monitorServerComponent: service checks the caller's roles
 * when WebSphere security is on, then HttpServlet.service dispatches to the doXxx methods by HTTP
 * verb. POST creates a deployed item, PUT uploads a zip as a delta or after image or triggers
 * cleanup, GET returns the component configuration, item lists, single items, status, a project
 * interchange zip or stored contents, and DELETE undeploys. Each handler parses the request URI by
 * prefix and delegates the real work to the shared DeployedItemManager.ITEM_MANAGER. Replies are
 * EMF DocumentRoot objects saved as UTF-8 XML, and a DeployedItemException becomes an HTTP error
 * carrying its own status and code. The only per-instance state is the lazily built component
 * configuration.
 */
package com.ibm.wbimonitor.mss.servlets;

import com.ibm.btools.dtd.rest.ComponentConfigurationType;
import com.ibm.btools.dtd.rest.DeployedItemType;
import com.ibm.btools.dtd.rest.DeployedResourcesType;
import com.ibm.btools.dtd.rest.DocumentRoot;
import com.ibm.btools.dtd.rest.RestFactory;
import com.ibm.btools.dtd.rest.ServerResourcesType;
import com.ibm.btools.dtd.rest.ServerType;
import com.ibm.btools.dtd.rest.StoreItemType;
import com.ibm.btools.dtd.rest.StoreResourcesType;
import com.ibm.btools.dtd.rest.util.RestResourceFactoryImpl;
import com.ibm.btools.dtd.rest.util.RestResourceImpl;
import com.ibm.wbimonitor.mss.DeployedItemException;
import com.ibm.wbimonitor.mss.DeployedItemManager;
import com.ibm.wbimonitor.mss.util.AppManagementHelper;
import com.ibm.wbimonitor.mss.util.FileUtil;
import com.ibm.websphere.management.authorizer.AdminAuthorizer;
import com.ibm.websphere.management.authorizer.AdminAuthorizerFactory;
import com.ibm.websphere.security.WSSecurityHelper;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Servlet class for HTTP REST deployment API
 */
public class DeployedResourcesServlet extends HttpServlet {
	// generated serial ID
	private static final long serialVersionUID = -5644969226669993729L;
	
	public final static String COPYRIGHT = "Copyright Example Vendor 2008."; 
	
	private final static String CLASS_NAME = DeployedResourcesServlet.class.getName();
	
	private static Logger logger =  Logger.getLogger(CLASS_NAME);

	/**
	 * Despite the names, saveZip gives this suffix to the path-fixed archive passed to the manager
	 * and the _temp2 suffix to the raw upload.
	 */
	private static final String ARCHIVE_RECEIVED_FILE_SUFFIX = "_temp.zip";
	private static final String ARCHIVE_TEMP_FILE_SUFFIX = "_temp2.zip";

	private static final String PATH_SEP = "/";

	private static final String SERVLET_CONTEXT_ROOT = "monitorServerComponent";
	private static final String SERVLET_DEPLOYED_RESOURCES = "deployedResources";
	private static final String SERVLET_COMPONENT_CONFIG = "componentConfiguration";
	private static final String SERVLET_DEPLOYMENT_TARGET_PARAM = "deploymentTarget";

	private static final String SERVLET_CONTEXT_ROOT_PATH = PATH_SEP + SERVLET_CONTEXT_ROOT;
	private static final String SERVLET_DEPLOYED_RESOURCES_PATH = PATH_SEP + SERVLET_DEPLOYED_RESOURCES;
	private static final String SERVLET_COMPONENT_CONFIG_PATH = PATH_SEP + SERVLET_COMPONENT_CONFIG;

	/**
	 * Gives "/monitorServerComponent/deployedResources"; the next constant adds a trailing slash,
	 * and PUT and DELETE require that slashed prefix.
	 */
	private static final String SERVLET_DEPLOYED_RESOURCES_FULL_PATH       = SERVLET_CONTEXT_ROOT_PATH + SERVLET_DEPLOYED_RESOURCES_PATH;
	private static final String SERVLET_DEPLOYED_RESOURCES_FULL_PATH_SEP = SERVLET_DEPLOYED_RESOURCES_FULL_PATH + PATH_SEP;


	private static final String SERVLET_STATUS_PATH = "status";
	private static final String SERVLET_CONTENTS_PATH = "contents";
	private static final String SERVLET_PROJECT_INTERCHANGE_PATH = "ProjectInterchange";
	private static final String SERVLET_CLEANUP_PATH = "cleanup";
	private static final String SERVLET_AFTER_IMAGE_PATH = "afterImage";

	// read once, never changes
	private static final String[] MSS_ROLES;

	// built once on first request, then reused
	private ComponentConfigurationType componentConfig;

	
	/**
	 * Initializer
	 */
	static {
		// Each entry may join several roles with '+', all of which the caller must hold; with two
		// single-role entries, holding either deployer or administrator is enough.
		MSS_ROLES = new String[2];
		MSS_ROLES[0] = "deployer";
		MSS_ROLES[1] = "administrator";;
	}
  
	public DeployedResourcesServlet() { 
		super();
	}

	/* (non-Java-doc)
	 * @see javax.servlet.http.HttpServlet#service(HttpServletRequest, HttpServletResponse)
	 */
	protected void service(HttpServletRequest request, HttpServletResponse response)
	throws ServletException, java.io.IOException
	{
		logger.entering(CLASS_NAME, "service");

		// check if Security is enabled
		if (WSSecurityHelper.isGlobalSecurityEnabled() || WSSecurityHelper.isServerSecurityEnabled()) {
			logger.logp(Level.FINE, CLASS_NAME, "service", "security is enabled");

			// Authorization runs only when global or server security is enabled; otherwise every
			// request goes straight to dispatch.
			AdminAuthorizer authz = AdminAuthorizerFactory.getAdminAuthorizer();
			boolean userInRole = false;
			String grantedRole = null;

			// An entry is granted when the caller is in every '+'-separated role of it, and the
			// first granted entry ends the loop; for "a+b" the inner loop stops at the first role
			// the caller lacks. grantedRole names the entry last tried, so it matters only when
			// userInRole is true.
			for (int i=0; i<MSS_ROLES.length; i++) {
				String mssRoles[] = MSS_ROLES[i].split("\\+");

				grantedRole = MSS_ROLES[i];
				for (int j=0; j<mssRoles.length; j++) {
					userInRole = authz.isCallerInRole(mssRoles[j]);
					if (!userInRole)
						break;
				}
				if (userInRole)
					break;
			}		

			// A denied caller gets 401 listing all entries, with a null remote user shown as an
			// empty name; returning here means no doXxx method runs.
			if (!userInRole) {
				String user = request.getRemoteUser();
				if (user == null)
					user = "";

				logger.logp(Level.INFO, CLASS_NAME, "service", "user=" + user + " is not authorized");
				response.sendError(HttpServletResponse.SC_UNAUTHORIZED,
						"User " + user + " not granted any of the required roles: " + Arrays.toString(MSS_ROLES));
				return;
			}
			else {
				String user = request.getRemoteUser();
				logger.logp(Level.FINE, CLASS_NAME, "service", "user=" + user + " is in role=" + grantedRole);
			}
		}

		// security check OK, invoke the service method
		super.service(request, response);
	}

	/** 
	 * Servlet POST method supports deployment of new items (POST).
	 *   @see javax.servlet.http.HttpServlet#doPost(HttpServletRequest, HttpServletResponse)
	 */
	protected void doPost(
			HttpServletRequest request,
			HttpServletResponse response)
	throws ServletException, java.io.IOException
	{
		logger.entering(CLASS_NAME, "doPost");
		logger.logp(Level.FINE, CLASS_NAME, "doPost",
				"authType=" + request.getAuthType() + ", user=" + request.getRemoteUser() +
				", method=" + request.getMethod() + ", uri=" + request.getRequestURI());

		// Servlet request info
		String uri = request.getRequestURI();

		// see if POST request is valid
		if (SERVLET_DEPLOYED_RESOURCES_FULL_PATH.equals(uri) ||
				SERVLET_DEPLOYED_RESOURCES_FULL_PATH_SEP.equals(uri)) {
			// Only the exact collection path, with or without a trailing slash, creates an item;
			// the new item gets its uri set before it is serialized back.
			try {
				// create deployed item and send to the HTTP response writer
				DeployedItemType resource = DeployedItemManager.ITEM_MANAGER.createDeployedItem();
				setAbsoluteURL(request, resource);
				writeResponse(response, resource);
			}
			catch (DeployedItemException dex) {
				logger.logp(Level.INFO, CLASS_NAME, "doPost", dex.getErrorMsg());
				// The exception's message is only logged; the client sees its HTTP status and
				// error code.
				response.sendError(dex.getHttpStatus(), dex.getErrorCode());
			}
		}
		else {
			// POST request not supported
			response.sendError(HttpServletResponse.SC_BAD_REQUEST);
		}
	}
  
	/*
	 * (non-Java-doc)
	 * @see javax.servlet.http.HttpServlet#doPut(HttpServletRequest, HttpServletResponse)
 	 */
	protected void doPut(HttpServletRequest req, HttpServletResponse resp)
	throws ServletException, java.io.IOException
	{
		logger.entering(CLASS_NAME, "doPut");
		logger.logp(Level.FINE, CLASS_NAME, "doPut",
				"authType=" + req.getAuthType() + ", user=" + req.getRemoteUser() +
				", method=" + req.getMethod() + ", uri=" + req.getRequestURI());

		String path = req.getRequestURI();
		String userID = req.getRemoteUser();

		try {
			// valid path check
			if (path == null || !path.startsWith(SERVLET_DEPLOYED_RESOURCES_FULL_PATH_SEP)) {
				resp.sendError(HttpServletResponse.SC_BAD_REQUEST);
				return;
			}

			// trim the servlet path
			path = path.substring(SERVLET_DEPLOYED_RESOURCES_FULL_PATH_SEP.length());

			// After the prefix is trimmed, "abc" (no slash) is a delta upload for id abc, while
			// "abc/afterImage" and "abc/cleanup" are operations; "abc/x/y" gives operation "x/y",
			// which falls to 400.
			int idx = path.indexOf(PATH_SEP);
			if (idx == -1)
			{
				// put delta
				String id = path;

				File deltaZip = null;
				try {
					// The request body is written to disk and path-fixed before any check; a
					// missing result means no archive was produced, so the client gets 400.
					deltaZip = saveZip(id, req);
					if (!deltaZip.exists()) {
						resp.sendError(HttpServletResponse.SC_BAD_REQUEST);
						return;
					}

					// get the deployment target parameter
					String target = req.getParameter(SERVLET_DEPLOYMENT_TARGET_PARAM);

					logger.logp(Level.FINE, CLASS_NAME, "doPut", 
							"id=" + id + ", deltaZip=" + deltaZip.getAbsolutePath() + ", target=" + target);

					// target is null when the deploymentTarget parameter is absent and is passed
					// on unchanged.
					DeployedItemManager.ITEM_MANAGER.deltaDeploy(id, deltaZip, target, userID);
				}
				catch (RuntimeException tex) {
					// delete the temp
					if (deltaZip != null && deltaZip.exists()) {
						// Only a RuntimeException removes the fixed archive before rethrowing; on
						// success, or on a DeployedItemException or IOException, the file is left
						// on disk.
						deltaZip.delete();
					}
					throw tex;
				}
			}
			else {
				// extract id
				String id = path.substring(0, idx);

				// extract operation
				String operation = path.substring(idx+1);

				if(SERVLET_AFTER_IMAGE_PATH.equals(operation)) {
					// get the deployment target parameter
					String target = req.getParameter(SERVLET_DEPLOYMENT_TARGET_PARAM);

					File afterImageZip = null;
					try {
						// Same upload flow as the delta branch, but the archive goes to
						// afterImageDeploy with the id taken from before the slash.
						afterImageZip = saveZip(id, req);
						if (!afterImageZip.exists()) {
							resp.sendError(HttpServletResponse.SC_BAD_REQUEST);
							return;
						}

						logger.logp(Level.FINE, CLASS_NAME, "doPut", 
								"id=" + id + ", imageZip=" + afterImageZip.getAbsolutePath() + ", target=" + target);

						DeployedItemManager.ITEM_MANAGER.afterImageDeploy(id, afterImageZip, target, userID);
					}
					catch (RuntimeException tex) {
						// delete the temp
						if (afterImageZip != null && afterImageZip.exists()) {
							afterImageZip.delete();
						}
						throw tex;
					}
				}
				else if (SERVLET_CLEANUP_PATH.equals(operation)) {
					// Cleanup reads no request body; it needs only the id.
					DeployedItemManager.ITEM_MANAGER.cleanup(id);
				}
				else {
					// bad request
					resp.sendError(HttpServletResponse.SC_BAD_REQUEST);
				}
			}
		}
		catch (DeployedItemException dex) {
			logger.logp(Level.INFO, CLASS_NAME, "doPut", "DeployedItemException msg=" + dex.getErrorMsg());
			resp.sendError(dex.getHttpStatus(), dex.getErrorCode());
		}
	}

	/**
	 * For id "abc", the raw body is saved as abc_temp2.zip, FileUtil.fixZipEntryPath writes the
	 * corrected archive to abc_temp.zip, and the raw file is deleted. Both names are checked
	 * first, so an id resolving outside the resource root fails with IOException before anything
	 * is written.
	 */
	private File saveZip(String id, HttpServletRequest req)
	throws IOException
	{
		String zipFileReceivedName = id + ARCHIVE_RECEIVED_FILE_SUFFIX;
		String zipFileBadPrefixName = id + ARCHIVE_TEMP_FILE_SUFFIX;

		// receive the uploaded zip file
		File resourceRoot = DeployedItemManager.ITEM_MANAGER.getResourceRoot();
		File zipFileFixed = resolveInDir(resourceRoot, zipFileReceivedName);
		// Called only for its check; the returned File is discarded because saveToFile builds its
		// own from the same name.
		resolveInDir(resourceRoot, zipFileBadPrefixName);
		File zipFileReceived = saveToFile(req.getInputStream(), resourceRoot, zipFileBadPrefixName);

		// fix the archive entry paths into a second file, then drop the received one
		FileUtil.fixZipEntryPath(zipFileReceived, zipFileFixed);
		zipFileReceived.delete();

		return zipFileFixed;
	}

	/**
	 * Compares canonical paths, so "..", "." and symbolic links are resolved before the
	 * containment test. The separator is appended so that, with root "/data/res", a name resolving
	 * to "/data/resX/f" fails the prefix test instead of matching "/data/res".
	 */
	private static File resolveInDir(File dir, String name)
	throws IOException
	{
		File file = new File(dir, name);
		String base = dir.getCanonicalPath();
		if (!base.endsWith(File.separator)) {
			base = base + File.separator;
		}
		if (!file.getCanonicalPath().startsWith(base)) {
			throw new IOException("Invalid file name " + name);
		}
		return file;
	}

	protected void doGet(
			HttpServletRequest request,
			HttpServletResponse response)
	throws ServletException, java.io.IOException
	{
		logger.entering(CLASS_NAME, "doGet");
		logger.logp(Level.FINE, CLASS_NAME, "doGet",
				"authType=" + request.getAuthType() + ", user=" + request.getRemoteUser() +
				", method=" + request.getMethod() + ", uri=" + request.getRequestURI());

		// Routes after trimming "/monitorServerComponent": "/componentConfiguration" gives the
		// configuration, and "/deployedResources" followed by "", "id", "id/status",
		// "id/ProjectInterchange" or "id/contents/..." gives the list, item, status, zip or stored
		// contents. Any branch that leaves root null ends in 400.
		String path = request.getRequestURI();
		String xmlTagName = null;
		DocumentRoot root = null;

		try {
			// valid path check
			if (path == null || !path.startsWith(SERVLET_CONTEXT_ROOT_PATH)) {
				response.sendError(HttpServletResponse.SC_BAD_REQUEST);
				return;
			}

			// trim the root servlet path
			path = path.substring(SERVLET_CONTEXT_ROOT_PATH.length());

			// get componentConfiguration
			if(path.startsWith(SERVLET_COMPONENT_CONFIG_PATH)) {
				root = RestFactory.eINSTANCE.createDocumentRoot();
				xmlTagName = SERVLET_COMPONENT_CONFIG;
				// The cached configuration is copied because adding an EMF object to a new
				// container removes it from its old one, which would otherwise detach the cached
				// object on each request.
				root.setComponentConfiguration(EcoreUtil.copy(getComponentConfiguration(request)));
			}

			// process deployedResources
			else if (path.startsWith(SERVLET_DEPLOYED_RESOURCES_PATH)) {
				// trim the deployedResources servlet path
				path = path.substring(SERVLET_DEPLOYED_RESOURCES_PATH.length());

				// trim a leading slash (if present)
				if (path.startsWith(PATH_SEP)) {
					path = path.substring(PATH_SEP.length());
				}
				xmlTagName = SERVLET_DEPLOYED_RESOURCES;

				// no id path: get request for list
				if (path.length() == 0 || path.equals(PATH_SEP)) {
					DeployedResourcesType itemList = DeployedItemManager.ITEM_MANAGER.listDeployedItems();
					for (Iterator iter=itemList.getDeployedItem().iterator(); iter.hasNext();) {
						DeployedItemType item = (DeployedItemType)iter.next();
						setAbsoluteURL(request, item);
					}
					root = RestFactory.eINSTANCE.createDocumentRoot();
					root.setDeployedResources(itemList);
				}
				else {
					// find the first slash (if present)
					int slashIndex = path.indexOf(PATH_SEP);

					if (slashIndex < 0) {
						// request for a single deployed item
						String id = path;

						DeployedItemType item = DeployedItemManager.ITEM_MANAGER.getDeployedItem(id);
						setAbsoluteURL(request, item);
						root = RestFactory.eINSTANCE.createDocumentRoot();
						root.setDeployedItem(item);
					}
					else
					{
						String id = path.substring(0, slashIndex);
						path = path.substring(slashIndex + 1);

						// An unknown sub-path leaves root null, so the request ends in 400 below.
						if (path.equals(SERVLET_STATUS_PATH)) {
							DeployedItemType item = DeployedItemManager.ITEM_MANAGER.getStatus(id);
							setAbsoluteURL(request, item);
							root = RestFactory.eINSTANCE.createDocumentRoot();
							root.setDeployedItem(item);
						}
						else if (path.equals(SERVLET_PROJECT_INTERCHANGE_PATH)) {
							response.setContentType("application/zip");
							// The zip is streamed straight into the response, and returning skips
							// the XML serialization at the end.
							DeployedItemManager.ITEM_MANAGER.getProjectInterchange(id, response.getOutputStream());
							return;
						}
						else if (path.startsWith(SERVLET_CONTENTS_PATH)) {
							// trim the SERVLET_CONTENTS_PATH path
							path = path.substring(SERVLET_CONTENTS_PATH.length());

							// trim a leading slash (if present)
							if (path.startsWith(PATH_SEP)) {
								path = path.substring(PATH_SEP.length());
							}

							// split the remaining path into segments
							String[] segments = path.split(PATH_SEP);
							StoreResourcesType storeResources =
									DeployedItemManager.ITEM_MANAGER.queryDeployedContent(id, segments, response.getOutputStream());
							// A null result means the manager handled the reply itself through the
							// output stream it was given, so nothing more is written here.
							if (storeResources == null)
								return;

							// set the full URI for each of the store items
							List storeItems = storeResources.getStoreItem();
							for (Iterator iter=storeItems.iterator(); iter.hasNext();)
							{
								StoreItemType item = (StoreItemType)iter.next();
								// Store item uris come back relative; "x" becomes
								// "/monitorServerComponent/deployedResources/x".
								item.setUri(getBaseURI(request) + PATH_SEP + item.getUri());
							}

							root = RestFactory.eINSTANCE.createDocumentRoot();
							root.setStoreResources(storeResources);
						}
					}
				}
			}

			if (root != null) {
				// The resource URI is just the tag name, used only to create the EMF resource; the
				// XML is saved to the response stream rather than to that URI.
				URI uri = URI.createURI(xmlTagName);
				Resource resource = new RestResourceFactoryImpl().createResource(uri);
				((RestResourceImpl) resource).setEncoding("UTF-8");
				resource.getContents().add(root);
				response.setContentType("text/xml");
				resource.save(response.getOutputStream(), null);
				response.getOutputStream().flush();
			}
			else {
				// bad request path
				response.sendError(HttpServletResponse.SC_BAD_REQUEST);
			}
		}
		catch (DeployedItemException dex) {
			logger.logp(Level.INFO, CLASS_NAME, "doGet", "DeployedItemException msg=" + dex.getErrorMsg());
			response.sendError(dex.getHttpStatus(), dex.getErrorCode());
		}
	}
  
	/*
	 * (non-Java-doc)
	 * @see javax.servlet.http.HttpServlet#doDelete(HttpServletRequest, HttpServletResponse)
 	 */
	protected void doDelete(HttpServletRequest req, HttpServletResponse resp)
	throws ServletException, java.io.IOException
	{
		logger.entering(CLASS_NAME, "doDelete");
		logger.logp(Level.FINE, CLASS_NAME, "doDelete",
				"authType=" + req.getAuthType() + ", user=" + req.getRemoteUser() +
				", method=" + req.getMethod() + ", uri=" + req.getRequestURI());

		String path = req.getRequestURI();

		try {
			// valid path check
			if (path == null || !path.startsWith(SERVLET_DEPLOYED_RESOURCES_FULL_PATH_SEP)) {
				resp.sendError(HttpServletResponse.SC_BAD_REQUEST);
				return;
			}

			// trim the servlet path
			path = path.substring(SERVLET_DEPLOYED_RESOURCES_FULL_PATH_SEP.length());

			// check the path if for a ID
			int idx = path.indexOf(PATH_SEP);
			// Only "/monitorServerComponent/deployedResources/id" with no further slash undeploys;
			// success writes no body.
			if (idx == -1)
			{
				DeployedItemManager.ITEM_MANAGER.undeploy(path);
			}
			else {
				// bad request path
				resp.sendError(HttpServletResponse.SC_BAD_REQUEST);
			}
		}
		catch (DeployedItemException dex) {
			logger.logp(Level.INFO, CLASS_NAME, "doDelete", "DeployedItemException msg=" + dex.getErrorMsg());
			resp.sendError(dex.getHttpStatus(), dex.getErrorCode());
		}
	}

	/**
	 * Wraps a single item in a DocumentRoot and saves it as UTF-8 text/xml, in the same way doGet
	 * serializes its replies.
	 */
	private static void writeResponse(HttpServletResponse resp, DeployedItemType resource)
	throws IOException
	{
		URI uri = URI.createURI(SERVLET_DEPLOYED_RESOURCES);
		Resource response = new RestResourceFactoryImpl().createResource(uri);
		((RestResourceImpl) response).setEncoding("UTF-8");
		DocumentRoot root = RestFactory.eINSTANCE.createDocumentRoot();
		root.setDeployedItem(resource);
		response.getContents().add(root);
		resp.setContentType("text/xml");
		response.save(resp.getOutputStream(), null);
		resp.getOutputStream().flush();
	}
  
	/**
	 * The request is ignored; every item uri is built from this fixed server-relative path, not
	 * from the host or scheme of the call.
	 */
	private static String getBaseURI(HttpServletRequest req) {
		return SERVLET_DEPLOYED_RESOURCES_FULL_PATH;
	}

	/**
	 * For id "abc", the uri becomes "/monitorServerComponent/deployedResources/abc".
	 */
	private static void setAbsoluteURL(HttpServletRequest req, DeployedItemType res) {
		String baseURI = getBaseURI(req);
		String id = res.getId();
		res.setUri(baseURI + PATH_SEP + id);
	}

	/**
	 * synchronized so that concurrent first requests build only one configuration. Once cached, it
	 * lasts for the servlet instance, so the development-mode flag is read only on the first call.
	 */
	private synchronized ComponentConfigurationType getComponentConfiguration(HttpServletRequest req) {

		// built on first call and cached afterwards
		if (componentConfig == null) {
			ComponentConfigurationType config = RestFactory.eINSTANCE.createComponentConfigurationType();
			ServerResourcesType resources = RestFactory.eINSTANCE.createServerResourcesType();

			String baseURL = getBaseURI(req);
			logger.logp(Level.FINE, CLASS_NAME, "getComponentConfiguration", "baseURL=" + baseURL);
			resources.setUri(baseURL);
			resources.setDevelopment(AppManagementHelper.isDevelopmentMode());
			config.setServerResources(resources);

			// set the server type
			config.setType(ServerType.HTTP_WWW_IBM_COM_MANAGED_SANDBOX_MONITOR_LITERAL);

			// save generated component configuration
			componentConfig = config;
		}
		return componentConfig;
	}

	/**
	 * Takes a stream and copies it to a file
	 * @param fin The stream to copy
	 * @param destDir The directory to put the file
	 * @param name The name of the file
	 * @return A File object representing the file
	 */
	private static File saveToFile(InputStream fin, File destDir, String name)
	{
		// target file in the destination directory
		File tempFile = new File(destDir, name);

		FileOutputStream fos = null;

		// Copies in 4096-byte chunks until read returns -1 or 0. An IOException is reported to
		// FFDC and turned into an unchecked RuntimeException, which passes through doPut's
		// RuntimeException handler to the container.
		try {
			int c;

			// do the copy
			fos = new FileOutputStream(tempFile);
			logger.logp(Level.FINE, CLASS_NAME, "saveToFile", "Server storing to "+ tempFile.getAbsolutePath());

			byte[] buff = new byte[4096];
			while ((c = fin.read(buff)) > 0) {
				fos.write(buff, 0, c);
			}
			fos.flush();
		}
		catch (IOException ex) {
			FFDCFilter.processException(ex, CLASS_NAME + ".saveToFile", "101", new Object[] {tempFile});
			throw new RuntimeException("Unable to save file " + tempFile);
		}
		finally {
			// Closes the request's input stream as well as the file, and close failures are only
			// logged, so a completed copy still returns the file.
			if (fin != null) {
				try {
					fin.close();
				}
				catch (IOException ex) {
					logger.logp(Level.INFO, CLASS_NAME, "saveToFile", "Failed to close input stream", ex);
				}
			}
			if (fos != null) {
				try {
					fos.close();
				}
				catch (IOException ex) {
					logger.logp(Level.INFO, CLASS_NAME, "saveToFile", "Failed to close output stream", ex);
				}
			}
		}
    
		return tempFile;
	}
}
