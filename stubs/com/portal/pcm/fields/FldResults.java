// Stand-in pcm field.
package com.portal.pcm.fields;

public enum FldResults
{
  RESULTS;

  public static FldResults getInst()
  {
    return RESULTS;
  }
}
