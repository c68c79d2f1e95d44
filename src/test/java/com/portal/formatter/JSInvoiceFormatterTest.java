/*
 * Runs JSInvoiceFormatter through the stub server, so each case initializes a fresh formatter and
 * passes it an input list built from an invoice file and a style sheet file. Each case then
 * compares the printed result list.
 */
package com.portal.formatter;

import static org.junit.Assert.assertEquals;

import com.portal.js.JSServer;
import com.portal.js.JSServerContext;
import com.portal.pcm.EBufException;
import com.portal.pcm.FList;

import org.junit.Test;

public class JSInvoiceFormatterTest
{
  private FList run(int opcode, String styleSheetFile) throws Exception
  {
    JSInvoiceFormatter formatter = new JSInvoiceFormatter();
    formatter.initialize();
    return formatter.opcode(new JSServerContext(), opcode, 0, JSServer.input("stubs/invoice.xml", styleSheetFile, "text"));
  }

  @Test
  public void formatsInvoice() throws Exception
  {
    // A successful transform shows up as RESULT 1 with the transformed text in BUFFER.
    assertEquals("POID /invoice 1\nRESULTS[0]\n  RESULT 1\n  TYPE_STR text\n  BUFFER Invoice 7, total 12.5\n",
      run(960, "stubs/invoice.xsl").toString());
  }

  @Test
  public void failureHasNoBuffer() throws Exception
  {
    // The invoice XML is given as the style sheet, so the transform is expected to fail, which
    // shows as RESULT 0 and no BUFFER field.
    assertEquals("POID /invoice 1\nRESULTS[0]\n  RESULT 0\n  TYPE_STR text\n", run(960, "stubs/invoice.xml").toString());
  }

  /**
   * Only opcode 960 is accepted, so 961 is expected to raise EBufException.
   */
  @Test(expected = EBufException.class)
  public void refusesOtherOpcodes() throws Exception
  {
    run(961, "stubs/invoice.xsl");
  }
}
