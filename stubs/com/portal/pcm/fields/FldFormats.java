// Stand-in pcm field.
package com.portal.pcm.fields;

public enum FldFormats
{
  FORMATS;

  public static FldFormats getInst()
  {
    return FORMATS;
  }
}
