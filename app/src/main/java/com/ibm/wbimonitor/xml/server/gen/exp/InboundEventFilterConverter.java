package com.ibm.wbimonitor.xml.server.gen.exp;

import com.ibm.wbimonitor.xml.ice.compiler.Constants;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorParseException;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;

/**
 * The InboundEventFilterConverter converts inbound event filters and
 * combines the filters of several event selectors into one expression.
 */
public class InboundEventFilterConverter extends FilterConverter {

  public static final String COPYRIGHT = 
    "(C) Copyright Example Vendor 2006,2009.";

  public InboundEventFilterConverter() {
    super(new InboundEventFilterBuilder());
  }

  @Override
  public ConvertedExpression convert(
      ExpressionSpecificationType filterDefinition, IExpressionConverterOptions options)
      throws ServerGeneratorParseException, ExpressionAnalyzerException,
      ExpressionBuilderException, ExpressionConverterException {
    // Any other options type makes this cast throw ClassCastException.
    InboundEventFilterConverterOptions xpath10PreFilterOptions =
      (InboundEventFilterConverterOptions) options;

    ConvertedExpression result = null;

    if (filterDefinition != null)
    {
      result = super.convert(filterDefinition, xpath10PreFilterOptions);
    }
    else
    {
      // With no filter definition, the expression is built from null.
      result = super.build(null, xpath10PreFilterOptions);
    }

    // Additionally collect the extension name checks (if any)
    String extensionName = xpath10PreFilterOptions.getCbeExtensionName();
    // The check is stored only after conversion, so the build above cannot see it. A null name
    // leaves any earlier check unchanged. For an extension name Foo, the check reads @<attribute>
    // = 'Foo'.
    if (extensionName != null) {
      String cbeExtensionNameCheck = new StringBuilder().append('@')
          .append(Constants.getCbeExtensionNameAttributeName()).append(" = '")
          .append(extensionName).append('\'').toString();

      xpath10PreFilterOptions.setCbeExtensionNameCheck(cbeExtensionNameCheck);
    }
    return result;
  }

  /**
   * Builds an event selector expression for the given selectors as a
   * disjunction of conjunctions of their conditions.
   * 
   * @param theEventSelectors the list of comparison selectors to be combined
   *     into one expression.
   * @param notUsed1 (ignorable)
   * @param notUsed2 (ignorable)
   * @return the combined expression
   */
  @Override
  String buildMiniMaxEventSelectorExpression(EventSelector [] theEventSelectors,
      String notUsed1, Map<String,String> notUsed2) {

    StringBuilder disjunction = new StringBuilder();

    // Each inner set is a conjunction of conditions; the outer set is their disjunction.
    Set<Set<String>> miniMaxSelectorLogic = super.getMiniMaxSelectorLogic(
        new HashSet<EventSelector>(Arrays.asList(theEventSelectors)));

    // Join the conditions of each conjunction with 'and', and the conjunctions with 'or'.
    for (Set<String> conjunctionArgs : miniMaxSelectorLogic) {
      StringBuilder conjunction = new StringBuilder();
      for (String condition: conjunctionArgs) {
        if (conjunction.length() > 0) 
          conjunction.append(" and ");
        conjunction.append('(').append(condition).append(')');
      }
      // Empty conjunctions are skipped so no stray " or " is written.
      if (conjunction.length() > 0) {
        if (disjunction.length() > 0)
          disjunction.append(" or ");
        disjunction.append(conjunction);
      }
    }

    // An empty result, including when some selector has no conditions, yields true() and matches
    // every event. For {{a,b},{c}} the result is CommonBaseEvent[(a) and (b) or (c)], with set order
    // deciding the text order.
    return disjunction.length()==0 ? "CommonBaseEvent[true()]"
        : new StringBuilder().append("CommonBaseEvent[").append(disjunction.toString()).append(
            "]").toString();
  }

  /**
   * Builds the minimal event selector expression for the given comparisons,
   * using only the conditions common to all selectors.
   *
   * @param theEventSelectors the list of comparison selectors to be combined
   *     into a minimal expression.
   * @param notUsed1 (ignorable)
   * @param notUsed2 (ignorable)
   * @return the minimal expression
   */
  @Override
  String buildMinimalEventSelectorExpression(EventSelector [] theEventSelectors,
                                             String notUsed1,
                                             Map<String,String> notUsed2) {
    LinkedList<String> commonConditions = new LinkedList<String>();
    String commonExtensionNameCheck = null;

    // An empty array skips the loop and gives CommonBaseEvent[true()].
    for (int i=0; i < theEventSelectors.length; i++) {
      EventSelector currentSelector = theEventSelectors[i];

      // The first selector seeds the common conditions; each later selector can only remove from
      // them.
      if (i==0) {
        String[] currentSelectorTopLevelConditions = currentSelector.getTopLevelConditionsAsArray();
        for (int j=0; j < currentSelectorTopLevelConditions.length; j++)
          commonConditions.add(currentSelectorTopLevelConditions[j]);

        commonExtensionNameCheck = currentSelector.getCbeExtensionNameCheck();
      } else {
        Iterator<String> itt = commonConditions.iterator();
        while (itt.hasNext()) {
          if (!currentSelector.hasTopLevelCondition(itt.next()))
            itt.remove();
        }
        // The extension check survives only if every selector has the same non-null check; once
        // null, it stays null.
        if (commonExtensionNameCheck == null && currentSelector.getCbeExtensionNameCheck() != null ||
            commonExtensionNameCheck != null && !commonExtensionNameCheck.equals(currentSelector.getCbeExtensionNameCheck())) {
          commonExtensionNameCheck = null;
        }
      }
    }

    String s = "CommonBaseEvent[";

    if (commonExtensionNameCheck != null)
      s += commonExtensionNameCheck;

    Iterator<String> itt = commonConditions.iterator();
    boolean first = true;
    while (itt.hasNext()) {
      // " and " goes before every condition except the first, unless the extension check already
      // comes first. Check X with conditions a, b gives CommonBaseEvent[X and (a) and (b)].
      if (first==false || commonExtensionNameCheck != null)
        s += " and ";
      s += '(' + itt.next() + ')';
      first = false;
    }

    s += "]";

    // Nothing in common means no restriction, so every event matches.
    if (s.equals("CommonBaseEvent[]"))
      s =  "CommonBaseEvent[true()]";

    return s;
  }
}
