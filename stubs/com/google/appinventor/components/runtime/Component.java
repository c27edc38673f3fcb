// Stand-in for App Inventor's Component: the type that every component and the form share.
package com.google.appinventor.components.runtime;

public interface Component
{
}
