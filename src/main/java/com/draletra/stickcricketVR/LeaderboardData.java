/*
 * Turns Google Play Games leaderboard score results into hand-built JSON strings and keeps one
 * cached array per board: social, all-time, weekly and daily. processPendingLeaderboardResult
 * builds the array, stores it by span and social flag, then calls composeLeaderboardsDataJSON,
 * which reads back the array it just stored and wraps it in an object tagged with the board type.
 * processPendingUserResult reads only the first score of a result into the public
 * topLeaderboardDataJSON. setUserName must run before a board is processed for the caller's row to
 * get the is_user marker. Each outcome is also reported with a toast.
 */
package com.draletra.stickcricketVR;

import android.util.Log;
import android.widget.Toast;

import com.google.android.gms.games.GamesStatusCodes;
import com.google.android.gms.games.leaderboard.LeaderboardScore;
import com.google.android.gms.games.leaderboard.LeaderboardScoreBuffer;
import com.google.android.gms.games.leaderboard.LeaderboardVariant;
import com.google.android.gms.games.leaderboard.Leaderboards;

import org.json.JSONObject;

public class LeaderboardData
{
	private static final String TAG = "StickCricket";
	/**
	 * Cached "ranks" arrays, one per board; each stays null until its first successful load, so
	 * composeLeaderboardsDataJSON returns "" for that board until then.
	 */
	private String allTimeLeaderboardDataJSON = null;
	private String dailyLeaderboardDataJSON = null;
	private String weeklyLeaderboardDataJSON = null;
	private String socialLeaderboardDataJSON = null;
	private String userName = null;
	public String topLeaderboardDataJSON = null;

	public void setUserName(String a_strUserName)
	{
		this.userName = a_strUserName;
	}
	/**
	 * Returns the composed board object on success, the literal "error" for the four listed
	 * failure codes, and null for any other status code, since no default case sets dataJSON.
	 */
	public String processPendingLeaderboardResult(Leaderboards.LoadScoresResult loadScoresResult, int span, boolean bSocial)
	{
		String dataJSON = null;

		switch (loadScoresResult.getStatus().getStatusCode())
		{
			case GamesStatusCodes.STATUS_OK:
			// Stale data from a network error is treated like a success, so cached server scores
			// are still shown.
			case GamesStatusCodes.STATUS_NETWORK_ERROR_STALE_DATA:
			{
				// Success!
				Log.v(TAG, "loadLeaderBoardsData processing result.");
				LeaderboardScoreBuffer scoreBuffer = loadScoresResult.getScores();
				dataJSON = "[\n";
				for(int i = 0;i < scoreBuffer.getCount();i++)
				{
					// Entries after the first get a leading comma, so two scores give
					// "[\n{\n...}\n,{\n...}\n]\n", a valid JSON array; zero scores give "[\n]\n".
					if(i == 0)
						dataJSON = dataJSON + "{\n";
					else
						dataJSON = dataJSON + ",{\n";

					LeaderboardScore score = scoreBuffer.get(i);
					String name = score.getScoreHolderDisplayName();
					String runScored = score.getDisplayScore();
					String rank = score.getDisplayRank();

					// The is_user field is added only when the display name matches the stored
					// user name exactly, and it comes before name so the entry keeps one trailing
					// comma per field.
					if(userName != null && name.equals(userName))
						dataJSON = dataJSON + "\"is_user\" : \"true\"," ;

					// JSONObject.quote adds the surrounding quotes and escapes characters such as
					// quotes and backslashes in names and scores.
					dataJSON = dataJSON + "\"name\" : " + JSONObject.quote(name) + ",";
					dataJSON = dataJSON + "\"runs_scored\" : " + JSONObject.quote(runScored) + ",";
					dataJSON = dataJSON + "\"rank\" : " + JSONObject.quote(rank);
					dataJSON = dataJSON +"}\n";
				}
				dataJSON = dataJSON + "]\n";

				// The social flag wins over span; for non-social results, any span other than
				// all-time or weekly is stored as the daily board.
				if(bSocial == true)
				{
					Log.v(TAG, "Leaderboards: social loaded");
					showToast("Social leaderboard updated successfully!");
					socialLeaderboardDataJSON = dataJSON;
				}
				else if(span == LeaderboardVariant.TIME_SPAN_ALL_TIME)
				{
					Log.v(TAG, "Leaderboards: all time loaded");
					showToast("All Time leaderboard updated successfully!");
					allTimeLeaderboardDataJSON = dataJSON;
				}
				else if (span == LeaderboardVariant.TIME_SPAN_WEEKLY)
				{
					Log.v(TAG, "Leaderboards: weekly loaded");
					showToast("Weekly leaderboard updated successfully!");
					weeklyLeaderboardDataJSON = dataJSON;
				}
				else
				{
					Log.v(TAG, "Leaderboards: daily loaded");
					showToast("Daily leaderboard updated successfully!");
					dailyLeaderboardDataJSON = dataJSON;
				}
				// The flag is passed as 1 or 0 because composeLeaderboardsDataJSON takes an int,
				// and this call selects the array stored just above.
				dataJSON = composeLeaderboardsDataJSON(span, bSocial ? 1 : 0);
				break;
			}
			case GamesStatusCodes.STATUS_CLIENT_RECONNECT_REQUIRED:
			{
				showToast("Failed to load leaderboard data. Error code: STATUS_CLIENT_RECONNECT_REQUIRED");
				dataJSON = "error";
				break;
			}
			case GamesStatusCodes.STATUS_INTERNAL_ERROR:
			{
				showToast("Failed to load leaderboard data. Error code: STATUS_INTERNAL_ERROR");
				dataJSON = "error";
				break;
			}
			case GamesStatusCodes.STATUS_LICENSE_CHECK_FAILED:
			{
				showToast("Failed to load leaderboard data. Error code: STATUS_LICENSE_CHECK_FAILED");
				dataJSON = "error";
				break;
			}
			case GamesStatusCodes.STATUS_NETWORK_ERROR_NO_DATA:
			{
				showToast("Failed to load leaderboard data. Error code: STATUS_NETWORK_ERROR_NO_DATA");
				dataJSON = "error";
				break;
			}
		}
		return dataJSON;
	}

	/**
	 * Only the first score in the buffer is read. On failure or an empty buffer dataJSON stays "",
	 * so the earlier topLeaderboardDataJSON is kept, though an empty success still shows the
	 * success toast.
	 */
	public void processPendingUserResult(final Leaderboards.LoadScoresResult loadScoresResult)
	{
		String dataJSON = "";
		switch (loadScoresResult.getStatus().getStatusCode())
		{
			case GamesStatusCodes.STATUS_OK:
			case GamesStatusCodes.STATUS_NETWORK_ERROR_STALE_DATA:
			{
				// Success!
				Log.v(TAG, "loadLeaderBoardsData processing result.");
				LeaderboardScoreBuffer scoreBuffer = loadScoresResult.getScores();

				if(scoreBuffer.getCount() > 0)
				{
					LeaderboardScore score = scoreBuffer.get(0);
					String name = score.getScoreHolderDisplayName();
					String runScored = score.getDisplayScore();
					String rank = score.getDisplayRank();

					dataJSON = dataJSON + "{";
					dataJSON = dataJSON + "\"name\" : " + JSONObject.quote(name) + ",";
					dataJSON = dataJSON + "\"runs_scored\" : " + JSONObject.quote(runScored) + ",";
					dataJSON = dataJSON + "\"rank\" : " + JSONObject.quote(rank);
					dataJSON = dataJSON + "}\n";
				}
				showToast("Leaderboard's data updated successfully!");
				break;
			}
			case GamesStatusCodes.STATUS_CLIENT_RECONNECT_REQUIRED:
			{
				showToast("Failed to update Top leaderboard data. Error code: STATUS_CLIENT_RECONNECT_REQUIRED");
				break;
			}
			case GamesStatusCodes.STATUS_INTERNAL_ERROR:
			{
				showToast("Failed to update Top leaderboard data. Error code: STATUS_INTERNAL_ERROR");
				break;
			}
			case GamesStatusCodes.STATUS_LICENSE_CHECK_FAILED:
			{
				showToast("Failed to update Top leaderboard data. Error code: STATUS_LICENSE_CHECK_FAILED");
				break;
			}
			case GamesStatusCodes.STATUS_NETWORK_ERROR_NO_DATA:
			{
				showToast("Failed to update Top leaderboard data. Error code: STATUS_NETWORK_ERROR_NO_DATA");
				break;
			}
		}
		Log.v(TAG, "loadLeaderBoardsData processed user result : " + dataJSON);
		if(dataJSON.isEmpty() == false)
			this.topLeaderboardDataJSON = dataJSON;
	}

	/**
	 * A bSocial of 1 selects the social board whatever the span; otherwise all-time and daily are
	 * matched and any other span falls back to weekly. A loaded all-time board yields "{\n\"type\"
	 * : \"alltime\",\n\"ranks\" : [...]\n}\n".
	 */
	public String composeLeaderboardsDataJSON(int span, int bSocial)
	{
		String outDataJSON = "";

		String type = "";
		String dataJSON = "";
		if(bSocial == 1)
		{
			type = "social";
			dataJSON = socialLeaderboardDataJSON;
		}
		else if(span == LeaderboardVariant.TIME_SPAN_ALL_TIME)
		{
			type = "alltime";
			dataJSON = allTimeLeaderboardDataJSON;
		}
		else if(span == LeaderboardVariant.TIME_SPAN_DAILY)
		{
			type = "daily";
			dataJSON = dailyLeaderboardDataJSON;
		}
		else
		{
			type = "weekly";
			dataJSON = weeklyLeaderboardDataJSON;
		}

		if(dataJSON != null)
		{
			outDataJSON = "{\n";
			outDataJSON = outDataJSON + "\"type\" : \"" + type + "\",\n";
			outDataJSON = outDataJSON + "\"ranks\" : " + dataJSON;
			outDataJSON = outDataJSON + "}\n";
		}
		return outDataJSON;
	}
	void showToast(String a_strToastMessage)
	{
		// Uses the context from AppActivity.getContext rather than one passed in, so that context
		// must be available whenever a result is processed.
		Toast toast = Toast.makeText(AppActivity.getContext(), a_strToastMessage, Toast.LENGTH_SHORT);
		toast.show();
	}
}
