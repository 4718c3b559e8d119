/*
 * Writes the Java source of a serializable primary-key class for one context. The class holds a
 * single public long field, mci_mciid, and has a no-argument constructor, a constructor taking the
 * field, and equals and hashCode built on that field. The class name comes from
 * CMPObservationModelGen.getContextKeyName, so generate only works when the generator passed in is
 * that class. All output goes to the writer given at construction, and the caller opens and closes
 * it.
 */
package com.ibm.wbimonitor.observationmgr.buildtime.cmpgenerator;

import com.ibm.wbimonitor.observationmgr.buildtime.basegenerator.BaseGen;
import com.ibm.wbimonitor.observationmgr.buildtime.basegenerator.OMGenerator;
import com.ibm.wbimonitor.observationmgr.buildtime.basegenerator.PrintWriter;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMContext;
import com.ibm.websphere.logging.WsLevel;

import java.util.logging.Logger;

public class CMPPrimaryKeyGen extends BaseGen
{
    public static final String COPYRIGHT = "Licensed Material - Property of IBM 5724-M24 (c) Copyright IBM Corp. 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with IBM Corp."; //$NON-NLS-1$
    private static Logger logger = Logger.getLogger(CMPPrimaryKeyGen.class.getName(), "com.ibm.wbimonitor.log.i18n.observationmanager");

    public CMPPrimaryKeyGen(OMGenerator generator, PrintWriter fOut)
    {
        super(generator, fOut);
        // The generated class implements Serializable, so the import is registered at
        // construction, ahead of any output.
        addImport("java.io.Serializable"); //$NON-NLS-1$
    }

    public void generate(IOMContext context)
    {
    	if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "CMPPrimaryKeyGen",
                "generate(IOMContext context = " + context.getJavaName() + ")", "Method Started");

        OMGenerator generator = getOMGenerator();
        // The cast throws ClassCastException if this generator was built with any other
        // OMGenerator subclass.
        String name = ((CMPObservationModelGen)generator).getContextKeyName(context);
        // The header is built from the context's owning model, not from the context itself.
        generateJavaHeader(context.getOwningModel());
        fOut.println();
        fOut.println();
        // Print class declaration
        fOut.print("public class "); //$NON-NLS-1$
        fOut.print(name);
        fOut.println(" implements Serializable {"); //$NON-NLS-1$
        fOut.println();
               
        // Field initialization for persistent fields
        fOut.println("    /**"); //$NON-NLS-1$
        fOut.println("     * Implementation field for persistent attribute: mci_mciid"); //$NON-NLS-1$
        fOut.println("     */"); //$NON-NLS-1$
        // In a container-managed primary key class the key fields must be public, and this name
        // has to match the bean's persistent field.
        fOut.println("    public long mci_mciid;"); //$NON-NLS-1$
        fOut.println();
                
        // Generating Primary key default constructor
        fOut.println("    /**"); //$NON-NLS-1$
        fOut.println("     * Creates an empty key for Entity Bean"); //$NON-NLS-1$
        fOut.println("     */"); //$NON-NLS-1$
        fOut.print("    public ");  //$NON-NLS-1$
        fOut.print(name);
        // A public no-argument constructor is needed so the container can instantiate an empty key
        // and fill in its field.
        fOut.println("() {"); //$NON-NLS-1$
        fOut.println("    }"); //$NON-NLS-1$
        fOut.println();
        
        // Generating a constructor from parameters
        fOut.println("    /**"); //$NON-NLS-1$
        fOut.println("     * Creates a key for Entity Bean"); //$NON-NLS-1$
        fOut.println("     */"); //$NON-NLS-1$
        fOut.print("    public ");  //$NON-NLS-1$
        fOut.print(name);
        fOut.println("(long mci_mciid) {"); //$NON-NLS-1$
        fOut.println("        this.mci_mciid = mci_mciid;");  //$NON-NLS-1$
        fOut.println("    }");
        fOut.println();
        
        //Generate equals() method
        fOut.println("    /**");
        fOut.println("     * Returns true if both keys are equal.");
        fOut.println("     */");
        fOut.println("    public boolean equals(Object otherKey) {");
        // The instanceof test is false for null and for any other type, so those cases fall
        // through to return false.
        fOut.print( "        if (otherKey instanceof " );
        fOut.print( name );
        fOut.println(") {");
        fOut.print( "            " );
        fOut.print( name );
        fOut.print( " o = (" );
        fOut.print( name );
        fOut.println( ") otherKey;");
        // Two keys are equal exactly when their long ids are equal, which keeps equals consistent
        // with hashCode below.
        fOut.println( "            return (this.mci_mciid == o.mci_mciid);" );
            fOut.println("        }");
        fOut.println("        return false;");
        fOut.println("    }");
        fOut.println();
        
        //Generate hashCode() method
        fOut.println("    /**");
        fOut.println("     * Returns the hash code for the key.");
        fOut.println("     */");
        fOut.println("    public int hashCode() {");
        // Long's hash folds the high and low 32 bits together, so an id of 5 hashes to 5, and
        // equal ids always give equal hashes.
        fOut.println("        return new Long(mci_mciid).hashCode();");
        fOut.println("    }");

        // Only the closing brace is printed here; flushing and closing the writer happen in the
        // caller's finally block.
        fOut.println("}");

        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, "CMPPrimaryKeyGen",
            "generate(IOMContext context = " + context.getJavaName() + ")", "Method Ended");
    }

}
