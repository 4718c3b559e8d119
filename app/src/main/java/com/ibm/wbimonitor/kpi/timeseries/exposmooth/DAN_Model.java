package com.ibm.wbimonitor.kpi.timeseries.exposmooth;

import java.util.Vector;

/**
 * Damped Holt smoothing without seasonality; fit() asserts a period of 1 and searches phi along
 * with alpha and gamma.
 */
public class DAN_Model extends ExponentialSmoothingModel {

	/**
	 * This is the Damped Additive Linear Trend with No Seasonality model,
	 * ESM with parameters alpha, phi and gamma, where
	 * 	lt	= lt-1 + phi x bt-1 + alpha x et
	 * 	bt	= phi x bt-1 + alpha x gamma x et
	 * There is only one smoothing component for the level, and one for the trend.
	 **/

	public static final String COPYRIGHT = "Copyright Example Vendor 2008, 2009."; //$NON-NLS-1$

	public int iMinimumLengthOfHistory = 2;
	public int iDefaultInitialTrendInput = 10;
	
	public double dIncrement = .1;
	/*
	 * We use a very crude grid search to find the alpha, phi and gamma with the least error sum of squares.
	 * The step starts at dIncrement and is halved each round while it is above .0001;
	 * after each round the search window is narrowed around the best point found.
	 */
	
	public void setIncrement(double increment) {
		this.dIncrement = increment;
	}

	public double getIncrement() {
		return dIncrement;
	}
	
	/**
	 * Forecasts horizons 1..k, so call it after fit(). With phi below 1 successive steps shrink
	 * geometrically.
	 */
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
		assert(getSeasonality().getPeriod() == 1);
		
		int first, last;
		// With fewer than two points the range is -1,-1. Otherwise the regression uses at most the
		// first iDefaultInitialTrendInput points.
		if (n < iMinimumLengthOfHistory) first = last = -1;
		else if (n < iDefaultInitialTrendInput) {
			first = 1;
			last = n;
		}
		else {
			first = 1;
			last = iDefaultInitialTrendInput;
		}
		computeStatistics(first,last); // compute x0 and b0
		
		// Must follow computeStatistics, whose intercept and slope it reads.
		initialize();

		// start with a grid from .2 to 2 for each parameter
		// iterate (a, g, phi) for all of these values; pick (fhat, ghat, phat) = argmin 
		double fInit1 = 0.0, gInit1 = 0.0, fhat = 0.0, ghat = 0.0, phat = 0.0;
		double Qmin = Double.MAX_VALUE;
		
		double lOrigInitialValue = Double.MIN_VALUE, bOrigInitialValue = Double.MIN_VALUE;
		double currentIncrement = dIncrement;
		
		double pStart = .2, pEnd = 2, fStart = .2, fEnd = 2, gStart = .2, gEnd = 2;
		int count = 0;
		double EPSILON = .0001;
		// Same halving schedule as the other models, 10 rounds from the default .1. Each round is
		// a full three-dimensional grid.
		while (currentIncrement > EPSILON)
		{
			// The phi range reaches 2, so values above 1, which amplify the trend, are candidates
			// too.
			for (double phi = pStart; phi <= pEnd; phi += currentIncrement)
				for (double f = fStart; f <= fEnd; f += currentIncrement) 
					for (double g = gStart; g <= gEnd; g += currentIncrement) {
						// Reset because iterate accumulates into the shared error sum.
						setSquaredErrorSum(0);
						iterate(f, g, phi);
						count++;
						if (getSquaredErrorSum() < Qmin) {
							fhat = f;
							fInit1 = f;
							ghat = g;
							gInit1 = g;
							phat = phi;
							Qmin = getSquaredErrorSum();
							// cache model
							lOrigInitialValue = getLevel().getSmoothedValue();
							bOrigInitialValue = getTrend().getSmoothedValue();
						}
					}
			
			// shrink search space by 50%
			fStart = fInit1 - currentIncrement/2.0;
			gStart = gInit1 - currentIncrement/2.0;
			pStart = phat - currentIncrement/2.0;
			fEnd = fInit1 + currentIncrement/2.0;
			gEnd = gInit1 + currentIncrement/2.0;
			pEnd = phat + currentIncrement/2.0;
	
			currentIncrement /= 2;
		}
		
		getLevel().setAlpha(fhat);
		getLevel().setSmoothedValue(lOrigInitialValue);
		getTrend().setGamma(ghat);
		getTrend().setPhi(phat);
		getTrend().setSmoothedValue(bOrigInitialValue);
		setSquaredErrorSum(Qmin);
	}

	/**
	 * One pass over values 1..n from the initial level and trend. The one-step error feeds both
	 * updates and the squared error sum.
	 */
	private void iterate(double alpha, double gamma, double initialPhi)	{
		
		Boolean bIsWeighted = getInputseries().bIsWeighted;
		double phi = initialPhi;
		// Initialize level, trend & prediction
		double l = getLevel().getInitialValue();
		double b = getTrend().getInitialValue();
		double p = l + phi * b;
		
		// Record intermediate results only when requested
		IntermediateResults im = getIntermediateResults();
		if (im != null)	
		{
			im.setSmoothedLevel(0, l);
			im.setSmoothedTrend(0, b);
			im.setPrediction1(0, p);
		}
		for (int t = 1; t <= getInputseries().getLength(); t++) {
			double l0 = l;				// smoothed level at t-1
			double b0 = b;				// smoothed trend at t-1
			double e = getInputseries().getVTimeSeriesValues().get(t).doubleValue() - p;	// error of the prediction for the current point in time
			if (bIsWeighted)
				incrementWeightedError(t,e);
			else
				incrementError(e);

			l = l0 + phi * b0 + alpha * e;
			b = phi * b0 + alpha * gamma * e;

			p = l + phi * b;
			// Record intermediate results only when requested
			if (im != null)	{
				im.setSmoothedLevel(t, l);
				im.setSmoothedTrend(t, b);
				im.setError(t, e);
				im.setPrediction1(t, p);
			}
		}
		
		getLevel().setSmoothedValue(l);
		getTrend().setSmoothedValue(b);
	}

	@Override
	protected void initialize() {
		double initial = getYIntercept();
		getLevel().setInitialValue(initial);

		initial = getSlope();
		getTrend().setInitialValue(initial);
	}

	/**
	 * Example: level 10, trend 2, phi .5, k = 2 gives 10 + 1 + .5 = 11.5.
	 */
	@Override
	public double predict(Integer k) {
		double xn = getLevel().getSmoothedValue();
		for(int i=1;i<=k;i++)
			xn += Math.pow(getTrend().getPhi(),i) * getTrend().getSmoothedValue();
		return xn;
	}
	public String toPmml()
	{
		return null;
	}

	public void jUnitInitialize() { initialize();}
	public void jUnitIterate() { iterate(.33,.6,0.41); }
}
