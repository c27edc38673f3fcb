// Stand-in for Kawa 1's gnu.expr.ModuleMethod, which Kawa 3 dropped: a procedure of a module.
package gnu.expr;

import gnu.mapping.CallContext;
import gnu.mapping.WrongType;

public class ModuleMethod
{
  final ModuleBody module;
  public final int selector;
  final String name;

  public ModuleMethod(ModuleBody module, int selector, String name)
  {
    this.module = module;
    this.selector = selector;
    this.name = name;
  }

  public Object apply0()
    throws Throwable
  {
    return module.apply0(this);
  }

  public Object apply1(Object arg)
    throws Throwable
  {
    return module.apply1(this, arg);
  }

  public Object apply2(Object arg1, Object arg2)
    throws Throwable
  {
    return module.apply2(this, arg1, arg2);
  }

  public Object apply4(Object arg1, Object arg2, Object arg3, Object arg4)
    throws Throwable
  {
    return module.apply4(this, arg1, arg2, arg3, arg4);
  }

  /** The match, whose negative code's low bits name the bad argument, then the apply. */
  public Object applyN(Object... args)
    throws Throwable
  {
    CallContext c = new CallContext();
    // This stub matches first, then applies by the stored pc, whereas Kawa's ModuleMethod.applyN
    // passes the array straight to module.applyN.
    int code = switch (args.length)
    {
    case 0 -> module.match0(this, c);
    case 1 -> module.match1(this, args[0], c);
    case 2 -> module.match2(this, args[0], args[1], c);
    case 4 -> module.match4(this, args[0], args[1], args[2], args[3], c);
    default -> ModuleBody.NO_MATCH;
    };
    int position = code & 0xffff;
    if (code < 0)
      throw new WrongType(new ClassCastException(), name, position, position > 0 ? args[position - 1] : null);
    return switch (c.pc)
    {
    case 0 -> apply0();
    case 1 -> apply1(c.value1);
    case 2 -> apply2(c.value1, c.value2);
    default -> apply4(c.value1, c.value2, c.value3, c.value4);
    };
  }
}
