// Stand-in pcm field.
package com.portal.pcm.fields;

public enum FldInvoices
{
  INVOICES;

  public static FldInvoices getInst()
  {
    return INVOICES;
  }
}
