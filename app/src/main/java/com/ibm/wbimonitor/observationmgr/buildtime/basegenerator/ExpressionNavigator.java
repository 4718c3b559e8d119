package com.ibm.wbimonitor.observationmgr.buildtime.basegenerator;

import com.ibm.btools.bom.model.artifacts.Property;
import com.ibm.btools.bom.model.observation.CounterDefinition;
import com.ibm.btools.bom.model.observation.InboundEventDefinition;
import com.ibm.btools.bom.model.observation.KeyDefinition;
import com.ibm.btools.bom.model.observation.MetricDefinition;
import com.ibm.btools.bom.model.observation.TimerDefinition;
import com.ibm.btools.expression.context.MetaObjectReferenceResolverFactory;
import com.ibm.btools.expression.model.ArrayIndexStep;
import com.ibm.btools.expression.model.BinaryLogicalBooleanExpression;
import com.ibm.btools.expression.model.BinaryNumericExpression;
import com.ibm.btools.expression.model.BooleanLiteralExpression;
import com.ibm.btools.expression.model.ComparisonExpression;
import com.ibm.btools.expression.model.DateLiteralExpression;
import com.ibm.btools.expression.model.DateTimeLiteralExpression;
import com.ibm.btools.expression.model.DurationLiteralExpression;
import com.ibm.btools.expression.model.Expression;
import com.ibm.btools.expression.model.FunctionArgument;
import com.ibm.btools.expression.model.FunctionExpression;
import com.ibm.btools.expression.model.FunctionStep;
import com.ibm.btools.expression.model.IntegerLiteralExpression;
import com.ibm.btools.expression.model.ModelPathExpression;
import com.ibm.btools.expression.model.NegationExpression;
import com.ibm.btools.expression.model.NotExpression;
import com.ibm.btools.expression.model.NumericLiteralExpression;
import com.ibm.btools.expression.model.RealLiteralExpression;
import com.ibm.btools.expression.model.ReferenceStep;
import com.ibm.btools.expression.model.Step;
import com.ibm.btools.expression.model.StringLiteralExpression;
import com.ibm.btools.expression.model.TimeLiteralExpression;
import com.ibm.wbimonitor.observationmgr.buildtime.cmpgenerator.CMPSpecificGen;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMContext;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMEventEntry;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMRelation;
import com.ibm.wbimonitor.observationmgr.exception.IllegalExpressionModel;
import com.ibm.websphere.logging.WsLevel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.StringTokenizer;
import java.util.logging.Logger;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * The purpose of the ExpressionNvigator is to traverse the java models of expressions and get the expression involved.
 * it could be used by its own or manually using the sub-expression.
 * 
 * it uses the GeneratorManager to produce the according code based on the language.
 * the GeneratorManager assume that the language calss are implementing interface which contain methods to get the needed
 * function/expression and return its text.
 * so for any new or roll-backed function we have to add one function to this interface and implment it in the 
 * according languge.
 * 
 * when generating the code (buildExpression) the ExpressionNavigator asks the generator for the needed eunit of
 * elements to construct the sub-expressions and returns the code version of this expression to be surround by the other
 * codes sent by the calling code.
 */
public class ExpressionNavigator extends BaseGen implements ExpressionConstants {

    /**
     * Several public methods replace this manager, so its state depends on which methods ran
     * before.
     */
    private GeneratorManager fGeneratorManager;
    /**
     * Set only by generateCorrilationPredicate and never cleared. It affects the CMP function
     * names returned from then on.
     */
    private boolean          fCorrelationPredicate;
    private OMGenerator      fOmGen;
    private String           fTrace;
    private String           fScalarFunctionClassName;
    /**
     * Uses a resource bundle, so keys such as "Bsev.0004" and "Bsev.0005" are bundle message keys,
     * not literal text.
     */
    private static Logger    logger                        = Logger.getLogger(ExpressionNavigator.class.getName(),
                                                                   "com.ibm.wbimonitor.log.i18n.observationmanager");
    public static final String COPYRIGHT = "Licensed Material - Property of Example Corp " +
    "5724-M24 " +
    "(c) Copyright Example Corp. 2005." +
    " All rights reserved. " +
    " US Government Users Restricted Rights - " +
    "Use, duplication or disclosure restricted" +
    " by GSA ADP Schedule Contract with Example Corp.";

    
    static {
    	// Main Model Elements
        MetaObjectReferenceResolverFactory.getInstance().registerReferenceResolver("com.ibm.btools.bom.model.artifacts.TypedElement","com.ibm.btools.expression.bom.context.TypedElementReferenceResolver");
        // Registers resolvers by class name once, when the class loads, before any navigator
        // exists. Expressions that reference typed elements or properties rely on these
        // registrations when they are resolved.
        MetaObjectReferenceResolverFactory.getInstance().registerReferenceResolver(Property.class.getName(),"com.ibm.btools.expression.bom.context.PropertyReferenceResolver");
    }
    
    /**
     * constructor of the ExpressionNavigator.
     * @param omGen generator which contains the IOM module,so it could generate what the generated code need.
     * @param out the stream to which the result will be send.
     * @param gmOut the underlying Generator manager.in case it is not sent an new one is constructed.
     * 
     */
    public ExpressionNavigator(OMGenerator omGen, PrintWriter out,
            GeneratorManager gmOut) {
        super(omGen, out);
        fOmGen = omGen;
        // This default stays only in the field. The three-argument constructor never passes it to
        // the manager, which keeps its own setting.
        fScalarFunctionClassName = "ScalarFunctions";
        // A null manager means a fresh one built from omGen. Otherwise the caller's manager is
        // shared and later calls change its state.
        if (gmOut==null)
			fGeneratorManager = new GeneratorManager(omGen);
        else
            fGeneratorManager = gmOut;
    }
    
    
    /**
     * This constructor leaves fScalarFunctionClassName unset. Both fOmGen and the manager
     * configured below carry omGen. Methods here that create new managers from fOmGen pass
     * whatever that field holds.
     */
    public ExpressionNavigator(OMGenerator omGen, PrintWriter out,
            HashMap metricsScriptRecplacementMap, IOMEventEntry orgEventEntry,
            IOMRelation orgRelation,  boolean isParameter) {
        super(omGen, out);
        fOmGen = omGen;
        fGeneratorManager = new GeneratorManager(omGen,4);
        fGeneratorManager.setIsParameter(isParameter);
        fGeneratorManager.setMetricReplacements(metricsScriptRecplacementMap);
        fGeneratorManager.setEventEntryReplacements(orgEventEntry);
        fGeneratorManager.setRelationReplacements(orgRelation);
        
    }
    
    public ExpressionNavigator(OMGenerator omGen, PrintWriter out,
            GeneratorManager gmOut, String scalarFunctionClassName) {      
        // The name is pushed into whichever manager the chained constructor chose, so a manager
        // the caller supplied is changed too.
        this(omGen,out,gmOut);
        fScalarFunctionClassName = scalarFunctionClassName;
        fGeneratorManager.setScalarFunctionClassName(fScalarFunctionClassName);
    }
    
    /**
     * this method generates the code of the correlation predicate.
     * 
     * @param exp the expression of the correlation predicate.
     * @param context the context of the Instance ref names.
     * @throws IllegalExpressionModel
     */
    public void generateCorrilationPredicate(Expression exp, IOMContext context) throws IllegalExpressionModel{
        if (logger.isLoggable(WsLevel.FINER)) {
            // The trace string is built only when FINER is enabled, so the toString and
            // getJavaName calls cost nothing otherwise.
            String methodName = "generateCorrilationPredicate(Expression exp = " + exp + ", IOMContext context = " + context.getJavaName()+")";
            //Traces, FFDC and Logs
            logger.logp(WsLevel.FINER,"ExpressionNavigator",methodName,"Method started");
        }
        fCorrelationPredicate=true;
        // Replaces the manager and sets the correlation flag for the rest of this navigator's
        // life. Later calls keep both, and a manager given to a constructor, or a scalar function
        // class name set on it, no longer applies.
        fGeneratorManager=new GeneratorManager(fOmGen,false,true);
        generateExpression(exp,context);
        if (logger.isLoggable(WsLevel.FINER)) {
			String methodName = "generateCorrilationPredicate(Expression exp = " + exp + ", IOMContext context = " + context+")";
			//Traces, FFDC and Logs
			logger.logp(WsLevel.FINER, "ExpressionNavigator",methodName,"Method ended");
		}
    }

    
    public ArrayList getMetricsInExpression(Expression exp, IOMContext context) throws IllegalExpressionModel{
        if (logger.isLoggable(WsLevel.FINER)) {
            String methodName = "getMetricsInExpression(Expression exp = " + exp + ", IOMContext context = " + context.getJavaName()+")";
            logger.logp(WsLevel.FINER,"ExpressionNavigator",methodName,"Method started");
            //Traces, FFDC and Logs
        }
        ArrayList retVal = null;
        
        // Replaces the manager permanently, so later generateExpression calls on this navigator
        // also use it.
        fGeneratorManager=new GeneratorManager(fOmGen,2);
        String temp=buildExprssion(exp,context);
        // The build result is split on single spaces. For example "m1 m2 m3" gives [m1, m2, m3],
        // and an empty result gives an empty list.
        retVal=constructArrayList(temp," ");
       
        
        if (logger.isLoggable(WsLevel.FINER)) {
			String methodName = "getMetricsInExpression(Expression exp = " + exp + ", IOMContext context = " + context.getJavaName()+")";
			logger.logp(WsLevel.FINER, "ExpressionNavigator",methodName,"Method ended - return value = " + retVal);
			//Traces, FFDC and Logs
		}
        return retVal;
    }

    /**
     * this methods returns an array list after reading the passed string tthe strig tokens delimited by the delimeter.
     * @param input, the string to be build an Array from it.
     * @param delimeter
     * @return 
     */
    private ArrayList constructArrayList(String input,String delimeter) {
        if (logger.isLoggable(WsLevel.FINER)) {
            String methodName = "constructArrayList(String output = " + input + ", String delimeter = " + delimeter+")";
            logger.logp(WsLevel.FINER,"ExpressionNavigator",methodName,"Method started");
            //Traces, FFDC and Logs
        }
        ArrayList retVal = null;
        // The empty string returns a fresh empty list at once. Otherwise, because delimiters are
        // not returned, consecutive delimiters give no empty tokens: "a  b" gives [a, b].
        if("".equals(input)){
            return new ArrayList();
        }
        StringTokenizer tokens=new StringTokenizer(input,delimeter,false);
        
        ArrayList list=new ArrayList();
        // countTokens is read once, before the loop, so the loop runs exactly that many times and
        // nextElement never runs past the end.
        for(int i=0,count=tokens.countTokens();i<count;i++)
            list.add((String)tokens.nextElement());
        
        retVal = list;
        if (logger.isLoggable(WsLevel.FINER)) {
			String methodName = "constructArrayList(String output = " + input + ", String delimeter = " + delimeter+")";
			logger.logp(WsLevel.FINER,"ExpressionNavigator",methodName,"Method ended - return value = " + retVal);
			//Traces, FFDC and Logs
		}
        return retVal;
    }
        
      
    /**
     * this method generates the code of the expression and prints it to the output stream.
     * 
     * @param exp the expression to generate.
     * @param context the context of the Instance ref names.
     * @throws IllegalExpressionModel
     */
    public void generateExpression(Expression exp, IOMContext context) throws IllegalExpressionModel{
        if (logger.isLoggable(WsLevel.FINER)) {
            String methodName = "generateExpression(Expression exp = " + exp + ", IOMContext context = " + context.getJavaName()+")";
            logger.logp(WsLevel.FINER,"ExpressionNavigator",methodName,"Method started");
            //Traces, FFDC and Logs
        }
        String temp=buildExprssion(exp,context);
        // Prints to the stream given to the constructor, so this method needs a non-null stream.
        // buildExprssion alone does not.
        fOut.print(temp);
        if (logger.isLoggable(WsLevel.FINER)) {
			String methodName = "generateExpression(Expression exp = " + exp + ", IOMContext context = " + context.getJavaName()+")";
			logger.logp(WsLevel.FINER, "ExpressionNavigator",methodName,"Method ended");
			//Traces, FFDC and Logs
		}

    }
    
    /**
     * this method inspects whether the expression contains time based functions.
     * 
     * @param exp the expression to inspect.
     * @param context the context of the Instance ref names.
     * @return true if the generator reports time based functions in the expression.
     * @throws IllegalExpressionModel
     */
    public boolean verifyExpressionForTime(Expression exp, IOMContext context) throws IllegalExpressionModel{
        if (logger.isLoggable(WsLevel.FINER)) {
			String methodName = "verifyExpressionForTime(Expression exp = " + exp + ", IOMContext context = " + context.getJavaName()+")";
			logger.logp(WsLevel.FINER,"ExpressionNavigator",methodName,"Method started");
			//Traces, FFDC and Logs
		}
        // Sets the time flag on the current manager, and nothing here clears it. The build must
        // then return "true" or "false", in any case; any other text raises
        // IllegalExpressionModel.
        fGeneratorManager.setTimePrediction();
        
        String ret = buildExprssion(exp,context);
        
        if("true".equalsIgnoreCase(ret)){
			
            if (logger.isLoggable(WsLevel.FINER)) {
				String methodName = "verifyExpressionForTime(Expression exp = " + exp + ", IOMContext context = " + context.getJavaName()+")";
				logger.logp(WsLevel.FINER,"ExpressionNavigator",methodName,"Method ended - return value = true");
				//Traces, FFDC and Logs
			}
            return true;
        }else if("false".equalsIgnoreCase(ret)){
            
            if (logger.isLoggable(WsLevel.FINER)) {
				String methodName = "verifyExpressionForTime(Expression exp = " + exp + ", IOMContext context = " + context.getJavaName()+")";
				logger.logp(WsLevel.FINER,"ExpressionNavigator",methodName,"Method ended - return value = false");
				//Traces, FFDC and Logs
			}
            return false;
        }
		else {
			if (logger.isLoggable(WsLevel.SEVERE)) {
				String methodName = "verifyExpressionForTime(Expression exp, IOMContext context)";
				// The same message key is used as for unknown expressions, with the expression
				// text, or "null", as its argument.
				logger.logp(WsLevel.SEVERE, "ExpressionNavigator", methodName, "Bsev.0004", new Object[]{(exp != null ? exp.toString(): "null")}); //$NON-NLS-1$ //$NON-NLS-2$  //$NON-NLS-3$
			}
			throw new IllegalExpressionModel(
					"while inspecting if the expression contains time based functions or not, it didn't return neither return nor false");
		}    
        
        }
    
    
    /**
     * navigates the expression and returns its code in the language of the generator.
     * 
     * @param exp
     * @return
     * @throws IllegalExpressionModel
     */
    public String buildExprssion(Expression exp, IOMContext context) throws IllegalExpressionModel {
        if (logger.isLoggable(WsLevel.FINER)) {
            // context must be non-null whenever FINER tracing is on, because getJavaName is called
            // on it. The same holds for the other public methods here.
            String methodName = "buildExprssion(Expression exp = " + exp + ", IOMContext context = " + context.getJavaName()+")";
            logger.logp(WsLevel.FINER,"ExpressionNavigator",methodName,"Method started");
            //Traces, FFDC and Logs
        }
        
        String retVal = null;
        
        // The generator is chosen for each node, so each recursive call on a sub-expression can
        // get a different generator or become a CMP function name by itself.
        LanguageSpecificGen generator = fGeneratorManager.getGenerator(exp, context);
        
        		
        // When the manager selects the CMP generator and reports a CMP call, the whole subtree is
        // replaced by a function name from the manager and no operand is navigated.
        // fCorrelationPredicate is passed so that name depends on whether a correlation predicate
        // is being built.
        if(generator instanceof CMPSpecificGen && fGeneratorManager.isCMPCall()){
            //this code is added to indicate that a function will be generated by the CMP.
            return fGeneratorManager.getCMPFuncName(exp,context,fCorrelationPredicate);
        }else{

            if (exp instanceof BinaryNumericExpression) {
                // Both operands are built before the operator text is requested. Each operand goes
                // through the full dispatch, so nesting has no depth limit other than the stack.
                String firstOperand = buildExprssion((((BinaryNumericExpression)exp).getFirstOperand()), context); 
                String secondOperand = buildExprssion((((BinaryNumericExpression)exp).getSecondOperand()), context); 

                String binaryNumericOperator = generator.getBinaryMathimaticalOperator(((BinaryNumericExpression)exp).getOperator());   
                // The result type of the whole expression is passed on, so the generator can pick
                // typed arithmetic. The operand types are not used here.
                String operatorDataType = exp.getEvaluatesToType();        
                retVal = generator.getBinaryNumericExpression(firstOperand,secondOperand,binaryNumericOperator,operatorDataType); 
            } else if (exp instanceof BinaryLogicalBooleanExpression) {
                String firstOperand = buildExprssion((((BinaryLogicalBooleanExpression)exp).getFirstOperand()), context); 
                String secondOperand = buildExprssion((((BinaryLogicalBooleanExpression)exp).getSecondOperand()), context); 
                String operator = generator.getBinaryLogicalOperator(((BinaryLogicalBooleanExpression)exp).getOperator());
                retVal = generator.getBinaryLogicalBooleanExpression(firstOperand,secondOperand,operator,context);
            } else if (exp instanceof NotExpression) {
                
                String valueExpression = buildExprssion(((NotExpression)exp).getExpression(),context);
                
                retVal = generator.getNotExpression(valueExpression);
            } else if (exp instanceof NegationExpression) {
                String valueExpression = buildExprssion(((NegationExpression)exp).getExpression(),context);
                retVal = generator.getNegationExpression(valueExpression);
            } else if (exp instanceof ComparisonExpression) {
                String firstOperand = buildExprssion(((ComparisonExpression)exp).getFirstOperand(),context);
                String secondOperand = buildExprssion(((ComparisonExpression)exp).getSecondOperand(),context);
                
                // 1 marks a string comparison, 0 any other comparison
                int comparisonType = 0;
                // Becomes 1 if either operand evaluates to "String", ignoring case, so a
                // comparison between a string and any other type is still passed on as a string
                // comparison.
                if("String".equalsIgnoreCase(((ComparisonExpression)exp).getFirstOperand().getEvaluatesToType()) || "String".equalsIgnoreCase(((ComparisonExpression)exp).getSecondOperand().getEvaluatesToType())){
                    comparisonType = 1;
                }
                
                String operator = generator.getComparisonOperand(((ComparisonExpression)exp).getOperator());
                retVal = generator.getComparisonExpression(firstOperand,secondOperand,operator,comparisonType,context);
            } else if (exp instanceof FunctionExpression) { 
            	retVal = genrateFunctionExpression(exp,generator,context);
            } else if (exp instanceof ModelPathExpression) {
            	retVal= getModelPathExpression((ModelPathExpression)exp, context, generator, false);
             
            } else if (exp instanceof IntegerLiteralExpression) {
            	// Keep the specific literal checks ahead of NumericLiteralExpression. instanceof
            	// takes the first match, so a narrower type placed after a broader one would never
            	// reach its own generator method.
            	retVal = generator.getIntegerLiteralExpression((IntegerLiteralExpression)exp); 
            } else if (exp instanceof RealLiteralExpression) {
            	retVal = generator.getRealLiteralExpression((RealLiteralExpression)exp); 
            } else if (exp instanceof NumericLiteralExpression) {
            	retVal =generator.getNumericLiteralExpression((NumericLiteralExpression)exp); 
            } else if (exp instanceof StringLiteralExpression) {
            	retVal =generator.getStringLiteralExpression((StringLiteralExpression)exp); 
            }else if (exp instanceof DateLiteralExpression) {
            	retVal =generator.getDateLiteralExpression((DateLiteralExpression)exp); 
            }else if (exp instanceof TimeLiteralExpression) {
            	retVal =generator.getTimeLiteralExpression((TimeLiteralExpression)exp);
            }else if (exp instanceof DateTimeLiteralExpression) {
            	retVal =generator.getDateTimeLiteralExpression((DateTimeLiteralExpression)exp);
            }else if (exp instanceof DurationLiteralExpression) {
            	retVal =generator.getDurationLiteralExpression((DurationLiteralExpression)exp);
            }else if (exp instanceof BooleanLiteralExpression) {
            	retVal=generator.getBooleanLiteralExpression(((BooleanLiteralExpression)exp).getBooleanSymbol());
            }
        	
            // A null result, whether from an unmatched expression type or from a generator method
            // returning null, falls through to the exception below.
            if(retVal!=null){
                if (logger.isLoggable(WsLevel.FINER)) {
					String methodName = "buildExprssion(Expression exp = " + exp + ", IOMContext context = " + context.getJavaName()+")";
					logger.logp(WsLevel.FINER,"ExpressionNavigator",methodName,"Method ended - return value = " + retVal);
					//Traces, FFDC and Logs
				}
                
                return retVal;
            }
        }
		// unknown expression
		if (logger.isLoggable(WsLevel.SEVERE)){
            String methodName = "buildExprssion(Expression exp, IOMContext context)";
			logger.logp(WsLevel.SEVERE,"ExpressionNavigator",methodName,"Bsev.0004", new Object[]{ (exp != null ? exp.toString() : "null") }); //$NON-NLS-1$ //$NON-NLS-2$  //$NON-NLS-3$
		}
		// Reached for any unmatched node, including a null expression. The message substitutes
		// "null" for a null expression.
		throw new IllegalExpressionModel("ExpressionNavigator.buildExprssion: unknown expression was recieved, the EXPRESSION \n" + ( exp != null ? exp.toString() : "null")); //$NON-NLS-1$
     
    }
    
    /**
     * returns the translation of the model path.
     * @param mPath the model path expression.
     * @param context the context of the Instance ref names.
     * @param generator the language specific generator.
     * @param isIset true if the model path is the argument of the isSet function.
     * @return
     * @throws IllegalExpressionModel 
     */
    private String getModelPathExpression(ModelPathExpression mPath, IOMContext context, LanguageSpecificGen generator, boolean isIset) throws IllegalExpressionModel{
        
        if (logger.isLoggable(WsLevel.FINER)) {
            String methodName = "getModelPathExpression(ModelPathExpression exp = " + mPath + ", IOMContext context = " + context.getJavaName()+", LanguageSpecificGen generator = " + generator + ")";
            logger.logp(WsLevel.FINER,"ExpressionNavigator",methodName,"Method started" );
            //Traces, FFDC and Logs
        }
    	EList steps = mPath.getSteps();
    	 
    	StringBuffer retValS =new StringBuffer();
    	// Steps run left to right. Metric, key, timer and counter references append text and
    	// continue. Inbound event and property references end the loop. Index steps add nothing on
    	// their own.
    	for (int i=0;i<steps.size();i++){
            int stepsCount=0;
    		Step step = (Step)steps.get(i);
    		if (step instanceof ReferenceStep){
    			EObject  obj = ((ReferenceStep)step).getReferencedObject();
    			if(obj instanceof MetricDefinition){
    				retValS.append(generator.getModelPathMetricRef((MetricDefinition)obj,context));
                } else if(obj instanceof KeyDefinition){
                	retValS.append(generator.getModelPathKeyRef((KeyDefinition)obj,context));
    			} else if(obj instanceof TimerDefinition){
                    retValS.append(generator.getModelPathTimerRef((TimerDefinition)obj,context));
    			}else if(obj instanceof CounterDefinition){
                    retValS.append(generator.getModelPathCounterRef((CounterDefinition)obj,context));
    			}else if(obj instanceof InboundEventDefinition){
                String ref=null;
                // Scans from the reference step to the end of the path, so the last ArrayIndexStep
                // found anywhere after it wins. ref stays null when there is none. The index
                // expression is built with this navigator's current manager.
                for(int counter=i;counter<steps.size();counter++){
                    if(steps.get(counter) instanceof ArrayIndexStep)
                        ref=this.buildExprssion(((ArrayIndexStep)steps.get(counter)).getIndex(), context);
                }                
                // The generator receives the full step list and position i and handles all
                // remaining steps itself, so the loop must break after this call. isIset passes
                // through so an isSet argument can be rendered differently.
                retValS.append(generator.getModelPathInboundEventRef(steps,i, ref,isIset));
                break;
                }else if(obj instanceof Property) {
                        // Like the inbound event case, the generator consumes the steps from i
                        // onward, so the loop stops here.
                        retValS.append(generator.getModelPathReferenceProperties(i,steps));
	            break;
    			}else{
					if (logger.isLoggable(WsLevel.SEVERE)) {
						String methodName = "getModelPathExpression(ModelPathExpression exp, IOMContext context,LanguageSpecificGen generator)";
						logger.logp(WsLevel.SEVERE,"ExpressionNavigator",methodName,"Bsev.0004", new Object[]{ (mPath != null ? mPath.toString() : "null") }); //$NON-NLS-1$ //$NON-NLS-2$  //$NON-NLS-3$
					}
					// A reference to any object type not listed above fails the whole path.
					// Nothing is partly appended to the result.
					throw new IllegalExpressionModel( "ExpressionNavigator: Not expected RefrenceStep, recieved : " +obj);
                }
    		}else if(step instanceof FunctionStep){
    			String index=null;
    			// Same rule as for event references: the last ArrayIndexStep from here to the end
    			// of the path supplies the index, even one placed after later steps.
    			for(int counter=i;counter<steps.size();counter++){
    			    if(steps.get(counter) instanceof ArrayIndexStep)
    			        index=this.buildExprssion(((ArrayIndexStep)steps.get(counter)).getIndex(), context);
    			}
    			
    			
    			// fCorrelationPredicate is not copied to the second navigator, which starts with
    			// it false.
    			if(index!=null){// an indexed function step also needs the counter declaration from a separate navigator
    			    // The counter declaration comes from a second navigator with its own
    			    // GeneratorManager, so this navigator's manager is not touched. Its output
    			    // stream is null, which works only because buildExprssion returns text and
    			    // never prints. The function is therefore built twice, once by each manager.
    			    GeneratorManager newGM=new GeneratorManager(fOmGen, 1);
    			    ExpressionNavigator exp=new ExpressionNavigator(fOmGen,null,newGM);
    			    String counterDec=exp.buildExprssion(((FunctionStep)step).getFunction(), context);
    			    retValS.append(generator.getModelPathFunctionStep(index,counterDec,this.buildExprssion(((FunctionStep)step).getFunction(), context)));
    			}else {
    				// Without an index, the function's own text is appended directly with this
    				// navigator's generator.
    				retValS.append(this.buildExprssion(((FunctionStep)step).getFunction(), context));
    			}
    			
            } else if(step instanceof ArrayIndexStep) {
                // index steps are handled together with the preceding reference or function step
    	} else {
				if (logger.isLoggable(WsLevel.SEVERE)) {
					String methodName = "getModelPathExpression(ModelPathExpression exp, IOMContext context,LanguageSpecificGen generator)";
					logger.logp(WsLevel.SEVERE,"ExpressionNavigator",methodName,"Bsev.0004", new Object[]{ (mPath != null ? mPath.toString() : "null") }); //$NON-NLS-1$ //$NON-NLS-2$  //$NON-NLS-3$
				}
				// Only reference, function and index steps are accepted. Any other step type fails
				// the whole path.
				throw new IllegalExpressionModel( "ExpressionNavigator: Not expected ModelPathExpression, recieved : " +step);
    	    }		
    }
        
    	// A path made only of index steps produces an empty string.
    	String retVal = retValS.toString();
        if (logger.isLoggable(WsLevel.FINER)) {
            String methodName = "getModelPathExpression(ModelPathExpression exp = " + mPath + ", IOMContext context = " + context.getJavaName()+", LanguageSpecificGen generator = " + generator + ")";
            logger.logp(WsLevel.FINER,"ExpressionNavigator",methodName,"Method ended - return value = " + retVal);
            //Traces, FFDC and Logs
        }
        return retVal;
    }

	/**
	 * get the translation of function under a given langauage .
	 * @param generator
	 * @param exp
	 * @return
	 * @throws IllegalExpressionModel
	 */
	private String genrateFunctionExpression(
		Expression exp,
        LanguageSpecificGen generator, IOMContext context)
		throws IllegalExpressionModel {
        if (logger.isLoggable(WsLevel.FINER)) {
            String methodName = "genrateFunctionExpression(Expression exp = " + exp + ", LanguageSpecificGen generator = " + generator+ ", IOMContext context = " + context.getJavaName()+")";
            logger.logp(WsLevel.FINER,"ExpressionNavigator",methodName,"Method started");
            //Traces, FFDC and Logs
        }
		FunctionExpression functionExp = (FunctionExpression) exp;
		EList arguments = functionExp.getArguments();
                
		
		ArrayList retVal = new ArrayList();

		if (functionExp.getDefinition().getFunctionID().equals( "com.ibm.btools.expression.bom.ome.isSet")){
           // Only the first argument of isSet is used. It must be a ModelPathExpression, or the
           // cast fails. It is rendered with isIset true instead of going through buildExprssion.
           ModelPathExpression mPath=((ModelPathExpression)((FunctionArgument) arguments.get(0)).getArgumentValue());
           retVal.add(getModelPathExpression(mPath, context, generator, true));
		} else 
		for (int i = 0; i < arguments.size(); i++) {
            Expression loc_exp=((FunctionArgument) arguments.get(i)).getArgumentValue();
            // Each argument is built in order, so list position i matches argument position i when
            // the generator reads the list.
            retVal.add(i,buildExprssion(loc_exp, context));
		}
		
		
        // The generator receives the built argument texts, not the argument expressions.
        String retValS = generator.getFunctionExpression(functionExp, retVal);

        if (logger.isLoggable(WsLevel.FINER)) {
            String methodName = "genrateFunctionExpression(Expression exp = " + exp + ", LanguageSpecificGen generator = " + generator + ", IOMContext context = " + context.getJavaName()+")";
            logger.logp(WsLevel.FINER,"ExpressionNavigator",methodName,"Method ended - return value = " +retValS);
            //Traces, FFDC and Logs
        }
        return retValS;
	}
	

	
        /**
         * this method used to map function defintion UUIDs to the corresponding language independent function name 
         * @param functionID : Function definition UUID
         * @return language independent function name, null if the function is unknown
         * @throws IllegalExpressionModel if the function is not supported
         */
	public static String MapIDToName(String functionID)
		throws IllegalExpressionModel {

		// functionID must be non-null, since equals is called on it. Unknown IDs return null
		// rather than throwing, so callers must handle null.
		String retVal = null;
		// not supported functions.
		if (functionID.equals("com.ibm.btools.expression.bom.ome.getTime") //$NON-NLS-1$
				|| functionID.equals("com.ibm.btools.expression.bom.ome.getTime") //$NON-NLS-1$
				|| functionID.equals("com.ibm.btools.expression.bom.ome.getDate") //$NON-NLS-1$
				|| functionID.equals("com.ibm.btools.expression.bom.ome.getDateTime") //$NON-NLS-1$
				|| functionID.equals("com.ibm.btools.expression.bom.ome.getDuration") //$NON-NLS-1$
				|| functionID.equals("com.ibm.btools.expression.bom.ome.getBoolean") //$NON-NLS-1$
				|| functionID.equals("com.ibm.btools.expression.bom.ome.getByte") //$NON-NLS-1$
				|| functionID.equals("com.ibm.btools.expression.bom.ome.getShort") //$NON-NLS-1$
				|| functionID.equals("com.ibm.btools.expression.bom.ome.anyToNumber") //$NON-NLS-1$
				|| functionID.equals("com.ibm.btools.expression.bom.ome.anyToTime") //$NON-NLS-1$
				|| functionID.equals("com.ibm.btools.expression.bom.ome.anyToDate") //$NON-NLS-1$
				|| functionID.equals("com.ibm.btools.expression.bom.ome.anyToDateTime") //$NON-NLS-1$
				|| functionID.equals("com.ibm.btools.expression.bom.ome.anyToDuration") //$NON-NLS-1$
				|| functionID.equals("com.ibm.btools.expression.bom.ome.anyToBoolean") //$NON-NLS-1$
				|| functionID.equals("com.ibm.btools.expression.bom.ome.anyToString") //$NON-NLS-1$
				|| functionID.equals("com.ibm.btools.expression.bom.ome.toDuration") //$NON-NLS-1$
				|| functionID.equals("com.ibm.btools.expression.bom.ome.toDuration")) { //$NON-NLS-1$
			// This check runs before any mapping, so every ID in the list above always raises
			// IllegalExpressionModel.
			if (logger.isLoggable(WsLevel.SEVERE)) {
				String methodName = "MapIDToName(String id)";
				logger.logp(WsLevel.SEVERE,"ExpressionNavigator",methodName,"Bsev.0005", new Object[]{ functionID}); //$NON-NLS-1$ //$NON-NLS-2$  //$NON-NLS-3$
			}
			// throw the exception
			throw new IllegalExpressionModel(
				"ExpressionNavigator: The function: " //$NON-NLS-1$
					+ functionID
					+ " is not suppored. "); //$NON-NLS-1$
		}
		// numeric functions.
    	if (functionID
			.equals("com.ibm.btools.expression.absoluteValue")) { //$NON-NLS-1$
			retVal = "abs"; //$NON-NLS-1$
    	} else if (functionID
			.equals("com.ibm.btools.expression.integerValue")) { //$NON-NLS-1$
			retVal = "integer"; //$NON-NLS-1$
    	} else if (functionID
			.equals("com.ibm.btools.expression.fractionalValue")) { //$NON-NLS-1$
			retVal = "frac"; //$NON-NLS-1$
    	} else if (functionID
			.equals("com.ibm.btools.expression.bom.ome.isSet")) { //$NON-NLS-1$
			retVal = "isSet"; //$NON-NLS-1$
    	} else if (functionID
			.equals("com.ibm.btools.expression.maxValue")) { //$NON-NLS-1$
			retVal = "max"; //$NON-NLS-1$
    	} else if (functionID
			.equals("com.ibm.btools.expression.minValue")) { //$NON-NLS-1$
    		retVal = "min"; //$NON-NLS-1$
    	}
		// text functions.
		else if (functionID
			.equals("com.ibm.btools.expression.textToInteger")) { //$NON-NLS-1$
			retVal = "textToInt"; //$NON-NLS-1$
		} else if (functionID
			.equals("com.ibm.btools.expression.containsText")) { //$NON-NLS-1$
			retVal = "containsText"; //$NON-NLS-1$
		} else if (functionID
			.equals("com.ibm.btools.expression.startsWithText")) { //$NON-NLS-1$
			retVal = "startsWithText"; //$NON-NLS-1$
		} else if (functionID
			.equals("com.ibm.btools.expression.toUpperCase")) { //$NON-NLS-1$
			retVal = "toUpper"; //$NON-NLS-1$
		} else if (functionID
			.equals("com.ibm.btools.expression.toLowerCase")) { //$NON-NLS-1$
			retVal = "toLower"; //$NON-NLS-1$
		} else if (functionID
			.equals("com.ibm.btools.expression.concat")) { //$NON-NLS-1$
			retVal = "concat"; //$NON-NLS-1$
		}else if (functionID
			.equals("com.ibm.btools.expression.currentTime")) { //$NON-NLS-1$
			retVal = "currentTime"; //$NON-NLS-1$
    	}else if (functionID
			.equals("com.ibm.btools.expression.currentDate")) { //$NON-NLS-1$
			retVal = "currentDate"; //$NON-NLS-1$
    	}else if (functionID
			.equals("com.ibm.btools.expression.currentDateTime")) { //$NON-NLS-1$
			retVal = "currentDateTime"; //$NON-NLS-1$
    	}else if (functionID
			.equals("com.ibm.btools.expression.bom.ome.toDuration")) { //$NON-NLS-1$
			retVal = "duration"; //$NON-NLS-1$
    	}
		// array functions
		else if (functionID
			.equals("com.ibm.btools.expression.sum")) { //$NON-NLS-1$
			// Some IDs map to a fully qualified name instead of a short one, so the result is not
			// always a short name. Matching is exact and case-sensitive.
			retVal = "com.ibm.btools.expression.function.sum"; //$NON-NLS-1$
		} else if (functionID
			.equals("com.ibm.btools.expression.average")) { //$NON-NLS-1$
			retVal = "com.ibm.btools.expression.average"; //$NON-NLS-1$
		} else if (functionID
			.equals("stdDev")) { //$NON-NLS-1$
			// Bare IDs such as "stdDev" match only that exact string, not a qualified form of it.
			retVal = "stdDev"; //$NON-NLS-1$
		} else if (functionID
			.equals("sumProd")) { //$NON-NLS-1$
			retVal = "sumProd"; //$NON-NLS-1$
		} else if (functionID
			.equals("com.ibm.btools.expression.count")) { //$NON-NLS-1$
			retVal = "count"; //$NON-NLS-1$
		} else if (functionID
			.equals("com.ibm.btools.expression.maxNumberInList")) {//$NON-NLS-1$
			retVal = "maxV"; //$NON-NLS-1$
		} else if (functionID
			.equals("com.ibm.btools.expression.minNumberInList")) {//$NON-NLS-1$
			retVal = "minV"; //$NON-NLS-1$
		} else if (functionID
			.equals("com.ibm.btools.expression.select")) { //$NON-NLS-1$
			retVal = "com.ibm.btools.expression.function.select"; //$NON-NLS-1$
		} else if (functionID
			.equals("every")) { //$NON-NLS-1$
			retVal = "every"; //$NON-NLS-1$
		} else if (functionID
			.equals("com.ibm.btools.expression.function.exists")) { //$NON-NLS-1$
			retVal = "com.ibm.btools.expression.function.exists"; //$NON-NLS-1$
		} else if (functionID
			.equals("collect")) { //$NON-NLS-1$
			retVal = "collect"; //$NON-NLS-1$
		}
		
		
		
		else if (functionID
				.equals("com.ibm.btools.expression.sortPrimitive")) { //$NON-NLS-1$
				retVal = "com.ibm.btools.expression.sortPrimitive"; //$NON-NLS-1$
		}else if (functionID
				.equals("sortStructured")) { //$NON-NLS-1$
				retVal = "sortStructured"; //$NON-NLS-1$
            }
		else if (functionID
				.equals("history")) { //$NON-NLS-1$
				retVal = "history"; //$NON-NLS-1$
            }
		
		
		
        else if (functionID.equals("history")) {
            retVal="history";
        }
        
        else if(functionID.equals("com.ibm.btools.expression.ifthenelse"))
            retVal="ifThenElse";
        //time functions
        
    	else if (functionID
			.equals("com.ibm.btools.expression.bom.ome.getTime")) { //$NON-NLS-1$
			retVal = "getTime"; //$NON-NLS-1$
		} else if (functionID
			.equals("com.ibm.btools.expression.bom.ome.getDate")) { //$NON-NLS-1$
			retVal = "getDate"; //$NON-NLS-1$
		} else if (functionID
			.equals("com.ibm.btools.expression.bom.ome.getDateTime")) { //$NON-NLS-1$
			retVal = "getDateTime"; //$NON-NLS-1$
		} else if (functionID
			.equals("com.ibm.btools.expression.bom.ome.getDuration")) { //$NON-NLS-1$
			retVal = "getDuration"; //$NON-NLS-1$
		} else if (functionID
			.equals("com.ibm.btools.expression.bom.ome.getBoolean")) { //$NON-NLS-1$
			retVal = "getBoolean"; //$NON-NLS-1$
		} else if (functionID
			.equals("com.ibm.btools.expression.bom.ome.getByte")) { //$NON-NLS-1$
			retVal = "getByte"; //$NON-NLS-1$
		} else if (functionID
			.equals("com.ibm.btools.expression.bom.ome.getShort")) { //$NON-NLS-1$
			retVal = "getShort"; //$NON-NLS-1$
		}
		
        //references.
		else if (functionID
			.equals("com.ibm.btools.expression.bom.ome.addToList")) { //$NON-NLS-1$
			retVal = "addToList"; //$NON-NLS-1$
		} else if (functionID
			.equals("com.ibm.btools.expression.bom.ome.removeFromList")) { //$NON-NLS-1$
			retVal = "removeFromList"; //$NON-NLS-1$
		}		
		else if (functionID
			.equals("com.ibm.btools.expression.bom.ome.numberToString")) { //$NON-NLS-1$
			retVal = "numberToString"; //$NON-NLS-1$
		} else if (functionID
			.equals("com.ibm.btools.expression.bom.ome.dateToDateTime")) { //$NON-NLS-1$
			retVal = "dateToDateTime"; //$NON-NLS-1$
		} else if (functionID
			.equals("com.ibm.btools.expression.bom.ome.dateTimeToDate")) { //$NON-NLS-1$
			retVal = "dateTimeToDate"; //$NON-NLS-1$
		} else if (functionID
			.equals("com.ibm.btools.expression.dateTimeToTime")) { //$NON-NLS-1$
			retVal = "dateTimeToTime"; //$NON-NLS-1$
		} else if (functionID
			.equals("com.ibm.btools.expression.bom.ome.stringToNumber")) { //$NON-NLS-1$
			retVal = "stringToNumber"; //$NON-NLS-1$
		} else if (functionID
			.equals("com.ibm.btools.expression.bom.ome.anyToNumber")) { //$NON-NLS-1$
			retVal = "anyToNumber"; //$NON-NLS-1$
    	} else if (functionID
			.equals("com.ibm.btools.expression.bom.ome.anyToTime")) { //$NON-NLS-1$
			retVal = "anyToTime"; //$NON-NLS-1$
    	} else if (functionID
			.equals("com.ibm.btools.expression.bom.ome.anyToDate")) { //$NON-NLS-1$
			retVal = "anyToDate"; //$NON-NLS-1$
    	} else if (functionID
			.equals("com.ibm.btools.expression.bom.ome.anyToDateTime")) { //$NON-NLS-1$
			retVal = "anyToDateTime"; //$NON-NLS-1$
    	} else if (functionID
			.equals("com.ibm.btools.expression.bom.ome.anyToDuration")) { //$NON-NLS-1$
			retVal = "anyToDuration"; //$NON-NLS-1$
    	} else if (functionID
			.equals("com.ibm.btools.expression.bom.ome.anyToBoolean")) { //$NON-NLS-1$
			retVal = "anyToBoolean"; //$NON-NLS-1$
    	} else if (functionID
			.equals("com.ibm.btools.expression.bom.ome.anyToString")) { //$NON-NLS-1$
			retVal = "anyToString"; //$NON-NLS-1$
    	} else if (functionID
			.equals("com.ibm.btools.expression.bom.ome.stringToDate")) { //$NON-NLS-1$
			retVal = "stringToDate"; //$NON-NLS-1$
    	} else if (functionID
			.equals("com.ibm.btools.expression.bom.ome.stringToTime")) { //$NON-NLS-1$
			retVal = "stringToTime"; //$NON-NLS-1$
    	} else if (functionID
			.equals("com.ibm.btools.expression.bom.ome.stringToDateTime")) { //$NON-NLS-1$
			retVal = "stringToDateTime"; //$NON-NLS-1$
    	} else if (functionID
			.equals("com.ibm.btools.expression.stringToDuration")) { //$NON-NLS-1$
			retVal = "stringToDuration"; //$NON-NLS-1$
		} else if (functionID
				.equals("com.ibm.btools.expression.bom.ome.getWPCValue")) { //$NON-NLS-1$
				retVal = "getWPC"; //$NON-NLS-1$
		}
		
		return retVal;
	}

 
}
