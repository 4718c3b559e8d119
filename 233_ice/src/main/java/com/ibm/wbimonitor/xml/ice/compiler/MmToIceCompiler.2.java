package com.ibm.wbimonitor.xml.ice.compiler;
import com.ibm.wbimonitor.xml.ice.Assign;
import com.ibm.wbimonitor.xml.ice.Branch;
import com.ibm.wbimonitor.xml.ice.FanOut;
import com.ibm.wbimonitor.xml.ice.Ice;
import com.ibm.wbimonitor.xml.ice.IceFactory;
import com.ibm.wbimonitor.xml.ice.OnEvent;
import com.ibm.wbimonitor.xml.ice.m2i.M2i;
import com.ibm.wbimonitor.xml.ice.m2i.M2iFactory;
import com.ibm.wbimonitor.xml.ice.m2i.MmStep;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.EventDeliveryOptionNoMatchesType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;

import java.math.BigInteger;
import java.net.URI;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import javax.xml.namespace.QName;

public class MmToIceCompiler {

    private MmToIceCompilerOptions options = null;
    /** The generated ICE model */
    private Ice ice = null;
    /** The mapping between generated forEach constructs and the MM model constructs they were generated from */
    private M2i m2i = null;
    /** The pre-compiler of metric expressions and paths */
    private MmPrecompiler mmPrecompiler = null;
    /**
     * The prefix fields are concatenated directly before local names, so each carries its trailing
     * colon.
     */
    private String xsPrefixWithColon = null;
    private String fnPrefixWithColon = null;
    private String icePrefixWithColon = null;
    /** Name of the variable which has the current dateTime in the forEach condition */
    private String currentDateTimeVariable = null;
    /** Filter condition to be used if the inbound event definition does not have an extension name */
    private String noTimeCheckFilterCondition = null;
    /** Name of the variable used to hold the result of an invocation of the wbm:serialize( ... ) function */
    private String[] wbmSerializeInvocationResultVariable = new String[1];
    /** Used for function name substitution to support certain transformations of the MM model into the ICE model */
    private Map<Pattern, String> functionNameSubstitutions = null;

     /**
     * Generate the downstream effects of an inbound event.
     */
    private void generateDownstreamEffects(InboundEventType modelEntity) throws MmToIceCompilerException {
        // Create and register the MmStep which holds the forEach translations of the MM entity
        MmStep mmStep = M2iFactory.eINSTANCE.createMmStep();
        m2i.getMmStep().add(mmStep);
        mmStep.setMmRef(modelEntity);

        // Create an onEvent element
        OnEvent onEvent = this.generateOnEvent(modelEntity);
        ice.getOnEvent().add(onEvent);

        // Add the onEvent element to the set of ICE elements generated from the modelEntity
        mmStep.getIceRefs().add(onEvent);

        // Generate the initial assignment of the current date time
        this.generateCurrentDateTimeAssignment(modelEntity, mmStep, onEvent);

        // Create a fanOut element to fan out to the contexts related to this modelEntity
        FanOut correlationFanOut = this.generateCorrelationFanOuts(modelEntity, mmStep, onEvent);

        // Generate context init logic of create-new-context related to the event
        if (modelEntity.getNoCorrelationMatches() == EventDeliveryOptionNoMatchesType.CREATE_NEW_CONTEXT_LITERAL) {
            // Assumes the inbound event definition is directly contained in a context. Any other
            // container makes this cast throw ClassCastException.
            ContextType contextType = (ContextType) modelEntity.eContainer();
            this.generateContextInitializationLogic(contextType, mmStep, correlationFanOut);
        }

        // Generate the downstream effects
        this.generateDownstreamEffects(modelEntity, mmStep, correlationFanOut);
    }

    /**
     * Generate the downstream effects of a time-based trigger.
     */
    private void generateDownstreamEffects(TriggerType modelEntity) throws MmToIceCompilerException {
        // Create and register the MmStep which holds the forEach translations of the MM entity
        MmStep mmStep = M2iFactory.eINSTANCE.createMmStep();
        m2i.getMmStep().add(mmStep);
        mmStep.setMmRef(modelEntity);

        // Generate time-based trigger specific statements
        FanOut contextUTFanOuts = this.generateStatementsForTimeBasedTrigger(modelEntity, mmStep, this.ice);

        // Generate the downstream effects
        int iNumStatementsSoFar = contextUTFanOuts.getStatements().size();
        // The statement count is taken before this call so that only the statements it appends are
        // counted into the branch distances.
        this.generateDownstreamEffects(modelEntity, mmStep, contextUTFanOuts);
        int iNumNewlyAddedStatements = contextUTFanOuts.getStatements().size() - iNumStatementsSoFar;
        // Reads the branch that was second to last before the downstream statements were appended,
        // and lengthens its distance by the number of statements just added. For example, with 6
        // statements before and 4 added, the branch at index 4 gets distance 6. This assumes the
        // fan-out already ends with such a branch.
        Branch loopContinuationBranch = (Branch) contextUTFanOuts.getStatements().getValue(iNumStatementsSoFar - 2);
        loopContinuationBranch.setDistance(BigInteger.valueOf(iNumNewlyAddedStatements + 2));
        if (!modelEntity.isIsRepeatable()) {
            // Non-repeatable triggers have a second branch, third from the end before the append,
            // whose distance also has to span the new statements. With the numbers above, index 3
            // gets distance 7.
            loopContinuationBranch = (Branch) contextUTFanOuts.getStatements().getValue(iNumStatementsSoFar - 3);
            loopContinuationBranch.setDistance(BigInteger.valueOf(iNumNewlyAddedStatements + 3));
        }
    }

    /**
     * Generate the onEvent element for the given inbound event definition.
     */
    private OnEvent generateOnEvent(InboundEventType modelEntity) throws MmToIceCompilerException {

        // Create the onEvent element
        OnEvent onEvent = IceFactory.eINSTANCE.createOnEvent();

        // Ensure that the appropriate namespace declarations are generated
        Map<String, URI> completedNamespaceDeclarations = this.getCompletedNamespaceDeclarations(modelEntity);
        Iterator<String> namespacePrefixes = completedNamespaceDeclarations.keySet().iterator();
        String namespaceName = null;
        // Each declared namespace is registered through getIcePrefixForNamespaceName before any
        // paths are built. The returned prefix is discarded because the call is made only for its
        // effect.
        while (namespacePrefixes.hasNext()) {
            String namespacePrefix = namespacePrefixes.next();
            namespaceName = completedNamespaceDeclarations.get(namespacePrefix).toString();
            this.getIcePrefixForNamespaceName(namespaceName, namespacePrefix);
        }

        // Determine the namespace name, local part, and prefix
        String[] nameLocalPartPrefix = this.getNamespaceNameLocalPartPrefix(modelEntity.getRootElement(), modelEntity);

        // The array holds namespace name, local part and prefix at indices 0, 1 and 2, matching
        // the QName constructor order.
        onEvent.setRootElement(new QName(nameLocalPartPrefix[0], nameLocalPartPrefix[1], nameLocalPartPrefix[2]));

        // Determine the conditions for the onEvent element's filter, and build the filter expression
        String iceCbeRootElementSelector = this.getIcePrefixForNamespaceName(Constants.getCbeNamespaceURI().toString(), Constants.getCbeDefaultPrefix());
        // An empty prefix means the root element is unqualified. Otherwise the colon is appended
        // here, so "p" becomes "p:".
        iceCbeRootElementSelector = iceCbeRootElementSelector.length() > 0 ? iceCbeRootElementSelector + ':' : "";

        String extensionNameFilterCondition = null;
        if (modelEntity.getExtensionName() != null) {
            // Produces a condition of the form $<ice prefix>:<input>/<cbe
            // prefix>:<root>/@extensionName = '<name>'.
            extensionNameFilterCondition = new StringBuilder().
                                                    append('$').
                                                    append(this.icePrefixWithColon).
                                                    append(com.ibm.wbimonitor.ice.Constants.getInputVariableQName().getLocalPart()).
                                                    append("/").
                                                    append(iceCbeRootElementSelector).
                                                    append(Constants.getCbeRootElementNameLocalPart()).
                                                    append("/@extensionName = '").
                                                    append(modelEntity.getExtensionName()).
                                                    append('\'').
                                                    toString();
        } else {
            // This may be null, in which case only the model filter, if any, restricts the events.
            extensionNameFilterCondition = this.noTimeCheckFilterCondition;
        }

        String filterCondition = null;
        if (modelEntity.getFilter() != null) {
            try {
                // Get the analyzed filter expression
                MmPrecompiler.Expression analyzedModelFilterExpression = this.mmPrecompiler.getAnalyzedExpression(modelEntity.getFilter(), null);
                // A null analysis result leaves filterCondition null, so the model filter then
                // contributes nothing.
                if (analyzedModelFilterExpression != null) {
                    List<Object> unsupportedPaths = new ArrayList<Object>();
                    filterCondition = analyzedModelFilterExpression.getSubExpressionWithActualEventPathsAndSubstitutedStopwatchAccess(
                                               null,
                                               null,
                                               this.getCompletedNamespaceDeclarations(modelEntity.getFilter()), // map of registered namespaces
                                               this.options.getMmPersistentFieldNamesGenerator(), // the name generator for persistent fields
                                               this.currentDateTimeVariable, // variable holding the current date time
                                               new StringBuilder().append('$').append(this.icePrefixWithColon).append(com.ibm.wbimonitor.ice.Constants.getInputVariableQName().getLocalPart()).toString(), // variable holding the current event
                                               null,
                                               null,
                                               true,
                                               functionNameSubstitutions, // function name substitutions (may be null), to translate from MM to ICE function signatures
                                               wbmSerializeInvocationResultVariable, // name of a variable generated to hold the result of a wbm:serialize(...) invocation
                                               unsupportedPaths);
                    // Any path the translation reports as unsupported aborts compilation instead
                    // of producing a partial filter.
                    if (!unsupportedPaths.isEmpty()) {
                        throw new MmToIceCompilerException("Unsupported wbm:serialize( ... ) invocation in filter expression '" + modelEntity.getFilter().getExpression() + "' of inbound event definition " + MmPrecompiler.printModelElement(modelEntity));
                    }
                }
            } catch (MmPrecompilerException e) {
                // The precompiler failure is wrapped with the filter text and the element so that
                // the failing definition can be identified.
                throw new MmToIceCompilerException("Caught exception while translating filter expression '" + modelEntity.getFilter().getExpression() + "' of inbound event definition " + MmPrecompiler.printModelElement(modelEntity), e);
            }
        }
        // Both conditions are parenthesised so that operators inside either one cannot bind across
        // the "and". If both are null, no filter is set on the onEvent.
        if (extensionNameFilterCondition != null && filterCondition != null) {
            onEvent.setFilter(new StringBuilder("(").append(extensionNameFilterCondition).append(") and (").append(filterCondition).append(")").toString());
        } else if (extensionNameFilterCondition != null) {
            onEvent.setFilter(extensionNameFilterCondition);
        } else if (filterCondition != null) {
            onEvent.setFilter(filterCondition);
        }
        return onEvent;
    }

    /**
     * Generate the assignment of the current date time to the currentDateTimeVariable variable.
     */
    private void generateCurrentDateTimeAssignment(InboundEventType modelEntity, MmStep mmStep, OnEvent onEventElement) throws MmToIceCompilerException {
        String expression = null;
        // With event-based time, the time comes from the event's creation time path or the default
        // CBE creation time attribute. Otherwise the processing time is used.
        if (this.options.useEventBasedTime()) {
            // Check if an event creation time path is specified (2 selects the creation time path)
            String creationTimePath = null;
            try {
                creationTimePath = this.mmPrecompiler.getEffectiveQoSPath(2, modelEntity);
            } catch (MmPrecompilerException e) {
                throw new MmToIceCompilerException("Caught exception while analyzing the Event Creation Time path '" + modelEntity.getCreationTimePath() + "' of the inbound event definition " + MmPrecompiler.printModelElement(modelEntity), e);
            }
            // A null or empty effective path falls back to the CBE default creation time
            // attribute.
            if (creationTimePath != null && creationTimePath.length() > 0) {
                // Translate the creation time path
                try {
                    MmPrecompiler.Expression analyzedCreationTimePath = this.mmPrecompiler.getAnalyzedExpression(modelEntity, 2);
                    List<Object> unsupportedPaths = new ArrayList<Object>();
                    // The current date time variable is passed as null here, unlike for the
                    // filter, because this expression produces the value that is assigned to that
                    // variable.
                    expression = analyzedCreationTimePath.getSubExpressionWithActualEventPathsAndSubstitutedStopwatchAccess(
                                               null,
                                               null,
                                               this.getCompletedNamespaceDeclarations(modelEntity), // map of registered namespaces
                                               this.options.getMmPersistentFieldNamesGenerator(), // the name generator for persistent fields
                                               null,
                                               new StringBuilder().append('$').append(this.icePrefixWithColon).append(com.ibm.wbimonitor.ice.Constants.getInputVariableQName().getLocalPart()).toString(), // variable holding the current event
                                               null,
                                               null,
                                               true,
                                               this.functionNameSubstitutions, // function name substitutions (may be null), to translate from MM to ICE function signatures
                                               this.wbmSerializeInvocationResultVariable, // name of a variable generated to hold the result of a wbm:serialize(...) invocation
                                               unsupportedPaths);
                    // As with the filter, an unsupported path rejects the whole creation time
                    // path.
                    if (!unsupportedPaths.isEmpty()) {
                        throw new MmToIceCompilerException("Unsupported wbm:serialize( ... ) invocation in event creation time path '" + modelEntity.getCreationTimePath() + "' of inbound event definition " + MmPrecompiler.printModelElement(modelEntity));
                    }
                } catch (MmPrecompilerException e) {
                    throw new MmToIceCompilerException("Caught exception while translating the Event Creation Time path '" + modelEntity.getCreationTimePath() + "' of the inbound event definition " + MmPrecompiler.printModelElement(modelEntity), e);
                }
            } else {
                // The default creation time attribute of the CBE root element is used
                String creationTimePathDefaultAlias = this.getIcePrefixForNamespaceName(Constants.getCbeNamespaceURI().toString(), Constants.getCbeDefaultPrefix());
                // Same rule as for the filter: a colon is appended only when the prefix is not
                // empty.
                creationTimePathDefaultAlias = creationTimePathDefaultAlias.length() > 0 ? creationTimePathDefaultAlias + ':' : "";
                // Yields <xs prefix>:dateTime($<ice prefix>:<input>/<cbe prefix>:<root>/@<creation
                // time attribute>).
                expression = new StringBuilder().
                                       append(this.xsPrefixWithColon).
                                       append("dateTime(").
                                       append('$').
                                       append(this.icePrefixWithColon).
                                       append(com.ibm.wbimonitor.ice.Constants.getInputVariableQName().getLocalPart()).
                                       append('/').
                                       append(creationTimePathDefaultAlias).
                                       append(Constants.getCbeRootElementNameLocalPart()).
                                       append('/').
                                       append('@').
                                       append(Constants.getCbeCreationTimeAttributeName()).
                                       append(')').
                                       toString();
            }
        } else {
            // The processing time is read with fn:current-dateTime(), so it does not depend on any
            // event content.
            expression = new StringBuilder().append(this.fnPrefixWithColon).append("current-dateTime()").toString();
        }

        // Generate the assignment of the current date time
        Assign currentTimeAssignment = IceFactory.eINSTANCE.createAssign();
        currentTimeAssignment.setTarget(this.currentDateTimeVariable);
        currentTimeAssignment.setValue(expression);
        // The same Assign is added to both the MmStep mapping and the onEvent element. It is added
        // while the onEvent is still new, so it comes before the fan-out statements generated
        // after it.
        addStatement(currentTimeAssignment, mmStep);
        addStatement(currentTimeAssignment, onEventElement);
    }

}
