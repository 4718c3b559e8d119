/*
 * Produces a fixed XMI access bean descriptor for the OMEngineBean session bean. It draws no
 * values from the generator context or the template parameters. Both constructors only forward to
 * the superclass, and generate returns the same text on every call.
 */
package com.ibm.wbimonitor.xml.server.gen.jetsrc;

import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.ext.intf.IContributor;

public class OmEngineAccessBeanTemplate extends ServerGeneratorTemplate
{

  protected final String NL = System.getProperties().getProperty("line.separator");

   /**
    * The lines are joined with the JVM line separator held in NL, so the output's line endings
    * follow the platform the generator runs on. NL is declared above this field, so it is
    * initialised before this field uses it.
    */
   protected final String TEXT_1 = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + NL + "<accessbean:EJBShadow xmi:version=\"2.0\" xmlns:xmi=\"http://www.omg.org/XMI\" xmlns:accessbean=\"accessbean.xmi\" xmlns:ejb=\"ejb.xmi\" xmi:id=\"EJBShadow_1105541643959\" name=\"OMEngineBean\" factoryPackageName=\"com.ibm.wbimonitor.observationmgr.runtime.delivery\">" + NL + "  <accessBeans xmi:type=\"accessbean:Type1AccessBean\" xmi:id=\"Type1AccessBean_1105541643959\" name=\"OMEngineBeanAccessBean\" package=\"com.ibm.wbimonitor.observationmgr.runtime.delivery\">" + NL + "    <nullConstructor xmi:id=\"MethodElement_1105541643959\" name=\"create\" parms=\"\" type=\"Home\">" + NL + "      <enterpriseBean xmi:type=\"ejb:Session\" href=\"META-INF/ejb-jar.xml#OMEngineBean\"/>" + NL + "    </nullConstructor>" + NL + "  </accessBeans>" + NL + "  <enterpriseBean xmi:type=\"ejb:Session\" href=\"META-INF/ejb-jar.xml#OMEngineBean\"/>" + NL + "</accessbean:EJBShadow>";

	public OmEngineAccessBeanTemplate(IServerGeneratorContext generatorContext, IContributor contributor)
	{
	   super(generatorContext,contributor);
	}

	/**
	 * Uses a null contributor.
	 */
	public OmEngineAccessBeanTemplate(IServerGeneratorContext generatorContext)
	{
	   this(generatorContext, null);
	}

	public String generate()
	{
	  StringBuffer stringBuffer = new StringBuffer();
    stringBuffer.append(TEXT_1);
    return stringBuffer.toString();
	  }
	}
