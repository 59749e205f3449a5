/*
 * Builds AccountViewModel from a Context provider. create wraps the provider. Each get asks the
 * provider for a context and passes it to newInstance, which constructs a new view model on every
 * call.
 */
package com.caltemex.opentune.viewmodels;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AccountViewModel_Factory implements Factory<AccountViewModel> {
  private final Provider<Context> contextProvider;

  private AccountViewModel_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public AccountViewModel get() {
    return newInstance(contextProvider.get());
  }

  public static AccountViewModel_Factory create(Provider<Context> contextProvider) {
    return new AccountViewModel_Factory(contextProvider);
  }

  public static AccountViewModel newInstance(Context context) {
    return new AccountViewModel(context);
  }
}
