/*
 * Contract for a block cipher: init takes a boolean flag and CipherParameters, and processBlock
 * reads from an input array at an offset and writes to an output array at an offset.
 */
package com.velralio.org.bouncycastle.crypto;

public abstract interface BlockCipher
{
  public abstract void init(boolean paramBoolean, CipherParameters paramCipherParameters)
    throws IllegalArgumentException;

  public abstract String getAlgorithmName();

  public abstract int getBlockSize();

  public abstract int processBlock(byte[] paramArrayOfByte1, int paramInt1, byte[] paramArrayOfByte2, int paramInt2)
    throws DataLengthException, IllegalStateException;

  public abstract void reset();
}
