<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="text"/>
  <xsl:template match="/invoice">Invoice <xsl:value-of select="@id"/>, total <xsl:value-of select="sum(item/@price)"/></xsl:template>
</xsl:stylesheet>
