package com.ibm.wbimonitor.admin.command.cognos;

import com.cognos.developer.schemas.bibus._3.AddOptions;
import com.cognos.developer.schemas.bibus._3.BaseClass;
import com.cognos.developer.schemas.bibus._3.ContentManagerServiceStub;
import com.cognos.developer.schemas.bibus._3.DataSource;
import com.cognos.developer.schemas.bibus._3.DeleteOptions;
import com.cognos.developer.schemas.bibus._3.JobServiceStub;
import com.cognos.developer.schemas.bibus._3.MetadataServiceStub;
import com.cognos.developer.schemas.bibus._3.Model;
import com.cognos.developer.schemas.bibus._3.Policy;
import com.cognos.developer.schemas.bibus._3.PolicyArrayProp;
import com.cognos.developer.schemas.bibus._3.Report;
import com.cognos.developer.schemas.bibus._3.SearchPathMultipleObject;
import com.cognos.developer.schemas.bibus._3.SearchPathSingleObject;
import com.cognos.developer.schemas.bibus._3.StringProp;
import com.cognos.developer.schemas.bibus._3.TokenProp;
import com.cognos.developer.schemas.bibus._3.UpdateActionEnum;
import com.cognos.developer.schemas.bibus._3.UpdateOptions;
import com.cognos.developer.schemas.bibus._3._package;
import com.cognos.org.apache.axis.AxisFault;
import com.cognos.org.apache.axis.client.Stub;
import com.ibm.wbimonitor.admin.command.cognos.scripting.PackageSecurityBean;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.rmi.RemoteException;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * A session with the Cognos dispatcher at one end point. It logs on with the end point's
 * credentials and works with the content store through the content manager, job and metadata
 * services: the WBMONITOR_DB data source, the cube packages (published by running the generated
 * action logs), their models, reports and package security. Names given to the query methods are
 * already formatted for search paths (single quotes doubled).
 */
public class CognosConfig {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2010, 2014.";
	private static final String CLASS_NAME = CognosConfig.class.getName();
	private static final Logger logger = Logger.getLogger(CLASS_NAME);

	private static final String DATA_SOURCE_FOLDER = "/configuration";

	protected ContentManagerServiceStub m_cmService = null;
	protected JobServiceStub m_jService = null;
	protected MetadataServiceStub m_mdService = null;

	private String endPoint = null;
	/** The session header the dispatcher returned; it goes with every later call. */
	private String biBusHeader = null;

	public static String getPackagePath(String packageName) {
		return "/content/package[@name='" + packageName + "']";
	}

	private static String getModelPath(String packageName) {
		return getPackagePath(packageName) + "/model";
	}

	/**
	 * Connects the services to the dispatcher URI and logs on. An empty user name connects
	 * anonymously.
	 */
	public void setupConnection(String namespace, String userName, String password, String endPoint)
			throws RemoteException, MalformedURLException {
		logger.logp(Level.FINE, CLASS_NAME, "setupConnection", "endpoint=" + endPoint + " namespace=" + namespace);
		URL url = new URL(endPoint);
		m_cmService = new ContentManagerServiceStub(url);
		m_jService = new JobServiceStub(url);
		m_mdService = new MetadataServiceStub(url);
		this.endPoint = endPoint;
		m_cmService.logon(namespace, userName == null ? "" : userName, password);
		saveBiBusHeader(m_cmService);
	}

	/** A query of the content root answers when the dispatcher and the session work. */
	public boolean testQuery() throws RemoteException {
		return query("/content") != null;
	}

	public String getEndPoint() {
		return endPoint;
	}

	public void endConnection() throws RemoteException {
		if (m_cmService != null && biBusHeader != null) {
			setBiBusHeader(m_cmService);
			m_cmService.logoff();
		}
		biBusHeader = null;
	}

	protected void setBiBusHeader(Stub service) {
		service.setHeader(biBusHeader);
	}

	protected void saveBiBusHeader(Stub service) {
		if (service.getResponseHeader() != null) {
			biBusHeader = service.getResponseHeader();
		}
	}

	/** The object at the search path, or null. */
	private BaseClass query(String searchPath) throws RemoteException {
		setBiBusHeader(m_cmService);
		BaseClass[] found = m_cmService.query(new SearchPathMultipleObject(searchPath));
		saveBiBusHeader(m_cmService);
		return found.length == 0 ? null : found[0];
	}

	private void add(String parentPath, BaseClass object, String name) throws RemoteException {
		TokenProp defaultName = new TokenProp();
		defaultName.setValue(name);
		object.setDefaultName(defaultName);
		AddOptions options = new AddOptions();
		options.setUpdateAction(UpdateActionEnum.replace);
		setBiBusHeader(m_cmService);
		m_cmService.add(new SearchPathSingleObject(parentPath), new BaseClass[] { object }, options);
		saveBiBusHeader(m_cmService);
	}

	private static StringProp stringProp(String value) {
		StringProp prop = new StringProp();
		prop.setValue(value);
		return prop;
	}

	public boolean queryDatasourceExist(String dataSourceName) throws RemoteException {
		return query(DATA_SOURCE_FOLDER + "/dataSource[@name='" + dataSourceName + "']") != null;
	}

	public void createDataSource(String dataSourceName, String connectionString, String userName, String password)
			throws RemoteException {
		logger.logp(Level.FINE, CLASS_NAME, "createDataSource", dataSourceName + " " + connectionString);
		DataSource dataSource = new DataSource();
		dataSource.setConnectionString(stringProp(connectionString));
		dataSource.setUserName(stringProp(userName));
		dataSource.setPassword(stringProp(password));
		add(DATA_SOURCE_FOLDER, dataSource, dataSourceName);
	}

	public boolean queryPackageExist(String packageName) throws RemoteException {
		return query(getPackagePath(packageName)) != null;
	}

	public boolean queryModelExist(String packageName) throws RemoteException {
		return query(getModelPath(packageName)) != null;
	}

	/** Renames the package; its model and reports move with it. */
	public void updatePackageName(String packageName, String newName) throws RemoteException {
		BaseClass pkg = query(getPackagePath(packageName));
		if (pkg == null) {
			return;
		}
		TokenProp defaultName = new TokenProp();
		defaultName.setValue(newName);
		pkg.setDefaultName(defaultName);
		updateObjects(new BaseClass[] { pkg });
	}

	/** Runs a generated action log (model changes and the package publish) on the server; a failed run is a failed deployment. */
	public void executeScriptOnServer(String script) throws RemoteException, CognosCubeDeployException {
		setBiBusHeader(m_mdService);
		try {
			m_mdService.updateMetadata(script);
		} catch (AxisFault fault) {
			throw new CognosCubeDeployException(fault.getMessage(), fault);
		}
		saveBiBusHeader(m_mdService);
	}

	public void setQueryModeOnModels(String packageName, String queryMode) throws RemoteException {
		BaseClass model = query(getModelPath(packageName));
		if (model == null) {
			logger.logp(Level.WARNING, CLASS_NAME, "setQueryModeOnModels", "no model for package " + packageName);
			return;
		}
		((Model) model).setQueryMode(stringProp(queryMode));
		updateObjects(new BaseClass[] { model });
	}

	/** The package with access for each user or group of the rules; updateObjects stores it. */
	public _package setPackageSecurity(String packageName, List<PackageSecurityBean> rules) throws RemoteException {
		_package pkg = (_package) query(getPackagePath(packageName));
		Policy[] policies = new Policy[rules.size()];
		for (int i = 0; i < policies.length; i++) {
			policies[i] = new Policy();
			policies[i].setSecurityObject(rules.get(i).getCamid());
		}
		PolicyArrayProp prop = new PolicyArrayProp();
		prop.setValue(policies);
		pkg.setPolicies(prop);
		return pkg;
	}

	public void updateObjects(BaseClass[] objects) throws RemoteException {
		setBiBusHeader(m_cmService);
		m_cmService.update(objects, new UpdateOptions());
		saveBiBusHeader(m_cmService);
	}

	/** Deletes the package with its model and reports. */
	public void deletePackage(String packageName) throws RemoteException {
		_package pkg = new _package();
		pkg.setSearchPath(stringProp(getPackagePath(packageName)));
		DeleteOptions options = new DeleteOptions();
		options.setForce(true);
		options.setRecursive(true);
		setBiBusHeader(m_cmService);
		m_cmService.delete(new BaseClass[] { pkg }, options);
		saveBiBusHeader(m_cmService);
	}

	/** The specification of the package's model, UTF-8 encoded. */
	public byte[] getModel(String packageName) throws RemoteException, UnsupportedEncodingException {
		Model model = (Model) query(getModelPath(packageName));
		if (model == null) {
			return null;
		}
		return model.getSpecification().getValue().getBytes("UTF-8");
	}

	public void addReportToServer(String specification, String packageName, String reportName) throws RemoteException {
		Report report = new Report();
		report.setSpecification(stringProp(specification));
		add(getPackagePath(packageName), report, reportName);
	}
}
