/*
 * Produces the Java source of an eagerly created singleton ReferenceHolder in the moderator util
 * package; the other generated classes return this singleton from getReferenceHolder. Unlike the
 * sibling templates, generate does not use the model prefix. Its output is always TEXT_1 followed
 * by one extra line separator.
 */
package com.ibm.wbimonitor.xml.server.gen.consumer.framework.jetsrc;

import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorException;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.consumer.ConsumerJavaNamespaceHelper;

/**
 * This template makes the consumer ReferenceHolder subclass
 */
public class ReferenceHolderTemplate extends ServerGeneratorTemplate {
	/**
	 * Shared static slot that create fills only during one construction so NL can pick it up, then
	 * clears.
	 */
	protected static String nl;

	/**
	 * Synchronized so concurrent calls cannot mix separators; the finally block restores nl to
	 * null even if construction throws.
	 */
	public static synchronized ReferenceHolderTemplate create(String lineSeparator) {
	    nl = lineSeparator;
	    try {
	      return new ReferenceHolderTemplate();
	    } finally {
	      nl = null;
	    }
	  }

	  /**
	   * Declared before TEXT_1 and TEXT_2, which read it in their initializers; it falls back to
	   * the line.separator system property.
	   */
	  protected final String NL = nl == null ? (System.getProperties().getProperty("line.separator")) : nl;

	  /**
	   * The whole generated class: a private constructor and a static INSTANCE returned by
	   * getInstance, so no other instance can be created outside it.
	   */
	  protected final String TEXT_1 = " " + NL + NL + "/* IBM Confidential" + NL + " * OCO Source Materials" + NL + " * 5724-M24" + NL + " * (C) Copyright IBM Corporation 2006" + NL + " * The source code for this program is not published or otherwise" + NL + " * divested of its trade secrets, irrespective of what has been" + NL + " * deposited with the U.S. Copyright Office." + NL + " */" + NL + "package com.ibm.wbimonitor.om.runtime.moderator.util;" + NL + NL + "@SuppressWarnings(\"unused\")" + NL + "public class ReferenceHolder extends com.ibm.wbimonitor.observationmgr.runtime.moderator.util.ReferenceHolder {" + NL + NL + "	public static final String COPYRIGHT=\"(C) Copyright IBM Corporation 2006.\";  //$NON-NLS-1$" + NL + "	" + NL + "	private static final ReferenceHolder INSTANCE = new ReferenceHolder();" + NL + NL + "	private ReferenceHolder() { }" + NL + "	" + NL + "	public static ReferenceHolder getInstance() {" + NL + "		return INSTANCE;" + NL + "	}" + NL + NL + "}";
	  /**
	   * Gives the generated file a trailing line break after the closing brace.
	   */
	  protected final String TEXT_2 = NL;


	  /**
	   * Null unless the two-argument constructor was used.
	   */
	  private ConsumerJavaNamespaceHelper consumerJavaNamespace = null;
	  
	  public ReferenceHolderTemplate(){
		  throw new RuntimeException("This constructor is not supported.");
	  }
	  
	  public ReferenceHolderTemplate(IServerGeneratorContext generatorContext){
		  super(generatorContext);
	  }
	  
	  public ReferenceHolderTemplate(IServerGeneratorContext generatorContext, ConsumerJavaNamespaceHelper consumerJavaNamespace){
		  super(generatorContext);
		  this.consumerJavaNamespace = consumerJavaNamespace;
	  }

	  public ConsumerJavaNamespaceHelper getConsumerJavaNamespace(){
		  return consumerJavaNamespace;
	  }

  public String generate() throws ServerGeneratorException
  {
    // No generator context value is read here, so every model yields identical output.
    StringBuffer stringBuffer = new StringBuffer();
    stringBuffer.append(TEXT_1);
    stringBuffer.append(TEXT_2);
    return stringBuffer.toString();
  }
}
