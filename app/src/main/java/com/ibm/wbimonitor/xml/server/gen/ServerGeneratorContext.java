package com.ibm.wbimonitor.xml.server.gen;

import com.ibm.wbimonitor.xml.expression.xdm.StaticContext;
import com.ibm.wbimonitor.xml.ice.compiler.MmAnalyzer;
import com.ibm.wbimonitor.xml.model.mm.KPIModelType;
import com.ibm.wbimonitor.xml.model.mm.MonitorDetailsModelType;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.server.gen.util.JavaNameSpace;
import com.ibm.wbimonitor.xml.server.gen.util.RootExpressionConverter;
import com.ibm.wbimonitor.xml.server.gen.util.ValidatorErrorReporter;
import com.ibm.wbimonitor.xml.utils.NameMapper;
import com.ibm.wbimonitor.xml.utils.PossibleReplacementNameMapper;
import com.ibm.wbimonitor.xml.validator.utils.MonitoringModel;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.xml.type.internal.QName;

/**
 * The context object for the server generator.  The context object is used to pass
 * references to and from the various generator templates.  The templates are used to
 * manage the generation and deployment of a specific category of artifacts into a
 * project.  This context object is a one-stop-shop for getting/setting global values
 * like a model resource that can be referenced during generation
 * @see ServerGeneratorTemplate
 */
public class ServerGeneratorContext implements IServerGeneratorContext {

	public static final String COPYRIGHT = "Copyright Example Corporation 2006, 2010.";

	public static final QName CBE_QNAME = new QName("http://www.ibm.com/AC/commonbaseevent1_0_1", "CommonBaseEvent",
			"cbe");
	
	/*
	 * The internal list of properties for this context object.  
	 */
	protected HashMap<String, Object> propertyTable = new HashMap<String, Object>();

	/**
	 * The EAR generation is put into this project.
	 */	
	private IProject modelEARProject = null;
	/**
	 * The EJB project that stores the bulk of the implementation code for the model.  This 
	 * project contains the various model artifacts.
	 */
	private IProject modelEJBProject = null;
	/**
	 * The MODEL file that is being generated from
	 */
	private IFile source =null;
	/**
	 * The EMF resource of the model
	 */
	private Resource modelResource =null;
	/**
	 * Manages which names are available in the EJB project.
	 */
	private JavaNameSpace javaNameSpace = null;

	private NameMapper nameMapper = null;
	private PossibleReplacementNameMapper possibleReplacementNameMapper = null;

	/**
	 * This is the model id
	 */
	private String modelID = null;
	/**
	 * This is the model version
	 */
	private Long modelVersion = null;
	private String modelPrefix = null;
	/**
	 * This is the target KC package name
	 */
	private String targetKCPackage = null;
	
	/**
	 * This is the target MC package name
	 */
	private String targetMCPackage = null;
	
	/**
	 * This is the name of the schema assigned to this model, or null if none has been set.
	 */
	private String databaseSchema = null;
	
	/**
	 * This is the MC JNDI path
	 */
	private String targetMCJNDIPath =null;
	
	/**
	 * This is the KC JNDI path
	 */
	private String targetKCJNDIPath =null;	
	/**
	 * This is the monitor details model object
	 */
	private MonitorDetailsModelType monitoringModel = null;
	private MmAnalyzer mmAnalyzer = null;
	private EvalAtDateTimePrimeMoversAnalyzer evalAtDateTimePrimeMoversAnalyzer = null;
	private KPIModelType kpiModel = null;
	private MonitorType model = null;
	private ValidatorErrorReporter errorReporter = null;

	/**
	 * The list of constant expressions that have not been "contributed" yet.
	 */
	private List<String> constantExpressions = new LinkedList<String>();

	/**
	 * Both finals are fixed by the constructor and have no setters, so they hold for the life of
	 * the context.
	 */
	private final StaticContext staticContext;

	private final MonitoringModel monitoringModelInfo;

	private final Map<MonitoringContextType, RootExpressionConverter> mcToRootExpressionConverter = new HashMap<MonitoringContextType, RootExpressionConverter>();

	/**
	 * Both arguments are stored as given, without a null check.
	 */
	public ServerGeneratorContext(MonitoringModel monitoringModelInfo, StaticContext staticContext) {
		this.monitoringModelInfo = monitoringModelInfo;
		this.staticContext = staticContext;
	}

	/**
	 * The array is presized to the table size, so toArray fills it in place. Key order follows
	 * HashMap iteration and is unspecified. The result is a fresh array, so changing it leaves the
	 * table alone. An empty table gives a zero-length array.
	 */
	public String[] getPropertyIds() {
		int numOfIds = propertyTable.size();
		String[] propertyIds = new String[numOfIds];
		propertyIds = propertyTable.keySet().toArray(propertyIds);
		
		return propertyIds;
	}

	/**
	 * Returns null both for an unknown id and for an id stored with a null value, so the two cases
	 * cannot be told apart.
	 */
	public Object getPropertyValue(String propertyId) {
		return propertyTable.get(propertyId);
	}

	/**
	 * Replaces any earlier value for the same id. Null ids and null values are accepted by
	 * HashMap.
	 */
	public void setPropertyValue(String propertyId, Object data) {
		propertyTable.put(propertyId, data);
	}
	
	/**
	 * Requires the EAR project to be set first, since its name is read without a null check.
	 */
	public String toString() {
		String result ="ServerGeneratorContext("+getModelEARProject().getName()+")";
		return result;
	}	
	
	public void setSource(IFile source) {
		this.source = source;
	}
	public IFile getSource() {
		return this.source;
	}

	public void setJavaNameSpace(JavaNameSpace javaNameSpace) {
		this.javaNameSpace = javaNameSpace;
	}

	public JavaNameSpace getJavaNameSpace() {
		return this.javaNameSpace;
	}
	
	public void setModelEARProject(IProject modelEARProject) {
		this.modelEARProject = modelEARProject;
	}	
	
	public IProject getModelEARProject() {
		return modelEARProject;
	}	

	/**
	 * Stored in the same field that getModelEJBProject returns. ServerGeneratorTemplate uses it as
	 * the default target project.
	 */
	public void setModelEJBProject(IProject modelLogicEJBProject) {
		this.modelEJBProject = modelLogicEJBProject;
	}	
	
	public IProject getModelEJBProject() {
		return modelEJBProject;
	}
	
	public Resource getModelResource() {
		return this.modelResource;
	}
	
	public void setModelResource(Resource modelResource) {
		this.modelResource = modelResource;
	}
	
	public String getModelID() {
		return modelID;
	}
	
	public void setModelID(String modelID) {
		this.modelID= modelID;
	}
	
	public Long getModelVersion() {
		return modelVersion;
	}

	public void setModelVersion(Long modelVersion) {
		this.modelVersion= modelVersion;
	}
	
	public String getModelPrefix() {
		return modelPrefix;
	}

	public void setModelPrefix(String modelPrefix) {
		this.modelPrefix= modelPrefix;
	}	
	
	public String getTargetKCPackage() {
		return targetKCPackage;
	}
	
	public void setTargetKCPackage(String targetKCPackage) {
		this.targetKCPackage = targetKCPackage;
	}	
	
	public String getTargetMCPackage() {
		return targetMCPackage;
	}
	
	public void setTargetMCPackage(String targetMCPackage) {
		this.targetMCPackage = targetMCPackage;
	}	
	
	public String getDatabaseSchema() {
		return databaseSchema;
	}
	
	public void setDatabaseSchema(String schemaName) {
		this.databaseSchema = schemaName;
	}		
	
	public String getTargetKCJNDIPath() {
		return targetKCJNDIPath;
	}
	
	public void setTargetKCJNDIPath(String path) {
		this.targetKCJNDIPath = path;
	}		
	
	public String getTargetMCJNDIPath() {
		return targetMCJNDIPath;
	}
	
	public void setTargetMCJNDIPath(String path) {
		this.targetMCJNDIPath = path;
	}		
	
	public MonitorDetailsModelType getMonitoringModel() {
		return this.monitoringModel;
	}	
	
	public void setMonitoringModel(MonitorDetailsModelType model) {
		this.monitoringModel = model;
	}
	
	public NameMapper getNameMapper() {
		return nameMapper;
	}

	public void setNameMapper(NameMapper nameMapper) {
		this.nameMapper = nameMapper;
	}	

	public PossibleReplacementNameMapper getPossibleReplacementNameMapper() {
		return possibleReplacementNameMapper;
	}

	public void setPossibleReplacementNameMapper(PossibleReplacementNameMapper nameMapper) {
		this.possibleReplacementNameMapper = nameMapper;
	}	
	
	public MmAnalyzer getMmAnalyzer() {
		return mmAnalyzer;
	}

	public void setMmAnalyzer(MmAnalyzer mmAnalyzer) {
		this.mmAnalyzer = mmAnalyzer;
	}
	
	public KPIModelType getKpiModel() { 
		return this.kpiModel;
	}	

	public void setKpiModel(KPIModelType model) {
		this.kpiModel = model;
	}	
	
	public ValidatorErrorReporter getErrorReporter() {
		return errorReporter;
	}
	
	public void setErrorReporter(ValidatorErrorReporter errorReporter) {
		this.errorReporter = errorReporter;
	}
			
	public MonitorType getModel() { 
		return this.model;
	}
	
	public void setModel(MonitorType model) {
		this.model = model;
	}

	/**
	 * Returns the live list rather than a copy. Additions and removals by callers change what
	 * every other holder of this context sees.
	 */
	public List<String> getConstantExpressions() {
		return constantExpressions;
	}

	public StaticContext getStaticContext() {
		return staticContext;
	}
	public MonitoringModel getMonitoringModelInfo() {
		return monitoringModelInfo;
	}

	public void setEvalAtDateTimePrimeMoversAnalyzer(
			EvalAtDateTimePrimeMoversAnalyzer evalAtDateTimePrimeMoversAnalyzer) {
		this.evalAtDateTimePrimeMoversAnalyzer = evalAtDateTimePrimeMoversAnalyzer;
	}

	public EvalAtDateTimePrimeMoversAnalyzer getEvalAtDateTimePrimeMoversAnalyzer() {
		return evalAtDateTimePrimeMoversAnalyzer;
	}		
}
