/*
 * Declares the single method a component uses to inject an App instance.
 */
package com.caltemex.opentune;

public interface App_GeneratedInjector {
  void injectApp(App app);
}
