/*
 * Builds a screen whose procedures are ModuleMethod objects numbered by selector, all routed
 * through one Result$frame. The constructor walks BODY to fill the component and event tables.
 * Form.onCreate then calls $define, which binds each component by name in formEnvironment and runs
 * the queued thunks in a fixed order. Events enter through dispatchEvent, which applies the
 * handler bound to the symbol Component$Event. Handlers load ads at start or on AdLeftApplication,
 * show each ad once it reports loaded, and let Button4 load the second interstitial and close the
 * screen.
 */
package com.calsanix.raunak0704.MMKM;

import android.util.Log;
import android.widget.Toast;

import com.google.appinventor.components.runtime.*;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

import java.util.*;

/** The Result screen, whose procedures Result$frame routes by selector. */
public class Result extends Form
{
  /** The screen the property thunks set up. */
  static Result $instance;

  /** The Scheme names of selectors 1 to 14. */
  static final String[] NAMES = {null, "android-log-form", "add-to-form-environment",
    "lookup-in-form-environment", null, "is-bound-in-form-environment", "add-to-global-var-environment",
    "add-to-events", "add-to-components", "add-to-global-vars", "add-to-form-do-after-creation",
    "send-error", "process-exception", "dispatchEvent", "lookup-handler"};

  /** From selector 18: each component's init thunk and twin, or each event's handler. */
  static final String BODY = "Result$Initialize AdMob3 AdMob3$AdLoaded AdMob3$AdLeftApplication AdMob1 "
    + "AdMob1$AdLoaded AdMob1$AdLeftApplication Label1 Label2 Label3 Label4 Label5 Label6 Label7 Button4 "
    + "Button4$Click AdMob2 AdMob2$AdLoaded AdMob2$AdLeftApplication AdMob4 AdMob4$AdLoaded "
    + "AdMob4$AdLeftApplication AdMobInterstitial1 AdMobInterstitial1$AdLoaded "
    + "AdMobInterstitial1$AdLeftApplication AdMobInterstitial2 AdMobInterstitial2$AdLeftApplication "
    + "AdMobInterstitial2$AdLoaded Label8";

  final Result$frame frame = new Result$frame();
  /**
   * Indexed by selector, with slots 0 and 4 left null. From 18 on, BODY gives each component two
   * slots (init thunk and twin) and each handler one. The walk ends with Label8 at 60 and its twin
   * at 61, the last of 62 slots, so a new component needs two more slots and a new handler one.
   */
  final ModuleMethod[] procedures = new ModuleMethod[62];
  final Map<Symbol, Object> formEnvironment = new HashMap<>(), globalVarEnvironment = new HashMap<>();
  /**
   * The rows are [component, event] in events, [container, type, name, init thunk] in components
   * and [symbol, value thunk] in globalVars, and $define reads all of them.
   */
  final List<Object[]> events = new ArrayList<>(), components = new ArrayList<>(), globalVars = new ArrayList<>();
  final List<Object> formDoAfterCreation = new ArrayList<>();

  public Result()
  {
    frame.$main = this;
    for (int i = 1; i < procedures.length; i++)
      if (i != 4)
        procedures[i] = new ModuleMethod(frame, i, i < NAMES.length ? NAMES[i] : null);
    // Queued in the constructor, so it runs last in $define, after the components and global
    // variables.
    addToFormDoAfterCreation(procedures[15]);
    int selector = 18;
    for (String name : BODY.split(" "))
    {
      // "Button4$Click" splits into ["Button4", "Click"], an event, while "Label1" stays whole, a
      // component.
      String[] event = name.split("\\$");
      if (event.length == 1)
      {
        // Digits are stripped to get the type, so "AdMobInterstitial1" gives "AdMobInterstitial",
        // which $define resolves as a class in Form's package.
        addToComponents("Result", name.replaceAll("\\d", ""), name, procedures[selector]);
        // The twin takes the next selector and is not bound here.
        selector += 2;
        continue;
      }
      // Bound under the whole token, which is the same symbol lookupHandler rebuilds from the two
      // names.
      addToFormEnvironment(Symbol.valueOf(name), procedures[selector++]);
      addToEvents(event[0], event[1]);
    }
  }

  void androidLogForm(Object message)
  {
    Log.i("Result", String.valueOf(message));
  }

  void addToFormEnvironment(Symbol name, Object value)
  {
    formEnvironment.put(name, value);
  }

  Object lookupInFormEnvironment(Symbol name)
  {
    return lookupInFormEnvironment(name, Boolean.FALSE);
  }

  Object lookupInFormEnvironment(Symbol name, Object defaultValue)
  {
    // getOrDefault gives the default only for an absent key, so a name bound to null yields null,
    // not the default.
    return formEnvironment.getOrDefault(name, defaultValue);
  }

  boolean isBoundInFormEnvironment(Symbol name)
  {
    return formEnvironment.containsKey(name);
  }

  void addToGlobalVarEnvironment(Symbol name, Object value)
  {
    globalVarEnvironment.put(name, value);
  }

  void addToEvents(Object componentName, Object eventName)
  {
    events.add(new Object[] {componentName, eventName});
  }

  void addToComponents(Object containerName, Object componentType, Object componentName, Object initThunk)
  {
    components.add(new Object[] {containerName, componentType, componentName, initThunk});
  }

  void addToGlobalVars(Object var, Object valThunk)
  {
    globalVars.add(new Object[] {var, valThunk});
  }

  void addToFormDoAfterCreation(Object thunk)
  {
    formDoAfterCreation.add(thunk);
  }

  void sendError(Object error)
  {
    Toast.makeText(this, String.valueOf(error), Toast.LENGTH_LONG).show();
  }

  void processException(Object ex)
  {
    // Expects a Throwable. It is logged whole, then only its message is toasted, shown as "null"
    // when there is none.
    androidLogForm(ex);
    sendError(((Throwable)ex).getMessage());
  }

  Object lookupHandler(Object componentName, Object eventName)
  {
    return lookupInFormEnvironment(Symbol.valueOf(componentName + "$" + eventName));
  }

  /** Runs the event's handler when componentName is bound to this very component. */
  @Override
  public boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args)
  {
    Object handler = lookupHandler(componentName, eventName);
    // Each event is offered under every name registered for it, so only the name bound to this
    // very object may run. AdMob2's AdLoaded, offered as AdMob3 or AdMob1, is declined. An unbound
    // name yields Boolean.FALSE and is declined too.
    if (component(componentName) != component || !(handler instanceof ModuleMethod))
      return false;
    try
    {
      ((ModuleMethod)handler).applyN(args);
    }
    catch (Throwable e)
    {
      processException(e);
    }
    // A handler that throws still counts as handled.
    return true;
  }

  /** Creates the components, then runs the thunks. */
  @Override
  public void $define()
  {
    // Set first, as the static helpers find components through $instance.
    $instance = this;
    try
    {
      // Binds the form itself, so the Initialize that Form.onCreate raises on this form passes the
      // identity check under "Result".
      addToFormEnvironment(Symbol.valueOf("Result"), this);
      for (Object[] e : events)
        EventDispatcher.registerEventForDelegation(this, (String)e[0], (String)e[1]);
      for (Object[] c : components)
        addToFormEnvironment(Symbol.valueOf((String)c[2]),
          Class.forName(Form.class.getPackageName() + "." + c[1]).getConstructor(Form.class).newInstance(this));
      // A second loop, so every component exists before any init thunk looks one up.
      for (Object[] c : components)
        ((ModuleMethod)c[3]).apply0();
      for (Object[] v : globalVars)
        addToGlobalVarEnvironment((Symbol)v[0], ((ModuleMethod)v[1]).apply0());
      for (Object thunk : formDoAfterCreation)
        ((ModuleMethod)thunk).apply0();
    }
    catch (Throwable e)
    {
      processException(e);
    }
  }

  Object component(String name)
  {
    return lookupInFormEnvironment(Symbol.valueOf(name));
  }

  Object load(String name)
  {
    Object c = component(name);
    // Anything not an AdMob is cast to AdMobInterstitial, so another type throws
    // ClassCastException.
    if (c instanceof AdMob)
      ((AdMob)c).LoadAd();
    else
      ((AdMobInterstitial)c).LoadAd();
    return Values.empty;
  }

  Object show(String name)
  {
    Object c = component(name);
    if (c instanceof AdMob)
      ((AdMob)c).Visible(true);
    else
      ((AdMobInterstitial)c).ShowInterstitialAd();
    return Values.empty;
  }

  Object Result$Initialize()
  {
    // Interstitial 2 is left for Button4 to load.
    for (String name : "AdMob3 AdMob1 AdMob2 AdMob4 AdMobInterstitial1".split(" "))
      load(name);
    return Values.empty;
  }

  Object AdMob3$AdLoaded()
  {
    // Every load ends in an AdLoaded handler like this one, so a banner hidden by ad() turns
    // visible and an interstitial is displayed.
    return show("AdMob3");
  }

  Object AdMob3$AdLeftApplication()
  {
    return load("AdMob3");
  }

  Object AdMob1$AdLoaded()
  {
    return show("AdMob1");
  }

  Object AdMob1$AdLeftApplication()
  {
    return load("AdMob1");
  }

  Object Button4$Click()
  {
    // The interstitial is displayed only when its AdLoaded arrives. Under the stub that happens
    // inside LoadAd, before finish().
    load("AdMobInterstitial2");
    finish();
    return Values.empty;
  }

  Object AdMob2$AdLoaded()
  {
    return show("AdMob2");
  }

  Object AdMob2$AdLeftApplication()
  {
    return load("AdMob2");
  }

  Object AdMob4$AdLoaded()
  {
    return show("AdMob4");
  }

  Object AdMob4$AdLeftApplication()
  {
    return load("AdMob4");
  }

  Object AdMobInterstitial1$AdLoaded()
  {
    return show("AdMobInterstitial1");
  }

  Object AdMobInterstitial1$AdLeftApplication()
  {
    return load("AdMobInterstitial1");
  }

  Object AdMobInterstitial2$AdLeftApplication()
  {
    return load("AdMobInterstitial2");
  }

  Object AdMobInterstitial2$AdLoaded()
  {
    return show("AdMobInterstitial2");
  }

  /** An ad's test unit; a banner hides until its ad loads. */
  static Object ad(String name)
  {
    Object c = $instance.component(name);
    // A banner stays hidden until its AdLoaded handler shows it.
    if (c instanceof AdMob)
    {
      ((AdMob)c).AdUnitID("ca-app-pub-3940256099942544/6300978111");
      ((AdMob)c).Visible(false);
    }
    else
      ((AdMobInterstitial)c).AdUnitID("ca-app-pub-3940256099942544/1033173712");
    return Values.empty;
  }

  static Object text(String name)
  {
    Object c = $instance.component(name);
    if (c instanceof Label)
      ((Label)c).Text("Text for " + name);
    else
      ((Button)c).Text("Text for " + name);
    return Values.empty;
  }

  // Designer-property thunks; each second is the first's live-testing twin.

  static Object lambda2()
  {
    $instance.Title("Result");
    return Values.empty;
  }

  static Object lambda3()
  {
    return lambda2();
  }

  /**
   * From here the pairs follow BODY's component order: AdMob3, AdMob1, Label1 to Label7, Button4,
   * AdMob2, AdMob4, both interstitials, then Label8.
   */
  static Object lambda4()
  {
    return ad("AdMob3");
  }

  static Object lambda5()
  {
    return lambda4();
  }

  static Object lambda6()
  {
    return ad("AdMob1");
  }

  static Object lambda7()
  {
    return lambda6();
  }

  static Object lambda8()
  {
    return text("Label1");
  }

  static Object lambda9()
  {
    return lambda8();
  }

  static Object lambda10()
  {
    return text("Label2");
  }

  static Object lambda11()
  {
    return lambda10();
  }

  static Object lambda12()
  {
    return text("Label3");
  }

  static Object lambda13()
  {
    return lambda12();
  }

  static Object lambda14()
  {
    return text("Label4");
  }

  static Object lambda15()
  {
    return lambda14();
  }

  static Object lambda16()
  {
    return text("Label5");
  }

  static Object lambda17()
  {
    return lambda16();
  }

  static Object lambda18()
  {
    return text("Label6");
  }

  static Object lambda19()
  {
    return lambda18();
  }

  static Object lambda20()
  {
    return text("Label7");
  }

  static Object lambda21()
  {
    return lambda20();
  }

  static Object lambda22()
  {
    return text("Button4");
  }

  static Object lambda23()
  {
    return lambda22();
  }

  static Object lambda24()
  {
    return ad("AdMob2");
  }

  static Object lambda25()
  {
    return lambda24();
  }

  static Object lambda26()
  {
    return ad("AdMob4");
  }

  static Object lambda27()
  {
    return lambda26();
  }

  static Object lambda28()
  {
    return ad("AdMobInterstitial1");
  }

  static Object lambda29()
  {
    return lambda28();
  }

  static Object lambda30()
  {
    return ad("AdMobInterstitial2");
  }

  static Object lambda31()
  {
    return lambda30();
  }

  static Object lambda32()
  {
    return text("Label8");
  }

  static Object lambda33()
  {
    return lambda32();
  }
}
