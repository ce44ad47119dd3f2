/*
 * Codec contract over byte arrays: encode and decode read an array range and write to an
 * OutputStream, returning an int. decode also accepts a String, and all three methods declare
 * IOException.
 */
package com.velralio.org.bouncycastle.util.encoders;

import java.io.IOException;
import java.io.OutputStream;

public abstract interface Encoder
{
  public abstract int encode(byte[] paramArrayOfByte, int paramInt1, int paramInt2, OutputStream paramOutputStream)
    throws IOException;

  public abstract int decode(byte[] paramArrayOfByte, int paramInt1, int paramInt2, OutputStream paramOutputStream)
    throws IOException;

  public abstract int decode(String paramString, OutputStream paramOutputStream)
    throws IOException;
}
