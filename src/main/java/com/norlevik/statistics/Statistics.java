/*
 * Analytics events: user pause and resume, level start, fail and finish, and gift opening.
 */
package com.norlevik.statistics;

public interface Statistics {
	void userPause();
	
	void userResume();
	
	void levelStart(int level);
	
	void levelFail(int level);
	
	void levelFinish(int level);
	
	void openGift(String name);
}
