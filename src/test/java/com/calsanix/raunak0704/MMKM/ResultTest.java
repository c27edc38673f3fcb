/*
 * Runs the screen under Robolectric, where the stub ads load at once. The tests check the state
 * after start-up, the event chains that follow a tap or an ad's AdLeftApplication, and the
 * form-environment procedures called directly through their selectors.
 */
package com.calsanix.raunak0704.MMKM;

import static org.junit.Assert.*;

import com.google.appinventor.components.runtime.*;

import gnu.expr.ModuleMethod;
import gnu.mapping.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ResultTest
{
  final Result screen = Robolectric.buildActivity(Result.class).setup().get();
  final ModuleMethod[] p = screen.procedures;

  Object get(String name)
  {
    return screen.component(name);
  }

  int shown(int interstitial)
  {
    return ((AdMobInterstitial)get("AdMobInterstitial" + interstitial)).shown;
  }

  @Test
  public void start()
  {
    assertEquals("Result", screen.getTitle());
    assertEquals("Text for Label1", ((Label)get("Label1")).getText().toString());
    assertEquals("Text for Button4", ((Button)get("Button4")).getText().toString());
    for (int i = 1; i < 5; i++)
      assertTrue(((AdMob)get("AdMob" + i)).isShown());
    assertEquals(1, shown(1));
    assertEquals(0, shown(2));
  }

  @Test
  public void buttonTap()
  {
    ((Button)get("Button4")).performClick();
    assertEquals(1, shown(2));
    assertTrue(screen.isFinishing());
  }

  @Test
  public void adLeftApplicationLoadsAgain()
  {
    AdMob banner = (AdMob)get("AdMob2");
    // Hidden first, so its visibility after the tap proves the chain AdLeftApplication, LoadAd,
    // AdLoaded and Visible(true).
    banner.Visible(false);
    banner.performClick();
    assertTrue(banner.isShown());
    EventDispatcher.dispatchEvent((Component)get("AdMobInterstitial1"), "AdLeftApplication");
    // One display comes from start-up and one from the reload.
    assertEquals(2, shown(1));
  }

  @Test
  public void formEnvironment()
    throws Throwable
  {
    Symbol a = Symbol.valueOf("a"), b = Symbol.valueOf("b"), unbound = Symbol.valueOf("c");
    p[2].apply2(a, 1);
    p[2].apply2(b, 2);
    assertArrayEquals(new Object[] {1, 2, true, false, 0, false}, new Object[] {p[3].apply1(a),
      p[3].apply2(b, 0), p[5].apply1(b), p[3].apply1(unbound), p[3].apply2(unbound, 0), p[5].apply1(unbound)});
  }

  @Test
  public void nameThatIsNotASymbol()
  {
    for (WrongType e : new WrongType[] {assertThrows(WrongType.class, () -> p[3].apply1("a")),
      assertThrows(WrongType.class, () -> p[3].applyN("a"))})
      assertEquals("lookup-in-form-environment 1", e.procname + " " + e.number);
  }

  @Test
  public void globalVariableRegisteredBeforeStart()
    throws Throwable
  {
    var controller = Robolectric.buildActivity(Result.class);
    Result result = controller.get();
    // Queued before setup, so $define runs this thunk and stores its result. The test expects
    // procedures[17] to yield Values.empty.
    result.procedures[9].apply2(Symbol.valueOf("g"), result.procedures[17]);
    controller.setup();
    assertSame(Values.empty, result.globalVarEnvironment.get(Symbol.valueOf("g")));
  }

  @Test
  public void dispatchEvent()
    throws Throwable
  {
    Button button = (Button)get("Button4");
    // The result is false because "AdMob3" is not bound to this button.
    assertEquals(false, p[13].apply4(button, "AdMob3", "AdLoaded", new Object[0]));
    p[2].apply2(Symbol.valueOf("Button4$Click"), p[3]);
    // Click now reaches lookup-in-form-environment with no arguments. Its match fails,
    // processException toasts the error, and the event still counts as handled.
    assertTrue(EventDispatcher.dispatchEvent(button, "Click"));
    assertTrue(ShadowToast.getTextOfLatestToast().contains("lookup-in-form-environment"));
  }
}
