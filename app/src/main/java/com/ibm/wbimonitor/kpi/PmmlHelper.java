/*
 * Converts KPI time-series models to PMML XML text and back, using the EMF-generated PMML classes
 * and their factory. toPMMLString builds a document root with a header, prediction-horizon and
 * history extensions, and one time-series model. constructInputTimeSeries and
 * constructPredictedTimeSeries fill that model with the input and prediction series, and
 * constructESM adds the smoothing parameters; the document is then serialized as UTF-8.
 * xml2TSModel reverses this: initPMMLXMLDoc parses the text, extensions are matched by name, each
 * series goes to populateInputTimeSeries or populatePredictedTimeSeries by its usage, and
 * populateDAM rebuilds the smoothing model. The input series must be built first, because the
 * history length it returns offsets the prediction indexes.
 */
package com.ibm.wbimonitor.kpi;

import com.ibm.wbimonitor.kpi.timeseries.exposmooth.DAM_Model;
import com.ibm.wbimonitor.kpi.timeseries.exposmooth.ExponentialSmoothingModel;
import com.ibm.wbimonitor.kpi.timeseries.exposmooth.Seasonality;
import com.ibm.wbimonitor.kpi.timeseries.exposmooth.Trend;
import com.ibm.wbimonitor.kpi.timeseries.exposmooth.TrendType;
import com.ibm.wbimonitor.kpi.timeseries.kpimodel.KPIData;
import com.ibm.wbimonitor.kpi.timeseries.kpimodel.KPIPredictionException;
import com.ibm.wbimonitor.kpi.timeseries.kpimodel.KPITimeSeriesModel;
import com.ibm.wbimonitor.kpi.timeseries.kpimodel.TimeAnchor;
import com.ibm.wbimonitor.xml.kpi.pmml.ApplicationType;
import com.ibm.wbimonitor.xml.kpi.pmml.ArrayType;
import com.ibm.wbimonitor.xml.kpi.pmml.DataDictionaryType;
import com.ibm.wbimonitor.xml.kpi.pmml.DataFieldType;
import com.ibm.wbimonitor.xml.kpi.pmml.DocumentRoot;
import com.ibm.wbimonitor.xml.kpi.pmml.ExponentialSmoothingType;
import com.ibm.wbimonitor.xml.kpi.pmml.ExtensionType;
import com.ibm.wbimonitor.xml.kpi.pmml.HeaderType;
import com.ibm.wbimonitor.xml.kpi.pmml.INTERPOLATIONMETHOD;
import com.ibm.wbimonitor.xml.kpi.pmml.LevelType;
import com.ibm.wbimonitor.xml.kpi.pmml.MiningBuildTaskType;
import com.ibm.wbimonitor.xml.kpi.pmml.MiningFieldType;
import com.ibm.wbimonitor.xml.kpi.pmml.MiningSchemaType;
import com.ibm.wbimonitor.xml.kpi.pmml.PMMLType;
import com.ibm.wbimonitor.xml.kpi.pmml.SeasonalityType;
import com.ibm.wbimonitor.xml.kpi.pmml.TimeAnchorType;
import com.ibm.wbimonitor.xml.kpi.pmml.TimeSeriesModelType;
import com.ibm.wbimonitor.xml.kpi.pmml.TimeSeriesType;
import com.ibm.wbimonitor.xml.kpi.pmml.TimeValueType;
import com.ibm.wbimonitor.xml.kpi.pmml.TimestampType;
import com.ibm.wbimonitor.xml.kpi.pmml.TrendType1;
import com.ibm.wbimonitor.xml.kpi.pmml.impl.ArrayTypeImpl;
import com.ibm.wbimonitor.xml.kpi.pmml.impl.PmmlFactoryImpl;
import com.ibm.wbimonitor.xml.kpi.pmml.util.PmmlResourceFactoryImpl;
import com.ibm.websphere.logging.WsLevel;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.Vector;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.impl.EStructuralFeatureImpl;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.FeatureMap;
import org.eclipse.emf.ecore.util.FeatureMapUtil;

public class PmmlHelper{
	
	/**
	 * Header text written by toPMMLString; xml2TSModel never reads the header back, so these
	 * values are output only.
	 */
	public final static String COPYRIGHT="Copyright IBM Corporation 2005, 2011.";
	public final static String APPLICATION="WATSAN(Watson Time Series Analyzer)";
	public final static String APPLICATIONVERSION="0.9";
	
	/**
	 * Source-class argument for every logp call below.
	 */
	private static final String className = PmmlHelper.class.getName();
	
	static final String dateTimeSecondsSince1970 = "dateTimeSecondsSince[1970]";
	/**
	 * Written as the algorithm name, and compared case-insensitively in xml2TSModel to decide
	 * whether smoothing parameters are read at all.
	 */
	static final String exponentialSmoothing = "exponential smoothing";
	/**
	 * Model name that xml2TSModel uses when reading the model name from the document throws.
	 */
	static final String defaultModelName = "ExponentialSmoothing Model";
	
	static final String functionName = "timeSeries";
	/**
	 * The only seasonality literal populateDAM maps to multiplicative; every other literal becomes
	 * additive.
	 */
	static final String seasonalityTypeStr = "multiplicative";
	/**
	 * Trend literals that populateDAM matches case-insensitively; a literal matching none of the
	 * four leaves the trend type null.
	 */
	static final String trendType_additive_Str = "additive";
	static final String trendType_multiplicative_Str = "multiplicative";
	static final String trendType_damped_additive_Str = "damped_additive";
	static final String trendType_damped_multiplicative_Str = "damped_multiplicative";
	
	/**
	 * Uses a resource bundle, so the "KP91xx" strings passed to logp with inserts are message keys
	 * looked up there, not literal text.
	 */
	protected static Logger logger = Logger.getLogger(
			PmmlHelper.class.getName(),
			"com.ibm.wbimonitor.kpi.messages");
	
	// creates PMMLString from user-defined timeSeriesModel
	public String toPMMLString(KPITimeSeriesModel tsModel, Boolean isIncludeHistory,
			Boolean isIncludePredicted)throws IOException, KPIPredictionException
			{
		 
		// Every log call is guarded by isLoggable, so message strings are only concatenated when
		// that level is enabled.
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, className,"toPMMLString()", "Entry");
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, className,"toPMMLString()", "includeHistory: " + isIncludeHistory + "  includePredictions: " + isIncludePredicted);
		DocumentRoot pmmlDocument = null;
	    PmmlFactoryImpl pmmlFac = null;

	    // One factory instance creates every element, so all parts of the document come from the
	    // same EMF package.
	    pmmlFac = new PmmlFactoryImpl();
	    
	    pmmlDocument = pmmlFac.createDocumentRoot();

	    PMMLType pmml = pmmlFac.createPMMLType();

	    // Only the document root is added to the resource at save time, so the PMML element must
	    // hang from it to be written.
	    pmmlDocument.setPMML(pmml);
	    
	    if (logger.isLoggable(WsLevel.FINER)){
	    	 logger.logp(WsLevel.FINER, className, "toPMMLString()", "PMML document created: "+ pmmlDocument.toString());
	    }
	    
	    //Create the header info 
	    HeaderType header = pmmlFac.createHeaderType();
	    pmml.setHeader(header);
	    header.setCopyright(COPYRIGHT);
	   
	    //Application Info
	    ApplicationType application = pmmlFac.createApplicationType();
	    header.setApplication(application);
	    application.setName(APPLICATION);
	    application.setVersion(APPLICATIONVERSION);
	    
	    //Time stamp
	    TimestampType timeStamp = pmmlFac.createTimestampType();
	    header.setTimestamp(timeStamp);
	    // The timestamp element has mixed content, so the current local time is added as a text
	    // node rather than set as an attribute.
	    FeatureMap fm = timeStamp.getMixed();
	    FeatureMapUtil.addText(fm, Calendar.getInstance().getTime().toString());
	    if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, className, "toPMMLString()", "Created feature Map");
	    // Build Task - Kpi Information
	    
		MiningBuildTaskType miningBuildTask = pmmlFac.createMiningBuildTaskType();
		pmml.setMiningBuildTask(miningBuildTask);
		
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, className, "toPMMLString()", "Mining Build Task Set");
		//MiningModel prediction horizon
		
		ExtensionType predictionHorizon = pmmlFac.createExtensionType();
		// The extensions go in at explicit positions 0, 1 and 2 of a list that starts empty;
		// xml2TSModel finds them by name, so their order does not matter when parsing.
		miningBuildTask.getExtension().add(0, predictionHorizon);
		predictionHorizon.setName("PredictionHorizon");
		predictionHorizon.setValue(Integer.toString(tsModel.getPredictionHorizon()));
		
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, className, "toPMMLString()", "Prediction Horizon Set.");

		//KPI specific End of History
		if (isIncludeHistory){
			ExtensionType endOfHistory = pmmlFac.createExtensionType();
			miningBuildTask.getExtension().add(1, endOfHistory);
			endOfHistory.setName("EndofHistory");
			endOfHistory.setValue( Integer.toString(tsModel.getEndOfHistory()));
			
			if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, className, "toPMMLString()", "End of History Doc Set.");
			
			ExtensionType endOfOriginalHistory = pmmlFac.createExtensionType();
			miningBuildTask.getExtension().add(2, endOfOriginalHistory);
			endOfOriginalHistory.setName("EndofOriginalHistory");
			endOfOriginalHistory.setValue(Integer.toString(tsModel.getEndOfOriginalHistory()));

			if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, className, "toPMMLString()", "End of Original History Doc Set.");
		}
				
		// Time series model specifications
		TimeSeriesModelType timeSeriesModelType = pmmlFac.createTimeSeriesModelType();
		pmml.getTimeSeriesModel().add(timeSeriesModelType);
		
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, className, "toPMMLString()", "Added Time Series Model Document.");
		
		timeSeriesModelType.setModelName(tsModel.getName());
		timeSeriesModelType.setAlgorithmName(exponentialSmoothing);
		//Set the default function name to be timeSeries
		timeSeriesModelType.setFunctionName(pmmlFac.createMININGFUNCTIONFromString(null, functionName));
		
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, className, "toPMMLString()", "Set Exponential Smoothing as Algorithm type.");

		// Stays 0 when the input series is skipped, so prediction indexes then start at 0.
		int historyLength = 0;
		KPIData history = tsModel.getHistory();


		//Input History time series
		if(history == null && isIncludeHistory){
			Object[] inserts = {history};
			if(logger.isLoggable(WsLevel.WARNING)) logger.logp(WsLevel.WARNING, className, "toPMMLString()", 
					"KP9131", inserts);
		}
		else{
			historyLength = constructInputTimeSeries(pmmlFac,history,pmml, timeSeriesModelType,isIncludeHistory);
		}
		
		//kpi specific predicted data
		KPIData predictedData = tsModel.getOutputseries();
		
		//Prediction Fit and Data.
		if(predictedData != null && isIncludePredicted){
			constructPredictedTimeSeries(pmmlFac,predictedData,pmml,timeSeriesModelType,
					historyLength);			
		}
		
		// The exponential smoothing element is attached whether or not a model exists; without one
		// it stays empty apart from what follows.
		ExponentialSmoothingType eSmoothModelType = pmmlFac.createExponentialSmoothingType();
		timeSeriesModelType.setExponentialSmoothing(eSmoothModelType);	
		
		// The squared-error sum goes into the RMSE attribute, and populateDAM reads that attribute
		// back into setSquaredErrorSum, so the value round-trips unchanged.
		if(tsModel.getTimeSeriesModel() != null) eSmoothModelType.setRMSE(tsModel.getTimeSeriesModel().getSquaredErrorSum());

		ExponentialSmoothingModel eModel = tsModel.getTimeSeriesModel();
		if(eModel != null){
			// Any failure in constructESM, for example a model lacking a level or trend, is sent
			// to FFDC, logged as severe and rethrown as a KPIPredictionException. No string is
			// returned in that case.
			try{
				constructESM(pmmlFac, eModel,eSmoothModelType);
			} catch (Exception ex) {
				
				com.ibm.ws.ffdc.FFDCFilter.processException(ex, "PmmlHelper::toPMMLString", "2",
						this, new Object []{tsModel, isIncludeHistory, isIncludePredicted});
			
				Object[] inserts = {eModel};
				if(logger.isLoggable(WsLevel.SEVERE))logger.logp(WsLevel.SEVERE,className,"toPMMLString()", "KP9135",inserts);

				throw new KPIPredictionException(com.ibm.wbimonitor.kpi.timeseries.kpimodel.Messages.getMessage(
						"CWMKP9135E", inserts));
			}
		}
		// no exponential smoothing model and no history/prediction
		else if((!isIncludeHistory || history == null) && predictedData == null){
			Object[] inserts = {eModel};
			if(logger.isLoggable(WsLevel.WARNING)) logger.logp(WsLevel.WARNING, className, "toPMMLString()", 
					"KP9131",inserts);
		}

		// encode the document and save it as a string. 
		Map options = new HashMap();
		 options.put("ENCODING", "UTF-8");
		// A resource without a URI is enough here, because it is saved to an in-memory stream and
		// not to a location.
		Resource aResource = new PmmlResourceFactoryImpl().createResource(null); 
		aResource.getContents().add(pmmlDocument);
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
	 	aResource.save(outputStream,options );   

		if(logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER, className, "toPMMLString()", "Set Exponential Smoothing as Algorithm type.");
		
		String result = outputStream.toString("UTF-8");
	 	// At FINEST the whole serialized document is logged.
	 	if(logger.isLoggable(Level.FINEST)){
	    	logger.logp(Level.FINEST, className,"PMMLString",result);
	    }
		if(logger.isLoggable(WsLevel.FINER))logger.logp(WsLevel.FINER, className, "toPMMLString()", "Exit");
		return result;
	}//method: toPMMLString
	
	
	/**
	 * Given a PMML Document as a String - returns a KPITimeSeries Model.
	 * @param xmlString xml document
	 * @return KPITimeSeriesModel object
	 * @throws Exception 
	 */
	public KPITimeSeriesModel xml2TSModel(String xmlString) throws Exception {

		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, className, "xml2TSModel()" , "Entry");
		PMMLType pmmlXMLDoc;
		// Any parse failure, whether malformed XML or a wrong root object, becomes a
		// KPIPredictionException. The original exception reaches only FFDC.
		try{
			pmmlXMLDoc = initPMMLXMLDoc(xmlString);
		}catch(Exception e){
			com.ibm.ws.ffdc.FFDCFilter.processException(e, "PmmlHelper::xml2TSModel", "3", this, new Object[]{xmlString});

			Object[] inserts = {xmlString};
			if(logger.isLoggable(WsLevel.SEVERE)) logger.logp(WsLevel.SEVERE, className, "xml2TSModel()", "KP9133",inserts);
			throw new KPIPredictionException(com.ibm.wbimonitor.kpi.timeseries.kpimodel.Messages.getMessage("CWMKP9133E", inserts));
		}
		KPITimeSeriesModel tsModel = new KPITimeSeriesModel();
		
		// Gets the Time Series Model object
		TimeSeriesModelType aTimeSeriesModel = null;
		
		// Only the first time-series model is read. With an empty list, get(0) throws, the
		// exception is caught and aTimeSeriesModel stays null.
		try{
			aTimeSeriesModel = (TimeSeriesModelType)pmmlXMLDoc.getTimeSeriesModel().get(0);
		}catch (Exception e) {
			com.ibm.ws.ffdc.FFDCFilter.processException(e, "PmmlHelper::xml2TSModel", "4", this, new Object[]{xmlString});

			tsModel.setTimeSeriesModel(null);
		}
				
		// if timeseriesmodel is null, set a default name
		try{
			tsModel.setName(aTimeSeriesModel.getModelName());
		}catch(Exception e){
			com.ibm.ws.ffdc.FFDCFilter.processException(e, "PmmlHelper::xml2TSModel", "5", this, new Object[]{xmlString});	
			tsModel.setName(defaultModelName);
		}
		
        // get prediction horizon and end of history
        MiningBuildTaskType miningBuildTask = pmmlXMLDoc.getMiningBuildTask();
        // Extensions are matched by name regardless of case and position. Unknown names are
        // skipped, and missing ones leave tsModel's own values. A non-numeric value throws
        // NumberFormatException out of this method.
        if (miningBuildTask != null) {
        	EList buildTaskExtensions = miningBuildTask.getExtension();
        	if (buildTaskExtensions != null) {
        		// toArray with a typed array requires every list element to be an ExtensionType.
        		ExtensionType[] extensions = (ExtensionType[]) buildTaskExtensions.toArray(new ExtensionType[0]);
	        	for (ExtensionType extension : extensions) {
	        		if (extension.getName().equalsIgnoreCase("PredictionHorizon"))
	        			tsModel.setPredictionHorizon(Integer.parseInt(extension.getValue()));
	        		else if (extension.getName().equalsIgnoreCase("EndofHistory"))
	        			tsModel.setEndOfHistory(Integer.parseInt(extension.getValue()));
	        		else if (extension.getName().equalsIgnoreCase("EndofOriginalHistory"))
	        			tsModel.setEndOfOriginalHistory(Integer.parseInt(extension.getValue()));
	        	}
        	}
        }
		
		
        // get input/predicted time series
		EList timeSeriesList = aTimeSeriesModel.getTimeSeries();
        if (timeSeriesList != null) {
        	
			int numTS = timeSeriesList.size();
        	for (int i=0; i<numTS; i++) {
        		TimeSeriesType aTimeSeries = (TimeSeriesType)timeSeriesList.get(i);
        			if (aTimeSeries.getUsage().getLiteral().equals("input")) {
        				// get history
        				KPIData history = populateInputTimeSeries(aTimeSeries, aTimeSeriesModel.getMiningSchema(), pmmlXMLDoc.getDataDictionary());
        				tsModel.setHistory(history);
        			} else {
        				// get predictions
	        				KPIData kpiData = populatePredictedTimeSeries(aTimeSeries);
	        				tsModel.setKpiPredictedData(kpiData);
				}
        	}
        }
        
		//Get the ESModel
		if(aTimeSeriesModel.getAlgorithmName().equalsIgnoreCase(exponentialSmoothing)){
			ExponentialSmoothingType expSmoothing = aTimeSeriesModel.getExponentialSmoothing();
			if(expSmoothing != null){
				tsModel.setTimeSeriesModel(populateDAM(expSmoothing));
			}else{
				Object[] inserts = {xmlString};
				if(logger.isLoggable(WsLevel.WARNING)) logger.logp(WsLevel.WARNING, className, "xml2TSModel()", 
						"KP9134",inserts);
			}
		}	
		if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, className, "xml2TSModel()" , "Exit");
		return tsModel;
    } 
	
	//attempts to retrieve the data in the ESModel and returns a DAM_Model
	private DAM_Model populateDAM(ExponentialSmoothingType expSmoothing) throws KPIPredictionException{
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, className, "populateDAM()", "Entry");
		DAM_Model esModel = new DAM_Model();
			
		try{
			// Holds whatever toPMMLString stored in the RMSE attribute, which is the squared-error
			// sum.
			esModel.setSquaredErrorSum(expSmoothing.getRMSE());
			
			LevelType aLevel = expSmoothing.getLevel();
			double alpha = aLevel.getAlpha();
			double levelSmoothedVal= aLevel.getSmoothedValue();
			
			esModel.setLevel(new com.ibm.wbimonitor.kpi.timeseries.exposmooth.Level(alpha, levelSmoothedVal));
		
			//Trend
			TrendType1 aTrend = expSmoothing.getTrend();
			double trendSmoothedVal = aTrend.getSmoothedValue();
			double gamma = aTrend.getGamma();
			double phi = aTrend.getPhi();
			
			//TrendType
			String trendTypeStr = aTrend.getTrend().getLiteral();
			TrendType trendType = null;
			if(trendTypeStr.equalsIgnoreCase(trendType_additive_Str)) trendType = TrendType.additive;
			else if(trendTypeStr.equalsIgnoreCase(trendType_damped_additive_Str)) trendType = TrendType.damped_additive;
			else if(trendTypeStr.equalsIgnoreCase(trendType_damped_multiplicative_Str)) trendType = TrendType.damped_multiplicative;
			else if(trendTypeStr.equalsIgnoreCase(trendType_multiplicative_Str)) trendType = TrendType.multiplicative;
			
			esModel.setTrend(new Trend(gamma, phi, trendType, trendSmoothedVal));
			
			//Seasonality
			SeasonalityType aSeasonality = expSmoothing.getSeasonality();
			
			// Without a seasonality element the model keeps no seasonality.
			if (aSeasonality!=null){
				Seasonality seasonality = null;
				
				com.ibm.wbimonitor.kpi.timeseries.exposmooth.SeasonalityType sType =null;
				Integer sPeriod = null;
				String sUnit= null;
				Double delta = null;
				Integer phase = null;
				
				String sTypeStr = aSeasonality.getType().getLiteral();
				if(sTypeStr.equalsIgnoreCase(seasonalityTypeStr)) 
					sType = com.ibm.wbimonitor.kpi.timeseries.exposmooth.SeasonalityType.multiplicative;
				else sType = com.ibm.wbimonitor.kpi.timeseries.exposmooth.SeasonalityType.additive;
				
				
				// getPeriod and getPhase are BigIntegers, and intValue keeps only their low 32
				// bits.
				sPeriod = (Integer)aSeasonality.getPeriod().intValue();
				sUnit = aSeasonality.getUnit();
				delta = aSeasonality.getDelta();
				phase = (Integer)aSeasonality.getPhase().intValue();
				
				ArrayType array = aSeasonality.getArray();
				
				// The array length comes from the n attribute. The values come from the first
				// mixed-content entry, split on whitespace: for example, text " 1.5  2.0 " with
				// n=2 gives {1.5, 2.0}. More tokens than n overflow the array and are caught
				// below; fewer tokens leave trailing zeros.
				BigInteger numVals = array.getN();
				double[] smoothedVals = new double[numVals.intValue()];
				
				FeatureMap fm = array.getMixed();
				// Assumes the first mixed entry is the text node holding the numbers, in the form
				// constructESM writes.
				String resultString = ((EStructuralFeatureImpl.SimpleFeatureMapEntry)fm.get(0)).getValue().toString();
				
				StringTokenizer stk = new StringTokenizer(resultString);
				int i = 0;
				while(stk.hasMoreElements()){
					smoothedVals[i] = Double.parseDouble(stk.nextToken());
					i++;
				}
				
				seasonality = new Seasonality(sType, sPeriod, sUnit, phase, delta, smoothedVals);
				
				esModel.setSeasonality(seasonality);
			}			
	}catch (Exception e) {
			com.ibm.ws.ffdc.FFDCFilter.processException(e, "PmmlHelper::populateDAM", "6", this, new Object[]{expSmoothing});
			Object[] inserts = {expSmoothing};
			if(logger.isLoggable(WsLevel.SEVERE)) logger.logp(WsLevel.SEVERE, className, "populateDAM()", 
					"KP9135",inserts);
			throw new KPIPredictionException(com.ibm.wbimonitor.kpi.timeseries.kpimodel.Messages.getMessage(
					"CWMKP9135E", inserts));
		}
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, className, "populateDAM()", "Exit");
		return esModel;
	}//method: populateDAM
	
	//parses the PMML string and returns the PMML element of the
	//document that's created from that string.
	private PMMLType initPMMLXMLDoc(String xmlString) throws IOException {
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, className, "initPMMLXMLDoc()", "Entry");    
		
		// The string is encoded as UTF-8 and loaded with default options into a fresh resource
		// without a URI.
		Resource aResource = new PmmlResourceFactoryImpl().createResource(null);
		java.io.InputStream targetStream = new java.io.ByteArrayInputStream(xmlString.getBytes("UTF-8"));
		aResource.load(targetStream, null);
		// The first content object must be a DocumentRoot; an empty resource or another type
		// throws, and xml2TSModel turns that into CWMKP9133E.
		DocumentRoot bRoot =  (DocumentRoot)aResource.getContents().get(0);

		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, className, "initPMMLXMLDoc()", "Exit");
		return bRoot.getPMML();
	}	//method: initPMMLXMLDoc
	
	//Retrieves the ExponentialSmoothingModel and puts it into the ExponentialSmoothingType
	private void constructESM(PmmlFactoryImpl pmmlFac,
			ExponentialSmoothingModel esModel, ExponentialSmoothingType expSmoothing) {
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, className, "constructDAM()", "Entry");
		
		//Level
		com.ibm.wbimonitor.kpi.timeseries.exposmooth.Level aLevel = esModel.getLevel();
		LevelType bLevel = pmmlFac.createLevelType();
		expSmoothing.setLevel(bLevel);
		
		bLevel.setAlpha(aLevel.getAlpha());
		bLevel.setSmoothedValue(aLevel.getSmoothedValue());
		
		//Trend
		TrendType1 bTrend = pmmlFac.createTrendType1(); 
		expSmoothing.setTrend(bTrend);		

		Trend aTrend = esModel.getTrend();
		
		bTrend.setGamma(aTrend.getGamma());
		bTrend.setPhi(aTrend.getPhi());
		bTrend.setSmoothedValue(aTrend.getSmoothedValue());
		// The trend enum's toString must equal a PMML trend literal such as "damped_additive";
		// EMF's generated createXFromString rejects an unknown literal with an exception.
		// populateDAM maps the same literals back.
		bTrend.setTrend(pmmlFac.createTrendTypeFromString(null, aTrend.getTrendtype().toString()));
		
		//Seasonality
		Seasonality aSeasonality= esModel.getSeasonality();
		if(aSeasonality!=null){
			SeasonalityType bSeasonality = pmmlFac.createSeasonalityType();
			expSmoothing.setSeasonality(bSeasonality);
			
			// The season type goes through the same literal conversion, and populateDAM reads back
			// only "multiplicative" as multiplicative.
			bSeasonality.setType(pmmlFac.createTypeType1FromString(null, aSeasonality.getSeasontype().toString()));
			// The Integer period and phase are widened to BigInteger, so both must be non-null.
			bSeasonality.setPeriod(BigInteger.valueOf(aSeasonality.getPeriod().intValue()));
			bSeasonality.setUnit(aSeasonality.getCycleUnit());
			bSeasonality.setDelta(aSeasonality.getDelta());		
			bSeasonality.setPhase(BigInteger.valueOf(aSeasonality.getPhase().intValue()));
			
			// Writes n as the value count and the values as text: {1.5, 2.0} becomes "[1.5, 2.0]"
			// and then " 1.5  2.0 ", which populateDAM's StringTokenizer splits back into two
			// values. Replacing the brackets and commas with spaces keeps the count of values
			// unchanged.
			ArrayTypeImpl seasonArray = (ArrayTypeImpl) pmmlFac.createArrayType();
			bSeasonality.setArray(seasonArray);
			double[] valueArray = aSeasonality.getSmoothedValues();
			seasonArray.setN(BigInteger.valueOf(valueArray.length));
			seasonArray.setType(pmmlFac.createTypeType3FromString(null, "real"));
			FeatureMapUtil.addText(seasonArray.getMixed(), Arrays.toString(valueArray).
					replace('[', ' ').replace(']', ' ').replace(',', ' '));
		}
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, className, "constructDAM()", "Exit");
	}//method: constructESM
	
	
	//Puts the predicted data, with its standard errors if present, into the
	//PMML Document; returns the number of predicted values.
	private int constructPredictedTimeSeries(PmmlFactoryImpl pmmlFac,
			KPIData aPredictedData, PMMLType pmml, TimeSeriesModelType timeSeries,
			int historyLength) throws KPIPredictionException {

		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, className, "constructPredictedTimeSeries()", "Entry");
		
		TimeSeriesType bTimeSeries = pmmlFac.createTimeSeriesType();
		// The series is attached to the model before it is filled, so an exception further down
		// still leaves it in the document tree. toPMMLString then returns nothing.
		timeSeries.getTimeSeries().add(bTimeSeries);
		
		String interpolationMethodName = aPredictedData.getInterpolationMethod();
		
		INTERPOLATIONMETHOD interpolationMethod = null;
		
		// A named interpolation method is stored on the series. When it is null, a "none" value is
		// created only to choose the loop below and is not stored on the series.
		if(interpolationMethodName!=null){
			interpolationMethod = pmmlFac.createINTERPOLATIONMETHODFromString(null, interpolationMethodName);
			bTimeSeries.setInterpolationMethod(interpolationMethod);
		}else{
			interpolationMethod = pmmlFac.createINTERPOLATIONMETHODFromString(null, "none");
		}
		
		// Marked "prediction"; xml2TSModel reads any usage other than "input" as predictions.
		bTimeSeries.setUsage(pmmlFac.createTIMESERIESUSAGEObjectFromString(null, "prediction"));
		
		//setTimeAnchor
		TimeAnchorType bTimeAnchor = pmmlFac.createTimeAnchorType();
		bTimeSeries.setTimeAnchor(bTimeAnchor);
		
		TimeAnchor aTimeAnchor = aPredictedData.getTimeAnchor();
		
		// A time anchor is required; without one a KPIPredictionException with CWMKP9130E is
		// thrown.
		if(aTimeAnchor != null){
			bTimeAnchor.setOffset(aTimeAnchor.getMillisecondsSince1970());
			bTimeAnchor.setStepSize(aTimeAnchor.getStepsize());
			int dataSize = aPredictedData.getSize();
			
			// When the method's enum value is 0, only values are written. Otherwise each value
			// also gets its interpolated flag from getIsInterpolated as 1 or 0, so that list needs
			// at least dataSize entries.
			if(interpolationMethod.getValue() == 0){
				for(int i=0; i < dataSize; i++){
					//created the value
					Double aVal = aPredictedData.getTimeSeriesValues().get(i);
				
					//setTimeValue into list
					TimeValueType bTimeValue = pmmlFac.createTimeValueType();
					bTimeSeries.getTimeValue().add(bTimeValue);
				
					// Prediction indexes continue after the history. With 12 history values, the
					// first prediction gets index 12.
					bTimeValue.setIndex(i+historyLength);
				
					bTimeValue.setValue(aVal);
				}	
			}else{
				for(int i=0; i < dataSize; i++){
					//created the value
					Double aVal = aPredictedData.getTimeSeriesValues().get(i);
					Boolean aIsInterpolated = aPredictedData.getIsInterpolated().get(i);
				
					//setTimeValue into list
					TimeValueType bTimeValue = pmmlFac.createTimeValueType();
					bTimeSeries.getTimeValue().add(bTimeValue);
				
					bTimeValue.setIndex(i+historyLength);
				
					bTimeValue.setValue(aVal);
					bTimeValue.setInterpolated(aIsInterpolated.booleanValue()?1:0);
				}	
			}
			
			//set standard errors on the time values
			try{
				if(aPredictedData.getStandardErrors() != null){
					for(int i=0; i<dataSize; i++){
						((TimeValueType)bTimeSeries.getTimeValue().get(i)).setStandardError(aPredictedData.getStandardErrors().get(i));
					}
				}
			}catch(Exception e){
				com.ibm.ws.ffdc.FFDCFilter.processException(e, "PmmlHelper::constructPredictedTimeSeries", "7", this, new Object[]{pmmlFac, aPredictedData, pmml, timeSeries,historyLength});

				Object[] inserts = {aPredictedData};
				if(logger.isLoggable(WsLevel.WARNING)) logger.logp(WsLevel.WARNING, className, "constructPredictedTimeSeries()", 
						"KP9136", inserts);
			
			}
			if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, className, "constructPredictedTimeSeries()", "Exit");
			return dataSize;
		}
		else{
			//no time anchor
			Object[] inserts = {aPredictedData};
			if(logger.isLoggable(WsLevel.WARNING)) logger.logp(WsLevel.WARNING, className, "constructPredictedTimeSeries()", 
					"KP9130", inserts);
			throw new KPIPredictionException(com.ibm.wbimonitor.kpi.timeseries.kpimodel.Messages.getMessage(
					"CWMKP9130E", inserts));
		}	
	}// method: constructPredictedTimeSeries
		
	//Puts the input history time series, with its data dictionary and mining
	//schema, into the PMML Document; returns the history size.
	private int constructInputTimeSeries(PmmlFactoryImpl pmmlFac, KPIData aKPIData,
			PMMLType pmml, TimeSeriesModelType timeSeriesModel, boolean isIncludeHistory) throws KPIPredictionException {
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, className, "constructInputTimeSeries()", "Entry");
		
		TimeSeriesType bTimeSeries = null;
		// Null data counts as size 0, and that size is returned even when nothing is written.
		int dataSize = (aKPIData != null) ? aKPIData.getSize() : 0;
		
		// When history is excluded, nothing is written, but the size is still returned so that the
		// prediction indexes account for the history.
		if(isIncludeHistory){
			//Input History timeseries
			if(dataSize>0){
				//DataDictionary
				DataDictionaryType bDataDictionary = pmmlFac.createDataDictionaryType();
				pmml.setDataDictionary(bDataDictionary);
				bDataDictionary.setNumberOfFields(1);
				
				DataFieldType bDataField = pmmlFac.createDataFieldType();
				bDataDictionary.getDataField().add(bDataField);
				
				bDataField.setDataType(pmmlFac.createDATATYPEFromString(null, "double"));		
				
				bDataField.setOptype(pmmlFac.createOPTYPEFromString(null, "continuous"));		

				bDataField.setName("VALUE");
				bDataField.setDisplayName(aKPIData.getValueColumnName());			
				
				//Mining Schema
				MiningSchemaType bMiningSchema = pmmlFac.createMiningSchemaType();
				timeSeriesModel.setMiningSchema(bMiningSchema);
				
				MiningFieldType mFieldT = pmmlFac.createMiningFieldType();
				bMiningSchema.getMiningField().add(0, mFieldT);
				mFieldT.setName(aKPIData.getTimeColumnName());
				mFieldT.setUsageType(pmmlFac.createFIELDUSAGETYPEFromString(null, "order"));
				
				MiningFieldType mFieldV = pmmlFac.createMiningFieldType();
				bMiningSchema.getMiningField().add(1, mFieldV);
				mFieldV.setName(aKPIData.getValueColumnName());
				mFieldV.setUsageType(pmmlFac.createFIELDUSAGETYPEFromString(null, "predicted"));
				
				
				//Input time series
				bTimeSeries = pmmlFac.createTimeSeriesType();
				timeSeriesModel.getTimeSeries().add(bTimeSeries);
				
				String interpolationMethodName = aKPIData.getInterpolationMethod();
				// Unlike the prediction series, the input series always gets an interpolation
				// method, "none" when unset.
				if(interpolationMethodName == null) interpolationMethodName = "none";
				
				INTERPOLATIONMETHOD interpolationMethod= pmmlFac.createINTERPOLATIONMETHODFromString(null, interpolationMethodName);
				bTimeSeries.setInterpolationMethod(interpolationMethod);
				
				bTimeSeries.setUsage(pmmlFac.createTIMESERIESUSAGEObjectFromString(null, "input"));
				
				//setTimeAnchor
				TimeAnchorType bTimeAnchor = pmmlFac.createTimeAnchorType();
				bTimeSeries.setTimeAnchor(bTimeAnchor);
				
				if(aKPIData.getTimeAnchor() != null){
					bTimeAnchor.setOffset(aKPIData.getTimeAnchor().getMillisecondsSince1970());
					bTimeAnchor.setStepSize(aKPIData.getTimeAnchor().getStepsize());
					// In the enum-value-0 branch a null value is written as 0.0. The other branch
					// writes each value as it is, together with its interpolated flag.
					if(interpolationMethod.getValue() == 0){
						for(int i=0; i < dataSize; i++){
							//created the value
							Double aVal = aKPIData.getTimeSeriesValues().get(i);
						
							//setTimeValue into list
							TimeValueType bTimeValue = pmmlFac.createTimeValueType();
							bTimeSeries.getTimeValue().add(bTimeValue);
						
							// Input indexes start at 0, which is why predictions start at the
							// history size.
							bTimeValue.setIndex(i);
							if(aVal != null)bTimeValue.setValue(aVal);
							else bTimeValue.setValue(0.0);
								
						}	
					}else{
						for(int i=0; i < dataSize; i++){
							//created the value
							Double aVal = aKPIData.getTimeSeriesValues().get(i);
							Boolean aIsInterpolated = aKPIData.getIsInterpolated().get(i);
						
							//setTimeValue into list
							TimeValueType bTimeValue = pmmlFac.createTimeValueType();
							bTimeSeries.getTimeValue().add(bTimeValue);
						
							bTimeValue.setIndex(i);
							
							bTimeValue.setValue(aVal);
							bTimeValue.setInterpolated(aIsInterpolated.booleanValue()?1:0);
						}	
					}
				}else{
					//no timeAnchor
					Object[] inserts = {aKPIData};
					if(logger.isLoggable(WsLevel.WARNING)) logger.logp(WsLevel.WARNING, className, "constructInputTimeSeries()", 
							"KP9130",inserts);
					throw new KPIPredictionException(com.ibm.wbimonitor.kpi.timeseries.kpimodel.Messages.getMessage(
							"CWMKP9130E",inserts));
				}	
			}else{
				//no input time series, only a warning
				Object[] inserts = {aKPIData};
				if(logger.isLoggable(WsLevel.WARNING)) logger.logp(WsLevel.WARNING, className, "constructInputTimeSeries()", 
						"KP9131",inserts);
			}
		}
		
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, className, "constructInputTimeSeries()", "Exit");
		return dataSize;
	}	//method: constructInputTimeSeries
	
	
	//Returns a KPIData object that contains the parsed prediction information.
	private KPIData populatePredictedTimeSeries(TimeSeriesType aTimeSeries) throws Exception {
		 if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, className, "populatePredictedTimeSeries()", "Entry");
		
		//parse timeAnchor
		//parse timeValue list
		EList tList = aTimeSeries.getTimeValue();
		
		int listSize = tList.size();
		
		Vector timeArray = new Vector(listSize);
		Vector valArray = new Vector(listSize);
		Vector standErrArray = new Vector(listSize); 
		
		for(int i = 0; i < listSize; i++){
			TimeValueType tValue = (TimeValueType)tList.get(i);
			Double aVal = tValue.getValue();
			
			valArray.add(aVal);
			
			//retrieve current standard error
			Double sErrVal = tValue.getStandardError();
			standErrArray.add(sErrVal);			
		}
		TimeAnchorType aTimeAnchor = aTimeSeries.getTimeAnchor();
		
		TimeAnchor timeAnchor = null;
				
		// The anchor is optional; without it KPIData receives a null anchor.
		if(aTimeAnchor!=null) timeAnchor = new TimeAnchor(aTimeAnchor.getOffset(), aTimeAnchor.getStepSize());
		KPIData aPredictedData = new KPIData(timeAnchor, valArray, standErrArray);
		// The interpolation literal is copied into KPIData, so the series must yield a method
		// object to read a literal from.
		aPredictedData.setInterpolationMethod(aTimeSeries.getInterpolationMethod().getLiteral());
		
		 if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, className, "populatePredictedTimeSeries()", "Exit");
		return aPredictedData;
	}	//method: populatePredictedTimeSeries
	
	
	//Returns a KPIData object that was pulled from parsing timeValueType information
	//from the PMML input time series type.
	private KPIData populateInputTimeSeries(TimeSeriesType aTimeSeries, MiningSchemaType mSchemaType, DataDictionaryType dataDictType) throws Exception {
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, className, "populateInputTimeSeries()", "Entry");
		
		//parse timeAnchor
		//parse timeValue list
		EList tList = aTimeSeries.getTimeValue();
		
		int listSize = tList.size();
		
		// Only the values are kept, in document order; indexes and interpolated flags are not read
		// back.
		Vector kpiList = new Vector(listSize);
		
		for(int i = 0; i < listSize; i++){
			TimeValueType tValue = (TimeValueType)tList.get(i);
			Double aVal = tValue.getValue();
			
			//add the value to the history
			kpiList.add(aVal);
			
		}
		TimeAnchorType aTimeAnchor = aTimeSeries.getTimeAnchor();
		
		TimeAnchor timeAnchor = null;
				
		if(aTimeAnchor!=null) timeAnchor = new TimeAnchor(aTimeAnchor.getOffset(), aTimeAnchor.getStepSize());
		
		KPIData aInputData = new KPIData(timeAnchor, kpiList);
		
		aInputData.setInterpolationMethod(aTimeSeries.getInterpolationMethod().getLiteral());
		
		// The mining schema and data dictionary must both be present. The time column comes from
		// the first mining field, matching the order constructInputTimeSeries writes.
		aInputData.setTimeColumnName(((MiningFieldType)mSchemaType.getMiningField().get(0)).getName());
		
		EList dataList = dataDictType.getDataField();
		// The value column name comes from the first data field's display name, which
		// constructInputTimeSeries sets to the KPI's value column.
		if(dataList != null) aInputData.setValueColumnName(((DataFieldType)(dataList.get(0))).getDisplayName());
		
		if(logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, className, "populateInputTimeSeries()", "Exit");
		return aInputData;
	}	//method: populateInputTimeSeries

}
