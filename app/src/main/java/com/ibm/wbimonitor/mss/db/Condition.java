/*
 * Builds SQL WHERE fragments with ? placeholders and counts them, so AbstractTable.getRows binds
 * the right number of values. Fragments can be chained with and/or through addCondition, which
 * also adds up the counts.
 */
package com.ibm.wbimonitor.mss.db;

/**
 * Query conditions.
 */

public class Condition {
    public static final String COPYRIGHT = "Copyright Example Corporation 2008.";
    
    /**
     * toString returns the SQL operator text, and that text is what gets appended when a fragment
     * is built.
     */
    public enum Operator {
        equal      ("="),
        not_equal  ("!="),
        in         ("in"),
        not_in     ("not in"),
        like       ("like");
        
        final String value;
        
        Operator(String value) {this.value = value;}
        
        @Override
        public String toString() {
            return value;
        }
    }
    
    public enum ConditionOperator {
        and, or;
    }
    
    String condition;
    int noOfParams;
    
    Condition(String constraint, int columns){
        this.condition = constraint;
        this.noOfParams = columns;
    }
    
    Condition(String column, Operator op){
        this(column, op, 1);
    }
    
    Condition(String column, Operator op, int parameters){
        condition = consturctCondition(column, op, parameters);
        this.noOfParams = parameters;
    }
    
    /**
     * For column ID, operator in and 3 parameters this gives "ID in (?, ?, ?)"; for equal and 1 it
     * gives "ID = ?". A parameter count of zero or less throws.
     */
    private String consturctCondition(String column, Operator op, int parameters) {
        assert column != null; 
        assert op != null;
        StringBuffer sb = new StringBuffer(column);
        sb.append(" ").append(op).append(" ");
        switch(op) {
        case in:
        case not_in:
            sb.append("(");
            break;
        default:
            break;
        }
        
        if(parameters >0) {
            for(int i=0; i < parameters; ++i){
                sb.append("?");
                if(i<parameters-1){
                    sb.append(", ");
                }
            }
        }else{
            throw new RuntimeException("Invalid parameter for Condition's parameterNo");
        }
        
        switch(op) {
        case in:
        case not_in:
            sb.append(")");
            break;
        default:
            break;
        }
        return sb.toString();
        
    }
    
    /**
     * The added condition is wrapped in parentheses: "A = ?" joined by and with "B like ?" becomes
     * "A = ? and (B like ?) ", with noOfParams 2.
     */
    void addCondition(ConditionOperator op, Condition condition) {
        this.condition = this.condition+" "+op+" ("+condition.condition+") ";
        this.noOfParams +=condition.noOfParams;
    }
    
    @Override
    public String toString(){
        return condition;
        
    }
    
}
