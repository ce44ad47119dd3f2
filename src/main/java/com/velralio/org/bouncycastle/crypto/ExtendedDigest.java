/*
 * Adds getByteLength to the Digest contract and nothing else.
 */
package com.velralio.org.bouncycastle.crypto;

public abstract interface ExtendedDigest extends Digest
{
  public abstract int getByteLength();
}
