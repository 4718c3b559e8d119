/*
 * Holds the KPI context and generator context it is built with, and returns null from both
 * accessors that KpiGen feeds into the event entry template's FIELDS and METHODS parameters.
 */
package com.ibm.wbimonitor.xml.server.gen.kpihandler.ext.impl;

import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.server.gen.kpihandler.util.KpiServerGeneratorContext;

import java.util.logging.Logger;

/**
 * Supplies the fields and methods for the KPI event entry logic template;
 * currently contributes none.
 */
public class KpiHandlerEventEntryLogicContributor {
    public static final String COPYRIGHT = "Copyright Example Vendor 2007, 2010.";

    private static final Logger logger = Logger.getLogger(KpiHandlerEventEntryLogicContributor.class.getName());

    private final KPIContextType kc;
    /**
     * The generator context.
     */
    private final KpiServerGeneratorContext staticGeneratorContext;

    public KpiHandlerEventEntryLogicContributor(KPIContextType kc, KpiServerGeneratorContext staticGeneratorContext) {
        this.kc = kc;
        this.staticGeneratorContext = staticGeneratorContext;
    }

    /**
     * The returned value becomes the FIELDS template parameter in KpiGen.
     */
    public String getFields() {
        return null;
    }

    /**
     * The returned value becomes the METHODS template parameter.
     */
    public String getMethods() {
        return null;
    }

}
