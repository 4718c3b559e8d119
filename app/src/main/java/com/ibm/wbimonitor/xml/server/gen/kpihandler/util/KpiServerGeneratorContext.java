/*
 * Wraps another IServerGeneratorContext and forwards the context getters and setters to it
 * unchanged, so every value set through this wrapper is stored in the delegate and shared with any
 * other holder of it. For KPI generation it adds a package name derived from the delegate's KC
 * package, and a slot for a KpiJavaNamespaceHelper that it only stores. KpiJavaNamespaceHelper
 * reads the JavaNameSpace through this wrapper when it is constructed, so the delegate's namespace
 * should be set before the helper is made. Templates such as KpiSQLNullTemplate read the helper
 * slot in their constructors, so the helper should be set before they are built.
 */
package com.ibm.wbimonitor.xml.server.gen.kpihandler.util;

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

/**
 * An IServerGeneratorContext for KPI code generation that delegates to
 * another IServerGeneratorContext and is used by the KPI templates
 */
public class KpiServerGeneratorContext implements IServerGeneratorContext
{
  public static final String COPYRIGHT = "Copyright IBM Corporation 2007, 2010.";
  
  /** The delegate context */
  private IServerGeneratorContext delegate = null;
  
  /** The global Java namespace helper used to centralize name resolution */
  private KpiJavaNamespaceHelper staticJavaNamespaceHelper = null;

  /**
   * Construct a new KpiServerGeneratorContext
   * 
   * @param context The delegate context to use 
   */
  public KpiServerGeneratorContext( IServerGeneratorContext context )
  {
    // The delegate is stored as given, without a null check. Any forwarded call on a null delegate
    // throws NullPointerException.
    delegate = context;
  }
  
  ////////////////////////////////////////////////////////////////////////////
  //
  //  Static helpers
  //  
  ////////////////////////////////////////////////////////////////////////////  

  /**
   * Get the Java package where we will generate the KPI code
   * 
   * @return  The package name
   */
  public String getStaticTargetKCPackage() 
  {
    // Recomputed on every call from the delegate's current KC package. For example, "com.acme.kc"
    // gives "com.acme.kc.kpihandler". A null package gives "null.kpihandler", because string
    // concatenation turns null into that text.
    String package_ = delegate.getTargetKCPackage() + ".kpihandler";
    return package_;
  }

  /**
   * Returns null until setStaticJavaNamespaceHelper has been called. Nothing in this class creates
   * the helper.
   */
  public KpiJavaNamespaceHelper getStaticJavaNamespaceHelper()
  {
    return staticJavaNamespaceHelper;
  }

  /**
   * Only stores the reference. Templates built before this call keep the value they read earlier.
   */
  public void setStaticJavaNamespaceHelper( KpiJavaNamespaceHelper staticJavaNamespaceHelper )
  {
    this.staticJavaNamespaceHelper = staticJavaNamespaceHelper;
  }

  ////////////////////////////////////////////////////////////////////////////
  //
  //  Delegated methods
  //  
  ////////////////////////////////////////////////////////////////////////////
  
  /**
   * Get the delegate
   * @return The delegate
   */
  public IServerGeneratorContext getDelegate()
  {
    return delegate;
  }
  
  /**
   * Swapping the delegate redirects all forwarded calls at once, but a helper that has already
   * been built keeps the JavaNameSpace it read from the previous delegate.
   */
  public void setDelegate( IServerGeneratorContext delegate )
  {
    this.delegate = delegate;
  }

  public String getDatabaseSchema()
  {
    return delegate.getDatabaseSchema();
  }

  public JavaNameSpace getJavaNameSpace()
  {
    // KpiJavaNamespaceHelper calls this once in its constructor and caches the result, so a later
    // setJavaNameSpace does not reach an existing helper.
    return delegate.getJavaNameSpace();
  }

  public IProject getModelEARProject()
  {
    return delegate.getModelEARProject();
  }

  public String getModelID()
  {
    return delegate.getModelID();
  }

  public IProject getModelEJBProject()
  {
    return delegate.getModelEJBProject();
  }

  public String getModelPrefix()
  {
    return delegate.getModelPrefix();
  }

  public Resource getModelResource()
  {
    return delegate.getModelResource();
  }

  public Long getModelVersion()
  {
    return delegate.getModelVersion();
  }

  public MonitorDetailsModelType getMonitoringModel()
  {
    return delegate.getMonitoringModel();
  }

  public String[] getPropertyIds()
  {
    return delegate.getPropertyIds();
  }

  public Object getPropertyValue( String propName )
  {
    // Properties live in the delegate, so values set through this wrapper or through the delegate
    // directly are visible to both.
    return delegate.getPropertyValue(propName);
  }

  public IFile getSource()
  {
    return delegate.getSource();
  }

  public String getTargetKCJNDIPath()
  {
    return delegate.getTargetKCJNDIPath();
  }

  public void setTargetMCJNDIPath( String mcJndiFactory )
  {
    // Forwards without adding the kpihandler suffix. Only the KC package has a derived form in
    // this class.
    delegate.setTargetMCJNDIPath(mcJndiFactory);
  }

  public void setTargetMCPackage( String mcPackage )
  {
    delegate.setTargetMCPackage(mcPackage);
  }

  public String getTargetMCPackage()
  {
    return delegate.getTargetMCPackage();
  }

  public String getTargetMCJNDIPath()
  {
    return delegate.getTargetMCJNDIPath();
  }

  public String getTargetKCPackage()
  {
    // Returns the delegate's raw KC package, unlike getStaticTargetKCPackage, which appends
    // ".kpihandler".
    return delegate.getTargetKCPackage();
  }

  public void setDatabaseSchema( String databaseSchema )
  {
    delegate.setDatabaseSchema(databaseSchema);
  }

  public void setJavaNameSpace( JavaNameSpace javaNameSpace )
  {
    delegate.setJavaNameSpace(javaNameSpace);
  }

  public void setModelEARProject( IProject modelProject )
  {
    delegate.setModelEARProject(modelProject);
  }

  public void setModelID( String modelID )
  {
    delegate.setModelID(modelID);
  }

  public void setModelEJBProject( IProject targetEJBProject )
  {
    delegate.setModelEJBProject(targetEJBProject);
  }

  public void setModelPrefix( String modelPrefix )
  {
    delegate.setModelPrefix(modelPrefix);
  }

  public void setModelResource( Resource modelResource )
  {
    delegate.setModelResource(modelResource);
  }

  public void setModelVersion( Long modelVersion )
  {
    delegate.setModelVersion(modelVersion);
  }

  public void setMonitoringModel( MonitorDetailsModelType monitoringModel )
  {
    delegate.setMonitoringModel(monitoringModel);
  }

  public void setPropertyValue( String propName, Object propValue )
  {
    delegate.setPropertyValue(propName, propValue);
  }

  public void setSource( IFile source )
  {
    delegate.setSource(source);
  }

  public void setTargetKCJNDIPath( String targetKCJNDIPath )
  {
    delegate.setTargetKCJNDIPath(targetKCJNDIPath);
  }

  public void setTargetKCPackage( String targetKCPackage )
  {
    // Also changes what getStaticTargetKCPackage returns, because that method reads this value on
    // each call.
    delegate.setTargetKCPackage(targetKCPackage);
  }

  public NameMapper getNameMapper()
  {
    return delegate.getNameMapper();
  }

  public void setNameMapper( NameMapper nameMapper )
  {
    delegate.setNameMapper(nameMapper);
  }

  public PossibleReplacementNameMapper getPossibleReplacementNameMapper()
  {
    return delegate.getPossibleReplacementNameMapper();
  }

  public void setPossibleReplacementNameMapper( PossibleReplacementNameMapper mapper )
  {
    delegate.setPossibleReplacementNameMapper(mapper);
  }

  public MmAnalyzer getMmAnalyzer()
  {
    return delegate.getMmAnalyzer();
  }

  public void setMmAnalyzer( MmAnalyzer mmAnalyzer )
  {
    delegate.setMmAnalyzer(mmAnalyzer);
  }

  public KPIModelType getKpiModel()
  {
    return delegate.getKpiModel();
  }

  public void setKpiModel( KPIModelType kpiModel )
  {
    delegate.setKpiModel(kpiModel);
  }

  public void setModel( MonitorType model )
  {
    delegate.setModel(model);
  }

  public MonitorType getModel()
  {
    return delegate.getModel();
  }

  public ValidatorErrorReporter getErrorReporter()
  {
    return delegate.getErrorReporter();
  }

  public void setErrorReporter( ValidatorErrorReporter errorReporter )
  {
    delegate.setErrorReporter(errorReporter);
  }

  public List<String> getConstantExpressions()
  {
    // The list comes straight from the delegate, so any change made to it is a change to the
    // delegate's own list.
    return delegate.getConstantExpressions();
  }

  public StaticContext getStaticContext()
  {
    return delegate.getStaticContext();
  }

  public MonitoringModel getMonitoringModelInfo()
  {
    return delegate.getMonitoringModelInfo();
  }

  public void setEvalAtDateTimePrimeMoversAnalyzer(
      EvalAtDateTimePrimeMoversAnalyzer evalAtDateTimePrimeMoversAnalyzer )
  {
    // Stored only in the delegate; this wrapper keeps no copy of the analyzer.
    delegate.setEvalAtDateTimePrimeMoversAnalyzer(evalAtDateTimePrimeMoversAnalyzer);
  }

  public EvalAtDateTimePrimeMoversAnalyzer getEvalAtDateTimePrimeMoversAnalyzer()
  {
    return delegate.getEvalAtDateTimePrimeMoversAnalyzer();
  }
  
}
