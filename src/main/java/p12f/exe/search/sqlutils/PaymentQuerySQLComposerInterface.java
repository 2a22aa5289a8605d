package p12f.exe.search.sqlutils;

import p12f.exe.search.PaymentQuery;

/**
 * Composes the SQL sentence of a payment search
 */
public interface PaymentQuerySQLComposerInterface {

	String composeQuery(PaymentQuery paymentQuery);
}
