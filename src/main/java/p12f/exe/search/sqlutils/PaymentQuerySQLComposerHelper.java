package p12f.exe.search.sqlutils;

import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import p12f.exe.pasarelapagos.objects.BackendEventConstants;
import p12f.exe.pasarelapagos.objects.Estado;
import p12f.exe.search.PaymentQuery;
import p12f.exe.search.parameters.EXPSearchedParam;
import p12f.exe.search.parameters.FinantialOrgSearchedParam;
import p12f.exe.search.parameters.PaymentDataSearchedParam;
import p12f.exe.search.parameters.PaymentModeSearchedParam;
import p12f.exe.search.parameters.PaymentStateSearchedParam;
import p12f.exe.search.parameters.ThirdPartySearchedParam;

/**
 * Builds the blocks of the payment search SQL over the tables P12F_PAGO (P) and P12F_ESTADO (E,
 * the payment's current state) of the schema p12ft/p12ft.search.sql. The criteria of one block
 * are OR-ed, except the state's, which are AND-ed; every value goes as a ? parameter. Each add
 * method returns null for a null PaymentSQL (a format that the query does not ask for).
 */
public class PaymentQuerySQLComposerHelper {

	private static final String[] FORMATS = {"507", "502", "521", "522"};

	private static final String SELECT = "SELECT P.EXP_CODE AS expCode, E.NRC AS nrcCode, E.CODIGO AS stateCode, P.DNI AS dni,"
		+ " P.PAGO_ID AS pagoIdField, P.EXP_FAMILY AS expFamily, P.ADMIN AS adminField, P.TIPO AS typoField, P.IMPORTE AS importe,"
		+ " P.FECHA_INICIO AS initDate, E.FECHA AS paymentDayDate, E.FECHA AS paymentHourDate, E.MODO_PAGO AS paymentMode,"
		+ " E.ENTIDAD AS finantialOrgCode, E.ESTADO_BACKEND AS backendStatus FROM P12F_PAGO P, P12F_ESTADO E";

	private static final String HISTORIC = "SELECT H.FECHA AS operationDateTimestamp, H.CODIGO AS stageCode, H.MODO_PAGO AS paymentMode,"
		+ " H.ENTIDAD AS finantialOrgCode FROM P12F_ESTADO H WHERE H.PAGO_ID = ? ORDER BY H.FECHA ";

	/** Prefixes of the payment's columns and of its state's */
	private final String pago;
	private final String estado;

	public PaymentQuerySQLComposerHelper() {
		this("P.", "E.");
	}

	protected PaymentQuerySQLComposerHelper(final String pago, final String estado) {
		this.pago = pago;
		this.estado = estado;
	}

	/**
	 * One SELECT per CSB format that the query's payment data ask for (all of them when a
	 * criterion leaves the format open or there is none)
	 */
	public Map<String,PaymentSQL> doInitializeQueryTypes(final PaymentQuery paymentQuery) {
		List<String> formats = new ArrayList<String>();
		for (PaymentDataSearchedParam data : paymentQuery.getpaymentDataParameterList()) {
			formats.add(data.format);
		}
		Map<String,PaymentSQL> types = new HashMap<String,PaymentSQL>();
		for (String format : FORMATS) {
			if (formats.isEmpty() || formats.contains(null) || formats.contains(format)) {
				PaymentSQL sql = new PaymentSQL(SELECT);
				sql.formatClause = "P.FORMATO = ?";
				sql.formatParameters.add(format);
				types.put(format, sql);
			}
		}
		return types;
	}

	public PaymentSQL addPaymentDataBlockClause(final PaymentDataSearchedParam data, final PaymentSQL sql) {
		if (sql == null) return null;
		sql.csbDATAconditionClause = _or(sql.csbDATAconditionClause, _and(sql.csbDATAparameters,
			pago + "PAGO_ID = ?", data.oidPago, pago + "ADMIN = ?", data.admin, pago + "TIPO = ?", data.typo,
			pago + "FORMATO = ?", data.format, pago + "REFERENCIA = ?", data.reference, pago + "IDENTIFICACION = ?", data.identification,
			pago + "IMPORTE = ?", data.importe == null ? null : Long.valueOf(data.importe),
			"CAST(" + pago + "FECHA_INICIO AS DATE) >= ?", data.dateFrom == null ? null : java.sql.Date.valueOf(data.dateFrom),
			"CAST(" + pago + "FECHA_INICIO AS DATE) <= ?", data.dateTo == null ? null : java.sql.Date.valueOf(data.dateTo)));
		return sql;
	}

	public PaymentSQL addThirdPartyBlockClause(final ThirdPartySearchedParam third, final PaymentSQL sql) {
		if (sql == null) return null;
		sql.thirdPartyConditionClause = _or(sql.thirdPartyConditionClause, _and(sql.thirdPartyParameters,
			pago + "DNI = ?", third.dniNIF,
			"UPPER(" + pago + "RAZON_SOCIAL) LIKE ?", third.razonSocial == null ? null : "%" + third.razonSocial.toUpperCase() + "%"));
		return sql;
	}

	public PaymentSQL addExpBlockClause(final EXPSearchedParam exp, final PaymentSQL sql) {
		if (sql == null) return null;
		sql.expDATAconditionClause = _or(sql.expDATAconditionClause, _and(sql.expDATAparameters,
			pago + "EXP_CODE = ?", exp.codExp, pago + "EXP_FAMILY = ?", exp.codFamily));
		return sql;
	}

	/**
	 * "99" asks for the payments never paid, "98" for those whose backend acknowledged them and
	 * "97" for the same on the dates given
	 */
	public PaymentSQL addStatusBlockClause(final PaymentStateSearchedParam status, final PaymentSQL sql) {
		if (sql == null) return null;
		String code = status.stateCode;
		boolean backendAck = PaymentStateSearchedParam.ALL_NOT_PAID_WITH_BACKEND_ACK.equals(code)
						  || PaymentStateSearchedParam.ALL_NOT_PAID_WITH_BACKEND_ACK_ON_DATE.equals(code);
		boolean notPaid = backendAck || PaymentStateSearchedParam.ALL_NOT_PAID.equals(code);
		Date from = status.dateFrom != null ? status.dateFrom : status.dateTimeFrom;
		Date to = status.dateTo != null ? status.dateTo : status.dateTimeTo;
		String condition = _and(sql.statusParameters,
			"NOT EXISTS (SELECT 1 FROM P12F_ESTADO H WHERE H.PAGO_ID = " + pago + "PAGO_ID AND H.CODIGO = ?)", notPaid ? Estado.PAGADO : null,
			estado + "CODIGO = ?", notPaid ? null : code,
			estado + "ESTADO_BACKEND = ?", backendAck ? BackendEventConstants.EVENT_DONE : status.backendStatus,
			estado + "NRC = ?", status.nrc, estado + "ENTIDAD = ?", status.finantialOrg, estado + "MODO_PAGO = ?", status.paymentMode,
			estado + "FECHA >= ?", from == null ? null : new Timestamp(from.getTime()),
			estado + "FECHA <= ?", to == null ? null : new Timestamp(to.getTime()));
		if (condition != null) sql.statusConditionClause = sql.statusConditionClause == null ? condition : sql.statusConditionClause + " AND " + condition;
		return sql;
	}

	public PaymentSQL addModeBlockClause(final PaymentModeSearchedParam mode, final PaymentSQL sql) {
		if (sql == null) return null;
		sql.modeConditionClause = _or(sql.modeConditionClause, _and(sql.modeParameters, estado + "MODO_PAGO = ?", mode.paymentMode));
		return sql;
	}

	public PaymentSQL addFinantialOrgBlockClause(final FinantialOrgSearchedParam org, final PaymentSQL sql) {
		if (sql == null) return null;
		sql.finantialOrgConditionClause = _or(sql.finantialOrgConditionClause, _and(sql.finantialOrgParameters, estado + "ENTIDAD = ?", org.finantialOrg));
		return sql;
	}

	/**
	 * Joins each payment with its current state, the last of its history
	 */
	public PaymentSQL addJoinClause(final PaymentSQL sql) {
		if (sql == null) return null;
		sql.joinClause = "P.PAGO_ID = E.PAGO_ID AND E.FECHA = (SELECT MAX(H.FECHA) FROM P12F_ESTADO H WHERE H.PAGO_ID = P.PAGO_ID)";
		return sql;
	}

	/**
	 * The state history of a payment, oldest first; its one parameter is the payment's id
	 */
	public String composeHistoricQuery(final String pagoId) {
		return HISTORIC + "ASC";
	}

	public String composeHistoricQueryOrderByDesc(final String pagoId) {
		return HISTORIC + "DESC";
	}

	/**
	 * The conditions whose value is set, AND-ed; their values are added to the parameters. Null when no value is set.
	 */
	private static String _and(final List<Object> parameters, final Object... conditionsAndValues) {
		StringBuilder condition = new StringBuilder();
		for (int i = 0; i < conditionsAndValues.length; i += 2) {
			if (conditionsAndValues[i + 1] == null) continue;
			condition.append(condition.length() == 0 ? "" : " AND ").append(conditionsAndValues[i]);
			parameters.add(conditionsAndValues[i + 1]);
		}
		return condition.length() == 0 ? null : condition.toString();
	}

	private static String _or(final String clause, final String condition) {
		if (condition == null) return clause;
		return clause == null ? "(" + condition + ")" : clause + " OR (" + condition + ")";
	}
}
