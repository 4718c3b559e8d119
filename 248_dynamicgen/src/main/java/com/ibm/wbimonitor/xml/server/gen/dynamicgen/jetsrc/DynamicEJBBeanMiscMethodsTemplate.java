/*
 * Builds the Java source text for a block of entity bean methods belonging to one monitoring
 * context, which it reads from the generator context property "CURRENT_MONITORINGCONTEXT".
 * generate() appends fixed text fragments, splicing in the capitalized Java names and display
 * names of the context, its parent and every nested context, into one buffer and returns it. The
 * emitted code covers propagating the deletion flag to children, selecting children, parent
 * accessors, selection methods for deeper descendants that chain through each intermediate parent,
 * typed field accessors and empty entity bean lifecycle callbacks. The constructors set static
 * logger fields shared by all instances.
 */
package com.ibm.wbimonitor.xml.server.gen.dynamicgen.jetsrc;

import com.ibm.wbimonitor.xml.model.mm.MonitoringContextType;
import com.ibm.wbimonitor.xml.server.gen.IServerGeneratorContext;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorPlugin;
import com.ibm.wbimonitor.xml.server.gen.ServerGeneratorTemplate;
import com.ibm.wbimonitor.xml.server.gen.dynamicgen.util.NameUtils;
import com.ibm.wbimonitor.xml.server.gen.dynamicgen.util.SQLNamespaceHelper;
import com.ibm.wbimonitor.xml.server.gen.ext.intf.IContributor;
import com.ibm.wbimonitor.xml.server.gen.util.JavaNameSpace;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

public class DynamicEJBBeanMiscMethodsTemplate
extends ServerGeneratorTemplate
{
  /**
   * NL is the platform line separator, so the generated source uses the host's line endings; it
   * must stay declared above the TEXT fields, because instance field initializers run in textual
   * order and a later NL would still be null when they concatenate it.
   */
  protected final String NL = System.getProperties().getProperty("line.separator");
  protected final String TEXT_1 = " ";
    /**
     * TEXT_2 to TEXT_4 produce setIsReadyForDeletionWrapperToTrue; TEXT_3 is inserted only when
     * nested contexts exist, so the generated method calls the same wrapper on each child before
     * setting its own flag, and the flag-setting spreads down the whole subtree.
     */
    protected final String TEXT_2 = NL + "    " + NL + "    public void setIsReadyForDeletionWrapperToTrue() throws OMRuntimeException {";
    protected final String TEXT_3 = NL + "\t\tCollection children = getAllChildren();" + NL + "\t\tfor (Iterator i = children.iterator(); i.hasNext();) {" + NL + "\t\t\tBaseMonitoringContextInterface bmci = (BaseMonitoringContextInterface) i.next();" + NL + "\t\t\tbmci.setIsReadyForDeletionWrapperToTrue();" + NL + "\t\t}" + NL;
    protected final String TEXT_4 = NL + "\t\t// Set my ready for deletion state." + NL + "\t\tsetCmpIsReadyForDeletion(Boolean.TRUE);" + NL + "\t}" + NL;
    /**
     * TEXT_5 to TEXT_11 produce getAllChildren and getAllNonTerminatedChildren; TEXT_6/TEXT_7 and
     * TEXT_9/TEXT_10 wrap each child name to give one addAll line per child, and any
     * FinderException is rethrown as OMRuntimeException.
     */
    protected final String TEXT_5 = NL + "\tpublic Collection getAllChildren() throws OMRuntimeException {" + NL + "\t\tCollection ret = new LinkedList();" + NL + "\t\tLong keyval = getCmpMci_mciid();" + NL + "\t\t\t" + NL + "\t\ttry{";
    protected final String TEXT_6 = NL + "\t\t\tret.addAll(ejbSelectAll";
    protected final String TEXT_7 = "(keyval));";
    protected final String TEXT_8 = NL + "\t\t} catch(FinderException e){" + NL + "\t\t\tthrow new OMRuntimeException(e);" + NL + "\t\t}" + NL + "\t\t\t\t" + NL + "\t\treturn ret;" + NL + "\t}" + NL + NL + "\tpublic Collection getAllNonTerminatedChildren() throws OMRuntimeException {" + NL + "\t\tCollection ret = new LinkedList();" + NL + "\t\tLong keyval = getCmpMci_mciid();" + NL + "\t\t" + NL + "\t\ttry{";
    protected final String TEXT_9 = NL + "\t\t\tret.addAll(ejbSelectNonTerminated";
    protected final String TEXT_10 = "(keyval));";
    protected final String TEXT_11 = NL + "\t\t} catch(FinderException e){" + NL + "\t\t\tthrow new OMRuntimeException(e);" + NL + "\t\t}" + NL + "\t\t" + NL + "\t\treturn ret;" + NL + "\t}";
    protected final String TEXT_12 = NL;
    /**
     * TEXT_13 to TEXT_18 emit a comment line holding the parent's display name, then abstract
     * getParentContext and setParentContext declarations whose method suffix and type are both the
     * parent's Java name.
     */
    protected final String TEXT_13 = NL + "\t// ";
    protected final String TEXT_14 = NL + "\tpublic abstract ";
    protected final String TEXT_15 = " getParentContext";
    protected final String TEXT_16 = "();" + NL + "\tpublic abstract void setParentContext";
    protected final String TEXT_17 = "(";
    protected final String TEXT_18 = " val);" + NL + "\t";
    /**
     * TEXT_19 to TEXT_28 emit, per direct child, abstract ejbSelectNonTerminated and ejbSelectAll
     * finders keyed by an mciId, public underscore-prefixed methods that just delegate to them,
     * and abstract getChild/setChild collection accessors.
     */
    protected final String TEXT_19 = NL + "\t// ";
    protected final String TEXT_20 = NL + "\tpublic abstract Collection ejbSelectNonTerminated";
    protected final String TEXT_21 = "(Long mciId) throws FinderException;" + NL + "\tpublic abstract Collection ejbSelectAll";
    protected final String TEXT_22 = "(Long mciId) throws FinderException;" + NL + "\tpublic Collection _ejbSelectNonTerminated";
    protected final String TEXT_23 = "(Long mciId) throws FinderException{" + NL + "\t\treturn ejbSelectNonTerminated";
    protected final String TEXT_24 = "(mciId);" + NL + "\t}" + NL + "\tpublic Collection _ejbSelectAll";
    protected final String TEXT_25 = "(Long mciId) throws FinderException{" + NL + "\t\treturn ejbSelectAll";
    protected final String TEXT_26 = "(mciId);" + NL + "\t}" + NL + "\tpublic abstract Collection getChild";
    protected final String TEXT_27 = "();" + NL + "\tpublic abstract void setChild";
    protected final String TEXT_28 = "(Collection val);" + NL;
    /**
     * TEXT_29 to TEXT_40 emit, per deeper descendant, two underscore-prefixed select methods that
     * first call the parent's own select for the given mciId, cast each returned parent to the
     * parent's type, call that parent's select for the descendant with the parent's mciid, and
     * collect the results.
     */
    protected final String TEXT_29 = NL + "\t// ";
    protected final String TEXT_30 = NL + "\tpublic Collection _ejbSelectNonTerminated";
    protected final String TEXT_31 = "(Long mciId) throws FinderException{" + NL + "\t\tCollection parents = _ejbSelectNonTerminated";
    protected final String TEXT_32 = "(mciId);" + NL + "\t\tCollection ret = new LinkedList();" + NL + "\t\t" + NL + "\t\tfor (Iterator it = parents.iterator(); it.hasNext();){" + NL + "\t\t\t";
    protected final String TEXT_33 = " currParent = (";
    protected final String TEXT_34 = ")it.next();" + NL + "\t\t\tCollection currChildren = currParent._ejbSelectNonTerminated";
    protected final String TEXT_35 = "(currParent.getCmpMci_mciid());" + NL + "\t\t\t" + NL + "\t\t\tret.addAll(currChildren);" + NL + "\t\t}" + NL + "\t\t" + NL + "\t\treturn ret;" + NL + "\t}" + NL + "\tpublic Collection _ejbSelectAll";
    protected final String TEXT_36 = "(Long mciId) throws FinderException{" + NL + "\t\tCollection parents = _ejbSelectAll";
    protected final String TEXT_37 = "(mciId);" + NL + "\t\tCollection ret = new LinkedList();" + NL + "\t\t" + NL + "\t\tfor (Iterator it = parents.iterator(); it.hasNext();){" + NL + "\t\t\t";
    protected final String TEXT_38 = " currParent = (";
    protected final String TEXT_39 = ")it.next();" + NL + "\t\t\tCollection currChildren = currParent._ejbSelectAll";
    protected final String TEXT_40 = "(currParent.getCmpMci_mciid());" + NL + "\t\t\t" + NL + "\t\t\tret.addAll(currChildren);" + NL + "\t\t}" + NL + "\t\t" + NL + "\t\treturn ret;" + NL + "\t}";
    /**
     * TEXT_41 holds the fixed accessors: each XML-typed getter or setter converts through
     * ScalarFunctions to an abstract Cmp field, and the time setters store both a Long and a
     * Timestamp value. It ends inside the string literal returned by getSQLName, so the table name
     * appended next becomes that literal and TEXT_42 closes it.
     */
    protected final String TEXT_41 = NL + NL + "    public long getPrimaryKeyValue() {" + NL + "        long primaryKey = ((Long)fEntityCtx.getPrimaryKey()).longValue();" + NL + "" + NL + "        if (logger.isLoggable(WsLevel.FINER)) logger.logp(WsLevel.FINER, LOGGER_NAME, \"getPrimaryKeyValue()\", \"Exit: ret=\" + primaryKey);" + NL + "        return primaryKey;" + NL + "    }" + NL + "" + NL + "\tpublic XsInteger getMci_mciid(){" + NL + "\t\treturn ScalarFunctions.getXsIntegerFromCmpType(getCmpMci_mciid());" + NL + "\t}" + NL + "\tpublic void setMci_mciid(XsInteger val){" + NL + "\t\tsetCmpMci_mciid(ScalarFunctions.getCmpTypeFromXsInteger(val));" + NL + "\t}" + NL + "\tpublic abstract Long getCmpMci_mciid();" + NL + "\tpublic abstract void setCmpMci_mciid(Long value);" + NL + NL + "\tpublic XsInteger getVersionId(){" + NL + "\t\treturn ScalarFunctions.getXsIntegerFromCmpType(getCmpVersionId());" + NL + "\t}" + NL + "\tpublic void setVersionId(XsInteger val){" + NL + "\t\tsetCmpVersionId(ScalarFunctions.getCmpTypeFromXsInteger(val));" + NL + "\t}" + NL + "\tpublic abstract Long getCmpVersionId();" + NL + "\tpublic abstract void setCmpVersionId(Long value);" + NL + NL + "\tpublic XsDateTime getMci_termination_time(){" + NL + "\t\treturn ScalarFunctions.getXsDateTimeFromCmpType(getCmpMci_termination_time());" + NL + "\t}" + NL + "\tpublic void setMci_termination_time(XsDateTime val){" + NL + "\t\tsetCmpMci_termination_time(ScalarFunctions.getLongFromXsDateTime(val));" + NL + "" + NL + "\t\tTimestamp displayValue = ScalarFunctions.getCmpTypeFromXsDateTime(val);" + NL + "\t\tsetCmpTimestampMci_termination_time(displayValue);" + NL + "\t}" + NL + "\tpublic abstract Long getCmpMci_termination_time();" + NL + "\tpublic abstract void setCmpMci_termination_time(Long newMci_termination_time);" + NL + "\tpublic abstract Timestamp getCmpTimestampMci_termination_time();" + NL + "\tpublic abstract void setCmpTimestampMci_termination_time(Timestamp newMci_termination_time);" + NL + NL + "\tpublic XsDateTime getMci_creation_time(){" + NL + "\t\treturn ScalarFunctions.getXsDateTimeFromCmpType(getCmpMci_creation_time());" + NL + "\t}" + NL + "\tpublic void setMci_creation_time(XsDateTime val){" + NL + "\t\tsetCmpMci_creation_time(ScalarFunctions.getLongFromXsDateTime(val));" + NL + "" + NL + "\t\tTimestamp displayValue = ScalarFunctions.getCmpTypeFromXsDateTime(val);" + NL + "\t\tsetCmpTimestampMci_creation_time(displayValue);" + NL + "\t}" + NL + "\tpublic abstract Long getCmpMci_creation_time();" + NL + "\tpublic abstract void setCmpMci_creation_time(Long newMci_creation_time);" + NL + "\tpublic abstract Timestamp getCmpTimestampMci_creation_time();" + NL + "\tpublic abstract void setCmpTimestampMci_creation_time(Timestamp newMci_creation_time);" + NL + "    " + NL + "\tpublic XsBoolean getIsReadyForDeletion(){" + NL + "\t\treturn ScalarFunctions.getXsBooleanFromCmpType(getCmpIsReadyForDeletion());" + NL + "\t}" + NL + "\tpublic void setIsReadyForDeletion(XsBoolean val){" + NL + "\t\tsetCmpIsReadyForDeletion(ScalarFunctions.getCmpTypeFromXsBoolean(val));" + NL + "\t}" + NL + "\tpublic abstract Boolean getCmpIsReadyForDeletion();" + NL + "\tpublic abstract void setCmpIsReadyForDeletion(Boolean isReadyForDeletion);" + NL + NL + NL + NL + "    " + NL + "\tpublic String getSQLName(){" + NL + "\t\treturn \"";
    /**
     * TEXT_42 emits ejbCreate, which sets id, version and creation time (both as Long and as
     * Timestamp) and returns null, plus the EntityContext field that getPrimaryKeyValue in TEXT_41
     * reads, and empty lifecycle callbacks.
     */
    protected final String TEXT_42 = "\";" + NL + "\t}" + NL + NL + "    public Long ejbCreate(long mciId, long versionId, long creationTime) throws CreateException {" + NL + "        setCmpMci_mciid(new Long(mciId));" + NL + "        setCmpVersionId(new Long(versionId));" + NL + "        setCmpMci_creation_time(new Long(creationTime));" + NL + "        setCmpTimestampMci_creation_time(new Timestamp(creationTime));" + NL + "        return null;" + NL + "    }" + NL + NL + "    private EntityContext fEntityCtx;" + NL + NL + "    public void setEntityContext(EntityContext ctx) {" + NL + "            fEntityCtx = ctx;" + NL + "    }" + NL + NL + "    public EntityContext getEntityContext() {" + NL + "            return fEntityCtx;" + NL + "    }" + NL + NL + "    public void unsetEntityContext() {" + NL + "            fEntityCtx = null;" + NL + "    }" + NL + NL + NL + "\tpublic void ejbActivate() throws EJBException, RemoteException {" + NL + "\t}" + NL + "\t" + NL + "\tpublic void ejbPassivate() throws EJBException, RemoteException {" + NL + "\t}" + NL + "\t" + NL + "\tpublic void ejbRemove() throws RemoveException, EJBException, RemoteException {" + NL + "\t}" + NL + NL + "    public void ejbPostCreate(long mciId, long versionId, long creationTime) throws CreateException {" + NL + "    }" + NL + NL + "    public void ejbLoad() {" + NL + "    }" + NL + NL + "    public void ejbStore() {" + NL + "    }";
    protected final String TEXT_43 = NL;
 
      public static final String COPYRIGHT = "(C) Copyright IBM Corporation 2006.";
      /**
       * Logger to use
       */
      private static Logger logger = null;
      /**
       * Both statics are reassigned by every constructor call from the runtime class name, so the
       * latest instance decides the name for all instances.
       */
      private static String LOGGER_NAME = null;

      /**
       * LOGGER_NAME is set before getLogger so the lookup uses it; every construction attaches the
       * plugin's log file handler to that logger.
       */
      public DynamicEJBBeanMiscMethodsTemplate(IServerGeneratorContext generatorContext, IContributor contributor)
      {
        super(generatorContext, contributor);
        LOGGER_NAME = this.getClass().getName();
        logger = Logger.getLogger(LOGGER_NAME);
        logger.addHandler(ServerGeneratorPlugin.getLogFileHandler());
      }
      /**
       * Delegates with a null contributor.
       */
      public DynamicEJBBeanMiscMethodsTemplate(IServerGeneratorContext generatorContext) {
        this(generatorContext, null);
      }


    /**
     * The order of the appends is the order of the members in the output; every branch appends
     * only whole members, so the result stays a sequence of complete declarations.
     */
    public String generate()
    {
        StringBuffer stringBuffer = new StringBuffer();
        stringBuffer.append(TEXT_1);
        
// get the monitoring context
IServerGeneratorContext gContext = getGeneratorContext();

// The cast fails at run time if the property holds anything other than a MonitoringContextType.
MonitoringContextType mc = (MonitoringContextType)gContext.getPropertyValue(
	"CURRENT_MONITORINGCONTEXT");

// Get the Java Namespace helper
JavaNameSpace javaNameSpace = getJavaNameSpace();
// Get the SQL Namespace helper
SQLNamespaceHelper sqlNameSpace = new SQLNamespaceHelper(ServerGeneratorPlugin.getLogFileHandler());

com.ibm.wbimonitor.xml.server.gen.dynamicgen.util.NameUtils
	.capped(javaNameSpace.getMonitoringContextJavaName(mc));

// Does this context sit inside another monitoring context?
boolean hasParent = mc.eContainer().eClass().getClassifierID() == 37;
// True for one or more nested contexts; with none, TEXT_3 and both child-collection methods are
// left out of the output.
boolean hasChildren = ( (mc.getMonitoringContext().size() > 0) ? true : false );

        stringBuffer.append(TEXT_2);
        if (hasChildren){
        stringBuffer.append(TEXT_3);
        }
        stringBuffer.append(TEXT_4);
        if (hasChildren){
        stringBuffer.append(TEXT_5);
        Iterator ichild = mc.getMonitoringContext().iterator();
while (ichild.hasNext()){
	MonitoringContextType currMc = (MonitoringContextType) ichild.next();
	String currName = com.ibm.wbimonitor.xml.server.gen.dynamicgen.util.NameUtils
		.capped(
			javaNameSpace.getMonitoringContextJavaName(currMc));

        stringBuffer.append(TEXT_6);
        stringBuffer.append(currName);
        stringBuffer.append(TEXT_7);
}
        stringBuffer.append(TEXT_8);
         // A fresh iterator is needed because the first loop used up the previous one; both loops
         // visit the children in the same order, so the two generated methods list the same
         // children.
         ichild = mc.getMonitoringContext().iterator();
while (ichild.hasNext()){
	MonitoringContextType currMc = (MonitoringContextType) ichild.next();
	String currName = com.ibm.wbimonitor.xml.server.gen.dynamicgen.util.NameUtils
		.capped(
			javaNameSpace.getMonitoringContextJavaName(currMc));

        stringBuffer.append(TEXT_9);
        stringBuffer.append(currName);
        stringBuffer.append(TEXT_10);
}
        stringBuffer.append(TEXT_11);
        }
        stringBuffer.append(TEXT_12);
if (hasParent) {

	// Safe to cast only because hasParent was true.
	MonitoringContextType parentMC = (MonitoringContextType)mc.eContainer();
	String parentName = com.ibm.wbimonitor.xml.server.gen.dynamicgen.util.NameUtils
		.capped(
			javaNameSpace.getMonitoringContextJavaName(parentMC));

        stringBuffer.append(TEXT_13);
        stringBuffer.append(parentMC.getDisplayName());
        stringBuffer.append(TEXT_14);
        stringBuffer.append(parentName);
        stringBuffer.append(TEXT_15);
        stringBuffer.append(parentName);
        stringBuffer.append(TEXT_16);
        stringBuffer.append(parentName);
        stringBuffer.append(TEXT_17);
        stringBuffer.append(parentName);
        stringBuffer.append(TEXT_18);
 }

// A third pass over the direct children emits their finder and accessor declarations, then walks
// each child's own subtree.
Iterator it = mc.getMonitoringContext().iterator();

while (it.hasNext()){
	MonitoringContextType currChildMC = (MonitoringContextType) it.next();

	String childName = com.ibm.wbimonitor.xml.server.gen.dynamicgen.util.NameUtils
		.capped(
			javaNameSpace.getMonitoringContextJavaName(currChildMC));

        stringBuffer.append(TEXT_19);
        stringBuffer.append(currChildMC.getDisplayName());
        stringBuffer.append(TEXT_20);
        stringBuffer.append(childName);
        stringBuffer.append(TEXT_21);
        stringBuffer.append(childName);
        stringBuffer.append(TEXT_22);
        stringBuffer.append(childName);
        stringBuffer.append(TEXT_23);
        stringBuffer.append(childName);
        stringBuffer.append(TEXT_24);
        stringBuffer.append(childName);
        stringBuffer.append(TEXT_25);
        stringBuffer.append(childName);
        stringBuffer.append(TEXT_26);
        stringBuffer.append(childName);
        stringBuffer.append(TEXT_27);
        stringBuffer.append(childName);
        stringBuffer.append(TEXT_28);
        

// Now we do the sub-descendents
	List descendents = new ArrayList();
	// The nested contexts are copied into a separate list, so appending to it during the walk
	// leaves the model's own list unchanged.
	descendents.addAll(currChildMC.getMonitoringContext());

	// The size is re-read on each pass, so contexts appended inside the loop are also visited,
	// giving a breadth-first walk. Example: child B contains C, which contains D; the list starts
	// as [C], C's turn appends D, and the list becomes [C, D]. C's methods then call B's select
	// methods, and D's call C's.
	for (int i=0; i < descendents.size(); i++){
		MonitoringContextType currDescendentMC = (MonitoringContextType)descendents.get(i);
		// The descendant's own container is its parent: for a first-level entry this is
		// currChildMC; deeper down it is an earlier entry of this list, whose methods were emitted
		// on an earlier pass.
		MonitoringContextType currParentMC = (MonitoringContextType)currDescendentMC.eContainer();
		String currDescendentName = com.ibm.wbimonitor.xml.server.gen.dynamicgen.util.NameUtils
			.capped(
				javaNameSpace.getMonitoringContextJavaName(currDescendentMC));
		String currParentName = com.ibm.wbimonitor.xml.server.gen.dynamicgen.util.NameUtils
			.capped(
				javaNameSpace.getMonitoringContextJavaName(currParentMC));

        stringBuffer.append(TEXT_29);
        stringBuffer.append(currDescendentMC.getDisplayName());
        stringBuffer.append(TEXT_30);
        stringBuffer.append(currDescendentName);
        stringBuffer.append(TEXT_31);
        stringBuffer.append(currParentName);
        stringBuffer.append(TEXT_32);
        stringBuffer.append(currParentName);
        stringBuffer.append(TEXT_33);
        stringBuffer.append(currParentName);
        stringBuffer.append(TEXT_34);
        stringBuffer.append(currDescendentName);
        stringBuffer.append(TEXT_35);
        stringBuffer.append(currDescendentName);
        stringBuffer.append(TEXT_36);
        stringBuffer.append(currParentName);
        stringBuffer.append(TEXT_37);
        stringBuffer.append(currParentName);
        stringBuffer.append(TEXT_38);
        stringBuffer.append(currParentName);
        stringBuffer.append(TEXT_39);
        stringBuffer.append(currDescendentName);
        stringBuffer.append(TEXT_40);
        // Appending this context's nested contexts extends the walk one level deeper; it stops
        // once no appended context has nested ones.
        descendents.addAll(currDescendentMC.getMonitoringContext());
	}
	
}
        stringBuffer.append(TEXT_41);
        // Puts the monitoring context's SQL table name inside the getSQLName literal opened at the
        // end of TEXT_41.
        stringBuffer.append(sqlNameSpace.getTableNameForMonitoringContext(mc));
        stringBuffer.append(TEXT_42);
        stringBuffer.append(TEXT_43);
        // TEXT_43 adds a final line separator, so the text can be followed by further members.
        return stringBuffer.toString();
    }
}
