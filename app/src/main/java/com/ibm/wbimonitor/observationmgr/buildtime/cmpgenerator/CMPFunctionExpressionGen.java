/*
 * Writes Java source for one IOMFuture into a bean class being generated: a cache field, a
 * prepare_ method, the query-running method and a parameter builder, all printed through the
 * PrintWriter given at construction. generateFutureMethodBody strips the outer parentheses from
 * the future's query and then emits the four members in a fixed order. In the emitted code, the
 * query method calls prepareParametersFor<name> and passes the result to prepare_<name>.
 * prepare_<name> prepares the query only while the cache field is null; the query method then runs
 * the cached plan and folds the rows into one return value. Build-time tracing goes to a static
 * logger resolved from this class's name.
 */
package com.ibm.wbimonitor.observationmgr.buildtime.cmpgenerator;

import com.ibm.wbimonitor.observationmgr.buildtime.basegenerator.JavaTypeMapper;
import com.ibm.wbimonitor.observationmgr.buildtime.basegenerator.PrintWriter;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMFuture;
import com.ibm.wbimonitor.observationmgr.exception.IllegalExpressionModel;
import com.ibm.websphere.logging.WsLevel;

import java.util.List;
import java.util.logging.Logger;

public class CMPFunctionExpressionGen {
	
    public static final String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM Corp. 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
    
    /**
     * Destination for all emitted source. Text appears in the order of the print calls, so the
     * members come out exactly in the sequence generateFutureMethodBody writes them.
     */
    PrintWriter fOut;
   
    
    public CMPFunctionExpressionGen(PrintWriter out)
    {
        fOut = out;
    }
    
    /**
     * This method is responsible for generating the code for the
     * IOMFuture object
     * @param futureMethod - Contains information for an IOMFuture object
     * @param contextBeanClassName - class name used as source class in the generated log calls
     */
    public void generateFutureMethodBody(IOMFuture futureMethod, String contextBeanClassName) 
    	throws IllegalExpressionModel
 	{
        // The guard keeps the string concatenation for the trace entry from running when FINER is
        // off. The matching exit trace near the end is guarded the same way.
        if (bldTimeLogger.isLoggable(WsLevel.FINER)) {               
		    bldTimeLogger.logp(WsLevel.FINER, "CMPFunctionExpressionGen", "generateFutureMethodBody(IOMFuture futureMethod = " + futureMethod.getFuncName() +         
			    ", String contextBeanClassName = " + contextBeanClassName + ")", "Method Started");
        }        
		
        //Generate the code only if the query exists (enclosed in parentheses),
        //otherwise fail.
        if(futureMethod.getQuery().length() > 0 && futureMethod.getQuery().charAt(0) == '(') {
		    //Truncate the beginning and trailing '(' & ')'
	            futureMethod.setQuery(futureMethod.getQuery().substring(1, futureMethod.getQuery().length()-1));
		
	            // By this point the query has passed the check for a leading '(' and has had its
	            // first and last characters removed and written back into futureMethod, e.g.
	            // "(SELECT ...)" becomes "SELECT ...". The model return type is mapped to a Java
	            // type name that decides the shape of the result code emitted below.
	            String returnType = 
	                JavaTypeMapper.getTypeFromFunctionReturnType(futureMethod.getReturnType());
	    
                    //Genrate query attribute.
	            fOut.print("private String ");
	            // The field named <funcName>_Query (e.g. total_Query for a function called total)
	            // caches the prepared query per instance of the generated class. It starts null,
	            // which is what prepare_ tests.
	            fOut.print(futureMethod.getFuncName());
	            fOut.println("_Query;");
                    fOut.println();
                    
                    fOut.println("//This method is responsible for parsing the EJB-QL statement");
		    fOut.println("//and transforming it to SQL just ones and cach it in the");
		    fOut.print("//");
		    fOut.print(futureMethod.getFuncName());
		    fOut.println("_Query variable.");
	            // The emitted prepare_<funcName> takes the query text and the parameter array. It
	            // logs entry and exit at FINER, but does the prepare work only on a call that
	            // finds the cache field null.
	            fOut.print("private void prepare_");
	            fOut.print(futureMethod.getFuncName());
	            fOut.println("(");
                    fOut.println("                String query, Object[] parameters)");
                    fOut.println("                        throws OMEJBException, QueryException {");
                    fOut.println();
                    fOut.println("    if (logger.isLoggable(WsLevel.FINER)) {");
                    fOut.print("        logger.logp(WsLevel.FINER, \"");
                    fOut.print(contextBeanClassName);
                    fOut.println("\",");
                    fOut.print("                        \"prepare_");
                    fOut.print(futureMethod.getFuncName());
                    fOut.println("\" +");
                    fOut.println("                        \"(String query = \" + query");
                    fOut.println("                                        + \", Object[] parameters.length = \"");
                    fOut.println("                                        + parameters.length + \")\", \"Method Started\");");
                    fOut.println("    }");
                    fOut.println();
                    // Lazy check: later calls reuse the cached prepared query and ignore the query
                    // argument, so only the parameters passed on the first call reach
                    // prepareQuery.
                    fOut.print("        if(");
                    fOut.print(futureMethod.getFuncName());
                    fOut.println("_Query == null) {");
                    fOut.println("        if (logger.isLoggable(WsLevel.FINEST)) {");
                    fOut.print("            logger.logp(WsLevel.FINEST, \"");
                    fOut.print(contextBeanClassName);
                    fOut.println("\",");
                    fOut.print("                        \"prepare_");
                    fOut.print(futureMethod.getFuncName());
                    fOut.println("\" +");
                    fOut.println("                        \"(String query = \" + query");
                    fOut.println("                                        + \", Object[] parameters.length = \"");
                    fOut.println("                                        + parameters.length + \")\", query);");
                    fOut.println("        }");
                    
                    //Generate code to prepare the query.
		    fOut.print("        ");
		    // The emitted text does not declare getDynamicQuery() or logger, so the class this
		    // source is written into must provide them, along with the imports the code uses.
		    fOut.print(futureMethod.getFuncName());
                    fOut.println("_Query =");
                    fOut.println("                getDynamicQuery().prepareQuery(query, parameters, null);");
	
                    fOut.println();
                    fOut.println("        if (logger.isLoggable(WsLevel.FINEST)) {");
                    fOut.print("            logger.logp(WsLevel.FINEST, \"");
                    fOut.print(contextBeanClassName);
                    fOut.println("\",");
                    fOut.print("                        \"prepare_");
                    fOut.print(futureMethod.getFuncName());
                    fOut.println("\" +");
                    fOut.println("                        \"(String query = \" + query");
                    fOut.println("                                        + \", Object[] parameters.length = \"");
                    fOut.print("                                        + parameters.length + \")\", ");
                    fOut.print(futureMethod.getFuncName());
                    fOut.println("_Query);");
                    fOut.println("        }");
                    fOut.println("    }");
                    fOut.println();
                    fOut.println("    if (logger.isLoggable(WsLevel.FINER)) {");
                    fOut.print("        logger.logp(WsLevel.FINER, \"");
                    fOut.print(contextBeanClassName);
                    fOut.println("\",");
                    fOut.print("                        \"prepare_");
                    fOut.print(futureMethod.getFuncName());
                    fOut.println("(String query = \"");
                    fOut.println("                        + query + \", Object[] parameters: size = \"");
                    fOut.println("                                        + parameters.length + \")\", \"Method Ended\");");
                    fOut.println("    }");
                    fOut.println();
                    fOut.println("}");
                    fOut.println();

		    //Generate the function to executes the query.
                    fOut.println("//This function is responsible for executing the prepared");
                    fOut.println("//EJB-QL statement.");
	            // The emitted query method takes no arguments. Its declared return type is the
	            // mapped returnType, e.g. Collection for multi-row results.
	            fOut.print("private ");
	            fOut.print(returnType);
	            fOut.print(" ");
	            fOut.print(futureMethod.getFuncName());
	            fOut.println("()");
                    fOut.println("                throws OMEJBException, EJBQLRuntimeException, OMCEIException {");
                    fOut.println();
                    fOut.println("    if (logger.isLoggable(WsLevel.FINER)) {");
                    fOut.print("        logger.logp(WsLevel.FINER, \"");
                    fOut.print(contextBeanClassName);
                    fOut.println("\",");
                    fOut.print("                        \"");
                    fOut.print(futureMethod.getFuncName());
                    fOut.println("\"");
                    fOut.println("                        , \"Method Started\");");
                    fOut.println("    }");
                    fOut.println();
                    // The stripped query is printed between double quotes as is, so the generated
                    // source compiles only when the query text needs no Java escaping.
                    fOut.print("        String query = \"");
                    fOut.print(futureMethod.getQuery());
                    fOut.println("\";");
		
                    // An exact match on "Collection" selects the list form, where value starts as
                    // an empty ArrayList. Any other type starts at the default value
                    // JavaTypeMapper gives for it.
                    if(returnType.equals("Collection")) {
                        fOut.println("    List value = new ArrayList();");
                    } else {
                        fOut.print("    ");        
	                    fOut.print(returnType);
	                    fOut.print(" value = ");
	                    fOut.print(JavaTypeMapper.getDefaultValue(returnType));
	                    fOut.println(";");
                    }
		
                    fOut.println("    try {");
	            // Parameters are built first because prepare_ needs them for the one-time prepare,
	            // and executePlan needs them again on each run.
	            fOut.print("        Object[] parameters = prepareParametersFor");
	            fOut.print(futureMethod.getFuncName());
	            fOut.println("();");
	            fOut.print("        prepare_");
	            fOut.print(futureMethod.getFuncName());
	            fOut.println("(query, parameters);");
                    fOut.println("        QueryLocalIterator iterator = getDynamicQuery().executePlan(");
                    fOut.print("                        ");
                    fOut.print(futureMethod.getFuncName());
                    fOut.println("_Query, parameters);");
		    fOut.println();
                    fOut.println("        while(iterator.hasNext()) {");
                    fOut.println("            IQueryTuple tuple = (IQueryTuple) iterator.next();");
                    // The Collection case adds column 1 of each row, nulls included. Otherwise
                    // each non-null column 1 is cast to the wrapper type and unwrapped, so with
                    // several rows the last non-null one wins. With no rows, or only nulls, the
                    // default value is returned.
                    if(returnType.equals("Collection")) {
                        fOut.println("            value.add(tuple.getObject(1));");
                    } else {
                        fOut.println("            Object object = tuple.getObject(1);");
                        fOut.println("            if(object != null) {");
	                    fOut.print("                    value = ((");
	                    fOut.print(JavaTypeMapper.getWrapperFromPrimitiveType(returnType));
	                    fOut.println(")");
	                    fOut.print("                                    tuple.getObject(1)).");
	                    fOut.print(JavaTypeMapper.getValueFromPrimitiveType(returnType));
	                    fOut.println(";");
                        fOut.println("            }");
                    }
                    fOut.println("        }");
                    // A QueryException is logged at SEVERE with the query, the exception text and
                    // its full stack trace, captured into the fields fStacktraceStringWriter and
                    // fStacktracePrintWriter. It is then rethrown wrapped in
                    // EJBQLRuntimeException, so the exit trace and return are reached only on
                    // success.
                    fOut.println("    } catch(QueryException e) {");
                    fOut.println("                // Get exception's stacktrace.");
                    fOut.println("                fStacktraceStringWriter = new StringWriter();");
                    fOut.println("                fStacktracePrintWriter = new java.io.PrintWriter(fStacktraceStringWriter, true);");
                    fOut.println("                e.printStackTrace(fStacktracePrintWriter);");
                    fOut.println("                // Print log message.");
                    fOut.println("        if (logger.isLoggable(WsLevel.SEVERE)) {");
                    fOut.print("            logger.logp(WsLevel.SEVERE, \"");
                    fOut.print(contextBeanClassName);
                    fOut.println("\",");
                    fOut.print("                        \"");
                    fOut.print(futureMethod.getFuncName());
                    fOut.println("\",");
                    fOut.println("                        ObservationManagerMsg.DYNAMIC_QUERY_EXCEPTION,");
                    fOut.println("                        new Object[]{query, e.toString(), e.getMessage(),");
                    fOut.println("                                        fStacktraceStringWriter.toString()});");
                    fOut.println("        }");
                    fOut.println();
                    fOut.println("        throw new EJBQLRuntimeException(e, \"Error in \" +");
                    fOut.println("                        \"executing dynamic query: \" + query);");
                    fOut.println("    }");
                    fOut.println();
                    fOut.println("    if (logger.isLoggable(WsLevel.FINER)) {");
                    fOut.print("        logger.logp(WsLevel.FINER, \"");
                    fOut.print(contextBeanClassName);
                    fOut.println("\",");
                    fOut.print("                        \"");
                    fOut.print(futureMethod.getFuncName());
                    fOut.println("\"");                    
                    fOut.println("                        , \"Method Ended - return value = \" + value);");
                    fOut.println("    }");
                    fOut.println("    return value;");
                    fOut.println("}");
                    fOut.println();

                    //Generate the function to resolve the variables within
                    //the query, if any.
                    fOut.println("//This method is responsible for setting the parameters for");
                    fOut.println("//the EJB-QL query.");
                    // The emitted prepareParametersFor<funcName> turns the future's arguments into
                    // the Object[] that prepare_ and executePlan receive.
                    fOut.print("private Object[] prepareParametersFor");
                    fOut.print(futureMethod.getFuncName());
                    fOut.println("() {");
                    fOut.println();
                    fOut.println("    if (logger.isLoggable(WsLevel.FINER)) {");
                    fOut.print("        logger.logp(WsLevel.FINER, \"");
                    fOut.print(contextBeanClassName);
                    fOut.println("\",");
                    fOut.print("                        \"prepareParametersFor");
                    fOut.print(futureMethod.getFuncName());
                    fOut.println("\",");
                    fOut.println("                                        \"Method Started\");");
                    fOut.println("    }");
                    fOut.println();
                    // The argument list is read at generation time. Each entry is an
                    // EventPropertyStruct whose name is emitted as a variable reference, which
                    // must resolve inside the generated class.
                    List arguments = futureMethod.getArguments();
                    fOut.println("    List parameters = new ArrayList();");
		
                    fOut.println();
		
                    // A null argument list yields an empty parameter array in the generated code.
                    // Otherwise each argument becomes one add call, in list order. A String
                    // argument id emits parameters.add(id) (padding aside), while any other type
                    // wraps the name in new <wrapper>( ... ).
                    if(arguments != null) {
                        for(int i = 0; i < arguments.size(); ++i) {
                            EventPropertyStruct argument = (EventPropertyStruct) arguments.get(i);
                            fOut.print("        parameters.add(");
                            if(!argument.getType().equals("String")) {
                                fOut.print("    new ");
	                            fOut.print(JavaTypeMapper.getWrapperFromPrimitiveType(argument.getType()));
                                fOut.print("(");
                            }
                            fOut.print("        ");
                            fOut.print(argument.getName());        
                            if(!argument.getType().equals("String")) {
                                fOut.print("    )");
                            }
                            fOut.println("        );");
                        }
                    }
                    fOut.println();
                    fOut.println("    if (logger.isLoggable(WsLevel.FINER)) {");
                    fOut.print("        logger.logp(WsLevel.FINER, \"");
                    fOut.print(contextBeanClassName);
                    fOut.println("\",");
                    fOut.print("                        \"prepareParametersFor");
                    fOut.print(futureMethod.getFuncName());
                    fOut.println("\",");
                    fOut.println("                                        \"Method Ended - return parameters.size = \"");
                    fOut.println("                                        + parameters.size());");
                    fOut.println("    }");
                    fOut.println("    return parameters.toArray();");
                    fOut.println("}");
                    // The exit trace is written only on the success path, since the else branch
                    // throws before reaching it.
                    if (bldTimeLogger.isLoggable(WsLevel.FINER)) {               
            		    bldTimeLogger.logp(WsLevel.FINER, "CMPFunctionExpressionGen", "generateFutureMethodBody(IOMFuture futureMethod = " + futureMethod.getFuncName() +
            			    ", String contextBeanClassName = " + contextBeanClassName + ")", "Method Ended");
                    }
	        } else {
                      // An empty query, or one not starting with '(', fails here before anything
                      // is printed, so fOut gets no partial output for this function.
                      throw new IllegalExpressionModel(
	                        "CMPFunctionExpressionGen: " +
	                        futureMethod.getFuncName() + ": query doesn't exists");
	        }
 	} //generateFutureMethodBody
    
    /**
     * The logger is named after this class, resolved through the cached Class object, and uses the
     * observationmanager message bundle.
     */
    static private Logger bldTimeLogger = Logger.getLogger(
    		(CMPFunctionExpressionGen.cmpFunctionExpressionGenClass == null? (CMPFunctionExpressionGen.cmpFunctionExpressionGenClass = classForName("com.ibm.wbimonitor.observationmgr.buildtime.cmpgenerator.CMPFunctionExpressionGen")): CMPFunctionExpressionGen.cmpFunctionExpressionGenClass).getName(), 
    		"com.ibm.wbimonitor.log.i18n.observationmanager");
	/**
	 * This field has no initializer, so the value stored while bldTimeLogger is being initialized
	 * is kept rather than reset.
	 */
	static Class cmpFunctionExpressionGenClass;

	/**
	 * Turns a missing class into a NoClassDefFoundError that carries the original
	 * ClassNotFoundException as its cause, so the call can sit inside a field initializer without
	 * a checked exception.
	 */
	static Class classForName(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException ex) {
			throw (NoClassDefFoundError) new NoClassDefFoundError().initCause(ex);
		}
	}
	
}
