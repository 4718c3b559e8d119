package com.ibm.wbimonitor.xml.ice.compiler;

import com.ibm.wbimonitor.xml.ice.Assign;
import com.ibm.wbimonitor.xml.ice.Block;
import com.ibm.wbimonitor.xml.ice.Branch;
import com.ibm.wbimonitor.xml.ice.Emit;
import com.ibm.wbimonitor.xml.ice.EventDeliveryOptionMultipleMatches;
import com.ibm.wbimonitor.xml.ice.EventDeliveryOptionNoMatches;
import com.ibm.wbimonitor.xml.ice.EventDeliveryOptionOneMatch;
import com.ibm.wbimonitor.xml.ice.FanOut;
import com.ibm.wbimonitor.xml.ice.IceFactory;
import com.ibm.wbimonitor.xml.ice.IcePackage;
import com.ibm.wbimonitor.xml.ice.Macro;
import com.ibm.wbimonitor.xml.ice.OnEvent;
import com.ibm.wbimonitor.xml.ice.Statement;
import com.ibm.wbimonitor.xml.ice.Terminate;
import com.ibm.wbimonitor.xml.ice.m2i.MmStep;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.model.mm.NamedElementType;
import com.ibm.wbimonitor.xml.model.mm.TimeIntervalsType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;

import java.math.BigInteger;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import javax.xml.namespace.QName;

/**
 * Builds ICE statements (fan-outs, branches and assignments) from monitor model contexts and
 * triggers. Each statement is appended to its ICE block and also registered with the model step it
 * came from.
 */
public class MmToIceCompiler {

    private MmToIceCompilerOptions     options             = null;
    private MmPrecompiler              mmPrecompiler       = null;

    private String                     xsPrefixWithColon           = null;
    private String                     fnPrefixWithColon           = null;
    
    private String                     mmTargetNamespaceName       = null;
    private String                     mmTargetNamespacePrefix     = null;
    private String                     mmTargetNamespacePrefixWithColon= null;
    private String                     icePrefixWithColon          = null;

    private String                     currentDateTimeVariable     = null;
    private String                     currentDateTimeExpression   = null;
    
    /**
     * One-element array handed to every gating-condition analysis, so the same array object is
     * shared across all calls.
     */
    private String[]                   wbmSerializeInvocationResultVariable  = new String[1];
    private Map<Pattern,String>        functionNameSubstitutions   = null;
    
    
    
    

    /**
     * Emits the statements that mark a context and all its descendant subcontexts as terminated by
     * the current execution. When createFanOutForModel is true, parentFanOut is used directly and
     * the index is kept. When it is false, a new fan-out is nested in parentFanOut and the index
     * goes up by one. Every generated statement is also added to mmTerminationHookStep.
     */
    private void generateTerminationLogic(MonitoringContextType context,
                                          boolean createFanOutForModel, FanOut parentFanOut,
                                          int parentFanOutVarQNameIndex, MmStep mmTerminationHookStep){
        int instanceKeysDepth = MmPrecompiler.getDepth(context);
        FanOut currentFanOut = parentFanOut;
        int currentFanOutVarQNameIndex;
        if (createFanOutForModel) {
            currentFanOutVarQNameIndex = parentFanOutVarQNameIndex;
        } else {
            FanOut fanOutForModel = IceFactory.eINSTANCE.createFanOut();
            addStatement(fanOutForModel, mmTerminationHookStep);
            addStatement(fanOutForModel, currentFanOut);
            currentFanOut = fanOutForModel;
            // Each nesting level uses the next target variable. For example, parent index 2 makes
            // this fan-out use index 3, and its subcontext fan-outs use 4.
            currentFanOutVarQNameIndex = parentFanOutVarQNameIndex + 1;
            
            
            currentFanOut.setTargetRootElement(new QName(mmTargetNamespaceName, MmPrecompiler.getFullPathForModelElement(context, '.'), mmTargetNamespacePrefix));
            
            // Selects instances of this context whose key attribute matches the key of the
            // instance held in the target variable at depth instanceKeysDepth + 1.
            currentFanOut.setCorrelationPredicate(
                xsPrefixWithColon + "string(" 
                  + '$' + icePrefixWithColon + com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(currentFanOutVarQNameIndex).getLocalPart() + '/'
                  + mmTargetNamespacePrefixWithColon + MmPrecompiler.getFullPathForModelElement(context, '.') + "/@" 
                  + icePrefixWithColon + com.ibm.wbimonitor.ice.Constants.getIceKeyAttributeQName().getLocalPart()
                + ") = " 
                + xsPrefixWithColon + "string(" 
                  + '$' + icePrefixWithColon + com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(instanceKeysDepth + 1).getLocalPart() + '/'
                  + mmTargetNamespacePrefixWithColon + MmPrecompiler.getFullPathForModelElement(context, '.') + "/@" 
                  + icePrefixWithColon + com.ibm.wbimonitor.ice.Constants.getIceKeyAttributeQName().getLocalPart()
                + ')');
            currentFanOut.setNoMatches(EventDeliveryOptionNoMatches.IGNORE_LITERAL);
            currentFanOut.setOneMatch(EventDeliveryOptionOneMatch.DELIVERTOTARGET_LITERAL);
            currentFanOut.setMultipleMatches(EventDeliveryOptionMultipleMatches.DELIVERTOALL_LITERAL);
        }
        

        // Keeps this level's index. currentFanOutVarQNameIndex is overwritten inside the loop, but
        // the terminated-by assignment below must address this level's variable.
        int terminationVarQNameIndex = currentFanOutVarQNameIndex;
        List<MonitoringContextType> subcontexts = context.getMonitoringContext();
        if (subcontexts != null && !subcontexts.isEmpty()) {
            for (MonitoringContextType nextSubcontext : subcontexts) {
                // One fan-out per subcontext, nested in this level's fan-out. It is added before
                // the terminated-by assignment, so descendants come earlier in statement order
                // than this context's own assignment.
                FanOut nextParentFanOut = IceFactory.eINSTANCE.createFanOut();
                addStatement(nextParentFanOut, mmTerminationHookStep);
                addStatement(nextParentFanOut, currentFanOut);
                currentFanOutVarQNameIndex = terminationVarQNameIndex + 1;
                
                nextParentFanOut.setTargetRootElement(new QName(mmTargetNamespaceName, MmPrecompiler.getFullPathForModelElement(nextSubcontext, '.'), mmTargetNamespacePrefix));

                StringBuilder correlationPredicateSB = new StringBuilder();
                
                // Correlates a child instance by comparing its parent-key metric with the key
                // attribute of the enclosing context, which sits in the variable one level up.
                correlationPredicateSB.append(xsPrefixWithColon + "string(" 
                        + '$' + icePrefixWithColon + com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(currentFanOutVarQNameIndex).getLocalPart() + '/'
                        + mmTargetNamespacePrefixWithColon + MmPrecompiler.getFullPathForModelElement(nextSubcontext, '.') +  '/'
                        + mmTargetNamespacePrefixWithColon + Constants.getParentKeyMetricName()
                      + ") = " 
                      + xsPrefixWithColon + "string(" 
                        + '$' + icePrefixWithColon + com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(currentFanOutVarQNameIndex - 1).getLocalPart() + '/'
                        + mmTargetNamespacePrefixWithColon + MmPrecompiler.getFullPathForModelElement((ContextType) nextSubcontext.eContainer(), '.') + "/@" 
                        + icePrefixWithColon + com.ibm.wbimonitor.ice.Constants.getIceKeyAttributeQName().getLocalPart()
                      + ')');
                if (correlationPredicateSB.length() > 0)
                    correlationPredicateSB.append(" and ");
                correlationPredicateSB.append(fnPrefixWithColon + "not(" 
                        + xsPrefixWithColon + "string(" 
                        + '$' + icePrefixWithColon + com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(currentFanOutVarQNameIndex).getLocalPart() + '/'
                        + mmTargetNamespacePrefixWithColon + MmPrecompiler.getFullPathForModelElement(nextSubcontext, '.') + '/'
                        + mmTargetNamespacePrefixWithColon + Constants.getTerminatedByMetricName()
                      + ") != $" + icePrefixWithColon + com.ibm.wbimonitor.ice.Constants.getExecutionIdVariableQName().getLocalPart() + ')');
                
                nextParentFanOut.setCorrelationPredicate(correlationPredicateSB.toString());
                
                nextParentFanOut.setNoMatches(EventDeliveryOptionNoMatches.IGNORE_LITERAL);
                nextParentFanOut.setOneMatch(EventDeliveryOptionOneMatch.DELIVERTOTARGET_LITERAL);
                nextParentFanOut.setMultipleMatches(EventDeliveryOptionMultipleMatches.DELIVERTOALL_LITERAL);
                
                
                // Passes true, so the recursive call reuses nextParentFanOut and does not wrap it
                // in another fan-out.
                generateTerminationLogic(nextSubcontext, true, nextParentFanOut, currentFanOutVarQNameIndex, mmTerminationHookStep);
            }
        }
        

        
        // Records the current execution id in this context's terminated-by metric.
        Assign assignTerminatedByVarQName = IceFactory.eINSTANCE.createAssign();
        
        assignTerminatedByVarQName.setTarget('$' + icePrefixWithColon + com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(terminationVarQNameIndex).getLocalPart() + '/'
                +  mmTargetNamespacePrefixWithColon + MmPrecompiler.getFullPathForModelElement(context, '.') + '/'
                +  mmTargetNamespacePrefixWithColon + Constants.getTerminatedByMetricName()
                );
        assignTerminatedByVarQName.setValue('$' + icePrefixWithColon + com.ibm.wbimonitor.ice.Constants.getExecutionIdVariableQName().getLocalPart());
        
        addStatement(assignTerminatedByVarQName, mmTerminationHookStep);
        addStatement(assignTerminatedByVarQName, currentFanOut);
        
    }
    


    

    /**
     * Resets the trigger's persisted state. The last evaluation result becomes false. For a
     * time-based trigger, meaning one with a non-empty evaluation time list, the next evaluation
     * time is set to the current date/time expression.
     */
    private List<Statement> generateTriggerInitializationLogic(TriggerType trigger) throws MmToIceCompilerException{

        ContextType context = (ContextType) trigger.eContainer();
        Integer instanceKeysDepth = MmPrecompiler.getDepth(trigger);
        List<Statement> resultList = new ArrayList<Statement>();
        
        String triggerLastEvalResultVarName = options.getMmPersistentFieldNamesGenerator().getTriggerLastEvaluationResultFieldName(trigger);

        Assign assignTriggerLastEvalResult = IceFactory.eINSTANCE.createAssign();;
        assignTriggerLastEvalResult.setTarget('$' + icePrefixWithColon + com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(instanceKeysDepth).getLocalPart() + '/'
                + mmTargetNamespacePrefixWithColon + MmPrecompiler.getFullPathForModelElement(context, '.') + '/'
                + mmTargetNamespacePrefixWithColon + triggerLastEvalResultVarName
                );
        assignTriggerLastEvalResult.setValue(fnPrefixWithColon + "false()");
        
        resultList.add(assignTriggerLastEvalResult);
    
        
        if (trigger.getEvaluationTime() != null && !trigger.getEvaluationTime().isEmpty()) {
            String triggerNextEvalTimeVarName = options.getMmPersistentFieldNamesGenerator().getTimeBasedTriggerNextEvaluationTimeFieldName(trigger);
    
            Assign assignTriggerNextEvalTime = IceFactory.eINSTANCE.createAssign();
            
            assignTriggerNextEvalTime.setTarget('$' + icePrefixWithColon + com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(instanceKeysDepth).getLocalPart() + '/'
                    + mmTargetNamespacePrefixWithColon + MmPrecompiler.getFullPathForModelElement(context, '.') + '/'
                    + mmTargetNamespacePrefixWithColon + triggerNextEvalTimeVarName
                    );
            
            assignTriggerNextEvalTime.setValue(currentDateTimeExpression);
            
            resultList.add(assignTriggerNextEvalTime);
        }
        
        
        
        return resultList;        
    }

    
    
    
    
    /**
     * Produces this statement sequence: any wbm-serialize assignments, then the gating branch
     * (distance 3), the reset to false, an unconditional break, the already-triggered break when
     * the trigger is not repeatable, and finally the assignment to true. Branch distances depend
     * on this exact order.
     */
    private List<Statement> generateTriggerLogic(TriggerType trigger) throws MmToIceCompilerException{
        
        final Map<String, URI> prefixToNamespaceName = getCompletedNamespaceDeclarations(trigger);
        
        // Every prefix declared for the trigger is passed to getIcePrefixForNamespaceName before
        // any expression text is built. The return value is not used here.
        for (String prefix : prefixToNamespaceName.keySet())
            getIcePrefixForNamespaceName(prefixToNamespaceName.get(prefix).toString(), prefix);
        
        ContextType context = (ContextType) trigger.eContainer();
        Integer instanceKeysDepth = MmPrecompiler.getDepth(trigger);
        List<Statement> resultList = new ArrayList<Statement>();
        List<String[]> wbmSerializeAssignments = new ArrayList<String[]>();

        
        Branch executionBranch = IceFactory.eINSTANCE.createBranch();
        
        if (trigger.getGatingCondition() != null) {
            try {

                // The analysis fills wbmSerializeAssignments. That is why their assignments can
                // only be added after this call, and why they come ahead of the branch that uses
                // the condition.
                MmPrecompiler.Expression gatingCondition = mmPrecompiler.getAnalyzedExpression(trigger.getGatingCondition(), null);
                
                executionBranch.setCondition(
                        (gatingCondition != null) ? gatingCondition.getSubExpressionWithActualEventPathsAndSubstitutedStopwatchAccess(
                                                            null,
                                                            null,
                                                            getCompletedNamespaceDeclarations(trigger.getGatingCondition()),
                                                            options.getMmPersistentFieldNamesGenerator(), 
                                                            this.currentDateTimeVariable, 
                                                            '$' + icePrefixWithColon + com.ibm.wbimonitor.ice.Constants.getInputVariableQName().getLocalPart(),
                                                            '$' + icePrefixWithColon + com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(null).getLocalPart() + Constants.getDepthPlaceholderRegex(),
                                                            null,
                                                            true,
                                                            this.functionNameSubstitutions,
                                                            this.wbmSerializeInvocationResultVariable,
                                                            wbmSerializeAssignments)
                                    : (fnPrefixWithColon + "true()")
                    );
                resultList.addAll(assignmentsForWbmSerialize(wbmSerializeAssignments));
            } catch (MmPrecompilerException e) {
                throw new MmToIceCompilerException("Caught exception while analyzing gating condition '" + trigger.getGatingCondition().getExpression() + "' of trigger " + MmPrecompiler.printModelElement(trigger), e);
            }
        } else {
            executionBranch.setCondition(fnPrefixWithColon + "true()");
        }
        
        // Inserting a statement between this branch and the break below changes where the jump
        // lands.
        executionBranch.setDistance(BigInteger.valueOf(3L));   // distance = 3 to skip the reset of last eval result variable and the other Branch statement.
        
        resultList.add(executionBranch);
        
        
        String triggerLastEvalResultVarQName = '$' + icePrefixWithColon + com.ibm.wbimonitor.ice.Constants.getTargetVariableQName(instanceKeysDepth).getLocalPart() + '/'
                + mmTargetNamespacePrefixWithColon + MmPrecompiler.getFullPathForModelElement(context, '.') + '/'
                + mmTargetNamespacePrefixWithColon + options.getMmPersistentFieldNamesGenerator().getTriggerLastEvaluationResultFieldName(trigger);
        

        // Reached only when the gating condition is false. It clears the last result, so a
        // non-repeatable trigger can fire again once its condition has been false and then true
        // again.
        Assign assignFalse = IceFactory.eINSTANCE.createAssign();

        assignFalse.setTarget(triggerLastEvalResultVarQName);
        assignFalse.setValue(fnPrefixWithColon + "false()");

        resultList.add(assignFalse);
        
        Branch disabledTriggerBreak = IceFactory.eINSTANCE.createBranch();
        // No condition is set on this break.
        disabledTriggerBreak.setDistance(BigInteger.valueOf(Integer.MAX_VALUE));
        
        resultList.add(disabledTriggerBreak);
        
        
        // For a non-repeatable trigger, this stops consecutive true evaluations from reaching the
        // assignment to true a second time.
        if (!trigger.isIsRepeatable()) {
            Branch alreadyTriggeredBreak = IceFactory.eINSTANCE.createBranch();
            
            alreadyTriggeredBreak.setCondition(xsPrefixWithColon + "boolean(" + triggerLastEvalResultVarQName + ")");
            alreadyTriggeredBreak.setDistance(BigInteger.valueOf(Integer.MAX_VALUE));
            
            resultList.add(alreadyTriggeredBreak);
        }

        
        Assign assignTrue = IceFactory.eINSTANCE.createAssign();
        
        assignTrue.setTarget(triggerLastEvalResultVarQName);
        assignTrue.setValue(fnPrefixWithColon + "true()");

        resultList.add(assignTrue);
        
        return resultList;
    }
    

    
    
    
    /**
     * For an Object value that is either of type {@link QName} or {@link String}
     * returns a String array that contains, in this order, the namespace name, the
     * local part, and the namespace prefix in the ICE context associated to <code>element</code>.
     * 
     * @param value The value whose localPart, namespace name, and prefix is to be determined. 
     *              Must be of type {@link QName} or a qualified name representation as String.
     * @param element Model element that determines the namespace declarations. Used for error messages.
     * @return An array containing, in this order, the namespace name, a possibly empty local part,
     *         and the associated prefix in the ICE context.
     * @throws MmToIceCompilerException Thrown if <code>value</code> is a QName with an invalid format, 
     *         or if <code>value</code> is not of type {@link QName} or {@link String}.
     */
    private String[] getNamespaceNameLocalPartPrefix(Object value, NamedElementType element) throws MmToIceCompilerException {
        // QName.toString() gives "{namespace}local". For example, "{urn:a}order" yields namespace
        // "urn:a" and local part "order".
        String namespaceName;
        String localPart;
        String prefix;
        String sanitizedValue = value.toString().trim();

        if (value instanceof QName) {
            int delimiterPos = sanitizedValue.indexOf('}');
            // Rejects a string with no '}' at all (a QName without a namespace prints only its
            // local part) and a '}' in first position.
            if (delimiterPos < 1)
                throw new MmToIceCompilerException("Invalid format '" + sanitizedValue + "' of QName defined by model element " + MmPrecompiler.printModelElement(element));
            localPart = sanitizedValue.substring(delimiterPos + 1);
            namespaceName = sanitizedValue.substring(1, delimiterPos);
            prefix = getIcePrefixForNamespaceName(namespaceName, ((QName)value).getPrefix());
            
        } else if (value instanceof String) {

            // For "p:order" the prefix is "p" and the local part is "order". Without a colon,
            // colonPos is -1, so the prefix is "" and the whole value is the local part. "p:"
            // gives an empty local part.
            int colonPos = sanitizedValue.indexOf(':');
            String nsPrefix = (colonPos != -1) ? sanitizedValue.substring(0, colonPos) : "";
            localPart     = sanitizedValue.substring(colonPos + 1);
            namespaceName = getCompletedNamespaceDeclarations(element).get(nsPrefix).toString();
            prefix = getIcePrefixForNamespaceName(namespaceName, nsPrefix);

        } else
            throw new MmToIceCompilerException("Unexpected type  '" + value.getClass().getName() +
                                               "' of QName defined by model element " + MmPrecompiler.printModelElement(element));
        
        return new String[] { namespaceName, localPart, prefix };
    }

    
    

    
    /**
     * Returns the shortest evaluation interval in whole minutes. Throws if the list is null or
     * empty, or if it holds anything other than TimeIntervalsType.
     */
    private static int getMinPeriodInMinutes(TriggerType trigger) {
        int minPeriodInMinutes = -1;
        if (trigger.getEvaluationTime() == null)
            throw new MmToIceCompilerRuntimeException("Internal error: no evaluation time interval found for time-based trigger " + MmPrecompiler.printModelElement(trigger));

        for (Object evalTimeObj : trigger.getEvaluationTime()) {
            if (! (evalTimeObj instanceof TimeIntervalsType) )
                throw new MmToIceCompilerRuntimeException("Object of unexpected type " + evalTimeObj.getClass() + " found in list returned by getEvaluationTime() when invoked on " + MmPrecompiler.printModelElement(trigger));
            TimeIntervalsType timeInterval = (TimeIntervalsType) evalTimeObj;
            // Example: 1 day, 2 hours and 30 minutes gives 1440 + 120 + 30 = 1590 minutes.
            int intervalInMinutes = timeInterval.getDays().intValue() * 24 * 60 + timeInterval.getHours().intValue() * 60 + timeInterval.getMinutes().intValue();
            // -1 means no interval has been seen yet, so the first interval is always taken.
            minPeriodInMinutes = (intervalInMinutes < minPeriodInMinutes || minPeriodInMinutes == -1) ? intervalInMinutes : minPeriodInMinutes;
        }
        // Still -1 only when the list was empty.
        if (minPeriodInMinutes == -1)
            throw new MmToIceCompilerRuntimeException("No valid evaluation time interval found for time-based trigger " + MmPrecompiler.printModelElement(trigger));
        return minPeriodInMinutes;
    }
    

    
    /**
     * Appends a statement to a block's feature-mapped statement list under the feature literal
     * that matches both the block kind and the statement kind. Appending keeps generation order. A
     * null statement or a null block is silently ignored.
     */
    private static void addStatement(Statement iceStatement, Block iceBlock) throws MmToIceCompilerRuntimeException{
        if (iceStatement == null || iceBlock == null)
            return;
        
        if (iceBlock instanceof OnEvent) {
            // An event subscription accepts no Terminate statement. Only macros and fan-outs do.
            if      (iceStatement instanceof Assign)  iceBlock.getStatements().add(IcePackage.Literals.ON_EVENT__ASSIGN, iceStatement);
            else if (iceStatement instanceof Branch)  iceBlock.getStatements().add(IcePackage.Literals.ON_EVENT__BRANCH, iceStatement);
            else if (iceStatement instanceof Emit)    iceBlock.getStatements().add(IcePackage.Literals.ON_EVENT__EMIT, iceStatement);
            else if (iceStatement instanceof FanOut)  iceBlock.getStatements().add(IcePackage.Literals.ON_EVENT__FAN_OUT, iceStatement);
            else
                throw new MmToIceCompilerRuntimeException("Attempt to add statement of illegal or unknown type " + iceStatement.getClass() + " to event subscription " + iceBlock);
        } else if (iceBlock instanceof Macro) {
            if      (iceStatement instanceof Assign)    iceBlock.getStatements().add(IcePackage.Literals.MACRO__ASSIGN, iceStatement);
            else if (iceStatement instanceof Branch)    iceBlock.getStatements().add(IcePackage.Literals.MACRO__BRANCH, iceStatement);
            else if (iceStatement instanceof Emit)      iceBlock.getStatements().add(IcePackage.Literals.MACRO__EMIT, iceStatement);
            else if (iceStatement instanceof FanOut)    iceBlock.getStatements().add(IcePackage.Literals.MACRO__FAN_OUT, iceStatement);
            else if (iceStatement instanceof Terminate) iceBlock.getStatements().add(IcePackage.Literals.MACRO__TERMINATE, iceStatement);
            else
                throw new MmToIceCompilerRuntimeException("Attempt to add statement of illegal or unknown type " + iceStatement.getClass() + " to macro " + iceBlock);
        } else if (iceBlock instanceof FanOut) {
            if      (iceStatement instanceof Assign)    iceBlock.getStatements().add(IcePackage.Literals.FAN_OUT__ASSIGN, iceStatement);
            else if (iceStatement instanceof Branch)    iceBlock.getStatements().add(IcePackage.Literals.FAN_OUT__BRANCH, iceStatement);
            else if (iceStatement instanceof Emit)      iceBlock.getStatements().add(IcePackage.Literals.FAN_OUT__EMIT, iceStatement);
            else if (iceStatement instanceof FanOut)    iceBlock.getStatements().add(IcePackage.Literals.FAN_OUT__FAN_OUT, iceStatement);
            else if (iceStatement instanceof Terminate) iceBlock.getStatements().add(IcePackage.Literals.FAN_OUT__TERMINATE, iceStatement);
            else
                throw new MmToIceCompilerRuntimeException("Attempt to add statement of illegal or unknown type " + iceStatement.getClass() + " to fan-out " + iceBlock);
        } else {
            // Only OnEvent, Macro and FanOut blocks can take statements.
            throw new MmToIceCompilerRuntimeException("Unknown kind of block " + iceBlock + " passed to addStatement(Statement statement, Block block)");
        }
        
    }
    
    
    
    /**
     * Adds the statements in list order. A null list or a null block does nothing.
     */
    private static void addStatements(List<Statement> stmts, Block block) throws MmToIceCompilerException{
        if (stmts == null || block == null)
            return;
            
        for (Statement stmt : stmts) {
            addStatement(stmt, block);
        }
    }
    
    
    /**
     * Links the generated statement to its model step through the step's ICE references. A null
     * statement or a null step is ignored.
     */
    private static void addStatement(Statement iceStatement, MmStep step) {
        if (iceStatement == null || step == null)
            return;
        
        step.getIceRefs().add(iceStatement);
    }
    
    
    
    /**
     * Registers each statement with the step in list order. A null list or a null step does
     * nothing.
     */
    private static void addStatements(List<Statement> stmts, MmStep step) {
        if (stmts == null || step == null)
            return;
            
        for (Statement stmt : stmts)
            addStatement(stmt, step);
    }

}
