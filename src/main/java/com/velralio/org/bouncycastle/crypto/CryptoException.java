/*
 * Checked base exception for crypto failures, with an optional message.
 */
package com.velralio.org.bouncycastle.crypto;

public class CryptoException extends Exception
{
  public CryptoException()
  {
  }

  public CryptoException(String paramString)
  {
    super(paramString);
  }
}
