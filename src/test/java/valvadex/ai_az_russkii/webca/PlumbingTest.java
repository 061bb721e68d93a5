/*
 * Tests Screen1's runtime plumbing rather than its layout. It covers how a failing handler is
 * reported, how events reach or miss handlers by sender and name, the REPL path, debug logging,
 * symbol joining and property coercion. Two tests turn on Robolectric's checkActivities, so
 * starting the VIEW intent with no activity to receive it fails. That failure shows as an alert
 * normally, and as a toast plus a written report in REPL mode. The REPL test swaps global runtime
 * state, the REPL flag and the default output port, and restores both in finally.
 */
package valvadex.ai_az_russkii.webca;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.ViewGroup;

import com.google.devtools.simple.runtime.errors.YailRuntimeError;
import com.google.devtools.simple.runtime.events.EventDispatcher;
import com.google.youngandroid.runtime;

import gnu.kawa.io.OutPort;
import gnu.mapping.ProcedureN;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Values;

import java.io.StringWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlumbingTest {
    /**
     * What Robolectric's failed start says.
     */
    private static final String NO_BROWSER = "android.intent.action.VIEW";

    @Test
    public void failingHandlerShowsAnAlertThatEndsTheApp() throws Exception {
        Screen1 screen = App.launch();
        // From here on, starting an activity that nothing resolves throws instead of being
        // recorded.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        App.shown(screen).getChildAt(4).performClick();
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(NO_BROWSER, shadowOf(alert).getMessage().toString());
        // The title names the block call that failed, and the single neutral button offers to end
        // the app.
        assertEquals("Calling ActivityStarter1.StartActivity", shadowOf(alert).getTitle().toString());
        assertEquals("End Application", alert.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
        assertFalse(screen.isFinishing());
        alert.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
        // Running queued main-looper work lets the finish requested by the button take effect.
        App.wait(0);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void eventForANameNeverBoundIsUnregistered() throws Exception {
        Screen1 screen = App.launch();
        Object ghost = new Object();
        int[] handled = {0};
        EventDispatcher.registerEventForDelegation(screen, "Ghost", "Click");
        // The test expects that dispatching while Ghost has no binding leaves the event
        // unregistered. The later dispatch then reaches no handler, even once the object and
        // Ghost$Click are bound.
        EventDispatcher.dispatchEvent(ghost, "Click");
        screen.addToFormEnvironment(SimpleSymbol.valueOf("Ghost"), ghost);
        screen.addToFormEnvironment(SimpleSymbol.valueOf("Ghost$Click"), new ProcedureN() {
            @Override
            public Object applyN(Object[] args) {
                handled[0]++;
                return Values.empty;
            }
        });
        EventDispatcher.dispatchEvent(ghost, "Click");
        assertEquals(0, handled[0]);
    }

    @Test
    public void eventFromAnotherSenderIsDroppedAndStaysRegistered() throws Exception {
        Screen1 screen = App.launch();
        // Click from an unknown sender starts nothing. The WEB click afterwards still works,
        // showing the Click registration survived.
        EventDispatcher.dispatchEvent(new Object(), "Click");
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertFalse(screen.isFinishing());
        App.shown(screen).getChildAt(4).performClick();
        assertEquals(Intent.ACTION_VIEW, shadowOf(screen).getNextStartedActivity().getAction());
    }

    @Test
    public void replAppliesEachBlockToTheCurrentForm() throws Exception {
        Screen1 live = App.launch();
        OutPort output = OutPort.outDefault();
        StringWriter report = new StringWriter();
        OutPort.setOutDefault(new OutPort(report));
        runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.set(Boolean.TRUE);
        try {
            live.addToFormEnvironment(Screen1.REPL, Boolean.TRUE);
            // With the REPL flag set and REPL bound in the live form, running a fresh Screen1
            // applies its blocks to the live form. Its six views join the six already shown,
            // giving 12, and the new WEB lands at 6 + 4 = 10.
            new Screen1().run();
            ViewGroup shown = App.shown(live);
            assertEquals(12, shown.getChildCount());
            assertEquals("WEB", ((android.widget.Button) shown.getChildAt(10)).getText().toString());
            shown.getChildAt(10).performClick();
            assertEquals("http://webcam.example", shadowOf(live).getNextStartedActivity().getDataString());

            shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
            shown.getChildAt(10).performClick();
            // In REPL mode the failure becomes a toast and a report line tagged with block-id 0 on
            // the default output, and no alert is raised.
            assertEquals(NO_BROWSER, ShadowToast.getTextOfLatestToast());
            assertEquals("[Problem block-id:0 FAILURE result:" + NO_BROWSER + "]", report.toString());
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
        } finally {
            runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.set(Boolean.FALSE);
            OutPort.setOutDefault(output);
        }
    }

    @Test
    public void debugFormLogsEachBinding() throws Exception {
        Screen1 screen = App.launch();
        // With the debug flag on, each addToFormEnvironment call logs under tag YAIL. The test
        // matches only the message's start and end, since the middle depends on the environment.
        screen.$Stdebug$Mnform$St.set(Boolean.TRUE);
        screen.addToFormEnvironment(SimpleSymbol.valueOf("Extra"), "value");
        String logged = ShadowLog.getLogsForTag("YAIL").get(0).msg;
        assertTrue(logged, logged.startsWith("Adding Extra to env ") && logged.endsWith(" with value value"));
    }

    @Test
    public void symbolAppendJoinsInOrder() throws Throwable {
        // assertSame needs the joined symbol to be the very instance behind BUTTON1_CLICK, so
        // joining BUTTON1 and "$Click" must yield that same symbol object.
        assertSame(Screen1.BUTTON1_CLICK, Screen1.symbolAppend(new Object[]{Screen1.BUTTON1, SimpleSymbol.valueOf("$Click")}));
    }

    @Test
    public void propertyValuesAreCoercedOrRaised() throws Exception {
        Screen1 screen = App.launch();
        // The text "500" is coerced to the number 500 before it reaches TimerInterval.
        runtime.$PcSetAndCoerceProperty$Ex(screen.Clock1, Screen1.TIMER_INTERVAL, "500", Screen1.NUMBER_TYPE);
        assertEquals(500, screen.Clock1.TimerInterval());
        // Text that is not a number raises YailRuntimeError instead of setting anything. The error
        // carries the bad value in its message and the property in its error type.
        YailRuntimeError error = assertThrows(YailRuntimeError.class,
                () -> runtime.$PcSetAndCoerceProperty$Ex(screen.Clock1, Screen1.TIMER_INTERVAL, "soon", Screen1.NUMBER_TYPE));
        assertEquals("soon is not a number", error.getMessage());
        assertEquals("Setting TimerInterval", error.getErrorType());
    }
}
