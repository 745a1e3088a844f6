// Stand-in for the old Google Analytics tracker (not served): it keeps the events of a session and
// writes them to the log on dispatch instead of sending them.
package com.google.android.apps.analytics;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class GoogleAnalyticsTracker {

	private static final GoogleAnalyticsTracker instance = new GoogleAnalyticsTracker();
	private final List<String> events = new ArrayList<String>();
	private String accountId;

	public static GoogleAnalyticsTracker getInstance() {
		return instance;
	}

	/**
	 * The context goes unused here, unlike the real tracker.
	 */
	public void startNewSession(String accountId, Context context) {
		this.accountId = accountId;
		events.clear();
	}

	public void trackEvent(String category, String action, String label, int value) {
		events.add(category + " / " + action + " / " + label + " / " + value);
	}

	public boolean dispatch() {
		for (String event : events)
			Log.i("GoogleAnalyticsTracker", accountId + ": " + event);
		events.clear();
		return true;
	}

	public void stopSession() {
		accountId = null;
	}

}
