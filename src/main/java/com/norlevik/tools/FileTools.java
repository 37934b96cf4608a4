package com.norlevik.tools;

import android.content.Context;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.util.Properties;

/**
 * Reads the asset config files, UTF-8 lines of key=value.
 */
public class FileTools {
	/**
	 * Returns null where the file or the key is missing.
	 */
	public static String getStrValueOfFile(Context context, String file, String key) {
		Properties properties = new Properties();
		try {
			Reader reader = new InputStreamReader(context.getAssets().open(file), "UTF-8");
			properties.load(reader);
			reader.close();
		} catch (IOException e) {
			return null;
		}
		return properties.getProperty(key);
	}
	
	public static boolean isExistFile(Context context, String file) {
		try {
			context.getAssets().open(file).close();
			return true;
		} catch (IOException e) {
			return false;
		}
	}
	
	/**
	 * True where the file gives key the value 1.
	 */
	public static boolean checkField(Context context, String file, String key) {
		return "1".equals(getStrValueOfFile(context, file, key));
	}
}
