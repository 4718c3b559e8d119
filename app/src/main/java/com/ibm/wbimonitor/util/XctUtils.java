package com.ibm.wbimonitor.util;

import com.ibm.websphere.product.WASProduct;

import java.util.logging.Logger;

/**
 * Helpers for cross-component trace (XCT): the loggers that switch it on sit under
 * com.ibm.wbimonitor.xct, beside the OVERALL logger.
 */
public class XctUtils {

    public static final String COPYRIGHT = "Copyright IBM Corporation 2008, 2010.";

    /** The keys and values of the annotations a model's generated logic gives its XCT spans. */
    public static final String ROOT = "WBM";
    public static final String COMPONENT_KEY = "component";
    public static final String COMP_MODEL_LOGIC = "ModelLogic";
    public static final String METHOD_KEY = "method";
    public static final String MMID_KEY = "mmId";
    public static final String MMVERSION_KEY = "mmVersion";
    public static final String MCID_KEY = "mcId";
    public static final String MCIID_KEY = "mcInstanceId";
    public static final String INBOUND_EVENT_KEY = "inboundEventId";
    public static final String METRIC_MAP_KEY = "metricId";
    public static final String COUNTER_KEY = "counterId";
    public static final String STOPWATCH_KEY = "stopwatchId";
    public static final String TRIGGER_KEY = "triggerId";
    public static final String FAILURE_KEY = "failure";

    /** The XCT logger of a class, e.g. com.ibm.wbimonitor.xct.a.b.C for a.b.C. */
    public static String getXctLoggerName(Class<?> c) {
        return "com.ibm.wbimonitor.xct." + c.getName();
    }

    /** True where the process server is installed on this node; it then manages the XCT level. */
    public static boolean isWPSInstalledOnThisNode() {
        return new WASProduct().getProductById("WBI") != null;
    }

    /**
     * The XCT logger of one model version for the class of the object, e.g.
     * com.ibm.wbimonitor.xct.mm.Orders.3.modellogic.Foo for model Orders, version 3 and class
     * com.ibm.wbimonitor.server.modellogic.Foo.
     */
    public static Logger determineMMVersionBasedXctLoggerName(String modelId, long modelVersion, Object getLoggerFromObject) {
        String className = getLoggerFromObject.getClass().getName();
        String suffix = className.startsWith("com.ibm.wbimonitor.server.") ? className.substring("com.ibm.wbimonitor.server.".length())
            : className.startsWith("com.ibm.wbimonitor.mm.runtime.") ? className.substring("com.ibm.wbimonitor.mm.runtime.".length()) : className;
        return Logger.getLogger("com.ibm.wbimonitor.xct.mm." + modelId + "." + modelVersion + "." + suffix);
    }
}
