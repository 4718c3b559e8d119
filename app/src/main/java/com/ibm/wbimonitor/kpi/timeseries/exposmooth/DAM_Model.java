package com.ibm.wbimonitor.kpi.timeseries.exposmooth;

import java.util.Vector;

public class DAM_Model extends ExponentialSmoothingModel {

	/**
	 * This is the Damped Additive Linear Trend with Multiplicative seasonality model,
	 * ESM with parameters alpha, gamma, delta and phi, where
	 * 	lt	= lt-1 + phi x bt-1 + alpha x et / st
	 * 	bt	= phi x bt-1 + alpha x gamma x et / st
	 * and the prediction is (lt + phi x bt) times the seasonal weight.
	 **/

	public static final String COPYRIGHT = "Copyright Example Vendor 2008, 2009."; //$NON-NLS-1$

	/*
	 * We use a very crude grid search to find the alpha, delta, gamma, and phi with the least error sum of squares.
	 * The step starts at dIncrement and is halved each round while it is above .0001;
	 * after each round the search window is narrowed around the best point found.
	 * (delta is only searched if there is seasonality)
	 */
	public double dIncrement = .1;

	/**
	 * fit() sets minNumberForDampening to this many full cycles; for example, period 12 gives 24
	 * points.
	 */
	public static int MIN_CYCLE_FOR_DAMPENING = 2;
	public int minNumberForDampening = 10;    

	public void fillOutputSeries(int k) {
		TimeSeries o = new TimeSeries();
		Vector <Double> vd = new Vector <Double> (k);

		for(int i=1;i<=k;i++)
			vd.add((Double) predict(i));

		o.setTimeSeriesValues(vd);

		setOutputseries(o);
	}


	@Override
	public void fit() {
		int n = getInputseries().getLength();
		int p = getSeasonality().getPeriod();
		// Integer division counts only full cycles: 30 points at period 12 give 2.
		int nCycles = n/p;
		minNumberForDampening = MIN_CYCLE_FOR_DAMPENING * p;
		int first, last;
		// With no full cycle the range is -1,-1. With one to three cycles only the first cycle
		// feeds the regression.
		if (nCycles < 1) first = last = -1;
		else if (nCycles < 4) {
			first = 1;
			last = p;
		}
		else {
			if (NUM_INITIAL_CYCLES == 0)
				first = 1;
				else first = 1;
			last = (NUM_INITIAL_CYCLES == 0) ? nCycles : NUM_INITIAL_CYCLES * p;
		}
		computeStatistics(first,last); // compute x0 and b0
		
		initialize();
		// initial values of level, trend & seasonal weights are now set

		// start with a grid from .2 to 1.8 for each parameter
		// iterate (a, g, d, phi) for all of these values; pick (fhat, ghat, dhat, phat) = argmin 
		double fInit1 = 0.0, gInit1 = 0.0, dInit1 = 0.0, fhat = 0.0, ghat = 0.0, dhat = 0.0, phat = 0.0;
		double Qmin = Double.MAX_VALUE;
		
		double fInitialValue = Double.MIN_VALUE, gInitialValue = Double.MIN_VALUE;
		double [] ovaluesInitialValue = getSeasonality().getSmoothedValues();
		int tInitialValue = -1;

		double  pStart = .2, pEnd = 1.8;
		// Below minNumberForDampening phi is pinned to 1, so the trend is not damped.
		if (n < minNumberForDampening) // short series: no damping
			pStart = pEnd = 1;
		double fStart = .2, fEnd = 1.8, gStart = .2, gEnd = 1.8, dStart = .2, dEnd = 1.8;
		// With period 1 the delta range is a single value, so the innermost loop runs once per
		// candidate.
		if (p==1) dEnd = dStart;
		double currentIncrement = dIncrement;
		
		int count = 0;
		double EPSILON = .0001;
		while (currentIncrement > EPSILON)
		{
			for (double phi = pStart; phi <= pEnd; phi += currentIncrement)
				for (double f = fStart; f <= fEnd; f += currentIncrement) 
					for (double g = gStart; g <= gEnd; g += currentIncrement) 
						for (double d = dStart; d <= dEnd; d += currentIncrement) {
							setSquaredErrorSum(0);

							iterate(f, g, d, phi);
							count++;
							if (getSquaredErrorSum() < Qmin)	{
								fhat = f;
								fInit1 = f;
								ghat = g;
								gInit1 = g;
								phat = phi;
								dhat = d;
								dInit1 = d;
								Qmin = getSquaredErrorSum();
								// cache model
								fInitialValue = getLevel().getSmoothedValue();
								gInitialValue = getTrend().getSmoothedValue();
								tInitialValue = getSeasonality().getPhase();
								// Stores a copy so the cached weights are not shared with the seasonality object.
								ovaluesInitialValue = getSeasonality().getSmoothedValues().clone();
							}
						}
			
			// shrink search space by 50%
			fStart = fInit1 - currentIncrement/2.0;
			gStart = gInit1 - currentIncrement/2.0;
			pStart = phat - currentIncrement/2.0;
			dStart = dInit1 - currentIncrement/2.0;
			fEnd = fInit1 + currentIncrement/2.0;
			gEnd = gInit1 + currentIncrement/2.0;
			pEnd = phat + currentIncrement/2.0;
			dEnd = dInit1 + currentIncrement/2.0;
			if (p==1) dEnd = dStart;
	
			if (n < minNumberForDampening) // short series: no damping
				pStart = pEnd = 1;
			
			currentIncrement /= 2;
		}
		getLevel().setAlpha(fhat);
		getLevel().setSmoothedValue(fInitialValue);
		getTrend().setGamma(ghat);
		getTrend().setPhi(phat);
		getTrend().setSmoothedValue(gInitialValue);
		getSeasonality().setDelta(dhat);
		getSeasonality().setPhase(tInitialValue);
		getSeasonality().setSmoothedValues(ovaluesInitialValue);
		setSquaredErrorSum(Qmin);
	}

	/**
	 * One pass over the series from the initial level, trend and seasonal weights. Errors are
	 * scaled by the current weight before updating level and trend.
	 */
	private void iterate(double alpha,double gamma,double delta,double initialPhi)	{
		
		Boolean bIsWeighted = getInputseries().bIsWeighted;
		int t = -1;
		double phi = initialPhi;

		int p = getSeasonality().getPeriod();

		// Initialize level, trend & seasonal weight
		double l0 = getLevel().getInitialValue();
		double b0 = getTrend().getInitialValue();
		// Works on a copy, so every candidate starts from the same initial weights.
		double[] o0 = getSeasonality().getInitialValues().clone();
		double o;
		if (p == 1) {
			o = 1; // no seasonality --- o=1
		}
		else
			o = o0[1];
		double p0 = (l0 + phi * b0) * o;
		
		// Record intermediate results only when requested
		IntermediateResults im = getIntermediateResults();
		if (im != null)	{
			im.setSmoothedLevel(0, l0);
			im.setSmoothedTrend(0, b0);
			im.setPrediction1(0, p0);
		}
		// go through the series one season at a time, at least once
		int time = 0;
		// Runs whole seasons at least once; positions beyond the series length are skipped by the
		// time check.
		do	{
			for (int x = 1; x <= p; x++)
			{
				time++;
				double p1 = p0;
				double l1 = l0;
				double b1 = b0;
				if (time <= getInputseries().getLength()) {
					// Position x maps to index x % p, so the last position of each season uses
					// index 0. For example, period 4 maps 1,2,3,4 to 1,2,3,0.
					t = x % p;
					int x1 = (t + 1) % p;
					double error = getInputseries().getVTimeSeriesValues().get(time).doubleValue() - p1;
					if (bIsWeighted)
						incrementWeightedError(time,error);
					else
						incrementError(error);
					
					double newl = l1 + phi * b1 + alpha * error / o;
					double newb = phi * b1 + alpha * gamma * error / o;
					double newo;
					if (p == 1) {
						newo = 1;
					} else {
						// Weights keep their initial values through the first season and are only
						// updated from time p + 1 on.
						if (time > p) {
							// Divides by the new level, so a level of 0 gives an infinite or NaN
							// weight.
							newo = o + delta * (1 - alpha) * error / newl; 
							o0[t] = newo;
						} else if (time == p) {
							newo = o;
							o0[t] = newo;
						} else
							newo = o;
						// seasonal weight for the next point in time
						o = o0[x1];
					}
					double newp = (newl + phi * newb) * o;
					l0 = newl;
					b0 = newb;
					p0 = newp;
					// Record intermediate results only when requested
					if (im != null)	{
						im.setSmoothedLevel(time, newl);
						im.setSmoothedTrend(time, newb);
						im.setSmoothedSeasonWeight(time, newo);
						im.setError(time, error);
						im.setPrediction1(time, newp);
					}
				}
			}
		}
		while (time < getInputseries().getLength());
		
		getLevel().setSmoothedValue(l0);
		getTrend().setSmoothedValue(b0);
		// Phase is the index of the last processed point; predict adds k to it.
		getSeasonality().setPhase(t);
		getSeasonality().setSmoothedValues(o0);
	}

	@Override
	protected void initialize() {
		/* Sets the initial values of the level, trend, & seasonal weights.
		 * The level and trend come from the regression statistics. The seasonal
		 * weights are the ratios of each value to the mean of its cycle, averaged
		 * over at most 10 cycles and then rotated by one position.
		 */
		
		double differencing = getYIntercept();
		getLevel().setInitialValue(differencing);

		// <initialize the trend>
		differencing = getSlope(); 
		getTrend().setInitialValue(differencing);

		// <initialize the seasonal weights>
		int p = getSeasonality().getPeriod();	// Number of samples per season
		double[] tInitial = new double[p];

		// Averages at most 10 full cycles and ignores a trailing partial cycle. With no full cycle
		// nCycles is 0 and the weights become NaN.
		int nCycles = Math.min(getInputseries().getLength()/p, 10);
		double[] avg = new double[nCycles]; // per cycle means
		
		Vector vd = getInputseries().getVTimeSeriesValues();

		int time = 0;
		for (int j = 0; j < nCycles; j++) {
			for (int i = 0; i < p; i++) {
				time++;
				avg[j] += (Double) vd.get(time);
			}
			avg[j] /= p;
		}

		time = 0;
		for (int j = 0; j < nCycles; j++) {
			for (int i = 0; i < p; i++) {
				time++;
				tInitial[i] += (Double) vd.get(time) / avg[j];
			}
		}

		// average each sum over the cycles and rotate by one position
		double tAuxOne = tInitial[p - 1] / nCycles;
		for (int i = p - 1; i > 0; i--) {
			tInitial[i] = tInitial[i - 1] / nCycles;
		}
		tInitial[0] = tAuxOne;
		getSeasonality().setInitialValues(tInitial);
		// </initialize the seasonal weights>
	}

	@Override
	public double predict(Integer k) {
		double xhat;

		double xn = getLevel().getSmoothedValue();
		for(int i=1;i<=k;i++)
			xn += Math.pow(getTrend().getPhi(),i) * getTrend().getSmoothedValue();
		// Seasonal index wraps with the period: phase 2, period 4, k = 3 give index 1.
		int t = (getSeasonality().getPhase() + k) % getSeasonality().getPeriod();
		xhat = xn * getSeasonality().getSmoothedValues()[t];

		return xhat;
	}

	public String toPmml()
	{
		return(null);
	}

	public void jUnitInitialize() { initialize();}
	public void jUnitIterate() { iterate( .33,.6, .9,0.41); }
}
