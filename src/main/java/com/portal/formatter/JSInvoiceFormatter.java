/*
 * Formats an invoice by running an XSL stylesheet over an XML invoice buffer, and serves that as a
 * server opcode handler. initialize must run first: it builds the shared config and logger, which
 * each later FormatInvoice call uses to create a fresh transformer. opcode routes opcode 960 to
 * FormatInvoice and rejects every other opcode with an EBufException. FormatInvoice returns an
 * flist carrying the input POID and one results element with a success flag, the format type
 * string and, on success, the transformed output buffer.
 */
package com.portal.formatter;

import com.portal.js.JSOpcodeIntf;
import com.portal.js.JSServerContext;
import com.portal.pcm.Buffer;
import com.portal.pcm.ByteBuffer;
import com.portal.pcm.DefaultLog;
import com.portal.pcm.EBufException;
import com.portal.pcm.FList;
import com.portal.pcm.fields.FldBuffer;
import com.portal.pcm.fields.FldFormats;
import com.portal.pcm.fields.FldInvoices;
import com.portal.pcm.fields.FldPoid;
import com.portal.pcm.fields.FldResult;
import com.portal.pcm.fields.FldResults;
import com.portal.pcm.fields.FldTypeStr;
import com.portal.pxslt.PXMLTransformer;
import com.portal.pxslt.PXSLTConfig;
import com.portal.pxslt.PXSLTEngineException;
import com.portal.pxslt.PXSLTLog;

import java.io.IOException;
import java.io.InputStream;

public class JSInvoiceFormatter implements JSOpcodeIntf
{
  /**
   * Both fields are set only by initialize; if it fails part way, logger stays null and
   * FormatInvoice then refuses to run.
   */
  private PXSLTConfig conf = null;
  private PXSLTLog logger = null;
    
  public JSInvoiceFormatter() 
  {
    if (DefaultLog.doLog(8))
    {
      DefaultLog.log(this, 8, "JSInvoiceFormatter.JSInvoiceFormatter()");
    }
  }

  /**
   * An IOException from building the config or its log file is logged and swallowed, leaving
   * logger null rather than failing the caller.
   */
  public void initialize() {
    try
    {
      conf = new PXSLTConfig();
      logger = new PXSLTLog(conf.getLogFile());
      String engine = conf.getEngineName();
      logger.log(3, "EngineName:" + engine);
    }
    catch (IOException e)
    {
      DefaultLog.log(this, 1, "IOException: " + e.getMessage());    
    }
    finally
    {
      if (DefaultLog.doLog(8))
      {
        DefaultLog.log(this, 8, "JSInvoiceFormatter.Initialize()");
      }  
    }    
  }

  /**
   * The switch has one case, so any opcode other than 960 falls through to the throw below.
   */
  public FList opcode(JSServerContext ctx, int opcode, int flags, FList inflist) throws EBufException 
  {
    FList flist = null;
    switch (opcode)
    {
      case 960:  // OP_FORMAT_INVOICE
        if (DefaultLog.doLog(8))
        {
          DefaultLog.log(this, 8,"Input flist for OP_FORMAT_INVOICE:\n"+inflist.toString());
        }
        flist = FormatInvoice(ctx, flags, inflist);
        if (DefaultLog.doLog(8))
        {
          DefaultLog.log(this, 8,"Output flist for OP_FORMAT_INVOICE:\n"+flist);
        }
        return flist;
    } 
    throw new EBufException(16, 36, this);
  }

  public void cleanup() {
    if (DefaultLog.doLog(8))
    {
      DefaultLog.log(this, 8, "JSInvoiceFormatter.Cleanup()");
    }   
  }
  
  /**
   * Reads element 0 of the invoices array as the XML source and element 0 of the formats array as
   * the stylesheet and format name, then transforms one into the other.
   */
  private FList FormatInvoice(JSServerContext ctx, 
                       int flags, FList inflist) throws EBufException{
    PXMLTransformer trans = null;
    FList outfl = new FList();
    FList resultfl = null;
    Buffer outBuf = null;
    int result = 0;
    
    // A null logger means initialize did not complete, so conf cannot be relied on either.
    if (logger == null)
    {
      throw new EBufException(16, 36, this);
    }
    try
    {
      // A new transformer is built on each call, so calls share only conf and logger.
      trans = new PXMLTransformer(conf.getEngineName());
      trans.setLogger(logger);
      trans.setParser(conf.getParserName());
    }
    catch (PXSLTEngineException e)
    {
      logger.log(1, "PXSLTEngineException: " + e.getMessage());            
      throw new EBufException(16, 36, this);
    }
    finally
    {
      if (DefaultLog.doLog(8))
      {
        DefaultLog.log(this, 8, "JSInvoiceFormatter.FormatInvoice()");
      }       
    }
    
    FList invoicefl = inflist.getElement(FldInvoices.getInst(), 0);
    FList formatfl = inflist.getElement(FldFormats.getInst(), 0);
    
    Buffer buf = (Buffer) invoicefl.get(FldBuffer.getInst());
    
    if (DefaultLog.doLog(8))
    {
      DefaultLog.log(this, 8, "XML buffer:\n" + buf.toString());
    }
    
    Buffer xsltBuf = (Buffer) formatfl.get(FldBuffer.getInst());
    
    if (DefaultLog.doLog(8))
    {
      DefaultLog.log(this, 8, "XSL buffer:\n" + xsltBuf.toString());
    }
    
    InputStream inBufferStream, inXSLStream;

    try
    {
      inBufferStream = buf.getInputStream();
      inXSLStream = xsltBuf.getInputStream();
    }
    catch(IOException ex)
    {
      DefaultLog.log(this, 2, "IOException: " + ex.getMessage());
      
      // This returns null instead of an output flist, and opcode passes that null straight back.
      return null;
    }
    
    // result is 1 on a successful transformation, 0 otherwise
    try
    {
      logger.log(3, "Start the transformation...");
      
      trans.setInputXml(inBufferStream);
      trans.setStyleSheet(inXSLStream);      
      outBuf = new ByteBuffer();
      trans.setOutput(outBuf.getOutputStream());
      trans.transform();
      
      logger.log(3, "Transformation succeeds!");
      result = 1;
    }
    catch (PXSLTEngineException e) 
    {
      logger.log(1, "PXSLTEngineException: " + e.getMessage());
      result = 0;
    } 
    catch (IOException e) 
    {
      logger.log(1, "IOException: " + e.getMessage());
      result = 0;
    }
    // Reset runs after both success and failure, since the catches above do not rethrow.
    trans.reset();
    
    // The output flist echoes the input POID so the caller can match the result to its request.
    outfl.set(FldPoid.getInst(), inflist.get(FldPoid.getInst()));
    
    resultfl = new FList();

    resultfl.set(FldResult.getInst(), result);
    String format = (String) formatfl.get(FldTypeStr.getInst());
    resultfl.set(FldTypeStr.getInst(), format);
    
    // On failure the result is 0 and no buffer is attached, so callers must check the result
    // before reading the buffer.
    if (result == 1)
    {
      resultfl.set(FldBuffer.getInst(), outBuf);
    }
    
    // The output always holds exactly one results element, at index 0.
    outfl.setElement(FldResults.getInst(), 0, resultfl);
    
    return outfl;
  }
}
