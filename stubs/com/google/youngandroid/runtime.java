// Stand-in for the blocks runtime module com.google.youngandroid.runtime: the calls Screen1 makes
// into it. A call that fails raises a YailRuntimeError with the failure's message and an error
// type naming the call.
package com.google.youngandroid;

import android.app.Activity;

import com.google.devtools.simple.runtime.components.android.Form;
import com.google.devtools.simple.runtime.errors.YailRuntimeError;

import gnu.expr.ModuleBody;
import gnu.kawa.lispexpr.LispReader;
import gnu.kawa.reflect.Invoke;
import gnu.lists.LList;
import gnu.mapping.Environment;
import gnu.mapping.Location;
import gnu.mapping.Procedure;
import gnu.mapping.ProcedureN;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Symbol;
import gnu.mapping.ThreadLocation;
import gnu.mapping.Values;
import kawa.standard.Scheme;

import java.lang.reflect.InvocationTargetException;

public class runtime extends ModuleBody implements Runnable {
    /**
     * False in a packaged app; true while the live-testing companion drives the form.
     */
    public static final Location $Stthis$Mnis$Mnthe$Mnrepl$St = Location.make("*this-is-the-repl*");
    /**
     * The current form, set by the form when it is created.
     */
    public static final Location $Stthis$Mnform$St = Location.make("*this-form*");
    public static final Procedure close$Mnscreen = new ProcedureN("close-screen") {
        @Override
        public Object applyN(Object[] args) {
            ((Activity) $Stthis$Mnform$St.get()).finish();
            return Values.empty;
        }
    };

    static {
        $Stthis$Mnis$Mnthe$Mnrepl$St.set(Boolean.FALSE);
    }

    /**
     * Sets a component's property through its setter, after coercing the value to the named
     * type.
     */
    public static Object $PcSetAndCoerceProperty$Ex(Object component, Object propertyName, Object value, Object type) {
        try {
            return Invoke.invoke.apply3(component, propertyName.toString(), coerce(value, type));
        } catch (Throwable e) {
            throw failure(e, "Setting " + propertyName);
        }
    }

    public static Object lookupInCurrentFormEnvironment(Symbol name) {
        return currentForm().lookupInFormEnvironment(name, Boolean.FALSE);
    }

    public static void addToCurrentFormEnvironment(Symbol name, Object value) {
        currentForm().addToFormEnvironment(name, value);
    }

    /**
     * Calls a method of the component bound under componentName, each argument coerced to the
     * type at the same place in argTypes.
     */
    public static Object callComponentMethod(Object componentName, Object methodName, Object args, Object argTypes) {
        try {
            LList values = (LList) args;
            LList types = (LList) argTypes;
            Object[] call = new Object[values.size() + 2];
            call[0] = lookupInCurrentFormEnvironment((Symbol) componentName);
            call[1] = methodName.toString();
            for (int i = 0; i < values.size(); i++) {
                call[i + 2] = coerce(values.get(i), types.get(i));
            }
            return Invoke.invoke.applyN(call);
        } catch (Throwable e) {
            throw failure(e, "Calling " + componentName + "." + methodName);
        }
    }

    /**
     * primitiveName is the name the error reports give.
     */
    public static Object callYailPrimitive(Object primitive, Object args, Object argTypes, Object primitiveName) {
        try {
            return Scheme.apply.apply2(primitive, args);
        } catch (Throwable e) {
            throw failure(e, primitiveName.toString());
        }
    }

    /**
     * In the REPL: makes a component with the container bound under containerName in the current
     * form's environment, binds it there under componentName, runs its properties thunk (false
     * means none) and its Initialize step.
     */
    public static Object addComponentWithinRepl(Object containerName, Object componentType, Object componentName, Object propertiesThunk) {
        try {
            Object component = Invoke.make.apply2(componentType, lookupInCurrentFormEnvironment((Symbol) containerName));
            addToCurrentFormEnvironment((Symbol) componentName, component);
            if (propertiesThunk != Boolean.FALSE) {
                Scheme.applyToArgs.apply1(propertiesThunk);
            }
            currentForm().callInitialize(component);
            return component;
        } catch (Throwable e) {
            throw failure(e, "Adding " + componentName);
        }
    }

    /**
     * Binds the markers of a REPL report where the form reads them, each to a thread binding
     * whose get() gives its text.
     */
    public static void initRuntime(Object unused) {
        Environment environment = Scheme.getInstance().getEnvironment();
        String[][] markers = {{"*open-bracket*", "["}, {"*block-id-indicator*", " block-id:"}, {"*return-tag-ender*", " "},
                {"*failure*", "FAILURE "}, {"*result-indicator*", "result:"}, {"*close-bracket*", "]"}};
        for (String[] marker : markers) {
            ThreadLocation<String> binding = new ThreadLocation<>(marker[0]);
            binding.setGlobal(marker[1]);
            environment.put(SimpleSymbol.valueOf(marker[0]), binding);
        }
    }

    private static Form currentForm() {
        return (Form) $Stthis$Mnform$St.get();
    }

    /**
     * Coerces to number, text or boolean; other types take the value as it is.
     */
    private static Object coerce(Object value, Object type) {
        switch (type.toString()) {
            case "number":
                Object number = value instanceof CharSequence ? LispReader.parseNumber((CharSequence) value, 10) : value;
                if (!(number instanceof Number)) {
                    throw new YailRuntimeError(value + " is not a number", "Coercing to number");
                }
                return number;
            case "text":
                return value.toString();
            case "boolean":
                if (!(value instanceof Boolean)) {
                    throw new YailRuntimeError(value + " is not a boolean", "Coercing to boolean");
                }
                return value;
            default:
                return value;
        }
    }

    private static YailRuntimeError failure(Throwable e, String call) {
        Throwable cause = e instanceof InvocationTargetException ? e.getCause() : e;
        return new YailRuntimeError(cause.getMessage() != null ? cause.getMessage() : cause.toString(), call);
    }
}
