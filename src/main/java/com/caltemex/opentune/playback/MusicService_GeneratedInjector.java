/*
 * Declares the one callback that fills in a MusicService's injected fields.
 */
package com.caltemex.opentune.playback;

public interface MusicService_GeneratedInjector {
  void injectMusicService(MusicService musicService);
}
