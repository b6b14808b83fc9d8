/*
 * Feeds hand-built score pages to LeaderboardData and checks the JSON it returns, what it caches
 * for each time span, the toasts it shows, and how each status code either replaces or keeps the
 * cached data. Status codes and rows are set directly when each result is built.
 */
package com.draletra.stickcricketVR;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.games.GamesStatusCodes;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.games.leaderboard.LeaderboardScoreBuffer;
import com.google.android.gms.games.leaderboard.LeaderboardVariant;
import com.google.android.gms.games.leaderboard.Leaderboards;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LeaderboardDataTest
{
	/**
	 * JUnit makes a new test instance for each method, so every test starts with an empty
	 * LeaderboardData.
	 */
	private final LeaderboardData data = new LeaderboardData();

	@Before
	public void startApp()
	{
		// Gives AppActivity its static context before any toast is shown.
		Robolectric.buildActivity(AppActivity.class).setup();
	}

	private static Leaderboards.LoadScoresResult result(int statusCode, LeaderboardScore... scores)
	{
		return new Leaderboards.LoadScoresResult(new Status(statusCode), new LeaderboardScoreBuffer(scores));
	}

	@Test
	public void scorePageBecomesCachedJson() throws Exception
	{
		int weekly = LeaderboardVariant.TIME_SPAN_WEEKLY;
		// Nothing is cached for a time span before its first page arrives, so compose returns an
		// empty string.
		assertEquals("", data.composeLeaderboardsDataJSON(weekly, 0));
		data.setUserName("me");

		// The quoted name checks escaping; only the row whose name equals the user name "me" gets
		// is_user, and it gets the string "true".
		String page = data.processPendingLeaderboardResult(result(GamesStatusCodes.STATUS_OK,
				new LeaderboardScore("say \"hi\"", "120", "1"), new LeaderboardScore("me", "80", "2")), weekly, false);
		JSONObject json = new JSONObject(page);
		assertEquals("weekly", json.getString("type"));
		JSONArray ranks = json.getJSONArray("ranks");
		assertEquals(2, ranks.length());
		assertEquals("say \"hi\"", ranks.getJSONObject(0).getString("name"));
		assertFalse(ranks.getJSONObject(0).has("is_user"));
		assertEquals("true", ranks.getJSONObject(1).getString("is_user"));
		assertEquals("80", ranks.getJSONObject(1).getString("runs_scored"));
		assertEquals("2", ranks.getJSONObject(1).getString("rank"));
		assertEquals("Weekly leaderboard updated successfully!", ShadowToast.getTextOfLatestToast());

		// Stale data still yields a page, but with the social flag set it is typed "social" and
		// leaves the cached weekly page unchanged.
		String social = data.processPendingLeaderboardResult(result(GamesStatusCodes.STATUS_NETWORK_ERROR_STALE_DATA,
				new LeaderboardScore("friend", "50", "1")), weekly, true);
		assertEquals("social", new JSONObject(social).getString("type"));
		assertEquals(page, data.composeLeaderboardsDataJSON(weekly, 0));

		// No data gives the string "error" and keeps the cache, while code 5 gives null.
		assertEquals("error", data.processPendingLeaderboardResult(result(GamesStatusCodes.STATUS_NETWORK_ERROR_NO_DATA), weekly, false));
		assertEquals(page, data.composeLeaderboardsDataJSON(weekly, 0));
		assertNull(data.processPendingLeaderboardResult(result(5), weekly, false));
	}

	@Test
	public void userScoreKeepsLastGoodValue() throws Exception
	{
		data.processPendingUserResult(result(GamesStatusCodes.STATUS_OK,
				new LeaderboardScore("me", "80", "2"), new LeaderboardScore("other", "70", "3")));
		// From a two-row page, the top entry comes out as the first row, "me" with 80 runs.
		String top = data.topLeaderboardDataJSON;
		assertEquals("me", new JSONObject(top).getString("name"));
		assertEquals("80", new JSONObject(top).getString("runs_scored"));

		// An error status and an OK page with no rows both leave the last good entry in place.
		data.processPendingUserResult(result(GamesStatusCodes.STATUS_INTERNAL_ERROR));
		assertEquals(top, data.topLeaderboardDataJSON);
		data.processPendingUserResult(result(GamesStatusCodes.STATUS_OK));
		assertEquals(top, data.topLeaderboardDataJSON);
		assertEquals("Leaderboard's data updated successfully!", ShadowToast.getTextOfLatestToast());
	}
}
