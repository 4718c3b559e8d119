/*
 * Generates code for one expression at a time by storing the inputs of each call and handing the
 * expression to a new ExpressionNavigator that writes to the inherited output fOut.
 * generateMemoryMap records the metric replacement map, event entry and relation before
 * navigating. generateParametricMemoryMap records only the map and relation and reuses whatever
 * entry an earlier call left, passing true as the navigator's last argument. The getters return
 * the values from the latest call.
 */
package com.ibm.wbimonitor.observationmgr.buildtime.basegenerator;

import com.ibm.btools.expression.model.Expression;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMContext;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMEventEntry;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMRelation;
import com.ibm.wbimonitor.observationmgr.exception.IllegalExpressionModel;

import java.io.IOException;
import java.util.HashMap;

public class MemoryMapGen extends BaseGen {

	// Copyright
	public static final String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM Corp. 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";

	public static final int MAP_EXP = 0;

	// HashMap of metric's expressions
	private HashMap fMetricReplacements;

	// Current Event Entry being translated
	private IOMEventEntry fCurrentEntry;

	// Current Relation entry being translated
	private IOMRelation fCurrentRelation;

	/**
	 * The generator and writer go to BaseGen; the three fields stay null until a generate method
	 * sets them.
	 */
	public MemoryMapGen(OMGenerator generator, PrintWriter out) {
		super(generator, out);
	}

	public void generateMemoryMap(Expression exp, IOMContext ctx,
			HashMap metricReplacements, IOMEventEntry entry,
			IOMRelation relation) throws IOException, IllegalExpressionModel {

		// Assign parameters
		fMetricReplacements = metricReplacements;
		// The stored entry outlives this call and is reused by later parametric generations on the
		// same instance.
		fCurrentEntry = entry;
		fCurrentRelation = relation;

		// Instantiate Navigator
		ExpressionNavigator nav = new ExpressionNavigator(getOMGenerator(),
				fOut, fMetricReplacements, fCurrentEntry, fCurrentRelation,
				false);

		// Begin generation
		nav.generateExpression(exp, ctx);

	}

	public void generateParametricMemoryMap(Expression exp, IOMContext ctx,
			HashMap metricReplacements, IOMRelation relation)
			throws IOException, IllegalExpressionModel {

		// Assign parameters
		fMetricReplacements = metricReplacements;
		// The entry is not replaced here, so it is null unless generateMemoryMap ran earlier on
		// this instance.
		fCurrentRelation = relation;

		// Instantiate Navigator
		ExpressionNavigator nav = new ExpressionNavigator(getOMGenerator(),
				fOut, fMetricReplacements, getCurrentEntry(), fCurrentRelation,
				true);

		// Begin generation
		nav.generateExpression(exp, ctx);

	}

	public HashMap getMetricReplacements() {
		return this.fMetricReplacements;
	}

	public IOMEventEntry getCurrentEntry() {
		return this.fCurrentEntry;
	}

	public IOMRelation getCurrentRelation() {
		return this.fCurrentRelation;
	}
}
