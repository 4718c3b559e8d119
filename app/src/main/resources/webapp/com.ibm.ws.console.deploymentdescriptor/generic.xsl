<?xml version="1.0" encoding="UTF-8"?>
<!-- The console's view of an XML document (a failed event, a monitor model): each element a list item with its name,
     its attributes and its text, its child elements in a list below it. -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform">
  <xsl:output method="html" encoding="UTF-8"/>
  <xsl:template match="/">
    <ul><xsl:apply-templates select="*"/></ul>
  </xsl:template>
  <xsl:template match="*">
    <li><b><xsl:value-of select="name()"/></b>
      <xsl:for-each select="@*"><xsl:text> </xsl:text><xsl:value-of select="name()"/>="<xsl:value-of select="."/>"</xsl:for-each>
      <xsl:for-each select="text()[normalize-space()]"><xsl:text> </xsl:text><xsl:value-of select="normalize-space()"/></xsl:for-each>
      <xsl:if test="*"><ul><xsl:apply-templates select="*"/></ul></xsl:if>
    </li>
  </xsl:template>
</xsl:stylesheet>
