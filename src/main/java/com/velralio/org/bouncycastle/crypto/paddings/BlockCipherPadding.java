/*
 * Padding contract: init takes this package's own util SecureRandom, not java.security's;
 * addPadding takes a buffer and an offset, and padCount takes a buffer and may throw
 * InvalidCipherTextException.
 */
package com.velralio.org.bouncycastle.crypto.paddings;

import com.velralio.org.bouncycastle.crypto.InvalidCipherTextException;
import com.velralio.org.bouncycastle.util.SecureRandom;

public abstract interface BlockCipherPadding
{
  public abstract void init(SecureRandom paramSecureRandom)
    throws IllegalArgumentException;

  public abstract String getPaddingName();

  public abstract int addPadding(byte[] paramArrayOfByte, int paramInt);

  public abstract int padCount(byte[] paramArrayOfByte)
    throws InvalidCipherTextException;
}
