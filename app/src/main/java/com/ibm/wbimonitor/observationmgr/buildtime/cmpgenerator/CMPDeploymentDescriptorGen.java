/*
 * Writes an EJB 2.0 ejb-jar deployment descriptor for container-managed entity beans, one entity
 * element for each monitoring context of an observation model and of its nested sub-models.
 * generate drives the output in the order the DTD requires: header, enterprise-beans, an optional
 * relationships block, then a container-transaction whose method entries come from the same walk
 * of contexts and sub-models as the entity beans. Bean, class, home, interface and schema names
 * all come from the owning generator, cast to CMPObservationModelGen. Because those names are
 * derived the same way in each place, the ejb-name, ejb-link, relationship role source and
 * transaction method entries written in different places refer to the same beans. The instance
 * field fIndex numbers CMP attributes and relationship roles across the whole run, and
 * fRelationExists records whether the relationships element has been opened so that generate knows
 * whether to close it.
 */
package com.ibm.wbimonitor.observationmgr.buildtime.cmpgenerator;

import com.ibm.btools.expression.model.Expression;
import com.ibm.wbimonitor.observationmgr.buildtime.basegenerator.BaseGen;
import com.ibm.wbimonitor.observationmgr.buildtime.basegenerator.ExpressionGen;
import com.ibm.wbimonitor.observationmgr.buildtime.basegenerator.JavaTypeMapper;
import com.ibm.wbimonitor.observationmgr.buildtime.basegenerator.OMGenerator;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMContext;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMCounter;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMEventEntry;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMFuture;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMMetric;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMObservationModel;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMPathExpr;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMRelation;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMSituation;
import com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMTimer;
import com.ibm.wbimonitor.observationmgr.exception.OMBuildtimeException;
import com.ibm.wbimonitor.util.StringUtil;
import com.ibm.websphere.logging.WsLevel;
import com.ibm.ws.ffdc.FFDCFilter;

import java.io.IOException;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

/**
 * This class generates the CMP entity bean ejb-jar deployment descriptor.
 * 
 */
public class CMPDeploymentDescriptorGen extends BaseGen
{
    /**
     * The logger is bound to a resource bundle, so the SEVERE entry written in getExpressionParam
     * passes a message key plus parameters that the bundle resolves, while the FINER trace entries
     * pass plain text.
     */
    private static Logger logger = Logger.getLogger(
        CMPDeploymentDescriptorGen.class.getName(), 
        "com.ibm.wbimonitor.log.i18n.observationmanager"); //$NON-NLS-1$
    public static final String COPYRIGHT =
        "Licensed Material - Property of Examplesoft 5724-M24 (c) Copyright Examplesoft Inc. 2005. All rights reserved.  US Government Users Restricted Rights - Use, duplication or disclosure restricted by GSA ADP Schedule Contract with Examplesoft Inc."; //$NON-NLS-1$

    /**
     * These two are assigned only in the IOException path of getExpressionParam, where a fresh
     * pair is created to capture the stack trace as text for the SEVERE log entry. They are
     * java.io writers, unlike fOut and the constructor's writer, which use the basegenerator
     * PrintWriter class of the same simple name.
     */
    private StringWriter fBldStacktraceStringWriter = null;
    private PrintWriter fBldStacktracePrintWriter = null;

    /**
     * An id counter used for relationship roles and CMP attributes
     */
    int fIndex = 1;

    /**
     * a flag to indicate whether the relationships tag has started
     */
    boolean fRelationExists = false;

    /**
     * @param generator
     * @param writer
     */
    public CMPDeploymentDescriptorGen(OMGenerator generator,
            com.ibm.wbimonitor.observationmgr.buildtime.basegenerator.PrintWriter writer)
    {
        // The generator is cast to CMPObservationModelGen wherever this class needs a name, so
        // passing any other OMGenerator makes generation fail with a ClassCastException at the
        // first such cast rather than here.
        super(generator, writer);
    }

    /* (non-Javadoc)
     * @see com.ibm.wbimonitor.observationmgr.buildtime.basegenerator.BaseGen#generate(com.ibm.wbimonitor.observationmgr.buildtime.converter.IOMObservationModel)
     */
    public void generate(IOMObservationModel observationModel)
        throws OMBuildtimeException
    {
        // ----------------------------------------------------------------------------              
        // Log a trace point to indicate method generate has started.                        
        // ----------------------------------------------------------------------------             
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, 
                "CMPDeploymentDescriptorGen",//$NON-NLS-1$
                "generate(IOMObservationModel observationModel = " + observationModel.getJavaName() + ")", //$NON-NLS-1$ //$NON-NLS-2$
                "Method Started");//$NON-NLS-1$
        }

        // The model's Java name serves as both the ejb-jar id, with an _ID suffix, and the display
        // name; for a model named Orders the root element becomes <ejb-jar id="Orders_ID">. The
        // header has to come first because it starts with the XML declaration.
        generateDescriptorHeader(observationModel.getJavaName());

        // Entity beans for this model and every sub-model go inside this single enterprise-beans
        // element. This step must run before generateRelationshipDesc, because fIndex has then
        // already been advanced past every CMP attribute id, and the relationship role ids
        // continue from that value.
        fOut.println("<enterprise-beans>"); //$NON-NLS-1$
        fOut.println();

        generateEntityBeansDesc(observationModel);

        fOut.println();
        fOut.println("</enterprise-beans>"); //$NON-NLS-1$

        fOut.println();
        // Relationships follow enterprise-beans, as the ejb-jar DTD orders them. The opening tag
        // is printed by generateRelationshipDesc only when it meets the first relation, so a model
        // tree without relations produces neither tag. If the entity beans used CMPAttribute_1 to
        // CMPAttribute_14, the first relation's two roles become RelationshipRole_15 and
        // RelationshipRole_16.
        generateRelationshipDesc(observationModel);

        // Only print out "</relationships>" if there 
        // are one or more <ejb-relation> tags printed out.
        fOut.println();
        if (fRelationExists)
        {
            fOut.println("</relationships>"); //$NON-NLS-1$
        }

        fOut.println();
        // One container-transaction lists a <method> for each context bean of the model tree and
        // then a single trans-attribute. The DTD puts the method entries before trans-attribute,
        // which is why generateTransactionTag runs between the opening tag and the Required line.
        fOut.println("<assembly-descriptor>"); //$NON-NLS-1$
        fOut.println("<container-transaction>"); //$NON-NLS-1$

        generateTransactionTag(observationModel);

        // Required applies to every method (the * written in each method entry) of every listed
        // bean.
        fOut.println("<trans-attribute>Required</trans-attribute>"); //$NON-NLS-1$
        fOut.println("</container-transaction>"); //$NON-NLS-1$
        fOut.println("    </assembly-descriptor>"); //$NON-NLS-1$
        // Closes the ejb-jar element opened in generateDescriptorHeader; nothing else is written
        // after it.
        fOut.println(" </ejb-jar>"); //$NON-NLS-1$
        fOut.println();

        // ----------------------------------------------------------------------------              
        // Log a trace point to indicate method generate has ended.                             
        // ----------------------------------------------------------------------------             
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, 
                "CMPDeploymentDescriptorGen",//$NON-NLS-1$
                "generate(IOMObservationModel observationModel = " + observationModel.getJavaName() + ")", //$NON-NLS-1$ //$NON-NLS-2$
                "Method Ended");//$NON-NLS-1$
        }

    }

    /**
     * @param jndiName
     */
    public void generateDescriptorHeader(String jndiName)
    {
        // ----------------------------------------------------------------------------              
        // Log a trace point to indicate method generateDescriptorHeader has started.                        
        // ----------------------------------------------------------------------------             
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, 
                "CMPDeploymentDescriptorGen",//$NON-NLS-1$
                "generateDescriptorHeader(String modelName)", //$NON-NLS-1$ 
                "Method Started");//$NON-NLS-1$
        }

        // The XML declaration is valid only as the very first text of the document, so this method
        // has to be the first writer call of a run, as it is in generate.
        fOut.println("<?xml version=\"1.0\" encoding=\"UTF-8\"?>"); //$NON-NLS-1$
        fOut.println();

        // Whatever the inherited helper writes lands between the XML declaration and the DOCTYPE,
        // where the XML standard allows only comments, processing instructions and whitespace.
        generateXMLHeader();

        fOut.println();
        // The DOCTYPE pins the EJB 2.0 DTD, which fixes the child element order that every method
        // of this class follows; reordering output blocks makes the descriptor invalid against it.
        fOut
            .println("<!DOCTYPE ejb-jar PUBLIC \"-//Sun Microsystems, Inc.//DTD Enterprise JavaBeans 2.0//EN\" \"http://java.sun.com/dtd/ejb-jar_2_0.dtd\">"); //$NON-NLS-1$
        // The id is the given name plus _ID, and the same name is repeated as display-name. The
        // ejb-jar element is left open here and closed at the end of generate.
        fOut.print("    <ejb-jar id=\""); //$NON-NLS-1$
        fOut.print(jndiName);
        fOut.println("_ID\">"); //$NON-NLS-1$
        fOut.print("        <display-name>"); //$NON-NLS-1$
        fOut.print(jndiName);
        fOut.println("</display-name>"); //$NON-NLS-1$
        fOut.println();

        // ----------------------------------------------------------------------------              
        // Log a trace point to indicate method generateDescriptorHeader has ended.                             
        // ----------------------------------------------------------------------------             
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, 
                "CMPDeploymentDescriptorGen",//$NON-NLS-1$
                "generateDescriptorHeader(String modelName)", //$NON-NLS-1$ 
                "Method Ended");//$NON-NLS-1$
        }

    }

    /**
     * @param observationModel
     * @throws OMBuildtimeException
     */
    public void generateEntityBeansDesc(IOMObservationModel observationModel)
        throws OMBuildtimeException
    {
        // ----------------------------------------------------------------------------              
        // Log a trace point to indicate method generateEntityBeansDesc has started.                        
        // ----------------------------------------------------------------------------             
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, 
                "CMPDeploymentDescriptorGen",//$NON-NLS-1$
                "generateEntityBeansDesc(IOMObservationModel observationModel = " + observationModel.getJavaName() + ")", //$NON-NLS-1$ //$NON-NLS-2$
                "Method Started");//$NON-NLS-1$
        }

        // 1. contexts
        Iterator it = observationModel.getContexts().iterator();
        // Each context of this model becomes one entity element, written in the order getContexts
        // returns them.
        for (; it.hasNext();)
        {
            IOMContext context = (IOMContext) it.next();
            context
                .clearFutureFunctions(); // for every context, we need to make sure futureFuctions list is empty

            // Within generateMonitoringContextDescription, every event entry's finder goes through
            // getExpressionParam, which reads the context's future function after the expression
            // generator has run and then removes it, so the list has to start empty for each
            // context.
            generateMonitoringContextDescription(context);
        }

        // 2. sub models
        Iterator itt = observationModel.getModels().iterator();
        // Sub-models are handled recursively after this model's own contexts, depth first.
        // generateRelationshipDesc and generateTransactionTag walk the tree the same way, so beans
        // and transaction method entries appear in matching order.
        for (; itt.hasNext();)
        {
            IOMObservationModel model = (IOMObservationModel) itt.next();
            generateEntityBeansDesc(model);
        }

        // ----------------------------------------------------------------------------              
        // Log a trace point to indicate method generateEntityBeansDesc has ended.                             
        // ----------------------------------------------------------------------------             
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, 
                "CMPDeploymentDescriptorGen",//$NON-NLS-1$
                "generateEntityBeansDesc(IOMObservationModel observationModel = " + observationModel.getJavaName() + ")", //$NON-NLS-1$ //$NON-NLS-2$
                "Method Ended");//$NON-NLS-1$
        }

    }

    /**
     * @param observationModel
     */
    public void generateRelationshipDesc(IOMObservationModel observationModel)
    {
        // ----------------------------------------------------------------------------              
        // Log a trace point to indicate method generateRelationshipDesc has started.                        
        // ----------------------------------------------------------------------------             
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, 
                "CMPDeploymentDescriptorGen",//$NON-NLS-1$
                "generateRelationshipDesc(IOMObservationModel observationModel = " + observationModel.getJavaName() + ")", //$NON-NLS-1$ //$NON-NLS-2$
                "Method Started");//$NON-NLS-1$
        }

        // Only each context's children relations are walked here, so every relation is written
        // from its parent context's side. The parent relations of a context are used only for
        // ejb-local-refs in generateMonitoringContextDescription.
        Iterator it = observationModel.getContexts().iterator();
        for (; it.hasNext();)
        {
            Iterator subIt = ((IOMContext) it.next()).getChildrenRelations()
                .iterator();
            for (; subIt.hasNext();)
            {
                IOMRelation relation = (IOMRelation) subIt.next();

                // print <relationships> tag
                if (!fRelationExists)
                {
                    // Because fRelationExists is an instance field, it stays set through the
                    // recursive calls for sub-models, so the tree gets one <relationships> element
                    // at most, which generate closes once.
                    fOut.println("<relationships>"); //$NON-NLS-1$
                    fRelationExists = true;
                }
                IOMContext parentContext = relation.getParent();
                IOMContext childContext = relation.getChild();
                // The relation name is built from the parent's fully qualified name, a dot, then
                // parent and child class names joined by a dash; if that qualified name is a.b,
                // the parent class is Order and the child class is Item, the name is
                // a.b.Order-Item.
                String parentName = ((CMPObservationModelGen) getOMGenerator())
                    .getContextClassName(parentContext);
                String childName = ((CMPObservationModelGen) getOMGenerator())
                    .getContextClassName(childContext);

                // -------Entity Parent side------------------------------------
                fOut.println("            <ejb-relation>"); //$NON-NLS-1$
                fOut.print("                <ejb-relation-name>"); //$NON-NLS-1$
                fOut.print(((CMPObservationModelGen) getOMGenerator())
                    .getFullyQualifiedName(parentContext));
                fOut.print("."); //$NON-NLS-1$
                fOut.print(parentName);
                fOut.print("-"); //$NON-NLS-1$
                fOut.print(childName);
                fOut.println("</ejb-relation-name>"); //$NON-NLS-1$
                // Both roles of a relation take consecutive ids from the shared fIndex, so ids
                // keep increasing across CMP attributes and relationship roles within one run.
                fOut.print("                <ejb-relationship-role id=\"RelationshipRole_"); //$NON-NLS-1$
                fOut.print(fIndex++);
                fOut.println("\">"); //$NON-NLS-1$
                fOut.print("                    <ejb-relationship-role-name>"); //$NON-NLS-1$
                fOut.print(parentName);
                fOut.println("</ejb-relationship-role-name>"); //$NON-NLS-1$
                // The parent side has multiplicity One and holds a collection-valued cmr-field
                // named by getChildCMPField. The EJB 2.0 DTD requires cmr-field-type for
                // collection-valued fields, which is why only this side prints
                // java.util.Collection.
                fOut.println("                    <multiplicity>One</multiplicity>"); //$NON-NLS-1$
                fOut.println("                    <relationship-role-source>"); //$NON-NLS-1$
                fOut.print("                        <ejb-name>"); //$NON-NLS-1$
                // This ejb-name must be built exactly like the entity's ejb-name in
                // generateMonitoringContextDescription: dots of the qualified name turned into
                // underscores, then an underscore and the class name, so a.b and Order give
                // a_b_Order. If the two drift apart, the role source names no bean.
                fOut.print(((CMPObservationModelGen) getOMGenerator())
                    .getFullyQualifiedName(parentContext).replace('.', '_'));
                fOut.print("_"); //$NON-NLS-1$
                fOut.print(parentName);
                fOut.println("</ejb-name>"); //$NON-NLS-1$
                fOut.println("                    </relationship-role-source>"); //$NON-NLS-1$
                fOut.println("                    <cmr-field>"); //$NON-NLS-1$
                fOut.print("                        <cmr-field-name>"); //$NON-NLS-1$
                fOut.print(relation.getChildCMPField());
                fOut.println("</cmr-field-name>"); //$NON-NLS-1$
                fOut
                    .println("                        <cmr-field-type>java.util.Collection</cmr-field-type>"); //$NON-NLS-1$
                fOut.println("                    </cmr-field>"); //$NON-NLS-1$
                fOut.println("                </ejb-relationship-role>"); //$NON-NLS-1$

                // -------Entity Child side----------------
                fOut.print("                <ejb-relationship-role id=\"RelationshipRole_"); //$NON-NLS-1$
                fOut.print(fIndex++);
                fOut.println("\">"); //$NON-NLS-1$
                fOut.print("                    <ejb-relationship-role-name>"); //$NON-NLS-1$
                fOut.print(childName);
                fOut.println("</ejb-relationship-role-name>"); //$NON-NLS-1$
                // The child side has multiplicity Many, and its cmr-field, named by
                // getParentCMPField, is single-valued, so no cmr-field-type is written for it.
                fOut.println("                    <multiplicity>Many</multiplicity>"); //$NON-NLS-1$
                fOut.println("                    <relationship-role-source>"); //$NON-NLS-1$
                fOut.print("                        <ejb-name>"); //$NON-NLS-1$
                fOut.print(((CMPObservationModelGen) getOMGenerator())
                    .getFullyQualifiedName(childContext).replace('.', '_'));
                fOut.print("_"); //$NON-NLS-1$
                fOut.print(childName);
                fOut.println("</ejb-name>"); //$NON-NLS-1$
                fOut.println("                    </relationship-role-source>"); //$NON-NLS-1$
                fOut.println("                    <cmr-field>"); //$NON-NLS-1$
                fOut.print("                        <cmr-field-name>"); //$NON-NLS-1$
                fOut.print(relation.getParentCMPField());
                fOut.println("</cmr-field-name>"); //$NON-NLS-1$
                fOut.println("                    </cmr-field>"); //$NON-NLS-1$
                fOut.println("                </ejb-relationship-role>"); //$NON-NLS-1$

                fOut.println("            </ejb-relation>"); //$NON-NLS-1$

            }
        }

        // Relations of sub-models are appended inside the same relationships element, since the
        // flag stays set across the recursion; the blank lines are only layout.
        Iterator itt = observationModel.getModels().iterator();
        for (; itt.hasNext();)
        {
            fOut.println();
            generateRelationshipDesc((IOMObservationModel) itt.next());
        }

        fOut.println();

        // ----------------------------------------------------------------------------              
        // Log a trace point to indicate method generateRelationshipDesc has ended.                             
        // ----------------------------------------------------------------------------             
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, 
                "CMPDeploymentDescriptorGen",//$NON-NLS-1$
                "generateRelationshipDesc(IOMObservationModel observationModel = " + observationModel.getJavaName() + ")", //$NON-NLS-1$ //$NON-NLS-2$
                "Method Ended");//$NON-NLS-1$
        }
    }

    /**
     * @param observationModel
     */
    private void generateTransactionTag(IOMObservationModel observationModel)
    {
        // Writes one <method> entry for each context, with method-name *, using the same
        // underscore ejb-name as the entity element so the transaction setting applies to that
        // bean. Sub-models are recursed afterwards, so every context bean in the tree is covered.
        Iterator it = observationModel.getContexts().iterator();
        for (; it.hasNext();)
        {
            IOMContext context = (IOMContext) it.next();
            fOut.println("                <method>"); //$NON-NLS-1$
            fOut.print("                    <ejb-name>"); //$NON-NLS-1$
            fOut.print(((CMPObservationModelGen) getOMGenerator())
                .getFullyQualifiedName(context).replace('.', '_'));
            fOut.print("_"); //$NON-NLS-1$
            fOut.print(((CMPObservationModelGen) getOMGenerator())
                .getContextClassName(context));
            fOut.println("</ejb-name>"); //$NON-NLS-1$
            fOut
                .println("                    <method-name>*</method-name>"); //$NON-NLS-1$
            fOut.println("                </method>"); //$NON-NLS-1$
        }
        Iterator itt = observationModel.getModels().iterator();
        for (; itt.hasNext();)
        {
            IOMObservationModel model = (IOMObservationModel) itt.next();
            generateTransactionTag(model);
        }

        fOut.println();
    }

    /**
     * @param monitoringContext
     * @throws OMBuildtimeException
     */
    private void generateMonitoringContextDescription(IOMContext monitoringContext)
        throws OMBuildtimeException
    {
        // ----------------------------------------------------------------------------              
        // Log a trace point to indicate method generateMonitoringContextDescription has started.                        
        // ----------------------------------------------------------------------------             
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, 
                "CMPDeploymentDescriptorGen",//$NON-NLS-1$
                "generateMonitoringContextDescription(IOMContext monitoringContext = " + monitoringContext.getJavaName() + ")", //$NON-NLS-1$ //$NON-NLS-2$
                "Method Started");//$NON-NLS-1$
        }

        // The entity children follow the order the EJB 2.0 DTD fixes: names and classes,
        // persistence and key settings, cmp-fields, ejb-refs, ejb-local-refs, resource-env-refs,
        // then queries. Moving a block out of this sequence breaks validation against the DOCTYPE.
        fOut.print("            <entity id=\""); //$NON-NLS-1$
        // id, display-name and ejb-class use the dotted form of qualified name plus class name,
        // such as a.b.Order, while ejb-name uses underscores, such as a_b_Order, because ejb-name
        // is the value that relationship roles, ejb-links and transaction methods refer to.
        fOut.print(((CMPObservationModelGen) getOMGenerator())
            .getFullyQualifiedName(monitoringContext));
        fOut.print("."); //$NON-NLS-1$
        fOut.print(((CMPObservationModelGen) getOMGenerator())
            .getContextClassName(monitoringContext));
        fOut.println("\">"); //$NON-NLS-1$
        fOut.print("                <display-name>"); //$NON-NLS-1$
        fOut.print(((CMPObservationModelGen) getOMGenerator())
            .getFullyQualifiedName(monitoringContext));
        fOut.print("."); //$NON-NLS-1$
        fOut.print(((CMPObservationModelGen) getOMGenerator())
            .getContextClassName(monitoringContext));
        fOut.println("</display-name>"); //$NON-NLS-1$
        fOut.print("                <ejb-name>"); //$NON-NLS-1$
        fOut.print(((CMPObservationModelGen) getOMGenerator())
            .getFullyQualifiedName(monitoringContext).replace('.', '_'));
        fOut.print("_"); //$NON-NLS-1$
        fOut.print(((CMPObservationModelGen) getOMGenerator())
            .getContextClassName(monitoringContext));
        fOut.println("</ejb-name>"); //$NON-NLS-1$
        // local-home and local are built from the same qualified name, joined by a dot to the home
        // name and the interface name that the generator gives for this context.
        fOut.print("                <local-home>"); //$NON-NLS-1$
        fOut.print(((CMPObservationModelGen) getOMGenerator())
            .getFullyQualifiedName(monitoringContext));
        fOut.print("."); //$NON-NLS-1$
        fOut.print(((CMPObservationModelGen) getOMGenerator())
            .getContextHomeName(monitoringContext));
        fOut.println("</local-home>"); //$NON-NLS-1$
        fOut.print("                <local>"); //$NON-NLS-1$
        fOut.print(((CMPObservationModelGen) getOMGenerator())
            .getFullyQualifiedName(monitoringContext));
        fOut.print("."); //$NON-NLS-1$
        fOut.print(((CMPObservationModelGen) getOMGenerator())
            .getContextInterfaceName(monitoringContext));
        fOut.println("</local>"); //$NON-NLS-1$
        fOut.print("                <ejb-class>"); //$NON-NLS-1$
        fOut.print(((CMPObservationModelGen) getOMGenerator())
            .getFullyQualifiedName(monitoringContext));
        fOut.print("."); //$NON-NLS-1$
        fOut.print(((CMPObservationModelGen) getOMGenerator())
            .getContextClassName(monitoringContext));
        fOut.println("</ejb-class>"); //$NON-NLS-1$
        fOut.println("                <persistence-type>Container</persistence-type>"); //$NON-NLS-1$
        // The primary key class is a fixed package prefix, the owning model's full name and the
        // generator's key class name joined by dots. generateEjbRef builds local-home and local of
        // referenced beans from the same prefix and owning-model name.
        fOut.print("                <prim-key-class>"); //$NON-NLS-1$
        fOut.print("com.ibm.wbimonitor.om"); //$NON-NLS-1$
        fOut.print("."); //$NON-NLS-1$
        fOut.print(monitoringContext.getOwningModel().getFullName());
        fOut.print("."); //$NON-NLS-1$
        fOut.print(((CMPObservationModelGen) getOMGenerator())
            .getContextKeyName(monitoringContext));
        fOut.println("</prim-key-class>"); //$NON-NLS-1$
        // cmp-version 2.x is what makes abstract-schema-name and the EJB-QL queries written below
        // apply; the queries use the schema name as their FROM type.
        fOut.println("                <reentrant>True</reentrant>"); //$NON-NLS-1$
        fOut.println("                <cmp-version>2.x</cmp-version>"); //$NON-NLS-1$
        fOut.print("                <abstract-schema-name>"); //$NON-NLS-1$
        fOut.print(((CMPObservationModelGen) getOMGenerator())
            .getAbstractSchemaName(monitoringContext));
        fOut.println("</abstract-schema-name>"); //$NON-NLS-1$

        fOut.println();

        // The EJB-QL below refers to mci_mciid, mci_termination_time and monitoredEntityName by
        // name, so those fields must stay among the cmp-fields written here or the queries will
        // not resolve.
        generateCMPFields(monitoringContext);

        fOut.println();

        // generate ejb-ref
        // generate ejb-ref for local EventBus (emitted inside an XML comment)
        fOut.println("                                        <!--"); //$NON-NLS-1$
        // The id joins the qualified name, a dot, the context's Java name and a suffix. The
        // _EventAccess reference below sits in the same XML comment, which closes only at the -->
        // line, so neither of the two ejb-refs takes effect in the descriptor.
        fOut.print("                <ejb-ref id=\"EjbRef_"); //$NON-NLS-1$
        fOut.print(((CMPObservationModelGen) getOMGenerator())
            .getFullyQualifiedName(monitoringContext));
        fOut.print("."); //$NON-NLS-1$
        fOut.print(monitoringContext.getJavaName() + "_EventBus"); //$NON-NLS-1$
        fOut.println("\">"); //$NON-NLS-1$
        fOut.println("                    <ejb-ref-name>ejb/EventBus</ejb-ref-name>"); //$NON-NLS-1$
        fOut.println("                    <ejb-ref-type>Session</ejb-ref-type>"); //$NON-NLS-1$
        fOut
            .println("                    <home>com.ibm.events.bus.EventBusHome</home>"); //$NON-NLS-1$
        fOut
            .println("                    <remote>com.ibm.events.bus.EventBus</remote>"); //$NON-NLS-1$
        fOut.println("                </ejb-ref>"); //$NON-NLS-1$

        fOut.println();

        // generate ejb-ref for remote EventAccess
        fOut.print("                <ejb-ref id=\"EjbRef_"); //$NON-NLS-1$
        fOut.print(((CMPObservationModelGen) getOMGenerator())
            .getFullyQualifiedName(monitoringContext));
        fOut.print("."); //$NON-NLS-1$
        fOut.print(monitoringContext.getJavaName() + "_EventAccess"); //$NON-NLS-1$
        fOut.println("\">"); //$NON-NLS-1$
        fOut
            .println("                    <ejb-ref-name>ejb/EventAccess</ejb-ref-name>"); //$NON-NLS-1$
        fOut.println("                    <ejb-ref-type>Session</ejb-ref-type>"); //$NON-NLS-1$
        fOut
            .println("                    <home>com.ibm.events.access.EventAccessHome</home>"); //$NON-NLS-1$
        fOut
            .println("                    <remote>com.ibm.events.access.EventAccess</remote>"); //$NON-NLS-1$
        fOut.println("                </ejb-ref>"); //$NON-NLS-1$
        fOut.println("                -->"); //$NON-NLS-1$
        // generate ejb-ref for local DynamicQuery
        fOut.print("                <ejb-local-ref id=\"EjbRef_"); //$NON-NLS-1$
        fOut.print(((CMPObservationModelGen) getOMGenerator())
            .getFullyQualifiedName(monitoringContext));
        fOut.print("."); //$NON-NLS-1$
        fOut.print(monitoringContext.getJavaName() + "_DynamicQuery"); //$NON-NLS-1$
        fOut.println("\">"); //$NON-NLS-1$
        fOut
            .println("                    <ejb-ref-name>ejb/dynamicquery</ejb-ref-name>"); //$NON-NLS-1$
        fOut.println("                    <ejb-ref-type>Session</ejb-ref-type>"); //$NON-NLS-1$
        fOut
            .println("                    <local-home>com.ibm.websphere.ejbquery.QueryLocalHome</local-home>"); //$NON-NLS-1$
        fOut
            .println("                    <local>com.ibm.websphere.ejbquery.QueryLocal</local>"); //$NON-NLS-1$
        fOut.println("                </ejb-local-ref>"); //$NON-NLS-1$ 

        fOut.println();

        // Writes one ejb-local-ref for each child relation and one for each parent relation, each
        // pointing at the related context's bean, so a context that is both a parent and a child
        // gets references in both directions.
        Iterator it = monitoringContext.getChildrenRelations().iterator();
        for (; it.hasNext();)
        {
            fOut.println();
            generateEjbRef(
                monitoringContext,
                ((IOMRelation) it.next()).getChild());
        }

        it = monitoringContext.getParentRelations().iterator();
        for (; it.hasNext();)
        {
            fOut.println();
            generateEjbRef(
                monitoringContext,
                ((IOMRelation) it.next()).getParent());
        }

        fOut.println();

        // The two resource-env-refs follow the local references, as the DTD orders them; their ids
        // repeat the qualified name and Java name pattern with _EventFactory and _EmitterFactory
        // suffixes.
        fOut.print("                <resource-env-ref id=\"ResourceEnvRef_"); //$NON-NLS-1$
        fOut.print(((CMPObservationModelGen) getOMGenerator())
            .getFullyQualifiedName(monitoringContext));
        fOut.print("."); //$NON-NLS-1$
        fOut.print(monitoringContext.getJavaName() + "_EventFactory"); //$NON-NLS-1$
        fOut.println("\">"); //$NON-NLS-1$
        fOut
            .println("                                                <resource-env-ref-name>EventFactory</resource-env-ref-name>"); //$NON-NLS-1$
        fOut
            .println("                                                <resource-env-ref-type>org.eclipse.hyades.logging.events.cbe.EventFactory</resource-env-ref-type>"); //$NON-NLS-1$
        fOut.println("                                        </resource-env-ref>"); //$NON-NLS-1$

        fOut.println();

        fOut.print("                                        <resource-env-ref id=\"ResourceEnvRef_"); //$NON-NLS-1$
        fOut.print(((CMPObservationModelGen) getOMGenerator())
            .getFullyQualifiedName(monitoringContext));
        fOut.print("."); //$NON-NLS-1$
        fOut.print(monitoringContext.getJavaName() + "_EmitterFactory"); //$NON-NLS-1$
        fOut.println("\">"); //$NON-NLS-1$
        fOut
            .println("                                                <resource-env-ref-name>EmitterFactory</resource-env-ref-name>"); //$NON-NLS-1$
        fOut
            .println("                                                <resource-env-ref-type>com.ibm.events.emitter.EmitterFactory</resource-env-ref-type>"); //$NON-NLS-1$
        fOut.println("                                    </resource-env-ref>"); //$NON-NLS-1$
        fOut.println();

        // Writes one finder query for each event entry, named from the entry's Java name and built
        // from its correlation predicate. Each call consumes a future function of the context
        // through getExpressionParam, and an OMBuildtimeException thrown there ends the whole
        // descriptor run with the text written so far left in the output.
        Iterator eit = monitoringContext.getEventEntries().iterator();
        for (; eit.hasNext();)
        {
            IOMEventEntry entry = (IOMEventEntry) eit.next();
            generateFinderQueryDescription(
                monitoringContext,
                entry.getJavaName(),
                entry.getCorrelationPredicate());
        }

        fOut.println();

        // This finder is written only when the context has monitored entities, which is the same
        // condition under which generateMonitoringContextCMPFields declares the
        // monitoredEntityName field this query reads; the two checks must change together.
        if (monitoringContext.getMonitoredEntities().size() > 0)
        {
            fOut.println("                                    <query>"); //$NON-NLS-1$
            fOut.println("                <query-method>"); //$NON-NLS-1$
            fOut
                .println("                <method-name>findByMonitoredEntityName</method-name>"); //$NON-NLS-1$
            fOut.println("                <method-params>"); //$NON-NLS-1$
            fOut
                .println("                    <method-param>java.lang.String </method-param>"); //$NON-NLS-1$
            fOut.println("                                            </method-params>"); //$NON-NLS-1$
            fOut.println("                </query-method>"); //$NON-NLS-1$

            // With an abstract schema name S the query reads SELECT object(o) FROM S o WHERE
            // o.monitoredEntityName = ?1, the ?1 being bound to the single String parameter
            // declared above.
            String query = ""; //$NON-NLS-1$
            query = query
                + "SELECT object(o) FROM " //$NON-NLS-1$
                + ((CMPObservationModelGen) getOMGenerator())
                    .getAbstractSchemaName(monitoringContext)
                + " o"; //$NON-NLS-1$
            query = query + " WHERE o." + "monitoredEntityName"; //$NON-NLS-1$ //$NON-NLS-2$
            query = query + " = ?1"; //$NON-NLS-1$

            fOut.print("                    <ejb-ql> "); //$NON-NLS-1$
            fOut.print(query);
            fOut.println(" </ejb-ql>"); //$NON-NLS-1$
            fOut.println("                </query>"); //$NON-NLS-1$
        }

        fOut.println();

        // generate query for findByKeyMetrics()

        fOut.println("                <query>"); //$NON-NLS-1$
        fOut.println("                <query-method>"); //$NON-NLS-1$
        fOut.println("                    <method-name>findByKeyMetrics</method-name>"); //$NON-NLS-1$
        fOut.println("                    <method-params>"); //$NON-NLS-1$

        String query = ""; //$NON-NLS-1$
        query = query
            + "SELECT object(o) FROM " //$NON-NLS-1$
            + ((CMPObservationModelGen) getOMGenerator())
                .getAbstractSchemaName(monitoringContext)
            + " o"; //$NON-NLS-1$

        Iterator kmit = monitoringContext.getMetrics().iterator();
        // hasKeyMetric chooses WHERE for the first key term and AND for later ones; number is the
        // next query parameter index, starting at 1 and advancing only for key metrics.
        boolean hasKeyMetric = false;
        int number = 1;

        fOut.println();
        fOut.println();

        for (; kmit.hasNext();)
        {
            IOMMetric metric = (IOMMetric) kmit.next();
            // Worked example: metrics A (key), B (not key) and C (key) whose CMP field names are
            // fa and fc give SELECT object(o) FROM S o WHERE o.fa = ?1 AND o.fc = ?2, plus two
            // method-param lines, A's mapped type and then C's. B adds nothing to either.
            if (metric.isKey())
            {
                String metricName = null;
                if (!hasKeyMetric)
                {
                    query = query + " WHERE o."; //$NON-NLS-1$
                    hasKeyMetric = true;
                }
                else
                    query = query + " AND o."; //$NON-NLS-1$

                metricName = CMPHelper.getCMPFieldName(metric.getJavaName());
                query = query + metricName + " = ?" + number++; //$NON-NLS-1$

                fOut.print("                     <method-param> "); //$NON-NLS-1$
                // The metric's Java type goes through JavaTypeMapper, so the declared finder
                // signature uses the mapped type rather than the raw model type.
                fOut.print(JavaTypeMapper.mapJavaType(metric.getJavaType()));
                fOut.println(" </method-param>"); //$NON-NLS-1$
            }

        }
        fOut.println();
        fOut.println("                    </method-params>"); //$NON-NLS-1$
        fOut.println("                </query-method>"); //$NON-NLS-1$

        // a WHERE clause only exists if at least one key metric was added
        if (hasKeyMetric)
            query = query + " AND"; //$NON-NLS-1$
        else
            query = query + " WHERE";//$NON-NLS-1$

        // The termination filter is always the last term, so the finder returns only instances
        // whose mci_termination_time is 0. With A and C above the query ends in AND
        // (o.mci_termination_time = 0); with no key metric it is SELECT object(o) FROM S o WHERE
        // (o.mci_termination_time = 0) and the finder takes no parameters.
        query = query + " (o.mci_termination_time = 0)"; //$NON-NLS-1$

        fOut.print("                <ejb-ql> "); //$NON-NLS-1$
        fOut.print(query);
        fOut.println(" </ejb-ql>"); //$NON-NLS-1$

        fOut.println("            </query>"); //$NON-NLS-1$

        // Two finders are written for each child relation: first the pass without the termination
        // filter, whose method names carry All, then the active-only pass.
        generateChildrenInstancesFinders(monitoringContext, false);
        generateChildrenInstancesFinders(monitoringContext, true);

        // Closes the entity element opened at the start of this method; the queries just written
        // must be its last children.
        fOut.println("            </entity>"); //$NON-NLS-1$

        // ----------------------------------------------------------------------------              
        // Log a trace point to indicate method generateMonitoringContextDescription has ended.                             
        // ----------------------------------------------------------------------------             
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, 
                "CMPDeploymentDescriptorGen",//$NON-NLS-1$
                "generateMonitoringContextDescription(IOMContext monitoringContext = " + monitoringContext.getJavaName() + ")", //$NON-NLS-1$ //$NON-NLS-2$
                "Method Ended");//$NON-NLS-1$
        }
    }

    /**
     * @param context
     */
    private void generateCMPFields(IOMContext context)
    {
        // ----------------------------------------------------------------------------              
        // Log a trace point to indicate method generateCMPFields has started.                        
        // ----------------------------------------------------------------------------             
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, 
                "CMPDeploymentDescriptorGen",//$NON-NLS-1$
                "generateCMPFields(IOMContext context = " + context.getJavaName() + ")", //$NON-NLS-1$ //$NON-NLS-2$
                "Method Started");//$NON-NLS-1$
        }

        // The fixed fields come first, so for each entity they take the lowest CMPAttribute ids of
        // that entity; the order means nothing to the container, but changing it shifts every
        // later id in the run.
        generateFixedCMPFields();

        generateMonitoringContextCMPFields(context);

        // ----------------------------------------------------------------------------              
        // Log a trace point to indicate method generateCMPFields has ended.                             
        // ----------------------------------------------------------------------------             
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, 
                "CMPDeploymentDescriptorGen",//$NON-NLS-1$
                "generateCMPFields(IOMContext context = " + context.getJavaName() + ")", //$NON-NLS-1$ //$NON-NLS-2$
                "Method Ended");//$NON-NLS-1$
        }

    }

    /**
     * @param monitoringContext
     */
    private void generateMonitoringContextCMPFields(IOMContext monitoringContext)
    {
        // ----------------------------------------------------------------------------              
        // Log a trace point to indicate method generateMonitoringContextCMPFields has started.                        
        // ----------------------------------------------------------------------------             
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, 
                "CMPDeploymentDescriptorGen",//$NON-NLS-1$
                "generateMonitoringContextCMPFields(IOMContext context = " + monitoringContext.getJavaName() + ")", //$NON-NLS-1$ //$NON-NLS-2$
                "Method Started");//$NON-NLS-1$
        }

        // metrics
        Iterator it = monitoringContext.getMetrics().iterator();
        // Each metric yields one cmp-field whose name comes from CMPHelper.getCMPFieldName. The
        // key-metric finder and the activity metric term in generateChildrenInstancesFinders use
        // the same conversion, so the field names in those queries match the ones declared here.
        for (; it.hasNext();)
        {
            IOMMetric metric = (IOMMetric) it.next();
            String metricName = CMPHelper.getCMPFieldName(metric.getJavaName());
            fOut.print("            <cmp-field id=\"CMPAttribute_"); //$NON-NLS-1$
            fOut.print(fIndex++);
            fOut.println("\">"); //$NON-NLS-1$
            fOut.print("                <field-name>"); //$NON-NLS-1$
            fOut.print(metricName);
            fOut.println("</field-name>"); //$NON-NLS-1$
            fOut.println("            </cmp-field>"); //$NON-NLS-1$
        }

        fOut.println();

        // counter
        it = monitoringContext.getCounters().iterator();
        // Counters follow the same pattern as metrics, one cmp-field each, with the name converted
        // through CMPHelper.getCMPFieldName.
        for (; it.hasNext();)
        {
            IOMCounter counter = (IOMCounter) it.next();
            String metricName = CMPHelper.getCMPFieldName(counter.getJavaName());
            fOut.print("            <cmp-field id=\"CMPAttribute_"); //$NON-NLS-1$
            fOut.print(fIndex++);
            fOut.println("\">"); //$NON-NLS-1$
            fOut.print("                <field-name>"); //$NON-NLS-1$
            fOut.print(metricName);
            fOut.println("</field-name>"); //$NON-NLS-1$
            fOut.println("            </cmp-field>"); //$NON-NLS-1$
        }

        fOut.println();

        // timer
        it = monitoringContext.getTimers().iterator();
        // Each timer gets snapshot and accumulated fields built from its raw Java name without
        // CMPHelper conversion, plus a counter field when it is accumulated. For an accumulated
        // timer T with fIndex at 10 this gives snapshotT as 10, accumulatedT as 11 and counterT as
        // 12, leaving fIndex at 13.
        for (; it.hasNext();)
        {
            IOMTimer timer = (IOMTimer) it.next();
            fOut.print("            <cmp-field id=\"CMPAttribute_"); //$NON-NLS-1$
            fOut.print(fIndex++);
            fOut.println("\">"); //$NON-NLS-1$
            fOut.print("                <field-name>snapshot"); //$NON-NLS-1$
            fOut.print(timer.getJavaName());
            fOut.println("</field-name>"); //$NON-NLS-1$
            fOut.println("            </cmp-field>"); //$NON-NLS-1$

            fOut.print("            <cmp-field id=\"CMPAttribute_"); //$NON-NLS-1$
            fOut.print(fIndex++);
            fOut.println("\">"); //$NON-NLS-1$
            fOut.print("                <field-name>accumulated"); //$NON-NLS-1$
            fOut.print(timer.getJavaName());
            fOut.println("</field-name>"); //$NON-NLS-1$
            fOut.println("            </cmp-field>"); //$NON-NLS-1$

            // Only accumulated timers get the extra counter field; a timer that is not accumulated
            // uses two attribute ids instead of three.
            if (timer.isAccumulated())
            {
                fOut.print("        <cmp-field id=\"CMPAttribute_");//$NON-NLS-1$
                fOut.print(fIndex++);
                fOut.println("\">");//$NON-NLS-1$
                fOut.print("            <field-name>counter"); //$NON-NLS-1$
                fOut.print(timer.getJavaName());
                fOut.println("</field-name>");//$NON-NLS-1$
                fOut.println("        </cmp-field>");//$NON-NLS-1$
            }
            fOut.println();
        }

        fOut.println();

        // last evaluation time for non-repeatable situations
        it = monitoringContext.getSituations().iterator();
        for (; it.hasNext();)
        {
            IOMSituation situation = (IOMSituation) it.next();
            // Repeatable situations are skipped. Each other situation gets one field named by its
            // converted name plus LastEvaluation, so a situation whose CMP field name is late
            // yields lateLastEvaluation.
            if (situation.isRepeatable())
                continue; // repeatable situations get no last evaluation field

            fOut.print("        <cmp-field id=\"CMPAttribute_");//$NON-NLS-1$
            fOut.print(fIndex++);
            fOut.println("\">");//$NON-NLS-1$
            fOut.print("            <field-name>");//$NON-NLS-1$
            fOut
                .print(CMPHelper.getCMPFieldName(situation.getJavaName()) + "LastEvaluation");//$NON-NLS-1$
            fOut.println("</field-name>");//$NON-NLS-1$
            fOut.println("        </cmp-field>");//$NON-NLS-1$
        }

        fOut.println();

        // monitoredEntityName is declared only under the same condition as the
        // findByMonitoredEntityName query that uses it.
        if (monitoringContext.getMonitoredEntities().size() > 0)
        {
            fOut.print("                            <cmp-field id=\"CMPAttribute_");//$NON-NLS-1$
            fOut.print(fIndex++);
            fOut.println("\">");//$NON-NLS-1$
            fOut
                .println("                            <field-name>monitoredEntityName</field-name>");//$NON-NLS-1$
            fOut.println("                        </cmp-field>");//$NON-NLS-1$

        }

        fOut.println();

        // ----------------------------------------------------------------------------              
        // Log a trace point to indicate method generateMonitoringContextCMPFields has ended.                             
        // ----------------------------------------------------------------------------             
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, 
                "CMPDeploymentDescriptorGen",//$NON-NLS-1$
                "generateMonitoringContextCMPFields(IOMContext context = " + monitoringContext.getJavaName() + ")", //$NON-NLS-1$ //$NON-NLS-2$
                "Method Ended");//$NON-NLS-1$
        }
    }

    /**
     * Generates the CMP fields every monitoring context has.
     */
    private void generateFixedCMPFields()
    {
        // ----------------------------------------------------------------------------              
        // Log a trace point to indicate method generateFixedCMPFields has started.                        
        // ----------------------------------------------------------------------------             
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, 
                "CMPDeploymentDescriptorGen",//$NON-NLS-1$
                "generateFixedCMPFields()", //$NON-NLS-1$ 
                "Method Started");//$NON-NLS-1$
        }

        // mci_mciid
        fOut.print("                <cmp-field id=\"CMPAttribute_");//$NON-NLS-1$
        // Five fields are written for every entity, each taking the next fIndex value: mci_mciid,
        // mci_termination_time, mci_creation_time, mci_mcvid and isReadyForDeletion. For the first
        // entity of a run they are CMPAttribute_1 to CMPAttribute_5, since fIndex starts at 1.
        fOut.print(fIndex++);
        fOut.println("\">");//$NON-NLS-1$
        fOut.println("                    <field-name>mci_mciid</field-name>"); //$NON-NLS-1$
        fOut.println("                </cmp-field>"); //$NON-NLS-1$

        // termination time
        fOut.print("                <cmp-field id=\"CMPAttribute_");//$NON-NLS-1$
        fOut.print(fIndex++);
        fOut.println("\">"); //$NON-NLS-1$
        fOut
            .println("                    <field-name>mci_termination_time</field-name>"); //$NON-NLS-1$
        fOut.println("                </cmp-field>"); //$NON-NLS-1$

        // creation time
        fOut.print("                <cmp-field id=\"CMPAttribute_");//$NON-NLS-1$
        fOut.print(fIndex++);
        fOut.println("\">"); //$NON-NLS-1$
        fOut
            .println("                    <field-name>mci_creation_time</field-name>"); //$NON-NLS-1$
        fOut.println("                </cmp-field>"); //$NON-NLS-1$

        // mcv id
        fOut.print("                <cmp-field id=\"CMPAttribute_");//$NON-NLS-1$
        fOut.print(fIndex++);
        fOut.println("\">"); //$NON-NLS-1$
        fOut.println("                    <field-name>mci_mcvid</field-name>"); //$NON-NLS-1$
        fOut.println("                </cmp-field>"); //$NON-NLS-1$

        // readyForDeletion
        fOut.print("                <cmp-field id=\"CMPAttribute_");//$NON-NLS-1$
        fOut.print(fIndex++);
        fOut.println("\">");//$NON-NLS-1$
        fOut
            .println("                    <field-name>isReadyForDeletion</field-name>"); //$NON-NLS-1$
        fOut.println("                </cmp-field>"); //$NON-NLS-1$

        fOut.println();

        // ----------------------------------------------------------------------------              
        // Log a trace point to indicate method generateFixedCMPFields has ended.                             
        // ----------------------------------------------------------------------------             
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, 
                "CMPDeploymentDescriptorGen",//$NON-NLS-1$
                "generateFixedCMPFields()", //$NON-NLS-1$ 
                "Method ended");//$NON-NLS-1$
        }
    }

    /**
     * @param monitoringContext
     * @param funName
     * @param exp
     */
    private void generateFinderQueryDescription(IOMContext monitoringContext,
            String funName, Expression exp)
        throws OMBuildtimeException
    {
        // ----------------------------------------------------------------------------              
        // Log a trace point to indicate method generateFinderQueryDescription has started.                        
        // ----------------------------------------------------------------------------             
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, 
                "CMPDeploymentDescriptorGen",//$NON-NLS-1$
                "generateFinderQueryDescription(" + 
                "IOMContext monitoringContext = " + monitoringContext.getJavaName() + ", " + 
                "String funName, " +
                "Expression exp)", //$NON-NLS-1$ //$NON-NLS-2$
                "Method Started");//$NON-NLS-1$
        }

        // Writes one query element for an event entry: the finder name, one method-param for each
        // argument of the correlation predicate, then the EJB-QL produced for that predicate.
        fOut.println("                    <query>"); //$NON-NLS-1$

        fOut.println("                        <query-method>"); //$NON-NLS-1$
        fOut.println("                            <method-name>"); //$NON-NLS-1$
        fOut.print("                                ");//$NON-NLS-1$
        // The finder method name comes from CMPHelper.getFinderMethodName applied to the event
        // entry's Java name and is printed on its own line inside method-name, surrounded by
        // whitespace.
        fOut.println(CMPHelper.getFinderMethodName(funName));
        fOut.println("                            </method-name>"); //$NON-NLS-1$
        fOut.println("                            <method-params>"); //$NON-NLS-1$

        // getExpressionParam appends the query text to this buffer and returns the arguments in
        // parameter order; each element is cast to EventPropertyStruct, so any other element type
        // throws ClassCastException.
        StringBuffer query = new StringBuffer();
        List propList = getExpressionParam(monitoringContext, exp, query);
        for (int i = 0; i < propList.size(); i++)
        {
            String type = ((EventPropertyStruct) propList.get(i)).getType();
            // Only the exact type name String is widened to java.lang.String; any other type name,
            // such as long, is printed unchanged.
            if (type.equals("String")) //$NON-NLS-1$
                type = "java.lang.String"; //$NON-NLS-1$

            fOut.print("                            <method-param> ");//$NON-NLS-1$
            fOut.print(type);
            fOut.println(" </method-param>"); //$NON-NLS-1$
        }

        fOut.println("                            </method-params>"); //$NON-NLS-1$
        fOut.println("                        </query-method>"); //$NON-NLS-1$

        fOut.println();

        fOut.println("                        <ejb-ql>"); //$NON-NLS-1$

        // Every occurrence of the literal AND ( TRUE = TRUE ) is removed from the generated query,
        // so a query ending in WHERE x = ?1 AND ( TRUE = TRUE ) is written as WHERE x = ?1
        // followed by a space.
        String queryText = StringUtil.replace(query.toString(), "AND ( TRUE = TRUE )", "");//$NON-NLS-1$ //$NON-NLS-2$
        fOut.print("                            ");//$NON-NLS-1$
        fOut.println(queryText);

        fOut.println("                        </ejb-ql>"); //$NON-NLS-1$

        fOut.println("                    </query>"); //$NON-NLS-1$

        // ----------------------------------------------------------------------------              
        // Log a trace point to indicate method generateFinderQueryDescription has ended.                             
        // ----------------------------------------------------------------------------             
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, 
                "CMPDeploymentDescriptorGen",//$NON-NLS-1$
                "generateFinderQueryDescription(" + 
                "IOMContext monitoringContext = " + monitoringContext.getJavaName() + ", " + 
                "String funName, " +
                "Expression exp)", //$NON-NLS-1$ //$NON-NLS-2$
                "Method Ended");//$NON-NLS-1$
        }

    }

    /**
     * @param monitoringContext
     * @param expression
     * @param query receives the generated finder query
     * @return the arguments of the generated finder query
     */
    private List getExpressionParam(IOMContext monitoringContext, Expression expression,
            StringBuffer query)
        throws OMBuildtimeException
    {
        // ----------------------------------------------------------------------------              
        // Log a trace point to indicate method getExpressionParam has started.                        
        // ----------------------------------------------------------------------------             
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, 
                "CMPDeploymentDescriptorGen",//$NON-NLS-1$
                "getExpressionParam(" + 
                "IOMContext monitoringContext = " + monitoringContext.getJavaName() + ", " + 
                "Expression exp, " +
                "StringBuffer str)", //$NON-NLS-1$ //$NON-NLS-2$
                "Method Started");//$NON-NLS-1$
        }

        // The expression generator gets its own writer backed by a local StringWriter. What this
        // method returns is read afterwards from the context's future function, not from this
        // writer.
        StringWriter stringWriter = new StringWriter();
        com.ibm.wbimonitor.observationmgr.buildtime.basegenerator.PrintWriter printWriter = new com.ibm.wbimonitor.observationmgr.buildtime.basegenerator.PrintWriter(
            stringWriter);
        ExpressionGen expressionGen = new ExpressionGen(
            (CMPObservationModelGen) getOMGenerator(), printWriter);

        try
        {
            // The correlation predicate is generated against this context; an IOException from it
            // is logged and rethrown as OMBuildtimeException below.
            expressionGen.generateCorrelationPredicate(
                1,
                expression,
                monitoringContext);
        }
        catch (IOException ex)
        {
            // The exception is first passed to FFDCFilter.processException, then its stack trace
            // is captured as text so the SEVERE entry can carry the exception string, its message
            // and the trace as parameters.
            FFDCFilter.processException(
                ex,
                "com.ibm.wbimonitor.observationmgr.buildtime.cmpgenerator.CMPDeploymentDescriptorGen.getExpressionParam", "546", this); //$NON-NLS-1$ //$NON-NLS-2$
            fBldStacktraceStringWriter = new StringWriter();
            fBldStacktracePrintWriter = new PrintWriter(
                fBldStacktraceStringWriter,
                true);
            ex.printStackTrace(fBldStacktracePrintWriter);

            if (logger.isLoggable(WsLevel.SEVERE))
            {
                logger.logp(WsLevel.SEVERE, 
                    "CMPDeploymentDescriptorGen", //$NON-NLS-1$
                    "getExpressionParam", //$NON-NLS-1$
                    "Bsev.0003", //$NON-NLS-1$
                    new Object[] {ex.toString(), ex.getMessage(), fBldStacktraceStringWriter.toString()});

            }
            // The wrapped exception names the context's Java name and the predicate, and it
            // propagates through generate, ending the run.
            throw new OMBuildtimeException(
                ex,
                "Error in generating finder method call for " + monitoringContext.getJavaName() + ". Correlation Predicate: " //$NON-NLS-1$ //$NON-NLS-2$
                    + expression);
        }

        // getFutureFunction must return a non-null future function at this point, since its query
        // and arguments are read directly; the query text goes into the caller's buffer and the
        // argument list is returned as it is.
        IOMFuture function = monitoringContext.getFutureFunction();

        query.append(function.getQuery());

        ArrayList propList = function.getArguments();

        // The consumed function is removed from the context's future-function list after its query
        // and arguments have been read, so the list no longer holds it when the next event entry
        // is processed.
        monitoringContext.getFutureFunctions().remove(function);
        // ----------------------------------------------------------------------------              
        // Log a trace point to indicate method getExpressionParam has ended.                             
        // ----------------------------------------------------------------------------             
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, 
                "CMPDeploymentDescriptorGen",//$NON-NLS-1$
                "getExpressionParam(" + 
                "IOMContext monitoringContext = " + monitoringContext.getJavaName() + ", " + 
                "Expression exp, " +
                "StringBuffer str)", //$NON-NLS-1$ //$NON-NLS-2$
                "Method Ended");//$NON-NLS-1$
        }

        return propList;
    }

    /**
     * @param curContext
     * @param refContext
     */
    private void generateEjbRef(IOMContext curContext, IOMContext refContext)
    {
        // ----------------------------------------------------------------------------              
        // Log a trace point to indicate method generateEjbRef has started.                        
        // ----------------------------------------------------------------------------             
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, 
                "CMPDeploymentDescriptorGen",//$NON-NLS-1$
                "generateEjbRef(" + 
                "IOMContext curMonitoringContext = " + curContext.getJavaName() + ", " + 
                "IOMContext refMonitoringContext = " + refContext.getJavaName() + ")", //$NON-NLS-1$ //$NON-NLS-2$
                "Method Started");//$NON-NLS-1$
        }

        // The owning model's dots become slashes. Model a.b with class Ctx gives a/b/Ctx, which
        // ejb-ref-name prefixes with ejb/. ejb-link names the referenced bean's ejb-name.
        String fullEjbRefName = refContext.getOwningModel().getFullName()
            .replace('.', '/')
            + "/" + ((CMPObservationModelGen) getOMGenerator())
                .getContextClassName(refContext);

        // Home and interface names of the referenced context are fetched once and used below for
        // local-home and local.
        String refContextHomeName = ((CMPObservationModelGen) getOMGenerator())
            .getContextHomeName(refContext);
        String refContextIntfName = ((CMPObservationModelGen) getOMGenerator())
            .getContextInterfaceName(refContext);

        // The reference id joins the Java names of the current and referenced contexts, so a
        // context Order referring to Item gets EjbRef_Order_Item.
        fOut.print("        <ejb-local-ref id=\"EjbRef_");//$NON-NLS-1$
        fOut.print(curContext.getJavaName() + "_" + refContext.getJavaName()); //$NON-NLS-1$
        fOut.println("\">");//$NON-NLS-1$

        fOut.print("            <ejb-ref-name>");//$NON-NLS-1$
        fOut.print("ejb/" + fullEjbRefName);//$NON-NLS-1$
        fOut.println("</ejb-ref-name>"); //$NON-NLS-1$

        fOut.println("            <ejb-ref-type>Entity</ejb-ref-type>");//$NON-NLS-1$
        fOut.print("            <local-home>");//$NON-NLS-1$
        // local-home and local use the same package prefix and owning-model full name as
        // prim-key-class in generateMonitoringContextDescription.
        fOut.print("com.ibm.wbimonitor.om"); //$NON-NLS-1$
        fOut.print("."); //$NON-NLS-1$
        fOut.print(refContext.getOwningModel().getFullName());
        fOut.print("."); //$NON-NLS-1$
        fOut.print(refContextHomeName);
        fOut.println("</local-home>"); //$NON-NLS-1$
        fOut.print("            <local>");//$NON-NLS-1$
        fOut.print("com.ibm.wbimonitor.om"); //$NON-NLS-1$
        fOut.print("."); //$NON-NLS-1$
        fOut.print(refContext.getOwningModel().getFullName());
        fOut.print("."); //$NON-NLS-1$
        fOut.print(refContextIntfName);
        fOut.println("</local>"); //$NON-NLS-1$
        // ejb-link must equal the referenced entity's ejb-name, so it is built the same way: dots
        // of the qualified name turned into underscores, then an underscore and the class name.
        fOut.print("            <ejb-link>"); //$NON-NLS-1$
        fOut.print(((CMPObservationModelGen) getOMGenerator())
            .getFullyQualifiedName(refContext).replace('.', '_'));
        fOut.print("_"); //$NON-NLS-1$
        fOut.print(((CMPObservationModelGen) getOMGenerator())
            .getContextClassName(refContext));
        fOut.println("</ejb-link>");//$NON-NLS-1$

        fOut.println("        </ejb-local-ref>");//$NON-NLS-1$

        // ----------------------------------------------------------------------------              
        // Log a trace point to indicate method generateEjbRef has ended.                             
        // ----------------------------------------------------------------------------             
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, 
                "CMPDeploymentDescriptorGen",//$NON-NLS-1$
                "generateEjbRef(" + 
                "IOMContext curMonitoringContext = " + curContext.getJavaName() + ", " + 
                "IOMContext refMonitoringContext = " + refContext.getJavaName() + ")", //$NON-NLS-1$ //$NON-NLS-2$
                "Method Ended");//$NON-NLS-1$
        }
    }

    /**
     * @param context
     * @param activeOnly
     */
    private void generateChildrenInstancesFinders(IOMContext context,
            boolean activeOnly)
    {
        // ----------------------------------------------------------------------------              
        // Log a trace point to indicate method generateChildrenInstancesFinders has started.                        
        // ----------------------------------------------------------------------------             
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, 
                "CMPDeploymentDescriptorGen",//$NON-NLS-1$
                "generateChildrenInstancesFinders(IOMContext context = " + context.getJavaName() + ")", //$NON-NLS-1$ //$NON-NLS-2$
                "Method Started");//$NON-NLS-1$
        }
        IOMRelation relation;
        boolean isActivityMetricParameterNeeded = false;

        // generate Finder method for each child relation
        for (Iterator it = context.getChildrenRelations().iterator(); it
            .hasNext();)
        {
            relation = (IOMRelation) it.next();

            // The flag is reset for each relation so that an activity child earlier in the list
            // does not add a String parameter to a later child that is not an activity.
            isActivityMetricParameterNeeded = false;

            fOut.println("    <query>"); //$NON-NLS-1$ 
            fOut.println("    <query-method>"); //$NON-NLS-1$

            String prefix = ""; //$NON-NLS-1$
            // This prefix is used to distinguish between methods to return only "open" child 
            // instances and those that return ALL (open/closed) child instances
            if (!activeOnly)
            {
                // The All pass omits the termination filter and returns open and closed child
                // instances; the active-only pass keeps the bare method name.
                prefix = "All"; //$NON-NLS-1$
            }
            // The method name is ejbSelect, the prefix and the child's Java name: ejbSelectAllItem
            // in the first pass and ejbSelectItem in the active-only pass for a child named Item.
            fOut.print("        <method-name>ejbSelect"); //$NON-NLS-1$
            fOut.print(prefix);
            fOut.print(relation.getChild().getJavaName());
            fOut.println("</method-name>"); //$NON-NLS-1$
            fOut.println("        <method-params>"); //$NON-NLS-1$
            // The long parameter is bound to ?1, compared against o.mci_mciid of the parent; for
            // an activity child a String parameter is added and bound to ?2.
            fOut.println("        <method-param>long</method-param>"); //$NON-NLS-1$
            if (relation.getChild().isActivity())
            {
                isActivityMetricParameterNeeded = true;
                fOut.println("    <method-param>java.lang.String </method-param>"); //$NON-NLS-1$
            }
            fOut.println("        </method-params>"); //$NON-NLS-1$
            fOut.println("        </query-method>"); //$NON-NLS-1$

            String metricFieldName = null;
            if (relation.getChild().isActivity())
            {
                // For an activity child, the metric named by getActivityBusinessMetricName is
                // looked up on the child and its CMP field name is used in the ?2 term of the
                // query.
                IOMMetric activityMetric = relation.getChild().getMetric(
                    relation.getChild().getActivityBusinessMetricName());
                metricFieldName = CMPHelper.getCMPFieldName(activityMetric
                    .getJavaName());
            }
            IOMPathExpr pathExp;

            // child instances are selected through "IN(...)" over the relationship path
            pathExp = context.getRelationshipPath(relation.getChild().getName());
            // Children are reached through IN over the relationship path. For schema S, path p, an
            // activity child and activeOnly true the query is SELECT object(c) FROM S AS o,
            // IN(o.p) c WHERE (o.mci_mciid = ?1) AND (c.mci_termination_time = 0) AND (c.m = ?2),
            // where m is the activity metric field.
            String query = "SELECT object(c) FROM " + //$NON-NLS-1$
                ((CMPObservationModelGen) getOMGenerator())
                    .getAbstractSchemaName(context)
                + " AS o, IN(o." + pathExp.getCMPPathExpr() + ") c"; //$NON-NLS-1$ //$NON-NLS-2$
            query = query + " WHERE (o.mci_mciid = ?1)"; //$NON-NLS-1$
            // The termination filter is added only in the active-only pass, so the All finders
            // return every child instance of the parent.
            if (activeOnly)
            {
                query = query + " AND (c.mci_termination_time = 0)"; //$NON-NLS-1$
            }

            // The activity term comes after the termination filter but still uses ?2, because ?1
            // is always the parent id and the termination filter takes no parameter.
            if (isActivityMetricParameterNeeded)
            {
                query = query + " AND (c." + metricFieldName //$NON-NLS-1$
                    + " = ?2)"; //$NON-NLS-1$
            }

            fOut.print("        <ejb-ql> "); //$NON-NLS-1$
            fOut.print(query);
            fOut.println(" </ejb-ql>"); //$NON-NLS-1$

            fOut.println("    </query>"); //$NON-NLS-1$
            fOut.println();
        }

        // ----------------------------------------------------------------------------              
        // Log a trace point to indicate method generateChildrenInstancesFinders has ended.                             
        // ----------------------------------------------------------------------------             
        if (logger.isLoggable(WsLevel.FINER))
        {
            logger.logp(WsLevel.FINER, 
                "CMPDeploymentDescriptorGen",//$NON-NLS-1$
                "generateChildrenInstancesFinders(IOMContext context = " + context.getJavaName() + ")", //$NON-NLS-1$ //$NON-NLS-2$
                "Method Ended");//$NON-NLS-1$
        }
    }
}
