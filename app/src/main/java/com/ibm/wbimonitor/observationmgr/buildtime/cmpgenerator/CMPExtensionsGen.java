package com.ibm.wbimonitor.observationmgr.buildtime.cmpgenerator;

import com.ibm.wbimonitor.observationmgr.buildtime.basegenerator.BaseGen;
import com.ibm.wbimonitor.observationmgr.buildtime.basegenerator.OMGenerator;
import com.ibm.wbimonitor.observationmgr.buildtime.basegenerator.PrintWriter;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMContext;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMObservationModel;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMRelation;
import com.ibm.websphere.logging.WsLevel;

import java.util.Collection;
import java.util.logging.Logger;

/**
 * Generates the CMP Observation Manager's EJB JAR extensions file.
 */
public class CMPExtensionsGen extends BaseGen {

	public final static String COPYRIGHT = 
		"Licensed Material - Property of IBM " + 
		"5724-M24 " +
		"(c) Copyright IBM Corp. 2005. " + 
		"All rights reserved.  " + 
		"US Government Users Restricted Rights - Use, duplication or " + 
		"disclosure restricted by GSA ADP Schedule Contract with IBM Corp.";
	
	private static Logger logger = Logger.getLogger(CMPExtensionsGen.class.getName(), 
		"com.ibm.wbimonitor.log.i18n.observationmanager");

	/**
	 * fIndex supplies the shared numeric suffix for each context's AppliedAccessIntent_,
	 * MethodElement_ and ReadAheadHint_ ids. It starts at 1 and is never reset, so a second
	 * generate call on the same instance continues the numbering.
	 */
	int fIndex = 1;

	/**
	 * Initializes a new <code>CMPExtensionsGen</code>
	 */
	public CMPExtensionsGen( OMGenerator omGenerator, PrintWriter out ) {
		super( omGenerator, out );
	}

	/**
	 * Generates the extensions file using the specified
	 * observation model.
	 */
	public void generate( IOMObservationModel observationModel ) {
		if ( logger.isLoggable( WsLevel.FINER ) ) {
			logger.logp(WsLevel.FINER, "CMPExtensionsGen", "generate(IOMObservationModel observationModel = " + observationModel.getJavaName() + ")", "Method Started");
		}

		// Print the file header
		fOut.println( "<?xml version=\"1.0\" encoding=\"UTF-8\"?>" );
		generateXMLHeader();

		// BEGIN: <ejbext:EJBJarExtension>
		fOut.println( "<ejbext:EJBJarExtension xmi:version=\"2.0\"" + 
			" xmlns:xmi=\"http://www.omg.org/XMI\"" + 
			" xmlns:ejbext=\"ejbext.xmi\"" + 
			" xmlns:ejb=\"ejb.xmi\"" + 
			" xmi:id=\"EJBJarExtension_1108971447069\">" );

		// BEGIN: <ejbJar>
		fOut.print( "<ejbJar href=\"META-INF/ejb-jar.xml#" ); 
		// This references the element whose id is the model's Java name plus "_ID" in
		// META-INF/ejb-jar.xml.
		fOut.print( observationModel.getJavaName() );
		fOut.println( "_ID\"/>" );
		// END: <ejbJar>

		generateAccessIntents( observationModel );

		// BEGIN: </ejbext:EJBJarExtension>
		fOut.println( "        </ejbext:EJBJarExtension>" );
		// END: </ejbext:EJBJarExtension>

		if ( logger.isLoggable( WsLevel.FINER ) ) {
			logger.logp(WsLevel.FINER, "CMPExtensionsGen", "generate(IOMObservationModel observationModel = " + observationModel.getJavaName() + ")", "Method Ended");
		}
	}
	
	/**
	 * Generates the access intents defined by the specified observation
	 * model and any of its nested models.
	 */
	private void generateAccessIntents( IOMObservationModel observationModel ) {
		// BEGIN: Generate Monitoring Context AccessIntents		
		// Generate AccessIntents for each of the monitoring contexts
		for ( IOMContext monitoringContext : (Collection<IOMContext>) observationModel.getContexts() ) {
			// A model's own contexts are written before its nested models, which are handled
			// depth-first. That order fixes which index each context receives.
			generateMonitoringContextAccessIntents( monitoringContext );
		}
		
		// Generate AccessIntents for each of the nested observation models
		for ( IOMObservationModel importedObservationModel : (Collection<IOMObservationModel>) observationModel.getModels() ) {
			generateAccessIntents( importedObservationModel );
		}
		// END: Generate Monitoring Context AccessIntents
	}
	
	/**
	 * Generate a portion of the extensions file for the specified
	 * monitoring context.
	 */
	private void generateMonitoringContextAccessIntents( IOMContext monitoringContext ) {
		if ( logger.isLoggable( WsLevel.FINER ) ) {
			logger.logp(WsLevel.FINER, "CMPExtensionsGen", "generateMonitoringContextAccessIntents(IOMContext monitoringContext = " + monitoringContext.getJavaName()  + ")", "Method Started");
		}

		// Determine the read ahead hints string
		String readAheadHints = "";
		// The hints are the parent CMP field names separated by single spaces. For example, fields
		// "order" and "customer" give "order customer". With no parent relations the string stays
		// empty.
		Collection<IOMRelation> parentRelations = monitoringContext.getParentRelations();
		for ( IOMRelation parentRelation : parentRelations ) {
			if ( !readAheadHints.equals("") ) {
				readAheadHints += " ";
			}
			readAheadHints += parentRelation.getParentCMPField();
		}

		// BEGIN: <appliedAccessIntents>
		fOut.print( "        <appliedAccessIntents xmi:id=\"AppliedAccessIntent_" );
		fOut.print( fIndex );
		fOut.println( "\" name=\"com.ibm.websphere.ejbquery.Default\"" + 
			" description=\"\" accessIntentName=\"wsOptimisticUpdate\">");

		// BEGIN: <methodElements>
		fOut.print( "          <methodElements xmi:id=\"MethodElement_" ); 
		fOut.print( fIndex ); 
		fOut.println( "\" type=\"Unspecified\">" );

		// BEGIN: <enterpriseBean>
		fOut.print( "            <enterpriseBean xmi:type=\"ejb:ContainerManagedEntity\"" + 
			" href=\"META-INF/ejb-jar.xml#" );
		// The generator must be a CMPObservationModelGen, otherwise the cast throws
		// ClassCastException.
		fOut.print( ((CMPObservationModelGen)getOMGenerator()).getFullyQualifiedName( monitoringContext ) );
		fOut.print( "." );
		fOut.print( ((CMPObservationModelGen)getOMGenerator()).getContextClassName( monitoringContext ) );
		fOut.println( "\"/>" );
		// END: <enterpriseBean>

		// END: <methodElements>
		fOut.println( "          </methodElements>" );

		// The ReadAheadHint entry is omitted for contexts without parent relations.
		if ( !readAheadHints.equals( "" ) ) {
			fOut.print( "      <accessIntentEntries xmi:type=\"ejbext:ReadAheadHint\"" + 
				" xmi:id=\"ReadAheadHint_" ); 
			fOut.print( fIndex ); 
			fOut.print( "\" readAheadHint=\"" ); 
			fOut.print( readAheadHints ); 
			fOut.println( "\"/>" );
		}

		// END: <appliedAccessIntents>
		fOut.println( "        </appliedAccessIntents>" );

		// Increment the element index
		fIndex++;
	
		if ( logger.isLoggable( WsLevel.FINER ) ) {
			logger.logp(WsLevel.FINER, "CMPExtensionsGen", "generateMonitoringContextAccessIntents(IOMContext monitoringContext = " + monitoringContext.getJavaName()  + ")", "Method Ended");
		}

	}
}
