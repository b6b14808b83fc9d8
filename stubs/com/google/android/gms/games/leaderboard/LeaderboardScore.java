// Stand-in for Play Games services, which are not rebuilt: one row of a score page.
package com.google.android.gms.games.leaderboard;

/**
 * A constructible class here; in the library it is an interface.
 */
public class LeaderboardScore
{
	private final String displayName;
	private final String displayScore;
	private final String displayRank;

	public LeaderboardScore(String displayName, String displayScore, String displayRank)
	{
		this.displayName = displayName;
		this.displayScore = displayScore;
		this.displayRank = displayRank;
	}

	public String getScoreHolderDisplayName()
	{
		return displayName;
	}

	public String getDisplayScore()
	{
		return displayScore;
	}

	public String getDisplayRank()
	{
		return displayRank;
	}
}
