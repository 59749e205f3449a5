/*
 * Declares the single method a component uses to inject a MainActivity.
 */
package com.caltemex.opentune;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
