// Stand-in for the pcm error.
package com.portal.pcm;

public class EBufException extends Exception
{
  public EBufException(int error, int location, Object source)
  {
    super(error + " " + location + " " + source.getClass().getName());
  }
}
