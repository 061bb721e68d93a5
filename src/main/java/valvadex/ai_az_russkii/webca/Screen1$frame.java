/*
 * Routes each call made through one of Screen1's ModuleMethods to the code that method stands for.
 * applyN switches on the selector the method was created with, then calls an instance method of
 * $main or a static method of Screen1 with the arguments cast to the types that target takes.
 * Selectors whose target returns nothing answer Values.empty, so the caller still gets a value. A
 * selector that calls through $main can run only after $main has been assigned.
 */
package valvadex.ai_az_russkii.webca;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

/**
 * The frame every ModuleMethod made in Screen1's constructor hands its calls to. The selector
 * each one was made with picks the body, run on $main or on Screen1's static methods.
 */
public class Screen1$frame extends ModuleBody implements ModuleMethod.Frame {
    /**
     * The Screen1 that instance-method selectors act on. Nothing here assigns it, so it stays null
     * until set from outside, and a selector that uses it would throw NullPointerException before
     * then.
     */
    Screen1 $main;

    /**
     * Every arity arrives here as one array, so each case must index args itself and trust the
     * caller to pass as many arguments as its target needs.
     */
    @Override
    public Object applyN(ModuleMethod method, Object[] args) throws Throwable {
        // The casts below depend on each selector's fixed argument shape. For example, selectors
        // 2, 3 and 5 need a Symbol in args[0], and any other type throws ClassCastException.
        switch (method.selector) {
            case 1:
                return $main.androidLogForm(args[0]);
            case 2:
                $main.addToFormEnvironment((Symbol) args[0], args[1]);
                return Values.empty;
            case 3:
                // The argument count picks the overload. One argument calls the lookup with no
                // default. Any other count uses args[1] as the default, so (sym) and (sym, d)
                // reach different methods.
                return args.length == 1 ? $main.lookupInFormEnvironment((Symbol) args[0]) : $main.lookupInFormEnvironment((Symbol) args[0], args[1]);
            case 5:
                return $main.isBoundInFormEnvironment((Symbol) args[0]);
            case 6:
                $main.addToEvents(args[0], args[1]);
                return Values.empty;
            case 7:
                $main.addToComponents(args[0], args[1], args[2], args[3]);
                return Values.empty;
            case 8:
                $main.addToGlobalVars(args[0], args[1]);
                return Values.empty;
            case 9:
                $main.addToFormDoAfterCreation(args[0]);
                return Values.empty;
            case 10:
                return $main.processException(args[0]);
            case 11:
                // The arguments arrive in order as component, registered name, event name and
                // argument array. The second and third must be Strings, and the fourth an
                // Object[].
                $main.dispatchEvent(args[0], (String) args[1], (String) args[2], (Object[]) args[3]);
                return Values.empty;
            case 12:
                return $main.lookupHandler(args[0], args[1]);
            case 13:
                // Static targets such as this one need no $main.
                return Screen1.nullValue();
            case 14:
                $main.$define();
                return Values.empty;
            case 15:
                return Screen1.applyScreen1Properties();
            case 16:
                return $main.Screen1$Initialize();
            case 17:
                // From here on, most components take three consecutive selectors: apply
                // properties, container, then apply properties later. For example, 17 to 19 serve
                // Label2 and 20 to 22 serve Label1.
                return Screen1.applyLabel2Properties();
            case 18:
                return Screen1.label2Container();
            case 19:
                return Screen1.applyLabel2PropertiesLater();
            case 20:
                return Screen1.applyLabel1Properties();
            case 21:
                return Screen1.label1Container();
            case 22:
                return Screen1.applyLabel1PropertiesLater();
            case 23:
                return Screen1.applyImage1Properties();
            case 24:
                return Screen1.image1Container();
            case 25:
                return Screen1.applyImage1PropertiesLater();
            case 26:
                return Screen1.applyLabel3Properties();
            case 27:
                return Screen1.label3Container();
            case 28:
                return Screen1.applyLabel3PropertiesLater();
            case 29:
                return Screen1.applyButton1Properties();
            case 30:
                return Screen1.button1Container();
            case 31:
                return Screen1.applyButton1PropertiesLater();
            case 32:
                // Button1's handlers sit at 32 to 34 in the order GotFocus, LostFocus, Click, but
                // Button2's at 38 to 40 follow Click, GotFocus, LostFocus.
                return $main.Button1$GotFocus();
            case 33:
                return $main.Button1$LostFocus();
            case 34:
                return $main.Button1$Click();
            case 35:
                return Screen1.applyButton2Properties();
            case 36:
                return Screen1.button2Container();
            case 37:
                return Screen1.applyButton2PropertiesLater();
            case 38:
                return $main.Button2$Click();
            case 39:
                return $main.Button2$GotFocus();
            case 40:
                return $main.Button2$LostFocus();
            case 41:
                return Screen1.applyClock1Properties();
            case 42:
                return Screen1.clock1Container();
            case 43:
                return Screen1.applyClock1PropertiesLater();
            case 44:
                return $main.Clock1$Timer();
            case 45:
                // OrientationSensor1 has only a container selector, with no property selectors
                // around it.
                return Screen1.orientationSensor1Container();
            case 46:
                return Screen1.applyActivityStarter1Properties();
            case 47:
                return Screen1.activityStarter1Container();
            case 48:
                return Screen1.applyActivityStarter1PropertiesLater();
            default:
                // Any selector without a case lands here, including 4, which the sequence skips,
                // so adding a body means adding a case with the matching number.
                throw new IllegalArgumentException("No body for selector " + method.selector);
        }
    }
}
