package com.ibm.wbimonitor.ice;

import java.util.regex.Pattern;

import javax.xml.namespace.QName;

/**
 * Constants used by the ICE component.
 *
 */
public class Constants {

  public final static String COPYRIGHT = "Copyright Example Vendor 2008,2009.";

  /**
   * No instances are made; all members are static.
   */
  private Constants() {
  };

  // XPath/XQuery pre-defined namespaces
  private static final String xPathFunctionsNamespaceName = "http://www.w3.org/2005/xpath-functions";
  private static final String xPathFunctionsNamespacePrefix = "fn";

  // ICE language pre-defined namespace
  private static final String iceLanguageNamespaceName = "http://www.ibm.com/xmlns/prod/websphere/ice";
  private static final String iceLanguageDefaultNamespacePrefix = "ice";

  /**
   * @return The XPath Functions namespace name
   */
  public static String getXPathFunctionsNamespaceName() {
    return xPathFunctionsNamespaceName;
  }

  /**
   * @return The XPath Functions namespace prefix
   */
  public static String getXPathFunctionsNamespacePrefix() {
    return xPathFunctionsNamespacePrefix;
  }

  /**
   * @return The ICE language namespace name
   */
  public final static String getIceLanguageNamespaceName() {
    return iceLanguageNamespaceName;
  }  

  /**
   * @return The ICE language default namespace prefix
   */
  public final static String getIceLanguageDefaultNamespacePrefix() {
    return iceLanguageDefaultNamespacePrefix;
  }  

  // ICE language pre-defined element and attribute names QName
  private static final QName iceBucketRootElementQName = new QName(Constants.getIceLanguageNamespaceName(), "bucket");

  /**
   * @return The QName for the bucket root element
   */
  public final static QName getIceBucketRootElementQName() { return iceBucketRootElementQName; }

  // ICE language pre-defined XQuery variables QNames
  private static final QName inputVariableQName = new QName(Constants.getIceLanguageNamespaceName(), "input");
  private static final String targetVariableNameLocalPart = "target";

  /**
   * @return The QName for the input variable
   */
  public final static QName getInputVariableQName() { return inputVariableQName; }

  /**
   * @return The QName for a target variable
   */
  public final static QName getTargetVariableQName(Integer index) {
    // The index is appended with no separator, so 2 gives "target2" and null gives "target".
    return index != null ?
                new QName(Constants.getIceLanguageNamespaceName(), targetVariableNameLocalPart + index) :
                new QName(Constants.getIceLanguageNamespaceName(), targetVariableNameLocalPart);
  }

  private static final QName variablesVariableQName = new QName(Constants.getIceLanguageNamespaceName(), "variables");

  /**
   * @return The QName for variables
   */
  public final static QName getVariablesVariableQName() { return variablesVariableQName; }

  private static final QName executionIdVariableQName = new QName(Constants.getIceLanguageNamespaceName(), "executionId");

  /**
   * @return The QName for the execution id variable
   */
  public final static QName getExecutionIdVariableQName() { return executionIdVariableQName; }

  private static final QName iceCubeVariableQName = new QName(Constants.getIceLanguageNamespaceName(), "this");

  /**
   * @return The variable of the currently processed ice cube
   */
  public final static QName getIceCubeVariableQName() { return iceCubeVariableQName; }

  private static final QName iceKeyAttributeQName = new QName(Constants.getIceLanguageNamespaceName(), "key");

  /**
   * @return QName for the ice:key attribute
   */
  public static QName getIceKeyAttributeQName() {
    return iceKeyAttributeQName;
  }

  private static final QName isInitializedAttributeQName = new QName(Constants.getIceLanguageNamespaceName(), "isInitialized");

  /**
   * @return QName for the ice:isInitialized attribute
   */
  public static QName getIsInitializedAttributeQName() {
    return isInitializedAttributeQName;
  }

  private static final String iceKeyFunctionName = "newKey";

  /**
   * @return The ICE key constructor function name
   */
  public static String getIceKeyFunctionName() {
    return iceKeyFunctionName;
  }  

  private static final String iceMachineTraceLogFileBaseName = "ice.machine.trace.log";

  /**
   * @return The base name of the ICE machine trace log file
   */
  public static String getIceMachineTraceLogFileBaseName() {
    return iceMachineTraceLogFileBaseName;
  }

  private static final String nonDifferentiatingFilterConditionIndicator = "non-differentiating filter condition";

  /**
   * @return the label for non-differentiating filter condition
   */
  public static String getNonDifferentiatingFilterConditionIndicator() {
    return nonDifferentiatingFilterConditionIndicator;
  }

  private static final String failingStatementNumberLabel = "FAILING_STATEMENT_NUMBER";

  /**
   * @return The failing statement number label, appending '_n' if a non-null 'indexInRuleSet' is provided
   */
  public static String getFailingStatementNumberLabel(Integer indexInRuleSet) {
    // For example, 3 gives "FAILING_STATEMENT_NUMBER_3".
    if(indexInRuleSet == null)
      return failingStatementNumberLabel;
    else
      return failingStatementNumberLabel + "_" + indexInRuleSet;
  }

  private static final String retryCountLabel = "RETRY_COUNT";

  /**
   * @return The retry count label
   */
  public static String getRetryCountLabel() {
    return retryCountLabel;
  }

  private static final String enqueueTimeLabel = "ENQUEUE_TIME";

  /**
   * @param subscriptionName The subscription name, used only when an index is given
   * @param indexInRuleSet An optional index to suffix the label with
   *
   * @return The enqueue time label, appending '_subscriptionName_n' if a non-null 'indexInRuleSet' is provided
   */
  public static String getEnqueueTimeLabel(String subscriptionName, Integer indexInRuleSet) {
    // subscriptionName is ignored when there is no index. With one, ("s", 1) gives
    // "ENQUEUE_TIME_s_1", and a null name is written as "null".
    if(indexInRuleSet == null)
      return enqueueTimeLabel;
    else
      return enqueueTimeLabel + "_" + subscriptionName + '_' + indexInRuleSet;
  }

  private static final String errorCodeLabel = "ERROR_CODE";

  /**
   * @return The error code label, appending '_n' if a non-null 'indexInRuleSet' is provided
   */
  public static String getErrorCodeLabel(Integer indexInRuleSet) {
    if(indexInRuleSet == null)
      return errorCodeLabel;
    else
      return errorCodeLabel + "_" + indexInRuleSet;
  }

  private static final String errorMsgLabel = "ERROR_MSG";

  /**
   * @return The error message label, appending '_n' if a non-null 'indexInRuleSet' is provided
   */
  public static String getErrorMsgLabel(Integer indexInRuleSet) {
    if(indexInRuleSet == null)
      return errorMsgLabel;
    else
      return errorMsgLabel + "_" + indexInRuleSet;
  }

  private static final String diagnosticInfoLabel = "DIAGNOSTIC_INFO";

  /**
   * @return The diagnostic information label, appending '_n' if a non-null 'indexInRuleSet' is provided
   */
  public static String getDiagnosticInfoLabel(Integer indexInRuleSet) {
    if(indexInRuleSet == null)
      return diagnosticInfoLabel;
    else
      return diagnosticInfoLabel + "_" + indexInRuleSet;
  }

  private static final String matchingSubscriptionsLabel = "MATCHING_SUBSCRIPTIONS";

  /**
   * @return The matching subscriptions label
   */
  public static String getMatchingSubscriptionsLabel() {
    return matchingSubscriptionsLabel;
  }

  // Built-in functions namespaces
  private final static String builtInFunctionsNamespaceName = "http://www.ibm.com/xmlns/prod/websphere/monitoring/6.2.0/functions";
  private final static String builtInFunctionsDefaultNamespacePrefix = "wbm";
 
  /**
   * @return The built-in functions namespace name
   */
  public final static  String getBuiltInFunctionsNamespaceName(){ return builtInFunctionsNamespaceName; };

  /**
   * @return The built-in functions namespace prefix
   */
  public final static  String getBuiltInFunctionsDefaultNamespacePrefix(){ return builtInFunctionsDefaultNamespacePrefix; };

  // wbm:serialize(Invocation, String) variables names
  private static final String wbmSerializeInvocationResultVariableName = "serialization";
  private static final String wbmSerializeDelimiterStringVariableName = "delimiter";

  /**
   * @return The name of the invocation result variable used by the wbm:serialize(Invocation, String) built-in function
   */
  public static String getWbmSerializeInvocationResultVariableName() {
    return wbmSerializeInvocationResultVariableName;
  }

  /**
   * @return The name of the delimiter variable used by the wbm:serialize(Invocation, String) built-in function
   */
  public static String getWbmSerializeDelimiterStringVariableName() {
    return wbmSerializeDelimiterStringVariableName;
  }

  // Character classes and regular expression for NCName
  static final String baseChar =
  	"A-Za-z\u00C0-\u00D6\u00D8-\u00F6\u00F8-\u00FF";
  private static final String letter =
    baseChar;

  private static final String ncNameStartChar =
    letter + "_";
  private static final String digit =
    "0-9";
  /**
   * The '.' and '-' are escaped inside the character class. Without the escape, ".-_" would form a
   * range from '.' to '_' and admit many punctuation characters.
   */
  private static final String ncNameChar =
    letter + digit + "\\.\\-_";
  /**
   * The regex has no anchors, so a whole-name check needs Matcher.matches(), while find() accepts
   * any text that contains a name. For example, "_a1.b-c" matches as a whole and "1ab" does not.
   */
  private static final String ncNameRegex =
    "[" + ncNameStartChar + "][" + ncNameChar + "]*";

  /**
   * @return The regular expression for NCName
   */
  public static String getNCNameRegex(){
    return ncNameRegex;
  }

  /**
   * This pattern is built during class initialization from the regex strings above. Those strings
   * are constant expressions, so their order holds, but any non-constant input must stay declared
   * above the pattern that uses it.
   */
  private static final Pattern ncNamePattern = Pattern.compile(getNCNameRegex());

  /**
   * @return The pattern for NCName
   */
  public static Pattern getNCNamePattern() { return ncNamePattern; }
    
  /**
   * An optional prefix is followed by the local name, as in "ice:bucket" or "bucket". The prefix
   * group is the only capturing group.
   */
  private static final String qNameRegex =
    "(" + getNCNameRegex() + ":)?" + getNCNameRegex();

  /**
   * @return The QName regular expression
   */
  public static String getQNameRegex(){
    return qNameRegex;
  }

  /**
   * Group 1 is an optional XML declaration, group 2 is "<" plus the qualified name, group 3 the
   * prefix with its colon, and group 4 the local name. The name must be followed by whitespace or
   * '>', so a self-closing "<a/>" does not match.
   */
  private static String rootElementNameRegex = "(<\\?xml[^>]+>\\s*)?(<(" + getNCNameRegex() + ":)?(" + getNCNameRegex() + "))[\\s>]";
  private static Pattern rootElementNamePattern = Pattern.compile(rootElementNameRegex);

  /**
   * @return The pattern for root element names
   */
  public static Pattern getRootElementNamePattern() { return rootElementNamePattern; }

  private static String getNamespaceDeclRegex(String namespaceName) {
    // Group 1 is the optional ":prefix", absent for a default namespace declaration. Group 2
    // captures the opening quote, and the back-reference requires the same quote to close.
    return "xmlns(:" + getNCNameRegex() + ")?=([\\'\"])" + namespaceName + "\\2";
  }
  
  /**
   * @param namespaceName The namespace name
   * @return The regular expression pattern that match all prefix declarations to the given namespace name
   */
  public static Pattern getNamespaceDeclPattern(String namespaceName){
    // A new Pattern is compiled on every call. The pattern for the ICE namespace is compiled once
    // below.
    return Pattern.compile(getNamespaceDeclRegex(namespaceName));
  }
  
  private static final Pattern iceLanguagePrefixDeclPattern = getNamespaceDeclPattern(Constants.getIceLanguageNamespaceName());

  /**
   * @return The regular expression pattern that match all ICE language prefix declarations
   */
  public static Pattern getIceLanguagePrefixDeclPattern() { return iceLanguagePrefixDeclPattern; }
}
