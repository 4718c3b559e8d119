/*
 * Wraps another server generator context and forwards every model, project, package, JNDI, naming
 * and analyzer accessor to it, while itself holding three flat-generation helpers that the
 * delegate never sees. It also derives two package names by adding a suffix to the delegate's
 * target packages. The helpers read from this context when they are built, so order matters: the
 * delegate and its JavaNameSpace must be in place before a FlatJavaNamespaceHelper or
 * FlatPersistenceIDHelper is created. The FlatJavaNamespaceHelper must also be set here before a
 * JNDINamespaceHelper is constructed, because that constructor fetches it once from this context.
 */
package com.ibm.wbimonitor.xml.server.gen.flatmcgen.util;

import com.ibm.wbimonitor.xml.expression.xdm.StaticContext;
import com.ibm.wbimonitor.xml.ice.compiler.MmAnalyzer;
import com.ibm.wbimonitor.xml.model.mm.KPIModelType;
import com.ibm.wbimonitor.xml.model.mm.MonitorDetailsModelType;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.server.gen.EvalAtDateTimePrimeMoversAnalyzer;
import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.util.JavaNameSpace;
import com.ibm.wbimonitor.xml.server.gen.util.ValidatorErrorReporter;
import com.ibm.wbimonitor.xml.utils.NameMapper;
import com.ibm.wbimonitor.xml.utils.PossibleReplacementNameMapper;
import com.ibm.wbimonitor.xml.validator.utils.MonitoringModel;

import java.util.List;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.emf.ecore.resource.Resource;

public class FlatServerGeneratorContext implements IServerGeneratorContext {

	public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2010.";

	/**
	 * Every forwarded getter and setter dereferences this field, so it must be non-null before any
	 * of them is called; the helper fields below stay on this object and are not passed through to
	 * it.
	 */
	private IServerGeneratorContext delegate = null;
	/**
	 * Stays null until its setter is called; JNDINamespaceHelper captures whatever value is here
	 * at the moment it is constructed.
	 */
	private FlatJavaNamespaceHelper flatJavaNamespaceHelper = null;
	private JNDINamespaceHelper jndiNamespaceHelper = null;	
	private FlatPersistenceIDHelper flatPersistenceIDHelper = null;	

	/**
	 * Only the delegate is stored; the three helpers are created and set afterwards, each taking
	 * this context as its constructor argument.
	 */
	public FlatServerGeneratorContext(IServerGeneratorContext aContext) {
		delegate = aContext;
	}

	/**
	 * Recomputed on every call, so it follows later setTargetMCPackage calls; a delegate MC
	 * package of "com.acme.mc" yields "com.acme.mc.persistence".
	 */
	public String getFlatTargetMCPackage() {
		return delegate.getTargetMCPackage() + ".persistence";		
	}

	/**
	 * Same derivation for the KC package: "com.acme.kc" becomes "com.acme.kc.access".
	 */
	public String getFlatTargetKCPackage() {
		return delegate.getTargetKCPackage() + ".access";		
	}


	/* population methods */

	public JNDINamespaceHelper getJndiNamespaceHelper() {
		return jndiNamespaceHelper;
	}

	public void setJndiNamespaceHelper(JNDINamespaceHelper jndiNamespaceHelper) {
		this.jndiNamespaceHelper = jndiNamespaceHelper;
	}


	public FlatJavaNamespaceHelper getFlatJavaNamespaceHelper() {
		return flatJavaNamespaceHelper;
	}

	public void setFlatJavaNamespaceHelper(FlatJavaNamespaceHelper flatJavaNamespaceHelper) {
		this.flatJavaNamespaceHelper = flatJavaNamespaceHelper;
	}

	/**
	 * Gives callers the wrapped context itself, without this wrapper's helpers.
	 */
	public IServerGeneratorContext getDelegate() {
		return delegate;
	}

	/**
	 * Every forwarded method reads from the new delegate from then on, but helpers already built
	 * keep values they copied at construction, such as the JavaNameSpace held by
	 * FlatJavaNamespaceHelper and the base JNDI path of JNDINamespaceHelper.
	 */
	public void setDelegate(IServerGeneratorContext delegate) {
		this.delegate = delegate;
	}

	/* implemented methods */

	public String getDatabaseSchema() {
		return delegate.getDatabaseSchema();
	}

	/**
	 * FlatJavaNamespaceHelper and FlatPersistenceIDHelper call this in their constructors, so a
	 * namespace set on the delegate later is not seen by them.
	 */
	public JavaNameSpace getJavaNameSpace() {
		return delegate.getJavaNameSpace();
	}

	public IProject getModelEARProject() {
		return delegate.getModelEARProject();
	}

	public String getModelID() {
		return delegate.getModelID();
	}

	public IProject getModelEJBProject() {
		return delegate.getModelEJBProject();
	}

	public String getModelPrefix() {
		return delegate.getModelPrefix();
	}

	public Resource getModelResource() {
		return delegate.getModelResource();
	}

	public Long getModelVersion() {
		return delegate.getModelVersion();
	}

	public MonitorDetailsModelType getMonitoringModel() {
		return delegate.getMonitoringModel();
	}

	public String[] getPropertyIds() {
		return delegate.getPropertyIds();
	}

	public Object getPropertyValue(String aString) {
		return delegate.getPropertyValue(aString);
	}

	public IFile getSource() {
		return delegate.getSource();
	}

	public String getTargetKCJNDIPath() {
		return delegate.getTargetKCJNDIPath();
	}

	public String getTargetKCPackage() {
		return delegate.getTargetKCPackage();
	}

	/**
	 * JNDINamespaceHelper reads this, getModelID and getModelVersion once, in its constructor, to
	 * build its base path.
	 */
	public String getTargetMCJNDIPath() {
		return delegate.getTargetMCJNDIPath();
	}

	public String getTargetMCPackage() {
		return delegate.getTargetMCPackage();
	}

	public void setDatabaseSchema(String aString) {
		delegate.setDatabaseSchema(aString);
	}

	/**
	 * Setting a new namespace after the helpers exist leaves them holding the old one.
	 */
	public void setJavaNameSpace(JavaNameSpace aJavaNameSpace) {
		delegate.setJavaNameSpace(aJavaNameSpace);
	}

	public void setModelEARProject(IProject aProject) {
		delegate.setModelEARProject(aProject);
	}

	public void setModelID(String aString) {
		delegate.setModelID(aString);
	}

	public void setModelEJBProject(IProject aProject) {
		delegate.setModelEJBProject(aProject);
	}

	public void setModelPrefix(String aString) {
		delegate.setModelPrefix(aString);
	}

	public void setModelResource(Resource aResource) {
		delegate.setModelResource(aResource);
	}

	public void setModelVersion(Long aLong) {
		delegate.setModelVersion(aLong);
	}

	public void setMonitoringModel(MonitorDetailsModelType aModel) {
		delegate.setMonitoringModel(aModel);
	}

	public void setPropertyValue(String aKey, Object aValue) {
		delegate.setPropertyValue(aKey, aValue);
	}

	public void setSource(IFile aSource) {
		delegate.setSource(aSource);
	}

	public void setTargetKCJNDIPath(String aKCJNDIPath) {
		delegate.setTargetKCJNDIPath(aKCJNDIPath);
	}

	public void setTargetKCPackage(String aKcpackagename) {
		delegate.setTargetKCPackage(aKcpackagename);
	}

	public void setTargetMCJNDIPath(String aMCJNDIName) {
		delegate.setTargetMCJNDIPath(aMCJNDIName);
	}

	public void setTargetMCPackage(String aMCPackageName) {
		delegate.setTargetMCPackage(aMCPackageName);
	}

	/**
	 * Kept on this wrapper like the other two helpers, not forwarded to the delegate.
	 */
	public FlatPersistenceIDHelper getFlatPersistenceIDHelper() {
		return flatPersistenceIDHelper;
	}

	public void setFlatPersistenceIDHelper(
			FlatPersistenceIDHelper flatPersistenceIDHelper) {
		this.flatPersistenceIDHelper = flatPersistenceIDHelper;
	}

	public NameMapper getNameMapper() {
		return delegate.getNameMapper();
	}

	public void setNameMapper(NameMapper aNameMapper) {
		delegate.setNameMapper(aNameMapper);
	}

	public PossibleReplacementNameMapper getPossibleReplacementNameMapper() {
		return delegate.getPossibleReplacementNameMapper();
	}

	public void setPossibleReplacementNameMapper(
			PossibleReplacementNameMapper possibleReplacementNameMapper) {
		delegate.setPossibleReplacementNameMapper(possibleReplacementNameMapper);
	}

	public MmAnalyzer getMmAnalyzer() {
		return delegate.getMmAnalyzer();
	}

	public void setMmAnalyzer(MmAnalyzer aMmAnalyzer) {
		delegate.setMmAnalyzer(aMmAnalyzer);
	}

	public KPIModelType getKpiModel() {
		return delegate.getKpiModel();
	}

	public void setKpiModel(KPIModelType aValue) {
		delegate.setKpiModel(aValue);
	}

	public void setModel(MonitorType aModel) {
		delegate.setModel(aModel);
	}

	public MonitorType getModel() {
		return delegate.getModel();
	}

	public ValidatorErrorReporter getErrorReporter() {
		return delegate.getErrorReporter();
	}

	public void setErrorReporter(ValidatorErrorReporter aErrorReporter) {
		delegate.setErrorReporter(aErrorReporter);
	}

	public List<String> getConstantExpressions() {
		 return delegate.getConstantExpressions();
	}

	public StaticContext getStaticContext() {
		return delegate.getStaticContext();
	}

	public MonitoringModel getMonitoringModelInfo() {
		return delegate.getMonitoringModelInfo();
	}

	/**
	 * The value lives on the delegate; the getter below reads it back from there, not from this
	 * object.
	 */
	public void setEvalAtDateTimePrimeMoversAnalyzer(
			EvalAtDateTimePrimeMoversAnalyzer aPrimeMoversAnalyzer) {
		delegate.setEvalAtDateTimePrimeMoversAnalyzer(aPrimeMoversAnalyzer);

	}

	public EvalAtDateTimePrimeMoversAnalyzer getEvalAtDateTimePrimeMoversAnalyzer() {
		return delegate.getEvalAtDateTimePrimeMoversAnalyzer();
	}




}
