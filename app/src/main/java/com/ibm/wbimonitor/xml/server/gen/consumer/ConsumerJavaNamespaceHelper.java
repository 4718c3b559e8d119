/*
 * Builds the identifier names that generated consumer code uses for per-event getter and filter
 * methods and for padding constants. Each name is a MessageFormat pattern filled with a context
 * prefix ("KC" for a KPI context, "MC" for a monitoring context, empty otherwise) and the
 * context's raw Java name. Event method names also add the event's raw name. All raw names come
 * from the JavaNameSpace taken from the generator context at construction. Padding names instead
 * climb to the outermost owning context and are uppercased.
 */
package com.ibm.wbimonitor.xml.server.gen.consumer;

import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.util.JavaNameSpace;
import com.ibm.wbimonitor.xml.server.gen.util.ModelUtil;

import java.text.MessageFormat;

import org.eclipse.emf.ecore.EObject;

// Where we add methods for helping us with the names of utility methods in the 
// generated code.
public class ConsumerJavaNamespaceHelper {
    /********************************************************************************/
    /*  Class Data  */
    /********************************************************************************/
    static public final String
    COPYRIGHT = "Copyright Sample Vendor 2007, 2008"; //$NON-NLS-1$

    // Name of the generated method that returns the sequence ID
    static final private String
    PATTERN_INBOUND_EVENT_SEQUENCE_ID_GETTER = "getSequenceID_{0}_{1}_{2}"; //$NON-NLS-1$
    // Name of the generated method that returns the root instance ID
    static final private String
    PATTERN_INBOUND_EVENT_ROOTINSTANCE_ID_GETTER = "getRootInstanceID_{0}_{1}_{2}"; //$NON-NLS-1$
    
    // Some constants to help us produce code for sequence numbers and root instance IDs.
    static final private String
    PATTERN_INBOUND_EVENT_SEQUENCE_ID_PADDING = "NEEDS_PADDING_{0}_{1}"; //$NON-NLS-1$
    // Name of the generated filter method for an inbound event
    static final private String
    PATTERN_INBOUND_EVENT_FILTER = "filter_{0}_{1}_{2}"; //$NON-NLS-1$
    
    /**
     * Prefix for names built from a KPI context. With the MC prefix it keeps names apart when a
     * KPI context and a monitoring context share a raw name, e.g. getSequenceID_KC_Orders_X versus
     * getSequenceID_MC_Orders_X.
     */
    private static final String
    KC_METHOD_STR = "KC"; //$NON-NLS-1$
    private static final String
    MC_METHOD_STR = "MC"; //$NON-NLS-1$
    
    /********************************************************************************/
    /*  Instance Data  */
    /********************************************************************************/
    private IServerGeneratorContext
    generatorContext = null;
    /**
     * Source of every raw context and event name below. It is read once, so the generator context
     * must already hold its JavaNameSpace when this helper is built.
     */
    private JavaNameSpace
    javaNamespace = null;
    
    /********************************************************************************/
    /*  Constructors  */
    /********************************************************************************/
    public ConsumerJavaNamespaceHelper(IServerGeneratorContext context)  {
        super();
        this.generatorContext = context;
        // Dereferences the context at once, so a null context fails here with a
        // NullPointerException.
        this.javaNamespace = generatorContext.getJavaNameSpace();
    }
    
    /********************************************************************************/
    /*  Other Methods  */
    /********************************************************************************/
    public String getInboundEventSequenceIDGetterName(InboundEventType inboundEvent) {
        ContextType owningContext = ModelUtil.getOwningContext(inboundEvent);
        // Example: raw event name Arrived, owned by a KPI context with raw name Orders, gives
        // getSequenceID_KC_Orders_Arrived. An owner of any other type gives an empty prefix and
        // name: getSequenceID___Arrived.
        return MessageFormat.format(PATTERN_INBOUND_EVENT_SEQUENCE_ID_GETTER,
                new Object[] { getContextTypePrefix(owningContext), getRawContextName(owningContext), javaNamespace.getRawInboundEventName(inboundEvent) });
    }
    
    @SuppressWarnings("unused")
	public String getInboundEventSequenceIDPaddingVariableName(InboundEventType inboundEvent) {
        ContextType rootContext = ModelUtil.getOwningContext(inboundEvent);
        ContextType tmp = rootContext;
        // Stops when getOwningContext returns null, leaving rootContext at the last non-null
        // ancestor; a context with no owner is its own root.
        while((tmp = ModelUtil.getOwningContext(tmp)) != null)
            rootContext = tmp;
        // Uppercasing applies to the whole formatted result, so a monitoring root named Shipment
        // gives NEEDS_PADDING_MC_SHIPMENT.
        return MessageFormat.format(PATTERN_INBOUND_EVENT_SEQUENCE_ID_PADDING,
                new Object[] { getContextTypePrefix(rootContext), getRawContextName(rootContext) } ).toUpperCase();
    }

    @SuppressWarnings("unused")
	public String getInboundEventSequenceIDPaddingVariableName(ContextType context) {
        // Same root walk as the event overload, but it starts from the given context itself, so a
        // context and the events it owns map to one padding name.
        ContextType rootContext = context;
        ContextType tmp = rootContext;
        while((tmp = ModelUtil.getOwningContext(tmp)) != null)
            rootContext = tmp;
        return MessageFormat.format(PATTERN_INBOUND_EVENT_SEQUENCE_ID_PADDING,
                new Object[] { getContextTypePrefix(rootContext), getRawContextName(rootContext) } ).toUpperCase();
    }
    
    public String getInboundEventRootInstanceIDGetterName(InboundEventType inboundEvent) {
        ContextType owningContext = ModelUtil.getOwningContext(inboundEvent);
        // Same three arguments as the sequence-ID getter, so both getters for one event share one
        // suffix.
        return MessageFormat.format(PATTERN_INBOUND_EVENT_ROOTINSTANCE_ID_GETTER,
                new Object[] { getContextTypePrefix(owningContext), getRawContextName(owningContext), javaNamespace.getRawInboundEventName(inboundEvent) });
    }
    
    public String getInboundEventFilterMethodName(InboundEventType inboundEvent) {
        ContextType owningContext = ModelUtil.getOwningContext(inboundEvent);
        return MessageFormat.format(PATTERN_INBOUND_EVENT_FILTER,
                new Object[] { getContextTypePrefix(owningContext), getRawContextName(owningContext), javaNamespace.getRawInboundEventName(inboundEvent) });
    }
    
    protected String getContextTypePrefix(ContextType contextType) {
        // Dispatches on the EMF classifier ID of the object's class. The EObject cast throws
        // ClassCastException for a ContextType that is not an EMF object.
        switch(((EObject)contextType).eClass().getClassifierID()) {
        case MmPackage.KPI_CONTEXT_TYPE:
            return KC_METHOD_STR;
        case MmPackage.MONITORING_CONTEXT_TYPE:
            return MC_METHOD_STR;
        default:
            // Any other context type gets no prefix, which leaves two underscores of the pattern
            // adjacent.
            return ""; //$NON-NLS-1$
        }
    }
    
    protected String getRawContextName(ContextType contextType) {
        // Branches on the same classifier IDs as getContextTypePrefix, so prefix and name in one
        // identifier come from matching cases; each cast is guarded by its case.
        switch(((EObject)contextType).eClass().getClassifierID()) {
        case MmPackage.KPI_CONTEXT_TYPE:
            return javaNamespace.getRawKCJavaName((KPIContextType)contextType);
        case MmPackage.MONITORING_CONTEXT_TYPE:
            return javaNamespace.getRawMCJavaName((MonitoringContextType)contextType);
        default:
            return ""; //$NON-NLS-1$
        }
    }
}
