package com.ibm.wbimonitor.observationmgr.buildtime.basegenerator;

import com.ibm.wbimonitor.observationmgr.Configuration;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMContext;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMObservationModel;
import com.ibm.wbimonitor.observationmgr.exception.OMBuildtimeException;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.StringWriter;
import java.util.Collection;
import java.util.logging.Logger;

import org.apache.tools.ant.BuildLogger;
import org.apache.tools.ant.DefaultLogger;
import org.apache.tools.ant.Project;
import org.apache.tools.ant.ProjectHelper;

/**
 * The OMGenerator class is the base generator for the Observation Model Manager.
 * Subclasses implement the logic to generate the monitoring context classes
 * and other deployment artifacts.
 */
public abstract class OMGenerator
{

    /**
     * This parameter indicates that the generator will add the
     * generated Observation Model elements to the existing ones.
     */
    public static final int ADD = 0;

    /**
     * This parameter indicates that the generator will add the new elements to
     * the existing Observation Model replacing existing elements.
     */
    public static final int REPLACE = 1;

    /**
     * Works as the previous flag but removes the elements specified in the
     * Observation Model passed to the generator.
     */
    public static final int REMOVE = 2;

    /**
     * 
     * The fOMName is used to indicate the top level directory where observation model source
     * files and jars stored.
     */
    protected String fOMName = "";

    /**
     * fAccumulatedOMName is used to accumulate the observation model full name and act as the 
     * second level subfolder for each Observation Model Context.
     */
    private String fAccumulatedOMName = "";

    private Configuration fConfiguration = null;

    private String fClassName = this.getClass().getName();

    private StringWriter fStacktraceStringWriter = null;

    private java.io.PrintWriter fStacktracePrintWriter = null;

    /**
     * Copyright notice.
     */
    public static final String COPYRIGHT = "Licensed Material - Property of Example 5724-M24 (c) Copyright Example Corp." + " 2005. All rights reserved.  US Government"
        + " Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract"
        + " with Example Corp.";

    /**
     * Trace manager logger.
     */
    private static Logger logger = Logger.getLogger(OMGenerator.class.getName(),
                                                    "com.ibm.wbimonitor.log.i18n.observationmanager");

    /**
     * Public constructor.
     */
    public OMGenerator(Configuration config)
    {
        super();
        // The configuration is not checked here. A null config fails on the first file write, when
        // getGenerationDir is called.
        fConfiguration = config;
    }

    /**
     * The Generator first generates the classes of the Observation Model, which
     * include the classes of the contexts contained within the
     * observation model. Then generates the Observation Model class itself. 
     * Finally, it generates and executes the build file.
     * 
     * @param model  A IOMObservationModel instance.
     * @param mode    Parameter with possible values ({@link #ADD}, {@link #REPLACE} or {@link #REMOVE}).
     * @throws OMBuildtimeException When an exception is thrown by the generator.
     */
    public final void generate(IOMObservationModel model,
                               int mode)
        throws OMBuildtimeException
    {
        final String METHOD_NAME = "generate(IOMObservationModel model, int mode = " + mode + ")";
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER,
                        "OMGenerator",
                        METHOD_NAME,
                        "Method started " + "generating files" + " for the model : " + model.getJavaName());
        }

        // Top level directory for the Observation Model
        fOMName = model.getJavaName();

        // REMOVE generates no sources. Only build.xml is regenerated and executed, with the mode
        // passed through to the build file generator.
        if (mode != REMOVE)
        {

            // Generate all contexts classes
            generateMonitoringContextFiles(model);

            // The recursion above leaves fAccumulatedOMName at the path of the last sub-model
            // visited. Resetting it here makes ObservationModel.java go under the model's java
            // name instead.
            fAccumulatedOMName = fOMName;

            // Generate the Observation Model class
            if (logger.isLoggable(WsLevel.FINE))
            {
                logger.logp(WsLevel.FINE,
                            "OMGenerator",
                            "generate(IOMObservationModel model: " + model.getJavaName() + ")",
                            "Generating Observation Model Root " + "-- ObservationModel.java");
            }
            generateObservationModel(model);

            // Generates additional deployment artifacts using
            // the subclasses implementation.
            generateDeploymentStuff(model);

        }

        // Generate and execute the build file for the Observation Model
        generateBuild(fOMName, mode);
        if (logger.isLoggable(WsLevel.FINE))
        {
            logger.logp(WsLevel.FINE,
                        "OMGenerator",
                        "generate(IOMObservationModel model: " + model.getJavaName() + ")",
                        "Generating Observation Model " + "-- " + fOMName + " done.");
        }
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER,
                        "OMGenerator",
                        "generate(IOMObservationModel model)",
                        "Method ended " + "generating files" + " for the model : " + model.getJavaName());
        }
    }

    /**
     * This method generates contexts class files for the monitoring context
     * associated with the <code>model</code> and all its sub models recursively.
     * 
     * @param model
     * @throws OMBuildtimeException
     */
    public final void generateMonitoringContextFiles(IOMObservationModel model)
        throws OMBuildtimeException
    {
        final String METHOD_NAME = "generateMonitoringContextFiles(IOMObservationModel model)";
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER,
                        "OMGenerator",
                        METHOD_NAME,
                        "Method Started" + " for model : " + model.getJavaName());
        }

        // reset the fAccumulatedOMName
        fAccumulatedOMName = model.getFullName().replace('.', '/');

        // generate monitoring context for the given <code>model</code>
        for (IOMContext context : (Collection<IOMContext>) model.getContexts())
        {
            generateMonitoringContext(context);
        }

        // generate monitoring contexts for all the sub models recursively
        for (IOMObservationModel currModel : (Collection<IOMObservationModel>) model.getModels())
        {
            generateMonitoringContextFiles(currModel);
        }

        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER,
                        "OMGenerator",
                        METHOD_NAME,
                        "Method Ended" + " for model : " + model.getJavaName());
        }
    }

    /**
     * We use an Observation Model Generator to create the Observation
     * Model class.
     */
    private void generateObservationModel(IOMObservationModel model)
        throws OMBuildtimeException
    {
        final String METHOD_NAME = "generateObservationModel(IOMObservationModel model)";
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER,
                        "OMGenerator",
                        METHOD_NAME,
                        "Method Started" + " for model : " + model.getJavaName());
        }

        // Creates the Printwriter for the file
        PrintWriter pw = null;
        try
        {
            pw = getClassWriter("ObservationModel");
            OMGen fgen = new OMGen(this, pw);
            fgen.generate(model);
            pw.close();
            // The legacy engine loads the model's entry class com.ibm.wbimonitor.MonitoringModel
            pw = getWriter("src/com/ibm/wbimonitor/MonitoringModel.java", 0x4);
            new OMGen(this, pw).generateMonitoringModel(model);
        } finally
        {
            // The writer is closed even when OMGen fails, which releases the file handle. Any
            // exception still propagates to the caller.
            if (pw != null)
            {
                pw.close();
            }
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER,
                            "OMGenerator",
                            METHOD_NAME,
                            "Method Ended" + " for model : " + model.getJavaName());
            }
        }
    }

    /**
     * Generates and executes the build.xml build file.
     * 
     * @param omName
     * @param mode
     * @throws OMBuildtimeException
     */
    public final void generateBuild(String omName,
                                    int mode)
        throws OMBuildtimeException
    {
        final String METHOD_NAME = "generateBuild(String omName, int mode)";

        if (logger.isLoggable(WsLevel.FINE))
        {
            logger.logp(WsLevel.FINE,
                        "OMGenerator",
                        METHOD_NAME,
                        "Generating Build File -- build.xml");
        }

        // This method is public and can be called without generate, so it sets fOMName itself.
        // generateBuildFile, getWriter and excuteBuildFile all read it.
        fOMName = omName;

        // build.xml must be written and closed before Ant parses it, which is why generation comes
        // strictly before execution.
        generateBuildFile(mode);

        if (logger.isLoggable(WsLevel.FINE))
        {
            logger.logp(WsLevel.FINE,
                        "OMGenerator",
                        METHOD_NAME,
                        "Executing Build File -- build.xml");
        }

        // excute the build file
        excuteBuildFile();

    }

    /**
     * Creates the build file.  Called from the generateBuild method.
     * @throws OMBuildtimeException
     */
    private void generateBuildFile(int mode)
        throws OMBuildtimeException
    {
        final String METHOD_NAME = "generateBuildFile(int mode)";
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER,
                        "OMGenerator",
                        METHOD_NAME,
                        "Method Started");
        }

        // Creates the Printwriter for the file
        PrintWriter pw = null;

        try
        {
            pw = getWriter("build.xml");

            BuildFileGen bfgen = createBuildFileGen(pw);
            bfgen.generate(this.fOMName, mode);
        } finally
        {
            // Closing in finally flushes the buffered build.xml to disk even when generation
            // throws, so a later read never sees a half-buffered file.
            if (pw != null)
            {
                pw.close();
            }
            if (logger.isLoggable(WsLevel.FINER))
            {
                logger.logp(WsLevel.FINER,
                            "OMGenerator",
                            METHOD_NAME,
                            "Method Ended");
            }
        }

    }

    /**
     * Generates the file associated with the given context. The invocation to
     * this method is deferred to the implementation of the subclasses.
     * 
     * @param context
     *        The context element.
     */
    protected abstract void generateMonitoringContext(IOMContext context)
        throws OMBuildtimeException;

    /**
     * Generates additional deployment artifacts for the observation model.
     * The default implementation generates nothing; subclasses may override it.
     * 
     * @param model
     *        The observation model.
     */
    protected void generateDeploymentStuff(IOMObservationModel model)
        throws OMBuildtimeException
    {
    }

    /**
     * Creates the generator for the Build file. This value can be overridden by
     * subclasses to plug a different generator for the output file.
     * 
     * @param pw
     *        The PrintWriter for the output file.
     * @return the file generator for the Build file.
     */
    protected BuildFileGen createBuildFileGen(PrintWriter pw)
    {
        // Subclasses that override this must still write to pw. The caller closes pw afterwards.
        BuildFileGen bfgen = new BuildFileGen(this, pw);
        return bfgen;
    }

    /**
     * Gets the name of the context class for the
     * IOMContext. By default it is the java name of the context.
     * 
     * @param context
     *        The context metadata.
     */
    protected String getContextClassName(IOMContext context)
    {
        // Both the class name and the interface name default to the same java name, so subclasses
        // that generate both must override at least one of them.
        return context.getJavaName();
    }

    /**
     * Gets the name of the context interface for the IOMContext.
     * By default it is the java name of the context.
     * 
     * @param context
     *        The context metadata.
     */
    protected String getContextInterfaceName(IOMContext context)
    {
        return context.getJavaName();
    }

    /**
     * Gets the buildtime configuration.
     * 
     * @return Buildtime config.
     */
    protected final Configuration getConfig()
    {
        return fConfiguration;
    }

    /**
     * Retrieves a PrintWriter for writing to xml file with specified name.
     */
    public final PrintWriter getWriter(String name)
        throws OMBuildtimeException
    {
        // fall into default usage
        return getWriter(name, 2);
    }

    /**
     * Retrieves a PrintWriter for writing a non-java file with the specified name.
     */
    protected final PrintWriter getXMLWriter(String name)
        throws OMBuildtimeException
    {
        // fall into default usage
        return getWriter(name, 2);
    }

    /**
     * Retrieves a PrintWriter for writing to java file with specified name.
     */
    protected final PrintWriter getClassWriter(String name)
        throws OMBuildtimeException
    {
        StringBuffer buf = new StringBuffer();
        buf.append("src/");
        // Class files are rooted at src/com/ibm/wbimonitor/om. With fAccumulatedOMName "a/b" and
        // name "Ctx", the path becomes "src/com/ibm/wbimonitor/om/a/b/Ctx.java".
        buf.append("com.ibm.wbimonitor.om".replace('.', '/'));
        buf.append('/');
        buf.append(fAccumulatedOMName);
        buf.append('/');
        buf.append(name);
        buf.append(".java");

        return getWriter(buf.toString(), 0x4);
    }

    /**
     * Retrieves a PrintWriter for writing to the file with specified path,
     * relative to the observation model directory.
     */
    private PrintWriter getWriter(String fullyQualifiedName,
                                  int autoflush)
        throws OMBuildtimeException
    {
        int lidx = fullyQualifiedName.lastIndexOf('/');
        String d = "";
        String f = fullyQualifiedName;

        // A name with no slash, such as "build.xml", leaves d empty, so the file lands directly in
        // the generation directory under fOMName.
        if (lidx != -1)
        {
            d = fullyQualifiedName.substring(0, lidx);
            // The slash is kept at the start of f, so "src/com/ibm/wbimonitor/om/a/b/Ctx.java"
            // gives d = "src/com/ibm/wbimonitor/om/a/b" and f = "/Ctx.java". File(parent, child)
            // still places f inside targetDir.
            f = fullyQualifiedName.substring(lidx);
        }

        // Every file goes below generationDir/fOMName, so fOMName must be set before any writer is
        // requested.
        File targetDir = new File(getConfig().getGenerationDir(), fOMName + File.separator + d);

        // The result of mkdirs is not checked. If the directory cannot be created, the failure
        // shows up as the IOException from FileWriter below.
        targetDir.mkdirs();
        if (logger.isLoggable(WsLevel.FINER))
            logger.logp(WsLevel.FINER,
                        "OMGenerator",
                        "getWriter",
                        "Does directory exist? Answer =" + targetDir.exists());

        File outFile = new File(targetDir, f);

        FileWriter fw;
        try
        {
            fw = new FileWriter(outFile);
        } catch (IOException e)
        {
            FFDCFilter.processException(e, "com.ibm.wbimonitor.observationmgr.buildtime.basegenerator.OMGenerator", "84");
            // The stack trace is rendered into a string so it can be passed as a parameter of the
            // localized message Bsev.0003.
            fStacktraceStringWriter = new StringWriter();
            fStacktracePrintWriter = new java.io.PrintWriter(fStacktraceStringWriter, true);
            e.printStackTrace(fStacktracePrintWriter);
            if (logger.isLoggable(WsLevel.SEVERE))
            {
                logger.logp(WsLevel.SEVERE,
                            "OMGenerator",
                            "getClassWriter(String name)",
                            "Bsev.0003",
                            new Object[]{e.toString(), e.getMessage(), fStacktraceStringWriter.toString()});
            }
            // The original IOException is kept as the cause. No writer is returned, so the
            // caller's finally block sees null and has nothing to close.
            throw new OMBuildtimeException(e, "Error in getWriter for the file : " + fullyQualifiedName);
        }
        // The int argument is passed unchanged to this package's PrintWriter constructor. The
        // caller must close the writer, or buffered output may never reach the file.
        return new PrintWriter(new BufferedWriter(fw), autoflush);
    }

    private void excuteBuildFile()
        throws OMBuildtimeException
    {
        final String METHOD_NAME = "excuteBuildFile()";
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER,
                        "OMGenerator",
                        METHOD_NAME,
                        "Method Started");
        }

        try
        {
            DefaultLogger consoleLogger = new DefaultLogger();
            ((BuildLogger) consoleLogger).setMessageOutputLevel(Project.MSG_INFO);
            ((BuildLogger) consoleLogger).setOutputPrintStream(System.out);
            ((BuildLogger) consoleLogger).setErrorPrintStream(System.err);

            // Prepare Ant project.
            File buildFile = new File(getConfig().getGenerationDir(), fOMName + File.separator + "build.xml");
            Project project = new Project();
            project.init();
            project.addBuildListener(consoleLogger);
            // Setting ant.file before configureProject lets the build file resolve its own
            // location. The project's default target is the only one run.
            project.setUserProperty("ant.file", buildFile.getAbsolutePath());
            ProjectHelper.configureProject(project, buildFile);

            // Execute the build.
            project.executeTarget(project.getDefaultTarget());
        } catch (Exception e)
        {
            FFDCFilter.processException(e, "com.ibm.wbimonitor.observationmgr.buildtime.basegenerator.OMGenerator", "83");
            
            if (logger.isLoggable(WsLevel.SEVERE))
            {
                logger.logp(WsLevel.SEVERE,
                            "OMGenerator",
                            METHOD_NAME,
                            e.getMessage(),
                            e);
            }
            throw new OMBuildtimeException(e, "Error in executing build file");
        }
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER,
                        "OMGenerator",
                        METHOD_NAME,
                        "Method Ended");
        }
    }
    
    public String getOMName()
    {
        return fOMName;
    }
    
    /**
     * Implemented in subclass
     * 
     * Get the method for accessing the primary key
     */
    public abstract String getPrimaryKeyGetter();
    
    public String getFullyQualifiedName(IOMContext context){
    	// This matches the package directory that getClassWriter uses for context classes. An
    	// owning model with full name "a.b" gives "com.ibm.wbimonitor.om.a.b". The context's own
    	// name is not appended.
    	String name= "com.ibm.wbimonitor.om" +"."+ context.getOwningModel().getFullName();
    	return name; 
    }
}
