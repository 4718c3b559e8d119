/*
 * Generates the Java source text that fetches every KPI in the KPIS parameter with one call and
 * stores each result in that KPI's local variable. One loop writes the bean array in list order,
 * and a second walks the same list by index, so position i of the returned value array belongs to
 * the i-th KPI. A null result leaves the variable unchanged. An empty list emits only whitespace.
 */
package com.ibm.wbimonitor.xml.server.gen.kpi.jetsrc;

import com.ibm.wbimonitor.xml.model.mm.KPIType;
import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.ext.intf.IContributor;

import java.util.Iterator;

import org.eclipse.emf.common.util.EList;

/**
 * Class to generate the code to retrieve the KPI values that are potentially required for event processing.
 * Batching the KPI queries is much more efficient than requesting the KPIs as needed.
 */
public class KPIRetrievalTemplate extends ServerGeneratorTemplate
{
  protected final String NL = System.getProperties().getProperty("line.separator");
  protected final String TEXT_1 = " ";
  /**
   * Opens the generated block and leaves the KpiBean array initializer open for the bean names
   * that follow.
   */
  protected final String TEXT_2 = NL + "\t\t   " + NL + "           \t// Start KPI Retrieval" + NL + "        \t// Get all the KPI values that are potentially required for event processing at the beginning of event processing." + NL + "        \t// Batching the KPI queries is much more efficient than requesting the KPIs as needed." + NL + "        \t" + NL + "\t\t    // Create the array of KPIs to send to Alphablox" + NL + "\t\t    KpiBean[] kpiBeans = {";
  protected final String TEXT_3 = NL + "\t\t\t\t ";
  protected final String TEXT_4 = "Bean";
  protected final String TEXT_5 = ",";
  protected final String TEXT_6 = NL + "\t\t\t};" + NL + NL + "        \t// Get the KPI values from Alphablox (all XsDecimals when returned, convert duration-based KPIs to XsDuration below)" + NL + "        \tXsDecimal[] kpiValues = getAllKpiValues(kpiBeans);" + NL + "        \t";
  protected final String TEXT_7 = NL + "\t\t \tif (kpiValues[";
  protected final String TEXT_8 = "] != null)" + NL + "\t\t\t\t ";
  protected final String TEXT_9 = " = ";
  protected final String TEXT_10 = ";";
  protected final String TEXT_11 = NL + "      ";
  protected final String TEXT_12 = NL;

  public KPIRetrievalTemplate(IServerGeneratorContext generatorContext, IContributor contributor)
  {
    super(generatorContext,contributor);
  }
  
  public KPIRetrievalTemplate(IServerGeneratorContext generatorContext)
  {
    this(generatorContext,null);
  }

  /**
   * Reads KPIS from templateParameters; a missing list fails at the isEmpty call.
   */
  public String generate()
  {
    StringBuffer stringBuffer = new StringBuffer();
    stringBuffer.append(TEXT_1);
    
    // Get the list of KPIs whose values are to be retrieved
    EList kpis = (EList)templateParameters.get("KPIS");
    
    if (! kpis.isEmpty())
    {
      stringBuffer.append(TEXT_2);
      
      // write out the kpi bean list
      for(Iterator kpiIter = kpis.iterator(); kpiIter.hasNext(); )
      {
        KPIType kpi = (KPIType)kpiIter.next();
        String kpiName = getGeneratorContext().getJavaNameSpace().getKPIJavaName(kpi);
            
        stringBuffer.append(TEXT_3);
        stringBuffer.append(kpiName);
        stringBuffer.append(TEXT_4);
        // A comma goes only between entries: for KPIs A and B the initializer lists ABean, then
        // BBean, with no trailing comma.
        if(kpiIter.hasNext())
        {
          stringBuffer.append(TEXT_5);
        }
      }
      
      stringBuffer.append(TEXT_6);
      // The indexes must match the array order above, which holds because both loops walk the same
      // list from its start.
      for(int index = 0; index < kpis.size(); index++)
      {
        KPIType kpi = (KPIType)kpis.get(index);
        
        String kpiName = getGeneratorContext().getJavaNameSpace().getKPIJavaName(kpi);
        
        boolean isKPIDecimal = kpi.getType().toString().equals("xsd:decimal");

        // Values come back as decimals; duration KPIs are converted to XsDuration.
        String kpiValueExpression = new StringBuffer("kpiValues[").append(index).append("]").toString();
        // For a non-decimal KPI at index 2 the value becomes new
        // XsDuration(kpiValues[2].toLong()); a decimal KPI takes kpiValues[2] directly.
        if(!isKPIDecimal) {
          kpiValueExpression = new StringBuffer("new XsDuration(kpiValues[").append(index).append("].toLong())").toString();
        }
          

        // Emitted as if (kpiValues[i] != null) K = value; so the duration conversion runs only on
        // non-null results.
        stringBuffer.append(TEXT_7);
        stringBuffer.append(index);
        stringBuffer.append(TEXT_8);
        stringBuffer.append(kpiName);
        stringBuffer.append(TEXT_9);
        stringBuffer.append(kpiValueExpression);
        stringBuffer.append(TEXT_10);

      }
    }
    
    stringBuffer.append(TEXT_11);
    stringBuffer.append(TEXT_12);
    return stringBuffer.toString();
  }

}
