/*
 * Turns a serialized monitor model held in a byte array into a MonitorType. convertToMm first
 * parses the bytes as a current model. If anything in that attempt throws, it records the
 * exception and passes the same bytes to migrate61To80. That method runs the bytes through an XSLT
 * stylesheet loaded from the classpath and parses the transformed output. Both methods are static
 * and share only the logger and the stylesheet path.
 */
package com.ibm.wbimonitor.persistence.metamodel.spi;

import com.ibm.wbimonitor.xml.model.mm.DocumentRoot;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.utils.MMUtilities;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.xml.XMLConstants;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

public class PartialMmMigrator {

    private static final Logger logger = Logger.getLogger( PartialMmMigrator.class.getName() );

    /**
     * Classpath resource path of the migration stylesheet, resolved against the class loader of
     * this class.
     */
    private static final String XSL_61_TO_80 = "/com/ibm/wbimonitor/persistence/metamodel/spi/migration_6.1.xsl";

    public static MonitorType convertToMm( byte[] in ) throws IOException, TransformerException {
        if( logger.isLoggable( Level.FINEST ) ) {
            logger.logp( Level.FINEST, PartialMmMigrator.class.getName(), "convertToMm", "Entry:\n" + new String( in, "UTF-8" ) );
        }

        // Try to load in as a current model first
        try {
            // A parse failure, an empty contents list or a root that is not a DocumentRoot all
            // throw here and fall into the catch below.
            DocumentRoot monitorOM = (DocumentRoot) MMUtilities.loadOM( in ).getContents().get( 0 );
            MonitorType monitor = monitorOM.getMonitor();

            if( logger.isLoggable( Level.FINEST ) ) {
                logger.logp( Level.FINEST, PartialMmMigrator.class.getName(), "convertToMm", "Exit, no migration" );
            }
            return monitor;

        } catch( Exception e ) {
            // Records the failure before falling back, since the exception is otherwise swallowed.
            FFDCFilter.processException( e, PartialMmMigrator.class.getName(), "001" );
            // not a current model, migrate it from 6.1
            if( logger.isLoggable( Level.FINE ) ) {
                logger.logp( Level.FINE, PartialMmMigrator.class.getName(), "convertToMm", "Migrate: " + e );
            }

            // Errors from the migration are not caught here and reach the caller.
            return migrate61To80( in );
        }
    }

    private static MonitorType migrate61To80( byte[] in ) throws IOException, TransformerException {
        if( logger.isLoggable( Level.FINEST ) ) {
            logger.logp( Level.FINEST, PartialMmMigrator.class.getName(), "migrate61To80", "Entry:\n" + new String( in, "UTF-8" ) );
        }

        InputStream is = PartialMmMigrator.class.getResourceAsStream( XSL_61_TO_80 );

        // Transform the model with the 6.1 migration stylesheet
        TransformerFactory xformFactory = TransformerFactory.newInstance();
        try {
            // Processors that do not support this attribute throw IllegalArgumentException, which
            // is ignored so the transformer can still be built.
            xformFactory.setAttribute( XMLConstants.ACCESS_EXTERNAL_DTD, "" );
        } catch( IllegalArgumentException e ) {
            // attribute not supported by this processor
        }
        Source source = new StreamSource( is );
        // Gives the stylesheet source a system id, which the transformer uses as the base for
        // resolving relative references.
        source.setSystemId( "fake" );
        Transformer transformer;
        try {
            // newTransformer reads the whole stylesheet, so the stream can be closed as soon as
            // this call returns or fails.
            transformer = xformFactory.newTransformer( source );
        } finally {
            if( is != null ) {
                is.close();
            }
        }
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        // The whole transformation runs in memory, from the input bytes to a byte buffer.
        transformer.transform( new StreamSource( new ByteArrayInputStream( in ) ),
                               new StreamResult( byteArrayOutputStream ) );
        byte[] out = byteArrayOutputStream.toByteArray();
        byteArrayOutputStream.close();

        if( logger.isLoggable( Level.FINEST ) ) {
            logger.logp( Level.FINEST, PartialMmMigrator.class.getName(), "migrate61To80", "Migrated\n" + new String( out, "UTF-8" ) );
        }

        // The migrated bytes are loaded the same way as a current model, but a failure here
        // propagates with no further fallback.
        DocumentRoot monitorOM = (DocumentRoot) MMUtilities.loadOM( out ).getContents().get( 0 );
        MonitorType monitor = monitorOM.getMonitor();

        if( logger.isLoggable( Level.FINEST ) ) {
            logger.logp( Level.FINEST, PartialMmMigrator.class.getName(), "migrate61To80", "Exit, migrated" );
        }
        return monitor;
    }
}
