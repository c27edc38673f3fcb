// Stand-in for Kawa 1's gnu.mapping.CallContext, which Kawa 3 dropped: what a match stores.
package gnu.mapping;

public class CallContext
{
  public Object value1, value2, value3, value4;
  public Object proc;
  public int pc;
}
