package com.ibm.wbimonitor.ute.services.types;

/**
 * The type of a Value. Each kind is a subclass, so callers test a Value's type with instanceof;
 * the shared instances below are the ones values are tagged with.
 */
public abstract class Type {

    public static final StringType StringType = new StringType();
    public static final BooleanType BooleanType = new BooleanType();
    public static final ByteType ByteType = new ByteType();
    public static final ShortType ShortType = new ShortType();
    public static final LongType LongType = new LongType();
    public static final FloatType FloatType = new FloatType();
    public static final DoubleType DoubleType = new DoubleType();
    public static final DateType DateType = new DateType();
    public static final TimeType TimeType = new TimeType();
    public static final TimestampType TimestampType = new TimestampType();

    public String toString() {
        return getClass().getSimpleName();
    }
}
