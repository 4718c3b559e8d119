/*
 * Writes the EJB JAR bindings XML for an observation model to the inherited fOut writer. generate
 * stores the model name, writes the header, walks the model tree through generateIOMBindings, and
 * then writes the default CMP connection factory and the closing root tag. generateIOMBindings
 * emits one ejbBindings element per monitoring context through generateMonitoringContextBindings.
 * fModelName is the shared state: the header and the end both print it, so it must be set first,
 * which generate does. Bean names, qualified names and JNDI names come from the owning generator,
 * which must be a CMPObservationModelGen or the casts fail with a ClassCastException.
 */
package com.ibm.wbimonitor.observationmgr.buildtime.cmpgenerator;

import com.ibm.wbimonitor.observationmgr.buildtime.basegenerator.BaseGen;
import com.ibm.wbimonitor.observationmgr.buildtime.basegenerator.OMGenerator;
import com.ibm.wbimonitor.observationmgr.buildtime.cmpgenerator.cmpbackendgenerator.BackendGenerator;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMContext;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMObservationModel;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMRelation;
import com.ibm.wbimonitor.observationmgr.exception.OMBuildtimeException;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.IOException;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Iterator;
import java.util.Properties;
import java.util.logging.Logger;

public class CMPBindingsFileGen extends BaseGen {

	public final static String COPYRIGHT = 
		"Licensed Material - Property of IBM 5724-M24 "
		+ "(c) Copyright IBM Corp. 2005. All rights reserved.  "
		+ "US Government Users Restricted Rights - Use, duplication or "
		+ "disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	
	//connection factory JNDI name, can be overridden by the monitor.dataSourceName system property
	private static String DATA_SOURCE_NAME = System.getProperty("monitor.dataSourceName",
	"jdbc/CMPStateDatabase");

	/**
	 * The logger is bound to a resource bundle, so message keys such as the one logged in
	 * generateFileHeader are resolved from that bundle.
	 */
	private static Logger logger = Logger.getLogger(
			CMPBindingsFileGen.class.getName(), "com.ibm.wbimonitor.log.i18n.observationmanager");


	private int fIndex = 1;

	/**
	 * Set by generate and read by generateFileHeader and generateFileEnd for the root id, the
	 * ejbJar href and the default connection factory id.
	 */
	String fModelName;



	  /**
	   * These two writers are created only when the vendor mappings fail to load, to turn the
	   * stack trace into a string for the severe log entry.
	   */
	  private StringWriter fBldStacktraceStringWriter =null;
	    private PrintWriter fBldStacktracePrintWriter  =null;
	   


	/**
	 * The generator and the writer go to BaseGen; the methods below write through the inherited
	 * fOut and cast getOMGenerator() to CMPObservationModelGen.
	 */
	public CMPBindingsFileGen(OMGenerator gen, com.ibm.wbimonitor.observationmgr.buildtime.basegenerator.PrintWriter out) {
		super(gen, out);
	}

	/**
	 * generate generates the necessary ibm specific
	 * bindings required for an observation model
	 **/
	public void generate (IOMObservationModel model) throws OMBuildtimeException
	{
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, "CMPBindingsFileGen",
					"generate(IOMObservationModel model = " + model.getJavaName() + ")", "Method started generating binding files for the model : "+ model.getJavaName() );

		}

		// This must come before generateFileHeader, because the header prints fModelName into the
		// root id and the ejbJar href.
		fModelName = model.getJavaName();
		// If the vendor mappings cannot be loaded, this throws before anything is written, so no
		// partial document is produced.
		generateFileHeader();

		generateIOMBindings(model);

		generateFileEnd();

		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, "CMPBindingsFileGen",
					"generate(IOMObservationModel model = " + model.getJavaName() + ")", "Method Ended");
		}
	}

	/**
	 * generateIOMBindings -> Generates and records in fOut the bindings for all the monitoring contexts that are
	 * nested within this object model. The routine is recursively called
	 *
	 *@param iomo
	 **/
	public void generateIOMBindings(IOMObservationModel iomo)
	{
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, "CMPBindingsFileGen",
					"generateIOMBindings(IOMObservationModel model = " + iomo.getJavaName() + ")", "Method Started");
		}
		// The contexts of this model are written first, so a parent model's beans come before
		// those of its nested models, depth first.
		Iterator itContexts   = iomo.getContexts().iterator();

		while (itContexts.hasNext())
		{
			IOMContext monitoringContext = (IOMContext) itContexts.next();
			generateMonitoringContextBindings(monitoringContext);
		}

		// Each nested model goes through the same method, so a model with no contexts and no
		// nested models writes nothing.
		Iterator itModels = iomo.getModels().iterator();
		while (itModels.hasNext())
		{
			IOMObservationModel compIOMO = (IOMObservationModel) itModels.next();
			generateIOMBindings (compIOMO);
		}
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, "CMPBindingsFileGen",
					"generateIOMBindings(IOMObservationModel model = " + iomo.getJavaName() + ")", "Method Ended");
		}
	}

	/**
	 * generateMonitoringContextBindings writes the ejbBindings entry of one monitoring context:
	 * its resource environment references, its EJB references to related contexts
	 * and its CMP connection factory
	 * @param monitoringContext
	 **/
	private void generateMonitoringContextBindings (IOMContext monitoringContext)
	{
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, "CMPBindingsFileGen",
					"generateMonitoringContextBindings(IOMContext monitoringContext = " + monitoringContext.getJavaName() + ")", "Method Started");
		}
		// The bean name is the qualified name plus the context class name; for example, "a.b" and
		// "OrderCtx" give "a.b.OrderCtx". It is used both as the id suffix and as the fragment of
		// the ejb-jar.xml href.
		String beanName = ((CMPObservationModelGen) getOMGenerator()).getFullyQualifiedName(monitoringContext)		
		+ "."+ ((CMPObservationModelGen) getOMGenerator()).getContextClassName(monitoringContext);
		
		((CMPObservationModelGen) getOMGenerator()).getOMName();
		
		
		String jndiName =
			((CMPObservationModelGen) getOMGenerator()).getContextJNDIName(monitoringContext);
		
		// suffix that makes each EjbRefBinding id of this context unique
		int index = 1;


		fOut.print("    <ejbBindings xmi:id=\"EnterpriseBeanBinding_");
		fOut.print(beanName);
		fOut.print("\" jndiName=\"");
		fOut.print( jndiName );
		fOut.println("\">");
		fOut.print("        <enterpriseBean xmi:type=\"ejb:ContainerManagedEntity\" href=\"META-INF/ejb-jar.xml#");
		fOut.print( 	beanName					);
		fOut.println(	"\"/>"	);

		fOut.print(	"        <resourceEnvRefBindings xmi:id=\"EjbRefBinding_");
		// index++ gives each binding its own id. With bean name "a.b.OrderCtx", the three fixed
		// references get the suffixes 1, 2 and 3, and the parent and child references continue
		// from 4.
		fOut.print( 	beanName + index++		);
		fOut.println("\" jndiName=\"com/ibm/events/EventFactory\">");

		fOut.print(	"                      <bindingResourceEnvRef href=\"META-INF/ejb-jar.xml#ResourceEnvRef_");
		// This href uses the context's Java name rather than the class name in beanName, so it has
		// to match the ResourceEnvRef ids as they are named in ejb-jar.xml.
		fOut.print(((CMPObservationModelGen) getOMGenerator()).getFullyQualifiedName(monitoringContext));
		fOut.print("."); 
		fOut.print(		  monitoringContext.getJavaName() + "_EventFactory"		);
		fOut.println(	"\"/>"	);
		fOut.println( "                    </resourceEnvRefBindings>"	);

		fOut.print(	"                    <resourceEnvRefBindings xmi:id=\"EjbRefBinding_");
    	fOut.print(     beanName + index++  );
		fOut.println("\" jndiName=\"com/ibm/monitor/MonitorEmitterFactory\">");

		fOut.print(		"                      <bindingResourceEnvRef href=\"META-INF/ejb-jar.xml#ResourceEnvRef_");
		fOut.print(((CMPObservationModelGen) getOMGenerator()).getFullyQualifiedName(monitoringContext));
		fOut.print(".");
		fOut.print(		  monitoringContext.getJavaName() + "_EmitterFactory");
		fOut.println(	"\"/>"	);
		fOut.println("                    </resourceEnvRefBindings>");

		fOut.print(	"        <ejbRefBindings xmi:id=\"EjbRefBinding_");
		fOut.print( 	beanName + index++		);
		fOut.println("\" jndiName=\"com/ibm/websphere/ejbquery/Query\">");


		fOut.print(	"            <bindingEjbRef href=\"META-INF/ejb-jar.xml#EjbRef_");
		fOut.print(((CMPObservationModelGen) getOMGenerator()).getFullyQualifiedName(monitoringContext));
		fOut.print(".");
		fOut.print(		  monitoringContext.getJavaName() + "_DynamicQuery");
		fOut.println(	"\"/>"	);
		fOut.println("        </ejbRefBindings>");

		fOut.println();

		// There is one EJB reference per parent relation, each bound to the parent context's JNDI
		// name. Numbering continues from the shared index; for example, one parent gets suffix 4.
		Iterator parents = monitoringContext.getParentRelations().iterator();
		while ( parents.hasNext() )
		{
		  IOMContext parentMonitoringContext =
			((IOMRelation)parents.next()).getParent();

		  String parentName = parentMonitoringContext.getJavaName();
		  String pjndiName =
			((CMPObservationModelGen) getOMGenerator()).getContextJNDIName(parentMonitoringContext);

		  fOut.println();
		  fOut.print("        <ejbRefBindings xmi:id=\"EjbRefBinding_");
		  fOut.print(beanName + index++);
		  fOut.print("\" jndiName=\"");
		  fOut.print( pjndiName );
		  fOut.println("\">");
		  fOut.print("          <bindingEjbRef href=\"META-INF/ejb-jar.xml#EjbRef_");
		  // The reference id pairs the two short Java names, "EjbRef_<context>_<parent>", with no
		  // qualified name.
		  fOut.print(monitoringContext.getJavaName()+"_"+parentName);
		  fOut.println("\"/>");
		  fOut.println("        </ejbRefBindings>");
		}

		fOut.println();
		// Children follow the parents with the same index. With one parent and two children, the
		// child ids end in 5 and 6.
		Iterator children = monitoringContext.getChildrenRelations().iterator();
		while (children.hasNext())
		{
		  IOMContext childMonitoringContext = ((IOMRelation)children.next()).getChild();
		  String childName = childMonitoringContext.getJavaName();
		  String cjndiName =
				((CMPObservationModelGen) getOMGenerator()).getContextJNDIName(childMonitoringContext);

		  fOut.println();
		  fOut.print("                <ejbRefBindings xmi:id=\"EjbRefBinding_");
		  fOut.print(beanName + index++);
		  fOut.print("\" jndiName=\"");
		  fOut.print( cjndiName );
		  fOut.println("\">");
		  fOut.print("                  <bindingEjbRef href=\"META-INF/ejb-jar.xml#EjbRef_");
		  fOut.print(monitoringContext.getJavaName()+"_"+childName);
		  fOut.println("\"/>");
		  fOut.println("                </ejbRefBindings>" );
		}
		fOut.println();
		// Every bean gets its own connection factory binding, and all of them point at the same
		// DATA_SOURCE_NAME as the default factory written in generateFileEnd.
		fOut.print(	"        <cmpConnectionFactory xmi:id=\"CMPConnectionFactoryBinding_");
		fOut.print(beanName);
		fOut.print("\" jndiName=\"");
		fOut.print( DATA_SOURCE_NAME );
		fOut.println( "\" resAuth=\"Per_Connection_Factory\"/>" );

		fOut.println("    </ejbBindings>");
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, "CMPBindingsFileGen",
					"generateMonitoringContextBindings(IOMContext monitoringContext = " + monitoringContext.getJavaName() + ")", "Method Ended");
		}
	}

	/**
	 * generateFileHeader Generates and records in fOut the ejbL bindings header
	 *
	 */
	private void generateFileHeader() throws OMBuildtimeException
	{

		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, "CMPBindingsFileGen",
					"generateFileHeader()", "Method Started");
		}
		
		Properties vendMappings = new Properties();

		// An empty backend is written to currentBackendId when the mapping file has no entry for
		// the configured backend.
		String backend = "";
		try {
			// The resource name is relative, so it is looked up in BackendGenerator's package
			// rather than in this class's package.
			InputStream vendStream = BackendGenerator.class.getResourceAsStream(
					"VendorMappings.txt");
			// The finally block closes the stream even when load throws, and the IOException still
			// reaches the catch below.
			try {
				vendMappings.load(vendStream);
			} finally {
				if (vendStream != null) {
					vendStream.close();
				}
			}
		
			// The key comes from the backend id name of the current configuration; when it is
			// missing, the default "" is used.
			backend = vendMappings.getProperty(
					BackendGenerator.getBackendIdName(getConfig()), 
					"");
			
		}catch ( IOException ioException ){
			
		 FFDCFilter.processException(ioException, "com.ibm.wbimonitor.observationmgr.buildtime.cmpgenerator.CMPBindingsFileGen.generateFileHeader",
			  "173",this);

             // The stack trace is printed into a string so it can be passed as the third parameter
             // of the severe message.
             fBldStacktraceStringWriter = new java.io.StringWriter();
             fBldStacktracePrintWriter = new PrintWriter(fBldStacktraceStringWriter, true);
             ioException.printStackTrace(fBldStacktracePrintWriter);
             
             if (logger.isLoggable(WsLevel.SEVERE)){
      			// "Bsev.0003" is a key in the logger's bundle, filled with the exception text, its
      			// message and the captured stack trace.
      			logger.logp(WsLevel.SEVERE, "CMPBindingsFileGen",
      					"generateFileHeader()",
                        "Bsev.0003",
                        new Object[] {ioException.toString(),ioException.getMessage(),fBldStacktraceStringWriter.toString() });

      		}
		 // The error is rethrown as the build-time exception, so generate stops before
		 // generateIOMBindings and generateFileEnd run.
		 throw new OMBuildtimeException(ioException, "Error in loading VendorMappings " );
		}

		// The XML declaration has to be the first line, so it is written before the base class
		// adds its own header through generateXMLHeader.
		fOut.println("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
		generateXMLHeader();

		// The root element carries the model name in its id and the backend looked up above as
		// currentBackendId.
		fOut.print("<ejbbnd:EJBJarBinding xmi:version=\"2.0\" xmlns:xmi=\"http://www.omg.org/XMI\" xmlns:ejbbnd=\"ejbbnd.xmi\" xmlns:ejb=\"ejb.xmi\" ");
		fOut.print("xmi:id=\"EJBJarBinding_");
		fOut.print( fModelName						);
		fOut.print( "\" currentBackendId=\""      );
		fOut.print(backend);
		fOut.println("\">");

		// The ejbJar href points at the "<model>_ID" element of ejb-jar.xml, built from the same
		// fModelName.
		fOut.print(		"    <ejbJar href=\"META-INF/ejb-jar.xml#");
		fOut.print(	fModelName );
		fOut.println("_ID\"/>");
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, "CMPBindingsFileGen",
					"generateFileHeader()", "Method Ended");
		}
	}

	/**
	 * generateFileEnd Generates bindings data for the default cmp connection factory, and appends the ending tags to the xml
	 **/
	private void generateFileEnd() {
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, "CMPBindingsFileGen",
					"generateFileEnd()", "Method Started");
		}
		// The default connection factory uses the model name in its id, so it differs from the
		// per-bean factory ids, which use bean names.
		fOut.print("    <defaultCMPConnectionFactory xmi:id=\"CMPConnectionFactoryBinding_");
		fOut.print(fModelName+                          "\" jndiName=\""  	      );
		fOut.print( DATA_SOURCE_NAME 			       						  );
		fOut.println( "\" resAuth=\"Per_Connection_Factory\"/>"				  );


		// This closes the root element opened in generateFileHeader, so the document is complete
		// only if generate ran all three steps in order.
		fOut.println( "</ejbbnd:EJBJarBinding>"								  );
		if (logger.isLoggable(WsLevel.FINER)){
			logger.logp(WsLevel.FINER, "CMPBindingsFileGen",
					"generateFileEnd()", "Method Ended");
		}
	}

	
}
