// Stand-in for the pcm byte buffer.
package com.portal.pcm;

public class ByteBuffer extends Buffer
{
}
