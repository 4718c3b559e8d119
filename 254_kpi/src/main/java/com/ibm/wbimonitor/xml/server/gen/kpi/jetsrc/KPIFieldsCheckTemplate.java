/*
 * Generates the Java source text for a null check that runs before a trigger's gating condition or
 * a map is evaluated, built from the expression strings in the EXPRESSIONS parameter and the
 * trigger or map in OWNER. Each expression is parsed against the owning KPI context, and the KPIs,
 * range start values, range end values and target values it references are collected with
 * duplicates removed. Assignments that fetch each range bound and target into a local named after
 * its KPI, range and value are emitted first. One if/else-if chain then tests every collected KPI,
 * range bound and target for null, logging a warning, calling a not-retrieved handler and, for a
 * trigger, returning false.
 */
package com.ibm.wbimonitor.xml.server.gen.kpi.jetsrc;

import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.EndValueNamedElementType;
import com.ibm.wbimonitor.xml.model.mm.KPIType;
import com.ibm.wbimonitor.xml.model.mm.MapType;
import com.ibm.wbimonitor.xml.model.mm.RangeType;
import com.ibm.wbimonitor.xml.model.mm.StartValueNamedElementType;
import com.ibm.wbimonitor.xml.model.mm.TargetValueType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;
import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.exp.Expression;
import com.ibm.wbimonitor.xml.server.gen.ext.intf.IContributor;
import com.ibm.wbimonitor.xml.server.gen.util.ModelUtil;

import java.util.HashMap;
import java.util.Iterator;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public class KPIFieldsCheckTemplate extends ServerGeneratorTemplate
{
  /**
   * Platform line separator, so the line breaks in the generated code follow the system that runs
   * the generator.
   */
  protected final String NL = System.getProperties().getProperty("line.separator");
  protected final String TEXT_1 = " ";
  /**
   * TEXT_2 to TEXT_12 frame one range-start assignment: for a decimal KPI K, range R and start
   * value S the output is a new line holding K_R_S = getKpiRangeStartAsDecimal(KBean,K_R,K_R_S);
   */
  protected final String TEXT_2 = NL + "    \t";
  protected final String TEXT_3 = "_";
  protected final String TEXT_4 = "_";
  protected final String TEXT_5 = " = ";
  protected final String TEXT_6 = "(";
  protected final String TEXT_7 = "Bean,";
  protected final String TEXT_8 = "_";
  protected final String TEXT_9 = ",";
  protected final String TEXT_10 = "_";
  protected final String TEXT_11 = "_";
  protected final String TEXT_12 = ");";
  /**
   * TEXT_13 to TEXT_23 frame a range-end assignment of the same shape, with the end getter in
   * place of the start getter.
   */
  protected final String TEXT_13 = NL + "    \t";
  protected final String TEXT_14 = "_";
  protected final String TEXT_15 = "_";
  protected final String TEXT_16 = " = ";
  protected final String TEXT_17 = "(";
  protected final String TEXT_18 = "Bean,";
  protected final String TEXT_19 = "_";
  protected final String TEXT_20 = ",";
  protected final String TEXT_21 = "_";
  protected final String TEXT_22 = "_";
  protected final String TEXT_23 = ");";
  /**
   * TEXT_24 to TEXT_30 frame a target assignment: for a decimal KPI K and target T the output is
   * K_T = getKpiTargetAsDecimal(KBean, K_T);
   */
  protected final String TEXT_24 = NL + "    \t";
  protected final String TEXT_25 = "_";
  protected final String TEXT_26 = " = ";
  protected final String TEXT_27 = "(";
  protected final String TEXT_28 = "Bean, ";
  protected final String TEXT_29 = "_";
  protected final String TEXT_30 = ");";
  /**
   * TEXT_31 to TEXT_37 frame a KPI null-check branch: the if or else if keyword goes between
   * TEXT_31 and TEXT_32, and the owner method name goes into logp as the source method; TEXT_36
   * holds the return that is emitted only for triggers.
   */
  protected final String TEXT_31 = NL + "    \t";
  protected final String TEXT_32 = " (";
  protected final String TEXT_33 = " == null) {" + NL + "    \t\tif (logger.isLoggable(WsLevel.WARNING))" + NL + "    \t\t\tlogger.logp(WsLevel.WARNING, LOGGER_NAME, \"";
  protected final String TEXT_34 = "\",\"KPI value is null\");" + NL + "    \t\thandleKpiNotRetrieved(kcId, kcFullyQualifiedId, omName, kcName, ";
  protected final String TEXT_35 = "Bean.getKpiId());";
  protected final String TEXT_36 = NL + "    \t\treturn new XsBoolean(false);";
  protected final String TEXT_37 = NL + "    \t} ";
  /**
   * Range-bound branch of the same shape, ending in handleKpiRangeNotRetrieved.
   */
  protected final String TEXT_38 = NL + "    \t";
  protected final String TEXT_39 = " (";
  protected final String TEXT_40 = " == null) {" + NL + "    \t\tif (logger.isLoggable(WsLevel.WARNING))" + NL + "    \t\t\tlogger.logp(WsLevel.WARNING, LOGGER_NAME, \"";
  protected final String TEXT_41 = "\",\"KPI range value is null\");" + NL + "    \t\thandleKpiRangeNotRetrieved(kcId, kcFullyQualifiedId, omName, kcName, ";
  protected final String TEXT_42 = "Bean.getKpiId());";
  protected final String TEXT_43 = NL + "    \t\treturn new XsBoolean(false);";
  protected final String TEXT_44 = "           \t\t" + NL + "    \t} ";
  /**
   * Target branch of the same shape, ending in handleKpiTargetNotRetrieved.
   */
  protected final String TEXT_45 = NL + "    \t";
  protected final String TEXT_46 = " (";
  protected final String TEXT_47 = " == null) {" + NL + "    \t \tif (logger.isLoggable(WsLevel.WARNING))" + NL + "    \t\t\tlogger.logp(WsLevel.WARNING, LOGGER_NAME, \"";
  protected final String TEXT_48 = "\",\"KPI target value is null\");" + NL + "    \t\thandleKpiTargetNotRetrieved(kcId, kcFullyQualifiedId, omName, kcName, ";
  protected final String TEXT_49 = "Bean.getKpiId());";
  protected final String TEXT_50 = NL + "    \t\treturn new XsBoolean(false);";
  protected final String TEXT_51 = "           \t\t           \t\t" + NL + "    \t} ";


	public KPIFieldsCheckTemplate(IServerGeneratorContext generatorContext, IContributor contributor)
  {
    super(generatorContext,contributor);
  }
	
	/**
	 * Builds the template with no contributor.
	 */
	public KPIFieldsCheckTemplate(IServerGeneratorContext generatorContext)
  {
	  this(generatorContext,null);
  }
	
	/**
	 * templateParameters must hold EXPRESSIONS, a list of String expressions, and OWNER, the model
	 * element the check guards; a missing list fails when it is iterated, and a non-String entry
	 * fails its cast.
	 */
	public String generate()
	{
    StringBuffer stringBuffer = new StringBuffer();
    stringBuffer.append(TEXT_1);
    
		// We get the expression string.
	  EList expressions = (EList)templateParameters.get("EXPRESSIONS"); 
	  
	  // We get the trigger or map for which this check is being generated. 
	  EObject owner = (EObject)templateParameters.get("OWNER"); 
		
	  // Get the KPI context that owns this element.
	  ContextType contextType = ModelUtil.getOwningKPIContext(owner);
		
		// Method name that the generated code passes to logp: a trigger whose Java name is T gives
		// evaluateTGatingCondition(), a map whose Java name is M gives triggerM, and any other
		// owner leaves it empty.
		String trgtOwnerString="";
    if(owner instanceof TriggerType){
      TriggerType triggerType = (TriggerType)owner;
      trgtOwnerString = new StringBuffer("evaluate").append(getJavaNameSpace().getTriggerJavaName(triggerType)).append("GatingCondition()").toString();
    }else if(owner instanceof MapType){
      MapType mapType = (MapType)owner;
      trgtOwnerString = new StringBuffer("trigger").append(getJavaNameSpace().getMapJavaName(mapType)).toString();
    }

		// List of StartValueNamedElements
	  EList referencedRangeStartValues = new BasicEList();
		// List of EndValueNamedElements
	  EList referencedRangeEndValues = new BasicEList();
	  // List of TargetValues
	  EList referencedTargetValues = new BasicEList();
	  // List of KPIs
	  EList referencedKpis = new BasicEList();
	  // Map to hold those Range Start, End and Target whose value can return null.
	  HashMap rangeMap = new HashMap();
    // Both maps are keyed by the exact local variable name emitted for a value (K_R_S or K_T), so
    // a second value under the same name replaces the first, and the checks below follow HashMap
    // order rather than model order.
    HashMap targetMap = new HashMap();
    
    Iterator i = expressions.iterator();
	  while (i.hasNext()) {
	    String expressionString = (String)i.next();
			// Parsed in the owning KPI context so the names in the expression resolve to that
			// context's model elements.
			Expression expression = new Expression(expressionString, contextType);
			
			// Get all the start values for the expression and add to the list.
			StartValueNamedElementType[] vals = expression.getReferencedStartValues();
			for(int j=0; j<vals.length; j++){
				// The contains test keeps the first occurrence and skips elements already gathered
				// from earlier expressions, so each referenced value gets a single assignment and
				// check; the three loops below follow the same rule.
				if (!referencedRangeStartValues.contains( vals[j])) {
					referencedRangeStartValues.add( vals[j]);
				}
			}
			
			// Get all the End values for the expression and add to the list.
			EndValueNamedElementType[] vals2 = expression.getReferencedEndValues();
			for(int j=0; j<vals2.length; j++){
				if (!referencedRangeEndValues.contains( vals2[j])) {
					referencedRangeEndValues.add( vals2[j]);
				}
			}
			
			// Get all the target values for the expression and add to the list.
			TargetValueType[] vals3 = expression.getReferencedTargetValues();
			for(int j=0; j<vals3.length; j++){
				if (!referencedTargetValues.contains( vals3[j])) {
					referencedTargetValues.add( vals3[j]);
				}
			}
			
			// Get all the referenced KPIs and add to the list.
			KPIType[] vals4 = expression.getReferencedKPIs();
			for(int j=0; j<vals4.length; j++){
				if (!referencedKpis.contains( vals4[j])) {
					referencedKpis.add( vals4[j]);
				}
			}

		}
	  
	  // Generate the retrieval of all the referenced START values.
	  Iterator dep = referencedRangeStartValues.iterator();
	  while (dep.hasNext()) {
			StartValueNamedElementType startVal = (StartValueNamedElementType) dep.next();
			String valueName = getJavaNameSpace().getKPIRangeStartValueJavaName(startVal);
			// Get the Range this belongs to. 
			RangeType val_range = (RangeType)startVal.eContainer();
			String rangeName = getJavaNameSpace().getKPIRangeJavaName(val_range);
			// Get the KPI this belongs to.
			KPIType val_kpi = (KPIType)val_range.eContainer().eContainer();
			String kpiName = getJavaNameSpace().getKPIJavaName(val_kpi);
			
			String returnValueStartString;
			// Only a KPI whose type prints exactly as xsd:decimal uses the decimal getter; every
			// other type falls through to the duration getter.
			if(val_kpi.getType().toString().equals("xsd:decimal")){
				returnValueStartString = "getKpiRangeStartAsDecimal";
			}else{
				returnValueStartString = "getKpiRangeStartAsDuration";
			}
			// Records the start value under the same name the assignment below declares, so the
			// later null check tests exactly that variable.
			rangeMap.put(new StringBuffer(String.valueOf(kpiName)).append("_").append(rangeName).append("_").append(valueName).toString(), startVal);
	  
			 stringBuffer.append(TEXT_2);
			 stringBuffer.append(kpiName );
			 stringBuffer.append(TEXT_3);
			 stringBuffer.append(rangeName );
			 stringBuffer.append(TEXT_4);
			 stringBuffer.append(valueName );
			 stringBuffer.append(TEXT_5);
			 stringBuffer.append(returnValueStartString);
			 stringBuffer.append(TEXT_6);
			 stringBuffer.append(kpiName );
			 stringBuffer.append(TEXT_7);
			 stringBuffer.append(kpiName );
			 stringBuffer.append(TEXT_8);
			 stringBuffer.append(rangeName );
			 stringBuffer.append(TEXT_9);
			 stringBuffer.append(kpiName );
			 stringBuffer.append(TEXT_10);
			 stringBuffer.append(rangeName );
			 stringBuffer.append(TEXT_11);
			 stringBuffer.append(valueName );
			 stringBuffer.append(TEXT_12);
		
		}

	  // Generate the retrieval of all the referenced END values.
	  Iterator dep2 = referencedRangeEndValues.iterator();
	  while (dep2.hasNext()) {
			EndValueNamedElementType endVal = (EndValueNamedElementType) dep2.next();
			String valueName = getJavaNameSpace().getKPIRangeEndValueJavaName(endVal);
			// Get the Range this belongs to. 
			RangeType val_range = (RangeType)endVal.eContainer();
			String rangeName = getJavaNameSpace().getKPIRangeJavaName(val_range);
			// Get the KPI this belongs to.
			KPIType val_kpi = (KPIType)val_range.eContainer().eContainer();
			String kpiName = getJavaNameSpace().getKPIJavaName(val_kpi);
			
			String returnValueEndString;
			if(val_kpi.getType().toString().equals("xsd:decimal")){
				returnValueEndString = "getKpiRangeEndAsDecimal";
			}else{
				returnValueEndString = "getKpiRangeEndAsDuration";
			}
			// End values share rangeMap with start values, so their null checks are mixed into the
			// same loop.
			rangeMap.put(new StringBuffer(String.valueOf(kpiName)).append("_").append(rangeName).append("_").append(valueName).toString(), endVal);

			 stringBuffer.append(TEXT_13);
			 stringBuffer.append(kpiName );
			 stringBuffer.append(TEXT_14);
			 stringBuffer.append(rangeName );
			 stringBuffer.append(TEXT_15);
			 stringBuffer.append(valueName );
			 stringBuffer.append(TEXT_16);
			 stringBuffer.append(returnValueEndString);
			 stringBuffer.append(TEXT_17);
			 stringBuffer.append(kpiName );
			 stringBuffer.append(TEXT_18);
			 stringBuffer.append(kpiName );
			 stringBuffer.append(TEXT_19);
			 stringBuffer.append(rangeName );
			 stringBuffer.append(TEXT_20);
			 stringBuffer.append(kpiName );
			 stringBuffer.append(TEXT_21);
			 stringBuffer.append(rangeName );
			 stringBuffer.append(TEXT_22);
			 stringBuffer.append(valueName );
			 stringBuffer.append(TEXT_23);
		}
	  
	  // Generate the retrieval of all the referenced TARGET values.
	  Iterator dep3 = referencedTargetValues.iterator();
	  while (dep3.hasNext()) {
			TargetValueType target = (TargetValueType) dep3.next();
			String valueName = getJavaNameSpace().getKPITargetValueJavaName(target);
			 // Get the KPI this belongs to.
			KPIType val_kpi= (KPIType)target.eContainer();
			String kpiName = getJavaNameSpace().getKPIJavaName(val_kpi);
			
			String returnValueTargetString;
			if(val_kpi.getType().toString().equals("xsd:decimal")){
				returnValueTargetString = "getKpiTargetAsDecimal";
			}else{
				returnValueTargetString = "getKpiTargetAsDuration";
			}
			// Key K_T matches the target assignment's variable name.
			targetMap.put(new StringBuffer(String.valueOf(kpiName)).append("_").append(valueName).toString(), target);

		 stringBuffer.append(TEXT_24);
		 stringBuffer.append(kpiName );
		 stringBuffer.append(TEXT_25);
		 stringBuffer.append(valueName );
		 stringBuffer.append(TEXT_26);
		 stringBuffer.append(returnValueTargetString);
		 stringBuffer.append(TEXT_27);
		 stringBuffer.append(kpiName );
		 stringBuffer.append(TEXT_28);
		 stringBuffer.append(kpiName );
		 stringBuffer.append(TEXT_29);
		 stringBuffer.append(valueName );
		 stringBuffer.append(TEXT_30);
	
		}

	  // Now generate the IF statements
		// first get all the KPI values that may return null.
	  String firstTime = "if"; 
	  // firstTime starts as if and becomes else if after the first branch; it is shared by the
	  // KPI, range and target loops, so all checks form one chain and only the first null found
	  // runs its handler. With nothing referenced, no if is emitted at all.
	  Iterator i1 = referencedKpis.iterator();
	  while (i1.hasNext()) {
		  KPIType kpi = (KPIType) i1.next();
		  String kpiName = getJavaNameSpace().getKPIJavaName(kpi);
		  stringBuffer.append(TEXT_31);
		  stringBuffer.append(firstTime );
		  stringBuffer.append(TEXT_32);
		  stringBuffer.append(kpiName );
		  stringBuffer.append(TEXT_33);
		  stringBuffer.append(trgtOwnerString);
		  stringBuffer.append(TEXT_34);
		  stringBuffer.append(kpiName );
		  stringBuffer.append(TEXT_35);
		  
		  // Only a trigger's gating-condition check returns false from the branch; for a map the
		  // generated code logs, calls the handler and carries on after the block.
		  if(owner instanceof TriggerType){
		    stringBuffer.append(TEXT_36);
		  }
		  stringBuffer.append(TEXT_37);
		  firstTime = "else if";
		}
	  
	  // Now generate IF statement that would check the null values for ranges.
	  Iterator i2 = rangeMap.keySet().iterator();
	  while (i2.hasNext()) {
		  String check = (String) i2.next();
		  
		  // The owning KPI is found the same way for start and end elements; its bean supplies the
		  // KPI id passed to the handler.
		  EObject startType = (EObject)rangeMap.get(check);
		  KPIType kpi = ModelUtil.getOwningKPI(startType);
		  String kpiName = getJavaNameSpace().getKPIJavaName(kpi);
		  
		  stringBuffer.append(TEXT_38);
		  stringBuffer.append(firstTime );
		  stringBuffer.append(TEXT_39);
		  stringBuffer.append(check );
		  stringBuffer.append(TEXT_40);
		  stringBuffer.append(trgtOwnerString);
		  stringBuffer.append(TEXT_41);
		  stringBuffer.append(kpiName );
		  stringBuffer.append(TEXT_42);
		  
		  if(owner instanceof TriggerType){
		    stringBuffer.append(TEXT_43);
		  }
		  stringBuffer.append(TEXT_44);
		  firstTime = "else if";
		}
	  
	  // Now generate IF statement that would check the null values for targets.
    Iterator i3 = targetMap.keySet().iterator();
    while (i3.hasNext()) {
      String check = (String) i3.next();
      
      EObject startType = (EObject)targetMap.get(check);
		  // The target's owning KPI gives the bean whose id reaches handleKpiTargetNotRetrieved.
		  KPIType kpi = ModelUtil.getOwningKPI(startType);
		  String kpiName = getJavaNameSpace().getKPIJavaName(kpi);
      
      stringBuffer.append(TEXT_45);
      stringBuffer.append(firstTime );
      stringBuffer.append(TEXT_46);
      stringBuffer.append(check );
      stringBuffer.append(TEXT_47);
      stringBuffer.append(trgtOwnerString);
      stringBuffer.append(TEXT_48);
      stringBuffer.append(kpiName );
      stringBuffer.append(TEXT_49);
      
      if(owner instanceof TriggerType){
        stringBuffer.append(TEXT_50);
      }
      stringBuffer.append(TEXT_51);
      firstTime = "else if";
    }
    
	  
	// The text starts with a single space and each emitted statement opens with its own line
	// break, so the result can be spliced into a method body.
	return stringBuffer.toString();
  }
 
}
