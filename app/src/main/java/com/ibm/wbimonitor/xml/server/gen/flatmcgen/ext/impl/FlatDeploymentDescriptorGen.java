/*
 * Builds the deployment descriptor entry for one monitoring context as a stateless session bean
 * with container-managed transactions in the supplied EJB JAR. The constructor derives the
 * package, class and EJB names from the generator context's Java namespace helper. generateForMC
 * creates the Session and attaches it to the JAR, then fills its names and types. It then adds two
 * resource environment references and puts every method of the bean under the JAR's
 * required-transaction entry.
 */
package com.ibm.wbimonitor.xml.server.gen.flatmcgen.ext.impl;

import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.server.gen.ext.impl.DeploymentDescriptorUtils;
import com.ibm.wbimonitor.xml.server.gen.flatmcgen.util.FlatServerGeneratorContext;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.jst.j2ee.common.ResourceEnvRef;
import org.eclipse.jst.j2ee.ejb.EJBJar;
import org.eclipse.jst.j2ee.ejb.EjbFactory;
import org.eclipse.jst.j2ee.ejb.MethodElement;
import org.eclipse.jst.j2ee.ejb.MethodTransaction;
import org.eclipse.jst.j2ee.ejb.Session;
import org.eclipse.jst.j2ee.ejb.SessionType;
import org.eclipse.jst.j2ee.ejb.TransactionType;

/**
 * This class handles the generation of a FACADE (session/stateless) EJB component based Monitoring Context.
 */
public class FlatDeploymentDescriptorGen {

  public static final String COPYRIGHT = "Copyright Sample Vendor 2007, 2008.";

  private static final Logger logger 
    = Logger.getLogger(FlatDeploymentDescriptorGen.class.getName());

  //-------------------------------------------- ivars /
  private String          packageName               = null;
  /**
   * These hold simple class names; setupFlatInfo prefixes each with packageName to form fully
   * qualified names.
   */
  private String          beanName                  = null;
  private String          localHomeName             = null;
  private String          localInterfaceName        = null;
  private String          ejbName                   = null;  
  
  //output. Expected to be Session output for FLAT MC gen
  private Session ejb = null; //expected to be Session
  
  private MonitoringContextType mc=null;
  
  private EJBJar ejbJar = null;
  
  private EjbFactory ejbFactory=EjbFactory.eINSTANCE;;
  
  /**
   * generatorContext must be non-null, because it is dereferenced on the first assignment. mc may
   * still be null here, but generateForMC dereferences it.
   */
  public FlatDeploymentDescriptorGen(MonitoringContextType mc, EJBJar ejbJar,  FlatServerGeneratorContext generatorContext) {
    if(logger.isLoggable(Level.FINER))logger.logp(Level.FINER, 
        getClass().getName(), "ModelLogicDeploymentDescriptorGen(IProject ejbProject)", "Entry: generatorContext="+generatorContext);
    
    this.packageName = generatorContext.getFlatTargetMCPackage();
    this.ejbJar=ejbJar;
    this.mc = mc;
    this.beanName = generatorContext.getFlatJavaNamespaceHelper().getFlatMCBeanClassname(mc);
    this.localHomeName = generatorContext.getFlatJavaNamespaceHelper().getFlatMCHomeClassname(mc);
    this.localInterfaceName = generatorContext.getFlatJavaNamespaceHelper().getFlatMCInterfaceClassname(mc);
    // This is the name FlatBindingGen later uses to find this bean in ejbJar, so the two must stay
    // in step.
    this.ejbName=generatorContext.getFlatJavaNamespaceHelper().getMCEJBName(mc);
  }

  /**
   * Generate for the MC
   */
  public void generateForMC() {
    if(logger.isLoggable(Level.FINER))logger.logp(Level.FINER, 
          getClass().getName(), "generateForMC()", "Entry: mc="+mc.getId());

    // Each call creates a fresh Session, so calling generateForMC twice builds a second bean with
    // the same name.
    this.ejb = ejbFactory.createSession();
    this.ejb.setEjbJar(this.ejbJar);
    
    DeploymentDescriptorUtils.setID(this.ejb);
    // The setup steps all read the Session created above, so they must follow its creation.
    setupFlatInfo();    
    setupResourceEnvRefs();    
    setupAssemblyDescriptor();
    
    if(logger.isLoggable(Level.FINER))logger.logp(Level.FINER, 
          getClass().getName(), "generateForMC()", "Exit");
    
  }
  
  /**
   * Generate a reference to the methods of an EJB and set the transaction attributes 
   */
  private void setupAssemblyDescriptor(){
    if(logger.isLoggable(Level.FINER))logger.logp(Level.FINER, 
        getClass().getName(), "setupAssemblyDescriptor()", "Entry: mc="+mc.getId());
   
    
    MethodElement beanMethod=this.ejbFactory.createMethodElement();
    beanMethod.setEnterpriseBean(this.ejb);
    // The wildcard method name makes the method element cover every method of the bean.
    beanMethod.setName("*");
    // The wildcard element is appended to the method transaction obtained for ejbJar, so the
    // bean's transaction attribute comes from that shared entry.
    MethodTransaction methodTran=DeploymentDescriptorUtils.getOrCreateRequiredMethodTransaction(ejbJar);
    methodTran.getMethodElements().add(beanMethod);
    
    if(logger.isLoggable(Level.FINER))logger.logp(Level.FINER, 
        getClass().getName(), "setupAssemblyDescriptor()", "Exit");
  }
  
  /**
   * Create resource env refs.
   */
  private void setupResourceEnvRefs(){
    ResourceEnvRef ref = DeploymentDescriptorUtils.getEventFactoryEnvRef();
    ejb.getResourceEnvRefs().add(ref);
    // The ID is assigned after the reference joins the bean, and each reference gets its own call.
    DeploymentDescriptorUtils.setID(ref);
    
    ref = DeploymentDescriptorUtils.getEmitterFactoryEnvRef();
    ejb.getResourceEnvRefs().add(ref);
    DeploymentDescriptorUtils.setID(ref); 
  }
  
  /**
   * Set the basic flat MC attributes
   */
  private void setupFlatInfo(){
    if(logger.isLoggable(Level.FINER))logger.logp(
        Level.FINER, getClass().getName(), "setupFlatInfo()", "Entry: mc="+mc.getId());
    
    ejb.setDisplayName(mc.getDisplayName());
    ejb.setName(this.ejbName);
    // For example, packageName "p" with localHomeName "H" gives "p.H".
    ejb.setLocalHomeInterfaceName(packageName + "." + localHomeName);
    ejb.setLocalInterfaceName(packageName + "." + localInterfaceName);    
    ejb.setEjbClassName(packageName + "." + beanName);
    // Stateless with container transactions matches the required-transaction assembly entry added
    // in setupAssemblyDescriptor.
    ejb.setSessionType(SessionType.STATELESS_LITERAL);
    ejb.setTransactionType(TransactionType.CONTAINER_LITERAL);
    
    if(logger.isLoggable(Level.FINER))logger.logp(
        Level.FINER, getClass().getName(), "setupFlatInfo()", "Exit");  
  }
}
