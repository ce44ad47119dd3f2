/*
 * Stand-in for the SecureRandom of the hotel API maker's relocated Bouncy Castle, which cannot be
 * had: only the parameter type of crypto/paddings/BlockCipherPadding, so the JDK's SecureRandom.
 */
package com.velralio.org.bouncycastle.util;

public class SecureRandom extends java.security.SecureRandom {
	private static final long serialVersionUID = 1L;
}
