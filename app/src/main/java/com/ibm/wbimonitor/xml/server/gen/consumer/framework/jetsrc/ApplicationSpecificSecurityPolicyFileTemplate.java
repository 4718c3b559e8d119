package com.ibm.wbimonitor.xml.server.gen.consumer.framework.jetsrc;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ApplicationSpecificSecurityPolicyFileTemplate
{
  protected static String nl;
  public static synchronized ApplicationSpecificSecurityPolicyFileTemplate create(String lineSeparator)
  {
    nl = lineSeparator;
    ApplicationSpecificSecurityPolicyFileTemplate result = new ApplicationSpecificSecurityPolicyFileTemplate();
    nl = null;
    return result;
  }

  public final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;
  protected final String TEXT_1 = " " + NL + "/* AUTOMATICALLY GENERATED ON ";
  protected final String TEXT_2 = "*/" + NL + "/* DO NOT EDIT */" + NL + NL + "grant codeBase \"file:${application}\" {" + NL + "  permission java.security.AllPermission;" + NL + "};";
  protected final String TEXT_3 = NL + "        ";

  public String generate(Object argument)
  {
    final StringBuffer stringBuffer = new StringBuffer();
    stringBuffer.append(TEXT_1);
    stringBuffer.append(SimpleDateFormat.getDateTimeInstance(DateFormat.FULL, DateFormat.FULL).format(new Date()));
    stringBuffer.append(TEXT_2);
    stringBuffer.append(TEXT_3);
    return stringBuffer.toString();
  }
}
