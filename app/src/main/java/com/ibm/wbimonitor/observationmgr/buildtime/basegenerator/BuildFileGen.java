package com.ibm.wbimonitor.observationmgr.buildtime.basegenerator;

import com.ibm.wbimonitor.ceiaccess.CBEUtil;
import com.ibm.wbimonitor.dblayer.database.DBContext;
import com.ibm.wbimonitor.observationmgr.Configuration;
import com.ibm.wbimonitor.observationmgr.buildtime.tasks.MonitorFFDCInstrument;
import com.ibm.wbimonitor.observationmgr.exception.OMBuildtimeException;
import com.ibm.wbimonitor.observationmgr.runtime.BaseMonitoringContext;
import com.ibm.wbimonitor.util.ClasspathUtil;
import com.ibm.wbimonitor.util.Types;
import com.ibm.websphere.ejbquery.QueryLocal;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.util.logging.Logger;

import javax.ejb.FinderException;

import org.eclipse.hyades.logging.events.cbe.CommonBaseEvent;

/**
 * A GenPart to generate ant script file.
 */

public class BuildFileGen extends BaseGen {

    public static final String COPYRIGHT =
        "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM Corp. 2005. All rights reserved.  "
            + "US Government Users Restricted Rights - Use, duplication or disclosure restricted by "
            + "GSA ADP Schedule Contract with IBM Corp.";

    private static Logger logger = Logger.getLogger(BuildFileGen.class.getName(), "com.ibm.wbimonitor.log.i18n.observationmanager"); //$NON-NLS-1$

    /**
     * the project name
     */
    protected String fName;

    /**
     * Constructor
     * @param gen the parent generator
     * @param out print writer
     */
    public BuildFileGen(OMGenerator gen, PrintWriter out) {
        super(gen, out);
    }

    /**
     * Generates the ant script file.
     * @param name the name of the project
     * @param mode the generation mode
     * @throws OMBuildtimeException
     */
    public void generate(String name, int mode) throws OMBuildtimeException {

        // Writes an Ant build file for the project. Mode 2 writes only the install-dir property,
        // the extra targets and the build target. Any other mode also writes the task definitions,
        // the classpath properties, and the compile, make and clean targets.
        if ( logger.isLoggable(WsLevel.FINER) ) {
            logger.logp(WsLevel.FINER, "BuildFileGen", "generate(String name)", "Method Started"); //$NON-NLS-1$ //$NON-NLS-2$
        }

        // fName must be set before generateExtraBuildTargets runs, because that method writes it
        // into the deploy target's file name.
        this.fName = name;

        /* Printing the document */

        fOut.println("<?xml version=\"1.0\"?>"); //$NON-NLS-1$

        fOut.println();

        generateXMLHeader();

        fOut.println();

        fOut.print("<project name=\""); //$NON-NLS-1$
        fOut.print(name);
        fOut.println("\" default=\"build\" basedir=\".\">"); //$NON-NLS-1$

        fOut.println();
        // This block is skipped in mode 2. The classpath path further down uses these same
        // properties under the same mode test, so the two blocks must stay in step.
        if( mode != 2  ){
        	fOut.println("      <!-- FFDC Instrumentation task definition, Added dependency on the Task jar in Monitor Deployment -->");
        	fOut.println("<taskdef");
        	fOut.println("name=\"MonitorFFDCCheck\"\t\t");
        	fOut.println("classname=\"com.ibm.wbimonitor.observationmgr.buildtime.tasks.MonitorFFDCCheck\"/>");
        	fOut.println();
        	fOut.println("<taskdef");
        	fOut.println("name=\"MonitorFFDCInstrument\" \t");
        	fOut.println("classname=\"com.ibm.wbimonitor.observationmgr.buildtime.tasks.MonitorFFDCInstrument\"/>");
        	fOut.println("<!-- FFDC task declaration and Classpath Dependency  -->");
        	
        	fOut.println();
            fOut.println();
            fOut.println("<property name=\"src\" value=\"src\" />"); //$NON-NLS-1$
            fOut.println("<property name=\"bin\" value=\"bin\" />"); //$NON-NLS-1$
            fOut.println("<property name=\"debug\" value=\"true\" />"); //$NON-NLS-1$
            fOut.println("<property name=\"deprecation\" value=\"false\" />"); //$NON-NLS-1$
            fOut.println("<property name=\"optimize\" value=\"false\" />"); //$NON-NLS-1$
            fOut.println("<property name=\"std.resources\" value=\"**/*.gif,**/*.dtd,**/*.sql,**/*.xml,**/*.xmi,**/*.properties\"/>"); //$NON-NLS-1$
            fOut.println();
            //  Determine path location of this class and set to "this.path".  
            fOut.print("      <property name=\"this.path\" value=\""); //$NON-NLS-1$
            // Each value is resolved when this generator runs, not when Ant runs, so the written
            // file points at the jars of the current installation.
            fOut.print(ClasspathUtil.getClassPath(this.getClass()));
            fOut.println("\" />\t\t");
            //  Determine path location of class Types.class and set to "Types.path"
            fOut.print("      <property name=\"types.path\" value=\""); //$NON-NLS-1$
            fOut.print(ClasspathUtil.getClassPath(Types.class));
            fOut.println("\" />"); //$NON-NLS-1$
            //  Determine path location of DBContext.class and set to "db.context.path"
            fOut.print("      <property name=\"db.context.path\" value=\""); //$NON-NLS-1$
            fOut.print(ClasspathUtil.getClassPath(DBContext.class));
            fOut.println("\" />"); //$NON-NLS-1$
            //  Determine path location of CBEUtil.class and set to "cbe.util.path"
            fOut.print("      <property name=\"cbe.util.path\" value=\""); //$NON-NLS-1$
            fOut.print(ClasspathUtil.getClassPath(CBEUtil.class));
            fOut.println("\" />"); //$NON-NLS-1$
            //		 Determine path location of BaseMonitoringContext.class and set to "base.context.path"
            fOut.print("  <property name=\"base.context.path\" value=\""); //$NON-NLS-1$
            fOut.print(ClasspathUtil.getClassPath(BaseMonitoringContext.class));
            fOut.println("\" />"); //$NON-NLS-1$
            //         Determine path location of CommonBaseEvent.class and set to "cbe.path"
            fOut.print("  <property name=\"cbe.path\" value=\""); //$NON-NLS-1$
            fOut.print(ClasspathUtil.getClassPath(CommonBaseEvent.class));
            fOut.println("\" />"); //$NON-NLS-1$
            //			 Determine path location of FinderException.class and set to "finder.path"
            fOut.print("  <property name=\"finder.path\" value=\""); //$NON-NLS-1$
            fOut.print(ClasspathUtil.getClassPath(FinderException.class));
            fOut.println("\" />"); //$NON-NLS-1$
            //     		 Determine path location of QueryLocal.class and set to "query.local.path"
            fOut.print("  <property name=\"query.local.path\" value=\""); //$NON-NLS-1$
            fOut.print(ClasspathUtil.getClassPath(QueryLocal.class));
            fOut.println("\" />"); //$NON-NLS-1$
            //	 Determine path location of WsLevel.class and set to "WSLevel.path"
            fOut.print("  <property name=\"WSLevel.path\" value=\""); //$NON-NLS-1$
            fOut.print(ClasspathUtil.getClassPath(WsLevel.class));
            fOut.println("\" />"); //$NON-NLS-1$
            //	 Determine path location of MonitorFFDCInstrument and set to "ffdcAntTask.path"
            fOut.print("  <property name=\"ffdcAntTask.path\" value=\""); //$NON-NLS-1$
            fOut.print(ClasspathUtil.getClassPath(MonitorFFDCInstrument.class));
            fOut.println("\" />");
            //	 Determine the path for the FFDC instrumentation 
            fOut.print("  <property name=\"ffdcruntime.path\" value=\""); //$NON-NLS-1$
            fOut.print(ClasspathUtil.getClassPath(FFDCFilter.class));
            fOut.println("\" />"); //$NON-NLS-1$
            //  Determine path location of the Configuration.class and set to the "configuration.path"
            fOut.print("      <property name=\"configuration.path\" value=\""); //$NON-NLS-1$
            fOut.print(ClasspathUtil.getClassPath(Configuration.class));
            fOut.println("\" />"); //$NON-NLS-1$
            
            fOut.println();
        }
        
        //  set "monitor.install.dir" to the directory containing observationmgr.jar
        if ( ClasspathUtil.getClassDir(this.getClass(), "observationmgr.jar") != null ) { //$NON-NLS-1$
        fOut.print("  <property name=\"monitor.install.dir\" value=\""); //$NON-NLS-1$
        // This property is written in every mode because the deploy target copies into
        // ${monitor.install.dir}.
        fOut.print(ClasspathUtil.getClassDir(this.getClass(), "observationmgr.jar").getAbsolutePath()); //$NON-NLS-1$
        fOut.println("\" />"); //$NON-NLS-1$
        }
       
        if( mode != 2 ){
        	//Path element to fetch all the required Jars
        	fOut.println("<path id=\"classpath\">");
        	fOut.println("<pathelement location=\"${this.path}\"/>"); //$NON-NLS-1$
        	fOut.println("<pathelement location=\"${types.path}\"/>"); //$NON-NLS-1$
        	fOut.println("<pathelement location=\"${db.context.path}\"/>"); //$NON-NLS-1$
        	fOut.println("<pathelement location=\"${cbe.util.path}\"/>"); //$NON-NLS-1$
        	fOut.println("<pathelement location=\"${base.context.path}\"/>"); //$NON-NLS-1$
        	fOut.println("<pathelement location=\"${cbe.path}\"/>"); //$NON-NLS-1$
        	fOut.println("<pathelement location=\"${finder.path}\"/>"); //$NON-NLS-1$
        	fOut.println("<pathelement location=\"${query.local.path}\"/>"); //$NON-NLS-1$
        	fOut.println("<pathelement location=\"${WSLevel.path}\"/>"); //$NON-NLS-1$
        	fOut.println("<pathelement location=\"${ffdcAntTask.path}\"/>"); //$NON-NLS-1$
        	fOut.println("<pathelement location=\"${ffdcruntime.path}\"/>"); //$NON-NLS-1$
        	fOut.println("<pathelement location=\"${configuration.path}\"/>"); //$NON-NLS-1$
        	fOut.println("</path>");
        	
        	fOut.println();
        	fOut.println("<!-- ===================================================================== -->");
        	fOut.println("<!-- compile                                                               -->");
        	fOut.println("<!-- ===================================================================== -->");
        
        	fOut.println("<target name=\"compile\">");
        	
        	//Add FFDC dynamic agent to all the models before compilation is done
            fOut.println("  <echo message=\"before FFDC instrumenting generated model....\" />"); //$NON-NLS-1$
            fOut.println("  <!-- MonitorFFDCCheck      rootDir=\"${basedir}/${src}\"/ -->"); //$NON-NLS-1$
            // Instrumentation runs on the sources under ${src} before javac, so the compiled
            // classes include it. This step must stay ahead of the compile step.
            fOut.println("  <MonitorFFDCInstrument rootDir=\"${basedir}/${src}\"/>"); //$NON-NLS-1$           
            fOut.println("  <echo message=\"D.O.N.E. FFDC Instrumentation complete...\" />"); //$NON-NLS-1$    
        	fOut.println();
        	fOut.println("<!-- create output folder -->");
        	fOut.println("<mkdir dir=\"${bin}\"/>");
        	fOut.println();
        	fOut.println("<!-- compile source files -->");
        	fOut.println("<javac srcdir=\"${src}\""); //$NON-NLS-1$
            fOut.println("       destdir=\"${bin}\""); //$NON-NLS-1$
            // Keeps Ant's own jars off the compile classpath, so only the "classpath" path
            // supplies dependencies.
            fOut.println("       includeAntRuntime=\"no\""); //$NON-NLS-1$
            fOut.println("       debug=\"${debug}\""); //$NON-NLS-1$
            fOut.println("       deprecation=\"${deprecation}\""); //$NON-NLS-1$
            fOut.println("       optimize=\"${optimize}\">"); //$NON-NLS-1$
            // This refid must match the path id written above.
            fOut.println("  <classpath refid=\"classpath\"/>");
            fOut.println("</javac>");
        	fOut.println();
        	fOut.println("<!-- copy resource files -->");
        	fOut.println("<copy todir=\"${bin}\">");
        	// META-INF/backends is copied into ${bin} here because the jar step includes it from
        	// there.
        	fOut.println("  <fileset dir=\"${src}\" includes=\"${std.resources}, META-INF/backends/**/*.*\"/>"); //$NON-NLS-1$
        	fOut.println("</copy>");
        	fOut.println("</target>");
        	
        	//Make Jar
        	
        	fOut.println();
        	fOut.println("<!-- ===================================================================== -->");
        	fOut.println("<!-- make                                                                  -->");
        	fOut.println("<!-- ===================================================================== -->");
        	fOut.println("<target name=\"make\" description=\"make\" depends=\"compile\">"); //$NON-NLS-1$
        	fOut.print("<jar jarfile=\"${bin}/");
        	// For project "Orders" the jar is ${bin}/OMJAR_Orders.jar.
        	fOut.print("OMJAR_"+name);
        	fOut.println(".jar\" basedir=\"${bin}\" includes=\"com/, META-INF/, META-INF/backends/**/*.*\">");
        	fOut.println("  <manifest>");
        	// Class-Path entries are resolved relative to the jar's own location when it is
        	// loaded.
        	fOut.println("    <attribute name=\"Class-Path\" value=\"ceiutil.jar dblayer.jar"); //$NON-NLS-1$
        	fOut.println("        util.jar observationmgr.jar\"/>"); //$NON-NLS-1$
        	fOut.println("  </manifest>");
        	fOut.println("</jar>");
        	fOut.println("</target>");
        	fOut.println();
        	
        	//Clean
        	
        	fOut.println("<!-- ===================================================================== -->"); //$NON-NLS-1$
            fOut.println("<!-- clean                                                                 -->"); //$NON-NLS-1$
            fOut.println("<!-- ===================================================================== -->"); //$NON-NLS-1$
            fOut.println("<target name=\"clean\" description=\"clean\">"); //$NON-NLS-1$
        	fOut.println("<delete dir=\"${bin}\"/>");
        	fOut.println("</target>");
        	fOut.println();
                
        }
        // Only the extra targets are indented. unIndent must follow so that the build target goes
        // back to the outer level.
        fOut.indent();
        
        /**
         * Create the deploy target and obtain the name of the last target (ear or deploy) 
         * depending on whether observationmgr.jar is available or not
         */
        String lastTarget = generateExtraBuildTargets("make",mode); //$NON-NLS-1$
        
        fOut.unIndent();
    
        fOut.println();
        fOut.println("  <!-- ===================================================================== -->"); //$NON-NLS-1$
        fOut.println("  <!-- build                                                                 -->"); //$NON-NLS-1$
        fOut.println("  <!-- ===================================================================== -->"); //$NON-NLS-1$
        fOut.print  ("  <target name=\"build\" description=\"build\" depends=  "); //$NON-NLS-1$
        // Mode 2 writes no clean target, so build depends only on the last target. Other modes
        // list clean first so that ${bin} is emptied before building.
        if(mode == 2){
        	fOut.print  ("\""); //$NON-NLS-1$
        	fOut.print (lastTarget);
        	fOut.print  ("\" "); //$NON-NLS-1$
        }else{
        	fOut.print  ("\"clean, "); //$NON-NLS-1$
        	fOut.print (lastTarget);
        	fOut.print  ("\" "); //$NON-NLS-1$
        } 
        fOut.println("/>"); //$NON-NLS-1$
        fOut.println();
        fOut.println("</project>"); //$NON-NLS-1$

        if ( logger.isLoggable(WsLevel.FINER) ) {
            logger.logp(WsLevel.FINER, "BuildFileGen", "generate(String name)", "Method Ended"); //$NON-NLS-1$ //$NON-NLS-2$
        }

    }

    /**
     * Generates the deploy target that copies the built jar to the monitor install dir
     */
    protected String generateExtraBuildTargets(String depends,int mode) throws OMBuildtimeException {

        // Writes the deploy target only when observationmgr.jar can be located from this class. It
        // returns the target the build should end with: "deploy" in that case, otherwise "ear",
        // for which no target is written here.
        if ( logger.isLoggable(WsLevel.FINER) ) {
            logger.logp(WsLevel.FINER, "BuildFileGen", "String generateExtraBuildTargets(String lastTarget)", "Method Started"); //$NON-NLS-1$ //$NON-NLS-2$
        }

        fOut.println();

        //** Only generate the deploy target if the observationMgr.jar Build environment is available */
        if ( ClasspathUtil.getClassDir(this.getClass(), "observationmgr.jar") != null ) { //$NON-NLS-1$

            fOut.println("<!-- ===================================================================== -->"); //$NON-NLS-1$
            fOut.println("<!-- deploy                                                                -->"); //$NON-NLS-1$
            fOut.println("<!-- ===================================================================== -->"); //$NON-NLS-1$
            fOut.println("<target name=\"deploy\" depends=\"make\">"); //$NON-NLS-1$
            fOut.print  ("  <copy todir=\"${monitor.install.dir}\" file=\"${bin}/"); //$NON-NLS-1$
            // The copied file is ${bin}/OMJAR_<fName>.jar, for example ${bin}/OMJAR_Orders.jar for project
            // "Orders".
            fOut.print  ("OMJAR_" + fName); //$NON-NLS-1$
            fOut.println(".jar\"/>"); //$NON-NLS-1$
            fOut.println("</target>"); //$NON-NLS-1$
            fOut.println();
         	
        }
        
        if ( logger.isLoggable(WsLevel.FINER) ) {
            logger.logp(WsLevel.FINER, "BuildFileGen", "String generateExtraBuildTargets(String lastTarget)", "Method Ended"); //$NON-NLS-1$ //$NON-NLS-2$
        }
        
        /*** If observationmgr.jar installed then return "deploy" else return "ear"*/
        return (ClasspathUtil.getClassDir(this.getClass(), "observationmgr.jar") != null ? "deploy":"ear");

    }

}
