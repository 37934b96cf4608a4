package com.norlevik.config;

import java.util.Arrays;
import java.util.List;

public class FileConfig {
	/**
	 * Keys of OperatorConfiguration.txt, indexed as PhoneUtils.getProvidersType numbers the
	 * operators: 0 mobile, 1 unicom, 2 telecom.
	 */
	public static final List<String> OPERATOR_KEYS = Arrays.asList("yd", "lt", "dx");
}
