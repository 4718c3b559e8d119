package com.ibm.wbimonitor.xml.server.gen;

import com.ibm.wbimonitor.xml.expression.xdm.StaticContext;
import com.ibm.wbimonitor.xml.ice.compiler.MmAnalyzer;
import com.ibm.wbimonitor.xml.model.mm.KPIModelType;
import com.ibm.wbimonitor.xml.model.mm.MonitorDetailsModelType;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.server.gen.util.JavaNameSpace;
import com.ibm.wbimonitor.xml.server.gen.util.ValidatorErrorReporter;
import com.ibm.wbimonitor.xml.utils.NameMapper;
import com.ibm.wbimonitor.xml.utils.PossibleReplacementNameMapper;
import com.ibm.wbimonitor.xml.validator.utils.MonitoringModel;

import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * The context object for the server generator.  The context object is used to pass
 * references to and from the various generator templates.  The templates are used to
 * manage the generation and deployment of a specific category of artifacts into a
 * project.  This context object is a one-stop-shop for getting/setting global values
 * like a model resource that can be referenced during generation
 * @see ServerGeneratorTemplate
 */
public interface IServerGeneratorContext {
	/**
	 * Every property in this contract is a plain slot: a setter stores the value and the matching
	 * getter returns it, with no checks. Values that were never set read back as null. Only the
	 * static context and the monitoring model info have no setter here. The constant expression
	 * list is returned for callers to process, so treat it as shared state between templates. The
	 * property id methods are an open key/value store for anything a template wants to pass to
	 * another.
	 */
	public static final String COPYRIGHT = 
		"Copyright Example Corporation 2006, 2010.";
	
	/**
	 * Gets the list of property names that have been set on this context.
	 */
	public String[] getPropertyIds();
	/**
	 * Gets the value of the property having the provided id
	 * @param propertyId the id of the value to be retrieved from the context
	 */
	public Object getPropertyValue(String propertyId);
	/**
	 * Sets the value for the property having the provided id
	 * @param propertyId the id of the value to be stored in the context
	 * @param data the data to be stored against the provided propertyId
	 */
	public void setPropertyValue(String propertyId, Object data);
	/**
	 * Gets the EMF resource that has a reference to the model that is being generated
	 */
	public Resource getModelResource();
	/**
	 * Sets the EMF resource that has a reference to the model that is being generated
	 */
	public void setModelResource(Resource modelResource);
	/**
	 * Gets the file that is being generated from.
	 */
	public IFile getSource();
	/**
	 * Sets the file that is being generated from.
	 */
	public void setSource(IFile source);
	
	/**
	 * Gets the EAR project that is deploying the model
	 */
	public IProject getModelEARProject();
	
	/**
	 * Sets the EAR project that is deploying the model
	 */
	public void setModelEARProject(IProject project);	
	
	/**
	 * Gets the EJB project that is deploying the model
	 */
	public IProject getModelEJBProject();
	
	/**
	 * Sets the EJB project that is deploying the model
	 */
	public void setModelEJBProject(IProject project);
	
	/**
	 * Gets the JavaNameSpace of the model logic EJB project
	 */
	public JavaNameSpace getJavaNameSpace();
	
	/**
	 * Sets the JavaNameSpace of the model logic EJB project
	 */
	public void setJavaNameSpace(JavaNameSpace javaNameSpace);
	
	/**
	 * Gets the model ID as a String
	 */
	public String getModelID();
	
	/**
	 * Sets the model ID as a string
	 */
	public void setModelID(String modelID);
	
	/**
	 * Gets the model version as a Long
	 */
	public Long getModelVersion();
	
	/**
	 * Sets the model version as a Long
	 */
	public void setModelVersion(Long modelVersion);
	
	/**
	 * Gets the model's prefix as a String
	 */
	public String getModelPrefix();
	
	/**
	 * Sets the model's prefix as a String
	 */
	public void setModelPrefix(String modelPrefix);
	
	/**
	 * Gets the KC package, which may be null
	 */
	public String getTargetKCPackage();
	
	/**
	 * Sets the KC package
	 */
	public void setTargetKCPackage(String targetKCPackage);
	
	/**
	 * Gets the MC package, which may be null
	 */
	public String getTargetMCPackage();
	
	/**
	 * Sets the MC package
	 */
	public void setTargetMCPackage(String targetMCPackage);	
	
	/**
	 * Gets the schema name that was assigned to this model
	 * @return The schema name of this model, or null if none has been set
	 */
	public String getDatabaseSchema();
	
	/**
	 * Sets the schema name that was assigned to this model
	 * @param schemaName The schema name to associate with this model
	 */
	public void setDatabaseSchema(String schemaName);	
	
	/**
	 * Gets the KC JNDI path
	 * @return The Key Collection Jndi Path
	 */
	public String getTargetKCJNDIPath();
	
	/**
	 * Sets the KC JNDI path
	 * @param path The KC JNDI path to use 
	 */
	public void setTargetKCJNDIPath(String path);		
	
	/**
	 * Gets the MC JNDI path
	 * @return The Monitor Context Jndi Path
	 */
	public String getTargetMCJNDIPath();
	
	/**
	 * Sets the MC JNDI path
	 * @param path The MC JNDI path to use 
	 */
	public void setTargetMCJNDIPath(String path);	

	/**
	 * Gets the MonitorDetailsModelType object
	 */
	public MonitorDetailsModelType getMonitoringModel();	
	
	/**
	 * Sets the MonitorDetailsModelType object
	 * @param model The MonitorDetailsModelType object for this model
	 */
	public void setMonitoringModel(MonitorDetailsModelType model);
	
	/**
	 * Retrieves the KPI model object associated with this model
	 */
	public KPIModelType getKpiModel();

	/**
	 * Sets the KPI model object associated with this model
	 * @param model the KPIModel object associated with this model
	 */
	public void setKpiModel(KPIModelType model);
	
	/**
	 * Retrieves the MM Monitor Model object associated with monitoring model
	 */
	public MonitorType getModel(); 
	
	/**
	 * Sets the MM Monitor Model object associated with monitoring model.
	 * @param model the monitor model object associated with this object
	 */	
	public void setModel(MonitorType model);
	
	
	/**
	 * Retrieves the name mapper resource
	 */
	public NameMapper getNameMapper();
	
	/**
	 * Sets the name mapper resource
	 * @param mapper the name mapper resource
	 */
	public void setNameMapper(NameMapper mapper);
	
	/**
	 * Retrieves the possible replacement name mapper resource
	 */
	public PossibleReplacementNameMapper getPossibleReplacementNameMapper();
	
	/**
	 * Sets the possible replacement name mapper resource
	 * @param mapper the possible replacement name mapper resource
	 */
	public void setPossibleReplacementNameMapper(PossibleReplacementNameMapper mapper);	
	
	/**
	 * Retrieves the MMAnalyzer resource
	 */
	public MmAnalyzer getMmAnalyzer();
	
	/**
	 * Sets the MmAnalyzer resource
	 * @param mmAnalyzer the mm analyzer resource
	 */
	public void setMmAnalyzer(MmAnalyzer mmAnalyzer);
	
	/**
	 * Retrieves the error reporter object
	 */
	public ValidatorErrorReporter getErrorReporter();
	
	/**
	 * Sets the error reporter object
	 * @param errorReporter the error reporter object
	 */
	public void setErrorReporter(ValidatorErrorReporter errorReporter);	
	
	
	/**
	 * Retrieves the list of constant expressions.
	 * 
	 * @return the list of constant expressions that need to be processed
	 */
	public List<String> getConstantExpressions();
	
	/**
	 * Gets the static context used when creating expression runtimes.
	 * 
	 * @return the static context for the expression runtimes
	 */
	public StaticContext getStaticContext();

	/**
	 * Gets the MonitoringModel information.
	 */
	public MonitoringModel getMonitoringModelInfo();

	/**
	 * @param evalAtDateTimePrimeMoversAnalyzer the EvalAtDateTimePrimeMoversAnalyzer 
	 * to set
	 */
	public void setEvalAtDateTimePrimeMoversAnalyzer(
			EvalAtDateTimePrimeMoversAnalyzer evalAtDateTimePrimeMoversAnalyzer);

	/**
	 * @return the EvalAtDateTimePrimeMoversAnalyzer
	 */
	public EvalAtDateTimePrimeMoversAnalyzer getEvalAtDateTimePrimeMoversAnalyzer();	
	
}
