// Stand-in pcm field.
package com.portal.pcm.fields;

public enum FldResult
{
  RESULT;

  public static FldResult getInst()
  {
    return RESULT;
  }
}
