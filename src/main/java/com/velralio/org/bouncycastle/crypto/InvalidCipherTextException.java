/*
 * Checked, through CryptoException; BlockCipherPadding.padCount declares it, and it takes an
 * optional message.
 */
package com.velralio.org.bouncycastle.crypto;

public class InvalidCipherTextException extends CryptoException
{
  public InvalidCipherTextException()
  {
  }

  public InvalidCipherTextException(String paramString)
  {
    super(paramString);
  }
}
