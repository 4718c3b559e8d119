/*
 * Produces the Java source for the field declarations of a KPI context's session bean, returned as
 * one string for insertion into a larger generated class. generate() takes the KPI context from
 * the generator context property CURRENT_KPICONTEXT rather than from template parameters, and
 * treats that context's grandparent EMF container as the monitor model. In order, it emits logger
 * and configuration fields, an int constant per trigger and an XsBoolean flag per non-repeatable
 * trigger. Constants naming the context and model follow. For each KPI it adds a lookup snippet
 * from KPIHelper, a value field, an optional target field, and per-range id constants with start
 * and end fields.
 */
package com.ibm.wbimonitor.xml.server.gen.kpi.jetsrc;

import com.ibm.wbimonitor.xml.model.mm.EndValueNamedElementType;
import com.ibm.wbimonitor.xml.model.mm.KPIContextType;
import com.ibm.wbimonitor.xml.model.mm.KPIType;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.RangeType;
import com.ibm.wbimonitor.xml.model.mm.RangesType;
import com.ibm.wbimonitor.xml.model.mm.StartValueNamedElementType;
import com.ibm.wbimonitor.xml.model.mm.TargetValueType;
import com.ibm.wbimonitor.xml.model.mm.TriggerType;
import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.ext.intf.IContributor;
import com.ibm.wbimonitor.xml.server.gen.kpi.util.KPIHelper;

import java.util.Iterator;

import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

public class KPIEJBBeanFieldsTemplate extends ServerGeneratorTemplate {

	/**
	 * Generated source uses the generator JVM's line separator.
	 */
	protected final String NL = System.getProperties().getProperty("line.separator"); //$NON-NLS-1$ //$NON-NLS-2$
	protected final String TEXT_1 = " ";
	protected final String TEXT_2 = NL + NL + "    private static final String LOGGER_NAME = ";
	protected final String TEXT_3 = ".MonitoringModel.PREFIX + \".kpi.";
	protected final String TEXT_4 = "Bean\";" + NL + "    private static Logger logger = Logger.getLogger(LOGGER_NAME, RuntimeBundleKeys.BUNDLE_NAME);" + NL + "    private Config CONFIG = ConfigFactory.getConfig();" + NL + "    private javax.ejb.SessionContext mySessionCtx;" + NL;
	protected final String TEXT_5 = NL + "   \tprivate static final int ";
	protected final String TEXT_6 = " = ";
	protected final String TEXT_7 = ";";
	protected final String TEXT_8 = NL + "   \t// Note: Save last evaluation for non-repeating triggers";
	protected final String TEXT_9 = "   \t" + NL;
	protected final String TEXT_10 = NL + "   \tprivate XsBoolean last";
	protected final String TEXT_11 = " = new XsBoolean(false);";
	protected final String TEXT_12 = NL + NL + "    private static final String kcName = \"";
	protected final String TEXT_13 = "\";" + NL + "    private static final String kcId = \"";
	protected final String TEXT_14 = "\";" + NL + "    private static final String kcFullyQualifiedId = \"/";
	protected final String TEXT_15 = "/KM/\" + kcId;" + NL + "    private static final String omName = \"";
	protected final String TEXT_16 = "\";" + NL;
	protected final String TEXT_17 = NL;
	protected final String TEXT_18 = NL + "\t";
	protected final String TEXT_19 = NL + "    " + NL + "    private ";
	protected final String TEXT_20 = " ";
	protected final String TEXT_21 = " = null;" + NL + "    ";
	protected final String TEXT_22 = NL + "    private ";
	protected final String TEXT_23 = " ";
	protected final String TEXT_24 = "_";
	protected final String TEXT_25 = "  = null;";
	/**
	 * This note is emitted into the generated source once per KPI, whether or not the KPI has
	 * ranges.
	 */
	protected final String TEXT_26 = NL + "    " + NL + "    // Note: there can be multiple ranges per KPI, each with a start and end value." + NL + "    // For example, only the HighRange StartValue will be used in this example but variables are created for both start and end value in the AcceptableRange and HighRange ranges." + NL + "    // Note String is used to store the fully qualified range id used in db query";
	protected final String TEXT_27 = NL + NL + "    private static final String ";
	protected final String TEXT_28 = "_";
	protected final String TEXT_29 = " = kcFullyQualifiedId + \"/";
	protected final String TEXT_30 = "/";
	protected final String TEXT_31 = "/";
	protected final String TEXT_32 = "\";" + NL + "    private ";
	protected final String TEXT_33 = " ";
	protected final String TEXT_34 = "_";
	protected final String TEXT_35 = "_";
	protected final String TEXT_36 = " = null;" + NL + "    private ";
	protected final String TEXT_37 = " ";
	protected final String TEXT_38 = "_";
	protected final String TEXT_39 = "_";
	protected final String TEXT_40 = " = null;";
	protected final String TEXT_41 = NL;
	protected final String TEXT_42 = NL + "\t\t\t";

    public KPIEJBBeanFieldsTemplate(IServerGeneratorContext generatorContext, IContributor contributor) {
        super(generatorContext, contributor);
    }
    
    /**
     * Delegates with a null contributor.
     */
    public KPIEJBBeanFieldsTemplate(IServerGeneratorContext generatorContext) {
        this(generatorContext, null);
    }

    public String generate()
    {
    final String CURRENT_KPI_CONTEXT = "CURRENT_KPICONTEXT";
    final String KPI_OM_TARGET_PACKAGE = "CONTEXT_OBSERVATION_MANAGER_TARGET_PACKAGE_NAME";
    final String CONTEXT_MODEL_VERSION = "CONTEXT_MODEL_VERSION";

  	StringBuffer stringBuffer = new StringBuffer();
	stringBuffer.append(TEXT_1);
	
    // The context must be set, because its triggers, ids and KPIs are read below with no null
    // check.
    KPIContextType kpiContextT = (KPIContextType) getGeneratorContext().getPropertyValue(CURRENT_KPI_CONTEXT);
    String kpiContextJavaName = getJavaNameSpace().getKPIContextJavaName(kpiContextT);

    String kpiContextVersionNumber = (String) getGeneratorContext().getPropertyValue(CONTEXT_MODEL_VERSION);
    // The generated LOGGER_NAME joins the observation manager package's MonitoringModel.PREFIX
    // with .kpi., the context Java name and Bean, e.g. package com.x.om and name Orders give
    // com.x.om.MonitoringModel.PREFIX + ".kpi.OrdersBean"; TEXT_4 then adds the logger, CONFIG and
    // session context fields.
    stringBuffer.append(TEXT_2);
	stringBuffer.append(getGeneratorContext().getPropertyValue(KPI_OM_TARGET_PACKAGE));
	stringBuffer.append(TEXT_3);
	stringBuffer.append(kpiContextJavaName);
	stringBuffer.append(TEXT_4);
	

    // define the trigger constants that will be used in the generated triggers methods.
	EList allTriggers = kpiContextT.getTrigger();
	// Non-repeatable triggers are gathered in model order, so their flag fields can be written
	// after all the constants.
	EList nonRepeatingTriggers = new BasicEList();

	// Each trigger constant takes its position in the trigger list as its value and its Java name
	// in upper case as its name: triggers startA and stopB give STARTA = 0 and STOPB = 1.
	for ( int i = 0; i < allTriggers.size(); i++ ){
        TriggerType trigger = (TriggerType) allTriggers.get(i);
        if (!trigger.isIsRepeatable()){
        	nonRepeatingTriggers.add(trigger);
        }
		String triggerJavaName = getJavaNameSpace().getTriggerJavaName(trigger);
		stringBuffer.append(TEXT_5);
        stringBuffer.append(triggerJavaName.toUpperCase());

	    final String INT_ASSIGNMENT = " = ";
		stringBuffer.append(INT_ASSIGNMENT);
		
        stringBuffer.append(i);

	    final String END_STATEMENT = ";";
		stringBuffer.append(END_STATEMENT);
		
	}

	// The explanatory note is written only when at least one flag follows, while TEXT_9's spacing
	// is always written.
	if ( !nonRepeatingTriggers.isEmpty() )
	{
		stringBuffer.append(TEXT_8);
	}
	stringBuffer.append(TEXT_9);
	
	Iterator itNrt = nonRepeatingTriggers.iterator();

	// Each flag keeps the trigger Java name's own case after the prefix last, so trigger startA
	// yields laststartA, initialised to false.
	while (itNrt.hasNext())
	{
		TriggerType nrtnextTrigger = (TriggerType)itNrt.next();
		String nrtTriggerJavaName = getJavaNameSpace().getTriggerJavaName(nrtnextTrigger);
		stringBuffer.append(TEXT_10);

		stringBuffer.append(nrtTriggerJavaName);

		final String XSBOOLEAN_ASSIGNMENT = " = new XsBoolean(false);";
		stringBuffer.append(XSBOOLEAN_ASSIGNMENT);
		
	}
    // define kc name, kc id, monitor model id and display name
    stringBuffer.append(TEXT_12);
	stringBuffer.append(kpiContextJavaName);
	stringBuffer.append(TEXT_13);
	stringBuffer.append(kpiContextT.getId());
	stringBuffer.append(TEXT_14);
	// The cast assumes the context's container's container is the MonitorType; the generated
	// kcFullyQualifiedId is a slash, that model id, /KM/ and the context id, for example
	// /M1/KM/KC1.
	stringBuffer.append(((MonitorType)kpiContextT.eContainer().eContainer()).getId());
	stringBuffer.append(TEXT_15);
	// The monitor's display name becomes the generated omName.
	stringBuffer.append(((MonitorType)kpiContextT.eContainer().eContainer()).getDisplayName());
	stringBuffer.append(TEXT_16);
	

    EList kpis = kpiContextT.getKpi();
    for(Iterator kpiIt=kpis.iterator(); kpiIt.hasNext();) {

        KPIType kpi = (KPIType)kpiIt.next();
        String kpiJavaName = getJavaNameSpace().getKPIJavaName(kpi);
        // Only a type whose text is exactly xsd:decimal gives XsDecimal fields; every other type
        // falls back to XsDuration, and getType() must not return null here.
        String kpiDataType = "XsDuration";
        if (kpi.getType().toString().equals("xsd:decimal")) kpiDataType="XsDecimal";
        stringBuffer.append(TEXT_17);
		
        String lookupKPIs = null;
        try{
	        // Built like kcFullyQualifiedId plus the KPI id, for example /M1/KM/KC1/K1; KPIHelper
	        // receives it along with the model id and the parsed version.
	        String fullyQualifiedKPIId = "/" + ((MonitorType)kpiContextT.eContainer().eContainer()).getId() + "/KM/" + kpiContextT.getId() + "/" + kpi.getId();
	        // The version must parse as a decimal long. Any exception here, a failed parse
	        // included, stops generation with that exception as the cause.
	        lookupKPIs = KPIHelper.generateKPIBean(kpi, kpiJavaName, fullyQualifiedKPIId,
	        		((MonitorType)kpiContextT.eContainer().eContainer()).getId(), new Long(kpiContextVersionNumber));
        } catch(Exception e){
        	throw new RuntimeException(e);
        }
	    stringBuffer.append(TEXT_18);
	    // The helper's text is placed as-is, before the KPI value field, which takes the chosen
	    // type and the KPI Java name and starts as null.
	    stringBuffer.append(lookupKPIs);
	    stringBuffer.append(TEXT_19);
	    stringBuffer.append(kpiDataType);
	    stringBuffer.append(" ");
	    stringBuffer.append(kpiJavaName);
	    stringBuffer.append(TEXT_21);
		
	    
        // A target field is written only when the KPI has a target; its name is KPI Java name,
        // underscore, target Java name, such as Orders_goal.
        TargetValueType kpiTargetValue = kpi.getTarget();
        if (kpiTargetValue != null) {
        	String kpiTargetJavaName = getJavaNameSpace().getKPITargetValueJavaName(kpiTargetValue);
	        stringBuffer.append(TEXT_22);
	        stringBuffer.append(kpiDataType);
	        stringBuffer.append(" ");
	        stringBuffer.append(kpiJavaName);
	        stringBuffer.append("_");
	        stringBuffer.append(kpiTargetJavaName);
	        stringBuffer.append("  = null;");
			
       }
	       

        /*
        Now process the ranges for this kpi. Note that there may be several
        ranges with each having a start and end value.
        We need a string constant for each fully qualified range id and
        variables for each range start and end value.
        */

	    stringBuffer.append(TEXT_26);
		
        // Without a ranges element, no range declarations follow the note.
        RangesType ranges = kpi.getRanges();
        if ( ranges != null){
	        EList rangeList = kpi.getRanges().getRange();
	        Iterator rangesIt = rangeList.iterator();
	        while (rangesIt.hasNext()) {
		        RangeType kpiRange = (RangeType)rangesIt.next();
		        // Per range: a String constant kpi_range holding kcFullyQualifiedId plus /KPI
		        // id/ranges id/range id, e.g. /M1/KM/KC1/K1/R/High for ids K1, R and High, then
		        // two null fields of the KPI type suffixed with the start and end value Java
		        // names.
		        String rangeJavaName = getJavaNameSpace().getKPIRangeJavaName(kpiRange);
				
		        StartValueNamedElementType kpiStartValue = kpiRange.getStartValue();
		        String startValueJavaName = getJavaNameSpace().getKPIRangeStartValueJavaName(kpiStartValue);
		        EndValueNamedElementType kpiEndValue = kpiRange.getEndValue();
		        String endValueJavaName = getJavaNameSpace().getKPIRangeEndValueJavaName(kpiEndValue);
		        stringBuffer.append(TEXT_27);
		        stringBuffer.append(kpiJavaName);
		        stringBuffer.append("_");
		        stringBuffer.append(rangeJavaName);
				
				final String FULLY_QUALIFIED_RANGE_ID_START = " = kcFullyQualifiedId + \"/";
		        stringBuffer.append(FULLY_QUALIFIED_RANGE_ID_START);
		        stringBuffer.append(kpi.getId());
		        stringBuffer.append("/");
		        stringBuffer.append(ranges.getId());
		        stringBuffer.append("/");
		        stringBuffer.append(kpiRange.getId());
		        stringBuffer.append(TEXT_32);
		        stringBuffer.append(kpiDataType);
		        stringBuffer.append(" ");
		        stringBuffer.append(kpiJavaName);
		        stringBuffer.append("_");
		        stringBuffer.append(rangeJavaName);
		        stringBuffer.append("_");
		        stringBuffer.append(startValueJavaName);
		        stringBuffer.append(TEXT_36);
		        stringBuffer.append(kpiDataType);
		        stringBuffer.append(" ");
		        stringBuffer.append(kpiJavaName);
		        stringBuffer.append("_");
		        stringBuffer.append(rangeJavaName);
		        stringBuffer.append("_");
		        stringBuffer.append(endValueJavaName);
		        stringBuffer.append(" = null;");
				
	        }
        }
        // A blank line separates each KPI's block from the next.
        stringBuffer.append(TEXT_41);
	
	}

    // Ends the fragment with a line break and indentation for whatever text follows it.
    stringBuffer.append(TEXT_42);
    return stringBuffer.toString();
  }

}
