/*
 * Unchecked through RuntimeCryptoException; BlockCipher.processBlock declares it, and it takes an
 * optional message.
 */
package com.velralio.org.bouncycastle.crypto;

public class DataLengthException extends RuntimeCryptoException
{
  public DataLengthException()
  {
  }

  public DataLengthException(String paramString)
  {
    super(paramString);
  }
}
