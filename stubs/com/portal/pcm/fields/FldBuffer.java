// Stand-in pcm field.
package com.portal.pcm.fields;

public enum FldBuffer
{
  BUFFER;

  public static FldBuffer getInst()
  {
    return BUFFER;
  }
}
