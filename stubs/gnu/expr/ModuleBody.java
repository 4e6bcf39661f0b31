// Stand-in for Kawa's gnu.expr.ModuleBody: a frame; what no frame case takes is refused here.
package gnu.expr;

import gnu.mapping.CallContext;

public abstract class ModuleBody {
    /**
     * These throw in this stub; Kawa's defaults return no-match codes and report a wrong count as
     * WrongArguments.
     */
    public Object apply0(ModuleMethod method) throws Throwable { throw refuse(method); }
    public Object apply1(ModuleMethod method, Object arg1) throws Throwable { throw refuse(method); }
    public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable { throw refuse(method); }
    public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable { throw refuse(method); }
    public int match0(ModuleMethod method, CallContext ctx) { throw refuse(method); }
    public int match1(ModuleMethod method, Object arg1, CallContext ctx) { throw refuse(method); }
    public int match2(ModuleMethod method, Object arg1, Object arg2, CallContext ctx) { throw refuse(method); }
    public int match4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4, CallContext ctx) { throw refuse(method); }

    static IllegalArgumentException refuse(ModuleMethod method) {
        return new IllegalArgumentException("wrong number of arguments to " + method.name);
    }
}
