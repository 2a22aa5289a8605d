package p12f.exe.search.sqlutils;

import java.util.HashMap;
import java.util.Map;

import p12f.exe.search.PaymentQuery;

/**
 * Builds the grouped statistics SQL over the view P12F_PAGO_ESTADO (V: each payment with its
 * current state and whether it was ever paid), with the criteria blocks of the payment search
 */
public class PaymentQuerySQLGroupByViewComposerHelper extends PaymentQuerySQLComposerHelper {

	public static final String VIEW_ID = "888";

	private static final String SELECT = "SELECT V.ADMIN AS adminField, V.TIPO AS typoField, V.FORMATO AS formatField,"
		+ " COUNT(*) AS nIniciados, SUM(V.IMPORTE) AS importeIni, SUM(V.PAGADO) AS nCompletados,"
		+ " SUM(V.PAGADO * V.IMPORTE) AS importe FROM P12F_PAGO_ESTADO V";

	public PaymentQuerySQLGroupByViewComposerHelper() {
		super("V.", "V.");
	}

	public Map<String,PaymentSQL> doInitializeQueryViewTypes(final PaymentQuery paymentQuery) {
		Map<String,PaymentSQL> types = new HashMap<String,PaymentSQL>();
		types.put(VIEW_ID, new PaymentSQL(SELECT));
		return types;
	}

	public PaymentSQL addGroupByAttributes(final PaymentSQL sql) {
		if (sql == null) return null;
		sql.groupByClause = "V.ADMIN, V.TIPO, V.FORMATO";
		return sql;
	}
}
