/*
 * Runs a one-screen chat: a transcript label, a message box, a Send label and a clock that drives
 * a typing status in the title. $define, run from the form's onCreate, first queues globals,
 * components, after-creation settings and handlers. It then works through them in a fixed order:
 * events registered, components built by reflection, globals evaluated, p$ procedures bound, then
 * setups and settings run. Names are Symbol keys in two maps: the form environment holds the form,
 * its components and its handlers, and the global environment holds values and procedures.
 * Handlers and lambdas reach the running screen through the static Chat field and the global,
 * setGlobal, call and setProperty helpers.
 */
package com.cynetro.adityaopcltd185i.ChatView;

import android.app.AlertDialog;
import android.os.Bundle;
import android.util.Log;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

public class Chat extends Form {
    private static final String RUNTIME = "com.google.appinventor.components.runtime.";
    /** The running screen, for the static lambdas. */
    public static Chat Chat;

    /**
     * Declared before the ModuleMethod fields, whose initializers pass it on; field initializers
     * run in textual order, so moving it lower would give them a null frame.
     */
    private final Chat$frame frame = new Chat$frame();
    {
        frame.$main = this;
    }
    /**
     * Lookups rely on symbol() giving the same Symbol for the same name.
     */
    private final Map<Symbol, Object> formEnvironment = new HashMap<>();
    final Map<Symbol, Object> globalVarEnvironment = new HashMap<>();
    /**
     * Filled by $define first and processed afterwards; each entry keeps the argument order of the
     * add-to method that built it.
     */
    private final List<Object[]> events = new ArrayList<>();
    private final List<Object[]> components = new ArrayList<>();
    private final List<Object[]> globalVars = new ArrayList<>();
    private final List<Object> formDoAfterCreation = new ArrayList<>();

    public final ModuleMethod get$Mnsimple$Mnname = procedure(1, "get-simple-name", 1);
    public final ModuleMethod onCreate = procedure(2, "onCreate", 1);
    public final ModuleMethod android$Mnlog$Mnform = procedure(3, "android-log-form", 1);
    public final ModuleMethod add$Mnto$Mnform$Mnenvironment = procedure(4, "add-to-form-environment", 2);
    public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment = procedure(5, "lookup-in-form-environment", 1);
    public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment = procedure(7, "is-bound-in-form-environment", 1);
    public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment = procedure(8, "add-to-global-var-environment", 2);
    public final ModuleMethod add$Mnto$Mnevents = procedure(9, "add-to-events", 2);
    public final ModuleMethod add$Mnto$Mncomponents = procedure(10, "add-to-components", 4);
    public final ModuleMethod add$Mnto$Mnglobal$Mnvars = procedure(11, "add-to-global-vars", 2);
    public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation = procedure(12, "add-to-form-do-after-creation", 1);
    public final ModuleMethod send$Mnerror = procedure(13, "send-error", 1);
    public final ModuleMethod process$Mnexception = procedure(14, "process-exception", 1);
    public final ModuleMethod dispatchEvent = procedure(15, "dispatchEvent", 4);
    public final ModuleMethod dispatchGenericEvent = procedure(16, "dispatchGenericEvent", 4);
    public final ModuleMethod lookup$Mnhandler = procedure(17, "lookup-handler", 2);
    public final ModuleMethod $define = procedure(19, "$define", 0);

    private ModuleMethod procedure(int selector, String name, int numArgs) {
        return new ModuleMethod(frame, selector, symbol(name), numArgs);
    }

    /**
     * Nameless zero-argument step: a global's initial value, a component's setup or an
     * after-creation setting.
     */
    private ModuleMethod thunk(int selector) {
        return new ModuleMethod(frame, selector, null, 0);
    }

    static Symbol symbol(String name) {
        return Symbol.valueOf(name);
    }

    String getSimpleName(Object object) {
        return object.getClass().getSimpleName();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The form's onCreate builds the layout, runs $define and dispatches Initialize.
        androidLogForm("onCreate");
        super.onCreate(savedInstanceState);
    }

    void androidLogForm(Object message) {
        Log.i("Chat", String.valueOf(message));
    }

    void addToFormEnvironment(Symbol name, Object value) {
        formEnvironment.put(name, value);
    }

    Object lookupInFormEnvironment(Symbol name) {
        // Unbound names give Boolean.FALSE, so a name bound to FALSE looks the same here;
        // isBoundInFormEnvironment tells them apart.
        return lookupInFormEnvironment(name, Boolean.FALSE);
    }

    Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
        return formEnvironment.getOrDefault(name, defaultValue);
    }

    boolean isBoundInFormEnvironment(Symbol name) {
        return formEnvironment.containsKey(name);
    }

    void addToGlobalVarEnvironment(Symbol name, Object value) {
        globalVarEnvironment.put(name, value);
    }

    void addToEvents(Object component, Object event) {
        events.add(new Object[] {component, event});
    }

    /**
     * Components are built and set up in this order, which is also their layout order; the test
     * reads children 0 to 2 as Label2, TaifunTextbox1, Label1.
     */
    void addToComponents(Object container, Object type, Object name, Object thunk) {
        components.add(new Object[] {container, type, name, thunk});
    }

    void addToGlobalVars(Object name, Object thunk) {
        globalVars.add(new Object[] {name, thunk});
    }

    void addToFormDoAfterCreation(Object thunk) {
        formDoAfterCreation.add(thunk);
    }

    void sendError(Object error) {
        new AlertDialog.Builder(this).setTitle("Runtime Error").setMessage(String.valueOf(error)).show();
    }

    void processException(Object ex) {
        androidLogForm(ex);
        // A Throwable shows only its message; other values, such as the string a test passes, are
        // shown as they are.
        sendError(ex instanceof Throwable ? ((Throwable) ex).getMessage() : ex);
    }

    @Override
    public void $define() {
        // Set first, so the static helpers reach this screen while it is still being defined.
        Chat = this;
        // Any throw ends the definition at that step, leaving later steps undone, and is reported
        // once through processException.
        try {
            Symbol chat = symbol("Chat");
            // Bound first, because each component's container is looked up by this name when the
            // component is built.
            addToFormEnvironment(chat, this);
            addToGlobalVars(symbol("g$messages"), thunk(18));
            addToGlobalVars(symbol("g$draft"), thunk(22));
            addToGlobalVars(symbol("g$idle"), thunk(25));
            addToGlobalVars(symbol("g$me"), thunk(29));
            addToGlobalVars(symbol("g$typingTicks"), thunk(48));
            addToComponents(chat, symbol(RUNTIME + "Label"), symbol("Label2"), thunk(30));
            addToComponents(chat, symbol("com.puravidaapps.TaifunTextbox"), symbol("TaifunTextbox1"), thunk(34));
            addToComponents(chat, symbol(RUNTIME + "Label"), symbol("Label1"), thunk(37));
            addToComponents(chat, symbol(RUNTIME + "Clock"), symbol("Clock1"), thunk(44));
            for (int selector : new int[] {26, 28, 31, 32, 33, 35, 36, 38, 39, 41, 42, 45, 47}) {
                addToFormDoAfterCreation(thunk(selector));
            }
            handler("Chat", "Initialize", 27, 0);
            handler("TaifunTextbox1", "AfterTextChanged", 49, 1);
            handler("Label1", "Click", 43, 0);
            handler("Label2", "Click", 40, 0);
            handler("Clock1", "Timer", 46, 0);

            // Registered before components exist, so events raised during setup already reach
            // dispatchEvent.
            for (Object[] event : events) {
                EventDispatcher.registerEventForDelegation(this, event[0].toString(), event[1].toString());
            }
            for (Object[] component : components) {
                Object container = lookupInFormEnvironment((Symbol) component[0]);
                // Needs a public constructor taking a Form; a missing class or constructor throws
                // and ends $define.
                addToFormEnvironment((Symbol) component[2], Class.forName(component[1].toString()).getConstructor(Form.class).newInstance(container));
            }
            // Evaluated in declaration order, before the p$ procedures below are bound.
            for (Object[] global : globalVars) {
                addToGlobalVarEnvironment((Symbol) global[0], ((ModuleMethod) global[1]).applyN());
            }
            addToGlobalVarEnvironment(symbol("p$line"), procedure(20, "p$line", 2));
            addToGlobalVarEnvironment(symbol("p$join"), procedure(21, "p$join", 2));
            addToGlobalVarEnvironment(symbol("p$status"), procedure(23, "p$status", 2));
            addToGlobalVarEnvironment(symbol("p$addMessage"), procedure(24, "p$addMessage", 2));
            for (Object[] component : components) {
                ((ModuleMethod) component[3]).applyN();
            }
            for (Object thunk : formDoAfterCreation) {
                ((ModuleMethod) thunk).applyN();
            }
        } catch (Throwable e) {
            processException(e);
        }
    }

    /**
     * For example, Label1 and Click bind the symbol Label1$Click, the same name lookupHandler
     * builds when the event comes back.
     */
    private void handler(String component, String event, int selector, int numArgs) {
        addToEvents(symbol(component), symbol(event));
        addToFormEnvironment(symbol(component + "$" + event), procedure(selector, component + "$" + event, numArgs));
    }

    @Override
    public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args) {
        // One tap can arrive under every name registered for its event, e.g. a Label1 tap as
        // Label1 and as Label2; only the name bound to this very object passes.
        if (lookupInFormEnvironment(symbol(componentName)) != component) {
            return false;
        }
        return runHandler(lookupHandler(componentName, eventName), args);
    }

    /**
     * Any throw, including a ClassCastException from a handler's casts, becomes the Runtime Error
     * dialog and a false result.
     */
    private boolean runHandler(Object handler, Object[] args) {
        try {
            ((ModuleMethod) handler).applyN(args);
            return true;
        } catch (Throwable e) {
            processException(e);
            return false;
        }
    }

    @Override
    public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args) {
        // For a Label's Click the name is any$Label$Click; $define binds no any$ name, so this
        // lookup gives FALSE and nothing runs.
        Object handler = lookupInFormEnvironment(symbol("any$" + getSimpleName(component) + "$" + eventName));
        if (handler != Boolean.FALSE) {
            runHandler(handler, Stream.concat(Stream.of(component, notAlreadyHandled), Arrays.stream(args)).toArray());
        }
    }

    Object lookupHandler(Object component, Object event) {
        return lookupInFormEnvironment(symbol(component + "$" + event));
    }

    /**
     * These helpers act on whichever screen last ran $define; an unbound name gives null.
     */
    static Object global(String name) {
        return Chat.globalVarEnvironment.get(symbol(name));
    }

    static void setGlobal(String name, Object value) {
        Chat.addToGlobalVarEnvironment(symbol(name), value);
    }

    static Object call(String procedure, Object... args) throws Throwable {
        return ((ModuleMethod) global(procedure)).applyN(args);
    }

    /** Sets a component's property, as a block does. */
    static Object setProperty(String component, String property, Object value) {
        // Invokes every public one-argument method of that name; reflection unboxes and widens, so
        // Integer 16 reaches FontSize(float). With no such method nothing is set; a setter's own
        // throw becomes IllegalArgumentException naming Component.Property.
        Object target = Chat.lookupInFormEnvironment(symbol(component));
        for (Method method : target.getClass().getMethods()) {
            if (method.getName().equals(property) && method.getParameterCount() == 1) {
                try {
                    method.invoke(target, value);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalArgumentException(component + "." + property, e);
                }
            }
        }
        return Values.empty;
    }

    static Object lambda2() { return ""; }
    static Object lambda3(Object sender, Object text) { return sender + ": " + text; }
    static Object lambda4() { return ""; }
    /**
     * An empty transcript takes the line alone, so "Me: hello" added to "" gives "Me: hello", and
     * adding "Me: again" then gives both lines joined by one newline.
     */
    static Object lambda5(Object transcript, Object line) { return "".equals(transcript) ? line : transcript + "\n" + line; }

    static Object lambda6(Object draft, Object idle) {
        // With g$typingTicks at 3, a non-blank draft gives typing… for idle 0 to 2 and online from
        // 3; a blank draft always gives online.
        return !draft.toString().isBlank() && (Integer) idle < (Integer) global("g$typingTicks") ? "typing\u2026" : "online";
    }

    static Object lambda7() { return 0; }

    static Object lambda8(Object sender, Object text) throws Throwable {
        // Blank, meaning empty or whitespace only, adds nothing and gives FALSE; otherwise the
        // line joins g$messages and shows in Label2, and TRUE tells Label1$Click to clear the box.
        if (text.toString().isBlank()) {
            return Boolean.FALSE;
        }
        setGlobal("g$messages", call("p$join", global("g$messages"), call("p$line", sender, text)));
        setProperty("Label2", "Text", global("g$messages"));
        return Boolean.TRUE;
    }

    static Object lambda9() { return setProperty("Chat", "Title", "Chat"); }
    static Object lambda10() { return setProperty("Chat", "BackgroundColor", 0xFFCCCCCC); }
    static Object lambda11() { return "Me"; }
    static Object lambda12() { return setProperty("Label2", "Text", ""); }
    static Object lambda13() { return setProperty("Label2", "FontSize", 16); }
    static Object lambda14() { return setProperty("Label2", "BackgroundColor", 0xFFFFFFFF); }
    static Object lambda15() { return setProperty("Label2", "TextColor", 0xFF000000); }
    static Object lambda16() { return setProperty("TaifunTextbox1", "Hint", "Message"); }
    static Object lambda17() { return setProperty("TaifunTextbox1", "FontSize", 16); }
    static Object lambda18() { return setProperty("TaifunTextbox1", "MultiLine", true); }
    static Object lambda19() { return setProperty("Label1", "Text", "Send"); }
    static Object lambda20() { return setProperty("Label1", "FontBold", true); }
    static Object lambda21() { return setProperty("Label1", "TextColor", 0xFF00FF00); }
    static Object lambda22() { return setProperty("Label1", "Visible", false); }
    static Object lambda23() { return setProperty("Label1", "FontSize", 16); }
    static Object lambda24() { return setProperty("Clock1", "TimerInterval", 1000); }
    static Object lambda25() { return setProperty("Clock1", "TimerEnabled", false); }
    static Object lambda26() { return setProperty("TaifunTextbox1", "TextColor", 0xFF000000); }
    static Object lambda27() { return 3; }

    Object Chat$Initialize() {
        // Runs after $define: shows the stored transcript and starts the clock, so idle counting
        // begins once the screen is up.
        setProperty("Label2", "Text", global("g$messages"));
        return setProperty("Clock1", "TimerEnabled", true);
    }

    Object TaifunTextbox1$AfterTextChanged(Object text) {
        // Each change restarts the idle count; Send shows only while the text has a non-whitespace
        // character.
        setGlobal("g$draft", text);
        setGlobal("g$idle", 0);
        return setProperty("Label1", "Visible", !text.toString().isBlank());
    }

    Object Label1$Click() throws Throwable {
        // Only an added message clears the box, so a blank draft stays.
        if (call("p$addMessage", global("g$me"), global("g$draft")) != Boolean.FALSE) {
            setProperty("TaifunTextbox1", "Text", "");
        }
        return Values.empty;
    }

    Object Label2$Click() {
        // Clearing the global too keeps old lines from coming back with the next message.
        setGlobal("g$messages", "");
        return setProperty("Label2", "Text", "");
    }

    Object Clock1$Timer() throws Throwable {
        // A non-Integer g$idle throws here, and runHandler turns that into the Runtime Error
        // dialog.
        setGlobal("g$idle", (Integer) global("g$idle") + 1);
        return setProperty("Chat", "Title", call("p$status", global("g$draft"), global("g$idle")));
    }
}
