// Stand-in for the opcode server's context of a call.
package com.portal.js;

public class JSServerContext
{
}
