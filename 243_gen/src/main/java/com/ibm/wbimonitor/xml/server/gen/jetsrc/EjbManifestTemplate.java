/*
 * Builds the text of a JAR manifest with a Manifest-Version 1.0 line and a Class-Path line. The
 * Class-Path line lists the utility JAR names from the template parameter "UTILITY_JAR_LIST", each
 * preceded by one space, and is followed by three line separators.
 */
package com.ibm.wbimonitor.xml.server.gen.jetsrc;

import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.ext.intf.IContributor;

import java.util.List;

public class EjbManifestTemplate extends ServerGeneratorTemplate{
    protected final String NL = System.getProperties().getProperty("line.separator");
    protected final String TEXT_1 = "Manifest-Version: 1.0" + NL + "Class-Path: ";
    protected final String TEXT_2 = NL + "" + NL;
    protected final String TEXT_3 = NL;

      public EjbManifestTemplate(IServerGeneratorContext generatorContext, IContributor contributor) {
        super(generatorContext, contributor);
      }

      public EjbManifestTemplate(IServerGeneratorContext generatorContext) {
        this(generatorContext, null);
      }
  public String generate() {
    StringBuffer stringBuffer = new StringBuffer();
    
	// The parameter must be present and each element must be a String. An empty list leaves
	// Class-Path with no entries. ["a.jar", "b.jar"] becomes " a.jar b.jar", so the line reads
	// "Class-Path:  a.jar b.jar".
	List utilityJarList = (List)templateParameters.get("UTILITY_JAR_LIST");
	String jarListAsString = "";
	for (int i=0;i<utilityJarList.size();i++) {
		jarListAsString = jarListAsString + " " + (String)utilityJarList.get(i);
	}
	
    stringBuffer.append(TEXT_1);
    stringBuffer.append(jarListAsString);
    // These two fragments end the Class-Path line and add two blank lines after it, so the
    // manifest text always ends with a line separator.
    stringBuffer.append(TEXT_2);
    stringBuffer.append(TEXT_3);
    return stringBuffer.toString();
  }
}
