// Stand-in for the opcode server: calls one opcode of a class on two files.
package com.portal.js;

import com.portal.pcm.Buffer;
import com.portal.pcm.ByteBuffer;
import com.portal.pcm.FList;
import com.portal.pcm.fields.FldBuffer;
import com.portal.pcm.fields.FldFormats;
import com.portal.pcm.fields.FldInvoices;
import com.portal.pcm.fields.FldPoid;
import com.portal.pcm.fields.FldTypeStr;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Instantiates the class named by args[0], runs opcode args[1] on an invoice file, style sheet
 * file and format, then prints the returned list.
 */
public class JSServer
{
  public static void main(String[] args) throws Exception
  {
    JSOpcodeIntf opcodes = (JSOpcodeIntf) Class.forName(args[0]).newInstance();
    opcodes.initialize();
    System.out.print(opcodes.opcode(new JSServerContext(), Integer.parseInt(args[1]), 0, input(args[2], args[3], args[4])));
    opcodes.cleanup();
  }

  public static FList input(String invoiceFile, String styleSheetFile, String format) throws IOException
  {
    FList styleSheet = element(styleSheetFile);
    styleSheet.set(FldTypeStr.getInst(), format);
    FList inflist = new FList();
    inflist.set(FldPoid.getInst(), "/invoice 1");
    inflist.setElement(FldInvoices.getInst(), 0, element(invoiceFile));
    inflist.setElement(FldFormats.getInst(), 0, styleSheet);
    return inflist;
  }

  private static FList element(String file) throws IOException
  {
    Buffer buf = new ByteBuffer();
    buf.getOutputStream().write(Files.readAllBytes(Paths.get(file)));
    FList element = new FList();
    element.set(FldBuffer.getInst(), buf);
    return element;
  }
}
