// Failure of the XSLT engine or of a transformation.
package com.portal.pxslt;

public class PXSLTEngineException extends Exception
{
  public PXSLTEngineException(String message)
  {
    super(message);
  }
}
