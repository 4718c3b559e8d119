/*
 * Renames contributor namespace prefixes that clash with a target prefix map before merging.
 * performChanges walks the contributor's XMLNS prefixes. A prefix clashes when the target maps it
 * to a different namespace. Each clashing prefix gets the first free name of the form prefix_N,
 * and the pair goes to refactorPrefix, which walks every object under the contributor's monitor.
 */
package com.ibm.wbimonitor.xml.editor.comparemerge;

import com.ibm.wbimonitor.xml.core.refactoring.change.ChangeFactory;
import com.ibm.wbimonitor.xml.model.mm.AssignmentSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.DocumentRoot;
import com.ibm.wbimonitor.xml.model.mm.EventPartType;
import com.ibm.wbimonitor.xml.model.mm.ExpressionSpecificationType;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;
import com.ibm.wbimonitor.xml.model.mm.impl.InboundEventTypeImpl;
import com.ibm.wbimonitor.xml.model.mm.impl.MetricTypeImpl;

import java.util.Iterator;
import java.util.Set;

import javax.xml.namespace.QName;

import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;

public class RefactorNameSpacePrefixProcessor {

    private DocumentRoot    contributorDocRoot;
    private MonitorType monitor;
    private EMap             targetNamespaces;
    private EMap             contributorNamespaces;
    private Set             targetNamespacePrefixes;
    public static final String COPYRIGHT = "Copyright Example Vendor 2006, 2008."; //$NON-NLS-1$
    
    /**
     * targetNamespaces is keyed by prefix like the contributor map, since isConflict compares
     * their values under one key.
     */
    public RefactorNameSpacePrefixProcessor(DocumentRoot contributorDocRoot, EMap targetNamespaces) {

        this.contributorDocRoot = contributorDocRoot;
        this.targetNamespaces = targetNamespaces;
        this.targetNamespacePrefixes = this.targetNamespaces.keySet();
        this.monitor = this.contributorDocRoot.getMonitor();
        this.contributorNamespaces = contributorDocRoot.getXMLNSPrefixMap();
    }
    
    public void performChanges()
    {
        Set namespaceKeys = contributorDocRoot.getXMLNSPrefixMap().keySet();
        
        for (Iterator it = namespaceKeys.iterator(); it.hasNext();)
        {
            String tnsPrefix = (String) it.next();
            if (this.isConflict(tnsPrefix))
            {
                String refactoredPrefix = tnsPrefix;
                // Suffixes start at 1 and count up. For ns, if the target holds ns_1 with another
                // namespace or the contributor already uses ns_1, the next try is ns_2.
                int postFixNumber = 1;
                do
                {
                    String postFix =  "_" + postFixNumber;
                    refactoredPrefix = tnsPrefix + postFix;
                    postFixNumber++;                    
                }while (this.isConflict(refactoredPrefix) || contributorNamespaces.containsKey(refactoredPrefix));
                
                //no conflict check complete, we can do refactoring now
                this.refactorPrefix(tnsPrefix, refactoredPrefix);                
            }
        }
    }
    
    private void refactorPrefix(String oldPrefix, String newPrefix)
    {
        // eAllContents visits every descendant of the monitor depth-first, not including the
        // monitor itself.
        TreeIterator treeIt = this.monitor.eAllContents();
        while(treeIt.hasNext())
        {
            EObject eObject = (EObject)treeIt.next();
            if (eObject instanceof InboundEventTypeImpl)
            {
                InboundEventTypeImpl inboundEvent = (InboundEventTypeImpl)eObject;
                for (Iterator it = inboundEvent.getEventPart().iterator();it.hasNext();)
                {
                    EventPartType eventPart = (EventPartType) it.next();
                    // Each event part is assumed to carry a non-null QName type.
                    QName typeQName = (QName)eventPart.getType();
                    if (typeQName.getPrefix().equals(oldPrefix))
                    {
                        //create new qName
                        typeQName = new QName(typeQName.getNamespaceURI(), typeQName.getLocalPart(), newPrefix);
                    }
                    Object typeObject = eventPart.getTypeObject();
                }
            }
            else if (eObject instanceof AssignmentSpecificationType)
            {
            	AssignmentSpecificationType assignment = (AssignmentSpecificationType)eObject;
            }
            else if (eObject instanceof ExpressionSpecificationType)
            {
            	ExpressionSpecificationType expression = (ExpressionSpecificationType)eObject;
            	ChangeFactory.getParentNamedElement(expression);
            	String expressionText = expression.getExpression();
            }
            else if(eObject instanceof MetricTypeImpl)
            {
            	MetricTypeImpl temp = (MetricTypeImpl)eObject;
            }
            else
            {
            	
            }
        }
    }

    private boolean isConflict(String nsPrefixToCheck)
    {        
        // A prefix clashes only when the target defines it with a different namespace. If the
        // contributor lacks the prefix, its value is null, so the check reports a clash whenever
        // the target has that prefix.
        if (this.targetNamespaces.keySet().contains(nsPrefixToCheck))
        {
            if (!this.targetNamespaces.get(nsPrefixToCheck).equals(contributorNamespaces.get(nsPrefixToCheck)))
            {
                //this is a true conflict
                return true;
            }
        }
        return false;
    }
    
}
