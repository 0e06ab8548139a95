/*
 * Static helpers that create the Android media-metrics builders for playback metrics, network
 * events, playback errors, track changes and playback state, and set single fields on them. The
 * void setters change the builder passed in, while the two with-methods return the builder so
 * calls can chain. None of the methods calls build, so each builder stays open for further fields
 * until a caller finishes it.
 */
package ir.tapsell.plus;

import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;

public abstract class MediaMetricsBuilders {
  public static PlaybackMetrics.Builder newPlaybackMetricsBuilder() {
    return new PlaybackMetrics.Builder();
  }

  public static NetworkEvent.Builder newNetworkEventBuilder() {
    return new NetworkEvent.Builder();
  }

  public static PlaybackErrorEvent.Builder newPlaybackErrorEventBuilder() {
    return new PlaybackErrorEvent.Builder();
  }

  /**
   * The type is passed straight to the TrackChangeEvent builder constructor, which fixes the track
   * type for the whole event.
   */
  public static TrackChangeEvent.Builder newTrackChangeEventBuilder(int type) {
    return new TrackChangeEvent.Builder(type);
  }

  public static PlaybackStateEvent.Builder newPlaybackStateEventBuilder() {
    return new PlaybackStateEvent.Builder();
  }

  public static void setStreamSource(PlaybackMetrics.Builder builder, int value) {
    builder.setStreamSource(value);
  }

  public static void setDroppedFrames(PlaybackMetrics.Builder builder, int value) {
    builder.setVideoFramesDropped(value);
  }

  public static void setFramesPlayed(PlaybackMetrics.Builder builder, int value) {
    builder.setVideoFramesPlayed(value);
  }

  public static void setNetworkBytesRead(PlaybackMetrics.Builder builder, long value) {
    builder.setNetworkBytesRead(value);
  }

  public static void setNetworkTransferDuration(PlaybackMetrics.Builder builder, long value) {
    builder.setNetworkTransferDurationMillis(value);
  }

  public static void setTrackChangeReason(TrackChangeEvent.Builder builder, int value) {
    builder.setTrackChangeReason(value);
  }

  /**
   * Writes 1, the value TrackChangeEvent uses for TRACK_STATE_ON; the unselected variant below
   * writes 0, TRACK_STATE_OFF.
   */
  public static void setTrackStateSelected(TrackChangeEvent.Builder builder) {
    builder.setTrackState(1);
  }

  public static void setTrackStateUnselected(TrackChangeEvent.Builder builder) {
    builder.setTrackState(0);
  }

  public static void setVideoFrameRate(TrackChangeEvent.Builder builder, float frameRate) {
    builder.setVideoFrameRate(frameRate);
  }

  /**
   * Player name and version are fixed strings, and each call overwrites whatever name or version
   * the builder held before.
   */
  public static PlaybackMetrics.Builder withPlayerName(PlaybackMetrics.Builder builder) {
    return builder.setPlayerName("AndroidXMedia3");
  }

  public static PlaybackMetrics.Builder withPlayerVersion(PlaybackMetrics.Builder builder) {
    return builder.setPlayerVersion("1.2.0-beta01");
  }
}
