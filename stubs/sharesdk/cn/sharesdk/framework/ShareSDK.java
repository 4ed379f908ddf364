/*
 * Stand-in for the ShareSDK share library (cn.sharesdk.framework.ShareSDK), which no package registry
 * serves. It holds the one member the app calls; initialising it does nothing here.
 */
package cn.sharesdk.framework;

import android.content.Context;

public class ShareSDK {

	public static void initSDK(Context context) {
	}
}
