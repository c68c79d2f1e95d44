/*
 * Loads pxslt.properties from the classpath root once, at construction, and hands out its logfile,
 * engine and parser keys; a key that is absent gives null.
 */
package com.portal.pxslt;

import java.io.IOException;
import java.util.Properties;

public class PXSLTConfig
{
  private Properties props = new Properties();

  public PXSLTConfig() throws IOException
  {
    props.load(PXSLTConfig.class.getResourceAsStream("/pxslt.properties"));
  }

  public String getLogFile()
  {
    return props.getProperty("logfile");
  }

  public String getEngineName()
  {
    return props.getProperty("engine");
  }

  public String getParserName()
  {
    return props.getProperty("parser");
  }
}
