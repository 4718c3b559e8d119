package com.ibm.wbimonitor.xml.server.gen.exp;

import com.ibm.wbimonitor.xml.expression.xdm.StaticContext;
import com.ibm.wbimonitor.xml.ice.compiler.MmAnalyzer;
import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.KPIModelType;
import com.ibm.wbimonitor.xml.model.mm.MonitorDetailsModelType;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorParseException;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.logging.Logger;

import org.eclipse.emf.common.util.EList;

/**
 * This class is responsible for building the expressions necessary to select
 * the inbound events (CBE records on a queue) that are relevant for a set of
 * kpi contexts and monitoring contexts.
 */
public class EventSelectorSet {

    public static final String  COPYRIGHT = "Copyright IBM Corporation 2006,2009.";

    private        final LinkedList<EventSelector> eventSelectors;
    private        final FilterConverter           converter;
    private        final MmAnalyzer                mmAnalyzer;
    private        final StaticContext             staticContext;
    private              String                    trueFunction;
    private              String                    falseFunction;

    private final Map<String, String> accumulatedNamespaceDeclarations;

    private static Logger logger = Logger.getLogger(EventSelectorSet.class.getName());

    public EventSelectorSet(FilterConverter converter, MmAnalyzer mmAnalyzer, StaticContext staticContext) {
        super();

        this.converter     = converter;
        this.mmAnalyzer    = mmAnalyzer;
        this.staticContext = staticContext;

        this.eventSelectors = new LinkedList<EventSelector>();
        this.accumulatedNamespaceDeclarations = new HashMap<String, String>();
    }

    public void addEventSelectorsForMonitor(MonitorType monitor) 
        throws ExpressionConverterException, ExpressionBuilderException, ExpressionAnalyzerException, ServerGeneratorParseException 
    {
        // A null monitor adds nothing.
        if (monitor == null) { return; }

        // scan through all monitoring contexts in the monitor details model and add
        // the inbound event triggers found there.
        MonitorDetailsModelType monitorDetailsModel = monitor.getMonitorDetailsModel();
        if (monitorDetailsModel != null) {
            // Monitoring contexts are added before KPI contexts. This order fixes the order of
            // getEventSelectors() and decides which options supply the final true function.
            // Selectors from repeated calls accumulate without deduplication.
            for (Object context : monitorDetailsModel.getMonitoringContext()) {
                addEventSelectors((MonitoringContextType) context, eventSelectors);
            }
        }

        // scan through all kpi contexts defined in the KPI model and add the inbound
        // event triggers found there.
        KPIModelType kpiModel = monitor.getKpiModel();
        if (kpiModel != null) {
            for (Object context : kpiModel.getKpiContext()) {
                addEventSelectors((KPIContextType) context, eventSelectors);
            }
        }
    }

    /**
     * @return An array that contains all event selectors defined for the monitor model.
     */
    public EventSelector[] getEventSelectors() {
        // A new array is returned on each call, so callers can modify it without affecting this
        // set.
        return eventSelectors.toArray(new EventSelector[0]);
    }

    /**
     * @return A String which contains an exact event selector expression.
     *
     * The returned event selector, when accepting some event, accepts only those
     * events that are extended events for monitor model contexts. Therefore,
     * all desired events and no undesired events are accepted.
     * 
     * The result is optimized with respect to expression length.
     */
    public String getExactEventSelectorExpression() {
        return buildExactEventSelectorExpression(getEventSelectors());
    }

    /**
     * @return A String which contains a minimax event selector expression
     *    for the CBE queue.
     *
     * The returned event selector, when accepting some event, accepts 
     * all events that are extended events for monitor model contexts.
     */
    public String getMiniMaxEventSelectorExpression() {
        return converter.buildMiniMaxEventSelectorExpression(getEventSelectors(), 
                                                             trueFunction,
                                                             accumulatedNamespaceDeclarations); 
    }

    /**
     * @return A String which contains a type checking event selector expression.
     *
     * The returned event selector, when accepting some event, accepts only events 
     * that have one of the extended data element names for the monitor model contexts
     * in it.  False positives are possible.
     *
     * The result is optimized with respect to expression length, but a minimal
     * type checking expression is not guaranteed.
     */
    public String getTypeCheckingEventSelectorExpression() {
        return buildTypeCheckingEventSelectorExpression(getEventSelectors());
    }

    /**
     * @return A String which contains the minimal event selector expression.
     *
     * The returned event selector, when accepting some event, accepts only 
     * some of the events that are extended events for the monitor model contexts.
     * A False negative is possible if an event is delayed, and meanwhile a value
     * in an inbound event element is changed.
     */
    public String getMinimalEventSelectorExpression() {
        return converter.buildMinimalEventSelectorExpression(getEventSelectors(), 
                                                             trueFunction,
                                                             accumulatedNamespaceDeclarations); 

    }

    /**
     * @return A String array which contains four event selector expressions, in this order:
     *   1) exact
     *   2) minimax
     *   3) typechecking
     *   4) minimal
     *
     * The first and third components are not generated at the moment.
     */
    public String[] getAllEventSelectorExpressions() {
        // With no selectors, an empty array is returned instead of four entries.
        if (eventSelectors.size() == 0) { return new String[0]; }

        String[] result = new String[4];
        // The index positions are fixed, so callers read the minimax expression at index 1 and the
        // minimal expression at index 3.
        result[0] = "(((not_generated)))";
        result[1] = getMiniMaxEventSelectorExpression();
        result[2] = "(((not_generated)))";
        result[3] = getMinimalEventSelectorExpression();

        return result;
    }

    /**
     * Builds an exact event selector expression out of individual inbound event 
     * event selectors.  It tries to obtain the shortest possible event selector
     * expression, that is exact.
     *
     * @return A single event selector expression.
     */
    private String buildExactEventSelectorExpression(EventSelector[] eventSelectors) {

        // convert event selector list with possibly redundant events to a list of typed event selectors
        // with non-redundant event types
        LinkedList<TypedEventSelector> typedEventSelectors = new LinkedList<TypedEventSelector>();
        for (int i = 0; i < eventSelectors.length; i++) {
            addToTypedEventSelectors(eventSelectors[i], typedEventSelectors);
        }

        // build the global disjunction
        Disjunction exactSelector = new Disjunction();

        // add disjuncts
        Iterator itt = typedEventSelectors.iterator();
        while (itt.hasNext()) {
            // Each distinct event type becomes one disjunct: its merged filters, normalized, with
            // its type check as a top-level condition.
            exactSelector.addConjunction(((TypedEventSelector) itt.next()).getAsConjunction());
        }

        // return the expression, facilitating some up-front optimization at the same time
        return "CommonBaseEvent[" + exactSelector.getMinimalFactorization().asString() + "]"; 
    }

    /**
     * Builds a type checking event selector expression out of individual inbound event 
     * event selectors.  Only the top level conditions of each typed event selector
     * are kept.  This method tries to obtain the shortest possible type-checking
     * event selector expression, but it is not guaranteed to always find the
     * shortest expression.
     *
     * @return A single type checking event selector expression.
     */
    private String buildTypeCheckingEventSelectorExpression(EventSelector[] eventSelectors) {

        // convert event selector list with possibly redundant events to a list of typed event selectors
        // with non-redundant event types
        LinkedList<TypedEventSelector> typedEventSelectors = new LinkedList<TypedEventSelector>();
        for (int i = 0; i < eventSelectors.length; i++) {
            addToTypedEventSelectors(eventSelectors[i], typedEventSelectors);
        }

        // build the type checking global disjunction
        Disjunction typeCheckingSelector = new Disjunction();
        Iterator itt = typedEventSelectors.iterator();
        while (itt.hasNext()) {
            // new Conjunction(String[]) keeps only the top-level conditions, which are the
            // factored-out common conditions plus the type check. It drops the nested or-part, so
            // this selector accepts at least every event that the exact selector accepts.
            typeCheckingSelector.addConjunction(new Conjunction(((TypedEventSelector) itt.next()).getAsConjunction().getConditions()));
        }

        // return the expression, facilitating some up-front optimization at the same time
        return "CommonBaseEvent[" + typeCheckingSelector.getMinimalFactorization().asString() + "]"; 

    }

    /**
     * Whenever a new event selector is added to a list, first check if another
     * selector for the same type has not been already added to the list.  The
     * subsequent addition of the new selector to the list is performed by taking
     * the disjunction of the conditions of the potentially conflicting selectors
     * for the same event type.
     */
    private void addToTypedEventSelectors(EventSelector newSelector, LinkedList<TypedEventSelector> typedEventSelectors) {
        // ignore null selectors
        if (newSelector == null) { return; }

        // search through the list of selectors and determine if a selector already exists for the event type
        boolean eventTypeFound = false;

        TypedEventSelector tes = null;

        Iterator itt = typedEventSelectors.iterator();
        while (itt.hasNext() && !eventTypeFound) {
            tes = (TypedEventSelector) itt.next();
            // Selectors are merged when their extension-name checks are equal strings. Two
            // selectors without a check also count as the same type.
            eventTypeFound = (tes.getEventTypeCheckExpression() == null && newSelector.getCbeExtensionNameCheck() == null ||
                    tes.getEventTypeCheckExpression() != null && tes.getEventTypeCheckExpression().equals(newSelector.getCbeExtensionNameCheck()));
        }

        // add the new selector to the event list
        if (!eventTypeFound) {
            typedEventSelectors.add(new TypedEventSelector(newSelector));
        } else {
            // The loop stops at the first match, so tes holds the matching selector here.
            tes.addFilterFromEventSelector(newSelector);
        }
    }

    /**
     * Recursively adds all inbound event triggers to an internal list,
     * starting with some specific context definition.  For monitoring
     * context definitions, the nested monitoring context definitions
     * are processed too.
     *
     * @param contextDef The context definition to analyze.
     * @param eventSelectors The list that will get the inbound event 
     *            triggers.
     */
    private void addEventSelectors(ContextType contextDef, LinkedList<EventSelector> eventSelectors) throws ExpressionConverterException, ExpressionBuilderException, ExpressionAnalyzerException, ServerGeneratorParseException {
        if (contextDef == null) { return; }

        EList inboundEventDefinitions = contextDef.getInboundEvent();
        if (inboundEventDefinitions != null) {
            Iterator itt = inboundEventDefinitions.iterator();
            while (itt.hasNext()) {
                FilterConverterOptions options = null;
                if (converter instanceof XPath20PreFilterConverter) {
                    options = new XPath20PreFilterConverterOptions(mmAnalyzer, staticContext);
                }
                // When the converter is of both kinds, this assignment replaces the previous one.
                if (converter instanceof InboundEventFilterConverter) {
                    options = new InboundEventFilterConverterOptions(mmAnalyzer, staticContext);
                }

                eventSelectors.add(new EventSelector(converter, options, (InboundEventType) itt.next()));

                // The last non-null true and false functions win. Namespace declarations
                // accumulate over all inbound events, and a later declaration replaces an earlier
                // one with the same prefix. Conjunction.asString dereferences both trueFunction
                // and falseFunction, so the exact and type-checking expressions need both to be
                // set here first.
                if (options.getTrueFunction() != null) { trueFunction = options.getTrueFunction(); }
                if (options.getFalseFunction() != null) { falseFunction = options.getFalseFunction(); }
                if (options.getNamespaceDeclarations() != null) { accumulatedNamespaceDeclarations.putAll(options.getNamespaceDeclarations()); }
            }
        }

        if (contextDef instanceof MonitoringContextType) {
            EList nestedMonitoringContextDefinitions = ((MonitoringContextType) contextDef).getMonitoringContext();
            if (nestedMonitoringContextDefinitions != null) {
                Iterator itt = nestedMonitoringContextDefinitions.iterator();
                while (itt.hasNext()) {
                    // Nested monitoring contexts are visited depth-first, after the parent's own
                    // inbound events.
                    addEventSelectors((MonitoringContextType) itt.next(), eventSelectors);
                }
            }
        }
    }

    /**
     * Determines the total number of conditions in a boolean expression.
     *
     * @param expression a logical boolean expression made up of several
     *    conditions, separated by "and" and/or "or".  Parentheses are 
     *    not allowed, sorry :-) 
     * @returns the total number of conditions found.  At least one.
     *    In special and error cases (null expression, or "" expression)
     *    a 0 is returned.
     */
    public static int numberOfConditions(String expression) {
        if (expression == null || expression.equals("")) { return 0; }

        int count = 0;

        // search for all the end-to-end occurrences of ' and '
        int k = 0;
        // Counts non-overlapping textual occurrences of " and " and " or ", wherever they appear,
        // plus one; "a and b or c" gives 3. Each search resumes after the trailing space of the
        // match. So in "a and and b" the second "and" lacks an unconsumed leading space and is not
        // counted.
        while (expression.indexOf(" and ", k) >= 0) {
            k = expression.indexOf(" and ", k) + 5; // starting position for next search
            count++;
        }
        // search for all the end-to-end occurrences of ' or '
        k = 0;
        while (expression.indexOf(" or ", k) >= 0) {
            k = expression.indexOf(" or ", k) + 4; // starting position for next search
            count++;
        }

        return count + 1;
    }

    /**
     * An event selector for a specific event type.
     */
    private class TypedEventSelector {

        public static final String COPYRIGHT = "Copyright IBM Corporation 2008.";

        private String       eventTypeCheckExpression;
        private Disjunction  filters;

        TypedEventSelector(EventSelector firstSelector) {
            this.eventTypeCheckExpression = firstSelector.getCbeExtensionNameCheck();
            this.filters = new Disjunction();

            String[] topLevelConditions = firstSelector.getTopLevelConditionsAsArray();
            if (topLevelConditions.length > 0) {
                filters.addConjunction(new Conjunction(topLevelConditions));
            } else {
                // An event type without top-level conditions gets the true function as its only
                // condition, so it stays accepted unconditionally. An empty conjunction would be
                // dropped by cleanUp, and the type would then contribute no filter.
                filters.addConjunction(new Conjunction(new String[] { firstSelector.getOptions().getTrueFunction() }));
            }
        }

        String getEventTypeCheckExpression() {
            return eventTypeCheckExpression;
        }

        void addFilterFromEventSelector(EventSelector selector) {
            if (selector == null) { return; }

            String[] conditions = selector.getTopLevelConditionsAsArray();
            if (conditions.length > 0) {
                filters.addConjunction(new Conjunction(conditions));
            } else {
                // As in the constructor, merging an unconditional selector puts the true function
                // into the type's disjunction. Disjunction.asString can then collapse the whole or
                // to the true function.
                filters.addConjunction(new Conjunction(new String[] { selector.getOptions().getTrueFunction() }));
            }
        }

        /**
         * @return A String that contains the complete expression of the event 
         *    selector, with the event type checking included in it.
         */
        String getEventSelectorExpression() {
            String typeCheck = getEventTypeCheckExpression();
            String conditions = filters.asString();
            if (typeCheck != null) {
                // Filters that render as an empty string leave just the bare type check.
                return typeCheck + (conditions.length() > 0 ? " and (" + conditions + ")" : "");
            } else {
                return conditions;
            }
        }

        Conjunction getAsConjunction() {
            if (getEventTypeCheckExpression() != null) {
                // normalize works on a copy, so filters keep their disjunctive form. The type
                // check is appended to the returned conjunction.
                return filters.normalize().addCondition(getEventTypeCheckExpression());
            } else {
                return filters.normalize();
            }
        }        
    }

    /**
     * A Boolean expression that only includes conditions, a few functions that evaluate to 
     * false or true, and a combination of "and" and "or" terms.
     *
     * This class provides utilities for applying a minimal factorization of a boolean
     * expression toward a minimal resulting expression (the alternative would be factorization
     * toward a maximal number of conditions in the resulting expression) to an expression, 
     * and then generating an expression with this property.  Its attributes include
     * a list of conjunctions.
     */
    private class Disjunction {

        public static final String COPYRIGHT = "Copyright IBM Corporation 2008.";

        // the disjuncts of this expression
        private LinkedList<Conjunction>     conjunctions;

        /**
         * Caps the number of disjunctions kept at each level in getAllFactorizations.
         */
        private int                         maxNumberOfFactorizationsConsidered = 10;
        private HashSet[]                   factorizationSets;

        // creates a disjunction that has no conjuncts.
        Disjunction() { 
            conjunctions = new LinkedList<Conjunction>(); 
            // An empty array rather than null, so waysToFactorize works before any conjunction is
            // added.
            factorizationSets = new HashSet[0];
        }

        // creates a disjunction, safely: duplicate data references are not created.
        Disjunction(Disjunction disjunction) {
            // The source is cleaned up in place before it is copied. Conjunctions are copied
            // deeply, including nested disjunctions, but the condition strings are shared. Because
            // removeConjunction and the factorization sets work by object identity, the copy can
            // be factorized without touching the source.
            Conjunction[] theConjunctions = disjunction.cleanUp().getConjunctions();
            conjunctions = new LinkedList<Conjunction>();
            for (int i = 0; i < theConjunctions.length; i++) {
                conjunctions.add(new Conjunction(theConjunctions[i]));
            }
            this.cleanUp();
            // Always rebuilt here, because cleanUp only recomputes factorizationSets when it
            // removes something, and waysToFactorize reads the array's length.
            setFactorizationSets();
        }

        // adds a conjunction to the disjunction.
        void addConjunction(Conjunction conjunction) {
            conjunctions.add(conjunction);
            this.cleanUp();
            setFactorizationSets();
        }

        /**
         * Removes the conjunctions that have neither conditions nor
         * a nested disjunction.
         *
         * @return the disjunction itself, for convenience.
         */
        private Disjunction cleanUp() {
            // Works on a snapshot array, so removing conjunctions does not disturb the iteration.
            Conjunction[] allConjunctions = this.getConjunctions();
            for (int i = 0; i < allConjunctions.length; i++) {
                // A conjunct holding a nested disjunction is kept even when it has no conditions
                // of its own.
                if (allConjunctions[i].conditionCount() == 0 && allConjunctions[i].getDisjunction() == null) {
                    this.removeConjunction(allConjunctions[i]);
                }
            }

            return this;
        }

        /**
         * Builds the factorization sets for the disjunction.
         */
        private void setFactorizationSets() {

            HashSet<HashSet<Conjunction>> factorizationSets = new HashSet<HashSet<Conjunction>>();

            // analyze each conjunction of the disjunction
            Conjunction[] allConjunctions = this.getConjunctions();
            for (int i = 0; i < allConjunctions.length; i++) {
                // analyze each condition of the conjunction
                String[] conditions = allConjunctions[i].getConditions();
                for (int j = 0; j < conditions.length; j++) {
                    // check if condition factorizes the disjunction
                    String currentCondition = conditions[j];
                    HashSet<Conjunction> factorizationSet = new HashSet<Conjunction>();
                    for (int k = 0; k < allConjunctions.length; k++) {
                        if (allConjunctions[k].hasCondition(currentCondition)) {
                            factorizationSet.add(allConjunctions[k]);
                        }
                    }

                    // a conditions factorizes the disjunction if there are at least two
                    // conjunctions that contain it; register a new factorization candidate
                    if (factorizationSet.size() > 1) {
                        factorizationSets.add(factorizationSet);
                    }                    
                }
            }

            // duplicates were tossed away by the set
            this.factorizationSets = factorizationSets.toArray(new HashSet[0]);
        }

        // removes a conjunction from the disjunction.
        void removeConjunction(Conjunction conjunction) {
            Iterator itt = conjunctions.iterator();
            while (itt.hasNext()) {
                // Comparison is by identity, so equal-looking conjunctions that are different
                // objects stay.
                if (itt.next() == conjunction) {
                    itt.remove();
                }
            }
            setFactorizationSets();
        }

        // returns a copy of the collection of disjuncts, safely: duplicate data is not generated.
        Conjunction[] getConjunctions() { return conjunctions.toArray(new Conjunction[0]); }

        /**
         * Builds a single Conjunction that is equivalent to the disjunction,
         * with the conditions common to all conjuncts factored out.
         *
         * @return a conjunction that has the same effect on events
         *    as the disjunction being processed.
         */
        Conjunction normalize() {

            // make a reduced copy of the disjunction
            Conjunction factorization = new Conjunction(new Disjunction(this));

            // factor out of the global disjunction the conditions that are common
            // to all its conjuncts for the new Conjunction
            Conjunction[] allConjunctions = factorization.getDisjunction().getConjunctions();
            // Each condition found in every conjunct is removed from all of them and added once at
            // the top level, so (a and b) or (a and c) becomes a and (b or c). With a single
            // conjunct every condition is common, so (a and b) becomes a and b over an emptied
            // nested disjunction.
            for (int i = 0; i < allConjunctions.length; i++) {
                Conjunction conjunction = allConjunctions[i];
                String[] conditions = conjunction.getConditions();
                for (int j = 0; j < conditions.length; j++) {
                    String candidateCondition = conditions[j];
                    if (factorization.getDisjunction().isCommon(candidateCondition)) {
                        // remove it
                        for (int k = 0; k < allConjunctions.length; k++) {
                            // removeCondition edits the conjunct in place and drops every copy of
                            // the condition, so the array being scanned is a stale snapshot. A
                            // removed condition is no longer common on later checks and is not
                            // added twice.
                            allConjunctions[k] = allConjunctions[k].removeCondition(candidateCondition);
                        }

                        // add it to the conjunction
                        factorization.addCondition(candidateCondition);
                    }
                }
            }
            // Conjuncts emptied by the removals are dropped here. The factorization sets are
            // rebuilt because the copy constructor computed them before the conditions changed.
            factorization.getDisjunction().cleanUp();
            factorization.getDisjunction().setFactorizationSets();

            // A nested disjunction left with no conditions is detached, so a fully factored
            // disjunction comes back as a plain conjunction.
            return factorization.cleanUp();
        }

        /**
         * Determines if the passed condition is present in all the conjuncts.
         *
         * @return a Boolean value that is true of the condition is common 
         *    for all of the conjuncts, and false otherwise.
         */
        boolean isCommon(String condition) {
            Conjunction[] conjunctions = this.getConjunctions();

            for (int i = 0; i < conjunctions.length; i++) {
                if (!conjunctions[i].hasCondition(condition)) { return false; }
            }
            return true;
        }

        /**
         * Counts the factorizations that can be applied to this disjunction,
         * including the ones of the disjunctions nested in its conjuncts.
         */
        int waysToFactorize() {
            // Counts this disjunction's own candidate sets plus, recursively, those of the
            // disjunctions nested in its conjuncts. applyFactorization numbers them in the same
            // order.
            int result = factorizationSets.length;
            
            Conjunction[] allConjunctions = this.getConjunctions();
            for (int i = 0; i < allConjunctions.length; i++) {
                if (allConjunctions[i].getDisjunction() != null) {
                    result += allConjunctions[i].getDisjunction().waysToFactorize();
                }
            }

            return result; 
        }

        /**
         * Determines the number of conditions within the disjunction.  While
         * a condition may appear multiple times in the disjunction, it still
         * generates a separate condition count.
         */
        int conditionCount() {
            // This is the size measure used to choose the minimal factorization. A repeated
            // condition counts each time it appears.
            int result = 0;

            Conjunction[] allConjunctions = this.getConjunctions();
            for (int i = 0; i < allConjunctions.length; i++) {
                result += allConjunctions[i].conditionCount();
            }

            return result;
        }

        /**
         * Applies one of the possible factorizations for this expression.
         * @param factorizationNumber the 1-based number of the factorization to apply; the
         *   factorization sets of this disjunction are counted first, then the ones of the
         *   nested disjunctions.  A value below 1 is returned unchanged, a value above the
         *   number of possible factorizations is returned reduced by that number, and 0 is
         *   returned otherwise.
         */
        int applyFactorization(int factorizationNumber) {
            if (factorizationNumber < 1) { return factorizationNumber; }
            int fWays = waysToFactorize();
            // A number beyond this subtree comes back reduced by waysToFactorize(), so the caller
            // can hand the remainder to the next nested disjunction. For example, with 3 ways
            // here, 5 comes back as 2.
            if (factorizationNumber > fWays) { return factorizationNumber - fWays; }

            if (factorizationNumber <= factorizationSets.length) {
                Disjunction newDisjunction = new Disjunction();

                // The set is captured before the loop because each removeConjunction call rebuilds
                // factorizationSets. The captured set still holds the same conjunction objects,
                // and removeConjunction matches them by identity.
                HashSet setOfConjunctions = factorizationSets[factorizationNumber - 1];
                Iterator itt = setOfConjunctions.iterator();
                while (itt.hasNext()) {
                    Conjunction conjunction = (Conjunction) itt.next();
                    removeConjunction(conjunction);
                    newDisjunction.addConjunction(conjunction);
                }
                // normalize() pulls the shared conditions out, so (a and b) or (a and c) comes
                // back into this disjunction as the single conjunct a and (b or c).
                addConjunction(newDisjunction.normalize());
                setFactorizationSets();

                return 0;
            } else {
                // Nested factorizations are numbered after this disjunction's own sets, in
                // conjunct order, which matches the count in waysToFactorize().
                factorizationNumber -= factorizationSets.length;

                Conjunction[] allConjunctions = this.getConjunctions();
                for (int i = 0; i < allConjunctions.length; i++) {
                    // A remainder of zero means a nested disjunction has already applied the
                    // factorization.
                    if (factorizationNumber <= 0) { break; }
                    if (allConjunctions[i].getDisjunction() != null) {
                        factorizationNumber = allConjunctions[i].getDisjunction().applyFactorization(factorizationNumber);
                    }
                }

                return 0;
            }
        }

        /**
         * Generates all possible factorizations for this expression.
         *
         * The trees of factorized expressions are explored breadth-first.
         * To keep execution times in check, only part of the factorizations
         * generated at each level is kept (see maxNumberOfFactorizationsConsidered).
         */
        Disjunction[] getAllFactorizations() {
            // the current factorizations at depth k of a tree, which are expanded
            // to their depth k+1 factorization tree nodes.
            HashSet<Disjunction> currentDisjunctions = new HashSet<Disjunction>();
            currentDisjunctions.add(new Disjunction(this));

            // continue to generate new factorizations until no new factorization can be generated
            boolean newFactorizationGenerated = true;
            // The loop ends once a level holds only disjunctions with no factorization left. Each
            // level replaces the previous one, so only the last level is returned.
            while (newFactorizationGenerated) {
                logger.fine(getClass().getName() + "::getAllFactorizations() : current # of disjunctions: " + currentDisjunctions.size());
                int traceJ = 1;

                newFactorizationGenerated = false;

                // generate all expressions that follow the set of expressions currently calculated
                HashSet<Disjunction> factorizedDisjunctions = new HashSet<Disjunction>();
                Iterator itt = currentDisjunctions.iterator();
                while (itt.hasNext()) {
                    Disjunction disjunction = (Disjunction) itt.next();
                    int w = disjunction.waysToFactorize();
                    logger.finer(getClass().getName() + "::getAllFactorizations() : disjunction #" + (traceJ++) + " can be factorized in " + w + " ways");
                    logger.finest(getClass().getName() + "::getAllFactorizations() : disjunction to be factorized in " + w + " ways: " + disjunction.asRawString());
                    if (w > 0) {
                        for (int n = 1; n <= w; n++) {
                            // Each factorization is applied to its own deep copy.
                            // applyFactorization changes the disjunction it runs on, and the
                            // original is still needed for the other numbers.
                            Disjunction clonedDisjunction = new Disjunction(disjunction);
                            clonedDisjunction.applyFactorization(n);
                            logger.finest(getClass().getName() + "::getAllFactorizations() : factorization # " + n + ": " + clonedDisjunction.asRawString());
                            // Disjunction does not override equals, so the set keeps every clone
                            // even when two clones render alike.
                            factorizedDisjunctions.add(clonedDisjunction);
                            newFactorizationGenerated = true;
                        }
                    } else {
                        // Disjunctions that cannot be factorized further are carried forward so
                        // they remain among the results.
                        factorizedDisjunctions.add(disjunction);
                    }
                }

                // Thins the generated set to about maxNumberOfFactorizationsConsidered evenly
                // spaced entries. aux drops by the cut-off for each element, and an element
                // survives only when aux reaches zero or below; aux is then raised by the set
                // size. With 25 entries and a cut-off of 10, the 3rd, 5th, 8th, 10th, 13th, 15th,
                // 18th, 20th, 23rd and 25th survive. With 10 or fewer entries, all survive. Which
                // disjunctions these are depends on HashSet iteration order.
                int numberOfFactorizations = factorizedDisjunctions.size();
                int aux = numberOfFactorizations;
                itt = factorizedDisjunctions.iterator();
                while (itt.hasNext()) {
                    itt.next();
                    aux -= maxNumberOfFactorizationsConsidered; // cut the ones above the cut-off
                    if (aux > 0) {
                        itt.remove();
                    } else {
                        aux += numberOfFactorizations;
                    }
                }

                // initial expression yielded this set of factorizations; continue until no more non-leaf factorizations can be performed
                currentDisjunctions = factorizedDisjunctions;
                if (currentDisjunctions.size() == 0) {
                    newFactorizationGenerated = false;
                }
            }

            // return the complete set of factorizations that were found
            return currentDisjunctions.toArray(new Disjunction[0]);
        }

        /**
         * @return the factorization of this with a minimal number of conditions.
         *
         * Contracts:
         * 1) the returned expression has the following property: no other
         *    factorization considered for this has less conditions that the one returned
         */
        Disjunction getMinimalFactorization() {
            // explore the possible factorizations to find which one is the smallest

            logger.config(getClass().getName() + "::getMinimalFactorization() : maximum number of factorizations considered (factorization set cut-off): " + maxNumberOfFactorizationsConsidered);
            logger.fine(getClass().getName() + "::getMinimalFactorization() : initial expression, to be factorized: " + this.asRawString() + " has " + this.conditionCount() + " conditions");

            Disjunction[] allFactorizations = getAllFactorizations();

            // Starting from this means the result never has more conditions than the input. A
            // factorization wins only with strictly fewer conditions, so among equal counts the
            // choice follows HashSet iteration order.
            Disjunction minFactorization = this;
            int minConditionCount = this.conditionCount();
            for (int i = 0; i < allFactorizations.length; i++) {
                int currentConditionCount = allFactorizations[i].conditionCount();
                if (currentConditionCount < minConditionCount) {
                    minFactorization = allFactorizations[i];
                    minConditionCount = currentConditionCount;
                }
            }

            logger.fine(getClass().getName() + "::getMinimalFactorization() : final expression, after factorization: " + minFactorization.asRawString() + " has " + minFactorization.conditionCount() + " conditions");

            return minFactorization;
        }

        /**
         * Builds the boolean expression, built to inhibit issuing trivial
         * "true" and "false" expressions under inappropriate conditions.
         * If the normalized form has common conditions, it is used; otherwise
         * the conjuncts are joined with "or".
         *
         * @return A String that represents the disjunction as a boolean expression.
         */
        String asString() {
            // search all the conjuncts in the disjunction for the necessity to factorize
            Conjunction normalizedForm = this.normalize();
            // Normalization is tried first so that common conditions appear only once. The
            // conjuncts are joined with "or" only when nothing is common.
            if (normalizedForm.getConditions().length > 0) {
                return normalizedForm.asString();
            } else {
                String s = "";
                Conjunction[] conjunctions = this.getConjunctions();
                for (int i = 0; i < conjunctions.length; i++) {
                    String conjunction = conjunctions[i].asString();
                    // A disjunct rendered as the true function makes the whole disjunction true.
                    // Disjuncts rendered as the false function are left out, so if every disjunct
                    // is false the result is empty.
                    if (trueFunction.equals(conjunction)) { return trueFunction; }
                    if (!falseFunction.equals(conjunction)) {
                        if (s.length() > 0) { s += " or "; }
                        s += conjunction;
                    }
                }

                return s;
            }
        }

        /**
         * Builds the boolean expression, simply, disjunct by disjunct.  The expression
         * may grow exponentially, and is used mainly for debugging.
         *
         * @return A String that represents the disjunction as a boolean expression.
         */
        String asRawString() {
            String s = "";
            Conjunction[] conjunctions = this.getConjunctions();
            for (int i = 0; i < conjunctions.length; i++) {
                String conjunction = conjunctions[i].asRawString();
                if (s.length() > 0) { s += " or "; }
                s += conjunction;
            }

            return s;
        }
    }

    /**
     * A Boolean expression that only includes conditions, a few functions that evaluate to 
     * false or true, and a combination of "and" and "or" terms.
     *
     * This class maintains a conjunction of simple conjuncts.  The "simple" mantra
     * is broken if the conjunction either has only one conjunct and the conjunct is also a
     * Disjunction, or has at least one conjunct and one of the conjuncts has a disjunction.
     */
    private class Conjunction {

        public static final String COPYRIGHT = "Copyright IBM Corporation 2008.";

        // the conjuncts of the disjunct
        private LinkedList<String>  conditions;

        // disjunction of expressions if there are ors inside the boolean expression being sought
        private Disjunction         disjunction;

        // creates an empty conjunct out of a disjunction
        Conjunction(Disjunction disjunction) {
            this.disjunction = disjunction;
            conditions = new LinkedList<String>();
        }

        // creates a conjunction, copying references to the passed strings
        Conjunction(String[] conditions) {
            this.disjunction = null;
            this.conditions = new LinkedList<String>();
            for (int i = 0; i < conditions.length; i++) {
                this.conditions.add(conditions[i]);
            }
        }

        // copying references to the conditions in the passed conjunction
        Conjunction(Conjunction conjunction) {
            conditions = new LinkedList<String>();
            String[] theConditions = conjunction.getConditions();
            for (int i = 0; i < theConditions.length; i++) { conditions.add(theConditions[i]); }
            // The nested disjunction is copied deeply; without one, the field stays null.
            if (conjunction.getDisjunction() != null) {
                disjunction = new Disjunction(conjunction.getDisjunction());
            }
        }

        // adds a condition to the conjunction.
        Conjunction addCondition(String condition) {
            conditions.add(condition);
            return this;
        }

        // removes every instance of a condition from the conjunction (null matches null, otherwise by string value)
        Conjunction removeCondition(String condition) {
            Iterator itt = conditions.iterator();
            while (itt.hasNext()) {
                Object current = itt.next();
                if (condition == null ? current == null : condition.equals(current)) {
                    itt.remove();
                }
            }
            return this;
        }

        // determines if the condition is present (null matches null, otherwise by string value)
        boolean hasCondition(String condition) {
            Iterator itt = conditions.iterator();
            while (itt.hasNext()) {
                Object current = itt.next();
                if (condition == null ? current == null : condition.equals(current)) {
                    return true;
                }
            }
            return false;
        }

        // returns the disjunction of disjuncts, if any
        Disjunction getDisjunction() { return disjunction; }

        // returns a vector of conjuncted conditions
        String[] getConditions() {
            return conditions.toArray(new String[0]);
        }

        /**
         * Counts the total number of conditions, including ones nested inside
         * disjunctions inside the conjunction.
         */
        int conditionCount() {
            int result = conditions.size();
            if (this.getDisjunction() != null) { result += this.getDisjunction().conditionCount(); }
            return result;
        }

        /**
         * Removes empty disjunctions from the conjunction
         *
         * @return the conjunction itself, for convenience.
         */
        private Conjunction cleanUp() {
            // A nested disjunction with no conditions is detached.
            if (this.getDisjunction() != null && this.getDisjunction().conditionCount() == 0) {
                disjunction = null;
            }
            return this;
        }

        /**
         * Builds the boolean expression in a pretty, human-readable form.
         *
         * @return A String that represents the conjunction as a boolean expression.
         */
        String asString() {
            String s = "";

            String[] conditions = this.getConditions();
            for (int i = 0; i < conditions.length; i++) {
                // Any false-function condition makes the whole conjunction false. True-function
                // conditions are dropped, and if nothing remains the true function is returned.
                if (falseFunction.equals(conditions[i])) { return falseFunction; }
                if (!trueFunction.equals(conditions[i])) {
                    if (s.length() > 0) { s += " and "; }
                    s += conditions[i];
                }
            }

            if (this.getDisjunction() != null && this.getDisjunction().conditionCount() > 0) {
                String lastCondition = this.getDisjunction().asString();

                if (falseFunction.equals(lastCondition)) { return falseFunction; }
                if (!trueFunction.equals(lastCondition)) {
                    if (s.length() > 0) {
                        // The nested disjunction is parenthesized only after other conditions,
                        // which keeps its "or" terms grouped under the "and".
                        s += " and (" + this.getDisjunction().asString() + ")";
                    } else {
                        s += this.getDisjunction().asString();
                    }
                }
            }
            return (s.length() > 0 ? s : trueFunction);
        }

        /**
         * Builds the boolean expression, simply, disjunct by disjunct.  The expression
         * may grow exponentially, and is used mainly for debugging.
         *
         * @return A String that represents the conjunction as a boolean expression.
         */
        String asRawString() {
            String s = "";

            String[] conditions = this.getConditions();
            for (int i = 0; i < conditions.length; i++) {
                if (s.length() > 0) { s += " and "; }
                s += conditions[i];
            }

            if (this.getDisjunction() != null) {
                if (s.length() > 0) {
                    s += " and (" + this.getDisjunction().asRawString() + ")";
                } else {
                    s += this.getDisjunction().asRawString();
                }
            }

            return s;
        }
    }
}
