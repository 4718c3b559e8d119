package com.ibm.wbimonitor.xml.server.gen.exp;

import com.ibm.wbimonitor.xml.model.mm.ContextType;
import com.ibm.wbimonitor.xml.model.xpath.SimpleNode;

import java.util.LinkedList;

public class JavaExpressionBuilder extends ExpressionBuilder
{
    /**
     * Adds an expression to compute the effective Boolean value of an expression. The resulting
     * expression is the result member variable.
     *
     * @param n the expression we want to compute the effective Boolean value for.
     *
     * @param pruningFlag a flag to set if a subtree is not visited
     *
     * @throws ExpressionBuilderException if there is an error writing the expression or if the
     * expression is of a type that does not have a defined effective Boolean value.
     */
    private void addEffectiveBooleanValue( SimpleNode n,
                                           MutableFlag pruningFlag )
        throws ExpressionBuilderException
    {
        // The type code doubles as an index into the permitted table, so a negative or
        // out-of-range code goes to the "cannot calculate" error rather than failing on the array
        // access.
        int argumentType = ExpressionAnalyzer.getDataType( n );

        //
        // First, find the permitted section and check if the data types match.
        //
        if (   argumentType >= 0 && argumentType < OpEffectiveBooleanValueMatrix.permitted.length
               && OpEffectiveBooleanValueMatrix.permitted[ argumentType ] )
        {
            //
            // We will want to append the final ')' at the end, if successful, and report this.
            // The call to fnBoolean is not added for data type 20.
            //
            boolean done = false;
            // This opening call and the closing ")" below must test the same condition, or the
            // generated parentheses stop balancing.
            if( argumentType != 20 )
            {
                result += fctsAndOps + ".fnBoolean(";
            }

            //
            // Wrap the argument according to its data type.
            //
            switch( argumentType )
            {
            case 9:
                {
                    result += "new XsBoolean(";
                    n.jjtAccept( this, pruningFlag );
                    result += ")";

                    done = true;
                }
                break;
            case 1:
            case 2:
            case 3:
            case 4:
                {
                    result += "new XsInteger(";
                    n.jjtAccept( this, pruningFlag );
                    result += ")";

                    done = true;
                }
                break;
            case 5:
            case 6:
                {
                    result += "new XsDecimal(";
                    n.jjtAccept( this, pruningFlag );
                    result += ")";

                    done = true;
                }
                break;
            case 7:
                {
                    result += fctsAndOps + ".xsString_PreservingNull(";
                    n.jjtAccept( this, pruningFlag );
                    result += ")";

                    done = true;
                }
                break;
            case 20:
            case 21:
            case 22:
            case 23:
                {
                    // Types 21 to 23 are emitted unwrapped but still inside fnBoolean; type 20 is
                    // emitted with no call around it.
                    n.jjtAccept( this, pruningFlag );

                    done = true;
                }
                break;
            // A permitted type with no case leaves done false, which raises the internal error
            // below.
            default:
                break;
            }

            //
            // We will want to append the final ')' at the end.
            //
            if( argumentType != 20 )
            {
                result += ")";
            }

            //
            // A permitted data type that is missing from the switch above is an internal error.
            //
            if( !done )
            {
                // By this point, result already holds the opening text for this argument.
                throw new ExpressionBuilderException( "internal error, an expression to calculate the effective Boolean value for an argument of type '" + DataTypes.getTypeName( argumentType ) + "' was not generated, although values of that type have an effective Boolean value" );
            }
        }

        //
        // We can't compute the effective Boolean value for this type
        //
        else
        {
            throw new ExpressionBuilderException( "cannot calculate the effective Boolean value for an argument of type '" + DataTypes.getTypeName( argumentType ) + "'" );
        }
    }

    /**
     * Returns the context types that contain c1, from its direct container up to and including c2,
     * not including c1.
     *
     * @param c1 the context for which the collection is being computed.
     *
     * @param c2 the parent context
     *
     * @return all the context types that must be traversed to go from c1 until c2, or null if c2
     * is not reached through the containers of c1.
     */
    private static ContextType[] getContextTypesBetween( ContextType c1,
                                                           ContextType c2 )
    {
        // Containers are added in order from c1's direct container outward, e.g. c1 inside B
        // inside c2 gives [B, c2].
        LinkedList ancestry = new LinkedList();

        // If c1 is c2, the loop ends at once and returns an empty array, not null.
        for( ContextType c = c1; ; c=(ContextType) c.eContainer() )
        {
            if( c == c2 )
                break;
            // The walk moves only to ContextType containers, so c never becomes null. A null or
            // unreachable c2 yields null here.
            if( !(c.eContainer() instanceof ContextType) )
                return null;
            ancestry.add( c.eContainer() );
        }

        return (ContextType []) ancestry.toArray( new ContextType[ 0 ] );
    }

    /** Local variable name for Java methods, functions and operators. */
    private static final String fctsAndOps;
}
