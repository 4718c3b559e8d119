package com.ibm.wbimonitor.xml.server.gen.exp;

import com.ibm.wbimonitor.xml.expression.xdm.StaticContext;
import com.ibm.wbimonitor.xml.ice.compiler.MmAnalyzer;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.server.gen.util.JavaNameSpace;

import java.util.List;

/**
 * The options of the conversion of an expression into Java: the names the generated code uses
 * for the current event and context instances, the Java names of the model elements, the pool
 * of constant expressions, and the type the result is cast to.
 */
public class JavaExpressionConverterOptions extends IExpressionConverterOptions {

  public static final String COPYRIGHT = "Copyright Example Vendor 2006, 2010.";

  private MmAnalyzer mmAnalyzer;
  private JavaNameSpace javaNameSpace;
  private String currentEventVariableName;
  private String currentContextInstanceVariableName;
  private String triggeringContextInstanceVariableName;
  private ContextType triggeringContextDefinition;
  private boolean pruneSubExpressionsReferencingCurrentContextDefinition;
  /** A type of DataTypes the result is cast to; DataTypes.UNASSIGNED for none. */
  private int targetType = DataTypes.UNASSIGNED;
  /** The pool of constant expressions, each its class name, a space and its Java code; null for none. */
  private List<String> constantExpressions;

  public JavaExpressionConverterOptions() {
    this(null, null);
  }

  public JavaExpressionConverterOptions(MmAnalyzer mmAnalyzer, StaticContext staticContext) {
    super(mmAnalyzer, staticContext);
    this.mmAnalyzer = mmAnalyzer;
  }

  @Override
  public MmAnalyzer getMmAnalyzer() {
    return mmAnalyzer;
  }

  public void setMmAnalyzer(MmAnalyzer mmAnalyzer) {
    this.mmAnalyzer = mmAnalyzer;
  }

  public JavaNameSpace getJavaNameSpace() {
    return javaNameSpace;
  }

  public void setJavaNameSpace(JavaNameSpace javaNameSpace) {
    this.javaNameSpace = javaNameSpace;
  }

  public String getCurrentEventVariableName() {
    return currentEventVariableName;
  }

  public void setCurrentEventVariableName(String currentEventVariableName) {
    this.currentEventVariableName = currentEventVariableName;
  }

  public String getCurrentContextInstanceVariableName() {
    return currentContextInstanceVariableName;
  }

  public void setCurrentContextInstanceVariableName(String currentContextInstanceVariableName) {
    this.currentContextInstanceVariableName = currentContextInstanceVariableName;
  }

  public String getTriggeringContextInstanceVariableName() {
    return triggeringContextInstanceVariableName;
  }

  public void setTriggeringContextInstanceVariableName(String triggeringContextInstanceVariableName) {
    this.triggeringContextInstanceVariableName = triggeringContextInstanceVariableName;
  }

  public ContextType getTriggeringContextDefinition() {
    return triggeringContextDefinition;
  }

  public void setTriggeringContextDefinition(ContextType triggeringContextDefinition) {
    this.triggeringContextDefinition = triggeringContextDefinition;
  }

  /** Whether the parts of a Boolean expression that reference the current context definition are taken as true. */
  public boolean getPruneSubExpressionsReferencingCurrentContextDefinition() {
    return pruneSubExpressionsReferencingCurrentContextDefinition;
  }

  public void setPruneSubExpressionsReferencingCurrentContextDefinition(boolean pruneSubExpressionsReferencingCurrentContextDefinition) {
    this.pruneSubExpressionsReferencingCurrentContextDefinition = pruneSubExpressionsReferencingCurrentContextDefinition;
  }

  public int getTargetType() {
    return targetType;
  }

  public void setTargetType(int targetType) {
    this.targetType = targetType;
  }

  public List<String> getConstantExpressions() {
    return constantExpressions;
  }

  public void setConstantExpressions(List<String> constantExpressions) {
    this.constantExpressions = constantExpressions;
  }
}
