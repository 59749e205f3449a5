package com.caltemex.opentune.viewmodels;

import dagger.internal.Factory;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class AccountViewModel_Factory implements Factory<AccountViewModel> {
  @Override
  public AccountViewModel get() {
    return newInstance();
  }

  public static AccountViewModel_Factory create() {
    // No dependencies, so one factory instance is shared; the holder class creates it on first
    // use.
    return InstanceHolder.INSTANCE;
  }

  public static AccountViewModel newInstance() {
    return new AccountViewModel();
  }

  private static final class InstanceHolder {
    static final AccountViewModel_Factory INSTANCE = new AccountViewModel_Factory();
  }
}
