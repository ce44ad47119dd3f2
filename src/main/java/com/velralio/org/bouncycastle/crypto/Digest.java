/*
 * Contract for incremental hashing: feed single bytes or array slices through update, then call
 * doFinal with an output array and an offset; reset is also offered.
 */
package com.velralio.org.bouncycastle.crypto;

public abstract interface Digest
{
  public abstract String getAlgorithmName();

  public abstract int getDigestSize();

  public abstract void update(byte paramByte);

  public abstract void update(byte[] paramArrayOfByte, int paramInt1, int paramInt2);

  public abstract int doFinal(byte[] paramArrayOfByte, int paramInt);

  public abstract void reset();
}
