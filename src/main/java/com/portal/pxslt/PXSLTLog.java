// Log of the XSLT layer, appended to a file.
package com.portal.pxslt;

import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

public class PXSLTLog
{
  private PrintWriter out;

  public PXSLTLog(String file) throws IOException
  {
    out = new PrintWriter(new FileWriter(file, true), true);
  }

  public void log(int level, String message)
  {
    out.println(level + " " + message);
  }
}
