/*
 * Generates the finder method declarations for the local home interface of the current monitoring
 * context's EJB. generate() writes findByKeyMetrics with one parameter per key metric. It adds
 * findByOM_OnTimeEventEntry when on-time triggers exist, then one findBy per inbound event with
 * parameters taken from converting its correlation predicate to EJB QL. Next come finders for
 * child contexts' inbound events whose noCorrelationMatches value is 2, and last findByPrimaryKey.
 * XML schema parameter types are mapped to Java types through CmpTypes, and event parameters are
 * named val1, val2 and so on. A failed predicate conversion is logged at SEVERE and rethrown as a
 * RuntimeException, which ends generation.
 */
package com.ibm.wbimonitor.xml.server.gen.dynamicgen.jetsrc;

import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.mm.MetricType;
import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorPlugin;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.dynamicgen.util.CmpTypes;
import com.ibm.wbimonitor.xml.server.gen.dynamicgen.util.EJBQLExpressionConverter;
import com.ibm.wbimonitor.xml.server.gen.dynamicgen.util.NameUtils;
import com.ibm.wbimonitor.xml.server.gen.dynamicgen.util.ParentFinderEJBQLExpressionConverter;
import com.ibm.wbimonitor.xml.server.gen.ext.intf.IContributor;
import com.ibm.wbimonitor.xml.server.gen.util.JavaNameSpace;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.logging.Level;

public class DynamicEJBLocalHomeFinderMethodsTemplate extends ServerGeneratorTemplate
{
  protected final String NL = System.getProperties().getProperty("line.separator");
  protected final String TEXT_1 = " " + NL + 
"        ";
  protected final String TEXT_2 = NL;
  protected final String TEXT_3 = NL + "\tpublic Collection findByKeyMetrics(";
  protected final String TEXT_4 = ") throws FinderException;";
  protected final String TEXT_5 = NL;
  protected final String TEXT_6 = NL + "\tpublic Collection findByOM_OnTimeEventEntry() throws FinderException;";
  protected final String TEXT_7 = NL;
  protected final String TEXT_8 = NL + "\tpublic Collection findBy";
  protected final String TEXT_9 = "(";
  protected final String TEXT_10 = ") throws FinderException; // ";
  protected final String TEXT_11 = NL + NL + 
"\t// findBy's for lookups by children";
  protected final String TEXT_12 = NL + "\tpublic Collection findBy";
  protected final String TEXT_13 = "(";
  protected final String TEXT_14 = ") throws FinderException; // ";
  protected final String TEXT_15 = " ";
  protected final String TEXT_16 = NL + NL + 
"\tpublic ";
  protected final String TEXT_17 = " findByPrimaryKey(Long primaryKey) throws FinderException;";
  public static final String COPYRIGHT = "(C) Copyright Example Vendor 2006.";
  
  /**
   * Logger
   */
  private static java.util.logging.Logger logger = null;
  /**
   * Name of the logger
   */
  private static String LOGGER_NAME = null;

  /**
   * Constructor
   * 
   * @param generatorContext 
   * @param contributor 
   */
  public DynamicEJBLocalHomeFinderMethodsTemplate(IServerGeneratorContext generatorContext, IContributor contributor){
    super(generatorContext, contributor);
    LOGGER_NAME = getClass().getName();
    // Static logger fields are reassigned by every constructor call, so all instances share the
    // last one set.
    logger = java.util.logging.Logger.getLogger( LOGGER_NAME );
    ServerGeneratorPlugin.addLogFileHandler(logger);
  }

  /**
   * Constructor
   *
   * @param generatorContext
   */
  public DynamicEJBLocalHomeFinderMethodsTemplate(IServerGeneratorContext generatorContext) 
  {
    this(generatorContext, null);
  }


  public String generate()
  {
  	
    StringBuffer stringBuffer = new StringBuffer();
    stringBuffer.append(TEXT_1);
     
  	// Get the monitoring context object 
	MonitoringContextType monCtx = (MonitoringContextType)getGeneratorContext().getPropertyValue("CURRENT_MONITORINGCONTEXT");
	// The schema version and target bean package are passed to both EJB QL converters below.
	String schemaVersion = (String)getGeneratorContext().getPropertyValue("CONTEXT_MODEL_VERSION");
  	JavaNameSpace jns = getJavaNameSpace();
    String packageName = (String)getGeneratorContext().getPropertyValue("CONTEXT_TARGET_BEAN_PACKAGE");
  	
  	String xsMCName = getJavaNameSpace().getMonitoringContextJavaName(monCtx); 
  	String xsMCPKName = getJavaNameSpace().getMonitoringContextJavaName(monCtx) + "Key";
  	
  	// Generate a finder method for the key metrics.
    stringBuffer.append(TEXT_2);
     
	final List<String> keyMetricsParameters = new LinkedList<String>();
    
    // Parameter order follows the order of the context's metric list; only metrics marked as part
    // of the key contribute.
    for(Iterator metricIter = monCtx.getMetric().iterator(); metricIter.hasNext();) {
    	MetricType metric = (MetricType)metricIter.next();
    	// Only if it is part of the key...
    	if(metric.isIsPartOfKey()) {
			// Each entry becomes "JavaType name". A type that CmpTypes reports as an XML schema
			// type is replaced by its Java equivalent.
			String metricJavaName = NameUtils.uncapped(jns.getMetricJavaName(metric));
			String cmpJavaType = CmpTypes.getJavaType(metric.getType().toString());
			if(CmpTypes.isXsType(cmpJavaType))
				cmpJavaType = CmpTypes.getJavaTypeFromXsType(cmpJavaType);
			keyMetricsParameters.add(cmpJavaType + " " + metricJavaName );
    	}
    }
    
	// Joins the entries with ", ". With no key metrics, params stays empty and the declaration
	// becomes findByKeyMetrics().
	String params = "";
    Iterator iter = keyMetricsParameters.iterator();
    while(iter.hasNext()){
    	params += iter.next();
    	if(iter.hasNext()) 
    		params += ", ";
    }

    stringBuffer.append(TEXT_3);
    stringBuffer.append(params);
    stringBuffer.append(TEXT_4);
    stringBuffer.append(TEXT_5);
    
    // Declares the on-time finder only if at least one on-time trigger exists anywhere ModelUtil
    // searches in this context.
    boolean shouldGenerateFindByOMOnTimeEventEntry = com.ibm.wbimonitor.xml.server.gen.util.ModelUtil.getAllOnTimeTriggers(monCtx).size() > 0;
    if(shouldGenerateFindByOMOnTimeEventEntry){ 
    stringBuffer.append(TEXT_6);
    
    }
    
    stringBuffer.append(TEXT_7);
    for(Iterator eteIter = monCtx.getInboundEvent().iterator(); eteIter.hasNext();) {
    	InboundEventType ete = (InboundEventType)eteIter.next();
    	final String eteName = getJavaNameSpace().getInboundEventJavaName(ete);
    	
		// Generate a findBy that works with EJB QL for the correlation predicate.
		String measuredExpression = ete.getCorrelationPredicate() != null ? ete.getCorrelationPredicate().getExpression() : null;
		// A missing correlation predicate is passed to the converter as a null expression.
		EJBQLExpressionConverter eqlTransformer = new EJBQLExpressionConverter(measuredExpression, monCtx, getJavaNameSpace(), packageName, schemaVersion);
		try {
			eqlTransformer.convert();
		} catch (Exception e1) {
			if(logger.isLoggable(Level.SEVERE) ) 
		    	logger.logp(Level.SEVERE, LOGGER_NAME,"", "Error building EJB-QL for: "+ measuredExpression, e1);
			// Wraps checked exceptions so generate() needs no throws clause; runtime exceptions
			// are rethrown unchanged.
			throw (e1 instanceof RuntimeException) ? (RuntimeException)e1 : new RuntimeException(e1);
		}
		
		String eteSignature = "";
		List parTypes = eqlTransformer.getParameterJavaTypes();
		// Parameter names are numbered from 1 in the order of the converter's parameter types. For
		// example, two types T1 and T2 give "T1 val1, T2 val2".
		int ct = 1;
		for(Iterator titer = parTypes.iterator(); titer.hasNext();) {
			String pType = (String)titer.next();
			final String prefix = "val";
			final String pName = prefix + ct;
			if(CmpTypes.isXsType(pType))
				pType = CmpTypes.getJavaTypeFromXsType(pType);
			
			eteSignature += pType + " " + pName;
			if(titer.hasNext())
				eteSignature += ", ";
			ct++;
		}

    stringBuffer.append(TEXT_8);
    stringBuffer.append(eteName);
    stringBuffer.append(TEXT_9);
    stringBuffer.append(eteSignature);
    // Ends the declaration with a line comment holding the event's display name.
    stringBuffer.append(TEXT_10);
    stringBuffer.append(ete.getDisplayName());
    
    }
    
    stringBuffer.append(TEXT_11);
    
	// Generate finders for parent's (i.e. lookups by children)
	for(Iterator cmcIter = monCtx.getMonitoringContext().iterator(); cmcIter.hasNext();) {
		MonitoringContextType cmc = (MonitoringContextType)cmcIter.next();
		for(Iterator childEteIter = cmc.getInboundEvent().iterator(); childEteIter.hasNext();) {
			InboundEventType ete = (InboundEventType)childEteIter.next();
			// Only child inbound events whose noCorrelationMatches value is 2 get a finder on this
			// parent.
			if(ete.getNoCorrelationMatches().getValue() == 2) {
				
				// See if we can convert this predicate...
				ParentFinderEJBQLExpressionConverter converter = null;
				// Only the converter's construction is guarded; exceptions from convert() below
				// propagate without being logged here.
				try {
					String measuredExpression = ete.getCorrelationPredicate() != null ? ete.getCorrelationPredicate().getExpression() : null;
					converter = new ParentFinderEJBQLExpressionConverter(measuredExpression, monCtx, cmc, getJavaNameSpace(), packageName, schemaVersion);
				} catch (Exception e1) {
		            if(logger.isLoggable(Level.SEVERE) ) {
		            	logger.logp(Level.SEVERE, LOGGER_NAME, "", 
		            		"Error building EJB-QL for: " + ( ete.getCorrelationPredicate() != null ? ete.getCorrelationPredicate().getExpression() : null ), e1);
		            }
					throw (e1 instanceof RuntimeException) ? (RuntimeException)e1 : new RuntimeException(e1);
				}
				converter.convert();
				
				// Build the parameter list.
				String paramString = "";
				final String prefix = "val";
				List parTypes = converter.getParameterJavaTypes();
				int ct = 1;
				for(Iterator titer = parTypes.iterator(); titer.hasNext();) {
					String pType = (String)titer.next();
					final String argPrefix = prefix;
					final String pName = argPrefix + ct;
					if(CmpTypes.isXsType(pType))
						pType = CmpTypes.getJavaTypeFromXsType(pType);
					
					paramString += pType + " " + pName;
					if(titer.hasNext())
						paramString += ", ";
					ct++;
				}

				// Names of the inbound event and the child monitoring context.
				final String inboundEventName = jns.getInboundEventJavaName(ete);
				final String cmcName = jns.getMonitoringContextJavaName(cmc);
	
    stringBuffer.append(TEXT_12);
    // The method name joins the child context name and the event name. For example, child
    // "Shipment" and event "Arrived" give findByShipmentArrived.
    stringBuffer.append(cmcName);
    stringBuffer.append(inboundEventName);
    stringBuffer.append(TEXT_13);
    stringBuffer.append(paramString);
    stringBuffer.append(TEXT_14);
    stringBuffer.append(cmc.getDisplayName());
    // Separates the child context's display name from the event's in the trailing comment.
    stringBuffer.append(TEXT_15);
    stringBuffer.append(ete.getDisplayName());
    
			}
		}
	}


    // findByPrimaryKey returns the context's own bean type and takes a Long key.
    stringBuffer.append(TEXT_16);
    stringBuffer.append(xsMCName);
    stringBuffer.append(TEXT_17);
    return stringBuffer.toString();
  }
}
