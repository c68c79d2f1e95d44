// Stand-in pcm field.
package com.portal.pcm.fields;

public enum FldTypeStr
{
  TYPE_STR;

  public static FldTypeStr getInst()
  {
    return TYPE_STR;
  }
}
