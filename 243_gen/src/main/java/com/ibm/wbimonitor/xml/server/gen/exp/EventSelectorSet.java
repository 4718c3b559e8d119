package com.ibm.wbimonitor.xml.server.gen.exp;

import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.KPIModelType;
import com.ibm.wbimonitor.xml.model.mm.MonitorDetailsModelType;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorPlugin;

import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.logging.Logger;

import org.eclipse.emf.common.util.EList;

/**
 * A set of event selectors 
 */
public class EventSelectorSet
{
	// ------------
	// -- fields --
	// ------------

    private static Logger logger;
    // class used to name the logger, resolved once in the static initializer
    static Class loggerClass;
    static 
    {
    	Class c = loggerClass;
    	if (c == null)
    	{
			try 
			{
				// The logger is named after this class's fully qualified name. A static
				// initializer cannot throw a checked exception, so a missing class surfaces as
				// NoClassDefFoundError.
				c = Class.forName("com.ibm.wbimonitor.xml.server.gen.exp.EventSelectorSet");
			} catch (ClassNotFoundException e) 
			{
				throw new NoClassDefFoundError(e.getMessage());
			}
			loggerClass = c;
    	}        
    	logger = Logger.getLogger(c.getName());
    }  
   
	/* event selectors are stored internally in a list
 	 */
	private LinkedList eventSelectors;
	
	// ----------------------
	// -- inner structures --
	// ----------------------
	
	/* describes a set of event selectors applying to the same event type
	 * 
	 * basically a list of conjunctions of conditions (on fields and header)
	 */
	private class TypedEventSelector
	{
		// ------------
		// -- fields --
		// ------------
		
		private String eventTypeCheckExpression;
		// disjunction of conjunctions of conditions on the event fields
		private Disjunction filters;
		
		// -------------------
		// -- constructor(s) --
		// -------------------
		
		/* construct the typed event selector from a first instance of an event selector
		 */
		TypedEventSelector (EventSelector firstSelector)
		{
			// initialization
			this.eventTypeCheckExpression = firstSelector.getEventTypeCheckExpression();
			this.filters = new Disjunction();
			
			// create a conjunction between all top level conditions
			String[] topLevelConditions = firstSelector.getTopLevelConditions();
			// A selector with no filter becomes the single condition "true()" rather than an empty
			// conjunction. Disjunction.cleanUp would remove an empty conjunction, and that would
			// drop the accept-all branch for this event type. In output, "true()" makes the whole
			// disjunction print as "true()".
			if (topLevelConditions.length > 0)
				filters.addConjunction (new Conjunction (topLevelConditions));
			else
			{
				String[] noFilterConditions = new String[1];
				noFilterConditions[0] = "true()";
				filters.addConjunction( new Conjunction (noFilterConditions));
			}
		}
		
		// --------------------
		// -- public methods --
		// --------------------
		
		/* return type check expression
		 */
		String getEventTypeCheckExpression ()
		{
			return this.eventTypeCheckExpression;
		}
		
		/* add filter conditions to the already existing ones 
		 * 
		 * makes sense when a second or subsequent event selector has successfully been 
		 * matched against this typed event selector when building the event selector set
		 */	
		void addFilterFromEventSelector (EventSelector selector)
		{
			// check for null
			if (selector == null)
				return;
		
			// add the filter condition to the disjunction of conjunctions
			// already stored in the TypedEventSelector 
			// again, we need a special treatment for the case when there are no filter conditions
			String[] topLevelConditions = selector.getTopLevelConditions();

			if (topLevelConditions.length > 0)
				filters.addConjunction (new Conjunction (topLevelConditions));
			else
			{
				String[] noFilterConditions = new String[1];
				noFilterConditions[0] = "true()";
				filters.addConjunction( new Conjunction (noFilterConditions));
			}
		}
		
		/* retrieve the XPath expression for this typed event selector
		 * 
		 * form <eventTypeCheckExpression> and (<disjunction of conjunctions>)
		 */
		String getEventSelectorExpression ()
		{
			String s = getEventTypeCheckExpression();
			String f = filters.asString();
			// & the disjunction of conjunctions if non-empty
			return s+   // the <eventTypeCheckExpression>
				  ((f.length() > 0) ? (
				  " and (" + f + ")") : ""); // the filters 
		}
		
		/* retrieve the disjunction out of a typed event selector in order 
		 * to generate the exact expression and the compressed expression
		 */
		Conjunction getAsConjunction ()
		{
			// The type check is added after the factored-out common filters, next to them in the
			// outer conditions. For T with [a, b] and [a, c], the result is a and T and (b or c).
			return filters.normalize().addCondition(
					getEventTypeCheckExpression());
		}
	}
	
	/* describes a disjunction of conjunctions of conditions 
	 * 
	 * Underlying implementation is a linked list of conjunctions (connected by or)
	 * each of which may be connected with a disjunction (through and)
	 * 
	 * For the sake of efficiency, the sets of factorizable conjunctions (by common factor) are 
	 * maintained in an array of sets of conjunctions
	 */
	private class Disjunction
	{
		// ------------
		// -- fields --
		// ------------
		// internal disjunction structure / list of conjunction / sub-conjunction
		private LinkedList conjunctions;
		// array of sets of factorizable conjunctions by common factor
		private HashSet[] factorizationSets;
		// when calculating all factorizations, soft cut-off for the number of 
		// combinations considered
		private int maxNumberOfFactorizationsConsidered = 10;
		
		// -------------------
		// -- constructor(s) --
		// -------------------
		
		/* initialize empty data structure
		 */
		Disjunction()
		{
			conjunctions = new LinkedList();
			// An empty array lets waysToFactorize and applyFactorization run before any
			// conjunction is added.
			factorizationSets = (HashSet[])new HashSet[0];
		}

		/* deep clone
		 */
		Disjunction(Disjunction disjunction)
		{
			// cleanUp is called on the source before copying, so cloning also removes empty
			// conjunctions from the original. Condition strings are shared; conjunctions and
			// nested disjunctions are copied.
			conjunctions = new LinkedList();
			// clean up input
			Conjunction[] theConjunctions = disjunction.cleanUp().getConjunctions();
			// and add a clone conjunctions to this
			for (int i=0; i<theConjunctions.length; i++)
				conjunctions.add(new Conjunction(theConjunctions[i]));
			// regenerate factorization sets
			cleanUp();
			setFactorizationSets();
		}

		// --------------------
		// -- public methods --
		// --------------------
		
		/* add a conjunction to the list of sub-conjunctions
		 */
		void addConjunction (Conjunction conjunction)
		{
			// Every add rescans all pairs of conjunctions for each condition, so building a large
			// disjunction costs roughly quadratic work per add.
			conjunctions.add (conjunction);
			// regenerate the disjunction
			cleanUp();
			setFactorizationSets();
		}
		
		/* remove empty disjunctions and conjunctions
		 */
		private Disjunction cleanUp ()
		{
			// The loop runs over an array snapshot, so removing conjunctions inside it is allowed.
			// A conjunction counts as empty only if it has no conditions and no nested
			// disjunction.
			Conjunction[] allConjunctions = getConjunctions();
			for (int i=0; i<allConjunctions.length; i++)
				if (	allConjunctions[i].conditionCount()==0 &&
						allConjunctions[i].getDisjunction()==null)
					removeConjunction(allConjunctions[i]);
			return this;
		}
		
		/* regenerate sets of conjunctions ready to be factorized
		 */
		private void setFactorizationSets ()
		{
			// Conjunction does not override equals or hashCode, so membership is by instance. This
			// outer set still drops a repeated set of the same conjunctions, for example when two
			// conjunctions share both a and b. The array order follows HashSet iteration, and
			// applyFactorization numbers the sets by that order.
			HashSet factorizationSets = new HashSet();
			// retrieve all conjunctions
			Conjunction[] allConjunctions = getConjunctions();
			// storing the factorization sets as we find them
			// consider each condition in each conjunction
			for (int i=0; i<allConjunctions.length; i++)
			{
				String[] conditions = allConjunctions[i].getConditions();
				for (int j=0;j<conditions.length; j++)
				{
					// candidate factor 
					String currentCondition = conditions[j];
					// create an empty set of conjunctions sharing this factor
					HashSet factorizationSet = new HashSet();
					// look through all other conjunction for ones having it
					for (int k=0;k<allConjunctions.length; k++)
						if (allConjunctions[k].hasCondition(currentCondition))
							factorizationSet.add(allConjunctions[k]);
					// only if there are (at least) two of them
					if (factorizationSet.size()>1)
					{
						// flag this factorization set as interesting
						factorizationSets.add(factorizationSet);
					}
				}
			}
			this.factorizationSets = (HashSet[]) factorizationSets.toArray(new HashSet[0]);
		}
		
		/* remove a conjunction from the list of sub-conjunctions
		 */
		void removeConjunction (Conjunction conjunction)
		{
			// Matching is by reference, so equal but distinct conjunctions stay.
			Iterator itt = conjunctions.iterator();
			while (itt.hasNext())
				// careful here, remove all occurrences (!)
				if (itt.next() == conjunction)
					itt.remove();
			// regenerate factorization sets
			setFactorizationSets();
		}
		
		/* retrieve array of sub-conjunctions
		 */
		Conjunction[] getConjunctions ()
		{
			return (Conjunction[]) conjunctions.toArray(new Conjunction[0]);
		}
		
		/* normalize a disjunction of conjunctions of factored out 
		 * common conditions
		 * 
		 * @return a conjunction of conditions among which there is a (non conjunctive) disjunction
		 * that can be calculated by calling getDisjunction() on the result
		 */
		Conjunction normalize ()
		{
			// We are not modifying this, deep clone first
			Conjunction factorization = new Conjunction(new Disjunction(this));
			// loop through all sub-conjunctions
			Conjunction[] allConjunctions = factorization.getDisjunction().getConjunctions();
			// Moves every condition shared by all sub-conjunctions into the outer conjunction, on
			// a clone. A removed condition is gone from every conjunction, so isCommon will not
			// match it again later in the loop. Example: (a and b) or (a and c) gives outer [a]
			// with nested (b) or (c). A single conjunction (a and b) gives outer [a, b]; its
			// emptied sub-conjunction and the nested disjunction are then dropped by the two
			// cleanUp calls.
			for (int i=0; i<allConjunctions.length; i++)
			{
				Conjunction conjunction = allConjunctions[i];
				// loop through all conditions in the nested disjunction
				String[] conditions = conjunction.getConditions();
				for (int j=0; j<conditions.length; j++)
				{
					String candidateCondition = conditions[j];
					// if candidate condition is common (!)
					if (factorization.getDisjunction().isCommon(candidateCondition))
					{
						// collect the factor (run through the rest again)
						for (int k=0; k<allConjunctions.length; k++)
							allConjunctions[k] = allConjunctions[k].removeCondition(candidateCondition);
						// and add it to the gigantic conjunction
						factorization.addCondition(candidateCondition);
					}
				}
			}
			// remove empty disjunctions caused by total factorization
			factorization.getDisjunction().cleanUp();
			// regenerate event set disjunctions
			factorization.getDisjunction().setFactorizationSets();
			// the last sub-conjunction can be removed
			return factorization.cleanUp();
		}
					
		/* verify if a given condition is common to all conjunction inside this disjunction
		 */
		boolean isCommon(String condition)
		{
			Conjunction[] conjunctions = getConjunctions();
			for (int i=0; i<conjunctions.length; i++)
				if (!conjunctions[i].hasCondition(condition))
					return false;
			return true;
		}
		
		/* look through all conjunctions and count all sets with common factors
		 */
		int waysToFactorize ()
		{
			// Counts the local factorization sets plus those of every nested disjunction,
			// recursively. applyFactorization relies on the same order.
			int result = factorizationSets.length;
			// also look in the nested disjunctions
			Conjunction[] allConjunctions = getConjunctions();
			for (int i=0; i<allConjunctions.length; i++)
				if (allConjunctions[i].getDisjunction()!=null)
					result += allConjunctions[i].getDisjunction().waysToFactorize();
			return result;
		}
		
		/* count the conditions
		 */
		int conditionCount ()
		{
			int result = 0;
			// look in all sub-conjunctions
			Conjunction[] allConjunctions = getConjunctions();
			for (int i=0; i<allConjunctions.length; i++)
				result += allConjunctions[i].conditionCount();
			// done
			return result;
		}
		
		/* apply the nth factorization
		 * @param n postive Integer
		 * @return number of remaining non applied factorizations
		 * @return 0 if application successful
		 * application not successful if:
		 * - n > waysToFactorize
		 * - n < 0;
		 */
		int applyFactorization(int n)
		{
			// too low
			if (n < 1)
				return n;
			// too big
			final int w = waysToFactorize();
			// Factorizations are numbered 1..w across this disjunction and its nested ones. Local
			// sets come first, then each nested disjunction in list order. A non-zero return is
			// the part of n still left to use: n itself when n < 1, or n - w when n is too big.
			// The nested loop below relies on that to pass n along between siblings. For example,
			// with 2 local sets and a nested disjunction holding 3, n = 4 skips the 2 local ones
			// and becomes factorization 2 inside the nested disjunction.
			if (n > w)
				return n - w;
			// so, just do it, if there are disjunctions here that can be factorized
			if (n <= factorizationSets.length)
			{
				// create a disjunction out of these, with an or
				Disjunction newDisjunction = new Disjunction();
				// The set is read before the loop because removeConjunction rebuilds the
				// factorizationSets array. The iterator keeps walking the captured set. The
				// conjunctions are moved as they are, not cloned, so this must run on a copy;
				// getAllFactorizations clones before applying.
				HashSet setOfConjunctions = factorizationSets[n-1];
				// remove element by element
				Iterator itt = setOfConjunctions.iterator();
				while (itt.hasNext())
				{
					Conjunction conjunction = (Conjunction)itt.next();
					// remove them one by one
					removeConjunction (conjunction);
					newDisjunction.addConjunction(conjunction);
				}
				// and add the resulting disjunction as a conjunction (well, a non conjunctive one)
				// to this
				addConjunction(newDisjunction.normalize()); // and(or(...))
				setFactorizationSets();
				return 0;
			}
			// needed here if we enter in a sub-disjunction more than once...
			n -= factorizationSets.length;
			// or in the nested disjunction, if any
			Conjunction[] allConjunctions = getConjunctions();
			for (int i=0; i<allConjunctions.length && n > 0; i++)
				if (allConjunctions[i].getDisjunction() != null)
				{
					// propagate the result if needed
					n = allConjunctions[i].getDisjunction().applyFactorization(n);
				}
			// Reached only when n was in range, so success is reported whether or not a nested
			// call used the whole of n.
			return 0;
		}

		/* true exponential, don't try at home :)
		 * 
		 * @return an array containing all possible factorizations of this
		 * including itself
		 */
		Disjunction[] getAllFactorizations()
		{
			/* grows by successive iterations
			 * 
			 * new level of combinations are factorizations of elements of the previous level
			 * if an element is not factorizable it is propagated (within this level) to the next level
			 * iterative process stop when no more factorizations can be done
			 */
			HashSet currentDisjunctions = new HashSet();
			currentDisjunctions.add (new Disjunction(this));
			// so do it over and over again (!)
			boolean newFactorizationGenerated = true;
			while (newFactorizationGenerated)
			{
				logger.fine(this.getClass().getName()+"::getAllFactorizations() : " + 
						"current # of disjunctions: " + currentDisjunctions.size());
				// initialize
				int traceJ=1;
				newFactorizationGenerated = false;
				HashSet factorizedDisjunctions = new HashSet();
				// loop through currentDisjunctions (there may be many !)
				Iterator itt = currentDisjunctions.iterator();
				while(itt.hasNext())
				{
					// fetch the new disjunction
					Disjunction disjunction = (Disjunction)itt.next();
					// check how many factorizations can be produced out of this
					final int w = disjunction.waysToFactorize();
					logger.finer(this.getClass().getName()+"::getAllFactorizations() : " + 
							"disjunction #" + traceJ++ + " can be factorized in " + w + " ways");
					logger.finest(this.getClass().getName()+"::getAllFactorizations() : " + 
							"disjunction to be factorized in " + w + " ways: " + disjunction.asRawString());
					// skip all non factorizable disjunctions
					if (w > 0)
					{
						// apply all those factorizations (numeric loop here !, sorry)
						for (int n=1; n<=w; n++)
						{
							// clone the disjunction
							Disjunction clonedDisjunction = new Disjunction(disjunction);
							clonedDisjunction.applyFactorization(n);
							logger.finest(this.getClass().getName()+"::getAllFactorizations() : " + 
									"factorization # " + n + ": " + clonedDisjunction.asRawString());
							factorizedDisjunctions.add(clonedDisjunction);
							newFactorizationGenerated = true;
						}
					}
					else
					{
						// if not, just put itself in list for consideration at next round
						factorizedDisjunctions.add(disjunction);
					}
				}
				// limit the number of factorizations considered by *sub-sampling*
				int numberOfFactorizations = factorizedDisjunctions.size();
				int aux = numberOfFactorizations;
				itt = factorizedDisjunctions.iterator();
				// loop through all factorized disjunction
				while(itt.hasNext())
				{
					// making the whole loop potentially quite slow
					// TODO: find faster way to do this (!)
					itt.next();
					// Keeps roughly maxNumberOfFactorizationsConsidered candidates, spread evenly
					// over the HashSet's iteration order. aux drops by 10 per element, and an
					// element survives only when aux reaches zero or below, after which aux is
					// topped up by the total. For 25 candidates the pattern is remove, remove,
					// keep, remove, keep, repeated five times, so 10 are kept. For 10 or fewer
					// candidates aux never goes above zero, so all of them are kept.
					aux -= maxNumberOfFactorizationsConsidered;
					if (aux > 0)
					{
						// only select conjunctions of the sub-sampling
						itt.remove();
					}
					else
						// shift and retry next round
						aux += numberOfFactorizations;
				}
				// generate next level
				currentDisjunctions = factorizedDisjunctions;
				// well, we're done if no conjunction can be factorized here
				if (currentDisjunctions.size() == 0)
					newFactorizationGenerated=false;
			}
			// Only the last level is returned. The loop stops on a level where no disjunction
			// could be factorized further, so the input appears here only if it was not
			// factorizable to begin with. Disjunction does not override equals, so equivalent
			// results are not merged.
			return (Disjunction[]) currentDisjunctions.toArray(new Disjunction[0]);
		}
		
		/* may be called at the level of any sub-conjunction
		 * @ return the factorization with the minimum number of conditions
		 */
		Disjunction getMinimalFactorization ()
		{
			// trace config message
			logger.config(this.getClass().getName()+"::getMinimalFactorization() : " + 
					// careful here, this is not # of combinations,...
					"maximum number of factorizations considered (factorization set cut-off): " + 
					maxNumberOfFactorizationsConsidered);
			logger.fine(this.getClass().getName()+"::getMinimalFactorization() : " + 
					"initial expression, to be factorized: " + this.asRawString() + 
					" has " + this.conditionCount() + " conditions");
			// well, finding all possible factorizations and returning the one with
			// the smallest number of atomic conditions
			Disjunction[] allFactorizations = getAllFactorizations();
			// The input is the baseline, and the comparison is strict. On a tie the input, or the
			// earliest candidate found, is kept.
			Disjunction minFactorization = this;
			int minConditionCount = this.conditionCount();
			// look through all possible factorizations
			for (int i=0; i<allFactorizations.length; i++)
			{
				final int currentConditionCount = allFactorizations[i].conditionCount();
				// and return the one with the smaller number of conditions
				if (currentConditionCount < minConditionCount)
				{
					// update the count with each relevant factorization (!)
					minFactorization = allFactorizations[i];
					minConditionCount = currentConditionCount;
				}
			}
			logger.fine(this.getClass().getName()+"::getMinimalFactorization() : " + 
					"final expression, after factorization: " + minFactorization.asRawString() + 
					" has " + minFactorization.conditionCount() + " conditions");
			return minFactorization;
		}
		
		/* regenerate an XPath expression for this disjunction from this structure
		 */
		String asString ()
		{
			// use the full normalizing if we have 
			// a particular structure at the root [Conjunction([])]
			Conjunction normalizedForm = normalize();
			// This is taken when normalization moved a common factor out, giving "a and (b or c)".
			// Otherwise each conjunction is printed joined by or: one "true()" branch makes the
			// result "true()", and "false()" branches are left out. An empty disjunction yields
			// "". normalize clones via the copy constructor, which also runs cleanUp on this.
			if (normalizedForm.getConditions().length > 0)
				return normalizedForm.asString();
			// otherwise produce "disjunction of normalized conjunctions"
			String s = "";
			// loop through all conjunctions
			Conjunction[] conjunctions = getConjunctions();
			for (int i=0; i<conjunctions.length; i++)
			{
				String conjunction = conjunctions[i].asString();
				// logical checks
				if ("true()".equals(conjunction))	return "true()";
				if ("false()".equals(conjunction))	continue;
				if (s.length() > 0)	s += " or ";
				s+=conjunction;
			}
			return s;
		}

		/* regenerate an XPath expression for this disjunction from this structure
		 * (not optimized)
		 */
		String asRawString ()
		{
			String s = "";
			// loop through all conjunctions
			Conjunction[] conjunctions = getConjunctions();
			for (int i=0; i<conjunctions.length; i++)
			{
				String conjunction = conjunctions[i].asRawString();
				if (s.length() > 0)	s += " or ";
				s+=conjunction;
			}
			return s;
		}
	}
	
	/* describe a connected XPath expression tree
	 * 
	 * basically a list of XPath conditions connected with a single disjunction as below :
	 * A and B and (C or D)
	 * It is always possible to reduce any number of and/or with factorization
	 * 
	 * For example it is possible (see factorization procedure) to represent 
	 * 
	 * A 
	 * or (
	 *     B 
	 *     and
	 *     (C or C')
	 * 	  )
	 * 
	 * like
	 * 
	 * A 
	 * or (
	 * 	   (B and C) 
	 *     or (B and C')
	 *    )
	 * 
	 * like either :
	 * A 
	 * or ( 
	 * 		B
	 * 		and C
	 * 	  ) or (
	 *    B
	 *    and C'
	 * 	  )
	 * 
	 * equivalently 
	 * 
	 * like 
	 * A 
	 * or (
	 * 		B
	 * 		and
	 * 		(C or C')
	 * 	  )
	 * 
	 * in the process __lazily__ exposing the common sub expressions of B between the two branches
	 */
	private class Conjunction
	{
		// ------------
		// -- fields --
		// ------------
		
		// contains condition inside the disjunction at this level
		private LinkedList conditions;
		// contains another decomposition into factors if it exists
		private Disjunction disjunction;
		
		// -------------------
		// -- constructor(s) --
		// -------------------
		
		/* create from a nested disjunction and empty linked list
		 */
		Conjunction(Disjunction disjunction)
		{
			this.disjunction = disjunction;
			conditions = new LinkedList();
		}
		
		/* create from an array of conditions directly
		 * (useful when building the first event selector expressions)
		 */
		Conjunction(String[] conditions)
		{
			disjunction = null;
			this.conditions = new LinkedList();
			for (int i=0; i<conditions.length; i++)
				this.conditions.add(conditions[i]);
		}
		
		/* deep clone
		 */
		Conjunction(Conjunction conjunction)
		{
			conditions = new LinkedList();
			// clone all conditions
			String[] theConditions = conjunction.getConditions();
			for (int i=0; i<theConditions.length; i++)
				conditions.add(theConditions[i]);
			// clone nested disjunction
			if (conjunction.getDisjunction()!=null)
				this.disjunction = new Disjunction (conjunction.getDisjunction());
		}
		
		// --------------------
		// -- public methods --
		// --------------------
		
		/* add another condition to our conjunctions of conditions
		 * ATTENTION: condition will not be cloned, so this will not be cloned:
		 * this may lead to infinite loops in case of recursive functions, 
		 * be careful !!!
		 * 
		 * @param condition : the condition to be added
		 */
		Conjunction addCondition (String condition)
		{
			conditions.add (condition);
			return this;
		}
		
		/* remove a condition
		 */
		Conjunction removeCondition (String condition)
		{
			// remove all occurrences of this condition
			Iterator itt = conditions.iterator();
			while (itt.hasNext())
				if (((condition == null) && (itt.next() == null)) || 
						((String)itt.next()).equals(condition))
					itt.remove();
			return this;
		}
		
		/* return true if condition is in the // true conjunction (!) of plain conditions
		 */
		boolean hasCondition (String condition)
		{
			// look for the condition
			Iterator itt = conditions.iterator();
			while (itt.hasNext())
				if (((condition == null) && (itt.next() == null)) || 
						((String)itt.next()).equals(condition))
					return true;
			return false;
		}

		/* return the disjunction that may be in this conjunction
		 */
		Disjunction getDisjunction ()
		{
			return disjunction;
		}

		/* return the array of all conditions
		 */
		String[] getConditions ()
		{
			return (String[]) conditions.toArray(new String[0]);
		}
		
		/* count the total number of conditions including those inside
		 * potential nested disjunction 
		 */
		int conditionCount ()
		{
			// This count is the cost minimized by getMinimalFactorization. (a and b) or (a and c)
			// counts 4, while a and (b or c) counts 3.
			int result = conditions.size();
			// don't return anything if no disjunction is found
			if (getDisjunction() != null)
				// but look again in the disjunction otherwise
				result += getDisjunction().conditionCount();
			return result;
		}	
		
		/* remove empty nested disjunction
		 */
		private Conjunction cleanUp ()
		{
			// remove nested disjunction if it's empty
			if (getDisjunction() != null && getDisjunction().conditionCount()==0)
				disjunction = null;
			return this;
		}

		/* regenerate an XPath string of all conditions 
		 */
		String asString ()
		{
			// A "false()" condition makes the whole conjunction "false()", and "true()" conditions
			// are skipped. If nothing is left the result is "true()", never "".
			String s = "";
			// loop through all conditions
			String[] conditions = getConditions(); 
			for (int i=0; i<conditions.length; i++)
			{
				// logical checks
				if ("false()".equals(conditions[i]))	return "false()";
				if ("true()".equals(conditions[i]))		continue;
				if (s.length() > 0)	s += " and ";
				s+=conditions[i];
			}
			// loop through the disjunction if any
			if (getDisjunction() != null && getDisjunction().conditionCount() > 0)
			{
				String lastCondition = getDisjunction().asString();
				if ("false()".equals(lastCondition))	return "false()";
				// The nested disjunction is put in parentheses after other conditions because
				// XPath "and" binds tighter than "or". When it stands alone no parentheses are
				// needed. A nested "true()" adds nothing, and a nested "false()" makes the whole
				// conjunction "false()".
				if (!"true()".equals(lastCondition))
					if (s.length() > 0)
						s += " and (" + getDisjunction().asString() + ")";
					else
						// we don't need parenthesis here
						s += getDisjunction().asString();
			}
			return (s.length() > 0) ? s : "true()";
		}
		
		/* regenerate an XPath string of all conditions (not optimized)
		 */
		String asRawString ()
		{
			String s = "";
			// loop through all conditions
			String[] conditions = getConditions(); 
			for (int i=0; i<conditions.length; i++)
			{
				if (s.length() > 0)	s += " and ";
				s+=conditions[i];
			}
			// loop through the disjunction if any
			if (getDisjunction() != null)
			{
				getDisjunction().asRawString();
				if (s.length() > 0)
					s += " and (" + getDisjunction().asRawString() + ")";
				else
					s+=getDisjunction().asRawString();
			}
			return s;
		}
	}
	
	// -------------------
	// -- constructor(s)--
	// -------------------
	
	public EventSelectorSet ()
	{
		this.eventSelectors = new LinkedList();
        // The logger is static, so the plugin's handler is added to the class-wide logger only
        // when it is not already attached.
        ServerGeneratorPlugin.addLogFileHandler(logger);
	}
	
	// --------------------
	// -- public methods --
	// --------------------
	
	/* add MonitoringContext and KPIContext event selectors for all contexts contained in the monitor
	 */
	public void addEventSelectorsForMonitor (MonitorType monitor) throws ExpressionConverterException
	{
		if (monitor == null)
			return;
		// add any MonitoringContext event selectors
		MonitorDetailsModelType monitorDetailsModel = monitor.getMonitorDetailsModel();
		if (monitorDetailsModel != null)
		{
			MonitoringContextType[] monitoringContexts = 
				(MonitoringContextType[]) monitorDetailsModel.getMonitoringContext().toArray(
					new MonitoringContextType[0]);
			for ( int i = 0;i<monitoringContexts.length;i++)
				EventSelectorSet.addEventSelectors(monitoringContexts[i],
						this.eventSelectors);
			
		}
		// add any KPIContext event selectors
		KPIModelType kpiModel = monitor.getKpiModel();
		if (kpiModel != null)
		{
			KPIContextType[] kpiContexts = 
				(KPIContextType[]) kpiModel.getKpiContext().toArray(
					new KPIContextType[0]);
			for ( int i = 0;i<kpiContexts.length;i++)
				EventSelectorSet.addEventSelectors(kpiContexts[i],
						this.eventSelectors);
		}
	}
	
	/* remove event selectors pertaining to a monitor
	 */
	public void removeEventSelectorsForMonitor (MonitorType monitor)
	{
		if (monitor == null)
			return;
		// remove all reference to this monitor in the set of event selectors
		Iterator itt = eventSelectors.iterator();
		while (itt.hasNext())
			if (((EventSelector)itt.next()).getMonitor() == monitor)
				itt.remove();
	}
	
	/* retrieve array of event selectors
	 */
	public EventSelector[] getEventSelectors ()
	{
		return (EventSelector[])eventSelectors.toArray(new EventSelector[0]);
	}
	
	/* retrieve array of all event selectors for a monitor
	 */
	public EventSelector[] getEventSelectorsForMonitor (MonitorType monitor)
	{
		LinkedList selectedEventSelectors = new LinkedList();
		EventSelector[] allEventSelectors = getEventSelectors();
		for (int i=0; i<allEventSelectors.length; i++)
			// retrieve those including monitor as parent and add them to the list
			if (allEventSelectors[i].getMonitor() == monitor)
				selectedEventSelectors.add(allEventSelectors[i]);
		return (EventSelector[])selectedEventSelectors.toArray(new EventSelector[0]);
	}
	
	/* retrieve array of selector expressions
	 */
	public String[] getEventSelectorExpressions ()
	{
		// TODO : this is duplicating much of the code below
		LinkedList eventSelectorExpressions = new LinkedList();
		EventSelector[] allEventSelectors = getEventSelectors();
		for (int i=0; i<allEventSelectors.length; i++)
			// retrieve them all and add to the list
			eventSelectorExpressions.add(allEventSelectors[i].getEventSelectorExpression());
		return (String[])eventSelectorExpressions.toArray(new String[0]);
	}

	/* retrieve array of selector expressions for a monitor
	 */
	public String[] getEventSelectorExpressionsForMonitor (MonitorType monitor)
	{
		// TODO : this is duplicating much of the code below
		LinkedList eventSelectorExpressions = new LinkedList();
		EventSelector[] allEventSelectors = getEventSelectors();
		for (int i=0; i<allEventSelectors.length; i++)
			if (allEventSelectors[i].getMonitor() == monitor)
				// retrieve those including monitor as parent and add them to the list
				eventSelectorExpressions.add(allEventSelectors[i].getEventSelectorExpression());
		return (String[])eventSelectorExpressions.toArray(new String[0]);
	}

	/* forget any kind of smartness, all possible factorizations and disjunctions of conjunctions
	 * are only generated when the minimal XPath is requested
	 */
	public String getExactEventSelectorExpression ()
	{
		return buildExactEventSelectorExpression (getEventSelectors());
	}
	
	/* forget any kind of smartness, all possible factorizations and disjunctions of conjunctions
	 * are only generated when the minimal XPath is requested
	 */
	public String getExactEventSelectorExpressionForMonitor(MonitorType monitor)
	{
		return buildExactEventSelectorExpression (getEventSelectorsForMonitor(monitor));
	}

	/* return an expression that only contains checks on the type
	 */
	public String getTypeCheckingEventSelectorExpression ()
	{
		return buildTypeCheckingEventSelectorExpression (getEventSelectors());
	}

	/* return an expression that only contains checks on the type
	 */
	public String getTypeCheckingEventSelectorExpressionForMonitor(MonitorType monitor)
	{
		return buildTypeCheckingEventSelectorExpression (getEventSelectorsForMonitor(monitor));
	}
	
	/* return an expression built only from what all event selectors have in common
	 */
	public String getMinimalEventSelectorExpression ()
	{
		return buildMinimalEventSelectorExpression (getEventSelectors());
	}

	/* return an expression built only from what all event selectors of the monitor have in common
	 */
	public String getMinimalEventSelectorExpressionForMonitor (MonitorType monitor)
	{
		return buildMinimalEventSelectorExpression (getEventSelectorsForMonitor(monitor));
	}
	
	public String[] getAllEventSelectorExpressions ()
	{
		// Callers index the result by level. Levels 0 and 1 are fixed placeholder strings, and
		// only index 2 holds an XPath expression.
		final String[] result = new String[3];
		// can't generate these (level 0 nor 1), sorry
		result[0] = "(((not_generated)))";
		result[1] = "(((not_generated)))";
		// level2 generates a valid XPath expression as result
		result[2] = getMinimalEventSelectorExpression();
		return result;
	}

	public String[] getAllEventSelectorExpressionsForMonitor (MonitorType monitor)
	{
		final String[] result = new String[3];
		// can't generate these (level 0 nor 1), sorry
		result[0] = "(((not_generated)))";
		result[1] = "(((not_generated)))";
		// level2 generates a valid XPath
		result[2] = getMinimalEventSelectorExpressionForMonitor(monitor);
		return result;
	}
	
	// ---------------------
	// -- private methods --
	// ---------------------
	
	/* Build a disjunction of conjunctions of all conditions, grouped by event type,
	 * and return its minimal factorization
	 */
	private String buildExactEventSelectorExpression (EventSelector[] theEventSelectors)
	{
		// extract features 
		LinkedList typedEventSelectors = new LinkedList();
		for (int i=0; i<theEventSelectors.length; i++)
			addToTypedEventSelectors (theEventSelectors[i], typedEventSelectors);
		Disjunction exactSelector = new Disjunction();
		// loop through all typed event selector, i.e. for each event type
		Iterator itt = typedEventSelectors.iterator();
		while (itt.hasNext())
			// add the XPath expression to the Filter Expression String
			exactSelector.addConjunction (
					((TypedEventSelector)itt.next()).getAsConjunction());
		// Each type group contributes its common filters, its type check and the nested remainder,
		// and all groups are joined by or. With no selectors the disjunction prints as "", giving
		// "CommonBaseEvent[]". The minimal builder returns true() in that case instead.
		return "CommonBaseEvent["+
				exactSelector.getMinimalFactorization().asString()+
					"]";
	}

	/* Return a disjunction of conjunctions of the top level conditions 
	 * 
	 * Totally analogous to buildExactEventSelectorExpression but for type check only
	 */
	private String buildTypeCheckingEventSelectorExpression (EventSelector[] theEventSelectors)
	{
		// extract features 
		LinkedList typedEventSelectors = new LinkedList();
		for (int i=0; i<theEventSelectors.length; i++)
			addToTypedEventSelectors (theEventSelectors[i], typedEventSelectors);
		Disjunction typeCheckingSelector = new Disjunction();
		// loop through all typed event selector, i.e. for each event type
		Iterator itt = typedEventSelectors.iterator();
		while (itt.hasNext())
			// add the conjunction built out of the raw top level conditions
			typeCheckingSelector.addConjunction (new Conjunction (
					((TypedEventSelector)itt.next()).getAsConjunction().getConditions()));
		return "CommonBaseEvent["+
				typeCheckingSelector.getMinimalFactorization().asString()+ 
					"]";
	}
	
	/* This code constructs a highly simplified expression 
	 * from the top level conditions common to all selectors and
	 * the event type check expression, if it is the same for all of them
	 */
	private String buildMinimalEventSelectorExpression (EventSelector[] theEventSelectors)
	{
		LinkedList commonConditions = new LinkedList();
		// The result keeps only the top-level conditions present in every selector, in the first
		// selector's order. The type check is kept only if every selector has exactly the same
		// one. For T:[a, b] and T:[b, c] this gives "CommonBaseEvent[T and b]"; with differing
		// types it gives "CommonBaseEvent[b]".
		String commonEventTypeCheckExpression = "";
		// loop through all selectors
		for (int i=0; i<theEventSelectors.length; i++)
		{
			EventSelector currentSelector = theEventSelectors[i];
			// init
			if (i==0)
			{
				// remember all conditions
				String[] currentSelectorTopLevelConditions = currentSelector.getTopLevelConditions();
				for (int j=0; j<currentSelectorTopLevelConditions.length; j++)
					commonConditions.add(currentSelectorTopLevelConditions[j]);
				// and remember the class
				commonEventTypeCheckExpression = currentSelector.getEventTypeCheckExpression();
			}
			else
			{
				Iterator itt = commonConditions.iterator();
				// eliminate all conditions that cannot be found in the current selector
				while (itt.hasNext())
					if (!currentSelector.hasTopLevelCondition((String)itt.next()))
						itt.remove();
				// we empty the common event type check expression label if they are not the same
				if (!(commonEventTypeCheckExpression).equals(currentSelector.getEventTypeCheckExpression()))
					commonEventTypeCheckExpression = "";
			}
		}
		// construct the response looping through the linked list one last time
		Iterator itt = commonConditions.iterator();
		// start with event type check
		String s = "CommonBaseEvent[";
		if (commonEventTypeCheckExpression.length() > 0)
			s+=commonEventTypeCheckExpression;
		boolean first = true;
		while (itt.hasNext())
		{
			// " and " goes before the first condition only if a type check was written before it.
			if (!first || 
					commonEventTypeCheckExpression.length() > 0)
				s+=" and ";
			s+=(String)itt.next();
			first = false;
		}
		s+="]";
		// if it's still empty, replace with "true()"
		return (s.equals("CommonBaseEvent[]")) ? "CommonBaseEvent[true()]" : s;
	}
	
	/* add an event selector to the typed event selectors ; either create a new one or
	 * if a matching one (with the same type check expression) update its filters with this expression
	 * 
	 * note that typedEventSelectors is the recipient for all this
	 */
	private void addToTypedEventSelectors (EventSelector newSelector,
			LinkedList typedEventSelectors) 
	{
		// check for null
		if (newSelector==null)
			return;
		// don't add twice
		boolean eventTypeFound = false;
		TypedEventSelector tes = null;
		Iterator itt = typedEventSelectors.iterator();
		// The loop stops on the first match, so tes is left pointing at the group with an equal
		// type check expression. Groups keep the order in which their type first appears.
		while (itt.hasNext() && !eventTypeFound)
		{
			tes = (TypedEventSelector)itt.next();
			eventTypeFound = tes.getEventTypeCheckExpression().
				equals(newSelector.getEventTypeCheckExpression());
		}
		if (!eventTypeFound)
			// pick the first one available
			typedEventSelectors.add (new TypedEventSelector (newSelector));
		else
			// else add the others to the set of filter conditions of already stored type condition
			tes.addFilterFromEventSelector (newSelector);
	}
							
	// ---------------------
	// -- private helpers --
	// ---------------------
	
	/* loop through all context information
	 *  
	 * @param contextDef : context definition to be scanned
	 * @param eventSelectors : recipient for parsed definitions as they are found
	 */
	private static void addEventSelectors(ContextType contextDef, 
			LinkedList eventSelectors ) throws ExpressionConverterException
	{
		// nothing to do if no context defined as an input
		if( contextDef == null)
			return;
		// fetch the list of inboundEvents and add them to the list 
		EList inboundEventDefinitions = contextDef.getInboundEvent();
		if( inboundEventDefinitions != null)
		{
			Iterator itt = inboundEventDefinitions.iterator();
			// Inbound events are added before those of nested contexts, depth first. If the
			// EventSelector constructor throws, selectors added so far stay in the list.
			while( itt.hasNext())
				eventSelectors.add( new EventSelector( (InboundEventType)itt.next()));
		}
		// parse a MonitoringContext
		if (contextDef instanceof MonitoringContextType)
		{
			// fetch any nested monitoring contexts of the MonitoringContextType
			EList nestedMonitoringContextDefinitions = 
				((MonitoringContextType)contextDef).getMonitoringContext();
			// recursively parse any nested definition, if any
			if( nestedMonitoringContextDefinitions != null)
			{
				Iterator itt = nestedMonitoringContextDefinitions.iterator();
				while( itt.hasNext() )
					EventSelectorSet.addEventSelectors((MonitoringContextType) itt.next(), 
							eventSelectors);
			}
		}
	}

	/* count how many conditions are on one script line by successively 
	 * scanning the line 
	 */
	public static int numberOfConditions(final String s)
	{
		if (s == null || s.equals(""))
			return 0;
		int count = 0;
		// count the number of "and" to find the number of conditions
		int k=0;
		// Every " and " and " or " substring counts as a separator, including ones inside literals
		// or parentheses. After a match the scan moves past it, +5 or +4 being the separator
		// length. "a and b or c" gives 1 + 1 + 1 = 3.
		while (s.indexOf(" and ", k) >= 0) 
		{
			k = s.indexOf(" and ", k)+5;
			count++;
		}
		// same for or
		k=0;
		while (s.indexOf(" or ", k) >= 0) 
		{
			k = s.indexOf(" or ", k)+4;
			count++;
		}
		// and don't forget the last one !
		return (count + 1);
	}
	
}
