package com.talrirel;

public final class BuildConfig {
	public static final boolean DEBUG = false;
}
