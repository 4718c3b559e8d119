package com.ibm.wbimonitor.xml.server.gen.kpihandler.ext.impl;

import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorException;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.kpihandler.jetsrc.KpiHandlerBeanTriggerTemplate;
import com.ibm.wbimonitor.xml.server.gen.kpihandler.util.KpiServerGeneratorContext;

import java.util.Iterator;
import java.util.logging.Logger;

/**
 * Need to generate:
 * <ul>
 * <li> a method per trigger of the KPI context.
 * </ul>
 */
public class KpiHandlerBeanContributor {
    public static final String COPYRIGHT = "Copyright Example Vendor 2007, 2010.";

    private static final Logger logger = Logger
            .getLogger(KpiHandlerBeanContributor.class.getName());

    /**
     * KC we are working on.
     */
    private final KPIContextType kc;

    /**
     * The generator context.
     */
    private final KpiServerGeneratorContext staticGeneratorContext;

    /**
     * The one and only constructor.
     *
     * @param kc
     * @param staticGeneratorContext
     */
    public KpiHandlerBeanContributor(KPIContextType kc,
            KpiServerGeneratorContext staticGeneratorContext) {
        this.kc = kc;
        this.staticGeneratorContext = staticGeneratorContext;
    }

    /**
     * @return null always.
     */
    public String getFields() {
        return null;
    }

    /**
     * @return declarations and implementations of the trigger methods for a
     *         KC.
     *
     * @exception ServerGeneratorException
     */
    public String getMethods() throws ServerGeneratorException {
        // Trace entries use the name "contributeMethods", not getMethods.
        logger.entering(getClass().getName(), "contributeMethods"); //$NON-NLS-1$
        StringBuffer sb = new StringBuffer();
        sb.append(contributeTriggers());
        logger.exiting(getClass().getName(), "contributeMethods"); //$NON-NLS-1$
        return sb.toString();
    }

    /**
     * Contribute a method per trigger.
     *
     * @return decl and implementations of all trigger methods.
     *
     * @exception ServerGeneratorException
     */
    private StringBuffer contributeTriggers() throws ServerGeneratorException {
        StringBuffer result = new StringBuffer();
        // Triggers are emitted in list order, concatenated with no separator. An empty trigger
        // list yields an empty string, not null.
        for (Iterator iterator = kc.getTrigger().iterator(); iterator.hasNext();) {
            // The raw iterator is cast per element, so a non-TriggerType entry fails here with
            // ClassCastException.
            TriggerType aType = (TriggerType) iterator.next();
            // A new template per trigger keeps the TRIGGER parameter of one iteration from
            // reaching the next.
            ServerGeneratorTemplate generator = new KpiHandlerBeanTriggerTemplate(
                    staticGeneratorContext);
            generator.addTemplateParameter("TRIGGER", aType); //$NON-NLS-1$
            generator.addTemplateParameter("MODEL", //$NON-NLS-1$
                    staticGeneratorContext.getModel());
            result.append(generator.generate());
        }
        return result;
    }
}
