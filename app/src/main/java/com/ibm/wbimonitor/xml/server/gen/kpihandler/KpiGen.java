/*
 * Generates the server-side Java sources for each KPI context: per context it writes an event
 * entry logic class, a local interface and a bean, named by the KPI namespace helper, plus
 * fixed-name SQLNull and MonitorPersistentManager classes, all into the target KC package. setup
 * must run first, because it creates the KPI generator context that every other step reads; before
 * that the field is null. Monitor models and monitoring contexts produce no files here and only
 * report one unit of progress. The bean's methods come from KpiHandlerBeanContributor, which
 * renders one trigger template per trigger of the context.
 */
package com.ibm.wbimonitor.xml.server.gen.kpihandler;

import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.MonitorDetailsModelType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.server.gen.AbstractServerGenContributor;
import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.Messages;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorException;
import com.ibm.wbimonitor.xml.server.gen.kpihandler.ext.impl.KpiHandlerBeanContributor;
import com.ibm.wbimonitor.xml.server.gen.kpihandler.ext.impl.KpiHandlerEventEntryLogicContributor;
import com.ibm.wbimonitor.xml.server.gen.kpihandler.jetsrc.KpiHandlerBeanTemplate;
import com.ibm.wbimonitor.xml.server.gen.kpihandler.jetsrc.KpiHandlerEventEntryTemplate;
import com.ibm.wbimonitor.xml.server.gen.kpihandler.jetsrc.KpiHandlerLocalInterfaceTemplate;
import com.ibm.wbimonitor.xml.server.gen.kpihandler.jetsrc.KpiPersistenceTemplate;
import com.ibm.wbimonitor.xml.server.gen.kpihandler.jetsrc.KpiSQLNullTemplate;
import com.ibm.wbimonitor.xml.server.gen.kpihandler.util.KpiJavaNamespaceHelper;
import com.ibm.wbimonitor.xml.server.gen.kpihandler.util.KpiServerGeneratorContext;

import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.core.runtime.IProgressMonitor;

public class KpiGen extends AbstractServerGenContributor {


    public static final String COPYRIGHT = "Copyright Example Vendor 2007, 2010.";

    private static final Logger logger = Logger.getLogger(KpiGen.class
            .getName());

    /**
     * Second argument of each progress message built in generateKCClasses, after the context ID.
     */
    private static final Object GENERATOR_NAME = "KPIGenerator";

    /**
     * The KPI-specific generator context; {@link #setup} also installs it as
     * the parent class's generator context.
     */
    protected KpiServerGeneratorContext staticGeneratorContext = null;

    /**
     * Writes nothing for a monitor model; it only opens, completes and closes a one-unit task so
     * the caller's progress still advances.
     */
    protected void generateForMM(MonitorDetailsModelType modelType,
            IProgressMonitor monitor) throws ServerGeneratorException {
        monitor.beginTask("", 1);
        monitor.worked(1);
        monitor.done();
    }

    /**
     * Same as generateForMM but for a monitoring context: no output, one unit of progress.
     */
    protected void generateForMC(MonitoringContextType mcType,
            IProgressMonitor monitor) throws ServerGeneratorException {
        monitor.beginTask("", 1);
        monitor.worked(1);
        monitor.done();
    }

    protected String getPluginID() {
        return "com.ibm.wbimonitor.xml.server.gen.kpihandler"; //$NON-NLS-1$
    }

    /**
     * Must be called before generateForKC and getClassnameOfKPIEELogic, which dereference
     * staticGeneratorContext. The parent setup runs first, then the KPI context wraps the given
     * server context and receives a namespace helper built over itself; that helper supplies the
     * KC class names used later.
     */
    @Override
    public void setup(IServerGeneratorContext serverGenContext,
            IProgressMonitor monitor) throws ServerGeneratorException {
        super.setup(serverGenContext, monitor);
        staticGeneratorContext = new KpiServerGeneratorContext(
                serverGenContext);
        staticGeneratorContext
                .setStaticJavaNamespaceHelper(new KpiJavaNamespaceHelper(
                        staticGeneratorContext));
        // replace the parent class's generator context with the KPI-specific one
        generatorContext = staticGeneratorContext;
    }

    /**
     * These three hooks are empty; nothing is prepared or released per model or at tear-down, so
     * staticGeneratorContext stays set after tearDown.
     */
    protected void generationSetup(MonitorDetailsModelType mmType)
            throws ServerGeneratorException {
    }

    protected void generationTearDown(MonitorDetailsModelType mmType)
            throws ServerGeneratorException {
    }

    public void tearDown(IServerGeneratorContext serverGenContext)
            throws ServerGeneratorException {
    }

    /**
     * Each KPI context gets the five generated files from generateKCClasses.
     */
    protected void generateForKC(KPIContextType kcType,
            IProgressMonitor monitor) throws ServerGeneratorException {
        generateKCClasses(kcType, monitor);
    }

    /**
     * Call all the individual template generators.
     *
     * @param kcType
     * @param monitor
     * @throws ServerGeneratorException
     */
    private void generateKCClasses(final KPIContextType kcType,
            final IProgressMonitor monitor) throws ServerGeneratorException {
        // Logs the context ID and the generator context on entry; the matching exiting call sits
        // after the finally block, so it is skipped when a template throws.
        logger.entering(getClass().getName(), "generateKCClasses", //$NON-NLS-1$
                new Object[] { kcType.getId(), generatorContext });
        // The package is read once without the KPI context, so all five files go to the same
        // package; the three class names come from the namespace helper for this context.
        final String targetPackage = staticGeneratorContext
                .getStaticTargetKCPackage();
        final String kpi_bean = staticGeneratorContext
                .getStaticJavaNamespaceHelper().getStaticKCBeanClassname(kcType);
        final String kpi_interface = staticGeneratorContext
                .getStaticJavaNamespaceHelper().getStaticKCInterfaceClassname(
                        kcType);
        final String kpi_logic = staticGeneratorContext
                .getStaticJavaNamespaceHelper().getStaticKCEventEntryClassname(
                        kcType);
        // SQLNull and MonitorPersistentManager keep these fixed names for every KPI context, so
        // each context writes them again under the same file names.
        final String sqlnull = "SQLNull"; //$NON-NLS-1$
        final String persistentManager = "MonitorPersistentManager"; //$NON-NLS-1$

        String fileName = null;
        String msgID = null;
        try {
            // Five units, one per generated file; each step calls worked(1) after its file is
            // written, and the finally block closes the task even when a generator throws.
            monitor.beginTask("", 5); //$NON-NLS-1$
            if (logger.isLoggable(Level.FINEST)){
                logger.logp(Level.FINEST, getClass().getName(), //$NON-NLS-1$
                        "generateKCClasses", "Start generating EventEntryLogic: " + kpi_logic); //$NON-NLS-1$
            }
            // Task name for the event entry step, filled with the context ID and GENERATOR_NAME;
            // the interface and bean steps set their own, while the SQLNull and persistence steps
            // set none and keep the bean's name.
            msgID = "progressMonitor.msg.0016"; //$NON-NLS-1$
            monitor.setTaskName(Messages.getMsg(msgID, new Object[] {
                    kcType.getId(), GENERATOR_NAME }));
            KpiHandlerEventEntryTemplate generator = new KpiHandlerEventEntryTemplate(staticGeneratorContext);
            // Both FIELDS and METHODS below come from this contributor, which returns null for
            // each.
            KpiHandlerEventEntryLogicContributor eventEntryLogicContributor = new KpiHandlerEventEntryLogicContributor(kcType, staticGeneratorContext);
            generator.addTemplateParameter("KC", kcType); //$NON-NLS-1$
            generator.addTemplateParameter("MODEL", //$NON-NLS-1$
                    generatorContext.getModel());
            generator.addTemplateParameter("FIELDS", eventEntryLogicContributor.getFields()); //$NON-NLS-1$
            generator
                    .addTemplateParameter("METHODS", eventEntryLogicContributor.getMethods()); //$NON-NLS-1$
            // The file name is the helper's class name plus .java, e.g. a class name KcLogic gives
            // KcLogic.java.
            fileName = kpi_logic + ".java"; //$NON-NLS-1$
            generator.generate(targetPackage, fileName, true);

            monitor.worked(1);
            if (logger.isLoggable(Level.FINEST)){
                logger.logp(Level.FINEST, getClass().getName(), //$NON-NLS-1$
                        "generateKCClasses", "Done generating EventEntryLogic: " + kpi_logic); //$NON-NLS-1$
            }

            // generate the local interface
            if (logger.isLoggable(Level.FINEST)){
                logger.logp(Level.FINEST, getClass().getName(), //$NON-NLS-1$
                        "generateKCClasses", "Start generating interface: " //$NON-NLS-1$
                                + kpi_interface);
            }
            msgID = "progressMonitor.msg.0014"; //$NON-NLS-1$
            monitor.setTaskName(Messages.getMsg(msgID, new Object[] {
                    kcType.getId(), GENERATOR_NAME }));

            // The interface template receives only the KC parameter, unlike the logic and bean
            // templates.
            KpiHandlerLocalInterfaceTemplate interfaceGenerator = new KpiHandlerLocalInterfaceTemplate(
                    staticGeneratorContext);
            interfaceGenerator.addTemplateParameter("KC", kcType); //$NON-NLS-1$

            fileName = kpi_interface + ".java"; //$NON-NLS-1$
            interfaceGenerator.generate(targetPackage,
                    fileName, true);

            monitor.worked(1);
            if (logger.isLoggable(Level.FINEST)){
                logger.logp(Level.FINEST, getClass().getName(), //$NON-NLS-1$
                        "generateKCClasses", "Done generating interface: " //$NON-NLS-1$
                                + kpi_interface);
            }

            // generate the bean
            if (logger.isLoggable(Level.FINEST)){
                logger.logp(Level.FINEST, getClass().getName(), //$NON-NLS-1$
                        "generateKCClasses", "Start generating bean: " //$NON-NLS-1$
                                + kpi_bean);
            }
            msgID = "progressMonitor.msg.0015"; //$NON-NLS-1$
            monitor.setTaskName(Messages.getMsg(msgID, new Object[] {
                    kcType.getId(), GENERATOR_NAME }));

            KpiHandlerBeanTemplate beanGenerator = new KpiHandlerBeanTemplate(staticGeneratorContext);
            // Renders one trigger method per trigger of kcType; the joined text, empty when there
            // are no triggers, becomes the bean's METHODS parameter.
            KpiHandlerBeanContributor bc = new KpiHandlerBeanContributor(kcType, staticGeneratorContext);
            beanGenerator.addTemplateParameter("KC", kcType); //$NON-NLS-1$
            beanGenerator
                    .addTemplateParameter("METHODS", bc.getMethods()); //$NON-NLS-1$

            fileName = kpi_bean + ".java"; //$NON-NLS-1$
            beanGenerator.generate(targetPackage,
                    fileName, true);

            monitor.worked(1);
            if (logger.isLoggable(Level.FINEST)){
                logger.logp(Level.FINEST, getClass().getName(), //$NON-NLS-1$
                        "generateKCClasses", "Done generating bean: " + kpi_bean); //$NON-NLS-1$
            }

            // generate the supporting SQLNull class
            if (logger.isLoggable(Level.FINEST)){
                logger.logp(Level.FINEST, getClass().getName(), //$NON-NLS-1$
                        "generateKCClasses", "Start generating SQLNull: " + sqlnull); //$NON-NLS-1$
            }

            // The SQLNull and persistence templates get no template parameters; they are built
            // only from the generator context.
            fileName = sqlnull + ".java"; //$NON-NLS-1$
            new KpiSQLNullTemplate(staticGeneratorContext).generate(targetPackage,
                    fileName, true);

            monitor.worked(1);
            if (logger.isLoggable(Level.FINEST)){
                logger.logp(Level.FINEST, getClass().getName(), //$NON-NLS-1$
                        "generateKCClasses", "Done generating SQLNull: " + sqlnull); //$NON-NLS-1$
            }

            // generate the persistent manager
            if (logger.isLoggable(Level.FINEST)){
                logger.logp(Level.FINEST, getClass().getName(), //$NON-NLS-1$
                        "generateKCClasses", //$NON-NLS-1$
                        "Start generating Persistence: " + persistentManager);
            }
            fileName = persistentManager + ".java"; //$NON-NLS-1$
            new KpiPersistenceTemplate(staticGeneratorContext).generate(targetPackage,
                    fileName, true);

            monitor.worked(1);
            if (logger.isLoggable(Level.FINEST)){
                logger.logp(Level.FINEST, getClass().getName(), //$NON-NLS-1$
                        "generateKCClasses", //$NON-NLS-1$
                        "Done generating Persistence: " + persistentManager);
            }

        } finally {
            // Runs on success and failure alike so the monitor task is always closed.
            monitor.done();
        }
        logger.exiting(getClass().getName(), "generateKCClasses"); //$NON-NLS-1$
    }

    /**
     * Builds the fully qualified name of the event entry logic class from the same package and
     * helper call used when generating it, so it names the file generateKCClasses writes; e.g.
     * package pkg.kc and class KcLogic give pkg.kc.KcLogic.
     */
    protected String getClassnameOfKPIEELogic(KPIContextType kcType)
    throws ServerGeneratorException {
        StringBuffer result = new StringBuffer();
        result.append(staticGeneratorContext.getStaticTargetKCPackage());
        result.append("."); //$NON-NLS-1$
        // name of the KC logic class
        result.append(staticGeneratorContext.getStaticJavaNamespaceHelper()
                .getStaticKCEventEntryClassname(kcType));
        return result.toString();
    }
}
