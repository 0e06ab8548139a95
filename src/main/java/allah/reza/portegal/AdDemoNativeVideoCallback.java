/*
 * Handles a native video response. It stores the id, builds a fresh video holder that targets
 * nativeVideoContainer and shows the video in it.
 */
package allah.reza.portegal;

import android.view.ViewGroup;

import ir.tapsell.plus.AdRequestCallback;
import ir.tapsell.plus.AdShowListener;
import ir.tapsell.plus.TapsellPlus;
import ir.tapsell.plus.TapsellPlusVideoAdHolder;
import ir.tapsell.plus.model.TapsellPlusAdModel;
import ir.tapsell.plus.model.TapsellPlusErrorModel;

class AdDemoNativeVideoCallback extends AdRequestCallback {
	final AdDemoActivity activity;
	public AdDemoNativeVideoCallback(AdDemoActivity activity) {
		super();
		this.activity = activity;
	}
	@Override
	public void response(TapsellPlusAdModel tapsellPlusAdModel) {
		activity.nativeVideoId = tapsellPlusAdModel.getResponseId();

		// A new holder is built for every response, unlike the native banner holder. It uses the
		// SDK's content and app-installation templates, and the container is looked up by id each
		// time.
		TapsellPlusVideoAdHolder holder = new TapsellPlusVideoAdHolder.Builder()
			.setContentViewTemplate(ir.tapsell.sdk.R.layout.tapsell_content_video_ad_template)
			.setAppInstallationViewTemplate(ir.tapsell.sdk.R.layout.tapsell_app_installation_video_ad_template)
			.setAdContainer((ViewGroup) activity.findViewById(R.id.nativeVideoContainer))
			.build();

		// Open and error events are swallowed without calling the default listener methods.
		TapsellPlus.showNativeVideo(activity, activity.nativeVideoId, holder, new AdShowListener() {
			@Override
			public void onError(TapsellPlusErrorModel tapsellPlusErrorModel) {
			}
			@Override
			public void onOpened(TapsellPlusAdModel tapsellPlusAdModel) {
			}
		});
	}
	/**
	 * Request failures are ignored, and nativeVideoId keeps its earlier value.
	 */
	@Override
	public void error(String s) {
	}
}
