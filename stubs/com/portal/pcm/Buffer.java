// Stand-in for the pcm buffer: bytes held in memory.
package com.portal.pcm;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class Buffer extends ByteArrayOutputStream
{
  public InputStream getInputStream() throws IOException
  {
    return new ByteArrayInputStream(toByteArray());
  }

  public OutputStream getOutputStream()
  {
    return this;
  }
}
