/*
 * Builds one Android screen by running a fixed sequence of blocks in Kawa Scheme: screen
 * properties, three labels, an image, two buttons, a clock, an orientation sensor and an activity
 * starter, plus their event handlers. run(CallContext) checks the runtime's REPL flag for each
 * block, and either applies the block at once or queues it in per-form lists. $define runs that
 * body and then publishes the form in the static Screen1 field and in its own environment. It then
 * registers the queued events, binds global values, forces deferred property promises, and builds
 * each queued component before calling callInitialize on all of them. At event time dispatchEvent
 * maps a component name to a handler bound in the form environment and applies it, sending
 * failures to processException, which shows an alert outside the REPL or a toast and a bracketed
 * report inside it.
 */
package valvadex.ai_az_russkii.webca;

import android.util.Log;
import android.widget.Toast;

import com.google.devtools.simple.runtime.components.HandlesEventDispatching;
import com.google.devtools.simple.runtime.components.android.ActivityStarter;
import com.google.devtools.simple.runtime.components.android.Button;
import com.google.devtools.simple.runtime.components.android.Clock;
import com.google.devtools.simple.runtime.components.android.Form;
import com.google.devtools.simple.runtime.components.android.Image;
import com.google.devtools.simple.runtime.components.android.Label;
import com.google.devtools.simple.runtime.components.android.OrientationSensor;
import com.google.devtools.simple.runtime.components.android.util.RuntimeErrorAlert;
import com.google.devtools.simple.runtime.errors.YailRuntimeError;
import com.google.devtools.simple.runtime.events.EventDispatcher;
import com.google.youngandroid.runtime;

import gnu.expr.Language;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleInfo;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.Format;
import gnu.kawa.functions.GetNamedPart;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotGet;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.Consumer;
import gnu.lists.FString;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.lists.VoidConsumer;
import gnu.mapping.CallContext;
import gnu.mapping.Environment;
import gnu.mapping.Location;
import gnu.mapping.Procedure;
import gnu.mapping.Promise;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.UnboundLocationException;
import gnu.mapping.Values;
import gnu.math.IntNum;

import kawa.lib.lists;
import kawa.lib.misc;
import kawa.lib.ports;
import kawa.lib.kawa.mstrings;
import kawa.standard.Scheme;
import kawa.standard.require;

import java.util.Arrays;

/**
 * Implements Runnable so that the no-argument run() can execute the body through run(CallContext)
 * with its output discarded; the Form superclass supplies toastAllowed, callInitialize and the
 * dispatcher role used by EventDispatcher.
 */
public class Screen1 extends Form implements Runnable {
    /**
     * Static handle on the live form. run() sets it to null and $define sets it to this only after
     * the body has run. The container methods return it, so a container resolves to this form only
     * after that assignment.
     */
    public static Screen1 Screen1;
    /**
     * These procedure fields are shared by all instances. Each start as null, and every
     * constructor call replaces them with methods bound to the new instance's frame, so they
     * always refer to the most recently constructed Screen1.
     */
    static ModuleMethod nullValueProc = null;
    static ModuleMethod screen1PropertiesProc = null;
    static ModuleMethod label2PropertiesProc = null;
    static ModuleMethod label2ContainerProc = null;
    static ModuleMethod label2PropertiesLaterProc = null;
    static ModuleMethod label1PropertiesProc = null;
    static ModuleMethod label1ContainerProc = null;
    static ModuleMethod label1PropertiesLaterProc = null;
    static ModuleMethod image1PropertiesProc = null;
    static ModuleMethod image1ContainerProc = null;
    static ModuleMethod image1PropertiesLaterProc = null;
    static ModuleMethod label3PropertiesProc = null;
    static ModuleMethod label3ContainerProc = null;
    static ModuleMethod label3PropertiesLaterProc = null;
    static ModuleMethod button1PropertiesProc = null;
    static ModuleMethod button1ContainerProc = null;
    static ModuleMethod button1PropertiesLaterProc = null;
    static ModuleMethod button2PropertiesProc = null;
    static ModuleMethod button2ContainerProc = null;
    static ModuleMethod button2PropertiesLaterProc = null;
    static ModuleMethod clock1PropertiesProc = null;
    static ModuleMethod clock1ContainerProc = null;
    static ModuleMethod clock1PropertiesLaterProc = null;
    static ModuleMethod orientationSensor1ContainerProc = null;
    static ModuleMethod activityStarter1PropertiesProc = null;
    static ModuleMethod activityStarter1ContainerProc = null;
    static ModuleMethod activityStarter1PropertiesLaterProc = null;
    /**
     * Symbols that name the form, its components, properties, events and runtime procedures.
     * SimpleSymbol.valueOf returns the interned symbol for a name, so the same spelling always
     * gives the same object in environment lookups.
     */
    static final SimpleSymbol SCREEN1 = SimpleSymbol.valueOf("Screen1");
    static final SimpleSymbol REPL = SimpleSymbol.valueOf("repl");
    static final Class TOAST_CLASS = Toast.class;
    static final SimpleSymbol MAKE_TEXT = SimpleSymbol.valueOf("makeText");
    static final SimpleSymbol GET_MESSAGE = SimpleSymbol.valueOf("getMessage");
    /**
     * Passed as the duration argument of Toast.makeText when processException shows an error in
     * the REPL.
     */
    static final IntNum TOAST_DURATION = IntNum.make(5);
    static final SimpleSymbol SHOW = SimpleSymbol.valueOf("show");
    static final SimpleSymbol GET = SimpleSymbol.valueOf("get");
    static final SimpleSymbol GET_ERROR_TYPE = SimpleSymbol.valueOf("getErrorType");
    static final SimpleSymbol THE_NULL_VALUE = SimpleSymbol.valueOf("*the-null-value*");
    static final SimpleSymbol BACKGROUND_COLOR = SimpleSymbol.valueOf("BackgroundColor");
    /**
     * Colour, size and interval values are Kawa IntNums handed to the property setter along with
     * NUMBER_TYPE, TEXT_TYPE or BOOLEAN_TYPE, which tell the setter how to coerce the value.
     */
    static final IntNum SCREEN1_BACKGROUND_COLOR = IntNum.make(16777215);
    static final SimpleSymbol NUMBER_TYPE = SimpleSymbol.valueOf("number");
    static final SimpleSymbol BACKGROUND_IMAGE = SimpleSymbol.valueOf("BackgroundImage");
    static final SimpleSymbol TEXT_TYPE = SimpleSymbol.valueOf("text");
    static final SimpleSymbol SCROLLABLE = SimpleSymbol.valueOf("Scrollable");
    static final SimpleSymbol BOOLEAN_TYPE = SimpleSymbol.valueOf("boolean");
    static final SimpleSymbol TITLE = SimpleSymbol.valueOf("Title");
    static final SimpleSymbol IMAGE1 = SimpleSymbol.valueOf("Image1");
    static final SimpleSymbol PICTURE = SimpleSymbol.valueOf("Picture");
    static final SimpleSymbol SCREEN1_INITIALIZE = SimpleSymbol.valueOf("Screen1$Initialize");
    static final SimpleSymbol INITIALIZE = SimpleSymbol.valueOf("Initialize");
    /**
     * Each component type is spelled out twice as a fully qualified class name. The _REPL copy
     * goes to addComponentWithinRepl, and the other goes into the queued descriptor, where $define
     * hands it to Invoke.make to construct the component.
     */
    static final FString LABEL2_TYPE_REPL = new FString("com.google.devtools.simple.runtime.components.android.Label");
    static final SimpleSymbol LABEL2 = SimpleSymbol.valueOf("Label2");
    static final SimpleSymbol TEXT = SimpleSymbol.valueOf("Text");
    static final SimpleSymbol TEXT_COLOR = SimpleSymbol.valueOf("TextColor");
    static final IntNum LABEL2_TEXT_COLOR = IntNum.make(16777215);
    static final FString LABEL2_TYPE = new FString("com.google.devtools.simple.runtime.components.android.Label");
    static final FString LABEL1_TYPE_REPL = new FString("com.google.devtools.simple.runtime.components.android.Label");
    static final SimpleSymbol LABEL1 = SimpleSymbol.valueOf("Label1");
    static final SimpleSymbol ALIGNMENT = SimpleSymbol.valueOf("Alignment");
    static final IntNum LABEL1_ALIGNMENT = IntNum.make(1);
    static final SimpleSymbol FONT_BOLD = SimpleSymbol.valueOf("FontBold");
    static final SimpleSymbol WIDTH = SimpleSymbol.valueOf("Width");
    static final IntNum FILL_PARENT_WIDTH = IntNum.make(-2);
    static final FString LABEL1_TYPE = new FString("com.google.devtools.simple.runtime.components.android.Label");
    static final FString IMAGE1_TYPE_REPL = new FString("com.google.devtools.simple.runtime.components.android.Image");
    static final SimpleSymbol HEIGHT = SimpleSymbol.valueOf("Height");
    static final IntNum IMAGE1_HEIGHT = IntNum.make(210);
    static final FString IMAGE1_TYPE = new FString("com.google.devtools.simple.runtime.components.android.Image");
    static final FString LABEL3_TYPE_REPL = new FString("com.google.devtools.simple.runtime.components.android.Label");
    static final SimpleSymbol LABEL3 = SimpleSymbol.valueOf("Label3");
    static final IntNum LABEL3_TEXT_COLOR = IntNum.make(16777215);
    static final FString LABEL3_TYPE = new FString("com.google.devtools.simple.runtime.components.android.Label");
    static final FString BUTTON1_TYPE_REPL = new FString("com.google.devtools.simple.runtime.components.android.Button");
    static final SimpleSymbol BUTTON1 = SimpleSymbol.valueOf("Button1");
    static final IntNum BUTTON1_BACKGROUND_COLOR = IntNum.make(16777215);
    static final SimpleSymbol IMAGE = SimpleSymbol.valueOf("Image");
    /**
     * Unlike the other colours this one is built from a two-word int array; it is the text colour
     * applied to Button1 at creation.
     */
    static final IntNum BUTTON1_TEXT_COLOR = IntNum.make(new int[]{-1, 0});
    static final FString BUTTON1_TYPE = new FString("com.google.devtools.simple.runtime.components.android.Button");
    static final IntNum BUTTON1_FOCUSED_TEXT_COLOR = IntNum.make(-14336);
    static final SimpleSymbol BUTTON1_GOT_FOCUS = SimpleSymbol.valueOf("Button1$GotFocus");
    static final SimpleSymbol GOT_FOCUS = SimpleSymbol.valueOf("GotFocus");
    static final IntNum UNFOCUSED_TEXT_COLOR = IntNum.make(-1);
    static final SimpleSymbol BUTTON1_LOST_FOCUS = SimpleSymbol.valueOf("Button1$LostFocus");
    static final SimpleSymbol LOST_FOCUS = SimpleSymbol.valueOf("LostFocus");
    static final SimpleSymbol ACTIVITY_STARTER1 = SimpleSymbol.valueOf("ActivityStarter1");
    static final SimpleSymbol START_ACTIVITY = SimpleSymbol.valueOf("StartActivity");
    static final SimpleSymbol BUTTON1_CLICK = SimpleSymbol.valueOf("Button1$Click");
    static final SimpleSymbol CLICK = SimpleSymbol.valueOf("Click");
    static final FString BUTTON2_TYPE_REPL = new FString("com.google.devtools.simple.runtime.components.android.Button");
    static final SimpleSymbol BUTTON2 = SimpleSymbol.valueOf("Button2");
    static final IntNum BUTTON2_BACKGROUND_COLOR = IntNum.make(16777215);
    static final IntNum BUTTON2_TEXT_COLOR = IntNum.make(new int[]{-1, 0});
    static final FString BUTTON2_TYPE = new FString("com.google.devtools.simple.runtime.components.android.Button");
    static final SimpleSymbol BUTTON2_CLICK = SimpleSymbol.valueOf("Button2$Click");
    static final IntNum BUTTON2_FOCUSED_TEXT_COLOR = IntNum.make(-14336);
    static final SimpleSymbol BUTTON2_GOT_FOCUS = SimpleSymbol.valueOf("Button2$GotFocus");
    static final SimpleSymbol BUTTON2_LOST_FOCUS = SimpleSymbol.valueOf("Button2$LostFocus");
    static final FString CLOCK1_TYPE_REPL = new FString("com.google.devtools.simple.runtime.components.android.Clock");
    static final SimpleSymbol CLOCK1 = SimpleSymbol.valueOf("Clock1");
    static final SimpleSymbol TIMER_INTERVAL = SimpleSymbol.valueOf("TimerInterval");
    /**
     * Interval given to Clock1; each Timer event then runs Clock1$Timer, which resets Image1's
     * picture.
     */
    static final IntNum CLOCK1_TIMER_INTERVAL = IntNum.make(3000);
    static final FString CLOCK1_TYPE = new FString("com.google.devtools.simple.runtime.components.android.Clock");
    static final SimpleSymbol CLOCK1_TIMER = SimpleSymbol.valueOf("Clock1$Timer");
    static final SimpleSymbol TIMER = SimpleSymbol.valueOf("Timer");
    static final FString ORIENTATION_SENSOR1_TYPE_REPL = new FString("com.google.devtools.simple.runtime.components.android.OrientationSensor");
    static final SimpleSymbol ORIENTATION_SENSOR1 = SimpleSymbol.valueOf("OrientationSensor1");
    static final FString ORIENTATION_SENSOR1_TYPE = new FString("com.google.devtools.simple.runtime.components.android.OrientationSensor");
    static final FString ACTIVITY_STARTER1_TYPE_REPL = new FString("com.google.devtools.simple.runtime.components.android.ActivityStarter");
    static final SimpleSymbol ACTION = SimpleSymbol.valueOf("Action");
    static final SimpleSymbol DATA_URI = SimpleSymbol.valueOf("DataUri");
    static final FString ACTIVITY_STARTER1_TYPE = new FString("com.google.devtools.simple.runtime.components.android.ActivityStarter");
    /**
     * These name Scheme globals whose values processException reads to frame its REPL report. The
     * Locations below resolve them in the Scheme global environment.
     */
    static final SimpleSymbol OPEN_BRACKET = SimpleSymbol.valueOf("*open-bracket*");
    static final SimpleSymbol BLOCK_ID_INDICATOR = SimpleSymbol.valueOf("*block-id-indicator*");
    static final SimpleSymbol RETURN_TAG_ENDER = SimpleSymbol.valueOf("*return-tag-ender*");
    static final SimpleSymbol FAILURE = SimpleSymbol.valueOf("*failure*");
    static final SimpleSymbol RESULT_INDICATOR = SimpleSymbol.valueOf("*result-indicator*");
    static final SimpleSymbol CLOSE_BRACKET = SimpleSymbol.valueOf("*close-bracket*");
    static final SimpleSymbol DEBUG_FORM = SimpleSymbol.valueOf("*debug-form*");
    static final SimpleSymbol ANDROID_LOG_FORM = SimpleSymbol.valueOf("android-log-form");
    static final SimpleSymbol ADD_TO_FORM_ENVIRONMENT = SimpleSymbol.valueOf("add-to-form-environment");
    static final SimpleSymbol LOOKUP_IN_FORM_ENVIRONMENT = SimpleSymbol.valueOf("lookup-in-form-environment");
    static final SimpleSymbol IS_BOUND_IN_FORM_ENVIRONMENT = SimpleSymbol.valueOf("is-bound-in-form-environment");
    static final SimpleSymbol ADD_TO_EVENTS = SimpleSymbol.valueOf("add-to-events");
    static final SimpleSymbol ADD_TO_COMPONENTS = SimpleSymbol.valueOf("add-to-components");
    static final SimpleSymbol ADD_TO_GLOBAL_VARS = SimpleSymbol.valueOf("add-to-global-vars");
    static final SimpleSymbol ADD_TO_FORM_DO_AFTER_CREATION = SimpleSymbol.valueOf("add-to-form-do-after-creation");
    static final SimpleSymbol PROCESS_EXCEPTION = SimpleSymbol.valueOf("process-exception");
    static final SimpleSymbol DISPATCH_EVENT = SimpleSymbol.valueOf("dispatchEvent");
    static final SimpleSymbol LOOKUP_HANDLER = SimpleSymbol.valueOf("lookup-handler");
    /**
     * Resolved once when the class loads. The value is read only when processException runs, and
     * an unbound name raises UnboundLocationException at that point.
     */
    static final Location openBracketLocation = Scheme.getInstance().getEnvironment().getLocation(OPEN_BRACKET);
    static final Location blockIdIndicatorLocation = Scheme.getInstance().getEnvironment().getLocation(BLOCK_ID_INDICATOR);
    static final Location returnTagEnderLocation = Scheme.getInstance().getEnvironment().getLocation(RETURN_TAG_ENDER);
    static final Location failureLocation = Scheme.getInstance().getEnvironment().getLocation(FAILURE);
    static final Location resultIndicatorLocation = Scheme.getInstance().getEnvironment().getLocation(RESULT_INDICATOR);
    static final Location closeBracketLocation = Scheme.getInstance().getEnvironment().getLocation(CLOSE_BRACKET);
    /**
     * Component fields are written reflectively by $define through SlotSet, using the component's
     * symbol as the field name. Each public field name must therefore equal the name in its
     * descriptor. run() clears each one to null before queuing it.
     */
    public ActivityStarter ActivityStarter1;
    public Button Button1;
    public Button Button2;
    public Clock Clock1;
    public Image Image1;
    public Label Label1;
    public Label Label2;
    public Label Label3;
    public OrientationSensor OrientationSensor1;
    /**
     * Descriptors of components still to build, each a four-element list of container promise,
     * type name, component name, and init thunk or Boolean.FALSE. Like every queue here it is
     * filled by consing at the head, so it holds entries newest first until $define reverses it.
     */
    public LList components$Mnto$Mncreate;
    /**
     * Pairs of component name and event name. $define walks this list without reversing it, so
     * events are registered newest first.
     */
    public LList events$Mnto$Mnregister;
    /**
     * Promises forced by $define in the order they were added, after global variables are bound
     * and before any component is built.
     */
    public LList form$Mndo$Mnafter$Mncreation;
    /**
     * Per-form environment created by run(). It holds the repl flag, handlers under names such as
     * Button1$Click, the component objects, global values and the form itself under SCREEN1.
     */
    public Environment form$Mnenvironment;
    public Symbol form$Mnname$Mnsymbol;
    /**
     * Lists of (variable thunk). $define applies each thunk with no arguments and binds the
     * variable to the result.
     */
    public LList global$Mnvars$Mnto$Mncreate;
    /**
     * Each of these wraps one procedure on this instance's frame and is named by the matching
     * symbol. The handler ones are bound in the form environment under their event names, which is
     * where dispatchEvent finds them.
     */
    public final ModuleMethod $define;
    public final ModuleMethod Button1$Click;
    public final ModuleMethod Button1$GotFocus;
    public final ModuleMethod Button1$LostFocus;
    public final ModuleMethod Button2$Click;
    public final ModuleMethod Button2$GotFocus;
    public final ModuleMethod Button2$LostFocus;
    public final ModuleMethod Clock1$Timer;
    public final ModuleMethod Screen1$Initialize;
    /**
     * Location for *debug-form*. It is unbound until run() sets it to false, and androidLogForm
     * logs only while it holds something other than Boolean.FALSE.
     */
    public final Location $Stdebug$Mnform$St;
    public final ModuleMethod add$Mnto$Mncomponents;
    public final ModuleMethod add$Mnto$Mnevents;
    public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
    public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
    public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
    public final ModuleMethod android$Mnlog$Mnform;
    public final ModuleMethod dispatchEvent;
    public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
    public final ModuleMethod lookup$Mnhandler;
    public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
    public final ModuleMethod process$Mnexception;

    /**
     * Registers the module and creates a single frame that points back at this form. Each
     * procedure is then wrapped as a ModuleMethod with its own index on that frame; named ones
     * become instance fields and unnamed ones go into the static fields.
     */
    public Screen1() {
        ModuleInfo.register(this);
        // Reading this location before run() assigns it throws, so androidLogForm must not be used
        // until the body starts.
        this.$Stdebug$Mnform$St = Location.make(DEBUG_FORM);
        // Linking $main ties every ModuleMethod built below to this particular instance.
        Screen1$frame frame = new Screen1$frame();
        frame.$main = this;
        this.android$Mnlog$Mnform = new ModuleMethod(frame, 1, ANDROID_LOG_FORM, 4097);
        this.add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 2, ADD_TO_FORM_ENVIRONMENT, 8194);
        this.lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 3, LOOKUP_IN_FORM_ENVIRONMENT, 8193);
        this.is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 5, IS_BOUND_IN_FORM_ENVIRONMENT, 4097);
        this.add$Mnto$Mnevents = new ModuleMethod(frame, 6, ADD_TO_EVENTS, 8194);
        this.add$Mnto$Mncomponents = new ModuleMethod(frame, 7, ADD_TO_COMPONENTS, 16388);
        this.add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 8, ADD_TO_GLOBAL_VARS, 8194);
        this.add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 9, ADD_TO_FORM_DO_AFTER_CREATION, 4097);
        this.process$Mnexception = new ModuleMethod(frame, 10, PROCESS_EXCEPTION, 4097);
        this.dispatchEvent = new ModuleMethod(frame, 11, DISPATCH_EVENT, 16388);
        this.lookup$Mnhandler = new ModuleMethod(frame, 12, LOOKUP_HANDLER, 8194);
        nullValueProc = new ModuleMethod(frame, 13, null, 0);
        nullValueProc.setProperty("source-location", "/tmp/runtime995771669070640489.scm:454");
        this.$define = new ModuleMethod(frame, 14, "$define", 0);
        screen1PropertiesProc = new ModuleMethod(frame, 15, null, 0);
        this.Screen1$Initialize = new ModuleMethod(frame, 16, SCREEN1_INITIALIZE, 0);
        label2PropertiesProc = new ModuleMethod(frame, 17, null, 0);
        label2ContainerProc = new ModuleMethod(frame, 18, null, 0);
        label2PropertiesLaterProc = new ModuleMethod(frame, 19, null, 0);
        label1PropertiesProc = new ModuleMethod(frame, 20, null, 0);
        label1ContainerProc = new ModuleMethod(frame, 21, null, 0);
        label1PropertiesLaterProc = new ModuleMethod(frame, 22, null, 0);
        image1PropertiesProc = new ModuleMethod(frame, 23, null, 0);
        image1ContainerProc = new ModuleMethod(frame, 24, null, 0);
        image1PropertiesLaterProc = new ModuleMethod(frame, 25, null, 0);
        label3PropertiesProc = new ModuleMethod(frame, 26, null, 0);
        label3ContainerProc = new ModuleMethod(frame, 27, null, 0);
        label3PropertiesLaterProc = new ModuleMethod(frame, 28, null, 0);
        button1PropertiesProc = new ModuleMethod(frame, 29, null, 0);
        button1ContainerProc = new ModuleMethod(frame, 30, null, 0);
        button1PropertiesLaterProc = new ModuleMethod(frame, 31, null, 0);
        this.Button1$GotFocus = new ModuleMethod(frame, 32, BUTTON1_GOT_FOCUS, 0);
        this.Button1$LostFocus = new ModuleMethod(frame, 33, BUTTON1_LOST_FOCUS, 0);
        this.Button1$Click = new ModuleMethod(frame, 34, BUTTON1_CLICK, 0);
        button2PropertiesProc = new ModuleMethod(frame, 35, null, 0);
        button2ContainerProc = new ModuleMethod(frame, 36, null, 0);
        button2PropertiesLaterProc = new ModuleMethod(frame, 37, null, 0);
        this.Button2$Click = new ModuleMethod(frame, 38, BUTTON2_CLICK, 0);
        this.Button2$GotFocus = new ModuleMethod(frame, 39, BUTTON2_GOT_FOCUS, 0);
        this.Button2$LostFocus = new ModuleMethod(frame, 40, BUTTON2_LOST_FOCUS, 0);
        clock1PropertiesProc = new ModuleMethod(frame, 41, null, 0);
        clock1ContainerProc = new ModuleMethod(frame, 42, null, 0);
        clock1PropertiesLaterProc = new ModuleMethod(frame, 43, null, 0);
        this.Clock1$Timer = new ModuleMethod(frame, 44, CLOCK1_TIMER, 0);
        orientationSensor1ContainerProc = new ModuleMethod(frame, 45, null, 0);
        activityStarter1PropertiesProc = new ModuleMethod(frame, 46, null, 0);
        activityStarter1ContainerProc = new ModuleMethod(frame, 47, null, 0);
        activityStarter1PropertiesLaterProc = new ModuleMethod(frame, 48, null, 0);
    }

    // In the REPL every block is applied at once; otherwise it is queued until $define runs.
    public final void run(CallContext $ctx) throws Throwable {
        // Values produced in REPL branches are written to this consumer. When the body is entered
        // through run(), the consumer is a VoidConsumer and those values are dropped.
        Consumer $result = $ctx.consumer;
        ((Runnable) require.find("com.google.youngandroid.runtime")).run();
        // Turns debug logging off for every later androidLogForm call, including the one inside
        // each addToFormEnvironment call.
        this.$Stdebug$Mnform$St.set(Boolean.FALSE);
        // A fresh environment is made on every run, so bindings from an earlier run do not carry
        // over.
        this.form$Mnenvironment = Environment.make(misc.symbol$To$String(SCREEN1).toString());
        // Cleared so that no container method can return this form before $define publishes it.
        Screen1 = null;
        this.form$Mnname$Mnsymbol = SCREEN1;
        // All four queues start empty; each later add call conses onto the head of one of them.
        this.events$Mnto$Mnregister = LList.Empty;
        this.components$Mnto$Mncreate = LList.Empty;
        this.global$Mnvars$Mnto$Mncreate = LList.Empty;
        this.form$Mndo$Mnafter$Mncreation = LList.Empty;
        // With repl bound to Boolean.FALSE, processException takes the alert path.
        // lookupInFormEnvironment would also return Boolean.FALSE if the name were unbound.
        addToFormEnvironment(REPL, Boolean.FALSE);
        ((Runnable) require.find("com.google.youngandroid.runtime")).run();
        Object isRepl;
        // Every block reads the runtime's *this-is-the-repl* value again. Any value not identical
        // to Boolean.FALSE, null included, selects the immediate REPL branch.
        try {
            isRepl = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get();
        } catch (UnboundLocationException e) {
            e.setLine("/tmp/1287941908271_894271222535_223006-0/youngandroidproject/../src/valvadex/ai_example_user/webca/Screen1.yail", 8, 1);
            throw e;
        }
        // REPL mode: the four screen settings are applied right away, and only the title setter's
        // result is written to the consumer.
        if (isRepl != Boolean.FALSE) {
            runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(SCREEN1), BACKGROUND_COLOR, SCREEN1_BACKGROUND_COLOR, NUMBER_TYPE);
            runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(SCREEN1), BACKGROUND_IMAGE, "fon.jpg", TEXT_TYPE);
            runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(SCREEN1), SCROLLABLE, Boolean.FALSE, BOOLEAN_TYPE);
            Values.writeValues(runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(SCREEN1), TITLE, "Bronnitsy", TEXT_TYPE), $result);
        } else {
            // Outside the REPL the same four settings are wrapped in a Promise and forced by
            // $define after globals are bound.
            addToFormDoAfterCreation(new Promise(screen1PropertiesProc));
        }
        try {
            isRepl = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get();
        } catch (UnboundLocationException e) {
            e.setLine("/tmp/1287941908271_894271222535_223006-0/youngandroidproject/../src/valvadex/ai_example_user/webca/Screen1.yail", 13, 1);
            throw e;
        }
        if (isRepl != Boolean.FALSE) {
            // The handler is bound either in the runtime's current form environment or in this
            // form's own, under the name that dispatchEvent later looks up for Screen1 and
            // Initialize.
            runtime.addToCurrentFormEnvironment(SCREEN1_INITIALIZE, this.Screen1$Initialize);
        } else {
            addToFormEnvironment(SCREEN1_INITIALIZE, this.Screen1$Initialize);
        }
        try {
            isRepl = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get();
        } catch (UnboundLocationException e) {
            e.setLine("/tmp/1287941908271_894271222535_223006-0/youngandroidproject/../src/valvadex/ai_example_user/webca/Screen1.yail", 13, 1);
            throw e;
        }
        // In the REPL, registration needs the live form read from *this-form*. Otherwise the pair
        // is queued and $define registers it with this form as the dispatcher.
        if (isRepl != Boolean.FALSE) {
            Object thisForm;
            try {
                thisForm = runtime.$Stthis$Mnform$St.get();
            } catch (UnboundLocationException e) {
                e.setLine("/tmp/runtime995771669070640489.scm", 537, 91);
                throw e;
            }
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) thisForm, "Screen1", "Initialize");
        } else {
            addToEvents(SCREEN1, INITIALIZE);
        }
        // Each component field is nulled before its block; $define sets it only once the component
        // has been constructed.
        this.Label2 = null;
        try {
            isRepl = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get();
        } catch (UnboundLocationException e) {
            e.setLine("/tmp/1287941908271_894271222535_223006-0/youngandroidproject/../src/valvadex/ai_example_user/webca/Screen1.yail", 18, 1);
            throw e;
        }
        if (isRepl != Boolean.FALSE) {
            // In the REPL the component is created at once under SCREEN1, together with its
            // immediate properties procedure, and the result is written out.
            Values.writeValues(runtime.addComponentWithinRepl(SCREEN1, LABEL2_TYPE_REPL, LABEL2, label2PropertiesProc), $result);
        } else {
            // The queued descriptor wraps the container in a Promise, so the static Screen1 is
            // read only when $define forces it.
            addToComponents(new Promise(label2ContainerProc), LABEL2_TYPE, LABEL2, label2PropertiesLaterProc);
        }
        this.Label1 = null;
        try {
            isRepl = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get();
        } catch (UnboundLocationException e) {
            e.setLine("/tmp/1287941908271_894271222535_223006-0/youngandroidproject/../src/valvadex/ai_example_user/webca/Screen1.yail", 22, 1);
            throw e;
        }
        if (isRepl != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(SCREEN1, LABEL1_TYPE_REPL, LABEL1, label1PropertiesProc), $result);
        } else {
            addToComponents(new Promise(label1ContainerProc), LABEL1_TYPE, LABEL1, label1PropertiesLaterProc);
        }
        this.Image1 = null;
        try {
            isRepl = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get();
        } catch (UnboundLocationException e) {
            e.setLine("/tmp/1287941908271_894271222535_223006-0/youngandroidproject/../src/valvadex/ai_example_user/webca/Screen1.yail", 28, 1);
            throw e;
        }
        if (isRepl != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(SCREEN1, IMAGE1_TYPE_REPL, IMAGE1, image1PropertiesProc), $result);
        } else {
            addToComponents(new Promise(image1ContainerProc), IMAGE1_TYPE, IMAGE1, image1PropertiesLaterProc);
        }
        this.Label3 = null;
        try {
            isRepl = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get();
        } catch (UnboundLocationException e) {
            e.setLine("/tmp/1287941908271_894271222535_223006-0/youngandroidproject/../src/valvadex/ai_example_user/webca/Screen1.yail", 32, 1);
            throw e;
        }
        if (isRepl != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(SCREEN1, LABEL3_TYPE_REPL, LABEL3, label3PropertiesProc), $result);
        } else {
            addToComponents(new Promise(label3ContainerProc), LABEL3_TYPE, LABEL3, label3PropertiesLaterProc);
        }
        this.Button1 = null;
        try {
            isRepl = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get();
        } catch (UnboundLocationException e) {
            e.setLine("/tmp/1287941908271_894271222535_223006-0/youngandroidproject/../src/valvadex/ai_example_user/webca/Screen1.yail", 36, 1);
            throw e;
        }
        if (isRepl != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(SCREEN1, BUTTON1_TYPE_REPL, BUTTON1, button1PropertiesProc), $result);
        } else {
            addToComponents(new Promise(button1ContainerProc), BUTTON1_TYPE, BUTTON1, button1PropertiesLaterProc);
        }
        // Button1 gets three handlers, GotFocus, LostFocus and Click; each is first bound in an
        // environment and then registered or queued for registration.
        try {
            isRepl = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get();
        } catch (UnboundLocationException e) {
            e.setLine("/tmp/1287941908271_894271222535_223006-0/youngandroidproject/../src/valvadex/ai_example_user/webca/Screen1.yail", 42, 1);
            throw e;
        }
        if (isRepl != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(BUTTON1_GOT_FOCUS, this.Button1$GotFocus);
        } else {
            addToFormEnvironment(BUTTON1_GOT_FOCUS, this.Button1$GotFocus);
        }
        try {
            isRepl = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get();
        } catch (UnboundLocationException e) {
            e.setLine("/tmp/1287941908271_894271222535_223006-0/youngandroidproject/../src/valvadex/ai_example_user/webca/Screen1.yail", 42, 1);
            throw e;
        }
        if (isRepl != Boolean.FALSE) {
            Object thisForm;
            try {
                thisForm = runtime.$Stthis$Mnform$St.get();
            } catch (UnboundLocationException e) {
                e.setLine("/tmp/runtime995771669070640489.scm", 537, 91);
                throw e;
            }
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) thisForm, "Button1", "GotFocus");
        } else {
            addToEvents(BUTTON1, GOT_FOCUS);
        }
        try {
            isRepl = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get();
        } catch (UnboundLocationException e) {
            e.setLine("/tmp/1287941908271_894271222535_223006-0/youngandroidproject/../src/valvadex/ai_example_user/webca/Screen1.yail", 46, 1);
            throw e;
        }
        if (isRepl != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(BUTTON1_LOST_FOCUS, this.Button1$LostFocus);
        } else {
            addToFormEnvironment(BUTTON1_LOST_FOCUS, this.Button1$LostFocus);
        }
        try {
            isRepl = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get();
        } catch (UnboundLocationException e) {
            e.setLine("/tmp/1287941908271_894271222535_223006-0/youngandroidproject/../src/valvadex/ai_example_user/webca/Screen1.yail", 46, 1);
            throw e;
        }
        if (isRepl != Boolean.FALSE) {
            Object thisForm;
            try {
                thisForm = runtime.$Stthis$Mnform$St.get();
            } catch (UnboundLocationException e) {
                e.setLine("/tmp/runtime995771669070640489.scm", 537, 91);
                throw e;
            }
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) thisForm, "Button1", "LostFocus");
        } else {
            addToEvents(BUTTON1, LOST_FOCUS);
        }
        try {
            isRepl = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get();
        } catch (UnboundLocationException e) {
            e.setLine("/tmp/1287941908271_894271222535_223006-0/youngandroidproject/../src/valvadex/ai_example_user/webca/Screen1.yail", 50, 1);
            throw e;
        }
        if (isRepl != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(BUTTON1_CLICK, this.Button1$Click);
        } else {
            addToFormEnvironment(BUTTON1_CLICK, this.Button1$Click);
        }
        try {
            isRepl = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get();
        } catch (UnboundLocationException e) {
            e.setLine("/tmp/1287941908271_894271222535_223006-0/youngandroidproject/../src/valvadex/ai_example_user/webca/Screen1.yail", 50, 1);
            throw e;
        }
        if (isRepl != Boolean.FALSE) {
            Object thisForm;
            try {
                thisForm = runtime.$Stthis$Mnform$St.get();
            } catch (UnboundLocationException e) {
                e.setLine("/tmp/runtime995771669070640489.scm", 537, 91);
                throw e;
            }
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) thisForm, "Button1", "Click");
        } else {
            addToEvents(BUTTON1, CLICK);
        }
        // Button2 follows the same pattern, with Click bound first and then the two focus
        // handlers.
        this.Button2 = null;
        try {
            isRepl = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get();
        } catch (UnboundLocationException e) {
            e.setLine("/tmp/1287941908271_894271222535_223006-0/youngandroidproject/../src/valvadex/ai_example_user/webca/Screen1.yail", 56, 1);
            throw e;
        }
        if (isRepl != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(SCREEN1, BUTTON2_TYPE_REPL, BUTTON2, button2PropertiesProc), $result);
        } else {
            addToComponents(new Promise(button2ContainerProc), BUTTON2_TYPE, BUTTON2, button2PropertiesLaterProc);
        }
        try {
            isRepl = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get();
        } catch (UnboundLocationException e) {
            e.setLine("/tmp/1287941908271_894271222535_223006-0/youngandroidproject/../src/valvadex/ai_example_user/webca/Screen1.yail", 63, 1);
            throw e;
        }
        if (isRepl != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(BUTTON2_CLICK, this.Button2$Click);
        } else {
            addToFormEnvironment(BUTTON2_CLICK, this.Button2$Click);
        }
        try {
            isRepl = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get();
        } catch (UnboundLocationException e) {
            e.setLine("/tmp/1287941908271_894271222535_223006-0/youngandroidproject/../src/valvadex/ai_example_user/webca/Screen1.yail", 63, 1);
            throw e;
        }
        if (isRepl != Boolean.FALSE) {
            Object thisForm;
            try {
                thisForm = runtime.$Stthis$Mnform$St.get();
            } catch (UnboundLocationException e) {
                e.setLine("/tmp/runtime995771669070640489.scm", 537, 91);
                throw e;
            }
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) thisForm, "Button2", "Click");
        } else {
            addToEvents(BUTTON2, CLICK);
        }
        try {
            isRepl = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get();
        } catch (UnboundLocationException e) {
            e.setLine("/tmp/1287941908271_894271222535_223006-0/youngandroidproject/../src/valvadex/ai_example_user/webca/Screen1.yail", 68, 1);
            throw e;
        }
        if (isRepl != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(BUTTON2_GOT_FOCUS, this.Button2$GotFocus);
        } else {
            addToFormEnvironment(BUTTON2_GOT_FOCUS, this.Button2$GotFocus);
        }
        try {
            isRepl = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get();
        } catch (UnboundLocationException e) {
            e.setLine("/tmp/1287941908271_894271222535_223006-0/youngandroidproject/../src/valvadex/ai_example_user/webca/Screen1.yail", 68, 1);
            throw e;
        }
        if (isRepl != Boolean.FALSE) {
            Object thisForm;
            try {
                thisForm = runtime.$Stthis$Mnform$St.get();
            } catch (UnboundLocationException e) {
                e.setLine("/tmp/runtime995771669070640489.scm", 537, 91);
                throw e;
            }
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) thisForm, "Button2", "GotFocus");
        } else {
            addToEvents(BUTTON2, GOT_FOCUS);
        }
        try {
            isRepl = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get();
        } catch (UnboundLocationException e) {
            e.setLine("/tmp/1287941908271_894271222535_223006-0/youngandroidproject/../src/valvadex/ai_example_user/webca/Screen1.yail", 72, 1);
            throw e;
        }
        if (isRepl != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(BUTTON2_LOST_FOCUS, this.Button2$LostFocus);
        } else {
            addToFormEnvironment(BUTTON2_LOST_FOCUS, this.Button2$LostFocus);
        }
        try {
            isRepl = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get();
        } catch (UnboundLocationException e) {
            e.setLine("/tmp/1287941908271_894271222535_223006-0/youngandroidproject/../src/valvadex/ai_example_user/webca/Screen1.yail", 72, 1);
            throw e;
        }
        if (isRepl != Boolean.FALSE) {
            Object thisForm;
            try {
                thisForm = runtime.$Stthis$Mnform$St.get();
            } catch (UnboundLocationException e) {
                e.setLine("/tmp/runtime995771669070640489.scm", 537, 91);
                throw e;
            }
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) thisForm, "Button2", "LostFocus");
        } else {
            addToEvents(BUTTON2, LOST_FOCUS);
        }
        // The clock is queued like the other components; its Timer handler is bound and registered
        // right after it.
        this.Clock1 = null;
        try {
            isRepl = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get();
        } catch (UnboundLocationException e) {
            e.setLine("/tmp/1287941908271_894271222535_223006-0/youngandroidproject/../src/valvadex/ai_example_user/webca/Screen1.yail", 77, 1);
            throw e;
        }
        if (isRepl != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(SCREEN1, CLOCK1_TYPE_REPL, CLOCK1, clock1PropertiesProc), $result);
        } else {
            addToComponents(new Promise(clock1ContainerProc), CLOCK1_TYPE, CLOCK1, clock1PropertiesLaterProc);
        }
        try {
            isRepl = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get();
        } catch (UnboundLocationException e) {
            e.setLine("/tmp/1287941908271_894271222535_223006-0/youngandroidproject/../src/valvadex/ai_example_user/webca/Screen1.yail", 79, 1);
            throw e;
        }
        if (isRepl != Boolean.FALSE) {
            runtime.addToCurrentFormEnvironment(CLOCK1_TIMER, this.Clock1$Timer);
        } else {
            addToFormEnvironment(CLOCK1_TIMER, this.Clock1$Timer);
        }
        try {
            isRepl = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get();
        } catch (UnboundLocationException e) {
            e.setLine("/tmp/1287941908271_894271222535_223006-0/youngandroidproject/../src/valvadex/ai_example_user/webca/Screen1.yail", 79, 1);
            throw e;
        }
        if (isRepl != Boolean.FALSE) {
            Object thisForm;
            try {
                thisForm = runtime.$Stthis$Mnform$St.get();
            } catch (UnboundLocationException e) {
                e.setLine("/tmp/runtime995771669070640489.scm", 537, 91);
                throw e;
            }
            EventDispatcher.registerEventForDelegation((HandlesEventDispatching) thisForm, "Clock1", "Timer");
        } else {
            addToEvents(CLOCK1, TIMER);
        }
        this.OrientationSensor1 = null;
        try {
            isRepl = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get();
        } catch (UnboundLocationException e) {
            e.setLine("/tmp/1287941908271_894271222535_223006-0/youngandroidproject/../src/valvadex/ai_example_user/webca/Screen1.yail", 84, 1);
            throw e;
        }
        if (isRepl != Boolean.FALSE) {
            // The sensor is given Boolean.FALSE instead of a properties procedure, and in the
            // queued path $define sees that value and skips the init call.
            Values.writeValues(runtime.addComponentWithinRepl(SCREEN1, ORIENTATION_SENSOR1_TYPE_REPL, ORIENTATION_SENSOR1, Boolean.FALSE), $result);
        } else {
            addToComponents(new Promise(orientationSensor1ContainerProc), ORIENTATION_SENSOR1_TYPE, ORIENTATION_SENSOR1, Boolean.FALSE);
        }
        this.ActivityStarter1 = null;
        try {
            isRepl = runtime.$Stthis$Mnis$Mnthe$Mnrepl$St.get();
        } catch (UnboundLocationException e) {
            e.setLine("/tmp/1287941908271_894271222535_223006-0/youngandroidproject/../src/valvadex/ai_example_user/webca/Screen1.yail", 86, 1);
            throw e;
        }
        if (isRepl != Boolean.FALSE) {
            Values.writeValues(runtime.addComponentWithinRepl(SCREEN1, ACTIVITY_STARTER1_TYPE_REPL, ACTIVITY_STARTER1, activityStarter1PropertiesProc), $result);
        } else {
            addToComponents(new Promise(activityStarter1ContainerProc), ACTIVITY_STARTER1_TYPE, ACTIVITY_STARTER1, activityStarter1PropertiesLaterProc);
        }
        // Last step of the body, reached only after every block has been applied or queued.
        runtime.initRuntime(Boolean.FALSE);
    }

    /**
     * Logs under the tag YAIL only when *debug-form* is not Boolean.FALSE, returning Log.i's int
     * result wrapped as an IntNum; otherwise it returns the empty Values. A null object is passed
     * on as a null message. An unbound location is rethrown with a source position attached.
     */
    public Object androidLogForm(Object object) {
        try {
            return this.$Stdebug$Mnform$St.get() != Boolean.FALSE ? IntNum.make(Log.i("YAIL", object == null ? null : object.toString())) : Values.empty;
        } catch (UnboundLocationException e) {
            e.setLine("/tmp/runtime995771669070640489.scm", 229, 10);
            throw e;
        }
    }

    /**
     * Formats the log message even while logging is off, then puts the binding, replacing any
     * earlier value under the same symbol. The environment must already exist, so this works only
     * after run() has created it.
     */
    public void addToFormEnvironment(Symbol symbol, Object object) {
        androidLogForm(Format.format(Boolean.FALSE, "Adding ~A to env ~A with value ~A", symbol, this.form$Mnenvironment, object));
        this.form$Mnenvironment.put(symbol, object);
    }

    // Falls back to the default when there is no environment or the name is unbound.
    public Object lookupInFormEnvironment(Symbol symbol, Object defaultValue) {
        // For example, looking up REPL after run() gives the Boolean.FALSE stored there, and
        // looking up a name never added gives defaultValue.
        return this.form$Mnenvironment == null || !this.form$Mnenvironment.isBound(symbol) ? defaultValue : this.form$Mnenvironment.get(symbol);
    }

    /**
     * Unlike lookupInFormEnvironment, this does not check for a null environment, so it needs
     * run() to have created one.
     */
    public boolean isBoundInFormEnvironment(Symbol symbol) {
        return this.form$Mnenvironment.isBound(symbol);
    }

    public void addToEvents(Object componentName, Object eventName) {
        // Duplicate pairs are kept, so an event queued twice is registered twice by $define.
        this.events$Mnto$Mnregister = lists.cons(lists.cons(componentName, eventName), this.events$Mnto$Mnregister);
    }

    public void addToComponents(Object containerPromise, Object componentType, Object componentName, Object initThunk) {
        // $define later takes this list apart with car, cadr, caddr and cadddr, so the element
        // order must stay container promise, type, name, init thunk.
        this.components$Mnto$Mncreate = lists.cons(LList.list4(containerPromise, componentType, componentName, initThunk), this.components$Mnto$Mncreate);
    }

    public void addToGlobalVars(Object var, Object valThunk) {
        // Stored as a two-element list; $define reads the thunk with cadr and applies it with no
        // arguments.
        this.global$Mnvars$Mnto$Mncreate = lists.cons(LList.list2(var, valThunk), this.global$Mnvars$Mnto$Mncreate);
    }

    public void addToFormDoAfterCreation(Object thunk) {
        // The thunk may be anything misc.force accepts; run() passes Promises, which are evaluated
        // when $define forces them.
        this.form$Mndo$Mnafter$Mncreation = lists.cons(thunk, this.form$Mndo$Mnafter$Mncreation);
    }

    /**
     * Chooses a path from the form's repl binding. If it is false or unbound, it shows a
     * RuntimeErrorAlert built from the exception's message and error type. Otherwise, if
     * toastAllowed() agrees, it shows a toast and prints a bracketed report; if not, it does
     * nothing. Every path returns the empty Values.
     */
    public Object processException(Object exception) {
        try {
            if (lookupInFormEnvironment(REPL) == Boolean.FALSE) {
                // getMessage and getErrorType are called by name through GetNamedPart and
                // applyToArgs, so the exception is not cast to a type. A null result is passed on
                // as a null string.
                Object message = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(exception, GET_MESSAGE));
                String messageText = message == null ? null : message.toString();
                Object errorType = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(exception, GET_ERROR_TYPE));
                // The alert carries the message, the error type text and a button labelled End
                // Application.
                RuntimeErrorAlert.alert(this, messageText, errorType == null ? null : errorType.toString(), "End Application");
                return Values.empty;
            } else if (toastAllowed()) {
                // Toast.makeText(this, message, 5).show()
                Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(Invoke.invokeStatic.applyN(new Object[]{TOAST_CLASS,
                        MAKE_TEXT, this, Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(exception, GET_MESSAGE)), TOAST_DURATION}),
                        SHOW));
                // Nine parts are joined in order: open bracket, Problem, block-id indicator, block
                // id 0, return-tag ender, failure marker, result indicator, the exception message,
                // and close bracket.
                Object[] parts = new Object[9];
                Object openBracket;
                try {
                    // Each marker is a Scheme global whose value is asked for get(); an unbound
                    // global raises an error tagged with its own source position.
                    openBracket = openBracketLocation.get();
                } catch (UnboundLocationException e) {
                    e.setLine("/tmp/runtime995771669070640489.scm", 311, 33);
                    throw e;
                }
                parts[0] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(openBracket, GET));
                parts[1] = "Problem";
                Object blockIdIndicator;
                try {
                    blockIdIndicator = blockIdIndicatorLocation.get();
                } catch (UnboundLocationException e) {
                    e.setLine("/tmp/runtime995771669070640489.scm", 313, 33);
                    throw e;
                }
                parts[2] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(blockIdIndicator, GET));
                parts[3] = "0";
                Object returnTagEnder;
                try {
                    returnTagEnder = returnTagEnderLocation.get();
                } catch (UnboundLocationException e) {
                    e.setLine("/tmp/runtime995771669070640489.scm", 315, 33);
                    throw e;
                }
                parts[4] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(returnTagEnder, GET));
                Object failure;
                try {
                    failure = failureLocation.get();
                } catch (UnboundLocationException e) {
                    e.setLine("/tmp/runtime995771669070640489.scm", 316, 33);
                    throw e;
                }
                parts[5] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(failure, GET));
                Object resultIndicator;
                try {
                    resultIndicator = resultIndicatorLocation.get();
                } catch (UnboundLocationException e) {
                    e.setLine("/tmp/runtime995771669070640489.scm", 317, 33);
                    throw e;
                }
                parts[6] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(resultIndicator, GET));
                // The message is fetched again here; it was read once already for the toast.
                parts[7] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(exception, GET_MESSAGE));
                Object closeBracket;
                try {
                    closeBracket = closeBracketLocation.get();
                } catch (UnboundLocationException e) {
                    e.setLine("/tmp/runtime995771669070640489.scm", 319, 33);
                    throw e;
                }
                parts[8] = Scheme.applyToArgs.apply1(GetNamedPart.getNamedPart.apply2(closeBracket, GET));
                // The parts are copied into a CharSequence[] for stringAppend, so every non-null
                // part must be a CharSequence or the copy throws ArrayStoreException.
                ports.display(mstrings.stringAppend(Arrays.copyOf(parts, parts.length, CharSequence[].class)));
                // Flushing pushes the report to the output port at once rather than leaving it
                // buffered.
                ports.forceOutput();
                return Values.empty;
            } else {
                return Values.empty;
            }
        } catch (Throwable thrown) {
            // Any Throwable, checked ones included, leaves through rethrow unchanged and
            // unwrapped, even though this method declares none.
            throw rethrow(thrown);
        }
    }

    @Override
    public void dispatchEvent(Object componentObject, String registeredComponentName, String eventName, Object[] args) {
        // The registered name is turned into a symbol because the form environment is keyed by
        // symbols.
        Symbol componentSymbol = misc.string$To$Symbol(registeredComponentName);
        // A name never bound in this form means there is no such component here, so the delegation
        // is removed instead of dispatched.
        if (isBoundInFormEnvironment(componentSymbol)) {
            // Identity check: only the exact object bound under that name triggers the handler. An
            // event from any other object registered under the same name is ignored without a
            // message.
            if (lookupInFormEnvironment(componentSymbol) == componentObject) {
                // The handler is looked up under the full event name built from the component and
                // event names, and the handlers here are bound under symbols such as
                // Button1$Click.
                Object handler = lookupHandler(registeredComponentName, eventName);
                try {
                    // The event arguments become a Scheme list starting at index 0 and are spread
                    // as the handler's arguments.
                    Scheme.apply.apply2(handler, LList.makeList(args, 0));
                } catch (Throwable exception) {
                    androidLogForm(exception.getMessage());
                    processException(exception);
                }
            }
        } else {
            EventDispatcher.unregisterEventForDelegation(registeredComponentName, eventName);
        }
    }

    /**
     * Converts both names to strings, keeping null as null, and looks up the joined event name
     * with the one-argument lookup, which yields Boolean.FALSE when nothing is bound.
     */
    public Object lookupHandler(Object componentName, Object eventName) {
        String componentText = componentName != null ? componentName.toString() : null;
        String eventText = eventName != null ? eventName.toString() : null;
        return lookupInFormEnvironment(misc.string$To$Symbol(EventDispatcher.makeFullEventName(componentText, eventText)));
    }

    /**
     * Builds the form in a fixed order: run the body, publish the form, register events, bind
     * globals, force deferred properties, construct and set up components, and finally call
     * callInitialize on each component.
     */
    public void $define() throws Throwable {
        // Scheme is made the default language before the body evaluates anything.
        Language.setDefaults(Scheme.getInstance());
        try {
            // run() passes body failures to ModuleBody.runCleanup, and anything that reaches this
            // catch is logged and reported while setup carries on.
            run();
        } catch (Exception e) {
            androidLogForm(e.getMessage());
            processException(e);
        }
        // The form is published only after the body has run, so the container promises forced
        // below return this form.
        Screen1 = this;
        // Binds the form itself under SCREEN1, next to the components added later, so lookups by
        // that name find it.
        addToFormEnvironment(SCREEN1, this);
        Object events = this.events$Mnto$Mnregister;
        // Walks the event queue newest first and registers each (component . event) pair with this
        // form as the dispatcher; null names stay null.
        while (events != LList.Empty) {
            Pair pair = (Pair) events;
            Object eventInfo = pair.getCar();
            Object componentName = lists.car.apply1(eventInfo);
            String componentText = componentName == null ? null : componentName.toString();
            Object eventName = lists.cdr.apply1(eventInfo);
            EventDispatcher.registerEventForDelegation(this, componentText, eventName == null ? null : eventName.toString());
            events = pair.getCdr();
        }
        try {
            // *the-null-value* is the only global queued in this form; its thunk is applied below
            // and its result bound under that name.
            addToGlobalVars(THE_NULL_VALUE, nullValueProc);
            // Reversing restores the order in which globals were added, since each add pushed onto
            // the head.
            Object varValPairs = lists.reverse(this.global$Mnvars$Mnto$Mncreate);
            while (varValPairs != LList.Empty) {
                Pair pair = (Pair) varValPairs;
                Object varVal = pair.getCar();
                Object var = lists.car.apply1(varVal);
                Object valThunk = lists.cadr.apply1(varVal);
                // The cast requires every queued variable to be a Symbol.
                addToFormEnvironment((Symbol) var, Scheme.applyToArgs.apply1(valThunk));
                varValPairs = pair.getCdr();
            }
            // Deferred property promises run before any component exists; here that is only the
            // screen's own background, image, scrolling and title settings.
            Object doAfterCreation = lists.reverse(this.form$Mndo$Mnafter$Mncreation);
            while (doAfterCreation != LList.Empty) {
                Pair pair = (Pair) doAfterCreation;
                misc.force(pair.getCar());
                doAfterCreation = pair.getCdr();
            }
            // Reversed once and reused by both passes, so components are built and then
            // initialized in queue order: Label2, Label1, Image1, Label3, Button1, Button2,
            // Clock1, OrientationSensor1, ActivityStarter1.
            LList componentDescriptors = lists.reverse(this.components$Mnto$Mncreate);
            Object descriptors = componentDescriptors;
            while (descriptors != LList.Empty) {
                Pair pair = (Pair) descriptors;
                Object componentInfo = pair.getCar();
                Object componentName = lists.caddr.apply1(componentInfo);
                Object initThunk = lists.cadddr.apply1(componentInfo);
                // Forces the container promise and constructs the class named by the second
                // element, passing that container as the constructor argument.
                Object componentObject = Invoke.make.apply2(lists.cadr.apply1(componentInfo), misc.force(lists.car.apply1(componentInfo)));
                // The object is stored in the public field named after the component, which is why
                // every component field must be public and spelled like its symbol.
                SlotSet.setField.apply3(this, componentName, componentObject);
                addToFormEnvironment((Symbol) componentName, componentObject);
                // Boolean.FALSE marks a descriptor with no init thunk, which is how
                // OrientationSensor1 is queued.
                if (initThunk != Boolean.FALSE) {
                    // The thunk runs only after the component is bound, because property setters
                    // find it by name in the environment.
                    Scheme.applyToArgs.apply1(initThunk);
                }
                descriptors = pair.getCdr();
            }
            // The second pass calls callInitialize only once every component exists, reading each
            // one back from its field by name.
            for (Object rest = componentDescriptors; rest != LList.Empty; ) {
                Pair pair = (Pair) rest;
                Object componentInfo = pair.getCar();
                Object componentName = lists.caddr.apply1(componentInfo);
                callInitialize(SlotGet.field.apply2(this, componentName));
                rest = pair.getCdr();
            }
        } catch (YailRuntimeError e) {
            processException(e);
        }
    }

    /**
     * Joins the names of the given symbols in argument order and interns the result; for Button1
     * and $Click it returns Button1$Click. Each element must be a Symbol or the cast fails, and
     * string-append is fetched from the Scheme global environment on every call.
     */
    public static SimpleSymbol symbolAppend(Object[] argsArray) throws Throwable {
        LList symbols = LList.makeList(argsArray, 0);
        Procedure stringAppend = (Procedure) Scheme.getInstance().getEnvironment().get(SimpleSymbol.valueOf("string-append"));
        LList names = LList.Empty;
        Object rest = symbols;
        while (rest != LList.Empty) {
            Pair pair = (Pair) rest;
            rest = pair.getCdr();
            // Prepending builds the names in reverse; reverseInPlace below puts them back in
            // argument order before string-append runs.
            names = Pair.make(misc.symbol$To$String((Symbol) pair.getCar()), names);
        }
        return misc.string$To$Symbol((CharSequence) Scheme.apply.apply2(stringAppend, LList.reverseInPlace(names)));
    }

    static Object nullValue() {
        return null;
    }

    /**
     * Applies the screen's background colour, the fon.jpg background image, non-scrolling and the
     * title through the runtime setter, which takes the form from its SCREEN1 binding. It matches
     * the REPL branch in run() and returns the title setter's result.
     */
    static Object applyScreen1Properties() throws Throwable {
        runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(SCREEN1), BACKGROUND_COLOR, SCREEN1_BACKGROUND_COLOR, NUMBER_TYPE);
        runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(SCREEN1), BACKGROUND_IMAGE, "fon.jpg", TEXT_TYPE);
        runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(SCREEN1), SCROLLABLE, Boolean.FALSE, BOOLEAN_TYPE);
        return runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(SCREEN1), TITLE, "Bronnitsy", TEXT_TYPE);
    }

    /**
     * Screen start handler: sets Image1's Picture to the same remote picture URL that Clock1$Timer
     * sets later.
     */
    public Object Screen1$Initialize() throws Throwable {
        return runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(IMAGE1), PICTURE, "http://webcam.example/cam/test.jpg", TEXT_TYPE);
    }

    /**
     * Sets Label2's text and text colour; applyLabel2PropertiesLater repeats exactly the same two
     * settings.
     */
    static Object applyLabel2Properties() throws Throwable {
        runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(LABEL2), TEXT, "Text for Label2", TEXT_TYPE);
        return runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(LABEL2), TEXT_COLOR, LABEL2_TEXT_COLOR, NUMBER_TYPE);
    }

    /**
     * Returns whatever the static Screen1 holds at the moment of the call, which is null from
     * run() until $define publishes the form.
     */
    static Screen1 label2Container() {
        return Screen1;
    }

    /**
     * Must stay in step with applyLabel2Properties so that a label built in the REPL and one built
     * from the queue look the same.
     */
    static Object applyLabel2PropertiesLater() throws Throwable {
        runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(LABEL2), TEXT, "Text for Label2", TEXT_TYPE);
        return runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(LABEL2), TEXT_COLOR, LABEL2_TEXT_COLOR, NUMBER_TYPE);
    }

    /**
     * Sets Label1's alignment, bold font, the text Online and the width constant, in that order,
     * returning the width setter's result.
     */
    static Object applyLabel1Properties() throws Throwable {
        runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(LABEL1), ALIGNMENT, LABEL1_ALIGNMENT, NUMBER_TYPE);
        runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(LABEL1), FONT_BOLD, Boolean.TRUE, BOOLEAN_TYPE);
        runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(LABEL1), TEXT, "Online", TEXT_TYPE);
        return runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(LABEL1), WIDTH, FILL_PARENT_WIDTH, NUMBER_TYPE);
    }

    /**
     * Same container rule as label2Container: non-null only after $define assigns Screen1.
     */
    static Screen1 label1Container() {
        return Screen1;
    }

    /**
     * Mirror of applyLabel1Properties; a change to either must be made in both.
     */
    static Object applyLabel1PropertiesLater() throws Throwable {
        runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(LABEL1), ALIGNMENT, LABEL1_ALIGNMENT, NUMBER_TYPE);
        runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(LABEL1), FONT_BOLD, Boolean.TRUE, BOOLEAN_TYPE);
        runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(LABEL1), TEXT, "Online", TEXT_TYPE);
        return runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(LABEL1), WIDTH, FILL_PARENT_WIDTH, NUMBER_TYPE);
    }

    /**
     * Gives Image1 a height of 210 and the width constant; the picture itself is set by the
     * Initialize and Timer handlers, not here.
     */
    static Object applyImage1Properties() throws Throwable {
        runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(IMAGE1), HEIGHT, IMAGE1_HEIGHT, NUMBER_TYPE);
        return runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(IMAGE1), WIDTH, FILL_PARENT_WIDTH, NUMBER_TYPE);
    }

    /**
     * Same container rule: it yields the form only once $define has published it.
     */
    static Screen1 image1Container() {
        return Screen1;
    }

    /**
     * Mirror of applyImage1Properties; both set only height and width.
     */
    static Object applyImage1PropertiesLater() throws Throwable {
        runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(IMAGE1), HEIGHT, IMAGE1_HEIGHT, NUMBER_TYPE);
        return runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(IMAGE1), WIDTH, FILL_PARENT_WIDTH, NUMBER_TYPE);
    }

    /**
     * Sets Label3's text and text colour, the same pair of properties set on Label2.
     */
    static Object applyLabel3Properties() throws Throwable {
        runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(LABEL3), TEXT, "Text for Label3", TEXT_TYPE);
        return runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(LABEL3), TEXT_COLOR, LABEL3_TEXT_COLOR, NUMBER_TYPE);
    }

    /**
     * Same container rule: null until $define sets the static Screen1.
     */
    static Screen1 label3Container() {
        return Screen1;
    }

    /**
     * Mirror of applyLabel3Properties; keep both in step.
     */
    static Object applyLabel3PropertiesLater() throws Throwable {
        runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(LABEL3), TEXT, "Text for Label3", TEXT_TYPE);
        return runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(LABEL3), TEXT_COLOR, LABEL3_TEXT_COLOR, NUMBER_TYPE);
    }

    /**
     * Gives Button1 a background colour, the image file 1.png, the text WEB, its starting text
     * colour and the width constant.
     */
    static Object applyButton1Properties() throws Throwable {
        runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(BUTTON1), BACKGROUND_COLOR, BUTTON1_BACKGROUND_COLOR, NUMBER_TYPE);
        runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(BUTTON1), IMAGE, "1.png", TEXT_TYPE);
        runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(BUTTON1), TEXT, "WEB", TEXT_TYPE);
        runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(BUTTON1), TEXT_COLOR, BUTTON1_TEXT_COLOR, NUMBER_TYPE);
        return runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(BUTTON1), WIDTH, FILL_PARENT_WIDTH, NUMBER_TYPE);
    }

    /**
     * Same container rule: it yields the form only after $define publishes it.
     */
    static Screen1 button1Container() {
        return Screen1;
    }

    /**
     * Mirror of applyButton1Properties; the focus handlers later change only the text colour set
     * here.
     */
    static Object applyButton1PropertiesLater() throws Throwable {
        runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(BUTTON1), BACKGROUND_COLOR, BUTTON1_BACKGROUND_COLOR, NUMBER_TYPE);
        runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(BUTTON1), IMAGE, "1.png", TEXT_TYPE);
        runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(BUTTON1), TEXT, "WEB", TEXT_TYPE);
        runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(BUTTON1), TEXT_COLOR, BUTTON1_TEXT_COLOR, NUMBER_TYPE);
        return runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(BUTTON1), WIDTH, FILL_PARENT_WIDTH, NUMBER_TYPE);
    }

    /**
     * Focus handler: switches Button1's text colour to BUTTON1_FOCUSED_TEXT_COLOR, and LostFocus
     * sets UNFOCUSED_TEXT_COLOR.
     */
    public Object Button1$GotFocus() throws Throwable {
        return runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(BUTTON1), TEXT_COLOR, BUTTON1_FOCUSED_TEXT_COLOR, NUMBER_TYPE);
    }

    /**
     * LostFocus sets UNFOCUSED_TEXT_COLOR rather than the BUTTON1_TEXT_COLOR value that was set
     * when the button was created.
     */
    public Object Button1$LostFocus() throws Throwable {
        return runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(BUTTON1), TEXT_COLOR, UNFOCUSED_TEXT_COLOR, NUMBER_TYPE);
    }

    /**
     * Click handler: calls StartActivity on ActivityStarter1 with empty argument lists, launching
     * the VIEW action and data URI set on that component.
     */
    public Object Button1$Click() throws Throwable {
        return runtime.callComponentMethod(ACTIVITY_STARTER1, START_ACTIVITY, LList.Empty, LList.Empty);
    }

    /**
     * Button2 uses the same image and colours as Button1, adds a bold font and shows the text
     * EXIT.
     */
    static Object applyButton2Properties() throws Throwable {
        runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(BUTTON2), BACKGROUND_COLOR, BUTTON2_BACKGROUND_COLOR, NUMBER_TYPE);
        runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(BUTTON2), FONT_BOLD, Boolean.TRUE, BOOLEAN_TYPE);
        runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(BUTTON2), IMAGE, "1.png", TEXT_TYPE);
        runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(BUTTON2), TEXT, "EXIT", TEXT_TYPE);
        runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(BUTTON2), TEXT_COLOR, BUTTON2_TEXT_COLOR, NUMBER_TYPE);
        return runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(BUTTON2), WIDTH, FILL_PARENT_WIDTH, NUMBER_TYPE);
    }

    /**
     * Same container rule: null until $define publishes the form.
     */
    static Screen1 button2Container() {
        return Screen1;
    }

    /**
     * Mirror of applyButton2Properties; keep both in step.
     */
    static Object applyButton2PropertiesLater() throws Throwable {
        runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(BUTTON2), BACKGROUND_COLOR, BUTTON2_BACKGROUND_COLOR, NUMBER_TYPE);
        runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(BUTTON2), FONT_BOLD, Boolean.TRUE, BOOLEAN_TYPE);
        runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(BUTTON2), IMAGE, "1.png", TEXT_TYPE);
        runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(BUTTON2), TEXT, "EXIT", TEXT_TYPE);
        runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(BUTTON2), TEXT_COLOR, BUTTON2_TEXT_COLOR, NUMBER_TYPE);
        return runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(BUTTON2), WIDTH, FILL_PARENT_WIDTH, NUMBER_TYPE);
    }

    /**
     * Click handler: calls the runtime's close-screen primitive with no arguments, under the
     * description close screen.
     */
    public Object Button2$Click() throws Throwable {
        return runtime.callYailPrimitive(runtime.close$Mnscreen, LList.Empty, LList.Empty, "close screen");
    }

    /**
     * Same focus colour swap as Button1, using this button's own focused colour.
     */
    public Object Button2$GotFocus() throws Throwable {
        return runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(BUTTON2), TEXT_COLOR, BUTTON2_FOCUSED_TEXT_COLOR, NUMBER_TYPE);
    }

    /**
     * Restores UNFOCUSED_TEXT_COLOR, which is shared with Button1's LostFocus handler.
     */
    public Object Button2$LostFocus() throws Throwable {
        return runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(BUTTON2), TEXT_COLOR, UNFOCUSED_TEXT_COLOR, NUMBER_TYPE);
    }

    /**
     * Same container rule: it yields the form only after $define has published it.
     */
    static Screen1 clock1Container() {
        return Screen1;
    }

    /**
     * Runs on each Clock1 Timer event and sets Image1's Picture to the same URL that
     * Screen1$Initialize uses.
     */
    public Object Clock1$Timer() throws Throwable {
        return runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(IMAGE1), PICTURE, "http://webcam.example/cam/test.jpg", TEXT_TYPE);
    }

    /**
     * Sets only TimerInterval, using CLOCK1_TIMER_INTERVAL.
     */
    static Object applyClock1Properties() throws Throwable {
        return runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(CLOCK1), TIMER_INTERVAL, CLOCK1_TIMER_INTERVAL, NUMBER_TYPE);
    }

    /**
     * Container for the sensor, which is built with this form as its container and has no
     * properties thunk.
     */
    static Screen1 orientationSensor1Container() {
        return Screen1;
    }

    /**
     * Mirror of applyClock1Properties; both set only the interval.
     */
    static Object applyClock1PropertiesLater() throws Throwable {
        return runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(CLOCK1), TIMER_INTERVAL, CLOCK1_TIMER_INTERVAL, NUMBER_TYPE);
    }

    /**
     * Configures the starter with the android.intent.action.VIEW action and a data URI;
     * Button1$Click later starts it.
     */
    static Object applyActivityStarter1Properties() throws Throwable {
        runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(ACTIVITY_STARTER1), ACTION, "android.intent.action.VIEW", TEXT_TYPE);
        return runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(ACTIVITY_STARTER1), DATA_URI, "http://webcam.example", TEXT_TYPE);
    }

    /**
     * Same container rule: null until $define sets the static Screen1.
     */
    static Screen1 activityStarter1Container() {
        return Screen1;
    }

    /**
     * Mirror of applyActivityStarter1Properties; the action and URI must match in both.
     */
    static Object applyActivityStarter1PropertiesLater() throws Throwable {
        runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(ACTIVITY_STARTER1), ACTION, "android.intent.action.VIEW", TEXT_TYPE);
        return runtime.$PcSetAndCoerceProperty$Ex(runtime.lookupInCurrentFormEnvironment(ACTIVITY_STARTER1), DATA_URI, "http://webcam.example", TEXT_TYPE);
    }

    /**
     * Lookup with Boolean.FALSE as the default; processException and lookupHandler use it so that
     * an unbound name reads as false.
     */
    public Object lookupInFormEnvironment(Symbol symbol) {
        return lookupInFormEnvironment(symbol, Boolean.FALSE);
    }

    @Override
    public void run() {
        CallContext instance = CallContext.getInstance();
        Consumer consumer = instance.consumer;
        instance.consumer = VoidConsumer.instance;
        Throwable failure;
        try {
            run(instance);
            failure = null;
        } catch (Throwable th) {
            failure = th;
        }
        ModuleBody.runCleanup(instance, failure, consumer);
    }

    /**
     * The cast to T is unchecked and erased at run time, so the original Throwable is thrown as
     * is; the RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
