/*
 * Produces the Java source text of a PersistenceKeyFactoryBean class that extends
 * PersistenceKeyFactory and overrides a single method to return a JNDI environment reference.
 * Instance fields hold the fixed text before and after the reference name, built with a line
 * separator fixed when the instance is created. generate() joins that text around the reference
 * name. Constructors pass the generator context to the superclass and may store a namespace
 * helper, which is only exposed through a getter.
 */
package com.ibm.wbimonitor.xml.server.gen.consumer.framework.jetsrc;

import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorException;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.consumer.ConsumerJavaNamespaceHelper;

public class PersistenceKeyFactoryBeanTemplate extends ServerGeneratorTemplate
{
  /**
   * Read by the NL initializer during instance construction; when null, the system line separator
   * is used instead.
   */
  protected static String lineSeparatorOverride;

  public PersistenceKeyFactoryBeanTemplate()
  {
    throw new RuntimeException("This constructor is not supported.");
  }

  public PersistenceKeyFactoryBeanTemplate(IServerGeneratorContext generatorContext)
  {
    super(generatorContext);
  }

  public PersistenceKeyFactoryBeanTemplate(
      IServerGeneratorContext generatorContext, 
      ConsumerJavaNamespaceHelper consumerJavaNamespace)
  {
    super(generatorContext);
    
    this.consumerJavaNamespace = consumerJavaNamespace;
  }
  
	public synchronized static PersistenceKeyFactoryBeanTemplate create(String lineSeparator)
	{
		lineSeparatorOverride = lineSeparator;
		PersistenceKeyFactoryBeanTemplate result = new PersistenceKeyFactoryBeanTemplate();
		lineSeparatorOverride = null;
		return result;
	}

	/**
	 * Declared before the two text fields so that it is set first, because instance initializers
	 * run in textual order and both builders append NL.
	 */
	public final String NL = lineSeparatorOverride == null ? System.getProperties().getProperty("line.separator") : lineSeparatorOverride;

	/**
	 * Ends inside an open string literal, so generated output is only valid Java once a reference
	 * name and afterBatchGetterName follow it.
	 */
	protected final String beforeBatchGetterName = new StringBuilder(" ")
		.append(NL)
		.append("package com.ibm.wbimonitor.mm.runtime.moderator;").append(NL)
		.append(NL)
		.append("import java.util.LinkedList;").append(NL)
		.append("import java.util.List;").append(NL)
		.append("import java.util.logging.Logger;").append(NL)
		.append(NL)
		.append("import javax.ejb.CreateException;").append(NL)
		.append("import javax.naming.Context;").append(NL)
		.append("import javax.naming.InitialContext;").append(NL)
		.append("import javax.naming.NamingException;").append(NL)
		.append(NL)
		.append("import com.ibm.wbimonitor.server.common.*;").append(NL)
		.append("import com.ibm.wbimonitor.server.common.exception.*;" + NL + "import com.ibm.wbimonitor.server.base.OMRuntimeException;").append(NL)
		.append("import com.ibm.wbimonitor.server.base.*;").append(NL)
		.append("import com.ibm.wbimonitor.server.modellogic.*;").append(NL)
		.append("import com.ibm.wbimonitor.server.moderator.*;  ").append(NL)
		.append("import com.ibm.wbimonitor.server.moderator.util.*;  ").append(NL)
		.append("import com.ibm.wbimonitor.server.moderator.serialmt.*;").append(NL)
		.append("import com.ibm.wbimonitor.server.moderator.serialst.*;").append(NL)
		.append("import com.ibm.wbimonitor.server.moderator.serialmt.persistence.PersistenceKeyFactory;").append(NL)
		.append("import com.ibm.wbimonitor.mm.runtime.*;").append(NL)
		.append(NL)
		.append("@SuppressWarnings(\"unused\")").append(NL)
		.append("public class PersistenceKeyFactoryBean extends PersistenceKeyFactory {").append(NL)
		.append(NL)
		.append("\tpublic static final String COPYRIGHT=\"(C) Copyright Example Vendor 2005, 2006.\";  //$NON-NLS-1$").append(NL)
		.append(NL)
		.append("\tprotected String getPersistenceKeyFactoryBatchGetterEnvRef(){").append(NL)
		.append("\t\treturn \"java:comp/env/")
		.toString();

	/**
	 * Starts by closing the string literal and return statement left open by
	 * beforeBatchGetterName.
	 */
	protected final String afterBatchGetterName = new StringBuilder("\";")
		.append(NL)
		.append("\t}").append(NL)
		.append("\t").append(NL)
		.append("}")
		.toString();

  /**
   * Retrieve a handle to the WBIMonitor Consumer name space helper so templates can easily
   * request standardized namespaces for the consumer database
   * 
   * @return the consumer namespace helper, or null if none was supplied
   */
  public ConsumerJavaNamespaceHelper getConsumerJavaNamespace()
  {
    return consumerJavaNamespace;
  }
  
  /**
   * This initializer runs after super() but before the constructor body, so the assignment in the
   * two-argument constructor is not overwritten.
   */
  private ConsumerJavaNamespaceHelper consumerJavaNamespace = null;
  
	public String generate() throws ServerGeneratorException
  {
		StringBuffer stringBuffer = new StringBuffer();
		
		stringBuffer.append(beforeBatchGetterName);
		
		// For example, the generated getter returns
		// "java:comp/env/ejb/PersistenceKeyFactoryBatchGetter" once the prefix, this name and the
		// suffix are joined.
		stringBuffer.append("ejb/PersistenceKeyFactoryBatchGetter");
		
		stringBuffer.append(afterBatchGetterName);
  
		return stringBuffer.toString();
	}
}
