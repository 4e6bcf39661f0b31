/*
 * Routes calls on numbered module methods to the Chat form, grouping them by how many arguments
 * they take. For each argument count, a matchN method checks the selector and argument types, then
 * stores the arguments and the procedure in the CallContext and returns 0. The matching applyN
 * casts the arguments and wraps any ClassCastException in WrongType, naming the procedure and the
 * argument position. It then calls an instance method on $main or a static Chat lambda. Cases that
 * call a target only for its effect return Values.empty, and unknown selectors fall through to
 * ModuleBody.
 */
package com.cynetro.adityaopcltd185i.ChatView;

import android.os.Bundle;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

public class Chat$frame extends ModuleBody {
    /**
     * Form instance that receives every selector routed to a non-static method; it must be set
     * before those selectors are applied, or their cases throw NullPointerException.
     */
    Chat $main;

    @Override // gnu.expr.ModuleBody
    public Object apply0(ModuleMethod moduleMethod) throws Throwable {
        // Selector 19 runs $main.$define() for its effect; 27, 40, 43 and 46 call instance methods
        // on $main, and every other listed selector calls a static Chat lambda.
        switch (moduleMethod.selector) {
            case 18:
                return Chat.lambda2();
            case 19:
                this.$main.$define();
                return Values.empty;
            case 22:
                return Chat.lambda4();
            case 25:
                return Chat.lambda7();
            case 26:
                return Chat.lambda9();
            case 27:
                return this.$main.Chat$Initialize();
            case 28:
                return Chat.lambda10();
            case 29:
                return Chat.lambda11();
            case 30:
                return Chat.lambda12();
            case 31:
                return Chat.lambda13();
            case 32:
                return Chat.lambda14();
            case 33:
                return Chat.lambda15();
            case 34:
                return Chat.lambda16();
            case 35:
                return Chat.lambda17();
            case 36:
                return Chat.lambda18();
            case 37:
                return Chat.lambda19();
            case 38:
                return Chat.lambda20();
            case 39:
                return Chat.lambda21();
            case 40:
                return this.$main.Label2$Click();
            case 41:
                return Chat.lambda22();
            case 42:
                return Chat.lambda23();
            case 43:
                return this.$main.Label1$Click();
            case 44:
                return Chat.lambda24();
            case 45:
                return Chat.lambda25();
            case 46:
                return this.$main.Clock1$Timer();
            case 47:
                return Chat.lambda26();
            case 48:
                return Chat.lambda27();
            // Any selector not listed, including numbers from other arities such as 20 or 23, is
            // left to ModuleBody.
            default:
                return super.apply0(moduleMethod);
        }
    }

    public int match0(ModuleMethod moduleMethod, CallContext callContext) {
        // Accepts exactly the selectors apply0 switches on, so a selector that matches here never
        // reaches the super.apply0 fallback.
        switch (moduleMethod.selector) {
            case 18:
            case 19:
            case 22:
            case 25:
            case 26:
            case 27:
            case 28:
            case 29:
            case 30:
            case 31:
            case 32:
            case 33:
            case 34:
            case 35:
            case 36:
            case 37:
            case 38:
            case 39:
            case 40:
            case 41:
            case 42:
            case 43:
            case 44:
            case 45:
            case 46:
            case 47:
            case 48:
                callContext.proc = moduleMethod;
                // pc records the argument count, 0 here, matching the pc values 1, 2 and 4 set by
                // the other match methods.
                callContext.pc = 0;
                return 0;
            default:
                return super.match0(moduleMethod, callContext);
        }
    }

    @Override // gnu.expr.ModuleBody
    public Object apply1(ModuleMethod moduleMethod, Object obj) throws Throwable {
        Symbol symbol;
        Bundle bundle;
        // Selector 5 also appears in apply2 with a second argument, so lookup-in-form-environment
        // accepts either one or two arguments.
        switch (moduleMethod.selector) {
            case 1:
                return this.$main.getSimpleName(obj);
            case 2:
                try {
                    // The cast is done before the call, so a non-Bundle argument surfaces as a
                    // WrongType for argument 1 of onCreate instead of a bare ClassCastException.
                    bundle = (Bundle) obj;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "onCreate", 1, obj);
                }
                this.$main.onCreate(bundle);
                return Values.empty;
            case 3:
                this.$main.androidLogForm(obj);
                return Values.empty;
            case 5:
                try {
                    symbol = (Symbol) obj;
                } catch (ClassCastException e2) {
                    throw new WrongType(e2, "lookup-in-form-environment", 1, obj);
                }
                return this.$main.lookupInFormEnvironment(symbol);
            case 7:
                try {
                    symbol = (Symbol) obj;
                } catch (ClassCastException e3) {
                    throw new WrongType(e3, "is-bound-in-form-environment", 1, obj);
                }
                // The Java boolean result is boxed as the shared Boolean.TRUE or Boolean.FALSE
                // object, which callers can compare by identity.
                return this.$main.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
            case 12:
                this.$main.addToFormDoAfterCreation(obj);
                return Values.empty;
            case 13:
                this.$main.sendError(obj);
                return Values.empty;
            case 14:
                this.$main.processException(obj);
                return Values.empty;
            // Selector 49 passes its single argument unchecked to the text-change handler and
            // returns that handler's result.
            case 49:
                return this.$main.TaifunTextbox1$AfterTextChanged(obj);
            default:
                return super.apply1(moduleMethod, obj);
        }
    }

    public int match1(ModuleMethod moduleMethod, Object obj, CallContext callContext) {
        // Selectors 1, 3, 12, 13, 14 and 49 accept any object, while 2, 5 and 7 need the type that
        // apply1 later casts to. For example, selector 5 given a String returns -786431 before
        // anything is stored in the context.
        switch (moduleMethod.selector) {
            case 1:
            case 3:
            case 12:
            case 13:
            case 14:
            case 49:
                break;
            case 2:
                if (!(obj instanceof Bundle)) {
                    return -786431;
                }
                break;
            case 5:
            case 7:
                if (!(obj instanceof Symbol)) {
                    return -786431;
                }
                break;
            default:
                return super.match1(moduleMethod, obj, callContext);
        }
        // Only reached by the accepted cases, which break out of the switch; a rejected argument
        // returns early and leaves the context unchanged.
        callContext.value1 = obj;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
    }

    @Override // gnu.expr.ModuleBody
    public Object apply2(ModuleMethod moduleMethod, Object obj, Object obj2) throws Throwable {
        Symbol symbol;
        // Selectors 4, 5 and 8 cast only their first argument, to Symbol; the second argument,
        // like both arguments of the other cases, is passed on as a plain Object.
        switch (moduleMethod.selector) {
            case 4:
                try {
                    symbol = (Symbol) obj;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "add-to-form-environment", 1, obj);
                }
                this.$main.addToFormEnvironment(symbol, obj2);
                return Values.empty;
            case 5:
                try {
                    symbol = (Symbol) obj;
                } catch (ClassCastException e2) {
                    throw new WrongType(e2, "lookup-in-form-environment", 1, obj);
                }
                return this.$main.lookupInFormEnvironment(symbol, obj2);
            case 8:
                try {
                    symbol = (Symbol) obj;
                } catch (ClassCastException e3) {
                    throw new WrongType(e3, "add-to-global-var-environment", 1, obj);
                }
                this.$main.addToGlobalVarEnvironment(symbol, obj2);
                return Values.empty;
            case 9:
                this.$main.addToEvents(obj, obj2);
                return Values.empty;
            case 11:
                this.$main.addToGlobalVars(obj, obj2);
                return Values.empty;
            case 17:
                // Selector 17 returns whatever lookupHandler finds for the two arguments, rather
                // than Values.empty.
                return this.$main.lookupHandler(obj, obj2);
            case 20:
                return Chat.lambda3(obj, obj2);
            case 21:
                return Chat.lambda5(obj, obj2);
            case 23:
                return Chat.lambda6(obj, obj2);
            case 24:
                return Chat.lambda8(obj, obj2);
            default:
                return super.apply2(moduleMethod, obj, obj2);
        }
    }

    public int match2(ModuleMethod moduleMethod, Object obj, Object obj2, CallContext callContext) {
        // Only the first argument of selectors 4, 5 and 8 is type-checked, so a failure here
        // always reports the first-argument code.
        switch (moduleMethod.selector) {
            case 4:
            case 5:
            case 8:
                if (!(obj instanceof Symbol)) {
                    return -786431;
                }
                break;
            case 9:
            case 11:
            case 17:
            case 20:
            case 21:
            case 23:
            case 24:
                break;
            default:
                return super.match2(moduleMethod, obj, obj2, callContext);
        }
        // Both values are stored only after the switch accepts the call; together with pc = 2 they
        // let the call proceed with two arguments.
        callContext.value1 = obj;
        callContext.value2 = obj2;
        callContext.proc = moduleMethod;
        callContext.pc = 2;
        return 0;
    }

    @Override // gnu.expr.ModuleBody
    public Object apply4(ModuleMethod moduleMethod, Object obj, Object obj2, Object obj3, Object obj4) throws Throwable {
        boolean notAlreadyHandled;
        Component component;
        Object[] args;
        String componentName;
        String eventName;
        switch (moduleMethod.selector) {
            case 10:
                // Selector 10 passes all four arguments to addToComponents unchecked, matching
                // match4, which accepts them without checks.
                this.$main.addToComponents(obj, obj2, obj3, obj4);
                return Values.empty;
            case 15:
                try {
                    component = (Component) obj;
                } catch (ClassCastException e4) {
                    throw new WrongType(e4, "dispatchEvent", 1, obj);
                }
                try {
                    componentName = (String) obj2;
                } catch (ClassCastException e3) {
                    throw new WrongType(e3, "dispatchEvent", 2, obj2);
                }
                try {
                    eventName = (String) obj3;
                } catch (ClassCastException e2) {
                    throw new WrongType(e2, "dispatchEvent", 3, obj3);
                }
                try {
                    args = (Object[]) obj4;
                } catch (ClassCastException e) {
                    throw new WrongType(e, "dispatchEvent", 4, obj4);
                }
                // Each of the four casts reports its own argument position, so a wrong third
                // argument yields WrongType for dispatchEvent position 3. The boolean result is
                // boxed as the shared Boolean constants.
                return this.$main.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
            case 16:
                try {
                    component = (Component) obj;
                } catch (ClassCastException e8) {
                    throw new WrongType(e8, "dispatchGenericEvent", 1, obj);
                }
                try {
                    eventName = (String) obj2;
                } catch (ClassCastException e7) {
                    throw new WrongType(e7, "dispatchGenericEvent", 2, obj2);
                }
                // Only the identical Boolean.FALSE object counts as false. Any other value,
                // including null or a different Boolean holding false, makes notAlreadyHandled true.
                notAlreadyHandled = obj3 != Boolean.FALSE;
                try {
                    args = (Object[]) obj4;
                } catch (ClassCastException e5) {
                    throw new WrongType(e5, "dispatchGenericEvent", 4, obj4);
                }
                // The notAlreadyHandled flag is derived from obj3 by identity rather than by a
                // cast, so argument 3 never raises WrongType here.
                this.$main.dispatchGenericEvent(component, eventName, notAlreadyHandled, args);
                return Values.empty;
            default:
                return super.apply4(moduleMethod, obj, obj2, obj3, obj4);
        }
    }

    public int match4(ModuleMethod moduleMethod, Object obj, Object obj2, Object obj3, Object obj4, CallContext callContext) {
        int code;
        // Selector 10 is accepted without checks; 15 and 16 check arguments in order and stop at
        // the first mismatch. Each position has its own code, from -786431 for the first argument
        // through -786428 for the fourth.
        switch (moduleMethod.selector) {
            case 10:
                callContext.value1 = obj;
                callContext.value2 = obj2;
                callContext.value3 = obj3;
                callContext.value4 = obj4;
                callContext.proc = moduleMethod;
                callContext.pc = 4;
                return 0;
            case 15:
                // Each checked value is stored before the next one is tested, so a rejected call
                // can leave earlier slots filled. For example, a Component, a String and an
                // Integer set value1 and value2, then return -786429 with proc not set.
                if (!(obj instanceof Component)) {
                    code = -786431;
                } else {
                    callContext.value1 = obj;
                    if (!(obj2 instanceof String)) {
                        code = -786430;
                    } else {
                        callContext.value2 = obj2;
                        if (!(obj3 instanceof String)) {
                            code = -786429;
                        } else {
                            callContext.value3 = obj3;
                            // For selector 15 the fourth argument must be the Object[] that apply4
                            // casts it to, before the call is accepted.
                            if (!(obj4 instanceof Object[])) {
                                code = -786428;
                            } else {
                                callContext.value4 = obj4;
                                callContext.proc = moduleMethod;
                                callContext.pc = 4;
                                return 0;
                            }
                        }
                    }
                }
                // Reached only after a failed check, so the caller receives the position-specific
                // code instead of 0.
                return code;
            case 16:
                // Selector 16 tests only its first two arguments. A failure returns -786431 or
                // -786430, and proc stays unset.
                if (!(obj instanceof Component)) {
                    code = -786431;
                } else {
                    callContext.value1 = obj;
                    if (!(obj2 instanceof String)) {
                        code = -786430;
                    } else {
                        callContext.value2 = obj2;
                        callContext.value3 = obj3;
                        // For selector 16 the third and fourth arguments are stored unchecked.
                        // apply4 takes any third as a truth value; a wrong fourth only surfaces
                        // later, from the Object[] cast in apply4, reported as argument 4.
                        callContext.value4 = obj4;
                        callContext.proc = moduleMethod;
                        callContext.pc = 4;
                        return 0;
                    }
                }
                return code;
            default:
                return super.match4(moduleMethod, obj, obj2, obj3, obj4, callContext);
        }
    }
}
