package p12f.exe.pasarelapagos.transformer;

import p12f.exe.pasarelapagos.paymentrequest.PaymentGatewayData;
import p12f.exe.pasarelapagos.v1.objects.PeticionPago;

/**
 * Conversion de pagos entre el modelo nuevo y el de la version 1 de la pasarela
 */
public interface ObjectTransformerAPI {

	PeticionPago transformToOldPaymentData(PaymentGatewayData paymentGatewayData) throws ObjectTransformerException;

	PeticionPago transformToOldPaymentData(String paymentRequestXML, String presentationXML, String protocolXML) throws ObjectTransformerException;

	PaymentGatewayData transformToNewPaymentData(PeticionPago peticionPago) throws ObjectTransformerException;

	String getNewOIDFormat(String pagoID);
}
