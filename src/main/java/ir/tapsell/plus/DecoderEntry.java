/*
 * Immutable record holding a Glide ResourceDecoder together with two Class values, stored as
 * given, for its data and resource types.
 */
package ir.tapsell.plus;

import com.bumptech.glide.load.ResourceDecoder;

public final class DecoderEntry {
  public final Class dataClass;
  public final Class resourceClass;
  public final ResourceDecoder decoder;

  public DecoderEntry(Class dataClass, Class resourceClass, ResourceDecoder decoder) {
    this.dataClass = dataClass;
    this.resourceClass = resourceClass;
    this.decoder = decoder;
  }
}
