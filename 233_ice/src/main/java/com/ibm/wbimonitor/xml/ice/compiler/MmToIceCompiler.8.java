package com.ibm.wbimonitor.xml.ice.compiler;

import com.ibm.wbimonitor.xml.ice.Assign;
import com.ibm.wbimonitor.xml.ice.Emit;
import com.ibm.wbimonitor.xml.ice.IceFactory;
import com.ibm.wbimonitor.xml.ice.Statement;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.OutboundEventType;
import java.util.ArrayList;
import java.util.List;

/**
 * Compiles a monitor model into ICE statements. These methods produce the default settings and the
 * emission for one outbound event.
 */
public class MmToIceCompiler {

    /**
     * Read for display name, id and timestamp when building the outbound event defaults.
     */
    private MonitorType monitor = null;

    // These prefixes all have the colon on the end.
    private String xsPrefixWithColon = null; // prefix of the XML Schema namespace
    /**
     * If any of these prefix fields is still null, string concatenation puts the text "null" into
     * the generated paths.
     */
    private String mmTargetNamespacePrefixWithColon = null; // prefix of the target namespace
    private String varsPrefixWithColon = null; // prefix for variables.xsd namespace

    /**
     * Also ends in a colon. It is joined directly to the local parts of the variables, target and
     * key names.
     */
    private String icePrefixWithColon = null; // prefix of the ICE namespace

    /**
     * Copied unchanged as the value of the creationTime attribute.
     */
    private String currentDateTimeExpression = null;

    /**
     * Builds the assignments that preset a CBE outbound event held in the data variable. The
     * target path is the ICE variables variable, then the variables element, then the dotted path
     * of the event. The root attributes come first, then the seven context data elements, then
     * sourceComponentId and then situation. The sequence attribute is not set.
     */
    private List<Assign> generateOutboundCbeDefaultSetters(OutboundEventType outboundEvent) throws MmToIceCompilerException {
        //
        // Set default values for the severity, priority, creationTime and version attributes
        // of the CBE root element, the fixed name/type/value triplets of the context data
        // elements, the sourceComponentId attributes and the situation attributes.
        // Note did NOT set sequence attribute.
        //

        final String originalNodeName = '$' + icePrefixWithColon +
            com.ibm.wbimonitor.ice.Constants.getVariablesVariableQName().getLocalPart() + '/' +
            varsPrefixWithColon +
            com.ibm.wbimonitor.ice.Constants.getVariablesVariableQName().getLocalPart() + '/' +
            varsPrefixWithColon +
            MmPrecompiler.getPathForModelElement(outboundEvent,'.');

        // The event's container is cast to ContextType, so an event held by anything else throws
        // ClassCastException.
        ContextType situationContext = (ContextType) outboundEvent.eContainer(); // the context holding the outbound event
        // The depth is used only to pick the target variable for the instance key at element 6.
        Integer situationContextDepth = MmPrecompiler.getDepth(outboundEvent);

        final String cbeNamespacePrefix =
            getIcePrefixForNamespaceName(Constants.getCbeNamespaceURI().toString(),
                                         Constants.getCbeDefaultPrefix());

        // An empty prefix means the CBE namespace is the default one, so element names and rule
        // functions stay unqualified and no colon is added.
        final String cbeNamespacePrefixWithColon =
            ((cbeNamespacePrefix.length() > 0) ? (cbeNamespacePrefix + ':') : "") ; // empty if default ns

        // The root element name is qualified the same way as the other CBE tag names. Every target
        // below is built under it.
        final String cbeRootElementName =
            (cbeNamespacePrefixWithColon + Constants.getCbeRootElementNameLocalPart());

        List<Assign> assignStatements = new ArrayList<Assign>();

        String extensionName = outboundEvent.getExtensionName();

        // The extensionName attribute is assigned only for a non-null, non-empty name. Otherwise
        // no assignment is made for it.
        if (extensionName != null && extensionName.length() > 0) {
            Assign extensionNamAttr = IceFactory.eINSTANCE.createAssign();
            extensionNamAttr.setTarget(originalNodeName + '/' + cbeRootElementName + "/@extensionName");
            // The extension name goes inside the xs:string literal exactly as given.
            extensionNamAttr.setValue(this.xsPrefixWithColon + "string('" + extensionName + "')" );
            assignStatements.add(extensionNamAttr);
        }

        Assign severityAttr = IceFactory.eINSTANCE.createAssign();
        severityAttr.setTarget(originalNodeName + '/' + cbeRootElementName + "/@severity");
        // Severity and priority are written as bare numbers, while version and the other texts are
        // quoted literals.
        severityAttr.setValue(Short.toString(Constants.getCbeDefaultSeverityOutboundEvent()));
        assignStatements.add(severityAttr);

        Assign priorityAttr = IceFactory.eINSTANCE.createAssign();
        priorityAttr.setTarget(originalNodeName + '/' + cbeRootElementName + "/@priority");
        priorityAttr.setValue(Short.toString(Constants.getCbeDefaultPriorityOutboundEvent()));
        assignStatements.add(priorityAttr);

        Assign creationTimeAttr = IceFactory.eINSTANCE.createAssign();
        creationTimeAttr.setTarget(originalNodeName + '/' + cbeRootElementName + "/@creationTime");
        // The expression text is used verbatim, so the creation time is computed when the
        // assignment runs, not here.
        creationTimeAttr.setValue(this.currentDateTimeExpression);
        assignStatements.add(creationTimeAttr);

        Assign versionAttr = IceFactory.eINSTANCE.createAssign();
        versionAttr.setTarget(originalNodeName + '/' + cbeRootElementName + "/@version");
        versionAttr.setValue(this.xsPrefixWithColon + "string('" + Constants.getCbeDefaultVersionOutboundEvent() + "')");
        assignStatements.add(versionAttr);

        // Preset some name/type/value details elements.
        //
        // element CEI:<contextDataElements>  must have:
        //      CEI:<element>/@{CEI:type and CEI:name}, CEI:<contextValue>

        final String cbeContextDataElementTagName = cbeNamespacePrefixWithColon + Constants.getCbeContextDataElementsTagName();
        // Each context data element gets a name and type attribute plus a contextValue child, in
        // that order.
        final String cbeContextValueTagName = cbeNamespacePrefixWithColon + Constants.getCbeContextValueTagName();

        // extendedDataElements[1] --> name, type, value = name of the monitor model
        int extendedDataElementIdx = 1;
        Assign extendedDataElementsName = IceFactory.eINSTANCE.createAssign();
        extendedDataElementsName.setTarget(originalNodeName + '/' + cbeRootElementName + '/'
                                           + cbeContextDataElementTagName + '['+ extendedDataElementIdx+ "]/@name");
        // Names and types are single-quoted so the assignment writes them as string literals.
        extendedDataElementsName.setValue('\'' + Constants.getCbeOutboundEventContextDataElementForMonitorModelDisplayName() + '\'');
        assignStatements.add(extendedDataElementsName);

        Assign extendedDataElementsType = IceFactory.eINSTANCE.createAssign();
        extendedDataElementsType.setTarget(originalNodeName + '/' + cbeRootElementName + '/'
                                           + cbeContextDataElementTagName + '['+ extendedDataElementIdx+ "]/@type");
        extendedDataElementsType.setValue("'string'");
        assignStatements.add(extendedDataElementsType);

        Assign extendedDataElementsValue = IceFactory.eINSTANCE.createAssign();
        extendedDataElementsValue.setTarget(originalNodeName + '/' + cbeRootElementName + '/'
                                           + cbeContextDataElementTagName + '['+ extendedDataElementIdx+ "]/" + cbeContextValueTagName);
        // The monitor must be set before this runs, because its display name, id and timestamp are
        // read here.
        String monitorDisplayName = this.monitor.getDisplayName();
        if (monitorDisplayName == null || (monitorDisplayName.length() == 0) ) {
            // The id is the fallback when the display name is null or empty.
            monitorDisplayName = this.monitor.getId() ;
        }
        // Each double quote in the display name becomes a backslash and a quote before the value
        // is wrapped in single quotes. For example, Order "A" becomes 'Order \"A\"'.
        extendedDataElementsValue.setValue('\'' + monitorDisplayName.replaceAll("\"", "\\\\\"") + '\'');
        assignStatements.add(extendedDataElementsValue);


        // extendedDataElements[2] --> name, type, value = id of the monitor model
        ++extendedDataElementIdx;
        extendedDataElementsName = IceFactory.eINSTANCE.createAssign();
        extendedDataElementsName.setTarget(originalNodeName + '/' + cbeRootElementName + '/'
                                           + cbeContextDataElementTagName + '['+ extendedDataElementIdx+ "]/@name");
        extendedDataElementsName.setValue('\'' + Constants.getCbeOutboundEventContextDataElementForMonitorModelId() + '\'');
        assignStatements.add(extendedDataElementsName);

        extendedDataElementsType = IceFactory.eINSTANCE.createAssign();
        extendedDataElementsType.setTarget(originalNodeName + '/' + cbeRootElementName + '/'
                                           + cbeContextDataElementTagName + '['+ extendedDataElementIdx+ "]/@type");
        extendedDataElementsType.setValue("'string'");
        assignStatements.add(extendedDataElementsType);

        extendedDataElementsValue = IceFactory.eINSTANCE.createAssign();
        extendedDataElementsValue.setTarget(originalNodeName + '/' + cbeRootElementName + '/'
                                            + cbeContextDataElementTagName + '['+ extendedDataElementIdx+ "]/" + cbeContextValueTagName);
        // The id is quoted as it stands, without the quote replacement applied to display names.
        extendedDataElementsValue.setValue('\'' + this.monitor.getId()  + '\'');
        assignStatements.add(extendedDataElementsValue);



        // extendedDataElements[3] --> name, type, value = version of the monitor model
        ++extendedDataElementIdx;
        extendedDataElementsName = IceFactory.eINSTANCE.createAssign();
        extendedDataElementsName.setTarget(originalNodeName + '/' + cbeRootElementName + '/'
                                           + cbeContextDataElementTagName + '['+ extendedDataElementIdx+ "]/@name");
        extendedDataElementsName.setValue('\'' + Constants.getCbeOutboundEventContextDataElementForMonitorModelVersion() + '\'');
        assignStatements.add(extendedDataElementsName);

        extendedDataElementsType = IceFactory.eINSTANCE.createAssign();
        extendedDataElementsType.setTarget(originalNodeName + '/' + cbeRootElementName + '/'
                                           + cbeContextDataElementTagName + '['+ extendedDataElementIdx+ "]/@type");
        extendedDataElementsType.setValue("'string'");
        assignStatements.add(extendedDataElementsType);

        extendedDataElementsValue = IceFactory.eINSTANCE.createAssign();
        extendedDataElementsValue.setTarget(originalNodeName + '/' + cbeRootElementName + '/'
                                            + cbeContextDataElementTagName + '['+ extendedDataElementIdx+ "]/" + cbeContextValueTagName);
        // The timestamp text is also the middle part of element 7's value.
        extendedDataElementsValue.setValue("'" + this.monitor.getTimestamp() + '\'');
        assignStatements.add(extendedDataElementsValue);



        // extendedDataElements[4] --> name, type, value = displayName of mc definition
        ++extendedDataElementIdx;
        extendedDataElementsName = IceFactory.eINSTANCE.createAssign();
        extendedDataElementsName.setTarget(originalNodeName + '/' + cbeRootElementName + '/'
                                           + cbeContextDataElementTagName + '['+ extendedDataElementIdx+ "]/@name");
        extendedDataElementsName.setValue('\'' + Constants.getCbeOutboundEventContextDataElementForMcDefinitionDisplayName() + '\'');
        assignStatements.add(extendedDataElementsName);

        extendedDataElementsType = IceFactory.eINSTANCE.createAssign();
        extendedDataElementsType.setTarget(originalNodeName + '/' + cbeRootElementName + '/'
                                           + cbeContextDataElementTagName + '['+ extendedDataElementIdx+ "]/@type");
        extendedDataElementsType.setValue("'string'");
        assignStatements.add(extendedDataElementsType);

        extendedDataElementsValue = IceFactory.eINSTANCE.createAssign();
        extendedDataElementsValue.setTarget(originalNodeName + '/' + cbeRootElementName + '/'
                                            + cbeContextDataElementTagName + '['+ extendedDataElementIdx+ "]/" + cbeContextValueTagName);

        String contextName = situationContext.getDisplayName();
        if (contextName == null || (contextName.length() == 0) ) {
            contextName = situationContext.getId() ;
        }
        // The context name is quoted the same way as the monitor name, and the id is used when the
        // display name is null or empty.
        extendedDataElementsValue.setValue('\'' + contextName.replaceAll("\"", "\\\\\"") + '\'');
        assignStatements.add(extendedDataElementsValue);

        // extendedDataElements[5] --> name, type, value = id of mc definition
        ++extendedDataElementIdx;
        extendedDataElementsName = IceFactory.eINSTANCE.createAssign();
        extendedDataElementsName.setTarget(originalNodeName + '/' + cbeRootElementName + '/'
                                           + cbeContextDataElementTagName + '['+ extendedDataElementIdx+ "]/@name");
        extendedDataElementsName.setValue('\'' + Constants.getCbeOutboundEventContextDataElementForMcDefinitionId() + '\'');
        assignStatements.add(extendedDataElementsName);

        extendedDataElementsType = IceFactory.eINSTANCE.createAssign();
        extendedDataElementsType.setTarget(originalNodeName + '/' + cbeRootElementName + '/'
                                           + cbeContextDataElementTagName + '['+ extendedDataElementIdx+ "]/@type");
        extendedDataElementsType.setValue("'string'");
        assignStatements.add(extendedDataElementsType);

        extendedDataElementsValue = IceFactory.eINSTANCE.createAssign();
        extendedDataElementsValue.setTarget(originalNodeName + '/' + cbeRootElementName + '/'
                                            + cbeContextDataElementTagName + '['+ extendedDataElementIdx+ "]/" + cbeContextValueTagName);

        // This is the definition id of the context. The instance id follows in element 6.
        extendedDataElementsValue.setValue('\'' +  situationContext.getId() + '\'');
        assignStatements.add(extendedDataElementsValue);


        // extendedDataElements[6] --> name, type, value = id of the mc instance
        ++extendedDataElementIdx;
        extendedDataElementsName = IceFactory.eINSTANCE.createAssign();
        extendedDataElementsName.setTarget(originalNodeName + '/' + cbeRootElementName + '/'
                                           + cbeContextDataElementTagName + '['+ extendedDataElementIdx+ "]/@name");
        extendedDataElementsName.setValue('\'' + Constants.getCbeOutboundEventContextDataElementForMcInstanceId() + '\'');
        assignStatements.add(extendedDataElementsName);

        extendedDataElementsType = IceFactory.eINSTANCE.createAssign();
        extendedDataElementsType.setTarget(originalNodeName + '/' + cbeRootElementName + '/'
                                           + cbeContextDataElementTagName + '['+ extendedDataElementIdx+ "]/@type");
        extendedDataElementsType.setValue("'string'");
        assignStatements.add(extendedDataElementsType);

        // Unlike the other values, the instance id is an expression evaluated per instance. The
        // context depth picks which target variable is read, and the full dotted path of the
        // context leads to its key attribute.
        extendedDataElementsValue = IceFactory.eINSTANCE.createAssign();
        extendedDataElementsValue.setTarget(originalNodeName + '/' + cbeRootElementName + '/'
                                            + cbeContextDataElementTagName + '['+ extendedDataElementIdx+ "]/" + cbeContextValueTagName);

        // Key attribute of the context instance, wrapped in xs:string()
        extendedDataElementsValue.setValue(xsPrefixWithColon + "string(" +
                                           '$' + icePrefixWithColon + com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(situationContextDepth).getLocalPart() +
                                           '/' + mmTargetNamespacePrefixWithColon + MmPrecompiler.getFullPathForModelElement(situationContext,'.') +
                                           '/' + '@' + icePrefixWithColon + com.ibm.wbimonitor.ice.Constants.getIceKeyAttributeQName().getLocalPart() + ")");
        // Element 6 ends here. The xs:string wrapper turns the key attribute into a string value.
        assignStatements.add(extendedDataElementsValue);




        // extendedDataElements[7] --> name, type, value = monitor id / timestamp / mc definition id
        ++extendedDataElementIdx;
        extendedDataElementsName = IceFactory.eINSTANCE.createAssign();
        extendedDataElementsName.setTarget(originalNodeName + '/' + cbeRootElementName + '/'
                                           + cbeContextDataElementTagName + '['+ extendedDataElementIdx+ "]/@name");
        extendedDataElementsName.setValue('\'' + Constants.getCbeOutboundEventContextDataElementForSQLName() + "'" );
        assignStatements.add(extendedDataElementsName);

        extendedDataElementsType = IceFactory.eINSTANCE.createAssign();
        extendedDataElementsType.setTarget(originalNodeName + '/' + cbeRootElementName + '/'
                                           + cbeContextDataElementTagName + '['+ extendedDataElementIdx+ "]/@type");
        extendedDataElementsType.setValue("'string'");
        assignStatements.add(extendedDataElementsType);

        extendedDataElementsValue = IceFactory.eINSTANCE.createAssign();
        extendedDataElementsValue.setTarget(originalNodeName + '/' + cbeRootElementName + '/'
                                            + cbeContextDataElementTagName + '['+ extendedDataElementIdx+ "]/" + cbeContextValueTagName);

        // The value joins three parts with slashes. With monitor id M, timestamp T and context id
        // C, it is 'M/T/C'.
        extendedDataElementsValue.setValue('\'' + this.monitor.getId() + '/' + this.monitor.getTimestamp() + '/' + situationContext.getId() + '\'');

        assignStatements.add(extendedDataElementsValue);

        // The seven context data elements are written with fixed indexes 1 to 7, so any added,
        // removed or reordered block shifts every later index. This check runs only when
        // assertions are enabled.
        assert (extendedDataElementIdx == 7);

        //
        // Provide default values for attributes of sourceComponentId (sub)elements.
        //

        final String cbeSourceComponentIdTagName = cbeNamespacePrefixWithColon + Constants.getCbeSourceComponentIdTagName();

        // We will build up the names of the rule functions, setting the value of the attributes
        // using the namespace prefix of the CBE schema.

        Assign componentRuleAttr = IceFactory.eINSTANCE.createAssign();
        componentRuleAttr.setTarget(originalNodeName + '/' + cbeRootElementName + '/' + cbeSourceComponentIdTagName + "/@component");
        // The sourceComponentId values are calls to CBE-namespace functions evaluated when the
        // assignment runs, not literals. With an empty prefix, the call is unqualified.
        componentRuleAttr.setValue(cbeNamespacePrefixWithColon + "getSourceComponent()");
        assignStatements.add(componentRuleAttr);

        Assign componentIdTypeRuleAttr = IceFactory.eINSTANCE.createAssign();
        componentIdTypeRuleAttr.setTarget(originalNodeName + '/' + cbeRootElementName + '/' + cbeSourceComponentIdTagName + "/@componentIdType");
        componentIdTypeRuleAttr.setValue(cbeNamespacePrefixWithColon + "getSourceComponentIdType()");
        assignStatements.add(componentIdTypeRuleAttr);

        Assign executionEnvironment = IceFactory.eINSTANCE.createAssign();
        executionEnvironment.setTarget(originalNodeName + '/' + cbeRootElementName + '/' + cbeSourceComponentIdTagName + "/@executionEnvironment");
        executionEnvironment.setValue(cbeNamespacePrefixWithColon + "getSourceExecutionEnvironment()");
        assignStatements.add(executionEnvironment);

        Assign instanceId = IceFactory.eINSTANCE.createAssign();
        instanceId.setTarget(originalNodeName + '/' + cbeRootElementName + '/' + cbeSourceComponentIdTagName + "/@instanceId");
        instanceId.setValue(cbeNamespacePrefixWithColon + "getSourceInstanceId()");
        assignStatements.add(instanceId);

        Assign location = IceFactory.eINSTANCE.createAssign();
        location.setTarget(originalNodeName + '/' + cbeRootElementName + '/' + cbeSourceComponentIdTagName + "/@location");
        location.setValue(cbeNamespacePrefixWithColon + "getSourceLocation()");
        assignStatements.add(location);

        Assign locationType = IceFactory.eINSTANCE.createAssign();
        locationType.setTarget(originalNodeName + '/' + cbeRootElementName + '/' + cbeSourceComponentIdTagName + "/@locationType");
        locationType.setValue("\"Name\"");
        // This later value is the one the assignment keeps.
        locationType.setValue(cbeNamespacePrefixWithColon + "getSourceLocationType()");
        assignStatements.add(locationType);

        Assign processId = IceFactory.eINSTANCE.createAssign();
        processId.setTarget(originalNodeName + '/' + cbeRootElementName + '/' + cbeSourceComponentIdTagName + "/@processId");
        processId.setValue(cbeNamespacePrefixWithColon + "getSourceProcessId()");
        assignStatements.add(processId);

        Assign subComponent = IceFactory.eINSTANCE.createAssign();
        subComponent.setTarget(originalNodeName + '/' + cbeRootElementName + '/' + cbeSourceComponentIdTagName + "/@subComponent" );
        subComponent.setValue(cbeNamespacePrefixWithColon + "getSourceSubComponent()");
        assignStatements.add(subComponent);

        Assign threadId = IceFactory.eINSTANCE.createAssign();
        threadId.setTarget(originalNodeName + '/' + cbeRootElementName + '/' + cbeSourceComponentIdTagName + "/@threadId");
        threadId.setValue(cbeNamespacePrefixWithColon + "getSourceThreadId()");
        assignStatements.add(threadId);

        Assign componentType = IceFactory.eINSTANCE.createAssign();
        componentType.setTarget(originalNodeName + '/' + cbeRootElementName + '/' + cbeSourceComponentIdTagName + "/@componentType");
        componentType.setValue(cbeNamespacePrefixWithColon + "getSourceComponentType()");
        assignStatements.add(componentType);

        //
        // Provide default values for attributes of situation (sub)elements from Constants values.
        //
        final String cbeSituationTagName = cbeNamespacePrefixWithColon + Constants.getCbeSituationTagName();
        // The situation type element is a child of situation. xsi:type, reasoningScope and
        // reportCategory are set on it.
        final String cbeSituationTypeTagName = cbeNamespacePrefixWithColon + Constants.getCbeSituationTypeTagName();

        // categoryName attribute
        Assign categoryNameAttr = IceFactory.eINSTANCE.createAssign();
        categoryNameAttr.setTarget(originalNodeName + '/' + cbeRootElementName + '/' + cbeSituationTagName + "/@categoryName");
        // The same category constant also supplies the xsi:type value below.
        categoryNameAttr.setValue('\'' + Constants.getCbeOutboundEventSitutionCategory() + '\'');
        assignStatements.add(categoryNameAttr);

        // setup the instance namespace prefix
        final String xsiNamespacePrefixNoColon =
            getIcePrefixForNamespaceName(Constants.getXmlSchemaInstanceNamespaceURI().toString(),
                                         Constants.getXmlSchemaInstanceNamespacePrefix());

        // As with the CBE prefix, an empty xsi prefix leaves the type attribute unqualified.
        final String xsiPrefixWithColon =
            (xsiNamespacePrefixNoColon.length() != 0) ? (xsiNamespacePrefixNoColon + ':') : "" ; // empty if default ns.

        // xsi:type in situation type element
        Assign situationTypeTypeAttr = IceFactory.eINSTANCE.createAssign();
        situationTypeTypeAttr.setTarget(originalNodeName + '/' + cbeRootElementName + '/' + cbeSituationTagName + '/' + cbeSituationTypeTagName +
                                        "/@" + xsiPrefixWithColon + "type" );
        // The category is qualified with the CBE prefix. With prefix p and category C, the value
        // is 'p:C'. With an empty prefix, it is just 'C'.
        situationTypeTypeAttr.setValue( '\'' + cbeNamespacePrefixWithColon + Constants.getCbeOutboundEventSitutionCategory() + '\'');
        assignStatements.add(situationTypeTypeAttr);

        // reasoningScope attribute
        Assign reasoningScopeTypeAttr = IceFactory.eINSTANCE.createAssign();
        reasoningScopeTypeAttr.setTarget(originalNodeName + '/' + cbeRootElementName + '/' + cbeSituationTagName + '/' + cbeSituationTypeTagName +
                                         "/@reasoningScope" );
        reasoningScopeTypeAttr.setValue( '\'' + Constants.getCbeOutboundEventSituationTypeReasoningScope() + '\'');
        assignStatements.add(reasoningScopeTypeAttr);

        // reportCategory attribute
        Assign reportCategoryAttr = IceFactory.eINSTANCE.createAssign();
        reportCategoryAttr.setTarget(originalNodeName + '/' + cbeRootElementName + '/' + cbeSituationTagName + '/' + cbeSituationTypeTagName +
                                     "/@reportCategory" );
        reportCategoryAttr.setValue( '\'' + Constants.getCbeOutboundEventSituationTypeReportCategory() + '\'');
        assignStatements.add(reportCategoryAttr);

        return assignStatements;
    }

    /**
     * Returns one Emit statement for the outbound event. Its path is built the same way as the
     * default setters' target, so both refer to the same data variable.
     */
    private List<Statement> generateEventEmissionLogic(OutboundEventType outboundEventTuple) throws MmToIceCompilerException {

        // This list always holds exactly one statement.
        List<Statement> emitStatements = new ArrayList<Statement>();

        // Reference to the data variable which holds the CBE event.
        final String outboundEventDataVarRef = '$' + icePrefixWithColon + com.ibm.wbimonitor.ice.Constants.getVariablesVariableQName().getLocalPart() + '/' +
            varsPrefixWithColon + com.ibm.wbimonitor.ice.Constants.getVariablesVariableQName().getLocalPart() + '/' +
            varsPrefixWithColon + MmPrecompiler.getPathForModelElement(outboundEventTuple, '.');

        // Emit the child element of the data variable, i.e. the CBE itself.
        Emit emitStatement = IceFactory.eINSTANCE.createEmit();
        emitStatement.setEvent(outboundEventDataVarRef + "/*");
        emitStatements.add(emitStatement);

        return emitStatements;
    }

}
