/*
 * Empty marker interface; BlockCipher.init accepts any object that implements it.
 */
package com.velralio.org.bouncycastle.crypto;

public abstract interface CipherParameters
{
}
