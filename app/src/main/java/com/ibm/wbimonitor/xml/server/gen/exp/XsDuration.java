/*
 * Models an XML Schema duration as a sign flag plus six magnitudes: BigInteger years, months,
 * days, hours and minutes, and BigDecimal seconds. Values come from a lexical string checked
 * against a regex and parsed by hand, from explicit components, or from a millisecond, month or
 * second total that is broken down into units. Accessors wrap the fields in Xs types, and the
 * other methods read the fields only through those accessors. They turn the components back into
 * totals or into canonical and normalized strings. Comparison and arithmetic are delegated to
 * XPathFunctionsAndOperators.
 */
package com.ibm.wbimonitor.xml.server.gen.exp;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.regex.Pattern;

public class XsDuration extends XsAnyAtomicType 
{
   public static final String COPYRIGHT = "(C) Copyright Example Vendor 2006.";
   
   public static final int typeIdentifier = 24;
   
   /**
    * Regex fragments in pairs: each OBL form requires its component and each OPT form allows it to
    * be absent. Months and minutes share the same "M" form; only their position before or after
    * the 'T' tells them apart.
    */
   private static final String YEAR_OBL = "(\\d+Y)";
   private static final String YEAR_OPT = "(\\d+Y)?";
   private static final String MONTH_OBL = "(\\d+M)";
   private static final String MONTH_OPT = "(\\d+M)?";
   private static final String DAY_OBL = "(\\d+D)";
   private static final String DAY_OPT = "(\\d+D)?";
   private static final String HOURS_OBL = "(\\d+H)";
   private static final String HOURS_OPT = "(\\d+H)?";
   private static final String MINUTES_OBL = "(\\d+M)";
   private static final String MINUTES_OPT = "(\\d+M)?";
   private static final String SECONDS_OBL = "(\\d+(\\.\\d+)?S)";
   private static final String SECONDS_OPT = "(\\d+(\\.\\d+)?S)?";

   //In the regex YEAR MONTH DAY TIME have to appear in this order;
   //each of them is optional, but at least one of them has to be present.
   

   /**
    * The regular expression for xs:duration
    */
   public static final String PATTERN = "-?P(" + YEAR_OBL + 
                                               MONTH_OPT + 
                                               DAY_OPT + "|" + 
                                               YEAR_OPT + 
                                               MONTH_OBL + 
                                               DAY_OPT + "|" + 
                                               YEAR_OPT + 
                                               MONTH_OPT + 
                                               DAY_OBL + "|" + 
                                               YEAR_OPT + 
                                               MONTH_OPT + 
                                               DAY_OPT + "T" + 
                                               HOURS_OBL + 
                                               MINUTES_OPT + 
                                               SECONDS_OPT + "|" + 
                                               YEAR_OPT + 
                                               MONTH_OPT + 
                                               DAY_OPT + "T" + 
                                               HOURS_OPT + 
                                               MINUTES_OBL + 
                                               SECONDS_OPT + "|" + 
                                               YEAR_OPT + 
                                               MONTH_OPT + 
                                               DAY_OPT + "T" + 
                                               HOURS_OPT + 
                                               MINUTES_OPT +
                                               SECONDS_OBL + ")";
   
   /**
    * Compiled once from PATTERN, which has six alternatives. Each alternative makes a different
    * component required, so at least one component must appear. The three time alternatives also
    * need one time component after 'T', so "P", "-P" and "P1DT" all fail. Digits are unsigned; the
    * sign can only come from the leading '-'.
    */
   public static final Pattern pattern = Pattern.compile(PATTERN);

   /**
    * Built from zero milliseconds, so the sign flag is positive, every component is zero and there
    * is no original representation.
    */
   public static final XsDuration ZERO = new XsDuration(0L);

   /**
    * 12 * 60 * 60 * 1000 = 43,200,000 ms. The millisecond constructor turns this into 0 days and
    * 12 hours.
    */
   public static final XsDuration TWELVE_HOURS = new XsDuration(12L * 60 * 60 * 1000);
   
   private static final int FRAC_SECOND_PRECISION = 24;
   
   /**
    * Set only by the string-based constructors and stays null for the other constructors. Parsing
    * keeps the text exactly as given, while the canonical form is rebuilt from the components.
    */
   private String originalRepresentation;
   /**
    * The sign is held apart from the components. The string, millisecond, month-total and
    * second-total constructors all store non-negative magnitudes and put the sign here.
    */
   private boolean isPositive;
   private BigInteger years;
   private BigInteger months;
   private BigInteger days;
   private BigInteger hours;
   private BigInteger minutes;
   private BigDecimal seconds;

   public XsDuration (String original) throws LiteralInitializerException
   {
      // Rejected here because initialize would otherwise hand null to the regex matcher.
      if (original == null) throw new LiteralInitializerException("constructor argument is 'null'");
      initialize(original);
   }

   /**
    * Method XsDuration.
    * @param original
    */
   public XsDuration (XsString original) throws LiteralInitializerException
   {
      if (original == null) throw new LiteralInitializerException("constructor argument is 'null'");
      // The XsString is parsed through its canonical representation, not its raw form.
      initialize(original.getCanonicalRepresentation());
   }




   /**
    * Method initialize.
    * @param original
    */
   private void initialize(String original) throws LiteralInitializerException
   {
      // Validation must come first: the indexOf/substring parsing below assumes well-formed input.
      // For example, it would not notice components in the wrong order.
      if (!XsDuration.isValidLexicalRepresentation(original))
         throw new LiteralInitializerException('\"' + original + "\" is not in the lexical space of xs:duration");
      originalRepresentation = original;
      // A leading '-' means the prefix is the two characters "-P"; otherwise it is the single "P".
      // For example, "-P1Y2M" leaves "1Y2M" with isPositive false.
      if (original.charAt(0) == '-') 
      {
         original = original.substring(2);
         isPositive = false;
      }
      else
      {
         original = original.substring(1);
         isPositive = true;
      }
      
      // Splitting at 'T' separates date and time parts. "1DT2H" gives ["1D", "2H"], and "PT5M"
      // gives ["", "5M"], so an empty date part yields zero years, months and days.
      String[] durationComponents = original.split("T");
         
      if (durationComponents.length == 0) throw new LiteralInitializerException('\"' + original + "\" is not in the lexical space for xs:duration");
   
      
      String datePart = (durationComponents[0] == null) ? "" : durationComponents[0]; 
      // With no 'T' there is no second element, so the time part is empty and every time component
      // becomes zero.
      String timePart = (durationComponents.length == 1 || durationComponents[1] == null) ? "" : durationComponents[1];
      
      int Y_position;
      int M_position;
      int D_position;
      int H_position;
      int N_position;
      int S_position;
      
      // The date part is consumed left to right, and each found unit is cut off before the next
      // search. For "1Y2M3D": 'Y' gives years 1 and leaves "2M3D", 'M' gives months 2 and leaves
      // "3D", and 'D' gives days 3.
      Y_position = datePart.indexOf('Y');
      if (Y_position > -1)
      {
         years = new BigInteger(datePart.substring(0, Y_position));
         datePart = datePart.substring(Y_position + 1);
      }
      else years = Constants.bigIntZero;
      
      M_position = datePart.indexOf('M');
      if (M_position > -1)
      {
         months = new BigInteger(datePart.substring(0, M_position));
         datePart = datePart.substring(M_position + 1);
      }
      else months = Constants.bigIntZero;
      
      // Days are the last date unit, so the remainder needs no trimming.
      D_position = datePart.indexOf('D');
      if (D_position > -1) days = new BigInteger(datePart.substring(0, D_position));
      else days = Constants.bigIntZero;
      
      H_position = timePart.indexOf('H');
      if (H_position > -1)
      {
         hours = new BigInteger(timePart.substring(0, H_position));
         timePart = timePart.substring(H_position + 1);
      }
      else hours = Constants.bigIntZero;
      
      // This 'M' is searched only in the time part, which is why it means minutes here.
      N_position = timePart.indexOf('M');
      if (N_position > -1)
      {
         minutes = new BigInteger(timePart.substring(0, N_position));
         timePart = timePart.substring(N_position + 1);
      }
      else minutes = Constants.bigIntZero;
      
      // BigDecimal keeps the scale written in the text, so "1.50S" stores 1.50 with scale 2.
      S_position = timePart.indexOf('S');
      if (S_position > -1)
         seconds = new BigDecimal(timePart.substring(0, S_position));
      else seconds = Constants.bigDecZero;
   }
   
   /**
    * Method XsDuration.
    * @param isPositive
    * @param years
    * @param months
    * @param days
    * @param hours
    * @param minutes
    * @param seconds
    */
   public XsDuration(XsBoolean isPositive, 
         XsInteger years,
         XsInteger months,
         XsInteger days,
         XsInteger hours,
         XsInteger minutes,
         XsDecimal seconds) throws LiteralInitializerException
   {
      // Each component is checked for null before any field is assigned, so a failed check leaves
      // no half-built object in use.
      if (years == null) throw new LiteralInitializerException("the years argument is 'null'");
      if (months == null) throw new LiteralInitializerException("the months argument is 'null'");
      if (days == null) throw new LiteralInitializerException("the days argument is 'null'");
      if (hours == null) throw new LiteralInitializerException("the hours argument is 'null'");
      if (minutes == null) throw new LiteralInitializerException("the minutes argument is 'null'");
      if (seconds == null) throw new LiteralInitializerException("the seconds argument is 'null'");

      // The component values are stored as given, without normalization, and
      // originalRepresentation stays null.
      this.isPositive = isPositive.toBoolean();
      this.years = years.toBigInteger();
      this.months = months.toBigInteger();
      this.days = days.toBigInteger();
      this.hours = hours.toBigInteger();
      this.minutes = minutes.toBigInteger();
      this.seconds = seconds.toBigDecimal();      
   }

   /**
    * Zero counts as positive. Years and months are always zero because milliseconds only cascade
    * into days, hours, minutes and seconds. Example: 90,061,001 ms gives 1 day (86,400,000),
    * leaving 3,661,001. That gives 1 hour (3,600,000), leaving 61,001, then 1 minute (60,000),
    * leaving 1,001 ms for the seconds.
    */
   public XsDuration(long milliSecs)
   {
      originalRepresentation = null;
      isPositive = milliSecs >= 0;
      milliSecs = Math.abs(milliSecs);
      years = Constants.bigIntZero;
      months = Constants.bigIntZero;
      long days = milliSecs / (1000 * 60 * 60 * 24);
      this.days = new BigInteger(Long.toString(days));
      milliSecs = milliSecs - days * (1000 * 60 * 60 * 24); 
      long hours = milliSecs / (1000 * 60 * 60);
      this.hours = new BigInteger(Long.toString(hours));
      milliSecs = milliSecs - hours * (1000 * 60 * 60);
      long minutes = milliSecs / (1000 * 60);
      this.minutes = new BigInteger(Long.toString(minutes));
      milliSecs = milliSecs - minutes * (1000  * 60);
      // The leftover milliseconds are divided at scale 3 with ROUND_UNNECESSARY, which throws
      // ArithmeticException if the exact quotient needs more than three decimals. Seconds
      // therefore always have scale 3, for example 1.001 or 0.000.
      seconds = new BigDecimal(Long.toString(milliSecs)).divide(Constants.bigDecMillisPerSecond, 3, BigDecimal.ROUND_UNNECESSARY);
   }
   /**
    * @precondition yearMonthValue should be a value that is obtainable by
    *    the getYearMonthComponentAsMonths method of XsDuration
    */
   public XsDuration(XsInteger yearMonthDurationAsMonths) throws LiteralInitializerException
   {
      if (yearMonthDurationAsMonths == null)
         throw new LiteralInitializerException("constructor argument is 'null'");

      BigInteger value = yearMonthDurationAsMonths.getValue();
      BigInteger[] yearsAndMonths = value.abs().divideAndRemainder(Constants.bigIntMonthsPerYear);
      isPositive = value.signum() >= 0;
      years = yearsAndMonths[0];
      months = yearsAndMonths[1];
      days = Constants.bigIntZero;
      hours = Constants.bigIntZero;
      minutes = Constants.bigIntZero;
      seconds = Constants.bigDecZero;
   }


   /**
    * The absolute second count is split into a whole part and a fraction. The whole part cascades
    * through the per-day, per-hour and per-minute constants, and the fraction is added back to the
    * last remainder. Taking those constants as 86400, 3600 and 60, 90061.5 becomes 1D 1H 1M 1.5S.
    * This reverses getDayTimeComponentAsSeconds.
    */
   public XsDuration(XsDecimal dayTimeDurationAsSeconds) throws LiteralInitializerException
   {
      if (dayTimeDurationAsSeconds == null)
         throw new LiteralInitializerException("constructor argument is 'null'");

      BigDecimal fullSeconds = dayTimeDurationAsSeconds.getValue();
      BigInteger wholeSeconds = fullSeconds.abs().toBigInteger();
      // Subtracting the whole part keeps the input's scale, so 12.25 leaves 0.25.
      BigDecimal fracSeconds = fullSeconds.abs().subtract(new BigDecimal(wholeSeconds)); 
      BigInteger[] daysAndRemainingSeconds = wholeSeconds.divideAndRemainder(Constants.bigIntSecondsPerDay);
      BigInteger[] hoursAndRemainingSeconds = daysAndRemainingSeconds[1].divideAndRemainder(Constants.bigIntSecondsPerHour);
      BigInteger[] minutesAndRemainingSeconds = hoursAndRemainingSeconds[1].divideAndRemainder(Constants.bigIntSecondsPerMinute);

      isPositive = fullSeconds.signum() >= 0;

      years = Constants.bigIntZero;
      months = Constants.bigIntZero;
      days = daysAndRemainingSeconds[0];
      hours = hoursAndRemainingSeconds[0];
      minutes = minutesAndRemainingSeconds[0];
      seconds = new BigDecimal(minutesAndRemainingSeconds[1]).add(fracSeconds);
   }

   public static boolean isValidLexicalRepresentation(String characterSequence)
   {
      // matches() needs the whole string to fit the pattern; a partial match is not enough.
      return pattern.matcher(characterSequence).matches();
   }
   
   public XsBoolean isPositive() { return new XsBoolean(isPositive);  }
   
   public XsInteger getSignum()
   {
      // Checked before the sign flag, so a zero-valued duration with a negative flag, such as a
      // parsed "-PT0S", still reports 0.
      if (this.equal(XsDuration.ZERO).toBoolean()) return XsInteger.ZERO;
      if (isPositive) return XsInteger.ONE;      
      return XsInteger.MINUS_ONE;
   }
      
   /**
    * Each getter wraps the field in a new Xs object. The methods below use these getters rather
    * than the fields.
    */
   public XsInteger getYears() { return new XsInteger(years); }
   public XsInteger getMonths() { return new XsInteger(months); }
   public XsInteger getDays() { return new XsInteger(days); }
   public XsInteger getHours() { return new XsInteger(hours); }
   public XsInteger getMinutes() { return new XsInteger(minutes); }
   public XsDecimal getSeconds() { return new XsDecimal(seconds); }

   long getYearsAsLong() { return getYears().toBigInteger().longValue(); }
   long getMonthsAsLong() { return getMonths().toBigInteger().longValue(); }
   long getDaysAsLong() { return getDays().toBigInteger().longValue(); }
   long getHoursAsLong() { return getHours().toBigInteger().longValue(); }
   long getMinutesAsLong() { return getMinutes().toBigInteger().longValue(); }
   /**
    * BigDecimal.longValue drops the fraction, so 1.75 seconds gives 1.
    */
   long getSecondsAsLong() { return getSeconds().toBigDecimal().longValue(); }
   long getMillisecondsAsLong() 
   { 
      // Only the fractional seconds count here. For 1.75S, 1.75 - 1 = 0.75 is multiplied by
      // THOUSAND and converted with toLong.
      return getSeconds().subtract(new XsDecimal(getSecondsAsLong())).multiply(XsDecimal.THOUSAND).toLong();
   }
   
   public XsBoolean isYearMonthDuration()
   {
      // Seconds are tested with signum rather than equals, because BigDecimal.equals is
      // scale-sensitive and 0.000 would not equal zero. A duration with all components zero passes
      // both this test and isDayTimeDuration.
      return new XsBoolean(getDays().toBigInteger().equals(Constants.bigIntZero) &&
                           getHours().toBigInteger().equals(Constants.bigIntZero) &&
                           getMinutes().toBigInteger().equals(Constants.bigIntZero) &&
                           getSeconds().toBigDecimal().signum() == 0);
   }

   public XsBoolean isDayTimeDuration()
   {
      return new XsBoolean(getYears().toBigInteger().equals(Constants.bigIntZero) &&
                           getMonths().toBigInteger().equals(Constants.bigIntZero));
   }
   
   /**
    * Returns null when years or months are non-zero, since those have no fixed length in
    * milliseconds. Each unit is scaled to milliseconds and summed. toBigInteger truncates any part
    * of the seconds finer than a millisecond, and the sign is applied last.
    */
   public XsInteger getAsMillisecondsIfDayTimeDuration()
   {
      if (isDayTimeDuration().toBoolean())
      {
         BigInteger result = getDays().toBigInteger().multiply(Constants.bigIntMillisPerDay)
            .add(getHours().toBigInteger().multiply(Constants.bigIntMillisPerHour))
            .add(getMinutes().toBigInteger().multiply(Constants.bigIntMillisPerMinute))
            .add(getSeconds().toBigDecimal().multiply(Constants.bigDecMillisPerSecond).toBigInteger());
                 
         return new XsInteger(isPositive().toBoolean() ? result : result.negate());
      }
      else return null;
   }
   
   public XsDecimal getDayTimeComponentAsSeconds()
   {
      // Years and months are ignored, and the seconds keep their full precision. For example, 1D
      // 2.5S gives the per-day constant plus 2.5.
      BigDecimal result = (new BigDecimal(getDays().toBigInteger()).multiply(Constants.bigDecSecondsPerDay))
         .add(new BigDecimal(getHours().toBigInteger()).multiply(Constants.bigDecSecondsPerHour))
         .add(new BigDecimal(getMinutes().toBigInteger()).multiply(Constants.bigDecSecondsPerMinute))
         .add(getSeconds().toBigDecimal());
         
      return isPositive().toBoolean() ? new XsDecimal(result) : new XsDecimal(result.negate());        
   }
   
   public XsInteger getYearMonthComponentAsMonths()
   {
      // Days and time components are ignored; only years and months are folded into one month
      // count, and the sign is applied to the total.
      BigInteger result = getYears().toBigInteger().multiply(Constants.bigIntMonthsPerYear)
         .add(getMonths().toBigInteger());
      
      return isPositive().toBoolean() ? new XsInteger(result) : new XsInteger(result.negate());
   }
   
   public String getOriginalRepresentation()
   {
      // Null unless the value was parsed from a string.
      return originalRepresentation;
   }
   
   public String getCanonicalRepresentation()
   {
      // The magnitudes are summed; when the sum is zero the result is "PT0S" and any negative flag
      // is dropped. Components are written as stored, not carried, so a parsed "P13M" stays
      // "P13M".
      if (new XsDecimal(getYears().add(getMonths()).add(getDays()).add(getHours()).add(getMinutes())).add(getSeconds()).toBigDecimal().signum() == 0)
         return "PT0S";
         
      String result = "";
      if (!isPositive().toBoolean()) result += "-";
      result += "P";
            
      if (!getYears().equal(XsInteger.ZERO).toBoolean())
         result += getYears().toString() + 'Y';
      if (!getMonths().equal(XsInteger.ZERO).toBoolean())
         result += getMonths().toString() + 'M';
      if (!getDays().equal(XsInteger.ZERO).toBoolean())
         result += getDays().toString() + 'D';
      // 'T' is added only when some time component is non-zero. For example, "-P0Y1DT0H" comes out
      // as "-P1D".
      if (getHours().equal(XsInteger.ZERO).toBoolean() &&
          getMinutes().equal(XsInteger.ZERO).toBoolean() &&
          getSeconds().equal(XsDecimal.ZERO).toBoolean())

         return result;

      result += 'T';
      
      if (!getHours().equal(XsInteger.ZERO).toBoolean())
         result += getHours().toString() + 'H';

      if (!getMinutes().equal(XsInteger.ZERO).toBoolean())
         result += getMinutes().toString() + 'M';

      if (!getSeconds().equal(XsDecimal.ZERO).toBoolean())
         result += getSeconds().toString() + 'S';

      return result;     
   }

   public String toString() { return getCanonicalRepresentation(); }
   
   /**
    * Like the canonical form, but with carries: seconds into minutes, minutes into hours, hours
    * into days, and months into years. Days are never carried into months. With 60-based
    * constants, PT3661.5S gives 61 minutes and 1.5 seconds; the 61 minutes then become 1H 1M,
    * giving "PT1H1M1.5S".
    */
   public String getNormalizedRepresentation()
   {
      if (new XsDecimal(getYears().add(getMonths()).add(getDays()).add(getHours()).add(getMinutes())).add(getSeconds()).toBigDecimal().signum() == 0)
         return "PT0S";

      BigInteger wholeSeconds = getSeconds().toBigDecimal().toBigInteger();
      // The fraction is split off first so that only whole seconds go through the integer
      // divisions; it is added back at the next step.
      BigDecimal fracSeconds = getSeconds().toBigDecimal().subtract(new BigDecimal(wholeSeconds));

      BigInteger[] minutesAndRemainingSeconds = wholeSeconds.divideAndRemainder(Constants.bigIntSecondsPerMinute);
      BigDecimal seconds = new BigDecimal(minutesAndRemainingSeconds[1]).add(fracSeconds);

      BigInteger minutes = getMinutes().toBigInteger().add(minutesAndRemainingSeconds[0]);
      BigInteger[] hoursAndRemainingMinutes = minutes.divideAndRemainder(Constants.bigIntMinutesPerHour);      
      minutes = hoursAndRemainingMinutes[1];
   
      BigInteger hours = getHours().toBigInteger().add(hoursAndRemainingMinutes[0]);
      BigInteger[] daysAndRemainingHours = hours.divideAndRemainder(Constants.bigIntHoursPerDay);
      hours = daysAndRemainingHours[1];
      
      BigInteger days = getDays().toBigInteger().add(daysAndRemainingHours[0]);

      // Months carry into years on their own, since the day/time cascade stops at days.
      BigInteger[] yearsAndRemainingMonths = getMonths().toBigInteger().divideAndRemainder(Constants.bigIntMonthsPerYear);
      BigInteger months = yearsAndRemainingMonths[1];
      BigInteger years = getYears().toBigInteger().add(yearsAndRemainingMonths[0]);

      String result = "";
      if (!isPositive().toBoolean()) result += "-";
      result += "P";
            
      result += years.signum() != 0 ? years.toString() + 'Y' : "";
      result += months.signum() != 0 ? months.toString() + 'M' : "";    
      result += days.signum() != 0 ? days.toString() + 'D' : "";
      
      // As in the canonical form, the 'T' section is left out when hours, minutes and seconds are
      // all zero after carrying.
      if (hours.equals(Constants.bigIntZero) &&
          minutes.equals(Constants.bigIntZero) &&
          seconds.signum() == 0)

         return result;

      result += 'T';
      
      result += hours.signum() != 0 ? hours.toString() + 'H' : "";
      result += minutes.signum() != 0 ? minutes.toString() + 'M' : "";
      result += seconds.signum() != 0 ? seconds.toString() + 'S' : "";
      return result;     
         
      
   }
  
   // Remapped to XPath Functions and Operators
   
   /**
    * @param duration
    * @return boolean (true if duration == this)
    */
   public XsBoolean equal(XsDuration duration)
   {
      return XPathFunctionsAndOperators.opDurationEqual(this, duration);
   }

   /**
    * @param duration
    * @return boolean (true if duration != this)
    */
   public XsBoolean notEqual(XsDuration duration)
   {
      // The result is the negation of the equality operator rather than a separate operator.
      return XPathFunctionsAndOperators.fnNot(XPathFunctionsAndOperators.opDurationEqual(this, duration));
   }

   /**
    * @param duration
    * @return boolean (true if this < duration)
    * @throws IllegalArgumentException
    */
   public XsBoolean lessThan(XsDuration duration) throws IllegalArgumentException
   {
      return XPathFunctionsAndOperators.opDurationLessThan(this, duration);
   }

   /**
    * @param duration
    * @return boolean (true if this <= duration)
    * @throws IllegalArgumentException
    */
   public XsBoolean lessOrEqual(XsDuration duration) throws IllegalArgumentException
   {
      // Computed as "not greater than", so it depends on opDurationGreaterThan alone.
      return XPathFunctionsAndOperators.fnNot(XPathFunctionsAndOperators.opDurationGreaterThan(this, duration));
   }

   /**
    * @param duration
    * @return boolean (true if this > duration)
    * @throws IllegalArgumentException
    */
   public XsBoolean greaterThan(XsDuration duration) throws IllegalArgumentException
   {
      return XPathFunctionsAndOperators.opDurationGreaterThan(this, duration);
   }

   /**
    * @param duration
    * @return boolean (true if this >= duration)
    * @throws IllegalArgumentException
    */
   public XsBoolean greaterOrEqual(XsDuration duration) throws IllegalArgumentException
   {
      // Computed as "not less than", so it depends on opDurationLessThan alone.
      return XPathFunctionsAndOperators.fnNot(XPathFunctionsAndOperators.opDurationLessThan(this,duration));
   }
   
   public XsDuration getNegative()
   {
      // Only the sign flag is flipped and the components are reused. Negating ZERO gives a zero
      // with a negative flag, but getSignum still returns 0 and the canonical form is still
      // "PT0S".
      return new XsDuration(XPathFunctionsAndOperators.fnNot(isPositive()), getYears(), getMonths(), getDays(), getHours(), getMinutes(), getSeconds());
   }

   /**
    * adding durations 
    * @param duration
    * @return XsDuration
    * @throws IllegalArgumentException
    */
   public XsDuration add(XsDuration duration) throws IllegalArgumentException
   {
      return XPathFunctionsAndOperators.opAddDurations(this, duration);
   }
   /**
    * subtracting durations
    * @param duration
    * @return XsDuration
    * @throws IllegalArgumentException
    */
   public XsDuration subtract(XsDuration duration) throws IllegalArgumentException
   {
      return XPathFunctionsAndOperators.opSubtractDurations(this, duration);
   }
   
   /**
    * adding duration and date/time
    * @param xsdtt
    * @return XsDateTime
    */
   public XsDateTime add(XsDateTime xsdtt) throws IllegalArgumentException
   {
      // The operator takes the date-time first and the duration second, the reverse of this call.
      return XPathFunctionsAndOperators.opAddDurationToDateTime(xsdtt, this);
   }
   
   /**
    * adding duration and date
    * @param xsdat
    * @return XsDate
    */
   public XsDate add(XsDate xsdat) throws IllegalArgumentException
   {
      return XPathFunctionsAndOperators.opAddDurationToDate(xsdat, this);
   }
   
   /**
    * adding duration and time
    * @param xstim
    * @return XsTime
    */
   public XsTime add(XsTime xstim)
   {
      // Delegates to XsTime.add instead of an XPathFunctionsAndOperators operator.
      return xstim.add(this);
   }
   
   
   /**
    * multiplying duration by XsInteger
    * @param xsInt
    * @return XsDuration
    */
   public XsDuration multiply(XsInteger xsInt) throws IllegalArgumentException
   {
      return XPathFunctionsAndOperators.opMultiplyDuration(this, xsInt);
   }
   
   /**
    * multiplying duration by XsDecimal
    * @param xsDec
    * @return XsDuration
    */
   public XsDuration multiply(XsDecimal xsDec) throws IllegalArgumentException
   {
      return XPathFunctionsAndOperators.opMultiplyDuration(this, xsDec);
   }
   
   /**
    * dividing duration by XsInteger
    * @param xsInt
    * @return XsDuration
    * @throws ArithmeticException
    */
   public XsDuration divide(XsInteger xsInt) throws IllegalArgumentException, ArithmeticException
   {
      return XPathFunctionsAndOperators.opDivideDuration(this, xsInt);
   }
   
   /**
    * dividing duration by XsDecimal
    * @param xsDec
    * @return XsDuration
    * @throws ArithmeticException
    */
   public XsDuration divide(XsDecimal xsDec) throws IllegalArgumentException, ArithmeticException
   {
      return XPathFunctionsAndOperators.opDivideDuration(this, xsDec);
   }
   
   /**
    * dividing duration by duration
    * @param xsDur
    * @return XsDecimal
    * @throws ArithmeticException
    */
   public XsDecimal divide(XsDuration xsDur) throws IllegalArgumentException, ArithmeticException
   {
      // Unlike the other divide overloads, the result is a decimal ratio of the two durations
      // rather than a duration.
      return XPathFunctionsAndOperators.opDivideDurations(this, xsDur);
   }
   
}
