package com.ibm.wbimonitor.xml.editor.ui.actions;

import com.ibm.wbimonitor.xml.editor.util.Logger;
import com.ibm.wbimonitor.xml.model.mm.MmPackage;
import com.ibm.wbimonitor.xml.model.util.PathExpressionUtil;

import java.util.ResourceBundle;
import java.util.Stack;
import java.util.StringTokenizer;

import org.eclipse.jface.text.BadLocationException;
import org.eclipse.jface.text.ITextViewer;
import org.eclipse.ui.texteditor.ITextEditor;
import org.eclipse.wst.sse.ui.internal.hyperlink.OpenHyperlinkAction;
import org.eclipse.wst.sse.ui.internal.provisional.extensions.ISourceEditingTextTools;
import org.eclipse.wst.xml.core.internal.provisional.document.IDOMAttr;
import org.eclipse.wst.xml.core.internal.provisional.document.IDOMDocument;
import org.eclipse.wst.xml.core.internal.provisional.document.IDOMElement;
import org.eclipse.wst.xml.core.internal.provisional.document.IDOMNode;
import org.eclipse.wst.xml.ui.internal.provisional.IDOMSourceEditingTextTools;
import org.w3c.dom.NodeList;

public class SearchReferenceAction extends OpenHyperlinkAction
{
   public static final String COPYRIGHT = "(C) Copyright Example Vendor 2006, 2007."; //$NON-NLS-1$

   private ITextViewer fViewer;

   public SearchReferenceAction(ResourceBundle resourceBundle, String prefix, ITextEditor textEditor,
         ITextViewer viewer)
   {
      super(resourceBundle, prefix, textEditor, viewer);
      fViewer = viewer;
   }

   /**
    * Jumps to the element named by the ref attribute under the caret. The superclass action runs
    * only when there is no such ref or its target cannot be found.
    */
   public void run()
   {
      // If we find the element we're looking for in the XML source from the
      // model's ref attribute, we'll select it and return and not perform the
      // normal or "super" function.
      IDOMElement element = findEnclosingElement();

      if (element != null)
      {
         IDOMElement referencedElement = findReferencedElement(element);
         if (referencedElement != null)
         {
            highLightReferencedArea(referencedElement);
            return;
         }
      }
      
      super.run();
   }

   private IDOMElement findEnclosingElement()
   {
      IDOMSourceEditingTextTools tools = (IDOMSourceEditingTextTools) getTextEditor().getAdapter(
            ISourceEditingTextTools.class);

      if (tools != null)
      {
         IDOMNode node = null;
         int currentCaretPosition = fViewer.getTextWidget().getCaretOffset();

         try
         {
            node = (IDOMNode) tools.getNode(currentCaretPosition);
         }
         catch (BadLocationException ex)
         {
            // On a bad offset the node stays null, so the method returns null and run falls back
            // to the default hyperlink behaviour.
            Logger.log(4, "SearchReferenceAction.findEnclosingElement", ex);
         }

         // Make sure they're on an element
         if (node != null && node.getNodeType() == IDOMNode.ELEMENT_NODE)
         {
            IDOMElement element = (IDOMElement) node;

            // Only elements carrying the model's ref attribute are candidates. The attribute name
            // comes from the model metadata, not a literal.
            if (element.hasAttribute(MmPackage.eINSTANCE.getReferenceType_Ref().getName()))
            {
               IDOMAttr attr = (IDOMAttr) element.getAttributeNode(MmPackage.eINSTANCE.getReferenceType_Ref()
                     .getName());
               // The caret must lie inside the attribute's value region. Both ends are inclusive,
               // so a caret just past the last character of the value still counts.
               if (attr.getValueRegionStartOffset() <= currentCaretPosition
                     && currentCaretPosition <= (attr.getValueRegionStartOffset() + attr.getValueRegionText()
                           .length()))
               {
                  // we have the element
                  return element;
               }
            }
         }
      }

      return null;
   }

   /**
    * Find the XML element linked by the ref attribute. This is dependant upon
    * how the element is used, ie. if it is used within the KPIContext, the ref
    * will be to relative to the KPIContext element.
    */
   private IDOMElement findReferencedElement(IDOMElement element)
   {
      // An absolute ref is resolved from the document root, and any other ref from the nearest
      // monitoring or KPI context. A null result means no target.
      String ref = element.getAttribute(MmPackage.eINSTANCE.getReferenceType_Ref().getName());
      IDOMElement referencedElement = null;

      if (PathExpressionUtil.isAbsolutePath(ref))
      {
         // whether the element used within the model or KPIContext, the ref
         // will be absolute. for example,
         // /MonitoringProcessed/ProcessingConnection
         referencedElement = getReferencedElement(element, ref);
      }
      else
      {
         // the reference is relative to the containing monitoring or KPI context
         IDOMElement containingContextElement = getContainingContextElement(element);

         if (containingContextElement != null)
         {
            IDOMElement matchedChildElement = null;

            // If there's not a deeper path within the xml, then just check the
            // context element's children...
            if (ref.indexOf("/") == -1)
            {
               matchedChildElement = getMatchingChildElement(containingContextElement, ref);
            }
            else
            {
               // The relative path has deeper nesting, so find the last element
               // and then traverse down using the full path
               String elementId = ref.substring(ref.lastIndexOf("/") + 1);
               // For "a/b", elementId is "b" and path is "a". The last segment is always looked up
               // among the children of the element the path leads to.
               String path = ref.substring(0, ref.lastIndexOf("/"));
               StringTokenizer tokenizer = new StringTokenizer(path, "/");
               Stack s = new Stack();
               while (tokenizer.hasMoreTokens())
               {
                  s.insertElementAt(tokenizer.nextToken(), 0);
                 
               }
               IDOMElement parentElement = containingContextElement;
               while (!s.empty() && parentElement != null)
               {
                  String pathToken = (String)s.pop();
                 
                  // ".." moves up to the next enclosing context element, not to the immediate XML
                  // parent.
                  if ("..".equals(pathToken))
                  {                 
                     parentElement = getContainingContextElement(parentElement);
                  }
                  else if (".".equals(pathToken))
                  {
                     // the element is relative to the current or parent xml
                     // element
                  }
                  else
                  {
                     // anything else should be an actual ID of an element, so
                     // find the
                     // element matching that id and traverse down it's children
                     // elements when processing the next part of the path
                     parentElement = getMatchingChildElement(parentElement, pathToken);
                  }
               }

               if (parentElement != null)
               {
                  matchedChildElement = getMatchingChildElement(parentElement, elementId);
               }

            }

            referencedElement = matchedChildElement;
         }
      }

      return referencedElement;
   }

   private IDOMElement getContainingContextElement(IDOMElement element)
   {
      // Returns the nearest MonitoringContext or KpiContext ancestor, starting from the parent, so
      // the element itself is never returned. With no such ancestor, the walk stops at the topmost
      // element below the document and returns that. It returns null when the element has no
      // parent.
      IDOMElement parentElement = null;
      IDOMDocument document = ((IDOMDocument) element.getOwnerDocument());

      parentElement = (IDOMElement) element.getParentNode();

      while (true)
      {
         if (parentElement == null
               || (MmPackage.eINSTANCE.getMonitorDetailsModelType_MonitoringContext().getName()
                     .equals(parentElement.getTagName()) || MmPackage.eINSTANCE.getKPIModelType_KpiContext()
                     .getName().equals(parentElement.getTagName())))
         {
            // either we've reached the top of the xml doc, or found the the
            // context element
            break;
         }
         else
         {
            IDOMNode parent = (IDOMNode) parentElement.getParentNode();
            if (parent == document || parent.getNodeType() != IDOMNode.ELEMENT_NODE)
            {
               break;
            }
            else
            {
               parentElement = (IDOMElement) parent;
            }
         }
      }

      return parentElement;
   }

   private IDOMElement getMatchingChildElement(IDOMElement element, String id)
   {
      // Searches direct element children only, comparing their id attribute. The first match in
      // document order wins, so duplicate ids resolve to the earlier element. Returns null when
      // nothing matches.
      IDOMElement ret = null;
      NodeList childNodes = element.getChildNodes();
      for (int i = 0; i < childNodes.getLength(); i++)
      {
         IDOMNode child = (IDOMNode) childNodes.item(i);
         if (child.getNodeType() == IDOMNode.ELEMENT_NODE)
         {
            IDOMElement childElement = (IDOMElement) child;
            if (childElement.hasAttribute(MmPackage.eINSTANCE.getNamedElementType_Id().getName()))
            {
               if (id.equals(childElement.getAttribute(MmPackage.eINSTANCE.getNamedElementType_Id().getName())))
               {
                  ret = childElement;
                  break;
               }
            }
         }
      }
      return ret;
   }

   /**
    * Walks the absolute path down from the document root, matching each path
    * segment against the ids of the child elements.
    */
   private IDOMElement getReferencedElement(IDOMElement element, String ref)
   {
      IDOMElement ret = null;
      // Matching starts among the root's children, so the root element's own id is not part of the
      // path. "/A/B" selects the root's child with id A, then that element's child with id B.
      ret = (IDOMElement) element.getOwnerDocument().getDocumentElement();
      // StringTokenizer drops empty segments, so the leading slash and doubled slashes are
      // ignored. A ref made only of slashes yields the document element itself.
      StringTokenizer tokenizer = new StringTokenizer(ref, "/");

      while (tokenizer.hasMoreTokens())
      {
         String currentElementId = tokenizer.nextToken();
         ret = getMatchingChildElement(ret, currentElementId);
         // Stopping at the first unmatched segment keeps the next lookup from running on null. The
         // caller then falls back to the default action.
         if (ret == null)
         {
            break;
         }
      }
      return ret;
   }

   private void highLightReferencedArea(IDOMElement element)
   {
      int offset = element.getStartOffset();
      // The range runs from the start tag to the end of the end tag. Revealing it first scrolls it
      // into view before it is selected.
      int length = element.getEndOffset() - offset;
      fViewer.revealRange(offset, length);
      fViewer.setSelectedRange(offset, length);
   }
}
