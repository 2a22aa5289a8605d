package p12f.exe.search.sqlutils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import p12f.exe.search.PaymentQuery;
import p12f.exe.search.parameters.EXPSearchedParam;
import p12f.exe.search.parameters.PaymentDataSearchedParam;
import p12f.exe.search.parameters.PaymentStateSearchedParam;
import p12f.exe.search.parameters.ThirdPartySearchedParam;

/**
 * Creates an SQL sentence to Query Payment data grouped over a view
 */
public class PaymentQuerySQLGroupByViewComposer 
implements PaymentQuerySQLComposerInterface
{	
// Single Database Query for type Payments Details
	private PaymentSQL                     viewPaymentSQL     = null;
	private PaymentSQL                     groupByPaymentSQL  = null;
	public String viewId = PaymentQuerySQLGroupByViewComposerHelper.VIEW_ID;

// HELPERS
	// SQL Query composer Helper
	private PaymentQuerySQLGroupByViewComposerHelper  sqlHelper        = new PaymentQuerySQLGroupByViewComposerHelper();

	
	
	/**
	 * Composes the grouped SQL sentence over the view
	 * @return the SQL sentence
	 */
	@Override
	public String composeQuery(final PaymentQuery paymentQuery) 
	{
		// Single SQL Query for the view type
		viewPaymentSQL = this.sqlHelper.doInitializeQueryViewTypes(paymentQuery).get(viewId);
		
		//#################################################################
		
		// (recuperamos el objeto SearchCriteria para hacer los diferentes bloques 
		//  de SELECT, FROM y WHERE con los datos enviados desde la componente de BBVV)
		
		// Block 1 : PAYMENT DATA OBJECTS
		List parameterCSBDataList = paymentQuery.getpaymentDataParameterList();	
		Iterator it = parameterCSBDataList.iterator();
		while (it.hasNext())
		{
			PaymentDataSearchedParam dataSearch = (PaymentDataSearchedParam) it.next();
			viewPaymentSQL = this.sqlHelper.addPaymentDataBlockClause(dataSearch, viewPaymentSQL);
		}
		// adding parenthesis to the condition clause
		if (viewPaymentSQL.csbDATAconditionClause != null)
			viewPaymentSQL.csbDATAconditionClause = "(" + viewPaymentSQL.csbDATAconditionClause + ")";

		// Block 2 : THIRD PARTY (los criterios estan en el objeto ThirdParty)
		List parameterThirdPartyList = paymentQuery.getThirdPartyList();
		it = parameterThirdPartyList.iterator();
		while (it.hasNext())
		{
			ThirdPartySearchedParam third = (ThirdPartySearchedParam) it.next();
			viewPaymentSQL = this.sqlHelper.addThirdPartyBlockClause(third, viewPaymentSQL);
			
		}
		
		// Block 3 : EXP FAMILY (los criterios estan en el objeto EXPFamily)
		List expList = paymentQuery.getExpList();
		it = expList.iterator();
		while (it.hasNext())
		{
			EXPSearchedParam exp = (EXPSearchedParam) it.next();
			viewPaymentSQL = this.sqlHelper.addExpBlockClause(exp, viewPaymentSQL);
		}
		// adding parenthesis to the condition clause
		if (viewPaymentSQL.expDATAconditionClause != null)
			viewPaymentSQL.expDATAconditionClause = "(" + viewPaymentSQL.expDATAconditionClause + ")";


		// Block 4 : PAYMENT STATE (los criterios estan en el objeto PaymentState)
		List statusList = paymentQuery.getStateParameterList();
		it = statusList.iterator();
		while (it.hasNext())
		{
			PaymentStateSearchedParam status = (PaymentStateSearchedParam) it.next();
			viewPaymentSQL = this.sqlHelper.addStatusBlockClause(status, viewPaymentSQL);
		}

		// Block 5 : Grouping
		viewPaymentSQL = this.sqlHelper.addGroupByAttributes(viewPaymentSQL);
		
		String strFinalQuery = null;
		if (viewPaymentSQL != null)
			strFinalQuery = viewPaymentSQL.toString();

		return strFinalQuery;
	}

	/**
	 * The values of the ? markers of the query last composed, in text order
	 */
	public List<Object> getParameters() {
		return viewPaymentSQL == null ? new ArrayList<Object>() : viewPaymentSQL.getParameters();
	}

}
