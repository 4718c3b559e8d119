package com.ibm.wbimonitor.kpi.timeseries.kpimodel;

import com.ibm.wbimonitor.kpi.PmmlHelper;
import com.ibm.wbimonitor.kpi.timeseries.exposmooth.AN_Model;
import com.ibm.wbimonitor.kpi.timeseries.exposmooth.DAM_Model;
import com.ibm.wbimonitor.kpi.timeseries.exposmooth.DAN_Model;
import com.ibm.wbimonitor.kpi.timeseries.exposmooth.ExponentialSmoothingModel;
import com.ibm.wbimonitor.kpi.timeseries.exposmooth.IntermediateResults;
import com.ibm.wbimonitor.kpi.timeseries.exposmooth.Level;
import com.ibm.wbimonitor.kpi.timeseries.exposmooth.Seasonality;
import com.ibm.wbimonitor.kpi.timeseries.exposmooth.SeasonalityType;
import com.ibm.wbimonitor.kpi.timeseries.exposmooth.TimeSeries;
import com.ibm.wbimonitor.kpi.timeseries.exposmooth.Trend;
import com.ibm.wbimonitor.kpi.timeseries.exposmooth.TrendType;

import java.io.IOException;
import java.util.Vector;

/**
 * Class for the Time Series Model, this class is is a broker for the 
 * exponential smoothing time series library. It builds a model from
 * KPI history data and makes the forecast.
 *
 */
public class KPITimeSeriesModel {
	public static final String	COPYRIGHT			= "Copyright IBM Corporation 2008, 2009.";

	static int					TRACELEVEL			= 9;
	static final int			TRACE_NOTHING		= 0;
	static final int			TRACE_EVERYSTEP		= 8;

	static final String			MODELNAME_PREFIX	= "Model for ";

	/**
	 * Below this minimum use AN_Model, otherwise DAN_Model
	 */
	public static int			MIN_NUMBER_FOR_DAMPENING	= 10;

	/**
	 * Names of the model types
	 */
	static final String	DAN_MODEL	= "DAN_MODEL";
	static final String	AN_MODEL	= "AN_MODEL";
	static final String	DAM_MODEL	= "DAM_MODEL";

	private String	name				= "";

	private KPIData kpiHistoryData;
	private KPIData kpiPredictedData				= null;

	private int		iCycleLength				= 1;
	private String	iCycleUnit					= "";

	private int		iPredictionHorizon			= 1;

	/**
	 * Internal
	 */

	private ExponentialSmoothingModel	timeSeriesModel;
	private String						sExponentialSmoothingModelType;

	// end positions of the history data
	private int	iEndOfHistory	= 0;
	private int iEndOfOriginalHistory = 0;

	public KPITimeSeriesModel() {
		super();
	}

	/**
	 * Builds an exponential smoothing model for the time series modeling. The passed in time series values
	 * are stored in a new <code>KPIData</code> object and the input parameter <code>iCycleLength</code> determines the type
	 * of model built (DAM, DAN or AN).
	 * 
	 * @param pTimeAnchor
	 * @param vTimeSeriesValue
	 * @param iCycleLength
	 */
	public KPITimeSeriesModel(TimeAnchor pTimeAnchor, Vector<Double> vTimeSeriesValue, int iCycleLength)
			throws KPIPredictionException {
		this();

		KPIData aData = new KPIData(pTimeAnchor, vTimeSeriesValue);
		setHistory(aData);

		if (iCycleLength == 1) {

			if ((aData.getSize() - 1) >= MIN_NUMBER_FOR_DAMPENING) {
				setTimeSeriesModel(createDANModel(aData));
				sExponentialSmoothingModelType = DAN_MODEL;
			} else {
				setTimeSeriesModel(createANModel(aData));
				sExponentialSmoothingModelType = AN_MODEL;
			}

		} else {
			setTimeSeriesModel(createDAMModel(aData, iCycleLength, ""));
			sExponentialSmoothingModelType = DAM_MODEL;
		}
		this.iCycleLength = iCycleLength;
	}

	/**
	 * @see #KPITimeSeriesModel(KPIData, int, String)
	 * @param kpiData
	 */
	public KPITimeSeriesModel(KPIData kpiData) throws KPIPredictionException {
		this(kpiData, 1, null);
	}

	/**
	 * @see #KPITimeSeriesModel(KPIData, int, String)
	 * @param kpiData
	 * @param cycleLength
	 */
	public KPITimeSeriesModel(KPIData kpiData, int cycleLength) throws KPIPredictionException {
		this(kpiData, cycleLength, null);
	}

	/**
	 * Builds an exponential smoothing model for the time series modeling from
	 * a KPIData structure.
	 * 
	 * @param pKpiData
	 * @param cycleLength
	 */
	public KPITimeSeriesModel(KPIData pKpiData, int cycleLength, String cycleUnit) throws KPIPredictionException {
		if (pKpiData == null) {
			throw new KPIPredictionException(Messages.getMessage("CWMKP9001E", (Object[]) null));
		}
		// models are named after the value column
		this.name = MODELNAME_PREFIX + pKpiData.getValueColumnName();

		this.kpiHistoryData = pKpiData;

		this.iCycleLength = cycleLength;
		this.iCycleUnit = cycleUnit;

		/*
		 * Throw exception if iCycleLength > length of beginning series
		 */
		if (cycleLength > pKpiData.getSize())
			throw new KPIPredictionException(Messages.getMessage("CWMKP9105E", (Object[]) null));

		if (cycleLength == 1) {
			setTimeSeriesModel(createDANModel(pKpiData));
			sExponentialSmoothingModelType = DAN_MODEL;
		} else {
			setTimeSeriesModel(createDAMModel(pKpiData, cycleLength, cycleUnit));
			sExponentialSmoothingModelType = DAM_MODEL;
		}
	}

	/**
	 * Builds a model from its PMML XML
	 * 
	 * @param pmmlXML
	 * @throws Exception
	 */
	public KPITimeSeriesModel(String pmmlXML) throws Exception {
		//parse PMML into a temporary model
		KPITimeSeriesModel pmmlHolder = new PmmlHelper().xml2TSModel(pmmlXML);
		this.iCycleLength = pmmlHolder.iCycleLength;
		this.iCycleUnit = pmmlHolder.iCycleUnit;
		this.iEndOfHistory = pmmlHolder.iEndOfHistory;
		this.iEndOfOriginalHistory = pmmlHolder.iEndOfOriginalHistory;
		this.kpiHistoryData = pmmlHolder.kpiHistoryData;
		this.kpiPredictedData = pmmlHolder.kpiPredictedData;
		this.timeSeriesModel = pmmlHolder.timeSeriesModel;
		this.sExponentialSmoothingModelType = pmmlHolder.sExponentialSmoothingModelType;
		this.name = pmmlHolder.name;
		//populate with default if no saved model
		if (this.timeSeriesModel == null && this.kpiHistoryData != null) {
			if (this.iCycleLength == 1) {
				this.setTimeSeriesModel(createDANModel(this.kpiHistoryData));
				this.sExponentialSmoothingModelType = DAN_MODEL;
			} else {
				this.setTimeSeriesModel(createDAMModel(this.kpiHistoryData, this.iCycleLength, this.iCycleUnit));
				this.sExponentialSmoothingModelType = DAM_MODEL;
			}
		}
	}
	
	public KPITimeSeriesModel(KPITimeSeriesModel model) {
		this.iCycleLength = model.iCycleLength;
		this.iCycleUnit = model.iCycleUnit;
		this.iEndOfHistory = model.iEndOfHistory;
		this.iEndOfOriginalHistory = model.iEndOfOriginalHistory;
		this.kpiHistoryData = model.kpiHistoryData;
		this.kpiPredictedData = model.kpiPredictedData;
		this.timeSeriesModel = model.timeSeriesModel;
		this.sExponentialSmoothingModelType = model.sExponentialSmoothingModelType;
		this.name = model.name;
	}
	
	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public KPIData getHistory() {
		return kpiHistoryData;
	}

	public void setHistory(KPIData pKpiHistoryData) throws KPIPredictionException {
		this.kpiHistoryData = pKpiHistoryData;
		// initialize timeSeriesModel using new history
		timeSeriesModel = createDAMModel(pKpiHistoryData, iCycleLength, iCycleUnit);
		sExponentialSmoothingModelType = DAM_MODEL;
	}

	public int getPredictionHorizon() {
		return iPredictionHorizon;
	}

	public void setPredictionHorizon(int pPredictionHorizon) {
		iPredictionHorizon = pPredictionHorizon;
	}

	public KPIData getOutputseries() {
		return kpiPredictedData;
	}

	private void setOutputseries(KPIData pKpiPredictedData) {
		this.kpiPredictedData = pKpiPredictedData;
	}

	public int getEndOfHistory() {
		return iEndOfHistory;
	}

	public void setEndOfHistory(int iEndOfHistory) {
		this.iEndOfHistory = iEndOfHistory;
	}
	
	public int getEndOfOriginalHistory() {
		return iEndOfOriginalHistory;
	}
	
	public void setEndOfOriginalHistory(int iEndOfOriginalHistory) {
		this.iEndOfOriginalHistory = iEndOfOriginalHistory;
	}

	public void addHistory(KPIData newValues) {
		kpiHistoryData.append(newValues);
	}

	public double getRMSE() {
		return Math.sqrt( timeSeriesModel.getSquaredErrorSum()/timeSeriesModel.getInputseries().getLength());
	}

	public ExponentialSmoothingModel getTimeSeriesModel() {
		return timeSeriesModel;
	}

	public String getModelType() {
		return sExponentialSmoothingModelType;
	}

	/**
	 * Fit model following construction of new model or addition of data to an existing model.
	 * Updates endOfHistory
	 */
	public void fit() {
		timeSeriesModel.fit();
		iEndOfHistory = kpiHistoryData.getSize() - 1;
	}

	/**
	 * Forecast for model out to iPredictionHorizon. Save output into model.outputseries
	 * and return as KPIData object.
	 * <p>
	 * TODO: Need to capture that these are predicted values?
	 * @throws KPIPredictionException 
	 */
	public KPIData predict() throws KPIPredictionException {
		Vector<Double> predictions = new Vector<Double>(iPredictionHorizon);
		for (int i = 1; i <= iPredictionHorizon; i++) {
			predictions.add(predict(i));
		}
		KPIData kpiDataPredictions = new KPIData(getHistory().getTimeAnchor(), predictions, null);
		setOutputseries(kpiDataPredictions);

		return kpiDataPredictions;
	}

	/**
	 * @see ExponentialSmoothingModel#predict(int)
	 * @param iPredictionStep - the position in the future of the prediction.
	 * @return predicted value
	 */
	public Double predict(int iPredictionStep) {
		return timeSeriesModel.predict(iPredictionStep);
	}

	/**
	 * @return a string representing the XML of this time series model with predicted data (if any).
	 * @throws IOException
	 * @throws KPIPredictionException
	 */
	public String toXML() throws IOException, KPIPredictionException {
		return toXML(false, true);
	}
	
	public String toXML(Boolean compressed, Boolean includeData) throws IOException, KPIPredictionException {
		return new PmmlHelper().toPMMLString(this, compressed, includeData);
	}

	/**
	 * Create an Exponential Smoothing Model using ExponentialSmoothingModel jar
	 */
	private static DAM_Model createDAMModel(KPIData pKpiData, int iCycleLength, String iCycleUnit) throws KPIPredictionException {

		DAM_Model model = new DAM_Model();

		Vector<Double> vData = pKpiData.getTimeSeriesValues();
		
		// replace NaN and zero values (after the first) with a tiny positive value
		int iMaxIndex = vData.size();
		for (int iIndex = 1; iIndex < iMaxIndex; iIndex++) {
			if (vData.get(iIndex).isNaN()) {
				vData.setElementAt(new Double(5.562684646268004e-308), iIndex);
			}
			else if (vData.get(iIndex) == 0) {
				vData.setElementAt(new Double(5.562684646268004e-308), iIndex);
			}
		}
		TimeSeries inputseries = new TimeSeries(null, vData);
		model.setInputseries(inputseries);

		// TODO: Consider whether need to persist any of the below

		Level aLevel = new Level();
		model.setLevel(aLevel);

		Trend aTrend = new Trend();
		aTrend.setTrendtype(TrendType.additive);
		model.setTrend(aTrend);

		Seasonality aSeasonality = null;
		if (iCycleLength > 0) // allow for 'no seasonality'
		{
		
		    // TODO: How are we handling additive v. multiplicative cycles?
		   	aSeasonality = new Seasonality();
		   	aSeasonality.setSeasontype(SeasonalityType.multiplicative);
		   	aSeasonality.setPeriods(iCycleLength);
		   	aSeasonality.setCycleUnit(iCycleUnit);
		}
		model.setSeasonality(aSeasonality);

		if (TRACELEVEL >= TRACE_EVERYSTEP) {
			IntermediateResults intres=new IntermediateResults();
			double[] tmp1=new double[inputseries.getLength()+1];
			double[] tmp2=new double[inputseries.getLength()+1];
			double[] tmp3=new double[inputseries.getLength()+1];
			double[] tmp4=new double[inputseries.getLength()+1];
			double[] tmp5=new double[inputseries.getLength()+1];
			intres.setSmoothedLevel(tmp1);
			intres.setSmoothedTrend(tmp2);
			intres.setSmoothedSeasonWeight(tmp3);
			intres.setError(tmp4);
			intres.setPrediction1(tmp5);
			model.setIntermediateResults(intres);
		}
		
                model.setINITIAL_CYCLES(3);

		return model;
	}

	/**
	 * Create an Exponential Smoothing Model using ExponentialSmoothingModel jar
	 */
	private static DAN_Model createDANModel(KPIData pKpiData) throws KPIPredictionException {

		DAN_Model model = new DAN_Model();

		TimeSeries inputseries = new TimeSeries(null, pKpiData.getTimeSeriesValues());
		model.setInputseries(inputseries);

		// TODO: Consider whether need to persist any of the below

		Level aLevel = new Level();
		model.setLevel(aLevel);

		Trend aTrend = new Trend();
		aTrend.setTrendtype(TrendType.additive);
		model.setTrend(aTrend);

		if (TRACELEVEL >= TRACE_EVERYSTEP) {		
			IntermediateResults intres=new IntermediateResults();
			double[] tmp1=new double[inputseries.getLength()+1];
			double[] tmp2=new double[inputseries.getLength()+1];
			double[] tmp3=new double[inputseries.getLength()+1];
			double[] tmp4=new double[inputseries.getLength()+1];
			intres.setSmoothedLevel(tmp1);
			intres.setSmoothedTrend(tmp2);
			intres.setError(tmp3);
			intres.setPrediction1(tmp4);
			model.setIntermediateResults(intres);
		}
		model.setINITIAL_CYCLES(10);
		return model;
	}

	/**
	 * Create an Exponential Smoothing Model using ExponentialSmoothingModel jar
	 */
	private static AN_Model createANModel(KPIData pKpiData) throws KPIPredictionException {

		AN_Model model = new AN_Model();

		TimeSeries inputseries = new TimeSeries(null, pKpiData.getTimeSeriesValues());
		model.setInputseries(inputseries);

		// TODO: Consider whether need to persist any of the below

		Level aLevel = new Level();
		model.setLevel(aLevel);

		Trend aTrend = new Trend();
		aTrend.setTrendtype(TrendType.additive);
		model.setTrend(aTrend);

		if (TRACELEVEL >= TRACE_EVERYSTEP) {		
			IntermediateResults intres=new IntermediateResults();
			double[] tmp1=new double[inputseries.getLength()+1];
			double[] tmp2=new double[inputseries.getLength()+1];
			double[] tmp3=new double[inputseries.getLength()+1];
			double[] tmp4=new double[inputseries.getLength()+1];
			intres.setSmoothedLevel(tmp1);
			intres.setSmoothedTrend(tmp2);
			intres.setError(tmp3);
			intres.setPrediction1(tmp4);
			model.setIntermediateResults(intres);
		}
		model.setINITIAL_CYCLES(10);
		return model;
	}

	public void setKpiPredictedData(KPIData kpiPredictedData) {
		this.kpiPredictedData = kpiPredictedData;
	}

	public void setTimeSeriesModel(ExponentialSmoothingModel aTimeSeriesModel) {
		timeSeriesModel = aTimeSeriesModel;
	}

	/**
	 * Allows model comparison across historical datasets by resetting the current iEndOfHistory
	 * value back to zero (or no history) before building the model using the change datasets
	 */
	public void resetHistory(){
		this.iEndOfHistory = 0;
	}

}
