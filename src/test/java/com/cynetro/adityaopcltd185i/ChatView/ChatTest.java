/*
 * Drives the Chat screen under Robolectric, starting it from the package's launch intent and
 * working its three views directly. start() reads the layout children by index, so the components
 * must stay declared as Label2, TaifunTextbox1, Label1. ticks() advances the main looper so posted
 * Clock ticks fire.
 */
package com.cynetro.adityaopcltd185i.ChatView;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import gnu.mapping.Symbol;
import gnu.mapping.WrongType;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class ChatTest {
    private Chat chat;
    private TextView conversation, box, send;

    private void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.cynetro.adityaopcltd185i.ChatView");
        // asSubclass fails the test if the launcher activity is not a Chat.
        Class<? extends Chat> screen = Class.forName(launch.getComponent().getClassName()).asSubclass(Chat.class);
        chat = Robolectric.buildActivity(screen, launch).setup().get();
        // The content view's first child is the form's vertical layout, holding the components in
        // creation order.
        ViewGroup layout = (ViewGroup) ((ViewGroup) chat.findViewById(android.R.id.content)).getChildAt(0);
        conversation = (TextView) layout.getChildAt(0);
        box = (TextView) layout.getChildAt(1);
        send = (TextView) layout.getChildAt(2);
    }

    private void ticks(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void startShowsTheScreenAndInitializeStartsTheClock() throws Exception {
        start();
        assertEquals("Chat", chat.getTitle());
        assertEquals("Message", box.getHint());
        assertEquals("Send", send.getText().toString());
        assertEquals(View.GONE, send.getVisibility());
        // One tick after Initialize starts the clock, the title goes from Chat to online because
        // the draft is empty.
        ticks(1);
        assertEquals("online", chat.getTitle());
    }

    @Test
    public void typingShowsSendAndABlankBoxHidesIt() throws Exception {
        start();
        box.setText("hello");
        assertEquals(View.VISIBLE, send.getVisibility());
        box.setText("  ");
        assertEquals(View.GONE, send.getVisibility());
    }

    @Test
    public void sendAddsEachMessageOnItsOwnLineAndEmptiesTheBox() throws Exception {
        start();
        box.setText("hello");
        send.performClick();
        assertEquals("", box.getText().toString());
        // A blank message is refused: p$addMessage gives FALSE, so the box keeps its text and the
        // transcript gains no line.
        box.setText(" ");
        send.performClick();
        assertEquals(" ", box.getText().toString());
        box.setText("again");
        send.performClick();
        assertEquals("Me: hello\nMe: again", conversation.getText().toString());
    }

    @Test
    public void tapOnTheConversationClearsIt() throws Exception {
        start();
        box.setText("hello");
        send.performClick();
        conversation.performClick();
        assertEquals("", conversation.getText().toString());
        // After clearing, the next message starts a fresh transcript with no leading newline.
        box.setText("again");
        send.performClick();
        assertEquals("Me: again", conversation.getText().toString());
    }

    @Test
    public void titleSaysTypingUntilTheDraftIsIdleThreeTicks() throws Exception {
        start();
        // Typing resets g$idle to 0; two ticks make it 2, under the limit of 3, so the title reads
        // typing…; the third tick reaches 3 and the title is online again.
        box.setText("hi");
        ticks(2);
        assertEquals("typing\u2026", chat.getTitle());
        ticks(1);
        assertEquals("online", chat.getTitle());
    }

    @Test
    public void screenProceduresRunThroughTheirModuleMethods() throws Throwable {
        start();
        Symbol extra = Symbol.valueOf("Extra"), missing = Symbol.valueOf("Missing");
        // These calls go through the ModuleMethods and the frame; a missing name gives FALSE
        // unless a default is passed.
        chat.add$Mnto$Mnform$Mnenvironment.applyN(extra, "value");
        assertEquals("value", chat.lookup$Mnin$Mnform$Mnenvironment.applyN(extra));
        assertSame(Boolean.FALSE, chat.lookup$Mnin$Mnform$Mnenvironment.applyN(missing));
        assertEquals("default", chat.lookup$Mnin$Mnform$Mnenvironment.applyN(missing, "default"));
        assertSame(Boolean.TRUE, chat.is$Mnbound$Mnin$Mnform$Mnenvironment.applyN(extra));
        assertSame(chat.lookupHandler("Label1", "Click"), chat.lookup$Mnhandler.applyN("Label1", "Click"));
        assertEquals("Chat", chat.get$Mnsimple$Mnname.applyN(chat));
    }

    @Test
    public void aThrowInAHandlerShowsTheRuntimeErrorDialog() throws Throwable {
        start();
        // A String in g$idle makes the next Timer's Integer cast throw, which the handler's catch
        // turns into the dialog.
        chat.add$Mnto$Mnglobal$Mnvar$Mnenvironment.applyN(Symbol.valueOf("g$idle"), "not a number");
        ticks(1);
        assertEquals("Runtime Error", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
    }

    @Test
    public void framesProceduresTakeTheArgumentsTheirApplyTakesAndRefuseOthers() throws Throwable {
        // Built without setup, so onCreate runs only when called through its ModuleMethod; that
        // points the static Chat here until start() defines the next screen.
        Chat created = Robolectric.buildActivity(Chat.class).get();
        created.onCreate.applyN(new Bundle());
        assertEquals("Chat", created.getTitle());
        start();
        Object label1 = chat.lookupInFormEnvironment(Symbol.valueOf("Label1"));
        Object[] none = {};
        // Label1 offered under Label2's name is refused, as Label2 is bound to another object;
        // under its own name it runs.
        assertSame(Boolean.FALSE, chat.dispatchEvent.applyN(label1, "Label2", "Click", none));
        assertSame(Boolean.TRUE, chat.dispatchEvent.applyN(label1, "Label1", "Click", none));
        // No any$Label$Click is bound, so this does nothing.
        chat.dispatchGenericEvent.applyN(label1, "Click", false, none);
        chat.process$Mnexception.applyN("boom");
        assertEquals("boom", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
        // The frame is expected to refuse a non-Symbol argument with WrongType for argument 1.
        assertTrue(assertThrows(WrongType.class, () -> chat.lookup$Mnin$Mnform$Mnenvironment.applyN("x"))
                .getMessage().startsWith("argument 1 to lookup-in-form-environment"));
        assertTrue(assertThrows(WrongType.class, () -> chat.dispatchEvent.applyN("x", "Label1", "Click", none))
                .getMessage().startsWith("argument 1 to dispatchEvent"));
    }
}
