// Stand-in for Play Games services, which are not rebuilt: the result of loading a score page.
package com.google.android.gms.games.leaderboard;

import com.google.android.gms.common.api.Status;

public interface Leaderboards
{
	/**
	 * A constructible class here, unlike the library's interface.
	 */
	class LoadScoresResult
	{
		private final Status status;
		private final LeaderboardScoreBuffer scores;

		public LoadScoresResult(Status status, LeaderboardScoreBuffer scores)
		{
			this.status = status;
			this.scores = scores;
		}

		public Status getStatus()
		{
			return status;
		}

		public LeaderboardScoreBuffer getScores()
		{
			return scores;
		}
	}
}
