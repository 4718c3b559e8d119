package com.ibm.wbimonitor.observationmgr.buildtime.basegenerator;

import com.ibm.btools.bom.model.artifacts.Property;
import com.ibm.btools.bom.model.observation.CounterDefinition;
import com.ibm.btools.bom.model.observation.InboundEventDefinition;
import com.ibm.btools.bom.model.observation.KeyDefinition;
import com.ibm.btools.bom.model.observation.MetricDefinition;
import com.ibm.btools.bom.model.observation.TimerDefinition;
import com.ibm.btools.expression.model.BinaryMathematicalOperator;
import com.ibm.btools.expression.model.ComparisonOperator;
import com.ibm.btools.expression.model.Expression;
import com.ibm.btools.expression.model.FunctionArgument;
import com.ibm.btools.expression.model.FunctionExpression;
import com.ibm.btools.expression.model.LogicalBooleanOperator;
import com.ibm.btools.expression.model.ReferenceStep;
import com.ibm.btools.expression.model.StaticStep;
import com.ibm.btools.expression.model.Step;
import com.ibm.btools.expression.model.StringLiteralExpression;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMContext;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMCounter;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMMetric;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMPathExpr;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMTimer;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.OMConverter;
import com.ibm.wbimonitor.observationmgr.exception.IllegalExpressionModel;
import com.ibm.websphere.logging.WsLevel;

import java.text.CharacterIterator;
import java.text.StringCharacterIterator;
import java.util.ArrayList;
import java.util.logging.Logger;

import org.eclipse.emf.common.util.EList;

/**
 * This is the Java form of the expression generator, and each method returns a Java source
 * fragment as a String. Compound results are wrapped in brackets, so a fragment keeps its meaning
 * when nested inside another operator.
 */
public class JavaSpecificGen extends LanguageSpecificGen {
      
	public static final String COPYRIGHT =  "Licensed Material - Property of Example Vendor 5724-M24 "
						    			 	+"(c) Copyright Example Vendor Corp. 2005. All rights reserved.  "
						    			 	+"US Government Users Restricted Rights - Use, duplication "
						    			 	+"or disclosure restricted by GSA ADP Schedule Contract "
						    			 	+"with Example Vendor Corp.";
	
	//the trace + logmanager variables.
	private static Logger logger = Logger.getLogger(JavaSpecificGen.class.getName(), 
													"com.ibm.wbimonitor.log.i18n.observationmanager");
	
																	   
	/** operators of the expressions , in a Java generated code*/	
	private static final String NEGATION 		= "!";
	/**
	 * Must match the strings getComparisonOperand returns for values 0 and 1.
	 * getComparisonExpression compares against them to decide between equals and its negation.
	 */
	private static final String COMP_EQUAL 		= "==";
    private static final String COMP_NOT_EQUAL  = "!=";

	
	
	
	/** splits used in the Java generated code*/
	private static final String OP_BR = "( ";
	/**
	 * The brackets carry an inner space, so generated fragments look like ( a + b ).
	 */
	private static final String CL_BR = " )";
	
	
	
	public JavaSpecificGen( IOMContext old_IOMContext, 
								   OMGenerator fOMGenerator,
								   String functionGetterClassName){
		
		super(old_IOMContext, fOMGenerator, functionGetterClassName);	
	}
	
	
	
	/**
	 * Getter for the expression: firstOperand (operator) secondOperand 
	 * 
	 * @param	String firstOperand, operand of the expression
	 * @param	String secondOperand, operand of the expression
	 * @param	String operator, the operator between the 2 operands  
	 * @param	String returnType, the return type of the expression ("Date" and "Time" get converted)
	 * @return	String, in the JavaLanguage the value will be (firstOperand operator secondOperand)
	 * @throws	IllegalExpressionModel, 
	 * 									in case one of the operand or the operator is null 
	 * 									then will through IllegalExpressionModel
	*/
	public  String getBinaryNumericExpression(String firstOperand,
														String secondOperand, 
														String operator,
														String returnType)
																	throws  IllegalExpressionModel {
		// Every log call sits behind an isLoggable check, so the log strings, and any calls made
		// while building them, run only when that level is enabled.
		if(logger.isLoggable(WsLevel.FINER))
     		logger.logp(WsLevel.FINER
     					,"JavaSpecificGen"
     					,"getBinaryNumericExpression(String firstOperand = "+firstOperand+", String secondOperand = "+secondOperand+", String operator = "+operator+")"
     					,"Method started");
		String retStr="";
		if ((firstOperand!=null) && (secondOperand!=null) && (operator!=null) ){
			// Both operands and the operator must be non-null. returnType is compared with equals,
			// so it must not be null, and only the exact strings Date and Time add a wrap. For
			// example, a, b, - and Date give ( ScalarFunctions.dateTimeToDate( a - b ) ).
			retStr = OP_BR+firstOperand+" "+operator+" "+secondOperand+CL_BR;
			//Based on the return type of the expr , do the necessary conversion of the result
			if (returnType.equals("Date"))
				retStr = "( ScalarFunctions.dateTimeToDate"+retStr+" )";
			else if(returnType.equals("Time"))
				retStr = "( ScalarFunctions.dateTimeToTime"+retStr+" )";
			
			if(logger.isLoggable(WsLevel.FINER))
	     		logger.logp(WsLevel.FINER
	     					,"JavaSpecificGen"
	     					,"getBinaryNumericExpression(String firstOperand = "+firstOperand+ ", String secondOperand = "+secondOperand+", String operator = "+operator+")"
	     					,"Method ended - return value = "+retStr);
	     					
			return retStr;
		}
		else{
			// SEVERE entries pass the key Bsev.0004 with one parameter. The message text is
			// resolved through the resource bundle named when the logger was created.
			if(logger.isLoggable(WsLevel.SEVERE))
	     		logger.logp(WsLevel.SEVERE
	     					,"JavaSpecificGen"
	     					,"getBinaryNumericExpression(String firstOperand,String secondOperand,String operator)"
	     					,"Bsev.0004"
	     					,new Object[]{"One of the oprators is null"});
			throw new IllegalExpressionModel("JavaSpecificGen: one of the operators of the binary numeric expression is null");
		}
	}
	
	/**
	 * Getter for the expression: firstOperand (operator) secondOperand 
	 * 
	 * @param	String firstOperand, operand of the expression
	 * @param	String secondOperand, operand of the expression
	 * @param	String operator, the operator between the 2 operands  
	 * @return	String, in the JavaLanguage the value will be (firstOperand operator secondOperand)
	 * @throws	IllegalExpressionModel, 
	 * 									in case one of the operand or the operator is null 
	 * 									then will through IllegalExpressionModel
	*/
	public String getBinaryLogicalBooleanExpression(String firstOperand,
															   String secondOperand,
															   String operator,
															   IOMContext IOMContext) throws 
															   										IllegalExpressionModel {
		// IOMContext.getJavaName() is called only inside the FINER log calls, so a null context
		// fails here only when FINER logging is enabled.
		if(logger.isLoggable(WsLevel.FINER))
     		logger.logp(WsLevel.FINER
     					,"JavaSpecificGen"
     					,"getBinaryLogicalBooleanExpression(String firstOperand = "+firstOperand+", String secondOperand = "+secondOperand+", String operator = "+operator+", IOMContext context = "+IOMContext.getJavaName()+")"
     					,"Method started");
     					
		String retStr = "";
		if ((firstOperand!=null) && (secondOperand!=null) && (operator!=null) ){
			// The operands are joined with the operator as given, so x, y and && give ( x && y ).
			// The operator itself is not checked here.
			retStr = OP_BR+firstOperand+" "+operator+" "+secondOperand+CL_BR;
			
			if(logger.isLoggable(WsLevel.FINER))
	     		logger.logp(WsLevel.FINER
	     					,"JavaSpecificGen"
	     					,"getBinaryLogicalBooleanExpression(String firstOperand = "+firstOperand+", String secondOperand = "+secondOperand+", String operator = "+operator+", IOMContext context = "+IOMContext.getJavaName()+")"
	     					,"Method ended - return value = "+retStr);
	     					
			return retStr;
		}
		else{
			if(logger.isLoggable(WsLevel.SEVERE))
	     		logger.logp(WsLevel.SEVERE
	     					,"JavaSpecificGen"
	     					,"getBinaryLogicalBooleanExpression(String firstOperand,\tString secondOperand,String operator,IOMContext context) "
	     					,"Bsev.0004"
	     					,new Object[]{"One of the oprators is null"});
			throw new IllegalExpressionModel("JavaSpecificGen: one of the operators of the binary Logical expression is null or the operator");
		}
	}
	
	/**
	 * Getter for the expression: ( !exp ) 
	 * 
	 * @param	String exp, parameter of the expression
	 * @return	String, in the JavaLanguage the value will be: ( !exp ) 
	 */
	public  String getNotExpression(String exp){
		if(logger.isLoggable(WsLevel.FINER))
     		logger.logp(WsLevel.FINER
     					,"JavaSpecificGen"
     					,"getNotExpression(String exp = "+exp+")"
     					,"Method started");
     					
		// No space follows the operator, so x gives ( !x ).
		String retStr = OP_BR+NEGATION+exp+CL_BR;
		
		if(logger.isLoggable(WsLevel.FINER))
     		logger.logp(WsLevel.FINER
     					,"JavaSpecificGen"
     					,"getNotExpression(String exp = "+exp+")"
     					,"Method ended - return value = "+retStr);
     					
		return retStr;
	}
	
	
	/**
	 * Getter for the expression: ( -exp ) 
	 * 
	 * @param	String exp, parameter of the expression
	 * @return	String, in the JavaLanguage the value will be: ( -exp ) 
	 */
	public String getNegationExpression(String exp){
		if(logger.isLoggable(WsLevel.FINER))
     		logger.logp(WsLevel.FINER
     					,"JavaSpecificGen"
     					,"getNegationExpression(String exp = "+exp+")"
     					,"Method started");
     					
		// x gives ( -x ).
		String retStr = OP_BR+"-"+exp+CL_BR;;
		
		if(logger.isLoggable(WsLevel.FINER))
     		logger.logp(WsLevel.FINER
     					,"JavaSpecificGen"
     					,"getNegationExpression(String exp = "+exp+")"
     					,"Method ended - return value = "+retStr);
     					
		return retStr;
	}
	
	/**
	 * Getter for the expression: firstOperand (operator) secondOperand 
	 * A special attrebute(type) will sent to inform this is a binary comparison of Strings
	 * 
	 * @param	String firstOperand, operand of the expression
	 * @param	String secondOperand, operand of the expression
	 * @param	String operator, the operator between the 2 operands
	 * @param 	int type, the type to let the method know that it is String comparison 
	 * 					if this is String comparison then we have to use (.equals)
	 * @return	String, in the JavaLanguage the value will be (firstOperand.equals(secondOperand)
	 * @throws	IllegalExpressionModel, in case of a String comparison whose operator 
	 * 									is neither == nor !=
	*/
	public  String getComparisonExpression(String firstOperand,
														   String secondOperand,
														   String operator,
														   int type,
														   IOMContext IOMContext) throws IllegalExpressionModel {
		
		// As in the logical variant, the context is read only for FINER logging. type 1 marks
		// String operands, and a null operator then throws NullPointerException at the equals
		// checks.
		if(logger.isLoggable(WsLevel.FINER))
     		logger.logp(WsLevel.FINER
     					,"JavaSpecificGen"
     					,"getComparisonExpression(String firstOperand = "+firstOperand+", String secondOperand = "+secondOperand+", String operator = "+operator+", int type = "+type+", IOMContext context = "+IOMContext.getJavaName()+")"
     					,"Method started");
     					
		String retStr="";
		// in case of we have to compare Strings we have to use (.equals) method
		if (type == 1){
			//we can not use anything except == or != with Strings
			if (operator.equals(COMP_EQUAL) || operator.equals(COMP_NOT_EQUAL))
			{
				// == gives ( a.equals( b ) ) and != gives ( !( a.equals( b ) ) ). The operator
				// must match COMP_EQUAL or COMP_NOT_EQUAL exactly.
				retStr+= OP_BR +(operator.equals(COMP_EQUAL) ? "": "!"+OP_BR)+ firstOperand +"."+"equals"+OP_BR + secondOperand+ CL_BR +(operator.equals(COMP_EQUAL)?"":CL_BR)+ CL_BR ;
	     		
	     		if(logger.isLoggable(WsLevel.FINER))
		     		logger.logp(WsLevel.FINER
		     					,"JavaSpecificGen"
		     					,"getComparisonExpression(String firstOperand = "+firstOperand+", String secondOperand = "+secondOperand+", String operator = "+operator+", int type = "+type+", IOMContext context = "+IOMContext.getJavaName()+")"
		     					,"Method ended - return value = "+retStr);
		     					
				return retStr;
			}
			else{
				if(logger.isLoggable(WsLevel.SEVERE))
		     		logger.logp(WsLevel.SEVERE
		     					,"JavaSpecificGen"
		     					," getComparisonExpression(String firstOperand,String secondOperand,String operator,int type, IOMContext context) "
		     					,"Bsev.0004"
		     					,new Object[]{"comparisson expression was found with string operands but the operator is not equality, but found : "+operator});
				// Ordering operators such as < on String operands are rejected here rather than
				// emitted.
				throw new IllegalExpressionModel("JavaSpecificGen.getComparisonExpression : "+
												 "comparisson expression was found with "+
												 "string operands but the operator is not equality, but found : "+operator);
			}
		}
		else{
			// Any type other than 1 is emitted as a plain infix comparison, so a, b and >= give (
			// a >= b ).
			retStr = OP_BR+firstOperand+" "+operator+" "+secondOperand+CL_BR;
			
     		if(logger.isLoggable(WsLevel.FINER))
	     		logger.logp(WsLevel.FINER
	     					,"JavaSpecificGen"
	     					,"getComparisonExpression(String firstOperand = "+firstOperand+", String secondOperand = "+secondOperand+", String operator = "+operator+", int type = "+type+", IOMContext context = "+IOMContext.getJavaName()+")"
	     					,"Method ended - return value = "+retStr);
	     					
			return retStr;
		}
	}
	
	
	/**
	 * This method will take an expression of the String ("") 
	 * and mangle it to be a valid Java String
	 * 
	 * @param	StringLiteralExpression exp, the expression model object
	 * @return	String, the Java String
	 */
	public  String getStringLiteralExpression(StringLiteralExpression exp){
		if(logger.isLoggable(WsLevel.FINER))
     		logger.logp(WsLevel.FINER
     					,"JavaSpecificGen"
     					,"getStringLiteralExpression(StringLiteralExpression exp = "+exp+")"
     					,"Method started");
     					
		// The symbol is escaped one character at a time. Backslash, double quote and single quote
		// each get a leading backslash, and all other characters are copied unchanged.
		String retStr = exp.getStringSymbol();
		
		
		/* 
		 * The following code escapes the characters that are not
		 * allowed as they are inside a Java String literal
		 * i.e. a real ' not a \' 
		 */
		StringBuffer result = new StringBuffer(); 
		
		StringCharacterIterator iterator = new StringCharacterIterator(retStr); 
		
	    // An empty symbol makes the iterator start at DONE, so the result is just the two quotes.
	    char character =  iterator.current(); 
	    
	    while (character != CharacterIterator.DONE ){ 
	      switch (character) { 
	        case '\\': 
	          result.append("\\\\"); 
	          break; 
	        case '"': 
	          result.append("\\\""); 
	          break; 
	        case '\'': 
	          result.append("\\'"); 
	          break;
	         
	        default: 
	          //the char is not a special one 
	          //add it to the result as is 
	          result.append(character); 
	          break; 
	        } 
	      character = iterator.next(); 
	    } 
	    
	    // The surrounding quotes are added only after escaping, so they are not escaped
	    // themselves. For example, the text it's becomes "it\'s" with the quotes included.
	    retStr = result.toString();
	    
	    //add the double quote to make it a valid java String
		retStr = "\""+retStr+"\"";
		
		if(logger.isLoggable(WsLevel.FINER))
     		logger.logp(WsLevel.FINER
     					,"JavaSpecificGen"
     					,"getStringLiteralExpression(StringLiteralExpression exp = "+exp+")"
     					,"Method ended - return value = "+retStr);
     					
		return retStr;
	}
	
	/**
	 * This method will take a value of a BinaryMathematicalOperator 
	 * and convert it to a String reperesentation of the operator, so that 
	 * the Java will understand it.
	 * 
	 * @param	BinaryMathematicalOperator operator SE invoked object
	 * @return	String, the operator in String ("+","-","/","%","*")
	 * 
	 * @throws	IllegalExpressionModel , in case we got an unexpected operator.
	 */
	public  String getBinaryMathimaticalOperator(BinaryMathematicalOperator operator) throws IllegalExpressionModel {
		
		if(logger.isLoggable(WsLevel.FINER))
     		logger.logp(WsLevel.FINER
     					,"JavaSpecificGen"
     					,"getBinaryMathimaticalOperator(BinaryMathematicalOperator operator = "+operator+")"
     					,"Method started");
     					
		// Operator values map as 0 +, 1 -, 2 *, 3 / and 4 %. Any other value throws. Each check is
		// independent, so their order does not matter.
		if(operator.getValue() == 0){
			String retStr = "+";
			
     		if(logger.isLoggable(WsLevel.FINER))
	     		logger.logp(WsLevel.FINER
	     					,"JavaSpecificGen"
	     					,"getBinaryMathimaticalOperator(BinaryMathematicalOperator operator = "+operator+")"
	     					,"Method Ended - return value = "+retStr);
	     					
			return retStr;
		}
		else if((operator.getValue() == 3)){
			String retStr = "/";
			
     		if(logger.isLoggable(WsLevel.FINER))
	     		logger.logp(WsLevel.FINER
	     					,"JavaSpecificGen"
	     					,"getBinaryMathimaticalOperator(BinaryMathematicalOperator operator = "+operator+")"
	     					,"Method Ended - return value = "+retStr);
	     					
			return retStr;
		}
		else if((operator.getValue() == 4)){
			String retStr = "%";
			
     		if(logger.isLoggable(WsLevel.FINER))
	     		logger.logp(WsLevel.FINER
	     					,"JavaSpecificGen"
	     					,"getBinaryMathimaticalOperator(BinaryMathematicalOperator operator = "+operator+")"
	     					,"Method Ended - return value = "+retStr);
	     					
			return retStr;
		}
		else if((operator.getValue() == 2)){
			String retStr = "*";
			
     		if(logger.isLoggable(WsLevel.FINER))
	     		logger.logp(WsLevel.FINER
	     					,"JavaSpecificGen"
	     					,"getBinaryMathimaticalOperator(BinaryMathematicalOperator operator = "+operator+")"
	     					,"Method Ended - return value = "+retStr);
	     					
			return retStr;
		}
		else if((operator.getValue() == 1)){
			String retStr = "-";
			
     		if(logger.isLoggable(WsLevel.FINER))
	     		logger.logp(WsLevel.FINER
	     					,"JavaSpecificGen"
	     					,"getBinaryMathimaticalOperator(BinaryMathematicalOperator operator = "+operator+")"
	     					,"Method Ended - return value = "+retStr);
	     					
			return retStr;
		}
		else{
			if(logger.isLoggable(WsLevel.SEVERE))
	     		logger.logp(WsLevel.SEVERE
	     					,"JavaSpecificGen"
	     					," getBinaryMathimaticalOperator(BinaryMathematicalOperator operator)"
	     					,"Bsev.0004"
	     					,new Object[]{"The operator in the expresssion is an unknown expression,"+				
	     											" expecting: + - / % * , but found : "+operator.getValue()});
			throw new IllegalExpressionModel("The operator in the expresssion is an unknown expression,"+				
												" expecting: + - / % * , but found : "+operator.getValue());
		}
	}
	
	
	
	/**
	 * This method will take a LogicalBooleanOperator object whose value 
	 * should be either && or || and convert it into a String representation. 
	 * 
	 * @param	LogicalBooleanOperator, the object from a MOF point of view.
	 * @return	String, the representation of the logical operator for the supported languages.
	 * @throws	IllegalExpressionModel, in case it found an unknown operator .
	 */
	public  String getBinaryLogicalOperator(LogicalBooleanOperator operator) throws IllegalExpressionModel {
		
		if(logger.isLoggable(WsLevel.FINER))
     		logger.logp(WsLevel.FINER
     					,"JavaSpecificGen"
     					,"getBinaryLogicalOperator(LogicalBooleanOperator operator = "+operator+")"
     					,"Method started");
     					
		// 0 maps to && and 1 maps to ||. Any other value throws.
		if(operator.getValue() == 0){
			String retStr = "&&";
			
			if(logger.isLoggable(WsLevel.FINER))
	     		logger.logp(WsLevel.FINER
	     					,"JavaSpecificGen"
	     					,"getBinaryLogicalOperator(LogicalBooleanOperator operator = "+operator+")"
	     					,"Method ended - return value = "+retStr);
	     					
			return retStr;
		}
		else if((operator.getValue() == 1)){
			String retStr = "||";
			
			if(logger.isLoggable(WsLevel.FINER))
	     		logger.logp(WsLevel.FINER
	     					,"JavaSpecificGen"
	     					,"getBinaryLogicalOperator(LogicalBooleanOperator operator = "+operator+")"
	     					,"Method ended - return value = "+retStr);
	     					
			return retStr;
		}
		else{
			if(logger.isLoggable(WsLevel.SEVERE))
	     		logger.logp(WsLevel.SEVERE
	     					,"JavaSpecificGen"
	     					,"getBinaryLogicalOperator(LogicalBooleanOperator operator)"
	     					,"Bsev.0004"
	     					,new Object[]{"The operator in the expresssion is an unknown expression,"+				
	     											" expecting: && ||, but found : "+operator.getValue()});
			throw new IllegalExpressionModel("The operator in the expresssion is an unknown expression,"+
												" expecting: && ||, but found : "+operator.getValue());
		}
	}
	
	
	
	
	/**
	 * This method will take a Operand for the comparison expression 
	 * and convert into a String relative for the supported language 
	 * 
	 * @param	ComparisonOperator operator, MOF style, can have one of: 
	 * 				, ==, >, >=, <, <=, !=,
	 * @return	String, the string repesentation of the operator.
	 * @throws	IllegalExpressionModel , in case an unexpectd operand was found 
	 */
	public  String getComparisonOperand(ComparisonOperator operator) throws IllegalExpressionModel {
		
		if(logger.isLoggable(WsLevel.FINER))
     		logger.logp(WsLevel.FINER
     					,"JavaSpecificGen"
     					,"getComparisonOperand(ComparisonOperator operator = "+operator+")"
     					,"Method started");
     					
		// Values map as 0 ==, 1 !=, 2 <, 3 <=, 4 >, 5 >=, 6 > and 7 <. Any other value throws.
		// Values 6 and 7 produce the same symbols as 4 and 2.
		if(operator.getValue() == 0 ){
			String retStr = "==";
			
			if(logger.isLoggable(WsLevel.FINER))
	     		logger.logp(WsLevel.FINER
	     					,"JavaSpecificGen"
	     					,"getComparisonOperand(ComparisonOperator operator = "+operator+")"
	     					,"Method ended - return value = "+retStr);
	     					
			return retStr;
		}
		else if((operator.getValue() == 4)){
			String retStr = ">";
			
			if(logger.isLoggable(WsLevel.FINER))
	     		logger.logp(WsLevel.FINER
	     					,"JavaSpecificGen"
	     					,"getComparisonOperand(ComparisonOperator operator = "+operator+")"
	     					,"Method ended - return value = "+retStr);
	     					
			return retStr;
		}
		else if((operator.getValue() == 5)){
			String retStr = ">=";
			
			if(logger.isLoggable(WsLevel.FINER))
	     		logger.logp(WsLevel.FINER
	     					,"JavaSpecificGen"
	     					,"getComparisonOperand(ComparisonOperator operator = "+operator+")"
	     					,"Method ended - return value = "+retStr);
	     					
			return retStr;
		}
		else if((operator.getValue() == 2)){
			String retStr = "<";
			
			if(logger.isLoggable(WsLevel.FINER))
	     		logger.logp(WsLevel.FINER
	     					,"JavaSpecificGen"
	     					,"getComparisonOperand(ComparisonOperator operator = "+operator+")"
	     					,"Method ended - return value = "+retStr);
	     					
			return retStr;
		}
		else if((operator.getValue() == 3)){
			String retStr = "<=";
			
			if(logger.isLoggable(WsLevel.FINER))
	     		logger.logp(WsLevel.FINER
	     					,"JavaSpecificGen"
	     					,"getComparisonOperand(ComparisonOperator operator = "+operator+")"
	     					,"Method ended - return value = "+retStr);
	     					
			return retStr;
		}
		else if((operator.getValue() == 1)){
			String retStr = "!=";
			
			if(logger.isLoggable(WsLevel.FINER))
	     		logger.logp(WsLevel.FINER
	     					,"JavaSpecificGen"
	     					,"getComparisonOperand(ComparisonOperator operator = "+operator+")"
	     					,"Method ended - return value = "+retStr);
	     					
			return retStr;
		}
		else if((operator.getValue() == 6)){
			String retStr = ">";
			
			if(logger.isLoggable(WsLevel.FINER))
	     		logger.logp(WsLevel.FINER
	     					,"JavaSpecificGen"
	     					,"getComparisonOperand(ComparisonOperator operator = "+operator+")"
	     					,"Method ended - return value = "+retStr);
	     					
			return retStr;
		}
		else if((operator.getValue() == 7)){
			String retStr = "<";
			
			if(logger.isLoggable(WsLevel.FINER))
	     		logger.logp(WsLevel.FINER
	     					,"JavaSpecificGen"
	     					,"getComparisonOperand(ComparisonOperator operator = "+operator+")"
	     					,"Method ended - return value = "+retStr);
	     					
			return retStr;
		}
		else{
			if(logger.isLoggable(WsLevel.SEVERE))
	     		logger.logp(WsLevel.SEVERE
	     					,"JavaSpecificGen"
	     					,"getComparisonOperand(ComparisonOperator operator)"
	     					,"Bsev.0004"
	     					,new Object[]{"The operator in the expresssion is an unknown expression,"+				
	     											" expecting: > >= < <= !=, but found : "+operator.getValue()});
			throw new IllegalExpressionModel("The operator in the expresssion is an unknown expression,"+				
												" expecting: > >= < <= !=, but found : "+operator.getValue());
		}
	}
	
	
	
	/**
	 * This method will take a FunctionExpression and array of 
	 * generated expressions for all the aruments  
	 * and convert into a String relative for the supported language 
	 * it will check which function expression it is, and act acordingly.
	 * 
	 * @param	FunctionExpression function expression
	 * @param	ArrayList of generated expressions resulted from the 
	 * 				arguments of the FunctionExpression
	 * 
	 * @return	String, the expression in Java that get the Function needed results.
	 * @throws	IllegalExpressionModel , in case an unknown function was found 
	 */
	public String getFunctionExpression(FunctionExpression funcExp,
														   ArrayList arguments) throws IllegalExpressionModel {
		if(logger.isLoggable(WsLevel.FINER))
     		logger.logp(WsLevel.FINER
     					,"JavaSpecificGen"
     					,"getFunctionExpression(FunctionExpression funcExp = "+funcExp+", ArrayList arguments = "+arguments+")"
     					,"Method started");
     					
		// The checks run in this order: getMonitoringContextID, ifthenelse with an isSet
		// condition, creationTime, terminationTime, then the generic name lookup. An ifthenelse
		// whose condition is not an isSet call therefore falls through to the lookup.
		String retStr = null;
		
		String primaryKeyName = null;
		//check for monitoringContextID function
  		if(funcExp.getDefinition().getFunctionID().equals("com.ibm.btools.expression.bom.ome.getMonitoringContextID")){
  			// The call uses the primary-key getter name reported by the generator, called with no
  			// arguments.
  			primaryKeyName = this.fOMGenerator.getPrimaryKeyGetter();
  			retStr = primaryKeyName+"()";
  		}
  		//if-then-else is supported only when its condition is an isSet call
  		else if(funcExp.getDefinition().getFunctionID().equals("com.ibm.btools.expression.ifthenelse") && 
  				checkIsSet(funcExp) ){
  			// arguments must hold at least three generated Strings, in the order condition,
  			// then-value, else-value. For example, c, x, y gives ( c ? x : y ).
  			retStr = OP_BR+
  			
  							((String)arguments.get(0))+ //get the return of the isSet
  							" ? "+
  							(String)arguments.get(1)+ 
  							" : "+
  							(String)arguments.get(2)+
  							
  					CL_BR;
  		}
  		//Check for  special case: bom.ome.creationTime
  		else if(funcExp.getDefinition().getFunctionID().equals("com.ibm.btools.expression.bom.ome.creationTime") ){
  			// Creation and termination times are read through fixed getters that take no
  			// arguments, and any generated arguments are ignored.
  			retStr = "getMci_creation_time()";
  		}
 		//Check for  special case: bom.ome.terminationTime
		 else if(funcExp.getDefinition().getFunctionID().equals("com.ibm.btools.expression.bom.ome.terminationTime") ){
	  			retStr = "getMci_termination_time()";
	  		}
		
		
		
  		else{
			// A null name means the function ID is unknown, and that is reported as
			// IllegalExpressionModel.
			String funcName = ExpressionNavigator.MapIDToName(funcExp.getDefinition().getFunctionID());
			
			if( funcName != null ) // valid function
				retStr = concatArguments(arguments,funcName);
					
			
			else{// invalid function
				if(logger.isLoggable(WsLevel.SEVERE))
		     		logger.logp(WsLevel.SEVERE
		     					,"JavaSpecificGen"
		     					,"getFunctionExpression(FunctionExpression funcExp,ArrayList arguments)"
		     					,"Bsev.0004"
		     					,new Object[]{"The operator in the expresssion is an unknown expression,"+
												 " the function name supplied is not correct, the supplied name is : "+funcExp.getDefinition().getFunctionID()});
				throw new IllegalExpressionModel("The operator in the expresssion is an unknown"+
													" expression, the function name supplied is not correct"+
													", the supplied name is : "+funcExp.getDefinition().getFunctionID());
			}			
  		}
  		
		
		
		if(logger.isLoggable(WsLevel.FINER))
     		logger.logp(WsLevel.FINER
     					,"JavaSpecificGen"
     					,"getFunctionExpression(FunctionExpression funcExp = "+funcExp+", ArrayList arguments = "+arguments+")"
     					,"Method ended - return value = "+retStr);
     					
		return retStr;
	}
	
	
	/**
	 * Checks whether the first argument of the function expression is an isSet call.
	 */
	private boolean checkIsSet(FunctionExpression funcExp) {
		// Only the first argument is inspected, and a null or empty argument list counts as not
		// isSet.
		EList args = funcExp.getArguments();			
		if (args!=null && !args.isEmpty()){				
			FunctionArgument FArg = (FunctionArgument)args.get(0);
			Expression returnedArgVal = FArg.getArgumentValue();
			if (returnedArgVal instanceof FunctionExpression && 
					((FunctionExpression)returnedArgVal).getDefinition().getFunctionID().equals("com.ibm.btools.expression.bom.ome.isSet")){
				return true;
			}
			else
				return false;					
		}
		else
			return false;
	}
	

	/**
	 * This method will take a array of strings 
	 * which reperesent the generated expressions
	 * coming from the sub expressions of some 
	 * function expression 
	 * And concatenate it into one string 
	 * which make the function called with parameters. 
	 * 
	 * @param arguments, hold the generated expressions for the subExpressions
	 * 					in the same order. 
	 * @param funcName, the name of the scalar function to call
	 * @return String, the expression in java which 
	 * 				call the function with the correct parameters.	 
	 */
	private String concatArguments(ArrayList arguments, String funcName) {
		if(logger.isLoggable(WsLevel.FINER))
     		logger.logp(WsLevel.FINER
     					,"JavaSpecificGen"
     					,"concatArguments(ArrayList arguments = "+arguments+", String funcName = "+funcName+")"
     					,"Method started");
     					
		StringBuffer strBuffer = new StringBuffer();
		
		// The current-date functions get currentEvent as their first argument with no comma after
		// it. With an empty argument list this gives currentDate( currentEvent ) on the scalar
		// function class.
		if(funcName.equalsIgnoreCase("currentDate")		||
				funcName.equalsIgnoreCase("currentDateTime")	||
				funcName.equalsIgnoreCase("currentTime")){
			strBuffer.append("currentEvent");
		}
		for(int i = 0; i < arguments.size();i++){  
			// For isSet, currentEvent is put before every argument, not only the first: arguments
			// a and b give isSet( currentEvent,a,currentEvent,b ).
			if (funcName.equalsIgnoreCase("isSet"))
				strBuffer.append("currentEvent,");
			
			strBuffer = strBuffer.append((String)arguments.get(i));
			// Commas go only between arguments, with no spaces, so x and y become ( x,y ).
			if (i<arguments.size()-1)
				strBuffer = strBuffer.append(",");
		}
		
		// The result is the scalar function class name, a dot, the function name and the bracketed
		// list. For example, abs with argument x gives the class name followed by .abs( x ).
		String retString =
									fScalarFunctionClassName+
									"."+
									funcName+
								OP_BR+
									strBuffer.toString()	+
								CL_BR;
		if(logger.isLoggable(WsLevel.FINER))
     		logger.logp(WsLevel.FINER
     					,"JavaSpecificGen"
     					,"concatArguments(ArrayList arguments = "+arguments+", String funcName = "+funcName+")"
     					,"Method ended - return value = "+retString);

		return retString;
	}
	
	
	
	
	
	
	
	
	
	
	/**
	 * This method will take a MetricDefinition as an element 
	 * and will return the Java expression that reads the metric 
	 * through the relationship path from the given context   
	 * 
	 * @param	MetricDefinition element, the referenced metric
	 * @param	IOMContext IOMContext, to get the IOMMetric object and its javaName
	 * @return	String, the getter expression
	 * 
	 */
	public String getModelPathMetricRef(MetricDefinition element, 
														IOMContext IOMContext) {
		
		if(logger.isLoggable(WsLevel.FINER))
     		logger.logp(WsLevel.FINER
     					,"JavaSpecificGen"
     					,"getModelPathMetricRef(MetricDefinition element = "+element+", IOMContext context = "+IOMContext.getJavaName()+")"
     					,"Method started" );
		
		//get the context
		IOMContext context1 = IOMContext.getOwningModel().
											getContext(element.getMonitoringContextDefinition().getName());
		
		// The metric is looked up in the context that owns its definition, which may differ from
		// IOMContext. The path is then asked of IOMContext, using that owner's name.
		IOMMetric metric = context1.getMetric(element.getName());
		
		IOMPathExpr path = IOMContext.getRelationshipPath(context1.getName());
		
		//now lets build the response as a StringBuffer
		StringBuffer retStr = new StringBuffer(path.getPathExpr());
		
		String metricJavaName = metric.getJavaName();
		
		// The getter name is get followed by javaName exactly as stored, so javaName must already
		// carry the capitalisation the getter needs.
		String getterName = metricJavaName+"()";
		
		// A path equal to this, in any letter case, calls the getter with no receiver. With
		// javaName Total, this gives ( getTotal() ) and parent gives ( parent.getTotal() ).
		if(retStr.toString().equalsIgnoreCase("this"))
			retStr = new StringBuffer(OP_BR+"get");
		else{
			retStr.insert(0, OP_BR);
			retStr.append(".get");
		}
		
		retStr.append(getterName+CL_BR);
		
   		String retVal = retStr.toString();
   		
   		if(logger.isLoggable(WsLevel.FINER))
     		logger.logp(WsLevel.FINER
     					,"JavaSpecificGen"
     					,"getModelPathMetricRef(MetricDefinition element = "+element+", IOMContext context = "+IOMContext.getJavaName()+")"
     					,"Method ended - return value = "+retVal);
		
   		return retVal;
	}
	

	/**
	 * This method will take a KeyDefinition as an element 
	 * and will return the Java expression that reads the key 
	 * through the relationship path from the given context   
	 * 
	 * @param	KeyDefinition metric, the referenced key
	 * @param	IOMContext IOMContext, to get the IOMMetric object and its javaName
	 * @return	String, the getter expression
	 * 
	 */
	public String getModelPathKeyRef(KeyDefinition metric, 
														IOMContext IOMContext) {
		
		if(logger.isLoggable(WsLevel.FINER))
     		logger.logp(WsLevel.FINER
     					,"JavaSpecificGen"
     					,"getModelPathKeyRef(KeyDefinition metric = "+metric+", IOMContext context = "+IOMContext.getJavaName()+")"
     					,"Method started" );
		
		//get the context
		IOMContext context1 = IOMContext.getOwningModel().
											getContext(metric.getMonitoringContextDefinition().getName());
		

		// Keys are looked up with getMetric, by the key's own name, in the owning context.
		IOMMetric metric1 = context1.getMetric(metric.getName());
		IOMPathExpr path = IOMContext.getRelationshipPath(context1.getName());
		
		//now lets build the response as a StringBuffer
		StringBuffer retStr = new StringBuffer(path.getPathExpr());
		
		String metricJavaName = metric1.getJavaName();
		
		String getterName = metricJavaName+"()";
		
		// The same path rule as for metrics applies: this gives ( getName() ), otherwise (
		// path.getName() ).
		if(retStr.toString().equalsIgnoreCase("this"))
			retStr = new StringBuffer(OP_BR+"get");
		else{
			retStr.insert(0, OP_BR);
			retStr.append(".get");
		}
		
		retStr.append(getterName+CL_BR);
		
   		String retVal = retStr.toString();
   		
   		if(logger.isLoggable(WsLevel.FINER))
     		logger.logp(WsLevel.FINER
     					,"JavaSpecificGen"
     					,"getModelPathKeyRef(KeyDefinition metric = "+metric+", IOMContext context = "+IOMContext.getJavaName()+")"
     					,"Method ended - return value = "+retVal);
		
   		return retVal;
	}
	
	
	/**
	 * This method will take a TimerDefinition as an element 
	 * and will return the Java expression that reads the timer 
	 * through the relationship path from the given context   
	 * 
	 * @param	TimerDefinition, the referenced timer
	 * @param	IOMContext IOMContext, to get the IOMTimer object and its javaName
	 * @return	String, the getter expression
	 * 
	 */
	public String getModelPathTimerRef(TimerDefinition element, 
														IOMContext IOMContext) {
		
		if(logger.isLoggable(WsLevel.FINER))
     		logger.logp(WsLevel.FINER
     					,"JavaSpecificGen"
     					,"getModelPathTimerRef(TimerDefinition element = "+element+", IOMContext context = "+IOMContext.getJavaName()+")"
     					,"Method started" );
					
		
		//get the context
		IOMContext context1 = IOMContext.getOwningModel().
											getContext(element.getMonitoringContextDefinition().getName());
		
		// Timers are looked up with getTimer in the context that owns the timer definition.
		IOMTimer timer = context1.getTimer(element.getName());
				
		IOMPathExpr path = IOMContext.getRelationshipPath(context1.getName());
		
		//now lets build the response as a StringBuffer
		StringBuffer retStr = new StringBuffer(path.getPathExpr());
		
		String timerJavaName = timer.getJavaName();
		
		String getterName = timerJavaName+"()";
		
		// The same path rule as for metrics applies: a path of this calls the timer getter with no
		// receiver.
		if(retStr.toString().equalsIgnoreCase("this"))
			retStr = new StringBuffer(OP_BR+"get");
		else{
			retStr.insert(0, OP_BR);
			retStr.append(".get");
		}
		
		retStr.append(getterName+CL_BR);
		
   		String retVal = retStr.toString();
   		
   		if(logger.isLoggable(WsLevel.FINER))
     		logger.logp(WsLevel.FINER
     					,"JavaSpecificGen"
     					,"getModelPathTimerRef(TimerDefinition element = "+element+", IOMContext context = "+IOMContext.getJavaName()+")"
     					,"Method ended - return value = "+retVal);
   		
   		return retVal;
	}
	

	/**
	 * This method will take a CounterDefinition as an element 
	 * and will return the Java expression that reads the counter 
	 * through the relationship path from the given context   
	 * 
	 * @param	CounterDefinition, the referenced counter
	 * @param	IOMContext IOMContext, to get the IOMCounter object and its javaName
	 * @return	String, the getter expression
	 * 
	 */
	public String getModelPathCounterRef(CounterDefinition element,
														   IOMContext IOMContext)  {
		
		if(logger.isLoggable(WsLevel.FINER))
     		logger.logp(WsLevel.FINER
     					,"JavaSpecificGen"
     					,"getModelPathCounterRef(CounterDefinition element = "+element+", IOMContext context = "+IOMContext.getJavaName()+")"
     					,"Method started" );
					
		//get the context
		IOMContext context1 = IOMContext.getOwningModel().
											getContext(element.getMonitoringContextDefinition().getName());
		
		// Counters are looked up with getCounter in the context that owns the counter definition.
		IOMCounter counter = context1.getCounter(element.getName());
				
		IOMPathExpr path = IOMContext.getRelationshipPath(context1.getName());
		
		//now lets build the response as a StringBuffer
		StringBuffer retStr = new StringBuffer(path.getPathExpr());
		
		String counterJavaName = counter.getJavaName();
		
		String getterName = counterJavaName+"()";
				
		// The same path rule as for metrics applies: a path of this calls the counter getter with
		// no receiver.
		if(retStr.toString().equalsIgnoreCase("this"))
			retStr = new StringBuffer(OP_BR+"get");
		else{
			retStr.insert(0, OP_BR);
			retStr.append(".get");
		}
		
		retStr.append(getterName+CL_BR);
		
   		String retVal = retStr.toString();
   		
   		if(logger.isLoggable(WsLevel.FINER))
     		logger.logp(WsLevel.FINER
     					,"JavaSpecificGen"
     					,"getModelPathCounterRef(CounterDefinition element = "+element+", IOMContext context = "+IOMContext.getJavaName()+")"
     					,"Method ended - return value = "+retVal);
   		
   		return retVal;
	}
	
	
	/**
	 * This method will take a Inbound event step 
	 * and will return the location of the step in the model  
	 * which matches the Inbound event step dataType   
	 * 
	 * @param	EList steps, list of steps
	 * @param	Integer index, the step to start from
	 * @param	String stepIndex, the index argument of the generated getter, may be null
	 * @return	StringBuffer, location(s)
	 * 
	 */
	public  StringBuffer getModelPathInboundEventRef(EList steps, 
														Integer index,
														String stepIndex) {
		
		if(logger.isLoggable(WsLevel.FINER))
     		logger.logp(WsLevel.FINER
     					,"JavaSpecificGen"
     					,"getModelPathInboundEventRef(EList steps = "+steps+", Integer index = "+index+", String stepIndex = "+stepIndex+")"
     					,"Method started");
					
		StringBuffer path  = new StringBuffer();
		String typeStr = "";
		String attributeLocation = "";
		// The walk starts at index and stops at the first step that is neither a ReferenceStep nor
		// a StaticStep.
		int j = index.intValue();
	
		for( ; j<steps.size(); j++)
		{
			
			Step st = (Step)steps.get(j);
			
			if ( st instanceof ReferenceStep)
			{
				ReferenceStep rs = (ReferenceStep)st;
				Object obj = rs.getReferencedObject();
				// A reference to an InboundEventDefinition, or to any object other than a
				// Property, adds nothing to the path but does not end the walk.
				if (  obj instanceof Property || obj instanceof InboundEventDefinition )
				{
					if ( obj instanceof Property )
					{
						Property p = (Property)obj;
						String boName = p.getName();
	    		       	
						typeStr = p.getType().getName();
						attributeLocation = OMConverter.getAttributeLocation(p);
						// A dot is added only when the next step is also a Property reference, so
						// properties a then b give a.b. The type and location are overwritten by
						// every property, so the last one visited decides both.
						path.append(boName+((j<steps.size()-1) && isProperty(steps,j+1) ?".":""));
					}
				}
			}
			else if (st instanceof StaticStep)
	    	{
	    		StaticStep ss = (StaticStep) st;
	    		
	    		String staticStr = ss.getStepName();
	    		typeStr = ss.getStepType();
	    		// Static steps are joined with dots only to a following static step, in the same
	    		// way as properties. They set the type but leave attributeLocation as it was.
	    		path.append(staticStr+((j<steps.size()-1) && isStatic(steps,j+1)?".":"")); 
	    	}	
    	    else  
    	    	break;
	    	
		}// end for
		
		index = new Integer(j);
	
		StringBuffer retStr = new StringBuffer();
		
		// The last type seen picks the getter. Date, Time, DateTime and Duration are all read as
		// Long, and Number is read as Double. An unlisted type adds nothing, so the call becomes
		// currentEvent.getCbeProperty.
		if( typeStr.equalsIgnoreCase("Boolean") )
			retStr.append("Boolean");
		else if( typeStr.equalsIgnoreCase("Byte") )
			retStr.append("Byte");
		else if( typeStr.equalsIgnoreCase("Short") )
			retStr.append("Short");
		else if( typeStr.equalsIgnoreCase("Integer") )
			retStr.append("Integer");
		else if( typeStr.equalsIgnoreCase("Long")		||
				typeStr.equalsIgnoreCase("Date") 		||
				typeStr.equalsIgnoreCase("Time") 		||
				typeStr.equalsIgnoreCase("DateTime") 	||
				typeStr.equalsIgnoreCase("Duration")  )
			retStr.append("Long");
		else if( typeStr.equalsIgnoreCase("Float") )
			retStr.append("Float");
		else if( typeStr.equalsIgnoreCase("Number") 	||
				typeStr.equalsIgnoreCase("Double") )
			retStr.append("Double");
		else if( typeStr.equalsIgnoreCase("String") )
			retStr.append("String");
		
		int locationCode;
		// Location codes are CBE 0, ContextDataElement 1 and ExtendedDataElement 2. If the walk
		// visited no Property step, attributeLocation is still empty and IllegalStateException is
		// thrown, even when stepIndex is given.
		if (attributeLocation.equals("CBE"))
			locationCode=0;
		else if (attributeLocation.equals("ExtendedDataElement"))
			locationCode=2;
		else if (attributeLocation.equals("ContextDataElement"))
			locationCode=1;
		else
			throw new IllegalStateException();
		
		
		// Example: path a.b, type Integer, location ExtendedDataElement and stepIndex null give
		// currentEvent.getIntegerCbeProperty("a.b",(byte)2). With stepIndex i the second argument
		// is i, and the location code follows it.
		if (stepIndex==null)
			retStr = new StringBuffer("currentEvent.get"+retStr.toString()+"CbeProperty("+
										 "\"" +path+"\""+
										 ",(byte)"+locationCode+")");
		else
			retStr = new StringBuffer("currentEvent.get"+retStr.toString()+"CbeProperty("+
										 "\"" +path+"\""+
										 ","+stepIndex+",(byte)"+locationCode+")");
		
		
		if(logger.isLoggable(WsLevel.FINER))
     		logger.logp(WsLevel.FINER
     					,"JavaSpecificGen"
     					,"getModelPathInboundEventRef(EList steps = "+steps+", Integer index = "+index+", String stepIndex = "+stepIndex+")"
     					,"Method ended - return is = "+retStr);
     					
		return retStr;
		
	}
	
	
	/**
	 * Builds the getter expression reading an extension property of the current event,
	 * or only the quoted extension name when quotedOnly is set.
	 */
	protected StringBuffer getModelPath(String stepIndex,
								   String functionType,
								   StringBuffer extensionName, 
     							   byte location,
     							   boolean quotedOnly){
		if(logger.isLoggable(WsLevel.FINER))
     		logger.logp(WsLevel.FINER
     					,"JavaSpecificGen"
     					,"getModelPath(String stepIndex = "+stepIndex+", String functionType = "+functionType+", StringBuffer extensionName = "+extensionName+")"
     					,"Method started");
		
		// With functionType String, name x and location 2, no stepIndex gives
		// currentEvent.getStringCbeProperty("x",(byte)2). With stepIndex i it gives
		// currentEvent.getStringCbeProperty("x",i,(byte)2).
		StringBuffer retStr;
		
		// quotedOnly returns just the quoted name and skips the end-of-method log.
		if (quotedOnly)
			return new StringBuffer("\""+extensionName+"\"");
		else if (stepIndex==null)
			retStr = new StringBuffer("currentEvent.get"+functionType+"CbeProperty("+"\""+
										 extensionName+"\""+","+"(byte)"+location+")");
		else
			retStr = new StringBuffer("currentEvent.get"+functionType+"CbeProperty("+"\""+
									 extensionName+"\""+","+stepIndex+
									 "," +"(byte)"+ location +")");
	
		if(logger.isLoggable(WsLevel.FINER))
     		logger.logp(WsLevel.FINER
     					,"JavaSpecificGen"
     					,"getModelPath(String stepIndex = "+stepIndex+", String functionType = "+functionType+", StringBuffer extensionName = "+extensionName+")"
     					,"Method ended - return value = "+retStr);
		
		return retStr;
	}
	
	
	
	/**
	 * This method will take a EList and position 
	 * and will check whether the step at that position 
	 * is a static step or not.
	 * and return accordingly.
	 * 
	 * @param	EList, list of steps
	 * @return	boolean, true if the step is a static step
	 * 
	 */
	private  boolean isStatic(EList steps, int i) {
		
		if(logger.isLoggable(WsLevel.FINER))
     		logger.logp(WsLevel.FINER
     					,"JavaSpecificGen"
     					,"isStatic(EList steps = "+steps+", int i = "+i+")"
     					,"Method started");
					
		// i must be a valid index. Callers check j<steps.size()-1 before asking about step j+1.
		Step staticStep = (Step)steps.get(i);
		
		if ( staticStep instanceof StaticStep )
		{
			if(logger.isLoggable(WsLevel.FINER))
	     		logger.logp(WsLevel.FINER
	     					,"JavaSpecificGen"
	     					,"isStatic(EList steps = "+steps+", int i = "+i+")"
	     					,"Method ended - return value = true");
	     					
			return true;
		}
		else
		{
			if(logger.isLoggable(WsLevel.FINER))
	     		logger.logp(WsLevel.FINER
	     					,"JavaSpecificGen"
	     					,"isStatic(EList steps = "+steps+", int i = "+i+")"
	     					,"Method ended - return value = false");
	     					
			return false;
		}
	}
	
	/**
	 * This method will take a EList and position 
	 * and will check whether the step at that position 
	 * references a property or not. 
	 * and return accordingly.
	 * 
	 * @param	EList, list of steps
	 * @return	boolean, true if the step references a property
	 * 
	 */
	private  boolean isProperty(EList steps, 
										int i) {	
		if(logger.isLoggable(WsLevel.FINER))
     		logger.logp(WsLevel.FINER
     					,"JavaSpecificGen"
     					,"isProperty(EList steps = "+steps+", int i = "+i+")"
     					,"Method started");
		
		// i must be a valid index. Callers check j<steps.size()-1 before asking about step j+1.
		Step st = (Step)steps.get(i);
		
		if ( st instanceof ReferenceStep)
		{
			ReferenceStep rs = (ReferenceStep)st;
			if ( rs.getReferencedObject() instanceof Property )
			{
				
				if(logger.isLoggable(WsLevel.FINER))
		     		logger.logp(WsLevel.FINER
		     					,"JavaSpecificGen"
		     					,"isProperty(EList steps = "+steps+", int i = "+i+")"
		     					,"Method ended - return value = true");
		     					
				return true;
			}
		}
		
		if(logger.isLoggable(WsLevel.FINER))
     		logger.logp(WsLevel.FINER
     					,"JavaSpecificGen"
     					,"isProperty(EList steps = "+steps+", int i = "+i+")"
     					,"Method ended - return value = false");
     					
		return false;
	
	}

}
