/*
 * Builds the EJB binding for one monitoring context. It finds the context's bean in the supplied
 * EJB JAR and creates an enterprise bean binding that points to it under a JNDI home name. It then
 * links that binding to the supplied JAR binding and binds two resource environment references.
 * The constructor captures the context, the output models and the namespace helpers, and
 * generateForMC mutates the supplied models in place.
 */
package com.ibm.wbimonitor.xml.server.gen.flatmcgen.ext.impl;

import com.ibm.ejs.models.base.bindings.ejbbnd.EJBJarBinding;
import com.ibm.ejs.models.base.bindings.ejbbnd.EjbbndFactory;
import com.ibm.ejs.models.base.bindings.ejbbnd.EnterpriseBeanBinding;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.server.gen.ext.impl.DeploymentDescriptorUtils;
import com.ibm.wbimonitor.xml.server.gen.flatmcgen.util.FlatJavaNamespaceHelper;
import com.ibm.wbimonitor.xml.server.gen.flatmcgen.util.FlatServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.flatmcgen.util.JNDINamespaceHelper;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.jst.j2ee.ejb.EJBJar;
import org.eclipse.jst.j2ee.ejb.EnterpriseBean;

/**
 * This class generated the bindings for a single MC.
 */
public class FlatBindingGen {

  public static final String COPYRIGHT = "Copyright Sample Vendor 2007, 2008.";

  private static final Logger logger = Logger.getLogger(FlatBindingGen.class
      .getName());

  // --------------------------------------------------- ivars /
  private FlatJavaNamespaceHelper flatJavaNamespace = null;

  private JNDINamespaceHelper flatJNDINamespace = null;

  // output
  private EJBJar ejbJar = null;

  private EJBJarBinding bindings = null;

  private FlatServerGeneratorContext generatorContext = null;

  private MonitoringContextType mc = null;

  private EjbbndFactory ejbBindingFactory = EjbbndFactory.eINSTANCE;;

  public FlatBindingGen(MonitoringContextType mc, EJBJarBinding bindings,
      EJBJar ejbJar, FlatServerGeneratorContext generatorContext) {
    this.mc = mc;
    this.bindings = bindings;
    this.ejbJar = ejbJar;
    this.generatorContext = generatorContext;
    // Both helpers are read once here, so the generator context must already hold them when this
    // object is built.
    this.flatJavaNamespace = generatorContext.getFlatJavaNamespaceHelper();
    this.flatJNDINamespace = generatorContext.getJndiNamespaceHelper();
  }

  /**
   * Generate the JEE (session) stateless bindings for a single MC.
   */
  public void generateForMC() {
    if (logger.isLoggable(Level.FINER))
      logger.logp(Level.FINER, getClass().getName(), "generateBindings()",
          "Entry");

    if (logger.isLoggable(Level.FINEST))
      logger.logp(Level.FINEST, getClass().getName(), "generateBindings()",
          "Get the EJB");

    // get the mc EJB bean
    EnterpriseBean mcBean = ejbJar.getEnterpriseBeanNamed(flatJavaNamespace
        .getMCEJBName(mc));

    // create the root ejb bindings
    EnterpriseBeanBinding ejbBinding = ejbBindingFactory
        .createEnterpriseBeanBinding();

    // The bean is looked up by getMCEJBName, the same name FlatDeploymentDescriptorGen gives its
    // session bean. That bean must therefore already be in ejbJar for the binding to reference it.
    ejbBinding.setEnterpriseBean(mcBean);
    // The JNDI name comes from the JNDI helper rather than the Java namespace helper, so the two
    // naming schemes can differ.
    ejbBinding.setJndiName(flatJNDINamespace.getMCEJBHomeJNDIName(mc));

    // link the root bindings to the EJB JAR
    ejbBinding.setModuleBinding(bindings);

    // setup resource references
    DeploymentDescriptorUtils.bindResourceEnvRef(mcBean, ejbBinding,
        "EmitterFactory",
        "com/ibm/monitor/MonitorEmitterFactory");
    // Each call binds a named resource environment reference on the bean to a JNDI location.
    // FlatDeploymentDescriptorGen adds event factory and emitter factory references to the same
    // session bean.
    DeploymentDescriptorUtils.bindResourceEnvRef(mcBean, ejbBinding,
        "EventFactory",
        "com/ibm/events/EventFactory");

    if (logger.isLoggable(Level.FINER))
      logger.logp(Level.FINER, getClass().getName(), "generateBindings()",
          "Exit");
  }
}
