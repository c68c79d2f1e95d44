// Stand-in pcm field.
package com.portal.pcm.fields;

public enum FldPoid
{
  POID;

  public static FldPoid getInst()
  {
    return POID;
  }
}
