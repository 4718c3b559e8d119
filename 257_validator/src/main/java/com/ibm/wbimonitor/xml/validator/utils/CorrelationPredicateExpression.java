package com.ibm.wbimonitor.xml.validator.utils;

import com.ibm.wbimonitor.xml.model.mm.BaseMetricType;
import com.ibm.wbimonitor.xml.model.mm.InboundEventType;
import com.ibm.wbimonitor.xml.model.xpath.SimpleNode;
import com.ibm.wbimonitor.xml.model.xpath.XPathTreeConstants;
import com.ibm.wbimonitor.xml.server.gen.exp.XPathFunctionsAndOperators;
import com.ibm.wbimonitor.xml.validator.Messages;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class CorrelationPredicateExpression extends XPathExpression
{
   public static final String COPYRIGHT = 
      "(C) Copyright IBM Corporation 2006."; //$NON-NLS-1$

   /**
    * While true, every getReturnType call goes straight to the base class, so nested nodes get
    * full XPath handling instead of the restricted switch below.
    */
   private boolean doingFullXPath;
   /**
    * While true, addError and addWarning drop what they get, because the subtree is being walked a
    * second time and the base pass already reported its problems. Direct errors.add calls are not
    * affected by this flag.
    */
   private boolean ignoringDuplicatedWork;

   public CorrelationPredicateExpression(String expression, 
                                         MonitorXMLUtils.Reference initialContext, 
                                         ValueChecker valueChecker)
   {
      super( expression, initialContext, valueChecker, 2 );
   }


   protected void addError(XPathExpressionError xpe){
      if (ignoringDuplicatedWork) return;
      errors.add(xpe);
   }
   
   protected void addWarning(XPathExpressionError xpe){
      if (ignoringDuplicatedWork) return;
      warnings.add(xpe);
   }
   
   /**
    * Does any XPath Base processing, unless we are doing the full XPath (doingFullXPath == true), in
    * which case a full XPath processing is done regardless.
    */
   protected ValueHolder getReturnType(final SimpleNode node, final NavigatorHolder path) throws XPathExpressionError
   {
      ValueHolder returnType;
      final int numChildren = node.jjtGetNumChildren();
      if ( doingFullXPath )
      {
         returnType = super.getReturnType( node, path );
      }
      else
      {
         switch ( node.id )
         {
         case 0:
         case 1:
         case 2:
            returnType = super.getReturnType( node, path );  // Let the Base XPath validate this.
            break;
         case 7:
         case 8:
            returnType = super.getReturnType( node, path );  // Let the Base XPath validate this.
            break;
         case 9:
            // The single child is passed to this class's getReturnType, not the base one, so it is
            // still held to the restricted set of node kinds.
            if ( numChildren == 1 ) // This is an extra grouping layer, and this node is created
            {
               // even if there are no square brackets around the sub-expression.
               returnType = getReturnType( (SimpleNode) node.jjtGetChild( 0 ), path );
               break; // EXIT CASE LOGIC.
            }
            else if ( numChildren == 2 )
            {
               // Order matters: the base pass runs first with reporting on, then the children are
               // walked again with reporting off only to read their ValueHolders.
               doingFullXPath = true;
               returnType = super.getReturnType( node, path );  // Let the Base XPath validate this too.
               ignoringDuplicatedWork = true;
               // Now we take turn in doing the sub-expression analysis, and getting external information
               // out about the sub-expression.  First let's get a handle on each sub-expression.
               final SimpleNode expr1node = (SimpleNode) node.jjtGetChild( 0 );
               final SimpleNode expr2node = (SimpleNode) node.jjtGetChild( 1 );

               // Now we want to see the information stored up about the sub-expression, so re-analyze it.
               final ValueHolder expr1returntype = getReturnType(expr1node,path);
               final ValueHolder expr2returntype = getReturnType(expr2node,path);
               // This branch runs only while doingFullXPath is false, and nested calls go to the
               // base class while it is true, so resetting both flags to false restores the state
               // they had on entry.
               ignoringDuplicatedWork = false;
               doingFullXPath = false;
               // Now, validate the usage of each sub-expression on each side of the comparison operator.
               final boolean expr1isMetric = !expr1returntype.value.isEmptySequence()
               && expr1returntype.value.getItem().isReference()
               && (expr1returntype.value.getItem().getReference().getObject() instanceof BaseMetricType);
               final boolean expr2isMetric = !expr2returntype.value.isEmptySequence()
               && expr2returntype.value.getItem().isReference()
               && (expr2returntype.value.getItem().getReference().getObject() instanceof BaseMetricType);
               // One side should access the metric value.
               if ( !expr1isMetric && !expr2isMetric )
               {
                  // Each failed rule adds its own error, so one comparison can produce up to three
                  // errors.
                  errors.add( new XPathExpressionError(
                              Messages.getMessage( "CorrelationExpr.OneSideOfCompareMustBeMetric", null ), //$NON-NLS-1$
                              expression, node ) );
               }
               // But ... we can't reference anything else other than an Event Type property.
               if ( !expr1isMetric )
               {
                  // A side whose value holds no references at all passes this check.
                  if ( containsSomethingOtherThanInboundEvent( expr1returntype ) )
                  {
                     errors.add( new XPathExpressionError(
                                 Messages.getMessage( "CorrelationExpr.NonMetricSideRefsNonInboundEvent", null ), //$NON-NLS-1$
                                 expression, node ) );
                  }
               }
               if ( !expr2isMetric )
               {
                  if ( containsSomethingOtherThanInboundEvent( expr2returntype ) )
                  {
                     errors.add( new XPathExpressionError(
                                 Messages.getMessage( "CorrelationExpr.NonMetricSideRefsNonInboundEvent", null ), //$NON-NLS-1$
                                 expression, node ) );
                  }
               }
               break; // EXIT CASE LOGIC.
            }
            else
            {
               // This is an anomaly!!!
               throw new XPathExpressionError( Messages.getMessage( "XPath.InvalidNumberOfChildren", //$NON-NLS-1$
                                       new String[] { XPathTreeConstants.jjtNodeName[ node.id ], String.valueOf( numChildren ) } ), 
                                       expression, node );
            }
         case 22:
            returnType = super.getReturnType( node, path );  // Let the Base XPath validate this too.
            break;
         case 42:
            returnType = super.getReturnType( node, path );  // Let the Base XPath validate this too.
            break;
         case 44:
         {
            doingFullXPath = true;
            returnType = super.getReturnType( node, path );  // Let the Base XPath validate this.
            ignoringDuplicatedWork = true;
            // We do pay attention to the arguments though.
            // Firstly, if the number of children of this node is zero, then we are missing the function name?
            if (numChildren == 0)
            {
               throw new XPathExpressionError( Messages.getMessage( "XPath.MissingFunctionName", null ), expression, node ); //$NON-NLS-1$
            }
            final SimpleNode functionNameNode = (SimpleNode) node.jjtGetChild( 0 );
            
            // Now we take turn in doing the arguments XPath analysis, and getting external information
            // out about the function call.  First let's get a handle on each argument node.
            final String functionName = functionNameNode.getValue();
            // numChildren is at least 1 here, so the capacity is never negative; a call with no
            // arguments gives an empty list.
            final List<Value> actualArguments = new ArrayList<Value>( numChildren - 1 );
            for ( int i = 1; i < numChildren; i++ )
            {
               final SimpleNode argumentNode = (SimpleNode) node.jjtGetChild( i );
               // Runs in full mode with reporting off, so it only collects the value of each
               // argument.
               final ValueHolder actualArgument = getReturnType(argumentNode,path);
               actualArguments.add( actualArgument.value );
            }
            
            ignoringDuplicatedWork = false;
            doingFullXPath = false;
            // Now, validate the usage of each function on each argument.
            // This is easy - we only support the exists() and empty() functions.
            //
            if ( !( XPathFunctionsAndOperators.fnEmpty_XPath_name.equals( functionName ) ||
                    XPathFunctionsAndOperators.fnExists_XPath_name.equals( functionName ) ) )
            {
               errors.add( new XPathExpressionError(
                           Messages.getMessage( "CorrelationExpr.OnlyExistsAndEmptyAllowed", //$NON-NLS-1$
                                       new String[] {functionName} ), expression, functionNameNode ) );
            }
            int nodeIndex = 1; // the functionNameNode is at index 0, and arguments start at 1.
            for ( Iterator<Value> actualArgumentIter = actualArguments.iterator(); actualArgumentIter.hasNext(); )
            {
               final Value actualArgument = (Value) actualArgumentIter.next();
               // This is our rule - there can be supports only for metric values.
               if ( actualArgument.isEmptySequence() || !actualArgument.getItem().isReference()
                           || !(actualArgument.getItem().getReference().getObject() instanceof BaseMetricType) )
               {
                  // nodeIndex is the child that produced the current value, so the error marks
                  // that argument: the second argument is child 2.
                  errors.add( new XPathExpressionError(
                           Messages.getMessage( "CorrelationExpr.OnlyMetricsAsArguments", null ), //$NON-NLS-1$
                           expression, (SimpleNode) node.jjtGetChild( nodeIndex ) ) );
               }
               nodeIndex ++ ;
            }
            break; // EXIT CASE LOGIC.
         }
         // The children of this node are not visited, and an empty ValueHolder is returned.
         case 72:
            returnType = new ValueHolder();  // Do nothing.
            break;
         // Any node id not listed above is rejected, naming the node through jjtNodeName.
         default:
            throw new XPathExpressionError( Messages.getMessage( "CorrelationExpr.FeatureUnsupported", //$NON-NLS-1$
                                                                 new String[] { XPathTreeConstants.jjtNodeName[ node.id ] } ),
                                            expression, node );
         }
      }
      return returnType;
   }

   /**
    * True as soon as one reference is outside an InboundEventType or not valid in an event, and
    * the loop stops there. An empty reference list gives false.
    */
   private static boolean containsSomethingOtherThanInboundEvent( final ValueHolder subExprInfo )
   {
      boolean containsSomethingOtherThanInboundEvent = false;
      for ( Iterator<MonitorXMLUtils.Reference> subExprReferenceIter = subExprInfo.references.iterator(); 
               subExprReferenceIter.hasNext() && !containsSomethingOtherThanInboundEvent; )
      {
         final MonitorXMLUtils.Reference reference = (MonitorXMLUtils.Reference) subExprReferenceIter.next();
         if ( reference.getContainer() instanceof InboundEventType && reference.isValidInAnEvent() )
         {
            /* pass */
         }
         else
         {
            containsSomethingOtherThanInboundEvent = true;
         }
      }
      return containsSomethingOtherThanInboundEvent;
   }
}
