/*
 * Builds the text of an XML Schema that declares one global monitoring context event type for a
 * monitor model. The generate method takes a String array: the first entry is the model id, which
 * goes into the namespace, the complex type name and the element name. Each later "name$type"
 * entry becomes an optional element, followed by a fixed set of header elements. The create method
 * sets the static nl only while it constructs an instance, so that instance's NL field captures
 * the chosen line separator.
 */
package com.ibm.wbimonitor.multimodule;

public class MultiModuleXsdTemplate {
  protected static String nl;
  /**
   * Synchronized because the separator is passed through the shared static nl during construction;
   * nl is reset to null afterwards, so a plain constructor call falls back to the system line
   * separator.
   */
  public static synchronized MultiModuleXsdTemplate create(String lineSeparator)
  {
    nl = lineSeparator;
    MultiModuleXsdTemplate result = new MultiModuleXsdTemplate();
    nl = null;
    return result;
  }

  /**
   * Evaluated during instance initialization, so it sees nl as create set it; the TEXT fields that
   * use NL must stay declared after it.
   */
  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>";
  protected final String TEXT_2 = "<!--<EDTag><First argument is Monitor model name></EDTag>-->" + NL + "<xsd:schema targetNamespace=\"http://GlobalMCEvent/";
  protected final String TEXT_3 = "\" xmlns:tns=\"http://GlobalMCEvent/";
  protected final String TEXT_4 = "\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\">" + NL + "  <xsd:complexType name=\"GlobalMCEvent_";
  protected final String TEXT_5 = "\">" + NL + "    <xsd:sequence>";
  protected final String TEXT_6 = NL + "      <xsd:element minOccurs=\"0\" name=\"";
  protected final String TEXT_7 = "\" type=\"xsd:";
  protected final String TEXT_8 = "\"/>";
  protected final String TEXT_9 = NL + "      <xsd:element minOccurs=\"0\" name=\"ModuleName\" type=\"xsd:string\"/>" + NL + "      <xsd:element minOccurs=\"0\" name=\"ModuleId\" type=\"xsd:string\"/>" + NL + "      <xsd:element minOccurs=\"0\" name=\"ActivityId\" type=\"xsd:string\"/>" + NL + "      <xsd:element minOccurs=\"0\" name=\"EventId\" type=\"xsd:string\"/>" + NL + "      <xsd:element minOccurs=\"0\" name=\"BusinessSituationName\" type=\"xsd:string\"/>" + NL + "      <xsd:element minOccurs=\"0\" name=\"SequenceNumber\" type=\"xsd:integer\"/>" + NL + "      <xsd:element minOccurs=\"0\" name=\"CreationTime\" type=\"xsd:dateTime\"/>" + NL + "      <xsd:element minOccurs=\"0\" name=\"CorrelationString0\" type=\"xsd:string\"/>" + NL + "      <xsd:element minOccurs=\"0\" name=\"Creation\" type=\"xsd:boolean\"/>" + NL + "      <xsd:element minOccurs=\"0\" name=\"Termination\" type=\"xsd:boolean\"/>" + NL + "    </xsd:sequence>" + NL + "  </xsd:complexType>" + NL + "  <xsd:element name=\"globalMCEvent_";
  protected final String TEXT_10 = "\" type=\"tns:GlobalMCEvent_";
  protected final String TEXT_11 = "\"/>" + NL + "</xsd:schema><!--<EDTag><Generated Event Definition></EDTag>-->" + NL;
  protected final String TEXT_12 = NL;

  // argument is a String[]: the monitor model id first, then elements as "name$type"
  public String generate(Object argument)
  {
    final StringBuffer stringBuffer = new StringBuffer();
    stringBuffer.append(TEXT_1);
	// A non-String[] argument throws ClassCastException here, and an empty array fails at index 0
	// on the next line.
	final String[] elementList = (String[])argument;
    final String monitorModelID = elementList[0];
    stringBuffer.append(TEXT_2);
    stringBuffer.append(monitorModelID);
    stringBuffer.append(TEXT_3);
    stringBuffer.append(monitorModelID);
    stringBuffer.append(TEXT_4);
    stringBuffer.append(monitorModelID);
    stringBuffer.append(TEXT_5);
    // Starts at 1 because entry 0 is the model id; if the array holds only the id, the sequence
    // contains just the fixed elements in TEXT_9.
    for (int itemID = 1; itemID < elementList.length; itemID++) {
		final String item = elementList[itemID];
		// Each item must contain '$', or substring(0, -1) throws; only the first '$' splits, so
		// "orderId$string" gives name orderId and type xsd:string, while "a$b$c" gives type
		// xsd:b$c.
		final int endOfNameIndex = item.indexOf("$");
		final int finalIndex = item.length();
    stringBuffer.append(TEXT_6);
    stringBuffer.append(item.substring(0,endOfNameIndex));
    stringBuffer.append(TEXT_7);
    stringBuffer.append(item.substring(endOfNameIndex+1, finalIndex));
    stringBuffer.append(TEXT_8);
	}
    stringBuffer.append(TEXT_9);
    stringBuffer.append(monitorModelID);
    stringBuffer.append(TEXT_10);
    stringBuffer.append(monitorModelID);
    stringBuffer.append(TEXT_11);
    // Adds one more line separator after the closing comment.
    stringBuffer.append(TEXT_12);
    return stringBuffer.toString();
  }
}
