// Stand-in for the opcode server's interface of an opcode class.
package com.portal.js;

import com.portal.pcm.EBufException;
import com.portal.pcm.FList;

public interface JSOpcodeIntf
{
  void initialize();

  FList opcode(JSServerContext ctx, int opcode, int flags, FList inflist) throws EBufException;

  void cleanup();
}
