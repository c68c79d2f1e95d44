/*
 * Checked exception that carries just a message for XSLT engine and parser failures.
 */
package com.portal.pxslt;

public class PXSLTEngineException extends Exception
{
  public PXSLTEngineException(String message)
  {
    super(message);
  }
}
