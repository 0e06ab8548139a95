/*
 * Implements IMA's ContentProgressProvider and declares no members of its own.
 */
package ir.tapsell.plus;

import com.google.ads.interactivemedia.v3.api.player.ContentProgressProvider;

public final class ProgressProvider implements ContentProgressProvider {
}
