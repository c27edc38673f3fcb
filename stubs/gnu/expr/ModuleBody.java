// Stand-in for Kawa 1's gnu.expr.ModuleBody, which Kawa 3 dropped: a router's fallback cases.
package gnu.expr;

import gnu.mapping.CallContext;

public abstract class ModuleBody
{
  /** Its low bits name no argument. */
  static final int NO_MATCH = -0x100000;

  static Object wrongCall(ModuleMethod method)
  {
    // Throws IllegalArgumentException here, whereas Kawa reports a wrong argument count with
    // WrongArguments.
    throw new IllegalArgumentException("wrong call to " + method.name);
  }

  public Object apply0(ModuleMethod method)
    throws Throwable
  {
    return wrongCall(method);
  }

  public Object apply1(ModuleMethod method, Object arg)
    throws Throwable
  {
    return wrongCall(method);
  }

  public Object apply2(ModuleMethod method, Object arg1, Object arg2)
    throws Throwable
  {
    return wrongCall(method);
  }

  public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4)
    throws Throwable
  {
    return wrongCall(method);
  }

  public int match0(ModuleMethod method, CallContext context)
  {
    return NO_MATCH;
  }

  public int match1(ModuleMethod method, Object arg, CallContext context)
  {
    return NO_MATCH;
  }

  public int match2(ModuleMethod method, Object arg1, Object arg2, CallContext context)
  {
    return NO_MATCH;
  }

  public int match4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4, CallContext context)
  {
    return NO_MATCH;
  }
}
