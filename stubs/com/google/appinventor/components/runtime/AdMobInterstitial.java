// Stand-in for App Inventor's AdMobInterstitial: no network, its ad loads at once; shown counts.
package com.google.appinventor.components.runtime;

public class AdMobInterstitial implements Component
{
  public int shown;

  public AdMobInterstitial(Form form)
  {
  }

  public void AdUnitID(String id)
  {
  }

  public void LoadAd()
  {
    EventDispatcher.dispatchEvent(this, "AdLoaded");
  }

  public void ShowInterstitialAd()
  {
    shown++;
  }
}
