/*
 * Mutable holder for the views of one native ad layout; every field starts as null until it is
 * assigned, and the media slot takes a Google Mobile Ads MediaView.
 */
package ir.tapsell.plus;

import android.view.View;
import android.widget.ImageView;

import com.google.android.gms.ads.nativead.MediaView;

public final class NativeAdViewHolder {
    public View headlineView;
    public View callToActionView;
    public View bodyView;
    public View advertiserView;
    public ImageView iconView;
    public ImageView secondaryImageView;
    public MediaView mediaView;
    public View storeView;
    public View priceView;
    public View starRatingView;
}
