// Runs an XSLT stylesheet over XML with the named JAXP engine and parser.
package com.portal.pxslt;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import javax.xml.parsers.FactoryConfigurationError;
import javax.xml.parsers.SAXParserFactory;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.TransformerFactoryConfigurationError;
import javax.xml.transform.sax.SAXSource;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;
import org.xml.sax.InputSource;

/**
 * Each setter below fills one field, and transform() reads the logger, parser, input, style sheet
 * and output from them, so all of these must be set before transform() is called.
 */
public class PXMLTransformer
{
  private TransformerFactory factory;
  private PXSLTLog logger;
  private String parser;
  private InputStream xml;
  private InputStream styleSheet;
  private OutputStream output;

  public PXMLTransformer(String engine) throws PXSLTEngineException
  {
    try
    {
      // newInstance(engine, null) loads the named factory class through the context class loader,
      // so the engine is fixed once per instance. If the class cannot be loaded, the error is
      // rethrown as a checked PXSLTEngineException carrying only its message.
      factory = TransformerFactory.newInstance(engine, null);
    }
    catch (TransformerFactoryConfigurationError e)
    {
      throw new PXSLTEngineException(e.getMessage());
    }
  }

  public void setLogger(PXSLTLog logger)
  {
    this.logger = logger;
  }

  public void setParser(String parser)
  {
    this.parser = parser;
  }

  public void setInputXml(InputStream xml)
  {
    this.xml = xml;
  }

  public void setStyleSheet(InputStream styleSheet)
  {
    this.styleSheet = styleSheet;
  }

  public void setOutput(OutputStream output)
  {
    this.output = output;
  }

  /**
   * Each call compiles the style sheet again and builds a SAX parser from the parser class name,
   * so the XML is read by that parser and not by the JAXP default. Any failure comes back as
   * PXSLTEngineException with the message only.
   */
  public void transform() throws PXSLTEngineException, IOException
  {
    logger.log(3, "ParserName:" + parser);
    try
    {
      factory.newTransformer(new StreamSource(styleSheet)).transform(new SAXSource(
        SAXParserFactory.newInstance(parser, null).newSAXParser().getXMLReader(), new InputSource(xml)), new StreamResult(output));
    }
    catch (Exception | FactoryConfigurationError e)
    {
      throw new PXSLTEngineException(e.getMessage());
    }
    // The output is flushed only after a transform succeeds, and an IOException from the flush
    // reaches the caller directly.
    output.flush();
  }

  /**
   * The streams are dropped here without being closed, while the factory, parser and logger are
   * kept, so the instance can be reused with new streams.
   */
  public void reset()
  {
    xml = null;
    styleSheet = null;
    output = null;
  }
}
