/*
 * Provides services to the Business Measures editor through one shared stateless instance. After a
 * command runs, it switches to the page where that command applies: text commands go to the XML
 * page and all other commands go to the business measures page. It reports whether document text
 * loads as a model resource, and it finds the expression-bearing attribute under a cursor offset.
 */
package com.ibm.wbimonitor.xml.editor.ui.rcp;

import com.ibm.wbimonitor.xml.model.mm.MmPackage;

import java.io.ByteArrayInputStream;
import java.util.List;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.jface.text.IDocument;
import org.eclipse.wst.sse.core.internal.undo.StructuredTextCommand;
import org.eclipse.wst.sse.core.internal.undo.StructuredTextCompoundCommandImpl;
import org.eclipse.wst.sse.ui.internal.contentassist.ContentAssistUtils;
import org.eclipse.wst.xml.core.internal.provisional.document.IDOMAttr;
import org.eclipse.wst.xml.core.internal.provisional.document.IDOMNode;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class BusinessMeasuresEditorHelper {
    
	public static final String COPYRIGHT = "(C) Copyright Example Corporation 2006, 2007."; //$NON-NLS-1$
	
	/**
	 * The constructor is private, so INSTANCE is the only object of this class, and callers reach
	 * every method through it.
	 */
	public static BusinessMeasuresEditorHelper INSTANCE = new BusinessMeasuresEditorHelper();
	
	/**
	 * Private constructor for class BusinessMeasuresEditorHelper
	 */
	
	private BusinessMeasuresEditorHelper() {
	}
	
	public void doPageSwitch( BusinessMeasuresEditor editor, Command command ) {		
		
		// Check if there is a need to switch pages & do it.
		if ( requirePageSwitch(editor,command) ) {
			editor.setActivePage(getPageID(command));
		}
	}
	
	/**
	 * A switch is needed only when the active page and the command disagree. For example, a
	 * StructuredTextCommand undone while the KPI page is active returns true, and getPageID then
	 * picks XML_PAGE_ID. A model command run while the XML page is active goes to the business
	 * measures page.
	 */
	private boolean requirePageSwitch(BusinessMeasuresEditor editor, Command command) {		
		if ( editor.getActivePageInstance().getId().equals(BeUiConstant.XML_PAGE_ID) && 
			(!(command instanceof StructuredTextCommand)) && !(command instanceof StructuredTextCompoundCommandImpl)){
			return true;
		}
		else if( !editor.getActivePageInstance().getId().equals(BeUiConstant.XML_PAGE_ID) && 
				((command instanceof StructuredTextCommand) || (command instanceof StructuredTextCompoundCommandImpl))){
			return true;
		}
		else{
			return false;
		}
	}
	
	private String getPageID(Command command) {
		if ( ( command instanceof StructuredTextCommand ) || (command instanceof StructuredTextCompoundCommandImpl) ) {
			return BeUiConstant.XML_PAGE_ID;
		}
		
		return BeUiConstant.BUSINESS_MEASURES_PAGE_ID; 
	}
	
	/**
	 * Returns null when the text loads without an exception, and otherwise returns the resource's
	 * error list. The URI names no real file: its .mm extension only decides which EMF resource
	 * factory the new ResourceSetImpl uses, and the content comes from the document's text encoded
	 * as UTF-8.
	 */
	public List isValidDocument(IDocument document) {
		Resource resource = null;
		try {
			ResourceSet rs = new ResourceSetImpl();
			resource = rs.createResource(URI.createURI("validate_document.mm")); //$NON-NLS-1$
			resource.load(new ByteArrayInputStream(document.get().getBytes("UTF-8")), null); //$NON-NLS-1$
			return null;
		}
		catch(Exception e) {
			return resource.getErrors();
		}		
	}
	
	/**
     * 
     * Validate the Request
     * 
     * @param viewer : XMLPageViewer.
     * @param offset : The cursor offset.
     *
     * @return IDOMAttr the Attribute node of the attribute having the CursorOffset. 
     * 
     * 
     * This method locates the attribute node, Cursor Offset is present in.
     * It assumes that the Cursor Offset is within the attribute value region. Then this Attribute node is then 
     * sent to the caller method for processing.
     */
    public IDOMAttr validateRequest(XMLPageViewer viewer, int offset){
        Node node = null;
        IDOMAttr attr = null;
        IDOMAttr requiredAttr = null;
        
        // The node at the offset may be a text node. The loop climbs to the nearest non-text
        // ancestor, because only elements carry the attributes checked below.
        node = (Node) ContentAssistUtils.getNodeAt (viewer, offset);
        
        while (node != null && node.getNodeType() == Node.TEXT_NODE && node.getParentNode() != null) {
            node = node.getParentNode();
        }
        
        if(node != null && ((IDOMNode)node).hasAttributes()){
            NamedNodeMap attrs = ((IDOMNode)node).getAttributes();
            for ( int i = 0; i < attrs.getLength(); ++i ) {
                attr = (IDOMAttr) attrs.item(i);
                int regionStartOffset = attr.getValueRegionStartOffset();
                String text = attr.getValueRegionText();
                String attributeName = attr.getLocalName();
                // Both comparisons are strict. With a region starting at 10 and text of length 5,
                // offsets 11 to 14 are accepted, while 10 and 15 are not.
                if ( text != null && regionStartOffset < offset 
                       && offset < regionStartOffset + (text).length() ) {
                	// Only three attribute names count, and they are read from the model package
                	// metadata rather than written as literals. The first matching attribute ends
                	// the loop.
                	if( MmPackage.eINSTANCE.getAssignmentSpecificationType_RightValue().getName().equals(attributeName) ||
                		MmPackage.eINSTANCE.getExpressionSpecificationType_Expression().getName().equals(attributeName) ||
                		MmPackage.eINSTANCE.getInboundEventType_EventSequenceIDPath().getName().equals(attributeName)){ 
                        requiredAttr = attr;
                        break;
                    }
                }
            }
        }
        
        // The result is null when there is no node, the node has no attributes, or the offset is
        // not inside one of the three accepted attribute values.
        return requiredAttr;        
    }
}
