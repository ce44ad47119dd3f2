/*
 * Seedable byte source: seed material is added as a byte array or a long, and nextBytes fills
 * either a whole array or a range given by two ints.
 */
package com.velralio.org.bouncycastle.crypto.prng;

public abstract interface RandomGenerator
{
  public abstract void addSeedMaterial(byte[] paramArrayOfByte);

  public abstract void addSeedMaterial(long paramLong);

  public abstract void nextBytes(byte[] paramArrayOfByte);

  public abstract void nextBytes(byte[] paramArrayOfByte, int paramInt1, int paramInt2);
}
