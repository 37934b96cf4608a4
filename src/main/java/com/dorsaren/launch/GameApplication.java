/*
 * Starts the SDK application with the appKey from GuDaWord.txt, which is null if missing.
 */
package com.dorsaren.launch;

import com.norlevik.kindness.KindnessApplication;
import com.norlevik.tools.FileTools;

public class GameApplication extends KindnessApplication {
	@Override
	public void onCreate() {
		super.onCreate();
		onCreate(FileTools.getStrValueOfFile(this, "GuDaWord.txt", "appKey"));
	}
}
