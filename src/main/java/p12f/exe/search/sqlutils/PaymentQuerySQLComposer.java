package p12f.exe.search.sqlutils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import p12f.exe.search.PaymentQuery;
import p12f.exe.search.XMLSearchProperties;
import p12f.exe.search.parameters.EXPSearchedParam;
import p12f.exe.search.parameters.FinantialOrgSearchedParam;
import p12f.exe.search.parameters.PaymentDataSearchedParam;
import p12f.exe.search.parameters.PaymentModeSearchedParam;
import p12f.exe.search.parameters.PaymentStateSearchedParam;
import p12f.exe.search.parameters.ThirdPartySearchedParam;

/**
 * Creates an SQL sentence to Query Payment data or Payment details (depending on options)
 */
public class PaymentQuerySQLComposer 
implements PaymentQuerySQLComposerInterface
{	
// SINGLE QUERIES
	// Single Database Query for Form 507 Emitted Payment Details (CSB507)
	private PaymentSQL                     type507PaymentSQL = null;

	// Single Database Query for Form 502 Emitted Payment Details (CSB502)
	private PaymentSQL                     type502PaymentSQL    = null;

	// Single Database Query for Form 521 Emitted Payment Details (CSB521)
	private PaymentSQL                     type521PaymentSQL    = null;

	// Single Database Query for Form 522 Emitted Payment Details (CSB522)
	private PaymentSQL                     type522PaymentSQL    = null;

// HELPERS
	// XML Properties for different fields values
	private XMLSearchProperties            searchProperties = XMLSearchProperties.getInstance();
	
	// SQL Query composer Helper
	private PaymentQuerySQLComposerHelper  sqlHelper        = new PaymentQuerySQLComposerHelper();

	// Values of the ? markers of the query last composed, in text order
	private List<Object>                   parameters       = new ArrayList<Object>();

	
	/**
	 * Composes the SQL sentence by joining the single SQL queries with UNION
	 * @return the SQL sentence
	 */
	@Override
	public String composeQuery(final PaymentQuery paymentQuery) {

		// create the list of single queries
		this._createSingleQueries(paymentQuery);
        	
		String finalQuery = null;
	  	if (this.type507PaymentSQL != null)
	   		finalQuery = this._addSingleQuery(finalQuery, this.type507PaymentSQL.toString());
	   	if (this.type502PaymentSQL != null)
	   		finalQuery = this._addSingleQuery(finalQuery, this.type502PaymentSQL.toString());
	   	if (this.type521PaymentSQL != null)
	   		finalQuery = this._addSingleQuery(finalQuery, this.type521PaymentSQL.toString());
	   	if (this.type522PaymentSQL != null)
	   		finalQuery = this._addSingleQuery(finalQuery, this.type522PaymentSQL.toString());

		this.parameters = new ArrayList<Object>();
		for (PaymentSQL sql : new PaymentSQL[] {this.type507PaymentSQL, this.type502PaymentSQL, this.type521PaymentSQL, this.type522PaymentSQL})
			if (sql != null) this.parameters.addAll(sql.getParameters());
		return finalQuery;
	}

	/*
	 * Composes the SQL historic sentence for the given payment
	 * @return the historic SQL sentence
	 * */
	public String composeHistoricQuery(final String pagoId) {
		
		String finalQuery = this.sqlHelper.composeHistoricQuery(pagoId);
		this.parameters = Collections.singletonList((Object) pagoId);
		
		return finalQuery;
	}
	
	/*
	 * Composes the SQL historic sentence for the given payment, in descending order
	 * @return the historic SQL sentence
	 * */
	public String composeHistoricQueryOrderByDesc(final String pagoId) {
			
		String finalQuery = this.sqlHelper.composeHistoricQueryOrderByDesc(pagoId);
		this.parameters = Collections.singletonList((Object) pagoId);
		
		return finalQuery;
	}
	
	/**
	 * The values of the ? markers of the query last composed, in text order
	 */
	public List<Object> getParameters() {
		return this.parameters;
	}

	private void _createSingleQueries(final PaymentQuery paymentQuery) 
	{		
		// Single SQL Query for Form 507 Emitted Payment (CSB507)
		this.type507PaymentSQL = this.sqlHelper.doInitializeQueryTypes(paymentQuery).get("507");
    	
		// Single SQL Query for Form 502 Emitted Payment (CSB502)
		this.type502PaymentSQL    = this.sqlHelper.doInitializeQueryTypes(paymentQuery).get("502");
			
		// Single SQL Query for Form 521 Emitted Payment (CSB521)
		this.type521PaymentSQL    = this.sqlHelper.doInitializeQueryTypes(paymentQuery).get("521");

		// Single SQL Query for Form 522 Emitted Payment (CSB522)
		this.type522PaymentSQL    = this.sqlHelper.doInitializeQueryTypes(paymentQuery).get("522");

		//#################################################################
		
		// (recuperamos el objeto SearchCriteria para hacer los diferentes bloques 
		//  de SELECT, FROM y WHERE con los datos enviados desde la componente de BBVV)
		
		// Block 1 : PAYMENT DATA OBJECTS
		List parameterCSBDataList = paymentQuery.getpaymentDataParameterList();	
		Iterator it = parameterCSBDataList.iterator();
		while (it.hasNext())
		{
			PaymentDataSearchedParam dataSearch = (PaymentDataSearchedParam) it.next();
			type507PaymentSQL = this.sqlHelper.addPaymentDataBlockClause(dataSearch, type507PaymentSQL);
			type502PaymentSQL = this.sqlHelper.addPaymentDataBlockClause(dataSearch, type502PaymentSQL);
			type521PaymentSQL = this.sqlHelper.addPaymentDataBlockClause(dataSearch, type521PaymentSQL);
			type522PaymentSQL = this.sqlHelper.addPaymentDataBlockClause(dataSearch, type522PaymentSQL);
		}

		// Block 2 : THIRD PARTY (los criterios estan en el objeto ThirdParty)
		List parameterThirdPartyList = paymentQuery.getThirdPartyList();
		it = parameterThirdPartyList.iterator();
		while (it.hasNext())
		{
			ThirdPartySearchedParam third = (ThirdPartySearchedParam) it.next();
			type507PaymentSQL = this.sqlHelper.addThirdPartyBlockClause(third, type507PaymentSQL);
			type502PaymentSQL = this.sqlHelper.addThirdPartyBlockClause(third, type502PaymentSQL);
			type521PaymentSQL = this.sqlHelper.addThirdPartyBlockClause(third, type521PaymentSQL);
			type522PaymentSQL = this.sqlHelper.addThirdPartyBlockClause(third, type522PaymentSQL);
			
		}
		
		// Block 3 : EXP FAMILY (los criterios estan en el objeto EXPFamily)
		List expList = paymentQuery.getExpList();
		it = expList.iterator();
		while (it.hasNext())
		{
			EXPSearchedParam exp = (EXPSearchedParam) it.next();
			type507PaymentSQL = this.sqlHelper.addExpBlockClause(exp, type507PaymentSQL);
			type502PaymentSQL = this.sqlHelper.addExpBlockClause(exp, type502PaymentSQL);
			type521PaymentSQL = this.sqlHelper.addExpBlockClause(exp, type521PaymentSQL);
			type522PaymentSQL = this.sqlHelper.addExpBlockClause(exp, type522PaymentSQL);
		}


		// Block 4 : PAYMENT STATE (los criterios estan en el objeto PaymentState)
		List statusList = paymentQuery.getStateParameterList();
		it = statusList.iterator();
		while (it.hasNext())
		{
			PaymentStateSearchedParam status = (PaymentStateSearchedParam) it.next();
			type507PaymentSQL = this.sqlHelper.addStatusBlockClause(status, type507PaymentSQL);
			type502PaymentSQL = this.sqlHelper.addStatusBlockClause(status, type502PaymentSQL);
			type521PaymentSQL = this.sqlHelper.addStatusBlockClause(status, type521PaymentSQL);
			type522PaymentSQL = this.sqlHelper.addStatusBlockClause(status, type522PaymentSQL);
		}
		
		// Block 5 : PAYMENT MODE (los criterios estan en el objeto paymentMode)
		List modeList = paymentQuery.getPaymentModeParameterList();
		it = modeList.iterator();
		while (it.hasNext())
		{
			PaymentModeSearchedParam mode = (PaymentModeSearchedParam) it.next();
			type507PaymentSQL = this.sqlHelper.addModeBlockClause(mode, type507PaymentSQL);
			type502PaymentSQL = this.sqlHelper.addModeBlockClause(mode, type502PaymentSQL);
			type521PaymentSQL = this.sqlHelper.addModeBlockClause(mode, type521PaymentSQL);
			type522PaymentSQL = this.sqlHelper.addModeBlockClause(mode, type522PaymentSQL);
		}
			

		// Block 6 : FINANTIAL PAYMENT ENTITY (los criterios estan en el objeto finantialOrg)
		List efList = paymentQuery.getFinantialOrgParameterList();
		it = efList.iterator();
		while (it.hasNext())
		{
			FinantialOrgSearchedParam ef = (FinantialOrgSearchedParam) it.next();
			type507PaymentSQL = this.sqlHelper.addFinantialOrgBlockClause(ef, type507PaymentSQL);
			type502PaymentSQL = this.sqlHelper.addFinantialOrgBlockClause(ef, type502PaymentSQL);
			type521PaymentSQL = this.sqlHelper.addFinantialOrgBlockClause(ef, type521PaymentSQL);
			type522PaymentSQL = this.sqlHelper.addFinantialOrgBlockClause(ef, type522PaymentSQL);
		}
			

		// Block 7 : Joins
		this.type507PaymentSQL = this.sqlHelper.addJoinClause(type507PaymentSQL);
		this.type502PaymentSQL = this.sqlHelper.addJoinClause(type502PaymentSQL);
		this.type521PaymentSQL = this.sqlHelper.addJoinClause(type521PaymentSQL);
		this.type522PaymentSQL = this.sqlHelper.addJoinClause(type522PaymentSQL);	
	}

	private String _addSingleQuery(final String finalQuery, final String singleQuery) 
	{
		if (singleQuery == null)
			return finalQuery;
		if (finalQuery == null)
			return singleQuery;
		return finalQuery + " UNION " + singleQuery;
	}
}
