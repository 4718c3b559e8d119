/*
 * Writes the Ant targets that come after compilation in a generated build.xml: an ejbDeploy
 * target, an ear target, a moveToEarDir target and an updateEar target. Output goes through the
 * inherited fOut writer, and the model name fName and the getConfig() values are spliced into
 * paths and attributes unescaped. The moduleType argument selects the steps: 2 omits ejbDeploy and
 * everything that handles the deployed jar, 0 rewrites this model's module entry in
 * application.xml, and 1 and 2 keep the installed copy of this model's jar out of earDir.
 */
package com.ibm.wbimonitor.observationmgr.buildtime.cmpgenerator;

import com.ibm.wbimonitor.observationmgr.buildtime.basegenerator.BuildFileGen;
import com.ibm.wbimonitor.observationmgr.buildtime.basegenerator.OMGenerator;
import com.ibm.wbimonitor.observationmgr.buildtime.basegenerator.PrintWriter;
import com.ibm.wbimonitor.observationmgr.exception.OMBuildtimeException;
import com.ibm.wbimonitor.util.ClasspathUtil;
import com.ibm.websphere.logging.WsLevel;

import java.util.logging.Logger;

/** 
 * The CMPBuildFileGen class generates the build.xml
 * for the CMP based Observation Manager
 */
public class CMPBuildFileGen extends BuildFileGen {

	public final static String COPYRIGHT = 
		"Licensed Material - Property of IBM " + 
		"5724-M24 " +
		"(c) Copyright IBM Corp. 2005. " + 
		"All rights reserved.  " + 
		"US Government Users Restricted Rights - Use, duplication or " + 
		"disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	

	/**
	 * Uses the observation manager message bundle, although this class logs only literal FINER
	 * entry and exit text.
	 */
	private static Logger logger = Logger.getLogger(CMPBuildFileGen.class.getName(), 
		"com.ibm.wbimonitor.log.i18n.observationmanager");

	/**
	 * Initialize a new <code>CMPBuildFileGen</code> instance with
	 * the specified observation manager generator and print writer.
	 */
	public CMPBuildFileGen(OMGenerator omGenerator, PrintWriter printWriter) {
		super(omGenerator, printWriter);
	}

	/**
	 * Generates all build file elements that are not relied
	 * on by other elements.
	 */
	protected String generateExtraBuildTargets(String dependsAttr, int moduleType) throws OMBuildtimeException {
		// The level check skips building the log call when FINER tracing is off.
		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "CMPBuildFileGen", "generateExtraBuildTargets(String lastTarget)", "Method Started");
		}

		// The ejbDeploy target is skipped for module type 2
		if (moduleType != 2) {
			fOut.println("<!-- ===================================================================== -->");
			fOut.println("<!-- ejbDeploy                                                             -->");
			fOut.println("<!-- ===================================================================== -->");
	
			// dependsAttr is written verbatim, so ejbDeploy runs only after whatever targets the
			// caller names there.
			fOut.print("<target name=\"ejbDeploy\" depends=\"");
			fOut.print(dependsAttr);
			fOut.println("\" description=\"ejbDeploy\">");
				
			// The taskdef sits inside the target, so the WsEjbDeploy task is declared only when
			// ejbDeploy actually runs.
			fOut.println("<taskdef name=\"ejbdeploy\" classname=\"com.ibm.websphere.ant.tasks.WsEjbDeploy\"/>");
			fOut.println();
			
			// Move jar to be ejbdeployed
			fOut.print("<move file=\"${bin}/");
			// The compiled jar is renamed so that ejbdeploy reads from one name and writes back to
			// the other; for fName Order, OMJAR_Order.jar becomes OMJAR_Order-src.jar, and the
			// deployed output takes the name OMJAR_Order.jar, which the later steps refer to.
			fOut.print("OMJAR_" + fName);
			fOut.print(".jar\" tofile=\"${bin}/");
			fOut.print("OMJAR_" + fName);
			fOut.println("-src.jar\"/>");
			
			// Generate the ejbdeploy instruction
			fOut.print("<ejbdeploy inputJar=\"${bin}/");
			fOut.print("OMJAR_" + fName + "-src.jar\"");
			fOut.println();
			fOut.println("         workingDirectory=\"temp\"");
			fOut.print("         outputJar=\"${bin}/");
			fOut.print("OMJAR_" + fName);
			fOut.println(".jar\"");
			fOut.println("         classpathref=\"classpath\"");
			fOut.println("         keepGenerated=\"true\"");
			fOut.println("         noValidate=\"false\"");
			fOut.println("         trace=\"true\"");
			fOut.println("         failonerror=\"true\"");
			fOut.print("         dbschema=\"");
			// Schema and vendor come from the configuration and are written into the attributes
			// as-is.
			fOut.print(getConfig().getDBSchema());
			fOut.println("\"");
			fOut.print("         dbvendor=\"");
			fOut.print(getConfig().getDBVendor());
			fOut.println("\"/>");
			fOut.println();
			
			// This whole block is an XML comment listing the task's attributes, so Ant ignores it.
			fOut.println("<!-- wasHome=\"D:\\IBM\\WebSphereSF\\AppServer\" wsejbdeploy inputJar=\"jarfile\"");
			fOut.println("            wasHome=\"WebSphere Installation Directory\"");
			fOut.println("            workingDirectory=\"temp directory\"");
			fOut.println("            outputJar=\"out jarfile\"");
			fOut.println("            classpath=\"ear classes\"");
			fOut.println("            classpathref=\"ear classes element reference\"");
			fOut.println("            codegen=\"true | false\"");
			fOut.println("            dbname=\"Database name\"");
			fOut.println("            dbschema=\"Database Schema Name\"");
			fOut.println("            dbvendor=\"Database Vendor\"");
			fOut.println("            dynamic=\"Enable Dynamic Query Support\"");
			fOut.println("            keepGenerated=\"true | false\"");
			fOut.println("            quiet=\"true | false\"");
			fOut.println("            noValidate=\"true | false\"");
			fOut.println("            noWarnings=\"true | false\"");
			fOut.println("            noInform=\"true | false\"");
			fOut.println("            rmicOptions=\"rmic options\"");
			fOut.println("            compatible35=\"true | false\"");
			fOut.println("            sqlj=\"true | false\"");
			fOut.println("            failonerror=\"true | false\"");
			fOut.println("            trace=\"true | false\"");
			fOut.println("            jvmMaxMemory=\"256M\"/ -->");
			fOut.println("</target>");
		}
		
		// Build the EAR file
		fOut.println("<!-- ===================================================================== -->");
		fOut.println("<!-- ear                                                                   -->");
		fOut.println("<!-- ===================================================================== -->");
		// Two ears are built: one from earDir, which carries this model's changes, and one from
		// tempEarDir, which holds the installed jars unchanged.
		fOut.println("<target name=\"ear\" depends=\"moveToEarDir\" description=\"ear\">");
		fOut.println("  <ear earfile=\"../monitor.ear\" basedir=\"../earDir/\"");
		fOut.println("       appxml=\"../earDir/META-INF/application.xml\">");
		fOut.println("  </ear>");
		fOut.println("  <ear earfile=\"../tempEarDir/monitor.ear\" basedir=\"../tempEarDir/\"");
		fOut.println("    appxml=\"../tempEarDir/META-INF/application.xml\">");
		fOut.println("          </ear>");
		fOut.println("</target>");
		fOut.println();
		
		// The moveToEarDir target is written only when ClasspathUtil resolves a directory for
		// observationmgr.jar; the same lookup also picks the return value at the end.
		if (ClasspathUtil.getClassDir(getClass(), "observationmgr.jar") != null) {			
			// Move the ear directory assets into the ear directories
			fOut.println("<!-- ===================================================================== -->");
			fOut.println("<!-- moveToEarDir                                                          -->");
			fOut.println("<!-- ===================================================================== -->");
			fOut.println();
			fOut.print("<target name=\"moveToEarDir\" ");
			// The dependency is added only when ejbDeploy was written, so for module type 2 no
			// target is referenced that does not exist.
			if (moduleType != 2) fOut.print("depends=\"ejbDeploy\" ");
			fOut.println(">");

			fOut.println("  <mkdir dir=\"../earDir\"/>");
			fOut.println("  <mkdir dir=\"../tempEarDir\"/>");
			fOut.println("          <mkdir dir=\"../earDir/META-INF\"/>");
			fOut.println();
			fOut.println("  <copy todir=\"../earDir\">");

			// copy all of the jars in the OM install directory from the location as defined by the
			// monitor.install.dir property.
			fOut.print("     <fileset dir=\"${monitor.install.dir}\" includes=\"*.jar\" ");

			// Exclude the current om jar for module types 1 and 2
			if (moduleType == 1
					|| moduleType == 2) {
				// For type 1, the deployed jar is copied into earDir later in this target; for
				// type 2, no jar of this model goes into earDir at all.
				fOut.print("excludes=\"");
				fOut.print("OMJAR_" + fName);
				fOut.print(".jar\" ");
			}
			fOut.println("/>");
			fOut.println("  </copy>");			
			fOut.println("  <copy todir=\"../earDir/META-INF\" file=\"${monitor.install.dir}/META-INF/application.xml\"/>");
			fOut.println("  <copy todir=\"../earDir/META-INF\" file=\"${monitor.install.dir}/META-INF/was.policy\"/>");
			fOut.println();
			fOut.println("  <copy todir=\"../tempEarDir\">");
			// tempEarDir receives every installed jar, with no exclusions.
			fOut.println("     <fileset dir=\"${monitor.install.dir}\" includes=\"*.jar\"/>");
			fOut.println("  </copy>");
			fOut.println();
			fOut.println("          <copy todir=\"../tempEarDir/META-INF\" file=\"${monitor.install.dir}/META-INF/application.xml\"/>");
			fOut.println();

			// Remove the module entry of this model from the application.xml
			if (moduleType == 0
					|| moduleType == 2) {
				// Replacing the token with an empty value deletes the entry, but only on an exact
				// text match; for fName Order the token is <module
				// id="Order_ID"><ejb>OMJAR_Order.jar</ejb></module>.
				fOut.println("<replace file=\"../earDir/META-INF/application.xml\">");
				fOut.println();
				fOut.print("<replacetoken><![CDATA[<module id=\"");
				fOut.print(fName);
				fOut.print("_ID\"><ejb>");
				fOut.print("OMJAR_" + fName);
				fOut.println(".jar</ejb></module>]]></replacetoken>");
				fOut.println("<replacevalue></replacevalue>");
				fOut.println("</replace>");
				
			}
			
			fOut.println();
			
			// Add the module entry of this model to the application.xml
			if (moduleType == 0) {
				// For type 0 the entry was removed just above and is now inserted before
				// </application>, so it ends up appearing once whether or not it existed before;
				// the removal has to come first.
				fOut.println("  <replace file=\"../earDir/META-INF/application.xml\">");
				fOut.println("        <replacetoken><![CDATA[</application>]]></replacetoken>");
				fOut.print("    <replacevalue><![CDATA[<module id=\"");
				fOut.print(fName);
				fOut.print("_ID\"><ejb>");
				fOut.print("OMJAR_" + fName);
				fOut.println(".jar</ejb></module>");
				fOut.println("    </application>]]></replacevalue>");
				fOut.println("  </replace>");

				
			}
		
			fOut.println();
			
			// Extract the table.ddl from the generated jar 
			if (moduleType != 2) {
				// Zipping with a zipfileset whose src is the jar and then unzipping pulls
				// META-INF/Table.ddl out of the deployed jar into ../Tables/META-INF/Table.ddl,
				// and the temporary zip is deleted afterwards.
				fOut.println("  <zip destfile=\"../tempzip.zip\">");
				fOut.print("    <zipfileset src=\"${bin}\\");
				fOut.print("OMJAR_" + fName);
				fOut.println(".jar\" includes=\"META-INF/Table.ddl\" prefix=\"Tables\"/>");
				fOut.println("  </zip>");
				fOut.println();
				
				fOut.println("<unzip src=\"../tempzip.zip\" dest=\"../\"/>");
				fOut.println("<delete file=\"../tempzip.zip\"/>");
				fOut.println();	
				// Blanks out the schema creation statement; with schema MON, the text CREATE
				// SCHEMA MON; becomes a single space.
				fOut.println("<replace file=\"../Tables/META-INF/Table.ddl\">");
				fOut.print("<replacetoken>CREATE SCHEMA ");
				fOut.print(getConfig().getDBSchema());
				fOut.println(";</replacetoken>");
				fOut.println("<replacevalue> </replacevalue>");				
				fOut.println("</replace>");	
				fOut.println();			
				
				// Move the generated jar with the new model into the earDir
				fOut.print("<copy todir=\"../earDir\" file=\"${bin}\\");
				fOut.print("OMJAR_" + fName);
				fOut.println(".jar\"/>");
				fOut.println();
			}
			
			// Copy the build file to the parent directory
			fOut.println("  <copy todir=\"..\" file=\"build.xml\"/>");
			
			fOut.println("</target>");
			fOut.println();
		}
		
		fOut.println("<!-- ===================================================================== -->");
		fOut.println("        <!-- update ear file                                                               -->");
		fOut.println("        <!-- ===================================================================== -->");		
		// This taskdef is written outside any target, so it is declared whenever the build file
		// loads.
		fOut.println("        <taskdef name=\"wsInstallApp\" classname=\"com.ibm.websphere.ant.tasks.InstallApplication\"/>");
		fOut.println();
		fOut.println("        <target name=\"updateEar\" description=\"updateEar\">");
		fOut.println("           <wsInstallApp");
		fOut.print("              ear=\"");
		// The ear path is taken from the configured generation directory rather than the relative
		// ../monitor.ear used by the ear target.
		fOut.print( getConfig().getGenerationDir() );
		fOut.println("/monitor.ear\" options=\"-update -appname IBM_WB_MONITOR_SERVER\"/>");
		fOut.println();
		fOut.println("        </target>");
		fOut.println();

		if (logger.isLoggable(WsLevel.FINER)) {
			logger.logp(WsLevel.FINER, "CMPBuildFileGen", "generateExtraBuildTargets(String lastTarget)", "Method Ended");
		}
		
		// The lookup is repeated here, so the returned name is "ear" when the moveToEarDir target
		// was written and "moveToEarDir" when it was not.
		if (ClasspathUtil.getClassDir(getClass(), "observationmgr.jar") != null) {
			return "ear";
		} else {
			return "moveToEarDir";
		}
	}
}
