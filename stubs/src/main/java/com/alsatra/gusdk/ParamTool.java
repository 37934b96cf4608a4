// Stand-in for the carrier billing SDK's process check.
package com.alsatra.gusdk;

import android.app.Application;
import android.content.Context;

public class ParamTool {
	/** True in the app's main process, whose name is the package name. */
	public static boolean imp(Context context) {
		return context.getPackageName().equals(Application.getProcessName());
	}
}
