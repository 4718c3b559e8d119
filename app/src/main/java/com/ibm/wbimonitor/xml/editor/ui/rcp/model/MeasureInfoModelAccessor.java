/*
 * Wraps a MeasureType for the editor UI: getters read the measure directly, while each setter
 * passes the matching MmPackage feature to the inherited createAndExecuteSetCommand instead of
 * changing the model itself. A static part maps aggregation types to list positions and localized
 * display names. It also decides which aggregation types a base metric allows, keyed by the local
 * part of the metric's type QName in a table built once at class load.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp.model;

import com.ibm.wbimonitor.xml.editor.ui.rcp.MMEEditingDomain;
import com.ibm.wbimonitor.xml.editor.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.mm.AggregationType;
import com.ibm.wbimonitor.xml.model.mm.BaseMetricType;
import com.ibm.wbimonitor.xml.model.mm.MeasureType;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import javax.xml.namespace.QName;

public class MeasureInfoModelAccessor extends NamedElementModelAccessor 
{
    
    public static final String COPYRIGHT = "Copyright Example Holdings 2006, 2012.";
    
	/**
	 * Same object as the one passed to super, kept as a MeasureType so the measure-specific calls
	 * need no cast.
	 */
	private MeasureType model;
	
	public MeasureInfoModelAccessor(MMEEditingDomain domain, MeasureType model) 
	{
		super(domain, model);
		this.model = model;
	}

    /**
     * Returns the path to the source of this measure. 
     */
	public String getSource()
	{
		return model.getSource();
	}
	
    public void setSource(String value)
    {
        createAndExecuteSetCommand(MmPackage.eINSTANCE.getMeasureType_Source(), model, value);
    }

    /**
     * Gets the source from the model. 
     * @return the object pointed to by source.
     */
    public BaseMetricType getSourceObject()
    {
        return model.getSourceObject();
    }
    
    /**
     * This method will update the source string in the model from the object instance. 
     */
    public void setSourceObject(BaseMetricType object)
    {
        // Only the path string the model computes for the object is stored, so choosing an object
        // gives the same set command as typing that path into setSource.
        setSource(model.getPathToObject(object));
    }
    
    public static AggregationType getAggregationType(int index)
    {
        // The index is a position in AggregationType.VALUES; anything outside 0 to
        // getNumberOfAggregationTypes() minus one makes get throw IndexOutOfBoundsException.
        return (AggregationType)AggregationType.VALUES.get(index);
    }
    
    /**
     * Returns the aggregation type name for displaying in the UI. 
     */
    public static String getDisplayName(int index)
    {
        return getDisplayName(getAggregationType(index));
    }
    
    public static String getDisplayName(AggregationType type)
    {
        // The literal's name is used as the message key for its localized label.
        return Messages.getString(type.getName());
    }
    
    public static int getNumberOfAggregationTypes()
    {
        return AggregationType.VALUES.size();
    }
    
    public static int getIndex(AggregationType type)
    {
        // Inverse of getAggregationType(int); returns -1 for a value not in VALUES, including
        // null.
        return AggregationType.VALUES.indexOf(type);
    }
    
  
    /**
     * Keyed by type local part; several keys share one list instance, e.g. integer and decimal
     * both map to intTypes, and date, dateTime and time all map to dateTypes.
     */
    private static final HashMap<String, List<AggregationType>> metricAggregationTypes;
    static{
        List<AggregationType> intTypes =
            Arrays.asList(
                    new AggregationType[] { AggregationType.MIN_LITERAL, AggregationType.MAX_LITERAL,
                                            AggregationType.SUM_LITERAL, AggregationType.COUNT_LITERAL,
                                            AggregationType.COUNTDISTINCT_LITERAL, AggregationType.AVG_LITERAL,
                                            AggregationType.MEDIAN_LITERAL, AggregationType.VARIANCE_LITERAL,
                                            AggregationType.STDDEV_LITERAL});
        // Dates and times allow only min, max and the two counts; no sum, average, median,
        // variance or standard deviation.
        List<AggregationType> dateTypes =
            Arrays.asList(new AggregationType[] { AggregationType.MIN_LITERAL, AggregationType.MAX_LITERAL,
                                                  AggregationType.COUNT_LITERAL,
                                                  AggregationType.COUNTDISTINCT_LITERAL });

        // Durations allow the same nine aggregations as integer and decimal.
        List<AggregationType> durationTypes =
            Arrays.asList(new AggregationType[] { AggregationType.MIN_LITERAL, AggregationType.MAX_LITERAL,
                                                  AggregationType.SUM_LITERAL, AggregationType.COUNT_LITERAL,
                                                  AggregationType.COUNTDISTINCT_LITERAL,
                                                  AggregationType.AVG_LITERAL, AggregationType.MEDIAN_LITERAL,
                                                  AggregationType.VARIANCE_LITERAL,
                                                  AggregationType.STDDEV_LITERAL });

        // Boolean and string values can only be counted, plainly or distinctly.
        List<AggregationType> nonNumericTypes = Arrays
            .asList(new AggregationType[] { AggregationType.COUNT_LITERAL,
                                            AggregationType.COUNTDISTINCT_LITERAL });

        metricAggregationTypes = new HashMap<String, List<AggregationType>>();
        metricAggregationTypes.put("integer", intTypes);
        metricAggregationTypes.put("decimal", intTypes);

        metricAggregationTypes.put("date", dateTypes);
        metricAggregationTypes.put("dateTime", dateTypes);
        metricAggregationTypes.put("time", dateTypes);
        metricAggregationTypes.put("duration", durationTypes);
        
        metricAggregationTypes.put("boolean", nonNumericTypes);
        metricAggregationTypes.put("string", nonNumericTypes);

    }

    /**
     * Returns a list of the aggregation types that are applicable for the specified
     * base metric object. 
     * 
     * @return a list of AggregationTypes
     */
    public static List<AggregationType> getApplicableAggregationTypes(BaseMetricType baseMetric)
    {
        // Stays null when the metric is null, has no type, or its type's local part is not a key,
        // so callers must handle null as well as a list.
        List<AggregationType> aggTypes = null;
        if( baseMetric != null ){
            QName qname = (QName)baseMetric.getType();
            if( qname != null){
                // Example: local part "date" yields MIN, MAX, COUNT and COUNTDISTINCT; "duration"
                // yields all nine types; a local part such as "float" is not a key, so null is
                // returned.
                String type = qname.getLocalPart();
                if(metricAggregationTypes.containsKey(type)){
                    aggTypes  = metricAggregationTypes.get(type);
                }
            }
        }
        return aggTypes;
        
        
    }

    /**
     * Returns the trackingKey on the model.
     * 
     * @return trackingKey
     */
    public String getTrackingKey()
    {
        return model.getTrackingKey();
    }
    
    public void setTrackingKey( String trackingKey )
    {
        createAndExecuteSetCommand(MmPackage.eINSTANCE.getMeasureType_TrackingKey(), model, trackingKey);
    }

    /**
     * Returns the aggregation type of this measure.
     */
	public AggregationType getAggregationType()
	{
		return model.getAggregationType();
	}

    public void setAggregationType( AggregationType type )
    {
        createAndExecuteSetCommand(MmPackage.eINSTANCE.getMeasureType_AggregationType(), model, type);
    }
	

}
