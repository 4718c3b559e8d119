package com.ibm.wbimonitor.xml.server.gen.exp;

import com.ibm.wbimonitor.xml.expression.xdm.StaticContext;
import com.ibm.wbimonitor.xml.ice.compiler.MmAnalyzer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * This class is the base for filter converter configuration. It holds the
 * top level conditions, the event extension name and its check, the namespace
 * declarations and the constant true/false function names of a filter.
 */
public class FilterConverterOptions extends IExpressionConverterOptions {

  public static final String COPYRIGHT = 
    "Copyright Example Vendor 2007, 2009.";

  /**
   * Null until the first add; the getter hides this by returning an empty list.
   */
  private List<String> topLevelConditions = null;

  private String cbeExtensionNameCheck = null;

  private String cbeExtensionName;

  private Map<String, String> namespaceDeclarations = null;

  private String trueFunction = null;

  private String falseFunction = null;

  /**
   * Constructor for a FilterConverterOptions.
   * 
   * @param mmAnalyzer
   * @param staticContext
   */
  public FilterConverterOptions(MmAnalyzer mmAnalyzer, StaticContext staticContext) {
    super(mmAnalyzer, staticContext);
  }

  /**
   * Add a top level condition to the list of top level conditions for this filter.
   * 
   * @param condition
   */
  void addTopLevelCondition(String condition) {
    if (this.topLevelConditions == null)
      topLevelConditions = new ArrayList<String>();
    this.topLevelConditions.add(condition);
  }

  /**
   * Returns a list (unmodifiable) of Strings (XPath boolean expressions)
   * which must all evaluate to true for an event included by this filter.
   * @return a List of Strings - XPath boolean expressions that must be true
   * (empty if none).
   */
  public List<String> getTopLevelConditions() {
    // Never returns null. The unmodifiable list is a view, so conditions added later show up in a
    // list returned earlier.
    if (this.topLevelConditions == null)
      return Collections.emptyList();
    return Collections.unmodifiableList(this.topLevelConditions);
  }

  /**
   * Add a namespace declaration to the list of namespace declarations for this 
   * filter. 
   *
   * @param prefix
   * @param namespaceName
   */
  void addNamespaceDeclaration(String prefix, String namespaceName) {
    if (this.namespaceDeclarations == null)
      namespaceDeclarations = new HashMap<String, String>();
    // A second declaration for the same prefix replaces the first.
    this.namespaceDeclarations.put(prefix, namespaceName);
  }

  /**
   * Configures this filter for the event extension name.
   * @param extensionName
   */
  public void setCbeExtensionName(String extensionName) {
    this.cbeExtensionName = extensionName;
  }

  /**
   * Get the event extension name specified in the filter configuration.
   * This method may return null.
   * @return a String with the event extension name (or null if not defined)
   */
  public String getCbeExtensionName() {
    return cbeExtensionName;
  }

  /**
   * Sets the event extension name check.
   * @param extensionNameCheck
   */
  public void setCbeExtensionNameCheck(String extensionNameCheck) {
    // InboundEventFilterConverter.convert sets this from the extension name after it builds the
    // expression.
    this.cbeExtensionNameCheck = extensionNameCheck;
  }

  /**
   * Get the event extension name check.  An event extension name check
   * is an XPath expression which can be used to determine that a particular
   * event supports a given event extension by its name.
   * 
   * This method may return null.
   * @return a String with the event extension name check (or null if not defined)
   */
  public String getCbeExtensionNameCheck() {
    return cbeExtensionNameCheck;
  }

  /**
   * Get the namespace declarations for this filter.
   * @return the namespace declarations for this filter as a map from namespace
   * prefix to namespace URI, or null if unspecified
   */
  public Map<String, String> getNamespaceDeclarations() {
    // Unlike getTopLevelConditions, this returns null rather than an empty map, so callers must
    // check for null.
    if (this.namespaceDeclarations == null) {
      return null;
    }

    return Collections.unmodifiableMap(this.namespaceDeclarations);
  }

  /**
   * Sets the constant 'true' function name.
   */
  public void setTrueFunction(String trueFunction) {
    this.trueFunction = trueFunction;
  }

  /**
   * Get the constant 'true' function name.
   * 
   * @return String with the true function name (possibly null)
   */
  public String getTrueFunction() {
    return trueFunction;
  }

  /**
   * Sets the constant 'false' function name.
   */
  public void setFalseFunction(String falseFunction) {
    this.falseFunction = falseFunction;
  }

  /**
   * Get the constant 'false' function name.
   * 
   * @return String with the false function name (possibly null)
   */
  public String getFalseFunction() {
    return falseFunction;
  }
}
