// Stand-in for App Inventor's Button: a button on the form whose tap raises Click.
package com.google.appinventor.components.runtime;

public class Button extends android.widget.Button implements Component
{
  public Button(Form form)
  {
    super(form);
    form.layout.addView(this);
    setOnClickListener(v -> EventDispatcher.dispatchEvent(this, "Click"));
  }

  public void Text(String text)
  {
    setText(text);
  }
}
