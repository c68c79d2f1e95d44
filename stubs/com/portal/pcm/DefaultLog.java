// Stand-in for the pcm log: prints to stderr up to the level pcm.loglevel.
package com.portal.pcm;

public class DefaultLog
{
  public static boolean doLog(int level)
  {
    return level <= Integer.getInteger("pcm.loglevel", 2);
  }

  public static void log(Object source, int level, String message)
  {
    if (doLog(level))
    {
      System.err.println(message);
    }
  }
}
