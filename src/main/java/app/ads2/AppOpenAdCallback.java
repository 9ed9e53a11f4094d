/*
 * Reacts to full-screen app-open ad events for an AppOpenManager, keeping its static isShowingAd
 * flag in step and toggling the app_open_background view behind the ad. On show it records
 * currentActivity as lastActivity and reveals that view. On dismiss it drops the ad, hides the
 * view while lastActivity is still alive, and then requests a new ad. A failure to show is
 * ignored.
 */
package app.ads2;

import android.view.View;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

import com.duplicatephotoremover.duplicatefileremover.filefixer.R;

import srk.apps.llc.newduplicatefileremover.ads.AppOpenManager;

public class AppOpenAdCallback extends FullScreenContentCallback {
	public final AppOpenManager manager;

	@Override
	public void onAdFailedToShowFullScreenContent(AdError adError) {

	}

	public AppOpenAdCallback(AppOpenManager manager) {
		this.manager = manager;
	}

	@Override
	public void onAdDismissedFullScreenContent() {
		// 广告关闭
		manager.appOpenAd = null;
		AppOpenManager.isShowingAd = false;
		try {
			if (manager.currentView != null && (manager.lastActivity != null && !manager.lastActivity.isFinishing() && !manager.lastActivity.isDestroyed())) {
            	manager.currentView.setVisibility(View.GONE);
			}
		} catch (Exception e) {
			// The fallback looks the view up again in currentActivity, while the liveness check
			// still uses lastActivity.
			try {
				if (manager.lastActivity != null && !manager.lastActivity.isFinishing() && !manager.lastActivity.isDestroyed()) {
					manager.currentView=  manager.currentActivity.findViewById(R.id.app_open_background);
					if(manager.currentView!=null){
						manager.currentView.setVisibility(View.GONE);
					}
				}
			} catch (Exception inner) {
				inner.printStackTrace();
			}
		}
		// Runs on every dismissal, even when hiding the background failed, so a new ad is always
		// requested.
		manager.loadAd();
	}



	@Override
	public void onAdShowedFullScreenContent() {
		// 广告显示时记录状态
		AppOpenManager.isShowingAd = true;
		try {
			// lastActivity must be set before the liveness check below, because dismissal later
			// tests this same activity.
			manager.lastActivity = manager.currentActivity;
			manager.currentView=  manager.currentActivity.findViewById(R.id.app_open_background);
			if(manager.currentView!=null &&(manager.lastActivity != null && !manager.lastActivity.isFinishing() && !manager.lastActivity.isDestroyed())){

				manager.currentView.setVisibility(View.VISIBLE);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}


	}
}
