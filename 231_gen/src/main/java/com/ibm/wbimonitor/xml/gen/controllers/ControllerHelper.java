package com.ibm.wbimonitor.xml.gen.controllers;

import com.ibm.wbimonitor.xml.core.util.ProjectUtils;
import com.ibm.wbimonitor.xml.gen.Logger;
import com.ibm.wbimonitor.xml.gen.patterns.wps.PatternHelper;
import com.ibm.wbimonitor.xml.mad.Application;
import com.ibm.wbimonitor.xml.mad.CorrelationProperty;
import com.ibm.wbimonitor.xml.mad.CorrelationValuePath;
import com.ibm.wbimonitor.xml.mad.Correlator;
import com.ibm.wbimonitor.xml.mad.DocumentRoot;
import com.ibm.wbimonitor.xml.mad.EventDescriptor;
import com.ibm.wbimonitor.xml.mad.EventSource;
import com.ibm.wbimonitor.xml.mad.IdentitySpecification;
import com.ibm.wbimonitor.xml.mad.MadPackage;
import com.ibm.wbimonitor.xml.mad.NamedElement;
import com.ibm.wbimonitor.xml.mad.Scope;
import com.ibm.wbimonitor.xml.model.ext.ApplicationLink;
import com.ibm.wbimonitor.xml.model.ext.MonitorApplicationDescriptor;
import com.ibm.wbimonitor.xml.model.ext.MonitorExtension;
import com.ibm.wbimonitor.xml.model.mm.EventPartType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MonitorDetailsModelType;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.util.NCNameConverter;
import com.ibm.wbimonitor.xml.model.util.URIAdapterUtil;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.core.resources.IFile;
import org.eclipse.core.resources.IProject;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.xml.type.internal.QName;

/**
 * Controller helper methods.
 */
public class ControllerHelper {

    public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006, 2007.";

    /**
     * This field must stay above the static block. Static initializers run in textual order, so
     * the set has to exist before registerDisplayNameSuffix() adds to it.
     */
    private static Set<String>                 suffixRegistry   = new HashSet<String>();  // the class-specific registry of display name suffixes

    /**
     * getValidMonitorId() measures this limit in UTF-8 bytes. The naming heuristic compares ids
     * against it in chars.
     */
    private static int                         ID_LIMIT         = 127;                   // limit is 127 bytes UTF-8

    /**
     * The Named Element (if any) whose id matched the id being checked during the last
     * uniqueness check. getValidMonitorId() uses it to accept a match against the
     * pre-existing element passed in to it.
     */
    private static NamedElementType _mmElementWithMatchingId = null;

    /**
     * This limit is counted in Java chars.
     */
    private static final int DISPLAY_NAME_MAX_LENGTH = 256;
    
    /**
     * This holds the result of the latest name comparison only, and every comparison first resets
     * it to "".
     */
    private static String _suffix;   // the suffix found by the display name-comparing method is saved in this field
                                     // so it can be returned by other methods that need it.
    
    /** Register the suffix names used for display names and IDs. */
    static {        // this must be done before any uses of the suffixes are tested
        // Only registered suffixes are recognised by the naming heuristics and accepted by
        // getGeneratedDisplayName().
        registerDisplayNameSuffix(ModelGenerationController.CUBE);
        registerDisplayNameSuffix(ModelGenerationController.DMM);
        registerDisplayNameSuffix(ModelGenerationController.TRIGGER);
        registerDisplayNameSuffix(ModelGenerationController.TERMINATION_TRIGGER);
        registerDisplayNameSuffix(PatternHelper.START_TIME);
        registerDisplayNameSuffix(PatternHelper.END_TIME);
        registerDisplayNameSuffix(PatternHelper.ASSIGNED_USER);
        registerDisplayNameSuffix(PatternHelper.STATE);
        registerDisplayNameSuffix(PatternHelper.ELAPSED_DURATION);
        registerDisplayNameSuffix(PatternHelper.ELAPSED_DURATION_KPI);
        registerDisplayNameSuffix(PatternHelper.ELAPSED_DURATION_MEASURE);
        registerDisplayNameSuffix(PatternHelper.WORKING_DURATION);
        registerDisplayNameSuffix(PatternHelper.WORKING_DURATION_KPI);
        registerDisplayNameSuffix(PatternHelper.WORKING_DURATION_MEASURE);
        registerDisplayNameSuffix(PatternHelper.AVERAGE_ELAPSED_DURATION);
        registerDisplayNameSuffix(PatternHelper.AVERAGE_WORKING_DURATION);
    }

    /**
     * Calculates an inbound event filter condition expression from a MAD Event
     * Descriptor.
     * 
     * @param madEvent
     *            MAD event descriptor
     * @param inboundEvent
     *            destination inbound event type
     * @return filter condition expression, or null, if none could be derived
     */
    public static String calculateInboundEventFilterCondition(
            EventDescriptor madEvent, InboundEventType inboundEvent) {
        // The conditions are joined with " and " in this order: the descriptor's own identity
        // specifications, then its group's self-scoped ones, then descendant-scoped ones of each
        // further ancestor.
        StringBuffer buf = new StringBuffer();

        // for each identity specification of current event descriptor
        for (Object object : madEvent.getIdentitySpecification()) {
            IdentitySpecification identitySpec = (IdentitySpecification) object;
            if (identitySpec.getPath() != null && identitySpec.getValue() != null) {
                if (buf.length() > 0) {
                    buf.append(" and ");
                }
                buf.append(inboundEvent.getId());
                buf.append(ControllerHelper
                        .getShortRepresentation(inboundEvent, identitySpec
                                .getPath()));
                buf.append(" = ");
                // The value is appended verbatim, so it must already be a valid expression
                // literal.
                buf.append(identitySpec.getValue());
            }
        }
        // If not told otherwise, look at identity specifications of enclosing groups
        if(!madEvent.isIgnoreInheritedIdentitySpecifications()){
        // followed by the identity specifications with SELF and SELFANDDESC scope on the parent...
            EventSource eventSrc = (EventSource)madEvent.eContainer();
            for (Object object : eventSrc.getIdentitySpecification()) {
                IdentitySpecification identitySpec = (IdentitySpecification) object;
                if(identitySpec.getScope()==Scope.SELF_LITERAL || identitySpec.getScope()==Scope.SELF_AND_DESCENDANTS_LITERAL)
                if (identitySpec.getPath() != null && identitySpec.getValue() != null) {
                    if (buf.length() > 0) {
                        buf.append(" and ");
                    }
                    buf.append(inboundEvent.getId()+ControllerHelper
                            .getShortRepresentation(inboundEvent, identitySpec
                                    .getPath())+ " = "+ identitySpec.getValue());
                }
            }
            // followed by the identity specifications with SELFANDDESC and DESC scope on all further ancestors...
            EObject parent = eventSrc.eContainer();
            // The walk stops at the first container that is not an EventSource.
            while(parent instanceof EventSource){
                for (Object object : ((EventSource)parent).getIdentitySpecification()) {
                    IdentitySpecification identitySpec = (IdentitySpecification) object;
                    if(identitySpec.getScope()==Scope.DESCENDANTS_LITERAL || identitySpec.getScope()==Scope.SELF_AND_DESCENDANTS_LITERAL)
                    if (identitySpec.getPath() != null && identitySpec.getValue() != null) {
                        if (buf.length() > 0) {
                            buf.append(" and ");
                        }
                        buf.append(inboundEvent.getId()+ControllerHelper
                                .getShortRepresentation(inboundEvent, identitySpec
                                        .getPath())+ " = "+ identitySpec.getValue());
                    }
                }
                parent = parent.eContainer();
            }
        }
        
        // When no specification has both a path and a value, null is returned instead of an empty
        // string.
        return buf.length() > 0 ? buf.toString() : null;
    }

    /**
     * Gets the shortened Inbound Event representation of a MAD event path. The
     * returned expression must be preceded by the context node.
     * 
     * @param inboundEvent
     *            inbound event type
     * @param path
     *            MAD event path
     * @return shortened Inbound Event representation of the MAD event path
     */
    public static String getShortRepresentation(InboundEventType inboundEvent,
            String path) {
        // If there are no event children, then there is no MM element to map the path to, so just send it 
        // straight to the final path for the inbound event
        if (inboundEvent.getEventPart().size() == 0) {
            // The path is returned unchanged here, with no leading slash added or removed.
            return path;
        }
        final String delim = "/";
        // remove leading / if it exists, so that String matching will succeed
        if (path.startsWith(delim)) {
            // Event part paths are compared without a leading slash, and the result always gets
            // exactly one leading slash.
            path = path.substring(delim.length());
        }
        EventPartType closest = null;
        // for each child in the ieType, try to find the one that most closely represents 
        // its corresponding data in the madEventDescriptor
        for (Object object : inboundEvent.getEventPart()) {
            EventPartType childEvent = (EventPartType) object;
            // This is a plain string prefix test, and the longest matching part path wins.
            if (path.startsWith(childEvent.getPath())) {
                if (closest == null) {
                    closest = childEvent;
                } else if (childEvent.getPath().length() > closest.getPath()
                        .length()) {
                    // The one with the longest matching path is the most appropriate MM
                    // element that corresponds to the current madEventDescriptor
                    // path (e.g. Customer/address/postalCode should be mapped to child
                    // Customer/address, and not Customer).
                    closest = childEvent;
                }
            }
        }
        if (closest != null) {
            // Example: the path "Customer/address/postalCode" and a part with path
            // "Customer/address" and id "addr" give "/addr/postalCode".
            String shortRep = closest.getId() + path.substring(closest.getPath().length());
            return new StringBuilder(delim).append(shortRep).toString();
        }
        // We didn't find a matching MM element for the whole path
        // (e.g. the eventPart path is /a/b/c and the madEventDescriptor path
        // is /x/y/z), so just send it straight to the final path
        return new StringBuilder(delim).append(path).toString();
    }

    /**
     * Calculates a correlation predicate from a MAD Event Descriptor.
     * 
     * @param madEvent
     *            MAD event descriptor
     * @param keyProperties
     *            map with MCType-level key properties for context containers
     * @param inboundEvent
     *            destination inbound event type
     * @return correlation predicate, or null, if none could be derived
     */
    public static String calculateInboundEventCorrelationPredicate(
            EventDescriptor madEvent,
            Map<CorrelationProperty, Integer> keyProperties,
            InboundEventType inboundEvent, MonitorExtension monExt) {
        StringBuffer correlationPredicate = new StringBuffer();

        StringBuffer buf = new StringBuffer();  // a buffer for constructing each parts of the predicate

        // Set that is used to keep track of the properties that have
        // already been worked by inbound event descriptors. This is useful in
        // case there are multiple Correlators that map to the same key property
        // value.
        Set<CorrelationProperty> doneProperties = new HashSet<CorrelationProperty>();
        
        // The pattern for the following code is to traverse the event descriptor tree to make sure
        // that correlation values are assembled in the correct order, with self correlations before
        // more generic, less immediate ones.  For each node that we traverse we add the correlator
        // entries to a temporary string buffer and, if the temp buffer is not empty, it is then added
        // to the base correlationPredicate buffer before processing the next level.  This has to be
        // done because the correlationPredicate has to be built up in reverse order.  Finally, the 
        // correlationPredicate is only returned as a String if its length > 0.

        // for each correlator of current event descriptor (which corresponds to
        // itself)
        for (Object object : madEvent.getCorrelator()) {
            Correlator correlator = (Correlator) object;
            String chunk = getCorrelationPredicate(correlator, keyProperties,
                    doneProperties, inboundEvent, monExt);
            if (chunk != null && chunk.length() > 0) {
                if (buf.length() > 0) {
                    buf.append(" and ");
                }
                buf.append(chunk);
            }
        }
        // The temporary local correlation predicate is moved over to the main correlation predicate
        // so that the actual correlation values will come before the more generic derivative values in
        // ancestor scopes
        if(buf.length()>0)
            correlationPredicate.append(buf);
        
        // now do parents...
        EventSource eventSrc = (EventSource) madEvent.eContainer();
        // The same buffer is reused for each level, so it must be emptied before the next level is
        // collected.
        buf.setLength(0);  //empty out the buffer
        for (Object object : eventSrc.getCorrelator()) {
            Correlator correlator = (Correlator) object;
            // A group's own correlators apply to this descriptor only with SELF or
            // SELF_AND_DESCENDANTS scope. Further ancestors apply only with DESCENDANTS or
            // SELF_AND_DESCENDANTS scope.
            if (correlator.getScope() != Scope.SELF_LITERAL && correlator.getScope() != Scope.SELF_AND_DESCENDANTS_LITERAL) continue;
            String chunk = getCorrelationPredicate(correlator, keyProperties, doneProperties, inboundEvent,monExt);
            if (chunk != null)
                if (chunk.length() > 0) {
                    if (buf.length() > 0) {
                        buf.append(" and ");
                    }
                    buf.append(chunk);
                }
        }
        if(buf.length()>0){
            if (correlationPredicate.length() > 0)
                correlationPredicate.insert(0, " and ");
            // Each enclosing level is put in front of what is already built. With the descriptor
            // giving A, its group B and a further ancestor C, the result is "C and B and A". The
            // levels are still processed innermost first, so an inner correlator claims a shared
            // key property before an outer one.
            correlationPredicate.insert(0, buf.toString());
        }
        // and grandparents
        EObject parent = eventSrc.eContainer();
        
        while(parent instanceof EventSource){
            // The buffer is reset per ancestor level, so each level is inserted as one " and
            // "-joined group.
            buf.setLength(0); //empty out the buffer each time
            for (Object object : ((EventSource)parent).getCorrelator()) {
                Correlator correlator = (Correlator) object;
                if (correlator.getScope() != Scope.DESCENDANTS_LITERAL && correlator.getScope() != Scope.SELF_AND_DESCENDANTS_LITERAL) continue;
                String chunk = getCorrelationPredicate(correlator, keyProperties, doneProperties, inboundEvent, monExt);
                if (chunk != null) {
                    if (chunk.length() > 0) {
                        if (buf.length() > 0) {
                            buf.append(" and ");
                        }
                        buf.append(chunk);
                    }
                }
            }
            if(buf.length()>0){
                if (correlationPredicate.length() > 0)
                    correlationPredicate.insert(0, " and ");
                correlationPredicate.insert(0, buf.toString());
            }
            parent = parent.eContainer();
        }
        
        // An empty predicate is reported as null, never as "".
        return correlationPredicate.length() > 0 ? correlationPredicate.toString()
                : null;
    }

    /**
     * Gets the correlation predicate expression from a correlator. Processes
     * all correlation-value-paths associated with the key properties.
     * 
     * @param correlator
     *            a correlator
     * @param keyProperties
     *            key properties in the enclosing MONMODEL document
     * @param doneProperties
     *            properties that have already been worked
     * @param inboundEvent
     *            inbound event the correlation predicate is being derived from
     * @return correlation predicate, or an empty string, if none could be derived
     */
    private static String getCorrelationPredicate(Correlator correlator,
            Map<CorrelationProperty, Integer> keyProperties,
            Set<CorrelationProperty> doneProperties,
            InboundEventType inboundEvent, MonitorExtension monExt) {
        StringBuffer buf = new StringBuffer();

        // for each correlation-value-path in the current correlator
        for (CorrelationValuePath paths : (List<CorrelationValuePath>) correlator.getCorrelationValuePath()) {
            CorrelationProperty cp = (CorrelationProperty) ControllerHelper
                    .findMADObject(correlator.eResource(), (QName) paths
                            .getProperty(),
                            MadPackage.eINSTANCE.getCorrelationProperty());

            // Only key properties that no more specific correlator has handled yet contribute.
            if (keyProperties.keySet().contains(cp)
                    && !doneProperties.contains(cp)) {
                if (paths.getPath() != null) {
                    if (buf.length() > 0) {
                        buf.append(" and ");
                    }
                    // the property is represented in the MCType by its matching NamedElementType reference
                    buf.append(createCorrelationPropertyPath(cp,
                            keyProperties.get(cp), monExt));
                    buf.append(" = ");
                    buf.append(inboundEvent.getId());
                    buf.append(ControllerHelper.getShortRepresentation(
                            inboundEvent, paths.getPath()));
                }
                // The property is marked done even when this path is null. An outer correlator can
                // then no longer supply a value for it.
                doneProperties.add(cp);
            }
        }
        // Returns "" rather than null when nothing matched. Callers skip empty chunks.
        return buf.toString();
    }

    /**
     * Create an XPath expression pointing to the named element representing the
     * supplied key property with respect to the MonitoringContextType holding
     * the key.
     * 
     * @param keyProperty
     *            correlation property representing a key
     * @param level
     *            level at which the key has been declared with respect to the
     *            event descriptor it is being referenced from
     * @return an XPath expression
     */
    private static String createCorrelationPropertyPath(
            CorrelationProperty keyProperty, Integer level, MonitorExtension monExt) {

        NamedElementType theKey = null;
        QName qname = getQualifiedName(keyProperty, monExt);
        Iterator<ApplicationLink> m = monExt.getApplicationLink().iterator();
        while (m.hasNext()) {
            ApplicationLink next = (ApplicationLink) m.next();
            if (next.getMadElement().equals(qname)) {
                theKey = next.getMonitorElement();
                break;
            }
        }

        // This requires an ApplicationLink whose MAD element equals the key's qualified name.
        // Otherwise theKey is still null here.
        StringBuffer path = new StringBuffer(theKey.getId());
        // Each level adds one "../" in front of the key id. Example: level 2 and id "orderKey"
        // give "../../orderKey".
        for (int i = 0; i < level.intValue(); i++) {
            path.insert(0, "/");
            path.insert(0, "..");
        }
        return path.toString();
    }

    /**
     * Calculates a key value map XPath expression for a MAD key property.
     * 
     * @param madEventDescriptor
     *            MAD event descriptor
     * @param keyProperty
     *            MAD key property
     * @param inboundEvent
     *            destination inbound event type
     * @return key value map XPath expression, or null if none could be derived
     */
    public static String calculateKeyValueMapExpression(
            EventDescriptor madEventDescriptor, CorrelationProperty keyProperty,
            InboundEventType inboundEvent) {
        // for each correlator in current event descriptor (which corresponds to
        // itself)
        String expression;
        // The first correlator that maps the key property wins. The search goes from the
        // descriptor outward through its group and then its ancestors, the same scope rules as for
        // the correlation predicate.
        for (Object object : madEventDescriptor.getCorrelator()) {
            Correlator correlator = (Correlator) object;
            expression = getKeyValueMapExpression(correlator, keyProperty,
                    inboundEvent);
            if (expression != null)
                return expression;
        }
        // Now look at all Correlators that apply to the enclosing group.
        EventSource eventSrc = (EventSource) madEventDescriptor.eContainer();
        for (Object object : eventSrc.getCorrelator()) {
            Correlator correlator = (Correlator) object;
            if (correlator.getScope() != Scope.SELF_LITERAL && correlator.getScope() != Scope.SELF_AND_DESCENDANTS_LITERAL) continue;
            expression = getKeyValueMapExpression(correlator, keyProperty,
                    inboundEvent);
            if (expression != null)
                return expression;
        }
        // now work through the parents
        EObject parent = eventSrc.eContainer();
        while(parent instanceof EventSource){
            for (Object object : ((EventSource)parent).getCorrelator()) {
                Correlator correlator = (Correlator) object;
                if (correlator.getScope() != Scope.DESCENDANTS_LITERAL && correlator.getScope() != Scope.SELF_AND_DESCENDANTS_LITERAL) continue;
                expression = getKeyValueMapExpression(correlator, keyProperty, inboundEvent);
                if (expression != null)
                    return expression;
            }
            parent = parent.eContainer();
        }
        // no expression to generate
        return null;
    }

    /**
     * Gets the key value map XPath expression for a key property from a
     * correlator.
     * 
     * @param correlator
     *            a correlator
     * @param keyProperty
     *            a MAD key property
     * @param inboundEvent
     *            inbound event the key value map expression is being derived
     *            from
     * @return key value map XPath expression, or null if none could be derived
     */
    private static String getKeyValueMapExpression(Correlator correlator,
            CorrelationProperty keyProperty, InboundEventType inboundEvent) {
        // for each correlation path
        for (CorrelationValuePath paths : (List<CorrelationValuePath>) correlator
                .getCorrelationValuePath()) {
            CorrelationProperty cp = (CorrelationProperty) ControllerHelper
                    .findMADObject(correlator.eResource(), (QName) paths
                            .getProperty(),
                            MadPackage.eINSTANCE.getCorrelationProperty());

            // This is an identity comparison. keyProperty must be the instance found in the
            // correlator's own resource.
            if (keyProperty == cp) {
                return inboundEvent.getId()
                        + ControllerHelper.getShortRepresentation(inboundEvent,
                                paths.getPath());
            }
        }

        // the Correlator does not contain the desired property
        return null;
    }

    /**
     * Find a MAD object (such as Event Descriptor, Correlation Property, and
     * etc.).
     * 
     * @param resource
     *            a resource to scan (e.g. a MonitorModel document)
     * @param qname
     *            qualified name of the MAD object desired
     * @param eClass
     *            meta-class of the MAD object desired
     * @return the MAD object with specified qualified Name, or null if the
     *         object was not found
     */
    public static Object findMADObject(Resource resource, QName qname,
            EClass eClass) {
        if (resource == null || qname == null)
            return null;

        // Only the local part of qname is compared, and its namespace is ignored. The first
        // element of the right class found in the tree traversal order is returned.
        for (TreeIterator i = resource.getAllContents(); i.hasNext();) {
            Object next = i.next();
            if (eClass.isInstance(next) && next instanceof NamedElement) {
                NamedElement namedObject = (NamedElement) next;
                if (namedObject.getName() != null
                        && namedObject.getName().equals(qname.getLocalPart())) {
                    return namedObject;
                }
            }
        }
        return null;
    }
    
    /**
     * Calls getValidMonitorId(String, String, NamedElementType, NamedElementType, boolean)
     * with boolean set to false for the special monitor/model context checking.
     * 
     * @param proposedId
     *     The required portion of the id prefix
     * @param suffix
     *     The suffix appended to the id prefix
     * @param parent
     *     The container that must hold the proposed id prefix if it is to be unique
     * @param mmElement
     *     A pre-existing MONMODEL element that can be disregarded if it matches a newly generated one (may be null)
     * @return A two element String array where the first element contains the unique id and the second indicates 
     * which numeric suffix, if any, was needed to make it valid.
     */

    public static String[] getValidMonitorId(String proposedId, String suffix,
            NamedElementType parent, NamedElementType mmElement) {
        // This uses the ordinary check, unique among the parent's direct children only.
        return getValidMonitorId(proposedId, suffix, parent, mmElement, false);
    }

    /**
     * Ensures that the supplied proposed id made up of a fixed prefix and an
     * optional suffix is valid. This means that the total length (prefix
     * + suffix, UTF-8 encoded) is no longer than the configured generation ID
     * length limit and does not match any existing monitor element within the
     * context of the given parent. If the combination is too long, shorten the
     * prefix so that the combination of shortened prefix and the suffix will
     * result in a valid ID. If the combination matches an existing monitor
     * element, iterate using the numbers from 2 until we find a number
     * that doesn't match the id of an existing element within the context of the
     * given parent.
     * 
     * @param proposedId
     *            the required portion of the id prefix, which may have to be
     *            truncated in order to make an id short enough to conform to
     *            platform restrictions.
     * @param suffix
     *            the suffix appended to the id prefix
     * @param parent
     *            the container that must hold the proposed id prefix if it is
     *            to be unique
     * @param mmElement
     *            A pre-existing MONMODEL element that can be disregarded if it
     *            matches a newly generated one (may be null)
     * @param isIdForMc
     *            A flag to indicate whether the unique ID being sought is for a monitoringContext.
     *            Normally this is false (i.e. not special).
     * @return A two element String array where the first element contains the
     *         unique id and the second indicates which numeric suffix, if any,
     *         was needed to make it valid.
     */
    public static String[] getValidMonitorId(String proposedId, String suffix,
            NamedElementType parent, NamedElementType mmElement, boolean isIdForMc) {
        // A null suffix is treated as empty. proposedId must not be null, because it is trimmed
        // unconditionally.
        if (suffix == null)
            suffix = "";
        //
        // check parameters to ensure they make sense
        //
        proposedId = proposedId.trim();                // remove whitespace characters from both ends         

        // trim trailing whitespace characters from the suffix
        int     sufLen = suffix.length();
        // This removes trailing whitespace only, so a leading separator space in the suffix
        // survives. Each pass drops the last character, so charAt(i) always reads the current last
        // character. Example: "DMM  " becomes "DMM".
        for( int i = sufLen -1; i >= 0; i-- ){
            char ch = suffix.charAt( i );
            if( ! Character.isWhitespace( ch ) ) { break; }
            suffix = suffix.substring( 0, (suffix.length() -1) );
        }

        // Set up a couple of working variables for the proposed id and the suffix, modifying spaces to underscores  
        String suff1 = NCNameConverter.stringToNcname(suffix.replaceAll(" ", "_"));
        // Spaces become underscores before NCName conversion, so a suffix like " DMM" is joined to
        // the prefix with "_".
        String workingProposedId = NCNameConverter.stringToNcname(proposedId.replaceAll(" ", "_"));
        String modId = workingProposedId + suff1;
        int appendedNumber = 0;
        try {
            int totalIdLength = modId.getBytes("UTF-8").length;
            String currId = modId;
            // Shorten the proposed ID prefix until the length is valid.
            while (totalIdLength > ID_LIMIT) {
                // destructively trim the proposed ID prefix by one
                workingProposedId = workingProposedId.substring(0, workingProposedId.length() - 1);
                // Only prefix characters are removed, never suffix characters. The converted
                // suffix alone must therefore fit within ID_LIMIT bytes. One removed character may
                // free several bytes if it is multi-byte in UTF-8.
                currId = workingProposedId + suff1;
                totalIdLength = currId.getBytes("UTF-8").length;
            } //end while(totalIdLength....
            // Cleared so that a match recorded by an earlier call cannot be mistaken for one found
            // in this call.
            _mmElementWithMatchingId = null;  //clear static
            boolean existingMatchFound = true;   // enter the loop at least once to check the first candidate
            int idx = 1;
            modId = currId;  // the first candidate is the id without an appended number
            while (existingMatchFound) {
                if (isIdForMc) { // get an id that is unique across all MCs in This monitor
                    // The order matters. If isUniqueMcId() finds a match, isUniqueMonitorId() is
                    // skipped, so the recorded matching element is the monitoring context that
                    // clashed.
                    if (isUniqueMcId(modId, parent) && isUniqueMonitorId(modId, parent)) {
                        existingMatchFound = false;  // i.e. swap state
                        continue; // leaves the loop
                    }
                } else {
                    if (isUniqueMonitorId(modId, parent)) {
                        existingMatchFound = false;  // i.e. swap state
                        continue; // leaves the loop
                    }
                }
                // a match against the pre-existing element itself is acceptable
                if (mmElement != null && _mmElementWithMatchingId == mmElement && modId.equals(mmElement.getId())) {
                    // Reached only when the uniqueness check just made recorded a match in
                    // _mmElementWithMatchingId. If that match is the element passed in, and it
                    // already carries exactly this id, the id is kept instead of numbered. No
                    // other uniqueness check may run between that call and this comparison.
                    existingMatchFound = false;
                    continue; // leaves the loop
                }
                // The modified id must not match an existing ID among peer monitor elements. 
                // Generate a new ID by incrementing the appended number and checking if the 'modified' modId is unique or has matched an existing modId
                idx = idx + 1;
                String idxAsStringMR = Integer.toString(idx);
                // Length is measured in UTF-8 bytes of the number's decimal form. Digits are one
                // byte each, so 10 to 99 add 2 bytes.
                int idrIdxLen = idxAsStringMR.getBytes("UTF-8").length;
                currId = workingProposedId + suff1;
                int originalTotalIdLength = currId.getBytes("UTF-8").length;
                int combinedIdLength = originalTotalIdLength + idrIdxLen;
                // enforce sizeLimit by shortening currId as needed
                if (combinedIdLength > ID_LIMIT) {  // shorten workingProposedID and recalculate key lengths
                    // Once the number no longer fits, the prefix is cut one character at a time
                    // and numbering restarts at 2. Example: prefix plus suffix is 126 bytes and
                    // idx reaches 10 (2 bytes), giving 128 > 127. The prefix loses a character and
                    // the next candidate uses 2.
                    idx = 2;                        // restart idx at 2, because we are shortening the base name
                    while (combinedIdLength > ID_LIMIT) {
                        workingProposedId = workingProposedId.substring(0, workingProposedId.length() - 1);
                        currId = workingProposedId + suff1;
                        originalTotalIdLength = currId.getBytes("UTF-8").length;
                        combinedIdLength = originalTotalIdLength + idrIdxLen;
                    }
                }
                // The number goes between the prefix and the suffix. Example: with prefix "Order"
                // and suffix "_DMM", if "Order_DMM" is taken the next candidates are "Order2_DMM",
                // then "Order3_DMM".
                modId = workingProposedId + idx  + suff1;
                appendedNumber = idx;
            } // end While Loop -- modId will be set to a unique ID at this point
        }  // end try block
        catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, so this handler is not expected
            // to run.
            e.printStackTrace();
            Logger.log(4, e.getMessage(), e);
        }

        // The second element is "" when the first candidate was accepted. Otherwise it holds the
        // appended number as decimal text, for example "3".
        return (appendedNumber > 0) ?   new String[] { modId, Integer.toString(appendedNumber) } : new String[] { modId, "" };
    } // end getValidMonitorId

    /**
     * Get a unique namespace prefix. Start with the prefix supplied and if an existing prefix matches, append a serial number.
     *
     * @param prefix the prefix either assigned automatically to a corresponding namespace name or null.
     * @param namespaceMap a map that tracks prefix assignments.
     * @return The unique prefix.
     */
    public static String getUniqueNamespacePrefix(String prefix, EMap namespaceMap) {
        int serial = 2;
        String pref = prefix;
        while (namespaceMap.containsKey(pref)) {
            // Numbering starts at 2. Example: with "ns" and "ns2" already mapped, the result is
            // "ns3".
            pref = prefix + serial++;
        }
        return pref;
    }

    /**
     * Check whether the proposedId matches any of the content object ids of the parent.
     * 
     * @param proposedId
     *      The proposed id
     * @param parent
     *      The container that must contain the id
     * @return
     *      True if the id is unique
     */
    public static boolean isUniqueMonitorId( String proposedId, NamedElementType parent ){

        // Only direct children of parent are checked, not deeper descendants. The first clash is
        // recorded for getValidMonitorId().
        Iterator it = parent.eContents().iterator();
        while (it.hasNext()) {
            EObject child = (EObject) it.next();
            if (child instanceof NamedElementType) {
                String childId = ((NamedElementType) child).getId();
                if (childId != null && childId.equals(proposedId)) {
                    _mmElementWithMatchingId = (NamedElementType) child;  // saved for getValidMonitorId
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Checks if the proposedMcId is unique among the Monitoring Contexts of
     * the MonitorType context of the mmElement.
     * 
     * @param mcId 
     *             The monitoring context ID being checked for uniqueness
     * @param mmElement
     *             The NamedElement that is being checked for a unique MC ID generated from a MAD ID
     *             prefix reference
     * @return 
     *      true if the proposed ID is unique among MC ids within the context of the mmElement
     */
    public static boolean isUniqueMcId(String mcId, NamedElementType mmElement) {

        // First find the MonitorType for the mmElement parent
        MonitorType monitor = null;
        for(EObject temp = mmElement; temp != null; temp = temp.eContainer()) {
            if( temp instanceof MonitorType ) {
                monitor = (MonitorType) temp;
                break;
            }
        }
        // Without an enclosing MonitorType or MonitorDetailsModel, the id counts as unique after
        // logging.
        if (monitor == null) {
            Logger.log(2, "getValidMonitorIdForMc: could not find MonitorType for the mmElement " + getDisplayName(mmElement));
            return true;
        }
        // Next get the MonitorDetailsModel for the MonitorType so we can access its top level MCs
        MonitorDetailsModelType mdm = monitor.getMonitorDetailsModel();
        if (mdm == null) {
            Logger.log(2, "getValidMonitorIdForMc: MonitorType for mmElement " + getDisplayName(mmElement) + " has no MonitorDetailsModel");
            return true;
        }
        // Get the List of MonitoringContexts that are children of the MDM and check the id against them
        List<MonitoringContextType> mdmMcList = mdm.getMonitoringContext();
        Iterator iterator = mdmMcList.iterator();
        while (iterator.hasNext()) {
            MonitoringContextType mdmMc = (MonitoringContextType)iterator.next();
            // Top-level contexts are checked here, and nested ones through checkMcId(). Both
            // record the clashing context.
            if (mdmMc.getId().equals(mcId)) {
                _mmElementWithMatchingId = mdmMc;
                return false;
            }
            // Now get the List of Mcs that are children of this Mc
            List<MonitoringContextType> mcMcList = mdmMc.getMonitoringContext();
            Iterator iterator1 = mcMcList.iterator();
            while (iterator1.hasNext()) {
                MonitoringContextType mcMc = (MonitoringContextType)iterator1.next();
                boolean isUnique = checkMcId(mcId, mcMc);
                if (!isUnique) {
                    return false;
                }
            }
        }

        return true;
    }

    /**
     * Checks if the id is unique among the given Monitoring Context and all
     * its nested Monitoring Contexts.
     * <p> This method is called recursively on the nested Monitoring Contexts.
     * @param id 
     *             The ID being checked for uniqueness
     * @param mc
     *             The MonitoringContext that is being checked for ID uniqueness
     * @return 
     *      true if the id matches neither mc nor any of its nested MCs
     */
    private static boolean checkMcId(String id, MonitoringContextType mc) {

        boolean isUnique = !id.equals(mc.getId());
        if (isUnique) {
            // Have not yet found an id match, so check all the current MC's children
            List<MonitoringContextType> mcList = mc.getMonitoringContext();
            Iterator iterator = mcList.iterator();
            while (iterator.hasNext()) {
                MonitoringContextType anMc = (MonitoringContextType)iterator.next();
                // The search is depth first and stops at the first match.
                isUnique = checkMcId(id, anMc);   // recursively check any children of the current MC
                if( ! isUnique ) {
                        return isUnique; // match found, so id is NOT unique --> return as soon as match found
                }
            }
            return isUnique;
        } else {
            _mmElementWithMatchingId = mc;
            return isUnique;    // return false to indicate match found
        }
    }

    /**
     * Returns the MAD model's target namespace qualified name of the specified
     * MAD Named Element.
     * 
     * @param namedElement
     *            MAD Named Element
     * @param monitorExtension
     *            Monitor extension document with MAD references
     * @return qualified name or null, if the qualified name could not be
     *         derived
     */
    public static QName getQualifiedName(NamedElement namedElement,
            MonitorExtension monitorExtension) {
        EObject root = EcoreUtil.getRootContainer(namedElement);
        if (root instanceof DocumentRoot) {
            Application application = ((DocumentRoot)root).getApplication();
            if (application != null) {
                List madRefs = monitorExtension.getMadRef();
                for(int i = 0; i < madRefs.size(); i++) {
                    MonitorApplicationDescriptor temp = (MonitorApplicationDescriptor)madRefs.get(i);
                    // The qualified name takes the namespace and prefix from the first MAD
                    // reference whose namespace equals the application's target namespace. Null is
                    // returned when there is no such reference, no Application, or a root that is
                    // not a DocumentRoot.
                    if (temp.getNamespace().equals(application.getTargetNamespace())) {
                        return new QName(temp.getNamespace(), namedElement.getName(), temp.getPrefix());
                    }
                }
            }
        }
        return null;
    }

    /**
     * Associates a the current Monitor project being generated with the WBM project
     * containing the input Business Object Schemas.
     * @param currProject
     *            The Monitor project being generated
     * @param schemaImportLocation
     *            The location of the Schema that needs to be imported
     */
    public static void associateProject(IProject currProject, String schemaImportLocation) {
        IProject wbmProject = null;
        // Two location forms are handled: a "platform:/resource" URI, and a workspace path
        // starting with "/" that is turned into a platform resource URI. Any other form yields no
        // project, so no reference is created.
        if (schemaImportLocation.startsWith("platform:/resource"))  {     //$NON-NLS-1$
            URI schemaImportURI = URI.createURI(schemaImportLocation);
            IFile schemaIFile = URIAdapterUtil.toIFile(schemaImportURI);
            wbmProject = schemaIFile.getProject();                   
        }
        else if (schemaImportLocation.startsWith("/")) { //$NON-NLS-1$
            URI schemaImportURI = URI.createPlatformResourceURI(schemaImportLocation);
            IFile schemaIFile = URIAdapterUtil.toIFile(schemaImportURI);
            wbmProject = schemaIFile.getProject();
        }
        
        if( currProject != null && wbmProject != null ) {
            // Create the references between the Monitor project and the WBM project that
            // should be added to the MomProjectDescription object.
            ProjectUtils.createProjectReference(currProject, wbmProject);
         }    
    }
    
    /**
     * Converts the input Business Object Schema Location into the correct format
     * @param siLocation
     *          The location of the Schema that is being imported
     * @return
     *         The converted location string
     */
    public static String convertLocation(String siLocation) {
        String convertLocation = siLocation;
        // Example: "platform:/resource/P/a.xsd" becomes "/P/a.xsd". Null and other forms are
        // returned unchanged.
        if (siLocation != null && siLocation.startsWith("platform:/resource")) {
            convertLocation = siLocation.substring("platform:/resource".length());
        }
        return convertLocation;
        
    }
    
    /**
     * Returns combined correlators for the event descriptor
     * specified and its parents
     *
     * @param madEvent
     *            MAD event descriptor
     * @return List of correlators
     */
    public static List<Correlator> getCorrelators(EventDescriptor madEvent) {
        // The descriptor's own correlators are all included, whatever their scope. Enclosing ones
        // follow, innermost first.
        List<Correlator> correlatorList = new ArrayList<Correlator>();
        // All Correlators for this event descriptor are added..
        correlatorList.addAll(madEvent.getCorrelator());

        // and then all the Correlators that apply to enclosing group/descriptor.
        EventSource eventSrc = (EventSource) madEvent.eContainer();
        correlatorList.addAll(getCorrelators(eventSrc));
        return correlatorList;
    }

    /**
     * Returns combined correlators for the event group
     * specified and all its parents
     *
     * @param madEvent
     *            MAD event source
     * @return List of correlators
     */
    public static List<Correlator> getCorrelators(EventSource madEvent) {
        List<Correlator> correlatorList = new ArrayList<Correlator>();

        for (Object object : madEvent.getCorrelator()) {
            Correlator correlator = (Correlator) object;
            // These are the same scope rules as for the correlation predicate: SELF or
            // SELF_AND_DESCENDANTS on the immediate group, DESCENDANTS or SELF_AND_DESCENDANTS
            // further out.
            if (correlator.getScope() != Scope.SELF_LITERAL && correlator.getScope() != Scope.SELF_AND_DESCENDANTS_LITERAL) continue;
            correlatorList.add(correlator);
        }
        EObject parent = madEvent.eContainer();
        while(parent instanceof EventSource){
            for (Object object : ((EventSource)parent).getCorrelator()) {
                Correlator correlator = (Correlator) object;
                if (correlator.getScope() != Scope.DESCENDANTS_LITERAL && correlator.getScope() != Scope.SELF_AND_DESCENDANTS_LITERAL) continue;
                correlatorList.add(correlator);
            }
            parent = parent.eContainer();
        }
        return correlatorList;
    }

    /**
     * Get a display name for a NamedElement instance (MAD file)
     *
     * @param namedElement
     * @return display name or the elements name if null.
     */
    public static String getDisplayName(NamedElement namedElement) {
        if (namedElement == null) {
            throw new NullPointerException("argument cannot be null");
        }
        String dispName = namedElement.getDisplayName();
        // An empty display name falls back to the name, just as null does.
        if (dispName == null || dispName.equals("")) {
            dispName = namedElement.getName();
        }
        return dispName;
    }

    /**
     * Get a display name for  a NamedElementType instance (MONMODEL file)
     *
     * @param namedElement
     * @return display name or the elements id if null or empty.
     */
    public static String getDisplayName(NamedElementType namedElement) {
        if (namedElement == null) {
            throw new NullPointerException("argument cannot be null");
        }
        String dispName = namedElement.getDisplayName();
        if (dispName == null || dispName.equals("")) {
            dispName = namedElement.getId();
        }
        return dispName;
    }

    /**
     * Get a display name for a Monitor Model element that includes a suffix. The builtDisplayname will be limited to max length
     * either by cropping the presuffix part of the name or the suffix itself if necessary.
     *
     * @param proposed  the required presuffix part of the name.
     * @param suffix  the suffix appended to the presuffix part of the name.
     * @return a legal name for a Monitor element that includes a suffix.
     */
    public static String getValidMonitorDisplayName(String proposed, String suffix) {
        if (suffix == null)
            suffix = "";
        //
        // check parameters to ensure they make sense
        //
        proposed = proposed.trim();                // remove whitespace characters from both ends         

        // trim trailing whitespace characters from the suffix
        int     sufLen = suffix.length();
        for( int i = sufLen -1; i >= 0; i-- ){
            char ch = suffix.charAt( i );
            if( ! Character.isWhitespace( ch ) ) { break; }
            suffix = suffix.substring( 0, (suffix.length() -1) );
        }

        String dispName = proposed + suffix;
        int preLen = proposed.length();
        sufLen = suffix.length();

        // First: Force it to length and see what we get. 
        if( preLen + sufLen > DISPLAY_NAME_MAX_LENGTH ) {
            // Lengths are counted in Java chars, not bytes. Example: a 300-char prefix with the
            // suffix " DMM" gives an excess of 48, so the prefix is cut to 252 and the result has
            // 256 chars.
            int excessLength = preLen + sufLen - DISPLAY_NAME_MAX_LENGTH;
            try {
                // reduce the length of the pre-suffix part by the size of the overrun
                dispName = proposed.substring(0, (preLen - excessLength));
                dispName = dispName + suffix;
            } catch (IndexOutOfBoundsException e) {
                Logger.log(4, e.getMessage(), e);
                // Reached when the suffix alone is longer than the overrun allows. The result is
                // then the prefix cut to the limit, with no suffix.
                dispName = proposed.substring(0, Math.min(DISPLAY_NAME_MAX_LENGTH, preLen));
            }
        }

        // The final trim can make the result shorter than the limit.
        return dispName.trim(); // trim the final dispName, just in case the pre-suffix ends in whitespace 

    }

    /**
     * Test if a Monitor Model display name is likely to have been generated from a
     * MAD Display Name, possibly with an appended number and/or a registered suffix.
     *
     * @param madDisplayName the MAD Display Name that is used as the reference.
     * @param mmeDisplayName the Monitor Model display name that is being tested.
     * @return true if the Monitor Model display name is likely generated from the MAD display name.
     */
    public static boolean isDisplayNameLikelyGeneratedFrom(String madDisplayName, String mmeDisplayName) {
        // TBD: This logic is still a bit heuristic and not guaranteed to return true with 100%
        // confidence with all potential MAD names. 

        return isNameLikelyGeneratedFrom(madDisplayName, mmeDisplayName, DISPLAY_NAME_MAX_LENGTH,false);
    }
    
    /**
     * Test if a Monitor Model ID is likely to be an ID derived from a
     * MAD Display Name.
     * The comparison logic is the same as that used in isDisplayNameLikelyGeneratedFrom(),
     * except that the MAD Display Name is first converted to NCName form.
     *
     * @param madDisplayName the MAD Display Name that is used as the reference.
     * @param mmeId The Monitor Model element id that is being tested.
     * @return
     *      true if the id is likely generated from the MAD display name; false otherwise,
     *      also if one of the two is empty
     */
    public static boolean isIdLikelyGeneratedFrom(String madDisplayName, String mmeId) {
        if (madDisplayName == null || mmeId == null) {
            throw new NullPointerException("argument(s) must not be null");
        }

        // First convert the madDispName String (during comparison only) into a valid NCName version
        String workingMadDispName = NCNameConverter.stringToNcname(madDisplayName.replaceAll(" ", "_"));
        // TBD: This logic is still a bit heuristic and not guaranteed to return true with 100%
        // confidence with all potential MAD names. 
        boolean result = isNameLikelyGeneratedFrom(workingMadDispName, mmeId, ID_LIMIT,true);
        // The MAD name is converted only for the comparison, and the caller's string is not
        // changed.
        return result;
    }

    /**
     * Test if a Monitor Model name is likely to be a name with an appended suffix
     * generated from a MAD name.
     * <P>
     * Logic: 
     * <OL>
     * <LI> The two names are equal, or <BR>
     * <LI> the MONMODEL name is the MAD name followed by a whole number, or <BR>
     * <LI> the MONMODEL name is a generated name from the MAD name and a registered suffix,
     * possibly with a number before the separator and suffix, or <BR>
     * <LI> when the MONMODEL name length is within four characters of the limit (i.e. it may have
     * been truncated), the MONMODEL name without trailing digits, without a registered suffix
     * and without digits before that suffix is a prefix of the MAD name.
     * </OL>
     * The registered suffix that matched, if any, is saved in _suffix.
     *
     * @param madName the MAD Name that is used as the base for comparison.
     * @param mmeName the MONMODEL Name that is being tested to see if it is likely
     *                to have been generated from the madName.
     * @param limit   the number of characters allowed for a valid name
     * @param isForId true if the names are ids, false if they are display names
     * @return true if mmeName is likely generated from madName; false if not or if one of them is empty
     */
    private static boolean isNameLikelyGeneratedFrom(String madName, String mmeName, int limit, boolean isForId) {
        // Initialize the data class field that is used for passing back information about 
        // the suffix found during a guaranteed unique name comparison. 
        _suffix = "";

        if (madName == null || mmeName == null) {
            throw new NullPointerException("argument(s) must not be null");
        }

        // An empty name on either side never matches, and _suffix stays "".
        if ("".equals(madName)|| "".equals(mmeName))
            return false;

        boolean result = false;
        if (mmeName.equals(madName))
            // If the two strings are the same, we've got a match
            result = true;
        if (! result ) {
            if (mmeName.startsWith(madName)) {
                // The mmeName starts with the madName, so now check the rest
                // to see if it is a whole number.
                String suffix = mmeName.substring( (madName.length()) );
                try {
                    // Integer.valueOf also accepts a leading sign and rejects digit runs beyond
                    // int range.
                    Integer suffxInt = Integer.valueOf(suffix);
                    return true;
                } catch (NumberFormatException  e) {
                    // it is not a whole number, so fall through to next test
                }
            }
        }
        // Generated ids join the suffix with "_", display names with " ".
        String separator = (isForId) ? "_" : " ";    // the id suffix separator character depends on whether it is for an id or a display name
        if (! result){
            // Check if it exactly matches any of the peer tag name registered suffixes
            Iterator<String> it = suffixRegistry.iterator();
            while (it.hasNext()) {
                String aSuffix = (String)it.next();
                // For ids, the generated display name is converted just as getValidMonitorId()
                // converts it, so both sides use the same form.
                String genName = ControllerHelper.getGeneratedDisplayName(madName, aSuffix);
                if (isForId) {
                    genName = NCNameConverter.stringToNcname(genName.replaceAll(" ", "_"));
                }                
                if (mmeName.equals(genName)) {
                    result = true;
                    _suffix = aSuffix;                  // save the suffix for outside methods to use if necessary
                    break;
                }
                // Now check for a number in between the mmName and the suffix
                if (mmeName.startsWith(madName)) {
                    // First get the substring starting at the end of the madName to the end of the mmeName String
                    String subStr = mmeName.substring( (madName.length()) );
                    // Then see if subStr string contains the separator followed by the suffix
                    String idSuffix = (isForId) ? NCNameConverter.stringToNcname(aSuffix.replaceAll(" ", "_")) : aSuffix;
                    int suffxIdx = subStr.lastIndexOf( (separator+idSuffix) );
                    if ( suffxIdx != -1 ) {
                        subStr = subStr.substring(0, suffxIdx);
                        try {
                            // If the peeled off intermediate portion is a whole number then we have a match
                            Integer suffxInt = Integer.valueOf(subStr);
                            // Example: MAD name "Order" and "Order2 DMM" leave "2" before " DMM",
                            // which counts as a match.
                            result = true;
                            _suffix = aSuffix;                  // save the suffix for outside methods to use if necessary
                            break;
                        } catch (NumberFormatException e) {
                            // mmeName does not meet newName == oldName + digit(s) + suffix format above...
                        }
                    }
                }
            }
        }
        // TBD: This logic is still a bit heuristic and not guaranteed to return true with 100%
        // confidence with all potential MAD names. Also it will likely return true in a lot 
        // more cases where the mmElement name was originally user-modified.   

        if( ! result ) {
            int mmeNameLen = mmeName.length();
            // The truncation test applies only when the name length is within 4 of the limit,
            // either above or below it. For ids the limit is compared against a char count.
            if( Math.abs( mmeNameLen - limit ) > 4 ){
                // The name is not near the length limit, so it was not truncated
                return result;
            }
            // Start by removing any trailing digits from the mmeName.
            int digitCount = 0;
            for( int i = mmeNameLen -1; i >= 0; i-- ){
                char ch = mmeName.charAt( i );
                if( ! Character.isDigit( ch ) ) { break; }
                ++digitCount;
            }
            // Cut out whatever, if any, digits counted
            String n2CmpToMadNameLbl =  mmeName.substring( 0 ,(mmeNameLen - digitCount) ); // truncate the digit suffix 

            // Now search for a potential matching suffix 
            result = madName.startsWith(n2CmpToMadNameLbl);
            // Trailing digits are removed first and the rest must be a prefix of the MAD name.
            // Failing that, a registered suffix and the digits before it are also removed.
            if( ! result ) {
                // Check if it matches any of the peer tag name registered suffixes
                Iterator<String> it = suffixRegistry.iterator();
                final String baseLbl = n2CmpToMadNameLbl;
                while (it.hasNext()) {
                    String aSuffix = (String)it.next();
                    n2CmpToMadNameLbl = baseLbl;
                    if (isForId) {
                        aSuffix = NCNameConverter.stringToNcname(aSuffix.replaceAll(" ", "_"));                // since input is a String MM id, must instead test against the NCName suffix form
                    }
                    if ( mmeName.endsWith( (separator + aSuffix ) )) {
                        // Now search again for a potential matching suffix after truncating the found suffix
                        n2CmpToMadNameLbl = n2CmpToMadNameLbl.substring(0, n2CmpToMadNameLbl.length() - ( (separator + aSuffix).length()  )   );
                        // A match after removing only the suffix records that suffix.
                        result = madName.startsWith(n2CmpToMadNameLbl);
                        if( ! result ) {
                            // We still don't have a match, so now search once more for truncated, potential numeric suffix
                            digitCount = 0;
                            for( int i = n2CmpToMadNameLbl.length() -1; i >= 0; i-- ){
                                char ch = n2CmpToMadNameLbl.charAt( i );
                                if( ! Character.isDigit( ch ) ) { break; }
                                ++digitCount;
                            } 
                            // Digits left before the suffix are removed once more before the last
                            // prefix test.
                            n2CmpToMadNameLbl =  n2CmpToMadNameLbl.substring( 0 ,(n2CmpToMadNameLbl.length() - digitCount) ); // truncate the digit suffix 
                            result = madName.startsWith(n2CmpToMadNameLbl);
                            if( result ) {
                                _suffix = aSuffix;                  // save the suffix for outside methods to use if necessary
                                break;  // we found a potential match, so we're OK; otherwise, go through loop again for each other suffix
                            }
                        }
                        else {
                            // We found a potential match, so set suffix and break
                            _suffix = aSuffix;                  // save the suffix for outside methods to use if necessary
                            break;
                        }
                    }
                }
            }
        }
        return result;
    }

    /**
     * Register a name suffix (e.g., "DMM", "Trigger", etc.) that can be appended to names used in
     * generation.  
     * This is mainly used by unique string generation for display names and IDs. 
     * @param suffix
     */
    public static void registerDisplayNameSuffix(String suffix) {
        // Null and empty suffixes are ignored, and a repeated suffix is stored once.
        if (suffix == null || suffix.equals("")) return;

        suffixRegistry.add(suffix);
    }

    /**
     * Return the generated name in the format: name + " " + suffix. The suffix must first be registered
     * with the registerDisplayNameSuffix() method before it can be used, so there is only one implementation
     * of the format that the checking methods look for.
     * 
     * @param name
     *     The BaseName of the generated name
     * @param suffix
     *     The added name that came from the String constants part of the registry
     * @return
     *     The generated name, or an empty string if the suffix is not registered
     */
    public static String getGeneratedDisplayName(String name, String suffix) {
        // An unregistered suffix yields "", which matches no non-empty name.
        String genName = "";
        // Check that the suffix exists first.
        if (suffixRegistry.contains(suffix)) {
            // This is the single place that defines the "name suffix" format with a space
            // separator, which the heuristics rebuild to compare against.
            genName = name + " " + suffix;
        }
        else {
            Logger.log(2, "getGeneratedDisplayName: the suffix does not exist in the registry: " + suffix);
        }
        return genName;
    }

    /**
     * Method that returns a new generated name value if the input Monitor Model display name was 
     * likely generated from the old MAD display name.
     * 
     * @param mmeDisplayName
     *     A display name value from a Monitor Model element being compared with a MAD name
     * @param oldMadDisplayName
     *     The old MAD display name that is being compared with the Monitor Model displayName
     * @param newMadDisplayName
     *     The new MAD display name that may replace the Monitor Model displayName
     * @return
     *     String[] {newName, suffix} if oldMadDisplayName likely generated mmeDisplayName else String[] {null, ""}
     */
    public static String[] getGeneratedDisplayNameIfLikelyGeneratedFrom(String mmeDisplayName, String oldMadDisplayName, String newMadDisplayName) {
        String[] newName = new String[2];
        newName[1] = "";
        if (ControllerHelper.isDisplayNameLikelyGeneratedFrom(oldMadDisplayName, mmeDisplayName)) {
            newName[0] = newMadDisplayName;
            // This reads the suffix set by the comparison just made, so nothing may run in
            // between.
            newName[1] = _suffix;
        }
        return newName;
    }
    
    /**
     * Method that returns a new generated name value if the input Monitor Model id was likely
     * generated from the old MAD display name.
     * @param mmeId
     *     An id value from a Monitor Model element being compared with a MAD displayName 
     *     (after changing spaces to underscores and turning the MAD displayName into 
     *     a valid NCName value)
     * @param oldMadDisplayName
     *     The old MAD display name that is being compared with the model mmeId
     * @param newMadDisplayName
     *     The new MAD display name that may replace the mmeId
     * @return
     *     String[] {newName, ""} if oldMadDisplayName likely generated mmeId else String[] {null, ""}
     */
    public static String[] getGeneratedDisplayNameIfIdLikelyGeneratedFrom(String mmeId, String oldMadDisplayName, String newMadDisplayName) {
        String[] newName = new String[2];
        // The second element stays "" even when a suffix matched.
        newName[1] = "";
        if (ControllerHelper.isIdLikelyGeneratedFrom(oldMadDisplayName, mmeId)) {
            newName[0] = newMadDisplayName;
        }
        return newName;
    }
}
