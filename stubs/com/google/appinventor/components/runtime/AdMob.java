// Stand-in for App Inventor's AdMob banner: a placeholder view; no network, its ad loads at once.
package com.google.appinventor.components.runtime;

import android.view.View;

public class AdMob extends View implements Component
{
  public AdMob(Form form)
  {
    super(form);
    form.layout.addView(this);
    setOnClickListener(v -> EventDispatcher.dispatchEvent(this, "AdLeftApplication"));
  }

  public void AdUnitID(String id)
  {
  }

  public void LoadAd()
  {
    EventDispatcher.dispatchEvent(this, "AdLoaded");
  }

  public void Visible(boolean visible)
  {
    setVisibility(visible ? VISIBLE : GONE);
  }
}
