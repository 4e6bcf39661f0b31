// Stand-in for Kawa's gnu.expr.ModuleMethod: a procedure that its frame runs by selector.
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.WrongType;

public class ModuleMethod {
    private final ModuleBody module;
    public final int selector;
    final Object name;

    /**
     * numArgs is ignored here; Kawa's ModuleMethod keeps it as the arity.
     */
    public ModuleMethod(ModuleBody module, int selector, Object name, int numArgs) {
        this.module = module;
        this.selector = selector;
        this.name = name;
    }

    /** The frame's matchN checks and stores the arguments, then its applyN runs. */
    public Object applyN(Object... args) throws Throwable {
        CallContext ctx = new CallContext();
        int code = switch (args.length) {
            case 0 -> module.match0(this, ctx);
            case 1 -> module.match1(this, args[0], ctx);
            case 2 -> module.match2(this, args[0], args[1], ctx);
            case 4 -> module.match4(this, args[0], args[1], args[2], args[3], ctx);
            // Kawa also handles three and more than four arguments.
            default -> throw ModuleBody.refuse(this);
        };
        if (code != 0) {
            int argument = code + 786432;
            throw new WrongType(null, String.valueOf(name), argument, args[argument - 1]);
        }
        return switch (ctx.pc) {
            case 0 -> module.apply0(this);
            case 1 -> module.apply1(this, ctx.value1);
            case 2 -> module.apply2(this, ctx.value1, ctx.value2);
            default -> module.apply4(this, ctx.value1, ctx.value2, ctx.value3, ctx.value4);
        };
    }
}
