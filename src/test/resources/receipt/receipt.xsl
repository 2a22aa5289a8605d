<?xml version="1.0" encoding="UTF-8"?>
<!-- A payment receipt: reference, amount and the code's barcode, for a v2 request (paymentRequestData) or a v1 one (peticionPago) -->
<xsl:stylesheet version="1.0" xmlns:xsl="http://www.w3.org/1999/XSL/Transform" xmlns:fo="http://www.w3.org/1999/XSL/Format"
		xmlns:pdf="xalan://p12f.exe.pasarelapagos.utils.fop.PDFUtils" exclude-result-prefixes="pdf">
	<xsl:template match="/">
		<fo:root>
			<fo:layout-master-set>
				<fo:simple-page-master master-name="A4" page-height="29.7cm" page-width="21cm" margin="2cm">
					<fo:region-body/>
				</fo:simple-page-master>
			</fo:layout-master-set>
			<fo:page-sequence master-reference="A4">
				<fo:flow flow-name="xsl-region-body">
					<fo:block>Justificante de pago ($urlBase$)</fo:block>
					<fo:block>Referencia: <xsl:value-of select="(//datosPago/referencia | /peticionPago/referencia)[1]"/></fo:block>
					<fo:block>Importe: <xsl:value-of select="(//periodoPago/importe | /peticionPago/importe)[1]"/></fo:block>
					<fo:block>
						<fo:external-graphic src="url('{pdf:getBarCodeImg(string((//peticionPago/id | /peticionPago/protocolo/pagoID)[1]))}')"/>
					</fo:block>
				</fo:flow>
			</fo:page-sequence>
		</fo:root>
	</xsl:template>
</xsl:stylesheet>
