package com.ibm.wbimonitor.xml.server.gen.exp;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * This class is the abstract base class for all functionality common to 
 * converting boolean filters as well as pre-filters.
 */
public abstract class FilterConverter extends ExpressionConverter {

  public static final String COPYRIGHT = 
    "Copyright Example Vendor 2006,2009.";

  public FilterConverter(ExpressionBuilder builder) {
    super(builder);
  }

  /**
   * Builds the minimal event selector expression for the given comparisons.
   * 
   * @param theEventSelectors the list of comparison selectors to be combined
   *     into a minimal expression.
   * @param variableName (ignorable)
   * @return the minimal expression
   */
  abstract String buildMinimalEventSelectorExpression(
      EventSelector [] theEventSelectors,
      String variableName, 
      Map<String,String> variableMaps);

  /**
   * Builds an event selector expression for the given selectors as a
   * disjunction of conjunctions of their conditions.
   * 
   * @param theEventSelectors the list of comparison selectors to be combined
   *     into one expression.
   * @param variableName (ignorable)
   * @return the combined expression
   */
  abstract String buildMiniMaxEventSelectorExpression(EventSelector[] theEventSelectors,
      String variableName, Map<String, String> variableMaps);

  /**
   * Computes, for the given set of selectors, a set of conjunctions of their
   * top level conditions and extension name checks, such that every selector
   * is covered by at least one conjunction. The conditions are picked greedily,
   * always taking the condition that covers the most selectors not yet covered.
   *
   * @param individualEventSelectors the set of selectors
   * @return a set of conjunctions, each given as a set of conditions; empty if
   *     any selector has no conditions
   */
  Set<Set<String>> getMiniMaxSelectorLogic(Set<EventSelector> individualEventSelectors) {
    // Also returned, still empty, by the early exit below, so callers cannot tell "no selectors"
    // from "some selector has no conditions".
    Set<Set<String>> result = new HashSet<Set<String>>();
    Map<String, Set<EventSelector>> selectorsUsingCondition = new HashMap<String, Set<EventSelector>>();

    for (EventSelector individualSelector: individualEventSelectors) {
      Set<String> filterConditions = new HashSet<String>();

      List<String> topLevelConditions = individualSelector.getTopLevelConditions();
      if (topLevelConditions != null) 
        filterConditions.addAll(topLevelConditions);

      String cbeExtensionNameCheck = individualSelector.getCbeExtensionNameCheck();
      if (cbeExtensionNameCheck != null && cbeExtensionNameCheck.length() > 0) 
        filterConditions.add(cbeExtensionNameCheck);

      if (filterConditions.isEmpty()) {
        // We return an empty set (here) if any selector has no top level conditions
        // and no cbeExtensionNameCheck.  This is something we handle elsewhere.
        return result;
      }

      // Index from each condition to the selectors that contain it; each selector is entered once
      // for each distinct condition it has.
      for (String condition: filterConditions) {
        Set<EventSelector> selectorsKnownToHaveThisCondition = selectorsUsingCondition.get(condition);

        // The first selector found with a condition creates its set; later ones are added to it.
        if (selectorsKnownToHaveThisCondition == null) 
          selectorsUsingCondition.put(condition, new HashSet<EventSelector>(Arrays.asList(new EventSelector[]{individualSelector})));
        else
          selectorsKnownToHaveThisCondition.add(individualSelector);
      }
    }

    // Each conjunction built below covers some of the selectors; the result is
    // read as the disjunction of these conjunctions.
    Set<EventSelector> individualSelectorsToBeCovered = new HashSet<EventSelector>();
    individualSelectorsToBeCovered.addAll(individualEventSelectors);

    Set<String> conditionsStillUnderConsideration = new HashSet<String>();
    conditionsStillUnderConsideration.addAll(selectorsUsingCondition.keySet());

    // To simplify data management, we keep this structure as a set of (sets of TLC that indicate
    // a single conjunction), instead of a set of (sets of conjunctions).
    while(!individualSelectorsToBeCovered.isEmpty()) {
      // This loop always ends. Every uncovered selector keeps at least one of its conditions under
      // consideration, so some condition covers at least one remaining selector and condition is
      // never left null.
      String condition = null;
      int numNewSelectorsCovered = 0;
      Set<EventSelector> newSelectorsCovered = null;

      // Find condition X that covers the largest number of remaining selectors
      for (String cond : conditionsStillUnderConsideration) {
        // Copy the indexed set so retainAll below does not change selectorsUsingCondition.
        Set<EventSelector> remainingSelectorsUsingCond = new HashSet<EventSelector>(selectorsUsingCondition.get(cond));
        remainingSelectorsUsingCond.retainAll(individualSelectorsToBeCovered);
        int numRemainingSelectorsUsingCond = remainingSelectorsUsingCond.size();
        // Strict '>' keeps the first of tied conditions in HashSet iteration order, so which tied
        // condition wins is not fixed.
        if (numRemainingSelectorsUsingCond > numNewSelectorsCovered) {
          condition = cond;
          numNewSelectorsCovered = numRemainingSelectorsUsingCond;
          newSelectorsCovered = remainingSelectorsUsingCond;
        }
      }
      conditionsStillUnderConsideration.remove(condition);
      Set<String> conjunction = new HashSet<String>(Arrays.asList(new String[] { condition }));
      // Example: s1{a,b}, s2{a}, s3{c}. Condition a covers s1 and s2 and is picked first. b holds
      // only for s1, not s2, so it is not added. The next pass picks c, giving {{a},{c}}.
      individualSelectorsToBeCovered.removeAll(newSelectorsCovered);

      // Find cond Y that also covers all of the newly covered selectors.
      // Note that we add Y to our conjunctions only if all other selectors it
      // covers are already covered by prior conjunctions.
      for (String cond : conditionsStillUnderConsideration) {
        Set<EventSelector> selectorsUsingCond = selectorsUsingCondition.get(cond);
        // Y must hold for every newly covered selector, otherwise adding it would make this
        // conjunction reject one of them.
        if (selectorsUsingCond.containsAll(newSelectorsCovered)) {
          Set<EventSelector> stillToBeCoveredUsingCond = new HashSet<EventSelector>(individualSelectorsToBeCovered);
          stillToBeCoveredUsingCond.retainAll(selectorsUsingCond);
          // Y must cover no selector that is still uncovered. Y is dropped from consideration at
          // the end of this pass, which would otherwise leave that selector with fewer usable
          // conditions.
          if (stillToBeCoveredUsingCond.isEmpty()) 
            conjunction.add(cond);
        }
      }
      result.add(conjunction);
      // Removes Y conditions; X was already removed above.
      conditionsStillUnderConsideration.removeAll(conjunction);
    }

    return result;
  }

}
