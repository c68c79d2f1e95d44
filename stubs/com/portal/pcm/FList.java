// Stand-in for the pcm field list.
package com.portal.pcm;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps fields in insertion order; an array element sits under a key such as INVOICES[0].
 */
public class FList
{
  private Map<Object, Object> fields = new LinkedHashMap<>();

  public Object get(Object field)
  {
    return fields.get(field);
  }

  public void set(Object field, Object value)
  {
    fields.put(field, value);
  }

  public FList getElement(Object field, int elem)
  {
    return (FList) get(field + "[" + elem + "]");
  }

  public void setElement(Object field, int elem, FList flist)
  {
    set(field + "[" + elem + "]", flist);
  }

  public String toString()
  {
    String text = "";
    for (Map.Entry<Object, Object> field : fields.entrySet())
    {
      Object value = field.getValue();
      text += field.getKey() + (value instanceof FList ? "\n" + value.toString().replaceAll("(?m)^", "  ") : " " + value + "\n");
    }
    return text;
  }
}
