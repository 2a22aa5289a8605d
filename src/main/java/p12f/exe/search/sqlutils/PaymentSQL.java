package p12f.exe.search.sqlutils;

import java.util.ArrayList;
import java.util.List;

/**
 * The parts of one SELECT of a payment search. Each condition clause is the text of one block of
 * criteria; the values of its ? markers are kept beside it in text order. toString joins the
 * clauses that are set with AND, each in parentheses.
 */
public class PaymentSQL {

	public String selectClause;
	public String formatClause;
	public String csbDATAconditionClause;
	public String thirdPartyConditionClause;
	public String expDATAconditionClause;
	public String statusConditionClause;
	public String modeConditionClause;
	public String finantialOrgConditionClause;
	public String joinClause;
	public String groupByClause;

	final List<Object> formatParameters = new ArrayList<Object>();
	final List<Object> csbDATAparameters = new ArrayList<Object>();
	final List<Object> thirdPartyParameters = new ArrayList<Object>();
	final List<Object> expDATAparameters = new ArrayList<Object>();
	final List<Object> statusParameters = new ArrayList<Object>();
	final List<Object> modeParameters = new ArrayList<Object>();
	final List<Object> finantialOrgParameters = new ArrayList<Object>();

	public PaymentSQL(final String selectClause) {
		this.selectClause = selectClause;
	}

	/**
	 * The values of the ? markers of toString(), in text order
	 */
	public List<Object> getParameters() {
		List<Object> parameters = new ArrayList<Object>();
		parameters.addAll(formatParameters);
		parameters.addAll(csbDATAparameters);
		parameters.addAll(thirdPartyParameters);
		parameters.addAll(expDATAparameters);
		parameters.addAll(statusParameters);
		parameters.addAll(modeParameters);
		parameters.addAll(finantialOrgParameters);
		return parameters;
	}

	@Override
	public String toString() {
		StringBuilder where = new StringBuilder();
		for (String clause : new String[] {formatClause, csbDATAconditionClause, thirdPartyConditionClause, expDATAconditionClause,
										   statusConditionClause, modeConditionClause, finantialOrgConditionClause, joinClause}) {
			if (clause != null) where.append(where.length() == 0 ? " WHERE (" : " AND (").append(clause).append(')');
		}
		return selectClause + where + (groupByClause == null ? "" : " GROUP BY " + groupByClause);
	}
}
