package com.ibm.wbimonitor.xml.server.gen.exp;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Decimal (decimal numbers of an arbitrary size) based in BigDecimal
 */
public class XsDecimal extends XsAnyAtomicType {

  public static final String  COPYRIGHT         = "(C) Copyright Example Company 2006.";
  public static final int     typeIdentifier    = 22;
  /** the atomic type of the values */
  public static final com.ibm.wbimonitor.xml.expression.core.itemtype.AtomicType ITEM_TYPE =
      com.ibm.wbimonitor.xml.expression.core.itemtype.AtomicType.Decimal;
  /**
   * These constants have scale 1, so their canonical forms are "0.0", "1.0" and "1000.0", not "0",
   * "1" and "1000".
   */
  public static final XsDecimal ZERO            = new XsDecimal(new BigDecimal("0.0"));
  public static final XsDecimal ONE             = new XsDecimal(new BigDecimal("1.0"));
  public static final XsDecimal THOUSAND        = new XsDecimal(new BigDecimal("1000.0"));
  /** bounds of the values that fit the DOUBLE columns decimals are stored in */
  public static final XsDecimal MIN             = new XsDecimal(new BigDecimal(-Double.MAX_VALUE));
  public static final XsDecimal MAX             = new XsDecimal(new BigDecimal(Double.MAX_VALUE));
  public static final byte PRECISION_IF_CREATED_FROM_FLOAT = 6;
  public static final byte PRECISION_IF_CREATED_FROM_DOUBLE = 15;
  
  // regular expression for matching lexical space
  public static final String PATTERN = "(\\+|-)?((\\d+\\.?\\d*)|(\\.\\d+))";
  /**
   * The pattern is compiled once and shared. Pattern is safe to use from several threads, and each
   * call creates its own Matcher.
   */
  public static final Pattern pattern = Pattern.compile(PATTERN);

  
  // the number
  private String originalRepresentation;
  private BigDecimal value;
  
  ///////////////////////
  // CONSTRUCTORS
  ///////////////////////

  /** constructor from a lexical representation*/
  public XsDecimal(String lexicalRepresentation) 
  throws LiteralInitializerException {
    
    if (lexicalRepresentation==null)
      throw new LiteralInitializerException("constructor argument is 'null'");
    
    if (!isValidLexicalRepresentation(lexicalRepresentation))
      throw new LiteralInitializerException("\"" +lexicalRepresentation+
                                            "\" is not in the lexical space of xs:decimal");
    
    originalRepresentation = lexicalRepresentation;
    value = new BigDecimal(lexicalRepresentation);
   }

  /** constructor from a string primitive      */
  public XsDecimal(XsString lexicalRepresentation) 
  throws LiteralInitializerException {
    
    if (lexicalRepresentation==null) {
      throw new LiteralInitializerException("constructor argument is 'null'");
    }
    // The canonical form of the string is what gets validated and stored, not whatever text the
    // caller originally held.
    String literal = lexicalRepresentation.getCanonicalRepresentation();
    if (!isValidLexicalRepresentation(literal)) {
      throw new LiteralInitializerException("\"" +literal
                                            + "\" is not in the lexical space of xs:decimal");
    }
    
    originalRepresentation = literal;
    value = new BigDecimal(literal);
    
  }

  /**
   * Constructor from a big-integer unscaled value plus scale
   *
   * The unscaled value holds all digits of the number, the scale the
   * number of digits in the fractional part:
   *
   *   unscaled value ``123456'' with scale ``3'' leads to ``123.456''
   *
   */
  public XsDecimal(XsInteger lexSpaceUnscaledValue, XsInteger scale)
  throws LiteralInitializerException {

    if (lexSpaceUnscaledValue == null) {
      throw new LiteralInitializerException("first constructor argument is 'null'");
    }
    if (scale == null) {
      throw new LiteralInitializerException("second constructor argument is 'null'");
    }

    originalRepresentation = null;
    // BigDecimal accepts a negative scale, which multiplies by a power of ten: unscaled 12 with
    // scale -2 gives 1200.
    value = new BigDecimal(lexSpaceUnscaledValue.toBigInteger(),
                           scale.toInt());
  }

  /** constructor from a big-decimal*/
  public XsDecimal(BigDecimal bigDec) 
  throws LiteralInitializerException {
    
    if (bigDec==null)
      throw new LiteralInitializerException("constructor argument is 'null'");
    
    originalRepresentation = null;
    value = bigDec;
  }

  /** constructor from a big-integer */
  public XsDecimal(BigInteger bigInteger) 
  throws LiteralInitializerException {
    if (bigInteger==null)
      throw new LiteralInitializerException("constructor argument is 'null'");

    originalRepresentation = null;
    value = new BigDecimal(bigInteger);
  }

  /** constructor from a integer */
  public XsDecimal(XsInteger xsInteger) 
  throws LiteralInitializerException {
    if (xsInteger==null)
      throw new LiteralInitializerException("constructor argument is 'null'");

    originalRepresentation = null;
    value = new BigDecimal(xsInteger.getValue());
  }

  /** constructor from a byte*/
  public XsDecimal(byte xsByte) {
    originalRepresentation = null;
    // Going through the decimal string gives scale 0, so 5 has the canonical form "5".
    value = new BigDecimal(Byte.toString(xsByte));
   }

 /** constructor from a short*/
  public XsDecimal(short xsShort) {
    originalRepresentation = null;
    value = new BigDecimal(Short.toString(xsShort));
   }

 /** constructor from a int*/
  public XsDecimal(int xsInt) {
    originalRepresentation = null;
    value = new BigDecimal(Integer.toString(xsInt));
   }

 /** constructor from a long*/
 public XsDecimal(long xsLong) {
   originalRepresentation = null;
   value = new BigDecimal(Long.toString(xsLong));
  }

  /** 
   * constructor from a float
   * @throws NumberFormatException if input float value is infinite or not a number
   */
  public XsDecimal(float xsFloat) throws NumberFormatException {
    originalRepresentation = null;
    value = new BigDecimal(xsFloat);
  }

  /** 
   * constructor from a double
   * @throws NumberFormatException if input double value is infinite or not a number
   * the value is rounded to PRECISION_IF_CREATED_FROM_DOUBLE digits and
   * trailing zeroes are trimmed
   */
  public XsDecimal(double xsDouble) throws NumberFormatException {
    originalRepresentation = null;
    value = new BigDecimal(xsDouble);
    // The exact binary expansion is rounded to 15 significant digits and its zeroes are trimmed.
    // Example: 0.1 is stored as 0.1000000000000000055511..., rounds to 0.100000000000000, and is
    // trimmed to 0.1.
    value = new XsDecimal(xsDouble, new Byte(PRECISION_IF_CREATED_FROM_DOUBLE)).trimTrailingZeroes().toBigDecimal();
  }
  
  /** constructor from a float rounded to the given number of significant digits;        */
  /** a null precision is interpreted as ``use default precision'' (15);                */
  /** precisions below 1 are rejected with an exception                                  */
  public XsDecimal(float xsFloat, Byte precision)
  throws NumberFormatException, IllegalArgumentException
  {
    originalRepresentation = null;

    // A null precision falls back to PRECISION_IF_CREATED_FROM_DOUBLE (15) here too, not
    // PRECISION_IF_CREATED_FROM_FLOAT.
    int finalPrecision = precision!=null ? precision.intValue() : PRECISION_IF_CREATED_FROM_DOUBLE;
    if (finalPrecision < 1)
        throw new IllegalArgumentException("invalid precision " + finalPrecision + 
                                           " passed to variable-precision float-constructor for XsDecimal.");
    else {
      
      // obtain 10^precision     
      BigDecimal tenToPrecision = Constants.bigDecTen;
      // tenToPrecision starts at 10 and is multiplied p-1 more times, giving 10^p. For p=3 that is
      // 1000.
      for(int n=0; n<finalPrecision-1; n++)
        tenToPrecision = tenToPrecision.multiply( Constants.bigDecTen );

      // new BigDecimal(float) widens to double and keeps the exact binary value, so 0.1f starts as
      // 0.100000001490116119384765625 before rounding.
      BigDecimal bigDec = new BigDecimal(xsFloat);
      
      // handle case where val = 0.0:
      if(bigDec.signum()==0) {
        // value stays 0.0
      }
      // handle other cases:
      else {
        // rescale: scale by factor of 10^precision:
        int moved = 0;
        // The two loops shift the point until the magnitude lies in [10^(p-1), 10^p), so rounding
        // to an integer keeps exactly p significant digits. Zero must be excluded first, because
        // this loop would never end on it. Example: 3.14159 with p=3 moves right twice to 314.159
        // (moved=2), rounds to 314, then shifts back to 3.14.
        while( bigDec.abs().movePointRight(1).compareTo(tenToPrecision) < 0 ) { 
          bigDec=bigDec.movePointRight(1);
          moved++;
        }
        // This loop catches values that already have too many integer digits. Example: 123456.7
        // with p=3 moves left three times to 123.4567 (moved=-3), rounds to 123, and
        // movePointLeft(-3) gives 123000.
        while( bigDec.abs().compareTo(tenToPrecision) >= 0 ) {
          bigDec=bigDec.movePointLeft(1);
          moved--;
        }
        // Halves round away from zero, so 0.0125 with p=2 becomes 0.013 and -0.0125 becomes
        // -0.013.
        bigDec = bigDec.setScale(0,BigDecimal.ROUND_HALF_UP).movePointLeft(moved);
      }
      this.value = bigDec;
    }
  }
  
  /** constructor from a double rounded to the given number of significant digits;       */
  /** a null precision is interpreted as ``use default precision'' (15);                */
  /** precisions below 1 are rejected with an exception                                  */
  public XsDecimal(double xsDouble, Byte precision)
  throws NumberFormatException, IllegalArgumentException
  {

    originalRepresentation = null;

    int finalPrecision = precision!=null ? precision.intValue() : PRECISION_IF_CREATED_FROM_DOUBLE;
    if (finalPrecision < 1)
        throw new IllegalArgumentException("invalid precision " + finalPrecision + 
                                           " passed to variable-precision double-constructor for XsDecimal.");
    else {
      
      // obtain 10^precision     
      BigDecimal tenToPrecision = Constants.bigDecTen;
      for(int n=0; n<finalPrecision-1; n++)
        tenToPrecision = tenToPrecision.multiply( Constants.bigDecTen );

      BigDecimal bigDec = new BigDecimal(xsDouble);
      
      // handle case where val = 0.0:
      if(bigDec.signum()==0) {
        // value stays 0.0
      }
      // handle other cases:
      else {
        // rescale: scale by factor of 10^precision:
        int moved = 0;
        // This uses the same normalisation as the float constructor: the magnitude ends in
        // [10^(p-1), 10^p) before rounding to p digits.
        while( bigDec.abs().movePointRight(1).compareTo(tenToPrecision) < 0 ) { 
          bigDec=bigDec.movePointRight(1);
          moved++;
        }
        while( bigDec.abs().compareTo(tenToPrecision) >= 0 ) {
          bigDec=bigDec.movePointLeft(1);
          moved--;
        }
        bigDec = bigDec.setScale(0, BigDecimal.ROUND_HALF_UP).movePointLeft(moved);
      }
      this.value = bigDec;
    }
  }

 /** 
   * Returns a decimal of the same value whose representation has no
   * trailing zeroes after the decimal point, e.g.
   *      (new XsDecimal("80.0000")).trimTrailingZeroes().toString()
   * yields ``80'' and
   *      (new XsDecimal("8.00")).trimTrailingZeroes().toString()
   * yields ``8''
   * 
   */
  public XsDecimal trimTrailingZeroes() {

    // toPlainString avoids exponent notation. Otherwise the trailing-character scan could cut into
    // "E+3", and the result would fail PATTERN.
    String s = value.toPlainString();

    // in the end, chop out trailing zeroes and dots ...
    while (    s.indexOf('.')>-1
            && (   s.charAt(s.length()-1)=='0'
                || s.charAt(s.length()-1)=='.'
               )
          ) {
      s = s.substring(0,s.length()-1);
    }
    // The trimmed string goes through the lexical constructor, so the result keeps it as its
    // original representation.
    return new XsDecimal(s);
  }

  /**
   *  Check whether a given lexical representation is valid
   *  for being the lexical representation of an XS__DECIMAL:
   * static <=> does not need an instantiation
   */
  public static boolean isValidLexicalRepresentation(String lexicalRepresentation) {
    // matches() requires the whole string to fit. "+5", "5." and ".5" are accepted, while "", ".",
    // " 5" and exponent forms such as "1E3" are rejected.
    Matcher matcher = pattern.matcher(lexicalRepresentation);
    return matcher.matches();
  }

  ///////////////////////
  // ACCESSORS
  ///////////////////////

  /**
   * return the ``unscaled value'' of the number, 
   * the digits of the decimal without a dot, e.g.:
   *
   *  ``1.3'' would yield a value of ``13''
   *  
   *  ``0.0270'' would yield ``270''
   *   
   *  ``10'' would yield ``10''
   *
   * @see getScale()
   */
  public XsInteger getUnscaledValue() {
    // The value equals unscaled × 10^(-scale): 0.0270 is 270 × 10^-4.
    return new XsInteger(this.getValue().unscaledValue());
  }

  /** 
   * returns the scale of the number, the number of digits in the fractional
   * part, e.g.:
   *
   *      numeric value      scale
   *            1.3            1
   *            0.9            1 
   *            1000           0
   */
  public XsInteger getScale() {
    return new XsInteger(this.getValue().scale());
  }

  /** returns the string from which this Decimal was constructed, or null */
  public String getOriginalRepresentation() {
    return originalRepresentation;
  }

  /** returns the canonical lexical representation of this Decimal */
  public String getCanonicalRepresentation() {
    String canonicalRepresentation;
    // BigDecimal.toPlainString keeps the scale, so "1.50" stays "1.50" and is not normalised to "1.5".
    canonicalRepresentation = value.toPlainString();
    return canonicalRepresentation;
  }

  /** string output method calls getCanonicalRepresentation */
  public String toString() {
    return getCanonicalRepresentation();
  }


  ////////////////
  //  getValue  //
  ////////////////
  public BigDecimal getValue() {
    // This returns the stored BigDecimal itself. BigDecimal is immutable, so sharing it cannot
    // change this decimal.
    return value;
  }

  ///////////////////////////////////
  // CONVERSIONS TO PRIMITIVE TYPES
  ///////////////////////////////////

  /** return as BigDecimal  */
  public BigDecimal toBigDecimal() {
    return value;
  }

  /** return the truncated integer part, as XsInteger */
  public XsInteger toXsInteger() {
    return new XsInteger(getValue().toBigInteger());
  }

  /** The returned value is the Decimal's integer part which may be truncated to fit the range of a byte. */
  public byte toByte() {
    // The fraction is dropped, and only the low-order bits of the integer part are kept. Example:
    // 300 becomes 44, and 1.9 becomes 1.
    return value.byteValue();
  }

  /** The returned value is the Decimal's integer part which may be truncated to fit the range of a short. */
  public short toShort() {
    return value.shortValue();
  }

  /** The returned value is the Decimal's integer part which may be truncated to fit the range of an int. */
  public int toInt() {
    return value.intValue();
  }

  /** The returned value is the Decimal's integer part which may be truncated to fit the range of a long. */
  public long toLong() {
    return value.longValue();
  }

  /** The returned value may lose precision since the range and precision of a float are smaller than those of a Decimal. */
  public float toFloat() {
    return value.floatValue();
  }

  /** The returned value may lose precision since the range and precision of a double are smaller than those of a Decimal. */
  public double toDouble() {
    return value.doubleValue();
  }

  ///////////////////////
  // COMPARISON METHODS
  ///////////////////////

  /** returns TRUE iff this==operand  */
  public XsBoolean equal(XsDecimal operand) {
    return XPathFunctionsAndOperators.opNumericEqual(this, operand);
  }

  /** returns TRUE iff this!=operand  */
  public XsBoolean notEqual(XsDecimal operand) {
    return XPathFunctionsAndOperators.fnNot(XPathFunctionsAndOperators.opNumericEqual(this, operand));
  }

  /** returns TRUE iff this<operand  */
  public XsBoolean lessThan(XsDecimal operand) {
    return XPathFunctionsAndOperators.opNumericLessThan(this, operand);
  }

  /** returns TRUE iff this<=operand */
  public XsBoolean lessOrEqual(XsDecimal operand) {
    // <= is computed as not(>), and >= below as not(<).
    return XPathFunctionsAndOperators.fnNot(XPathFunctionsAndOperators.opNumericGreaterThan(this, operand));
  }

  /** returns TRUE iff this>operand   */
  public XsBoolean greaterThan(XsDecimal operand) {
    return XPathFunctionsAndOperators.opNumericGreaterThan(this, operand);
  }

  /** returns TRUE iff this>=operand   */
  public XsBoolean greaterOrEqual(XsDecimal operand)  {
    return XPathFunctionsAndOperators.fnNot(XPathFunctionsAndOperators.opNumericLessThan(this, operand));
  }

  ///////////////////////////
  // ARITHMETIC OPERATIONS
  ///////////////////////////

  /** calculate   '''-this''', switching the sign of the decimal */
  public XsDecimal negate() {
    return XPathFunctionsAndOperators.opNumericUnaryMinus(this);
  }

  /** calculate   '''this + operand''' */
  public XsDecimal add(XsDecimal operand) {
    return XPathFunctionsAndOperators.opNumericAdd(this, operand);
  }

  /** calculate   '''this - operand''' */
  public XsDecimal subtract(XsDecimal operand) {
    return XPathFunctionsAndOperators.opNumericSubtract(this, operand);
  }

  /** calculate   '''this * operand''' */
  public XsDecimal multiply(XsDecimal operand) {
    return XPathFunctionsAndOperators.opNumericMultiply(this, operand);
  }

  /** calculate   '''this * operand''' */
  public XsDuration multiply(XsDuration operand)
  throws IllegalArgumentException {
    // Multiplication by a duration is handed to the duration, so a null operand fails at this
    // call.
    return operand.multiply(this);
  }

  /**
   * calculate   '''this / operand'''
   *
   * @throws java.lang.ArithmeticException if operand is zero
   */
  public XsDecimal divide(XsDecimal operand) throws ArithmeticException {
    return XPathFunctionsAndOperators.opNumericDivide(this, operand);
  }

  /**
   * ``integer divide''
   *
   * @throws java.lang.ArithmeticException if operand is zero
   */
  public XsInteger idivide(XsDecimal operand) throws ArithmeticException {
    return XPathFunctionsAndOperators.opNumericIntegerDivide(this, operand);
  }

  /** remainder of the integer division (this idivide operand)
   *
   * @throws java.lang.ArithmeticException if operand is zero
   */
  public XsDecimal mod(XsDecimal operand) throws ArithmeticException {
    return XPathFunctionsAndOperators.opNumericMod(this, operand);
  }

}
