// Stand-in for Kawa's gnu.mapping.CallContext: what a matchN stored.
package gnu.mapping;

public class CallContext {
    public Object proc;
    public int pc; // how many arguments were stored: which applyN runs
    public Object value1, value2, value3, value4;
}
