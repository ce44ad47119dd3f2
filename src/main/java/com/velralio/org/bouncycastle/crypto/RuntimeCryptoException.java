/*
 * Unchecked root for crypto errors, so callers need no throws clause; DataLengthException extends
 * it.
 */
package com.velralio.org.bouncycastle.crypto;

public class RuntimeCryptoException extends RuntimeException
{
  public RuntimeCryptoException()
  {
  }

  public RuntimeCryptoException(String paramString)
  {
    super(paramString);
  }
}
