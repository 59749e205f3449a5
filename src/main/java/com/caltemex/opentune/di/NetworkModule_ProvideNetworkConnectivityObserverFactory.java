/*
 * Builds the NetworkConnectivityObserver that the lyrics and preload factories below depend on.
 * get() resolves a Context and hands it to the static method, which delegates to
 * NetworkModule.INSTANCE and rejects a null result.
 */
package com.caltemex.opentune.di;

import android.content.Context;

import com.caltemex.opentune.utils.NetworkConnectivityObserver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class NetworkModule_ProvideNetworkConnectivityObserverFactory implements Factory<NetworkConnectivityObserver> {
  private final Provider<Context> contextProvider;

  private NetworkModule_ProvideNetworkConnectivityObserverFactory(
      Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public NetworkConnectivityObserver get() {
    // The Context is fetched anew from its provider on each get() call.
    return provideNetworkConnectivityObserver(contextProvider.get());
  }

  public static NetworkModule_ProvideNetworkConnectivityObserverFactory create(
      Provider<Context> contextProvider) {
    return new NetworkModule_ProvideNetworkConnectivityObserverFactory(contextProvider);
  }

  public static NetworkConnectivityObserver provideNetworkConnectivityObserver(Context context) {
    // If the module returns null, this throws immediately rather than letting later consumers fail
    // with a NullPointerException.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideNetworkConnectivityObserver(context));
  }
}
