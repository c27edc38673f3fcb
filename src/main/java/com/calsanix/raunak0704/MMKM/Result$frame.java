/*
 * Routes calls on numbered procedure objects to the Result form they belong to. Each ModuleMethod
 * carries a selector: the matchN methods check that selector's argument types and store the
 * arguments in a CallContext, and the applyN methods switch on the same selector to cast the
 * arguments and forward to an instance method on $main or a static Result lambda. N is the
 * argument count, and any selector a method does not list is passed to the ModuleBody superclass.
 * Procedures that produce nothing return Values.empty, and boolean results are boxed as
 * Boolean.TRUE or Boolean.FALSE.
 */
package com.calsanix.raunak0704.MMKM;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.MethodProc;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

public class Result$frame extends ModuleBody
{
  /**
   * Form instance that every non-static branch forwards to; nothing in this class assigns it, so
   * it must be set before any such selector is applied.
   */
  Result $main;

  public Object apply1(ModuleMethod method, Object arg)
    throws Throwable
  {
    // Selector 3 is handled here with one argument and in apply2 with two, so the same procedure
    // reaches a one- or two-argument lookup depending on which apply method the caller used.
    switch (method.selector)
    {
    default:
      return super.apply1(method, arg);
    case 1:
      this.$main.androidLogForm(arg);
      return Values.empty;
    case 3:
    {
      Symbol symbol;
      try
      {
        symbol = (Symbol)arg;
      }
      catch (ClassCastException e)
      {
        // A failed cast is rethrown as WrongType naming the procedure and the 1-based argument
        // position, so the error reports the call rather than a bare cast failure.
        throw new WrongType(e, "lookup-in-form-environment", 1, arg);
      }
      return this.$main.lookupInFormEnvironment(symbol);
    }
    case 5:
    {
      Symbol symbol;
      try
      {
        symbol = (Symbol)arg;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "is-bound-in-form-environment", 1, arg);
      }
      return this.$main.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
    }
    case 10:
      this.$main.addToFormDoAfterCreation(arg);
      return Values.empty;
    case 11:
      this.$main.sendError(arg);
      return Values.empty;
    case 12:
      this.$main.processException(arg);
      return Values.empty;
    }
  }

  public Object apply2(ModuleMethod method, Object arg1, Object arg2)
    throws Throwable
  {
    switch (method.selector)
    {
    default:
      return super.apply2(method, arg1, arg2);
    case 2:
    {
      Symbol symbol;
      try
      {
        symbol = (Symbol)arg1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "add-to-form-environment", 1, arg1);
      }
      this.$main.addToFormEnvironment(symbol, arg2);
      return Values.empty;
    }
    case 3:
    {
      Symbol symbol;
      try
      {
        symbol = (Symbol)arg1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
      }
      // The second argument is passed through uncast; only the Symbol needs a type here.
      return this.$main.lookupInFormEnvironment(symbol, arg2);
    }
    case 6:
    {
      Symbol symbol;
      try
      {
        symbol = (Symbol)arg1;
      }
      catch (ClassCastException e)
      {
        throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
      }
      this.$main.addToGlobalVarEnvironment(symbol, arg2);
      return Values.empty;
    }
    case 7:
      this.$main.addToEvents(arg1, arg2);
      return Values.empty;
    case 9:
      this.$main.addToGlobalVars(arg1, arg2);
      return Values.empty;
    case 14:
      return this.$main.lookupHandler(arg1, arg2);
    }
  }

  public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4)
    throws Throwable
  {
    switch (method.selector)
    {
    default:
      return super.apply4(method, arg1, arg2, arg3, arg4);
    case 8:
      this.$main.addToComponents(arg1, arg2, arg3, arg4);
      return Values.empty;
    // Selector 13 has no statements, so it falls out of the switch into the dispatchEvent code
    // below; a case inserted after it would change that fall-through path.
    case 13:
    }
    Component component;
    try
    {
      component = (Component)arg1;
    }
    catch (ClassCastException e)
    {
      throw new WrongType(e, "dispatchEvent", 1, arg1);
    }
    // Arguments are cast in order, so the first bad one is the position reported; for example, a
    // valid component and componentName with a non-String eventName raise WrongType at position 3.
    String componentName;
    try
    {
      componentName = (String)arg2;
    }
    catch (ClassCastException e)
    {
      throw new WrongType(e, "dispatchEvent", 2, arg2);
    }
    String eventName;
    try
    {
      eventName = (String)arg3;
    }
    catch (ClassCastException e)
    {
      throw new WrongType(e, "dispatchEvent", 3, arg3);
    }
    Object[] args;
    try
    {
      args = (Object[])arg4;
    }
    catch (ClassCastException e)
    {
      throw new WrongType(e, "dispatchEvent", 4, arg4);
    }
    return this.$main.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
  }

  // Negative results signal a type mismatch; the low bits give the offending argument position.
  public int match1(ModuleMethod method, Object arg, CallContext context)
  {
    switch (method.selector)
    {
    default:
      return super.match1(method, arg, context);
    case 1:
    case 10:
    case 11:
      // These selectors accept any argument, so they skip the type check and go straight to
      // storing it.
      break;
    case 3:
    case 5:
      if (!(arg instanceof Symbol))
        return MethodProc.NO_MATCH_BAD_TYPE | 1;
      break;
    case 12:
      if (!(arg instanceof Result))
        return MethodProc.NO_MATCH_BAD_TYPE | 1;
      break;
    }
    // Reached only when the checks pass: the argument, the procedure and pc = 1 are stored in the
    // context, and 0 reports a match.
    context.value1 = arg;
    context.proc = method;
    context.pc = 1;
    return 0;
  }

  public int match2(ModuleMethod method, Object arg1, Object arg2, CallContext context)
  {
    switch (method.selector)
    {
    default:
      return super.match2(method, arg1, arg2, context);
    case 2:
    case 3:
    case 6:
      // For selectors 2, 3 and 6 only the first argument must be a Symbol; the second is stored
      // unchecked, matching the apply2 branches that cast only arg1.
      if (!(arg1 instanceof Symbol))
        return MethodProc.NO_MATCH_BAD_TYPE | 1;
      break;
    case 7:
    case 9:
    case 14:
      break;
    }
    context.value1 = arg1;
    context.value2 = arg2;
    context.proc = method;
    context.pc = 2;
    return 0;
  }

  public int match4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4, CallContext context)
  {
    switch (method.selector)
    {
    default:
      return super.match4(method, arg1, arg2, arg3, arg4, context);
    // Selector 8 stores all four arguments unchecked and returns at once, so it never reaches the
    // typed checks below.
    case 8:
      context.value1 = arg1;
      context.value2 = arg2;
      context.value3 = arg3;
      context.value4 = arg4;
      context.proc = method;
      context.pc = 4;
      return 0;
    case 13:
    }
    // Each check stores its argument before the next test, so a failure at position 3 returns
    // NO_MATCH_BAD_TYPE | 3 with value1 and value2 already written.
    if (!(arg1 instanceof Result))
      return MethodProc.NO_MATCH_BAD_TYPE | 1;
    context.value1 = arg1;
    if (!(arg2 instanceof Component))
      return MethodProc.NO_MATCH_BAD_TYPE | 2;
    context.value2 = arg2;
    if (!(arg3 instanceof String))
      return MethodProc.NO_MATCH_BAD_TYPE | 3;
    context.value3 = arg3;
    if (!(arg4 instanceof String))
      return MethodProc.NO_MATCH_BAD_TYPE | 4;
    context.value4 = arg4;
    context.proc = method;
    context.pc = 4;
    return 0;
  }

  public Object apply0(ModuleMethod method)
    throws Throwable
  {
    // Zero-argument selectors call either a static Result lambda or a handler on $main; 16 runs
    // $define and yields Values.empty instead of a result.
    switch (method.selector)
    {
    default:
      return super.apply0(method);
    case 15:
      return Result.lambda2();
    case 16:
      this.$main.$define();
      return Values.empty;
    case 17:
      return Result.lambda3();
    case 18:
      return this.$main.Result$Initialize();
    case 19:
      return Result.lambda4();
    case 20:
      return Result.lambda5();
    case 21:
      return this.$main.AdMob3$AdLoaded();
    case 22:
      return this.$main.AdMob3$AdLeftApplication();
    case 23:
      return Result.lambda6();
    case 24:
      return Result.lambda7();
    case 25:
      return this.$main.AdMob1$AdLoaded();
    case 26:
      return this.$main.AdMob1$AdLeftApplication();
    case 27:
      return Result.lambda8();
    case 28:
      return Result.lambda9();
    case 29:
      return Result.lambda10();
    case 30:
      return Result.lambda11();
    case 31:
      return Result.lambda12();
    case 32:
      return Result.lambda13();
    case 33:
      return Result.lambda14();
    case 34:
      return Result.lambda15();
    case 35:
      return Result.lambda16();
    case 36:
      return Result.lambda17();
    case 37:
      return Result.lambda18();
    case 38:
      return Result.lambda19();
    case 39:
      return Result.lambda20();
    case 40:
      return Result.lambda21();
    case 41:
      return Result.lambda22();
    case 42:
      return Result.lambda23();
    case 43:
      return this.$main.Button4$Click();
    case 44:
      return Result.lambda24();
    case 45:
      return Result.lambda25();
    case 46:
      return this.$main.AdMob2$AdLoaded();
    case 47:
      return this.$main.AdMob2$AdLeftApplication();
    case 48:
      return Result.lambda26();
    case 49:
      return Result.lambda27();
    case 50:
      return this.$main.AdMob4$AdLoaded();
    case 51:
      return this.$main.AdMob4$AdLeftApplication();
    case 52:
      return Result.lambda28();
    case 53:
      return Result.lambda29();
    case 54:
      return this.$main.AdMobInterstitial1$AdLoaded();
    case 55:
      return this.$main.AdMobInterstitial1$AdLeftApplication();
    case 56:
      return Result.lambda30();
    case 57:
      return Result.lambda31();
    case 58:
      return this.$main.AdMobInterstitial2$AdLeftApplication();
    case 59:
      return this.$main.AdMobInterstitial2$AdLoaded();
    case 60:
      return Result.lambda32();
    // Selector 61 has no body and falls through to the return after the switch, making it the
    // selector that calls lambda33.
    case 61:
    }
    return Result.lambda33();
  }

  public int match0(ModuleMethod method, CallContext context)
  {
    // Selectors 15 through 61 all fall through the empty case list to the shared code after the
    // switch, matching without any argument checks.
    switch (method.selector)
    {
    default:
      return super.match0(method, context);
    case 15:
    case 16:
    case 17:
    case 18:
    case 19:
    case 20:
    case 21:
    case 22:
    case 23:
    case 24:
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
    case 49:
    case 50:
    case 51:
    case 52:
    case 53:
    case 54:
    case 55:
    case 56:
    case 57:
    case 58:
    case 59:
    case 60:
    case 61:
    }
    // pc is 0 because no argument values are stored in the context.
    context.proc = method;
    context.pc = 0;
    return 0;
  }
}
