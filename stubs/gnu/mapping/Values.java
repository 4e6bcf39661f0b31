// Stand-in for Kawa's gnu.mapping.Values: `empty`, the result that gives no values.
package gnu.mapping;

public final class Values {
    public static final Values empty = new Values();
}
