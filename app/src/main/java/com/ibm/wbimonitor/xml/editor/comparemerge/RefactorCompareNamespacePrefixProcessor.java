/*
 * Builds the refactoring change that brings the document root's XMLNS prefix map in line with a
 * target prefix map during compare and merge. It reuses the parent processor's element,
 * targetXmlnsPrefix, updateReferences and xmlnsPrefixMap. Entries to keep, add and rename are
 * collected into one composite change, and references can optionally be updated. The result is
 * returned as a single synthetic CompositeChange.
 */
package com.ibm.wbimonitor.xml.editor.comparemerge;

import com.ibm.wbimonitor.xml.core.refactoring.RefactorNamespacePrefixProcessor;
import com.ibm.wbimonitor.xml.core.refactoring.change.ChangeFactory;
import com.ibm.wbimonitor.xml.core.refactoring.change.RenamePrefixChange;
import com.ibm.wbimonitor.xml.core.refactoring.util.INamespacePrefixProvider;
import com.ibm.wbimonitor.xml.core.udf.UserDefinedFunctionsUtils;
import com.ibm.wbimonitor.xml.core.ui.resources.Messages;
import com.ibm.wbimonitor.xml.model.mm.DocumentRoot;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.mm.MonitorType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.OperationCanceledException;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.ltk.core.refactoring.Change;
import org.eclipse.ltk.core.refactoring.CompositeChange;

public class RefactorCompareNamespacePrefixProcessor extends RefactorNamespacePrefixProcessor {
    public RefactorCompareNamespacePrefixProcessor(MonitorType monitorType, INamespacePrefixProvider targetXmlnsPrefix, boolean updateReferences) {
        super(monitorType, targetXmlnsPrefix, updateReferences);
    }

    public static final String COPYRIGHT = "(C) Copyright Example Vendor 2007."; //$NON-NLS-1$
    
	/**
     * Generates the change that aligns the XMLNS prefix map of the document
     * with the target namespace prefixes.
     * 
     * @param monitor
     * @throws CoreException
     * @throws OperationCanceledException
     */
    public Change createChange(IProgressMonitor monitor) throws CoreException, OperationCanceledException {
        
        // Refreshes the current prefix map from the element before comparing. Equal maps return
        // null rather than an empty change.
        xmlnsPrefixMap = UserDefinedFunctionsUtils.getCurrentNamespacePrefixMap(this.element);
        
        // targetMap is keyed by namespace URI with the prefix as the value. This is the reverse of
        // the document's prefix-to-namespace map, as the lookups below show.
        HashMap targetMap = targetXmlnsPrefix.getNamespacePrefixMap();
        if(targetMap.equals(this.xmlnsPrefixMap))
        {
        	return null;
        }
        Change change = null;
        try {
            monitor.beginTask(Messages.getString("PROGRESS_CREATE_CHANGE"), 10); //$NON-NLS-1$
            
            DocumentRoot mmDoc_in_number = (DocumentRoot)element.eContainer();
            EMap _existEdXmlnsPrefixInfo = mmDoc_in_number.getXMLNSPrefixMap();
            EMap edXmlnsPrefixInfoToAdd = new EcoreEMap(EcorePackage.eINSTANCE.getEStringToStringMapEntry(), EStringToStringMapEntryImpl.class, new BasicEList());
            EMap List2Modify = new EcoreEMap(EcorePackage.eINSTANCE.getEStringToStringMapEntry(), EStringToStringMapEntryImpl.class, new BasicEList());
            EMap List2Modify_toCompare = new EcoreEMap(EcorePackage.eINSTANCE.getEStringToStringMapEntry(), EStringToStringMapEntryImpl.class, new BasicEList());
            int cnt = 0;
            // Sorts each existing entry. A namespace the target does not know goes to the kind-3
            // list. A known namespace under a different prefix is queued for renaming. For
            // example, p1→urn:a with target urn:a→q queues p1 and records q→urn:a. A second prefix
            // for the same target prefix is not queued.
            for (Iterator it = _existEdXmlnsPrefixInfo.iterator(); it.hasNext();)
            {
            	EStringToStringMapEntryImpl _exsitPrefixinfo = (EStringToStringMapEntryImpl)it.next();
            	if (!targetMap.containsKey(_exsitPrefixinfo.getValue()))
				{
				
					edXmlnsPrefixInfoToAdd.add(_exsitPrefixinfo);
				}
            	else if (!_exsitPrefixinfo.getKey().equals(targetMap.get(_exsitPrefixinfo.getValue()))
            			&& !List2Modify_toCompare.containsKey(targetMap.get(_exsitPrefixinfo.getValue()))) 
                {            		
            		List2Modify.add(_exsitPrefixinfo);
            		
            		List2Modify_toCompare.put(targetMap.get(_exsitPrefixinfo.getValue()),_exsitPrefixinfo.getValue());
            		// cnt counts the queued pairs, so List2Modify and List2Modify_toCompare stay
            		// index-aligned for the rename loop.
            		cnt ++;
                }
            }     

            EMap edMappingList = new EcoreEMap(EcorePackage.eINSTANCE.getEStringToStringMapEntry(), EStringToStringMapEntryImpl.class, new BasicEList());
            // Target namespaces missing from the document become prefix→namespace entries, which
            // are passed with kind 1 below.
            for (Iterator ioter = targetMap.keySet().iterator(); ioter.hasNext();)
            {
            	String key = (String)ioter.next();
                if (!_existEdXmlnsPrefixInfo.containsValue(key))
                {                	
                	edMappingList.put(targetMap.get(key), key);
                }
            }
            
            HashMap rootChangeMap = new HashMap();
            // The same rootChangeMap is later passed to updatePrefixReferences and to
            // getRootChanges, which builds the returned change from it.
            CompositeChange cc = ChangeFactory.createCompositeChange(rootChangeMap, element);
            ArrayList list1 = new ArrayList();
            for (Iterator voter = edXmlnsPrefixInfoToAdd.iterator(); voter.hasNext();)
            {
            	Map.Entry newmap = (Map.Entry)voter.next();
                Change _innerChange = createPrefixEObjectChange(element.eContainer(), newmap, MmPackage.eINSTANCE.getDocumentRoot_XMLNSPrefixMap(), 3);
                list1.add(_innerChange);
            }
            for (Iterator voter = edMappingList.iterator(); voter.hasNext();)
            {
            	Map.Entry newmap = (Map.Entry)voter.next();
                Change _innerChange = createPrefixEObjectChange(element.eContainer(), newmap, MmPackage.eINSTANCE.getDocumentRoot_XMLNSPrefixMap(), 1);                
                list1.add(_innerChange);
            }         
            // Pairs the i-th existing entry (old prefix→namespace) with the i-th target entry (new
            // prefix→namespace) for each rename.
            for (int i=0; i<cnt;i++)
            {
            	
            	Map.Entry ment1 = (Map.Entry)List2Modify.get(i);
            	Map.Entry ment2 = (Map.Entry)List2Modify_toCompare.get(i);
            	Change _innerChange = new RenamePrefixChange((DocumentRoot)element.eContainer(),ment1,ment2);
            	
            	String path =(String) ment1.getKey();
            	path = "xmlns:"+ path;
            	String attrValue_ = "\"" +(String) ment1.getValue()+"\"";
            	String oldAttrValue = (String) ment2.getKey();
            	
            	list1.add(_innerChange);
            }            
            // The inner changes are attached only when ChangeFactory returned a composite.
            if(cc != null){
            	cc.addAll((Change[])list1.toArray(new Change[0]));
            }            
            
            monitor.worked(1);
            if (updateReferences) {
            	// Reference rewriting uses the map from the refreshed current prefixes to the
            	// target prefixes.
            	HashMap<String, String> prefixMap = this.getPrefixChangeMap(this.xmlnsPrefixMap, targetMap);
                updatePrefixReferences(rootChangeMap, prefixMap);
            }
            // Reports 1 and then 7 of the 10 units begun above. The finally block calls done even
            // if an exception is thrown.
            monitor.worked(7);
            Change[] rootChanges = ChangeFactory.getRootChanges(rootChangeMap);
            change = new CompositeChange("", rootChanges); //$NON-NLS-1$
            ((CompositeChange)change).markAsSynthetic();

            return change;
        }
        finally {
            monitor.done();
        }
    }
}
