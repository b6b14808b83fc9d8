// Stand-in for Play Games services, which are not rebuilt: the rows of one score page.
package com.google.android.gms.games.leaderboard;

/**
 * Backed by a plain array, with no release method.
 */
public class LeaderboardScoreBuffer
{
	private final LeaderboardScore[] scores;

	public LeaderboardScoreBuffer(LeaderboardScore... scores)
	{
		this.scores = scores;
	}

	public int getCount()
	{
		return scores.length;
	}

	public LeaderboardScore get(int i)
	{
		return scores[i];
	}
}
